/*
 * Drives the app's paid flows under Robolectric against a stub server store, and checks the
 * results both on screen and in the orders, users and wallet logs that store holds. Most tests log
 * a user in through mine(), open the main screen on the mine tab and tap its entries. They then
 * follow each activity the app starts by catching its intent and building that activity by hand.
 * Payment answers come from ShadowPayTask, whose static paid flag picks success or failure, while
 * server-side events such as payment notices and role reviews are called directly on
 * server.store(). Lists load late and taps are handled on the main looper, so the helpers idle
 * that looper and poll with waitUntil rather than reading views at once.
 */
package com.ixvera.qianxi.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.qianxi.ShadowPayTask;
import com.ixvera.qianxi.AppApplication;
import com.ixvera.qianxi.AppTest;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.base.WebViewActivity;
import com.ixvera.qianxi.ui.MainActivity;
import com.ixvera.qianxi.ui.mine.activity.*;
import com.ixvera.qianxi.ui.publish.activity.MapLocationActivity;
import com.ixvera.qianxi.wxapi.WXPayEntryActivity;
import com.ixvera.wallet.wallet.RechargeActivity;
import com.ixvera.wallet.wallet.WithdrawActivity;
import com.ixvera.wallet.wallet.bean.MyMoneyBean;
import com.ixvera.wallet.wallet.binding.BindingAccActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubserver.Store;

