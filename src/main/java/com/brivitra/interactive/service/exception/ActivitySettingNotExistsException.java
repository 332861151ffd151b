/*
 * Signals missing activity settings, with error code 000001 and a fixed not-exists message.
 */
package com.brivitra.interactive.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 活动设置不存在异常
 */
public class ActivitySettingNotExistsException extends BaseException {

    public ActivitySettingNotExistsException() {
        super("000001", "活动设置不存在");
    }
}
