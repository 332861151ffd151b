/*
 * Signals a failed activity update, always using error code 000003 and a fixed update-error
 * message.
 */
package com.brivitra.interactive.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 修改活动异常
 */
public class ActivityModifyFailedException extends BaseException {

    public ActivityModifyFailedException() {
        super("000003", "更新异常");
    }

}
