/*
 * Declares the two requests the search page makes; both return void, so any result has to reach
 * the page by some path other than the call's return value.
 */
package com.ixvera.qianxi.ui.home.presenter;

/**
 * 搜索页的请求：按条件搜索用户（state "1" 条件搜索，"2" 会员，"3" 已认证），以及取筛选选项。
 */
public interface SearchImpl {

    void getSearchResult(String state, String search, String start_age, String end_age, String start_height, String end_height, String start_weight, String end_weight, String education, String salary, String position, String car, String house, String marriage, String children, String resident, String sex, String page, String list_rows);

    void getScreenSelectData(String result);
}
