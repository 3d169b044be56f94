/*
 * Renders collected entries: the author's name and avatar, time, content, address, two count
 * fields, and a nine-image grid that opens a photo viewer on tap. An isEdit flag switches every
 * row into selection mode, showing an img_select icon that follows each item's select flag.
 * setIsEdit refreshes the whole list so rows already on screen pick up the new mode. Clicks on
 * img_more and img_select are reported to the child click listener, where the owner can act on the
 * item, such as toggling its selection.
 */
package com.ixvera.qianxi.ui.mine.adapter;

import android.view.View;

import com.ixvera.common.adapter.CommonQuickAdapter;
import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.common.widget.NineGridTestLayout;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.ui.mine.bean.MyCollectBean;
import com.ixvera.qianxi.util.LookPigPhoto;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyCollectAdapter extends CommonQuickAdapter<MyCollectBean.DataBean> {
    /**
     * False by default, so rows start without the selection icon until setIsEdit(true) is called.
     */
    private boolean isEdit;

    public MyCollectAdapter() {
        super(R.layout.item_my_collect);
        addChildClickViewIds(R.id.img_more, R.id.img_select);
    }

    public void setIsEdit(boolean isEdit) {//0查看  1编辑
        this.isEdit = isEdit;
        // Redraws every bound row, because convert reads isEdit on each bind.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectBean.DataBean item) {
        helper.setText(R.id.tv_user_name, item.getUser_nickname()).setText(R.id.tv_issue_time, item.getCreate_time()).setText(R.id.tv_title, item.getContent())
                .setText(R.id.tv_address, item.getAddress()).setText(R.id.tv_dianzan_num, item.getGive_number()).setText(R.id.tv_pinglun_num,item.getComment_number());
        ImageLoader.loadNetImage(getContext(), item.getHead_img(), R.mipmap.ic_defalt_header, helper.getView(R.id.img_user_photo));
        NineGridTestLayout nineGridTestLayout = helper.getView(R.id.ngv_view);
        // getImage is loosely typed: only a List value shows the grid, and anything else, null
        // included, hides it.
        if (item.getImage() instanceof List) {
            ArrayList<String> thumb = (ArrayList<String>) item.getImage();
            // An empty list hides the grid so the row leaves no blank space.
            if (thumb.isEmpty()) {
                nineGridTestLayout.setVisibility(View.GONE);
            } else {
                nineGridTestLayout.setUrlList(thumb);
                nineGridTestLayout.setVisibility(View.VISIBLE);
                nineGridTestLayout.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                    @Override
                    public void onLoadImgList(int currentSelectPos, List<String> urlList) {
                        // Opens the viewer at the tapped position over this row's captured image
                        // list.
                        LookPigPhoto.showPhoto(getContext(), currentSelectPos, thumb);
                    }
                });
            }
        } else {
            nineGridTestLayout.setVisibility(View.GONE);
        }
        // Both branches set img_select's visibility, because recycled rows keep the previous row's
        // state.
        if (isEdit) {
            helper.setGone(R.id.img_select, false);
            if (item.isSelect()) {
                helper.setImageResource(R.id.img_select, R.mipmap.ic_check);
            } else {
                helper.setImageResource(R.id.img_select, R.mipmap.ic_check_no);
            }
        } else {
            helper.setGone(R.id.img_select, true);
        }
    }
}
