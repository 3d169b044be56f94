/*
 * Logged-in user's profile, filled from JSON by Gson and stored back as JSON by AccountManger.
 * Gson reads public and private fields alike, so the access level does not affect parsing.
 * user_token decides whether AccountManger counts the user as logged in, and CommonConfig sends it
 * as the token header.
 */
package com.ixvera.qianxi.base.bean;

/**
 * 登录用户信息（登录/注册应答中的 userinfo，由 AccountManger 保存）
 */
public class UserInfo {

    public String id;
    public String mobile;
    public String head_img;
    public String head_img1;
    public String user_nickname;
    public int sex;
    /**
     * An int flag, while is_cert and is_finish are strings, so compare each in its own type.
     */
    public int is_set_paypwd;

    private String user_name;
    private String user_token;
    private String user_type;
    private String is_cert;
    private String is_finish;
    private int vip;

    public String getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_token() {
        return user_token;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getIs_cert() {
        return is_cert;
    }

    public void setIs_cert(String is_cert) {
        this.is_cert = is_cert;
    }

    public String getIs_finish() {
        return is_finish;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
