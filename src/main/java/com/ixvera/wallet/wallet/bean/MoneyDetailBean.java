/*
 * One page of balance records. data comes from the response, while type is set afterwards through
 * setType and has no getter in this class.
 */
package com.ixvera.wallet.wallet.bean;

import java.util.List;

/**
 * 余额明细的一页（5cc45422e5c87 / 5fe6ff5d6d800）：data 为记录列表。
 * type 记下列表页的类型（mTypePage），不来自接口。
 */
public class MoneyDetailBean {
    /**
     * Stays null if the response has no data array; each entry is a DataBean.
     */
    private List<DataBean> data;
    private int type;

    public List<DataBean> getData() {
        return data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class DataBean {
        private String title;
        /**
         * Kept as the server's string, with no parsing here.
         */
        private String create_time;
        /**
         * 带符号的金额字符串，支出为 "-20.00"，收入为 "50.00"。
         */
        private String change_money;

        public String getTitle() {
            return title;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getChange_money() {
            return change_money;
        }
    }
}
