/*
 * Signals a failed activity creation, always using error code 000002 and a fixed message.
 */
package com.brivitra.interactive.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 创建活动异常
 */
public class ActivityCreateFailedException extends BaseException {

    public ActivityCreateFailedException() {
        super("000002", "活动创建失败");
    }
}
