/*
 * Lists tag suggestions for the current keyword in a vertical RecyclerView. Each time this
 * fragment is shown, it reads the keyword from its arguments and asks TagPresenter to search.
 * Results arrive through a FollowHeadRecCallback that replaces the adapter's rows. Hiding the
 * fragment empties the list. Tapping a row posts that tag's name on the update_search_word
 * LiveDataBus channel.
 */
package com.lorrero.lorrero.ui.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.FollowHeadRecCallback;
import app.event.SearchEvent;

import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.ui.BaseFragment;
import com.lorrero.lorrero.R;
import com.lorrero.feed.presenter.TagPresenter;

import java.util.ArrayList;
import java.util.List;

public class TipsTagFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private TagAdapter mTipTapAdapter;
    private TagPresenter tagPresenter;

    /**
     * Holds the last bound tag so that a click reports the row's current tag.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tagNameView; //标签名字

        private TagBean tagBean;

        public TagViewHolder(View itemView) {
            super(itemView);

            tagNameView = itemView.findViewById(R.id.textview_tag_name);

            itemView.setOnClickListener(this);
        }

        public void bind(TagBean tagBean){
            this.tagBean = tagBean;
            tagNameView.setText(tagBean.getName());
        }

        /**
         * Sends the tag name with SearchEvent.getTypeOne() on the update_search_word channel.
         * Whatever observes that channel decides what the click does.
         */
        @Override
        public void onClick(View v) {
            // 更新搜索框文字
            LiveDataBus.getInstance().getTypedChannel("update_search_word", SearchEvent.class).postValue(new SearchEvent(tagBean.getName(),SearchEvent.getTypeOne()));
        }
    }

    /**
     * Adapter whose rows are exactly the current tag list. It has one view type and no paging.
     */
    static class TagAdapter extends RecyclerView.Adapter<TagViewHolder>{

        private LayoutInflater inflater;
        private List<TagBean> tags = new ArrayList<>();

        /**
         * After setTags, this clears the list object that was passed in, not a private copy.
         */
        public void clearTags(){
            this.tags.clear();
            notifyDataSetChanged();
        }

        /**
         * Stores the given list by reference, so the adapter shows whatever that list later holds.
         */
        public void setTags(List<TagBean> tags) {
            this.tags = tags;
            notifyDataSetChanged();
        }

        private TagAdapter(Activity activity) {
            this.inflater = LayoutInflater.from(activity);
        }

        @NonNull
        @Override
        public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_search_tips_tag,parent,false);
            return new TagViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
            holder.bind(this.tags.get(position));
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_tips_tab, container, false);

        mRecyclerView = view.findViewById(R.id.recyclerview_tips_tab);
        mRecyclerView.setHorizontalFadingEdgeEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mTipTapAdapter = new TagAdapter(getActivity());
        mRecyclerView.setAdapter(mTipTapAdapter);
        // The presenter is created with the view. A new search result first empties the previous
        // list and then shows the new one.
        tagPresenter = new TagPresenter(new FollowHeadRecCallback() {
            @Override
            public void onSearchTagSuc(List<TagBean> tags) {
                super.onSearchTagSuc(tags);

                mTipTapAdapter.clearTags();
                mTipTapAdapter.setTags(tags);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the presenter here makes any later onHiddenChanged skip the search until the
        // view is created again.
        if(tagPresenter!=null){
            tagPresenter.onDetch();
            tagPresenter = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On show, it searches with the stored keyword, or an empty one when there are no
        // arguments. On hide, it empties the list so old suggestions never flash on the next show.
        if (!hidden){
            if (tagPresenter != null) {
                Bundle arguments = getArguments();
                String keyWord = "";
                if (arguments!= null){
                    keyWord = arguments.getString("fragment_key_word","");
                }
                tagPresenter.searchTags(keyWord);
            }
        }else{
            // 清理列表
            if (mTipTapAdapter!=null){
                mTipTapAdapter.clearTags();
            }
        }
    }

}
