/*
 * Fills each platform-message row from a CommentMyBean.DataBean, showing its title, create_time
 * and content.
 */
package com.ixvera.qianxi.ui.message.adapter;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.message.bean.CommentMyBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 平台消息（系统通知）列表，点整行进详情
 */
public class MessageAdapter extends CommonQuickAdapter<CommentMyBean.DataBean> {
    public MessageAdapter() {
        super(R.layout.item_message_list);
        // Registering ly_message_item makes taps on it arrive through the adapter's child-click
        // callback.
        addChildClickViewIds(R.id.ly_message_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentMyBean.DataBean item) {
        // A null title, time or content shows as empty text.
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_content, item.getContent());
    }
}
