/*
 * Signals that the current time is outside the activity period, always with the same wait message.
 */
package com.brivitra.interactive.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 当前时间不在活动期间
 */
public class ActivityNotInActivityTime extends BaseException {

    /**
     * Uses the default error code 000001.
     */
    public ActivityNotInActivityTime() {
        super("000001", "请耐心等待活动开始呦～～");
    }

    /**
     * Lets the caller choose the error code while keeping the fixed wait message.
     */
    public ActivityNotInActivityTime(String errCode) {
        super(errCode, "请耐心等待活动开始呦～～");
    }

}
