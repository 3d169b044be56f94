/*
 * Declares the request side of the posts feature. Each method takes only string parameters and
 * returns nothing, so page numbers and row counts are passed as strings too. In the presenter each
 * method sends one request and later passes its result to a DynamicStateView.
 */
package com.ixvera.qianxi.ui.dynamixstate.presenter;

public interface DynamicStateImpl {
    /**
     * 获取发现动态状态列表以及关注
     */
    void getDynamicSate(String state,String page,String list_rows,String latitude,String longitude);
    /**
     * 获取动态详情
     */
    void getDynamicDetails(String aid);
    /**
     * 获取用户动态列表
     */
    void getUserDynamicSate(String user_id,String page,String list_rows);

    /**
     * 关注取关用户
     */
    void putUserFollowOrGive(String user_id,String state,String type);
    /**
     * 获取动态里面的评论列表
     */
    void getDynaicCommentlist(String activity_id,String eval_id);
    /**
     * 收藏动态
     */
    void putCollectDynamic(String collect_id,String state);
    /**
     * 评论动态
     */
    void putGoCommentDynamic(String activity_id,String eval_id,String content,String top_eval_id);
    /**
     * 点赞
     */
    void putDynamicOrComment(String activity_id,String type,String state);
    /**
     * 删除动态
     */
    void putDeleteDynamic(String aid);

}
