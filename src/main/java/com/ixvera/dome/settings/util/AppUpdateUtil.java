/*
 * Fetches the newest app version record from the server, caches it in a single shared instance,
 * and compares its numeric version with the installed version code to decide whether an update
 * exists. The getNetVersion method fills the cached record. Until it has succeeded once,
 * checkUpdate reports no update and createUpdater does nothing. When an update is started, the
 * download URL goes to DownloadUtils if the system download provider is enabled, or is otherwise
 * opened with a VIEW intent.
 */
package com.ixvera.dome.settings.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.ixvera.common.updater.DownloadUtils;
import com.ixvera.common.utils.CommonUtil;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.util.bean.UpdateBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.http.MyBaseResponse;

public class AppUpdateUtil {

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both passed the first check from each creating an instance.
     */
    public static AppUpdateUtil getInstance() {
        if (instance == null) {
            synchronized (AppUpdateUtil.class) {
                if (instance == null) {
                    instance = new AppUpdateUtil();
                }
            }
        }
        return instance;
    }

    public static AppUpdateUtil instance;

    /**
     * Last version record received by getNetVersion. It is null until a response with data
     * arrives, and later responses with data replace it.
     */
    private UpdateBean mUpdate;

    /**
     * Compares the installed version code with mUpdate.version parsed as an int. For example,
     * installed 12 and server "13" starts createUpdater, while installed 13 gets check(false). On
     * the update path the listener is not called.
     */
    public void checkUpdate(Activity activity,OnCheckListener onCheckListener) {
        if (mUpdate != null) {
            if (CommonUtil.getVersionCode(activity) < StringUtils.toInt(mUpdate.version)) {
                createUpdater(activity);
            }else {
                onCheckListener.check(false);
            }
        }else {
            onCheckListener.check(false);
        }

    }

    /**
     * Posts app_ident=user to the update endpoint. On success it caches the data and reports
     * version_name, whether that version is newer, and whether is_force equals 1. On failure
     * nothing is reported and mUpdate keeps its earlier value.
     */
    public void getNetVersion(Activity activity, OnVersionCallBack callBack) {
        ProRequest.get(activity)
                .setUrl(SettingsRequestApi.getUrl("5f3de8d284639"))
                .addParam("app_ident", "user")
                .build().postAsync(new ICallback<MyBaseResponse<UpdateBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<UpdateBean> response) {
                        // A null response or null data leaves the cache untouched and skips the
                        // callback.
                        if (response != null && response.data != null) {
                            mUpdate = response.data;
                            if (callBack != null) {
                                // For example, installed 20 and version "21" gives isUpdate true.
                                // An is_force of 1 gives isForce true, and any other value gives
                                // false.
                                if (CommonUtil.getVersionCode(activity) < StringUtils.toInt(mUpdate.version)) {
                                    callBack.version(mUpdate.version_name, true, mUpdate.is_force==1);
                                }else {
                                    callBack.version(mUpdate.version_name, false, mUpdate.is_force==1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {

                    }
                });
    }

    public void createUpdater(Context context) {
        if (mUpdate == null) {
            return;
        }
        if (isDownloadManagerAvailable(context)) {
            DownloadUtils util = new DownloadUtils(context, mUpdate.url, mUpdate.version_name);
        } else {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(mUpdate.url);
            intent.setData(content_url);
            context.startActivity(intent);
        }
    }

    /**
     * Returns true only on API 9 or later when the downloads provider package is in none of the
     * three disabled states. Any exception, such as the package not existing on the device, falls
     * through to false.
     */
    public boolean isDownloadManagerAvailable(Context context) {
        try {
            if (Build.VERSION.SDK_INT < 9) {
                return false;
            }
            //是否禁用下载
            if (context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads")
                    != PackageManager.COMPONENT_ENABLED_STATE_DISABLED &&
                    context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads")
                            != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER &&
                    context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads")
                            != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Receives false when no cached record exists or the installed build is current.
     */
    public interface OnCheckListener {

        void check(boolean isUdpate);

    }

    /**
     * Carries the server version name together with the newer-version and forced flags.
     */
    public interface OnVersionCallBack {

        void version(String version, boolean isUpdate, boolean isForce);

    }

}
