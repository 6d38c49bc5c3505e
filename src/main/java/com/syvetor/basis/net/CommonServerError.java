package com.syvetor.basis.net;

/**
 * A server error of the framework's JSON requests, with the HTTP status, the business code, the
 * server's message and the raw answer.
 */
public class CommonServerError extends StarbabaServerError {

    private int status;
    private int errorCode;
    private String message;
    private String response;

    public CommonServerError() {
    }

    public CommonServerError(String detail) {
        super(detail);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }
}
