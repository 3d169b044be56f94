/*
 * Walks the launch path against the stub server: the splash, its agreement dialog, the guide,
 * routing by log-in state, the main screen's tabs, and push handling. setUp resets the account,
 * the agreement status (to -1) and the index_first preference, so each test starts as a first
 * launch. The tests share three helpers. A click idles the main looper. nextScreen waits for the
 * next activity the application started. open checks that activity's class and then builds it.
 */
package com.ixvera.qianxi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.ixvera.login.login.LoginActivity;
import com.ixvera.qianxi.AppApplication;
import com.ixvera.qianxi.AppTest;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.WebViewActivity;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.base.utils.CacheUtil;
import com.ixvera.qianxi.dialog.PublishPopup;
import com.ixvera.qianxi.service.JPushService;
import com.ixvera.qianxi.ui.dynamixstate.DynamicStateFragment;
import com.ixvera.qianxi.ui.guide.GuideActivity;
import com.ixvera.qianxi.ui.home.MakingFriendsFragment;
import com.ixvera.qianxi.ui.message.MessageFragment;
import com.ixvera.qianxi.ui.mine.MinFragment;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A logged-in account left by an earlier test would send the splash to the main screen.
        AccountManger.getInstance().logout();
        // CacheUtil and SPUtils keep their preferences in memory across tests
        new CacheUtil().saveUserStatus(-1);
        SPUtils.getInstance().remove("index_first", true);
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextScreen() {
        Intent[] next = new Intent[1];
        // Reads from the application's shadow, so it sees starts made from any activity or dialog,
        // and each intent only once.
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void firstLaunchAgreesThenGuideLeadsToLogIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With status -1, the splash shows the agreement dialog at once.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.tv_garee)).getText().toString());
        String[] titles = {"用户协议", "隐私政策"};
        int[] links = {R.id.tv_registration_protocol, R.id.tv_rivacy_protocol};
        for (int i = 0; i < 2; i++) {
            // Each link opens its article in WebViewActivity, titled through the string extra
            // title.
            click(dialog.findViewById(links[i]));
            Intent article = nextScreen();
            assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
            assertEquals(titles[i], article.getStringExtra("title"));
        }
        click(dialog.findViewById(R.id.tv_garee));
        assertFalse(dialog.isShowing());
        // Agreeing stores status 1 and starts the push service before the guide opens.
        assertEquals(1, new CacheUtil().getUserStatus());
        assertEquals(JPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        GuideActivity guide = open(GuideActivity.class, nextScreen());
        // The guide holds three pages. After a tap on every page's picture, the log-in screen
        // opens and the guide finishes.
        assertEquals(3, guide.getSupportFragmentManager().getFragments().size());
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            click(page.getView().findViewById(R.id.imgPic));
        }
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void refusingTheAgreementClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(splash.isFinishing());
        // Refusing leaves the status at -1 and opens nothing.
        assertEquals(-1, new CacheUtil().getUserStatus());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void returningLaunchWaitsThreeSecondsThenRoutesByLogIn() {
        // Status 1 skips the dialog. The same three-second wait then runs twice, first logged out
        // and then logged in.
        new CacheUtil().saveUserStatus(1);
        for (boolean loggedIn : new boolean[]{false, true}) {
            if (loggedIn) logIn("13900000601");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // At 2900 ms nothing has started. 200 ms more (3100 ms in all) must bring the screen
            // for the current log-in state: LoginActivity first, then MainActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
            assertNull(shadowOf(app).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals((loggedIn ? MainActivity.class : LoginActivity.class).getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    /** Turned within the 3 seconds, the splash routes on once, from the new screen. */
    @Test
    public void splashRebuiltWithinTheWaitRoutesOnOnce() {
        new CacheUtil().saveUserStatus(1);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        splash.recreate();
        // The screen was rebuilt at 1000 ms, and 3100 ms more follow. The old screen's wait would
        // have ended at 3000 ms and the new one's ends at 4000 ms, both inside this window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // No second start, so the old screen's wait did not route as well.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void guideRebuiltKeepsItsPages() {
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        // Recreating restores the fragments from saved state. Each must still show its picture and
        // still lead to log-in.
        guide.recreate();
        List<Fragment> pages = guide.get().getSupportFragmentManager().getFragments();
        assertEquals(3, pages.size());
        for (Fragment page : pages) {
            View picture = page.getView().findViewById(R.id.imgPic);
            assertNotNull(picture.getBackground());
            click(picture);
        }
        assertEquals(LoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void mainScreenTabsPublishAdAndIm() {
        Store.User user = logIn("13900000602");
        app.getSharedPreferences("vip", Context.MODE_PRIVATE).edit().putString("vip", "2").commit();
        // push has registered this install, and the device has a location fix
        app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", "rid-602"));
        shadowOf(Looper.getMainLooper()).idle();
        deviceAt(36.61, 114.52);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Building the main screen logs the IM SDK in, under a fixed prefix followed by the user's
        // id.
        assertEquals("qianxiyinian" + user.id, V2TIMManager.getInstance().getLoginUser());
        // The server's user record must receive both the push registration id and the device's
        // position. The app sends these on its own, so the test waits for them.
        waitUntil(() -> "rid-602".equals(user.registrationId) && user.locatedAt != null);
        assertEquals(List.of(36.61, 114.52), List.of(user.lat, user.lng));

        View ad = main.findViewById(R.id.li_gunggao);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // Closing the banner hides the whole ad block.
        click(main.findViewById(R.id.img_close));
        assertEquals(View.GONE, ad.getVisibility());

        View bar = main.findViewById(R.id.ll_main_bar); // the message page reuses the tab ids
        int[] tabs = {R.id.li_dynamic_state, R.id.li_magess, R.id.li_min, R.id.li_making_friends};
        Class<?>[] pages = {DynamicStateFragment.class, MessageFragment.class, MinFragment.class, MakingFriendsFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(bar.findViewById(tabs[i]));
            Fragment shown = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.fl_main_content && !f.isHidden()) {
                    // At most one fragment in the content frame may be visible after each tab
                    // click.
                    assertNull(shown);
                    shown = f;
                }
            }
            assertEquals(pages[i], shown.getClass());
            assertTrue(bar.findViewById(tabs[i]).isSelected());
        }
        // the mine tab's header comes from the server
        TextView id = main.findViewById(R.id.tv_user_id);
        // The header reads "ID: " plus the user's id, which arrives from the server's answer,
        // hence the wait.
        waitUntil(() -> ("ID: " + user.id).contentEquals(id.getText()));

        click(bar.findViewById(R.id.li_issue));
        // The publish tab shows a PublishPopup.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup instanceof PublishPopup && popup.isShowing());
    }

    @Test
    public void pushRegistersAndTappedNotificationOpensMain() {
        ((AppApplication) app).initSdk();
        // initSdk started the push service. Creating it from that intent must leave a stored value
        // under id in the id preferences.
        Robolectric.buildService(JPushService.class, shadowOf(app).getNextStartedService()).create();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app.getSharedPreferences("id", Context.MODE_PRIVATE).getString("id", null));

        logIn("13900000603");
        // Simulates tapping a notification with id 7 and JSON extras.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7).putExtra("cn.jpush.android.EXTRA", "{\"k\":\"v\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = open(MainActivity.class, shadowOf(app).getNextStartedActivity());
        // The notification id is passed through to the main screen's intent.
        assertEquals(7, main.getIntent().getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0));
    }
}
