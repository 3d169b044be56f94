/*
 * Shows a gift picker popup with a paged grid of gifts, the user's avatar and wallet balance, a
 * count field, and buttons to send, recharge or close. Tapping a gift marks it as the only chosen
 * one and records its id, name and image. Tapping send hands those, with the typed count, to the
 * listener set through setOnChoseLisenter and then closes the popup. That listener must be set
 * before send or the balance row is tapped, or the call on the null field throws.
 */
package com.ixvera.qianxi.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BasePopup;
import com.ixvera.qianxi.dialog.adapter.GiftListAdapter;
import com.ixvera.qianxi.ui.message.bean.GiftBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class GiftListPopup extends BasePopup {
    @BindView(R.id.img_bi)
    ImageView imgBi;
    @BindView(R.id.img_header)
    RoundedImageView imgHeader;
    @BindView(R.id.tv_jinbi_num)
    TextView tvJinbiNum;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.home_gridView)
    RecyclerView homeGridView;
    @BindView(R.id.edit_gift_num)
    EditText edit_gift_num;
    @BindView(R.id.rl_jinbi)
    RelativeLayout rlJinbi;
    /**
     * The constructor replaces this with the caller's list, which setpager then passes to the
     * adapter.
     */
    private List<GiftBean.DataInfo> mDatas = new ArrayList<>();

    /**
     * These stay empty until a gift is tapped, so sending with no choice passes empty strings for
     * title, id and url.
     */
    private String giftId = "";
    private String giftTitle = "";
    private String giftUrl = "";
    private String money;

    public GiftListPopup(Activity activity, List<GiftBean.DataInfo> dataList, String headImg, String wallet) {
        super(activity, 0);
        mDatas = dataList;
        money = wallet;
        tvJinbiNum.setText("" + wallet);

        ImageLoader.loadNetImage(mActivity, headImg, imgHeader);
        // setpager runs after mDatas is assigned, so the grid shows the caller's list.
        setpager();
    }

    // 设置gridView
    private void setpager() {
        // 创建2行5列的GridLayoutManager
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 5, PagerGridLayoutManager.HORIZONTAL);
        homeGridView.setLayoutManager(layoutManager);
        GiftListAdapter mGiftListAdapter = new GiftListAdapter();
        homeGridView.setAdapter(mGiftListAdapter);
        mGiftListAdapter.addNewData(mDatas);
        // 设置滚动辅助工具
        PagerGridSnapHelper pagerGridSnapHelper = new PagerGridSnapHelper();
        // Makes scrolling snap to whole pages.
        pagerGridSnapHelper.attachToRecyclerView(homeGridView);

        /**
         * item 点击事件
         */
        mGiftListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Clearing every flag first keeps exactly one gift chosen. notifyDataSetChanged
                // then redraws all cells.
                for (int i = 0; i < mGiftListAdapter.getData().size(); i++) {
                    mGiftListAdapter.getData().get(i).setChose(false);
                }
                mGiftListAdapter.getData().get(position).setChose(true);
                mGiftListAdapter.notifyDataSetChanged();
                giftId = "" + mGiftListAdapter.getData().get(position).getAid();
                giftTitle = "" + mGiftListAdapter.getData().get(position).getName();
                giftUrl = mGiftListAdapter.getData().get(position).getImage();
            }
        });

    }


    @OnClick({R.id.tv_send, R.id.rl_bg,R.id.rl_jinbi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                // The count is passed as the field's raw text and may be empty.
                monClickInterFace.send(giftTitle, giftId , giftUrl, edit_gift_num.getText().toString());
                dismiss();
                break;
            // Tapping the background area only closes the popup.
            case R.id.rl_bg:
                dismiss();
                break;
            case R.id.rl_jinbi:
                monClickInterFace.toRecharge();
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_gift_list;
    }


    public GiftListPopup.onClickInterFace monClickInterFace;

    public void setOnChoseLisenter(GiftListPopup.onClickInterFace monClick) {
        this.monClickInterFace = monClick;
    }

    /**
     * Callbacks for the popup's two actions. send receives the chosen gift's title, id, image url
     * and the count text.
     */
    public interface onClickInterFace {
        void send(String title, String id, String url, String num);
        void toRecharge();
    }
}
