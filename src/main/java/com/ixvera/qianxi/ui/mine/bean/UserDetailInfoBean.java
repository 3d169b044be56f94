/*
 * Carries a user's full profile, covering their own details, partner preferences, membership and
 * account fields, as read-only values. It implements Serializable so a whole instance can be
 * passed as one value, for example between screens. Every field is a String except hobby, a list
 * of strings, and there are no setters, so code outside this class can only read the profile.
 */
package com.ixvera.qianxi.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 自己的资料（5c78c4772da97），也整个传给编辑资料页。
 * user_type：0 普通，1 红娘，2 实体店，3 城市合伙人；other_* 为择偶要求。
 */
public class UserDetailInfoBean implements Serializable {
    private String autograph;
    private String birthday;
    private String car;
    private String children;
    private String copartner_status;
    private String education;
    /**
     * The avatar field is named head_img1, unlike head_img in the other profile classes here.
     */
    private String head_img1;
    private String height;
    /**
     * The list's concrete type must itself be serializable for the whole object to serialize.
     */
    private List<String> hobby;
    private String house;
    private String id;
    private String invite_code;
    /**
     * A string flag, so compare its text rather than treating it as a boolean.
     */
    private String is_cert;
    private String marriage;
    private String mobile;
    private String other_age;
    private String other_car;
    private String other_children;
    private String other_education;
    private String other_height;
    private String other_house;
    private String other_marriage;
    private String other_place;
    private String other_position;
    private String other_salary;
    private String other_weight;
    private String place;
    private String position;
    private String resident;
    private String salary;
    private String sex;
    private String user_nickname;
    /**
     * Compare against strings such as "1", not int values.
     */
    private String user_type;
    /**
     * Membership status and its end time are both strings, parsed by the caller if needed.
     */
    private String vip;
    private String vip_last_time;
    private String weight;

    public String getAutograph() {
        return autograph;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCar() {
        return car;
    }

    public String getChildren() {
        return children;
    }

    public String getCopartner_status() {
        return copartner_status;
    }

    public String getEducation() {
        return education;
    }

    public String getHead_img1() {
        return head_img1;
    }

    public String getHeight() {
        return height;
    }

    public List<String> getHobby() {
        return hobby;
    }

    public String getHouse() {
        return house;
    }

    public String getId() {
        return id;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getIs_cert() {
        return is_cert;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOther_age() {
        return other_age;
    }

    public String getOther_car() {
        return other_car;
    }

    public String getOther_children() {
        return other_children;
    }

    public String getOther_education() {
        return other_education;
    }

    public String getOther_height() {
        return other_height;
    }

    public String getOther_house() {
        return other_house;
    }

    public String getOther_marriage() {
        return other_marriage;
    }

    public String getOther_place() {
        return other_place;
    }

    public String getOther_position() {
        return other_position;
    }

    public String getOther_salary() {
        return other_salary;
    }

    public String getOther_weight() {
        return other_weight;
    }

    public String getPlace() {
        return place;
    }

    public String getPosition() {
        return position;
    }

    public String getResident() {
        return resident;
    }

    public String getSalary() {
        return salary;
    }

    public String getSex() {
        return sex;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getVip() {
        return vip;
    }

    public String getVip_last_time() {
        return vip_last_time;
    }

    public String getWeight() {
        return weight;
    }
}
