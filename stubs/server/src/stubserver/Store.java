// Stand-in for the app's backend: the in-memory data (users, tokens, SMS codes, files, orders, wallet, posts, messages, roles) and the seed file.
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
    /** "followerId>followeeId" -> the follow's event number; likes: "userId>d:id" dynamic, "c:id" comment, "m:id" photo card. */
    public final Map<String, Integer> follows = new LinkedHashMap<>(), likes = new LinkedHashMap<>();
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    public final Map<Integer, Card> cards = new LinkedHashMap<>();
    public final Map<Integer, Comment> comments = new LinkedHashMap<>();
    public final List<Collect> collects = new ArrayList<>();
    public final List<Gift> gifts = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final Map<String, Cert> certs = new HashMap<>(); // "userId#kind", kind: certified, house, education, car, marriage
    public final List<Notice> notices = new ArrayList<>();
    public final Map<String, Shop> shops = new HashMap<>(); // userId -> store / partner company
    /** The latest app version (5f3de8d284639); url is a path in the bucket (served by this server) unless it starts with http. */
    public final AppVersion version = new AppVersion();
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
    final Map<String, Integer> read = new HashMap<>(); // "userId#msgtype" -> event numbers below it are read
    final Map<Integer, String> times = new HashMap<>(); // event number -> time

    final JsonObject seed;
    private int nextUserId = 10001, nextWithdrawalId = 1, nextOrder = 1;
    /** One counter numbers posts, cards, comments, collects, notices, gifts, follows and likes: a higher number is newer. */
    int nextId = 1;

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The next event number, with its time kept. */
    int event() {
        times.put(nextId, time());
        return nextId++;
    }

    public static class User {
        public String id, mobile, password, payPassword, nickname = "", headImg = "", birthday = "", registerAddress = "";
        public int sex, vip;
        public String isFinish = "0", isCert = "0", userType = "0", copartnerStatus = "-1", vipLastTime = "";
        public String inviteCode, inviterId, token, createTime;
        /** Last known location (sent with a feed request); null when unknown. */
        public Double lat, lng;
        /** When the device last reported its location fix (6353694564b9a); null before that. */
        public String locatedAt;
        /** The device's push registration id, as the app sends it. */
        public String registrationId;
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
        public String sn, userId, productId, payType, orderInfo, remark, createTime, shopUserId;
        /** review: role orders (5, 6, 7) once paid, 0 pending, 1 approved, 2 rejected; settled: a store's earning paid out. */
        public int type, payStatus, review;
        public boolean settled;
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
        public int isReplay;
        public final List<String> thumb = new ArrayList<>();
    }

    public static class AppVersion {
        public String version, versionName, url;
        public int isForce;
    }

    /** A dynamic: type 1 pictures, 2 video (images holds the video URL). */
    public static class Post {
        public int id, type;
        public String userId, content, address, videoImg = "", createTime;
        public Double lat, lng;
        public final List<String> images = new ArrayList<>();
    }

    /** A making-friends photo card. */
    public static class Card {
        public int id;
        public String userId, image, address, createTime;
        public Double lat, lng;
    }

    /** A comment on a dynamic; parentId is the comment replied to (0 for none), topId its top-level comment (0 for a top one). */
    public static class Comment {
        public int id, postId, parentId, topId;
        public String userId, content, createTime;
    }

    public static class Collect {
        public int id, postId;
        public String userId, createTime;
    }

    public static class Gift {
        public int id, num;
        public String fromId, toId, giftId, createTime;
    }

    public static class Report {
        public String userId, type, reportId, content, image, createTime;
    }

    /** A certification application: status 0 under review, 1 approved, 2 rejected (reason says why). */
    public static class Cert {
        public int status;
        public String number = "", image = "", name = "", idcardNo = "", front = "", reverse = "", reason = "";
    }

    /** A platform notice, to one user or (userId null) to all. */
    public static class Notice {
        public int id;
        public String userId, title, content, createTime;
    }

    public static class Shop {
        public String shopName, phone, addressInfo;
    }

    Store(String seedPath) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject v = seed.getAsJsonObject("app_version");
        version.version = v.get("version").getAsString();
        version.versionName = v.get("version_name").getAsString();
        version.isForce = v.get("is_force").getAsInt();
        version.url = v.get("url").getAsString();
    }

    /** The seed members, each with a photo card and optionally a dynamic; url turns a seed picture name into its URL. */
    void seedMembers(java.util.function.UnaryOperator<String> url) {
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            User u = createUser(m.get("mobile").getAsString());
            u.nickname = m.get("nickname").getAsString();
            u.headImg = url.apply(m.get("head_img").getAsString());
            u.sex = m.get("sex").getAsInt();
            u.vip = m.get("vip").getAsInt();
            u.birthday = m.get("birthday").getAsString();
            u.registerAddress = m.get("register_address").getAsString();
            u.isFinish = "1";
            u.isCert = m.get("is_cert").getAsString();
            u.lat = m.get("lat").getAsDouble();
            u.lng = m.get("lng").getAsDouble();
            for (Map.Entry<String, JsonElement> p : m.getAsJsonObject("profile").entrySet()) u.profile.put(p.getKey(), p.getValue().getAsString());
            for (JsonElement h : m.getAsJsonArray("hobby")) u.hobby.add(h.getAsString());
            addCard(u, url.apply(m.get("card").getAsString()), m.get("address").getAsString(), u.lat, u.lng);
            if (m.has("dynamic")) {
                addPost(u, 1, m.get("dynamic").getAsString(), m.get("address").getAsString(), u.lat, u.lng,
                        List.of(url.apply(m.get("card").getAsString())));
            }
        }
    }

    JsonArray seedList(String name) {
        return seed.getAsJsonArray(name);
    }

    /** The seed entry of a list whose key field has that value, or null. */
    JsonObject seedItem(String list, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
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
        u.createTime = time();
        users.put(u.id, u);
        return u;
    }

    /** A fresh token for the user; the user's earlier token is superseded (answers -202 from then on). */
    public String issueToken(User u) {
        String t = random(32);
        tokens.put(t, u.id);
        u.token = t;
        return t;
    }

    /** The user whose current token this is; null for an unknown or superseded token. */
    User byToken(String token) {
        String id = tokens.get(token);
        User u = id == null ? null : users.get(id);
        return u != null && token.equals(u.token) ? u : null;
    }

    boolean superseded(String token) {
        return tokens.containsKey(token) && byToken(token) == null;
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

    /** A feedback record (the reply, set later by staff, goes in replay with isReplay 1). */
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

    // ---- posts, cards, likes, notices ----

    Card addCard(User u, String image, String address, Double lat, Double lng) {
        Card c = new Card();
        c.id = event();
        c.userId = u.id;
        c.image = image;
        c.address = address;
        c.lat = lat;
        c.lng = lng;
        c.createTime = time();
        cards.put(c.id, c);
        return c;
    }

    Post addPost(User u, int type, String content, String address, Double lat, Double lng, List<String> images) {
        Post p = new Post();
        p.id = event();
        p.userId = u.id;
        p.type = type;
        p.content = content;
        p.address = address;
        p.lat = lat;
        p.lng = lng;
        p.images.addAll(images);
        p.createTime = time();
        posts.put(p.id, p);
        return p;
    }

    /** A dynamic goes with its comments, likes and collects. */
    void deletePost(Post p) {
        posts.remove(p.id);
        comments.values().removeIf(c -> {
            if (c.postId != p.id) return false;
            likes.keySet().removeIf(k -> k.endsWith(">c:" + c.id));
            return true;
        });
        likes.keySet().removeIf(k -> k.endsWith(">d:" + p.id));
        collects.removeIf(c -> c.postId == p.id);
    }

    /** Likes on a target ("d:5", "c:7", "m:3"). */
    int likeCount(String target) {
        return (int) likes.keySet().stream().filter(k -> k.endsWith(">" + target)).count();
    }

    boolean liked(User u, String target) {
        return likes.containsKey(u.id + ">" + target);
    }

    /** Sets or clears a like; the like keeps its first event number. */
    void like(User u, String target, boolean on) {
        if (!on) likes.remove(u.id + ">" + target);
        else if (!liked(u, target)) likes.put(u.id + ">" + target, event());
    }

    boolean follows(String follower, String followee) {
        return follows.containsKey(follower + ">" + followee);
    }

    int followCount(String userId, boolean fans) {
        return (int) follows.keySet().stream().filter(k -> fans ? k.endsWith(">" + userId) : k.startsWith(userId + ">")).count();
    }

    /** Likes received on the user's photo cards and dynamics. */
    int likesReceived(User u) {
        int n = 0;
        for (Card c : cards.values()) if (c.userId.equals(u.id)) n += likeCount("m:" + c.id);
        for (Post p : posts.values()) if (p.userId.equals(u.id)) n += likeCount("d:" + p.id);
        return n;
    }

    /** A platform notice to one user, or to everyone when user is null. */
    public Notice addNotice(User u, String title, String content) {
        Notice n = new Notice();
        n.id = event();
        n.userId = u == null ? null : u.id;
        n.title = title;
        n.content = content;
        n.createTime = time();
        notices.add(n);
        return n;
    }

    // ---- certifications and roles ----

    static final List<String> CERT_KINDS = List.of("certified", "house", "education", "car", "marriage");

    /**
     * The reviewer's decision on a pending certification (kind: certified, house, education, car, marriage).
     * An approved identity (certified) makes the user certified; the user gets a notice either way.
     */
    public void review(String userId, String kind, boolean approve, String reason) {
        Cert c = certs.get(userId + "#" + kind);
        if (c == null || c.status != 0) return;
        c.status = approve ? 1 : 2;
        c.reason = approve ? "" : reason;
        User u = users.get(userId);
        if (kind.equals("certified") && approve) u.isCert = "1";
        addNotice(u, approve ? "认证审核通过" : "认证审核未通过", approve ? "您提交的认证已通过审核。" : "您提交的认证未通过审核：" + reason);
    }

    /**
     * The reviewer's decision on a paid role order (5 matchmaker, 6 store, 7 city partner): approved sets user_type 1/2/3
     * (a store or partner gets its shop record from the order's form), rejected lets the user apply again.
     */
    public void reviewRole(String sn, boolean approve) {
        Order o = orders.get(sn);
        if (o == null || o.type < 5 || o.payStatus != 1 || o.review != 0) return;
        User u = users.get(o.userId);
        o.review = approve ? 1 : 2;
        u.copartnerStatus = approve ? "-1" : "2";
        if (!approve) return;
        u.userType = String.valueOf(o.type - 4);
        if (o.type > 5) {
            Shop s = new Shop();
            s.shopName = info(o, o.type == 6 ? "shop_name" : "company");
            s.phone = info(o, "phone");
            s.addressInfo = info(o, "company_address") + info(o, "address_info");
            shops.put(u.id, s);
        }
    }

    /** A paid manual-matchmaking order (type 2) handed to a store: it shows in that store's records and earnings. */
    public void allotOrder(String sn, String shopUserId) {
        Order o = orders.get(sn);
        if (o != null && o.type == 2 && o.payStatus == 1) o.shopUserId = shopUserId;
    }

    /** The platform pays a city partner a regional subsidy: added to the balance and listed as income (remark is its title). */
    public void paySubsidy(String userId, BigDecimal money, String remark) {
        User u = users.get(userId);
        u.money = u.money.add(money);
        addLog(u, money, remark);
    }

    /** A field of the order's form (order_info JSON), "" when absent. */
    static String info(Order o, String key) {
        if (o.orderInfo == null || !o.orderInfo.startsWith("{")) return "";
        return str(JsonParser.parseString(o.orderInfo).getAsJsonObject(), key);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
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
     * Marks an order paid and applies it (recharge credits the coins, VIP extends the membership, 5/6/7 file the role
     * application, pending review). The payment channels here never report payment, so only a test calls this.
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
        } else if (o.type >= 5) {
            u.copartnerStatus = "0";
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
    public static String hash(String password) {
        String salt = random(8);
        return salt + "$" + sha256(salt + password);
    }

    public static boolean matches(String stored, String password) {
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
