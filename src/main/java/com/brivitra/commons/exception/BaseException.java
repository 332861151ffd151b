/*
 * Checked exception carrying a string error code beside its message, read back through getErrCode.
 */
package com.brivitra.commons.exception;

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
