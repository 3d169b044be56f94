/*
 * Runs the app once against a fresh stub server and saves a PNG of every screen it reaches. The
 * server's base URL goes into the qianxi.host property before any activity is built. An optional
 * start.user phone creates that user on the server and stores a logged-in account carrying the
 * server's token. Starting from the launcher intent, each activity is built and its looper
 * advanced, then its window and any showing dialog are drawn to files. The activity that screen
 * started becomes the next screen.
 */
package com.ixvera.qianxi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.ixvera.qianxi.base.bean.UserInfo;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.base.utils.CacheUtil;
import com.ixvera.qianxi.base.utils.CommonConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The start command (README): starts the stub server, launches the manifest's launcher activity through
 * AppApplication, follows the screens it opens, and writes a screenshot of each to target/screens/.
 * Not part of the test run; `-Dstart.user=<phone>` starts logged in as a new user with that phone,
 * `-Dstart.seconds=N` keeps the server up that long afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // stub.port allows a fixed port for use from outside; the default 0 takes any free one.
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 0));
        System.setProperty("qianxi.host", server.baseUrl());
        System.out.println("stub server at " + server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        String phone = System.getProperty("start.user");
        if (phone != null) {
            Store.User user = server.store().createUser(phone);
            AccountManger.getInstance().setUserInfo(new Gson().fromJson(
                    "{\"id\":\"" + user.id + "\",\"mobile\":\"" + phone + "\",\"user_token\":\"" + server.store().issueToken(user) + "\"}", UserInfo.class));
            CommonConfig.setHeaders();
            // Status 1 is the state after the agreement dialog has been accepted (see LaunchTest),
            // so the splash does not ask again.
            new CacheUtil().saveUserStatus(1);
            AppApplication.getInstance().initSdk();
        }
        // as a phone would: location permitted and on, with a fix among the seeded members
        AppTest.deviceAt(36.6253, 114.5390);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // Follows at most five screens, and stops early once a screen starts nothing, because
        // getNextStartedActivity then returns null.
        for (int i = 0; intent != null && intent.getComponent() != null && i < 5; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Thirty steps of 100 ms make three seconds of looper time. The 20 ms real sleeps
            // between steps let the server's answers arrive from other threads.
            for (int t = 0; t < 30; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // The index comes first, so the files sort in the order the screens were opened, e.g.
            // the second screen's name starts with 1-.
            shot(activity.getWindow().getDecorView(), new File(dir, i + "-" + type.getSimpleName() + ".png"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                shot(dialog.getWindow().getDecorView(), new File(dir, i + "-" + type.getSimpleName() + "-dialog.png"));
            }
            // Each started intent is handed out once, so the loop cannot revisit the same start.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // start.seconds keeps the server up for manual use. Multiplying by 1000L gives
        // milliseconds as a long.
        Thread.sleep(Integer.getInteger("start.seconds", 0) * 1000L);
        server.stop();
    }

    private static void shot(View root, File file) throws Exception {
        // 640 px is 320 dp at xhdpi. The height may grow up to 1280 px to fit the content.
        if (root.getWidth() < 100) { // a dialog's window is not laid out under Robolectric
            root.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        // createBitmap rejects a zero width or height, so a view that was never laid out still
        // yields a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
