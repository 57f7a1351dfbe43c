package com.lorrero.lorrero.base;

/**
 * Presenter side of the screen contracts: the screen hands itself in with onAttach and lets go
 * with onDetach.
 */
public interface BasePresenter<V> {

    default void onAttach(V view) {
    }

    void onDetach();
}
