/*
 * Receives the results of the posts feature's requests: the presenter calls a method once for each
 * successful reply it forwards, passing the parsed response, and each implementer chooses which
 * results to act on. Lists arrive as DynamicStateBean, details and comments arrive in
 * MyBaseResponse, and plain actions arrive as BaseResponse.
 */
package com.ixvera.qianxi.ui.dynamixstate.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.dynamixstate.bean.CommentListBean;
import com.ixvera.qianxi.ui.dynamixstate.bean.DynamicDetailsBean;
import com.ixvera.qianxi.ui.dynamixstate.bean.DynamicStateBean;

public interface DynamicStateView {
    /**
     * 获取发现动态状态列表以及关注
     */
    void getDynamicState(DynamicStateBean bean);
    /**
     * 获取动态详情
     */
    void getDynamicDetails(MyBaseResponse<DynamicDetailsBean> response);
    /**
     * 获取自己或他人的动态列表
     */
    void getUserDynamicSate(DynamicStateBean bean);
    /**
     * 关注或取关用户
     */
    void putUserFollowOrGive(BaseResponse bean);
    /**
     * 获取动态里面的评论列表
     */
    void getDynaicCommentlist(MyBaseResponse<CommentListBean> response);
    /**
     * 收藏或取消收藏动态
     */
    void putCollectDynamic(BaseResponse response);
    /**
     * 评论动态
     */
    void putGoCommentDynamic(BaseResponse response);
    /**
     * 点赞或者评论点赞
     */
    void putDynamicOrComment(BaseResponse response);
    /**
     * 删除动态
     */
    void putDeleteDynamic(BaseResponse response);

}
