/*
 * Runtime error carried through the share observable, tagging whether the platform reported a
 * cancel or an error, along with its numeric state code.
 */
package com.lorrero.base.util.share;

public class ShareException extends RuntimeException {
    /**
     * 取消
     */
    public static final int ACTION_CANCEL = -1;

    /**
     * 错误
     */
    public static final int ACTION_ERROR = -2;

    int action;
    int code;

    public ShareException(int action, int code, String message) {
        super(message);
        this.action = action;
        this.code = code;
    }

    public ShareException(int action, int code, Throwable throwable) {
        super(throwable);
        this.action = action;
        this.code = code;
    }

    public int getAction() {
        return action;
    }

    /**
     * Lets subscribers tell a user cancel apart from a failure in onError.
     */
    public boolean isCancel() {
        return action == ACTION_CANCEL;
    }
}
