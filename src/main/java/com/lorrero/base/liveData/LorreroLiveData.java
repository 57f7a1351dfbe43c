/*
 * Value holder bound to Android lifecycles. observe wraps each Observer in a
 * LifecycleBoundObserver registered with its owner, and lifecycle callbacks switch that wrapper
 * active or inactive. setValue bumps a version counter and dispatches on the main thread, while
 * postValue moves a value from any thread to the main thread through AppTaskExecutor. Each wrapper
 * remembers the last version it delivered, so an observer gets each value at most once, and a
 * newly active observer gets the current value. activeCount drives onActive and onInactive as it
 * moves between zero and one.
 */
package com.lorrero.base.liveData;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.Map;

public abstract class LorreroLiveData<T> {

    /**
     * Guards only pendingData, the one field written from threads other than the main thread.
     */
    private final Object dataLock = new Object();
    private static final Object NOT_SET = new Object();

    /**
     * Reentrancy flags for dispatchingValue: one marks a dispatch in progress, and the other asks
     * the running dispatch to restart.
     */
    private  boolean dispatchInvalidated;
    private  boolean dispatchingValue;

    private SafeLinkedMap<Observer<T>, ObserverWrapper> observers=new SafeLinkedMap<>();

    private  int activeCount = 0;

    private volatile Object data;
    /**
     * pendingData equal to NOT_SET means no post is waiting. A posted null is still recognised as
     * a value because it differs from the sentinel.
     */
    private volatile Object pendingData = data = NOT_SET;

    /**
     * Starts at -1, like each wrapper's lastVersion, so no observer is notified before the first
     * setValue, which raises it to 0.
     */
    private int version=-1;

    /**
     *     第一个观察者变为激活时调用
     */
    protected void onActive() {

    }
    /**
     *     最后一个观察者变为不激活时调用
     */
    protected void onInactive() {
        // 默认空实现
    }


    @MainThread
    public void observe(@NonNull LifecycleOwner owner,@NonNull  Observer<T> observer){
        // Owners that are already destroyed are ignored without error.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);

        ObserverWrapper existing = observers.putIfAbsent(observer, wrapper);
        // The code treats a non-null result as an earlier registration. The same observer with
        // another owner throws, and with the same owner the call does nothing.
        if (existing != null && !existing.isAttachedTo(owner)) {
            throw new IllegalArgumentException("Cannot add the same observer"
                    + " with different lifecycles");
        }
        if (existing != null) {
            return;
        }
        // Lifecycle.addObserver replays events up to the owner's current state. These reach
        // onStateChanged, which can activate the wrapper and deliver the current value at once.
        owner.getLifecycle().addObserver(wrapper);

    }

    /**
     * Posts a task to a main thread to set the given value. So if you have a following code
     * executed in the main thread:
     * <pre class="prettyprint">
     * liveData.postValue("a");
     * liveData.setValue("b");
     * </pre>
     * The value "b" would be set at first and later the main thread would override
     * the value with "a".
     * <p>
     * If you called this method multiple times before a main thread executed a posted task, only
     * the last value would be dispatched.
     *
     * @param value The new value
     */
    protected void postValue(T value) {
        boolean postTask;
        synchronized (dataLock) {
            // Only a post that finds no pending value schedules a task, and later posts just
            // overwrite pendingData. Example: postValue(a) then postValue(b) before the task runs
            // gives a single setValue(b).
            postTask = pendingData == NOT_SET;
            pendingData = value;
        }
        if (!postTask) {
            return;
        }
        AppTaskExecutor.getInstance().postToMainThread(postValueRunnable);
    }
    private final Runnable postValueRunnable = new Runnable() {
        @Override
        public void run() {
            Object newValue;
            synchronized (dataLock) {
                newValue = pendingData;
                // Reset under the lock so the next postValue schedules a new task.
                pendingData = NOT_SET;
            }
            setValue((T) newValue);
        }
    };

