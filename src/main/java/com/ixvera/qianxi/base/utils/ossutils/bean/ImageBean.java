/*
 * Immutable holder for one uploaded image URL. ImageUploadUtils creates one per URL returned by
 * the upload.
 */
package com.ixvera.qianxi.base.utils.ossutils.bean;

/**
 * 已上传的图片
 */
public class ImageBean {

    private final String thumb;

    public ImageBean(String thumb) {
        this.thumb = thumb;
    }

    public String getThumb() {
        return thumb;
    }
}
