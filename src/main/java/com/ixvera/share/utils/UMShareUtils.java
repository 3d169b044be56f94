/*
 * Wraps the Umeng sharing SDK behind one lazily created instance that holds no other state. initUm
 * has to run before the other calls, registering the Umeng key, the WeChat and QQ credentials and
 * the file providers they rely on. authWx and authQQ fetch the user's platform profile and deliver
 * it to the caller's UMAuthListener. The share calls build a UMWeb card, or a UMMin mini program
 * card when isSmall is set, and launch a ShareAction. They report the outcome to an optional
 * OnShareInfoListener as one of three Chinese status strings.
 */
package com.ixvera.share.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ixvera.share.Constants;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

/**
 * Description:友盟分享帮助类
 */
public class UMShareUtils {
    /**
     * Set once by getInstance; the class keeps no other state.
     */
    private static UMShareUtils instance;

    /**
     * Double-checked lazy creation: the unlocked null test skips the lock once the instance
     * exists, and the second test inside the lock keeps two racing threads from both creating one.
     */
    public static UMShareUtils getInstance() {
        if (instance == null) {
            synchronized (UMShareUtils.class) {
                if (instance == null) {
                    instance = new UMShareUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 全局初始化
     * @param mContext 上下文
     */
    public void initUm(Context mContext) {
        // 初始化common库
        // 参数1:上下文，必须的参数，不能为空
        // 参数2:【友盟+】 AppKey。AppKey在创建完应用的时候分配，即可在【友盟+】第3步中查看
        // 参数3:【友盟+】 Channel，以什么渠道获取的 AppKey。不填写是为空, 推荐使用为appstore
        // 参数4:设备类型，必须参数，传参数为com.umeng.M更多设备信息Class
        // 参数5:Push推送业务的secret
        UMConfigure.init(mContext, Constants.UM_KEY, "umeng", UMConfigure.DEVICE_TYPE_PHONE, null);
        // 采用微信官方分享推荐appID和appSecret，不推荐使用AndroidManifest.xml中的中配置方式
        PlatformConfig.setWeixin(Constants.WX_APP_ID, Constants.WX_APP_SECRET);
        // 如果是6.0以下系统可不用配置，6.0以上系统请务必配置WXFileProvider和fileProvider
        PlatformConfig.setWXFileProvider("com.ixvera.share.base.fileprovider");

        // QQ uses the same file provider authority as WeChat above, so one provider entry serves
        // both.
        PlatformConfig.setQQZone(Constants.QQ_APP_ID, Constants.QQ_APP_SECRET);
        PlatformConfig.setQQFileProvider("com.ixvera.share.base.fileprovider");
    }


    /**
     * 微信授权登录
     */
    public void authWx(Activity activity, UMAuthListener umAuthListener) {
        // Results arrive asynchronously through umAuthListener, not as a return value.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /**
     * QQ授权登录
     */
    public void authQQ(Activity activity, UMAuthListener umAuthListener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener);
    }

    /**
     * 微信网页分享
     */
    public void shareUMWebToWx(Activity activity, String url, String title, String descStr, String imgUrl, int imgId, OnShareInfoListener listener) {
        // Empty mini program fields and isSmall false make this always a plain web card; the
        // Circle and QQ variants differ only in the SHARE_MEDIA target.
        shareUMWeb(activity, url, title, descStr, imgUrl, imgId, "", "", false, SHARE_MEDIA.WEIXIN, listener);
    }

    /**
     * 微信朋友圈网页分享
     */
    public void shareUMWebToWxCircle(Activity activity, String url, String title, String descStr, String imgUrl, int imgId, OnShareInfoListener listener) {
        shareUMWeb(activity, url, title, descStr, imgUrl, imgId,"", "",  false, SHARE_MEDIA.WEIXIN_CIRCLE, listener);
    }

    /**
     * QQ网页分享
     */
    public void shareUMWebToQQ(Activity activity, String url, String title, String descStr, String imgUrl, int imgId, OnShareInfoListener listener) {
        shareUMWeb(activity, url, title, descStr, imgUrl, imgId,"", "",  false, SHARE_MEDIA.QQ, listener);
    }

    /**
     * 友盟分享
     */
    public void shareUMWeb(Activity activity, String url, String title, String descStr, String imgUrl, int imgId, String miniAppId, String miniAppPath, boolean isSmall, SHARE_MEDIA shareMedia, OnShareInfoListener listener) {
        // Mini program shares take a separate builder and return here, so the UMWeb path below
        // never runs for them.
        if (isSmall) {
            getUMMin(activity, url, title, descStr, imgUrl, imgId, miniAppId, miniAppPath, shareMedia, listener);
            return;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(descStr);
        // TextUtils.isEmpty treats null and an empty string alike: either one falls back to the
        // drawable resource imgId, and otherwise the thumbnail loads from imgUrl.
        if (TextUtils.isEmpty(imgUrl)) {
            web.setThumb(new UMImage(activity, imgId));
        } else {
            web.setThumb(new UMImage(activity, imgUrl));
        }
        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (listener != null) {
                            listener.onInfo("分享成功");
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (listener != null) {
                            listener.onInfo("分享失败");
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (listener != null) {
                            listener.onInfo("分享取消");
                        }
                    }

                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }

    /**
     * 小程序分享
     */
    private void getUMMin(Activity activity, String url, String title, String descStr, String imgUrl, int imgId, String miniAppId, String miniAppPath, SHARE_MEDIA shareMedia, OnShareInfoListener listener) {
        // url goes to the UMMin constructor, while miniAppPath and miniAppId fill the path and
        // user name fields. The thumbnail follows the same imgUrl or imgId rule as web shares.
        UMMin umMin = new UMMin(url);
        if (TextUtils.isEmpty(imgUrl)) {
            umMin.setThumb(new UMImage(activity, imgId));
        } else {
            umMin.setThumb(new UMImage(activity, imgUrl));
        }
        umMin.setTitle(title);  //分享标题
        umMin.setDescription(descStr);//分享内容
        umMin.setPath(miniAppPath);//小程序页面路径
        //原始ID
        umMin.setUserName(miniAppId);

        new ShareAction(activity)
                .setPlatform(shareMedia)
                .withMedia(umMin)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        if (listener != null) {
                            listener.onInfo("分享成功");
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        if (listener != null) {
                            listener.onInfo("分享失败");
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        if (listener != null) {
                            listener.onInfo("分享取消");
                        }
                    }
                })
                .share();
    }

    /**
     * Receives one status string per finished share, only from callbacks the SDK invokes.
     */
    public interface OnShareInfoListener {

        void onInfo(String info);

    }

}
