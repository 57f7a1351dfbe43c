/*
 * Keeps one fragment per tab in a single container. Each page is added once under the tag pageTag
 * gives, then only hidden or shown, so a page keeps its state across tab switches. selectTab is
 * the one path that changes the visible page: bar taps, the tab an intent names, a restored tab
 * and the bus events all go through it. It also keeps currentTab and the buttons' selected state
 * in step. After a recreate, pages are found again by tag, which is why onCreate never adds pages
 * directly.
 */
package com.lorrero.lorrero.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chenenyu.router.annotation.Route;
import com.lorrero.base.db.bean.SaveFeedEntity;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.ui.SelectionListener;
import com.lorrero.feed.utils.PostFeedHelper;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.ui.fifthTab.HomeMyMsgFragment;
import com.lorrero.lorrero.ui.firstTab.FeedTabFragment;
import com.lorrero.lorrero.ui.fourthTab.HomeConversationListFragment;
import com.lorrero.lorrero.widget.MainPageSildeFragment;
import com.lorrero.rongyun.bean.RongIMIntentInfo;
import com.lorrero.store.ui.home.HomeProductAndServicePageFragment;

import app.event.BaseEvent;

/**
 * The main screen: the tab pages (Home, Mall, Messages, Me) under a bottom bar with the '+' post
 * button in its middle, and the side page in a drawer. Other screens reach it through the route
 * "main"; the launch screen hands on the tab to open (ExtraKeyToSelectTab) and a chat to open
 * (ExtraKeyToRongIMIntentInfo). It answers the app-wide events that ask for a tab
 * ("go_to_message_page", "go_to_mall_page"), for the login screen ("session_invalid") and for
 * fresh unread counts ("message_count_refresh").
 */
@Route("main")
public class MainActivityV2 extends BaseActivity implements View.OnClickListener {

    /**
     * Extra naming a Tab, read by handleIntent on a fresh start or in onNewIntent.
     */
    public static final String ExtraKeyToSelectTab = "ExtraKeyToSelectTab";
    /**
     * Extra holding the chat to open; openChat ignores a Parcelable of any other type.
     */
    public static final String ExtraKeyToRongIMIntentInfo = "ExtraKeyToRongIMIntentInfo";

    /**
     * Saved-state key for currentTab, read back in onCreate.
     */
    private static final String KEY_CURRENT_TAB = "current_tab";

    /**
     * The pages of the bottom bar, in its order.
     */
    public enum Tab implements Parcelable {
        Home, Mall, Message, Me;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written by name and read back with valueOf, so renaming a constant makes an older
            // saved state or pending intent throw when it is read.
            dest.writeString(name());
        }

