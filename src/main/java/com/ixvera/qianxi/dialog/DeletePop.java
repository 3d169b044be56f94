/*
 * Shows a small popup titled 删除 with one row. Tapping the row posts the stored id to a delete
 * endpoint and closes the popup at once, without waiting for the reply. The caller must pass the
 * id through setType_id before the tap. The reply is reported by toast, and on success a
 * MessageEvent with code 17 is posted on the default EventBus for any subscriber.
 */
package com.ixvera.qianxi.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.bean.MessageEvent;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BasePopup;
import com.ixvera.qianxi.base.MainRequestApi;

import org.greenrobot.eventbus.EventBus;

public class DeletePop extends BasePopup {

    private String type;
    private String aid;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Stores the id that is sent as the aid parameter. If this is never called, aid is still null
     * when the row is tapped.
     */
    public void setType_id(String aid) {
        this.aid = aid;
    }

    public DeletePop(Activity activity) {
        super(activity, 4);
        // tvTitle is used straight after super returns, so the views must already be bound by
        // then.
        tvTitle.setText("删除");
    }

    @OnClick(R.id.rl_report)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_report:
                //删除
                delectDynamic(aid);
                // Dismisses right after starting the request. The request keeps running, and its
                // callback still shows toasts through mActivity.
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_select_more;
    }

    /**
     * 动态删除
     */
    public void delectDynamic(String aid) {
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("6315c6c2eab05"))
                .addParam("aid", aid)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        // Only code 1 counts as success. Other codes and onFail show the message.
                        if (data.code == 1) {
                            ToastUtils.show(mActivity, "删除成功");
                            EventBus.getDefault().post(new MessageEvent(17));
                        } else {
                            ToastUtils.show(mActivity, data.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.show(mActivity, msg);
                    }
                });
    }

}
