/*
 * Agreement consent dialog that the user cannot cancel by touching outside or by the default back
 * behaviour. The two agreement links ask TreatyPresenter for the document with type 1 or 2, and
 * agreementCallBack opens its title and value in a web view. Agree runs the caller's callback and
 * then dismisses; cancel and the back key both exit the app through AppManager instead.
 */
package com.ixvera.qianxi.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixvera.common.BaseGoto;
import com.ixvera.common.baseapp.AppManager;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.dialog.bean.TreatyBean;
import com.ixvera.qianxi.dialog.presenter.IAgreementView;
import com.ixvera.qianxi.dialog.presenter.TreatyPresenter;

/**
 * 用户注册协议
 */
public class UserTreatyDialog extends AlertDialog implements IAgreementView {
    Activity mActivity;
    /**
     * Runs when the user agrees; it may be null, and then agreeing only dismisses.
     */
    private setOnClick onclick;
    private TreatyPresenter treatyPresenter;

    public UserTreatyDialog(Activity mActivity, setOnClick onclick) {
        super(mActivity, R.style.dialog_custom);
        this.mActivity = mActivity;
        this.onclick = onclick;
        treatyPresenter = new TreatyPresenter(mActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set in onCreate, so the views below exist only once the dialog has been
        // created.
        setContentView(R.layout.dialog_usertreaty);
        TextView tvRegistrationProtocol = findViewById(R.id.tv_registration_protocol);
        TextView tvRivacyProtocol = findViewById(R.id.tv_rivacy_protocol);
        TextView tvGaree = findViewById(R.id.tv_garee);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // Each view is null-checked, so a layout without one of these ids just loses that action.
        if (tvRegistrationProtocol != null) {
            tvRegistrationProtocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getConfig(1);
                }
            });
        }

        if (tvRivacyProtocol != null) {
            tvRivacyProtocol.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getConfig(2);
                }
            });
        }
        if (tvGaree != null) {
            tvGaree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onclick != null) {
                        onclick.onClick();
                    }
                    dismiss();
                }
            });
        }
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining closes the whole app, not just the dialog.
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                }
            });
        }
        // A fully transparent window, so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing this flag lets the window take input-method focus, which AlertDialog may
        // otherwise turn off.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // With both off, only agree, cancel or the back key handled below close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        //设置监听
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back acts like cancel and is consumed; all other keys fall through to the
                // default handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    AppManager.getAppManager().AppExit(mActivity, true);
                    dismiss();
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });

    }

    /**
     * The presenter delivers its result to agreementCallBack on this dialog.
     */
    private void getConfig(int type) {
        //协议类型 1注册协议 2隐私协议
        treatyPresenter.getConfig(type, this);
    }

    @Override
    public void show() {
        super.show();
    }


    public void close(View view) {
        dismiss();
    }

    @Override
    public void agreementCallBack(TreatyBean bean) {
        // A null bean opens nothing.
        if (bean != null) {
            BaseGoto.toWebView(mActivity, bean.getTitle(), bean.getValue(), R.color.white, R.mipmap.ic_back_black, true);
        }
    }

    /**
     * Callback for the agree button only.
     */
    public interface setOnClick {
        void onClick();
    }

}
