/*
 * Delivers a list of ads in a single call.
 */
package cn.zenvabex.bc.listeners;

import java.util.List;

import cn.zenvabex.bc.model.BCData;

public interface OnFeedResultListener {
    void onResult(List<BCData> list);
}
