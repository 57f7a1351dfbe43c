package com.lorrero.base.module.rest.exception;

/**
 * A reply whose code is not success: the message is the server's msg, the code its code.
 */
public class ResponseException extends RuntimeException {
    private final int code;

    public ResponseException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
