/*
 * Search screen reached through the "search" route. onCreate reads its inputs from the activity
 * bundle, resolves a display mode and a list of search types, and fills a map from SearchTab to
 * fragments that depends on the mode. selectFragment shows one fragment, hides the rest and passes
 * the keyword and types to it as arguments. Typing shows Suggestion and clearing the text shows
 * History. The keyboard search action or an "update_search_word" bus event runs search(), which
 * saves the word to history and shows Result. isSearching and currentSearchWord keep text changes
 * made during a search from jumping back to Suggestion.
 */
package com.lorrero.lorrero.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.LogUtils;
import com.lorrero.base.bean.SearchOLConfig;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.SearchService;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.ui.SelectionListener;
import com.lorrero.base.utils.BundleUtil;
import com.lorrero.base.utils.SearchHelper;
import com.lorrero.base.widget.SearchInputEditText;
import com.lorrero.base.widget.TopBar;
import com.lorrero.store.ui.search.SearchProductHistoryFragment;
import com.lorrero.ucrop.R;
import com.chenenyu.router.annotation.Route;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.event.SearchEvent;
import session.UserSession;

@Route(value = "search", interceptors = {"SearchServiceInterceptor"})
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    SearchInputEditText searchText;

    ImageView searchClear;


    // Default used only when neither the "md" extra nor the session config gives a mode.
    SearchOLConfig.SearchMode searchMode = SearchOLConfig.SearchMode.WEB;

    SearchHelper searchHelper = new SearchHelper();

    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics onPause and onResume calls are paired so the page session is measured.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    // Filled once in onCreate; a tab without an entry, such as Suggestion in WEB mode, makes
    // selectFragment return without changing anything.
    private HashMap<SearchTab, Fragment> fragmentsMap = new HashMap<>();
    // Records tabs already added to the container, so each fragment is added at most once even
    // while the previous commit has not yet made isAdded() true.
    private Set<SearchTab> addedFragmentTypes = new HashSet<SearchTab>();
    // Parsed from the "types" extra with unknown names and duplicates dropped, and passed to
    // fragments as JSON.
    private ArrayList<SearchService.SearchType> searchTypes = new ArrayList<>();  //搜索类型

    // True only for a list holding exactly Products; [Products] gives true, while [Products, any
    // other type] or an empty list gives false.
    private synchronized Boolean isSearchingForProduct() {
        if (searchTypes.size() == 1 && searchTypes.contains(SearchService.SearchType.Products)) {
            return true;
        }
        return false;
    }

    // Ignores empty input and a repeat of the current word. Otherwise it hides the keyboard, saves
    // the word to product or global history and shows Result.
    private synchronized void search(String searchWord) {

        if (TextUtils.isEmpty(searchWord)) {
            return;
        }

        // The same word is searched again only after afterTextChanged resets currentSearchWord to
        // "".
        if (searchWord.equals(this.currentSearchWord)) {
            return;
        }

        // For 1500 ms afterTextChanged leaves currentSearchWord and the Result tab alone, so text
        // set during this search does not switch back to Suggestion.
        isSearching = true;
        searchText.postDelayed(new Runnable() {
            @Override
            public void run() {
                isSearching = false;
            }
        }, 1500);

        this.currentSearchWord = searchWord;
        searchText.clearFocus();

        // 隐藏软键盘

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        // Product-only searches go to the product history; all other type lists go to the global
        // history.
        if (isSearchingForProduct()) {
            searchHelper.saveProductSearchWord(searchWord);
        } else {
            searchHelper.saveGobalSearchWord(searchWord);
        }
        selectFragment(SearchTab.Result, searchWord);
    }

    // Adds the fragment on first use, shows it and hides every other mapped fragment in one
    // transaction. It tells the previously selected fragment it was unselected and the new one it
    // was selected; reselecting the same tab sends it both calls in that order. Keyword and types
    // then go into the arguments before commit.
    private synchronized void selectFragment(SearchTab type, String key_word) {
        LogUtils.d("SearchActivity ==> type ==> " + type);

        Fragment fragment = fragmentsMap.get(type);
        if (fragment == null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!fragment.isAdded() && !addedFragmentTypes.contains(type)) {
            addedFragmentTypes.add(type);
            // The tag is the class simple name plus the tab name, e.g. a Result tab fragment of
            // class SearchInWebFragment gets "SearchInWebFragmentResult".
            ft.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName() + type.name());
        }
        for (Map.Entry<SearchTab, Fragment> entry : fragmentsMap.entrySet()) {
            SearchTab k = entry.getKey();
            Fragment v = entry.getValue();
            if (k == type) {
                ft.show(v);
            } else {
                ft.hide(v);
            }
            if (k == lastType && v instanceof SelectionListener) {
                ((SelectionListener) (v)).onItemUnselected();
            }
        }

        lastType = type;
        if (fragment instanceof SelectionListener) {
            ((SelectionListener) (fragment)).onItemSelected();
        }
        try {
            Bundle bundle = fragment.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            // A null or empty keyword is stored as "" under "fragment_key_word".
            bundle.putString("fragment_key_word", TextUtils.isEmpty(key_word) ? "" : key_word);
            try {
                Gson gson = new Gson();
                bundle.putString("types", gson.toJson(searchTypes));
            } catch (Exception ex) {

            }
            fragment.setArguments(bundle);

            // isHidden() still reflects the state before this transaction. A suggestion or result
            // fragment that was already visible gets no hidden-state change from show(), so
            // onHiddenChanged(false) is called directly to let it react to the new arguments.
            if (fragment instanceof TipsTagFragment) {
                if (!fragment.isHidden()) {
                    fragment.onHiddenChanged(false);
                }
            }
            if (fragment instanceof TagDetailFragment) {
                if (!fragment.isHidden()) {
                    fragment.onHiddenChanged(false);
                }
            }
            // Commits even after the activity state is saved, accepting that the transaction may
            // be lost on restore instead of throwing.
            ft.commitAllowingStateLoss();
        } catch (Exception ex) {

        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.complete_button || view.getId() == R.id.cancel_button) {
            finish();
        } else if (view.getId() == R.id.searchClear) {
            // Clearing the text leads afterTextChanged back to the History tab.
            searchText.getText().clear();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        SearchOLConfig config = UserSession.getInstance().getSearchConfig();
        //页面所有数据采用bundle获取
        Bundle bundle = getActivityBundle();
        String title = BundleUtil.Companion.stringValue("title", bundle);
        String searchword = BundleUtil.Companion.stringValue("kw", bundle);
        String text = BundleUtil.Companion.stringValue("text", bundle);
        String searchHint = BundleUtil.Companion.stringValue("sph", bundle);
        String hint = BundleUtil.Companion.stringValue("ph", bundle);
        String strTypes = BundleUtil.Companion.stringValue("types", bundle);  //搜索类型
        String strMode = BundleUtil.Companion.stringValue("md", bundle);  //搜索页面展示模式

        // "kw" falls back to "text". A non-null "sph" replaces "ph" as the hint and also serves as
        // the query when search is pressed on an empty field.
        if (searchword == null) {
            searchword = text;
        }
        if (searchHint != null) {
            hint = searchHint;
        }
        // Mode is resolved in order: the "md" extra, then the session config, then WEB.
        SearchOLConfig.SearchMode mode = SearchOLConfig.SearchMode.getEnumFrom(strMode);
        if (mode == null) {
            mode = this.searchMode;
            SearchOLConfig.SearchMode mo = config.getSearchMode();
            if (mo != null) {
                mode = mo;
            }
        }
        searchMode = mode;

        searchTypes.clear();
        // An exception while parsing stops the loop and keeps the types parsed before it.
        try {
            String[] ts = strTypes.split(",");
            for (String t : ts) {
                SearchService.SearchType _t = SearchService.SearchType.getEnumFrom(t);
                if (_t == null) {
                    continue;
                }
                if (!searchTypes.contains(_t)) {
                    searchTypes.add(_t);
                }
            }

        } catch (Exception ex) {

        }

        // With a title, the top bar is shown and its complete button closes the screen; without
        // one, the cancel button does.
        if (!TextUtils.isEmpty(title)) {
            findViewById(R.id.top_bar).setVisibility(View.VISIBLE);
            ((TopBar) findViewById(R.id.top_bar)).setTitle(title);
            findViewById(R.id.cancel_button).setVisibility(View.GONE);
            findViewById(R.id.complete_button).setOnClickListener(this);
        } else {
            findViewById(R.id.top_bar).setVisibility(View.GONE);
            findViewById(R.id.cancel_button).setOnClickListener(this);
        }

        searchText = (SearchInputEditText) findViewById(R.id.searchText);
        searchText.setDelaySec(500);

        if (!TextUtils.isEmpty(searchword)) {
            searchText.setText(searchword);
        }
        if (!TextUtils.isEmpty(hint)) {
            searchText.setHint(hint);
        }


        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = null;
                    try {
                        search = searchText.getText().toString();

                        // On an empty field the "sph" hint is written into the field and searched.
                        if (TextUtils.isEmpty(search) && !TextUtils.isEmpty(searchHint)) {
                            searchText.setText(searchHint);
                            search = searchHint;
                        }
                    } catch (Exception ex) {

                    }
                    if (TextUtils.isEmpty(search)) {
                        return false;
                    }

                    //搜索动作
                    search(search);
                    // Shows Result and refreshes its arguments even when search() returned early
                    // because the word equals the current one.
                    selectFragment(SearchTab.Result, search);

                    return true;
                }

                return false;
            }
        });
        // The listener is registered after the initial setText; the initial keyword is instead
        // shown by the Suggestion selection at the end of onCreate.
        searchText.setMOnSearchTextChangeListener(onSearchTextChangeListener);
        searchClear = (ImageView) findViewById(R.id.searchClear);
        searchClear.setOnClickListener(this);

        // WEB mode maps only History and Result, so Suggestion selections do nothing. A
        // product-only search uses the store history fragment with click mode 1. Other modes use
        // the tag suggestion and tag detail fragments.
        if (searchMode == SearchOLConfig.SearchMode.WEB) {
            //判断是不是搜商品，从而加载不同的界面
            if (isSearchingForProduct()) {
                SearchProductHistoryFragment historyFragment = (SearchProductHistoryFragment) getFragmentWithTag(SearchProductHistoryFragment.class, SearchTab.History.name());
                historyFragment.setMClickMode(1);
                fragmentsMap.put(SearchTab.History, historyFragment);
            } else {
                fragmentsMap.put(SearchTab.History, getFragmentWithTag(SearchHistoryFragment.class, SearchTab.History.name()));
            }
            fragmentsMap.put(SearchTab.Result, getFragmentWithTag(SearchInWebFragment.class, SearchTab.Result.name()));
        } else {
            fragmentsMap.put(SearchTab.History, getFragmentWithTag(SearchHistoryFragment.class, SearchTab.History.name()));
            fragmentsMap.put(SearchTab.Suggestion, getFragmentWithTag(TipsTagFragment.class, SearchTab.Suggestion.name()));
            fragmentsMap.put(SearchTab.Result, getFragmentWithTag(TagDetailFragment.class, SearchTab.Result.name()));
        }

        selectFragment(SearchTab.History, "");

        // History and hot-tag clicks arrive here. Type-two events are handled only in a
        // product-only search, type-one events always. The text listener is removed while the
        // keyword is set, so the change does not open Suggestion, and search() then shows Result.
        LiveDataBus.observe(this, "update_search_word", SearchEvent.class, new BaseLiveObserver<SearchEvent>() {
            @Override
            public void onEventReceived(@NonNull SearchEvent value) {
                if (isSearchingForProduct() && (value.getSearchType() == SearchEvent.getTypeTwo())) {
                    searchText.setMOnSearchTextChangeListener(null);
                    String keyword = value.getSearchWord();
                    searchText.setText(keyword);
                    search(keyword);
                    searchText.setMOnSearchTextChangeListener(onSearchTextChangeListener);
                } else if (value.getSearchType() == SearchEvent.getTypeOne()) {
                    searchText.setMOnSearchTextChangeListener(null);

                    String keyword = value.getSearchWord();
                    searchText.setText(keyword);
                    search(value.getSearchWord());
                    searchText.setMOnSearchTextChangeListener(onSearchTextChangeListener);
                }
            }
        });

        // Opens suggestions for a keyword passed in the bundle; in WEB mode this has no effect
        // because no Suggestion fragment is mapped.
        if (!TextUtils.isEmpty(searchword)) {
            selectFragment(SearchTab.Suggestion, searchword);
        }
    }

    // None serves only as the starting value of lastType, so no fragment is notified as unselected
    // on the first selection.
    enum SearchTab {
        None,
        History,
        Suggestion,
        Result
    }

    private SearchTab lastType = SearchTab.None;

    private SearchInputEditText.OnSearchTextChangeListener onSearchTextChangeListener = new SearchInputEditText.OnSearchTextChangeListener() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Non-empty text shows the clear icon. Outside the 1500 ms search window it also
            // resets currentSearchWord, so the same word can be searched again, and shows
            // suggestions for the trimmed text. Empty text refocuses the field, asks for the
            // keyboard and returns to History.
            if (editable.length() > 0) {
                searchClear.setVisibility(View.VISIBLE);
                if (!isSearching) {
                    currentSearchWord = "";
                    selectFragment(SearchTab.Suggestion, editable.toString().trim());
                }
            } else {
                searchClear.setVisibility(View.GONE);

                searchText.requestFocus();
                searchText.requestFocusFromTouch();

                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);

                currentSearchWord = "";
                selectFragment(SearchTab.History, "");
            }
        }
    };
    // Set by search() and cleared by a delayed post 1500 ms later.
    private boolean isSearching = false;
    private String currentSearchWord = "";
}
