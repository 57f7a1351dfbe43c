/*
 * Shows search results for one keyword as five titled pages in a ViewPager with linked tabs, held
 * in the child fragment manager. onHiddenChanged reads the keyword from this fragment's arguments.
 * When the keyword changes, it builds fresh page instances, gives each one the keyword, and swaps
 * them into the adapter. The adapter first removes the old pages from the manager. A LiveDataBus
 * observer can switch the pager to the user page from elsewhere.
 */
package com.lorrero.lorrero.ui.search;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.event.DismissEvent;

import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.ui.BaseFragment;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.widget.customTablayout.CustomXTabLayout;
import com.lorrero.lorrero.R;
import com.lorrero.lorrero.ui.search.detail.SearchTagCarSeriesFragment;
import com.lorrero.lorrero.ui.search.detail.SearchTagTribeFragment;
import com.lorrero.lorrero.ui.search.detail.SearchTagUserFragment;
import com.lorrero.lorrero.ui.search.detail.SearchTagVideoFragment;
import com.lorrero.lorrero.ui.search.detail.SearchTagsOverAllFragmentV2;

import java.util.ArrayList;
import java.util.List;

public class TagDetailFragment extends BaseFragment{

    ViewPager viewpagerTagDetail;
    CustomXTabLayout tabLayoutTagDetail;
    private TagDetailFragmentAdapter tagDetailFragmentAdapter;
    /**
     * Replaced by a new list on every initFragmentList call. The observer and onHiddenChanged read
     * this field, so they always see the current pages.
     */
    private List<Pair<String, BaseFragment>> fragmentList = new ArrayList<>();
    /**
     * Last keyword pushed to the pages. It starts empty, so an empty or missing argument never
     * triggers a rebuild.
     */
    private String keyWord = ""; //搜索关键字

    public TagDetailFragment() {
    }

    /**
     * Creates new page instances on each call, in a fixed order, so the user page always sits at
     * index 1.
     */
    private void initFragmentList() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new Pair<>("综合", new SearchTagsOverAllFragmentV2()));
        fragmentList.add(new Pair<>("用户", new SearchTagUserFragment()));
        fragmentList.add(new Pair<>("视频", new SearchTagVideoFragment()));
        fragmentList.add(new Pair<>("部落", new SearchTagTribeFragment()));
        fragmentList.add(new Pair<>("车系", new SearchTagCarSeriesFragment()));
    }

    /**
     * 控制跳转到用户tab页
     */
    private void initLiveData() {
        // Registered with this fragment as owner. On each DismissEvent it scans the current pages
        // and selects the first one whose simple class name matches the user page, which is index
        // 1 in the order set by initFragmentList.
        LiveDataBus.observeOwner(this, "goto_search_user_page", DismissEvent.class, new BaseLiveObserver<DismissEvent>() {
            @Override
            public void onEventReceived(@NonNull DismissEvent event) {
              for (int i=0;i < fragmentList.size();i++){
                  BaseFragment baseFragment = fragmentList.get(i).second;
                  if (baseFragment.getClass().getSimpleName().equals(SearchTagUserFragment.class.getSimpleName())){
                      viewpagerTagDetail.setCurrentItem(i);
                      break;
                  }
              }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View inflate = inflater.inflate(R.layout.fragment_tag_detail, null, false);
        tabLayoutTagDetail = inflate.findViewById(R.id.tabLayout_tag_detail);
        viewpagerTagDetail = inflate.findViewById(R.id.viewpager_tag_detail);
        // These first pages get no arguments. The keyword is only attached when onHiddenChanged
        // rebuilds the list.
        initFragmentList();
        // The child manager is used because the pages live inside this fragment. The adapter also
        // needs it later to remove old pages.
        FragmentManager supportFragmentManager = getChildFragmentManager();
        tagDetailFragmentAdapter = new TagDetailFragmentAdapter(supportFragmentManager, fragmentList);
        viewpagerTagDetail.setOffscreenPageLimit(0);
        viewpagerTagDetail.setAdapter(tagDetailFragmentAdapter);
        viewpagerTagDetail.setCurrentItem(0);//默认选项设置
        tabLayoutTagDetail.setupWithViewPager(viewpagerTagDetail);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered after onCreateView has set viewpagerTagDetail, which the observer's handler
        // dereferences.
        initLiveData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when shown again. For example, if the stored keyword is "a" and the argument
        // is "b", the pager goes to page 0, five new pages each get their own Bundle holding "b",
        // and the adapter drops the old pages. If the argument is still "a", nothing is rebuilt.
        if (!hidden){
            AppUtils.hideKeyBoard(viewpagerTagDetail,getActivity());
            Bundle arguments = getArguments();
            if (arguments != null){
                String key_word = arguments.getString("fragment_key_word","");
                if (!keyWord.equals(key_word)){
                    keyWord = key_word;
                    // Selects page 0 before the swap, so the pager lands on the first page of the
                    // new set.
                    viewpagerTagDetail.setCurrentItem(0);
                    //重新初始化fragment， adapter
                    initFragmentList();
                    for (Pair<String, BaseFragment> pair : fragmentList) {
                        BaseFragment baseFragment = pair.second;
                        Bundle arguments1 = new Bundle();
                        arguments1.putString("fragment_key_word",key_word);
                        baseFragment.setArguments(arguments1);
                    }
                    tagDetailFragmentAdapter.setFragmentList(fragmentList);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Pager adapter that serves pages and titles from a shared list of title/page pairs. It can
     * replace the whole set in place.
     */
    public static class TagDetailFragmentAdapter extends FragmentPagerAdapter {
        private List<Pair<String, BaseFragment>> fragments = new ArrayList<>();
        private FragmentManager fragmentManager;

        public TagDetailFragmentAdapter(FragmentManager fm, List<Pair<String, BaseFragment>> fragments) {
            super(fm);
            this.fragmentManager = fm;
            // Keeps the caller's list object itself, not a copy.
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

        /**
         * Marking every page as gone makes notifyDataSetChanged re-instantiate all positions, so
         * the new instances from setFragmentList are shown.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return FragmentPagerAdapter.POSITION_NONE;
        }

        /**
         * The base class would detach the page here. With this override, pages stay attached when
         * scrolled away until setFragmentList removes them.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面，旧fragment由setFragmentList统一移除
        }

        /**
         * 设置新的数据，用fragment重载新数据
         * @param fragmentList
         */
        public void setFragmentList(List<Pair<String, BaseFragment>> fragmentList){
            //使用remove更新fragment方式
            if (fragments != null) {
                // FragmentPagerAdapter looks up an existing fragment by a tag built from the pager
                // id and position, and reuses it if found. If the old pages were not removed
                // first, they would be reattached and the new instances never shown.
                FragmentTransaction ft = fragmentManager.beginTransaction();
                for (Pair<String,BaseFragment> fragment : fragments) {
                    ft.remove(fragment.second);
                }
                ft.commit();
                // Forces the removals to finish now, before notifyDataSetChanged makes the pager
                // instantiate pages and repeat the tag lookup.
                fragmentManager.executePendingTransactions();
            }
                this.fragments = fragmentList;
                notifyDataSetChanged();

        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            // The tab labels come from the first element of each pair.
            return fragments.get(position).first;
        }
    }
}
