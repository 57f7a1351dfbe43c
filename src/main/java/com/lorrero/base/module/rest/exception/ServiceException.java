package com.lorrero.base.module.rest.exception;

/**
 * The server could not serve a request (an HTTP error status or a reply that cannot be read).
 */
public class ServiceException extends RuntimeException {
    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
