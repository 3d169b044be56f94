/*
 * Maps the comment list response. data is a list of top-level comments, and each one holds its
 * replies in child. Both levels carry the same user, time, content, give_number and is_give string
 * fields. give_number and is_give have setters on both levels, so they can be changed in place
 * after loading. DataBean.show also has a setter for the expand state. Everything else is
 * read-only.
 */
package com.ixvera.qianxi.ui.dynamixstate.bean;

import java.util.List;

/**
 * 动态的评论列表（6315917603dce）。show 只在界面上记录回复是否展开，不来自接口。
 */
public class CommentListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String aid;
        private List<ChildBean> child;
        private String content;
        /**
         * Held as text, so any arithmetic needs parsing first, and the setter takes text back.
         */
        private String give_number;
        private String head_img;
        private String is_give;
        private String time;
        private String user_id;
        private String user_nickname;
        /**
         * A plain boolean, so each newly created comment starts as false.
         */
        private boolean show;

        public String getAid() {
            return aid;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public String getContent() {
            return content;
        }

        public String getGive_number() {
            return give_number;
        }

        public void setGive_number(String give_number) {
            this.give_number = give_number;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getIs_give() {
            return is_give;
        }

        public void setIs_give(String is_give) {
            this.is_give = is_give;
        }

        public String getTime() {
            return time;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        /**
         * 回复（同一条顶层评论下的所有回复）。
         */
        public static class ChildBean {
            private String aid;
            private String answer_user_nickname;
            private String content;
            private String give_number;
            private String head_img;
            private String is_give;
            private String time;
            private String user_id;
            private String user_nickname;

            public String getAid() {
                return aid;
            }

            public String getAnswer_user_nickname() {
                return answer_user_nickname;
            }

            public String getContent() {
                return content;
            }

            public String getGive_number() {
                return give_number;
            }

            public void setGive_number(String give_number) {
                this.give_number = give_number;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getIs_give() {
                return is_give;
            }

            public void setIs_give(String is_give) {
                this.is_give = is_give;
            }

            public String getTime() {
                return time;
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
