/*
 * Carries an error code and a message that both come from the caller; it sets no defaults of its
 * own.
 */
package com.brivitra.interactive.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * Oauth2Exception, 携带调用方给出的错误码和错误信息
 */
public class Oauth2Exception extends BaseException {

    public Oauth2Exception(String errCode, String errMessage) {
        super(errCode, errMessage);
    }
}
