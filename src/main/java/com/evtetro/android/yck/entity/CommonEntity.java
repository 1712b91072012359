package com.evtetro.android.yck.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every server answer: "0" is success, other codes are read by HttpUtil.
 */
public class CommonEntity<T> {
    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CommonEntity{code='" + code + "', msg='" + msg + "', data=" + data + '}';
    }
}
