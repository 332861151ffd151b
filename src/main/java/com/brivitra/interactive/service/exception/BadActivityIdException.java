/*
 * Signals an invalid activity id, using error code 000001 and a fixed message.
 */
package com.brivitra.interactive.service.exception;

import com.brivitra.commons.exception.BaseException;

public class BadActivityIdException extends BaseException {

    public BadActivityIdException() {
        super("000001", "错误的活动Id");
    }
}
