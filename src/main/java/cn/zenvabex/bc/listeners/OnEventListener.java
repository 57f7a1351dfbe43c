/*
 * One callback that takes no arguments when the page finishes, and one that carries an ad.
 */
package cn.zenvabex.bc.listeners;

import cn.zenvabex.bc.model.BCData;

public interface OnEventListener {
    void onFinishPage();

    void onShowAd(BCData data);
}
