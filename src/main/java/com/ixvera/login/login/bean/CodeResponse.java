/*
 * Response bean for a code request; the nested data object carries the code string from the
 * server.
 */
package com.ixvera.login.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;

import java.io.Serializable;

public class CodeResponse extends BaseResponse{


    public CodeData data;


    public class CodeData implements Serializable {

        public String code;

    }
}
