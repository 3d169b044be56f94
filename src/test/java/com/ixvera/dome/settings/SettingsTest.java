/*
 * Robolectric tests that drive the settings screens against the stub server that AppTest supplies,
 * and check both what the screens show and what the server's Store holds afterwards. Password and
 * phone changes pass through ModifyPwdActivity's SMS check, then open the screen it routes to. The
 * helpers fetch SMS codes straight from the Store, and they wait with waitUntil because server
 * replies arrive asynchronously. The tests share the server's Store, the AccountManger singleton
 * and the latest toast. A test that changes store-wide values such as the version puts them back
 * in a finally block so later tests see the defaults.
 */
package com.ixvera.dome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.common.widget.PasswordView;
import com.ixvera.qianxi.AppTest;
import com.ixvera.qianxi.base.app.BaseRequestApi;
import com.ixvera.qianxi.base.event.RefreshLanguageEvent;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    /**
     * setup() runs the activity through create, start, resume and visible, so clicks work on the
     * returned instance straight away.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void type(PasswordView view, String digits) {
        for (char c : digits.toCharArray()) {
            // Maps a digit character to its key code by its offset from KEYCODE_0, e.g. '7' gives
            // KEYCODE_0 + 7, which is KEYCODE_7; the string must hold only the digits 0 to 9.
            int key = KeyEvent.KEYCODE_0 + (c - '0');
            view.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
    }

    /** Verifies the phone by SMS on ModifyPwdActivity and returns the screen it routes to. */
    private static Intent verifyPhone(Intent intent, String mobile, String type) {
        // The type string must match the SMS type the screen asks the server for; otherwise the
        // Store never holds a code under that key and the wait below never ends.
        ModifyPwdActivity verify = start(ModifyPwdActivity.class, intent);
        verify.findViewById(R.id.tv_change_password_code).performClick();
        waitUntil(() -> server.store().smsCode(mobile, type) != null);
        type(verify.findViewById(R.id.et_text), server.store().smsCode(mobile, type));
        verify.findViewById(R.id.btn_next).performClick();
        // The screen finishes once the server accepts the code; the intent it started is then
        // taken off the shadow's queue, or null comes back if it started none.
        waitUntil(verify::isFinishing);
        return shadowOf(verify).getNextStartedActivity();
    }

    private static void submit(ModifyPasswordActivity screen, String first, String repeat) {
        ((EditText) screen.findViewById(R.id.edt_modify_new_password)).setText(first);
        ((EditText) screen.findViewById(R.id.edt_modify_password)).setText(repeat);
        screen.findViewById(R.id.tv_modify_password_submit).performClick();
        // Idling runs the click's posted work, so a check made on the screen has shown its toast
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone checked is that of the user logged in now, however they logged in. */
    @Test
    public void changeLogInPasswordFromSettings() {
        // The first session leaves a stored phone behind; the second user logs in without
        // setPhone, so the code must go to that user's own mobile and not to the leftover one.
        logIn("13800000101");
        AccountManger.getInstance().setPhone("13800000101"); // as a password log-in does
        AccountManger.getInstance().logout();
        Store.User u = logIn("13800000001"); // as a registration does
        SettingsActivity settings = start(SettingsActivity.class, null);
        settings.findViewById(R.id.tv_login_password).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("ModifyType", 0));

        // The code is looked up under the second user's mobile, so a code sent to the stale phone
        // would never satisfy verifyPhone's wait.
        Intent modify = verifyPhone(next, u.mobile, "2");
        assertEquals(ModifyPasswordActivity.class.getName(), modify.getComponent().getClassName());
        ModifyPasswordActivity screen = start(ModifyPasswordActivity.class, modify);
        submit(screen, "abc123", "abc123");
        waitUntil(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Store.matches(u.password, "abc123"));
    }

    @Test
    public void passwordRules() {
        // The extras stand in for a finished SMS check, so the rule tests can start the password
        // screen directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class)
                .putExtra("phone", "13800000002").putExtra("code", "123456").putExtra("type", 1);
        ModifyPasswordActivity logIn = start(ModifyPasswordActivity.class, intent);
        // Too short, letters only and digits only all give the 6-to-12 message; a valid password
        // typed twice differently gives the mismatch message.
        String[][] cases = {{"abc12", "abc12", "请输入数字和字母6~12位密码"}, {"abcdef", "abcdef", "请输入数字和字母6~12位密码"},
                {"123456", "123456", "请输入数字和字母6~12位密码"}, {"abc123", "abc124", "两次输入的密码不一致"}};
        for (String[] c : cases) {
            submit(logIn, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // Setting type 2 switches the screen to pay-password rules, where the length must be
        // exactly six.
        ModifyPasswordActivity pay = start(ModifyPasswordActivity.class, intent.putExtra("type", 2));
        submit(pay, "12345", "12345");
        assertEquals("支付密码必须6位", ShadowToast.getTextOfLatestToast());
        submit(pay, "123456", "654321");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // No rejected submit may close either screen.
        assertFalse(logIn.isFinishing() || pay.isFinishing());
    }

    @Test
    public void payPasswordCodeIsUsedOnceAndTheOldOneIsChecked() {
        Store.User u = logIn("13800000003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class).putExtra("ModifyType", 2);
        // Type "6" is the SMS type this flow asks for when the pay password is set by ModifyType
        // 2.
        Intent modify = verifyPhone(intent, u.mobile, "6");
        ModifyPasswordActivity set = start(ModifyPasswordActivity.class, modify);
        submit(set, "123456", "123456");
        waitUntil(set::isFinishing);

        // the same SMS code a second time
        ModifyPasswordActivity again = start(ModifyPasswordActivity.class, modify);
        submit(again, "654321", "654321");
        waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        // The refused second submit must leave the first pay password in place.
        assertTrue(Store.matches(u.payPassword, "123456"));

        // a wrong old pay password starts the keypad over
        ModifyPayPwdActivity change = start(ModifyPayPwdActivity.class, null);
        // The keypad takes three rounds of six digits: the old pay password, the new one, then the
        // new one again.
        PasswordView keypad = change.findViewById(R.id.et_text);
        type(keypad, "111111");
        type(keypad, "222222");
        type(keypad, "222222");
        waitUntil(() -> "原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong old password the hint goes back to the first-round prompt, so the next
        // six digits are read as the old password again.
        assertEquals("请输入支付密码 以验证身份", ((TextView) change.findViewById(R.id.tv_hint)).getText().toString());
        // 123456 is the pay password set earlier in this test, so this round passes.
        type(keypad, "123456");
        type(keypad, "222222");
        type(keypad, "222222");
        waitUntil(change::isFinishing);
        assertTrue(Store.matches(u.payPassword, "222222"));
    }

    /** The text of a view in the first row of a list. */
    private static String firstRow(RecyclerView list, int id) {
        // getChildAt(0) is the first laid-out child, which is the first row only while the list is
        // at its top.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    @Test
    public void changeTheBoundPhoneFromSettings() throws Exception {
        Store.User u = logIn("13800000004");
        // Giving the account a known password lets the end of the test prove the account moved to
        // the new number.
        u.password = Store.hash("abc123");
        SettingsActivity settings = start(SettingsActivity.class, null);
        settings.findViewById(R.id.tv_modify_phone).performClick();
        Intent next = verifyPhone(shadowOf(settings).getNextStartedActivity(), u.mobile, "4");
        assertEquals(ModifyPhoneActivity.class.getName(), next.getComponent().getClassName());

        String phone = "13800000104";
        ModifyPhoneActivity screen = start(ModifyPhoneActivity.class, next);
        ((EditText) screen.findViewById(R.id.edt_modify_new_phone)).setText(phone);
        screen.findViewById(R.id.tv_modify_code).performClick();
        // Waiting until the button is also disabled makes sure the screen has handled the server's
        // reply and started its countdown before the code is typed.
        waitUntil(() -> server.store().smsCode(phone, "5") != null && !screen.findViewById(R.id.tv_modify_code).isEnabled());
        ((EditText) screen.findViewById(R.id.edt_modify_code)).setText(server.store().smsCode(phone, "5"));
        screen.findViewById(R.id.tv_modify_confirm).performClick();
        waitUntil(screen::isFinishing);
        // The logged-in user's mobile is updated locally once the change succeeds.
        assertEquals(phone, AccountManger.getInstance().getUserInfo().mobile);
        // the next SMS check goes to the new phone
        Intent again = new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class).putExtra("ModifyType", 1);
        assertEquals(ModifyPasswordActivity.class.getName(), verifyPhone(again, phone, "2").getComponent().getClassName());
        // Logging in through the server's API with the new mobile and the old password must return
        // "code":1, which shows the account itself now has the new number.
        try (InputStream in = new URL(BaseRequestApi.getUrl("5c78dbfd977cf") + "?password=abc123&mobile=" + phone).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":1"));
        }
    }

    /**
     * A multi-line body checks that its line breaks survive the round trip to the records list.
     */
    private static final String BODY = "建议：\n1. 增加夜间模式\n2. 消息支持语音\n3. 附近的人可按年龄筛选";

    @Test
    public void feedbackAndItsReplyInTheRecords() {
        logIn("13800000005");
        SettingsActivity settings = start(SettingsActivity.class, null);
        settings.findViewById(R.id.tv_feedback).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        FeedBackActivity feedback = start(FeedBackActivity.class, open);
        RecyclerView types = feedback.findViewById(R.id.rlv_type);
        // The types load asynchronously; the second row, index 1, is the one the records later
        // show as 使用问题.
        waitUntil(() -> types.getChildCount() > 1);
        types.getChildAt(1).performClick();
        ((EditText) feedback.findViewById(R.id.edt_content)).setText(BODY);
        ((EditText) feedback.findViewById(R.id.edt_phone)).setText("wx_zhang");
        feedback.findViewById(R.id.tv_submit).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The last feedback in the Store is the one just sent; writing a reply into it directly
        // simulates a reply from the server side.
        List<Store.Feedback> all = server.store().feedback;
        Store.Feedback sent = all.get(all.size() - 1);
        sent.replay = "已在排期中";
        // isReplay 1 is what makes the row show its reply block, as checked below.
        sent.isReplay = 1;

        FeedBackActivity again = start(FeedBackActivity.class, open);
        // The right title opens the feedback records screen.
        again.findViewById(R.id.right_title).performClick();
        FeedbackRecordActicity records = start(FeedbackRecordActicity.class, shadowOf(again).getNextStartedActivity());
        RecyclerView list = records.findViewById(R.id.rv_content);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list starts loading 400 ms after it opens
        waitUntil(() -> list.getChildCount() > 0);
        // Only the start is compared, with its line break, so any truncation of the text in the
        // row does not matter.
        assertTrue(firstRow(list, R.id.tv_connet).startsWith("建议：\n1. 增加夜间模式"));
        assertEquals("反馈类型：使用问题", firstRow(list, R.id.tv_type));
        assertEquals("联系方式：wx_zhang", firstRow(list, R.id.tv_phone));
        assertEquals("已在排期中", firstRow(list, R.id.tv_reply_connet));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ll_reply).getVisibility());
    }

    /** Lets the list's refresh or load-more run to its end; answers how many rows it holds. */
    private static int rowsWhenSettled(SmartRefreshLayout layout, RecyclerView list) {
        // Idling in 50 ms steps inside the condition lets delayed refresh callbacks run; state
        // None means neither refreshing nor loading.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return layout.getState() == RefreshState.None;
        });
        // Counts adapter items rather than laid-out children, so rows off screen are counted too.
        return list.getAdapter().getItemCount();
    }

    /** A load-more refused (the session was taken over meanwhile) asks for the same page next time. */
    @Test
    public void refusedLoadMoreAsksForThatPageAgain() {
        Store.User u = logIn("13800000008");
        // 25 records with a first page of 20 leave 5 for a second page.
        for (int i = 1; i <= 25; i++) server.store().addFeedback(u, "其他", "反馈" + i, "");
        FeedbackRecordActicity records = start(FeedbackRecordActicity.class, null);
        RecyclerView list = records.findViewById(R.id.rv_content);
        SmartRefreshLayout layout = records.findViewById(R.id.srl_refresh);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list starts loading 400 ms after it opens
        assertEquals(20, rowsWhenSettled(layout, list));
        String token = u.token;
        // A new token on the server makes the app's token invalid, as a log-in elsewhere would.
        server.store().issueToken(u);
        layout.autoLoadMore();
        // The refused load-more adds nothing, so the count stays at 20.
        assertEquals(20, rowsWhenSettled(layout, list));
        u.token = token;
        // With the old token valid again the load-more must ask for page 2 and bring 25; if the
        // refused attempt had used up page 2, this would ask for page 3 and stay at 20.
        layout.autoLoadMore();
        assertEquals(25, rowsWhenSettled(layout, list));
    }

    @Test
    public void checkForAnUpdate() {
        SettingsActivity settings = start(SettingsActivity.class, null);
        settings.findViewById(R.id.tv_check_update).performClick();
        waitUntil(() -> "已是最新版本 1.0.0".equals(ShadowToast.getTextOfLatestToast()));
        // A higher server version makes the next check offer a download; finally restores "1" so
        // later tests find no update.
        server.store().version.version = "2";
        try {
            settings.findViewById(R.id.tv_check_update).performClick();
            Intent[] download = new Intent[1];
            // The array lets the lambda hand out the intent, because getNextStartedActivity
            // removes it from the queue.
            waitUntil(() -> (download[0] = shadowOf(settings).getNextStartedActivity()) != null);
            assertEquals(Intent.ACTION_VIEW, download[0].getAction());
        } finally {
            server.store().version.version = "1";
        }
    }

    /** Sees the events the language screen posts. */
    public static class LanguageEvents {
        final List<RefreshLanguageEvent> seen = new ArrayList<>();

        @Subscribe
        public void on(RefreshLanguageEvent event) {
            seen.add(event);
        }
    }

    @Test
    public void chooseALanguage() {
        LanguageEvents events = new LanguageEvents();
        // Unregistering in finally keeps this subscriber off the default bus in later tests, even
        // when an assertion fails.
        EventBus.getDefault().register(events);
        try {
            SettingsActivity settings = start(SettingsActivity.class, null);
            settings.findViewById(R.id.tv_language).performClick();
            LanguageLikeActivity language = start(LanguageLikeActivity.class, shadowOf(settings).getNextStartedActivity());
            ((RecyclerView) language.findViewById(R.id.rcv_language)).getChildAt(1).performClick();
            language.findViewById(R.id.right_title).performClick();
            assertEquals("en", AccountManger.getInstance().getLanguageLike());
            assertEquals(1, events.seen.size());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
