/*
 * Serializable holder of three strings: name, status and content.
 */
package com.ixvera.wallet.wallet.bean;

import java.io.Serializable;

public class WithdrawConnetBean implements Serializable {
    public String name;
    public String status;
    public String content;
}
