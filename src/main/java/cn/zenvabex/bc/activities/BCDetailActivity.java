/*
 * Shows an ad's landing page in an in-app web view, or hands non-http links to another app. launch
 * puts the ad data and listeners in static fields of BCManager and starts this activity. onCreate
 * builds the views and their click handlers, then initData reads those static fields, picks the
 * URL and loads it. Errors, downloads, file-chooser requests and progress arrive through listeners
 * set on the CustomerWebView. File-chooser callbacks wait in fields until onActivityResult answers
 * them, and close clears the shared share listeners before finishing.
 */
package cn.zenvabex.bc.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zenvabex.bc.R;
import cn.zenvabex.bc.listeners.OnAppShareListener;
import cn.zenvabex.bc.listeners.OnEventListener;
import cn.zenvabex.bc.listeners.OnShareListener;
import cn.zenvabex.bc.listeners.OnWebviewLoadListener;
import cn.zenvabex.bc.manager.BCManager;
import cn.zenvabex.bc.model.BCData;
import cn.zenvabex.bc.utils.DownloadUtils;
import cn.zenvabex.bc.utils.NetworkUtils;
import cn.zenvabex.bc.utils.StringUtils;
import cn.zenvabex.bc.utils.Utils;
import cn.zenvabex.bc.widget.CustomerWebView;
import cn.zenvabex.bc.widget.DialogInterface;
import cn.zenvabex.bc.widget.NormalAlertDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Takes its input from BCManager's static fields rather than intent extras, so those fields must
 * be set before the activity starts; launch does this.
 */
public class BCDetailActivity extends Activity {


    /**
     * title
     */
    private TextView mTitleTv;
    /**
     * Message text of the error layout; onReceivedError fills it according to the error code.
     */
    private TextView mErrorInfoTv;
    /**
     * The retry button's label, changed between a jump-now label and a retry label by
     * onReceivedError.
     */
    private TextView mErrorBtnTv;
    /**
     * webView
     */
    private CustomerWebView mWebView;
    /**
     * Its width scales the progress bar in onProgressChanged.
     */
    private Display mDisplay;
    /**
     * Thin bar whose width tracks page load progress.
     */
    private View mDoView;
    private ViewGroup.LayoutParams mDoLayoutParams;

    /**
     * URL loaded in the web view, chosen and normalised in initData.
     */
    private String mUrl;
    private BCData mData;


    /**
     * Share and event listeners are copied from BCManager in initData, so they are null until that
     * runs.
     */
    private OnShareListener mShareListener;
    private OnAppShareListener mAppShareListener;
    private OnEventListener mEventListener;


    /// 下载
    DownloadUtils downloadUtils;


