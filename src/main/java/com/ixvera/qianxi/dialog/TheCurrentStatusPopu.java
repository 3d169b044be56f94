/*
 * Popup that asks TreatyPresenter for a background image as soon as it is built and shows it in
 * imgVipK when agreementCallBack arrives. The apply button posts a request: a response with code 1
 * opens OpenedSuccessfullyActivity, shows a success toast and dismisses, while a failure shows the
 * server message and leaves the popup open. The close icon only dismisses.
 */
package com.ixvera.qianxi.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.imageload.ImageLoader;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BasePopup;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.dialog.bean.PopBgBean;
import com.ixvera.qianxi.dialog.presenter.IAgreementView;
import com.ixvera.qianxi.dialog.presenter.TreatyPresenter;
import com.ixvera.qianxi.ui.mine.activity.OpenedSuccessfullyActivity;

/**
 * 当前状态
 */
public class TheCurrentStatusPopu extends BasePopup implements IAgreementView {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.bnt_apply_for)
    TextView bntApplyFor;
    @BindView(R.id.img_vip_k)
    ImageView imgVipK;
    /**
     * Field initializers run after the base constructor returns, so this presenter gets mActivity
     * as BasePopup left it.
     */
    private TreatyPresenter treatyPresenter = new TreatyPresenter(mActivity);

    public TheCurrentStatusPopu(Activity activity) {
        super(activity, 0);
        // Starts the request at once; the result lands in agreementCallBack, which needs imgVipK
        // already bound.
        treatyPresenter.getPopBg(this);
    }

    @OnClick({R.id.img_close, R.id.bnt_apply_for})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            dismiss();
        } else if (id == R.id.bnt_apply_for) {
            putCommit();
        }
    }

    public void putCommit() {
        // No parameters are added; the URL key alone identifies the request.
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl("635b824056ae4"))
                .build().postAsync(new ICallback<MyBaseResponse<String>>() {
            @Override
            public void onSuccess(MyBaseResponse<String> data) {
                // Only code 1 moves on. Other codes leave the popup open and show nothing; onFail
                // shows its message.
                if (data.code == 1) {
                    Intent intent = new Intent(mActivity, OpenedSuccessfullyActivity.class);
                    intent.putExtra("type", "2");
                    mActivity.startActivity(intent);
                    ToastUtils.show(mActivity, "申请成功");
                    dismiss();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.show(mActivity, msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.the_current_status_popu;
    }

    /**
     * Result of getPopBg; only the bean's inner image URL is used.
     */
    @Override
    public void agreementCallBack(PopBgBean bean) {
        ImageLoader.loadNetImage(mActivity, bean.getPull_pop_inner_img(), imgVipK);
    }
}
