/*
 * Shows one user's profile screen. onCreate injects the routed uid and nickname, builds the views
 * and both presenters, then asks UserPresenterV2 to load the user. The UserView callbacks then do
 * one of three things: swap in a not-found layout on a 410 response, show a retry view on other
 * failures, or fill the header, cover, lottery card and tabs through setProfileData and
 * initViewPager. BlockSettingsPresenter keeps isInBlackList current, and the share menu reads that
 * flag. A cover upload starts with a tap on one's own cover, goes through the picture selector
 * into onActivityResult and the presenter, and a progress dialog is shown until the upload
 * callbacks dismiss it.
 */
package com.lorrero.lorrero.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.user.UserManager;

import app.context.AppContextHolder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.entity.user.UserRoleBean;
import com.lorrero.base.entity.user.enumType.UserRoleType;
import com.lorrero.base.module.rest.exception.ResponseException;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.module.rest.services.URLRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.ImageUtilsV2;
import com.lorrero.base.util.ViewTintUtil;
import com.lorrero.base.util.share.ShareDialogV2;
import com.lorrero.base.util.share.ShareTool;
import com.lorrero.base.utils.EasyAES;
import com.lorrero.base.widget.FocusBtnView;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.base.widget.TopBar;
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter;
import com.lorrero.base.widget.circleProgress.CircleProgressDialog;
import com.lorrero.base.widget.customTablayout.CustomXTabLayout;
import com.lorrero.feed.ui.feed.list.userProfile.UserProfileAllGridListFragment;
import com.lorrero.garage.ui.ProfileGarageCarFragment;
import com.lorrero.picture.lib.help.PictureSelectorHelp;
import com.lorrero.rongyun.presenter.BlockSettingsPresenter;
import com.lorrero.store.ui.UserCommodityListFragment;
import com.lorrero.tribe.ui.UserTribeListFragment;
import com.lorrero.ucrop.R;
import com.lorrero.user.presenter.UserPresenterV2;
import com.lorrero.user.widget.UserProfileMsgViewV2;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;

import com.lorrero.user.view.UserView;

import io.rong.imkit.RongIM;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.keven.ripple.ripple.RippleCreator;

import com.lorrero.rongyun.view.BlockSettingView;

import com.lorrero.base.util.upyun.LorreroUploadUtil;

import session.UserSession;

