/*
 * Base for feed list fragments. On lazy load it wires a pull-to-refresh list to an adapter
 * container supplied by the subclass and creates the feed and comment presenters. When the content
 * view is a RelativeLayout, it also adds a bottom comment bar. Tapping a feed's comment entry
 * stores the target feed and raises the keyboard, the keyboard listener expands or collapses the
 * bar, and sending posts a comment with an optional picked picture. LiveDataBus events remove
 * deleted feeds, and when a comment on a listed feed changes, that feed's detail is reloaded and
 * replaced in the list. Subclasses supply the container, the feed listener and the refresh and
 * load-more calls.
 */
package com.lorrero.feed.ui.feed.list;

import com.lorrero.feed.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.comment.typeEnum.CommentType;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.ui.BaseLazyFragment;
import com.lorrero.base.ui.comment.CommentFactory;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.DensityUtils;
import com.lorrero.base.util.SoftKeyBoardListener;
import com.lorrero.base.utils.FunctionEditTextUtil;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView;
import com.lorrero.feed.presenter.FeedMultiCommentPresenter;
import com.lorrero.feed.presenter.FeedPresenter;
import com.lorrero.feed.ui.feed.list.holder.AddCommentVH;
import com.lorrero.feed.ui.feed.list.linear.FeedLinearItemAdapterContainer;
import com.lorrero.itemvideo.helper.ItemVideoHelper;
import com.lorrero.picture.lib.help.PictureSelectorHelp;

import app.callback.CommentCallback;
import app.callback.CarSerieFeedListener;
import app.context.AppContextHolder;
import com.lorrero.base.event.OnCommentEvent;
import app.event.FeedCommentEvent;
import com.lorrero.base.event.FeedDeleteEvent;
import session.UserSession;

import java.io.File;
import java.util.List;

/**
 * T is the subclass's adapter container. It is created in onCreateView and must exist before
 * lazyLoad, which gives it the comment listener and installs its adapter into the list.
 */
