/*
 * Holds another user's home page as Strings read through getters; is_follow is the only field that
 * can be changed after loading, through its setter.
 */
package com.ixvera.qianxi.ui.home.bean;

/**
 * 他人主页（5c78c4772da97）。
 */
public class UserHomeBean {
    /**
     * fans_number, follow_number and give_number are text, so counting with them needs parsing
     * first.
     */
    private String fans_number;
    private String follow_number;
    private String give_number;
    private String head_img;
    /**
     * head_img and head_img1 are separate fields with separate getters; nothing in this class
     * copies one into the other.
     */
    private String head_img1;
    private String id;
    private String is_follow;
    private String resident_city;
    private String tencent_id;
    private String user_nickname;
    private String user_type;

    public String getFans_number() {
        return fans_number;
    }

    public String getFollow_number() {
        return follow_number;
    }

    public String getGive_number() {
        return give_number;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getHead_img1() {
        return head_img1;
    }

    public String getId() {
        return id;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getResident_city() {
        return resident_city;
    }

    public String getTencent_id() {
        return tencent_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_type() {
        return user_type;
    }
}
