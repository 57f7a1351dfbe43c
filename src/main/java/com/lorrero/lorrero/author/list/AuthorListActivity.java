/*
 * Shows a paged, pull-to-refresh list of authors, each row with a follow button. The list
 * presenter fetches pages and reports back through showAuthorList or onError. Two maps keyed by
 * author id, one to adapter position and one to the AuthorInfo object, let replies from the follow
 * presenter update the matching row. Tapping a row opens an author detail screen and remembers
 * that author, so onResume can match its follow state after returning. isRefresh tells the
 * callbacks whether a reply replaces the list or appends to it.
 */
package com.lorrero.lorrero.author.list;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.lorrero.R;
import com.lorrero.base.util.FrescoUtil;
import com.lorrero.lorrero.author.follow.AuthorFollowContract;
import com.lorrero.lorrero.author.follow.AuthorFollowPresenter;
import com.lorrero.lorrero.author.info.AuthorInfoActivity;
import com.lorrero.lorrero.common.CommonRVAdapter;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.widget.ConfirmDialog;
import com.lorrero.base.entity.video.AuthorInfo;
import com.lorrero.lorrero.user.login.LoginActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class AuthorListActivity extends AppCompatActivity implements AuthorListContract.View, AuthorFollowContract.View, CommonRVAdapter.OnLoadListener {

    private RecyclerView recyclerView;
    private CommonRVAdapter adapter;
    /**
     * Set by swipe-to-refresh and cleared by the next showAuthorList or onError, so that one reply
     * replaces the data instead of appending to it.
     */
    private boolean isRefresh = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AuthorListContract.Presenter presenter;
    private AuthorFollowContract.Presenter followPresenter;
    /**
     * Author whose detail screen was last opened from a row; checked and cleared in onResume.
     */
    private AuthorInfo observableAuthor;
    /**
     * Author id to adapter position, filled in list order as pages arrive and cleared on refresh.
     */
    private SparseIntArray intArray = new SparseIntArray();
    /**
     * Author id to the same AuthorInfo instance the adapter holds, so follow callbacks can change
     * it in place and then rebind its row.
     */
    private SparseArray<AuthorInfo> authorArray = new SparseArray<>();

    /**
     * The positive button of the login prompt built in gotoLogin opens the login screen.
     */
    private ConfirmDialog.ConfirmDialogListener listener = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onDialogPositiveClick(String tag) {
            Intent intent = new Intent(AuthorListActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author_list);

        ImageView back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView textView = (TextView)findViewById(R.id.action_bar_title);
        textView.setText("频道列表");

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the next reply as a refresh before the presenter restarts paging from
                // offset zero.
                isRefresh = true;
                presenter.refresh();
            }
        });

        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Uses a single item type: every AuthorInfo row is inflated from item_author and bound by
        // AuthorVH, and this activity receives the adapter's retry and next-page requests.
        adapter = CommonRVAdapter.newBuilder()
                .addItemType(AuthorInfo.class, R.layout.item_author,
                        new CommonRVAdapter.CreateViewHolder() {
                            @Override
                            public CommonViewHolder createVH(View view) {
                                return new AuthorVH(view);
                            }
                        })
                .setLoadListener(this)
                .build();
        recyclerView.setAdapter(adapter);
        presenter = new AuthorListPresenter(this);
        presenter.getAuthorList();
        // The first page is requested here, so the spinner is turned on by code because no swipe
        // started it.
        swipeRefreshLayout.setRefreshing(true);

        // showAuthorList reads follow state from this presenter, so it must exist before the first
        // enqueued reply arrives.
        followPresenter = new AuthorFollowPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Attaches this activity to the follow presenter on every resume, before the follow state
        // is read below.
        followPresenter.onAttach(this);

        // If the detail screen changed the follow state, the row's copy and the presenter's record
        // now differ. For example, true locally and false in the presenter flips the copy to false
        // and rebinds its row. The field is cleared either way, so this runs once per return.
        if(observableAuthor != null) {
            if(observableAuthor.isFollowed() != followPresenter.isFollowed(observableAuthor.getId())) {
                observableAuthor.setFollowed(!observableAuthor.isFollowed());
                int pos = intArray.get(observableAuthor.getId(), -1);
                if(pos > -1) {
                    adapter.notifyItemChanged(pos);
                }
            }
            observableAuthor = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDetach();
        followPresenter.onDetach();
    }

    /**
     * An empty message shows no toast. A failed refresh tells the presenter to restore its
     * previous paging offset and keeps the current rows, while a failed page load shows the
     * adapter's failure state instead.
     */
    @Override
    public void onError(String message) {
        if(!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
        if(isRefresh) {
            isRefresh = false;
            presenter.onRefreshFailure();
        } else {
            adapter.showLoadingFailure(null);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showAuthorList(List<AuthorInfo> list) {

        // A refresh replaces the adapter data and clears both maps, so position numbering starts
        // again at zero; a normal page is appended.
        if(isRefresh) {
            adapter.resetData(list.toArray(), true);
            isRefresh = false;
            intArray.clear();
            authorArray.clear();
        } else {
            adapter.append(list.toArray(), true);
        }
        // New rows continue from the number of ids already mapped. For example, after 20 rows the
        // next page maps to positions 20 onward, which holds while every author id is distinct.
        int position = intArray.size();
        for(AuthorInfo info: list) {
            intArray.append(info.getId(), position++);
            authorArray.append(info.getId(), info);
            // Follow state is set on the same objects the adapter now holds.
            info.setFollowed(followPresenter.isFollowed(info.getId()));
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void retry() {
        presenter.getAuthorList();
        if(adapter.size() < 1) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void loadNextPage() {
        // The presenter ignores this while another request is still pending.
        presenter.getAuthorList();
    }

    @Override
    public void onFollowedAuthor(int id, boolean isFollowed) {
        // Called by the follow presenter with the new state. Ids not in the current list are
        // ignored.
        AuthorInfo info = authorArray.get(id);
        if(info != null) {
            info.setFollowed(isFollowed);
            int position = intArray.get(id, -1);
            if(position > -1) {
                adapter.notifyItemChanged(position);
                Log.d("onFollowedAuthor", "--" + position);
            }
        }

    }

    @Override
    public void onFollowedFailure(int id) {
        Toast.makeText(this, "出错了，T_T", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void gotoLogin() {
        // Shown when following needs a signed-in user. Only the positive button acts, through
        // listener.
        ConfirmDialog dialog = ConfirmDialog.getInstance("需要先登录才能关注哦", null, "去登录", "取消");
        dialog.setListener(listener);
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Binds one author row and handles taps on both the follow button and the rest of the row.
     */
    private class AuthorVH extends CommonViewHolder<AuthorInfo> implements View.OnClickListener {
        private SimpleDraweeView avatar;
        private TextView name;
        private TextView videoNum;
        private ImageView followImage;
        private TextView followText;
        /**
         * Item last bound, read by onClick. Rows are recycled, so it changes with each bind.
         */
        private AuthorInfo authorInfo;
        private LinearLayout followLayout;

        AuthorVH(View itemView) {
            super(itemView);
            avatar = (SimpleDraweeView)itemView.findViewById(R.id.author_avatar);
            name = (TextView)itemView.findViewById(R.id.author_name);
            videoNum = (TextView)itemView.findViewById(R.id.author_video_number);
            followLayout = (LinearLayout)itemView.findViewById(R.id.author_follow_layout);
            followLayout.setOnClickListener(this);
            followImage = (ImageView) itemView.findViewById(R.id.author_follow_image);
            followText = (TextView) itemView.findViewById(R.id.author_follow_text);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindView(AuthorInfo authorInfo) {
            this.authorInfo = authorInfo;
            // A missing icon URL becomes Uri.EMPTY, because Uri.parse needs a non-null string.
            Uri uri = authorInfo.getIcon() == null ? Uri.EMPTY : Uri.parse(authorInfo.getIcon());
            FrescoUtil.getInstance().setDownSamplingImageUriDip(avatar, uri, 40, 40);
            name.setText(authorInfo.getName());
            videoNum.setText(authorInfo.getVideoNum() + " 个视频");
            updateFollowState();
        }

        @Override
        public void onClick(View v) {
            // The follow button sends the opposite of the row's current state, and the rest of the
            // row opens the detail screen.
            if(v.getId() == R.id.author_follow_layout) {
                follow(authorInfo.getId(), authorInfo.isFollowed());
            } else {
                Intent intent = new Intent(itemView.getContext(), AuthorInfoActivity.class);
                intent.putExtra("author", authorInfo);
                startActivity(intent);
                // Remembered so onResume can match a follow change made on the detail screen.
                observableAuthor = authorInfo;
            }
        }

        private void updateFollowState() {
            if (authorInfo.isFollowed()) {
                followLayout.setBackgroundResource(R.drawable.author_followed_black);
                followImage.setVisibility(View.GONE);
                followText.setText("已关注");
                // Alpha 179 of 255 gives a light grey at about 70% opacity.
                followText.setTextColor(Color.argb(179, 198, 198, 198));
            } else {
                followLayout.setBackgroundResource(R.drawable.author_follow_black);
                followImage.setVisibility(View.VISIBLE);
                followText.setText("关注");
                followText.setTextColor(itemView.getContext().getResources().getColor(android.R.color.black));
            }
        }
    }

    /**
     * Sends the request only; the row is redrawn when onFollowedAuthor reports back.
     */
    private void follow(int id, boolean isFollowed) {
        if(isFollowed) {
            followPresenter.unFollowAuthor(id);
        } else {
            followPresenter.followAuthor(id);
        }
    }
}
