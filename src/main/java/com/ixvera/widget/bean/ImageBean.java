/*
 * Wraps one image URL as the IThumbViewInfo the preview library reads; the url is fixed at
 * construction.
 */
package com.ixvera.widget.bean;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * 大图预览的一张图片
 */
public class ImageBean implements IThumbViewInfo {
    private final String url;

    public ImageBean(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
