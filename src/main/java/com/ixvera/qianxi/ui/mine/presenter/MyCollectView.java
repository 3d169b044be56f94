/*
 * Receives the paged collection response from MyCollectPresenter as one MyBaseResponse.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.MyCollectBean;

public interface MyCollectView {


    //我的收藏
    void getMyCollectList(MyBaseResponse<MyCollectBean> data);






}
