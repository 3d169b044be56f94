/*
 * Holds one parsed dynamic-list reply as nested objects: the outer bean's data holds a DetaBeans,
 * whose own data field holds the posts, so callers reach the posts through getData().getData().
 * Every response field is private with a getter and no setter, so apart from the public state
 * field nothing outside the class can change a reply once it is built.
 */
package com.ixvera.qianxi.ui.dynamixstate.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.util.List;

/**
 * 动态列表的整个应答（6315640fd8c06、6318614c79d54）。
 */
public class DynamicStateBean extends BaseResponse {
    /**
     * Stays null until set; with no setter, only this class or reflection can set it, so check for
     * null before calling getData() on the result.
     */
    private DetaBeans data;
    /** 请求时的 state（动态列表的 tab），由 presenter 填上，不来自应答 */
    public transient String state;

    public DetaBeans getData() {
        return data;
    }

    public static class DetaBeans {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * 一条动态。type "1" 为图片，"2" 为视频（image 里是视频地址）。
         */
        public static class DataBean {
            private String address;
            private String aid;
            /**
             * comment_number and give_number are Strings, so they must be parsed before any
             * arithmetic, and parsing fails on null or non-numeric text.
             */
            private String comment_number;
            private String content;
            private String create_time;
            private String give_number;
            private String head_img;
            /**
             * Held as a list, so one post can carry several entries; getImage returns this same
             * list, so a change made through it is seen by every holder of the bean.
             */
            private List<String> image;
            private String is_follow;
            private String sex;
            private String type;
            private String user_id;
            private String user_nickname;

            public String getAddress() {
                return address;
            }

            public String getAid() {
                return aid;
            }

            public String getComment_number() {
                return comment_number;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getGive_number() {
                return give_number;
            }

            public String getHead_img() {
                return head_img;
            }

            public List<String> getImage() {
                return image;
            }

            public String getIs_follow() {
                return is_follow;
            }

            public String getSex() {
                return sex;
            }

            public String getType() {
                return type;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_nickname() {
                return user_nickname;
            }
        }
    }
}
