/*
 * ARouter route paths, passed to ARouter.build by the base classes' routeActivity helpers. Each
 * string must match the path in its target's @Route annotation exactly. ARouter takes the first
 * segment, such as message, settings or wallet, as the route group.
 */
package com.ixvera.qianxi.base;

/**
 * Desc  Activity 路由协议
 */
public class RoutePathCommon {

    public static final String ACTIVITY_MESSAGE_CENTER = "/message/MessageCenterActivity";

    /**
     * These two name fragments. For a fragment route, ARouter's navigation() returns the fragment
     * instance instead of starting anything, so routeActivity, which discards that return value,
     * does not show them.
     */
    public static final String FRAGMENT_MESSAGE = "/message/message";
    public static final String FRAGMENT_MESSAGE_CENTER = "/message/MessageCenterFragment";
    public static final String CHAT = "/message/chat";



    //=====================================================优惠券页面    =====================================================
    public static final String ACTIVITY_VOUCHER = "/coupon/VoucherActivity";
    public static final String ACTIVITY_COUPONS = "/coupon/CouponsActivity";



    //=====================================================注册页面    =====================================================
    public static final String ACTIVITY_MAIN = "/main/main";

    /**
     * Login and register are in group login, while ACTIVITY_MAIN and ACTIVITY_COMPLETE share group
     * main.
     */
    public static final String ACTIVITY_LOGIN = "/login/login";

    public static final String ACTIVITY_REGISTER = "/login/register";
    public static final String ACTIVITY_FORGET_PWD = "/login/forget";
    /**
     * Every entry from here to ACTIVITY_CONTACT_US is in group settings whatever its name,
     * including ACTIVITY_MODIFY_PWD_PAY, whose path begins with feedback_.
     */
    public static final String ACTIVITY_SETTINGS = "/settings/settings";
    public static final String ACTIVITY_COMPLETE = "/main/complete";
    public static final String ACTIVITY_MEMBER = "/member/member";
    public static final String ACTIVITY_USER = "/user/user";

    public static final String ACTIVITY_MODIFY_PHONE = "/settings/modifyPhone";
    public static final String ACTIVITY_ACCOUNT_SAFE = "/settings/safe";
    public static final String ACTIVITY_MODIFY = "/settings/modify";
    public static final String ACTIVITY_AGREEMENT = "/settings/agreement";
    public static final String ACTIVITY_ABOUT_US = "/settings/about";
    public static final String ACTIVITY_FEEDBACK = "/settings/feedback";
    public static final String ACTIVITY_MODIFY_PWD = "/settings/modifyPwd";
    public static final String ACTIVITY_MODIFY_PWD_PAY = "/settings/feedback_modify_pwd_pay";
    public static final String ACTIVITY_MODIFY_PASSWORD = "/settings/modify_password";
    public static final String ACTIVITY_MODIFY_OLD = "/settings/modify_old";
    public static final String ACTIVITY_Feedback_Record = "/settings/feedback_record";
    public static final String ACTIVITY_CONTACT_US = "/settings/contact";



    //    收货地址
    public static final String ACTIVITY_ADDRESS = "/address/list";
    /**
     * Two address routes, list and add, both in group address.
     */
    public static final String ACTIVITY_ADD_ADDRESS = "/address/add";

//    钱包
    public static final String ACTIVITY_USER_WALLET = "/wallet/user_wallet";
    /**
     * All wallet routes share group wallet; the path of ACTIVITY_BINDING_ACC ends in
     * binding_acc_ac, not binding_acc.
     */
    public static final String ACTIVITY_USER_WALLET_DETAIL = "/wallet/user_wallet_detail";
    public static final String ACTIVITY_RECHARGE = "/wallet/recharge";
    public static final String ACTIVITY_SUBMIT_REVIEW = "/wallet/submit_review";
    public static final String ACTIVITY_WITHDRAW = "/wallet/withdraw";
    public static final String ACTIVITY_WITHDRAW_DETAIL = "/wallet/withdraw_detail";
    public static final String ACTIVITY_BINDING_BANK_PAY = "/wallet/binding_bank_pay";
    public static final String ACTIVITY_BINDING_ALI_PAY = "/wallet/binding_ali_pay";
    public static final String ACTIVITY_BINDING_WX_PAY = "/wallet/binding_wx_pay";
    public static final String ACTIVITY_BINDING_ACC = "/wallet/binding_acc_ac";


}
