/*
 * TreatyPresenter result callbacks; both default to no-ops, so implementers override only the
 * overload they use.
 */
package com.ixvera.qianxi.dialog.presenter;

import com.ixvera.qianxi.dialog.bean.PopBgBean;
import com.ixvera.qianxi.dialog.bean.TreatyBean;

public interface IAgreementView {
    default void agreementCallBack(TreatyBean indexBean){

    }


    default void agreementCallBack(PopBgBean indexBean){

    }

}
