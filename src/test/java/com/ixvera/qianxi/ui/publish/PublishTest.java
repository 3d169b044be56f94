/*
 * Publishing tests follow the flow from the main screen's publish popup into PublishActivity. The
 * flow adds media from the album, picks a place on the map screen and commits. The tests then
 * check the stub server's Store and the lists that show the new entry. The static helpers are
 * package-visible and are used in that order: openPublish, add, choosePlace, then commit. Each
 * helper returns once the looper or a wait has settled its step. Tap, popup, row and text helpers
 * and the certified user come from DynamicsTest.
 */
package com.ixvera.qianxi.ui.publish;

import static com.ixvera.qianxi.ui.dynamixstate.DynamicsTest.certified;
import static com.ixvera.qianxi.ui.dynamixstate.DynamicsTest.click;
import static com.ixvera.qianxi.ui.dynamixstate.DynamicsTest.feed;
import static com.ixvera.qianxi.ui.dynamixstate.DynamicsTest.popup;
import static com.ixvera.qianxi.ui.dynamixstate.DynamicsTest.row;
import static com.ixvera.qianxi.ui.dynamixstate.DynamicsTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.qianxi.AppTest;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.ui.MainActivity;
import com.ixvera.qianxi.ui.dynamixstate.adapter.DynamicStateAdapter;
import com.ixvera.qianxi.ui.home.adapter.MyAdapter;
import com.ixvera.qianxi.ui.publish.activity.MapLocationActivity;
import com.ixvera.qianxi.ui.publish.activity.ReleaseSuccessActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PublishTest extends AppTest {

    /** Opens the publish popup from the main screen and picks one of its two choices; null if nothing opens. */
    static PublishActivity openPublish(int choice) {
        // Media, camera and location permissions are granted up front, so the album and map steps
        // pass their permission checks without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.li_issue);
        click(popup(), choice);
        // When the chosen option is refused, no activity starts, and the null return lets
        // publishChecks assert the refusal.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent == null ? null : Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
    }

    /** The screen the activity last opened for a result (plain starts are passed over). */
    static Intent startedForResult(Activity activity) {
        ShadowActivity.IntentForResult started;
        // Entries with a negative request code are plain startActivity calls recorded in the same
        // queue; the loop discards them until it reaches a start made for a result, which the
        // caller's tap is expected to have made.
        do started = shadowOf(activity).getNextStartedActivityForResult(); while (started.requestCode < 0);
        return started.intent;
    }

    /** Taps the grid's add cell (then "picture"/"video" in the popup) and answers the album with files of these contents. */
    static void add(PublishActivity publish, int kind, String mime, byte[]... contents) throws Exception {
        albumReady();
        RecyclerView grid = publish.findViewById(R.id.rv_upload);
        // The add cell is the grid's last row, so count minus one finds it however many media are
        // already in the grid.
        click(row(grid, grid.getAdapter().getItemCount() - 1), R.id.fiv);
        // With kind 0 the add cell opens the album directly; otherwise the popup choice, picture
        // or video, comes first.
        if (kind != 0) click(popup(), kind);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (byte[] content : contents) {
            // The suffix follows the mime type: .mp4 for video and .png otherwise.
            File file = File.createTempFile("pick", mime.startsWith("video") ? ".mp4" : ".png");
            Files.write(file.toPath(), content);
            LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), mime);
            media.setRealPath(file.getPath());
            picked.add(media);
        }
        // All files go back in one album result, so a multi-pick arrives as a single answer to the
        // pending request.
        shadowOf(publish).receiveResult(startedForResult(publish), Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /** Taps the place row; the map screen locates (a device fix, no geocoder here) and "当前位置" is confirmed. */
    static void choosePlace(PublishActivity publish) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A fixed last-known GPS fix; its latitude, 30.25, reappears later in the saved card's
        // lat.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.17);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        click(publish, R.id.tv_address);
        Intent started = startedForResult(publish);
        MapLocationActivity map = Robolectric.buildActivity(MapLocationActivity.class, started).setup().get();
        RecyclerView places = map.findViewById(R.id.rv_pos);
        // Waits until the map has located and listed its single place entry before confirming it.
        waitUntil(() -> places.getAdapter().getItemCount() == 1);
        click(map, R.id.tv_pos_sure);
        // The map was built on its own, not by the publish screen, so its result code and intent
        // are passed back by hand against the original request.
        shadowOf(publish).receiveResult(started, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    /** Sends the post and waits for the success screen. */
    static void commit(PublishActivity publish) {
        click(publish, R.id.bnt_commit_issue);
        // Waiting for isFinishing lets the asynchronous commit complete before the started success
        // screen is checked.
        waitUntil(publish::isFinishing);
        assertEquals(ReleaseSuccessActivity.class.getName(), shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
    }

    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    static Store.Post postOf(Store.User me) {
        // Returns the first post in the store from this user; Optional.get throws if there is
        // none, which fails the test.
        return server.store().posts.values().stream().filter(p -> p.userId.equals(me.id)).findFirst().get();
    }

    @Test
    public void publishesPhotoCard() throws Exception {
        Store.User me = logIn("13800000851");
        PublishActivity publish = openPublish(R.id.img_issue_jiaoyou);
        assertEquals("发布交友", text(publish.getWindow().getDecorView(), R.id.bnt_commit_issue));
        byte[] photo = {9, 8, 7, 6};
        // Kind 0: the dating post's add cell goes straight to the album, and one photo is picked.
        add(publish, 0, "image/png", photo);
        choosePlace(publish);
        assertEquals("当前位置", text(publish.getWindow().getDecorView(), R.id.tv_address));
        // img_select is the tap that clears the agreement refusal, as publishChecks shows.
        click(publish, R.id.img_select);
        commit(publish);
        Store.Card card = server.store().cards.values().stream().filter(c -> c.userId.equals(me.id)).findFirst().get();
        assertArrayEquals(photo, fetch(card.image));
        assertEquals("当前位置", card.address);
        // The latitude comes through from the fix set in choosePlace, to within 1e-9.
        assertEquals(30.25, card.lat, 1e-9);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = list(main.findViewById(R.id.vp2_nearby));
        // The nearby pager's list has to load before its data is searched for the card.
        waitUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        // aid is compared as text, so the numeric card id is turned into a string first.
        assertTrue(((MyAdapter) cards.getAdapter()).getData().stream().anyMatch(d -> d.getAid().equals("" + card.id)));
    }

    @Test
    public void publishesDynamicWithPictures() throws Exception {
        Store.User me = certified("13800000861");
        PublishActivity publish = openPublish(R.id.img_issue_dongtai);
        assertEquals("发布动态", text(publish.getWindow().getDecorView(), R.id.bnt_commit_issue));
        ((TextView) publish.findViewById(R.id.et_input_magess)).setText("  周末爬山  ");
        // Three pictures of different lengths, so a mix-up in upload order fails the per-index
        // comparison below.
        byte[][] photos = {{1}, {2, 2}, {3, 3, 3}};
        add(publish, R.id.tv_picture, "image/png", photos);
        // Three rows for three pictures means no add cell is left beside them.
        assertEquals(3, ((RecyclerView) publish.findViewById(R.id.rv_upload)).getAdapter().getItemCount());
        choosePlace(publish);
        click(publish, R.id.tv_issue_xieyi);
        // The agreement screen starts asynchronously; peeking leaves the intent queued for the
        // read on the next line.
        waitUntil(() -> shadowOf(publish).peekNextStartedActivity().hasExtra("title"));
        assertEquals("发布动态协议", shadowOf(publish).getNextStartedActivity().getStringExtra("title"));
        click(publish, R.id.img_select);
        commit(publish);
        Store.Post post = postOf(me);
        // The content is saved without the spaces around it.
        assertEquals("周末爬山", post.content);
        // Type 1 marks a picture post; the video post in publishChecks is saved as type 2.
        assertEquals(1, post.type);
        for (int i = 0; i < 3; i++) assertArrayEquals(photos[i], fetch(post.images.get(i)));

        RecyclerView near = feed();
        assertTrue(((DynamicStateAdapter) near.getAdapter()).getData().stream().anyMatch(d -> d.getAid().equals("" + post.id)));
    }

    @Test
    public void publishChecks() throws Exception {
        Store.User me = logIn("13800000871");
        // Clearing is_cert on the cached user info makes the dynamic option refuse to open.
        AccountManger.getInstance().getUserInfo().setIs_cert("0");
        assertNull(openPublish(R.id.img_issue_dongtai));
        assertEquals("暂未实名认证，请先认证", ShadowToast.getTextOfLatestToast());

        AccountManger.getInstance().getUserInfo().setIs_cert("1");
        PublishActivity publish = openPublish(R.id.img_issue_dongtai);
        // The refusals are expected in this order; after each one the loop supplies just that
        // field, so the next check is reached, and only the media refusal is left for add to
        // answer.
        String[] refusals = {"请输入动态内容", "请选择所在地", "请阅读并同意《发布协议》", "请选择图片或者视频"};
        for (String refusal : refusals) {
            click(publish, R.id.bnt_commit_issue);
            assertEquals(refusal, ShadowToast.getTextOfLatestToast());
            if (refusal.equals(refusals[0])) ((TextView) publish.findViewById(R.id.et_input_magess)).setText("一段视频");
            if (refusal.equals(refusals[1])) choosePlace(publish);
            if (refusal.equals(refusals[2])) click(publish, R.id.img_select);
        }
        byte[] video = "mp4 bytes".getBytes();
        // The popup's video choice with a single file, so the post's first media URL serves those
        // bytes.
        add(publish, R.id.tv_video, "video/mp4", video);
        commit(publish);
        assertEquals(2, postOf(me).type);
        assertArrayEquals(video, fetch(postOf(me).images.get(0)));
    }
}
