/*
 * Runs the home screen: a tab pager of video categories loaded through MainPresenter, and a
 * start-side drawer that shows either a login guide or a user panel, depending on DataCenter's
 * login state. The last login state the drawer showed is cached in loginState. It is checked again
 * on resume and when a local ACTION_LOGOUT broadcast arrives. Avatar changes go from a
 * ConfirmDialog to the gallery picker, sometimes through a crop activity, then to
 * presenter.updateAvatar, whose outcome returns through the MainContract.View callbacks. The
 * static content view is shared by getForeground and the drawer blur, and is cleared in onDestroy.
 */
package com.lorrero.lorrero.main;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.lorrero.R;
import com.lorrero.base.util.StringUtils;
import com.lorrero.lorrero.application.LorreroApplication;
import com.lorrero.base.widget.ConfirmDialog;
import com.lorrero.base.widget.ProgressDialog;
import com.lorrero.lorrero.model.DataCenter;
import com.lorrero.lorrero.model.repository.AuthorRepo;
import com.lorrero.lorrero.model.repository.FavoriteRepo;
import com.lorrero.base.entity.video.Category;
import com.lorrero.base.entity.user.User;
import com.lorrero.lorrero.search.SearchActivity;
import com.lorrero.lorrero.settings.MoreActivity;
import com.lorrero.lorrero.settings.SettingsActivity;
import com.lorrero.lorrero.settings.submission.SubmissionActivity;
import com.lorrero.lorrero.user.comment.CommentActivity;
import com.lorrero.lorrero.user.favorite.FavoriteActivity;
import com.lorrero.lorrero.user.login.LoginActivity;
import com.lorrero.lorrero.user.manager.ManagerActivity;
import com.lorrero.lorrero.user.register.RegisterActivity;
import com.lorrero.lorrero.videopage.VideoActivity;
import com.lorrero.video.ui.list.VideoFollowFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.nativecode.NativeBlurFilter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

