/*
 * Home feed tab: a ViewPager with tabs that starts with a follow page and a discover page, then
 * appends the user's channel pages once the channel list loads or changes. onViewCreated builds
 * the pager adapter, wires presenters for channels and settings, starts their loads and subscribes
 * to channel-list events; channel results and events both go through addMyChannel, which rebuilds
 * the page list while reusing existing channel fragments. A settings callback shows or hides a
 * draw-card button, and onClick routes taps on that button and on the channel chooser button. The
 * pager adapter must exist before any channel callback or event runs.
 */
package com.lorrero.lorrero.ui.firstTab;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.callback.SettingLoadCallback;
import app.callback.HomeChannelCallback;
import app.event.ChannelEvent;
import app.user.UserManager;

import com.lorrero.base.bean.DrawCardResponse;
import com.lorrero.base.entity.tag.HomeChannelBean;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.module.rest.services.URLRouter;
import com.lorrero.base.presenter.configsetting.ConfigSettingPresenter;
import com.lorrero.base.ui.BaseFragment;
import com.lorrero.base.ui.SelectionListener;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.util.FontUtil;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter;
import com.lorrero.base.widget.customTablayout.CustomXTabLayout;
import com.lorrero.lorrero.ui.feed.HomeDiscoverFeedFragment;
import com.lorrero.feed.presenter.channel.HomeChannelPresenter;
import com.lorrero.feed.ui.feed.list.linear.FollowFeedFragment;
import com.lorrero.feed.ui.tag.channel.ChoseChannelFragment;
import com.lorrero.feed.ui.tag.channel.HomeChannelFragment;
import com.lorrero.ucrop.R;

import com.keven.ripple.ripple.RippleCreator;

import java.util.ArrayList;
import java.util.List;

public class FeedTabFragment extends BaseFragment implements SelectionListener, View.OnClickListener {

    CustomXTabLayout tabLayoutFeedTab;
    ViewPager viewpagerFeedTab;
    LinearLayout linearlayoutSearch;
    DrawerLayout drawerLayout;
    LoadUriSimpleDraweeView drawCardBtn;
    ConfigSettingPresenter configSettingPresenter;
    HomeChannelPresenter mHomeChannelPresenter;
    ViewPageDefaultPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View fragView = inflater.inflate(R.layout.fragment_feed, container, false);
        tabLayoutFeedTab = fragView.findViewById(R.id.tablayout_feed_tab);
        viewpagerFeedTab = fragView.findViewById(R.id.viewpager_feed_tab);
        linearlayoutSearch = fragView.findViewById(R.id.linearlayout_search);
        drawerLayout = fragView.findViewById(R.id.drawer_layout);
        drawCardBtn = fragView.findViewById(R.id.btn_draw_card);

        new RippleCreator.Builder(getContext()).setBackgroundColor(2131100254).setGradientStartColor(R.color.color_FFFFFF)
                .setGradientOrientation(GradientDrawable.Orientation.LEFT_RIGHT).setGradientEndColor(R.color.color_4D000000)
                .setRippleColor(R.color.black_item_select).build().applyTo(fragView.findViewById(2131296927));

        TextView textView = (TextView) fragView.findViewById(R.id.discover);
        Typeface typeface = FontUtil.getUniversoBlack(getContext());
        textView.setTypeface(typeface);

        // Starts with every drawer shut.
        drawerLayout.closeDrawers();

