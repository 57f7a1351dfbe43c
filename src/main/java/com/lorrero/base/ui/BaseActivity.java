/*
 * Base Activity for screens. In onCreate it applies the theme, builds a PageViewController that
 * owns the top bar, status bar and loading/empty/retry overlay, copies intent extras into matching
 * subclass fields, and subscribes to LiveDataBus channels. Those channels drive cross-screen
 * popups: the update dialog, the feed detail jump, the collect and product dialogs and APK
 * install, each acted on only while this activity is on top. Double taps near the top edge are
 * broadcast so that fragments of the same activity can scroll to the top. onDestroy releases the
 * helper and detaches presenters found by reflection.
 */
package com.lorrero.base.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.lorrero.base.R;
import com.lorrero.base.entity.version.UpdateVersionBean;
import com.lorrero.base.event.PostFeedEvent;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.BuildConfigUtils;
import com.lorrero.base.util.FieldUtils;
import com.lorrero.base.util.NavigationBarUtil;
import com.lorrero.base.utils.InstallUtil;
import com.lorrero.base.utils.UpdataVersionUtil;
import com.lorrero.base.widget.MiddleView;
import com.lorrero.base.widget.TopBar;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;


import app.event.ActivityAddressEvent;
import app.event.FeedEvent;
import app.event.ProductsEvent;
import app.event.UpdateEvent;

import com.lorrero.base.rpc.UmengRPCInter;
import session.UserSession;

/**
 * 所有 Activity 的基本 父类
 */
public class BaseActivity extends AppCompatActivity implements MiddleView.RetryListener, TopBar.TopBarListener {
    /**
     * Created in onCreate, before a subclass can call setContentView, and destroyed and set to
     * null in onDestroy.
     */
    protected PageViewController baseHostHelper;
    /**
     * Static, so it is shared by all BaseActivity instances in the process: once one activity
     * shows the update dialog and sets it, the others skip later update_version events.
     */
    protected static boolean isUpdateDialogShow;
    /**
     * Snapshot of the intent extras taken in onCreate; onNewIntent replaces the intent but does
     * not refresh this.
     */
    private Bundle mBundle;



