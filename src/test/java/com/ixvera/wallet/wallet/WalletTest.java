package com.ixvera.wallet.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.qianxi.AppTest;
import com.ixvera.wallet.R;
import com.ixvera.wallet.wallet.bean.MyMoneyBean;
import com.ixvera.wallet.wallet.binding.BindingAccActivity;
import com.ixvera.wallet.wallet.binding.BindingBankPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTest {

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
        RecyclerView list = a.findViewById(R.id.rv_content);
        waitUntil(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        return ((TextView) list.getChildAt(0).findViewById(viewId)).getText().toString();
    }

    private static Store.User user(String mobile, String money, int... boundTypes) {
        Store.User me = logIn(mobile);
        me.money = new BigDecimal(money);
        for (int type : boundTypes) {
            Store.Account account = new Store.Account();
            account.type = type;
            account.trueName = "张三";
            server.store().accounts.put(me.id + "#" + type, account);
        }
        return me;
    }

    private static WithdrawActivity openWithdraw(String balance) {
        WithdrawActivity w = open(WithdrawActivity.class, null);
        waitUntil(() -> text(w, R.id.tv_can_withdraw).equals(balance));
        return w;
    }

    private static void withdraw(WithdrawActivity w, int channel, String amount) {
        click(w, channel);
        ((EditText) w.findViewById(R.id.edt_money)).setText(amount);
        click(w, R.id.tv_withdraw);
    }

    @Test
    public void withdrawsToABoundAccount() {
        Store.User me = user("13800000401", "100", 2);
        WithdrawActivity w = openWithdraw("100.00");
        assertEquals("提现收取 5% 的手续费", text(w, R.id.tv_fee));
        waitUntil(() -> {
            click(w, R.id.img_tips);
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog rules = ShadowDialog.getLatestDialog();
        assertEquals("提现规则", ((TextView) rules.findViewById(R.id.tv_title)).getText().toString());
        rules.findViewById(R.id.tv_confirm).performClick();

        withdraw(w, R.id.rb_ali, "20");
        waitUntil(w::isFinishing);
        SubmitReviewActivity review = Robolectric.buildActivity(SubmitReviewActivity.class,
                shadowOf(w).getNextStartedActivity()).setup().get();
        assertEquals("提现方式：支付宝", text(review, R.id.tv_type));
        assertEquals("提现金额：20.0元", text(review, R.id.tv_money));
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
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
    }

    @Test
    public void checksTheAmountBeforeAsking() {
        Store.User me = user("13800000402", "50", 1);
        WithdrawActivity w = openWithdraw("50.00");
        String[][] cases = {{"", "请输入提现金额"}, {"60", "余额不足"}, {"5", "最低提现10"}};
        for (String[] c : cases) {
            withdraw(w, R.id.rb_wechat, c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(w.isFinishing());
        assertTrue(server.store().withdrawals.stream().noneMatch(x -> x.userId.equals(me.id)));
    }

    @Test
    public void refusedWithdrawalsLeaveTheBalance() {
        Store.User me = user("13800000403", "50", 1);
        WithdrawActivity w = openWithdraw("50.00");
        me.money = new BigDecimal("15");
        withdraw(w, R.id.rb_wechat, "20");
        waitUntil(w::isFinishing);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        WithdrawActivity bank = openWithdraw("15.00");
        withdraw(bank, R.id.rb_bank, "10");
        waitUntil(bank::isFinishing);
        assertEquals("请先绑定提现账户", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new BigDecimal("15").compareTo(me.money));
        assertTrue(server.store().withdrawals.stream().noneMatch(x -> x.userId.equals(me.id)));
    }

    @Test
    public void showsWhichAccountsAreBound() {
        logIn("13800000404");
        BindingBankPayActivity bind = open(BindingBankPayActivity.class, null);
        int[] fields = {R.id.et_name, R.id.et_bank_name, R.id.et_bank_card, R.id.et_opening_bank};
        String[] values = {"张三", "招商银行", "6225880000000001", "深圳分行"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) bind.findViewById(fields[i])).setText(values[i]);
        }
        click(bind, R.id.tv_confirm);
        waitUntil(bind::isFinishing);

        BindingAccActivity accounts = open(BindingAccActivity.class, null);
        waitUntil(() -> text(accounts, R.id.tv_bank).equals("已绑定银行卡"));
        long settle = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > settle);
        assertEquals("绑定支付宝", text(accounts, R.id.tv_ali));
        assertEquals("绑定微信", text(accounts, R.id.tv_wx));
    }

    @Test
    public void paidRechargeIsSeenInTheBalance() {
        Store.User me = user("13800000405", "0");
        MyMoneyBean money = new MyMoneyBean();
        money.user_money = "0.00";
        Bundle extras = new Bundle();
        extras.putSerializable("data", money);
        RechargeActivity recharge = open(RechargeActivity.class, extras);
        RecyclerView packs = recharge.findViewById(R.id.rlv_list);
        waitUntil(() -> !((BaseQuickAdapter<?, ?>) packs.getAdapter()).getData().isEmpty());
        click(recharge, R.id.rb_ali);
        click(recharge, R.id.tv_recharge);
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(recharge.isFinishing());

        PayTask.answerPaid = true;
        try {
            click(recharge, R.id.tv_recharge);
            waitUntil(recharge::isFinishing);
        } finally {
            PayTask.answerPaid = false;
        }
        // Alipay's payment notice reaches the server: the latest order of this user
        Store.Order paid = null;
        for (Store.Order o : server.store().orders.values()) {
            if (o.userId.equals(me.id)) {
                paid = o;
            }
        }
        server.store().payOrder(paid.sn);

        UserWalletActivity wallet = open(UserWalletActivity.class, null);
        waitUntil(() -> text(wallet, R.id.tv_wallet).equals("60.00"));
        assertEquals("充值", firstRow(wallet, R.id.tv_name));
        assertEquals("+60.00", firstRow(wallet, R.id.tv_money));
    }
}
