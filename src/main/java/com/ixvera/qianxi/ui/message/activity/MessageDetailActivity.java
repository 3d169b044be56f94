/*
 * Loads one message by the "id" intent extra and shows its title, time and content.
 * MessageListActivity starts this screen with that extra. getDetail posts the request during
 * setup, and initData fills the three text views from the reply.
 */
package com.ixvera.qianxi.ui.message.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.message.bean.CommentMyBean;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("详情");
        getDetail();
    }

    /**
     * Sends "msg_id" taken from the "id" extra. Code 1 fills the views, any other code shows the
     * server's message as a toast, and a request failure leaves the views blank.
     */
    private void getDetail() {
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("65090a722e5c7"))
                .addParam("msg_id", getIntent().getStringExtra("id")).build()
                .postAsync(new ICallback<MyBaseResponse<CommentMyBean.DataBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<CommentMyBean.DataBean> result) {
                        if (result.code == 1) {
                            initData(result.data);
                        } else {
                            toast(result.msg);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                    }
                });
    }

    /**
     * Copies the three fields straight into the views; it runs only after a reply with code 1.
     */
    private void initData(CommentMyBean.DataBean data) {
        tv_title.setText(data.getTitle());
        tv_time.setText(data.getCreate_time());
        tv_content.setText(data.getContent());
    }
}
