package com.yao.guang.base.net;

/**
 * The base of the model that a server answer is read into (NetworkRequests.requestModel): the answer's result code
 * and whether the request succeeded.
 */
public class BaseModel {

    private int code;
    private boolean success;

    public void setCode(int code) {
        this.code = code;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
