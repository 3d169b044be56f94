/*
 * Holds one page of received gifts; each entry has an image, gift name, count and sender nickname,
 * all read-only strings.
 */
package com.ixvera.qianxi.ui.mine.bean;

import java.util.List;

/**
 * 收到的礼物的一页（63180132c3817）：user_nickname 为送礼人。
 */
public class MyGiftBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String image;
        private String name;
        /**
         * The count is a string and must be parsed before any arithmetic.
         */
        private String num;
        private String user_nickname;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getUser_nickname() {
            return user_nickname;
        }
    }
}
