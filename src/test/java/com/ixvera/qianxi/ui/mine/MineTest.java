/*
 * Robolectric tests for the profile tab and the screens it leads to, run against a stub server
 * whose Store the tests edit directly and then check. The helpers build MainActivity, tap menu
 * entries by their label, run the main looper's clock while waiting, pull started intents in order
 * and build the screen each intent names. Each test logs a user in first, sets that user's fields,
 * and only then builds activities, so the first server fetch already sees those fields. Tests that
 * change shared seed JSON or stored files put the old value back in a finally block, because the
 * stub server outlives a single test.
 */
package com.ixvera.qianxi.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.ixvera.qianxi.AppTest;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.WebViewActivity;
import com.ixvera.qianxi.ui.MainActivity;
import com.ixvera.qianxi.ui.dynamixstate.activity.DynamicDetailsActivity;
import com.ixvera.qianxi.ui.home.activity.ReportActivity;
import com.ixvera.qianxi.ui.message.activity.ChatActivity;
import com.ixvera.qianxi.ui.mine.activity.*;
import com.ixvera.qianxi.ui.mine.fragment.UserPhotoFragment;
import com.ixvera.share.events.ShareEvent;
import com.ixvera.wallet.wallet.binding.BindingAliPayActivity;
import com.ixvera.wallet.wallet.binding.BindingBankPayActivity;
import com.ixvera.wallet.wallet.binding.BindingWxPayActivity;
import com.ixvera.widget.utils.ProgressUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.Store;

