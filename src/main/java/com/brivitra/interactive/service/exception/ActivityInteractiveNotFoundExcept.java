/*
 * Raised with error code 000001 and a fixed message asking the user to wait for the activity to
 * open.
 */
package com.brivitra.interactive.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 活动交互记录不存在异常
 */
public class ActivityInteractiveNotFoundExcept extends BaseException {
    public ActivityInteractiveNotFoundExcept() {
        super("000001", "请等待活动开启");
    }
}
