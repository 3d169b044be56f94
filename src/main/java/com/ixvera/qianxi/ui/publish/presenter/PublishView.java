/*
 * Receives server responses for the two publish requests made by PublishPresenter.
 */
package com.ixvera.qianxi.ui.publish.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;

public interface PublishView {

    void putPublish(BaseResponse result);

    void putIssueDynamic(BaseResponse response);
}
