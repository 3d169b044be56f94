/*
 * Serializable data holder for a user's money figures from a server reply: balances, consumption,
 * score, share and invite amounts, withdrawal fee, and settled and stored amounts, all kept as
 * strings. Public fields match JSON keys by their own names, while three private fields take their
 * keys from SerializedName, and each field has a plain getter and setter.
 */
package com.ixvera.wallet.wallet.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyMoneyBean implements Serializable {

    /**
     * Amounts stay as strings, so callers must parse them before any arithmetic, and a missing key
     * leaves the field null.
     */
    public String user_money;
    public String total_consumption_money;
    public String score;
    public String share_money;
    public String money;
    public String withdraw_handling_fee;
    public String id;
    public String invite_money;
    /**
     * The invite user count is also a string, not an int.
     */
    public String invite_user_number;
    public String no_settlement_money;//未结算
    public String no_store_money;//未入账
    public String settlement_money; //已结算
    public String store_money;  //已入账
    /**
     * Gson's SerializedName binds these private fields to the JSON keys rule and bili, so the key
     * stays fixed even if the Java field is renamed.
     */
    @SerializedName("rule")
    private String rule;
    @SerializedName("bili")
    private String bili;
    /**
     * The JSON key is spelled invate_rule, so this field is filled only when the server sends that
     * exact key, even though the Java name is invateRule.
     */
    @SerializedName("invate_rule")
    private String invateRule;

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getTotal_consumption_money() {
        return total_consumption_money;
    }

    public void setTotal_consumption_money(String total_consumption_money) {
        this.total_consumption_money = total_consumption_money;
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getWithdraw_handling_fee() {
        return withdraw_handling_fee;
    }

    public void setWithdraw_handling_fee(String withdraw_handling_fee) {
        this.withdraw_handling_fee = withdraw_handling_fee;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getInvateRule() {
        return invateRule;
    }

    public void setInvateRule(String invateRule) {
        this.invateRule = invateRule;
    }
}
