/*
 * Runs the image upload in two stages. It first posts the 6321834c2de8e request to get the
 * credential. On success it configures the shared FsOssClient and uploads the given paths. It then
 * wraps each returned URL in an ImageBean and reports the list through CommonBack. Upload outcomes
 * are posted back with activity.runOnUiThread, while a failed or rejected credential request calls
 * CommonBack directly from the network callback.
 */
package com.ixvera.qianxi.base.utils.ossutils;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.app.BaseRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.qianxi.base.utils.oss.FsOssClient;
import com.ixvera.qianxi.base.utils.oss.OSSBean;
import com.ixvera.qianxi.base.utils.oss.OssFinalCallback;
import com.ixvera.qianxi.base.utils.ossutils.bean.ImageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图片上传：先取上传凭证，再经 FsOssClient 上传，结果在主线程回调
 */
public class ImageUploadUtils {

    private static final ImageUploadUtils INSTANCE = new ImageUploadUtils();

    public static ImageUploadUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The paths go to the uploader unchanged, so the ImageBean list follows their order.
     */
    public void imageUplad(Activity activity, List<String> paths, CommonBack<List<ImageBean>> back) {
        ProRequest.get(activity).setUrl(BaseRequestApi.getUrl("6321834c2de8e"))
                .upLoadImages(new HashMap<>()).build()
                .postAsync(new ICallback<MyBaseResponse<OSSBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<OSSBean> data) {
                        // Only code 1 with non-null data counts as success. Anything else reports
                        // the server's code and message, and no upload starts.
                        if (data.code != 1 || data.data == null) {
                            back.getError(data.code, data.msg);
                            return;
                        }
                        OSSBean oss = data.data;
                        // Must come before the upload call, because upLoadMultiFileAsyncByPath
                        // reads the configured fields as soon as it is called.
                        FsOssClient.get().initOSS(oss.getAccessKeyId(), oss.getAccessKeySecret(), oss.getDomain(), oss.getBucket(), oss.getSecurityToken());
                        FsOssClient.get().upLoadMultiFileAsyncByPath(paths, new OssFinalCallback() {
                            @Override
                            public void onSuccess(List<String> urls) {
                                List<ImageBean> images = new ArrayList<>();
                                for (String url : urls) {
                                    images.add(new ImageBean(url));
                                }
                                // The upload callback runs on the "oss-upload" thread, so the
                                // result is moved to the UI thread before reaching the caller.
                                activity.runOnUiThread(() -> back.getSucc(images));
                            }

                            @Override
                            public void onFailure(String code, String message) {
                                // The uploader's string code is dropped and -1 is always passed,
                                // with only the message kept.
                                activity.runOnUiThread(() -> back.getError(-1, message));
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Request failures keep the network layer's code and message.
                        back.getError(code, msg);
                    }
                });
    }
}
