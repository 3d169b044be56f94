// Stand-in for the Tencent IM SDK / TUIKit (not served here): the JSON of a gift message {gift, imgUrl, num, userName}.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.bean;

public class GiftMessageBean {
    private String gift;
    private String imgUrl;
    private String num;
    private String userName;

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
