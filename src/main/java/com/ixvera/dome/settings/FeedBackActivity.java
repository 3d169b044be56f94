/*
 * A feedback form screen: at start it loads feedback types into a three-column grid and lets one
 * type be selected, and on submit it validates the type and the content. Selected images are
 * uploaded first through ImageUploadUtils and their thumb addresses joined with commas; without
 * images the form is sent with an empty thumb. The submit request carries the type name, the
 * content, the thumbs and the trimmed contact text, and a reply code of 1 closes the screen.
 */
package com.ixvera.dome.settings;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.common.utils.StringUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.adapter.FeedbackTypeAdapter;
import com.ixvera.dome.settings.bean.FeedbackTypeBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.RoutePathCommon;
import com.ixvera.qianxi.base.http.MyBaseResponse;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.qianxi.base.utils.ossutils.ImageUploadUtils;
import com.ixvera.qianxi.base.utils.ossutils.bean.ImageBean;
import com.ixvera.widget.CustomSelectImageView;

import java.util.List;

/**
 * 意见反馈：选类型、填内容、选图片、留联系方式后提交；右上角进入反馈记录。
 */
@Route(path = RoutePathCommon.ACTIVITY_FEEDBACK)
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.right_title)
    TextView rightRitle;
    @BindView(R.id.rlv_type)
    RecyclerView rlvType;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_select)
    CustomSelectImageView ivSelect;
    @BindView(R.id.ll_reply)
    LinearLayout llReply;
    @BindView(R.id.tv_feedTitle)
    TextView tvFeedTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private FeedbackTypeAdapter mTypeAdapter;
    /**
     * 选中的反馈类型，未选时为 null
     */
    private FeedbackTypeBean mType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("意见反馈");
        rightRitle.setText("反馈记录");
        rightRitle.setVisibility(View.VISIBLE);
        ivSelect.setCamera(false);
        // Image picks come back through onActivityResult, which forwards every result to this view
        // so it can match its own request code.
        ivSelect.setRequestCode(101);
        mTypeAdapter = new FeedbackTypeAdapter(R.layout.item_feedback_type, false);
        rlvType.setLayoutManager(new GridLayoutManager(this, 3));
        rlvType.setAdapter(mTypeAdapter);
        mTypeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mType != null) {
                // Only one type stays selected: the previous one is cleared before the tapped one
                // is marked, and tapping the same item again leaves it selected.
                mType.setSelect(false);
            }
            mType = mTypeAdapter.getItem(position);
            mType.setSelect(true);
            // Redraws all items, since two of them may have changed.
            mTypeAdapter.notifyDataSetChanged();
        });
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FEEDBACK_TYPE))
                .build().postAsync(new ICallback<MyBaseResponse<List<FeedbackTypeBean>>>() {
            @Override
            public void onSuccess(MyBaseResponse<List<FeedbackTypeBean>> response) {
                // Types are added only for code 1 with data; other codes are ignored without a
                // message, while request failures show their message.
                if (response.code == 1 && response.data != null) {
                    mTypeAdapter.addNewData(response.data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    @OnClick({R.id.right_title, R.id.tv_submit})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.right_title) {
            routeActivity(RoutePathCommon.ACTIVITY_Feedback_Record);
        } else if (id == R.id.tv_submit) {
            // Trimmed here and checked again by StringUtils.isEmpty, so whitespace-only content is
            // rejected.
            String content = edtContent.getText().toString().trim();
            if (mType == null) {
                toast("请选择反馈类型");
                return;
            }
            if (StringUtils.isEmpty(content)) {
                toast("请输入反馈内容");
                return;
            }
            List<String> images = ivSelect.getSelectsImageList();
            if (images == null || images.isEmpty()) {
                // With no images picked, the upload is skipped and thumb is sent as an empty
                // string.
                submit(content, "");
                return;
            }
            // 先上传图片，再把图片地址用逗号连起来提交
            ImageUploadUtils.getInstance().imageUplad(mActivity, images, new CommonBack<List<ImageBean>>() {
                @Override
                public void getSucc(List<ImageBean> list) {
                    StringBuilder thumb = new StringBuilder();
                    for (ImageBean bean : list) {
                        // The separator goes before every thumb except the first, so thumbs a and
                        // b give "a,b".
                        thumb.append(thumb.length() > 0 ? "," : "").append(bean.getThumb());
                    }
                    // Submitted from the upload callback, so nothing is sent if the upload fails;
                    // getError only shows a toast.
                    submit(content, thumb.toString());
                }

                @Override
                public void getError(int code, String msg) {
                    toast(msg);
                }
            });
        }
    }

    /**
     * Reads mType and the contact field at send time, so callers must already have checked that
     * mType is not null.
     */
    private void submit(String content, String thumb) {
        ProRequest.get(this).setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_FEEDBACK_SUBMIT))
                .addParam("type", mType.getName())
                .addParam("body", content)
                .addParam("thumb", thumb)
                .addParam("contact", edtPhone.getText().toString().trim())
                .build().postAsync(new ICallback<MyBaseResponse>() {
            @Override
            public void onSuccess(MyBaseResponse response) {
                // Code 1 means success and closes the screen; any other code shows the server
                // message and keeps the form filled.
                if (response.code == 1) {
                    toast("提交成功");
                    finish();
                } else {
                    toast(response.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ivSelect.onActivityResult(requestCode, resultCode, data);
    }
}
