package com.lorrero.base.liveData;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.lorrero.base.util.AppUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.event.BaseEvent;

/**
 * Process-wide registry of named channels. A channel is created the first time its name is
 * requested.
 */
public final class LiveDataBus {

    private final Map<String, StickyLiveData<Object>> channels;

    /**
     * Holder idiom: class initialisation creates INSTANCE exactly once, on the first getInstance()
     * call.
     */
    private static class LiveDataBusHolder {
        private static final LiveDataBus INSTANCE = new LiveDataBus();
    }

    private LiveDataBus() {
        channels = new HashMap<>();
    }

    public static LiveDataBus getInstance() {
        return LiveDataBusHolder.INSTANCE;
    }


    /**
     * 根据 event type 监听消息
     *
     * @param context   被观察者附着控件
     * @param type      type
     * @param clzz      event is sub class of {@link BaseEvent}
     * @param observer  被观察者
     */
    public static <T extends BaseEvent> void observe(Context context, String type, Class<T> clzz, BaseLiveObserver<T> observer) {
        // A null argument, an empty type, or a context with no LifecycleOwner makes this a silent
        // no-op.
        if(context==null||TextUtils.isEmpty(type)||clzz==null||observer==null){
            return;
        }
        LifecycleOwner activity = AppUtils.findContextLifeOwner(context);
        if(activity!=null) {
            observeOwner(activity, type, clzz, observer);
        }
    }

    public static <T extends BaseEvent> void observeOwner(LifecycleOwner lifecycleOwner, String type, Class<T> clzz, BaseLiveObserver<T> observer) {
        if(lifecycleOwner==null) return;
       LiveDataBus.getInstance().getTypedChannel(type,clzz)
               .observe(lifecycleOwner, observer);
    }

    public MutableLorreroLiveData<Object> getChannel(String target) {
        return getTypedChannel(target, Object.class);
    }

    /**
     * cl is used only for the unchecked cast. All callers of one name share one channel, whatever
     * class they pass.
     */
    public synchronized <T> MutableLorreroLiveData<T> getTypedChannel(String target, Class<T> cl) {
        if (!channels.containsKey(target)) {
            channels.put(target, new StickyLiveData<>());
        }
        return (MutableLorreroLiveData<T>) channels.get(target);
    }

    private static class StickyLiveData<T> extends MutableLorreroLiveData<T> {
        private Map<Observer, Observer> observerMap = new HashMap<>();

        //恢复对应版本
        private void restoreVersion(@NonNull Observer<T> observer) throws Exception {
            // Depends on the LorreroLiveData field names "observers" and "version" and on the
            // wrapper superclass field lastVersion. If any of them is renamed this throws, and
            // observe only logs it.
            Field f = LorreroLiveData.class.getDeclaredField("observers");
            f.setAccessible(true);
            Object o = f.get(this);
            Method method = o.getClass().getDeclaredMethod("findNode", Object.class);
            method.setAccessible(true);
            // Looks up this observer's entry through the "findNode" method of the map held in
            // "observers". A missing entry trips requireNonNull below.
            Object entry = method.invoke(o, observer);
            Object wrapperEntity = null;
            if (entry instanceof Map.Entry) {
                wrapperEntity = ((Map.Entry) entry).getValue();
            }
            Objects.requireNonNull(wrapperEntity, "Wrapper can not be bull!");
            Field lastVersion = wrapperEntity.getClass().getSuperclass().getDeclaredField("lastVersion");
            lastVersion.setAccessible(true);

            Field mVersion = LorreroLiveData.class.getDeclaredField("version");
            mVersion.setAccessible(true);
            Object mVersionValue = mVersion.get(this);
            // Copies the current "version" value into the new observer's lastVersion.
            lastVersion.set(wrapperEntity, mVersionValue);
        }

        //绑定被观察者与观察者
        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            // Must run before restoreVersion, since the wrapper being looked up exists only after
            // registration.
            super.observe(owner, observer);
            try {
                restoreVersion(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //解除绑定
        @Override
        public void removeObserver(@NonNull Observer<T> observer) {
            // Removes the mapped observer when observerMap has one for this key, else the observer
            // itself.
            Observer<T> realObserver = null;
            if (observerMap.containsKey(observer)) {
                realObserver = (Observer<T>) observerMap.remove(observer);
            } else {
                realObserver = observer;
            }
            super.removeObserver(realObserver);
        }
    }


}
