// Stand-in for the app's backend: the in-memory data (users, tokens, SMS codes, files, orders, wallet) and the seed file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** All state lives here; tests reach it through {@link StubServer#store()}. */
public class Store {

    /** Time source for SMS expiry and timestamps; a test may replace it (e.g. Clock.offset). */
    public Clock clock = Clock.systemDefaultZone();
    public Duration smsTtl = Duration.ofMinutes(5);

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Set<String> follows = new HashSet<>(); // "followerId>followeeId"
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<WalletLog> walletLogs = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final Map<String, Account> accounts = new HashMap<>(); // "userId#account_type"
    public final List<Feedback> feedback = new ArrayList<>();

    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Instant> checkCodes = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>(); // "mobile#type"
    final Map<String, String> social = new HashMap<>(); // unionid/openid -> user id
    final Set<String> ossTokens = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>(); // "bucket/objectKey"

    final JsonObject seed;
    private int nextUserId = 10001, nextWithdrawalId = 1, nextOrder = 1;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static class User {
        public String id, mobile, password, payPassword, nickname = "", headImg = "", birthday = "", registerAddress = "";
        public int sex, vip;
        public String isFinish = "0", isCert = "0", userType = "0", copartnerStatus = "-1", vipLastTime = "";
        public String inviteCode, inviterId;
        public BigDecimal money = BigDecimal.ZERO;
        /** Profile texts (height, education, other_age, ...) as picked in the app. */
        public final Map<String, String> profile = new HashMap<>();
        public final List<String> hobby = new ArrayList<>();
    }

    static class Sms {
        String code;
        Instant expires;
    }

    public static class Order {
        public String sn, userId, productId, payType, orderInfo, remark, createTime;
        public int type, payStatus;
        public BigDecimal amount;
    }

    public static class WalletLog {
        public String userId, title, createTime;
        public BigDecimal change;
    }

    public static class Withdrawal {
        public int id, type, checkStatus;
        public String userId, createTime;
        public BigDecimal money, fee;
    }

    public static class Account {
        public int type;
        public String trueName, qrcode, accountId, bankName, bankNamea;
    }

    public static class Feedback {
        public String userId, type, body, contact, replay = "", createTime;
        public final List<String> thumb = new ArrayList<>();
    }

    Store(String seedPath) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---- seed ----

    JsonObject article(String id) {
        JsonElement e = seed.getAsJsonObject("articles").get(id);
        return e == null ? null : e.getAsJsonObject();
    }

    JsonArray configList() {
        return seed.getAsJsonArray("config");
    }