        // Pads the root's top by the system window top inset so content sits below the status bar,
        // keeping the other paddings; returning the insets unchanged lets child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(fragView, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
                view.setPadding(view.getPaddingLeft(), windowInsets.getSystemWindowInsetTop(), view.getPaddingRight(), view.getPaddingBottom());
                return windowInsets;
            }
        });


        return fragView;
    }

    /**
     * 添加我的频道
     */
    private void addMyChannel() {
        // Rebuilds the pager's page list: non-channel pages keep their order and come first, then
        // one channel page per entry of the first list returned by splitChannels, in that list's
        // order.
        List<Pair<String, ? extends Fragment>> fragmentList = new ArrayList<>();
        List<HomeChannelBean>[] arrayChannels = mHomeChannelPresenter.splitChannels();
        List<HomeChannelBean> list = arrayChannels[0];

        List<Pair<String, ? extends Fragment>> oldFragmentList = pagerAdapter.getFragmentList();

        List<HomeChannelFragment> homeChannelFragmentList = new ArrayList<>();
        //先把除频道之外的Fragment拿出来
        for (Pair<String, ? extends Fragment> itemPair : oldFragmentList) {
            Fragment fragment = itemPair.second;
            if (!(fragment instanceof HomeChannelFragment)) {
                fragmentList.add(itemPair);
            } else {
                homeChannelFragmentList.add((HomeChannelFragment)fragment);
            }
        }

        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                HomeChannelBean bean = list.get(i);
                String itemData = JsonUtil.instance2JsonStr(bean);
                HomeChannelFragment itemFrag;
                // Existing channel fragments are reused by position and only get new arguments;
                // for example with 3 old channel pages and 5 channels, pages 0 to 2 are reused and
                // 3 to 4 come from getFragmentWithTag by channel name, while with 2 channels the
                // third old page is dropped.
                if (i < homeChannelFragmentList.size()) {
                    itemFrag = homeChannelFragmentList.get(i);
                } else {
                    itemFrag = (HomeChannelFragment) getFragmentWithTag(HomeChannelFragment.class, bean.getName());
                }
                // A reused fragment may already carry arguments; only when it has none is a fresh
                // Bundle attached, and the channel's JSON is then written under the CHANNEL_MSG
                // key before refreshData.
                Bundle bundle = itemFrag.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                    itemFrag.setArguments(bundle);
                }
                bundle.putString(HomeChannelFragment.Companion.getCHANNEL_MSG(), itemData);
                //刷新数据
                itemFrag.refreshData();
                fragmentList.add(new Pair<>(bean.getName(), (Fragment) itemFrag));
            }
        }
        pagerAdapter.setFragmentList(fragmentList);
    }


    private void initEventMonitor() {
        // Subscribes to update_my_channel_list events with this fragment passed as owner; each
        // event rebuilds the pages, then, if it names a channel, jumps to the first page whose
        // title equals that channel's name.
        LiveDataBus.observeOwner(this, "update_my_channel_list", ChannelEvent.class, new BaseLiveObserver<ChannelEvent>() {
            @Override
            public void onEventReceived(@NonNull ChannelEvent channelEvent) {
                //更新我的频道列表
                addMyChannel();
                HomeChannelBean homeChannelBean = channelEvent.getChannel();
                if (homeChannelBean == null) {
                    return;
                }
                List<Pair<String, ? extends Fragment>> fragmentList = pagerAdapter.getFragmentList();
                // Stays -1 when no title matches, in which case the current page is left as is.
                int equalPos = -1;
                for (int i = 0; i < fragmentList.size(); i++) {
                    if (fragmentList.get(i).first.equals(homeChannelBean.getName())) {
                        equalPos = i;
                        break;
                    }
                }
                if (equalPos >= 0) {
                    viewpagerFeedTab.setCurrentItem(equalPos, true);
                }
            }
        });
    }

    public void gotoFollowFeedPage() {
        // Does nothing while the fragment is not attached; otherwise selects the first
        // FollowFeedFragment page, and does nothing if there is none.
        if (!this.isAdded()) {
            return;
        }
        List<Pair<String, ? extends Fragment>> fragmentList = pagerAdapter.getFragmentList();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i).second instanceof FollowFeedFragment) {
                viewpagerFeedTab.setCurrentItem(i);
                return;
            }
        }
    }

    /**
     * The SelectionListener callbacks are no-ops in this fragment.
     */
    @Override
    public void onItemSelected() {

    }

    @Override
    public void onItemUnselected() {

    }

    @Override
    public void doubleClickScrollToTop() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the response, its home_top, or home_top's action or icon is missing or empty, the
        // draw-card button is collapsed, loses its click listener and the stored profile lottery
        // icon is cleared; otherwise it is shown 36 dp wide with the icon, keeps the action URL as
        // its tag for onClick, and the profile icon is stored only when a profile section exists.
        configSettingPresenter = new ConfigSettingPresenter(new SettingLoadCallback() {
            @Override
            public void onDrawCardLoaded(@Nullable DrawCardResponse drawCardResponse) {
                super.onDrawCardLoaded(drawCardResponse);
                DrawCardResponse.HomeTopBean homeTop = drawCardResponse != null ? drawCardResponse.getHome_top() : null;
                if (drawCardResponse == null || homeTop == null || TextUtils.isEmpty(homeTop.getAction()) || TextUtils.isEmpty(homeTop.getIcon())) {
                    // Width 0 keeps the view in the layout but gives it no horizontal space.
                    ViewGroup.LayoutParams layoutParams = drawCardBtn.getLayoutParams();
                    layoutParams.width = 0;
                    drawCardBtn.setLayoutParams(layoutParams);
                    drawCardBtn.setOnClickListener(null);
                    UserManager.getInstance().setProfileLotteryCardIcon("");
                    return;
                }
                ViewGroup.LayoutParams layoutParams = drawCardBtn.getLayoutParams();
                layoutParams.width = (int) DensityUtils.dp2px(36);
                drawCardBtn.setLayoutParams(layoutParams);
                drawCardBtn.setImageSize200Webp(homeTop.getIcon());
                drawCardBtn.setTag(homeTop.getAction());
                drawCardBtn.setOnClickListener(FeedTabFragment.this);
                if (drawCardResponse.getProfile() != null) {
                    UserManager.getInstance().setProfileLotteryCardIcon(drawCardResponse.getProfile().getIcon());
                }

            }
        });
        // Each channel load rebuilds the pages; the custom-channel button only gets its click
        // handler once channels have loaded.
        mHomeChannelPresenter = new HomeChannelPresenter(new HomeChannelCallback() {
            @Override
            public void onHomeChannelsLoaded(List<HomeChannelBean> dataList) {
                super.onHomeChannelsLoaded(dataList);
                addMyChannel();

                View moreChannelView = view.findViewById(R.id.user_defined_channel_btn);
                moreChannelView.setOnClickListener(FeedTabFragment.this);

            }
        });
        //关注 发现
        List<Pair<String, ? extends Fragment>> baseFragmentList = new ArrayList<>();
        baseFragmentList.clear();

        // The first two names in the chooser's tab-name array title the fixed follow and discover
        // pages, in that order, and addMyChannel keeps such non-channel pages ahead of the channel
        // pages.
        String followTabName = ChoseChannelFragment.Companion.getTabNameArray()[0];
        Fragment followFragment = getFragmentWithTag(FollowFeedFragment.class, followTabName);
        baseFragmentList.add(new Pair<String, Fragment>(followTabName, followFragment));
        String discoverTabName = ChoseChannelFragment.Companion.getTabNameArray()[1];
        Fragment discoverFragment = getFragmentWithTag(HomeDiscoverFeedFragment.class, discoverTabName);
        baseFragmentList.add(new Pair<String, Fragment>(discoverTabName, discoverFragment));


        pagerAdapter = new ViewPageDefaultPagerAdapter(getChildFragmentManager(), baseFragmentList);
        // ViewPager treats a limit below 1 as its default of 1, so one neighbouring page on each
        // side stays created.
        viewpagerFeedTab.setOffscreenPageLimit(0);
        viewpagerFeedTab.setAdapter(pagerAdapter);
        // Index 1 is the discover page, so the tab opens on discover rather than follow.
        viewpagerFeedTab.setCurrentItem(1);
        tabLayoutFeedTab.removeAllTabs();
        tabLayoutFeedTab.setupWithViewPager(viewpagerFeedTab);

        linearlayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchClick();
            }
        });
        // Loads start only after pagerAdapter and the views are ready, because the channel
        // callback and the event observer both call addMyChannel, which reads pagerAdapter.
        mHomeChannelPresenter.loadChannels();
        configSettingPresenter.loadCarSettingInfo();
        configSettingPresenter.loadAppDogConfig();
        configSettingPresenter.loadOnlineFilter();
        configSettingPresenter.loadProtocolsVersions();
        configSettingPresenter.loadSearchOLConfig();
        configSettingPresenter.loadShowAdSetting();
        initEventMonitor();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Opens the search route from the host activity.
     */
    public void onSearchClick() {
        new LorreroRouter().build("search").go(getActivity());
    }

    @Override
    public void onClick(View v) {
        // Taps are told apart by view id: the custom-channel button opens the channel chooser
        // dialog, and the draw-card button opens the URL stored in its tag, which onDrawCardLoaded
        // sets to home_top's action; a tag that is not a String is ignored.
        if (v.getId() == R.id.user_defined_channel_btn) {
            new ChoseChannelFragment().show(getChildFragmentManager(), "");
        } else if (v.getId() == R.id.btn_draw_card) {
            Object tag = v.getTag();
            if (tag instanceof String) {
                URLRouter.openUrl((String) tag, getContext(), null);
            }
        }
    }
}
