package com.lorrero.base.event;

/**
 * Generic event that carries one liked object of any type.
 */
public class OnLikeEvent<T> extends BaseLiveDataEvent {

    T object;

    public OnLikeEvent(T object) {
        this.object = object;
    }

    public T getObject() {
        return object;
    }

}
