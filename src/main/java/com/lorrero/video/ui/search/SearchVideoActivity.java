/*
 * Search screen for videos, drawn over a blurred copy of the screen it was opened from. It shows
 * hot terms until the user searches, then one mixed list of related tags and result videos. A
 * search starts from the keyboard action or a hot-term tap and goes to the presenter. The first
 * page returns in showKeywordVideos and later pages, requested by the adapter, in
 * showNextPageVideos. The layout is positional: row 0 is the tag subtitle when tags exist, rows
 * 1–5 the first five tags, and row 6 an Integer count row while tags are folded; the video
 * subtitle and videos follow, and both tag handlers rely on these fixed positions.
 */
package com.lorrero.video.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.entity.search.SearchResult;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.util.AppUtils;
import com.lorrero.lorrero.common.CommonRVAdapter;
import com.lorrero.video.R;
import com.lorrero.video.presenter.SearchVideoContract;
import com.lorrero.video.presenter.SearchVideoPresenter;
import com.lorrero.video.ui.list.holder.VideoVH;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.facebook.imagepipeline.nativecode.NativeBlurFilter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@Route("search_video")
public class SearchVideoActivity extends BaseActivity implements SearchVideoContract.View, View.OnClickListener, CommonRVAdapter.OnLoadListener {

    private SearchVideoContract.Presenter presenter;
    private CommonRVAdapter adapter;
    private RecyclerView recyclerView;
    private FlexboxLayout hotTerm;
    private ImageView searchClear;
    private TextInputEditText searchText;
    private TextView resultTitle, hotTitle;
    private ProgressBar loadingBar;

    private int clickPosition;
    /**
     * The last submitted query; every TagItem is built with it for highlighting, and it fills the
     * result title.
     */
    private String keyword;
    /**
     * All related tags for the current search, folded ones included, in list order; a shown tag at
     * index i sits at adapter position i + 1.
     */
    private List<TagItem> tags;
    /**
     * True while tags past the fifth stay behind the count row; reset on each new search and
     * cleared once the row is tapped.
     */
    private boolean isFolded = true;
    /**
     * Blurred background taken from the previous screen, kept so onDestroy can recycle it.
     */
    Bitmap mBgBitmap = null;

    /**
     * Reveals the folded tags. With 8 tags, rows 1–5 hold tags 0–4 and row 6 the count 8;
     * afterwards rows 6–8 hold tags 5–7.
     */
    private ExpandVH.FoldListener expandClick = new ExpandVH.FoldListener() {
        @Override
        public void onFold() {
            adapter.remove(6); //移除展示折叠的item
            adapter.insert(6, tags.subList(5, tags.size()).toArray()); //从第6个起加入后面的tag
            isFolded = false;
        }

    };

    /**
     * Runs a query: hides the keyboard, remembers the keyword, swaps the hot-term views for the
     * loading bar and asks the presenter. Results come back in showKeywordVideos or onError.
     */
    private void search(String s) {
        searchText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        keyword = s;
        presenter.searchByKeyword(s);
        hotTerm.setVisibility(View.GONE);
        hotTitle.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
    }

