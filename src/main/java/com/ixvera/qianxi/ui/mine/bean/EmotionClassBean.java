/*
 * Holds a list of article entries; each entry has an id, a title, a body and an image string, all
 * read-only.
 */
package com.ixvera.qianxi.ui.mine.bean;

import java.util.List;

/**
 * 情感课堂列表（637def1e37c6e）；DataBean 也是文章详情（637def3c32385）。
 */
public class EmotionClassBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A standalone entry can also be read on its own, without the outer list.
     */
    public static class DataBean {
        private String aid;
        private String title;
        private String content;
        private String image;

        public String getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }
    }
}
