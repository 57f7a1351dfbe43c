package com.lorrero.base.module.rest;

/**
 * The envelope of every REST reply: code 0 means success and data holds the payload; any other
 * code comes with msg (202 means the session has expired).
 */
public class Base<T> {
    public int code;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Base{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
