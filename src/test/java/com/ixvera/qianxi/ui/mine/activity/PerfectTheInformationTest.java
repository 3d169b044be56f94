/*
 * Drives the profile-completion screen under Robolectric against the stub server's Store. A
 * logged-in user picks an avatar from the album and is refused at commit until each required field
 * is filled. On commit the user lands on the main screen, and the store's user record is updated.
 * Helpers tap a view and then drain the main looper, so posted work has run before the next
 * assertion. Other tests cover an avatar file that does not exist and the back button logging out.
 */
package com.ixvera.qianxi.ui.mine.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ixvera.login.login.LoginActivity;
import com.ixvera.qianxi.AppTest;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.ui.MainActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PerfectTheInformationTest extends AppTest {

    /**
     * Every tap in these tests goes through here, so handlers the click posts to the main looper
     * have run before the test reads the screen.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the text of the latest toast after tapping commit, which is the refusal the screen
     * shows for the first field still missing.
     */
    private static String commitToast(Activity a) {
        click(a.findViewById(R.id.bnt_commit));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the picture at path in the album the avatar opens; the upload dialog that shows. */
    private static Dialog pickAvatar(PerfectTheInformationActivity a, String path) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the album takes no tap within 600 ms of start
        click(a.findViewById(R.id.user_photo));
        // The avatar tap starts the album for a result; its intent is kept so the answer below is
        // delivered as the result of that same request.
        Intent album = shadowOf(a).getNextStartedActivityForResult().intent;
        LocalMedia m = LocalMedia.generateLocalMedia(path, "image/png");
        m.setRealPath(path);
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(m))));
        // The caller treats the latest dialog as the upload spinner and waits for it to close.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void completesTheProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Store.User me = logIn("13900000611");
        PerfectTheInformationActivity a = Robolectric.buildActivity(PerfectTheInformationActivity.class).setup().get();
        TextView birthday = a.findViewById(R.id.tv_select_birthday), address = a.findViewById(R.id.tv_select_registered_address);

        // avatar: pick a picture in the album, the screen uploads it
        File png = File.createTempFile("head", ".png");
        // A small temporary file whose bytes are compared, byte for byte, with what the server
        // serves at headImg at the end.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        Dialog uploading = pickAvatar(a, png.getPath());
        // Waiting for the spinner to close keeps the upload from overlapping the commit taps
        // below.
        waitUntil(() -> !uploading.isShowing());

        // the three required fields, each refused while missing
        assertEquals("昵称不能为空", commitToast(a));
        ((TextView) a.findViewById(R.id.input_user_name)).setText("小仟");
        // With the nickname filled, the next refusal concerns the birthday, so the checks run in
        // field order.
        assertEquals("请选择生日", commitToast(a));
        // Selects the female option, which the store later records as sex 2.
        click(a.findViewById(R.id.tv_sex_nv));
        click(birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.dp_date)).updateDate(1995, 4, 20);
        // DatePicker months count from zero, so month index 4 becomes the fifth month in the
        // year-month-day text checked next.
        click(picker.findViewById(R.id.tv_confirm));
        assertEquals("1995-05-20", birthday.getText().toString().trim());
        assertEquals("请选择现注册地址", commitToast(a));
        click(address);
        // Reaches the address picker's confirm button by its position in the dialog's content
        // view, so a change in the picker's layout breaks this lookup.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        click(((ViewGroup) wheels.getChildAt(0)).getChildAt(1)); // confirm on the first entries
        assertEquals("北京市,北京市,东城区", address.getText().toString());

        // Drops the album start still queued, so the next started activity read below is the one
        // the commit causes.
        shadowOf(app).clearNextStartedActivities(); // the album
        click(a.findViewById(R.id.bnt_commit));
        // A one-element array lets the lambda hand out the intent it finds.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("小仟", me.nickname);
        assertEquals(2, me.sex);
        assertEquals("1995-05-20", me.birthday);
        assertEquals("北京市,北京市,东城区", me.registerAddress);
        assertEquals("1", me.isFinish);
        // Commit also writes a vip preference, checked here for the value 2.
        assertEquals("2", app.getSharedPreferences("vip", Context.MODE_PRIVATE).getString("vip", null));
        // headImg is a URL on the stub server; reading it back shows the picked file was uploaded
        // unchanged.
        try (InputStream in = new URL(me.headImg).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }
    }

    /** The picked picture cannot go to storage: its message shows and the spinner closes. */
    @Test
    public void failedAvatarUploadClosesTheSpinner() {
        logIn("13900000613");
        PerfectTheInformationActivity a = Robolectric.buildActivity(PerfectTheInformationActivity.class).setup().get();
        // A path under the temp directory that the test never creates, so the upload fails on a
        // missing file.
        String gone = new File(System.getProperty("java.io.tmpdir"), "gone.png").getPath();
        Dialog uploading = pickAvatar(a, gone);
        waitUntil(() -> !uploading.isShowing());
        // The toast text carries the missing path after a fixed prefix.
        assertEquals("文件不存在: " + gone, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLogsOut() {
        logIn("13900000612");
        PerfectTheInformationActivity a = Robolectric.buildActivity(PerfectTheInformationActivity.class).setup().get();
        // Back logs the account out, opens the login screen and finishes this screen, as the three
        // checks below show.
        click(a.findViewById(R.id.img_back));
        assertFalse(AccountManger.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