    String config(String name) {
        for (JsonElement e : configList()) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject().get("value").getAsString();
        }
        return "";
    }

    String bucket() {
        return config("oss_bucket");
    }

    List<JsonObject> products(String group) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("group").getAsString().equals(group)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject product(String id) {
        for (JsonElement e : seed.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- users and tokens ----

    public User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile != null && u.mobile.equals(mobile)) return u;
        return null;
    }

    public User userByInviteCode(String code) {
        for (User u : users.values()) if (code.equalsIgnoreCase(u.inviteCode)) return u;
        return null;
    }

    public User createUser(String mobile) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.mobile = mobile;
        u.inviteCode = "Q" + Integer.toString(Integer.parseInt(u.id), 36).toUpperCase();
        users.put(u.id, u);
        return u;
    }

    public String issueToken(User u) {
        String t = random(32);
        tokens.put(t, u.id);
        return t;
    }

    User byToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String issueOssToken() {
        String t = random(40);
        ossTokens.add(t);
        return t;
    }

    // ---- check codes and SMS codes ----

    String issueCheckCode() {
        String c = random(16);
        checkCodes.put(c, now().plus(smsTtl));
        return c;
    }

    boolean takeCheckCode(String c) {
        Instant exp = checkCodes.remove(c);
        return exp != null && now().isBefore(exp);
    }

    String sendSms(String mobile, String type) {
        Sms s = new Sms();
        s.code = String.valueOf(100000 + RANDOM.nextInt(900000));
        s.expires = now().plus(smsTtl);
        sms.put(mobile + "#" + type, s);
        return s.code;
    }

    /** The pending SMS code for that phone and type, or null (for screens that only toast msg). */
    public String smsCode(String mobile, String type) {
        Sms s = sms.get(mobile + "#" + type);
        return s == null ? null : s.code;
    }

    /** True when the code was sent to that phone for that type and has not expired; consume uses it up. */
    boolean checkSms(String mobile, String type, String code, boolean consume) {
        Sms s = sms.get(mobile + "#" + type);
        if (s == null || code == null || !s.code.equals(code) || !now().isBefore(s.expires)) return false;
        if (consume) sms.remove(mobile + "#" + type);
        return true;
    }

    /** A feedback record (the reply, set later by staff, goes in replay). */
    public Feedback addFeedback(User u, String type, String body, String contact) {
        Feedback f = new Feedback();
        f.userId = u.id;
        f.type = type;
        f.body = body;
        f.contact = contact;
        f.createTime = time();
        feedback.add(f);
        return f;
    }

    // ---- money ----

    void addLog(User u, BigDecimal change, String title) {
        WalletLog l = new WalletLog();
        l.userId = u.id;
        l.change = change;
        l.title = title;
        l.createTime = time();
        walletLogs.add(l);
    }

    Order createOrder(User u, int type, String productId, BigDecimal amount, String payType) {
        Order o = new Order();
        o.sn = LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", nextOrder++);
        o.userId = u.id;
        o.type = type;
        o.productId = productId;
        o.amount = amount;
        o.payType = payType;
        o.createTime = time();
        orders.put(o.sn, o);
        return o;
    }

    /**
     * Marks an order paid and applies it (recharge credits the coins, VIP extends the membership).
     * The payment channels here never report payment, so only a test calls this.
     */
    public void payOrder(String sn) {
        Order o = orders.get(sn);
        if (o == null || o.payStatus == 1) return;
        o.payStatus = 1;
        User u = users.get(o.userId);
        JsonObject p = o.productId == null ? null : product(o.productId);
        if (o.type == 1 && p != null) {
            BigDecimal coins = new BigDecimal(p.get("add_money").getAsString());
            u.money = u.money.add(coins);
            addLog(u, coins, "充值");
        } else if (o.type == 4 && p != null) {
            LocalDate today = LocalDate.now(clock);
            LocalDate from = u.vip == 1 && !u.vipLastTime.isEmpty() && LocalDate.parse(u.vipLastTime).isAfter(today)
                    ? LocalDate.parse(u.vipLastTime) : today;
            u.vip = 1;
            u.vipLastTime = from.plusDays(p.get("days").getAsLong()).toString();
        }
    }

    Withdrawal withdraw(User u, BigDecimal money, BigDecimal fee, int type) {
        Withdrawal w = new Withdrawal();
        w.id = nextWithdrawalId++;
        w.userId = u.id;
        w.money = money;
        w.fee = fee;
        w.type = type;
        w.createTime = time();
        withdrawals.add(w);
        u.money = u.money.subtract(money);
        addLog(u, money.negate(), "提现");
        return w;
    }

    /** The reviewer's decision on a pending withdrawal: approved (1), or rejected (2) with the amount given back. */
    public void reviewWithdrawal(int id, boolean approve) {
        for (Withdrawal w : withdrawals) {
            if (w.id == id && w.checkStatus == 0) {
                w.checkStatus = approve ? 1 : 2;
                if (!approve) {
                    User u = users.get(w.userId);
                    u.money = u.money.add(w.money);
                    addLog(u, w.money, "提现驳回退回");
                }
            }
        }
    }

    // ---- helpers ----

    Instant now() {
        return clock.instant();
    }

    String time() {
        return LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String random(int n) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    /** "salt$sha256(salt+password)". */
    static String hash(String password) {
        String salt = random(8);
        return salt + "$" + sha256(salt + password);
    }

    static boolean matches(String stored, String password) {
        if (stored == null || password == null) return false;
        String salt = stored.substring(0, stored.indexOf('$'));
        return stored.equals(salt + "$" + sha256(salt + password));
    }

    static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
