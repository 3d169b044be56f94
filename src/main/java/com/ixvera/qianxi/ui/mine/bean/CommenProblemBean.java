/*
 * Wraps a question-list response: the inherited base fields plus a list of entries, each an id and
 * a display name.
 */
package com.ixvera.qianxi.ui.mine.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.util.List;

/**
 * 常见问题列表的整个应答（63218ebaee9cf）。
 */
public class CommenProblemBean extends BaseResponse {
    /**
     * Stays null unless the response supplied a list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String aid;
        private String name;

        public String getAid() {
            return aid;
        }

        public String getName() {
            return name;
        }
    }
}
