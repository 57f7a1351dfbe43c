/*
 * Shows video search results for a keyword passed in the fragment arguments under
 * "fragment_key_word", in a load-more list, alongside an author list and an app bar that is
 * hidden. onCreateView binds the views and adapters, then lazyLoad creates a SearchPresenter whose
 * callback fills the video adapter, and requestData starts the first search. The keyWord field
 * holds the last searched term, and a request only goes out when the argument differs from it.
 * onDestroyView and retry reset it to empty so the next call searches again. The number of videos
 * already held is sent as the paging value, so 0 marks a first load.
 */
package com.lorrero.lorrero.ui.search.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.video.AuthorInfo;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseLazyFragment;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.base.widget.swipeRecycler.LoadMoreAdapter;
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView;
import com.lorrero.lorrero.presenter.search.SearchPresenter;
import com.lorrero.ucrop.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import app.context.AppContextHolder;
import app.contract.SearchCallback;

public class SearchTagVideoFragment extends BaseLazyFragment implements View.OnClickListener {
    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    RecyclerView recyclerviewVideoChannel;
    ImageView imageviewNavigation;
    RelativeLayout relativelayoutChannelTitle;


    /**
     * Holds the video results; its item count also serves as the paging offset for every search.
     */
    private VideoAdapter mTagVideoAdapter;
    private AuthorAdapter channelAdapter;
    private SearchPresenter searchPresenter;

    AppBarLayout appbarlayoutSearchVideo;

    /**
     * Last keyword sent to the presenter; empty after creation, onDestroyView or retry, which
     * forces the next requestData to search.
     */
    String keyWord = "";

    @Override
    public void doubleClickScrollToTop() {
        if (pullLoadMoreRecyclerView != null){
            pullLoadMoreRecyclerView.smoothScrollToTop();
        }
    }

    @Override
    protected void lazyLoad() {


        // The presenter must exist before requestData runs, because requestData returns without
        // searching while it is null.
        searchPresenter = new SearchPresenter(new SearchCallback(){
            @Override
            public void onVideoError(Throwable throwable, int page) {
                super.onVideoError(throwable, page);
                dismissMiddleView();
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                // page is the item count sent with the request, so 0 means the first load; only
                // then does a failure show the retry view, while a failed load-more just ends the
                // loading footer.
                if (page == 0){
                    showRetryView();
                }
            }

            @Override
            public void onVideoSuccess(List<VideoItem> videoItems, int page) {
                super.onVideoSuccess(videoItems, page);
                dismissMiddleView();
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();

                // A first-page result replaces the list instead of appending to it.
                if (page == 0) {
                    mTagVideoAdapter.clear();
                }

                // An empty later page means the end of the results and only shows a toast, while
                // an empty first page shows the empty view. Example: with 20 videos shown, load
                // more asks with 20, and an empty reply triggers the end-of-list toast.
                if (videoItems.size() == 0 && page != 0){
                    ToastUtils.showLong(R.string.list_footer_end);
                }else if(videoItems.size() == 0 && page == 0){
                    showEmptyView(getString(R.string.no_data));
                }

                // Also runs for an empty list, which then only redraws.
                mTagVideoAdapter.addVideos(videoItems);
            }

        });

        requestData();
    }