public class MainActivity extends AppCompatActivity implements MainContract.View, View.OnClickListener,
        ConfirmDialog.ConfirmDialogListener {
    /**
     * Broadcast action that, once sent through LocalBroadcastManager, makes ActionReceiver rebuild
     * the drawer for the current login state.
     */
    public static final String ACTION_LOGOUT = "action_logout";
    /**
     * Preference key for the bind-phone tip; any stored value counts as dismissed, whatever its
     * content.
     */
    private static final String BIND_PHONE_TIP = "bht";
    /**
     * Static so getForeground can reach it without an instance; it is set in onCreate and nulled
     * in onDestroy, so getForeground only works while this activity is alive.
     */
    private static View content;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private SimpleDraweeView avatar;
    private DrawerLayout drawer;
    private ImageView userSetting;
    private NavigationView navigationView;
    private ViewStub loginStub;
    private ViewStub userStub;
    private ViewStub retryStub;
    private View loginView;
    private View userView;
    private MainPresenter presenter;
    private DataCenter dataCenter;
    /**
     * Login state as last shown in the drawer; onResume compares it with DataCenter to decide
     * whether the drawer must be rebuilt.
     */
    private boolean loginState;
    /**
     * Stays null until the logged-in panel stub is inflated, as do drawerAvatar and userName.
     */
    private TextView favoriteCount;
    private SimpleDraweeView drawerAvatar;
    /**
     * File URI of the crop output in the external cache dir, created lazily by initUri together
     * with captureUri.
     */
    private Uri uri;
    private Uri captureUri;
    private View retryView;
    private TextView userName;
    private ImageView blurView;
    /**
     * Upload progress dialog; onError and onAvatarUpdated dismiss it and null it out.
     */
    private ProgressDialog dialog;
    private File img;
    private File captureImg;
    private View bindView;
    private boolean hideTip;
    private ActionReceiver receiver;

    /**
     * Enables the drawing cache of the content container and scales the capture to one eighth in
     * each dimension, e.g. 1080x1920 becomes 135x240, then turns the cache off again.
     */
    public static Bitmap getForeground() {
        content.setDrawingCacheEnabled(true);
        Bitmap temp = content.getDrawingCache();
        Bitmap bitmap = Bitmap.createScaledBitmap(temp, temp.getWidth() / 8, temp.getHeight() / 8, true);
        content.setDrawingCacheEnabled(false);
        temp.recycle();
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Stored in the static field so getForeground and setupDrawerBlur can capture it.
        content = findViewById(R.id.container);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        avatar = findViewById(R.id.avatar);
        avatar.setOnClickListener(this);
        findViewById(R.id.user_more).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        retryStub = findViewById(R.id.retry_stub);
        drawer = findViewById(R.id.drawer_layout);
        userSetting = findViewById(R.id.user_setting);
        userSetting.setOnClickListener(this);
        loginStub = findViewById(R.id.login_guide_stub);
        userStub = findViewById(R.id.user_guide_stub);
        navigationView = findViewById(R.id.nav_view);
        blurView = findViewById(R.id.blur_bg);
        // The listener refreshes the favorite count on open and builds the blurred backdrop as
        // soon as a closed drawer starts being dragged, so the blur is ready before the drawer
        // slides in.
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Null while logged out because the user panel is not inflated; a count of zero
                // clears the text instead of showing 0.
                if (favoriteCount != null) {
                    if (FavoriteRepo.getInstance().size() > 0) {
                        favoriteCount.setText(String.valueOf(FavoriteRepo.getInstance().size()));
                    } else {
                        favoriteCount.setText(null);
                    }
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // Dragging also starts when an open drawer is pulled shut; the isDrawerOpen check
                // skips rebuilding the blur in that case.
                if (newState == DrawerLayout.STATE_DRAGGING) {
                    if (!drawer.isDrawerOpen(Gravity.START)) {
                        setupDrawerBlur();
                    }
                }
            }
        });
        TextView signal = findViewById(R.id.signal);
        signal.setText("TURNING TECH. VERSION 1.0.6");
        dataCenter = DataCenter.getInstance();
        // Captured before the drawer is built so the cache matches what the drawer first shows.
        loginState = dataCenter.isLogin();
        updateDrawerContent();
        presenter = new MainPresenter(this);
        // The result arrives later through showCategories, or through showRetryView on failure.
        presenter.getVideoCategories();
        setupReceiver();
        PushAgent.getInstance(this).onAppStart();
        // A launch intent carrying a "video" extra opens that video straight away.
        handleIntent(getIntent());
        hideTip = StringUtils.getString(BIND_PHONE_TIP, null) != null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Called for both the launch intent and later intents delivered to a running instance; the
     * "video" extra must parse as an int, and a value such as "abc" is silently ignored.
     */
    void handleIntent(Intent intent) {
        if (intent != null) {
            String id = intent.getStringExtra("video");
            try {
                if (id != null) {
                    int videoId = Integer.parseInt(id);
                    Intent vIntent = new Intent(this, VideoActivity.class);
                    vIntent.putExtra("id", videoId);
                    startActivity(vIntent);
                }
            } catch (NumberFormatException ignore) {
            }
        }
    }

    /**
     * Local registration means only broadcasts from inside this process reach the receiver; it is
     * unregistered in onDestroy.
     */
    private void setupReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_LOGOUT);
        receiver = new ActionReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    // Narrows the tab indicator by giving every tab view a fixed side margin via the private tab strip.
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setUpIndicatorWidth() {
        // Looks up "mTabStrip" only among fields declared directly on the runtime TabLayout class;
        // if it is absent, the stack trace is printed and the tabs stay unchanged.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        // 8 dp converted to pixels and truncated, e.g. density 2.75 gives 22.
        int margin = (int) (8.0f * LorreroApplication.getApplication().getDevice().getDensity());
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout layout = null;
        try {
            if (tabStrip != null) {
                layout = (LinearLayout) tabStrip.get(tabLayout);
                // Each tab view loses its padding and becomes wrap-content wide, with the same
                // margin on both sides.
                for (int i = 0; i < layout.getChildCount(); i++) {
                    View child = layout.getChildAt(i);
                    child.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMarginStart(margin);
                    params.setMarginEnd(margin);
                    child.setLayoutParams(params);
                    child.invalidate();
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the strip of content the drawer will cover (navigation view width by full height) at
     * one eighth scale, e.g. 840x1920 becomes 105x240. It tints the copy with the overlay colour,
     * box-blurs it in place (3 iterations, radius 10) and shows it behind the drawer. The
     * navigation view must already be measured for the strip width to be non-zero.
     */
    private void setupDrawerBlur() {
        content.setDrawingCacheEnabled(true);
        Bitmap temp = content.getDrawingCache();
        Matrix matrix = new Matrix();
        matrix.postScale(0.125f, 0.125f);
        Bitmap bitmap = Bitmap.createBitmap(temp, 0, 0, navigationView.getMeasuredWidth(),
                temp.getHeight(), matrix, true);
        content.setDrawingCacheEnabled(false);
        temp.recycle();
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(getResources().getColor(R.color.blur_overlay_color));
        NativeBlurFilter.iterativeBoxBlur(bitmap, 3, 10);
        blurView.setImageBitmap(bitmap);
    }

    /**
     * Each stub is inflated at most once, and the listeners and view references of each panel are
     * bound only then; later calls just swap the visibility of the two panels and the settings
     * button.
     */
    private void updateDrawerContent() {
        if (dataCenter.isLogin()) {
            if (userView == null) {
                userView = userStub.inflate();
                findViewById(R.id.user_comment).setOnClickListener(this);
                findViewById(R.id.user_favorite).setOnClickListener(this);
                findViewById(R.id.user_submission).setOnClickListener(this);
                favoriteCount = findViewById(R.id.user_favorite_count);
                drawerAvatar = findViewById(R.id.user_avatar);
                drawerAvatar.setOnClickListener(this);
                userName = findViewById(R.id.user_name);
                userName.setOnClickListener(this);
            } else {
                userView.setVisibility(View.VISIBLE);
            }
            if (loginView != null) {
                loginView.setVisibility(View.GONE);
            }
            userSetting.setVisibility(View.VISIBLE);

            User user = dataCenter.getUser();
            Uri uri;
            // An empty avatar string maps to Uri.EMPTY, so the default avatar placeholder is what
            // shows.
            if (TextUtils.isEmpty(user.getAvatar())) {
                uri = Uri.EMPTY;
            } else {
                uri = Uri.parse(user.getAvatar());
            }
            avatar.setImageURI(uri);
            avatar.getHierarchy().setPlaceholderImage(R.mipmap.ic_avatar_default);
            drawerAvatar.setImageURI(uri);
            userName.setText(user.getNickname());
        } else {
            if (loginView == null) {
                loginView = loginStub.inflate();
                findViewById(R.id.login).setOnClickListener(this);
                findViewById(R.id.register).setOnClickListener(this);
            } else {
                loginView.setVisibility(View.VISIBLE);
            }
            if (userView != null) {
                userView.setVisibility(View.GONE);
            }
            userSetting.setVisibility(View.GONE);
            // While logged out, the top-left avatar shows the menu icon through a res: scheme URI
            // built from its resource id.
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.mipmap.ic_menu))
                    .build();
            avatar.setImageURI(uri);
        }
    }

    /**
     * The drawer is rebuilt before loginState is refreshed, so the cached value always matches
     * what the drawer now shows.
     */
    void onLoginStateChanged() {
        updateDrawerContent();
        loginState = dataCenter.isLogin();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only leaves the activity when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Catches logins or logouts that happened in other activities while this one was paused.
        if (dataCenter.isLogin() != loginState) {
            onLoginStateChanged();
        }
        // The return values are discarded.
        AuthorRepo.getInstance();
        FavoriteRepo.getInstance();
        // Checked on every resume, so a phone number set while away hides the tip.
        showBindPhoneTip();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
        // Clears the static reference so it no longer points at this activity's views.
        content = null;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        // One handler for every clickable view here; drawer entries close the drawer after
        // starting their activity, while search and retry leave it alone.
        switch (v.getId()) {
            case R.id.bind_phone_tip:
                Intent bIntent = new Intent(this, ManagerActivity.class);
                startActivity(bIntent);
                break;
            case R.id.bind_phone_tip_remove:
                bindView.setVisibility(View.GONE);
                hideTip = true;
                // Any non-null value works, since onCreate only tests whether the key exists.
                StringUtils.saveString(BIND_PHONE_TIP, "hide");
                break;
            case R.id.user_comment:
                Intent cIntent = new Intent(this, CommentActivity.class);
                startActivity(cIntent);
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.user_favorite:
                Intent fIntent = new Intent(this, FavoriteActivity.class);
                startActivity(fIntent);
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.user_submission:
                Intent subIntent = new Intent(this, SubmissionActivity.class);
                startActivity(subIntent);
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.login:
                Intent loginIntent = new Intent(this, LoginActivity.class);
                startActivity(loginIntent);
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.register:
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.search:
                Intent searchIntent = new Intent(this, SearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.user_setting:
                Intent sIntent = new Intent(this, SettingsActivity.class);
                startActivity(sIntent);
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.user_more:
                Intent mIntent = new Intent(this, MoreActivity.class);
                startActivity(mIntent);
                drawer.closeDrawer(Gravity.START);
                break;
            case R.id.retry_button:
                presenter.getVideoCategories();
                break;
            case R.id.avatar:
                // Opening from code does not pass through the dragging state, so the blur is built
                // here instead of in the drawer listener.
                if (!drawer.isDrawerOpen(Gravity.START)) {
                    drawer.openDrawer(Gravity.START);
                    setupDrawerBlur();
                }
                break;
            case R.id.user_avatar:
                // The positive button of this dialog lands in onDialogPositiveClick, which starts
                // the image picker.
                ConfirmDialog confirmDialog = ConfirmDialog.getInstance("换一个更酷的头像",
                        null, "好的", "取消");
                confirmDialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.user_name:
                // Gets the presenter so the new nickname can go through updateNickname; this
                // dialog uses the platform fragment manager, unlike the others here.
                NicknameDialog dialog = new NicknameDialog();
                dialog.setPresenter(presenter);
                dialog.show(getFragmentManager(), null);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new adapter on each call, so a successful retry replaces the whole tab set.
     */
    private void showContent(List<Category> list) {
        VideoPagerAdapter adapter = new VideoPagerAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void showBindPhoneTip() {
        // Shown only when logged in, with no phone number and not dismissed; the short-circuit
        // means getUser is only read while logged in.
        if (!DataCenter.getInstance().isLogin() ||
                !TextUtils.isEmpty(DataCenter.getInstance().getUser().getPhone()) ||
                hideTip) {
            if (bindView != null) {
                bindView.setVisibility(View.GONE);
            }
        } else {
            if (bindView == null) {
                ViewStub viewStub = findViewById(R.id.bind_phone_tip_stub);
                bindView = viewStub.inflate();
                bindView.setOnClickListener(this);
                findViewById(R.id.bind_phone_tip_remove).setOnClickListener(this);
            } else {
                bindView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // Also closes the avatar upload dialog if one is open, since the error may come from that
        // upload.
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    @Override
    public void showRetryView() {
        if (retryView == null) {
            retryView = retryStub.inflate();
            retryView.findViewById(R.id.retry_button).setOnClickListener(this);
        } else {
            retryView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showCategories(List<Category> list) {
        if (retryView != null) {
            retryView.setVisibility(View.GONE);
        }
        // Prepends two fixed tabs, id 0 at position 0 and id -1 at position 1, so server
        // categories start at position 2; VideoPagerAdapter relies on this order, and the list
        // must be mutable.
        list.add(0, new Category(0, "编辑推荐"));
        list.add(1, new Category(-1, "关注"));
        showContent(list);
    }

    @Override
    public void showUploadingProgress() {
        // Kept in a field so the later success or error callback can dismiss it.
        dialog = ProgressDialog.showDialog(getSupportFragmentManager(), "头像上传中...");
    }

    @Override
    public void onAvatarUpdated(String url) {
        // A null URL clears both avatars instead of leaving the old image.
        if (url == null) {
            drawerAvatar.setImageURI(Uri.EMPTY);
            avatar.setImageURI(Uri.EMPTY);
        } else {
            Uri uri = Uri.parse(url);
            drawerAvatar.setImageURI(uri);
            avatar.setImageURI(uri);
        }
        Toast.makeText(this, "头像已更新", Toast.LENGTH_SHORT).show();
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }

    @Override
    public void onNicknameUpdated(String nickname) {
        userName.setText(nickname);
        Toast.makeText(this, "昵称已更新", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDialogPositiveClick(String tag) {
        // The tag is ignored; the avatar dialog is the only ConfirmDialog this activity shows.
        pickLocalImage();
    }

    void pickLocalImage() {
        // Must run first so the picker's EXTRA_OUTPUT is a real URI rather than null.
        initUri();
        chooseFromGallery();
    }

    private void initUri() {
        // Runs once per instance; head.jpg takes the cropped result and cap.head.jpg the camera
        // photo, both in the external cache dir.
        if (uri == null) {
            File dir = getExternalCacheDir();
            if (!dir.exists()) {
                dir.mkdir();
            }
            img = new File(dir, "head.jpg");
            uri = Uri.fromFile(img);
            captureImg = new File(dir, "cap.head.jpg");
            captureUri = Uri.fromFile(captureImg);
        }
    }

    private void chooseFromGallery() {
        // Request code 1 is shared with the crop step, and onActivityResult tells the two apart by
        // the returned URI.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        setIntentExtra(intent);
        startActivityForResult(intent, 1);
    }

    private void chooseFromCamera() {
        // Request code 2; the photo is written to captureUri and later handed to the crop step.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        startActivityForResult(intent, 2);
    }

    private void setIntentExtra(Intent intent) {
        // Asks for a 1:1 crop without scaling, written as JPEG to uri rather than returned as data
        // in the result intent.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", false);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
    }

    /**
     * This returns the media DATA path for a content URI, or null when the resolver gives no
     * cursor, no row or no DATA column. The cursor is always closed.
     */
    private String getRealPathFromUri(Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (columnIndex < 0 || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private Intent cropFromCamera(Uri uri) {
        // Crop intent for the given source image; its output goes to uri through setIntentExtra.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        setIntentExtra(intent);
        return intent;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri uri;
                if (data == null) {
                    // Without returned data, the crop output file is assumed to hold the image.
                    uri = this.uri;
                } else {
                    uri = data.getData();
                    if (uri == null) {
                        uri = this.uri;
                    }
                }
                // A URI that resolves to a media DATA path is a freshly picked gallery image and
                // is sent to crop, again as request 1. A URI with no such path, such as the file
                // URI of the crop output, is uploaded directly from its path.
                String path = getRealPathFromUri(uri);
                if (path == null) {
                    path = uri.getPath();
                    File avatarFile = new File(path);
                    presenter.updateAvatar(avatarFile);
                } else {
                    Intent chooser = Intent.createChooser(cropFromCamera(uri), "选择相册图片");
                    startActivityForResult(chooser, 1);
                }
            } else if (requestCode == 2) {
                // A camera photo always goes through crop before any upload.
                Intent chooser = Intent.createChooser(cropFromCamera(captureUri), "选择相册图片");
                startActivityForResult(chooser, 1);
            }
        }

    }

    /**
     * Static, so the adapter keeps no reference to the activity.
     */
    private static class VideoPagerAdapter extends FragmentPagerAdapter {
        private List<Category> categories;

        public VideoPagerAdapter(FragmentManager fm, List<Category> categories) {
            super(fm);
            this.categories = categories;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Position 0 gets the recommend page, 1 the follow page, and the rest a generic
            // category page; each gets its category id as "id", e.g. position 1 gets -1.
            if (position == 0) {
                fragment = new VideoRecommendFragment();
            } else if (position == 1) {
                fragment = new VideoFollowFragment();
            } else {
                fragment = new VideoFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putInt("id", categories.get(position).getId());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }
    }

    /**
     * Non-static so it can call onLoginStateChanged on this activity; actions other than
     * ACTION_LOGOUT are ignored.
     */
    private class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case ACTION_LOGOUT:
                    onLoginStateChanged();
                    break;
                default:
                    break;
            }
        }
    }
}
