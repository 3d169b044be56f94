/*
 * Receives a base server response through delete(); the implementer decides how to react.
 */
package com.ixvera.qianxi.dialog.presenter;

import com.ixvera.network.noHttp.bean.BaseResponse;

public interface DeleteView {
    void delete(BaseResponse data);
}
