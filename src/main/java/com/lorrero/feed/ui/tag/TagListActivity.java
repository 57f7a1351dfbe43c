/*
 * Screen reached by the "rec_tag_list" route that shows a list of tags in a two-column grid. The
 * tags arrive as a JSON string extra. onCreate injects the extra, parses it into TagBean objects
 * and attaches a grid adapter. SpaceItemDecoration spaces the two columns, giving wide outer
 * margins and narrow inner ones. TagListAdapter and TagItemHolder reuse RecTagListVHAdapter but
 * inflate a grid item layout and fix each cell's height.
 */
package com.lorrero.feed.ui.tag;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.widget.TopBar;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.holder.RecTagListVHAdapter;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;

import java.util.List;

/**
 * 话题列表页面
 */
@Route("rec_tag_list")
public class TagListActivity extends BaseActivity {
    @InjectParam(key = "tag_list_json")
    String mTagListStr;

    TopBar topBar;
    RecyclerView recyclerViewCarFriTopic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_list);
        topBar = findViewById(R.id.top_bar);
        recyclerViewCarFriTopic = findViewById(R.id.recyclerView_car_fri_topic);
        // This must come before parsing because it is what fills mTagListStr from the intent.
        Router.injectParams(this);
        List<TagBean> tagList = JsonUtil.jsonStr2InstanceList(mTagListStr, TagBean.class);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerViewCarFriTopic.setLayoutManager(layoutManager);
        recyclerViewCarFriTopic.addItemDecoration(new SpaceItemDecoration());
        RecTagListVHAdapter adapter = new TagListAdapter(this);
        recyclerViewCarFriTopic.setAdapter(adapter);
        adapter.setTags(tagList);
    }

    /**
     * 两列网格的列表项间距
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Both dp values are converted to pixels once, when the decoration is created.
         */
        private int spacing = (int) DensityUtils.dp2px(5f);
        private int edgeSpacing = (int) DensityUtils.dp2px(20f);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Each cell gets a 10dp top gap, which matches the 5dp plus 5dp gap between the
            // columns.
            outRect.top = spacing * 2;

            // Even positions sit in the left column with 20dp outside and 5dp inside. Odd
            // positions mirror that. For example, cells 0 and 1 get margins of 20|5 and 5|20,
            // leaving 10dp between them.
            if (parent.getChildAdapterPosition(view) % 2 == 0) {
                outRect.left = edgeSpacing;
                outRect.right = spacing;
            } else {
                outRect.right = edgeSpacing;
                outRect.left = spacing;
            }
        }
    }

    static class TagListAdapter extends RecTagListVHAdapter {

        public TagListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemCount() {
            // tags comes from the superclass, and every tag in it is shown.
            return tags.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_feed_rec_tag_layout, parent, false);
            return new TagItemHolder(view);
        }
    }

    static class TagItemHolder extends RecTagListVHAdapter.RecTagVH {

        public TagItemHolder(View itemView) {
            super(itemView);
            // The layout params exist because the view was inflated against its parent. Each cell
            // becomes 100dp tall and fills its column's width.
            itemView.getLayoutParams().height = (int) DensityUtils.dp2px(100f);
            itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

    }
}
