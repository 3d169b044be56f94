/*
 * Holds one page of search hits as a top-level list, with no wrapping data object and no
 * BaseResponse parent, so one getData() call reaches the users.
 */
package com.ixvera.qianxi.ui.home.bean;

import java.util.List;

/**
 * 搜索结果的一页（63116dcd5befc）。
 */
public class SearchBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Not the search-condition DataBean of the same package; inside this file the simple name
     * means this nested class.
     */
    public static class DataBean {
        private String age;
        private String head_img;
        private String id;
        private String is_cert;
        private String register_city;
        private String sex;
        private String user_nickname;
        private String vip;

        public String getAge() {
            return age;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getId() {
            return id;
        }

        public String getIs_cert() {
            return is_cert;
        }

        public String getRegister_city() {
            return register_city;
        }

        public String getSex() {
            return sex;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getVip() {
            return vip;
        }
    }
}
