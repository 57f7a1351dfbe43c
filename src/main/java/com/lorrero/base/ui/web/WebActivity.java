/*
 * Hosts a LorreroWebView under the shared top bar and turns its page callbacks into screen state.
 * onCreate binds the views, registers onWebPageListener, injects the route extras and loads the
 * url. Page messages (PageMsg) then set the web container's top margin, the top bar alpha and
 * colors, the title, the page background and whether the share button shows. Progress events drive
 * WebviewProgressbar, which animates to 100 and fades out; load errors show the retry view and run
 * a slower two-step animation. Tapped links go to the system browser, to a call-permission dialog
 * for tel: links, or to URLRouter.
 */
package com.lorrero.base.ui.web;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorrero.base.R;
import com.lorrero.base.module.rest.services.URLRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.ImageUtilsV2;
import com.lorrero.base.util.UrlUtils;
import com.lorrero.base.util.share.ShareTool;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;

import com.lorrero.base.rpc.UmengRPCInter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import session.UserSession;

/**
 * Web page screen reached by the "web" route. Messages from the page (PageMsg) drive the top bar
 * style, the title and the share button. The "url" and "sbfeu" extras choose the page and whether
 * non-LORRERO links go to the system browser.
 */
@Route("web")
public class WebActivity extends BaseActivity implements View.OnClickListener {

    private static final int FILECHOOSER_RESULTCODE = 2;
    /**
     * Top bar alpha at which the icons and title are restyled while scrolling.
     */
    private static final float TOPBAR_CHANGE_VALUE = 0.6f;
    /**
     * Request code for the picker started in onShowFileChooser; onActivityResult passes only
     * results with this code to the web view.
     */
    public static final int REQUEST_SELECT_FILE = 100;

    /**
     * Set by Router.injectParams from the "url" extra, then set again by handleIntent from the
     * same extra; setPageUI reads it to choose the shop colors.
     */
    @InjectParam(key="url")
    String url;

    /**
     * Set from the "sbfeu" extra and false when it is missing. When true, shouldOverrideUrlLoading
     * sends links that UrlUtils.isLORREROUrl rejects to an external viewer.
     */
    @InjectParam(key="sbfeu")
    boolean handleExternalUrlWithSystemBrowser;

    /**
     * Parent of the web view whose top margin setPageUI sets: 0 for pages that scroll under the
     * top bar, and the bar's top margin plus its height otherwise.
     */
    FrameLayout webViewContainer;


    LorreroWebView mLorreroWebView;

    WebviewProgressbar webviewprogressbar;

    ImageView topbarMore;

    /**
     * Kept so onDestroy can dismiss a call dialog that is still showing; it is replaced each time
     * a tel: link gets the permission.
     */
    MaterialDialog callPhoneDialog;

    /**
     * The one listener registered on mLorreroWebView in onCreate; every page event reaches this
     * activity through it.
     */
    private LorreroWebView.OnWebPageListener onWebPageListener = new LorreroWebView.OnWebPageListener() {

        @Override
        public void onPageStarted() {
            // There may be no page message yet when a page starts, so the UI is restyled only if
            // one exists; onShareDataReady also calls setPageUI when the message arrives.
            LorreroWebView.PageMsg pageMsg = mLorreroWebView.getPageMsg();
            if(pageMsg != null){
                setPageUI(pageMsg);
            }
        }
        @Override
        public void onPageFinished() {
        }

        @Override
        public void onReceivedError() {
            errorOperation();
        }

        @Override
        public void onReceivedSslError(SslErrorHandler handler) {
            showSslDialog(handler);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams){
            // Builds the picker intent from the page's chooser parameters. A picker that starts
            // returns true, and its result comes back through onActivityResult under
            // REQUEST_SELECT_FILE. Returns false if no app can handle the intent (after a toast)
            // or if any other error is thrown.
            Intent intent = fileChooserParams.createIntent();
            try {
                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getBaseContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }
            } catch (Throwable e) {
                return false;
            }
            return true;
        }

        @Override
        public void onProgressChanged(int newProgress) {
            // An earlier fade-out leaves the bar INVISIBLE, so it is shown again before any
            // progress is drawn.
            if(View.INVISIBLE == webviewprogressbar.getVisibility()){
                webviewprogressbar.setVisibility(View.VISIBLE);
            }
            // From 80 on, the reported value is ignored: the bar animates to 100 over 3000 ms and
            // then fades out through finishOperation. Below 80 the value is set directly, so 45
            // shows as 45.
            if(newProgress>=80){
                webviewprogressbar.animateProgress(100, 3000, new WebviewProgressbar.ProgressEndListener() {
                    @Override
                    public void onProgressEnd() {
                        finishOperation(true);
                    }
                });
            }else {
                webviewprogressbar.setNormalProgress(newProgress);
            }
        }

