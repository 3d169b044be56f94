/*
 * Read-only holder for three string fields named after the response keys. It has getters only, and
 * nothing here assigns the fields.
 */
package com.ixvera.qianxi.dialog.bean;

/**
 * 我的婚介（631fffa598d08）：红娘的头像、昵称和电话。
 */
public class MyMatchMakerBean {
    private String head_img;
    private String user_nickname;
    private String mobile;

    public String getHead_img() {
        return head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getMobile() {
        return mobile;
    }
}
