/*
 * Declares the store matchmaking requests: a paged, date-ranged list and a money summary.
 */
package com.ixvera.qianxi.ui.mine.presenter;

public interface StoreMatchmakingImpl {
    public void getStoreMatchmaking(String page, String startData, String endData, String listRows);

    public void getStoreMatchmakingMoney();
}
