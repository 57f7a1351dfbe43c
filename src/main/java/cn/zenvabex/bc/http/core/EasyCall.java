/*
 * Holds the request EasyNetwork sends; returned to the caller and passed to each callback.
 */
package cn.zenvabex.bc.http.core;

/**
 * One sent request.
 */
public class EasyCall {
    private final Request mRequest;

    public EasyCall(Request request) {
        mRequest = request;
    }

    public Request request() {
        return mRequest;
    }
}