/** Issue 11: VIP, manual matchmaking, the matchmaker / store / partner roles, my store, my orders, my wallet, WeChat pay. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPayTask.class)
public class PaidRolesTest extends AppTest {

    /**
     * Controller of the main screen built by mine(); header() and backToMine() read it, so they
     * work only after mine() has run in the same test.
     */
    private ActivityController<MainActivity> main;

    @After
    public void reset() throws Exception {
        // The flag is static and outlives a test, so it goes back to false after each one;
        // otherwise a test that expects the unpaid answer would get the paid one left by an
        // earlier test.
        ShadowPayTask.paid = false;
    }

    private static View root(Activity a) {
        // The decor view holds the whole window, so any id the activity shows can be found from
        // it.
        return a.getWindow().getDecorView();
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only then). */
    private static void click(View root, int id) {
        // findViewById gives null for an id outside root, so a wrong id fails here with a
        // NullPointerException rather than an assertion.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        // The cast also reads EditText fields and buttons, since both are TextViews.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly with no key events; the forms read their fields only when the pay row
     * is tapped.
     */
    private static void type(View root, int id, String s) {
        ((EditText) root.findViewById(id)).setText(s);
    }

    private static String tapToast(View root, int id) {
        // Cleared first so that a toast from an earlier step cannot pass as this tap's answer; the
        // result is null when the tap shows no toast.
        ShadowToast.reset();
        click(root, id);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A new user (located, pictures allowed) on the mine tab, once loaded. */
    private Store.User mine(String mobile, String cert, String userType) {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so the app's permission checks pass without a
        // system prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        deviceAt(36.6, 114.5);
        // logIn hands back the store's own user object, so the two changes below are what the
        // server answers when the mine tab loads.
        Store.User me = logIn(mobile);
        me.isCert = cert;
        me.userType = userType;
        // setup() runs create, start and resume, so the main screen is live before the tab is
        // tapped.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(header(), R.id.li_min);
        // The entry grid fills only after the server's answer, so the test waits for its first row
        // before returning.
        waitUntil(() -> list(header().findViewById(R.id.rly_type_item)).getChildCount() > 0);
        return me;
    }

    private View header() {
        // Throws a NullPointerException if mine() has not built main yet.
        return root(main.get());
    }

    /** The user comes back to the main screen; the mine tab reloads until it shows what is awaited. */
    private void backToMine(BooleanSupplier shows) {
        // Pausing and resuming fires onResume again, which makes the mine tab ask the server once
        // more.
        main.pause().resume();
        waitUntil(() -> {
            // Each poll moves the main looper clock on by 100 ms so delayed posts run before the
            // check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shows.getAsBoolean();
        });
    }

    /** Taps the entry with that label in the mine tab's grid or list. */
    private void entry(int listId, String label) {
        RecyclerView list = header().findViewById(listId);
        // Only the rows laid out now are searched: getChildCount counts attached views, not
        // adapter items, so an entry scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            // The label must match exactly, and the first matching row wins.
            if (text(list.getChildAt(i), R.id.tv_type_name).equals(label)) {
                // The tap goes to the row's rl_item, the view that takes the click.
                click(list.getChildAt(i), R.id.rl_item);
                return;
            }
        }
        // Fails the test at once rather than leaving a tap that did nothing.
        throw new AssertionError("no entry " + label);
    }

    /** One text of each row, once the list shows n rows (lists start loading after a short delay). */
    private static List<String> column(View list, int n, int id) {
        // list is the helper inherited from AppTest; the argument is the view that helper is
        // given.
        RecyclerView rv = list(list);
        // With n = 1, an empty list also has one adapter item and one child, but the empty view
        // has no view with that id, so the third condition keeps the wait going until real data
        // arrives.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // an empty list shows one row too: BRVAH's empty view
            return rv.getAdapter().getItemCount() == n && rv.getChildCount() == n && rv.getChildAt(0).findViewById(id) != null;
        });
        List<String> out = new ArrayList<>();
        // Rows are read top to bottom, so the order of the result is the list's display order.
        for (int i = 0; i < n; i++) out.add(text(rv.getChildAt(i), id));
        return out;
    }

    /** The start of that activity among those started since the last look, or null. */
    private static Intent started(Class<?> cls) {
        // getNextStartedActivity removes each intent it returns, so the intents skipped before the
        // match are gone for later calls as well.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Implicit intents with no component are passed over.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    /** Waits for the app to start that activity, then opens it. */
    private static <T extends Activity> T next(Class<T> cls) {
        Intent[] found = new Intent[1];
        // A lambda can only capture effectively final locals, so the one-element array carries the
        // matching intent out of it.
        waitUntil(() -> (found[0] = started(cls)) != null);
        // Building from the caught intent gives the activity the same extras the app sent.
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    private static <T extends Activity> T open(Class<T> cls, String type, String money) {
        // Opens a form with the extras the app itself would send, skipping the screens before it;
        // money may be null, as for the partner form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("type", type).putExtra("money", money);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static View popup() {
        Application app = RuntimeEnvironment.getApplication();
        // Both checks are needed: a dismissed popup stays the latest one until a new one appears,
        // so isShowing tells a fresh popup from an old one.
        waitUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow().getContentView();
    }

    /** Picks the current place on the map screen the form opens, which hands it back. */
    private static void pickArea(Activity form) {
        click(root(form), R.id.tv_select_area);
        // Must follow the click, because the tap is what queues this request for a result.
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        // The map screen is built from the form's own request, so it sees the same extras.
        Activity map = Robolectric.buildActivity(MapLocationActivity.class, request).setup().get();
        // The place list fills from the location set in mine() through deviceAt; confirming before
        // it has rows would pick nothing.
        waitUntil(() -> list(map.findViewById(R.id.rv_pos)).getAdapter().getItemCount() > 0);
        click(root(map), R.id.tv_pos_sure);
        // Hands the map's result intent to the form as if the map screen had finished with
        // RESULT_OK.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, shadowOf(map).getResultIntent());
    }

    /** Picks a picture in the album the slot opens; the form uploads it. */
    private static void pickPhoto(Activity form, int slot) throws Exception {
        // Each call makes its own temporary file, so several slots on one form get separate files.
        Dialog uploading = choosePhoto(form, slot, File.createTempFile("photo", ".png"));
        // The spinner closes when the upload ends, so waiting for it keeps the next tap from
        // arriving while the upload is still running.
        waitUntil(() -> !uploading.isShowing());
    }

    /** Picks that picture in the album the slot opens; the dialog the form shows while it uploads. */
    private static Dialog choosePhoto(Activity form, int slot, File png) throws Exception {
        albumReady();
        // The tap starts the album for a result; the request is taken right after it, as in
        // pickArea.
        click(root(form), slot);
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        // The file is written only after the album is asked for, so it exists when the form gets
        // the result.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        LocalMedia m = LocalMedia.generateLocalMedia(png.getPath(), "image/png");
        // The real path is set to the same file as the path.
        m.setRealPath(png.getPath());
        // putIntentResult packs the chosen list the way the library's own album returns it.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(m))));
        // Read straight after the result arrives, so the latest dialog is the one the form shows
        // on receiving the picture.
        return ShadowDialog.getLatestDialog();
    }

    /** Confirms the area picker on its first choices. */
    private static void pickerOk() {
        ArrayList<View> ok = new ArrayList<>();
        // Searches the latest dialog's window for views whose text is the platform's OK label.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok,
                RuntimeEnvironment.getApplication().getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        // The picker's wheels are left where they started, so the first choices are confirmed;
        // with no OK view, get(0) throws.
        ok.get(0).performClick();
    }

    private static void pickDates(String start, String end) {
        Dialog calendar = ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so a month value of 5 from LocalDate is passed as 4 on the
        // lines below.
        LocalDate s = LocalDate.parse(start), e = LocalDate.parse(end);
        ((DatePicker) calendar.findViewById(R.id.dp_start)).updateDate(s.getYear(), s.getMonthValue() - 1, s.getDayOfMonth());
        ((DatePicker) calendar.findViewById(R.id.dp_end)).updateDate(e.getYear(), e.getMonthValue() - 1, e.getDayOfMonth());
        // Confirming is what hands the range back to the screen and reloads its list.
        calendar.findViewById(R.id.tv_confirm).performClick();
    }

    /** Picks a plan in the VIP / manual-matchmaking popup and ticks its agreement. */
    private static void choosePlan(View pop, int index) {
        ((RecyclerView) pop.findViewById(R.id.rv_content)).getChildAt(index).findViewById(R.id.ll_item).performClick();
        // The agreement tick sits inside li_agreement; click() idles the looper so the next tap is
        // taken.
        click(pop.findViewById(R.id.li_agreement), R.id.img_select);
    }

    /** Pays with Alipay answering paid, and opens the result screen. */
    private static View payByAlipay(View root) {
        // Set before the tap so the shadowed pay task answers paid; it stays true until reset()
        // after the test.
        ShadowPayTask.paid = true;
        click(root, R.id.li_zfb);
        // The app's success path starts OpenedSuccessfullyActivity; that start is waited for,
        // built, and its root returned.
        return root(next(OpenedSuccessfullyActivity.class));
    }

    /** Pays with Alipay answering unpaid, and returns the toast. */
    private static String alipayToast(View root) {
        // The paid flag is left false here, so the shadowed pay task answers unpaid.
        ShadowToast.reset();
        click(root, R.id.li_zfb);
        // The pay answer arrives later, so the toast is polled for rather than read at once.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static Store.Order lastOrder(Store.User me) {
        Store.Order last = null;
        // Keeps overwriting last, so the result is the user's last order in the map's iteration
        // order, or null if they have none.
        for (Store.Order o : server.store().orders.values()) if (o.userId.equals(me.id)) last = o;
        return last;
    }

    /** A paid manual-matchmaking order, allotted to a store or not. */
    private static Store.Order matchmakingOrder(Store.User u, String time, String storeUserId) {
        Store.Order o = new Store.Order();
        // The nanoTime suffix keeps keys apart when a test makes several orders, since sn is the
        // map key on the line below.
        o.sn = "T" + System.nanoTime();
        o.userId = u.id;
        // These type and product codes are the ones the app's own manual-matchmaking purchase
        // records in buysManualMatchmaking.
        o.type = 2;
        o.productId = "21";
        o.payStatus = 1;
        // Two such orders add up to 398.00; with one settled, 199.00 is left unsettled, which is
        // what seesMyStoreAndItsMatchmaking reads.
        o.amount = new BigDecimal("199.00");
        // My orders shows province and area run together as the order's address.
        o.orderInfo = "{\"province\":\"邯郸市丛台区\",\"area\":\"中华大街1号\"}";
        o.createTime = time;
        // Null leaves the order without a store, which hides its store-information button in
        // seesMyOrders.
        o.shopUserId = storeUserId;
        server.store().orders.put(o.sn, o);
        return o;
    }

    /** The user's approved store. */
    private static Store.User store(Store.User u) {
        // Changes the user in place and keys the shop by the user's id, so the server finds the
        // shop through that user.
        u.userType = "2";
        Store.Shop s = new Store.Shop();
        s.shopName = "仟僖门店";
        s.phone = "0310-1234567";
        s.addressInfo = "中华大街2号";
        server.store().shops.put(u.id, s);
        // Returns the same user so a call can be chained, as in seesMyOrders.
        return u;
    }

    // ---- the jobs ----

    @Test
    public void opensVip() {
        // Certification "1" lets the renew button open the plans popup; formsCheckInOrder shows
        // that with "0" it only toasts.
        Store.User me = mine("13911000001", "1", "0");
        click(header(), R.id.bnt_immediately_a_renewal);
        View pop = popup();
        // The column is read from the popup's list once its three plans have loaded.
        assertEquals(List.of("月卡", "季卡", "年卡"), column(pop.findViewById(R.id.rv_content), 3, R.id.tv_yueka));
        choosePlan(pop, 0);
        View done = payByAlipay(pop);
        assertEquals("开通会员成功", text(done, R.id.tv_opened));
        assertEquals("支付方式：支付宝支付", text(done, R.id.tv_zhifu_type));
        // The order the app created is read from the store to check its type and product codes.
        Store.Order o = lastOrder(me);
        assertEquals(4, o.type);
        assertEquals("11", o.productId);

        server.store().payOrder(o.sn); // Alipay tells the server
        // The label changes only after a reload that sees the payment, so the wait reloads until
        // it does.
        backToMine(() -> text(header(), R.id.bnt_immediately_a_renewal).equals("立即续费"));
        // With no earlier membership, the first plan sets the expiry 30 days from today.
        assertEquals("会员到期时间：" + LocalDate.now().plusDays(30), text(header(), R.id.tv_vip_last_time));
    }

    @Test
    public void buysManualMatchmaking() {
        // This user is not certified, yet the manual-matchmaking entry still opens its popup.
        Store.User me = mine("13911000002", "0", "0");
        entry(R.id.rly_type_item, "人工牵线");
        View pop = popup();
        // This popup hides the pay rows; its commit button leads on to a form instead.
        assertEquals(View.GONE, pop.findViewById(R.id.li_zfb).getVisibility());
        assertEquals(List.of("人工牵线1次", "人工牵线3次"), column(pop.findViewById(R.id.rv_content), 2, R.id.tv_yueka));
        // The second plan is what gives the form its price of 499.00 and the order its product
        // code.
        choosePlan(pop, 1);
        click(pop, R.id.bnt_commit);

        // Manual matchmaking uses the same form class as the matchmaker application.
        OpenTheMatchmakerActivity form = next(OpenTheMatchmakerActivity.class);
        View f = root(form);
        assertEquals("499.00", text(f, R.id.tv_price));
        pickArea(form);
        type(f, R.id.ed_input_detail_address, "中华大街1号");
        // Ticks the agreement; without it the form refuses to pay, as formsCheckInOrder checks.
        click(f, R.id.img_select);
        View done = payByAlipay(f);
        assertEquals("支付成功", text(done, R.id.tv_opened));
        assertEquals("请等待平台分配实体店，预计1-3个工作日", text(done, R.id.tv_zhifu_type));
        Store.Order o = lastOrder(me);
        assertEquals(2, o.type);
        assertEquals("22", o.productId);
        // The area part comes from the place picked on the map, the other part from the typed
        // address.
        assertEquals("{\"province\":\"当前位置\",\"area\":\"中华大街1号\"}", o.orderInfo);
    }

    @Test
    public void appliesForMatchmakingWithoutPaying() {
        // Written before the main screen is built, so the value is already there when the app
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("vip", Context.MODE_PRIVATE).edit().putString("vip", "2").commit();
        Store.User me = mine("13911000003", "0", "0");
        click(header(), R.id.img_main_ad);
        // The ad opens a popup whose apply button makes an order without any payment step.
        click(popup(), R.id.bnt_apply_for);
        assertEquals("支付成功", text(root(next(OpenedSuccessfullyActivity.class)), R.id.tv_opened));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        Store.Order o = lastOrder(me);
        assertEquals(2, o.type);
        assertEquals(1, o.payStatus);
        // The order is marked paid with a zero amount.
        assertEquals(BigDecimal.ZERO, o.amount);
    }

    @Test
    public void becomesMatchmaker() {
        Store.User me = mine("13911000004", "1", "0");
        entry(R.id.rly_type_item, "红娘");
        MatchmakerActivity intro = next(MatchmakerActivity.class);
        // The price arrives from the server after the intro opens, so the test waits for it before
        // going on.
        waitUntil(() -> text(root(intro), R.id.tv_price).equals("￥2999.00"));
        click(root(intro), R.id.bnt_commit);

        OpenTheMatchmakerActivity form = next(OpenTheMatchmakerActivity.class);
        View f = root(form);
        // The same form shows the matchmaker agreement here, which tells this use apart from
        // manual matchmaking.
        assertEquals("《红娘协议》", text(f, R.id.tv_agreement));
        pickArea(form);
        type(f, R.id.ed_input_detail_address, "中华大街3号");
        click(f, R.id.img_select);
        assertEquals("购买成功", text(payByAlipay(f), R.id.tv_opened));
        Store.Order o = lastOrder(me);
        assertEquals(5, o.type);
        assertEquals("31", o.productId);

        // Paying alone does not change the role; the approval on the next line does.
        server.store().payOrder(o.sn);
        server.store().reviewRole(o.sn, true);
        backToMine(() -> text(header(), R.id.tv_user_type).equals("红娘"));
        entry(R.id.rly_type_item, "实体店"); // the next role up
        // The same intro activity serves the next role, told apart by its title.
        assertEquals("实体店", text(root(next(MatchmakerActivity.class)), R.id.center_title));
    }

    @Test
    public void becomesStore() throws Exception {
        // Starts from user type "1", the value the matchmaker approval leads to in
        // becomesMatchmaker.
        Store.User me = mine("13911000005", "1", "1");
        entry(R.id.rly_type_item, "实体店");
        MatchmakerActivity intro = next(MatchmakerActivity.class);
        waitUntil(() -> text(root(intro), R.id.tv_price).equals("￥9999.00"));
        click(root(intro), R.id.bnt_commit);

        OpenShopActivity form = next(OpenShopActivity.class);
        View f = root(form);
        type(f, R.id.et_shop_name, "仟僖门店");
        type(f, R.id.et_shop_phone, "0310-7654321");
        pickArea(form);
        type(f, R.id.ed_detail_address, "中华大街2号");
        type(f, R.id.et_principal_name, "张三");
        type(f, R.id.et_principal_mobile, "13911000005");
        type(f, R.id.et_principal_id, "130102199001011234");
        // The three photo slots are filled one after another; each call waits for its upload to
        // finish.
        pickPhoto(form, R.id.rl_upload_img_1);
        pickPhoto(form, R.id.rl_upload_img_2);
        pickPhoto(form, R.id.rl_upload_img_3);
        click(f, R.id.img_select);
        assertEquals("购买成功", text(payByAlipay(f), R.id.tv_opened));
        Store.Order o = lastOrder(me);
        assertEquals(6, o.type);
        assertEquals("41", o.productId);
        // The licence field must hold an uploaded URL ending in png, and the coordinates are the
        // ones mine() set through deviceAt.
        assertTrue(o.orderInfo, o.orderInfo.matches("\\{\"company_address\":\"当前位置\",\"address_info\":\"中华大街2号\",\"shop_name\":\"仟僖门店\".*"
                + "\"business_license\":\"http[^\"]*png\",\"latitude\":\"36.6\",\"longitude\":\"114.5\"}"));

        server.store().payOrder(o.sn); // under review now
        // Cleared so that the upload spinners shown earlier cannot pass as the dialog being
        // awaited.
        ShadowDialog.reset();
        backToMine(() -> {
            // The tap is inside the poll, so it repeats after each reload until the app has seen
            // the pending review and answers with the alert.
            entry(R.id.rly_type_item, "实体店");
            return ShadowDialog.getLatestDialog() instanceof AlertDialog;
        });
        AlertDialog pending = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您申请开通的实体店待审核，您可以在帮助中心联系客服开通，请耐心等待", text(pending.getWindow().getDecorView(), android.R.id.message));
        // The positive button leads to the help centre.
        pending.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(HelpCenterActivity.class);
    }

    @Test
    public void becomesCityPartner() throws Exception {
        Store.User me = mine("13911000006", "1", "2");
        entry(R.id.rly_type_item, "城市合伙人");
        MatchmakerActivity intro = next(MatchmakerActivity.class);
        // The partner intro hides its price; the form below shows one only after an agent area is
        // chosen.
        assertEquals(View.GONE, intro.findViewById(R.id.li_price).getVisibility());
        click(root(intro), R.id.bnt_commit);

        OpenShopActivity form = next(OpenShopActivity.class);
        View f = root(form);
        click(f, R.id.tv_agent_area);
        pickerOk();
        // Saved now to check that the order records the same area.
        String area = text(f, R.id.tv_agent_area);
        // The price loads for the chosen area, so it is waited for.
        waitUntil(() -> text(f, R.id.tv_price).equals("99800.00"));
        type(f, R.id.et_shop_name, "仟僖公司");
        type(f, R.id.et_shop_phone, "0310-1111111");
        pickArea(form);
        type(f, R.id.ed_detail_address, "人民路8号");
        // The partner form asks only for the licence slot, not the two identity slots the store
        // form needs.
        pickPhoto(form, R.id.rl_upload_img_3);
        click(f, R.id.img_select);
        assertEquals("您已成功提交资料至后台，请耐心等待平台审核", text(payByAlipay(f), R.id.tv_opened));
        Store.Order o = lastOrder(me);
        assertEquals(7, o.type);
        // The order's amount is the price shown for the area.
        assertEquals(new BigDecimal("99800.00"), o.amount);
        assertTrue(o.orderInfo, o.orderInfo.startsWith("{\"address\":\"" + area + "\",\"company\":\"仟僖公司\""));
    }

    @Test
    public void seesMyStoreAndItsMatchmaking() {
        // The user is made a store owner directly in the store, so the store entry shows without
        // any application.
        Store.User me = mine("13911000007", "1", "2");
        store(me);
        Store.User client = server.store().createUser("13911000027");
        client.nickname = "小王";
        matchmakingOrder(client, "2024-05-01 10:00:00", me.id);
        // One order is settled and one is not, which splits the totals checked below.
        matchmakingOrder(client, "2024-06-01 10:00:00", me.id).settled = true;

        entry(R.id.rly_type_item, "我的门店");
        View store = root(next(MyStoreActivity.class));
        waitUntil(() -> text(store, R.id.tv_shop_name).equals("仟僖门店"));
        assertEquals("0310-1234567", text(store, R.id.tv_shop_call));
        assertEquals("中华大街2号", text(store, R.id.tv_shop_address));

        // This entry sits in the store screen's own list, rly_item, not in the mine tab's grid.
        entry(R.id.rly_item, "门店牵线");
        View r = root(next(StoreMatchmakingActivity.class));
        // Two orders of 199.00 give 398.00 in all.
        waitUntil(() -> text(r, R.id.tv_all_money).equals("398.00"));
        assertEquals("199.00", text(r, R.id.tv_not_settled));
        assertEquals(List.of("小王", "小王"), column(r.findViewById(R.id.rv_content), 2, R.id.tv_name));
        click(r, R.id.img_calender);
        // The range covers only the earlier order, so one row is expected next.
        pickDates("2024-05-01", "2024-05-31");
        assertEquals("2024-05-01至2024-05-31", text(r, R.id.tvTime));
        assertEquals(List.of("2024-05-01 10:00:00"), column(r.findViewById(R.id.rv_content), 1, R.id.tv_time));
        // Closing the filter brings both rows back; the column call waits for them.
        click(r, R.id.imgClose);
        column(r.findViewById(R.id.rv_content), 2, R.id.tv_time);
        click(r, R.id.img_tips);
        // The tips button opens a web view with its title passed as an extra.
        assertEquals("门店牵线说明", next(WebViewActivity.class).getIntent().getStringExtra("title"));
    }

    @Test
    public void seesRegionalSubsidies() {
        Store.User me = mine("13911000008", "1", "3");
        // A subsidy of 88.00 paid in the store is the one row the subsidy list should show.
        server.store().paySubsidy(me.id, new BigDecimal("88.00"), "区域补贴");
        entry(R.id.rly_type_item, "区域补贴");
        RegionalSubsidyActivity list = next(RegionalSubsidyActivity.class);
        assertEquals(List.of("88.00"), column(list.findViewById(R.id.rv_content), 1, R.id.tv_money));
        // The title bar's right text leads to the withdrawal screen.
        click(root(list), R.id.right_title);
        next(TheWithdrawalOfSubsidiaryActivity.class);
    }

    @Test
    public void seesMyOrders() {
        Store.User me = mine("13911000009", "0", "0");
        Store.Order waiting = matchmakingOrder(me, "2024-05-01 10:00:00", null);
        // The second order is allotted to a fresh user who is turned into a store through store().
        Store.Order allotted = matchmakingOrder(me, "2024-06-01 10:00:00", store(server.store().createUser("13911000019")).id);
        entry(R.id.rly_type_item, "我的订单");
        View list = next(MyOrderActivity.class).findViewById(R.id.rv_content);
        // The later order comes first, so the list runs newest first.
        assertEquals(List.of(allotted.sn, waiting.sn), column(list, 2, R.id.tv_order_code));
        View first = list(list).getChildAt(0), second = list(list).getChildAt(1);
        assertEquals("￥199.00", text(first, R.id.tv_price));
        assertEquals("邯郸市丛台区中华大街1号", text(first, R.id.tv_address));
        // The allotted row hides tv_type, and the waiting row hides its store-information button.
        assertEquals(View.GONE, first.findViewById(R.id.tv_type).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.bnt_stores_information).getVisibility());
        click(first, R.id.bnt_stores_information);
        // The store information opens in a popup filled from the allotted store's shop.
        View info = popup();
        assertEquals("仟僖门店", text(info, R.id.tv_shop_name));
        assertEquals("0310-1234567", text(info, R.id.tv_shop_call));
        assertEquals("中华大街2号", text(info, R.id.tv_shop_address));
        // 联系客服: the help centre
        click(second, R.id.bnt_service);
        // Each row's service button leads to the help centre.
        next(HelpCenterActivity.class);
    }

    @Test
    public void seesMyWallet() {
        Store.User me = mine("13911000010", "0", "0");
        Store.WalletLog spent = new Store.WalletLog();
        spent.userId = me.id;
        spent.title = "送礼物";
        spent.change = new BigDecimal("-20.00");
        spent.createTime = "2024-05-01 10:00:00";
        // Added to the logs directly, with a negative change, so it is a spending row.
        server.store().walletLogs.add(spent);
        server.store().paySubsidy(me.id, new BigDecimal("100.00"), "区域补贴");

        entry(R.id.rly_type_item, "我的钱包");
        View w = root(next(MyWalletActivity.class));
        // The balance loads late, so it is waited for before the list checks.
        waitUntil(() -> text(w, R.id.tv_money).equals("100.00"));
        ViewGroup pages = w.findViewById(R.id.vp_content);
        // The subsidy, paid just now, is listed before the older spending.
        assertEquals(List.of("区域补贴", "送礼物"), column(pages.getChildAt(0), 2, R.id.tv_name));
        click(w, R.id.img_rili);
        // The chosen range holds only the spending row.
        pickDates("2024-05-01", "2024-05-31");
        assertEquals(List.of("送礼物"), column(pages.getChildAt(0), 1, R.id.tv_name));
        click(w, R.id.ll_assess);
        // ll_assess switches the pager to its third page, which shows the spending with its
        // negative amount.
        assertEquals(List.of("-20.00"), column(pages.getChildAt(2), 1, R.id.tv_money));

        click(w, R.id.bnt_top_up);
        // The top-up screen gets the current balance in a MyMoneyBean under the "data" extra.
        assertEquals("100.00", ((MyMoneyBean) next(RechargeActivity.class).getIntent().getSerializableExtra("data")).user_money);
        click(w, R.id.bnt_withdraw);
        next(WithdrawActivity.class);
        click(w, R.id.tv_binding_account);
        next(BindingAccActivity.class);
    }

    @Test
    public void weChatPayResultComesBack() {
        Store.User me = mine("13911000011", "1", "0");
        click(header(), R.id.bnt_immediately_a_renewal);
        View pop = popup();
        choosePlan(pop, 0);
        // Choosing WeChat makes an order and closes the popup even though the payment cannot
        // start.
        click(pop, R.id.li_wx);
        waitUntil(() -> lastOrder(me) != null && !pop.isAttachedToWindow());
        assertEquals(0, lastOrder(me).payStatus); // WeChat is not installed: nothing is paid
        assertEquals(0, me.vip);

        // The callback activity is built directly and fed answers as the WeChat SDK would send
        // them.
        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        callback.onResp(resp);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        callback.onResp(resp);
        // Neither cancel nor failure may start the result screen; started() also drains the queued
        // starts.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(started(OpenedSuccessfullyActivity.class));
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        callback.onResp(resp);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Success finishes the callback and starts the result screen with the WeChat label.
        assertTrue(callback.isFinishing());
        View done = root(next(OpenedSuccessfullyActivity.class));
        assertEquals("开通会员成功", text(done, R.id.tv_opened));
        assertEquals("支付方式：微信支付", text(done, R.id.tv_zhifu_type));
    }

    /** The picture is gone when it is to go to storage, after the server has taken it and given the credentials: the spinner closes. */
    @Test
    public void failedStorageUploadClosesTheSpinner() throws Exception {
        logIn("13911000015");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // Reads the store's private set of issued upload credentials through reflection; its size
        // grows when the server hands out credentials.
        Field issued = Store.class.getDeclaredField("ossTokens");
        issued.setAccessible(true);
        Set<?> credentials = (Set<?>) issued.get(server.store());
        int before = credentials.size();
        File png = File.createTempFile("photo", ".png");
        // Opens the store form directly and picks a picture for the licence slot, keeping the file
        // so it can be deleted in the middle of the upload.
        Dialog uploading = choosePhoto(open(OpenShopActivity.class, "3", "￥9999.00"), R.id.rl_upload_img_3, png);
        // the main thread has not run since: the answer with the credentials waits there
        for (int i = 0; i < 1000 && credentials.size() == before; i++) Thread.sleep(10);
        // The file is removed after the credentials are issued but before the app has read them.
        assertTrue(png.delete());
        waitUntil(() -> !uploading.isShowing());
        // The toast names the missing file's path, and the spinner has closed.
        assertEquals("文件不存在: " + png.getPath(), ShadowToast.getTextOfLatestToast());
    }

    /** Logged in on another device: the refused reload keeps the mine tab's entries working. */
    @Test
    public void refusedReloadKeepsTheMenu() {
        ((AppApplication) RuntimeEnvironment.getApplication()).initSdk(); // the agreement accepted: answers are checked for the session
        // mine() runs after initSdk, so the session checks are on for the whole test.
        Store.User me = mine("13911000016", "1", "1");
        // A second token issued for the same user stands for the login on another device.
        server.store().issueToken(me);
        main.pause().resume();
        // The reload after resume is refused, and the app ends the local session.
        waitUntil(() -> !AccountManger.getInstance().isLogin());
        // Although logged out, the entries loaded earlier still open their screens.
        entry(R.id.rly_type_item, "实体店");
        next(MatchmakerActivity.class);
    }

    // ---- the rules ----

    /** Taps the pay row; each check must refuse in turn, and the field named next is filled before the next tap. */
    private static void checksInOrder(Activity form, int payRow, String... steps) throws Exception {
        // steps holds pairs of an expected toast and the name of the field to fill next, so its
        // length must be even.
        for (int i = 0; i < steps.length; i += 2) {
            // Each tap must refuse with the toast at i, which proves the earlier checks now pass.
            assertEquals(steps[i], tapToast(root(form), payRow));
            // getIdentifier gives 0 for an empty or unknown name, so a last pair with "" only
            // checks the final refusal and fills nothing.
            int id = form.getResources().getIdentifier(steps[i + 1], "id", form.getPackageName());
            // Areas and photos need their own pickers; plain fields get "1", which is enough to
            // pass the emptiness checks.
            if (steps[i + 1].equals("tv_select_area")) pickArea(form);
            else if (steps[i + 1].startsWith("rl_upload")) pickPhoto(form, id);
            else if (id != 0) type(root(form), id, "1");
        }
    }

    @Test
    public void formsCheckInOrder() throws Exception {
        Store.User me = mine("13911000012", "0", "0");
        // Without certification, the renew button only toasts.
        assertEquals("暂未实名认证，请先认证", tapToast(header(), R.id.bnt_immediately_a_renewal));
        me.isCert = "1";
        // The certification changes only in the store, so the tap is repeated after each reload
        // until the popup appears.
        backToMine(() -> {
            click(header(), R.id.bnt_immediately_a_renewal);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        View pop = popup();
        // Tapping a pay row before choosing a plan is refused first.
        assertEquals("请选择套餐", tapToast(pop, R.id.li_zfb));
        ((RecyclerView) pop.findViewById(R.id.rv_content)).getChildAt(0).findViewById(R.id.ll_item).performClick();
        // Once a plan is chosen, the missing agreement is refused next, on the WeChat row.
        assertEquals("请先阅读并同意《会员服务协议》", tapToast(pop, R.id.li_wx));

        // The matchmaker form checks area, address, then agreement.
        checksInOrder(open(OpenTheMatchmakerActivity.class, "1", "￥2999.00"), R.id.li_zfb, "所在地区不能为空", "tv_select_area",
                "请输入详细地址", "ed_input_detail_address", "请阅读并同意实体店协议", "");
        // The store form checks its eleven conditions in this order, the three photo slots last
        // before the agreement.
        checksInOrder(open(OpenShopActivity.class, "3", "￥9999.00"), R.id.li_zfb, "实体店名称不能为空", "et_shop_name",
                "门店电话不能为空", "et_shop_phone", "所在地区不能为空", "tv_select_area", "请输入详细地址", "ed_detail_address",
                "负责人姓名不能为空", "et_principal_name", "负责人电话不能为空", "et_principal_mobile", "身份证号不能为空", "et_principal_id",
                "请上传身份证人像面", "rl_upload_img_1", "请上传身份证国徽面", "rl_upload_img_2", "请上传营业执照", "rl_upload_img_3",
                "请阅读并同意实体店协议", "");
        // The partner form is opened with no money extra; its price comes from the agent area.
        OpenShopActivity partner = open(OpenShopActivity.class, "4", null);
        View p = root(partner);
        click(p, R.id.tv_agent_area);
        pickerOk();
        waitUntil(() -> text(p, R.id.tv_price).equals("99800.00"));
        // The partner form leaves out the principal and identity checks the store form makes.
        checksInOrder(partner, R.id.li_wx, "实体店名称不能为空", "et_shop_name", "门店电话不能为空", "et_shop_phone",
                "所在地区不能为空", "tv_select_area", "请输入详细地址", "ed_detail_address", "请上传营业执照", "rl_upload_img_3",
                "请阅读并同意实体店协议", "");
        // None of the refused taps created an order.
        assertNull(lastOrder(me)); // no check let an order through

        // an agent area that has a city partner (or one under review) is taken
        Store.Order taken = matchmakingOrder(server.store().createUser("13911000022"), "2024-05-01 10:00:00", null);
        // The order is retyped to the code the partner application records in becomesCityPartner,
        // on the area now shown.
        taken.type = 7;
        taken.orderInfo = "{\"address\":\"" + text(p, R.id.tv_agent_area) + "\"}";
        click(p, R.id.tv_agent_area);
        ShadowToast.reset();
        // Confirming the same first choices again now hits the taken area.
        pickerOk();
        waitUntil(() -> "该区域已有城市合伙人".equals(ShadowToast.getTextOfLatestToast()));
        // The price is cleared when the area is refused.
        assertEquals("", text(p, R.id.tv_price));
    }

    @Test
    public void unpaidVipChangesNothingUntilThePaymentArrives() {
        Store.User me = mine("13911000013", "1", "0");
        // The user already has a membership running 10 more days.
        me.vip = 1;
        me.vipLastTime = LocalDate.now().plusDays(10).toString();
        backToMine(() -> text(header(), R.id.bnt_immediately_a_renewal).equals("立即续费"));
        click(header(), R.id.bnt_immediately_a_renewal);
        View pop = popup();
        choosePlan(pop, 0);
        // The unpaid answer shows a failure toast and no result screen.
        assertEquals("支付失败", alipayToast(pop));
        assertNull(started(OpenedSuccessfullyActivity.class));
        Store.Order o = lastOrder(me);
        assertEquals(0, o.payStatus);
        // Neither the order nor the expiry changes while unpaid.
        assertEquals(LocalDate.now().plusDays(10).toString(), me.vipLastTime);

        server.store().payOrder(o.sn); // the payment reaches the server later: renewed from the current expiry
        // Paying later adds 30 days to the existing expiry: 10 + 30 gives 40 days from today.
        backToMine(() -> text(header(), R.id.tv_vip_last_time).equals("会员到期时间：" + LocalDate.now().plusDays(40)));
    }

    @Test
    public void roleApplicationsAreReviewed() {
        Store.User me = mine("13911000014", "1", "0");
        // The matchmaker form is opened directly, without the intro.
        OpenTheMatchmakerActivity form = open(OpenTheMatchmakerActivity.class, "1", "￥2999.00");
        View f = root(form);
        pickArea(form);
        type(f, R.id.ed_input_detail_address, "中华大街3号");
        click(f, R.id.img_select);
        assertEquals("支付失败", alipayToast(f));
        // A failed payment leaves the form open, so it can be used again below.
        assertFalse(form.isFinishing());
        Store.Order first = lastOrder(me);
        // The application status in the store moves from "-1" before payment, to "0" once paid, to
        // "2" after rejection.
        assertEquals("-1", me.copartnerStatus);
        server.store().payOrder(first.sn);
        assertEquals("0", me.copartnerStatus);
        server.store().reviewRole(first.sn, false);
        assertEquals("2", me.copartnerStatus);
        // Rejection leaves the user type unchanged.
        assertEquals("0", me.userType);

        // Tapping pay on the same form makes a second order.
        assertEquals("支付失败", alipayToast(f)); // applies again
        Store.Order second = lastOrder(me);
        server.store().payOrder(second.sn);
        server.store().reviewRole(second.sn, true);
        // Approving the second order gives the role, and the mine tab shows it after a reload.
        backToMine(() -> text(header(), R.id.tv_user_type).equals("红娘"));
    }
}
