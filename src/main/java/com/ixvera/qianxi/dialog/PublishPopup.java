/*
 * Shows a chooser popup with three image buttons: close, publish in mode "1", and publish in mode
 * "2". The views are looked up on the base class's view in the constructor, and all three share
 * this onClick. Mode "2" opens PublishActivity only when the current account's is_cert is "1";
 * otherwise a toast asks for verification and the popup stays open.
 */
package com.ixvera.qianxi.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.common.utils.ToastUtils;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BasePopup;
import com.ixvera.qianxi.base.manager.AccountManger;
import com.ixvera.qianxi.ui.publish.PublishActivity;

/**
 *  发布动态 选择
 */
public class PublishPopup extends BasePopup implements View.OnClickListener {
    private final ImageView imgCloseIssue;
    private final ImageView imgIssueJiaoYou;
    private final ImageView imgIssueDongTai;

    public PublishPopup(Activity activity) {
        super(activity, 0);
        imgCloseIssue = view.findViewById(R.id.img_close_issue);
        imgIssueJiaoYou = view.findViewById(R.id.img_issue_jiaoyou);
        imgIssueDongTai = view.findViewById(R.id.img_issue_dongtai);
        imgCloseIssue.setOnClickListener(this);
        imgIssueJiaoYou.setOnClickListener(this);
        imgIssueDongTai.setOnClickListener(this);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.issue_pupo;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_close_issue:
                this.dismiss();
                break;
            case R.id.img_issue_jiaoyou:
                // Mode "1" has no verification check and always closes after starting
                // PublishActivity.
                Intent intent1 = new Intent(mActivity, PublishActivity.class);
                intent1.putExtra("type","1");
                mActivity.startActivity(intent1);
                this.dismiss();
                break;
            case R.id.img_issue_dongtai://需实名认证
                // getIs_cert is on the left of the comparison, so a null user info or null is_cert
                // throws here.
                if (AccountManger.getInstance().getUserInfo().getIs_cert().equals("1")) {
                    Intent intent = new Intent(mActivity, PublishActivity.class);
                    intent.putExtra("type","2");
                    mActivity.startActivity(intent);
                    this.dismiss();
                }else{
                    ToastUtils.show(mActivity, "暂未实名认证，请先认证");
                }
                break;
        }
    }
}
