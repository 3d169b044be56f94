/*
 * Shows the user's five certification statuses and lets each row open the screen that fits its
 * status. initViewsAndEvents sets the title and requests the statuses. The callback stores the
 * result in mStatusBean and styles each row by its status code. Rows are ignored until that result
 * arrives, because every row click returns early while mStatusBean is null. goPage turns a row's
 * status and its row number (1 to 5) into the next screen.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.ui.mine.bean.AllStatusBean;

public class MyCertificationActivity extends BaseActivity {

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
    @BindView(R.id.tv_certification_identity)
    TextView tvCertificationIdentity;
    @BindView(R.id.tv_certification_house)
    TextView tvCertificationHouse;
    @BindView(R.id.tv_certification_academic)
    TextView tvCertificationAcademic;
    @BindView(R.id.tv_certification_car)
    TextView tvCertificationCar;
    @BindView(R.id.tv_certification_marriage)
    TextView tvCertificationMarriage;


    /**
     * Null until the status request succeeds, and it stays null if the request fails, so the rows
     * never respond.
     */
    private AllStatusBean mStatusBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_certification;
    }

    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("我的认证");
        getCertificationStatus();

    }

    /**
     * Each row passes its own status and a fixed row number: identity 1, house 2, education 3, car
     * 4, marriage 5.
     */
    @OnClick({R.id.rl_back, R.id.tv_certification_identity, R.id.tv_certification_house, R.id.tv_certification_academic
            , R.id.tv_certification_car, R.id.tv_certification_marriage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_certification_identity:
                if (mStatusBean == null) {
                    return;
                }
                goPage(mStatusBean.getIs_certified_status(), 1);
                break;
            case R.id.tv_certification_house:
                if (mStatusBean == null) {
                    return;
                }
                goPage(mStatusBean.getIs_house_status(), 2);

                break;
            case R.id.tv_certification_academic:
                if (mStatusBean == null) {
                    return;
                }
                goPage(mStatusBean.getIs_education_status(), 3);

                break;
            case R.id.tv_certification_car:
                if (mStatusBean == null) {
                    return;
                }
                goPage(mStatusBean.getIs_car_status(), 4);

                break;
            case R.id.tv_certification_marriage:
                if (mStatusBean == null) {
                    return;
                }
                goPage(mStatusBean.getIs_marriage_status(), 5);

                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Status codes are -1 waiting, 0 in review, 1 approved and 2 rejected. For -1, identity opens
     * AuthenticationActivity, and other rows open CertificationActivity with type row minus one as
     * text, so house sends "0" and car sends "3", along with is_edit "0". An approved row, or any
     * other code, opens nothing.
     */
    private void goPage(Integer promptType, Integer type) {
        // 待认证
        if (promptType == -1) {
            if (type == 1) {
                startActivity(new Intent(mActivity, AuthenticationActivity.class));
            } else {
                Intent intent = new Intent(mActivity, CertificationActivity.class);
                intent.putExtra("type", "" + (type - 1));
                intent.putExtra("is_edit", "0");
                startActivity(intent);
            }
        } else if (promptType == 0) {
            // 审核中
            Intent intent = new Intent(mActivity, AuthStatusActivity.class);
            // This screen gets the row number without the shift, so the car row sends type "4"
            // here but "3" to CertificationActivity.
            intent.putExtra("status", "0");
            intent.putExtra("type", type + "");
            startActivity(intent);
        } else if (promptType == 1) {
            // 审核成功

        } else if (promptType == 2) {
            // 审核失败
            Intent intent = new Intent(mActivity, AuthStatusActivity.class);
            intent.putExtra("status", "2");
            intent.putExtra("type", type + "");
            startActivity(intent);
        }
    }

    // 获取个人认证状态
    public void getCertificationStatus() {
        ProRequest.get(mActivity)
                .setUrl(MainRequestApi.getUrl("631871e632d6c"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<AllStatusBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<AllStatusBean> data) {
                        // The bean is stored before the rows are styled, so each row can be
                        // clicked once it shows its status.
                        mStatusBean = data.data;
                        // 实名
                        initView(data.data.getIs_certified_status(), tvCertificationIdentity);
                        // 购房
                        initView(data.data.getIs_house_status(), tvCertificationHouse);
                        // 学历
                        initView(data.data.getIs_education_status(), tvCertificationAcademic);
                        // 购车
                        initView(data.data.getIs_car_status(), tvCertificationCar);
                        // 婚姻
                        initView(data.data.getIs_marriage_status(), tvCertificationMarriage);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Sets the row's label and background for its status. Only approved rows get a left icon; the
     * other states clear the icons. An unknown code leaves the row as the layout drew it.
     */
    private void initView(Integer promptType, TextView tv) {
        // 待认证进入认证页面
        if (promptType == -1) {
            tv.setText("立即认证");
            tv.setBackground(getDrawable(R.drawable.tv_bg));
            setDrawableNull(tv);
        } else if (promptType == 0) {
            // 审核中
            tv.setText("审核中");
            tv.setBackground(getDrawable(R.drawable.tv_bg_7));
            setDrawableNull(tv);
        } else if (promptType == 1) {
            // 审核成功
            tv.setText("已认证");
            tv.setBackground(getDrawable(R.drawable.shape_d4d4d4_22));
            setDrawableLeft(R.mipmap.ic_authed, tv);
        } else if (promptType == 2) {
            // 审核失败
            tv.setText("认证失败");
            tv.setBackground(getDrawable(R.drawable.tv_bg_7));
            setDrawableNull(tv);
        }
    }


}
