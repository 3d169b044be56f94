// Stand-in for the Tencent IM SDK / TUIKit (not served here): the JSON of a goods message {thumb, good, price, sales, mark, state}.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.bean;

public class SendMessageBean {
    private String thumb;
    private String good;
    private String price;
    private String sales;
    private String mark;
    private String state;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
