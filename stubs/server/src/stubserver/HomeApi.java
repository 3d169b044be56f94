// Stand-in for the app's backend: home endpoints (photo cards, follows, search, a member's profile tabs, gifts, reports).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.refuse;

class HomeApi {

    static final List<String> EXACT = List.of("education", "salary", "position", "car", "house", "marriage", "children");

    static void register(StubServer s) {
        Store st = s.store();

        // the device's location fix
        s.route("6353694564b9a", r -> {
            Store.User me = r.user();
            locate(r, me);
            me.locatedAt = st.time();
            return null;
        });

        // photo cards: state 1 nearest first (from the sent location), 2 newest first
        s.route("6331680c5d15e", r -> {
            Store.User me = r.user();
            locate(r, me);
            List<Store.Card> all = new ArrayList<>(st.cards.values());
            Collections.reverse(all);
            if ("1".equals(r.get("state", "1"))) all.sort(Comparator.comparingDouble(c -> km(st, me, c.userId, c.lat, c.lng)));
            List<Object> rows = new ArrayList<>();
            for (Store.Card c : all) rows.add(card(st, me, c));
            return r.page(rows);
        });

        // publish a photo card
        s.route("63180b037afdf", r -> {
            Store.User me = r.user();
            st.addCard(me, r.need("image", "请上传照片").split(",")[0], r.get("address", ""), r.coord("latitude"), r.coord("longitude"));
            r.msg = "发布成功";
            return null;
        });

        // a member's photo cards, newest first
        s.route("63180ff4d7871", r -> {
            Store.User me = r.user();
            String uid = r.get("user_id", me.id);
            List<Object> rows = new ArrayList<>();
            for (Store.Card c : st.cards.values()) if (c.userId.equals(uid)) rows.add(0, card(st, me, c));
            return r.page(rows);
        });

        // like (state 1) or unlike (2) a photo card
        s.route("631aa76f5fafc", r -> {
            Store.User me = r.user();
            Store.Card c = st.cards.get(r.num("meet_id", 0));
            if (c == null) throw refuse("内容不存在");
            boolean on = !"2".equals(r.get("state"));
            st.like(me, "m:" + c.id, on);
            r.msg = on ? "点赞成功" : "取消点赞成功";
            return null;
        });

        // delete one's own photo card
        s.route("631810f99d198", r -> {
            Store.User me = r.user();
            Store.Card c = st.cards.get(r.num("meet_id", 0));
            if (c == null || !c.userId.equals(me.id)) throw refuse("只能删除自己发布的内容");
            st.cards.remove(c.id);
            st.likes.keySet().removeIf(k -> k.endsWith(">m:" + c.id));
            r.msg = "删除成功";
            return null;
        });

        // follow (心动) toggle
        s.route("5d7e38b5e7e31", r -> {
            Store.User me = r.user();
            Store.User u = st.users.get(r.need("user_id", "缺少用户id"));
            if (u == null) throw refuse("用户不存在");
            if (u == me) throw refuse("不能对自己心动");
            String key = me.id + ">" + u.id;
            boolean on = st.follows.remove(key) == null;
            if (on) st.follows.put(key, st.event());
            r.msg = on ? "心动成功" : "已取消心动";
            return null;
        });

        // search members: state 1 by text and filters, 2 VIP members, 3 certified members
        s.route("63116dcd5befc", r -> {
            Store.User me = r.user();
            String state = r.get("state", "1"), q = r.get("search"), sex = r.get("sex"), place = r.get("resident");
            List<Object> rows = new ArrayList<>();
            for (Store.User u : st.users.values()) {
                if (u == me || state.equals("2") && u.vip != 1 || state.equals("3") && !"1".equals(u.isCert)) continue;
                if (q != null && !u.id.equals(q) && !String.valueOf(u.mobile).contains(q) && !u.nickname.contains(q)) continue;
                if (sex != null && !sex.equals(String.valueOf(u.sex)) || place != null && !inPlace(u, place)) continue;
                if (!within(r.get("start_age"), r.get("end_age"), AccountApi.age(st, u.birthday))
                        || !within(r.get("start_height"), r.get("end_height"), u.profile.get("height"))
                        || !within(r.get("start_weight"), r.get("end_weight"), u.profile.get("weight"))
                        || EXACT.stream().anyMatch(k -> r.get(k) != null && !r.get(k).equals(u.profile.get(k)))) continue;
                rows.add(obj("id", u.id, "user_nickname", u.nickname, "head_img", u.headImg, "age", AccountApi.age(st, u.birthday),
                        "register_city", AccountApi.city(u), "sex", String.valueOf(u.sex), "vip", String.valueOf(u.vip), "is_cert", u.isCert));
            }
            return r.page(rows);
        });

        // report a member (type 1) or a dynamic (type 2)
        s.route("6321a172f1572", r -> {
            Store.Report p = new Store.Report();
            p.userId = r.user().id;
            p.content = r.need("content", "请输入举报内容");
            if (p.content.length() > 200) throw refuse("举报内容不能超过200字");
            p.type = r.need("type", "缺少举报类型");
            p.reportId = r.need("report_id", "缺少举报对象");
            p.image = r.get("image", "");
            p.createTime = st.time();
            st.reports.add(p);
            r.msg = "举报成功，我们会尽快处理";
            return null;
        });

        // a member's profile chips ("身高:170cm"), partner criteria, hobbies, monologue
        s.route("631813d346634", r -> {
            Store.User me = r.user();
            Store.User u = st.users.get(r.get("user_id", me.id));
            if (u == null) throw refuse("用户不存在");
            List<String> info = new ArrayList<>(), other = new ArrayList<>();
            String age = AccountApi.age(st, u.birthday);
            if (!age.isEmpty()) info.add("年龄:" + age + "岁");
            for (Map.Entry<String, JsonElement> e : st.seed.getAsJsonObject("profile_labels").entrySet()) {
                String v = u.profile.getOrDefault(e.getKey(), "");
                if (!v.isEmpty()) (e.getKey().startsWith("other_") ? other : info).add(e.getValue().getAsString() + ":" + v);
            }
            return obj("user_info", info, "other_info", other, "hobby", u.hobby, "autograph", u.profile.getOrDefault("autograph", ""));
        });

        // options of the profile pickers and search filters (seed)
        s.route("631938a005601", r -> st.seedList("options"));

        // gift catalogue (seed)
        s.route("6317ffeda9072", r -> {
            r.user();
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : st.seedList("gifts")) {
                JsonObject g = e.getAsJsonObject();
                rows.add(obj("aid", g.get("aid").getAsString(), "name", g.get("name").getAsString(),
                        "image", s.fileUrl(g.get("image").getAsString()), "coin", g.get("coin").getAsString()));
            }
            return obj("data", rows);
        });

