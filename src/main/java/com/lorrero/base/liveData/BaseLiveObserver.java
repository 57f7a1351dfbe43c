/*
 * Observer base that drops null events and any event created before the observer itself, then
 * hands the rest to onEventReceived.
 */
package com.lorrero.base.liveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.event.BaseEvent;

/**
 *     基础的长时监听器模版类
 * <pre>
 *     创建初始化时间，不接受创建时间前发送的数据
 * </pre>
 */
public abstract class BaseLiveObserver<T extends BaseEvent> implements Observer<T> {
    private long createTime=0;
    public BaseLiveObserver() {
        createTime = System.currentTimeMillis();
    }

    @Override
    public void onChanged(@Nullable T t) {
        // Example: an observer built at 1000 ms ignores a replayed event stamped 999 but accepts
        // one stamped 1000.
        if(t!=null&&t.getCreateTime()>= createTime){
            onEventReceived(t);
        }
    }

    public  abstract  void onEventReceived(@NonNull T t);
}
