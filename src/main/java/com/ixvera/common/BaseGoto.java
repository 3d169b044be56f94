package com.ixvera.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixvera.qianxi.base.WebViewActivity;

/**
 * 公共跳转
 */
public class BaseGoto {

    /**
     * 打开网页/富文本页面，WebViewActivity 从 "title"、"link" 取标题和地址（或 HTML 内容）。
     *
     * @param titleBarColor 标题栏颜色资源
     * @param backIcon      返回图标资源
     * @param isContent     link 是否为 HTML 内容（调用处均为 true）
     */
    public static void toWebView(Activity activity, String title, String link, int titleBarColor, int backIcon, boolean isContent) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("link", link);
        intent.putExtra("titleBarColor", titleBarColor);
        intent.putExtra("backIcon", backIcon);
        intent.putExtra("isContent", isContent);
        activity.startActivity(intent);
    }

    /**
     * 打开拨号界面（不直接拨出）
     */
    public static void toDialMobile(Activity activity, String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        activity.startActivity(intent);
    }
}
