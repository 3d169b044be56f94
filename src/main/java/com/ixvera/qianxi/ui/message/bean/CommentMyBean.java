/*
 * Holds one page of messages as a flat list of DataBean items. Every item is a set of Strings
 * exposed through getters only, so an item is read-only once it is built.
 */
package com.ixvera.qianxi.ui.message.bean;

import java.util.List;

/**
 * 消息列表的一页（5cc56966e9287）：系统消息、评论我的、赞我的。
 */
public class CommentMyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * act_content and content are separate text fields; MessageAdapter shows content.
         */
        private String act_content;
        private String comment_number;
        private String content;
        private String create_time;
        private String give_number;
        private String head_img;
        private String id;
        private String image;
        private String sex;
        /**
         * source_id is kept apart from id and user_id; nothing in this class relates or compares
         * them.
         */
        private String source_id;
        /**
         * Both time and create_time exist; MessageAdapter shows create_time, so a row's time does
         * not come from this field.
         */
        private String time;
        private String title;
        private String user_id;
        private String user_nickname;

        public String getAct_content() {
            return act_content;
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

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getSex() {
            return sex;
        }

        public String getSource_id() {
            return source_id;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }
    }
}
