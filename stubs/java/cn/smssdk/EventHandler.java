package cn.smssdk;

/**
 * Stand-in for SMSSDK (cn.smssdk; not served by any registry): told how an SMSSDK request ended.
 * result is SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR; on an error data is a Throwable.
 */
public class EventHandler {
    public void beforeEvent(int event, Object data) {
    }

    public void afterEvent(int event, int result, Object data) {
    }
}