/**
 * Uses the stub server and login helpers inherited from AppTest; every test works with its own
 * mobile number, so users made in one test do not change the expected counts of another.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTest {

    /** A static the app keeps between tests: the shared progress dialog. */
    @Before
    public void forgetLeftovers() {
        // Clearing this static means each test begins without a progress-dialog builder left from
        // an earlier one. pickPicture relies on ProgressUtils.isShow() to tell when an upload has
        // ended.
        ProgressUtils.builder = null;
    }

    /**
     * The Robolectric application for this run; its shadow records started activities, popup
     * windows and granted permissions, which the helpers below read.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Like waitUntil, but the app's clock runs on too (delayed work such as a list's auto refresh). */
    private static void await(BooleanSupplier condition) {
        // Each poll moves the main looper's clock forward 50 ms before it checks, so posted and
        // delayed work can run between checks. Plain waitUntil leaves the clock where it is.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    private static void click(View v) {
        // performClick runs the listener at once. The 20 ms idle then lets work the listener
        // posted run (for example a dialog it shows) before the caller asserts on it.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /**
     * Only sets the text, with no idle step; the screen reads the field when a later click submits
     * it.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String toast() {
        // Text of the most recent toast; a test that needs a fresh toast calls ShadowToast.reset()
        // first.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The first view under root that is a RecyclerView (when text is null) or shows that text. */
    private static View find(View root, String text) {
        // Depth-first, pre-order search that returns the first match. When text is null it matches
        // any RecyclerView; otherwise it matches a TextView whose whole text equals text. Buttons
        // are TextViews too, which is how the "OK" dialog button is found.
        if (text == null ? root instanceof RecyclerView : root instanceof TextView && text.equals(text(root))) return root;
        // A root that is not a ViewGroup fails the loop condition straight away, so leaves are
        // never walked into.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** The list under a view (a CustomRecyclerView keeps its own inside), laid out once it holds n rows. */
    private static RecyclerView rows(Activity a, int id, int n) {
        // Searching for the first RecyclerView under the id lets this work both when the id is the
        // list itself and when it is a wrapper that holds the list inside.
        RecyclerView list = (RecyclerView) find(a.findViewById(id), null);
        // Waits until the adapter is a BaseQuickAdapter holding exactly n items, so a list that is
        // still loading or already holds extra items does not pass.
        await(() -> list.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == n);
        // Data can arrive before layout runs; the extra 100 ms lets the rows be laid out so that
        // getChildAt returns real row views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // row is a child index among laid-out views, not an adapter position; the two agree only
        // while every row fits on screen with none recycled.
        return text(list.getChildAt(row).findViewById(id));
    }

    private static MainActivity mineTab() {
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be found and clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.li_min);
        // A non-empty user id means the profile has arrived from the server, so the menus built
        // from it can be read.
        waitUntil(() -> text(main, R.id.tv_user_id).length() > 0);
        return main;
    }

    private static String labels(MainActivity main, int listId) {
        RecyclerView list = main.findViewById(listId);
        List<String> out = new ArrayList<>();
        // Joins each visible row's label with commas, in on-screen order, giving strings such as
        // "我的钱包,我的订单,…" to compare whole.
        for (int i = 0; i < list.getChildCount(); i++) out.add(rowText(list, i, R.id.tv_type_name));
        return String.join(",", out);
    }

    private static void tap(MainActivity main, String label) {
        // Looks in the grid first, then in the lower list.
        View entry = find(main.findViewById(R.id.rly_type_item), label);
        // The click goes to the label's parent because the row that holds the label takes the
        // click, not the TextView itself.
        click((View) (entry != null ? entry : find(main.findViewById(R.id.rly_item), label)).getParent());
    }

    /** The next screen the app started (waiting for it), leaving out runtime permission requests. */
    private static Intent started() {
        // One-element array so the lambda can hand its result out; a captured local cannot be
        // assigned.
        Intent[] next = new Intent[1];
        await(() -> {
            Intent i = shadowOf(app()).getNextStartedActivity();
            while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) i = shadowOf(app()).getNextStartedActivity();
            // Stores the intent and stops waiting as soon as one is found.
            return (next[0] = i) != null;
        });
        return next[0];
    }

    private static <T extends Activity> T next(Class<T> cls) {
        Intent intent = started();
        // Fails on the first started screen that differs from cls, so calls must match the order
        // in which the app starts screens.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Builds the screen from the very intent that was started, so its extras reach the new
        // activity.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String clipboard() {
        // First item of the primary clip; copy actions are checked through this.
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static View popup() {
        // Content view of the popup window shown last; menus, share sheets and cards are all read
        // from it.
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** Taps an upload area, answers the gallery with a picture as a user picking one does, and waits for the upload. */
    private static void pickPicture(Activity a, int id) throws Exception {
        // Granting both permissions beforehand lets the picker open straight away, with no
        // permission prompt to answer.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(a, id);
        LocalMedia media = LocalMedia.create();
        // The temp file is empty; only its path goes into the picked media, and that is what the
        // screen uploads.
        media.setRealPath(File.createTempFile("pic", ".png").getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(media));
        // Answers the for-result intent the picker started with PictureSelector's own result
        // extras, just as the gallery returns a choice.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(picked));
        // The screen shows the progress dialog while uploading, so its closing marks the end of
        // the upload.
        await(() -> !ProgressUtils.isShow());
    }

    private static void confirm() {
        // The latest dialog must be an androidx AlertDialog, or the cast fails.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** A list in the stub server's seed data, which a test changes as the operator edits it. */
    private static JsonArray seed(String name) throws Exception {
        // Reflection reaches the private seed JSON the stub server answers from. The JsonArray
        // returned is live, so edits change later responses until they are put back.
        Field seed = Store.class.getDeclaredField("seed");
        seed.setAccessible(true);
        return ((JsonObject) seed.get(server.store())).getAsJsonArray(name);
    }

    // ---- 1. profile header and menu ----

    @Test
    public void showsMyProfileAndOpensEachEntry() {
        // Fields are set on the stored user before mineTab() so the first profile fetch returns
        // them.
        Store.User me = logIn("13800001001");
        me.nickname = "小明";
        me.vip = 1;
        me.vipLastTime = "2030-01-01";
        MainActivity main = mineTab();
        assertEquals("小明", text(main, R.id.tv_user_name));
        assertEquals("ID: " + me.id, text(main, R.id.tv_user_id));
        assertEquals("邀请码：" + me.inviteCode, text(main, R.id.tv_invitation_code));
        assertEquals("未认证", text(main, R.id.tv_user_type));
        assertEquals("会员到期时间：2030-01-01", text(main, R.id.tv_vip_last_time));
        // The copy icon next to the invite code puts the code on the clipboard.
        click(main, R.id.img_fuzhi);
        assertEquals(me.inviteCode, clipboard());

        // Each pair is a menu label and the screen it must open; support opens ChatActivity.
        Object[][] entries = {{"我的钱包", MyWalletActivity.class}, {"我的订单", MyOrderActivity.class},
                {"我的发布", MyPublishActivity.class}, {"我的礼物", MyGiftActivity.class}, {"红娘", MatchmakerActivity.class},
                {"邀请好友", InviteActivity.class}, {"我的收藏", MyCollectActivity.class}, {"我的认证", MyCertificationActivity.class},
                {"风险提示", RiskWarningActivity.class}, {"帮助中心", HelpCenterActivity.class},
                {"情感课堂", EmotionClassActivity.class}, {"联系客服", ChatActivity.class}};
        // Each tap is followed by next(), which takes its intent off the queue, so each check sees
        // only the screen its own tap started.
        for (Object[] e : entries) {
            tap(main, (String) e[0]);
            next((Class<? extends Activity>) e[1]);
        }
    }

    /** The grid's role entry, the second entry and the store row follow user_type; a certified user sees the role label. */
    @Test
    public void menuFollowsUserType() {
        // Each case gives user_type, the expected second grid entry, the role entry in the grid,
        // and the role label ("" means hidden). For "2" the grid reads 我的钱包,我的门店,…,城市合伙人,… and the
        // lower list also starts with 门店牵线.
        String[][] cases = {{"0", "我的订单", "红娘", ""}, {"1", "我的门店", "实体店", "红娘"}, {"2", "我的门店", "城市合伙人", "实体店"},
                {"3", "我的门店", "区域补贴", "城市合伙人"}};
        for (String[] c : cases) {
            // The type digit completes the mobile number, so each case logs in a fresh user.
            Store.User me = logIn("1380000110" + c[0]);
            me.userType = c[0];
            // The user is certified, since the role label is shown only for a certified user.
            me.isCert = "1";
            MainActivity main = mineTab();
            assertEquals("我的钱包," + c[1] + ",我的发布,我的礼物,我的婚介,人工牵线," + c[2] + ",邀请好友", labels(main, R.id.rly_type_item));
            assertEquals(("2".equals(c[0]) ? "门店牵线," : "") + "我的收藏,我的认证,风险提示,帮助中心,情感课堂,联系客服", labels(main, R.id.rly_item));
            // A hidden label is compared as "", which lets user_type 0 expect no label.
            assertEquals(c[3], main.findViewById(R.id.tv_user_type).getVisibility() == View.VISIBLE ? text(main, R.id.tv_user_type) : "");
        }
    }

    // ---- 2. edit my profile ----

    /** Opens a wheel picker (again, until its options have arrived) and confirms the option at index. */
    private static void pickWheel(Activity a, int rowId, int index) {
        // The wheel's options load after the dialog opens, so it keeps reopening the dialog until
        // they are there, cancelling each try made too early.
        waitUntil(() -> {
            click(a, rowId);
            Dialog d = ShadowDialog.getLatestDialog();
            NumberPicker wheel = d.findViewById(R.id.np_wheel);
            // Math.max(index, 1) makes index 0 still need at least two values, so a wheel not yet
            // filled does not count as loaded; index 4 needs a maximum of 4 or more.
            boolean loaded = wheel.getMaxValue() >= Math.max(index, 1);
            // On a wheel still empty this value is out of range, but that try ends in cancel and
            // is not kept.
            wheel.setValue(index);
            click(d.findViewById(loaded ? R.id.tv_confirm : R.id.tv_cancel));
            return loaded;
        });
    }

    @Test
    public void editsMyProfileAndPartnerCriteria() throws Exception {
        Store.User me = logIn("13800001201");
        me.nickname = "小明";
        MainActivity main = mineTab();
        click(main, R.id.tv_edit_personal_information);
        EditPersonalInformationActivity edit = next(EditPersonalInformationActivity.class);
        assertEquals("小明", text(edit, R.id.edit_nick_name));
        type(edit, R.id.edit_nick_name, "阿明");
        pickPicture(edit, R.id.ll_header);
        click(edit, R.id.li_birthday);
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.dp_date)).updateDate(1995, 4, 20);
        click(date.findViewById(R.id.tv_confirm));
        pickWheel(edit, R.id.li_shengao, 4);
        click(edit, R.id.li_xian_judi);
        // The region dialog's "OK" button takes its default selection, which gives the region
        // asserted next.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        assertEquals("北京市-北京市-东城区", text(edit, R.id.tv_xianjudi));

        // The criteria tab hides the basic-information section, so the rows below are the
        // partner-criteria ones.
        click(edit, R.id.tv_criteria);
        assertEquals(View.GONE, edit.findViewById(R.id.rl_base_info).getVisibility());
        pickWheel(edit, R.id.li_other_age, 1);
        click(edit, R.id.tv_save);
        // Saving closes the form when the server accepts it; only after that are the stored fields
        // checked.
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals("1995-05-20", me.birthday);
        assertEquals("170cm", me.profile.get("height"));
        assertEquals("北京市-北京市-东城区", me.profile.get("resident"));
        assertEquals("25-30", me.profile.get("other_age"));
        // The picked picture replaced the head image with the URL the upload returned.
        assertTrue(me.headImg.startsWith("http"));
        // The profile tab reloads and shows the new nickname.
        waitUntil(() -> text(main, R.id.tv_user_name).equals("阿明"));
    }

    // ---- 3. gifts ----

    @Test
    public void showsTheGiftsIReceived() {
        Store.User me = logIn("13800001301");
        // The gift is written straight into the store, from a seed member to the logged-in user,
        // three of gift id "2".
        Store.Gift gift = new Store.Gift();
        gift.fromId = server.store().userByMobile("13900000001").id;
        gift.toId = me.id;
        gift.giftId = "2";
        gift.num = 3;
        server.store().gifts.add(gift);
        tap(mineTab(), "我的礼物");
        MyGiftActivity gifts = next(MyGiftActivity.class);
        RecyclerView list = rows(gifts, R.id.rly_gift, 1);
        // Row fields joined: gift name, the count shown in the price field, and the sender's name.
        assertEquals("爱心 x3 小雨", rowText(list, 0, R.id.tv_name) + " " + rowText(list, 0, R.id.tv_price) + " " + rowText(list, 0, R.id.user_name));
        // With one row the empty-state view stays hidden.
        assertEquals(View.GONE, gifts.findViewById(R.id.tv_zanwu).getVisibility());
    }

    // ---- 4. collection ----

    /** n new dynamics of a seed member, collected by the user; the collection records, oldest first. */
    private static List<Store.Collect> collect(Store.User me, int n) {
        List<Store.Collect> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Store.Post p = new Store.Post();
            // Ids start at 9000 plus the current post count, which grows with each put, so each
            // call in the loop gets a new id.
            p.id = 9000 + server.store().posts.size();
            p.type = 1;
            p.userId = server.store().userByMobile("13900000001").id;
            p.content = "动态" + i;
            // Creation day i+1, so later posts are newer and the list shows the last one created
            // first.
            p.createTime = "2024-01-0" + (i + 1) + " 10:00:00";
            server.store().posts.put(p.id, p);
            Store.Collect c = new Store.Collect();
            // Collection ids follow the same scheme, based on the number of stored collections.
            c.id = 9500 + server.store().collects.size();
            c.postId = p.id;
            c.userId = me.id;
            server.store().collects.add(c);
            out.add(c);
        }
        return out;
    }

    /** Opening an item; deleting with nothing selected is refused, a batch delete removes exactly the selected records. */
    @Test
    public void opensAndBatchDeletesMyCollection() {
        Store.User me = logIn("13800001401");
        List<Store.Collect> mine = collect(me, 3);
        tap(mineTab(), "我的收藏");
        MyCollectActivity collection = next(MyCollectActivity.class);
        RecyclerView list = rows(collection, R.id.rly_order, 3);
        // The top row is the newest item, mine.get(2), which the aid extra below confirms.
        click(list.getChildAt(0));
        Intent open = started();
        assertEquals(DynamicDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(String.valueOf(mine.get(2).postId), open.getStringExtra("aid"));
        // reporting an item reports its dynamic
        click(list.getChildAt(0).findViewById(R.id.img_more));
        // The row's more menu opens a popup whose report entry starts ReportActivity.
        click(popup().findViewById(R.id.rl_report));
        Intent report = started();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // A report from a collection sends the post id with type "2".
        assertEquals(mine.get(2).postId + " 2", report.getStringExtra("aid") + " " + report.getStringExtra("type"));

        // The title's right button switches the list into selection mode.
        click(collection, R.id.right_title);
        // With nothing selected the delete is refused with a toast and no request is made.
        click(collection, R.id.tv_delete);
        assertEquals("请选择删除内容", toast());
        // Row 0 is tapped twice, which selects and then clears it, so only row 1 (mine.get(1))
        // stays selected.
        for (int row : new int[]{0, 1, 0}) click(list.getChildAt(row).findViewById(R.id.img_select));
        // The select-all label does not change, because not every row is selected.
        assertEquals("全选", text(collection, R.id.tv_select_all));
        click(collection, R.id.tv_delete);
        confirm();
        // The list reloads after the confirmed delete; two items remain.
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        assertEquals("操作成功！", toast());
        // Remaining rows, newest first: 动态2 then 动态0.
        assertEquals("动态2,动态0", rowText(list, 0, R.id.tv_title) + "," + rowText(list, 1, R.id.tv_title));
        // The store keeps the other two records in insertion order, so exactly the selected one
        // was removed.
        assertEquals(List.of(mine.get(0), mine.get(2)), server.store().collects.stream().filter(c -> c.userId.equals(me.id)).collect(Collectors.toList()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the refresh header closes, as a user waits
        // Select-all marks every row, and its label changes to cancel-all.
        click(collection, R.id.ll_select);
        assertEquals("取消全选", text(collection, R.id.tv_select_all));
        click(collection, R.id.tv_delete);
        confirm();
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // Deleting everything removes all of this user's collection records from the store.
        assertTrue(server.store().collects.stream().noneMatch(c -> c.userId.equals(me.id)));
    }

    // ---- 5. help centre, relationship class, my matchmaker ----

    @Test
    public void helpCentreClassesAndMyMatchmaker() {
        Store.User matchmaker = logIn("13800001501");
        matchmaker.userType = "1";
        matchmaker.nickname = "王红娘";
        // The user logged in last has the first one as inviter, so the matchmaker card below shows
        // the first user's name and phone.
        logIn("13800001502").inviterId = matchmaker.id;
        MainActivity main = mineTab();
        tap(main, "帮助中心");
        HelpCenterActivity help = next(HelpCenterActivity.class);
        RecyclerView questions = rows(help, R.id.rv_content, 2);
        // Phone number and opening hours come from the server, hence the wait.
        waitUntil(() -> text(help, R.id.tv_call).equals("400-800-1234"));
        assertEquals("周一至周日 9:00-21:00", text(help, R.id.tv_time));
        click(questions.getChildAt(0));
        // A question opens a web page titled with the question's name.
        assertEquals("如何进行实名认证？", text(next(WebViewActivity.class), R.id.center_title));
        click(help, R.id.rl_call);
        Intent dial = started();
        // The call row uses ACTION_DIAL, so the dialer opens and no call starts by itself.
        assertEquals(Intent.ACTION_DIAL + " tel:400-800-1234", dial.getAction() + " " + dial.getDataString());
        click(help, R.id.rl_online_customer);
        // Online support opens a chat with a fixed service user id.
        assertEquals("qianxiyinian10000", next(ChatActivity.class).getIntent().getStringExtra("userId"));

        tap(main, "情感课堂");
        EmotionClassActivity classes = next(EmotionClassActivity.class);
        click(rows(classes, R.id.rv_content, 2).getChildAt(1));
        WebViewActivity article = next(WebViewActivity.class);
        assertEquals("如何经营长久的感情", text(article, R.id.center_title));
        // The article's body is put into the WebView with loadDataWithBaseURL, and its HTML is
        // checked here.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("多沟通"));

        tap(main, "我的婚介");
        View card = popup();
        // The card fills in once the matchmaker's data arrives.
        waitUntil(() -> text(card.findViewById(R.id.tv_user_name)).equals("王红娘"));
        assertEquals("13800001501", text(card.findViewById(R.id.tv_phone)));
        click(card.findViewById(R.id.bnt_contact_immediately));
        assertEquals("tel:13800001501", started().getDataString());
    }

    /** A question withdrawn after the list has loaded opens nothing; the next one still opens. */
    @Test
    public void helpCentreQuestionWithdrawn() throws Exception {
        logIn("13800001503");
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        RecyclerView questions = rows(help, R.id.rv_content, 2);
        // The seed array is live, so changing the first question's aid after the list has loaded
        // leaves the screen showing a question the server can no longer find.
        JsonObject first = seed("help").get(0).getAsJsonObject();
        String aid = first.get("aid").getAsString();
        first.addProperty("aid", "withdrawn");
        try {
            // Nothing should start from this tap. If it started a screen, next() below would take
            // that intent and fail its class check.
            click(questions.getChildAt(0));
            click(questions.getChildAt(1));
            assertEquals(seed("help").get(1).getAsJsonObject().get("name").getAsString(), text(next(WebViewActivity.class), R.id.center_title));
        } finally {
            // Put back so later tests see the seed data unchanged.
            first.addProperty("aid", aid);
        }
    }

    /** The photo page shows the photo and the text it is given. */
    @Test
    public void photoPageShowsItsPhoto() {
        // Any card's image URL works; the stub server serves it, so the photo can load.
        String url = server.store().cards.values().iterator().next().image;
        Bundle args = new Bundle();
        args.putString("photoUrl", url);
        UserPhotoFragment page = new UserPhotoFragment();
        page.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's view at once, so getView() is not null below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(url, text(page.getView().findViewById(R.id.tv_user_name)));
        ImageView photo = page.getView().findViewById(R.id.user_photo);
        // The photo is loaded asynchronously; a BitmapDrawable means the download and decode
        // finished.
        await(() -> photo.getDrawable() instanceof BitmapDrawable);
    }

    // ---- 6. certification ----

    @Test
    public void certifiesMyIdentityThroughReview() throws Exception {
        Store.User me = logIn("13800001601");
        tap(mineTab(), "我的认证");
        MyCertificationActivity statuses = next(MyCertificationActivity.class);
        // A user with no identity record sees the start prompt.
        waitUntil(() -> text(statuses, R.id.tv_certification_identity).equals("立即认证"));
        click(statuses, R.id.tv_certification_identity);
        AuthenticationActivity form = next(AuthenticationActivity.class);
        // The instructions come from the server, so the form waits for them before it is filled
        // in.
        waitUntil(() -> text(form, R.id.tv_context).contains("请上传本人身份证正反面照片"));
        type(form, R.id.et_principal_name, "张三");
        // An 18-character ID that passes the form's check; certificationChecks shows the variants
        // that fail.
        type(form, R.id.et_card_id, "440524188001010014");
        pickPicture(form, R.id.rl_upload_img_1);
        pickPicture(form, R.id.rl_upload_img_2);
        click(form, R.id.tv_auth);
        waitUntil(form::isFinishing);
        // Submitting closes the status screen as well as the form.
        assertTrue(statuses.isFinishing());
        assertEquals("正在审核中~", text(next(AuthStatusActivity.class), R.id.tv_status));
        // Stored under "<userId>#certified" with status 0, matching the "under review" text just
        // shown.
        assertEquals(0, server.store().certs.get(me.id + "#certified").status);

        // The server rejects the request with a reason, which a fresh status screen shows.
        server.store().review(me.id, "certified", false, "照片不清晰");
        MyCertificationActivity again = Robolectric.buildActivity(MyCertificationActivity.class).setup().get();
        waitUntil(() -> text(again, R.id.tv_certification_identity).equals("认证失败"));
        click(again, R.id.tv_certification_identity);
        AuthStatusActivity failed = next(AuthStatusActivity.class);
        waitUntil(() -> text(failed, R.id.tv_content).equals("照片不清晰"));
        click(failed, R.id.tv_submit);
        AuthenticationActivity resubmit = next(AuthenticationActivity.class);
        // The resubmit form is filled in again with the earlier ID number.
        waitUntil(() -> text(resubmit, R.id.et_card_id).equals("440524188001010014"));
        click(resubmit, R.id.tv_auth);
        waitUntil(resubmit::isFinishing);
        server.store().review(me.id, "certified", true, null);
        // After approval a freshly built profile tab shows the certified badge.
        assertEquals(View.VISIBLE, mineTab().findViewById(R.id.img_ren_zheng).getVisibility());
    }

    @Test
    public void certifiesHouseEducationCarAndMarriage() throws Exception {
        Store.User me = logIn("13800001602");
        // kinds and rows line up by index: each kind's store key goes with its status row.
        String[] kinds = {"house", "education", "car", "marriage"};
        int[] rows = {R.id.tv_certification_house, R.id.tv_certification_academic, R.id.tv_certification_car, R.id.tv_certification_marriage};
        for (int i = 0; i < 4; i++) {
            MyCertificationActivity statuses = Robolectric.buildActivity(MyCertificationActivity.class).setup().get();
            // Copied to a local because i changes in the loop and so cannot be used inside the
            // lambda.
            int row = rows[i];
            waitUntil(() -> text(statuses, row).equals("立即认证"));
            click(statuses, row);
            CertificationActivity form = next(CertificationActivity.class);
            type(form, R.id.et_card_id, "NO-" + i);
            pickPicture(form, R.id.rl_upload_img);
            click(form, R.id.tv_auth);
            waitUntil(form::isFinishing);
            assertEquals("正在审核中~", text(next(AuthStatusActivity.class), R.id.tv_status));
            // Each kind is stored under "<userId>#<kind>" with the typed number and an uploaded
            // image URL.
            Store.Cert cert = server.store().certs.get(me.id + "#" + kinds[i]);
            assertTrue(cert.number.equals("NO-" + i) && cert.image.startsWith("http"));
        }
        MyCertificationActivity statuses = Robolectric.buildActivity(MyCertificationActivity.class).setup().get();
        // Once submitted, the house row shows its under-review status.
        waitUntil(() -> text(statuses, R.id.tv_certification_house).equals("审核中"));
    }

    /** Each check of the identity and certificate forms stops the submission with its message. */
    @Test
    public void certificationChecks() throws Exception {
        Store.User me = logIn("13800001603");
        AuthenticationActivity form = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // Each step gives a name, an ID and the toast expected, in the order the form checks them:
        // no name, no ID, an ID differing from the valid one only in its last character, a
        // 17-character ID, then a valid ID with no photo.
        String[][] steps = {{"", "", "请输入真实姓名"}, {"张三", "", "请输入18位身份证号码"}, {"张三", "440524188001010015", "请输入正确的身份证号码"},
                {"张三", "44052418800101001", "请输入正确的身份证号码"}, {"张三", "440524188001010014", "请上传身份证人像面"}};
        for (String[] s : steps) {
            type(form, R.id.et_principal_name, s[0]);
            type(form, R.id.et_card_id, s[1]);
            click(form, R.id.tv_auth);
            assertEquals(s[2], toast());
        }
        // After the portrait side is uploaded, the next submit stops at the emblem side instead.
        pickPicture(form, R.id.rl_upload_img_1);
        click(form, R.id.tv_auth);
        assertEquals("请上传身份证国徽面", toast());

        Intent house = new Intent(app(), CertificationActivity.class).putExtra("type", "1").putExtra("is_edit", "0");
        CertificationActivity cert = Robolectric.buildActivity(CertificationActivity.class, house).setup().get();
        // A number made only of spaces is refused like an empty one.
        type(cert, R.id.et_card_id, "  ");
        click(cert, R.id.tv_auth);
        assertEquals("请输入证件号", toast());
        type(cert, R.id.et_card_id, "NO-1");
        click(cert, R.id.tv_auth);
        assertEquals("请选择照片", toast());
        // No check reached the server: nothing is stored for this user.
        assertTrue(server.store().certs.keySet().stream().noneMatch(k -> k.startsWith(me.id + "#")));
    }

    // ---- 7. invitations and sharing ----

    /** WeChat is not installed here: the OpenSDK refuses the share request and says so in its log. */
    private static void weChatRefused() {
        // await advances the looper while polling, so the share work that reaches the SDK can run.
        await(AppTest::weChatSendFailed);
    }

    @Test
    public void invitesFriendsAndSharesTheLink() {
        Store.User me = logIn("13800001701");
        // The friend is created in the store without logging in; its inviter id makes the invite
        // count 1.
        Store.User friend = server.store().createUser("13800001702");
        friend.nickname = "小红";
        friend.inviterId = me.id;
        tap(mineTab(), "邀请好友");
        InviteActivity invite = next(InviteActivity.class);
        assertEquals("我的邀请码：" + me.inviteCode, text(invite, R.id.tv_invite_code));
        waitUntil(() -> text(invite, R.id.tv_num).equals("1"));
        assertEquals("0.00", text(invite, R.id.tv_money));
        // The reward rules page is HTML put into the WebView.
        assertTrue(shadowOf((WebView) invite.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("邀请奖励"));
        click(invite, R.id.tv_copy);
        assertEquals(me.inviteCode, clipboard());

        click(invite, R.id.img_invite_now);
        click(popup().findViewById(R.id.tv_copy));
        // The copied download link carries the user's invite code as a query parameter.
        assertEquals("http://app.host.example/download?invite_code=" + me.inviteCode, clipboard());
        click(invite, R.id.img_invite_now);
        click(popup().findViewById(R.id.tv_share_wx));
        weChatRefused();

        // The invite list repeats the count and income, and lists the invited friend.
        click(invite, R.id.ll_my_invite);
        MyInviteListActivity invited = next(MyInviteListActivity.class);
        assertEquals("邀请人数：1 邀请收入：0.00", text(invited, R.id.tv_invite_num) + " " + text(invited, R.id.tv_invite_money));
        assertEquals("小红", rowText(rows(invited, R.id.rv_content, 1), 0, R.id.tv_name));
    }

    private static View posters(InviteActivity invite) {
        // Opens the share sheet and picks local posters. The poster chooser is a second popup, so
        // the wait runs until the latest popup holds the save button.
        click(invite, R.id.img_invite_now);
        click(popup().findViewById(R.id.tv_share_local));
        await(() -> popup().findViewById(R.id.li_baocun) != null);
        return popup();
    }

    /** Real pictures (native graphics): a shared bitmap is recycled for real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharesOrSavesAPoster() throws Exception {
        logIn("13800001703");
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        waitUntil(() -> text(invite, R.id.tv_num).equals("0"));
        // Shares a poster with the native graphics mode on, then checks that the poster popup
        // closes after the refused share.
        click(posters(invite).findViewById(R.id.li_share_wx));
        weChatRefused();
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
        // the same poster again
        ShadowLog.clear();
        click(posters(invite).findViewById(R.id.li_share_wx));
        weChatRefused();

        // Storage is granted beforehand, so saving goes ahead without a prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(posters(invite).findViewById(R.id.li_baocun));
        await(() -> "保存成功".equals(toast()));
        // Exactly one .JPEG in the external storage root, and it must decode as a picture.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((d, n) -> n.endsWith(".JPEG"));
        assertEquals(1, saved.length);
        byte[] picture = Files.readAllBytes(saved[0].toPath());
        assertTrue(picture.length > 0 && BitmapFactory.decodeByteArray(picture, 0, picture.length) != null);

        // saving the invitation card takes its picture where it is, into the camera folder a device has
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // Makes the camera folder that saving the card writes into.
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        View card = invite.findViewById(R.id.img_photo);
        int top = card.getTop();
        ShadowToast.reset();
        // ShareEvent(1) on the default EventBus starts saving the invitation card.
        EventBus.getDefault().post(new ShareEvent(1));
        await(() -> "保存成功".equals(toast()));
        assertTrue(top > 0);
        // The card is laid out (top above 0) and has not moved after its picture is taken.
        assertEquals(top, card.getTop());
    }

    /** A link whose icon is no picture: the share says it failed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void aShareWithABrokenIconSaysSo() throws Exception {
        logIn("13800001704");
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        waitUntil(() -> text(invite, R.id.tv_num).equals("0"));
        // Reflection reaches the stub server's private file map to swap the share logo for bytes
        // that are not a picture.
        Field field = Store.class.getDeclaredField("files");
        field.setAccessible(true);
        Map<String, byte[]> files = (Map<String, byte[]>) field.get(server.store());
        String logo = files.keySet().stream().filter(k -> k.endsWith("/share/logo.png")).findFirst().get();
        // put returns the old bytes, which the finally block writes back.
        byte[] picture = files.put(logo, "no picture".getBytes());
        try {
            click(invite, R.id.img_invite_now);
            click(popup().findViewById(R.id.tv_share_wx));
            await(() -> "分享失败".equals(toast()));
        } finally {
            files.put(logo, picture);
        }
    }

    /** Uploads a picture as the app's upload endpoint takes it; its URL. */
    private static String upload(Store.User me, String name, byte[] bytes) throws Exception {
        // A multipart form with one "files" part, as the app's upload request sends it.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("files", name, RequestBody.create(MediaType.parse("image/gif"), bytes)).build();
        // The token header ties the upload to this user.
        Request request = new Request.Builder().url(server.baseUrl() + "6321834c2de8e").header("token", me.token).post(body).build();
        try (Response answer = new OkHttpClient().newCall(request).execute()) {
            // The answer's data.urls holds the stored URL; the first one is returned.
            return JsonParser.parseString(answer.body().string()).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("urls").get(0).getAsString();
        }
    }

    /** A poster that is a GIF (Glide makes it an animated drawable) is shared and saved as a still picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharesAndSavesAGifPoster() throws Exception {
        Store.User me = logIn("13800001704");
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        // A 120×160 all-black frame encoded as GIF through ImageIO.
        ImageIO.write(new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB), "gif", gif);
        JsonArray list = seed("posters");
        JsonElement first = list.get(0);
        // The first poster is replaced by the uploaded GIF, so the poster chooser offers it.
        list.set(0, new JsonPrimitive(upload(me, "poster.gif", gif.toByteArray())));
        try {
            InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
            waitUntil(() -> text(invite, R.id.tv_num).equals("0"));
            click(posters(invite).findViewById(R.id.li_share_wx));
            weChatRefused();
            shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            click(posters(invite).findViewById(R.id.li_baocun));
            await(() -> "保存成功".equals(toast()));
        } finally {
            // The seed poster list is put back even if the test fails.
            list.set(0, first);
        }
    }

    /** The user answers the storage request the screen made last. */
    private static void answerStorage(Activity a, int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // The same result is given for both entries, so the last request must ask for exactly two
        // permissions.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{result, result});
    }

    /** Storage refused: the poster is not saved; allowed on the next try, it is saved once. */
    @Test
    public void savesNoPosterWhenStorageIsRefused() {
        logIn("13800001705");
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        waitUntil(() -> text(invite, R.id.tv_num).equals("0"));
        // Toasts counted before, so the check at the end counts only the ones this test adds.
        int toasts = ShadowToast.shownToastCount();
        click(posters(invite).findViewById(R.id.li_baocun));
        // Denied: nothing is saved.
        answerStorage(invite, PackageManager.PERMISSION_DENIED);
        click(posters(invite).findViewById(R.id.li_baocun));
        // Granted in the shadow as well, so later permission checks agree with the answer.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerStorage(invite, PackageManager.PERMISSION_GRANTED);
        await(() -> "保存成功".equals(toast()));
        // Exactly one new toast, the save message; the denied try showed none.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    // ---- 8. account binding ----

    @Test
    public void accountBindingOpensTheWalletsBindingScreens() {
        logIn("13800001801");
        // Built directly rather than from the profile tab; each of its buttons opens one of the
        // wallet module's binding screens.
        AccountBindingActivity binding = Robolectric.buildActivity(AccountBindingActivity.class).setup().get();
        assertEquals("账号绑定", text(binding, R.id.center_title));
        click(binding, R.id.tv_ali);
        next(BindingAliPayActivity.class);
        click(binding, R.id.tv_wx);
        next(BindingWxPayActivity.class);
        click(binding, R.id.tv_bank);
        next(BindingBankPayActivity.class);
    }
}
