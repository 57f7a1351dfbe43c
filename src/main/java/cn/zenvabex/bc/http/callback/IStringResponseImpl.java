package cn.zenvabex.bc.http.callback;

/**
 * The body of a finished request as text; "" when it failed.
 */
public interface IStringResponseImpl {
    void onSuccessful(String response);
}
