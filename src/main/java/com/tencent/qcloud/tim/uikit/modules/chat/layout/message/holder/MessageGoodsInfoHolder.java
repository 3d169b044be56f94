/*
 * Chat list holder that shows a goods card from a custom message. It reads the payload the same
 * way: local custom data first, then the custom element. An empty sales field makes it a
 * purchase-request card, with the old price and sales hidden and the tag set to "求购". Otherwise it
 * is a listing card with a struck-through original price, monthly sales and a state tag. A tap on
 * the info area passes the position and message to onItemClickListener.onGoods.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.widget.utils.BigDecimalUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.bean.SendMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageGoodsInfoHolder extends MessageContentHolder {
    private ImageView img;
    private TextView tvGoodName;
    private TextView tvPrice;
    private TextView tvOldPrice;
    private TextView tvSales;
    private TextView tvTag;
    private LinearLayout lyInfo;

    public MessageGoodsInfoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_chat_goods_info;
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // Local custom data takes precedence over the payload the message carried.
        String customStr = msg.getTimMessage().getLocalCustomData();
        SendMessageBean messageBean;
        if (TextUtils.isEmpty(customStr)) {
            messageBean = JSONObject.parseObject(msg.getTimMessage().getCustomElem().getData(), SendMessageBean.class);
        } else {
            messageBean = JSONObject.parseObject(customStr, SendMessageBean.class);
        }
        if (messageBean != null) {
            ImageLoader.loadNetImage(ActivityUtils.getTopActivity(), messageBean.getThumb(), img);
            tvGoodName.setText(messageBean.getGood());
            // The price is truncated to two decimals with a 12sp decimal part; an empty price
            // shows "0.00", and text that is not a number throws.
            tvPrice.setText(BigDecimalUtils.to2DecimalSmart(messageBean.getPrice()));
            // Both branches set visibility explicitly because views are reused between messages.
            if (messageBean.getSales().equals("")) {
                tvOldPrice.setVisibility(View.GONE);
                tvSales.setVisibility(View.GONE);
                tvTag.setText("求购");
            } else {
                tvOldPrice.setVisibility(View.VISIBLE);
                tvSales.setVisibility(View.VISIBLE);
                tvOldPrice.setText("￥" + messageBean.getMark());
                // The strike-through flag stays on the reused view; that is harmless, since the
                // purchase branch hides this view.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvSales.setText("月销" + messageBean.getSales());
                tvTag.setText(messageBean.getState());
            }

            // The listener captures this bind's position and message, and checks
            // onItemClickListener at click time.
            lyInfo.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onGoods(position, msg);
                }
            });
        }
    }

    @Override
    public void initVariableViews() {
        // Binds the card's views once; layoutVariableViews reuses them for every message.
        img = rootView.findViewById(R.id.img);
        tvGoodName = rootView.findViewById(R.id.tvGoodName);
        tvPrice = rootView.findViewById(R.id.tvPrice);
        tvOldPrice = rootView.findViewById(R.id.tvOldPrice);
        tvSales = rootView.findViewById(R.id.tvSales);
        tvTag = rootView.findViewById(R.id.tvTag);
        lyInfo = rootView.findViewById(R.id.lyInfo);
    }
}