        @Override
        public void onTitleReceived(@NonNull String title) {
            // Empty titles are skipped, so a title already set from the "title" extra or from a
            // page message stays.
            if(!TextUtils.isEmpty(title)){
                setTopBarTitle(title);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // With sbfeu set, any non-LORRERO URL goes to an external viewer, and returning true
            // keeps the web view from loading it. If the launch fails, the link does nothing.
            if(handleExternalUrlWithSystemBrowser && !UrlUtils.isLORREROUrl(url)) {
                try {
                    Uri browserUrl = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, browserUrl);
                    startActivity(intent);
                } catch (Exception e) {
                    // ignore failures to open the link
                }
                return true;
            }

            // tel: links go to showCallPhoneDialog, which asks for CALL_PHONE before offering to
            // dial the number.
            if(url.startsWith("tel:")){
                showCallPhoneDialog(url);
                return false;
            }

            // Other links go to URLRouter.openUrl, and its result becomes the override decision,
            // the same decision the true return above makes for external links.
            return URLRouter.openUrl(url,WebActivity.this,null,false);

        }



        @Override
        public void onShareDataReady(@NonNull LorreroWebView.PageMsg pageMsg) {
            // Share data arriving restyles the whole page from the new message and dismisses the
            // middle view, as loadUrl does before a load.
            setPageUI(pageMsg);
            dismissMiddleView();
        }

