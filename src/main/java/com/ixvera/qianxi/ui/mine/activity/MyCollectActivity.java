/*
 * Shows the collected items in a paged, pull-to-refresh list, with an edit mode for deleting
 * several items at once. The list's refresh and load callbacks ask MyCollectPresenter for a page
 * of ten, and the presenter answers through getMyCollectList, which hands the items to the list.
 * Tapping an item opens DynamicDetailsActivity. Tapping inside an item either opens the
 * more-options popup or toggles that item's selection. The footer's select-all and delete actions
 * read the selection flag stored on each loaded DataBean, and a confirmed delete posts the chosen
 * ids and then reloads from page one.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.ui.QuickActivity;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.dialog.SelectMoreTypePop;
import com.ixvera.qianxi.ui.dynamixstate.activity.DynamicDetailsActivity;
import com.ixvera.qianxi.ui.mine.adapter.MyCollectAdapter;
import com.ixvera.qianxi.ui.mine.bean.MyCollectBean;
import com.ixvera.qianxi.ui.mine.presenter.MyCollectPresenter;
import com.ixvera.qianxi.ui.mine.presenter.MyCollectView;
import com.ixvera.widget.customrecyclerview.BaseCustomRecyclerView;
import com.ixvera.widget.customrecyclerview.CustomRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

public class MyCollectActivity extends BaseActivity implements MyCollectView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rly_order)
    CustomRecyclerView rvContent;
    private MyCollectAdapter myCollectAdapter;
    private MyCollectPresenter presenter;
    private ArrayList<String> orderList = new ArrayList<>();
    private SelectMoreTypePop mSelectMoreTypePop;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Tracks whether every loaded item is selected. The item toggle recomputes it by scanning all
     * items, while the select-all row flips it and forces every item to match.
     */
    private boolean isSelectAll = false;
    /**
     * Toggled only by the right title; it decides whether the bottom bar is visible and is passed
     * to the adapter on every change.
     */
    private boolean isEdit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    private void initView() {
        centerTitle.setText("我的收藏");
        rightTitle.setText("编辑");
        rightTitle.setVisibility(View.VISIBLE);
        // The presenter receives this activity as its view and calls getMyCollectList back with
        // each response.
        presenter = new MyCollectPresenter(this, mActivity);

        // One popup instance serves every item's more button; setType_id retargets it before each
        // show.
        mSelectMoreTypePop = new SelectMoreTypePop(mActivity);

        myCollectAdapter = new MyCollectAdapter();
        myCollectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bean is read from the adapter's data at the tapped position, and the
                // selection flag is stored on the bean itself.
                MyCollectBean.DataBean dataBean = (MyCollectBean.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img_more:
                        mSelectMoreTypePop.setType_id(dataBean.getActivity_id(), "2");
                        // The offsets shift the popup 40 px left and 20 px up relative to the more
                        // icon's drop-down position.
                        mSelectMoreTypePop.showAsDropDown(view, -40, -20);
                        break;

                    case R.id.img_select:
                        // Checked before the flip: an unselected item is about to become selected,
                        // so at least one item will be selected and the delete button gets its
                        // active look.
                        if (!dataBean.isSelect()) {
                            tvDelete.setTextColor(getResources().getColor(R.color.white));
                            tvDelete.setBackground(getResources().getDrawable(R.drawable.tv_bg));
                        }
                        dataBean.setSelect(!dataBean.isSelect());
                        adapter.notifyDataSetChanged();

                        // Recomputed by scanning every loaded item, and unselectedCount counts the
                        // unselected ones. With 3 items and none selected, unselectedCount is 3,
                        // which greys out the delete button.
                        isSelectAll = true;
                        int unselectedCount = 0;
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            if (!myCollectAdapter.getItem(i).isSelect()) {
                                isSelectAll = false;
                                unselectedCount = unselectedCount + 1;
                            }
                        }

                        // If this tap completes the selection, the footer shows the checked icon
                        // and the cancel-select-all label; otherwise the footer resets to the
                        // plain select-all state.
                        if (isSelectAll) {
                            imgSelect.setImageResource(R.mipmap.ic_check);
                            tvSelectAll.setText("取消全选");
                        } else {
                            imgSelect.setImageResource(R.mipmap.ic_check_no);
                            tvSelectAll.setText("全选");
                            if (unselectedCount == adapter.getItemCount()) {
                                tvDelete.setTextColor(getResources().getColor(R.color.color_999999));
                                tvDelete.setBackground(getResources().getDrawable(R.drawable.shape_e8e8e8_22));
                            }
                        }


                        break;
                }
            }
        });

        myCollectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                MyCollectBean.DataBean dataBean = (MyCollectBean.DataBean) adapter.getData().get(position);
                // The detail screen receives the item's activity id as "aid" and its owner's id as
                // "user_id".
                Intent intent = new Intent(mActivity, DynamicDetailsActivity.class);
                intent.putExtra("aid", dataBean.getActivity_id());
                intent.putExtra("user_id", dataBean.getUser_id());
                startActivity(intent);
            }
        });

        rvContent.setAdapter(myCollectAdapter);
        rvContent.setEmPtyView(R.mipmap.ic_empty_view, "暂无数据");
        // Refresh and load both request the page number the list supplies, with a fixed page size
        // of 10, both sent as strings.
        rvContent.setRefreshListener(new BaseCustomRecyclerView.RefreshListener() {
            @Override
            public void refresh(int page) {
                presenter.getMyCollectList(page + "", "10");
            }

            @Override
            public void load(int page) {
                presenter.getMyCollectList(page + "", "10");
            }
        }, true);
    }

    @OnClick({R.id.rl_back, R.id.right_title, R.id.ll_select, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_back:
                finish();
                break;

            case R.id.ll_select:
                // Flips the stored flag rather than checking the items. If the user has already
                // selected every item by hand, isSelectAll is already true, so this tap clears
                // them all.
                isSelectAll = !isSelectAll;
                for (int i = 0; i < myCollectAdapter.getItemCount(); i++) {
                    myCollectAdapter.getItem(i).setSelect(isSelectAll);
                }

                // Redraws every row so the check marks match the new flags.
                myCollectAdapter.notifyDataSetChanged();
                if (isSelectAll) {
                    imgSelect.setImageResource(R.mipmap.ic_check);
                    tvSelectAll.setText("取消全选");
                    tvDelete.setTextColor(getResources().getColor(R.color.white));
                    tvDelete.setBackground(getResources().getDrawable(R.drawable.tv_bg));
                } else {
                    imgSelect.setImageResource(R.mipmap.ic_check_no);
                    tvSelectAll.setText("全选");
                    tvDelete.setTextColor(getResources().getColor(R.color.color_999999));
                    tvDelete.setBackground(getResources().getDrawable(R.drawable.shape_e8e8e8_22));
                }

                break;

            case R.id.right_title:
                // Leaving edit mode hides the bottom bar but does not clear item selections, so
                // earlier selections remain when edit mode is entered again.
                if (isEdit) {
                    isEdit = false;
                    rightTitle.setText("编辑");
                    rlBottom.setVisibility(View.GONE);
                } else {
                    isEdit = true;
                    rightTitle.setText("完成");
                    rlBottom.setVisibility(View.VISIBLE);
                }

                myCollectAdapter.setIsEdit(isEdit);
                break;

            case R.id.tv_delete:
                // Appends each selected item's aid followed by a comma; with aids 5 and 9 selected
                // the result is "5,9,".
                String ids = "";
                for (int i = 0; i < myCollectAdapter.getItemCount(); i++) {
                    if (myCollectAdapter.getItem(i).isSelect()) {
                        ids = ids + myCollectAdapter.getItem(i).getAid() + "" + ",";
                    }
                }
                String id;
                // An empty string means nothing was selected. A toast prompts for a selection and
                // no request is sent.
                if (StringUtils.isEmpty(ids)) {
                    toast("请选择删除内容");
                    return;
                } else {
                    if (ids.contains(",")) {
                        // Drops the trailing comma, turning "5,9," into "5,9".
                        id = ids.substring(0, ids.length() - 1);
                    } else {
                        id = ids;
                    }
                }
                // Copied into a final local so the dialog's anonymous listener can capture it.
                String finalId = id;
                // Deletion runs only from the dialog's right-hand button; the left-hand callback
                // is empty.
                showTwoDialog("", "确定删除收藏？", "取消", "确定", new QuickActivity.IDialogListener() {
                    @Override
                    public void rightClick() {
                        deleteCollect(finalId);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                break;


        }
    }

    /*
     * 删除收藏
     * @param ids 逗号分隔的id
     * */
    private void deleteCollect(String ids) {
        // Posts the comma-separated ids under the "aids" parameter, showing a loading indicator,
        // to the path MainRequestApi builds from a fixed key. On success it resets the list to
        // page 1 and starts an automatic refresh, so the list is reloaded from the start. onFail
        // leaves the list unchanged.
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("63525bba6e64d"))
                .addParam("aids", ids)
                .setLoading(true)
                .build()
                .postAsync(new ICallback<MyBaseResponse<String>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<String> data) {
                        toast("操作成功！");
                        rvContent.iniRefresh(1);
                        rvContent.getRefreshView().autoRefresh();
                    }

                    @Override
                    public void onFail(int error, String msg) {
                    }
                });
    }

    /**
     * Only a response whose code is 1 reaches the list, through finishRefresh with that page's
     * items. For any other code nothing is passed to the list. The empty view set in initView is
     * what covers a page with no items.
     */
    @Override
    public void getMyCollectList(MyBaseResponse<MyCollectBean> myCollectBean) {
        //判断是否有数据 有就显示 没有就显示空
        if (myCollectBean.code == 1) {
            myCollectBean.data.getData();
            rvContent.finishRefresh(myCollectBean.data.getData());
        }
    }
}
