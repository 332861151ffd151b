/*
 * Raised with error code 000001 and a fixed message saying the query does not exist.
 */
package com.brivitra.interactive.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 查询不存在异常
 */
public class WrongFlagException extends BaseException {

    public WrongFlagException() {
        super("000001", "查询不存在");
    }
}
