/*
 * Keeps data as raw JSON; getData gives null when it is absent or JSON null, else its text, so a
 * JSON string x comes back with its quotes.
 */
package com.ixvera.network.noHttp.bean;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * 应答外壳，data 保持原样，getData() 给出它的 JSON 文本，由调用方再解析。
 */
public class BaseResponseBean {

    @SerializedName("data")
    private JsonElement data;

    public String getData() {
        return data == null || data.isJsonNull() ? null : data.toString();
    }
}
