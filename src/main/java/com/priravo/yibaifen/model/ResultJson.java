package com.priravo.yibaifen.model;

/**
 * Reply of the app's server: code 200 is success, -201 an invalid or expired session, any other
 * code a refusal explained by msg. data is left untyped; callers turn it into their type with a
 * Gson round trip.
 */
public class ResultJson {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
