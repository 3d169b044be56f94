/*
 * Shows each feedback type as a labelled chip, using the title or falling back to the name. When
 * the adapter is built with isShow false, it also styles the chip as selected or unselected from
 * the item's select flag.
 */
package com.ixvera.dome.settings.adapter;

import android.widget.TextView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.dome.settings.R;
import com.ixvera.dome.settings.bean.FeedbackTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FeedbackTypeAdapter extends CommonQuickAdapter<FeedbackTypeBean> {

    /**
     * When true, selection styling is skipped and the layout's own background and color stay in
     * place.
     */
    private boolean mIsShowCurrent = true;

    public FeedbackTypeAdapter(int layoutResId, boolean isShow) {
        super(layoutResId);
        mIsShowCurrent = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackTypeBean item) {
        TextView title = helper.getView(R.id.tv_title);
        // Shows the name when the title is empty, and the title otherwise.
        if (StringUtils.isEmpty(item.getTitle())) {
            // Concatenating with "" turns a null name into the text "null" instead of failing.
            title.setText("" + item.getName());
        } else {
            title.setText("" + item.getTitle());
        }
        // Both branches set the background and the color so that a recycled chip never keeps the
        // look of another item.
        if (!mIsShowCurrent) {
            if (item.isSelect()) {
                title.setBackgroundResource(R.drawable.shape_feedback_4radius_ff8rcb);
                title.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                title.setBackgroundResource(R.drawable.feedback_select_no_type_4dp);
                title.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            }
        }
    }
}
