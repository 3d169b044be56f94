// Stand-in for UMeng share: sign-in answers, on the main thread, with the profile of one local
// stand-in account (no WeChat/QQ service can be reached here).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** action code of a profile request */
    private static final int ACTION_GET_PROFILE = 2;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", "standin-unionid-0001");
        profile.put("unionid", "standin-unionid-0001");
        profile.put("openid", "standin-openid-0001");
        profile.put("name", "本地测试账号");
        profile.put("gender", "男");
        profile.put("country", "中国");
        profile.put("city", "北京");
        profile.put("profile_image_url", "android.resource://" + context.getPackageName() + "/mipmap/ic_launcher");
        profile.put("iconurl", profile.get("profile_image_url"));
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, ACTION_GET_PROFILE, profile));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