public abstract class BaseFeedFragment<T extends FeedLinearItemAdapterContainer>
        extends BaseLazyFragment {
    protected PullLoadMoreRecyclerView pullLoadmoreRecyclerview;
    protected T mFeedItemAdapterContainer;
    protected FeedPresenter mFeedPresenter;
    //评论
    protected FeedMultiCommentPresenter mFeedCommentPresenter;
    /**
     * Outer bar container. Its height is 0 while the keyboard is hidden and wrap content while it
     * is shown.
     */
    private LinearLayout linearlayout_addcomment_container;
    private RelativeLayout relativelayouAddcommentContainer;
    private EditText edittextAddComment;//输入框
    protected FunctionEditTextUtil mFunctionEditTextUtil;//功能性Edittext
    private LoadUriSimpleDraweeView simpledraweeviewCommentPic;
    private RelativeLayout mRelativeLayoutSelectPic;
    /**
     * Full-size overlay, visible only while the keyboard is up. It consumes every touch and passes
     * it to mGestureDetector, so a tap, scroll or fling over the list hides the keyboard instead
     * of reaching the list.
     */
    private View dispathView;
    /**
     * Feed the bottom bar is commenting on, set by an item's comment click. While it is null,
     * pressing send posts nothing and hiding the keyboard saves no draft.
     */
    private FeedBean toCommentFeed;
    private ImageView imageViewAddPic;
    private ImageView imageViewCloseCommentPic;
    /**
     * Item view recorded by the last comment click. showKeyBroad passes it to
     * AppUtils.showKeyBroad in place of the edit text.
     */
    private View showKeyBroadView;
    // 底部评论最初hint
    private String add_comment_hint = AppContextHolder.getContext().getResources().getString(R.string.add_comment_tips);
    /**
     * Separate presenter used only to reload one feed's detail after a comment change. On success
     * the container replaces that feed in place; the failure callback only defers to the default.
     */
    private FeedPresenter updataFeedPresenter = new FeedPresenter(new CarSerieFeedListener() {

        @Override
        public void onFeedDetailFail(Throwable throwable) {
            super.onFeedDetailFail(throwable);
        }

        @Override
        public void onFeedDetailLoaded(FeedBean feedBean) {
            super.onFeedDetailLoaded(feedBean);
            //更新列表中的feed
            mFeedItemAdapterContainer.updateFeed(feedBean);
        }
    });

    @Override
    protected int setContentView() {
        return R.layout.fragment_focus_feed;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout given by setContentView. The container is created
        // here so that it already exists when lazyLoad runs.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        pullLoadmoreRecyclerview = (PullLoadMoreRecyclerView) rootView.findViewById(R.id.pullloadmorerecyclerview_focus_feed);
        mFeedItemAdapterContainer = createFeedItemAdapterContainer();
        return rootView;
    }


    /**
     * 添加底部评论输入布局
     */
    private void addBottomCommentLayout() {
        // The overlay is added before the input bar, so the bar sits above it in drawing and touch
        // order and stays usable while the overlay covers the list.
        dispathView = new View(getActivity());
        dispathView.setVisibility(View.GONE);
        ((ViewGroup) getContentView()).addView(dispathView, new RelativeLayout.LayoutParams(-1,-1));
        dispathView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                // Returning true consumes every event, so nothing beneath the overlay receives
                // touches while it is visible.
                return true;
            }
        });
        // Inflated against the content view but not attached, so it gets
        // RelativeLayout.LayoutParams. The cast below depends on this and on the method being
        // called only for a RelativeLayout content view.
        View bottom_input_view = getLayoutInflater().inflate(R.layout.bottom_comment_container_layout,(ViewGroup) getContentView(),false);
        ((ViewGroup) getContentView()).addView(bottom_input_view);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottom_input_view.getLayoutParams();
        // The rule is added to the params object the view already holds, so it applies at the next
        // layout pass.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        linearlayout_addcomment_container = (LinearLayout) bottom_input_view
                .findViewById(R.id.linearlayout_addcomment_container);
        // Starts collapsed until the first keyboard-show callback.
        linearlayout_addcomment_container.getLayoutParams().height = 0;



        relativelayouAddcommentContainer = (RelativeLayout) bottom_input_view
                .findViewById(R.id.relativelayou_addcomment_container);
        edittextAddComment = (EditText) bottom_input_view
                .findViewById(R.id.edittext_bottom_add_comment);
        mRelativeLayoutSelectPic = (RelativeLayout) bottom_input_view
                .findViewById(R.id.relativelayout_select_pic);
        mRelativeLayoutSelectPic.setOnClickListener(bottomCommentOnClickListener);
        imageViewAddPic = (ImageView) bottom_input_view
                .findViewById(R.id.imageview_add_image);
        imageViewAddPic.setOnClickListener(bottomCommentOnClickListener);
        imageViewCloseCommentPic = (ImageView) bottom_input_view
                .findViewById(R.id.image_pic_close);
        imageViewCloseCommentPic.setOnClickListener(bottomCommentOnClickListener);
        simpledraweeviewCommentPic = (LoadUriSimpleDraweeView) bottom_input_view
                .findViewById(R.id.simpledraweeview_comment_pic);
        edittextAddComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
                // Only the send action is handled, and isCanComment toasts when both the text and
                // the picture are empty. The method returns true for every action, so editor
                // actions never fall through to the default handling.
                if (arg1 == EditorInfo.IME_ACTION_SEND && isCanComment() ) {
                    if (toCommentFeed != null) {
                        // The comment is built from the current text and the stored feed. The
                        // picture path is passed separately to addFeedListComment.
                        CommentBean commentBean = new CommentFactory().createFeedComment(edittextAddComment.getText().toString(),null,toCommentFeed);
                        addFeedListComment(commentBean, mCommentPicPath);
                        // The text and the picked picture path are both cleared.
                        edittextAddComment.setText("");
                        mCommentPicPath = null;
                        mRelativeLayoutSelectPic.setVisibility(View.GONE);
                    }
                }
                return true;
            }
        });


        // Keyboard visibility drives the bar: showing expands it and shows the overlay, hiding
        // collapses it and saves the draft.
        SoftKeyBoardListener keyBoardListener = new SoftKeyBoardListener(getActivity());
        //设置软键盘的监听事件
        keyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                onKeyboadShow();
            }

            @Override
            public void keyBoardHide(int height) {
                onKeyboardHide();
            }
        });

        // 输入框功能性初始化
        mFunctionEditTextUtil = new FunctionEditTextUtil();
        // Picking a contact through the edit-text helper reopens the keyboard after a 500 ms
        // delay.
        mFunctionEditTextUtil.initFuctionEditText(edittextAddComment, getActivity(), getClass(), new FunctionEditTextUtil.OnContactFriAddListener() {
            @Override
            public void onContactFriAdded(@NonNull User user) {
                edittextAddComment.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyBroad();
                    }
                }, 500);
            }
        });
    }

    /**
     * Saves the unsent text for the current feed by posting a FeedCommentEvent on the
     * save_feed_list_comment channel. It then hides the overlay and the picture preview, and
     * collapses the add-picture icon width and the container height to 0. The text stays in the
     * field, and any stored picture path is kept.
     */
    private void onKeyboardHide() {
        Editable editable = edittextAddComment.getText();
        edittextAddComment.setHint(add_comment_hint);
        if(toCommentFeed!=null){
            LiveDataBus.getInstance().getTypedChannel("save_feed_list_comment", FeedCommentEvent.class).postValue(new FeedCommentEvent(toCommentFeed,editable.toString()));
        }
        dispathView.setVisibility(View.GONE);
        edittextAddComment.clearFocus();
        mRelativeLayoutSelectPic.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = imageViewAddPic.getLayoutParams();
        layoutParams.width = 0;
        imageViewAddPic.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = linearlayout_addcomment_container.getLayoutParams();
        layoutParams1.height = 0;
        linearlayout_addcomment_container.setLayoutParams(layoutParams1);
    }

    /**
     * Reverses onKeyboardHide. The picture preview reappears only if a path is stored. The overlay
     * is shown, and both the add-picture icon and the container return to wrap content.
     */
    protected void onKeyboadShow() {
        edittextAddComment.setHint(getString(R.string.intput_comment_tips));
        edittextAddComment.requestFocus();
        edittextAddComment.setClickable(true);
        if (TextUtils.isEmpty(mCommentPicPath)) {
            mRelativeLayoutSelectPic.setVisibility(View.GONE);
        } else {
            mRelativeLayoutSelectPic.setVisibility(View.VISIBLE);
        }
        dispathView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = imageViewAddPic.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageViewAddPic.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams params = linearlayout_addcomment_container.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT ;
        linearlayout_addcomment_container.setLayoutParams(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the helper returns no file, any earlier picture stays as it was. In both cases the
        // keyboard is reopened after 500 ms.
        File file = new PictureSelectorHelp().getSingleOriginaPicFile(requestCode, data);
        if (file != null) {
            mRelativeLayoutSelectPic.setVisibility(View.VISIBLE);
            mCommentPicPath = file.getAbsolutePath();
            // The preview is loaded at 98 by 98 dp, converted to pixels.
            simpledraweeviewCommentPic.setImageWithSize(mCommentPicPath,(int) DensityUtils.dp2px(98),(int) DensityUtils.dp2px(98));
        }
        edittextAddComment.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyBroad();
            }
        }, 500);
    }

    /**
     * Handed to the container in lazyLoad. A click prefills the field with the given content, or
     * with empty text when the content is null or empty, records the anchor view and target feed,
     * then raises the keyboard.
     */
    private AddCommentVH.CommentClickListener mOnFeedCommentClickListener
            = new AddCommentVH.CommentClickListener() {
        @Override
        public void onCommentClick(View v, FeedBean feedBean, String content) {
            edittextAddComment.setText(TextUtils.isEmpty(content) ? "" : content);
            showKeyBroadView = v;
            toCommentFeed = feedBean;
            showKeyBroad();
        }
    };


    /**
     * Null means no picture attached. It is cleared by the close button and after sending.
     */
    private String mCommentPicPath = null;

    /**
     * The add-picture icon opens a single-picture picker with this fragment as the result target,
     * and the result arrives in onActivityResult. The close icon drops the picture. The preview
     * container shares this listener, but its id matches neither branch, so clicks on it do
     * nothing.
     */
    private View.OnClickListener bottomCommentOnClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.imageview_add_image) {
                new PictureSelectorHelp().selectSinglePic(null,BaseFeedFragment.this);
            } else if (v.getId() == R.id.image_pic_close) {
                mCommentPicPath = null;
                mRelativeLayoutSelectPic.setVisibility(View.GONE);
            }
        }
    };


    /**
     * A tap-up, scroll or fling on the overlay hides the keyboard. Down, show-press and long-press
     * do nothing.
     */
    GestureDetector.OnGestureListener mOnGestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            hideKeyBroad();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            hideKeyBroad();
            return true;
        }
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            hideKeyBroad();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }
    };
    /**
     * Built during field initialization with the constructor that takes only a listener, so no
     * context is needed.
     */
    GestureDetector mGestureDetector = new GestureDetector(mOnGestureListener);

    protected void hideKeyBroad() {
        // 隐藏键盘
        AppUtils.hideKeyBoard(edittextAddComment, getActivity());
    }


    /**
     * Records a post_comment tracking event, then sends the text, the picture path and the
     * mentioned user ids from the edit-text helper through the comment presenter. Requires
     * lazyLoad to have created mFeedCommentPresenter.
     */
    protected void addFeedListComment(CommentBean commentBean,String picPath) {
        // 统计事件
        UserSession.getInstance().trackEvent("post_comment","feeds");
        mFeedCommentPresenter.addCommentMention(commentBean, picPath, mFunctionEditTextUtil.getLegalAddUserIdList());
        showProgress("");
        hideKeyBroad();

    }

    /**
     * A comment may have text only, a picture only, or both. Only when both are empty does it
     * toast and return false.
     */
    protected boolean isCanComment() {
        Editable editabledata = edittextAddComment.getText();
        if (TextUtils.isEmpty(editabledata) && TextUtils.isEmpty(mCommentPicPath)) {
            ToastUtils.showLong(R.string.please_input_comment_content);
            return false;
        }
        return true;
    }

    /**
     * Order matters here. The comment listener is set on the container before its adapter is
     * installed, and both presenters exist before the first refresh is requested.
     */
    @Override
    protected void lazyLoad() {
        pullLoadmoreRecyclerview.setLinearLayout();
        pullLoadmoreRecyclerview.getRecyclerView().setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mFeedItemAdapterContainer.setCommentListener(mOnFeedCommentClickListener);
        pullLoadmoreRecyclerview.setAdapter(mFeedItemAdapterContainer.getAdapter());

        pullLoadmoreRecyclerview.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for a first page of 20, the same size retry uses.
                onPullDownRefreshBegin(20);
                dismissMiddleView();
            }

            @Override
            public void onLoadMore() {
                onPullUpLoadMoreBegin();
                dismissMiddleView();
            }
        });
        mFeedPresenter = new FeedPresenter(getFeedView());
        // The comment callback overrides no methods.
        mFeedCommentPresenter = new FeedMultiCommentPresenter(
                new CommentCallback() {
                });
        pullLoadmoreRecyclerview.refresh();
        // The bar needs RelativeLayout params for bottom alignment. Any other content view type
        // gets no bar, and the bar fields stay null.
        if (getContentView() instanceof RelativeLayout) {
            addBottomCommentLayout();
        }
        // 订阅
        LiveDataBus
                .observeOwner(this, "delete_feed", FeedDeleteEvent.class, new BaseLiveObserver<FeedDeleteEvent>() {
                    @Override
                    public void onEventReceived(@NonNull FeedDeleteEvent feedDeleteEvent) {
                        // Returns early if the container is missing; otherwise the items for the
                        // deleted feed id are removed.
                        if (mFeedItemAdapterContainer == null) {
                            return;
                        }
                        int feedId = feedDeleteEvent.getFeedId();
                        mFeedItemAdapterContainer.removeFeedItems(feedId);
                    }
                });

        /*
         * 动态收到文章评论，刷新动态列表数据
         */
        LiveDataBus.observeOwner(this,"comment_change", OnCommentEvent.class,new BaseLiveObserver<OnCommentEvent>() {
            @Override
            public void onEventReceived(@NonNull OnCommentEvent commentChangeEvent) {
                // The middle view is dismissed for every comment event, before comments whose
                // object type is not a feed are filtered out.
                dismissMiddleView();
                if(!CommentType.isCommentInFeed(commentChangeEvent.getCommentBean().getObjectType())){
                    return;
                }

                // Linear search by id. For example, a comment with objectId 42 matches the first
                // listed feed with id 42, and updataFeedPresenter reloads it so its callback
                // replaces the entry. Comments on feeds not in the list are ignored.
                List<FeedBean> feeds = mFeedItemAdapterContainer.getFeedList();
                FeedBean feedBean = null;
                for (FeedBean bean : feeds) {//找到Feed评论
                    if (bean.getId() == commentChangeEvent.getCommentBean().getObjectId()){
                        feedBean = bean;
                        break;
                    }
                }
                if (feedBean != null) {
                    updataFeedPresenter.loadFeedDetail(feedBean.getId(),null);
                }
            }
        });
    }
    /**
     * 返回一个feed容器
     */
    public abstract T createFeedItemAdapterContainer();

    protected abstract CarSerieFeedListener getFeedView();

    protected abstract void onPullDownRefreshBegin(int pageSize);

    protected abstract void onPullUpLoadMoreBegin();


    /**
     * Acts only when the list, RecyclerView and adapter exist and this fragment and any parent
     * fragment are visible. More than 20 items jump to the top instantly, and fewer scroll
     * smoothly: 35 items jump, 12 scroll. A refresh follows 1 s later.
     */
    @Override
    public void doubleClickScrollToTop() {
        if (pullLoadmoreRecyclerview != null && pullLoadmoreRecyclerview.getRecyclerView() != null && pullLoadmoreRecyclerview.getRecyclerView().getAdapter() != null && getUserVisibleHint() && isVisible()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null ) {
                if (!parentFragment.isVisible() || parentFragment.isHidden()) {
                    return;
                }
            }
            if (pullLoadmoreRecyclerview.getRecyclerView().getAdapter().getItemCount() > 20) {
                pullLoadmoreRecyclerview.scrollToTop();
            } else {
                pullLoadmoreRecyclerview.smoothScrollToTop();
            }

            // 延迟1s进行刷新
            pullLoadmoreRecyclerview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    pullLoadmoreRecyclerview.refresh();
                }
            }, 1000);

        }
    }

    @Override
    public void retry() {
        super.retry();
        // After the base retry, the first page of 20 is reloaded.
        onPullDownRefreshBegin(20);
    }



    /**
     * On each resume, calls attachVideo(null) on the container's video helper when one is present.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mFeedItemAdapterContainer != null) {
            ItemVideoHelper helper = mFeedItemAdapterContainer.getVideoHelper();
            if (helper != null) {
                helper.attachVideo(null);
            }
        }
    }

    /**
     * Hides the keyboard, then clears the video helper's current video.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideKeyBroad();
        if (mFeedItemAdapterContainer != null) {
            ItemVideoHelper helper = mFeedItemAdapterContainer.getVideoHelper();
            if (helper != null) {
                helper.setCurrentVideo(null);
            }
        }
    }

    /**
     * Detaches both list presenters and drops them, so later code must not assume they exist. Then
     * the player is released and the container is notified of a data change.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mFeedPresenter != null) {
            mFeedPresenter.onDetch();
            mFeedPresenter = null;
        }
        if (mFeedCommentPresenter != null) {
            mFeedCommentPresenter.onDetch();
            mFeedCommentPresenter = null;
        }
        mOnFeedCommentClickListener = null;
        bottomCommentOnClickListener = null;
        if (mFeedItemAdapterContainer != null) {
            ItemVideoHelper helper = mFeedItemAdapterContainer.getVideoHelper();
            if (helper != null) {
                helper.getPlayerManager().release(null);
                mFeedItemAdapterContainer.notifyDataChanged();
            }
        }
    }

    /**
     * Whenever the fragment becomes invisible, it hides the keyboard and pauses the video player
     * if a helper exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {
            hideKeyBroad();
        }
        if (!isVisibleToUser && mFeedItemAdapterContainer != null) {
            ItemVideoHelper helper = mFeedItemAdapterContainer.getVideoHelper();
            if (helper != null) {
                helper.getPlayerManager().pause(null);
            }
        }

    }

    /**
     * Uses the item view from the last comment click when one was recorded, and the edit text
     * otherwise.
     */
    private void showKeyBroad() {
        View houselderView = (showKeyBroadView == null ? edittextAddComment : showKeyBroadView);
        AppUtils.showKeyBroad(houselderView);
    }
}