        public static final Creator<Tab> CREATOR = new Creator<Tab>() {
            @Override
            public Tab createFromParcel(Parcel source) {
                return Tab.valueOf(source.readString());
            }

            @Override
            public Tab[] newArray(int size) {
                return new Tab[size];
            }
        };
    }

    private DrawerLayout drawerLayout;
    /**
     * Null until the first selectTab, and again right after a recreate, so the restored tab is
     * never skipped as already current.
     */
    private Tab currentTab;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v2);
        drawerLayout = findViewById(R.id.main_drawer_layout);
        for (Tab tab : Tab.values()) {
            View button = tabButton(tab);
            button.setOnClickListener(this);
            // A tab with no page class loses its button; with the mapping in pageClass, all four
            // stay visible.
            button.setVisibility(pageClass(tab) != null ? View.VISIBLE : View.GONE);
        }
        findViewById(R.id.main_tab_post).setOnClickListener(this);
        showSidePage();

        Tab tab = Tab.Home;
        // The instanceof test also covers a missing key, which leaves Home.
        if (savedInstanceState != null && savedInstanceState.getParcelable(KEY_CURRENT_TAB) instanceof Tab) {
            tab = savedInstanceState.getParcelable(KEY_CURRENT_TAB);
        }
        selectTab(tab);
        // Intent extras apply only on a fresh start, so a rotation neither selects the tab again
        // nor reopens the chat.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
        observeEvents();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentTab != null) {
            outState.putParcelable(KEY_CURRENT_TAB, currentTab);
        }
    }

    /**
     * The tab the intent names, then the chat it carries (which opens over the Messages tab).
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Parcelable tab = intent.getParcelableExtra(ExtraKeyToSelectTab);
        if (tab instanceof Tab) {
            selectTab((Tab) tab);
        }
        Parcelable imInfo = intent.getParcelableExtra(ExtraKeyToRongIMIntentInfo);
        if (imInfo != null) {
            openChat(imInfo);
        }
    }

    /**
     * A chat handed on from a push or from the IM's own intent.
     */
    private void openChat(Parcelable imInfo) {
        if (imInfo instanceof RongIMIntentInfo) {
            selectTab(Tab.Message);
            ((RongIMIntentInfo) imInfo).handleConversationWith(this);
        }
    }

    private void observeEvents() {
        // Each of these events only calls selectTab, so it does nothing when that tab is already
        // showing.
        LiveDataBus.observeOwner(this, "go_to_message_page", BaseEvent.class, new BaseLiveObserver<BaseEvent>() {
            @Override
            public void onEventReceived(@NonNull BaseEvent event) {
                selectTab(Tab.Message);
            }
        });
        LiveDataBus.observeOwner(this, "go_to_mall_page", BaseEvent.class, new BaseLiveObserver<BaseEvent>() {
            @Override
            public void onEventReceived(@NonNull BaseEvent event) {
                selectTab(Tab.Mall);
            }
        });
        LiveDataBus.observeOwner(this, "session_invalid", BaseEvent.class, new BaseLiveObserver<BaseEvent>() {
            @Override
            public void onEventReceived(@NonNull BaseEvent event) {
                new LorreroRouter().build("login").go(MainActivityV2.this);
                // Finishing after starting login keeps back from returning to this screen.
                finish();
            }
        });
        LiveDataBus.observeOwner(this, "message_count_refresh", BaseEvent.class, new BaseLiveObserver<BaseEvent>() {
            @Override
            public void onEventReceived(@NonNull BaseEvent event) {
                refreshUnreadCounts();
            }
        });
    }

    /**
     * The Messages page shows the unread counts; it reads them again.
     */
    private void refreshUnreadCounts() {
        Fragment page = getSupportFragmentManager().findFragmentByTag(pageTag(Tab.Message));
        // Finds nothing until the Messages tab has been opened once, and then does nothing.
        if (page instanceof HomeConversationListFragment) {
            ((HomeConversationListFragment) page).undateUnReadCount();
        }
    }

    /**
     * The page class of each tab; null while that page is not part of the app.
     */
    @Nullable
    static Class<? extends Fragment> pageClass(Tab tab) {
        switch (tab) {
            case Home:
                return FeedTabFragment.class;
            case Message:
                return HomeConversationListFragment.class;
            case Mall:
                return HomeProductAndServicePageFragment.class;
            case Me:
                return HomeMyMsgFragment.class;
            default:
                // Unreachable with the four constants; the switch still needs a return here.
                return null;
        }
    }

    private View tabButton(Tab tab) {
        switch (tab) {
            case Mall:
                return findViewById(R.id.main_tab_mall);
            case Message:
                return findViewById(R.id.main_tab_message);
            case Me:
                return findViewById(R.id.main_tab_me);
            case Home:
            default:
                return findViewById(R.id.main_tab_home);
        }
    }

    private static String pageTag(Tab tab) {
        // Tags look like "main_tab_Message"; both adding and finding use them, so renaming a
        // constant leaves a restored page unfound.
        return "main_tab_" + tab.name();
    }

    /**
     * The side page lives in the drawer at the start edge.
     */
    private void showSidePage() {
        // The drawer fragment is restored with the activity, so it is added only when missing and
        // never twice.
        if (getSupportFragmentManager().findFragmentById(R.id.main_side_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_side_container, new MainPageSildeFragment()).commitNowAllowingStateLoss();
        }
    }

    public Tab getCurrentTab() {
        return currentTab;
    }

    /**
     * Shows the tab's page (made on first use) and hides the others; pages that listen are told
     * which one left and which one came. A tab whose page is not there is ignored.
     */
    public void selectTab(Tab tab) {
        Class<? extends Fragment> pageClass = pageClass(tab);
        // Reselecting the current tab returns here, so the listeners are not told again.
        if (pageClass == null || tab == currentTab) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Looked up before the transaction, while currentTab still names the old tab.
        Fragment leaving = currentTab != null ? fragmentManager.findFragmentByTag(pageTag(currentTab)) : null;
        for (Tab other : Tab.values()) {
            Fragment page = fragmentManager.findFragmentByTag(pageTag(other));
            // Every other visible page is hidden, not only the leaving one; this matters after a
            // recreate, when currentTab is null and no leaving page is known.
            if (other != tab && page != null && !page.isHidden()) {
                transaction.hide(page);
            }
        }
        Fragment page = fragmentManager.findFragmentByTag(pageTag(tab));
        // First visit, with Home current and Message selected: a page tagged "main_tab_Message" is
        // added and Home is hidden, then Home gets onItemUnselected and the new page
        // onItemSelected.
        if (page == null) {
            page = getFragmentWithTag(pageClass, null);
            transaction.add(R.id.main_page_container, page, pageTag(tab));
        } else {
            transaction.show(page);
        }
        // Committed at once, so the page is attached before the listeners run; the state-loss
        // variant still lets a bus event that arrives after onSaveInstanceState switch tabs.
        transaction.commitNowAllowingStateLoss();
        if (leaving instanceof SelectionListener) {
            ((SelectionListener) leaving).onItemUnselected();
        }
        if (page instanceof SelectionListener) {
            ((SelectionListener) page).onItemSelected();
        }
        // Set only after the switch, so currentTab always names a tab whose page was shown.
        currentTab = tab;
        for (Tab t : Tab.values()) {
            // Exactly one button is marked selected, matching currentTab.
            tabButton(t).setSelected(t == tab);
        }
    }

    /**
     * '+' opens the chooser of what to post.
     */
    private void choosePost() {
        new PostFeedHelper().gotoChosePostModeActivity(new SaveFeedEntity(), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // '+' is not a tab, so it never changes currentTab.
        if (id == R.id.main_tab_post) {
            choosePost();
        } else if (id == R.id.main_tab_home) {
            selectTab(Tab.Home);
        } else if (id == R.id.main_tab_mall) {
            selectTab(Tab.Mall);
        } else if (id == R.id.main_tab_message) {
            selectTab(Tab.Message);
        } else if (id == R.id.main_tab_me) {
            selectTab(Tab.Me);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only then leaves the screen.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START)) {
            drawerLayout.closeDrawer(androidx.core.view.GravityCompat.START);
            return;
        }
        super.onBackPressed();
    }
}
