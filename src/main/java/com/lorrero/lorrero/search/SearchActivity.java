/*
 * Drives the search screen: hot terms appear as tappable chips over a blurred background, a
 * keyword goes to SearchPresenter, and results fill one RecyclerView that mixes subtitle, tag,
 * fold and video rows. The first result page is laid out as a subtitle, up to five tags, a fold
 * row holding the total tag count when there are more, a second subtitle, then the videos; later
 * pages are appended. Emptying the text field returns to the hot terms, tapping a video opens
 * VideoActivity, and that row is rebound when the activity returns RESULT_OK.
 */
package com.lorrero.lorrero.search;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import com.lorrero.lorrero.R;
import com.lorrero.lorrero.common.CommonRVAdapter;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.lorrero.main.MainActivity;
import com.lorrero.lorrero.main.VideoVH;
import com.lorrero.lorrero.model.rest.bean.SearchResult;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.videopage.VideoActivity;
import com.facebook.imagepipeline.nativecode.NativeBlurFilter;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity implements SearchContract.View, View.OnClickListener,
        CommonRVAdapter.OnLoadListener {
    private TextInputEditText searchText;
    private RecyclerView recyclerView;
    private FlexboxLayout hotTerm;
    private TextView resultTitle;
    private TextView hotTitle;
    private ImageView searchClear;
    private ProgressBar loadingBar;
    private CommonRVAdapter adapter;
    private SearchContract.Presenter presenter;
    /**
     * Every related tag of the latest result, kept so the fold row can expand the ones not shown.
     */
    private List<TagBean> tags;
    /**
     * Last searched keyword, used in the result title and as each tag's highlight text.
     */
    private String keyword;
    /**
     * Adapter position of the last opened video, rebound in onActivityResult.
     */
    private int clickPosition;
    private VideoVH.OnVideoItemClick itemClick = new VideoVH.OnVideoItemClick() {
        @Override
        public void onVideoItemClick(View view, int position, VideoItem data) {
            clickPosition = position;
            Intent intent = new Intent(SearchActivity.this, VideoActivity.class);
            intent.putExtra("video_info", data);
            // Request code 0 is the one onActivityResult checks for.
            startActivityForResult(intent, 0);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    };
    private ExpandVH.OnExpandClick expandClick = new ExpandVH.OnExpandClick() {

        @Override
        public void onFoldClick() {
            // Position 6 is the fold row (subtitle at 0, tags at 1 to 5); it is replaced by tags
            // from index 5 on, e.g. with 8 tags the last three fill positions 6 to 8.
            adapter.remove(6);
            adapter.insert(6, tags.subList(5, tags.size()).toArray());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets the content draw behind the system bars while keeping a stable layout.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        findViewById(R.id.close).setOnClickListener(this);
        hotTerm = (FlexboxLayout) findViewById(R.id.tag_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each item class maps to a layout and holder; a bare Integer item is the fold row.
        adapter = CommonRVAdapter.newBuilder()
                .addItemType(VideoItem.class, R.layout.item_video, new CommonRVAdapter.CreateViewHolder() {
                    @Override
                    public CommonViewHolder createVH(View view) {
                        return new VideoVH(view, itemClick);
                    }
                })
                .addItemType(SubtitleBean.class, R.layout.item_search_subtitle, new CommonRVAdapter.CreateViewHolder() {
                    @Override
                    public CommonViewHolder createVH(View view) {
                        return new SubtitleVH(view);
                    }
                })
                .addItemType(TagBean.class, R.layout.item_search_tag, new CommonRVAdapter.CreateViewHolder() {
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
                .setLoadListener(this)
                .build();
        recyclerView.setAdapter(adapter);
        resultTitle = (TextView) findViewById(R.id.result_title);
        hotTitle = (TextView) findViewById(R.id.hot_subtitle);
        loadingBar = (ProgressBar) findViewById(R.id.loading);
        searchText = (TextInputEditText) findViewById(R.id.search_text);
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a search; returning false leaves other
                // actions to default handling.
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
                // No text is set during onCreate, so this first runs after searchClear has been
                // assigned below.
                if (s.length() > 0)
                    searchClear.setVisibility(View.VISIBLE);
                else {
                    // An empty field swaps the results back for the hot terms and reopens the
                    // keyboard.
                    searchClear.setVisibility(View.GONE);
                    hotTerm.setVisibility(View.VISIBLE);
                    hotTitle.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    resultTitle.setVisibility(View.GONE);
                    //Editor 获取焦点并显示输入法
                    searchText.requestFocus();
                    searchText.requestFocusFromTouch();
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        searchClear = (ImageView) findViewById(R.id.search_text_clear);
        searchClear.setOnClickListener(this);
        presenter = new SearchPresenter(this);
        presenter.getHotTerms();
        setBlurBackground(findViewById(R.id.content));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebinds only the row at clickPosition, the video that was opened.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            adapter.notifyItemChanged(clickPosition);
        }
    }

    @Override
    public void onError(String message) {
        // Hides the spinner so a failed request does not leave it showing.
        loadingBar.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showHotTerms(List<String> list) {
        setHotTermsContent(list);
    }

    @Override
    public void showKeywordVideos(SearchResult result) {
        loadingBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        resultTitle.setVisibility(View.VISIBLE);
        List<Object> list = new ArrayList<>();
        // Each tag bean carries the keyword as its highlight text.
        tags = new ArrayList<>(result.getTags().size());
        for (String tag : result.getTags()) {
            tags.add(new TagBean(tag, keyword));
        }
        if (tags.size() > 0) {
            list.add(new SubtitleBean("- 相关标签 -", true));
            // More than five tags shows the first five plus an Integer fold row with the total,
            // e.g. 8 tags gives tags 0 to 4 then a row holding 8.
            if (tags.size() <= 5)
                list.addAll(tags);
            else {
                list.addAll(tags.subList(0, 5));
                list.add(tags.size());
            }
        }
        list.add(new SubtitleBean("- 相关视频 -", false));
        list.addAll(result.getVideos());
        // The second argument is true only for a full 20-item page, the page size the presenter
        // asks for.
        adapter.resetData(list.toArray(), result.getVideos().size() >= 20);
        resultTitle.setText(getString(R.string.search_result_title, result.getNum(), keyword));
    }

    @Override
    public void showNextPageVideos(SearchResult result) {
        // The same 20-item rule decides whether appended pages may be followed by more.
        adapter.append(result.getVideos().toArray(), result.getVideos().size() >= 20);
    }

    @Override
    public void retry() {
        presenter.retry();
    }

    @Override
    public void loadNextPage() {
        // Called by the adapter through OnLoadListener, registered in onCreate.
        presenter.searchNextPage();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close)
            finish();
        else if (v.getId() == R.id.search_text_clear) {
            searchText.getText().clear();
        } else if (v.getTag() instanceof String) {
            // Hot-term chips store their term as a String tag, which is how their clicks are told
            // apart from the close and clear buttons.
            String keyword = (String) v.getTag();
            searchText.setText(keyword);
            // Places the cursor after the inserted term.
            searchText.setSelection(keyword.length());
            search(keyword);
        }
    }

    private void setHotTermsContent(List<String> terms) {
        hotTerm.removeAllViews();
        for (String tag : terms) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_tag, hotTerm, false);
            TextView textView = (TextView) view.findViewById(R.id.tag);
            textView.setText(tag);
            view.setOnClickListener(this);
            view.setTag(tag);
            hotTerm.addView(view);
        }
    }

    /**
     * Hides the keyboard, records the keyword, starts the request and swaps the hot terms for the
     * spinner; the result list stays as it was until showKeywordVideos runs.
     */
    private void search(String keyword) {
        searchText.clearFocus();
        InputMethodManager in = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        this.keyword = keyword;
        presenter.searchByKeyword(keyword);
        hotTerm.setVisibility(View.GONE);
        hotTitle.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
    }

    private void setBlurBackground(View blurView) {
        // Draws the overlay colour onto the bitmap from MainActivity.getForeground() and box-blurs
        // it in place, so that bitmap itself is altered before becoming the background.
        Bitmap bitmap = MainActivity.getForeground();
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(getResources().getColor(R.color.blur_overlay_color));
        NativeBlurFilter.iterativeBoxBlur(bitmap, 3, 10);
        blurView.setBackground(new BitmapDrawable(bitmap));
    }

     /**
      * Row data for a section heading; bottomLine decides whether the divider under it shows.
      */
     class SubtitleBean {
        String subtitle;
        boolean bottomLine;

        SubtitleBean(String subtitle, boolean bottomLine) {
            this.subtitle = subtitle;
            this.bottomLine = bottomLine;
        }
    }

     /**
      * Row data for one related tag; highlight holds the searched keyword.
      */
     class TagBean {
        String tag;
        String highlight;

        public TagBean(String tag, String highlight) {
            this.tag = tag;
            this.highlight = highlight;
        }
    }
}
