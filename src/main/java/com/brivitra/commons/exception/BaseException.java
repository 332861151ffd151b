package com.brivitra.commons.exception;

/**
 * 业务异常基类, 携带错误码
 */
public class BaseException extends Exception {

    private final String errCode;

    public BaseException(String errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
