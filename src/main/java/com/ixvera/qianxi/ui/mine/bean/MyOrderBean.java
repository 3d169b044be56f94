/*
 * Holds one page of orders; each entry has address, time, allocation flag, amount, name, order
 * number and the assigned shop's name, phone and address. All values are read-only strings.
 */
package com.ixvera.qianxi.ui.mine.bean;

import java.util.List;

/**
 * 我的订单的一页（632d2d6b6fac9）。is_allot "0" 表示还未分配实体店；已分配时带 shop_name、shop_phone、shop_address。
 */
public class MyOrderBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String address;
        private String create_time;
        /**
         * A string, so test it with a string comparison against "0", not numerically.
         */
        private String is_allot;
        /**
         * The amount is a string and must be parsed before any calculation.
         */
        private String money;
        private String name;
        private String order_sn;
        private String shop_name;
        private String shop_phone;
        private String shop_address;

        public String getAddress() {
            return address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_allot() {
            return is_allot;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public String getShop_address() {
            return shop_address;
        }
    }
}
