/*
 * Wraps a verification-record response: the inherited base response fields plus one data object.
 * That object carries a name, an ID number, front and back ID image strings and a reason string,
 * all exposed through getters only.
 */
package com.ixvera.qianxi.ui.mine.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * 认证记录的整个应答（5d6bb7f4c39ab 等）。
 */
public class AuthDetailBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * getData returns null when the response has no data object, so callers should check before
     * reading these fields.
     */
    public static class DataBean {
        private String name;
        private String idcard_no;
        private String idcard_front;
        private String idcard_reverse;
        private String reason;

        public String getName() {
            return name;
        }

        public String getIdcard_no() {
            return idcard_no;
        }

        public String getIdcard_front() {
            return idcard_front;
        }

        public String getIdcard_reverse() {
            return idcard_reverse;
        }

        public String getReason() {
            return reason;
        }
    }
}
