/*
 * Requests runtime permissions for images or location and reports the outcome to an
 * OnPermissionListener. request() checks each permission and, when all are already granted, calls
 * agreePermission at once; otherwise it adds a headless PermissionFragment holding only the
 * missing permissions and the listener. The fragment launches the system request in onCreate,
 * removes itself when the result arrives, and calls agreePermission only if every requested
 * permission came back granted.
 */
package com.ixvera.common.utils.newpermisiion;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：已全部授予时直接回调 agreePermission，否则经一个无界面 Fragment 申请，
 * 全部同意回调 agreePermission，有拒绝回调 refusePermission
 */
public class PermissionTool {

    /**
     * One shared instance; it keeps no per-request state, because each request carries its own
     * fragment.
     */
    private static final PermissionTool INSTANCE = new PermissionTool();
    private static final String TAG = "PermissionTool";

    public interface OnPermissionListener {
        void agreePermission();

        default void refusePermission() {
        }
    }

    public static PermissionTool getInstance() {
        return INSTANCE;
    }

    /**
     * 图片选择/拍照所需权限
     */
    public void requestImagePermission(Activity activity, OnPermissionListener listener) {
        // From API 33 (TIRAMISU) images need READ_MEDIA_IMAGES; older versions ask for the
        // external storage pair instead, with CAMERA in both cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            request(activity, listener, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        } else {
            request(activity, listener, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

    /**
     * 定位权限
     */
    public void requestLocationPermission(Activity activity, OnPermissionListener listener) {
        request(activity, listener, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void request(Activity activity, OnPermissionListener listener, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.agreePermission();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = missing.toArray(new String[0]);
        // The fields are set directly rather than through arguments, so they do not survive the
        // fragment being recreated; onCreate handles that case. The activity must be a
        // FragmentActivity or the cast below throws.
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * 无界面 Fragment，承接权限申请结果后移除自己
     */
    public static class PermissionFragment extends Fragment {
        private String[] permissions;
        private OnPermissionListener listener;

        /**
         * Registered in a field initializer so registration happens before the fragment is
         * created, as the Activity Result API requires.
         */
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    if (listener == null) {
                        return;
                    }
                    // An empty result counts as refusal, and so does any single denial: {FINE:
                    // false, COARSE: true} calls refusePermission.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        listener.agreePermission();
                    } else {
                        listener.refusePermission();
                    }
                });

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // 重建后已无回调对象，直接移除
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions);
        }
    }
}
