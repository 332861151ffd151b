/*
 * Signals that a game is over, with error code 000002, a caller-supplied message and, optionally,
 * an ActivityErrorInfo that the catching code can read back.
 */
package com.brivitra.interactive.service.exception;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.interactive.service.model.ActivityErrorInfo;

/**
 * 游戏结束异常
 */
public class ActivityGameOver extends BaseException {

	/**
	 * Stays null when the message-only constructor is used, so callers of getActivityErrorInfo
	 * must handle null.
	 */
	private ActivityErrorInfo activityErrorInfo;

	public ActivityGameOver(String message) {
		super("000002", message);
	}

	public ActivityGameOver(ActivityErrorInfo activityErrorInfo, String message) {
		super("000002", message);
		this.activityErrorInfo = activityErrorInfo;
	}

	public ActivityErrorInfo getActivityErrorInfo() {
		return activityErrorInfo;
	}
}
