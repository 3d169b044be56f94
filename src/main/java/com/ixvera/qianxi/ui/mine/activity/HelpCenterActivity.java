/*
 * Shows a help-centre screen: a list of common questions from one endpoint fills a RecyclerView,
 * and tapping an entry fetches that question's detail and opens it in a web view. A separate
 * config request fills the hotline-number and service-hours labels and stores the chat id that the
 * online-customer row needs. initViewsAndEvents wires the adapter before starting both requests.
 * onClick then reads the state they leave behind: the phone label text for dialing and mServiceId
 * for opening chat.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.BaseGoto;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.adapter.HelpCenterAdapter;
import com.ixvera.qianxi.ui.mine.bean.BaseConfigBean;
import com.ixvera.qianxi.ui.mine.bean.CommenProblemBean;
import com.ixvera.qianxi.ui.mine.bean.HelpCenterDetailBean;
import com.ixvera.widget.utils.ProgressUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_label_call)
    TextView tvLabelCall;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.tv_label_customer)
    TextView tvLabelCustomer;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_online_customer)
    RelativeLayout rlOnlineCustomer;

    /**
     * Holds the question list; the item click indexes its data by position, so rows and data share
     * one order.
     */
    private HelpCenterAdapter helpCenterAdapter;
    /**
     * Chat id taken from the config response's chat_id entry; it stays null until that response
     * arrives, and until then the online-customer row does nothing.
     */
    private String mServiceId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("帮助中心");

        rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        helpCenterAdapter = new HelpCenterAdapter();
        // The listener reads the adapter's current data at the clicked position, so a tap can only
        // reach items that getList has already added.
        helpCenterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CommenProblemBean.DataBean dataBean = helpCenterAdapter.getData().get(position);
                getDetail(dataBean.getAid());
            }
        });
        rvContent.setAdapter(helpCenterAdapter);
        // Both requests start together and complete independently; neither waits for the other, so
        // either part of the screen may fill first.
        getList();
        getConfig();
    }

    /**
     * 获取常见问题详情
     *
     * @param aid
     */
    private void getDetail(String aid) {
        // Posts the question id to the detail endpoint. On code 1 the response's title and content
        // go to a web-view screen with a white bar and the black back icon; any other code or a
        // failure does nothing.
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("632190646b8a4"))
                .addParam("id", aid)
                .build()
                .postAsync(new ICallback<MyBaseResponse<HelpCenterDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<HelpCenterDetailBean> data) {
                        if (data.code == 1) {
                            BaseGoto.toWebView(mActivity, data.data.getTitle(), data.data.getContent(),
                                    R.color.white, R.mipmap.ic_back_black, true);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private void getConfig() {
        // Fetches name/value config entries and scans every one, matching three names exactly;
        // other names are ignored, and if a name repeats, the later entry overwrites the earlier.
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("634619fccdddf"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<List<BaseConfigBean>>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<List<BaseConfigBean>> data) {
                        if (data.code == 1) {
                            for (int i = 0; i < data.data.size(); i++) {
                                if ("server_phone".equals(data.data.get(i).getName())) {
                                    tvCall.setText(data.data.get(i).getValue());
                                }
                                if ("server_kefu".equals(data.data.get(i).getName())) {
                                    tvTime.setText(data.data.get(i).getValue());
                                }
                                if ("chat_id".equals(data.data.get(i).getName())) {
                                    mServiceId = data.data.get(i).getValue();
                                    // Ensures the stored id carries the prefix: a value 123
                                    // becomes qianxiyinian123, while a value already containing
                                    // the prefix anywhere is kept unchanged.
                                    if (!mServiceId.contains("qianxiyinian")) {
                                        mServiceId = "qianxiyinian" + mServiceId;
                                    }
                                }
                            }
                        }
                        // The shared progress dialog is dismissed here for any response code,
                        // after the labels are filled.
                        ProgressUtils.dissDialog();
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private void getList() {
        // Loads the question list; a null data field adds nothing, and the progress dialog is
        // dismissed on success and on failure alike.
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("63218ebaee9cf"))
                .build()
                .postAsync(new ICallback<CommenProblemBean>() {
                    @Override
                    public void onSuccess(CommenProblemBean data) {
                        ProgressUtils.dissDialog();
                        if (data.getData() != null) {
                            helpCenterAdapter.addNewData(data.getData());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ProgressUtils.dissDialog();
                    }
                });
    }

    @OnClick({R.id.rl_back, R.id.rl_call, R.id.rl_online_customer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_call:
                // Dials whatever the number label shows at tap time, which is the layout's initial
                // text until getConfig fills it.
                BaseGoto.toDialMobile(mActivity, tvCall.getText().toString());
                break;
            case R.id.rl_online_customer:
                // Opening chat needs the id from getConfig; before it arrives, or if it came back
                // empty, the tap does nothing.
                if (!TextUtils.isEmpty(mServiceId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userName", "客服");
                    bundle.putString("userId", mServiceId);
                    // Routes by path to the chat screen, passing the fixed display name and the
                    // prefixed id as bundle extras.
                    routeActivity("/message/chat", bundle);
                }
                break;
        }
    }
}
