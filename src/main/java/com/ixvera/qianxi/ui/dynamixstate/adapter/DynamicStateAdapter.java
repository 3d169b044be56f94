/*
 * Shows feed posts with the author's name, avatar and sex icon, the text, time, address and
 * counts, plus a three-column grid of the post's media drawn by PhotoAdapter. The type given at
 * construction picks each row's action. "1" shows the follow button, styled by the post's follow
 * state, and hides the more button; any other type does the reverse. A grid tap opens the image
 * viewer for posts of type "1" and DynamicDetailsActivity otherwise. Taps on the avatar, more
 * button, row layout and follow button go to the owner's child-click listener.
 */
package com.ixvera.qianxi.ui.dynamixstate.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.adapter.PhotoAdapter;
import com.ixvera.qianxi.ui.dynamixstate.activity.DynamicDetailsActivity;
import com.ixvera.qianxi.ui.dynamixstate.bean.DynamicStateBean;
import com.ixvera.qianxi.util.LookPigPhoto;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DynamicStateAdapter extends CommonQuickAdapter<DynamicStateBean.DetaBeans.DataBean> {

    /**
     * Views of whichever row was bound last; convert reassigns them at its start.
     */
    private RecyclerView rlyItemPhoto;
    private String type;
    private Activity mActivity;
    private RelativeLayout rl_xindong;
    private ImageView img_more;

    public DynamicStateAdapter(String type, Activity mActivity) {
        super(R.layout.rly_dynamic_state_item);
        this.type = type;
        this.mActivity = mActivity;
        addChildClickViewIds(R.id.img_user_photo, R.id.img_more, R.id.li_layout,R.id.rl_xindong);
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicStateBean.DetaBeans.DataBean item) {
        rlyItemPhoto = holder.findView(R.id.rly_issue_photo);
        rl_xindong = holder.findView(R.id.rl_xindong);
        img_more = holder.findView(R.id.img_more);
        holder.setText(R.id.tv_user_name, item.getUser_nickname());
        holder.setText(R.id.tv_issue_time, item.getCreate_time());
        holder.setText(R.id.tv_user_issue_magess, item.getContent());
        holder.setText(R.id.tv_dianzan_num, item.getGive_number());
        holder.setText(R.id.tv_pinglun_num, item.getComment_number())
                .setText(R.id.tv_user_issue_address, item.getAddress());
        ImageLoader.loadNetImage(getContext(), item.getHead_img(), R.mipmap.ic_defalt_header, holder.getView(R.id.img_user_photo));

        if (type.equals("1")) {
            rl_xindong.setVisibility(View.VISIBLE);
            img_more.setVisibility(View.GONE);
            // Is_follow "1" gets the grey background and one label, anything else the other
            // background and label. Both branches set text and background, so a recycled row never
            // keeps the previous post's state.
            if (item.getIs_follow().equals("1")) {
                rl_xindong.setBackground(getContext().getResources().getDrawable(R.drawable.tv_bg_hui));
                holder.setText(R.id.tv_xin,"已心动");
            } else {
                rl_xindong.setBackground(getContext().getResources().getDrawable(R.drawable.tv_bg_4));
                holder.setText(R.id.tv_xin,"心动");
            }

        } else {
            rl_xindong.setVisibility(View.GONE);
            img_more.setVisibility(View.VISIBLE);
        }


        ImageView imgSex = holder.getView(R.id.img_sex);
        if (item.getSex().equals("1")) {
            imgSex.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_nan));
        } else {
            imgSex.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.icon_nv));
        }
        // A new grid adapter per bind, given the post's type, so a recycled row never shows
        // another post's media.
        PhotoAdapter photoAdapter = new PhotoAdapter(item.getType());
        rlyItemPhoto.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlyItemPhoto.setAdapter(photoAdapter);

        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // For post type "1", the tapped position and the grid's string list go to
                // LookPigPhoto.showPhoto; the cast needs getData() to return an ArrayList.
                if (item.getType().equals("1")) {
                    List<String> dataList = photoAdapter.getData();
                    LookPigPhoto.showPhoto(getContext(), position, (ArrayList<String>) dataList);
                } else {
                    // Otherwise the tap opens the details screen, passing the post's aid and its
                    // author's user_id as extras.
                    Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                    intent.putExtra("aid", item.getAid());
                    intent.putExtra("user_id", item.getUser_id());
                    mActivity.startActivity(intent);
                }
            }
        });

        photoAdapter.addNewData(item.getImage());
    }
}
