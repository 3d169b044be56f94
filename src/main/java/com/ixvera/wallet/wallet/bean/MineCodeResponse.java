/*
 * Response type whose data object carries a single string code field, extending the network base
 * response.
 */
package com.ixvera.wallet.wallet.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class MineCodeResponse extends BaseResponse {
    public CodeData data;

    public class CodeData implements Serializable {
        public String code;
    }
}
