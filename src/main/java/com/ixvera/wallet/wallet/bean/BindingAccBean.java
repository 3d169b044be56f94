/*
 * Read-only holder for a bound withdrawal account. The five string fields have no setters or name
 * annotations, so each field name must match its response key exactly to be filled.
 */
package com.ixvera.wallet.wallet.bean;

/**
 * 绑定的提现账号（5d7b9bd1c7d7c）。未绑定时接口返回 data 为 null，不会生成本对象。
 * bank_name 是开户行，bank_namea 是银行名称，account_id 是银行卡号。
 */
public class BindingAccBean {
    private String true_name;
    private String qrcode;
    private String account_id;
    private String bank_name;
    private String bank_namea;

    public String getTrue_name() {
        return true_name;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_namea() {
        return bank_namea;
    }
}
