/*
 * Holds one page of users as a flat list of read-only String records reached with a single
 * getData() call.
 */
package com.ixvera.qianxi.ui.message.bean;

import java.util.List;

/**
 * 粉丝/心动用户列表的一页（5cc56966e9287，msgtype 3、4）。
 */
public class UserListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String age;
        private String city;
        private String head_img;
        private String is_cert;
        /**
         * Unlike the friend cards and the home-page bean, is_follow has no setter here, so it
         * stays as loaded.
         */
        private String is_follow;
        private String sex;
        /**
         * The user is identified by user_id here, where SearchBean hits use id.
         */
        private String user_id;
        private String user_nickname;
        /**
         * vip and is_cert are text flags kept exactly as given.
         */
        private String vip;

        public String getAge() {
            return age;
        }

        public String getCity() {
            return city;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getIs_cert() {
            return is_cert;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public String getSex() {
            return sex;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getVip() {
            return vip;
        }
    }
}
