/*
 * Callbacks for StoreMatchmakingpRresenter: each receives the parsed reply of its same-named
 * request, the list as StoreMatchmakingBean and the money as InviteBean.
 */
package com.ixvera.qianxi.ui.mine.presenter;

import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.InviteBean;
import com.ixvera.qianxi.ui.mine.bean.StoreMatchmakingBean;

public interface StoreMatchmakingView {
    public void getStoreMatchmaking(MyBaseResponse<StoreMatchmakingBean> data);

    public void getStoreMatchmakingMoney(MyBaseResponse<InviteBean> data);
}
