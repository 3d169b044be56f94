// Stand-in for the app's backend: log-in, registration, SMS codes, passwords, phone and profile endpoints.
package stubserver;

import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.refuse;

class AccountApi {

    static final Pattern PHONE = Pattern.compile("1\\d{10}");
    static final Pattern PASSWORD = Pattern.compile("[A-Za-z0-9]{6,12}");
    static final Pattern PAY_PASSWORD = Pattern.compile("\\d{6}");
    static final List<String> PROFILE = Arrays.asList("autograph", "height", "weight", "position", "salary", "place",
            "resident", "house", "car", "marriage", "children", "education", "other_age", "other_height",
            "other_weight", "other_position", "other_salary", "other_place", "other_house", "other_car",
            "other_marriage", "other_children", "other_education");

    static void register(StubServer s) {
        Store st = s.store();

        // anti-abuse token that the SMS request must carry as check_code
        s.route("64ffbf18aba49", r -> obj("code", st.issueCheckCode()));

        // send an SMS code; the code comes back in data.code (no SMS gateway)
        s.route("5b5bdc44796e8", r -> {
            if (!st.takeCheckCode(r.get("check_code", ""))) throw refuse("校验码无效，请重新获取");
            String type = r.need("type", "缺少验证码类型");
            Store.User me = r.userOrNull();
            String mobile = phone(r.get("mobile"));
            Store.User owner = st.userByMobile(mobile);
            switch (type) {
                case "1":
                    if (owner != null) throw refuse("该手机号已注册");
                    break;
                case "2":
                    if (owner == null) throw refuse("该手机号未注册");
                    break;
                case "3":
                    break;
                case "4": case "6": case "7": case "8":
                    if (r.user() != owner) throw refuse("手机号与当前账号不一致");
                    break;
                case "5":
                    if (me != null && owner != null) throw refuse("该手机号已注册");
                    break;
                default:
                    throw refuse("验证码类型错误");
            }
            r.msg = "验证码已发送";
            return obj("code", st.sendSms(mobile, type));
        });

        // password log-in
        s.route("5c78dbfd977cf", r -> {
            Store.User u = st.userByMobile(r.need("mobile", "请输入手机号"));
            if (u == null) throw refuse("该手机号未注册");
            if (!Store.matches(u.password, r.need("password", "请输入密码"))) throw refuse("密码错误");
            return login(r, st, u, "登录成功");
        });

        // SMS-code log-in; an unknown phone gets a new account (profile not yet completed)
        s.route("5c78dca45ebc1", r -> {
            String mobile = phone(r.need("mobile", "请输入手机号"));
            code(st, mobile, "3", r.get("code"));
            Store.User u = st.userByMobile(mobile);
            return login(r, st, u == null ? st.createUser(mobile) : u, "登录成功");
        });

        // register
        s.route("5cad9f63e4f94", r -> {
            String mobile = phone(r.need("mobile", "请输入手机号"));
            if (st.userByMobile(mobile) != null) throw refuse("该手机号已注册");
            String password = password(r.get("password"));
            Store.User inviter = inviter(st, r.get("invite_code"));
            code(st, mobile, "1", r.get("code"));
            Store.User u = st.createUser(mobile);
            u.password = Store.hash(password);
            u.inviterId = inviter == null ? null : inviter.id;
            return login(r, st, u, "注册成功");
        });

        // reset the log-in password with an SMS code
        s.route("5caeeba9866aa", r -> {
            Store.User u = st.userByMobile(phone(r.get("mobile")));
            if (u == null) throw refuse("该手机号未注册");
            String password = password(r.get("password"));
            code(st, u.mobile, "2", r.get("code"));
            u.password = Store.hash(password);
            r.msg = "密码修改成功";
            return null;
        });

        // WeChat log-in by unionid; -999 while no phone is bound to it
        s.route("5d7660a421e69", r -> {
            String uid = st.social.get(r.need("wx_unionid", "缺少unionid"));
            if (uid == null) throw new StubServer.Refused(-999, "请先绑定手机号");
            return login(r, st, st.users.get(uid), "登录成功");
        });

        // bind a phone to a WeChat/QQ account (creating the user if the phone is new), then log in
        s.route("5d7757d28d076", r -> {
            String mobile = phone(r.need("mobile", "请输入手机号"));
            String union = r.need("unionId", "缺少授权信息");
            Store.User u = st.userByMobile(mobile);
            String bound = st.social.get(union);
            if (bound != null && (u == null || !bound.equals(u.id))) throw refuse("该账号已绑定其他手机号");
            String password = r.get("password") == null ? null : password(r.get("password"));
            Store.User inviter = u == null ? inviter(st, r.get("invite_code")) : null;
            code(st, mobile, "5", r.get("code"));
            if (u == null) {
                u = st.createUser(mobile);
                u.nickname = r.get("nickName", "");
                u.headImg = r.get("avatarUrl", "");
                u.sex = r.num("gender", 0);
                u.inviterId = inviter == null ? null : inviter.id;
            }
            if (password != null) u.password = Store.hash(password);
            st.social.put(union, u.id);
            if (r.get("openId") != null) st.social.put(r.get("openId"), u.id);
            return login(r, st, u, "绑定成功");
        });

        // user info: own or another user's, as the union of the app's three beans
        s.route("5c78c4772da97", r -> {
            Store.User me = r.user();
            Store.User u = st.users.get(r.get("user_id", me.id));
            if (u == null) throw refuse("用户不存在");
            Map<String, Object> d = userinfo(u, u == me ? r.token : null);
            d.put("birthday", u.birthday);
            d.put("age", age(st, u.birthday));
            d.put("register_address", u.registerAddress);
            d.put("resident_city", city(u));
            for (String k : PROFILE) d.put(k, u.profile.getOrDefault(k, ""));
            d.put("hobby", u.hobby);
            d.put("follow_number", String.valueOf(st.followCount(u.id, false)));
            d.put("fans_number", String.valueOf(st.followCount(u.id, true)));
            d.put("give_number", String.valueOf(st.likesReceived(u)));
            d.put("is_follow", st.follows(me.id, u.id) ? "1" : "0");
            return d;
        });

        // edit the profile (PersonalActivity: avatar, sex, nickname; EditPersonalInformationActivity: the detailed
        // profile and partner criteria): only the params sent change
        s.route("5cb54af125f1c", r -> {
            Store.User u = r.user();
            u.headImg = r.get("head_img", u.headImg);
            u.nickname = r.get("user_nickname", u.nickname);
            u.sex = r.num("sex", u.sex);
            u.birthday = r.get("birthday", u.birthday);
            for (String k : PROFILE) if (r.get(k) != null) u.profile.put(k, r.get(k));
            if (r.get("hobby") != null) {
                u.hobby.clear();
                for (String h : r.get("hobby").split("[,，]")) if (!h.trim().isEmpty()) u.hobby.add(h.trim());
            }
            r.msg = "修改成功";
            return obj("userinfo", userinfo(u, r.token));
        });

        // complete the profile after registration
        s.route("631334288496a", r -> {
            Store.User u = r.user();
            u.nickname = r.need("user_nickname", "请输入昵称");
            u.headImg = r.get("head_img", u.headImg);
            u.sex = r.num("sex", u.sex);
            u.birthday = r.get("birthday", u.birthday);
            u.registerAddress = r.get("register_address", u.registerAddress);
            u.isFinish = "1";
            r.msg = "资料已完善";
            return obj("userinfo", userinfo(u, r.token));
        });

        // check an SMS code without using it up (the next screen sends it again)
        s.route("5f6db4db8abcf", r -> {
            r.user();
            if (!st.checkSms(phone(r.get("mobile")), r.need("type", "缺少验证码类型"), r.get("code"), false)) throw refuse("验证码错误或已过期");
            r.msg = "验证通过";
            return null;
        });

        // change the bound phone with a code sent to the new one
        s.route("5f6c915d69d1f", r -> {
            Store.User me = r.user();
            String mobile = phone(r.need("mobile", "请输入新手机号"));
            Store.User owner = st.userByMobile(mobile);
            if (owner != null) throw refuse(owner == me ? "新手机号与当前手机号相同" : "该手机号已注册");
            code(st, mobile, "5", r.get("code"));
            me.mobile = mobile;
            r.msg = "手机号修改成功";
            return null;
        });

        // set the pay password with an SMS code (type 6); without a code, check the given pay password
        s.route("5f69e1b6a9b68", r -> {
            Store.User me = r.user();
            String pay = r.need("pay_password", "请输入支付密码");
            if (r.get("code") == null) {
                if (!Store.matches(me.payPassword, pay)) throw refuse("支付密码错误");
                return null;
            }
            if (!PAY_PASSWORD.matcher(pay).matches()) throw refuse("支付密码为6位数字");
            if (!me.mobile.equals(phone(r.get("mobile")))) throw refuse("手机号与当前账号不一致");
            code(st, me.mobile, "6", r.get("code"));
            me.payPassword = Store.hash(pay);
            r.msg = "修改成功";
            return null;
        });

        // change the pay password with the old one
        s.route("5f69dfd20a8c5", r -> {
            Store.User me = r.user();
            if (me.payPassword == null) throw refuse("尚未设置支付密码");
            if (!Store.matches(me.payPassword, r.need("pay_password", "请输入原支付密码"))) throw refuse("原支付密码错误");
            String pay = r.need("new_pay_password", "请输入新支付密码");
            if (!PAY_PASSWORD.matcher(pay).matches()) throw refuse("支付密码为6位数字");
            me.payPassword = Store.hash(pay);
            r.msg = "修改成功";
            return null;
        });

        // the device's push registration id
        s.route("635b55f25e173", r -> {
            r.user().registrationId = r.need("registration_id", "缺少推送注册id");
            return null;
        });

        // which passwords are set
        s.route("604f064040df0", r -> {
            Store.User me = r.user();
            return obj("is_password", me.password == null ? 0 : 1, "is_pay_password", me.payPassword == null ? 0 : 1);
        });
    }

