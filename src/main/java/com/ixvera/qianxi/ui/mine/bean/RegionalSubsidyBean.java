/*
 * Holds one page of subsidy records; each has a remark, a creation time and an amount, all
 * read-only strings.
 */
package com.ixvera.qianxi.ui.mine.bean;

import java.util.List;

/**
 * 区域补贴记录的一页（5cc45422e5c87）。
 */
public class RegionalSubsidyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String remark;
        private String create_time;
        /**
         * The amount is a string, so parse it before summing.
         */
        private String change_money;

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getChange_money() {
            return change_money;
        }
    }
}
