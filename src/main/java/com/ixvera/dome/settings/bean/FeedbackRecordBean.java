/*
 * Read-only record of one feedback entry with its reply text and reply flag, filled by Gson
 * through the field names.
 */
package com.ixvera.dome.settings.bean;

/**
 * 反馈记录; thumb 是图片地址列表
 */
public class FeedbackRecordBean {
    private String body;
    private String contact;
    private String create_time;
    private String type;
    private int is_replay;
    private String replay;
    /**
     * Typed as Object, so Gson fills it with its generic JSON types (a list, map or string), and
     * callers must check which shape arrived.
     */
    private Object thumb;

    public String getBody() {
        return body;
    }

    public String getContact() {
        return contact;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getType() {
        return type;
    }

    public int getIs_replay() {
        return is_replay;
    }

    public String getReplay() {
        return replay;
    }

    public Object getThumb() {
        return thumb;
    }
}
