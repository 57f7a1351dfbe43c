/*
 * Base Fragment that mirrors BaseActivity's page helpers. onCreateView builds a PageViewController
 * on the host activity, onViewCreated binds the view to it and subscribes to the top-bar
 * double-tap event, and onDestroy destroys the helper and detaches presenters found by reflection.
 * Loading, empty, retry and progress calls, fragment switching and transition overrides go through
 * that helper, so they rely on onCreateView having run.
 */
package com.lorrero.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.widget.MiddleView;

import java.lang.reflect.Field;

import app.event.ActivityAddressEvent;

public class BaseFragment extends Fragment implements MiddleView.RetryListener {

    protected PageViewController baseHostHelper;


    /**
     * Creates the arguments bundle only when missing, so repeated puts share it.
     */
    private Bundle judgeAndCreatArguments(Fragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        return bundle;
    }

    public void dismissMiddleView() {
        if (null != baseHostHelper)
            baseHostHelper.hideMiddleView();
    }

    public void finishToAplha(){
        baseHostHelper.overrideExitFadeOut();
    }

    public void finishToBottom(){
        baseHostHelper.overrideExitDown();
    }


    /**
     * Delegates to the helper's findOrCreateFragment, so it works only after onCreateView.
     */
    protected Fragment getFragmentWithTag(Class foundClass, @Nullable String extraTag){
        return baseHostHelper.findOrCreateFragment(foundClass,extraTag);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On the first attach the helper does not exist yet, because onCreateView creates it
        // later, so attachContext runs only on a later attach of an instance that already has one.
        if(baseHostHelper != null){
            baseHostHelper.attachContext(context);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Keeps whatever view the base Fragment returns: null unless a layout id was passed to its
        // constructor. Subclasses that inflate their own view still get the helper, built against
        // the host activity.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        baseHostHelper = new PageViewController(getActivity()) {

            @Override
            public void retry() {
                BaseFragment.this.retry();
            }
        };
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the helper is null, the null-checked show methods do nothing.
        if (null != baseHostHelper) {
            baseHostHelper.destroy();
            baseHostHelper = null;
        }
        try {
            // Same reflective presenter detach as BaseActivity: only fields declared on the
            // runtime class are scanned, and any exception ends the scan silently.
            for(Field field:this.getClass().getDeclaredFields()){
                field.setAccessible(true);
                //getType Returns a Class object that represents the declared type for this field
                //获取字段的类型
                //判断字段类型是否实现 BasePresenterImpl 这个接口
                if (BasePresenterImpl.class.isAssignableFrom(field.getType())) {
                    BasePresenterImpl presenter = (BasePresenterImpl)field.get(this);
                    if(presenter != null){
                        presenter.onDetch();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the soft keyboard for this fragment's view whenever it pauses.
        AppUtils.hideKeyBoard(getView(),getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (baseHostHelper != null) {
            baseHostHelper.bindView(view);
        }
        // Bound to the view's lifecycle owner rather than the fragment's, so the subscription
        // follows the view.
        LiveDataBus.observeOwner(
                getViewLifecycleOwner(),
                "down_click_top_bar",
                ActivityAddressEvent.class,
                new BaseLiveObserver<ActivityAddressEvent>() {

                    @Override
                    public void onEventReceived(@NonNull   ActivityAddressEvent activityAddressEvent) {
                        // Only a visible fragment whose activity's toString matches the posted
                        // address reacts; fragments in other activities ignore the event.
                        if(getUserVisibleHint() && isVisible() && getActivity() != null
                                && getActivity().toString().equals(activityAddressEvent.getActivityAddress()))
                            doubleClickScrollToTop();
                    }
                }
        );
    }

    protected void putFragmentBooleanArguments(Fragment fragment, String key, boolean value) {
        judgeAndCreatArguments(fragment).putBoolean(key, value);
    }

    protected void putFragmentDoubleArguments(Fragment fragment, String key, Double value) {
        // The Double is unboxed, so value must be non-null.
        judgeAndCreatArguments(fragment).putDouble(key, value);
    }

    protected void putFragmentIntArguments(Fragment fragment, String key, int value) {
        judgeAndCreatArguments(fragment).putInt(key, value);
    }

    protected void putFragmentLongArguments(Fragment fragment, String key, long value) {
        judgeAndCreatArguments(fragment).putLong(key, value);
    }

    protected void putFragmentStringArguments(Fragment fragment, String key, String value) {
        judgeAndCreatArguments(fragment).putString(key, value);
    }

    @Override
    public void retry() {
        // Retry from the middle view arrives here through the helper's retry override and shows
        // loading.
        showLoading();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment is marked not visible to the user, the soft keyboard is closed.
        if(!isVisibleToUser){
            AppUtils.hideKeyBoard(getView(),getContext());
        }
    }

    public void showEmptyView(String text) {
        if (null != baseHostHelper) {
            baseHostHelper.showEmptyView(text);
        }
    }

    protected void showFragment(@IdRes int target, Class clazz, String extraTag) {
        baseHostHelper.showFragment(target, clazz, extraTag);
    }

    /**
     * Delegates to the helper's switchFragment with the given instance.
     */
    protected void showFragment(@IdRes int target, Fragment fragment, String extraTag) {
        baseHostHelper.switchFragment(target, fragment, extraTag);
    }

    public void showLoading() {
        if (null != baseHostHelper) {
            baseHostHelper.showLoading();
        }
    }

    public void showLoading(String message) {
        if (null != baseHostHelper) {
            baseHostHelper.showLoadingMessage(message);
        }
    }

    public void showProgress(String content) {
        baseHostHelper.showProgress(content);
    }

    public void showRetryView() {
        if (null != baseHostHelper) {
            baseHostHelper.showRetryView();
        }
    }

    public void startFormBottom(){
        baseHostHelper.overrideEnterFromBottom();
    }

    public void startFromAlpha(){
        baseHostHelper.overrideFadeIn();
    }

    public void startNoAnim(){
        baseHostHelper.overrideNoTransition();
    }

    public void toast(String content) {
        Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
    }

    public void toast(@StringRes int contentRes) {
        toast(getString(contentRes));
    }

    /**
     * Empty hook called on a matching top-bar double tap; override it to scroll the content to the
     * top.
     */
    public void doubleClickScrollToTop(){
    }
}
