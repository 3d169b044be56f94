/*
 * Holds the gift list; each gift's aid, coin, image and name are read-only, while chose can be
 * flipped with setChose.
 */
package com.ixvera.qianxi.ui.message.bean;

import java.util.List;

/**
 * 礼物列表（6317ffeda9072）。chose 只在界面上标记选中，不来自接口。
 */
public class GiftBean {
    private List<DataInfo> data;

    public List<DataInfo> getData() {
        return data;
    }

    public static class DataInfo {
        private String aid;
        private String coin;
        private String image;
        private String name;
        /**
         * As a primitive boolean, chose starts false on every new gift until setChose(true) is
         * called.
         */
        private boolean chose;

        public String getAid() {
            return aid;
        }

        public String getCoin() {
            return coin;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public boolean isChose() {
            return chose;
        }

        public void setChose(boolean chose) {
            this.chose = chose;
        }
    }
}
