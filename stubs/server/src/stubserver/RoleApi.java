// Stand-in for the app's backend: paid roles and matchmaking (partner area price, my orders, my store, store records, popup pictures).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.refuse;

class RoleApi {

    static void register(StubServer s) {
        Store st = s.store();

        // city-partner price of an area ("省,市,区"); an area with a partner or a pending application is taken
        s.route("632053f02d3b6", r -> {
            r.user();
            String area = r.need("address", "请选择代理区域");
            for (Store.Order o : st.orders.values()) {
                if (o.type == 7 && o.payStatus == 1 && o.review != 2 && area.equals(Store.info(o, "address"))) throw refuse("该区域已有城市合伙人");
            }
            return Store.money(new BigDecimal(st.products("5").get(0).get("money").getAsString()));
        });

        // my manual-matchmaking orders (paid, or applied for free), newest first, with the store once allotted
        s.route("632d2d6b6fac9", r -> {
            Store.User me = r.user();
            List<Object> rows = new ArrayList<>();
            for (Store.Order o : st.orders.values()) {
                if (o.type != 2 || o.payStatus != 1 || !o.userId.equals(me.id)) continue;
                Store.Shop shop = o.shopUserId == null ? null : st.shops.get(o.shopUserId);
                Map<String, Object> m = row(st, o);
                m.put("is_allot", o.shopUserId == null ? "0" : "1");
                m.put("shop_name", shop == null ? "" : shop.shopName);
                m.put("shop_phone", shop == null ? "" : shop.phone);
                m.put("shop_address", shop == null ? "" : shop.addressInfo);
                rows.add(0, m);
            }
            return r.page(rows);
        });

        // apply for manual matchmaking without paying: a free matchmaking order waiting for a store
        s.route("635b824056ae4", r -> {
            Store.User me = r.user();
            for (Store.Order o : st.orders.values()) {
                if (o.userId.equals(me.id) && o.type == 2 && o.productId == null && o.shopUserId == null) throw refuse("已申请，请等待平台分配实体店");
            }
            Store.Order o = st.createOrder(me, 2, null, BigDecimal.ZERO, "");
            o.orderInfo = "";
            o.remark = "";
            o.payStatus = 1;
            r.msg = "申请成功";
            return null;
        });

        // my store (an approved store or partner), else null
        s.route("634a5d86af353", r -> {
            Store.Shop shop = st.shops.get(r.user().id);
            return shop == null ? null : obj("shop_name", shop.shopName, "phone", shop.phone, "address_info", shop.addressInfo);
        });

        // matchmaking orders allotted to my store, newest first, within the optional day range
        s.route("63341557ea6c1", r -> {
            Store.User me = r.user();
            String from = r.get("start_data"), to = r.get("end_data");
            List<Object> rows = new ArrayList<>();
            for (Store.Order o : st.orders.values()) {
                String day = o.createTime.substring(0, 10);
                if (!me.id.equals(o.shopUserId) || from != null && day.compareTo(from) < 0 || to != null && day.compareTo(to) > 0) continue;
                Store.User u = st.users.get(o.userId);
                Map<String, Object> m = row(st, o);
                m.put("user_nickname", u.nickname);
                m.put("mobile", u.mobile);
                m.put("head_img", u.headImg);
                m.put("sex", String.valueOf(u.sex));
                rows.add(0, m);
            }
            return r.page(rows);
        });

        // popup background pictures (seed)
        s.route("640e8e4b3185e", r -> {
            Map<String, Object> d = obj();
            for (Map.Entry<String, JsonElement> e : st.seed.getAsJsonObject("pop_bg").entrySet()) d.put(e.getKey(), s.fileUrl(e.getValue().getAsString()));
            return d;
        });

        // VIP popup banner (nothing is stored for it)
        s.route("5c94aa1a043e7", r -> new ArrayList<>());
    }

    /** A matchmaking order's common fields; address from its form (ShopBean: province = area, area = detail). */
    static Map<String, Object> row(Store st, Store.Order o) {
        JsonObject p = o.productId == null ? null : st.product(o.productId);
        return obj("order_sn", o.sn, "create_time", o.createTime, "money", Store.money(o.amount),
                "name", p == null ? "人工牵线" : p.get("name").getAsString(), "address", Store.info(o, "province") + Store.info(o, "area"));
    }
}
