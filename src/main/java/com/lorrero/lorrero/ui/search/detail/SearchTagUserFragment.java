/*
 * Shows users matching a keyword in a paged list that loads more on scroll. lazyLoad creates a
 * SearchUserPresenter and runs requestData. requestData searches only when the keyword argument
 * differs from the last one used. Each request passes the current number of users. Callbacks with
 * a count of 0 replace the rows or show the empty or retry view, and later ones append, skipping
 * users already listed. Unlike the tribe page, onDestroyView clears the remembered keyword, and
 * retry re-runs the search.
 */
package com.lorrero.lorrero.ui.search.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseLazyFragment;
import com.lorrero.base.widget.UserLocationTextView;
import com.lorrero.base.widget.UserNameTextView;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.base.widget.swipeRecycler.LoadMoreAdapter;
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView;
import com.lorrero.ucrop.R;
import com.lorrero.user.presenter.SearchUserPresenter;

import com.lorrero.user.view.SearchUserView;

import java.util.ArrayList;
import java.util.List;

public class SearchTagUserFragment extends BaseLazyFragment{

    PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

    private UserAdapter mTagUserAdapter;
    private SearchUserPresenter searchUserPresenter;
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
        if(!keyWord.equals(key_word) && searchUserPresenter!=null && mTagUserAdapter!=null){
            keyWord = key_word;
            mTagUserAdapter.clearUsers();
            searchUserPresenter.searchUsers(keyWord,mTagUserAdapter.getItemViewCount());
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_pull_loadmore_recyclerview_layout;
    }

    /**
     * The presenter must be created before requestData, which skips the search while it is null.
     */
    @Override
    protected void lazyLoad() {
        searchUserPresenter = new SearchUserPresenter(new SearchUserView(){
            @Override
            public void onLoadedUserError(Throwable throwable, int pageCount) {
                super.onLoadedUserError(throwable, pageCount);

                dismissMiddleView();
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();

                // Only a first-page failure changes the screen. A later failure just ends the
                // load-more state.
                if (pageCount == 0) {
                    showRetryView();
                }
            }

            @Override
            public void onLoadedUserList(List<? extends User> users, int pageCount) {
                super.onLoadedUserList(users, pageCount);

                dismissMiddleView();
                pullLoadMoreRecyclerView.setPullLoadMoreCompleted();

                // A first-page result replaces the rows instead of adding to them.
                if(pageCount==0)
                    mTagUserAdapter.clearUsers();

                // An empty later page shows a toast for the end of the list. An empty first page
                // shows the empty view.
                if(users.size() == 0 && pageCount!=0){
                    ToastUtils.showLong(R.string.list_footer_end);
                }else if(users.size() == 0 && pageCount==0){
                    showEmptyView(getString(R.string.no_data));
                }

                mTagUserAdapter.appendUsers(users);
            }
        });

        requestData();
        showLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        pullLoadMoreRecyclerView = view.findViewById(R.id.pullloadmorerecyclerview);
        pullLoadMoreRecyclerView.setLinearLayout();
        pullLoadMoreRecyclerView.setPullRefreshEnable(false);
        pullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Continues the search with the current user count as the count argument.
                searchUserPresenter.searchUsers(keyWord,mTagUserAdapter.getItemViewCount());
            }
        });

        mTagUserAdapter = new UserAdapter(getActivity());
        pullLoadMoreRecyclerView.setAdapter(mTagUserAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the keyword lets the next requestData search again even if the argument is
        // unchanged. The presenter is not detached here.
        super.onDestroyView();
        keyWord = "";
    }

    @Override
    public void doubleClickScrollToTop() {
        if (pullLoadMoreRecyclerView != null) {
            pullLoadMoreRecyclerView.smoothScrollToTop();
        }
    }

    /**
     * Searches again with the stored keyword and the number of users held, which is 0 after a
     * failed first page.
     */
    @Override
    public void retry() {
        super.retry();
        searchUserPresenter.searchUsers(keyWord,mTagUserAdapter.getItemViewCount());
    }

    static class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        UserSimpleDraweeView avatarView;
        UserNameTextView nameView;
        UserLocationTextView locationView;

        private User user;

        public UserViewHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.imageview_top_portrait);
            nameView = itemView.findViewById(R.id.textview_user_name);
            locationView = itemView.findViewById(R.id.textview_user_location);

            // Set once per holder, so every bound name shows its gender mark.
            nameView.drawGender(true);
            itemView.setOnClickListener(this);
        }

        public void bind(User user){
            this.user = user;

            avatarView.setUser(user);
            nameView.setUser(user);
            locationView.setUser(user);
        }

        /**
         * Routes to user_profile with the user's id as uid.
         */
        @Override
        public void onClick(View v) {
            // 个人主页
            new LorreroRouter()
                    .build("user_profile")
                    .with("uid", user.getId())
                    .go(itemView.getContext());
        }
    }

    static class UserAdapter extends LoadMoreAdapter<UserViewHolder>{

        private LayoutInflater inflater;
        private List<User> users = new ArrayList<>();

        public UserAdapter(Activity activity) {
            super(activity);
            this.inflater = LayoutInflater.from(activity);
        }

        /**
         * Removes from the incoming list every entry equal to one already held, then adds the
         * rest. This changes the caller's list. For example, held [A, B] and incoming [B, C]
         * become held [A, B, C], and the incoming list becomes [C].
         */
        public void appendUsers(List<? extends User> users) {
            users.removeAll( this.users);
            this.users.addAll(users);
            notifyDataSetChanged();
        }

        public void clearUsers(){
            this.users.clear();
            notifyDataSetChanged();
        }

        @Override
        public void onBindItemViewHolder(@NonNull UserViewHolder holder, int position) {
            holder.bind(users.get(position));
        }

        @Override
        public UserViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_search_tips_user, parent, false);
            return new UserViewHolder(view);
        }

        @Override
        public int getItemViewCount() {
            return users.size();
        }

        @Override
        public int getItemType(int position) {
            return 1;
        }
    }
}
