/*
 * Shows the invite screen. The invite code comes from the launching intent, and InvitePresenter
 * fetches invite stats that fill the counters and load the rule HTML into a WebView. Those stats
 * are also kept in data for the share and my-invite actions. Share events arrive on the main
 * thread through an EventBus subscriber: type 1 saves a snapshot of the photo view, type 2 fetches
 * poster image urls into a popup, and type 3 saves the image at a given position, asking for
 * storage permission first when needed. The permission callback finishes that save from the stored
 * position and url list.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.utils.CommonUtil;
import com.ixvera.common.utils.StatusBarUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.common.utils.newpermisiion.PermissionTool;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.SharePopu;
import com.ixvera.qianxi.ui.mine.bean.InviteBean;
import com.ixvera.qianxi.ui.mine.presenter.InvitePresenter;
import com.ixvera.qianxi.ui.mine.presenter.InviteView;
import com.ixvera.share.events.ShareEvent;
import com.ixvera.share.pop.SharePop;
import com.ixvera.share.utils.ViewSaveImageUtils;
import com.ixvera.widget.utils.ProgressUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请好友
 */
public class InviteActivity extends BaseActivity implements InviteView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_invite_now)
    ImageView imgInviteNow;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.ll_award_1)
    LinearLayout llAward1;
    @BindView(R.id.ll_award_2)
    LinearLayout llAward2;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img_photo)
    ImageView img_photo;
    @BindView(R.id.rl_page)
    RelativeLayout rlPage;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.web_view)
    WebView webview;

    /**
     * Image urls from the last successful getList; type-3 events and the permission callback index
     * into it with mPostion.
     */
    private ArrayList<String> imageUrls;
    // Storage Permissions variables
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together under request code 1.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Position from the last type-3 share event, remembered so the save can resume after the
     * permission dialog returns.
     */
    private int mPostion;
    private InvitePresenter presenter;
    private String invite_code;
    /**
     * Invite stats from the presenter; null until a code 1 response arrives, and until then the
     * share and my-invite taps return early.
     */
    private InviteBean data;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_invite;
    }

    /**
     * Grows by the whole url list on each successful getList, so repeated fetches accumulate.
     */
    private ArrayList<String> mList = new ArrayList<>();

    /**
     * Set by getUrl only when its response code is 1.
     */
    private InviteBean inviteInfo;

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtils.translucentStatusBar(mActivity, true, false);
        // A missing extra leaves invite_code null, and string concatenation then shows the text
        // null after the label prefix.
        invite_code = getIntent().getStringExtra("invite_code");
        tvInviteCode.setText("我的邀请码：" + invite_code);
        presenter = new InvitePresenter(this, mActivity);
        // The presenter answers through getInvite below, because this activity is passed in as its
        // InviteView.
        presenter.getInvite();

    }

    public void getUrl() {
        // Stores the response in inviteInfo on code 1; other codes and failures leave it
        // unchanged.
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("635a3dc5046b2")).build()
                .postAsync(true, new ICallback<MyBaseResponse<InviteBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<InviteBean> data) {
                        if (data.code == 1) {
                            inviteInfo = data.data;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }


    @OnClick({R.id.img_back, R.id.img_invite_now, R.id.tv_copy, R.id.ll_my_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_invite_now:
                if (data == null) {
                    return;
                }
                // Builds the share popup from the app name, a fixed title, and the logo and
                // download url in the invite stats.
                SharePop pop = new SharePop(mActivity);
                pop.setShareConfig(getResources().getString(R.string.app_name)
                        , "邀请好友", data.getLogo(), data.getDownload_url());
                pop.show();
                break;
            case R.id.tv_copy:
                CommonUtil.copy(mActivity, invite_code);
                break;
            case R.id.ll_my_invite:
                if (data == null) {
                    return;
                }
                // Hands the invited-user count and the amount to the list screen as extras.
                Intent intent = new Intent(mActivity, MyInviteListActivity.class);
                intent.putExtra("num", data.getInvite_user_number());
                intent.putExtra("money", data.getInvite_money());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getInvite(MyBaseResponse<InviteBean> data) {
        // Only code 1 updates the fields and views; with a null base URL, relative links in the
        // rule HTML resolve against about:blank.
        if (data.code == 1) {
            this.data = data.data;
            tvNum.setText(this.data.getInvite_user_number());
            tvMoney.setText(this.data.getInvite_money());
            webview.loadDataWithBaseURL(null, this.data.getInvate_rule(), "text/html", "utf-8", null);
        }
    }


    /**
     * ThreadMode.MAIN lets the branches touch views directly even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        if (event.getType() == 1) {
            PermissionTool.getInstance().requestImagePermission(mActivity, new PermissionTool.OnPermissionListener() {
                @Override
                public void agreePermission() {
                    // Snapshots the photo view as currently drawn; if saving throws an
                    // IOException, it is printed and the success toast is skipped.
                    Bitmap bitmap = ViewSaveImageUtils.loadBitmapFromView(img_photo);
                    try {
                        ViewSaveImageUtils.saveFile(mActivity, bitmap);
                        ToastUtils.show(mActivity, "保存成功");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

        } else if (event.getType() == 2) {
            // This dialog is dismissed by getList on both its success and failure paths.
            ProgressUtils.showDialog(mActivity, "");
            getList();
        } else if (event.getType() == 3) {
            // The position is stored before the permission check so that
            // onRequestPermissionsResult can reuse it.
            mPostion = event.getPostion();
            verifyStoragePermissions(mActivity, imageUrls.get(mPostion));

        }
    }

    public void getList() {

        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("637d92d66412f")).build()
                .postAsync(new ICallback<MyBaseResponse<ArrayList<String>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<ArrayList<String>> data) {
                        if (data.code == 1) {
                            // On code 1 the list becomes the current url list and is shown in a
                            // centred popup.
                            imageUrls = data.data;
                            mList.addAll(imageUrls);
                            new SharePopu(mActivity, data.data).show(Gravity.CENTER);
                        }

                        ProgressUtils.dissDialog();


                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ProgressUtils.dissDialog();
                    }
                });

    }

    /**
     * Only the write permission is checked, but both are requested. When the request is needed,
     * saving continues in onRequestPermissionsResult once the write permission is granted.
     * Exceptions are printed and not rethrown.
     */
    public static void verifyStoragePermissions(Activity activity, String imageUrl) {
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            //has no permission.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                //request permission.
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            } else {
                //has permission, save image directly.
                savePhoto(imageUrl, activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults[1] answers the write permission, the one verifyStoragePermissions checks.
        if (requestCode == REQUEST_EXTERNAL_STORAGE && grantResults.length > 1
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Resumes the deferred save with the url at the remembered position.
            savePhoto(imageUrls.get(mPostion), mActivity);
        }
    }

    public static void savePhoto(String imageUrl, Activity activity) {
        // Glide loads asynchronously and delivers the bitmap to onResourceReady on the main
        // thread, where it is written to the album and a toast is shown; a failed load shows
        // nothing.
        Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Loaded as a bitmap, so an animated image is saved as its first frame.
                        ViewSaveImageUtils.saveToPhotoAlbum(activity, resource);
                        ToastUtils.show(activity, "保存成功");

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    // Nothing to release here, because the bitmap is used only inside
                    // onResourceReady.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
