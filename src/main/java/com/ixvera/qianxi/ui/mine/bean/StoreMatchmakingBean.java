/*
 * Holds one page of store matchmaking records. Each entry carries the client's address, time,
 * avatar, phone, amount, package name, sex and nickname, all read-only strings. Amounts and sex
 * arrive as text, so callers must parse or compare them as strings.
 */
package com.ixvera.qianxi.ui.mine.bean;

import java.util.List;

/**
 * 门店牵线的一页（63341557ea6c1）：name 为套餐名。
 */
public class StoreMatchmakingBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        private String create_time;
        private String head_img;
        private String mobile;
        /**
         * The amount is a string and must be parsed before any arithmetic.
         */
        private String money;
        private String name;
        private String sex;
        private String user_nickname;

        public String getAddress() {
            return address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getUser_nickname() {
            return user_nickname;
        }
    }
}