    /**
     * 遍历当前类声明的字段，
     * 对类型为 BasePresenterImpl 的 presenter 调用 onDetch
     */
    private void detchPresenter() {
        // Any reflection exception ends the scan silently, so presenters in later fields are not
        // detached.
        try {
            // getDeclaredFields covers only the fields declared by the runtime subclass itself,
            // not fields inherited from intermediate parent classes.
            for(Field field:this.getClass().getDeclaredFields()){
                field.setAccessible(true);
                //getType Returns a Class object that represents the declared type for this field
                //获取字段的类型
                //判断字段类型是否实现 BasePresenterImpl 这个接口
                if (BasePresenterImpl.class.isAssignableFrom(field.getType())) {
                    BasePresenterImpl clickPresenter = (BasePresenterImpl)field.get(this);
                    if (clickPresenter != null) {
                        clickPresenter.onDetch();
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Subscribes this activity to bus channels tied to the lifecycle owner found for it; if no
     * owner is found, nothing is subscribed and none of these events are handled by this activity.
     */
    private void initBaseLiveData(){
        //事件总线
        LifecycleOwner lifecycleOwner = AppUtils.findContextLifeOwner(this);
        if (lifecycleOwner == null) {
            return;
        }
        //更新弹框
        LiveDataBus.
                getInstance().
                getTypedChannel("update_version", UpdateVersionBean.class).observe(lifecycleOwner,
                new Observer<UpdateVersionBean>() {
                    @Override
                    public void onChanged(@Nullable UpdateVersionBean updateVersionBean) {
                        // The dialog is shown only when no activity has shown one yet, the payload
                        // is non-null, this activity is on top and a user is logged in. The static
                        // flag is then set so that other activities ignore repeats.
                        if((!isUpdateDialogShow) && (updateVersionBean != null) && isThisActivityOnTop() && (UserSession.getUserManager().getUser() != null)){
                            new UpdataVersionUtil().parseVersionBean(updateVersionBean,BaseActivity.this);
                            isUpdateDialogShow = true;
                        }
                    }
                }
        );
        //发布或者编辑 feed. 如果成功，跳到feed详情页
        LiveDataBus.observeOwner(
                lifecycleOwner,
                "post_feed",
                PostFeedEvent.class,
                new BaseLiveObserver<PostFeedEvent>() {

                    @Override
                    public void onEventReceived(@NonNull final PostFeedEvent event) {
                        //有 id 说明产生了一篇feed, 延迟两秒跳转
                        if(event.getFeedId() <= 0){
                            // A feed id of 0 or below means there is no feed to open, so nothing
                            // is scheduled.
                            return;
                        }
                        // Waits 2000 ms on the decor view's queue. It then checks again that this
                        // activity is still on top and that the event asks for the share dialog
                        // before it opens the feed detail, because the stack can change during the
                        // delay.
                        getWindow().getDecorView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(isThisActivityOnTop() && event.isShowShareDialog()){
                                    UserSession.getFeedRPC().gotoFeedDetail(event.getFeedId(),null,BaseActivity.this);
                                }
                            }
                        },2000);
                    }
                }
        );
        //收藏feed
        LiveDataBus.observeOwner(
                lifecycleOwner,
                "collect_feed",
                FeedEvent.class,
                new BaseLiveObserver<FeedEvent>() {

                    @Override
                    public void onEventReceived(@NonNull   FeedEvent feedEvent) {
                        // Each subscribed activity receives the event; the top-activity check
                        // means only the foreground one opens the collect-folder dialog.
                        if(isThisActivityOnTop()){
                            UserSession.getFeedRPC().showFeedCollectFolderDialog(feedEvent.getFeed(),BaseActivity.this);
                        }
                    }
                }
        );

        //简单商品列表
        LiveDataBus.observeOwner(
                lifecycleOwner,
                "product_simple_list",
                ProductsEvent.class,
                new BaseLiveObserver<ProductsEvent>() {

                    @Override
                    public void onEventReceived(@NonNull   ProductsEvent productsEvent) {
                        // Same top-activity filter as collect_feed, here for the product list
                        // dialog.
                        if(isThisActivityOnTop()){
                            UserSession.getFeedRPC().showFeedProductListDialog(productsEvent.getProducts(),BaseActivity.this);
                        }
                    }
                }
        );

        //安装app
        LiveDataBus.observeOwner(
                lifecycleOwner,
                "install_app_package",
                UpdateEvent.class,
                new BaseLiveObserver<UpdateEvent>() {

                    @Override
                    public void onEventReceived(@NonNull   UpdateEvent updateEvent) {
                        if(isThisActivityOnTop()){
                            // The InstallUtil is kept in a field so that onActivityResult can call
                            // install again after the user returns from the install-permission
                            // screen.
                            mInstallUtil = new InstallUtil(BaseActivity.this,updateEvent.getFilePath(),updateEvent.isForceUpdata(),updateEvent.getVersionBean());
                            mInstallUtil.install();
                        }
                    }
                }
        );
    }

    /**
     * 将当前 Activity 的 intent 中所有的值绑定到当前类的相关字段中
     */
    protected void bandIntentValuesToField() {
        // Each extra key is matched by exact name against the fields from FieldUtils.getFields.
        // The try wraps the whole loop, so the first failing set leaves all remaining extras
        // unbound.
        try {
            Intent intent = getIntent();
            Bundle intentBundle = intent.getExtras();
            Class<? extends BaseActivity> selfClazz = this.getClass();
            if (intentBundle == null || intentBundle.keySet() == null || intentBundle.keySet().isEmpty())
                return;
            List<Field> classFields = FieldUtils.getFields(selfClazz);
            for (String extraKey : intentBundle.keySet()) {
                for (Field classField : classFields) {
                   // Example: an extra "feedId" = 12L fills a long feedId field declared in the
                   // subclass, provided isIntentBindableField accepts it.
                   if (classField.getName().equals(extraKey) && isIntentBindableField(classField)) {
                       //setAccessible(true) 是设置可访问性，设为 true 可以不被检查访问权限
                        classField.setAccessible(true);
                        // Field.set unboxes and widens as needed, so an Integer extra fits an int
                        // or long field, while a String into an int field throws
                        // IllegalArgumentException.
                        classField.set(this, intentBundle.get(extraKey));
                    }
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * 只绑定子类中声明的实例字段，不包括 BaseActivity 及其父类的字段和 static / final 字段
     */
    private boolean isIntentBindableField(Field field) {
        Class<?> declaringClass = field.getDeclaringClass();
        int modifiers = field.getModifiers();
        // A subclass field such as String title is bindable. A static or final field, a synthetic
        // field, or any field declared in BaseActivity itself (such as mBundle) or in its parents
        // is not, so extras cannot overwrite base state.
        return declaringClass != BaseActivity.class
                && BaseActivity.class.isAssignableFrom(declaringClass)
                && !field.isSynthetic()
                && !Modifier.isStatic(modifiers)
                && !Modifier.isFinal(modifiers);
    }

    public void dismissMiddleView() {
        if (null != baseHostHelper)
            baseHostHelper.hideMiddleView();
    }

    @Override
    public boolean dispatchTouchEvent (MotionEvent event){
        // The detector only observes: the event is always passed on to super, so double-tap
        // detection never swallows touches.
        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent (event);
    }

    public void finishToAplha(){
        baseHostHelper.overrideExitFadeOut();
    }

    public void finishToBottom(){
        if (baseHostHelper != null)
            baseHostHelper.overrideExitDown();
    }

    public Bundle getActivityBundle() {
        return mBundle;
    }

    /**
     * Captures the first child of the content frame through its drawing cache and divides both
     * sides by scale; for example, a 1080x1920 cache with scale 4 gives 270x480. A scale of 0
     * throws inside the try and returns null, as does a missing cache.
     */
    public Bitmap getForeground(int scale) {
        View content = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        content.setDrawingCacheEnabled(true);
        Bitmap bitmap = null;
        try {
            Bitmap cache = content.getDrawingCache();
            if (cache != null) {
                // 对 bitmap 进行缩放
                bitmap = Bitmap.createScaledBitmap(cache, cache.getWidth() / scale, cache.getHeight() / scale, true);
                content.setDrawingCacheEnabled(false);
                // The cache bitmap is recycled only after the scaled copy exists; it must not be
                // used afterwards.
                cache.recycle();
            }
        } catch (Throwable ignored) {
        }
        return bitmap;
    }

    /**
     * Looks for a fragment tagged with the class simple name plus extraTag (HomeFragment with "2"
     * gives "HomeFragment2"), which is the tag showFragment adds with. Otherwise it creates one
     * through the public no-arg constructor, and returns null if that fails.
     */
    public Fragment getFragmentWithTag(Class foundClass, @Nullable String extraTag) {
        Fragment targetFragment = null;
        try {
            String tag = TextUtils.isEmpty(extraTag) ? "" : extraTag;
            targetFragment = getSupportFragmentManager().findFragmentByTag(foundClass.getSimpleName() + tag);
            if (targetFragment == null) {
                targetFragment = (Fragment) foundClass.newInstance();
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Throwable ignored) {
        }
        return targetFragment;
    }

    /**
     * Returns the from_activity extra, or "" when it is absent or cannot be read.
     */
    public String getFromActivity() {
        String from = "";
        try {
            String fromActivity = getIntent().getStringExtra("from_activity");
            from = fromActivity == null ? "" : fromActivity;
        } catch (Throwable ignored) {
        }
        return from;
    }

    /**
     * Hook read once in onCreate and handed to the helper; override it to change the status bar
     * color resource.
     */
    protected int getStatuBarColor() {
        return R.color.color_FFFFFF;
    }

    /**
     * Hook passed to setTheme in onCreate; override it to give a screen another theme.
     */
    public int getThemeStyle() {
        return R.style.LorreroThemeWhite;
    }

    /**
     * Back first closes a showing middle overlay. Only when none is showing, or no helper exists,
     * does the default back handling run.
     */
    @Override
    public void onBackPressed() {
        if(baseHostHelper != null){
            if(baseHostHelper.isMiddleViewShowing()){
                baseHostHelper.hideMiddleView();
            }else{
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }

    /**
     * When a subclass returns true, the helper's shouldApplyStatusBar override in onCreate makes
     * the window full screen and puts the top bar in full-screen layout.
     */
    protected boolean isNeedLoadStatusBar() {
        return false;
    }

    public boolean isMiddleViewShowing(){
        return baseHostHelper.isMiddleViewShowing();
    }

    /**
     * 当前的Activity是否是栈顶的activity
     */
    public boolean isThisActivityOnTop() {
        // Compares class names, so any instance of the same Activity class counts as being on top.
        return AppUtils.getTopActivityClassName(this).equals(getClass().getName());
    }

    private void lifecycle(String method) {
        if (BuildConfigUtils.isCanDebug()) {
            new StringBuilder().append(getClass().getSimpleName()).append(" ").append(method);
        }
    }

    /**
     * Registers a StatusBarHelper listener that picks a layout on each state change. If the bar is
     * shown and statusIsHidden is true, it applies full screen and a full-screen top bar; if shown
     * and false, it lays out with the status bar; if not shown, it passes both flags straight to
     * setFullScreen.
     */
    protected void hideStatusBar(boolean statusIsHidden,boolean isBottomHidden){
        StatusBarHelper.getInstance().addListener(this,new StatusBarStates.Listener() {
            @Override
            public void onStateChanged(StatusBarStates.State state) {
                if (state.shown) {
                    if (statusIsHidden) {
                        StatusBarHelper.getInstance().applyFullScreen(BaseActivity.this);
                        if (baseHostHelper != null) {
                            baseHostHelper.setTopBarFullScreen();
                        }
                    } else {
                        if (baseHostHelper != null) {
                            baseHostHelper.setFullScreen(false, isBottomHidden);
                        }
                    }
                }else{
                    if (baseHostHelper != null) {
                        baseHostHelper.setFullScreen(statusIsHidden, isBottomHidden);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two install request codes are handled; the forced code also locks the fallback
        // dialog.
        if(requestCode == InstallUtil.FROCE_INSTALL_CODE || requestCode == InstallUtil.SHOW_INSTALL_CODE){
            boolean isForceInstall = requestCode == InstallUtil.FROCE_INSTALL_CODE;
            // RESULT_OK means the user came back with install permission, so the stored
            // InstallUtil retries. Any other result shows a dialog that points to the permission
            // setting.
            if (resultCode == RESULT_OK) {
                if(mInstallUtil != null){
                    mInstallUtil.install();
                }
            } else {
                com.afollestad.materialdialogs.MaterialDialog.Builder materialDialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder
                        (this).title("更新提示")
                        .content("可到各大市场下载更新 或 打开允许应用安装权限进行内部更新\n\n步骤：设置 > 更多应用 > 示例应用 > 安装应用未知来源 > 点击按钮设置为允许")
                        .positiveText("直接前往")
                        .onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                                InstallUtil.gotoGetInstallPermission(BaseActivity.this,true);
                            }
                        });
                // Forced updates keep the dialog up: back does not cancel it, outside taps are
                // ignored, and the positive button does not dismiss it.
                if(isForceInstall){
                    materialDialogBuilder.cancelable(false)
                            .canceledOnTouchOutside(false)
                            .autoDismiss(false);
                }
                materialDialogBuilder.build().show();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(getThemeStyle());
        // The listener from UserSession is optional; when present, it is told of app start with
        // this activity.
        UmengRPCInter listener = UserSession.getUmengRPC();
        if (listener != null) {
            listener.onAppStart(this);
        }

        lifecycle("onCreate");
        // The helper must exist before a subclass calls setContentView, which binds the content
        // view to it. Its retry callback routes to this activity's retry so that subclasses can
        // override it.
        baseHostHelper = new PageViewController(this) {
            @Override
            public boolean shouldApplyStatusBar() {
                boolean result = isNeedLoadStatusBar();
                if (result) {
                    StatusBarHelper.getInstance().applyFullScreen(BaseActivity.this);
                    this.setTopBarFullScreen();
                }
                return result;
            }

            @Override
            public void retry() {
                BaseActivity.this.retry();
            }
        };
        baseHostHelper.setStatusBarColor(getStatuBarColor());
        baseHostHelper.setTopBarListener(this);

        // Extras are bound here, so a subclass's own onCreate code after super.onCreate already
        // sees the filled fields.
        bandIntentValuesToField();
        mBundle = getIntent().getExtras();
        // simpleOnGestureListener is set by a field initializer at construction, so it is non-null
        // here.
        mGestureDetector = new GestureDetector(this,simpleOnGestureListener);
        initBaseLiveData();
        AppUtils.checkNetwork(this);
    }

    /**
     * Fed from dispatchTouchEvent and set to null in onDestroy, which dispatchTouchEvent checks
     * for.
     */
    private GestureDetector mGestureDetector;
    private InstallUtil mInstallUtil;
    /**
     * A double tap whose y lies within the base_padding dimension of the window top posts this
     * activity's toString on down_click_top_bar; with base_padding at 60px, a tap at y=40 posts
     * and one at y=100 does not. BaseFragment compares that string with its own activity's to
     * decide whether to scroll.
     */
    private GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onDoubleTap(MotionEvent motionEvent){
            super.onDoubleTap(motionEvent);
            if(motionEvent.getY() < getResources().getDimension(R.dimen.base_padding)){
                LiveDataBus.getInstance().getTypedChannel("down_click_top_bar",ActivityAddressEvent.class).postValue(new ActivityAddressEvent(BaseActivity.this.toString()));
            }
            // Returning true marks the double tap as handled by the detector; the touch still
            // continues through dispatchTouchEvent.
            return true;
        }
    };

    @Override
    protected void onDestroy () {
        super.onDestroy();
        lifecycle("onDestroy");
        // Once the helper is null, the wrappers that check for null do nothing.
        if (null != baseHostHelper) {
            baseHostHelper.destroy();
            baseHostHelper = null;
        }
        // Clearing the listener and the detector drops the references to this activity held by the
        // anonymous listener.
        if(mGestureDetector != null){
            mGestureDetector.setOnDoubleTapListener(null);
            simpleOnGestureListener = null;
            mGestureDetector = null;
        }

        // Presenters are detached last, after super.onDestroy, through the reflective field scan.
        detchPresenter();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent and getFromActivity see the newest intent; mBundle and already
        // bound fields keep their values from onCreate.
        setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengRPCInter listener = UserSession.getUmengRPC();
        if (listener != null) {
            listener.onPause(this);
        }
        lifecycle("onPause");
        // Pausing closes any overlay and the soft keyboard so that they are not left over when the
        // user returns.
        baseHostHelper.hideMiddleView();
        AppUtils.hideKeyBoard(getWindow().getDecorView(),this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        lifecycle("onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengRPCInter listener = UserSession.getUmengRPC();
        if (listener != null) {
            listener.onResume(this);
        }
        lifecycle("onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle("onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycle("onStop");
    }

    /**
     * The default top bar left button closes the screen; the right button does nothing unless
     * overridden.
     */
    @Override
    public void onTopBarLeftClick() {
        finish();
    }

    @Override
    public void onTopBarRightClick() {}

    protected void putFragmentBooleanArguments(Fragment fragment, String key, boolean value) {
        judgeAndCreatArguments(fragment).putBoolean(key, value);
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

    /**
     * Creates and attaches an arguments bundle only when the fragment has none, so repeated put
     * calls add to the same bundle.
     */
    private Bundle judgeAndCreatArguments(Fragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        return bundle;
    }

    @Override
    public void retry() {
        showLoading();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflates with a null parent and forwards to setContentView(View), so layout ids also
        // pass through bindView.
        setContentView(getLayoutInflater().inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        // The view is set on the window first and bound to the helper after.
        super.setContentView(view);
        baseHostHelper.bindView(view);
    }

    /**
     * Takes a color resource id and resolves it before applying it to the navigation bar.
     */
    public void setNavigationBgColor(int color) {
        NavigationBarUtil.setNavigationBgColor(getWindow(), getResources().getColor(color));
    }

    public void setStatusBarColor(int color) {
        baseHostHelper.applyStatusBarColor(color);
    }

    public void setTopBarTitle(String title) {
        if (null != baseHostHelper) {
            baseHostHelper.setTitle(title);
        }
    }

    public void showEmptyView(String text) {
        baseHostHelper.showEmptyView(text);
    }

    public void showFragment(@IdRes int container, Class fragment, String tag) {
        Fragment fragmentInstance = getFragmentWithTag(fragment, tag);
        showFragment(container, fragmentInstance, tag);
    }

    /**
     * Empty or null tags become "", so the tag is the class simple name alone, matching
     * getFragmentWithTag. An already added fragment is only shown and others are not hidden.
     * commitAllowingStateLoss lets this run after state is saved, at the cost that the change may
     * be lost on restore.
     */
    public void showFragment(@IdRes int container, Fragment fragment, String tag) {
        tag = TextUtils.isEmpty(tag) ? "" : tag;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(container, fragment, fragment.getClass().getSimpleName() + tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public void showLoading() {
        baseHostHelper.showLoading();
    }

    public void showLoading(String content) {
        baseHostHelper.showLoadingMessage(content);
    }

    public void showProgress(String content) {
        baseHostHelper.showProgress(content);
    }

    public void showRetryView() {
        if (null != baseHostHelper) {
            baseHostHelper.showRetryView();
        }
    }

    protected void startActivity(Class targetActivity) {
        // A null class is ignored.
        if (targetActivity == null) return;
        startActivity(new Intent(this, targetActivity));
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
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    public void toast(@StringRes int content) {
        toast(getString(content));
    }
}
