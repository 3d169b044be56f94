/*
 * Holds three image strings for popup inner backgrounds; TreatyPresenter.getPopBg hands a filled
 * instance to IAgreementView. Each getter returns null until the matching value is set.
 */
package com.ixvera.qianxi.dialog.bean;

public class PopBgBean {
    private String pull_pop_inner_img;
    private String redwoman_pop_inner_img;
    private String vip_pop_inner_img;

    public String getPull_pop_inner_img() {
        return pull_pop_inner_img;
    }

    public void setPull_pop_inner_img(String pull_pop_inner_img) {
        this.pull_pop_inner_img = pull_pop_inner_img;
    }

    public String getRedwoman_pop_inner_img() {
        return redwoman_pop_inner_img;
    }

    public void setRedwoman_pop_inner_img(String redwoman_pop_inner_img) {
        this.redwoman_pop_inner_img = redwoman_pop_inner_img;
    }

    public String getVip_pop_inner_img() {
        return vip_pop_inner_img;
    }

    public void setVip_pop_inner_img(String vip_pop_inner_img) {
        this.vip_pop_inner_img = vip_pop_inner_img;
    }
}
