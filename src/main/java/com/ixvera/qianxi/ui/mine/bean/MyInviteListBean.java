/*
 * Holds one page of invited users; each entry has avatar, invitation time, verification flag,
 * phone number, amount, sex, nickname and user type, all read-only strings.
 */
package com.ixvera.qianxi.ui.mine.bean;

import java.util.List;

/**
 * 我邀请的用户的一页（632d8bd44b1b1）。user_type：0 普通，1 红娘，2 实体店，3 城市合伙人。
 */
public class MyInviteListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String head_img;
        private String invitation_time;
        /**
         * A string flag, so compare its text rather than treating it as a boolean.
         */
        private String is_cert;
        private String mobile;
        /**
         * The amount arrives as a string, so parse it before any sum.
         */
        private String money;
        private String sex;
        private String user_nickname;
        /**
         * Compare against strings such as "2", not int values.
         */
        private String user_type;

        public String getHead_img() {
            return head_img;
        }

        public String getInvitation_time() {
            return invitation_time;
        }

        public String getIs_cert() {
            return is_cert;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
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
    }
}
