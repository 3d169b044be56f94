/*
 * Holds one post's details, mostly as strings plus the image list. collect_number is the only
 * field with a setter, so it is the only value that can be changed on the object after loading.
 * All other fields are read-only.
 */
package com.ixvera.qianxi.ui.dynamixstate.bean;

import java.util.List;

/**
 * 动态详情（631590d6c147f）。type "1" 为图片，否则 image 的第一项是视频地址。
 */
public class DynamicDetailsBean {
    private String address;
    private String collect_number;
    private String comment_number;
    private String content;
    private String give_number;
    private String head_img;
    /**
     * The bean does no checks, so code that reads index 0 for a video must first make sure the
     * list is not empty.
     */
    private List<String> image;
    private String is_collect;
    private String is_follow;
    private String is_give;
    private String sex;
    private String time;
    /**
     * A string, so the "1" case must be tested with string comparison, not as a number.
     */
    private String type;
    private String user_id;
    private String user_nickname;
    /**
     * Separate from image, so a video post keeps its cover image here and its address in the list.
     */
    private String video_img;

    public String getAddress() {
        return address;
    }

    public String getCollect_number() {
        return collect_number;
    }

    public void setCollect_number(String collect_number) {
        this.collect_number = collect_number;
    }

    public String getComment_number() {
        return comment_number;
    }

    public String getContent() {
        return content;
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

    public String getIs_collect() {
        return is_collect;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getIs_give() {
        return is_give;
    }

    public String getSex() {
        return sex;
    }

    public String getTime() {
        return time;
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

    public String getVideo_img() {
        return video_img;
    }
}
