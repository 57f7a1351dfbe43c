/*
 * Shows one author's page: a header with the profile and a follow button, then a paged list of the
 * author's videos. More videos load as the user scrolls, and pull to refresh reloads the list.
 * AuthorInfoPresenter delivers video pages through showAuthorVideos and onError, while
 * AuthorFollowPresenter reports follow changes through onFollowedAuthor. The author object from
 * the intent is both the header item at adapter position 0 and the source of the follow state. Its
 * followed flag is therefore updated before notifyItemChanged(0) redraws the header.
 */
package com.lorrero.lorrero.author.info;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrero.lorrero.R;
import com.lorrero.base.util.FontUtil;
import com.lorrero.base.util.FrescoUtil;
import com.lorrero.lorrero.author.follow.AuthorFollowContract;
import com.lorrero.lorrero.author.follow.AuthorFollowPresenter;
import com.lorrero.lorrero.common.CommonRVAdapter;
import com.lorrero.base.ui.adapter.CommonViewHolder;
import com.lorrero.base.widget.ConfirmDialog;
import com.lorrero.lorrero.main.VideoVH;
import com.lorrero.base.entity.video.AuthorInfo;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.lorrero.user.login.LoginActivity;
import com.lorrero.lorrero.videopage.VideoActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AuthorInfoActivity extends AppCompatActivity implements AuthorInfoContract.View,
        AuthorFollowContract.View,
        CommonRVAdapter.OnLoadListener {

  public static final String AUTHOR = "author";

  private SwipeRefreshLayout refreshLayout;
  private CommonRVAdapter adapter;
  private AuthorInfoContract.Presenter presenter;
  private AuthorFollowContract.Presenter followPresenter;

  /**
   * Adapter position of the last tapped video, redrawn when the video screen returns RESULT_OK.
   */
  private int clickPosition;
  /**
   * True until the first page is shown, and that page gets the author header in front of it. A
   * successful refresh sets it again so the header is added back.
   */
  private boolean firstLoad = true;
  private AuthorInfo author;
  /**
   * Count of videos loaded so far. It is compared with author.getVideoNum() to tell the adapter
   * whether more pages exist.
   */
  private int total = 0;
  /**
   * Set by pull to refresh and cleared once the refresh succeeds or fails. showAuthorVideos and
   * onError use it to decide whether to replace the data or append to it.
   */
  private boolean isRefresh = false;

  private VideoVH.OnVideoItemClick itemClick = new VideoVH.OnVideoItemClick() {
    @Override
    public void onVideoItemClick(View view, int pos, VideoItem videoItem) {
      clickPosition = pos;
      Intent intent = new Intent(AuthorInfoActivity.this, VideoActivity.class);
      intent.putExtra("video_info", videoItem);
      // Request code 0 is the one checked in onActivityResult.
      startActivityForResult(intent, 0);
      overridePendingTransition(R.anim.enter, R.anim.exit);
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_author_info);
    // Every later step of the screen reads this author, so the intent must carry it under AUTHOR.
    author = getIntent().getParcelableExtra(AUTHOR);
    ImageView back = (ImageView) findViewById(R.id.back);
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        AuthorInfoActivity.this.finish();
      }
    });

    TextView title = (TextView) findViewById(R.id.action_bar_title);
    title.setText(author.getName() + "的主页");

    refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
    refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
        android.R.color.holo_green_light, android.R.color.holo_red_light);
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        isRefresh = true;
        presenter.refresh(author.getId());
      }
    });

    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = CommonRVAdapter.newBuilder()
        .addItemType(VideoItem.class, R.layout.item_video, new CommonRVAdapter.CreateViewHolder() {
          @Override
          public CommonViewHolder createVH(View view) {
            return new VideoVH(view, itemClick);
          }
        })
        .addItemType(AuthorInfo.class, R.layout.item_author_info,
            new CommonRVAdapter.CreateViewHolder() {
              @Override
              public CommonViewHolder createVH(View view) {
                return new AuthorHeaderVH(view);
              }
            })
        .setLoadListener(this)
        .build();
    recyclerView.setAdapter(adapter);

    // Shows the spinner for the first load; showAuthorVideos or onError turns it off.
    refreshLayout.setRefreshing(true);
    presenter = new AuthorInfoPresenter(this);
    presenter.getAuthorVideos(author.getId());
    followPresenter = new AuthorFollowPresenter(this);
    // This can return false before the followed ids are fetched. In that case the fetch it starts
    // corrects the header later through onFollowedAuthor.
    author.setFollowed(followPresenter.isFollowed(author.getId()));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 0 && resultCode == RESULT_OK) {
      adapter.notifyItemChanged(clickPosition);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.onDetach();
    followPresenter.onDetach();
  }


  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
    followPresenter.onAttach(this);
    // onAttach may have refetched the ids after a login, or the repo may have changed while
    // paused. When the repo disagrees with the header, the flag is flipped and the header redrawn.
    if (author.isFollowed() != followPresenter.isFollowed(author.getId())) {
      author.setFollowed(!author.isFollowed());
      adapter.notifyItemChanged(0);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  public void onError(String s) {
    // A failed refresh makes the presenter restore its paging offset and keeps the old list. A
    // failed page load is reported through adapter.showLoadingFailure instead.
    if (isRefresh) {
      presenter.onRefreshFailure();
      isRefresh = false;
    } else {
      adapter.showLoadingFailure(null);
    }
    refreshLayout.setRefreshing(false);
  }

  @Override
  public void showAuthorVideos(List<VideoItem> list) {
    // A successful refresh restarts the count and treats this page as the first one again.
    if (isRefresh) {
      total = 0;
      firstLoad = true;
    }
    total += list.size();
    // Example with getVideoNum() of 45 and pages of 20. The first page gives a total of 20 and is
    // added with the header, with more pages left. The second gives 40, still more. The third
    // gives 45, and since 45 < 45 is false, the adapter is told nothing is left.
    if (firstLoad) {
      List<Object> data = new ArrayList<>(list.size() + 1);
      data.add(author);
      data.addAll(list);
      if (isRefresh) {
        // resetData replaces the whole list, header included, instead of appending after the old
        // rows.
        adapter.resetData(data.toArray(), total < author.getVideoNum());
        isRefresh = false;
      } else {
        adapter.append(data.toArray(), total < author.getVideoNum());
      }
      firstLoad = false;
    } else {
      adapter.append(list.toArray(), total < author.getVideoNum());
    }
    refreshLayout.setRefreshing(false);
  }

  @Override
  public void retry() {
    // retry and loadNextPage both request the next page at the presenter's current offset. The
    // presenter ignores them while a request is in flight.
    presenter.getAuthorVideos(author.getId());
  }

  @Override
  public void loadNextPage() {
    presenter.getAuthorVideos(author.getId());
  }

  @Override
  public void onFollowedAuthor(int authorId, boolean isFollowed) {
    // Ids for other authors are ignored, because fetchFollowingIds reports every followed id.
    if (author.getId() == authorId) {
      author.setFollowed(isFollowed);
      adapter.notifyItemChanged(0);
    }
  }

  @Override
  public void onFollowedFailure(int authorId) {
    Toast.makeText(this, "出错了^_^", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void gotoLogin() {
    ConfirmDialog dialog = ConfirmDialog.getInstance("需要先登录才能关注哦", null, "去登录", "取消");
    dialog.setListener(listener);
    dialog.show(getSupportFragmentManager(), null);
  }

  private ConfirmDialog.ConfirmDialogListener listener = new ConfirmDialog.ConfirmDialogListener() {

    @Override
    public void onDialogPositiveClick(String tag) {
      Intent intent = new Intent(AuthorInfoActivity.this, LoginActivity.class);
      startActivity(intent);
    }
  };

  /**
   * An inner class, so it can read the activity's author field and call follow().
   */
  private class AuthorHeaderVH extends CommonViewHolder<AuthorInfo> implements
      View.OnClickListener {

    private TextView introText;
    private TextView timeText;
    private TextView intro;
    private SimpleDraweeView avatar;
    private TextView name;
    private TextView videoNum;
    private LinearLayout followLayout;
    private ImageView followImage;
    private TextView followText;

    AuthorHeaderVH(View itemView) {
      super(itemView);
      introText = (TextView) itemView.findViewById(R.id.author_intro_text);
      introText.setTypeface(FontUtil.getLEIXODEMOTypeface(itemView.getContext()));
      timeText = (TextView) itemView.findViewById(R.id.author_time_text);
      timeText.setTypeface(FontUtil.getLEIXODEMOTypeface(itemView.getContext()));
      intro = (TextView) itemView.findViewById(R.id.author_intro);
      avatar = (SimpleDraweeView) itemView.findViewById(R.id.author_avatar);
      name = (TextView) itemView.findViewById(R.id.author_name);
      videoNum = (TextView) itemView.findViewById(R.id.author_video_number);

      followLayout = (LinearLayout) itemView.findViewById(R.id.author_follow_layout);
      followLayout.setOnClickListener(this);
      followImage = (ImageView) itemView.findViewById(R.id.author_follow_image);
      followText = (TextView) itemView.findViewById(R.id.author_follow_text);
    }

    @Override
    public void bindView(AuthorInfo authorInfo) {
      if (TextUtils.isEmpty(authorInfo.getDescription())) {
        intro.setText("暂无介绍");
      } else {
        intro.setText(authorInfo.getDescription());
      }
      // A null icon becomes Uri.EMPTY instead of being parsed.
      Uri uri = authorInfo.getIcon() == null ? Uri.EMPTY : Uri.parse(authorInfo.getIcon());
      FrescoUtil.getInstance().setDownSamplingImageUriDip(avatar, uri, 40, 40);
      name.setText(authorInfo.getName());
      videoNum.setText(authorInfo.getVideoNum() + " 个视频");
      updateFollowState();
    }

    @Override
    public void onClick(View view) {
      follow();
    }

    /**
     * Reads the activity's author rather than the bound item. Both are the same object, which
     * showAuthorVideos placed at position 0.
     */
    private void updateFollowState() {
      if (author.isFollowed()) {
        followLayout.setBackgroundResource(R.drawable.author_followed_black);
        followImage.setVisibility(View.GONE);
        followText.setText("已关注");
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
   * Picks the action from the current flag. The flag itself changes only when onFollowedAuthor
   * reports success.
   */
  private void follow() {
    if (author.isFollowed()) {
      followPresenter.unFollowAuthor(author.getId());
    } else {
      followPresenter.followAuthor(author.getId());
    }
  }
}
