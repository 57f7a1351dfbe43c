/*
 * Delivers one ad as a BCData in a single call.
 */
package cn.zenvabex.bc.listeners;

import cn.zenvabex.bc.model.BCData;

public interface OnGetDataListener {
    void onGetData(BCData data);
}
