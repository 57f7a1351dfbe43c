package com.lorrero.base.module.rest.exception;

/**
 * The server answered code 202: the user's session has expired.
 */
public class SessionException extends RuntimeException {
    public SessionException() {
        super();
    }

    public SessionException(String message) {
        super(message);
    }
}
