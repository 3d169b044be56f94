/*
 * Holds sixteen String values for an invitation and earnings screen, each behind a plain getter
 * and setter pair with no checks or defaults. Money, percentage and count values are all kept as
 * text, so any sum or comparison needs the caller to parse them. Each getter returns null until
 * its setter has run.
 */
package com.ixvera.qianxi.ui.mine.bean;

public class InviteBean {

    private String logo;//二维码
    /**
     * Stored and returned exactly as set, with no trimming or parsing.
     */
    private String download_url;
    private String thumb;
    /**
     * The id is text, so a numeric comparison needs parsing first.
     */
    private String id;
    /**
     * Parse these before doing arithmetic. Adding two money Strings with + joins them, so "1.5" +
     * "2" gives "1.52".
     */
    private String user_money;//现金总额
    private String score;//积分金额
    private String share_money;//累计分佣收益
    private String settlement_money;//已结算收益
    private String store_money;//现金总额
    private String rule;
    private String bili;//百分比
    private String invate_rule;//提现/邀请规则
    private String invite_money;//邀请好友赏金
    /**
     * This count is held as text, so "10" sorts before "9" when the values are compared as
     * Strings.
     */
    private String invite_user_number;//邀请好友
    /**
     * It has no field comment of its own and is read and written only through
     * getNo_settlement_money and setNo_settlement_money.
     */
    private String no_settlement_money;
    private String no_store_money;//待结算收益

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getShare_money() {
        return share_money;
    }

    public void setShare_money(String share_money) {
        this.share_money = share_money;
    }

    public String getSettlement_money() {
        return settlement_money;
    }

    public void setSettlement_money(String settlement_money) {
        this.settlement_money = settlement_money;
    }

    public String getStore_money() {
        return store_money;
    }

    public void setStore_money(String store_money) {
        this.store_money = store_money;
    }


    /**
     * Returns the rule text as it was set, or null if setRule was never called.
     */
    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getBili() {
        return bili;
    }

    public void setBili(String bili) {
        this.bili = bili;
    }

    public String getInvate_rule() {
        return invate_rule;
    }

    public void setInvate_rule(String invate_rule) {
        this.invate_rule = invate_rule;
    }

    public String getInvite_money() {
        return invite_money;
    }

    public void setInvite_money(String invite_money) {
        this.invite_money = invite_money;
    }

    public String getInvite_user_number() {
        return invite_user_number;
    }

    public void setInvite_user_number(String invite_user_number) {
        this.invite_user_number = invite_user_number;
    }

    public String getNo_settlement_money() {
        return no_settlement_money;
    }

    public void setNo_settlement_money(String no_settlement_money) {
        this.no_settlement_money = no_settlement_money;
    }

    public String getNo_store_money() {
        return no_store_money;
    }

    public void setNo_store_money(String no_store_money) {
        this.no_store_money = no_store_money;
    }
}