    /**
     *Start H5 with DataObj.
     *
     * @param mContext    context.  上下文
     * @param mData  ad data.  广告数据
     */
    public static void launch(Context mContext, BCData mData, OnShareListener mShareListener, OnEventListener mEventListener) {
        if (!StringUtils.getInstance().isNullOrEmpty(mData.deeplink)) {
            if (isDeepLink(mData.deeplink)) {
                Intent launchInt = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(mData.deeplink));
                // FLAG_ACTIVITY_NEW_TASK lets the start succeed when mContext is not an Activity,
                // such as an application context.
                if (deviceCanHandleIntent(mContext, launchInt) == true) {
                    launchInt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(launchInt);
                } else {
                    // The page reads these static fields in initData; the app share listener is
                    // cleared and both hide flags are reset for every launch.
                    BCManager.mCurrentData = mData;
                    BCManager.mCurrentShareListener = mShareListener;
                    BCManager.mCurrentEventListener = mEventListener;
                    BCManager.mCurrentAppShareListener = null;
                    BCManager.mIsHiddenNav = false;
                    BCManager.mIsHiddenShare = false;
                    Intent intent = new Intent(mContext, BCDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            } else {
                // The web link replaces clickTarget, which initData uses as the page URL unless
                // androidInfoPage is set.
                mData.clickTarget = mData.deeplink;
                BCManager.mCurrentData = mData;
                BCManager.mCurrentShareListener = mShareListener;
                BCManager.mCurrentEventListener = mEventListener;
                BCManager.mCurrentAppShareListener = null;
                BCManager.mIsHiddenNav = false;
                BCManager.mIsHiddenShare = false;
                Intent intent = new Intent(mContext, BCDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } else {
            BCManager.mCurrentData = mData;
            BCManager.mCurrentShareListener = mShareListener;
            BCManager.mCurrentEventListener = mEventListener;
            BCManager.mCurrentAppShareListener = null;
            BCManager.mIsHiddenNav = false;
            BCManager.mIsHiddenShare = false;

            Intent intent = new Intent(mContext, BCDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * judge if has activity to handle this intent
     */
    public static boolean deviceCanHandleIntent(Context mContext, Intent intent) {
        try {
            PackageManager pm = mContext.getPackageManager();
            // Flags 0 means any activity resolved for the intent counts; an empty list means
            // nothing can open it.
            if (pm.queryIntentActivities(intent, 0).isEmpty()) {
                return false;
            } else {
                return true;
            }
        } catch (NullPointerException e) {
            // A NullPointerException, for example from a null context, is reported as no handler.
            return false;
        }
    }


    /**
     * judge if link isnt http or https
     */
    public static boolean isDeepLink(String url) {
        return !isHttpUrl(url);
    }

    public static boolean isHttpUrl(String url) {
        if (url == null) {
            return false;
        } else {
            return url.startsWith("http:") || url.startsWith("https:");
        }
    }


    /// 头部
    private FrameLayout mBackTv;
    private FrameLayout mCloseTv;
    private FrameLayout mShareTv;

    /// Refresh button
    private TextView mNetWorkErrorRefresh;
    private FrameLayout mNetworkErrorLayout;

    /// Page next and page Previous
    private FrameLayout mPreIv;
    private FrameLayout mNextIv;

    private boolean mHaveTitle;
    /**
     * True after a 404 or 500 error; it makes the retry button jump to the fixed fallback page
     * instead of reloading.
     */
    private boolean mIs404;

    /**
     * Created during construction on the main thread, so runnables posted to it run on the UI
     * thread.
     */
    private Handler uiHandler = new Handler();


    @Override
    public void finish() {
        super.finish();

        // Stops any download started from the download dialog.
        if (null != downloadUtils) {
            downloadUtils.clear();
        }

        // Sets the slide-out exit animation for this finish; 0 means no entering animation.
        this.overridePendingTransition(0,
                Utils.getAnimId(this, "bc_base_slide_right_out"));


        // The early finish in initData runs before mEventListener is assigned, so that path sends
        // no onFinishPage.
        if (null != mEventListener) {
            mEventListener.onFinishPage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Layout and view IDs are looked up by name through Utils rather than through generated R
        // fields.
        setContentView(Utils.getLayoutId(this, "bc_activity_detail"));

        // initViews must run first because initData writes to mTitleTv and mWebView.
        initViews();
        initData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void close() {
        // Cancel pending redirect
        uiHandler.removeCallbacks(loadHuXiuRunnable);

        // The pending redirect was removed just above so it cannot load into this destroyed web
        // view.
        if(mWebView != null){
            mWebView.destroy();
        }

        /// 清空
        BCManager.getInstance(this);
        // getInstance's return value is unused; the static share listeners are cleared directly,
        // while mCurrentData and the event listener stay set.
        BCManager.mCurrentShareListener = null;
        BCManager.getInstance(this);
        BCManager.mCurrentAppShareListener = null;

        finish();
    }

    private void initData() {

        mAppShareListener = BCManager.mCurrentAppShareListener;
        mShareListener = BCManager.mCurrentShareListener;


        mData = BCManager.mCurrentData;


        // Without data or content there is nothing to show, so the activity closes at once.
        if (null == mData || null == mData.content) {
            finish();
            return;
        }

        mEventListener = BCManager.mCurrentEventListener;

        /// Title
        String title =
            (null == mData || null == mData.content || null == mData.content.title)?
                "" :
                mData.content.title;
        mTitleTv.setText(title);

        /// link
        if (null != mData) {

            if (!StringUtils.getInstance().isNullOrEmpty(mData.clickTarget)) {
                mUrl = mData.clickTarget;

                try {
                    // URLDecoder also turns + into a space, so an already-decoded URL containing +
                    // is changed.
                    mUrl = URLDecoder.decode(mUrl, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            if (!StringUtils.getInstance().isNullOrEmpty(mData.androidInfoPage)) {
                mUrl = mData.androidInfoPage;
            }
        }

        /// if exists data, load it
        if (null != mData && !StringUtils.getInstance().isNullOrEmpty(mData.androidLink)){
            mWebView.setmWebViewData(mData.androidLink);
        }

        if (!StringUtils.getInstance().isNullOrEmpty(mUrl)) {
            // A non-http URL is handed to an external app if one can open it, and the activity
            // finishes either way without loading anything.
            if (isDeepLink(mUrl)) {
                Intent launchInt = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(mUrl));

                if (deviceCanHandleIntent(getApplicationContext(), launchInt) == true) {
                    launchInt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchInt);
                }

                finish();
                return;
            } else {
                if (!mUrl.startsWith("http") && !mUrl.startsWith("https")) {
                    mUrl = "http://" + mUrl;
                }
            }
            // When mUrl is empty nothing is loaded, but the listeners below are still attached.
            mWebView.loadUrl(mUrl);
        }

        mWebView.setOverrideListener(new CustomerWebView.OnWebViewOverrideListener() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Non-http navigations inside the page are sent out as browsable VIEW intents.
                // Clearing component and selector lets only the URI pick the target. Returning
                // true stops the web view from trying to load the scheme itself.
                if (isDeepLink(url)) {
                    Intent launchInt = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url));
                    launchInt.addCategory(Intent.CATEGORY_BROWSABLE);
                    launchInt.setComponent(null);
                    launchInt.setSelector(null);

                    if (deviceCanHandleIntent(getApplicationContext(), launchInt) == true) {
                        launchInt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(launchInt);
                    }
                    return true;
                } else if (!StringUtils.getInstance().isNullOrEmpty(url)
                        && !StringUtils.getInstance().isNullOrEmpty(mUrl)
                        && !url.equals(mUrl)) {
                    // Leaving the first URL shows the close button so the user can exit without
                    // stepping back through the history.
                    mCloseTv.setVisibility(View.VISIBLE);
                }
                // False lets the web view load http and https links itself.
                return false;
            }

        });
        mWebView.setOnWebChromeClient(new CustomerWebView.OnWebViewChrome() {
            @Override
            public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, String acceptType, String capture) {
                // Only one chooser request is served at a time; a second request while a callback
                // is pending starts no chooser.
                if (mFilePathCallback == null) {
                    mFilePathCallback = filePathCallback;
                    startActivityForResult(createDefaultOpenableIntent(), REQUEST_CODE);
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                if (mUploadMessage == null) {
                    mUploadMessage = uploadMsg;
                    startActivityForResult(createDefaultOpenableIntent(), REQUEST_CODE);
                }
            }
        });

        mWebView.setReceivedErrorListener(new CustomerWebView.OnReceivedErrorListener() {
            @Override
            public void onReceivedError(WebView webView, int number, String text, String url) {
                // For 404 and 500 the error layout shows a redirect notice and schedules a
                // fallback page 5000 ms later; other codes show a retry prompt.
                if (number == 404 || number == 500) {
                    mIs404 = true;
                    mErrorInfoTv.setText("5秒后回到Lumora");
                    mErrorBtnTv.setText("立即跳转");


                    // Removing the old runnable before replacing it keeps at most one redirect
                    // pending.
                    uiHandler.removeCallbacks(loadHuXiuRunnable);
                    loadHuXiuRunnable = new Runnable() {
                        @Override
                        public void run() {

                            // History is cleared and about:blank loaded first, so going back does
                            // not return to the failed page.
                            mWebView.clearHistory();
                            mWebView.setVisibility(View.VISIBLE);
                            mNetworkErrorLayout.setVisibility(View.GONE);
                            mWebView.loadUrl("about:blank");
                            mWebView.loadUrl("https://www.lumora.example/");
                            mTitleTv.setText("Lumora");
                        }
                    };
                    uiHandler.postDelayed(loadHuXiuRunnable, 5000);
                } else {
                    mIs404 = false;
                    mErrorInfoTv.setText("加载不成功");
                    mErrorBtnTv.setText("点击重试");
                }
                // In every case the web view is hidden and the error layout shown until retry or
                // redirect.
                mWebView.setVisibility(View.GONE);
                mNetworkErrorLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * pending redirect after a 404/500 error
     */
    private Runnable loadHuXiuRunnable;

    /**
     * Each lookup goes through Utils.getId by name; a missing ID would make the listener calls
     * below fail.
     */
    private void initViews() {
        mDisplay = getWindowManager().getDefaultDisplay();

        mBackTv = findViewById(Utils.getId(this, "iv_back"));
        mCloseTv = findViewById(Utils.getId(this, "iv_close"));
        mShareTv = findViewById(Utils.getId(this, "iv_share"));

        mPreIv = findViewById(Utils.getId(this, "iv_pre"));
        mNextIv = findViewById(Utils.getId(this, "iv_after"));

        mTitleTv = findViewById(Utils.getId(this, "tv_title"));

        mErrorInfoTv = findViewById(Utils.getId(this, "tv_error_info_text"));
        mErrorBtnTv = findViewById(Utils.getId(this, "net_error_btn_text"));

        mWebView = findViewById(Utils.getId(this, "webview"));
        mDoView = findViewById(Utils.getId(this, "view_status_do"));

        mNetworkErrorLayout =  findViewById(Utils.getId(this, "layout_error"));
        // Same ID as mErrorBtnTv, so the labelled error button is also the retry click target.
        mNetWorkErrorRefresh =  findViewById(Utils.getId(this, "net_error_btn_text"));
        mNetWorkErrorRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network only a toast is shown. After a 404 or 500 the pending redirect
                // is cancelled and done at once; otherwise the page is reloaded through
                // mWebView.load().
                if (NetworkUtils.isNetworkAvailable(BCDetailActivity.this)) {

                    if (mIs404) {
                        uiHandler.removeCallbacks(loadHuXiuRunnable);
                        mWebView.clearHistory();
                        mWebView.setVisibility(View.VISIBLE);
                        mNetworkErrorLayout.setVisibility(View.GONE);
                        mWebView.loadUrl("about:blank");
                        mWebView.loadUrl("https://www.lumora.example/");
                        mTitleTv.setText("Lumora");
                    } else{
                        mWebView.setVisibility(View.VISIBLE);
                        mNetworkErrorLayout.setVisibility(View.GONE);
                        mWebView.load();
                    }

                } else{
                    Toast.makeText(BCDetailActivity.this,"暂无网络，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String s, String s1, String s2, String s3, long l) {

                NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(BCDetailActivity.this)
                        .setTitleVisible(false)
                        .setTitleText("下载提示")
                        .setTitleTextColor(R.color.bc_black_light)
                        .setContentText("您确定要下载当前应用吗？")
                        .setContentTextColor(R.color.bc_black_light)
                        .setLeftButtonText("取消")
                        .setLeftButtonTextColor(R.color.bc_black_light)
                        .setRightButtonText("确定")
                        .setRightButtonTextColor(R.color.bc_black_light)
                        .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                            @Override
                            public void clickLeftButton(NormalAlertDialog dialog, View view) {
                                close();
                                dialog.dismiss();
                            }

                            @Override
                            public void clickRightButton(NormalAlertDialog dialog, View view) {
                                downloadUtils = new DownloadUtils(getBaseContext(), s, "ad.apk");
                                dialog.dismiss();
                            }
                        });
                builder.build().show();

            }
        });


        mWebView.setmWebviewLoadListener(new OnWebviewLoadListener() {
            @Override
            public void onProgressChanged(int progress) {

                mDoView.setVisibility(View.VISIBLE);
                mDoLayoutParams = mDoView.getLayoutParams();
                // Width is progress percent of the screen width, for example 45 on a 1080 px
                // display gives 486 px; the cast truncates.
                mDoLayoutParams.width = (int) (progress * mDisplay.getWidth() / 100.00);
                mDoView.setLayoutParams(mDoLayoutParams);


                // Fires every time a load reports 100, not only the first, so onShowAd can be
                // called more than once per page.
                if (progress == 100) {
                    if (mEventListener != null) {
                        mEventListener.onShowAd(mData);
                    }

                    mDoView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(String title) {
                // Empty titles are ignored, keeping the ad title or the previous page title.
                if (!StringUtils.getInstance().isNullOrEmpty(title)) {
                    mTitleTv.setText(title);
                }
            }
        });
        mBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        mPreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moving through history means the page is no longer the first one, so close is
                // offered.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                    mCloseTv.setVisibility(View.VISIBLE);
                }
            }
        });

        mNextIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebView != null && mWebView.canGoForward()) {
                    mWebView.goForward();
                    mCloseTv.setVisibility(View.VISIBLE);
                }
            }
        });

        mCloseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        mShareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app share listener wins when set; launch always sets it to null, so pages
                // opened through launch use the OnShareListener branch with mData.
                if (null != mAppShareListener) {
                    String shareHeadImg = mWebView.getShareHeadImg();
                    String shareDescription = mWebView.getShareDescription();
                    String initUrl = mWebView.getInitUrl();
                    String homeTile = mWebView.getHomeTile();
                    mAppShareListener.onShare(homeTile, shareHeadImg, shareDescription, initUrl);
                } else {
                    if (null != mShareListener && null != mData) {
                        mShareListener.onShare(mData);
                    }
                }
            }
        });
    }

    /**
     *  openFileChooser
     */
    private Intent createDefaultOpenableIntent() {
        // Create and return a chooser with the default OPENABLE
        // actions including the camera where available.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        // Asks for any openable image; EXTRA_INTENT below makes this the chooser's main intent.
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        Intent chooser;
        // The camera is offered only when external storage is mounted, since the photo is written
        // there.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Offer the camera only when external storage is mounted.
            chooser = createChooserIntent(createCameraIntent());
        } else {
            chooser = new Intent(Intent.ACTION_CHOOSER);
        }
        chooser.putExtra(Intent.EXTRA_TITLE, "请选择");
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }

    private Intent createCameraIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Besides building the intent, this creates DCIM/browser-photos and stores a <millis>.jpg
        // path in mCameraFilePath, which onActivityResult later checks for a photo.
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File cameraDataDir = new File(externalDataDir.getAbsolutePath() +
                File.separator + "browser-photos");
        cameraDataDir.mkdirs();
        mCameraFilePath = cameraDataDir.getAbsolutePath() + File.separator +
                System.currentTimeMillis() + ".jpg";
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        return cameraIntent;
    }

    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        // Extra initial intents appear as additional options beside the apps resolved for
        // EXTRA_INTENT.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        return chooser;
    }


    /**
     * WebChromeClient
     */
    private final int REQUEST_CODE = 1;
    private final int RESULT_CODE = 1;
    /**
     * Callback for the single-Uri chooser; the Uri[] field serves the other style, and each is
     * reset after answering so a new request can start.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mFilePathCallback;
    private String mCameraFilePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The picked content Uri is used when present. With no returned intent and resultCode -1
        // (RESULT_OK), the camera file is used if it exists and is announced to the media scanner.
        if (requestCode == REQUEST_CODE) {
            if (null != mUploadMessage) {
                Uri result = null;
                if (intent != null && resultCode == RESULT_OK)
                    result = intent.getData();
                // No data returned: fall back to the photo taken with the camera
                if (result == null && intent == null
                        && resultCode == -1) {
                    File cameraFile = new File(mCameraFilePath);
                    if (cameraFile.exists()) {
                        result = Uri.fromFile(cameraFile);
                        // Broadcast to the media scanner that we have a new photo
                        // so it will be added into the gallery for the user.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));

                    }
                }
                // May deliver null when nothing was picked; clearing the field lets the next
                // chooser request through.
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else if (null != mFilePathCallback) {
                Uri result = null;
                if (intent != null && resultCode == RESULT_OK)
                    result = intent.getData();
                // No data returned: fall back to the photo taken with the camera
                if (result == null && intent == null
                        && resultCode == -1) {
                    File cameraFile = new File(mCameraFilePath);
                    if (cameraFile.exists()) {
                        result = Uri.fromFile(cameraFile);
                        // Broadcast to the media scanner that we have a new photo
                        // so it will be added into the gallery for the user.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));

                    }
                }
                // The array path also takes an existing camera file whenever no result was found,
                // whatever the resultCode.
                if (result == null && mCameraFilePath != null) {
                    File cameraFile = new File(mCameraFilePath);

                    if (cameraFile.exists()) {
                        result = Uri.fromFile(cameraFile);

                    }
                }

                // Nothing picked: tell the page and release the callback
                if(result == null){
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                    return;
                }
                // The page gets a one-element array because this chooser returns one image.
                Uri[] results = new Uri[]{result};
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            }
        }
    }


    @Override
    public void onBackPressed() {

        // Back walks the web view's history first and only closes the page when there is none.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            mCloseTv.setVisibility(View.VISIBLE);
        } else {
            close();
        }
    }


}
