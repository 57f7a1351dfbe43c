package com.lorrero.base.liveData;

/**
 * <pre>
 *  Description:
 *        对外公开 postValue 和 setValue 的 LorreroLiveData
 * </pre>
 */

public class MutableLorreroLiveData<T> extends LorreroLiveData<T> {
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
    @Override
    public void postValue(T value) {
        // Only widens visibility. Behavior is unchanged, and the method can be called from any
        // thread.
        super.postValue(value);
    }

    /**
     * Sets the value. If there are active observers, the value will be dispatched to them.
     * <p>
     * This method must be called from the main thread. If you need set a value from a background
     * thread, you can use {@link #postValue(Object)}
     *
     * @param value The new value
     */
    @Override
    public void setValue(T value) {
        // Must be called on the main thread, because LorreroLiveData.setValue throws
        // IllegalStateException otherwise.
        super.setValue(value);
    }
}
