package com.lorrero.base.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment that inflates the layout setContentView() names and runs lazyLoad() once per view, the
 * first time the view exists and the fragment is visible to the user (in a ViewPager: when its
 * page is selected).
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private View contentView;
    /** The inflated content view, as the subclasses read it (null while no view exists). */
    protected View view;
    private boolean isPrepared = false;
    private boolean isLazyLoaded = false;

    @LayoutRes
    protected abstract int setContentView();

    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        contentView = inflater.inflate(setContentView(), container, false);
        view = contentView;
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (isPrepared && !isLazyLoaded && getUserVisibleHint() && contentView != null) {
            isLazyLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view is inflated next time, and lazyLoad fills it again.
        isPrepared = false;
        isLazyLoaded = false;
        contentView = null;
        view = null;
    }

    /** True once lazyLoad has run for the current view (feed's fragments read it as isLoad). */
    public boolean isLoad() {
        return isLazyLoaded;
    }

    public View getContentView() {
        return contentView;
    }

    public View findViewById(@IdRes int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }
}
