/*
 * Declares a paged favorites request that takes the page and the row count as text.
 */
package com.ixvera.qianxi.ui.mine.presenter;

public interface MyCollectImpl {


    //我的收藏
    void getMyCollectList(String page,String list_rows);
}
