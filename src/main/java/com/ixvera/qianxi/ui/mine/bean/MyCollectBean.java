/*
 * Holds one page of saved posts. Each entry carries the post's text, author, address, time and
 * counts as read-only data, plus one flag that the screen itself changes. The like and comment
 * counts arrive as strings and must be parsed before any arithmetic.
 */
package com.ixvera.qianxi.ui.mine.bean;

import java.util.List;

/**
 * 我的收藏的一页（5d89f2123b6be）：aid 为收藏记录 id，activity_id 为动态 id。
 * image 通常是图片地址的数组；select 只在界面上标记选中，不来自接口。
 */
public class MyCollectBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String activity_id;
        private String address;
        private String aid;
        private String comment_number;
        private String content;
        private String create_time;
        private String give_number;
        private String head_img;
        /**
         * Typed as Object, so it holds whatever shape the image data takes; callers must check its
         * actual type before casting.
         */
        private Object image;
        private String user_id;
        private String user_nickname;
        /**
         * Starts false for every entry, and setSelect is the only way it changes.
         */
        private boolean select;

        public String getActivity_id() {
            return activity_id;
        }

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

        public Object getImage() {
            return image;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * The only setter in this class; all other fields stay as they were received.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
