// Stand-in for the app's backend: products, orders, payment parameters, balance, records, withdrawals and payout accounts.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.refuse;

class WalletApi {

    /** order_type -> product group (7, city partner, is paid by order_money instead). */
    static final Map<String, String> ORDER_GROUP = Map.of("1", "0", "2", "2", "4", "1", "5", "3", "6", "4");

    static void register(StubServer s) {
        Store st = s.store();

        // products / prices of one group
        s.route("5cd2b4631e656", r -> {
            r.user();
            return st.products(r.need("group", "缺少商品分组"));
        });

        // create an unpaid order
        s.route("5d784b976769e", r -> {
            Store.User me = r.user();
            String type = r.need("order_type", "缺少订单类型");
            String payType = r.need("pay_type", "请选择支付方式");
            if (!payType.equals("wxpay") && !payType.equals("alipay")) throw refuse("支付方式错误");
            String productId = null;
            BigDecimal amount;
            if (type.equals("7")) {
                amount = amount(r.need("order_money", "缺少订单金额"));
            } else {
                JsonObject p = st.product(r.need("product_id", "请选择商品"));
                if (p == null || !p.get("group").getAsString().equals(ORDER_GROUP.get(type))) throw refuse("商品不存在");
                productId = p.get("id").getAsString();
                amount = new BigDecimal(p.get("money").getAsString());
            }
            Store.Order o = st.createOrder(me, Integer.parseInt(type), productId, amount, payType);
            o.orderInfo = r.get("order_info", "");
            o.remark = r.get("remark", "");
            r.msg = "下单成功";
            return obj("order_sn", o.sn, "pay_status", o.payStatus, "payable_money", Store.money(o.amount),
                    "order_timeout", Integer.parseInt(st.config("order_timeout")));
        });

        // WeChat Pay app parameters for an order (no merchant here: WeChat never reports it paid)
        s.route("634cd182224d3", r -> {
            Store.Order o = unpaid(r, st, "wxpay");
            Map<String, String> p = new TreeMap<>();
            p.put("appid", st.config("wx_appid"));
            p.put("partnerid", st.config("wx_mch_id"));
            p.put("prepayid", "wx" + md5(o.sn).substring(0, 30));
            p.put("package", "Sign=WXPay");
            p.put("noncestr", Store.random(32));
            p.put("timestamp", String.valueOf(st.now().getEpochSecond()));
            // The sign is the uppercase MD5 of the sorted pairs alone, with no merchant API key
            // appended, unlike WeChat Pay, which signs these pairs with the merchant key added as
            // "&key=...".
            p.put("sign", md5(join(p, false)).toUpperCase());
            return p;
        });

        // Alipay order string for an order
        s.route("634cd2261a020", r -> {
            Store.Order o = unpaid(r, st, "alipay");
            JsonObject p = o.productId == null ? null : st.product(o.productId);
            Map<String, String> q = new TreeMap<>();
            q.put("app_id", st.config("alipay_appid"));
            q.put("biz_content", StubServer.GSON.toJson(obj("out_trade_no", o.sn, "total_amount", Store.money(o.amount),
                    "subject", p == null ? "城市合伙人" : p.get("name").getAsString(), "product_code", "QUICK_MSECURITY_PAY")));
            q.put("charset", "utf-8");
            q.put("method", "alipay.trade.app.pay");
            q.put("timestamp", st.time());
            q.put("version", "1.0");
            // The order string carries no sign or sign_type field, unlike a real Alipay app order
            // string, which must be signed before the Alipay SDK accepts it.
            return join(q, true);
        });

        // balance summary, also read as the invite bean (invitees, reward = invite_bili % of what they paid, share link)
        // and as the store's earnings (allotted matchmaking orders, those not yet settled)
        s.route("5cc45274d6be9", r -> {
            Store.User me = r.user();
            BigDecimal invited = BigDecimal.ZERO, store = BigDecimal.ZERO, unsettled = BigDecimal.ZERO;
            long count = 0;
            for (Store.User u : st.users.values()) {
                if (me.id.equals(u.inviterId)) {
                    count++;
                    invited = invited.add(MineApi.spent(st, u));
                }
            }
            for (Store.Order o : st.orders.values()) {
                if (!me.id.equals(o.shopUserId)) continue;
                store = store.add(o.amount);
                if (!o.settled) unsettled = unsettled.add(o.amount);
            }
            String bili = st.config("withdraw_bili");
            BigDecimal reward = invited.multiply(new BigDecimal(st.config("invite_bili"))).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            return obj("id", me.id, "user_money", Store.money(me.money), "money", Store.money(me.money),
                    "total_consumption_money", Store.money(MineApi.spent(st, me)), "bili", bili, "withdraw_handling_fee", bili,
                    "invite_user_number", String.valueOf(count), "invite_money", Store.money(reward), "share_money", Store.money(reward),
                    "invate_rule", st.article("13").get("content").getAsString(), "logo", s.fileUrl(st.config("share_logo")),
                    "download_url", st.config("download_url") + "?invite_code=" + me.inviteCode,
                    "store_money", Store.money(store), "no_store_money", Store.money(unsettled));
        });

        // balance change records; 5fe6ff5d6d800 lists the same single balance
        StubServer.Handler logs = r -> {
            Store.User me = r.user();
            String change = r.get("change_type", r.get("type", "0"));
            String from = r.get("start_data", r.get("start")), to = r.get("end_data", r.get("end"));
            List<Object> rows = new ArrayList<>();
            for (int i = st.walletLogs.size() - 1; i >= 0; i--) {
                Store.WalletLog l = st.walletLogs.get(i);
                int sign = l.change.signum();
                if (!l.userId.equals(me.id) || !inRange(l.createTime, from, to)
                        || change.equals("1") && sign < 0 || change.equals("2") && sign >= 0) continue;
                rows.add(obj("title", l.title, "remark", l.title, "create_time", l.createTime,
                        "change_money", Store.money(l.change)));
            }
            return r.page(rows);
        };
        s.route("5cc45422e5c87", logs);
        s.route("5fe6ff5d6d800", logs);

        // request a withdrawal: needs a bound account of that type; the amount is held back at once
        s.route("5ce25d5e1ffb8", r -> {
            Store.User me = r.user();
            String type = r.need("type", "请选择提现方式");
            if (st.accounts.get(me.id + "#" + type) == null) throw refuse("请先绑定提现账户");
            BigDecimal money = amount(r.need("money", "请输入提现金额"));
            if (money.compareTo(new BigDecimal(st.config("withdraw_min"))) < 0) throw refuse("最低提现" + st.config("withdraw_min"));
            if (money.compareTo(me.money) > 0) throw refuse("余额不足");
            BigDecimal fee = money.multiply(new BigDecimal(st.config("withdraw_bili"))).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            st.withdraw(me, money, fee, Integer.parseInt(type));
            r.msg = "提现申请已提交";
            return null;
        });

        // withdrawal records
        s.route("5ff5675a0bb6e", r -> {
            Store.User me = r.user();
            List<Object> rows = new ArrayList<>();
            for (int i = st.withdrawals.size() - 1; i >= 0; i--) {
                Store.Withdrawal w = st.withdrawals.get(i);
                if (!w.userId.equals(me.id) || !inRange(w.createTime, r.get("start_data"), r.get("end_data"))) continue;
                rows.add(obj("id", w.id, "cash_fee", Store.money(w.money), "fee", Store.money(w.fee), "type", w.type,
                        "check_status", w.checkStatus, "create_time", w.createTime));
            }
            return r.page(rows);
        });

        // bind (or re-bind) a payout account: 1 WeChat, 2 Alipay, 3 bank card
        s.route("5d7b7d4007529", r -> {
            Store.User me = r.user();
            int type = r.num("account_type", 0);
            if (type < 1 || type > 3) throw refuse("账户类型错误");
            Store.Account a = new Store.Account();
            a.type = type;
            a.trueName = r.need("true_name", "请输入真实姓名");
            a.qrcode = type == 3 ? "" : r.need("qrcode", "请上传收款码");
            a.accountId = type == 3 ? r.need("account_id", "请输入银行卡号") : r.get("account_id", "");
            a.bankName = r.get("cardbank", "");
            a.bankNamea = r.get("cardname", "");
            if (r.get("code") != null && !st.checkSms(me.mobile, "8", r.get("code"), true)) throw refuse("验证码错误或已过期");
            st.accounts.put(me.id + "#" + type, a);
            r.msg = "绑定成功";
            return null;
        });

        // the bound account of a type, or null
        s.route("5d7b9bd1c7d7c", r -> {
            Store.User me = r.user();
            Store.Account a = st.accounts.get(me.id + "#" + r.need("account_type", "缺少账户类型"));
            return a == null ? null : obj("account_type", a.type, "true_name", a.trueName, "qrcode", a.qrcode,
                    "account_id", a.accountId, "bank_name", a.bankName, "bank_namea", a.bankNamea);
        });
    }

    private static Store.Order unpaid(StubServer.Req r, Store st, String payType) {
        Store.User me = r.user();
        Store.Order o = st.orders.get(r.need("order_sn", "缺少订单号"));
        if (o == null || !o.userId.equals(me.id)) throw refuse("订单不存在");
        if (o.payStatus == 1) throw refuse("订单已支付");
        o.payType = payType;
        return o;
    }

    private static BigDecimal amount(String s) {
        try {
            BigDecimal v = new BigDecimal(s.trim());
            if (v.signum() > 0 && v.scale() <= 2) return v;
        } catch (NumberFormatException ignored) {
        }
        throw refuse("请输入正确的金额");
    }

    /** A "yyyy-MM-dd HH:mm:ss" time within the optional day range. */
    private static boolean inRange(String time, String from, String to) {
        String day = time.substring(0, 10);
        return (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0);
    }

    private static String join(Map<String, String> sorted, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue());
        }
        return sb.toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
