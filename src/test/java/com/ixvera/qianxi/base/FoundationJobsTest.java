/*
 * Exercises two base jobs against the stub server. One fetches agreement articles and opens them
 * in WebViewActivity; the other uploads local pictures through ImageUploadUtils. openArticle
 * covers both outcomes of a fetch. It returns the started intent, or returns null with the message
 * left in refused when the server answers without data or the call fails.
 */
package com.ixvera.qianxi.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvera.common.BaseGoto;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.AppTest;
import com.ixvera.qianxi.base.bean.TreatyBean;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.qianxi.base.utils.ossutils.ImageUploadUtils;
import com.ixvera.qianxi.base.utils.ossutils.bean.ImageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoundationJobsTest extends AppTest {

    /** Fetches an agreement article the way the screens do and opens it with BaseGoto.toWebView. */
    private Intent openArticle(Activity activity, int id, String[] refused) {
        ProRequest.get(activity).setUrl(RequestApi.getUrl(RequestApi.URL_AGREEMENT_REGISTER)).addParam("id", id).build()
                .postAsync(new ICallback<MyBaseResponse<TreatyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<TreatyBean> response) {
                        // A refusal arrives through onSuccess, with data null and the reason in
                        // msg.
                        if (response.data != null) {
                            BaseGoto.toWebView(activity, response.data.getName(), response.data.getContent(), R.color.white, 0, true);
                        } else {
                            refused[0] = response.msg;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        refused[0] = msg;
                    }
                });
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent, because getNextStartedActivity
        // hands each started intent out only once. The wait ends on either an opened page or a
        // refusal.
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null || refused[0] != null);
        return started[0];
    }

    @Test
    public void readsAgreementArticles() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row holds the article id, the expected page title and a phrase its content must
        // contain.
        String[][] articles = {{"1", "用户协议", "欢迎使用"}, {"2", "隐私政策", "不会向第三方出售"}};
        for (String[] article : articles) {
            Intent intent = openArticle(activity, Integer.parseInt(article[0]), new String[1]);
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(article[1], ((TextView) page.findViewById(R.id.center_title)).getText().toString());
            ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.web_view));
            // The article body is loaded as data with a base URL, not fetched from a link.
            assertTrue(web.getLastLoadDataWithBaseURL().data.contains(article[2]));
        }
        String[] refused = new String[1];
        // Id 9999 is not among the server's articles, so nothing opens and the server's message
        // comes back.
        assertNull(openArticle(activity, 9999, refused));
        assertEquals("文章不存在", refused[0]);
    }

    @Test
    public void uploadsPictures() throws Exception {
        // Logging in first sets the token header that the upload requests carry.
        logIn("13900000001");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> paths = new ArrayList<>();
        // The two contents differ, so comparing each downloaded thumb with the content at the same
        // index checks both the bytes and the order.
        List<byte[]> contents = Arrays.asList(new byte[]{1, 2, 3}, "second picture".getBytes());
        for (byte[] content : contents) {
            File file = File.createTempFile("pic", ".png");
            Files.write(file.toPath(), content);
            paths.add(file.getPath());
        }
        List<List<ImageBean>> result = new ArrayList<>();
        ImageUploadUtils.getInstance().imageUplad(activity, paths, new CommonBack<List<ImageBean>>() {
            @Override
            public void getSucc(List<ImageBean> images) {
                result.add(images);
            }

            @Override
            public void getError(int code, String msg) {
                // Turns an error callback into a test failure instead of an empty result.
                throw new AssertionError(msg);
            }
        });
        waitUntil(() -> !result.isEmpty());
        assertEquals(2, result.get(0).size());
        for (int i = 0; i < 2; i++) {
            // Each thumb is a URL the stub server serves. Reading it back must return exactly the
            // bytes that were uploaded.
            try (InputStream in = new URL(result.get(0).get(i).getThumb()).openStream()) {
                assertArrayEquals(contents.get(i), in.readAllBytes());
            }
        }
    }
}