    /**
     * Takes the foreground bitmap of the activity this one was started from, darkens it with a
     * translucent color, blurs it in place and sets it as v's background. Returns early if that
     * activity is not a BaseActivity or gives no bitmap.
     */
    private void setBlurBackground(View v) {
        Activity pActivity = AppUtils.getActivityInstance(getFromActivity());
        if (!(pActivity instanceof BaseActivity)) {
            return;
        }

        mBgBitmap = ((BaseActivity) pActivity).getForeground(8);
        if (mBgBitmap == null) {
            return;
        }
        Canvas canvas = new Canvas(mBgBitmap);
        canvas.drawColor(getResources().getColor(R.color.color_99000000));
        NativeBlurFilter.iterativeBoxBlur(mBgBitmap, 3, 10);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), mBgBitmap);
        v.setBackground(bitmapDrawable);
    }

    private void setHotTermsContent(List<String> terms) {
        hotTerm.removeAllViews();

        // Each term view carries its text as the view tag, which onClick uses both to recognise a
        // hot-term tap and to run that search.
        for (String t : terms) {
            View v = LayoutInflater.from(this).inflate(R.layout.item_tag, hotTerm, false);
            TextView tagView = v.findViewById(R.id.tag);
            tagView.setText(t);
            v.setOnClickListener(this);
            v.setTag(t);
            hotTerm.addView(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets the content lay out behind the status bar, so the blurred background can fill the
        // whole window.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        super.onCreate(savedInstanceState);
        Router.injectParams(this);
        setContentView(R.layout.activity_search_video);
        findViewById(R.id.close).setOnClickListener(this);
        hotTerm = findViewById(R.id.tag_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Four row types, chosen by the item's class: VideoItem, SubtitleItem, TagItem, and
        // Integer for the tag count row.
        adapter = CommonRVAdapter.newBuilder()
                .addItemType(VideoItem.class, R.layout.item_video, new CommonRVAdapter.CreateViewHolder() {
                    @Override
                    public CommonViewHolder createVH(View view) {
                        return new VideoVH(view);
                    }
                })
                .addItemType(SubtitleItem.class, R.layout.item_search_subtitle, new CommonRVAdapter.CreateViewHolder() {
                    @Override
                    public CommonViewHolder createVH(View view) {
                        return new SubtitleVH(view);
                    }
                })
                .addItemType(TagItem.class, R.layout.item_search_tag, new CommonRVAdapter.CreateViewHolder() {
                    @Override
                    public CommonViewHolder createVH(View view) {
                        return new TagVH(view);
                    }
                })
                .addItemType(Integer.class, R.layout.item_search_fold, new CommonRVAdapter.CreateViewHolder() {
                    @Override
                    public CommonViewHolder createVH(View view) {
                        return new ExpandVH(view, expandClick);
                    }
                })
                .setLoadListener(this).build();
        recyclerView.setAdapter(adapter);
        resultTitle = findViewById(R.id.result_title);
        hotTitle = findViewById(R.id.hot_subtitle);
        loadingBar = findViewById(R.id.loading);
        searchText = findViewById(R.id.search_text);
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action submits; any other action returns false and
                // gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(searchText.getText().toString());
                    return true;
                }
                return false;
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text shows the clear button. Emptying the box returns to the hot-term state:
                // the results are hidden, and focus and the keyboard go back to the field.
                if (s.length() > 0) {
                    searchClear.setVisibility(View.VISIBLE);
                } else {
                    searchClear.setVisibility(View.GONE);
                    hotTerm.setVisibility(View.VISIBLE);
                    hotTitle.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    resultTitle.setVisibility(View.GONE);
                    searchText.requestFocus();
                    searchText.requestFocusFromTouch();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        // Assigned after the text watcher is registered; the watcher reads it only on later edits.
        searchClear = findViewById(R.id.search_text_clear);
        searchClear.setOnClickListener(this);
        presenter = new SearchVideoPresenter(this);
        // The hot terms are delivered back through showHotTerms.
        presenter.getHotTerms();
        setBlurBackground(findViewById(R.id.content));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter, then recycles the background bitmap and drops the reference.
        presenter.onDetach();
        if (mBgBitmap != null) {
            mBgBitmap.recycle();
            mBgBitmap = null;
        }
    }

    @Override
    public void loadNextPage() {
        presenter.searchNextPage();
    }

    @Override
    public void retry() {
        presenter.retry();
    }

    @Override
    public void onClick(View v) {
        // Checked by id first; any other view with a String tag is a hot term, which fills the
        // box, moves the cursor to the end and searches.
        if (v.getId() == R.id.close) {
            finish();
        } else if (v.getId() == R.id.search_text_clear) {
            searchText.getText().clear();
        } else if (v.getTag() instanceof String) {
            String s = (String) v.getTag();
            searchText.setText(s);
            searchText.setSelection(s.length());
            search(s);
        }
    }

    @Override
    public void showHotTerms(List<String> terms) {
        setHotTermsContent(terms);
    }

    @Override
    public void showKeywordVideos(SearchResult searchResult) {
        loadingBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        resultTitle.setVisibility(View.VISIBLE);
        List<Object> list = new ArrayList<>();
        // Rebuilds tags for the new search. With 7 tags the list gets the subtitle, tags 0–4 and
        // then the Integer 7; with 5 or fewer, all tags are shown and no count row is added.
        tags = new ArrayList<>(searchResult.getTags().size());
        for (String tag : searchResult.getTags()) {
            tags.add(new TagItem(tag, keyword));
        }
        if (tags.size() > 0) {
            list.add(new SubtitleItem("- " + getString(R.string.relation_tags) + " -", true));
            if (tags.size() <= 5) {
                list.addAll(tags);
            } else {
                list.addAll(tags.subList(0, 5));
                list.add(tags.size());
            }
        }
        // The videos subtitle is always added, even when there are no tags or no videos.
        list.add(new SubtitleItem("- 相关视频 -", false));
        list.addAll(searchResult.getVideos());
        // The second argument is true only when this page holds at least 20 videos. A new search
        // also resets folding and scrolls back to the top.
        adapter.resetData(list.toArray(), searchResult.getVideos().size() >= 20);
        resultTitle.setText(getString(R.string.search_result_title, searchResult.getNum(), keyword));
        isFolded = true;
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void showNextPageVideos(SearchResult searchResult) {
        // Merges tags from a later page into the positional layout. While folded, an existing
        // count row only gets the new total; otherwise the subtitle is added when there were no
        // tags, slots up to five are filled, and a count row is added past five. Example: 3 shown
        // plus 4 new makes 7, so tags 3–4 go in at positions 4–5 and the count 7 at 6.
        if (searchResult.getTags().size() > 0) {
            if (isFolded) {
                int shown = tags.size();
                for (String tag : searchResult.getTags()) {
                    tags.add(new TagItem(tag, keyword));
                }
                if (shown > 5) {
                    adapter.remove(6); //移除展示折叠的item
                    adapter.insert(6, new Integer[]{tags.size()}); //加入最新tag总数
                } else {
                    // No count row yet: show new tags up to five, then add the count row if needed.
                    if (shown == 0) {
                        adapter.insert(0, new Object[]{new SubtitleItem("- " + getString(R.string.relation_tags) + " -", true)});
                    }
                    int end = Math.min(tags.size(), 5);
                    if (end > shown) {
                        adapter.insert(shown + 1, tags.subList(shown, end).toArray());
                    }
                    if (tags.size() > 5) {
                        adapter.insert(6, new Integer[]{tags.size()});
                    }
                }
            } else {
                // When expanded, every tag is shown, so new ones go right after the last, at
                // tags.size() + 1 to skip the subtitle row. tags grows only after the insert,
                // because that position needs the old size.
                List<Object> tagItems = new ArrayList<>();
                for (String tag : searchResult.getTags()) {
                    tagItems.add(new TagItem(tag, keyword));

                }
                adapter.insert(tags.size() + 1, tagItems.toArray());
                for (Object item : tagItems) {
                    tags.add((TagItem) item);
                }
            }

        }
        // Videos are always appended at the end, with the same 20-item rule as the first page.
        adapter.append(searchResult.getVideos().toArray(), searchResult.getVideos().size() >= 20);
    }

    @Override
    public void onError(String error) {
        // Only hides the loading bar and shows the message; the current list stays as it was.
        loadingBar.setVisibility(View.GONE);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Row model for section headers; showDivider controls the line under the header in SubtitleVH.
     */
    class SubtitleItem {
        String title;
        boolean showDivider;

        SubtitleItem(String title, boolean showDivider) {
            this.title = title;
            this.showDivider = showDivider;
        }
    }

    /**
     * Row model for a related tag, carrying the keyword it was found for so TagVH can highlight
     * it.
     */
    class TagItem {
        String tag;
        String keyword;

        public TagItem(String tag, String keyword) {
            this.tag = tag;
            this.keyword = keyword;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking through MobclickAgent, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one VideoVH uses to open the detail page; on success the row at
        // clickPosition is rebound.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                adapter.notifyItemChanged(clickPosition);
            }
        }
    }


}
