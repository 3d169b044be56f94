/*
 * Shows the review result of one kind of verification, chosen by the status and type strings
 * passed in the intent. initViewsAndEvents picks the icon and text by status. Only a failed status
 * ("2") fetches the rejection reason from the server, using a request key picked by type, and
 * reveals the resubmit button. Pressing that button opens the matching form in edit mode. Type "1"
 * goes to AuthenticationActivity, and the other types go to CertificationActivity with the type
 * number lowered by one.
 */
package com.ixvera.qianxi.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.MainRequestApi;
import com.ixvera.qianxi.ui.mine.bean.AuthDetailBean;

public class AuthStatusActivity extends BaseActivity {


    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * 0: 待审核  1.审核成功  2.审核失败
     */
    private String status;

    /**
     * Verification kind, "1" to "5"; both getInfo and goPage branch on it.
     */
    private String type;

    private String mReason;

    @Override
    protected void getIntentData(Intent intent) {
        type = intent.getStringExtra("type");
        status = intent.getStringExtra("status");
        mReason = intent.getStringExtra("reason");
    }

    @Override
    protected void initViewsAndEvents() {
        // The constant comes first in each comparison, so a missing extra (null) matches no branch
        // instead of throwing. Any status other than "0", "1" or "2" leaves every view unchanged.
        if ("0".equals(status)){
            imgStatus.setImageResource(R.mipmap.ic_apply_ing);
            tvStatus.setText("正在审核中~");
            tvContent.setText("预计1-3个工作日审核完成");
        }else if ("1".equals(status)){
            imgStatus.setImageResource(R.mipmap.ic_apply_success);
            tvStatus.setText("审核成功~");
            tvContent.setText("审核完成");
        }else if ("2".equals(status)){
            imgStatus.setImageResource(R.mipmap.ic_apply_faild);
            tvStatus.setText("审核失败");
            getInfo();
            tvSubmit.setVisibility(View.VISIBLE);
        }
    }

    private void getInfo() {
        String key = "";
        // Type "1" to "5" each selects a detail request key. These type values must stay in step
        // with goPage and with the callers that pass "type".
        if ("1".equals(type)){
            key = "5d6bb7f4c39ab";
        }else if ("2".equals(type)){
            key = "62fda1422f26e";
        }else if ("3".equals(type)){
            key = "631950a2b0f77";
        }else if ("4".equals(type)){
            key = "63194d6dac975";
        }else if ("5".equals(type)){
            key = "63194f4049edd";
        }
        // The reason arrives asynchronously and replaces tvContent only on success. A failed
        // request leaves tvContent unchanged and shows nothing.
        ProRequest.get(mActivity).setUrl(MainRequestApi.getUrl(key))
                .build().postAsync(new ICallback<AuthDetailBean>() {
            @Override
            public void onSuccess(AuthDetailBean data) {
               tvContent.setText(data.getData().getReason());
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_auth_status;
    }


    @OnClick({R.id.rl_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_submit:
               goPage();
                break;
            case R.id.rl_back:
               finish();
               break;
            default:
        }
    }

    private void goPage(){
        // Type "1" returns to AuthenticationActivity, where is_edit "1" prefills the earlier
        // submission and is sent back as is_reset.
        if ("1".equals(type)){
            Intent intent = new Intent(mActivity,AuthenticationActivity.class);
            intent.putExtra("is_edit","1");
            startActivity(intent);
        }else {
            // The type is lowered by one, for example type "3" is sent as "2". A type outside "2"
            // to "5" still opens CertificationActivity, but with no type extra.
            Intent intent = new Intent(mActivity,CertificationActivity.class);
            if ("2".equals(type)){
                intent.putExtra("type","1");
            }else if ("3".equals(type)){
                intent.putExtra("type","2");
            }else if ("4".equals(type)){
                intent.putExtra("type","3");
            }else if ("5".equals(type)){
                intent.putExtra("type","4");
            }
            intent.putExtra("is_edit","1");
            startActivity(intent);
        }
    }
}
