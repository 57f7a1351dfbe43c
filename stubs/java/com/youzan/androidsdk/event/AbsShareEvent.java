package com.youzan.androidsdk.event;

import android.content.Context;

import com.youzan.androidsdk.model.goods.GoodsShareModel;

/**
 * Stand-in for the Youzan shop SDK (not served by any registry): told when the page is to be
 * shared, with what to share.
 */
public abstract class AbsShareEvent implements Event {
    public abstract void call(Context context, GoodsShareModel data);
}
