/*
 * Popup card that shows a shop's name, phone and address. The close icon dismisses it, and the
 * call icon passes the stored phone to BaseGoto.toDialMobile.
 */
package com.ixvera.qianxi.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.common.BaseGoto;
import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BasePopup;

/**
 * 门店信息
 */
public class ShopInfoPopup extends BasePopup {
    @BindView(R.id.img_close)
    ImageView imgClose;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.tv_shop_call)
    TextView tvShopCall;

    @BindView(R.id.img_call)
    ImageView imgCall;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.li_layout)
    LinearLayout liLayout;
    private String phone;
    private String shop_name;
    private String shop_address;

    public ShopInfoPopup(Activity activity, String phone,String shop_name,String shop_address) {
        super(activity, 0);
        this.phone = phone;
        this.shop_name = shop_name;
        this.shop_address = shop_address;
        // These calls rely on the base constructor having bound the layout, because the view
        // fields are used before anything else runs here.
        tvShopName.setText(shop_name);
        tvShopAddress.setText(shop_address);
        tvShopCall.setText(phone);
    }

    /**
     * Both icons share this handler and are told apart by view id; the layout's other views have
     * no click wiring.
     */
    @OnClick({R.id.img_close, R.id.img_call})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_close) {
            dismiss();
        } else if (id == R.id.img_call) {
            BaseGoto.toDialMobile(mActivity, phone);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_shop_info;
    }
}
