/*
 * Shows tribes matching a keyword in a paged list that loads more on scroll, without
 * pull-to-refresh. lazyLoad creates a SearchPresenter and then runs requestData. requestData
 * starts a fresh search only when the keyword argument differs from the last one used. Each
 * request passes the number of tribes already held, and callbacks with a count of 0 are handled as
 * the first page. They replace the list or show the empty or retry view. Later pages append, or
 * show a toast at the end of the list or on failure.
 */
package com.lorrero.lorrero.ui.search.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.contract.SearchCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.tribe.TribeBean;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseLazyFragment;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.base.widget.swipeRecycler.LoadMoreAdapter;
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView;
import com.lorrero.lorrero.presenter.search.SearchPresenter;
import com.lorrero.ucrop.R;

import java.util.ArrayList;
import java.util.List;

public class SearchTagTribeFragment extends BaseLazyFragment{

    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    private TribeAdapter mTagTribeAdapter;
    private SearchPresenter searchPresenter;
    /**
     * Last keyword searched. Load-more requests reuse it.
     */
    String keyWord = "";

    /**
     * Does nothing without arguments, with an unchanged keyword, or before the presenter and
     * adapter exist. Otherwise it stores the keyword, empties the list, and searches with a count
     * of 0.
     */
    private void requestData(){
        Bundle arguments = getArguments();
        if (arguments == null) return;
        String key_word = arguments.getString("fragment_key_word","");
        if(!keyWord.equals(key_word) && searchPresenter != null && mTagTribeAdapter!=null){
            keyWord = key_word;
            mTagTribeAdapter.clearTribes();
            searchPresenter.searchTribes(keyWord,mTagTribeAdapter.getItemViewCount());
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_pull_loadmore_recyclerview_layout;
    }

    /**
     * The presenter is created here, not in onCreateView. It must exist before requestData runs,
     * because requestData sends nothing while it is null.
     */
    @Override
    protected void lazyLoad() {
        searchPresenter = new SearchPresenter(new SearchCallback(){
            @Override
            public void onTribeError(Throwable throwable, int pageCount) {
                super.onTribeError(throwable, pageCount);
                dismissMiddleView();
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();

                // A failed first page shows the retry view. A failure after that leaves the loaded
                // rows and only shows a toast.
                if (pageCount == 0) {
                    showRetryView();
                } else {
                    ToastUtils.showLong(getString(R.string.load_more_fail));
                }
            }

            @Override
            public void onTribeSuccess(List<TribeBean> tribes, int pageCount) {
                super.onTribeSuccess(tribes, pageCount);

                dismissMiddleView();
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();

                // A first-page result replaces the rows instead of adding to them.
                if(pageCount==0)
                    mTagTribeAdapter.clearTribes();

                // An empty first page shows the empty view. An empty later page means the list has
                // ended.
                if(tribes.size() == 0 && pageCount!=0){
                    ToastUtils.showLong(R.string.list_footer_end);
                }else if(tribes.size() == 0 && pageCount==0){
                    showEmptyView(getString(R.string.no_data));
                }

                // Runs in every case. An empty result adds no rows.
                mTagTribeAdapter.appendTribes(tribes);
            }
        });

        requestData();
        showLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        pullLoadMoreRecyclerView = this.view.findViewById(R.id.pullloadmorerecyclerview);
        pullLoadMoreRecyclerView.setLinearLayout();
        // Pull-to-refresh is off, which is why onRefresh does nothing.
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Asks for the next results with the current row count. For example, with 20
                // tribes shown it passes 20.
                searchPresenter.searchTribes(keyWord,mTagTribeAdapter.getItemViewCount());
            }
        });

        mTagTribeAdapter = new TribeAdapter(getActivity());
        pullLoadMoreRecyclerView.setAdapter(mTagTribeAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter and drops it. keyWord is kept, so a later requestData with the
        // same argument sends nothing.
        if (searchPresenter!= null){
            searchPresenter.onDetch();
            searchPresenter = null;
        }
    }

    @Override
    public void doubleClickScrollToTop() {
        if (pullLoadMoreRecyclerView != null) {
            pullLoadMoreRecyclerView.smoothScrollToTop();
        }
    }

    /**
     * Shows one tribe's avatar, name and member count, and remembers the tribe so a click opens
     * it.
     */
    static class  TribeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LoadUriSimpleDraweeView avatarView;
        TextView nameView;
        TextView memberCountView;

        private TribeBean tribe;

        public TribeViewHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.tribe_item_avatar);
            nameView = itemView.findViewById(R.id.tribe_item_name);
            memberCountView = itemView.findViewById(R.id.tribe_item_total_member);

            itemView.setOnClickListener(this);
        }

        public void bind(TribeBean tribe){
            this.tribe = tribe;

            avatarView.setImageSize320Webp(tribe.getAvatar());
            nameView.setText(tribe.getTribe_name());
            // The count is joined to a fixed suffix. For example, 12 becomes "12 个成员".
            memberCountView.setText(tribe.getTotal_member() + " 个成员");
        }

        /**
         * Routes to tribeDetail with the tribe's id, using the row's own context.
         */
        @Override
        public void onClick(View v) {
            // 打开部落
            new LorreroRouter()
                .build("tribeDetail")
                .with("id", tribe.getId())
                .go(itemView.getContext());
        }
    }

    /**
     * Load-more adapter over an accumulated tribe list. Rows are only added or fully cleared.
     */
    static class TribeAdapter extends LoadMoreAdapter<TribeViewHolder> {

        private LayoutInflater inflater;
        private List<TribeBean> tribes = new ArrayList<>();

        public TribeAdapter(Activity activity) {
            super(activity);
            this.inflater = LayoutInflater.from(activity);
        }

        public void appendTribes(List<TribeBean> tribes) {
            this.tribes.addAll(tribes);
            notifyDataSetChanged();
        }

        public void clearTribes(){
            this.tribes.clear();
            notifyDataSetChanged();
        }

        @Override
        public void onBindItemViewHolder(@NonNull TribeViewHolder holder, int position) {
            holder.bind(tribes.get(position));
        }

        @Override
        public TribeViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_search_tips_tribe, parent, false);
            return new TribeViewHolder(view);
        }

        @Override
        public int getItemViewCount() {
            return tribes.size();
        }

        /**
         * Every row reports the same item type.
         */
        @Override
        public int getItemType(int position) {
            return 1;
        }
    }
}
