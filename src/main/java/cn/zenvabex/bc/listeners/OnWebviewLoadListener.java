/*
 * Reports a web view's loading progress and the title it received.
 */
package cn.zenvabex.bc.listeners;

public interface OnWebviewLoadListener {
    void onProgressChanged(int progress);

    void onReceivedTitle(String title);
}
