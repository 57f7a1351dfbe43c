/*
 * Reachable as the "editorChoiceCars" route, this screen loads the garage tag list and shows one
 * GarageTagFragment page per tag. A row of tag chips in a FlexboxLayout acts as the tab bar.
 * onCreate finds the views, injects route params, creates the presenter and requests the tags. On
 * success it builds the pages and chips; on failure it shows the retry view, and retry() requests
 * again.
 */
package com.lorrero.garage.ui.garage;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.ScreenUtils;
import com.lorrero.base.widget.DisableScrollViewPager;
import com.lorrero.garage.R;
import com.lorrero.garage.presenter.GarageCarPresenter;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.google.android.flexbox.FlexboxLayout;

import com.lorrero.garage.view.GarageCarView;

import java.util.ArrayList;
import java.util.List;

@Route("editorChoiceCars")
public class RecGarageTagActivity extends BaseActivity {


    FlexboxLayout mFlexboxLayout;


    DisableScrollViewPager viewpagerGarageTagTab;

    private GarageCarPresenter mGarageCarPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rec_garage_tag);
        mFlexboxLayout = findViewById(R.id.tabLayout_garage_tag_tab);
        viewpagerGarageTagTab = findViewById(R.id.viewpager_garage_tag_tab);
        Router.injectParams(this);
        // Paging is turned off on the pager; the chip click handlers below switch pages.
        viewpagerGarageTagTab.setPagingEnabled(false);
        mGarageCarPresenter = new GarageCarPresenter(new GarageCarView() {
            @Override
            public void onLoadGarageTagListFail(Throwable throwable) {
                super.onLoadGarageTagListFail(throwable);
                dismissMiddleView();
                showRetryView();
            }

            @Override
            public void onLoadGarageTagListSuc(List<TagBean> tagBeans) {
                super.onLoadGarageTagListSuc(tagBeans);
                dismissMiddleView();
                List<Pair<String, GarageTagFragment>> fragments = new ArrayList<>();

                // Page order follows tag order, and the chips below are built from the same list,
                // so chip i and page i always match.
                for (TagBean tagBean : tagBeans) {
                    // Gets a GarageTagFragment keyed by the tag's name, then gives it the tag id
                    // that its lazyLoad reads as "fragment_tag_id".
                    GarageTagFragment garageTagFragment = (GarageTagFragment) getFragmentWithTag(GarageTagFragment.class, tagBean.getName());
                    Bundle bundle = new Bundle();
                    bundle.putInt("fragment_tag_id", tagBean.getId());
                    garageTagFragment.setArguments(bundle);
                    fragments.add(new Pair(tagBean.getName(), garageTagFragment));
                }

                TagTabFragmentAdapter tagTabFragmentAdapter = new TagTabFragmentAdapter(getSupportFragmentManager(), fragments);
                viewpagerGarageTagTab.setAdapter(tagTabFragmentAdapter);
                viewpagerGarageTagTab.setCurrentItem(0);

                // Chips are 11/75 of the screen wide at an 11:6 aspect. For a 1080-pixel screen
                // the width is 158 (158.4 truncated) and the height is 158 × 6 / 11 = 86.
                int width = (int) (ScreenUtils.getScreenWidth(RecGarageTagActivity.this) * 11f / 75f);
                int height = width * 6 / 11;

                // With no tags the chip row is hidden and the pager has no pages.
                if (tagBeans.size() == 0) {
                    mFlexboxLayout.setVisibility(View.GONE);
                } else {
                    mFlexboxLayout.setVisibility(View.VISIBLE);
                    int size = tagBeans.size();
                    for (int i = 0; i < size; i++) {
                        TagBean tagBean = tagBeans.get(i);
                        TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_rec_tag_layout, mFlexboxLayout, false);
                        tv.setTag(tagBean);
                        // The loop index is copied to a final local so the click listener can
                        // capture it.
                        final int position = i;
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Switches pages with animation, then clears selection on every
                                // chip and selects the tapped one, so exactly one chip is
                                // highlighted.
                                viewpagerGarageTagTab.setCurrentItem(position, true);
                                int count = mFlexboxLayout.getFlexItemCount();
                                for (int i = 0; i < count; i++) {
                                    mFlexboxLayout.getFlexItemAt(i).setSelected(false);
                                }

                                v.setSelected(true);
                            }
                        });
                        tv.setText(tagBean.getName());
                        mFlexboxLayout.addView(tv);
                        // Inflating with the flexbox as parent gives the chip layout params, so
                        // width and height can be set right after adding it.
                        tv.getLayoutParams().height = height;
                        tv.getLayoutParams().width = width;
                        // The first chip starts selected to match setCurrentItem(0) above.
                        if (i == 0) {
                            tv.setSelected(true);
                        }
                    }

                }

            }

        });
        mGarageCarPresenter.loadGarageTagList();
        showLoading();
    }

    @Override
    public void retry() {
        super.retry();
        mGarageCarPresenter.loadGarageTagList();
    }

    /**
     * Serves a fixed list of (title, fragment) pairs; getItem returns the same fragment instance
     * each time.
     */
    public static class TagTabFragmentAdapter extends FragmentPagerAdapter {

        private List<Pair<String, GarageTagFragment>> titleFragments;

        public TagTabFragmentAdapter(FragmentManager fm, List<Pair<String, GarageTagFragment>> fragments) {
            super(fm);
            this.titleFragments = fragments;
        }

        public int getCount() {
            return titleFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return titleFragments.get(position).second;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleFragments.get(position).first;
        }

        /**
         * With an empty body, FragmentPagerAdapter's detach of off-screen pages does not run, so
         * each tag fragment keeps its view and loaded list while scrolled away.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