    @MainThread
    public   void removeObserver(@NonNull final Observer<T> observer) {
        assertMainThread("removeObserver");
        ObserverWrapper removed = observers.remove(observer);
        if (removed == null) {
            return;
        }
        // Detaching stops further lifecycle callbacks; setActive(false) then lowers activeCount
        // and may fire onInactive.
        removed.detach();
        removed.setActive(false);

    }
    @MainThread
    protected void setValue(T value) {
        assertMainThread("setValue");
        // Incremented before dispatch so every active wrapper's lastVersion is below it and the
        // wrapper is notified.
        version++;
        data = value;
        dispatchingValue(null);
    }

    private void dispatchingValue(@Nullable ObserverWrapper initiator) {
        // A call made during a running dispatch, for example when an observer sets a value inside
        // onChanged, only flags the running loop. That loop then restarts from the first observer
        // with the newest data.
        if (dispatchingValue) {
            dispatchInvalidated = true;
            return;
        }
        dispatchingValue = true;
        do {
            dispatchInvalidated = false;
            if (initiator != null) {
                // An initiator is a single wrapper that has just turned active, and only that
                // wrapper is notified.
                considerNotify(initiator);
                initiator = null;
            } else {
                for (Iterator<Map.Entry<Observer<T>, LorreroLiveData<T>.ObserverWrapper>> iterator =
                     observers.ascendingIterator(); iterator.hasNext(); ) {
                    considerNotify(iterator.next().getValue());
                    if (dispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (dispatchInvalidated);
        dispatchingValue = false;
    }

    private void considerNotify(ObserverWrapper observer) {
        if (!observer.active) {
            return;
        }
        // Check the latest state before dispatching; it may have changed without an event yet.
        if (!observer.shouldBeActive()) {
            observer.setActive(false);
            return;
        }
        // Example: version 3 with lastVersion 3 means this value was already delivered, so it is
        // skipped.
        if (observer.lastVersion >= version) {
            return;
        }
        observer.lastVersion = version;
        //noinspection unchecked
        observer.observer.onChanged((T) data);
    }

    private  static void   assertMainThread(String methodName) {
        // Whether this is the main thread is decided by the AppTaskExecutor delegate.
        if (!AppTaskExecutor.getInstance().isMainThread()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background"
                    + " thread");
        }
    }


    private abstract class ObserverWrapper {
        final Observer<T> observer;
        boolean active;
        int lastVersion = -1;

        ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        abstract boolean shouldBeActive();

        void detach() {
        }
        boolean isAttachedTo(LifecycleOwner owner) {
            return false;
        }

        /**
         * Example: the first wrapper to activate moves activeCount from 0 to 1 and calls onActive,
         * and the last one to deactivate brings it back to 0 and calls onInactive.
         */
        void setActive(boolean newActive) {
            if (newActive == active) {
                return;
            }
            active = newActive;
            boolean wasInactive = LorreroLiveData.this.activeCount == 0;
            LorreroLiveData.this.activeCount += active ? 1 : -1;
            if (wasInactive && active) {
                onActive();
            }
            if (LorreroLiveData.this.activeCount == 0 && !active) {
                onInactive();
            }
            if (active) {
                // A wrapper that becomes active receives the current value if it has not yet seen
                // this version.
                dispatchingValue(this);
            }
        }
    }

    class LifecycleBoundObserver extends ObserverWrapper implements GenericLifecycleObserver {

        @NonNull  final LifecycleOwner owner;

        LifecycleBoundObserver(@NonNull LifecycleOwner owner, Observer<T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
         void detach() {
            owner.getLifecycle().removeObserver(this);
        }

        @Override
        boolean isAttachedTo(LifecycleOwner owner) {
            return this.owner == owner;
        }

        @Override
        boolean shouldBeActive() {
            // isAtLeast(INITIALIZED) holds in every state except DESTROYED, so a stopped or paused
            // owner still counts as active and still receives values.
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED);
        }

        @Override
        public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
            // On DESTROYED the observer is removed from observers, which detaches this wrapper and
            // lowers activeCount. removeObserver asserts the main thread, so this path must run
            // there.
            if (this.owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            setActive(shouldBeActive());
        }
    }
}
