/*
 * Prefills a bank-account form from an existing binding and submits an edited one through
 * BindingAccPresenter. initViewsAndEvents creates the presenter and asks it for current data with
 * 3. onClick checks the four trimmed fields and submits with the same 3. The activity is the
 * callback for that submit: its success path shows the response message and closes the screen.
 */
package com.ixvera.wallet.wallet.binding;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.picture.selectgvimage.UpdatePhotoInfo;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.base.interfaces.CommonBack;
import com.ixvera.wallet.R;
import com.ixvera.wallet.R2;
import com.ixvera.wallet.wallet.bean.BindingAccBean;
import com.ixvera.wallet.wallet.presenter.BindingAccPresenter;

@Route(path = "/wallet/binding_bank_pay")
public class BindingBankPayActivity extends BaseActivity implements CommonBack<BaseResponse> {

    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.et_bank_name)
    EditText etBankName;
    @BindView(R2.id.et_bank_card)
    EditText etBankCard;
    @BindView(R2.id.et_opening_bank)
    EditText etOpeningBank;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    private BindingAccPresenter mPresenter;
    private UpdatePhotoInfo photoInfo;
    private String imgUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_binbing_bank_pay;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定银行卡");
        mPresenter = new BindingAccPresenter(mActivity);
        // Each field is filled only when the reply is non-null, and the confirm text changes as
        // well. Note the crosswise getters: getBank_namea fills etBankName and getBank_name fills
        // etOpeningBank. A load error is ignored, so the form stays empty and the button keeps its
        // layout label.
        mPresenter.bindingAcc(3, new CommonBack<BindingAccBean>() {
            @Override
            public void getSucc(BindingAccBean data) {
                if (data != null) {
                    etName.setText(data.getTrue_name());
                    etBankName.setText(data.getBank_namea());
                    etBankCard.setText(data.getAccount_id());
                    etOpeningBank.setText(data.getBank_name());
                    tvConfirm.setText("重新绑定");
                }
            }

            @Override
            public void getError(int code, String msg) {

            }
        });
    }

    @OnClick({R2.id.tv_confirm})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            String strName = etName.getText().toString().trim();
            String strBankName = etBankName.getText().toString().trim();
            String strBankCard = etBankCard.getText().toString().trim();
            String strOpening = etOpeningBank.getText().toString().trim();
            // The checks run name, bank name, card, then opening bank. The first empty one stops
            // submission and its hint text is shown as the message, so the layout hints double as
            // error messages.
            if (TextUtils.isEmpty(strName)) {
                toast(etName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(strBankName)) {
                toast(etBankName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(strBankCard)) {
                toast(etBankCard.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(strOpening)) {
                toast(etOpeningBank.getHint().toString());
                return;
            }
            // The two empty strings fill the slots where the other binding screen sends its image
            // URL and verification code. The card number, opening bank and bank name follow in
            // that order.
            mPresenter.getBindingAcc(3, strName, "", "", strBankCard, strOpening, strBankName, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the tv_confirm click handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void getSucc(BaseResponse data) {
        // A null response neither toasts nor finishes, so the form stays open for another try.
        if (data != null) {
            toast(data.msg);
            finish();
        }
    }

    @Override
    public void getError(int code, String error) {
        // A failed submit keeps the screen open and shows only the error text.
        toast(error);
    }
}