@Route("user_profile")
public class UserProfileActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the injected "uid" extra. If it is below 1, the load callback replaces it with the
     * loaded user's id. It is the id used for the blacklist calls and the lottery link.
     */
    @InjectParam(key = "uid")
    int userId;
    @InjectParam(key = "nickName")
    String nickName;
    @InjectParam(key = "is_to_pgc_page")
    boolean is_to_pgc_page = false;
    AppBarLayout appbarlayoutUserProfile;
    /**
     * 目标用户是否在黑名单中
     * 此字段决定了分享菜单的选项
     */
    private boolean isInBlackList = false;
    /*特殊控件*/
    ViewStub stub_user_not_existed;
    CoordinatorLayout coordinatorlayout_user_profile;
    /**
     * 顶部信息
     */
    UserProfileMsgViewV2 userProfileMsgView;
    /**
     * Tab 栏目
     */
    CustomXTabLayout tabLayoutUserProfile;
    /**
     * 切换栏目的ViewPager
     */
    ViewPager viewpagerUserProfile;
    /**
     * 主数据源
     */
    private User user;
    /**
     * Gets its click listener only after a successful load, so the share menu cannot open while
     * user is still null.
     */
    ImageView imageviewUserProfileMore;
    /**
     * 封面图
     */
    LoadUriSimpleDraweeView mLoadUriSimpleDraweeViewUserCover;

    /**
     * The black variants are for a collapsed app bar and the white ones for the expanded cover;
     * the offset listener in onCreate swaps between them.
     */
    Drawable blackBackDra;
    Drawable whiteBackDra;
    Drawable blackMore;
    Drawable whiteMore;

    /**
     * Visible only on the viewer's own profile when no cover is set.
     */
    TextView addCoverTextView;
    private ViewPageDefaultPagerAdapter profileFragmentAdapter;
    private UserPresenterV2 userPresenterV2;
    /**
     * At most one dialog at a time: each new upload dismisses the previous one before creating its
     * own.
     */
    private CircleProgressDialog circleProgressDialog;
    private BlockSettingsPresenter blockSettingsPresenter;

    /**
     * Shown in place of the pager when a friends-only profile hides its content from the viewer.
     */
    View isoOnlyFriendCanSeeNotice;
    RelativeLayout lotteryCardContainer;
    LoadUriSimpleDraweeView lotterCardIcon;
    TextView lotteryCardText;

    /**
     * Rebuilds the tabs after a follow or unfollow on a friends-only profile, so the privacy check
     * in initViewPager runs again with the updated user state.
     */
    private FocusBtnView.OnFocusListener mOnFocusListener = new FocusBtnView.OnFocusListener() {
        @Override
        public void onFocusUser() {
            if (user != null && user.isOnlyFriendView()) {
                initViewPager(viewpagerUserProfile, user);
            }
        }

        @Override
        public void onUnFocusUser() {
            if (user != null && user.isOnlyFriendView()) {
                initViewPager(viewpagerUserProfile, user);
            }
        }
    };

    /**
     * Replaces the tab's view with the custom layout. The badge shows "· n" for counts 1 to 99 and
     * "· 99+" above 99, and it is hidden for zero or less. initViewPager always passes 0, so there
     * the badge stays hidden and the count lives in the title built by getTabStr.
     */
    private void changeCustomTab(CustomXTabLayout.Tab tab, String titleKey, int count) {
        tab.setCustomView(R.layout.layout_home_custom_tab);
        ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setText(titleKey + " ");
        TextView countTv = (TextView) tab.getCustomView().findViewById(R.id.tv_count);
        if (count > 0) {
            countTv.setVisibility(View.VISIBLE);
            if (count > 99) {
                countTv.setText("· 99+");
            } else {
                countTv.setText("· " + String.valueOf(count));
            }
        } else {
            countTv.setVisibility(View.GONE);
        }
        // The title is stored as the tag because setTabSelected matches tabs by comparing tags.
        tab.setTag(titleKey);
    }

    @Override
    protected int getStatuBarColor() {
        return R.color.main_color;
    }

    /**
     * For example ("Garage", 3) gives "Garage·3" and ("Garage", 150) gives "Garage·99+". Values
     * below 100, negatives included, are appended as they are.
     */
    private String getTabStr(String string, int i) {
        if (i > 99) {
            return string + "·" + "99+";
        }
        return string + "·" + String.valueOf(i);
    }

    /**
     * Must run after initView, because the callbacks touch the bound views, and before
     * loadUserInfo, because the success callback uses blockSettingsPresenter.
     */
    private void initPresenter() {
        userPresenterV2 = new UserPresenterV2(new UserView() {
            @Override
            public void uploadUserCoverFail(String str) {
                super.uploadUserCoverFail(str);
                // The dialog can be null here, because onDestroy clears it and it only exists once
                // an upload has started.
                if (circleProgressDialog != null) {
                    circleProgressDialog.dismiss();
                }
                ToastUtils.showShort("封面图更新失败");
            }

            @Override
            public void uploadUserCoverSuc(String cover) {
                super.uploadUserCoverSuc(cover);
                if (circleProgressDialog != null) {
                    circleProgressDialog.dismiss();
                }
                ToastUtils.showShort("封面图更新成功");

                // Shows the uploaded cover right away and hides the add-cover prompt, since a
                // cover now exists.
                mLoadUriSimpleDraweeViewUserCover.setImageSize640Webp(cover);
                addCoverTextView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLoadUserProfileFail(Throwable throwable) {
                super.onLoadUserProfileFail(throwable);
                dismissMiddleView();
                // A ResponseException with code 410 means the profile does not exist, so the
                // not-found layout is shown. Any other failure shows the generic retry view, and
                // retry() then reloads with the same id and nickname.
                if (throwable instanceof ResponseException && ((ResponseException) throwable).getCode() == 410) {
                    LinearLayout profile = (LinearLayout) stub_user_not_existed.inflate();

                    TextView textView = profile.findViewById(R.id.iv_show_no_profile);

                    RippleCreator rippleCreator = new RippleCreator.Builder(UserProfileActivity.this)
                            .backgroundColor(R.color.color_FFFFFF)
                            .cornerRadius(20)
                            .strokeWidth(1)
                            .strokeColor(R.color.color_333333)
                            .rippleColor(R.color.color_4D000000)
                            .pressedColor(R.color.black_item_select)
                            .build();
                    // Styles the close button with a rounded, stroked ripple background; tapping
                    // it finishes the activity.
                    rippleCreator.applyTo(textView);

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });

                    stub_user_not_existed.setVisibility(View.VISIBLE);
                    coordinatorlayout_user_profile.setVisibility(View.GONE);
                } else {
                    showRetryView();
                }
            }

            @Override
            public void onLoadUserProfileSuccess(User user) {
                super.onLoadUserProfileSuccess(user);
                // A routed uid below 1, for example 0 when the "uid" extra was absent, is replaced
                // with the loaded id so the later blacklist and lottery calls use a real id.
                if (userId < 1) {
                    userId = user.getId();
                }
                // The answer arrives in the BlockSettingView callback below and sets
                // isInBlackList.
                blockSettingsPresenter.queryBlacklist(String.valueOf(userId));
                if (UserManager.getInstance().getUser().getId() == 638004) {
                    ToastUtils.showLong("33412 补丁成功");
                }
                dismissMiddleView();
                // Must come before initViewPager, because initViewPager reads this.user for the
                // tribe tab.
                setProfileData(user);
                appbarlayoutUserProfile.setVisibility(View.VISIBLE);
                tabLayoutUserProfile.setVisibility(View.VISIBLE);
                viewpagerUserProfile.setVisibility(View.VISIBLE);
                initViewPager(viewpagerUserProfile, user);
                imageviewUserProfileMore.setOnClickListener(UserProfileActivity.this);
                // Only the owner can tap the cover, which opens the picture selector.
                if (user.isMe()) {
                    mLoadUriSimpleDraweeViewUserCover.setOnClickListener(UserProfileActivity.this);
                }
                mLoadUriSimpleDraweeViewUserCover.setImageWebp(user.getCover());

                // The add-cover prompt is visible only when the cover is empty and the profile is
                // the viewer's own; in every other case it is invisible.
                if (TextUtils.isEmpty(user.getCover())) {
                    if (user.isMe()) {
                        addCoverTextView.setVisibility(View.VISIBLE);
                    } else {
                        addCoverTextView.setVisibility(View.INVISIBLE);
                    }
                } else {
                    addCoverTextView.setVisibility(View.INVISIBLE);
                }

                User.LotteryCard lotteryCard = user.getLotteryCard();

                String lotteryIcon = UserManager.getInstance().getProfileLotteryCardIcon();

                // The card is shown only when all three hold: the icon configured in UserManager
                // is non-empty, the user has a lottery card, and its viewer_is_active flag is
                // true. Otherwise the card and its divider are hidden and the click listener is
                // cleared.
                if (TextUtils.isEmpty(lotteryIcon) || lotteryCard == null || !lotteryCard.isViewer_is_active()) {
                    findViewById(R.id.divider).setVisibility(View.GONE);

                    lotteryCardContainer.setVisibility(View.GONE);
                    lotteryCardContainer.setOnClickListener(null);
                } else {
                    findViewById(R.id.divider).setVisibility(View.VISIBLE);
                    lotteryCardContainer.setOnClickListener(UserProfileActivity.this);

                    lotterCardIcon.setImageSize200Webp(lotteryIcon);
                    // Fills the format string with the total card count and then the total season
                    // count.
                    lotteryCardText.setText(getString(R.string.user_profile_lottery_card_str,
                            lotteryCard.getTotal_card_count(), lotteryCard.getTotal_season_count()));
                    lotteryCardContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        // Stores the latest blacklist state reported for the target, which the share dialog reads
        // on its next opening.
        blockSettingsPresenter = new BlockSettingsPresenter(new BlockSettingView() {
            @Override
            public void userInBlacklist(String targetId, boolean inBlacklist) {
                super.userInBlacklist(targetId, inBlacklist);
                dismissMiddleView();
                isInBlackList = inBlacklist;
            }
        });
    }

    /**
     * Binds the views and prepares the four top-bar drawables. The pager gets an adapter with an
     * empty list, which initViewPager fills once the user is loaded.
     */
    private void initView() {
        userProfileMsgView = (UserProfileMsgViewV2) findViewById(R.id.user_profile_msg_view);
        tabLayoutUserProfile = (CustomXTabLayout) findViewById(R.id.tab_layout_user_profile);
        viewpagerUserProfile = (ViewPager) findViewById(R.id.viewpager_user_profile);

        appbarlayoutUserProfile = (AppBarLayout) findViewById(R.id.appbarlayout_user_profile);
        stub_user_not_existed = (ViewStub) findViewById(R.id.stub_user_not_existed);
        coordinatorlayout_user_profile = (CoordinatorLayout) findViewById(R.id.coordinatorlayout_user_profile);
        imageviewUserProfileMore = (ImageView) findViewById(R.id.iv_user_profile_more);
        mLoadUriSimpleDraweeViewUserCover = (LoadUriSimpleDraweeView) findViewById(R.id.lsdv_user_cover);
        addCoverTextView = (TextView) findViewById(R.id.btn_add_profile_cover);

        lotteryCardContainer = (RelativeLayout) findViewById(R.id.container_lottery_card);
        lotteryCardText = (TextView) findViewById(R.id.text_lottery_card);
        lotterCardIcon = (LoadUriSimpleDraweeView) findViewById(R.id.draweeview_lottery_card_icon);

        isoOnlyFriendCanSeeNotice = findViewById(R.id.ll_iso_new_can_see_all);
        isoOnlyFriendCanSeeNotice.setOnClickListener(this);

        blackBackDra = getResources().getDrawable(R.drawable.icon_top_bar_back);
        whiteBackDra = getResources().getDrawable(R.drawable.icon_white_back);
        blackMore = getResources().getDrawable(R.drawable.icon_top_bar_more);
        // Loads the same more icon a second time and tints it white to make the light variant.
        Drawable rawWhite = getResources().getDrawable(R.drawable.icon_top_bar_more);
        whiteMore = ImageUtilsV2.tintDrawable(rawWhite, ColorStateList.valueOf(getResources().getColor(com.lorrero.picture.lib.R.color.white)));

        profileFragmentAdapter = new ViewPageDefaultPagerAdapter(getSupportFragmentManager(), new ArrayList<>());
        viewpagerUserProfile.setAdapter(profileFragmentAdapter);
    }

    /**
     * Rebuilds the tab strip on every call. A friends-only profile seen by someone who is neither
     * its owner nor a mutual follower gets three plain count labels, with no pages and a hidden
     * pager. Otherwise an ordered list of (title, fragment) pairs is built, handed to the adapter
     * and linked to the tabs.
     */
    private void initViewPager(ViewPager viewPager, User user) {
        String home = getTabStr(getString(R.string.tab_user_profile_dynamic), user.getTotoalFeedCount());
        String garage = getTabStr(getString(R.string.tab_user_profile_garage), user.getCar_num());
        String group = getTabStr(getString(R.string.tab_user_profile_group), user.getJoined_tribe_num());

        // Clears earlier tabs so that repeated calls from the focus listener do not add
        // duplicates.
        tabLayoutUserProfile.removeAllTabs();
        if (user.isOnlyFriendView() && !user.isMe() && !user.isFollowEach()) {
            // 检测是否是互粉，或者关注或者查看自己主页
            // 如果是处于隐私状态，只显示tab 头部的数字
            isoOnlyFriendCanSeeNotice.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.INVISIBLE);
            CustomXTabLayout.Tab homeTab = tabLayoutUserProfile.newTab()
                    .setText(home);

            // These privacy tabs have no pages and no custom view, so setTabSelected skips them.
            tabLayoutUserProfile.addTab(homeTab, false);
            CustomXTabLayout.Tab garageTab = tabLayoutUserProfile.newTab()
                    .setText(garage);
            tabLayoutUserProfile.addTab(garageTab, false);
            CustomXTabLayout.Tab groupTab = tabLayoutUserProfile.newTab()
                    .setText(group);

            tabLayoutUserProfile.addTab(groupTab, false);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            isoOnlyFriendCanSeeNotice.setVisibility(View.GONE);

            // 构建参数常列
            List<Pair<String, Fragment>> list = new ArrayList<>();

            // 检测是否是商家，然后对应的Tab显示
            if (user.getUserRoles() != null && user.getUserRoles().size() > 0) {
                for (UserRoleBean userRoleBean : user.getUserRoles()) {
                    if (userRoleBean.getRoleId() == UserRoleType.BRAND.getTag()) {
                        List<Pair<String, Fragment>> preList = new ArrayList<>();

                        String commodity = getTabStr(getString(R.string.tab_user_profile_commodity), user.getProduct_num());

                        // Each page fragment is fetched with its tab title as the tag, and the
                        // profile user's id is put into its arguments under "fragment_target_uid".
                        UserCommodityListFragment userCommodityListFragment =
                                (UserCommodityListFragment) getFragmentWithTag(UserCommodityListFragment.class, commodity);
                        putFragmentIntArguments(userCommodityListFragment, "fragment_target_uid", user.getId());
                        Pair<String, Fragment> tabPageOne = new Pair<>(commodity, userCommodityListFragment);
                        preList.add(tabPageOne);
                        list.addAll(preList);
                        break;
                    }
                }
            }

            UserProfileAllGridListFragment userProfileAllGridListFragment =
                    (UserProfileAllGridListFragment) getFragmentWithTag(UserProfileAllGridListFragment.class, home);
            putFragmentIntArguments(userProfileAllGridListFragment, "fragment_target_uid", user.getId());
            Pair<String, Fragment> tabPage2 = new Pair<>(home, userProfileAllGridListFragment);
            list.add(tabPage2);

            ProfileGarageCarFragment profileGarageCarFragment =
                    (ProfileGarageCarFragment) getFragmentWithTag(ProfileGarageCarFragment.class, garage);
            putFragmentIntArguments(profileGarageCarFragment, "fragment_target_uid", user.getId());
            Pair<String, Fragment> tabPage3 = new Pair<>(garage, profileGarageCarFragment);
            list.add(tabPage3);

            UserTribeListFragment userTribeListFragment =
                    (UserTribeListFragment) getFragmentWithTag(UserTribeListFragment.class, group);
            // Reads the field rather than the parameter. Both are the same object here:
            // setProfileData stores the user before the load callback calls this method, and the
            // focus listener passes the field itself.
            putFragmentIntArguments(userTribeListFragment, "fragment_target_uid", this.user.getId());
            Pair<String, Fragment> tabPage4 = new Pair<>(group, userTribeListFragment);
            list.add(tabPage4);

            profileFragmentAdapter.setFragmentList(list);
            viewPager.setOffscreenPageLimit(0);
            tabLayoutUserProfile.setupWithViewPager(viewPager);
            // Bounded by both the tab count and the list size, so a mismatch between them cannot
            // index past either one.
            for (int i = 0; i < tabLayoutUserProfile.getTabCount() && i < list.size(); i++) {
                changeCustomTab(tabLayoutUserProfile.getTabAt(i), list.get(i).first, 0);
            }
            // Only selection needs restyling; unselect and reselect need nothing, because
            // setTabSelected resets every other tab itself.
            tabLayoutUserProfile.setOnTabSelectedListener(new CustomXTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(CustomXTabLayout.Tab tab) {
                    setTabSelected(tab);
                }

                @Override
                public void onTabUnselected(CustomXTabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(CustomXTabLayout.Tab tab) {
                }
            });


            //设置切换第一个栏目
            viewPager.setCurrentItem(0, true);
            // Styles the first tab as selected right away, so its bold title shows on first
            // display.
            setTabSelected(tabLayoutUserProfile.getTabAt(0));
        }
    }

    /**
     * Stores the user that the share menu, chat and getProfileUser read later, and registers the
     * focus listener so follow changes call initViewPager again.
     */
    private void setProfileData(User user) {
        this.user = user;
        setTopBarTitle(user.getNickname());
        userProfileMsgView.setUser(user);
        userProfileMsgView.setMOnFocusListener(mOnFocusListener);
    }

    /**
     * Walks every tab and styles it as selected or not by comparing its tag string with the chosen
     * tab's tag. For example, with tags "Feed·2", "Garage·3" and "Tribe·0", choosing "Garage·3"
     * makes only that title bold and its count dark. Tabs without a custom view are skipped.
     */
    private void setTabSelected(CustomXTabLayout.Tab tab) {
        int countTab = tabLayoutUserProfile.getTabCount();
        for (int i = 0; i < countTab; i++) {
            CustomXTabLayout.Tab temp = tabLayoutUserProfile.getTabAt(i);
            Object tagOne = temp.getTag();
            Object tagSelected = tab.getTag();
            View customView = temp.getCustomView();
            if (null != customView) {
                if (tagOne instanceof String && tagSelected instanceof String
                        && tagOne.equals(tagSelected)) {
                    customView.setSelected(true);
                    TextView title = (TextView) customView.findViewById(R.id.tv_tab_title);
                    title.setSelected(true);
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    TextView count = (TextView) customView.findViewById(R.id.tv_count);
                    count.setTextColor(getResources().getColor(R.color.color_333333));
                    count.setSelected(true);
                } else {
                    customView.setSelected(false);
                    TextView title = (TextView) customView.findViewById(R.id.tv_tab_title);
                    title.setSelected(false);
                    title.setTypeface(Typeface.DEFAULT);
                    TextView count = (TextView) customView.findViewById(R.id.tv_count);
                    count.setTextColor(getResources().getColor(R.color.color_B8B8B8));
                    count.setSelected(false);
                }
            }
        }
    }

    /**
     * getSingleCutPicFile returns a file only for a result it recognises, so any other result
     * falls through doing nothing. An existing dialog is dismissed before the new one is shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PictureSelectorHelp pictureSelectorHelp = new PictureSelectorHelp();
        File file = pictureSelectorHelp.getSingleCutPicFile(requestCode, data);
        if (file != null) {
            if (circleProgressDialog != null) {
                circleProgressDialog.dismiss();
            }
            circleProgressDialog = new CircleProgressDialog(this);
            circleProgressDialog.show();

            userPresenterV2.uploadCoverImage(file, new LorreroUploadUtil.UpProgressListener() {
                @Override
                public void onRequestProgress(long bytesRead, long contentLength) {
                    // Resets the maximum whenever the reported content length changes, then sets
                    // the progress. Both values are narrowed to int.
                    if (circleProgressDialog.getmMax() != contentLength) {
                        circleProgressDialog.setMax((int) contentLength);
                    }
                    circleProgressDialog.setProgress((int) bytesRead);
                }
            });
        }

    }

    public CustomXTabLayout getTabLayoutUserProfile() {
        return tabLayoutUserProfile;
    }

    /**
     * Null until the first successful load.
     */
    public User getProfileUser() {
        return user;
    }

    /**
     * Expects user to be loaded already. There are three outcomes. A viewer who cannot chat gets a
     * dialog offering the reputation rules page. A target whose rong cloud flag is not 1 gets a
     * toast. Otherwise a private chat opens with the EasyAES-encrypted id as the target and the
     * nickname as the title.
     */
    public void onBtnChatClicked() {
        if (UserSession.getInstance().getCurrentUser().isCanChat()) {
            if (user.getIs_rong_cloud_valid() == 1) {
                RongIM.getInstance().startPrivateChat(
                        this,
                        EasyAES.encryptString(String.valueOf(user.getId())),
                        user.getNickname());
            } else {
                toast("小程序用户暂时无法接收私信");
            }
        } else {
            new MaterialDialog.Builder(this).title("声望大于300才能使用私信功能哦")
                    .content("")
                    .positiveText("查看声望规则")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            new LorreroRouter().build("web")
                                    .with("url", "https://www.social-app.example/reputationdesc")
                                    .go(AppContextHolder.getContext());
                        }
                    })
                    .negativeText("关闭")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).build().show();
        }
    }

    @Override
    public void onClick(View view) {
        // Routes three views to three actions: the more button, the owner's cover and the lottery
        // card.
        switch (view.getId()) {
            case R.id.iv_user_profile_more:
                ShareDialogV2 shareDialog = ShareTool.shareUser(UserProfileActivity.this, isInBlackList, user);
                shareDialog.addOnExtraItemClickListener(new ShareDialogV2.OnExtraItemClickListener() {
                    @Override
                    public void onExtraItemClicked(Dialog dlg, @Nullable View view, Integer tag) {
                        // Tags 5 and 6 are the share dialog's extra items: 5 removes the user from
                        // the blacklist and 6 adds them. Both show a progress view first and use
                        // the userId field.
                        if (tag == 5) {
                            showProgress("");
                            blockSettingsPresenter.removeFromBlacklist(String.valueOf(userId));
                        } else if (tag == 6) {
                            showProgress("");
                            blockSettingsPresenter.addToBlacklist(String.valueOf(userId));
                        }
                    }
                });
                shareDialog.show();

                break;
            case R.id.lsdv_user_cover:
                // The cropped picture comes back through onActivityResult, which starts the
                // upload.
                PictureSelectorHelp pictureSelectorHelp = new PictureSelectorHelp();
                pictureSelectorHelp.getUserProfileCoverModel(this);

                break;
            case R.id.container_lottery_card:
                // Builds the lottery page link from userId, so a uid of 0 has already been
                // replaced by the loaded id once loading succeeds.
                String url = "https://event.social-app.example/lotterycard/otherusers?uid=" + userId;

                URLRouter.openUrl(url, this, null);
                break;
        }
    }

    /**
     * The order matters: the content view must exist before any findViewById, and params must be
     * injected before loadUserInfo reads userId and nickName. initView also has to precede
     * initPresenter. The top bar starts in its white style to sit over the expanded cover.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile);

        Router.injectParams(this);
        initView();
        initPresenter();
        showLoading();
        userPresenterV2.loadUserInfo(userId, nickName);
        ViewTintUtil.setViewtint(imageviewUserProfileMore);
        TopBar top = baseHostHelper.getTopBar();
        top.setFullScreenStyleWithAppbarLayout(appbarlayoutUserProfile);
        top.setLeftBackground(whiteBackDra);
        top.getTitle().setTextColor(getResources().getColor(R.color.color_FFFFFF));
        imageviewUserProfileMore.setImageDrawable(whiteMore);

        appbarlayoutUserProfile.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Starts at -1, so the first offset at or above 0.7 switches the bar to its dark
            // style.
            float lastScrollFraction = -1.0f;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int scrollRange = appBarLayout.getTotalScrollRange();
                TopBar top;
                if (baseHostHelper != null) {
                    top = baseHostHelper.getTopBar();
                } else {
                    return;
                }
                float scrollFraction = 0;
                if (scrollRange != 0) {
                    // For example, an offset of -140 with a range of 200 gives 0.7. A zero range
                    // leaves the fraction at 0.
                    scrollFraction = (float) Math.abs(verticalOffset) / Math.abs(scrollRange);
                }
                // Restyles only when the fraction crosses 0.7 relative to the previous call, so
                // the drawables are not reset on every scroll step.
                if (scrollFraction >= 0.7 && lastScrollFraction < 0.7) {
                    top.setLeftBackground(blackBackDra);
                    top.getTitle().setTextColor(getResources().getColor(R.color.color_333333));
                    imageviewUserProfileMore.setImageDrawable(blackMore);
                } else if (scrollFraction <= 0.7 && lastScrollFraction > 0.7) {
                    top.setLeftBackground(whiteBackDra);
                    top.getTitle().setTextColor(getResources().getColor(R.color.color_FFFFFF));
                    imageviewUserProfileMore.setImageDrawable(whiteMore);
                }
                lastScrollFraction = scrollFraction;
            }
        });
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        return true;
    }

    /**
     * Detaches the presenter and drops the dialog and listener references when the screen is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userPresenterV2 != null) {
            userPresenterV2.onDetch();
            userPresenterV2 = null;
        }
        if (circleProgressDialog != null) {
            circleProgressDialog.dismiss();
            circleProgressDialog = null;
        }
        mOnFocusListener = null;
    }

    /**
     * Reloads with the same id and nickname that the failed attempt used.
     */
    @Override
    public void retry() {
        super.retry();
        userPresenterV2.loadUserInfo(userId, nickName);
    }

    /**
     * Replaces the stored user without refreshing any view.
     */
    public void setUser(User user) {
        this.user = user;
    }
}