        @Override
        public void onPageScrolled(LorreroWebView.PageMsg pageMsg) {
            // Icons and title are recolored only when the alpha crosses TOPBAR_CHANGE_VALUE. Going
            // from 0.5 to 0.7 crosses upward and calls setTopbarAlpha, while going from 0.7 to 0.9
            // only updates the background alpha at the end. A current alpha of exactly 0.6 matches
            // neither branch.
            float nowWebpageAlpha = baseHostHelper.getTopBar().getBgAlpha();
            float newWebpageAlpha = pageMsg.getAlpha();
            if(nowWebpageAlpha < TOPBAR_CHANGE_VALUE && newWebpageAlpha >=TOPBAR_CHANGE_VALUE){
                setTopbarAlpha(pageMsg);
            }else if(nowWebpageAlpha > TOPBAR_CHANGE_VALUE && newWebpageAlpha <=TOPBAR_CHANGE_VALUE){
                setTopbarAlpha(pageMsg);
            }
            baseHostHelper.getTopBar().setBgAlpha(pageMsg.getAlpha());
        }
    };

    /**
     * Shows the retry view, then moves the bar to 80 over 3500 ms and to 100 over another 3500 ms,
     * and ends with the same fade-out as a successful load.
     */
    private void errorOperation() {
        showRetryView();
        if(View.INVISIBLE == webviewprogressbar.getVisibility()){
            webviewprogressbar.setVisibility(View.VISIBLE);
        }
        webviewprogressbar.animateProgress(80, 3500, new WebviewProgressbar.ProgressEndListener() {
            @Override
            public void onProgressEnd() {
                webviewprogressbar.animateProgress(100, 3500, new WebviewProgressbar.ProgressEndListener() {
                    @Override
                    public void onProgressEnd() {
                        finishOperation(false);
                    }
                });
            }
        });
    }

    private void finishOperation(boolean isFinishOperation) {
        // Pins the bar at 100 before the fade so it does not fade out partly filled.
        webviewprogressbar.setNormalProgress(100);
        hideProgressWithAnim();
    }


    /**
     * A one-second fade from opaque to transparent. The animation alone would not keep the bar
     * hidden, so the listener in hideProgressWithAnim makes it INVISIBLE when the fade ends.
     */
    private AnimationSet getDismissAnim(Context c) {
        AnimationSet set = new AnimationSet(c, null);
        AlphaAnimation alphaDismiss = new AlphaAnimation(1.0f, 0.0f);
        alphaDismiss.setDuration(1000);
        set.addAnimation(alphaDismiss);
        return set;
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        return true;
    }

    @Override
    protected int getStatuBarColor() {
        return R.color.color_transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webViewContainer = (FrameLayout) findViewById(R.id.web_container);
        webviewprogressbar = (WebviewProgressbar) findViewById(R.id.webviewprogressbar);
        topbarMore = (ImageView) findViewById(R.id.top_bar_more);
        mLorreroWebView = (LorreroWebView) findViewById(R.id.lorrero_web_view);
        // The listener is registered before handleIntent starts the load, so events from the first
        // page reach the activity.
        mLorreroWebView.setMOnWebPageListener(onWebPageListener);
        topbarMore.setOnClickListener(this);
        // Fills url and handleExternalUrlWithSystemBrowser from the extras; this has to run before
        // links are tapped, because shouldOverrideUrlLoading reads the flag.
        Router.injectParams(this);
        baseHostHelper.getTopBar().setFullScreenStyle();
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Reads "title" and "url" straight from the intent. A missing title keeps the current top bar
     * title, and a null url loads nothing but still dismisses the middle view.
     */
    private void handleIntent(Intent intent) {
        String title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        if(!TextUtils.isEmpty(title)){
            setTopBarTitle(title);
        }


        loadUrl(url);
    }

    private void loadUrl(String url) {
        dismissMiddleView();
        if (url != null) {
            mLorreroWebView.loadUrl(url);
        }
    }

    private void hideProgressWithAnim() {
        AnimationSet animationSet = getDismissAnim(WebActivity.this);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE, not GONE, so the INVISIBLE checks in onProgressChanged and
                // errorOperation show the bar again on the next load.
                webviewprogressbar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        webviewprogressbar.startAnimation(animationSet);
    }

    /**
     * Applies one page message in order: the container margin and bar alpha, then the bar colors,
     * the share button, the title and the page background.
     */
    private void setPageUI(LorreroWebView.PageMsg pageMsg) {
        // Scrolling pages run under the top bar, so the container loses its margin and the bar
        // starts fully transparent. Other pages sit below the bar with an opaque bar: a bar
        // topMargin of 24 and a height of 48 give a margin of 72.
        if(pageMsg.getScrollEnabled()){
            RelativeLayout.LayoutParams webViewParams = (RelativeLayout.LayoutParams) webViewContainer.getLayoutParams();
            webViewParams.topMargin = 0;
            webViewContainer.setLayoutParams(webViewParams);
            baseHostHelper.getTopBar().setBgAlpha(0f);
        }else {
            ViewGroup.MarginLayoutParams topbarParams = (ViewGroup.MarginLayoutParams) baseHostHelper.getTopBar().getLayoutParams();
            RelativeLayout.LayoutParams webViewParams = (RelativeLayout.LayoutParams) webViewContainer.getLayoutParams();
            webViewParams.topMargin = topbarParams.topMargin + topbarParams.height;
            webViewContainer.setLayoutParams(webViewParams);
            baseHostHelper.getTopBar().setBgAlpha(1f);
        }
        // setTopbarAlpha then applies the page's own alpha, replacing the 0 or 1 set just above.
        setTopbarAlpha(pageMsg);

        // The share button shows when any of description, title, link or image URL is non-empty,
        // which are the four fields onClick shares. All four getters must return non-null strings
        // here.
        if(pageMsg.getDesc().isEmpty() && pageMsg.getTitle().isEmpty() && pageMsg.getLink().isEmpty() && pageMsg.getImgUrl().isEmpty()){
            topbarMore.setVisibility(View.GONE);
        }else {
            topbarMore.setVisibility(View.VISIBLE);
        }

        setTopBarTitle(pageMsg.getPageTitle());

        // URLs containing "/shop/" get the dark background and a top bar with no bottom line; all
        // others get white with the line.
        if(url.contains("/shop/")){
            mLorreroWebView.setBackgroundColor(getResources().getColor(R.color.color_0F141E));
            baseHostHelper.getTopBar().setBottomLineVisible(false);
        }else {
            mLorreroWebView.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
            baseHostHelper.getTopBar().setBottomLineVisible(true);
        }
        // Lays out the outer container again so the changed margin takes effect.
        findViewById(R.id.linearlayout_container).requestLayout();

    }

    /**
     * Above TOPBAR_CHANGE_VALUE the back icon, the more icon and the title use the tint color; at
     * or below it they use the text color. So an alpha of 0.8 uses the tint and 0.6 uses the text
     * color.
     */
    private void setTopbarAlpha(LorreroWebView.PageMsg pageMsg) {
        baseHostHelper.getTopBar().setBgAlpha(pageMsg.getAlpha());
        baseHostHelper.getTopBar().setBackgroundColor(pageMsg.getBgColor());
        if(pageMsg.getAlpha()>TOPBAR_CHANGE_VALUE){
            baseHostHelper.getTopBar().setLeftBackground(
                    ImageUtilsV2.tintDrawable(getResources().getDrawable(R.drawable.icon_white_back), ColorStateList.valueOf(pageMsg.getTintColor())));
            topbarMore.setImageDrawable(
                    ImageUtilsV2.tintDrawable(getResources().getDrawable(R.drawable.icon_top_bar_more), ColorStateList.valueOf(pageMsg.getTintColor())));
            baseHostHelper.getTopBar().getTitle().setTextColor(pageMsg.getTintColor());
        }else {
            baseHostHelper.getTopBar().setLeftBackground(
                    ImageUtilsV2.tintDrawable(getResources().getDrawable(R.drawable.icon_white_back), ColorStateList.valueOf(pageMsg.getTextColor())));
            topbarMore.setImageDrawable(
                    ImageUtilsV2.tintDrawable(getResources().getDrawable(R.drawable.icon_top_bar_more), ColorStateList.valueOf(pageMsg.getTextColor())));
            baseHostHelper.getTopBar().getTitle().setTextColor(pageMsg.getTextColor());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_bar_more){
            LorreroWebView.PageMsg pageMsg = mLorreroWebView.getPageMsg();
            // Shares the current page message; a tap does nothing before one exists.
            if(pageMsg != null){
                ShareTool.webViewShare(pageMsg.getTitle(),pageMsg.getDesc(),pageMsg.getLink(),pageMsg.getImgUrl()).build(WebActivity.this).show();
            }
        }
    }

    @Override
    public void onTopBarLeftClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // On Lollipop and later, back first walks the web history; below that, or when there is no
        // history, the screen closes.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            if(mLorreroWebView.canGoBack()){
                mLorreroWebView.goBack();
            }else {
                super.onBackPressed();
                finish();
            }
        }else {
            super.onBackPressed();
            finish();
        }

    }

    @Override
    public void retry() {
        super.retry();
        mLorreroWebView.loadCurrentUrl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown the web view is reset, and a call dialog that is still open is
        // dismissed and dropped.
        mLorreroWebView.reset();
        if(callPhoneDialog!=null){
            callPhoneDialog.dismiss();
            callPhoneDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are forwarded to the listener from UserSession only when it has one.
        UmengRPCInter lifecycleListener = UserSession.getUmengRPC();
        if(lifecycleListener!=null){
            lifecycleListener.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengRPCInter lifecycleListener = UserSession.getUmengRPC();
        if(lifecycleListener!=null){
            lifecycleListener.onResume(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // When the screen was opened from MainActivityV2, closing also runs finishToBottom.
        if(getFromActivity().contains("MainActivityV2")){
            finishToBottom();
        }
    }


    private void showCallPhoneDialog(String url){
        // Removes every "tel:" from the link to get the number, so "tel:12345" gives "12345". That
        // number is shown in the prompt and dialed with the prefix added back.
        final String phone = url.replace("tel:","");
        // ask for the call permission before offering to dial
        RxPermissions bComposite = new RxPermissions(WebActivity.this);
         bComposite.request(Manifest.permission.CALL_PHONE).subscribe(new Observer<Boolean>() {
             @Override
             public void onSubscribe(Disposable d) {

             }

             @Override
             public void onNext(Boolean granted) {
                 // ACTION_CALL dials without further confirmation, which is why CALL_PHONE is
                 // requested first. If it is denied, no dialog appears and the link does nothing
                 // more.
                 if (granted) {
                         callPhoneDialog = new MaterialDialog.Builder(WebActivity.this)
                                 .content(getString(R.string.is_call_phone , phone))
                                 .positiveText(R.string.ok)
                                 .onPositive(new MaterialDialog.SingleButtonCallback() {
                                     @Override
                                     public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                         dialog.dismiss();
                                         Intent callIntent = new Intent(Intent.ACTION_CALL);
                                         callIntent.setData(Uri.parse("tel:" + phone));
                                         startActivity(callIntent);
                                     }
                                 })
                                 .negativeText(R.string.cancel)
                                 .onNegative(new MaterialDialog.SingleButtonCallback() {
                                     @Override
                                     public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                         dialog.dismiss();
                                     }
                                 })
                                 .build();
                         callPhoneDialog.show();
                     }
                 }
             @Override
             public void onError(Throwable e) {

             }

             @Override
             public void onComplete() {

             }
         });

    }

    private void showSslDialog(final SslErrorHandler handler){
        // The load is cancelled before the dialog appears, so the dialog only informs the user;
        // its one button closes it and the page stays unloaded.
        handler.cancel();
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String message = "证书认证无效";
        builder.setMessage(message);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
            // Only file chooser results reach the web view, which gets the raw intent and the
            // result code.
            if(requestCode == REQUEST_SELECT_FILE){
               mLorreroWebView.onFileChooserResult(intent,resultCode);
            }
    }




}
