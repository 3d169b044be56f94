/*
 * Robolectric tests for the log-in module: password and SMS log-in, registration, password reset,
 * WeChat log-in with phone binding, input checks, and how a lost session is handled. Each test
 * starts logged out, after the same SDK setup the app runs once the agreement is accepted. The
 * helpers click and then idle the main looper. They wait for a toast object different from the one
 * seen before the click, and they read each started screen off the application's queue, which
 * removes it. The tests share the stub server's Store, which holds users, SMS codes and its clock,
 * and the AccountManger singleton.
 */
package com.ixvera.login.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.ixvera.login.R;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.AppApplication;
import com.ixvera.qianxi.AppTest;
import com.ixvera.qianxi.base.bean.UserInfo;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.base.utils.CommonConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.util.Map;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends AppTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the user has accepted the agreement: the app sets up its SDKs and the response interceptor
        ((AppApplication) app).initSdk();
        // Clears any session left by an earlier test in the same process.
        AccountManger.getInstance().logout();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click posted, so toasts from local checks are already showing
        // when the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next started screen; for a route, answers its path, else the class name. */
    private String nextScreen() {
        // The array lets the lambda keep the intent, since getNextStartedActivity removes each one
        // from the queue as it returns it.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        try {
            // A class with a @Route path under /main/ is named by that path, e.g.
            // "/main/complete", so tests need not load the main module's classes; other screens
            // are named by class name.
            Route route = Class.forName(next[0].getComponent().getClassName()).getAnnotation(Route.class);
            return route != null && route.path().startsWith("/main/") ? route.path() : next[0].getComponent().getClassName();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until a toast other than the one shown before appears. */
    private static String nextToast(Toast before) {
        // Compares Toast objects, not text, so a new toast with the same text still counts as new.
        waitUntil(() -> ShadowToast.getLatestToast() != before);
        return toast();
    }

    private LoginActivity loginScreen() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ticks the agreement box, which log-in and WeChat log-in check before anything else.
        click(a, R.id.cb_treaty);
        return a;
    }

    private String passwordLogIn(String phone, String password) {
        LoginActivity a = loginScreen();
        type(a, R.id.edt_phone, phone);
        type(a, R.id.edt_password, password);
        Toast before = ShadowToast.getLatestToast();
        click(a, R.id.tv_login);
        return nextToast(before);
    }

    private String requestCode(Activity a, int button) {
        Toast before = ShadowToast.getLatestToast();
        click(a, button);
        return nextToast(before);
    }

    private void register(String phone, String password) {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(a, R.id.iv_agree_check);
        type(a, R.id.edt_phone, phone);
        requestCode(a, R.id.tv_login_get_code);
        // requestCode has already waited for the reply, so the Store holds the type "1" code by
        // now.
        type(a, R.id.edt_code, server.store().smsCode(phone, "1"));
        type(a, R.id.edt_password, password);
        click(a, R.id.tv_register);
        assertEquals("/main/complete", nextScreen());
        assertTrue(a.isFinishing());
    }

    @Test
    public void logsInWithPassword() {
        register("13800000001", "abc123");
        assertEquals("登录成功", passwordLogIn("13800000001", "abc123"));
        // A new user, whose profile is not finished, is sent to the completion screen.
        assertEquals("/main/complete", nextScreen());
        UserInfo user = AccountManger.getInstance().getUserInfo();
        assertEquals("13800000001", user.getMobile());
        assertNotNull(user.getUser_token());

        // Marking the profile finished in the Store sends the next log-in to the main screen.
        server.store().userByMobile("13800000001").isFinish = "1";
        passwordLogIn("13800000001", "abc123");
        assertEquals("/main/main", nextScreen());
    }

    @Test
    public void logsInWithSmsCodeOnce() {
        LoginActivity a = loginScreen();
        // Switches to SMS log-in, where edt_password takes the code.
        click(a, R.id.tv_login_type);
        type(a, R.id.edt_phone, "13800000002");
        String shown = requestCode(a, R.id.tv_login_get_code);
        String code = server.store().smsCode("13800000002", "3");
        // The stub server's reply puts the code in the toast text.
        assertEquals("验证码已发送  验证码为：" + code, shown);
        TextView button = a.findViewById(R.id.tv_login_get_code);
        assertEquals("60s", button.getText().toString());
        assertFalse(button.isEnabled());
        type(a, R.id.edt_password, code);
        click(a, R.id.tv_login);
        assertEquals("/main/complete", nextScreen());

        // the code is used up, and a fresh one expires
        a = loginScreen();
        click(a, R.id.tv_login_type);
        type(a, R.id.edt_phone, "13800000002");
        type(a, R.id.edt_password, code);
        Toast before = ShadowToast.getLatestToast();
        click(a, R.id.tv_login);
        // A code already used for a log-in is refused.
        assertEquals("验证码错误或已过期", nextToast(before));
        requestCode(a, R.id.tv_login_get_code);
        type(a, R.id.edt_password, server.store().smsCode("13800000002", "3"));
        Store store = server.store();
        // Moving the Store's clock past the SMS lifetime by a minute makes the fresh code expired;
        // finally restores the system clock for later tests.
        store.clock = Clock.offset(Clock.systemDefaultZone(), store.smsTtl.plus(Duration.ofMinutes(1)));
        try {
            before = ShadowToast.getLatestToast();
            click(a, R.id.tv_login);
            assertEquals("验证码错误或已过期", nextToast(before));
        } finally {
            store.clock = Clock.systemDefaultZone();
        }
    }

    @Test
    public void registersAndOpensAgreements() {
        register("13800000003", "abc123");
        assertEquals("13800000003", AccountManger.getInstance().getUserInfo().getMobile());
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(a, R.id.tv_agreement);
        // peek leaves the intent queued, so the get that follows both reads and removes it, and
        // the next wait sees only the next screen.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("用户协议", shadowOf(app).getNextStartedActivity().getStringExtra("title"));
        click(a, R.id.tv_rivacy_protocol);
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("隐私政策", shadowOf(app).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void resetsForgottenPassword() {
        register("13800000004", "abc123");
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(a, R.id.edt_forget_password_phone, "13800000004");
        requestCode(a, R.id.tv_forget_password_code);
        type(a, R.id.edt_forget_password_code, server.store().smsCode("13800000004", "2"));
        type(a, R.id.edt_forget_password_password, "new456");
        Toast before = ShadowToast.getLatestToast();
        click(a, R.id.tv_forget_password_submit);
        assertEquals("密码修改成功", nextToast(before));
        assertTrue(a.isFinishing());

        // After the reset the old password is refused and the new one works.
        assertEquals("密码错误", passwordLogIn("13800000004", "abc123"));
        assertEquals("登录成功", passwordLogIn("13800000004", "new456"));
    }

    @Test
    public void logsInWithWeChatAfterBindingPhone() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing a package under WeChat's package name gets past the app's installed check.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        LoginActivity a = loginScreen();
        Toast before = ShadowToast.getLatestToast();
        click(a, R.id.img_login_by_wchat);
        // A WeChat account with no phone bound gets this toast and is sent to the bind screen,
        // with its profile passed in the qqwxmap extra.
        assertEquals("请先绑定手机号", nextToast(before));
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        @SuppressWarnings("unchecked")
        Map<String, String> profile = (Map<String, String>) started[0].getSerializableExtra("qqwxmap");
        assertEquals("standin-unionid-0001", profile.get("unionid"));

        BindPhoneActivity b = Robolectric.buildActivity(BindPhoneActivity.class, started[0]).setup().get();
        type(b, R.id.ed_bind_phone, "13800000005");
        requestCode(b, R.id.tv_bind_get_code);
        type(b, R.id.ed_bind_code, server.store().smsCode("13800000005", "5"));
        click(b, R.id.tv_bind_submit);
        assertEquals("/main/main", nextScreen());
        assertEquals("13800000005", AccountManger.getInstance().getUserInfo().getMobile());

        // bound now: the next WeChat log-in goes straight in
        AccountManger.getInstance().logout();
        // Once bound, the same WeChat account goes straight to the main screen.
        click(loginScreen(), R.id.img_login_by_wchat);
        assertEquals("/main/main", nextScreen());
        assertEquals("13800000005", AccountManger.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void inputChecksShowTheirMessages() {
        // The agreement stays unticked; each case fixes one more field, so the expected messages
        // also fix the order of the checks, with the agreement checked last.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String[][] loginCases = {{"", "x", "请输入手机号"}, {"12345", "x", "请输入正确的手机号"},
                {"13800000006", "", "密码不能为空"}, {"13800000006", "abc123", "请阅读并同意《用户注册协议》和《隐私政策》"}};
        for (String[] c : loginCases) {
            type(login, R.id.edt_phone, c[0]);
            type(login, R.id.edt_password, c[1]);
            click(login, R.id.tv_login);
            assertEquals(c[2], toast());
        }
        click(login, R.id.tv_login_type);
        click(login, R.id.tv_login);
        assertEquals("验证码不能为空", toast());
        // WeChat log-in checks the agreement first, then whether WeChat is installed; this test
        // installs no WeChat package.
        click(login, R.id.img_login_by_wchat);
        assertEquals("请先阅读并同意《用户注册协议》和《隐私政策》", toast());
        click(login, R.id.cb_treaty);
        click(login, R.id.img_login_by_wchat);
        assertEquals("您还没有安装微信,请先安装微信", toast());

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(reg, R.id.tv_register);
        // Register checks the agreement before any field.
        assertEquals("请先阅读并同意《用户注册协议》和《隐私政策》", toast());
        click(reg, R.id.iv_agree_check);
        // The password rule message is the field's hint text, so the test reads it from the view.
        String hint = ((TextView) reg.findViewById(R.id.edt_password)).getHint().toString();
        String[][] regCases = {{"", "", "电话号码不能为空"}, {"12345", "", "电话号码格式不正确"},
                {"13800000006", "", hint}, {"13800000006", "abc12", hint}};
        for (String[] c : regCases) {
            type(reg, R.id.edt_phone, c[0]);
            type(reg, R.id.edt_password, c[1]);
            click(reg, R.id.tv_register);
            assertEquals(c[2], toast());
        }

        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        click(forget, R.id.tv_forget_password_code);
        assertEquals("手机号不能为空", toast());
        // Submit reports the missing code first, even though the phone is empty as well.
        click(forget, R.id.tv_forget_password_submit);
        assertEquals("验证码不能为空", toast());
        type(forget, R.id.edt_forget_password_code, "123456");
        click(forget, R.id.tv_forget_password_submit);
        assertEquals("密码不能为空", toast());
        type(forget, R.id.edt_forget_password_password, "abc12");
        click(forget, R.id.tv_forget_password_submit);
        assertEquals(((TextView) forget.findViewById(R.id.edt_forget_password_password)).getHint().toString(), toast());
    }

    private void authorisedRequest(Activity a) {
        // The callbacks are empty because the test watches what the response interceptor does, not
        // the reply itself.
        ProRequest.get(a).setUrl(com.ixvera.login.LoginRequestApi.getUrl("5c78c4772da97")).build()
                .postAsync(new ICallback<String>() {
                    @Override
                    public void onSuccess(String body) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Test
    public void expiredSessionAsksToLogIn() {
        // A user whose token the server does not know; setHeaders puts that token into the request
        // headers.
        AccountManger.getInstance().setUserInfo(new Gson().fromJson("{\"id\":\"1\",\"user_token\":\"expired\"}", UserInfo.class));
        CommonConfig.setHeaders();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        authorisedRequest(a);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The interceptor clears the stored user before asking to log in again.
        assertNull(AccountManger.getInstance().getUserInfo());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您还没有登录，是否去登录", ((TextView) dialog.findViewById(com.ixvera.qianxi.R.id.tv_dialog_content)).getText().toString());
        // The confirm button opens LoginActivity.
        dialog.findViewById(com.ixvera.qianxi.R.id.tv_dialog_right).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void logInElsewhereEndsThisSession() {
        register("13800000007", "abc123");
        UserInfo here = AccountManger.getInstance().getUserInfo();
        // Logging in again makes the server issue a new token, so restoring the saved user below
        // leaves a superseded token in the headers.
        passwordLogIn("13800000007", "abc123");
        nextScreen();
        AccountManger.getInstance().setUserInfo(here);
        CommonConfig.setHeaders();
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // A dialog may already be showing, so the wait is for one that differs from it.
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        authorisedRequest(a);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != loading);
        assertNull(AccountManger.getInstance().getUserInfo());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的账号已在其它设备登录", shadowOf(dialog).getMessage().toString());
        // This dialog offers only the confirm button; its negative button is hidden.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextScreen());
        // Confirming also finishes the screen that made the request.
        assertTrue(a.isFinishing());
    }
}
