/*
 * Connects LoginActivity to its layout. The constructor looks up required views in the source
 * hierarchy, assigns ten of them to the activity's fields, and gives ten views debouncing
 * listeners that all call onViewClicked. The clicked views are kept in private fields so unbind
 * can detach their listeners and null every reference, and a second unbind throws. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set.
 */
package com.ixvera.login.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.login.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private LoginActivity target;

    /**
     * Holds the click targets so unbind can remove their listeners even after the activity fields
     * are nulled.
     */
    private View tvLoginView;
    private View tvRegistView;
    private View tvForgetPsdView;
    private View imgLoginByWchatView;
    private View tvLoginTypeView;
    private View tvLoginGetCodeView;
    private View ivShowPasswordView;
    private View cbTreatyView;
    private View tvRegistrationProtocolView;
    private View tvRivacyProtocolView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the whole window as the search root, so any view id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view
        // has another type.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        // Views that are both a field and a click target are looked up once, cast for the field,
        // and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so one double
        // tap on login leads to a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_regist, "field 'tvRegist' and method 'onViewClicked'");
        target.tvRegist = Utils.castView(view, R.id.tv_regist, "field 'tvRegist'", TextView.class);
        tvRegistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_psd, "field 'tvForgetPsd' and method 'onViewClicked'");
        target.tvForgetPsd = Utils.castView(view, R.id.tv_forget_psd, "field 'tvForgetPsd'", TextView.class);
        tvForgetPsdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_login_by_wchat, "field 'imgLoginByWchat' and method 'onViewClicked'");
        target.imgLoginByWchat = Utils.castView(view, R.id.img_login_by_wchat, "field 'imgLoginByWchat'", ImageView.class);
        imgLoginByWchatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
        target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
        tvLoginTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'tvLoginGetCode' and method 'onViewClicked'");
        target.tvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'tvLoginGetCode'", TextView.class);
        tvLoginGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'onViewClicked'");
        target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
        ivShowPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_treaty, "field 'cbTreaty' and method 'onViewClicked'");
        target.cbTreaty = Utils.castView(view, R.id.cb_treaty, "field 'cbTreaty'", ImageView.class);
        cbTreatyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two protocol links are click targets only; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.tv_registration_protocol, "method 'onViewClicked'");
        tvRegistrationProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rivacy_protocol, "method 'onViewClicked'");
        tvRivacyProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a second unbind, which would otherwise null fields on an already released
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any unbind that follows fails at the guard.
        this.target = null;

        // Nulling the activity's fields lets it drop its references to the views once unbound.
        target.edtPhone = null;
        target.edtPassword = null;
        target.tvLogin = null;
        target.tvRegist = null;
        target.tvForgetPsd = null;
        target.imgLoginByWchat = null;
        target.tvLoginType = null;
        target.tvLoginGetCode = null;
        target.ivShowPassword = null;
        target.cbTreaty = null;

        // Removing each listener drops the view's reference to the anonymous listener, which holds
        // the target activity.
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        tvRegistView.setOnClickListener(null);
        tvRegistView = null;
        tvForgetPsdView.setOnClickListener(null);
        tvForgetPsdView = null;
        imgLoginByWchatView.setOnClickListener(null);
        imgLoginByWchatView = null;
        tvLoginTypeView.setOnClickListener(null);
        tvLoginTypeView = null;
        tvLoginGetCodeView.setOnClickListener(null);
        tvLoginGetCodeView = null;
        ivShowPasswordView.setOnClickListener(null);
        ivShowPasswordView = null;
        cbTreatyView.setOnClickListener(null);
        cbTreatyView = null;
        tvRegistrationProtocolView.setOnClickListener(null);
        tvRegistrationProtocolView = null;
        tvRivacyProtocolView.setOnClickListener(null);
        tvRivacyProtocolView = null;
    }
}
