/*
 * Uploads local image files to object storage and reports their remote addresses to a view.
 * getOSSConfig first asks the server for temporary storage credentials and configures the shared
 * FsOssClient with them. It then uploads the given paths and passes the resulting list to
 * IUploadImageView.uploadImage. Every failure path shows a toast and dismisses the progress
 * dialog; the success path leaves the dialog to the view.
 */
package com.ixvera.qianxi.ui.publish.presenter;

import android.app.Activity;

import com.ixvera.common.utils.JSONUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.app.BasePresenter;
import com.ixvera.qianxi.base.app.BaseRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.utils.oss.FsOssClient;
import com.ixvera.qianxi.base.utils.oss.OSSBean;
import com.ixvera.qianxi.base.utils.oss.OssFinalCallback;
import com.ixvera.widget.utils.ProgressUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:图片上传的抽取
 */
public class ImageUploadPresenter extends BasePresenter {
    private IUploadImageView mUploadImageView;

    public ImageUploadPresenter(Activity activity, IUploadImageView uploadImageView) {
        super(activity);
        this.mUploadImageView = uploadImageView;
    }

    /**
     * Receives the address list delivered by the upload client's success callback.
     */
    public interface IUploadImageView {
        void uploadImage(List<String> data);
    }

    public void getOSSConfig(List<String> uploadFiles) {

        // Created per call and filled only on success, so each call reports just its own uploads.
        final List<String> uploadFilesOss = new ArrayList<>();

        ProRequest.get(context)
                .setUrl(BaseRequestApi.getUrl("6321834c2de8e"))
                .upLoadImages(new HashMap<>())
                .build()
                .postAsync(new ICallback<MyBaseResponse<OSSBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<OSSBean> result) {
                // When data is null, no upload runs and no callback fires; the message shows and
                // the dialog is dismissed.
                if (result.data != null) {
                    // The response data is converted to OSSBean through JSONUtils before use.
                    OSSBean ossBean = JSONUtils.parseObject(result.data, OSSBean.class);
                    // The client must be set up with these credentials before the upload call
                    // below uses it.
                    FsOssClient.get().initOSS(ossBean.getAccessKeyId(), ossBean.getAccessKeySecret(), ossBean.getDomain(), ossBean.getBucket(), ossBean.getSecurityToken());

                    FsOssClient.get().upLoadMultiFileAsyncByPath(uploadFiles, new OssFinalCallback() {

                        @Override
                        public void onSuccess(List<String> urls) {
                            // Copies the addresses into the per-call list before handing it to the
                            // view.
                            uploadFilesOss.addAll(urls);
                            mUploadImageView.uploadImage(uploadFilesOss);
                        }

                        @Override
                        public void onFailure(String code, String message) {
                            // The toast shows the message, not the code.
                            ToastUtils.show(context, message);
                            ProgressUtils.dissDialog();
                        }
                    });
                } else {
                    ToastUtils.show(context, result.msg);
                    ProgressUtils.dissDialog();
                }
            }

            // If the credential request fails, the message is shown, the dialog is dismissed and
            // no upload starts.
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(context, msg);
                ProgressUtils.dissDialog();
            }
        });
    }

}