    /** The account object the app stores (UserInfo); the token only for the user's own view. */
    static Map<String, Object> userinfo(Store.User u, String token) {
        Map<String, Object> m = obj("id", u.id, "mobile", u.mobile, "user_nickname", u.nickname, "user_name", u.nickname,
                "head_img", u.headImg, "head_img1", u.headImg, "sex", u.sex, "vip", u.vip, "vip_last_time", u.vipLastTime,
                "is_finish", u.isFinish, "is_cert", u.isCert, "user_type", u.userType, "copartner_status", u.copartnerStatus,
                "is_set_paypwd", u.payPassword == null ? 0 : 1, "invite_code", u.inviteCode, "tencent_id", "qianxiyinian" + u.id);
        if (token != null) m.put("user_token", token);
        return m;
    }

    private static Object login(StubServer.Req r, Store st, Store.User u, String msg) {
        r.msg = msg;
        return obj("userinfo", userinfo(u, st.issueToken(u)));
    }

    private static String phone(String m) {
        if (m == null || !PHONE.matcher(m).matches()) throw refuse("请输入正确的手机号");
        return m;
    }

    private static String password(String p) {
        if (p == null || !PASSWORD.matcher(p).matches()) throw refuse("请输入数字和字母6~12位密码");
        return p;
    }

    private static void code(Store st, String mobile, String type, String code) {
        if (!st.checkSms(mobile, type, code, true)) throw refuse("验证码错误或已过期");
    }

    private static Store.User inviter(Store st, String code) {
        if (code == null) return null;
        Store.User u = st.userByInviteCode(code);
        if (u == null) throw refuse("邀请码不存在");
        return u;
    }

    static String age(Store st, String birthday) {
        try {
            return String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now(st.clock)).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The city part of the residence ("省-市-区"), else of the registration address ("省,市,区"). */
    static String city(Store.User u) {
        String place = u.profile.getOrDefault("resident", "").isEmpty() ? u.registerAddress : u.profile.get("resident");
        String[] p = place.split("[-,]");
        return p.length > 1 ? p[1] : place;
    }
}
