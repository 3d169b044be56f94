// Stand-in for the app's backend: mine tab (certifications, help centre, relationship class, invitations, posters, my matchmaker).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.refuse;

class MineApi {

    static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    /** kind, query id, add id, edit id */
    static final String[][] CERTS = {
            {"house", "62fda1422f26e", "62fda1b529f51", "62fda23bd8425"},
            {"education", "631950a2b0f77", "631950e11ae8d", "6319511d03c7d"},
            {"car", "63194d6dac975", "63194dcabc374", "63194e79d5eb4"},
            {"marriage", "63194f4049edd", "63194f875a6fc", "63194ff274882"}};

    static void register(StubServer s) {
        Store st = s.store();

        // identity certification record (empty strings while none)
        s.route("5d6bb7f4c39ab", r -> {
            Store.Cert c = cert(st, r.user(), "certified");
            return obj("name", c.name, "idcard_no", c.idcardNo, "idcard_front", c.front, "idcard_reverse", c.reverse,
                    "reason", c.reason, "status", c.status);
        });

        // apply for identity certification: under review until Store.review decides
        s.route("5d6baaec27b0d", r -> {
            Store.User me = r.user();
            Store.Cert c = new Store.Cert();
            c.name = r.need("name", "请输入真实姓名");
            c.idcardNo = r.need("idcard_no", "请输入18位身份证号码");
            if (!ID_CARD.matcher(c.idcardNo).matches()) throw refuse("请输入正确的身份证号码");
            c.front = r.need("idcard_front", "请上传身份证人像面");
            c.reverse = r.need("idcard_reverse", "请上传身份证国徽面");
            return apply(st, r, me, "certified", c);
        });

        // house / education / car / marriage: query, apply, re-apply
        for (String[] k : CERTS) {
            s.route(k[1], r -> {
                Store.Cert c = cert(st, r.user(), k[0]);
                return obj("number", c.number, "image", c.image, "reason", c.reason, "status", c.status);
            });
            StubServer.Handler add = r -> {
                Store.User me = r.user();
                Store.Cert c = new Store.Cert();
                c.number = r.need("number", "请输入证件号");
                c.image = r.need("image", "请选择照片");
                return apply(st, r, me, k[0], c);
            };
            s.route(k[2], add);
            s.route(k[3], add);
        }

        // all certification statuses: -1 none, 0 under review, 1 approved, 2 rejected
        s.route("631871e632d6c", r -> {
            Store.User me = r.user();
            Map<String, Object> d = obj();
            for (String kind : Store.CERT_KINDS) d.put("is_" + kind + "_status", cert(st, me, kind).status);
            return d;
        });

        // help centre questions and one answer (seed)
        s.route("63218ebaee9cf", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : st.seedList("help")) rows.add(obj("aid", str(e, "aid"), "name", str(e, "name")));
            return rows;
        });
        s.route("632190646b8a4", r -> {
            JsonObject h = st.seedItem("help", "aid", r.need("id", "缺少问题id"));
            if (h == null) throw refuse("问题不存在");
            return obj("title", str(h, "name"), "content", str(h, "content"));
        });

        // relationship-class articles and one article (seed)
        s.route("637def1e37c6e", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonElement e : st.seedList("emotion")) rows.add(obj("aid", str(e, "aid"), "title", str(e, "title"), "image", s.fileUrl(str(e, "image"))));
            return obj("data", rows);
        });
        s.route("637def3c32385", r -> {
            JsonObject a = st.seedItem("emotion", "aid", r.need("aid", "缺少文章id"));
            if (a == null) throw refuse("文章不存在");
            return obj("aid", str(a, "aid"), "title", str(a, "title"), "image", s.fileUrl(str(a, "image")), "content", str(a, "content"));
        });

        // members who registered with my invite code, newest first; money is what each has paid
        s.route("632d8bd44b1b1", r -> {
            Store.User me = r.user();
            List<Object> rows = new ArrayList<>();
            for (Store.User u : st.users.values()) {
                if (!me.id.equals(u.inviterId)) continue;
                rows.add(0, obj("user_nickname", u.nickname, "head_img", u.headImg, "mobile", u.mobile, "invitation_time", u.createTime,
                        "money", Store.money(spent(st, u)), "user_type", u.userType, "sex", String.valueOf(u.sex), "is_cert", u.isCert));
            }
            return r.page(rows);
        });

        // share posters (seed pictures)
        s.route("637d92d66412f", r -> {
            r.user();
            List<String> urls = new ArrayList<>();
            for (JsonElement e : st.seedList("posters")) urls.add(s.fileUrl(e.getAsString()));
            return urls;
        });

        // my matchmaker: the nearest member up my inviter chain who holds a role
        s.route("631fffa598d08", r -> {
            Store.User u = r.user();
            for (int i = 0; i < st.users.size() && u.inviterId != null; i++) {
                u = st.users.get(u.inviterId);
                if (!"0".equals(u.userType)) return obj("user_nickname", u.nickname, "head_img", u.headImg, "mobile", u.mobile);
            }
            throw refuse("暂无婚介");
        });
    }

    /** The user's application of a kind; status -1 when none. */
    static Store.Cert cert(Store st, Store.User u, String kind) {
        Store.Cert c = st.certs.get(u.id + "#" + kind);
        if (c != null) return c;
        c = new Store.Cert();
        c.status = -1;
        return c;
    }

    private static Object apply(Store st, StubServer.Req r, Store.User me, String kind, Store.Cert c) {
        int now = cert(st, me, kind).status;
        if (now == 0) throw refuse("认证审核中，请耐心等待");
        if (now == 1) throw refuse("已认证");
        st.certs.put(me.id + "#" + kind, c);
        r.msg = "提交成功，请等待审核";
        return null;
    }

    /** What the user has paid in orders. */
    static BigDecimal spent(Store st, Store.User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Order o : st.orders.values()) if (o.userId.equals(u.id) && o.payStatus == 1) sum = sum.add(o.amount);
        return sum;
    }

    private static String str(JsonElement e, String key) {
        return Store.str(e.getAsJsonObject(), key);
    }
}
