/*
 * One page of withdrawal records, each with the amount and time as server strings and an integer
 * check_status.
 */
package com.ixvera.wallet.wallet.bean;

import java.util.List;

/**
 * 提现记录的一页（5ff5675a0bb6e）。check_status：0 审核中，1 已到账，2 审核驳回。
 */
public class MoneyListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cash_fee;
        private String create_time;
        /**
         * A missing key leaves 0, which reads the same as the first status value.
         */
        private int check_status;

        public String getCash_fee() {
            return cash_fee;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getCheck_status() {
            return check_status;
        }
    }
}
