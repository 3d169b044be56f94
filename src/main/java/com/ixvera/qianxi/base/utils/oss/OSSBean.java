/*
 * Holds the five fields of the credential response as strings, with getters only. ImageUploadUtils
 * hands all five to FsOssClient.initOSS.
 */
package com.ixvera.qianxi.base.utils.oss;

/**
 * 上传凭证（接口 6321834c2de8e 的 data）
 */
public class OSSBean {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucket;
    private String domain;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getBucket() {
        return bucket;
    }

    public String getDomain() {
        return domain;
    }
}
