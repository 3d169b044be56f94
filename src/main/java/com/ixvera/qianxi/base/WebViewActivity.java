/*
 * Shows a title and either a web page or an HTML string, both passed as intent extras; an optional
 * color resource restyles the status bar area.
 */
package com.ixvera.qianxi.base;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页页面：extras "title" 为标题，"link" 为网址（http/https 开头）或 HTML 内容（如协议正文），
 * "titleBarColor"（可无）为标题栏颜色资源
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle extras = getIntent().getExtras();
        String title = extras == null ? null : extras.getString("title");
        String link = extras == null ? null : extras.getString("link");
        initTitle(title == null ? "" : title);
        // getInt gives 0 when the extra is absent, so 0 keeps the layout's color.
        int titleBarColor = extras == null ? 0 : extras.getInt("titleBarColor");
        if (titleBarColor != 0) {
            findViewById(R.id.rl_status_bar).setBackgroundResource(titleBarColor);
        }
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        String content = link == null ? "" : link.trim();
        // The check runs after trimming and is case-sensitive; anything else, an empty link
        // included, is rendered as HTML, so empty gives a blank page.
        if (content.startsWith("http://") || content.startsWith("https://")) {
            webView.loadUrl(content);
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
