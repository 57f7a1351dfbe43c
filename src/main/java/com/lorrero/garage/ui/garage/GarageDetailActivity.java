/*
 * Shows the detail page for one garage and lets its owner manage it. The router fills the garage
 * id from the intent, and the presenter loads the garage. The load's success callback stores the
 * garage, builds three tabbed fragments and fills the header, like control, author section and
 * engine-audio section. Actions such as like, share, delete, mark as sold and change cover read
 * the stored garage or id and go back through the same presenter, whose callbacks update the
 * views. A cover change passes through the picture selector, then onActivityResult, then an upload
 * with a progress dialog. A "garage_change" bus event for the current user's garage triggers a
 * reload.
 */
package com.lorrero.garage.ui.garage;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.entity.garage.enumType.GarageAuthorType;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.ui.BaseFragment;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.util.ImageUtilsV2;
import com.lorrero.base.util.share.ShareDialogV2;
import com.lorrero.base.util.share.ShareTool;
import com.lorrero.base.util.upyun.LorreroUploadUtil;
import com.lorrero.base.widget.FocusBtnView;
import com.lorrero.base.widget.UserNameTextView;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.base.widget.circleProgress.CircleProgressDialog;
import com.lorrero.base.widget.comment.ThumbUpView;
import com.lorrero.base.widget.customTablayout.CustomXTabLayout;
import com.lorrero.garage.R;
import com.lorrero.garage.presenter.GarageCarPresenter;
import com.lorrero.garage.ui.widget.GarageAudioView;
import com.lorrero.garage.widget.GarageAuthorView;
import com.lorrero.garage.widget.MyGarageCoverView;
import com.lorrero.picture.lib.help.PictureSelectorHelp;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;

import com.lorrero.garage.view.GarageCarView;
import app.context.AppContextHolder;
import app.event.GarageChangeEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import session.UserSession;

/**
 * Registered with the router under the path "car"; the generated injector fills the two
 * InjectParam fields from extras with these same keys.
 */
