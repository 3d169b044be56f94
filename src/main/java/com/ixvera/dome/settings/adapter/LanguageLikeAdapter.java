/*
 * Lists languages with a single selection, marking the selected row with the main color and a
 * check icon. curPos holds the index of the selected item; convert records it while binding and
 * setSelectLanguage moves it.
 */
package com.ixvera.dome.settings.adapter;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.dome.settings.R;
import com.ixvera.dome.settings.bean.LanguageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/*
语言
 */
public class LanguageLikeAdapter extends CommonQuickAdapter<LanguageBean> {

    /**
     * Set to -1 when no selection is known; it is updated only when a selected item is bound or
     * chosen.
     */
    public int curPos = -1;

    public  LanguageLikeAdapter() {
        super(R.layout.item_language_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean item) {
        helper.setText(R.id.tv_language_name, item.name);

        if (item.isSelect) {
            curPos = getItemPosition(item);
            helper.setTextColor(R.id.tv_language_name, getContext().getResources().getColor(R.color.main_color));
            helper.setVisible(R.id.iv_language_select, true);
        } else {
            helper.setTextColor(R.id.tv_language_name, getContext().getResources().getColor(R.color.black));
            helper.setGone(R.id.iv_language_select, true);
        }
    }

    /**
     * Example: with curPos 2 and pos 5, item 2 is cleared, item 5 is set, curPos becomes 5, and
     * the whole list is redrawn.
     */
    public void setSelectLanguage(int pos){
        if(curPos >= 0){
            getData().get(curPos).isSelect = false;
        }

        getData().get(pos).isSelect = true;
        curPos = pos;

        notifyDataSetChanged();
    }
}
