/*
 * Shows the user's blacklist as a paged list and lets a user be removed from it.
 * BlacklistPresenter fetches pages of 20. Each page is appended to the adapter, and its ids are
 * appended to userIds in the same order. Binding the row just past the data triggers the next
 * page. Removal goes through a bottom dialog to BlockSettingsPresenter, whose userInBlacklist
 * callback finds the row by its position in userIds and deletes it.
 */
package com.lorrero.lorrero.module.user.privacy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.ui.adapter.CommonRVAdapterV2;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.lorrero.common.CommonBottomDialog;
import com.lorrero.rongyun.bean.BlacklistUser;
import com.lorrero.rongyun.presenter.BlockSettingsPresenter;

import io.rong.imkit.R;

import java.util.ArrayList;
import java.util.List;

import app.contract.BlacklistCallback;

import com.lorrero.rongyun.view.BlockSettingView;

public class BlacklistActivity extends BaseActivity {

    ImageView back;

    TextView actionBarTitle;

    RecyclerView recyclerView;

    SwipeRefreshLayout refreshLayout;

    private CommonRVAdapterV2 adapter;
    // A full page (20 users) means there may be more; the next page loads when the list end shows.
    private boolean hasMore;
    private BlacklistPresenter presenter;
    private BlockSettingsPresenter blockPresenter;

    /**
     * Kept in step with the adapter's data order, so the index of an id here is also its row index
     * in the adapter.
     */
    private List<String> userIds = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.lorrero.lorrero.R.layout.activity_blacklist);
        back = findViewById(R.id.back);
        actionBarTitle = findViewById(cn.smssdk.R.id.action_bar_title);
        recyclerView = findViewById(com.lorrero.picture.lib.R.id.recyclerView);
        refreshLayout = findViewById(com.lorrero.lorrero.R.id.refresh_layout);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBarTitle.setText("黑名单列表");
        // Pull-to-refresh is turned off. The layout serves only as a loading spinner, driven
        // through setRefreshing.
        refreshLayout.setEnabled(false);
        adapter = CommonRVAdapterV2.newBuilder(this)
                .addItemType(BlacklistUser.class, com.lorrero.lorrero.R.layout.item_blacklist, new CommonRVAdapterV2.ViewHolderCreator() {
                    @Override
                    public CommonViewHolder createVH(View view) {
                        return new UserViewHolder(view);
                    }
                })
                .setEmptyText("暂 无 用 户").build();
        adapter.setOnAttachedToRecyclerViewListener(new CommonRVAdapterV2.AdapterListener() {
            @Override
            public void onItemBind(CommonViewHolder holder, int position) {
                // A position equal to the data count is the row after the last user. hasMore is
                // cleared before loading, so repeated binds of that row start only one request.
                // For example, after a first page of 20, binding position 20 loads the next page.
                if (position == adapter.getDataCount() && hasMore) {
                    hasMore = false;
                    loadNextPage();
                }
            }

            @Override
            public void onViewHolderCreated(CommonViewHolder holder) {
            }

            @Override
            public void onItemViewType(int pos) {
            }

            @Override
            public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        blockPresenter = new BlockSettingsPresenter(new BlockSettingView() {
            @Override
            public void userInBlacklist(String userId, boolean isAdd) {
                // The isAdd flag is ignored. Any id that is not in the list leaves everything
                // unchanged.
                int index = userIds.indexOf(userId);
                if(index >= 0) {
                    // With only one row left, the whole data set is reset instead of removing
                    // index 0.
                    if(adapter.getDataCount() > 1) {
                        adapter.remove(index);
                    } else {
                        adapter.resetData(null);
                    }
                    // The id is removed after the adapter row, so both lists keep the same
                    // indexes.
                    userIds.remove(index);
                }
            }

            @Override
            public void userInDisturb(String userId, boolean isAdd) {

            }
        });
        presenter = new BlacklistPresenter(new BlacklistCallback() {
            @Override
            public void onBlacklistRemoved(String userId) {
                // The presenter calls this on load failure with the error message, and the message
                // is shown as footer text.
                refreshLayout.setRefreshing(false);
                adapter.setFootText(userId);
            }

            @Override
            public void onBlacklistLoaded(List<BlacklistUser> users) {
                refreshLayout.setRefreshing(false);
                // A page shorter than 20 ends paging. A page of exactly 20 allows one more
                // request, even if that request returns nothing.
                hasMore = users.size() >= 20;
                adapter.append(users.toArray());
                for(BlacklistUser blacklistUser : users) {
                    userIds.add(blacklistUser.getId());
                }
            }
        });
        // The first page is requested before the spinner is turned on. The callback arrives
        // asynchronously on the main thread, so the spinner is still shown first.
        presenter.getBlacklist();
        refreshLayout.setRefreshing(true);
    }

    public void loadNextPage() {
        presenter.getBlacklist();
    }

    /**
     * Reloads from the presenter's current offset, so pages already loaded are not fetched again.
     */
    @Override
    public void retry() {
        presenter.getBlacklist();
    }

    /**
     * Stores the bound user, so the remove button opens the dialog for whichever row the holder
     * currently shows.
     */
    private class UserViewHolder extends CommonViewHolder<BlacklistUser> implements android.view.View.OnClickListener {

        private LoadUriSimpleDraweeView avatarView;
        private TextView nicknameView;
        private TextView locationView;

        private BlacklistUser user;

        UserViewHolder(android.view.View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(com.lorrero.lorrero.R.id.iv_user);
            nicknameView = itemView.findViewById(com.lorrero.lorrero.R.id.tv_name);
            locationView = itemView.findViewById(com.lorrero.lorrero.R.id.tv_location);
            itemView.findViewById(com.lorrero.lorrero.R.id.fl_remove).setOnClickListener(this);
        }

        @Override
        public void bindView(BlacklistUser data) {
            user = data;
            String avatar = data.getAvatar();
            avatarView.setImageSize200Webp(avatar);
            nicknameView.setText(data.getNickname());
            locationView.setText(data.getLocation());
        }

        @Override
        public void onClick(View v) {
            showRemoveDialog(user.getId());
        }
    }

    /**
     * The dialog offers a single option, and clicking any item removes the given user from the
     * blacklist.
     */
    private void showRemoveDialog(final String userId) {
        ArrayList<String> list = new ArrayList<>(1);
        list.add("移除黑名单");
        CommonBottomDialog dialog = new CommonBottomDialog();
        dialog.setOnItemClick(new CommonBottomDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                blockPresenter.removeFromBlacklist(userId);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", list);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), null);
    }
}
