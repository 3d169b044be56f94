/*
 * Holds a profile's tag lists read-only, and shares its simple name with
 * message.bean.UserListBean, so an import must pick the right package.
 */
package com.ixvera.qianxi.ui.home.bean;

import java.util.List;

/**
 * 主页“资料”页的标签（631813d346634）：user_info/other_info 每项形如“身高:170cm”。
 */
public class UserListBean {
    private String autograph;
    private List<String> hobby;
    private List<String> other_info;
    private List<String> user_info;

    public String getAutograph() {
        return autograph;
    }

    public List<String> getHobby() {
        return hobby;
    }

    public List<String> getOther_info() {
        return other_info;
    }

    public List<String> getUser_info() {
        return user_info;
    }
}
