/*
 * Sends the two publish requests to the server and passes each successful response to the
 * PublishView. Each method builds an asynchronous request through ProRequest on the held activity
 * and adds every argument as a named parameter. It then calls the view method that matches the
 * request. Both onFail bodies are empty, so the view is not called when a request fails.
 */
package com.ixvera.qianxi.ui.publish.presenter;

import android.app.Activity;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.MainRequestApi;

public class PublishPresenter implements PublishImpl {

    private PublishView mView;
    private Activity mActivity;

    public PublishPresenter(PublishView mView, Activity activity) {
        this.mView = mView;
        this.mActivity = activity;
    }

    /**
     * @param image     照片
     * @param address   定位地址
     * @param latitude  纬度
     * @param longitude 经度
     */
    @Override
    public void putPublishFriendrs(String image, String address, String latitude, String longitude) {
        // Parameters are sent under the names image, address, latitude and longitude, with
        // latitude and longitude passed as the strings given.
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("63180b037afdf")).addParam("image", image).addParam("address",
                address).addParam("latitude", latitude).addParam("longitude", longitude).build().postAsync(new ICallback<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse result) {
                mView.putPublish(result);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void putIssueDynamic(String typeId, String imgUrl, String content, String address, String latitude, String longitude) {
        // typeId is sent under the parameter name type, and imgUrl under image.
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("63184627dff0e")).addParam("type", typeId)
                .addParam("image", imgUrl).addParam("content", content).addParam("address", address)
                .addParam("latitude", latitude).addParam("longitude", longitude).build().postAsync(new ICallback<BaseResponse>() {


                    @Override
                    public void onSuccess(BaseResponse result) {
                        mView.putIssueDynamic(result);

                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }
}
