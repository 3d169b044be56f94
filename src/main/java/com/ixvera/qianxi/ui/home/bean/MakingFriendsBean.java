/*
 * Wraps a friend-card reply whose data object holds the list of cards, reached through
 * getData().getData(). Each card is a flat set of Strings; only give_number, is_follow and is_give
 * have setters, so those three can be changed on a card after it is read while every other field
 * stays as loaded.
 */
package com.ixvera.qianxi.ui.home.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.util.List;

/**
 * 交友卡片列表的整个应答（6331680c5d15e、63180ff4d7871）。
 */
public class MakingFriendsBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * This nested DataBean shadows the package's search-condition DataBean inside this file, so
     * code here that means the other class has to name it with its full package.
     */
    public static class DataBean {
        private List<DatesBean> data;

        public List<DatesBean> getData() {
            return data;
        }

        /**
         * 一张交友卡片：id 为发布者的用户 id，meet_id 为这条交友的 id。
         */
        public static class DatesBean {
            private String age;
            private String aid;
            private String city;
            private String distance;
            private String give_number;
            private String head_img;
            private String height;
            private String id;
            /**
             * A single String here, unlike the list of image entries a dynamic-list post carries.
             */
            private String image;
            private String is_follow;
            private String is_give;
            private String meet_id;
            private String user_nickname;

            public String getAge() {
                return age;
            }

            public String getAid() {
                return aid;
            }

            public String getCity() {
                return city;
            }

            public String getDistance() {
                return distance;
            }

            public String getGive_number() {
                return give_number;
            }

            /**
             * Changes only this card object and stores the text as given, with no check that it is
             * numeric.
             */
            public void setGive_number(String give_number) {
                this.give_number = give_number;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getHeight() {
                return height;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(String is_follow) {
                this.is_follow = is_follow;
            }

            public String getIs_give() {
                return is_give;
            }

            public void setIs_give(String is_give) {
                this.is_give = is_give;
            }

            public String getMeet_id() {
                return meet_id;
            }

            public String getUser_nickname() {
                return user_nickname;
            }
        }
    }
}
