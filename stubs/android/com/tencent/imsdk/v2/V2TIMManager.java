// Stand-in for the Tencent IM SDK / TUIKit (not served here): who is logged in to IM, user profiles, the message manager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    private static final V2TIMManager instance = new V2TIMManager();
    private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private String loginUser;

    public static V2TIMManager getInstance() {
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    /** 记下登录的 IM 用户（本进程内没有签名可验） */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** 每个 id 一份资料；这里没有人设置头像，头像为 null */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> infos = new ArrayList<>();
        for (String id : userIDList) {
            infos.add(new V2TIMUserFullInfo(null));
        }
        callback.onSuccess(infos);
    }
}
