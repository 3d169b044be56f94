// Stand-in for the Tencent IM SDK / TUIKit (not served here): an IM user's profile (only the avatar is read).
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
    private final String faceUrl;

    V2TIMUserFullInfo(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
