/*
 * Wallet tests run under Robolectric with ShadowPayTask installed as a shadow, against the stub
 * server's Store. They cover withdrawing to a bound account, the checks before it, refusals, a
 * lost connection and a screen recreated mid-request. They also cover binding accounts,
 * recharging, and the balance and record lists. user() seeds a logged-in user with a balance and
 * bound account types directly in the store; tests then open screens by intent and wait for them
 * to load. Some tests point the qianxi.host system property at an unreachable address and set it
 * back to server.baseUrl() afterwards, so later requests reach the stub again.
 */
package com.ixvera.wallet.wallet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.qianxi.ShadowPayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.qianxi.AppTest;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.wallet.R;
import com.ixvera.wallet.wallet.bean.MyMoneyBean;
import com.ixvera.wallet.wallet.binding.BindingAccActivity;
import com.ixvera.wallet.wallet.binding.BindingAliPayActivity;
import com.ixvera.wallet.wallet.binding.BindingBankPayActivity;
import com.ixvera.wallet.wallet.binding.BindingWxPayActivity;
import com.ixvera.widget.utils.ProgressUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPayTask.class)
public class WalletTest extends AppTest {

    /**
     * Builds the screen from an explicit intent so optional extras can be passed; setup runs it
     * through creation up to a resumed, visible state.
     */
    private static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A tap, then the main looper runs (ButterKnife takes further taps only after that). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of a view in the first row of a list, once the list holds rows. */
    private static String firstRow(Activity a, int viewId) {
        // getChildAt(0) reads the first laid-out row, so it is read only once the adapter holds
        // data.
        RecyclerView list = a.findViewById(R.id.rv_content);
        waitUntil(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return ((TextView) list.getChildAt(0).findViewById(viewId)).getText().toString();
    }

    /**
     * Each bound type gets an account stored under the key userId#type, which is how the tests
     * below look accounts up again; passing no types leaves the user with none bound.
     */
    private static Store.User user(String mobile, String money, int... boundTypes) {
        Store.User me = logIn(mobile);
        // The balance is set straight on the store record, so screens opened afterwards read it
        // from the server.
        me.money = new BigDecimal(money);
        for (int type : boundTypes) {
            Store.Account account = new Store.Account();
            account.type = type;
            account.trueName = "张三";
            server.store().accounts.put(me.id + "#" + type, account);
        }
        return me;
    }

    /**
     * Waits for the balance text, shown with two decimals (100 becomes 100.00), before any
     * withdrawal is tried.
     */
    private static WithdrawActivity openWithdraw(String balance) {
        WithdrawActivity w = open(WithdrawActivity.class, null);
        waitUntil(() -> text(w, R.id.tv_can_withdraw).equals(balance));
        return w;
    }

    private static void withdraw(WithdrawActivity w, int channel, String amount) {
        // The channel is chosen before the amount is typed, so the withdraw tap sees both.
        click(w, channel);
        ((EditText) w.findViewById(R.id.edt_money)).setText(amount);
        click(w, R.id.tv_withdraw);
    }

    @Test
    public void withdrawsToABoundAccount() {
        // A balance of 100 with type 2 bound; the withdrawal below goes through rb_ali, the
        // channel that binds type 2 elsewhere in this file.
        Store.User me = user("13800000401", "100", 2);
        WithdrawActivity w = openWithdraw("100.00");
        assertEquals("提现收取 5% 的手续费", text(w, R.id.tv_fee));
        // The tips tap is repeated until a dialog has been recorded.
        waitUntil(() -> {
            click(w, R.id.img_tips);
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("提现规则", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        rules.findViewById(R.id.tv_confirm).performClick();

        withdraw(w, R.id.rb_ali, "20");
        // The withdrawal finishes this screen and starts the review screen, which is built next
        // from that same intent.
        waitUntil(w::isFinishing);
        SubmitReviewActivity review = Robolectric.buildActivity(SubmitReviewActivity.class,
                shadowOf(w).getNextStartedActivity()).setup().get();
        assertEquals("提现方式：支付宝", text(review, R.id.tv_type));
        // The review shows the amount as 20.0, while the record list below shows -20.00.
        assertEquals("提现金额：20.0元", text(review, R.id.tv_money));
        // The store balance drops by the full 20, from 100 to 80; the 5% fee does not come off the
        // balance on top.
        assertEquals(0, new BigDecimal("80").compareTo(me.money));

        WithdrawDetailActivity records = open(WithdrawDetailActivity.class, null);
        assertEquals("-20.00", firstRow(records, R.id.tv_money));
        assertEquals("审核中", firstRow(records, R.id.tv_type));
        click(records, R.id.iv_right);
        Dialog calendar = ShadowDialog.getLatestDialog();
        ((DatePicker) calendar.findViewById(R.id.dp_start)).updateDate(2020, 0, 1);
        ((DatePicker) calendar.findViewById(R.id.dp_end)).updateDate(2020, 0, 31);
        calendar.findViewById(R.id.tv_confirm).performClick();
        assertEquals("2020-01-01至2020-01-31", text(records, R.id.tvTime));
        RecyclerView list = records.findViewById(R.id.rv_content);
        // The record just made lies outside the chosen range, so the filtered list ends empty.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void checksTheAmountBeforeAsking() {
        Store.User me = user("13800000402", "50", 1);
        WithdrawActivity w = openWithdraw("50.00");
        // Each case is an amount and its expected toast: empty, above the balance, below the
        // minimum of 10, and a very large amount refused as over the balance.
        String[][] cases = {{"", "请输入提现金额"}, {"60", "余额不足"}, {"5", "最低提现10"}, {"99999999999", "余额不足"}};
        for (String[] c : cases) {
            withdraw(w, R.id.rb_wechat, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the cases reaches the server: the screen stays open and the store holds no
        // withdrawal for this user.
        assertFalse(w.isFinishing());
        assertTrue(server.store().withdrawals.stream().noneMatch(x -> x.userId.equals(me.id)));
    }

    @Test
    public void refusedWithdrawalsLeaveTheBalance() {
        Store.User me = user("13800000403", "50", 1);
        WithdrawActivity w = openWithdraw("50.00");
        // The store balance drops after the screen has shown 50, so 20 passes the screen's own
        // check and the server refuses it instead.
        me.money = new BigDecimal("15");
        withdraw(w, R.id.rb_wechat, "20");
        waitUntil(w::isFinishing);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        WithdrawActivity bank = openWithdraw("15.00");
        // Only type 1 is bound, so the bank channel gets the unbound-account refusal from the
        // server.
        withdraw(bank, R.id.rb_bank, "10");
        waitUntil(bank::isFinishing);
        assertEquals("请先绑定提现账户", ShadowToast.getTextOfLatestToast());

        // a request the server never gets: its message shows and the progress dialog goes
        WithdrawActivity offline = openWithdraw("15.00");
        // Nothing normally listens on loopback port 1, so the connection is refused at once rather
        // than hanging.
        System.setProperty("qianxi.host", "http://127.0.0.1:1/");
        try {
            // Reset, so the wait below sees only a toast from this attempt.
            ShadowToast.reset();
            withdraw(offline, R.id.rb_wechat, "10");
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            System.setProperty("qianxi.host", server.baseUrl());
        }
        assertFalse(ProgressUtils.isShow());
        assertFalse(offline.isFinishing());
        // The failed request leaves both the balance and the withdrawal list untouched.
        assertEquals(0, new BigDecimal("15").compareTo(me.money));
        assertTrue(server.store().withdrawals.stream().noneMatch(x -> x.userId.equals(me.id)));
    }

    @Test
    public void aTurnedScreenShowsItsOwnProgress() throws Exception {
        user("13800000409", "50", 1);
        // The controller is kept so the screen can be recreated while a request is pending.
        ActivityController<WithdrawActivity> turned = Robolectric.buildActivity(WithdrawActivity.class).setup();
        waitUntil(() -> text(turned.get(), R.id.tv_can_withdraw).equals("50.00"));
        // the screen turns while a withdrawal waits on a server that does not answer
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("qianxi.host", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            withdraw(turned.get(), R.id.rb_wechat, "10");
            // The host is set back before recreate, so the new screen's requests reach the stub.
            System.setProperty("qianxi.host", server.baseUrl());
            // recreate destroys this activity and builds a new one; get() afterwards returns the
            // new instance.
            turned.recreate();
        }
        WithdrawActivity w = turned.get();
        waitUntil(() -> text(w, R.id.tv_can_withdraw).equals("50.00"));
        click(w, R.id.rb_wechat);
        ((EditText) w.findViewById(R.id.edt_money)).setText("10");
        // The tap is made without idling the looper, so the progress dialog is still up when its
        // context is checked.
        w.findViewById(R.id.tv_withdraw).performClick();
        // The progress dialog must be built on the new activity, not the destroyed one.
        assertSame(w, ((ContextWrapper) ProgressUtils.builder.getContext()).getBaseContext());
        waitUntil(w::isFinishing);
    }

    @Test
    public void showsWhichAccountsAreBound() {
        logIn("13800000404");
        BindingBankPayActivity bind = open(BindingBankPayActivity.class, null);
        // Fields and values are paired by index.
        int[] fields = {R.id.et_name, R.id.et_bank_name, R.id.et_bank_card, R.id.et_opening_bank};
        String[] values = {"张三", "招商银行", "6225880000000001", "深圳分行"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) bind.findViewById(fields[i])).setText(values[i]);
        }
        click(bind, R.id.tv_confirm);
        waitUntil(bind::isFinishing);

        BindingAccActivity accounts = open(BindingAccActivity.class, null);
        waitUntil(() -> text(accounts, R.id.tv_bank).equals("已绑定银行卡"));
        // Lets 300 ms of wall time pass, so a late update to the other two labels would have
        // arrived before they are checked.
        long settle = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > settle);
        assertEquals("绑定支付宝", text(accounts, R.id.tv_ali));
        assertEquals("绑定微信", text(accounts, R.id.tv_wx));
    }

    @Test
    public void paidRechargeIsSeenInTheBalance() {
        // No bound accounts and a zero balance.
        Store.User me = user("13800000405", "0");
        MyMoneyBean money = new MyMoneyBean();
        money.user_money = "0.00";
        Bundle extras = new Bundle();
        // The recharge screen gets the current balance as a serialized MyMoneyBean under "data".
        extras.putSerializable("data", money);
        RechargeActivity recharge = open(RechargeActivity.class, extras);
        RecyclerView packs = recharge.findViewById(R.id.rlv_list);
        waitUntil(() -> !((BaseQuickAdapter<?, ?>) packs.getAdapter()).getData().isEmpty());
        // WeChat, the default, is not installed here: its order stays unpaid
        click(recharge, R.id.tv_recharge);
        waitUntil(AppTest::weChatSendFailed);
        click(recharge, R.id.rb_ali);
        click(recharge, R.id.tv_recharge);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());

        // ShadowPayTask.paid is static, so it is switched on only around this attempt and reset in
        // finally to keep it off for other tests.
        ShadowPayTask.paid = true;
        try {
            click(recharge, R.id.tv_recharge);
            waitUntil(recharge::isFinishing);
        } finally {
            ShadowPayTask.paid = false;
        }
        // Alipay's payment notice reaches the server: the latest order of this user
        Store.Order paid = null;
        // Keeps the last order of this user that the loop meets.
        for (Store.Order o : server.store().orders.values()) {
            if (o.userId.equals(me.id)) {
                paid = o;
            }
        }
        // payOrder credits the order by its sn, after which the wallet shows 60.00.
        server.store().payOrder(paid.sn);

        UserWalletActivity wallet = open(UserWalletActivity.class, null);
        waitUntil(() -> text(wallet, R.id.tv_wallet).equals("60.00"));
        // The first attempt's order, from the default channel, stays in the store unpaid with
        // payStatus 0.
        assertTrue(server.store().orders.values().stream().anyMatch(o -> o.userId.equals(me.id) && o.payType.equals("wxpay") && o.payStatus == 0));
        assertEquals("充值", firstRow(wallet, R.id.tv_name));
        assertEquals("+60.00", firstRow(wallet, R.id.tv_money));
        // with money on it, 提现 opens the withdrawal
        click(wallet, R.id.tv_withdraw);
        assertEquals(WithdrawActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    /** Rebinding without a new picture keeps the saved QR code; a picture that can't be uploaded binds nothing. */
    @Test
    public void rebindsWithTheSavedQrCode() throws Exception {
        // Types 1 and 2 start bound, so each bind screen opens in its rebind state.
        Store.User me = user("13800000410", "0", 1, 2);
        // The stored phone decides which mobile the code request is for.
        AccountManger.getInstance().setPhone(me.mobile);
        String qr = server.baseUrl() + "qrcode.png";
        // Indexed by account type, 1 and 2, so slot 0 is unused.
        Class<?>[] screens = {null, BindingWxPayActivity.class, BindingAliPayActivity.class};
        for (int type = 1; type <= 2; type++) {
            // A saved QR URL on the stub server, which a rebind without a new picture must keep.
            server.store().accounts.get(me.id + "#" + type).qrcode = qr;
            Activity bind = open(screens[type].asSubclass(Activity.class), null);
            waitUntil(() -> text(bind, R.id.tv_confirm).equals("重新绑定"));
            // a code request that fails says so
            System.setProperty("qianxi.host", "http://127.0.0.1:1/");
            try {
                ShadowToast.reset();
                click(bind, R.id.tv_code);
                waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            } finally {
                System.setProperty("qianxi.host", server.baseUrl());
            }
            click(bind, R.id.tv_code);
            // The code sent for this mobile is read back from the store and typed into the code
            // field.
            waitUntil(() -> server.store().smsCode(me.mobile, "8") != null);
            ((EditText) bind.findViewById(R.id.edt_code)).setText(server.store().smsCode(me.mobile, "8"));
            ((EditText) bind.findViewById(R.id.et_name)).setText("李四");
            click(bind, R.id.tv_confirm);
            waitUntil(bind::isFinishing);
            Store.Account account = server.store().accounts.get(me.id + "#" + type);
            // Name and QR URL are checked together: the new name with the unchanged URL.
            assertEquals("李四 " + qr, account.trueName + " " + account.qrcode);
        }

        // a picked picture that is gone by the time of binding is not bound
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        File picture = File.createTempFile("qrcode", ".png");
        // A 2048-byte file that exists when the album returns it.
        Files.write(picture.toPath(), new byte[2048]);
        LocalMedia media = LocalMedia.create();
        media.setRealPath(picture.getPath());
        BindingWxPayActivity wx = open(BindingWxPayActivity.class, null);
        waitUntil(() -> text(wx, R.id.tv_confirm).equals("重新绑定"));
        click(wx, R.id.tv_code);
        waitUntil(() -> server.store().smsCode(me.mobile, "8") != null);
        ((EditText) wx.findViewById(R.id.edt_code)).setText(server.store().smsCode(me.mobile, "8"));
        // Moves the looper clock forward a second, so the gallery takes the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(wx, R.id.iv_addImg);
        shadowOf(wx).receiveResult(shadowOf(wx).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // Deleted after picking but before confirm, so the upload at bind time finds no file.
        picture.delete();
        click(wx, R.id.tv_confirm);
        // String.valueOf turns a missing toast into "null", so the check works before any toast
        // appears.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("文件不存在"));
        assertFalse(wx.isFinishing());
        assertEquals(qr, server.store().accounts.get(me.id + "#2").qrcode);
    }

    /** The rows a record list shows, as "title money;". */
    private static String rows(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            // Children without a tv_name view are skipped.
            if (name != null) {
                sb.append(name.getText()).append(' ')
                        .append(((TextView) list.getChildAt(i).findViewById(R.id.tv_money)).getText()).append(';');
            }
        }
        return sb.toString();
    }

    @Test
    public void bindsAlipayAndWeChatWithAQrPicture() throws Exception {
        Store.User me = logIn("13800000406");
        AccountManger.getInstance().setPhone(me.mobile);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        File picture = File.createTempFile("qrcode", ".png");
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        // Seed 1 fills the 48-by-48 image the same way on every run, so the uploaded bytes are
        // repeatable.
        Random random = new Random(1);
        for (int i = 0; i < 48 * 48; i++) {
            image.setRGB(i % 48, i / 48, random.nextInt());
        }
        ImageIO.write(image, "png", picture);
        LocalMedia media = LocalMedia.create();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);

        BindingAccActivity accounts = open(BindingAccActivity.class, null);
        // Each row pairs the entry on the accounts screen with the account type it binds: tv_ali
        // with 2, tv_wx with 1.
        int[][] screens = {{R.id.tv_ali, 2}, {R.id.tv_wx, 1}};
        for (int[] row : screens) {
            click(accounts, row[0]);
            Intent next = shadowOf(accounts).getNextStartedActivity();
            // Builds whichever bind screen the tap started, from its own intent.
            Activity bind = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            ((EditText) bind.findViewById(R.id.et_name)).setText("张三");
            click(bind, R.id.tv_code);
            waitUntil(() -> server.store().smsCode(me.mobile, "8") != null);
            ((EditText) bind.findViewById(R.id.edt_code)).setText(server.store().smsCode(me.mobile, "8"));
            // the gallery takes no tap within 600 ms of the last one (by the device's uptime)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            click(bind, R.id.iv_addImg);
            Intent gallery = shadowOf(bind).getNextStartedActivityForResult().intent;
            shadowOf(bind).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
            click(bind, R.id.tv_confirm);
            waitUntil(bind::isFinishing);
            assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
            Store.Account account = server.store().accounts.get(me.id + "#" + row[1]);
            assertEquals("张三", account.trueName);
            // The QR URL serves exactly the bytes of the picked file.
            try (InputStream in = new URL(account.qrcode).openStream()) {
                assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
            }
        }
        BindingAccActivity again = open(BindingAccActivity.class, null);
        // Both entries switch to their bound labels once each type has an account.
        waitUntil(() -> text(again, R.id.tv_ali).equals("已绑定支付宝") && text(again, R.id.tv_wx).equals("已绑定微信"));
    }

    @Test
    public void walletDetailListsRecordsByChangeType() {
        Store.User me = logIn("13800000407");
        // Two logs, one income and one expense, both for this user.
        String[][] logs = {{"充值", "50.00"}, {"提现", "-20.00"}};
        for (String[] l : logs) {
            Store.WalletLog log = new Store.WalletLog();
            log.userId = me.id;
            log.title = l[0];
            log.change = new BigDecimal(l[1]);
            log.createTime = "2024-05-01 10:00:00";
            server.store().walletLogs.add(log);
        }
        me.money = new BigDecimal("0.50");
        UserWalletActivity wallet = open(UserWalletActivity.class, null);
        // a balance under one can be withdrawn
        waitUntil(() -> text(wallet, R.id.tv_wallet).equals("0.50"));
        click(wallet, R.id.tv_withdraw);
        assertEquals(WithdrawActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        // tv_birthday on the wallet opens the record detail screen whose intent is reused below.
        click(wallet, R.id.tv_birthday);
        Intent next = shadowOf(wallet).getNextStartedActivity();
        // Expected rows per tab: all records with the later-added one first, then income only,
        // then expense only; positive changes show with a plus sign.
        String[] shown = {"提现 -20.00;充值 +50.00;", "充值 +50.00;", "提现 -20.00;"};
        // then the same screen as the earnings page (mTypePage 1), which lists through 5fe6ff5d6d800
        for (int page = 0; page < 2; page++) {
            UserWalletDetailActivity detail = Robolectric.buildActivity(UserWalletDetailActivity.class, next).setup().get();
            FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) detail.findViewById(R.id.vp_content)).getAdapter();
            int[] tabIds = {R.id.ll_synopsis, R.id.ll_lesson, R.id.ll_assess};
            for (int tab = 0; tab < 3; tab++) {
                click(detail, tabIds[tab]);
                RecyclerView list = tabs.getItem(tab).getView().findViewById(R.id.rv_content);
                String want = shown[tab];
                waitUntil(() -> rows(list).equals(want));
            }
            assertEquals(page == 0 ? "支出" : "支出记录", text(detail, R.id.tv_assess));
            // The second round opens with mTypePage 1; the tab rows stay the same and only the
            // expense tab's label differs.
            next = new Intent(next).putExtra("mTypePage", 1);
        }
        // opened on a tab, that tab shows; turned, the screen shows that tab's records again
        ActivityController<UserWalletDetailActivity> c = Robolectric.buildActivity(UserWalletDetailActivity.class, next.putExtra("type", 2)).setup();
        assertEquals(2, ((ViewPager) c.get().findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.v_assess_view).getVisibility());
        c.recreate();
        // After recreate, the fragment is found by the tag FragmentPagerAdapter gives it,
        // android:switcher:pagerId:position.
        Fragment tab = c.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":2");
        RecyclerView list = tab.getView().findViewById(R.id.rv_content);
        // its refresh starts after a delay on the app's clock
        waitUntil(() -> {
            // Each poll moves the looper clock 50 ms, so the delayed refresh runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return rows(list).equals(shown[2]);
        });
    }
}
