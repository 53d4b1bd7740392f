package com.fenranix.resturant.pojo;

/**
 * Envelope of every server answer: {"status": 0|1, "msg": "...", "data": T}.
 */
public class BaseResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