        // send num gifts: the price comes off the balance, the receiver gets the gift record
        s.route("6318018667461", r -> {
            Store.User me = r.user();
            Store.User to = st.users.get(r.need("source_id", "缺少收礼人"));
            if (to == null) throw refuse("用户不存在");
            if (to == me) throw refuse("不能给自己送礼物");
            JsonObject g = st.seedItem("gifts", "aid", r.need("gift_id", "请选择礼物"));
            if (g == null) throw refuse("礼物不存在");
            int num = r.num("num", r.get("num") == null ? 1 : 0);
            if (num < 1) throw refuse("请输入正确的数量");
            BigDecimal total = new BigDecimal(g.get("coin").getAsString()).multiply(BigDecimal.valueOf(num));
            if (total.compareTo(me.money) > 0) throw refuse("余额不足");
            me.money = me.money.subtract(total);
            st.addLog(me, total.negate(), "赠送礼物");
            Store.Gift gift = new Store.Gift();
            gift.id = st.event();
            gift.fromId = me.id;
            gift.toId = to.id;
            gift.giftId = g.get("aid").getAsString();
            gift.num = num;
            gift.createTime = st.time();
            st.gifts.add(gift);
            r.msg = "赠送成功";
            return null;
        });

        // gifts a member received, newest first
        s.route("63180132c3817", r -> {
            Store.User me = r.user();
            String uid = r.get("user_id", me.id);
            List<Object> rows = new ArrayList<>();
            for (Store.Gift g : st.gifts) {
                if (!g.toId.equals(uid)) continue;
                JsonObject item = st.seedItem("gifts", "aid", g.giftId);
                rows.add(0, obj("image", s.fileUrl(item.get("image").getAsString()), "name", item.get("name").getAsString(),
                        "num", String.valueOf(g.num), "user_nickname", st.users.get(g.fromId).nickname));
            }
            return obj("data", rows);
        });
    }

    static Map<String, Object> card(Store st, Store.User me, Store.Card c) {
        Store.User u = st.users.get(c.userId);
        return obj("id", u.id, "aid", String.valueOf(c.id), "meet_id", String.valueOf(c.id), "user_nickname", u.nickname,
                "head_img", u.headImg, "image", c.image, "distance", distance(km(st, me, c.userId, c.lat, c.lng)),
                "age", AccountApi.age(st, u.birthday), "city", AccountApi.city(u), "height", u.profile.getOrDefault("height", ""),
                "give_number", String.valueOf(st.likeCount("m:" + c.id)), "is_give", st.liked(me, "m:" + c.id) ? "1" : "0",
                "is_follow", st.follows(me.id, u.id) ? "1" : "0");
    }

    /** The sent location becomes the user's last known one. */
    static void locate(StubServer.Req r, Store.User me) {
        Double lat = r.coord("latitude"), lng = r.coord("longitude");
        if (lat != null && lng != null) {
            me.lat = lat;
            me.lng = lng;
        }
    }

    /** Kilometres from the viewer to a place (else to its author's last location); MAX_VALUE when either is unknown. */
    static double km(Store st, Store.User me, String authorId, Double lat, Double lng) {
        Store.User a = st.users.get(authorId);
        if (lat == null || lng == null) {
            lat = a.lat;
            lng = a.lng;
        }
        if (me.lat == null || lat == null || lng == null) return Double.MAX_VALUE;
        double p1 = Math.toRadians(me.lat), p2 = Math.toRadians(lat);
        double h = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng - me.lng) / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    static String distance(double km) {
        if (km == Double.MAX_VALUE) return "";
        return km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
    }

    /** True when no bound is sent, else when the value's number lies between the first and last number sent ("20-25岁"). */
    static boolean within(String from, String to, String value) {
        List<Integer> bounds = numbers((from == null ? "" : from) + " " + (to == null ? "" : to)), v = numbers(value);
        if (bounds.isEmpty()) return true;
        return !v.isEmpty() && v.get(0) >= bounds.get(0) && v.get(0) <= bounds.get(bounds.size() - 1);
    }

    static List<Integer> numbers(String s) {
        List<Integer> out = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(s == null ? "" : s);
        while (m.find()) out.add(Integer.parseInt(m.group()));
        return out;
    }

    /** The member lives in the place sent ("省-市-区", any leading part of it). */
    static boolean inPlace(Store.User u, String place) {
        String home = u.profile.getOrDefault("resident", "").isEmpty() ? u.registerAddress : u.profile.get("resident");
        return String.join("-", home.split("[-,]")).startsWith(String.join("-", place.split("[-,]")));
    }
}
