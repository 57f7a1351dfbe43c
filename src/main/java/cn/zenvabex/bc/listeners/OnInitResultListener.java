/*
 * Reports whether initialisation succeeded, along with a message.
 */
package cn.zenvabex.bc.listeners;

public interface OnInitResultListener {
    void onResult(boolean success, String message);
}
