/*
 * Lets the user report an item by sending the text typed in etInputMagess and any images picked
 * through ivSelect, together with the aid and type from the starting intent. Submitting checks for
 * text and shows a progress dialog. It then either calls ReportPresenter directly or first fetches
 * storage credentials, uploads the images with FsOssClient and sends their joined URLs. The
 * presenter answers through putReport, which closes the dialog, and every failure path before that
 * closes the dialog too.
 */
package com.ixvera.qianxi.ui.home.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.utils.JSONUtils;
import com.ixvera.common.utils.ToastUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.app.BaseRequestApi;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.utils.oss.FsOssClient;
import com.ixvera.qianxi.base.utils.oss.OSSBean;
import com.ixvera.qianxi.base.utils.oss.OssFinalCallback;
import com.ixvera.qianxi.ui.home.presenter.ReportPresenter;
import com.ixvera.qianxi.ui.home.presenter.ReportView;
import com.ixvera.widget.CustomSelectImageView;
import com.ixvera.widget.utils.ProgressUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity implements ReportView {

    @BindView(R.id.tv_jubao_magess)
    TextView tvJubaoMagess;
    @BindView(R.id.et_input_magess)
    EditText etInputMagess;
    @BindView(R.id.tv_input_count)
    TextView tvInputCount;
    @BindView(R.id.tv_put_photo)
    TextView tvPutPhoto;
    @BindView(R.id.iv_select)
    CustomSelectImageView ivSelect;
    @BindView(R.id.li_tv_issue)
    TextView liTvIssue;
    @BindView(R.id.center_title)
    TextView centerTitle;

    List<String> photoList ;
    private ReportPresenter presenter; // 举报
    private String aid,type;


    @Override
    protected void initViewsAndEvents() {
        centerTitle.setText("举报");
        ivSelect.setCamera(false);
        // Results for this request code arrive in onActivityResult, which forwards them to
        // ivSelect.
        ivSelect.setRequestCode(101);
        Intent intent = getIntent();
        // aid and type are passed unchanged to every putReport call; a missing extra gives null.
        aid = intent.getStringExtra("aid");
        type = intent.getStringExtra("type");
        // The method reference serves as the ReportView the presenter answers to, so its reply
        // lands in putReport below.
        presenter = new ReportPresenter(this::putReport,mActivity);
        etInputMagess.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs before afterTextChanged, so temp already holds the current
                // text there; for example, 15 characters show "15/200".
                temp=s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               tvInputCount.setText(temp.length()+"/200");
            }
        });
    }


    @OnClick({R.id.rl_back,R.id.bnt_commit_issue})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.bnt_commit_issue:
                String strInput = etInputMagess.getText().toString();
                if(TextUtils.isEmpty(strInput)){
                    ToastUtils.show(mActivity,"请输入举报内容");
                    return;
                }
                // The dialog is shown before branching, so each later outcome must dismiss it.
                ProgressUtils.showDialog(mActivity,"");
                // Selected images must be uploaded first, and their URLs take the place of the
                // empty image string used when none are picked.
                if(ivSelect.getSelectsImageList()!=null && ivSelect.getSelectsImageList().size()>0){
                    putPhoto(ivSelect.getSelectsImageList(),strInput);
                }else {
                    presenter.putReport(strInput,"",aid,type);
                }

                break;
        }
    }

    /**
     * Joins the elements with commas, so ["a", "b"] becomes "a,b". The final deleteCharAt removes
     * the trailing comma, so the list must hold at least one element.
     */
    public static String parseListToStr2(List names) {
        StringBuffer stringBuffer = new StringBuffer();
        names.stream().forEach((e) -> {
            stringBuffer.append(e);
            stringBuffer.append(",");
        });
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        return stringBuffer.toString();
    }

    /**
     * Runs in two asynchronous steps: the request returns upload credentials, then FsOssClient
     * uploads each path and hands back the URLs, which are joined and sent with the text.
     */
    public void putPhoto(List<String> photoList,String inputcontent) {
        ProRequest.get(mActivity).setUrl(BaseRequestApi.getUrl("6321834c2de8e"))
                .upLoadImages(new HashMap<>())
                .build()
                .postAsync(new ICallback<MyBaseResponse<OSSBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<OSSBean> result) {
                        if (result.data != null) {
                            // result.data is converted to OSSBean, and its key pair, domain,
                            // bucket and security token configure the shared FsOssClient before
                            // the upload starts.
                            OSSBean data = JSONUtils.parseObject(result.data, OSSBean.class);
                            FsOssClient.get().initOSS(data.getAccessKeyId(), data.getAccessKeySecret(),data.getDomain(), data.getBucket(), data.getSecurityToken());
                            FsOssClient.get().upLoadMultiFileAsyncByPath(photoList, new OssFinalCallback() {
                                @Override
                                public void onSuccess(List<String> urls) {
                                    // Switches to the UI thread before handing the URLs to the
                                    // presenter, whose answer updates views.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            presenter.putReport(inputcontent,parseListToStr2(urls),aid,type);
                                        }
                                    });

                                }

                                @Override
                                public void onFailure(String code, String msg) {
                                    ToastUtils.show(mActivity,msg);
                                    ProgressUtils.dissDialog();
                                }
                            });
                        }else {
                            // A response without data counts as failure: its message is shown and
                            // the dialog is closed.
                            ToastUtils.show(mActivity,result.msg);
                            ProgressUtils.dissDialog();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failed credential request ends the flow the same way and leaves the
                        // screen open for another try.
                        ToastUtils.show(mActivity,msg);
                        ProgressUtils.dissDialog();
                    }
                });
    }


    /**
     * 选择图片回到处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets ivSelect handle the picker result started with request code 101; its
        // selected list is what submit reads.
        ivSelect.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void putReport(BaseResponse result) {
        // Every answer shows its message and closes the dialog; only code 1 finishes the
        // activity, so a refused report can be corrected and sent again.
        ToastUtils.show(mActivity,result.msg);
        ProgressUtils.dissDialog();
        if(result.code==1){
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_report;
    }

}
