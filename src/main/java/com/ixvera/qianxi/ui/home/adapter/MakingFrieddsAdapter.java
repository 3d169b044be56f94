/*
 * Binds each DatesBean entry to a row with the nickname, the like count, an avatar and a cover
 * image, falling back to the default header image. The delete icon is registered for child clicks
 * and is shown only when showType is "1".
 */
package com.ixvera.qianxi.ui.home.adapter;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.home.bean.MakingFriendsBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MakingFrieddsAdapter extends CommonQuickAdapter<MakingFriendsBean.DataBean.DatesBean> {

    private String showType;

    public MakingFrieddsAdapter(String showType) {
        super(R.layout.rly_making_friends_item);
        // Clicks on the delete icon reach the adapter's child-click listener, not the row's item
        // click.
        addChildClickViewIds(R.id.iv_delete);
        this.showType = showType;
    }

    @Override
    protected void convert(BaseViewHolder holder, MakingFriendsBean.DataBean.DatesBean datesBean) {

        holder.setText(R.id.tv_user_name, datesBean.getUser_nickname()).setText(R.id.tv_give_a_like, datesBean.getGive_number());
        ImageLoader.loadNetImage(getContext(),datesBean.getHead_img(), R.mipmap.ic_defalt_header, holder.getView(R.id.img_user_photo));
        ImageLoader.loadNetImage(getContext(),datesBean.getImage(), R.mipmap.ic_defalt_header, holder.getView(R.id.img_cover_photo));
        // showType must be non-null, since equals is called on it. setGone(false) makes the icon
        // visible. For any other value the icon keeps whatever visibility the row layout gives it,
        // because nothing here hides it.
        if(showType.equals("1")){
            holder.setGone(R.id.iv_delete,false);
        }
    }
}
