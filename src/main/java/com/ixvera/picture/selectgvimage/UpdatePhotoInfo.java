package com.ixvera.picture.selectgvimage;

/**
 * 待上传的图片
 */
public class UpdatePhotoInfo {
    /** 本地路径 */
    public String localPath;
    /** 大小（KB） */
    public int photoSize;
}
