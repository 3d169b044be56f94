/*
 * Binds each feedback record to a list row by filling the contact, type, time and reply fields and
 * hiding the contact and type rows when they are empty. A body longer than two lines is cut short
 * and ends with a tappable icon that brings back the full text. The row also shows the logged-in
 * user's avatar and a nine-grid of thumbnails that opens a large-image viewer. The context passed
 * to the constructor is used to load the icon drawable and the avatar.
 */
package com.ixvera.dome.settings.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.common.widget.NineGridTestLayout;
import com.ixvera.dome.settings.R;
import com.ixvera.dome.settings.bean.FeedbackRecordBean;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.widget.utils.BigImageUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 反馈记录
 */
public class FeedbackRecordAdapter extends CommonQuickAdapter<FeedbackRecordBean> {
    /**
     * Used for the expand-icon drawable and the avatar; the image viewer uses the adapter's
     * getContext() instead.
     */
    private Context mContext;

    public FeedbackRecordAdapter(Context context) {
        super(R.layout.item_feedback_record);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final FeedbackRecordBean bean) {
        NineGridTestLayout nineGridLayout = holder.findView(R.id.ngv_view);

        // Text is set even when contact or type is null, which would read "null", but such a row
        // is hidden; the reply block shows only when is_replay equals 1.
        holder.setText(R.id.tv_phone, "联系方式：" + bean.getContact())
                .setGone(R.id.tv_phone, bean.getContact() == null || bean.getContact().isEmpty())
                .setText(R.id.tv_type, "反馈类型：" + bean.getType())
                .setGone(R.id.tv_type, bean.getType() == null || bean.getType().isEmpty())
                .setText(R.id.tv_time, "反馈时间：" + bean.getCreate_time())
                .setText(R.id.tv_reply_connet, String.valueOf(bean.getReplay()))
                .setGone(R.id.ll_reply, bean.getIs_replay() != 1);
        final TextView text = holder.getView(R.id.tv_connet);
        text.setText(bean.getBody());
        // The line count is known only after layout, so truncation waits for a global layout pass.
        text.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (text.getLineCount() > 2) {
                            // 超过两行时截断内容，末尾加展开图标
                            float widthLocat = text.getLayout().getLineWidth(0);
                            int len = text.getLayout().getLineEnd(0) + 1;
                            SpannableString spannableString;
                            float everyTextWidth;
                            int maxTextNum;
                            everyTextWidth = widthLocat / len;
                            maxTextNum = (int) Math.floor((text.getWidth()) / everyTextWidth);
                            // The cut is capped at the body length so substring cannot run past
                            // the end of a short body.
                            String str = bean.getBody().substring(0, Math.min((maxTextNum - 2) * 2, bean.getBody().length()));
                            StringBuilder stringBuilder = new StringBuilder(str);
                            // Two spaces are appended; the last one becomes the icon and the first
                            // keeps it apart from the text.
                            spannableString = new SpannableString(stringBuilder.toString() + "  ");

                            // 末尾的展开图标
                            Drawable lastPicture = mContext.getResources().getDrawable(R.mipmap.icon_feed_back);
                            lastPicture.setBounds(0, 0, lastPicture.getIntrinsicWidth(), lastPicture.getIntrinsicHeight());
                            // The image and the click handler both cover only that final
                            // character, so only the icon responds to taps.
                            spannableString.setSpan(new ImageSpan(lastPicture, ImageSpan.ALIGN_BASELINE), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            //设置图标点击事件，点击后显示全文
                            spannableString.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Log.e("tag", "onClick: ");
                                    text.getLineCount();
                                    // Puts back the untruncated body; the layout listener is
                                    // already removed, so the text stays expanded until the row is
                                    // bound again.
                                    text.setText(bean.getBody());
                                }
                            }, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            text.setText(spannableString);
                            // Without LinkMovementMethod the ClickableSpan would not receive
                            // touches.
                            text.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        // Removing the listener limits truncation to the first layout after
                        // binding; otherwise every later layout would cut the text again,
                        // including after it is expanded.
                        text.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

        ImageView headView = holder.getView(R.id.iv_head);
        // When no user is logged in the avatar view is left untouched, so a recycled row keeps its
        // previous image.
        if (AccountManger.getInstance().isLogin()) {
            ImageLoader.displayCircle(mContext, headView, AccountManger.getInstance().getUserInfo().head_img, R.mipmap.icon_logo);
        }
        // The thumbnail field is untyped; anything that is not a List hides the grid.
        if (bean.getThumb() instanceof List) {
            final ArrayList<String> thumb = (ArrayList<String>) bean.getThumb();
            if (thumb.isEmpty()) {
                nineGridLayout.setVisibility(View.GONE);
            } else {
                nineGridLayout.setUrlList(thumb);
                nineGridLayout.setVisibility(View.VISIBLE);
                nineGridLayout.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                    @Override
                    public void onLoadImgList(int position, List<String> list) {
                        // The viewer opens at the tapped position over the whole thumbnail list,
                        // and it needs the adapter context to be an Activity.
                        BigImageUtils.showBigImage((Activity) getContext(), position, thumb);
                    }
                });
            }
        } else {
            nineGridLayout.setVisibility(View.GONE);
        }
    }
}