    @Override
    public void onClick(View view) {
        // The retry layout is the only view given this listener, in onCreateView.
        if (view.getId() == R.id.layout_retry){
            retry();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // findViewById here is the inherited helper, called after super.onCreateView has inflated
        // the layout.
        findViewById(R.id.layout_retry).setOnClickListener(this);
        pullLoadMoreRecyclerView = view.findViewById(R.id.fragment_channel_video_list);

        imageviewNavigation = view.findViewById(R.id.imageview_navigation);
        relativelayoutChannelTitle = view.findViewById(R.id.relativelayout_channel_title);
        recyclerviewVideoChannel = view.findViewById(R.id.recyclerview_video_channel);

        appbarlayoutSearchVideo = view.findViewById(R.id.appbarlayout_search_video);

        appbarlayoutSearchVideo.setVisibility(View.GONE);

        pullLoadMoreRecyclerView.setLinearLayout();
        // Pull-to-refresh is off, so onRefresh below stays empty and only load more fires.
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Sends the current video count as the offset, so the next page starts right after
                // what is already shown.
                searchPresenter.searchVideos(keyWord, mTagVideoAdapter.getItemViewCount());
            }
        });

        this.mTagVideoAdapter = new VideoAdapter(getActivity());
        pullLoadMoreRecyclerView.setAdapter(mTagVideoAdapter);

        recyclerviewVideoChannel.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        this.channelAdapter = new AuthorAdapter(getActivity());
        recyclerviewVideoChannel.setAdapter(channelAdapter);
        return view;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_search_tag_video;
    }

    /**
     * Reads the keyword from the arguments, clears the list and searches from offset 0. It returns
     * early when there are no arguments, when the keyword matches the last one, or when lazyLoad
     * hasn't made the presenter yet. The keyword is stored only when the adapter exists, so a
     * skipped call leaves the field unchanged.
     */
    private void requestData(){
        Bundle bundle = getArguments();
        if (bundle == null){
            return;
        }
        String keyWord = bundle.getString("fragment_key_word", "");

        if (this.keyWord.equals(keyWord) || searchPresenter == null){
            return;
        }

        if(mTagVideoAdapter != null) {
            mTagVideoAdapter.clear();
            this.keyWord = keyWord;
            // After clear the count is 0, so this is always a first-page request.
            searchPresenter.searchVideos(keyWord, mTagVideoAdapter.getItemViewCount());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (searchPresenter != null){
            // Detaching and dropping the presenter makes requestData do nothing until lazyLoad
            // builds a new one; resetting keyWord lets that later call search the same term again.
            searchPresenter.onDetch();
            searchPresenter = null;
        }
        keyWord = "";
    }

    public void onViewClicked() {
        new LorreroRouter().build("author_list").go(getActivity());
    }

    @Override
    public void retry() {
        super.retry();
        // Clearing the stored keyword defeats the same-term check, so requestData searches again
        // from offset 0.
        keyWord = "";
        requestData();
    }

    /**
     * Keeps the video list behind the load-more list; the item count comes from getItemViewCount
     * and every item uses type 1. addVideos appends and clear empties, each followed by a full
     * redraw.
     */
    static class VideoAdapter extends LoadMoreAdapter<VideoViewHolder>{
        private LayoutInflater inflater;
        private List<VideoItem> videos = new ArrayList<>();

        public VideoAdapter(Activity context) {
            super(context);
            inflater = LayoutInflater.from(context);
        }

        public void addVideos(List<VideoItem> videos){
            this.videos.addAll(videos);
            notifyDataSetChanged();
        }

        public void clear(){
            videos.clear();
            notifyDataSetChanged();
        }

        @Override
        public VideoViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_search_video, parent, false);
            return new VideoViewHolder(view);
        }

        @Override
        public void onBindItemViewHolder(@NonNull VideoViewHolder holder, int position) {
            holder.bind(videos.get(position));
        }

        @Override
        public int getItemViewCount() {
            return videos.size();
        }

        @Override
        public int getItemType(int position) {
            return 1;
        }
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        LoadUriSimpleDraweeView coverView;
        TextView titleView;
        TextView durationView;

        private VideoItem video;

        public VideoViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.draweeview_video_cover);
            titleView = itemView.findViewById(R.id.textview_video_title);
            durationView = itemView.findViewById(R.id.textview_video_duration);
            itemView.setOnClickListener(this);
        }

        /**
         * Keeps the video so a click can route to "videoDetail" with its id; the cover loads at
         * the 320 WebP size and the duration goes through StringUtils.readableDuration.
         */
        public void bind(VideoItem video){
            this.video = video;
            coverView.setImageSize320Webp(video.getCover());
            titleView.setText(video.getTitle());
            durationView.setText(StringUtils.readableDuration(video.getDuration()));
        }

        @Override
        public void onClick(View v) {
            new LorreroRouter().build("videoDetail").with("id", video.getId()).go(itemView.getContext());
        }
    }

    /**
     * Plain RecyclerView adapter over the authors list, inflating one item_list_author row per
     * entry.
     */
    static class AuthorAdapter extends RecyclerView.Adapter<AuthorViewHolder>{

        List<AuthorInfo> authors = new ArrayList<>();

        LayoutInflater inflater;

        public AuthorAdapter(Activity context) {
            this.inflater = context.getLayoutInflater();
        }

        @Override
        public void onBindViewHolder(@NonNull AuthorViewHolder holder, int position) {
            holder.bind(authors.get(position));
        }

        @NonNull
        @Override
        public AuthorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_list_author, parent, false);
            return new AuthorViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return authors.size();
        }
    }

    static class AuthorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LoadUriSimpleDraweeView iconView;
        TextView nameView;
        TextView videoCountView;
        private AuthorInfo author;

        public AuthorViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.author_icon);
            nameView = itemView.findViewById(R.id.author_name);
            videoCountView = itemView.findViewById(R.id.video_num);
            itemView.setOnClickListener(this);
        }

        public void bind(AuthorInfo authorInfo){
            this.author = authorInfo;
            iconView.setImageSize200Webp(authorInfo.getIcon());
            nameView.setText(authorInfo.getName());
            // Fills the count into the user_profile_video_count string through the
            // application-wide context held by AppContextHolder, not the item view's context.
            String videoNum = AppContextHolder.getContext().getResources().getString(R.string.user_profile_video_count, authorInfo.getVideoNum());
            videoCountView.setText(videoNum);
        }

        @Override
        public void onClick(View v) {
            // Opens the author's profile by user id, with is_to_pgc_page set to true.
            new LorreroRouter()
                    .build("user_profile")
                    .with("uid", author.getUserId())
                    .with("is_to_pgc_page", true)
                    .go(itemView.getContext());
        }
    }
}
