/*
 * Signals a missing activity with error code 000001 and a fixed not-found message.
 */
package com.brivitra.interactive.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 活动不存在异常
 */
public class ActivityNotExistsException extends BaseException {

    public ActivityNotExistsException() {
        super("000001", "活动不存在");
    }
}