@Route("car")
public class GarageDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Id used for every presenter call here: the first load, reloads, retry, delete, mark as sold
     * and cover change; stays 0 if no extra supplies it.
     */
    @InjectParam(key="car_garages_id")
    int garageId;
    /**
     * Filled from the car_series_id extra; the fragments get their series id from the loaded
     * garage instead.
     */
    @InjectParam(key="car_series_id")
    int seriersId;

    MyGarageCoverView myGarageCoverView;
    View viewDevideLine;
    TextView textviewGarageName;
    TextView textviewAuthonUserRank;
    UserNameTextView textviewAuthonUserName;
    TextView textviewViewLike;
    ThumbUpView<GarageBean> imageviewAddLike;
    CustomXTabLayout tabLayoutGarageDetail;
    ViewPager viewpagerGarageDetail;
    AppBarLayout appbarlayoutGarageDetail;
    UserSimpleDraweeView simpledraweeviewUserAvator;
    FocusBtnView focusbtnviewFocusBtn;
    TextView textViewSetting;
    /**
     * Set to null, together with its divider, once removed from the app bar; every later use
     * checks for null first.
     */
    GarageAuthorView garageauthorviewGarageDetail;
    View viewGarageauthorviewDivide;
    RelativeLayout relativelayoutContainer;
    TextView textviewAddBtn;
    LinearLayout linearlayoutAddBtnContainer;
    /**
     * The three tab fragments are replaced on each successful load; the album fragment also
     * receives forwarded activity results for request code 999.
     */
    GarageAblumFragment garageAblumFragment;
    GarageTuningFragment garageTuningFragment;
    GarageDiscoverFragment garageDiscoverFragment;
    /**
     * Built on each share tap and dismissed and cleared in both onPause and onDestroy.
     */
    private ShareDialogV2 shareDialogV2;

    LinearLayout linearlayoutAddLike;
    UserSimpleDraweeView topBarUserAvator;
    UserNameTextView topBarUserName;
    TextView topBarUserGarage;
    GarageAudioView garageAudioView;
    TextView tvAudioPlayCount;
    View garageAudioContainer;

    private GarageCarPresenter garageCarPresenter;
    /**
     * Null until the first successful load and replaced on each reload; the settings, share and
     * bus handlers check it before use.
     */
    private GarageBean garageBean;
    /**
     * The adapter holds this same list instance, so clearing and refilling it changes what the
     * pager shows.
     */
    private List<Pair<String,BaseFragment>> mFragmentList = new ArrayList<>();
    /**
     * Created lazily on the first cover upload and reused for later uploads.
     */
    private CircleProgressDialog circleProgressDialog;

    /**
     * The views must be bound before any presenter callback touches them, and params must be
     * injected before loadGarageDetail so the real garage id is sent rather than 0.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garage_detail);
        initView();
        Router.injectParams(this);
        initPresenter();
        garageCarPresenter.loadGarageDetail(garageId);
        showLoading();
        initLiveData();
    }

    /**
     * The observer is bound to this activity as owner. It reloads only when a garage is already
     * shown, the presenter is still alive, the event is not a deletion and the event's user id
     * matches the logged-in user.
     */
    private void initLiveData() {
        LiveDataBus.observeOwner(this, "garage_change", GarageChangeEvent.class, new BaseLiveObserver<GarageChangeEvent>() {
            @Override
            public void onEventReceived(@NonNull GarageChangeEvent msg) {
                if(null != garageBean && null != garageCarPresenter){
                    if(!msg.isDeleted() && msg.getUserId() == UserSession.getInstance().getUserId()){
                        garageCarPresenter.loadGarageDetail(garageId);
                    }
                }
            }
        });
    }

    /**
     * Dismisses the open dialogs and detaches the presenter through onDetch, then nulls each field
     * so later checks see nothing to release.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(shareDialogV2 != null){
            shareDialogV2.dismiss();
            shareDialogV2 = null;
        }
        if(null != garageCarPresenter){
            garageCarPresenter.onDetch();
            garageCarPresenter = null;
        }
        if(null != circleProgressDialog){
            circleProgressDialog.dismiss();
            circleProgressDialog = null;
        }
    }

    /**
     * Closing the share dialog whenever the page leaves the foreground means the next share tap
     * builds a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(null != shareDialogV2){
            shareDialogV2.dismiss();
            shareDialogV2 = null;
        }
    }

    /**
     * Binds every view once. The play-count label gets the play icon tinted grey at 10 by 9 dp
     * with 4 dp padding.
     */
    private void initView() {
        myGarageCoverView = findViewById(R.id.simpledraweeview_garage_cover);
        viewDevideLine = findViewById(R.id.view_devide_line);
        textviewGarageName = findViewById(R.id.textview_garage_name);
        textviewAuthonUserRank = findViewById(R.id.textview_authon_user_rank);
        textviewAuthonUserName = findViewById(R.id.textview_authon_user_name);
        textviewViewLike = findViewById(R.id.textview_view_like);
        imageviewAddLike = findViewById(R.id.imageview_add_like);
        tabLayoutGarageDetail = findViewById(R.id.tabLayout_garage_detail);
        viewpagerGarageDetail = findViewById(R.id.viewpager_garage_detail);
        appbarlayoutGarageDetail = findViewById(R.id.appbarlayout_garage_detail);
        simpledraweeviewUserAvator = findViewById(R.id.simpledraweeview_user_avator);
        focusbtnviewFocusBtn = findViewById(R.id.focusbtnview_focus_btn);
        textViewSetting = findViewById(R.id.textview_setting);
        garageauthorviewGarageDetail = findViewById(R.id.garageauthorview_garage_detail);
        viewGarageauthorviewDivide = findViewById(R.id.view_garageauthorview_divide);
        relativelayoutContainer = findViewById(R.id.relativelayout_container);
        textviewAddBtn = findViewById(R.id.textview_add_btn);
        linearlayoutAddBtnContainer = findViewById(R.id.linearlayout_add_btn_container);
        linearlayoutAddLike = findViewById(R.id.linearlayout_add_like);
        topBarUserAvator = findViewById(R.id.usersimpledraweeview_in_garage_detail_top);
        topBarUserName = findViewById(R.id.textview_user_name_in_garage_detail_top);
        topBarUserGarage = findViewById(R.id.textview_user_car_in_garage_detail_top);
        garageAudioView = findViewById(R.id.garageaudioview_play_video);
        tvAudioPlayCount = findViewById(R.id.textview_play_count);
        garageAudioContainer = findViewById(R.id.garage_audio_container);
        Drawable drawable = getResources().getDrawable(R.drawable.video_play);
        drawable = ImageUtilsV2.tintDrawable(drawable,ColorStateList.valueOf(getResources().getColor(R.color.color_B8B8B8)));
        // setBounds is required because setCompoundDrawables draws the drawable at its bounds, not
        // its intrinsic size.
        drawable.setBounds(0, 0,(int) DensityUtils.dp2px(10), (int) DensityUtils.dp2px(9));
        tvAudioPlayCount.setCompoundDrawablePadding((int) DensityUtils.dp2px(4));
        tvAudioPlayCount.setCompoundDrawables(drawable,null, null, null);

        // Only settings and the like container are wired here; the remaining controls are set up
        // after the garage loads.
        textViewSetting.setOnClickListener(this);
        linearlayoutAddLike.setOnClickListener(this);
    }

    /**
     * Needs garageBean to be non-null and runs on every successful load. One bundle carrying the
     * garage id, series id and owner id is shared as arguments by all three fragments. Each
     * fragment is obtained through getFragmentWithTag using its class and tab title.
     */
    private void initViewPager(ViewPager viewpagerGarageDetail) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_garage_id",garageBean.getId());
        bundle.putInt("fragment_seriers_id",garageBean.getCar().getSeriesId());
        bundle.putInt("fragment_garage_user_id",garageBean.getUserId());
        // A tab title is the label, a "·" separator and a count; for example, an album count of 12
        // gives the label followed by "·12".
        String tab1Title = getString(R.string.garage_detail_ablum)+"·"+garageBean.getAlbumsCount();
        garageAblumFragment = (GarageAblumFragment) getFragmentWithTag(GarageAblumFragment.class, tab1Title);
        garageAblumFragment.setArguments(bundle);
        String tab2Title = getString(R.string.tuning_case_cost)+"·"+garageBean.getTuningPartsCount();
        garageTuningFragment = (GarageTuningFragment) getFragmentWithTag(GarageTuningFragment.class, tab2Title);
        garageTuningFragment.setArguments(bundle);
        String tab3Title = getString(R.string.garage_detail_discover)+"·"+garageBean.getCarFriendsCount();
        garageDiscoverFragment = (GarageDiscoverFragment) getFragmentWithTag(GarageDiscoverFragment.class, tab3Title);
        garageDiscoverFragment.setArguments(bundle);
        // Clearing first keeps a reload from appending duplicates, so the list always ends up with
        // exactly three pairs.
        mFragmentList.clear();
        mFragmentList.add(new Pair(tab1Title,garageAblumFragment));
        mFragmentList.add(new Pair(tab2Title,garageTuningFragment));
        mFragmentList.add(new Pair(tab3Title,garageDiscoverFragment));
        FragmentManager fragmentManager = getSupportFragmentManager();
        viewpagerGarageDetail.setAdapter(new GarageDetailFragmentAdapter(fragmentManager, mFragmentList));
        viewpagerGarageDetail.setCurrentItem(0);
        // This runs after setAdapter, so the tabs take their text from the adapter's getPageTitle.
        tabLayoutGarageDetail.setupWithViewPager(viewpagerGarageDetail);
        appbarlayoutGarageDetail.setExpanded(true);
    }

    /**
     * The presenter reports every network result through these callbacks, which update the views
     * or show toasts.
     */
    private void initPresenter() {
        garageCarPresenter = new GarageCarPresenter(new GarageCarView(){
            @Override
            public void onDeleteGarageSuccess(int garageId) {
                toast("已删除");
                // A successful delete closes the page, because the garage no longer exists.
                finish();
            }

            @Override
            public void onDeleteGarageFail(Throwable e) {
                toast("删除失败");
            }

            // This list is requested only when the author view was kept for an unauthenticated
            // garage owned by the viewer. The null check covers a callback that arrives after the
            // view was removed.
            @Override
            public void onloadAuthorMsgListSuc(List<String> authorMsgList) {
                super.onloadAuthorMsgListSuc(authorMsgList);
                if(garageauthorviewGarageDetail == null){
                    return;
                }
                garageauthorviewGarageDetail.setVisibility(View.VISIBLE);
                viewGarageauthorviewDivide.setVisibility(View.VISIBLE);
                garageauthorviewGarageDetail.setAuthorMsgList(authorMsgList);
            }

            @Override
            public void setCarSellSuc(int garageId) {
                super.setCarSellSuc(garageId);
                toast("设置已售成功");
            }

            @Override
            public void setCarSellFail(int garageId) {
                super.setCarSellFail(garageId);
                toast("设置已售失败");
            }

            // The garage is stored first because initViewPager and the like listener read it from
            // the field rather than from the parameter.
            @Override
            public void onloadGarageDetailSuc(GarageBean garageBean) {
                GarageDetailActivity.this.garageBean = garageBean;
                tabLayoutGarageDetail.setVisibility(View.VISIBLE);
                initViewPager(viewpagerGarageDetail);
                // The name is the year, a space and the car name; for example, a year of 2018 and
                // a name of "GT" give "2018 GT".
                String garageName = garageBean.getCar().getYear() + " " + garageBean.getCar().getName();
                myGarageCoverView.setGarageBean(garageBean);
                simpledraweeviewUserAvator.setUser(garageBean.getUser());
                textviewGarageName.setText(garageName);
                textviewViewLike.setText(AppContextHolder.getContext().getString(R.string.garage_view_and_like,garageBean.getViewCount(),garageBean.getLikeCount()));
                imageviewAddLike.setBackground(getResources().getDrawable(R.drawable.add_like_selector));
                imageviewAddLike.setSelected(garageBean.isLike());
                // The like view asks this listener which garage it shows and whether that garage
                // is liked. On a tap, the count text changes by one at once while the presenter
                // sends the request, and onLikeFinish then copies the server's count and state
                // back.
                imageviewAddLike.setOnSetObjectListener(new ThumbUpView.OnSetObjectListener<GarageBean>() {
                    @Override
                    public boolean isEquals(GarageBean data) {
                        return GarageDetailActivity.this.garageBean.getId() == data.getId();
                    }

                    @Override
                    public boolean isSelect(GarageBean data) {
                        return GarageDetailActivity.this.garageBean.isLike();
                    }

                    @Override
                    public void onLikeClick(GarageBean data) {
                        // The stored count is left as it is; for example, with 10 likes the text
                        // shows 11, and the field changes only when onLikeFinish reports the
                        // result.
                        textviewViewLike.setText(AppContextHolder.getContext().getString(R.string.garage_view_and_like,GarageDetailActivity.this.garageBean.getViewCount(),GarageDetailActivity.this.garageBean.getLikeCount()+1));
                        garageCarPresenter.likeGarage(GarageDetailActivity.this.garageBean,true);
                    }

                    @Override
                    public void onCancelLikeClick(GarageBean data) {
                        textviewViewLike.setText(AppContextHolder.getContext().getString(R.string.garage_view_and_like,GarageDetailActivity.this.garageBean.getViewCount(),GarageDetailActivity.this.garageBean.getLikeCount()-1));
                        garageCarPresenter.likeGarage(GarageDetailActivity.this.garageBean,false);
                    }

                    @Override
                    public void onLikeFinish(GarageBean data) {
                        GarageDetailActivity.this.garageBean.setLikeCount(data.getLikeCount());
                        GarageDetailActivity.this.garageBean.setLike(data.isLike());
                        textviewViewLike.setText(AppContextHolder.getContext().getString(R.string.garage_view_and_like,GarageDetailActivity.this.garageBean.getViewCount(),GarageDetailActivity.this.garageBean.getLikeCount()));
                        imageviewAddLike.setSelected(GarageDetailActivity.this.garageBean.isLike());
                    }
                });
                imageviewAddLike.setObject(garageBean);
                // Each of the three statuses sets its own rank text. Any other status leaves the
                // text as it is.
                int garageStatus = garageBean.getStatus();
                if(garageStatus == GarageAuthorType.AUTHON_GARAGE.getTag()){
                    textviewAuthonUserName.setUser(garageBean.getUser());
                    textviewAuthonUserRank.setText(AppContextHolder.getContext().getString(R.string.garage_rank,garageBean.getRank()));
                }else if(garageStatus == GarageAuthorType.INREVIEW_GARAGE.getTag()){
                    textviewAuthonUserRank.setText(AppContextHolder.getContext().getString(R.string.garage_in_review));
                }else if(garageStatus == GarageAuthorType.UNAUTHOM_GARAGE.getTag()){
                    textviewAuthonUserRank.setText(AppContextHolder.getContext().getString(R.string.garage_not_authon));
                }
                // A sold garage overrides the status text and hides the author name.
                if(garageBean.getIsSaled() == 1){
                    textviewAuthonUserRank.setText(AppContextHolder.getContext().getString(R.string.garage_is_selled));
                    textviewAuthonUserName.setVisibility(View.GONE);
                }
                // The author section is removed for authenticated or in-review garages, and for
                // anyone other than the owner. The owner of a garage in any other status gets the
                // author message list loaded instead.
                if(garageStatus == GarageAuthorType.AUTHON_GARAGE.getTag()
                        || garageStatus == GarageAuthorType.INREVIEW_GARAGE.getTag()
                        || garageBean.getUserId() != Integer.valueOf(UserSession.getInstance().getUserId())
                        ){
                    appbarlayoutGarageDetail.removeView(garageauthorviewGarageDetail);
                    garageauthorviewGarageDetail = null;
                    appbarlayoutGarageDetail.removeView(viewGarageauthorviewDivide);
                    viewGarageauthorviewDivide = null;
                }else{
                    garageCarPresenter.loadAuthorMsgList();
                }
                if(garageauthorviewGarageDetail != null){
                    garageauthorviewGarageDetail.setGarageBean(garageBean);
                }
                // The owner sees the settings entry; other viewers see a follow button for the
                // owner.
                if(garageBean.getUserId() == Integer.valueOf(UserSession.getInstance().getUserId())){
                    textViewSetting.setVisibility(View.VISIBLE);
                }else{
                    textViewSetting.setVisibility(View.GONE);
                    focusbtnviewFocusBtn.setVisibility(View.VISIBLE);
                    focusbtnviewFocusBtn.setUser(garageBean.getUser());
                }
                topBarUserGarage.setText(garageBean.getCar().getName());
                topBarUserAvator.setUser(garageBean.getUser());
                topBarUserName.setUser(garageBean.getUser());
                // The audio section appears only for authored garages. The label's visibility
                // follows the audio view: if the view is gone, the whole container is hidden. If
                // the view can record, the label is invisible but keeps its space. Otherwise the
                // label is shown.
                if(garageBean.isAuthored()){
                    garageAudioContainer.setVisibility(View.VISIBLE);
                    garageAudioView.setGarage(garageBean);
                    garageAudioView.setOnPlayAudioListener(new GarageAudioView.OnPlayAudioListener() {
                        @Override
                        public void onUploadSound(String localPath, boolean isSave) {
                        }

                        @Override
                        public void playAudio(GarageBean garageBean) {
                            //play audio bean update count;
                            garageBean.setEngineSoundPlayCount(garageBean.getEngineSoundPlayCount() + 1);
                            tvAudioPlayCount.setText(getString(R.string.audio_play_count,garageBean.getEngineSoundPlayCount()));
                        }

                        @Override
                        public void onDeleteRecordFinish() {
                            tvAudioPlayCount.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onRecordFinish(GarageBean recordEntity) {
                            tvAudioPlayCount.setVisibility(View.VISIBLE);
                            tvAudioPlayCount.setText(getString(R.string.audio_play_count,recordEntity.getEngineSoundPlayCount()));
                        }
                    });
                    if(garageAudioView.getVisibility() == View.GONE){
                        tvAudioPlayCount.setVisibility(View.GONE);
                        garageAudioContainer.setVisibility(View.GONE);
                    }else if(garageAudioView.isCanRecord()){
                        tvAudioPlayCount.setVisibility(View.INVISIBLE);
                    }else{
                        tvAudioPlayCount.setVisibility(View.VISIBLE);
                    }
                    tvAudioPlayCount.setText(getString(R.string.audio_play_count,garageBean.getEngineSoundPlayCount()));
                }else {
                    garageAudioContainer.setVisibility(View.GONE);
                }
                // Called last so the loading view is hidden only after every section is filled.
                dismissMiddleView();
            }

            // A failed load shows the retry view; retry() then repeats the same request.
            @Override
            public void onloadGarageDetailFail(Throwable t) {
                super.onloadGarageDetailFail(t);
                showRetryView();
            }

            // Both cover-change results close the upload progress dialog if one exists, then show
            // a short toast.
            @Override
            public void onChangeGarageCoverSuc(int garageId) {
                super.onChangeGarageCoverSuc(garageId);
                if(circleProgressDialog != null){
                    circleProgressDialog.dismiss();
                }
                ToastUtils.showShort(R.string.change_garage_cover_suc);
            }

            @Override
            public void onChangeGarageCoverFail(int garageId) {
                super.onChangeGarageCoverFail(garageId);
                if(circleProgressDialog != null){
                    circleProgressDialog.dismiss();
                }
                ToastUtils.showShort(R.string.change_garage_cover_fail);
            }
        });
    }

    /**
     * Before the first load this does nothing. After it, sharing is offered only for authenticated
     * garages; other garages show a long toast.
     */
    @Override
    public void onTopBarRightClick() {
        super.onTopBarRightClick();
        if(garageBean != null){
            if(garageBean.getStatus() == GarageAuthorType.AUTHON_GARAGE.getTag()){
                shareDialogV2 = ShareTool.shareGarageCar(garageBean).build(this); 
                shareDialogV2.show();
            }else{
                Toast.makeText(this, "座驾认证后才能分享哦", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Reloads by id, so it works even when garageBean was never set.
     */
    @Override
    public void retry() {
        super.retry();
        garageCarPresenter.loadGarageDetail(garageId);
        showLoading();
    }

    /**
     * Only the like container and the settings text are routed here; both are registered in
     * initView.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.linearlayout_add_like){
            onAddLikeClick();
        }else if(v.getId() == R.id.textview_setting){
            onSettingClick();
        }
    }

    /**
     * Serves the fragments and titles from the shared pair list. The empty destroyItem replaces
     * the default detach, so pages moving out of range stay attached.
     */
    public static class GarageDetailFragmentAdapter extends FragmentPagerAdapter {
        private List<Pair<String,BaseFragment>> fragments;
        public GarageDetailFragmentAdapter(FragmentManager fm,List<Pair<String,BaseFragment>> fragments){
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position).second;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).first;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Forwarding the container tap to the like view's own click handler makes both taps go through
     * the same listener flow.
     */
    public void onAddLikeClick(){
        imageviewAddLike.onClick(imageviewAddLike);
    }

    /**
     * The bar appears only when show is true and the message is non-empty; show set to true with
     * an empty message still hides it.
     */
    public void showAddLayout(boolean show,String addMsg,View.OnClickListener onClickListener){
        if(show && !TextUtils.isEmpty(addMsg)){
            linearlayoutAddBtnContainer.setVisibility(View.VISIBLE);
            textviewAddBtn.setText(addMsg);
            linearlayoutAddBtnContainer.setOnClickListener(onClickListener);
        }else{
            linearlayoutAddBtnContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The first two options are always present. The third is added only when a garage is loaded,
     * authored and not sold, so position 2 can be chosen only in that case.
     */
    public void onSettingClick(){
        MaterialDialog.Builder builder = new MaterialDialog.
                Builder(this);
        List<String> options = new ArrayList<String>();
        options.add("删除");
        options.add("修改封面");
        if(null != this.garageBean){
            if(this.garageBean.isAuthored() && !this.garageBean.isSell()){
                options.add("设为已售");
            }
        }
        builder.items(options).itemsGravity(GravityEnum.CENTER).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // Positions match the order the options were added: 0 deletes, 1 changes the cover
                // and 2 marks the garage as sold.
                if(position == 0){
                    deleteGarage();
                }
                if(position == 1){
                    showCameraChoose();
                }
                if(position == 2){
                    setGarageSell();
                }
                dialog.dismiss();
            }
        }).build().show();
    }

    /**
     * Asks for confirmation first. Confirming sends the injected garage id, and the result comes
     * back through setCarSellSuc or setCarSellFail as a toast.
     */
    private void setGarageSell() {
        new MaterialDialog.Builder(this)
                .title(R.string.title_sure_to_sell_garage)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).positiveText(R.string.ok).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                garageCarPresenter.setCarSell(GarageDetailActivity.this.garageId);
            }
        }).build().show();
    }

    /**
     * Confirmation dialog for deleting. The result arrives in onDeleteGarageSuccess, which closes
     * the page, or in onDeleteGarageFail.
     */
    private void deleteGarage() {
        new MaterialDialog.Builder(this)
                .title(R.string.title_sure_to_delete_garage)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).positiveText(R.string.button_sure_to_delete).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                garageCarPresenter.deleteGarage(GarageDetailActivity.this.garageId);
            }
        }).build().show();
    }

    /**
     * Offers two picture sources; the chosen item is passed to selectGarageCoverPic as 1 or 2, and
     * the picked image comes back in onActivityResult.
     */
    private void showCameraChoose() {
        MaterialDialog.Builder builder = new MaterialDialog.
                Builder(this);
        List<String> options = new ArrayList<String>();
        options.add("拍照");
        options.add("相册");
        builder.items(options).itemsGravity(GravityEnum.CENTER).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                if(position == 0){
                    new PictureSelectorHelp().selectGarageCoverPic(GarageDetailActivity.this, 1);
                }
                if(position == 1){
                    new PictureSelectorHelp().selectGarageCoverPic(GarageDetailActivity.this, 2);
                }
                dialog.dismiss();
            }
        }).build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK){
            // The cropped file is resolved from the request code; with no file the path is empty
            // and no upload starts.
            File imageFile = new PictureSelectorHelp().getSingleCutPicFile(requestCode,data);
            String imagePath = imageFile != null? imageFile.getAbsolutePath():"";
            // Results with request code 999 go to the album fragment only and return before the
            // cover flow.
            if(requestCode == 999){
                if(garageAblumFragment != null){
                    garageAblumFragment.onActivityResult(requestCode, resultCode,data);
                }
                return;
            }
            //for change garage
            if(!TextUtils.isEmpty(imagePath)){
                if(circleProgressDialog == null){
                    circleProgressDialog = new CircleProgressDialog(this);
                }
                // The maximum is set to 10000 so that the upload's fractional percent maps onto
                // whole progress steps.
                circleProgressDialog.setTitle(getString(R.string.changing_garage_cover));
                circleProgressDialog.show();
                circleProgressDialog.setMax(10000);
                //update garage cover;
                LorreroUploadUtil.MultiProgress multiProgress = new LorreroUploadUtil.MultiProgress();
                multiProgress.setMultiProgressListener(new LorreroUploadUtil.MultiProgressListener(){
                    @Override
                    public void onMultiProgressPrecent(double percent) {
                        // For example, a percent of 0.25 becomes progress 2500 of 10000.
                        circleProgressDialog.setProgress((int) (percent * 10000));
                    }
                });
                // The presenter uploads the image for this garage and reports through
                // onChangeGarageCoverSuc or onChangeGarageCoverFail, both of which close the
                // dialog.
                garageCarPresenter.changeGarageCover(garageId,imagePath,multiProgress.createUpProgressListener());
            }
        }
    }

}
