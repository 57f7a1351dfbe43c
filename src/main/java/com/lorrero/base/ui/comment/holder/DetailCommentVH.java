/*
 * Displays one comment as a list row: author, time, text with clickable mentions, the first
 * picture, up to three sub-replies, a like control and a pinned marker. Binding goes through
 * setBaseItemBean, which stores a CommentItemBean and then calls bindComment. Most later reads go
 * back through getBaseItemBean, so clicks and events act on whatever item the recycled holder
 * holds at that moment. Likes, deletion and pinning are sent through the session's feed and main
 * RPC objects, with a progress view on the host activity until the RPC answers. A live-data
 * subscription to pin events rebinds the row when its own comment's pinned state changes, and the
 * overflow menu builds its actions from who owns the comment and the post.
 */
package com.lorrero.base.ui.comment.holder;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorrero.base.R;
import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.comment.typeEnum.CommentType;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.ui.comment.MultiCommentAdapter;
import com.lorrero.base.ui.holder.BaseVH;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.ui.preview.largeImage.LorreroMutilPhotoDragActivityV2;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.DateUtils;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.utils.FeedUtil;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.base.widget.comment.ThumbUpView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.event.CommentTopEvent;

import app.context.AppContextHolder;

import com.lorrero.base.rpc.FeedRPCInter;
import com.lorrero.base.rpc.MainRpcInter;

import session.UserSession;

import com.lorrero.base.ui.comment.holder.typeEnum.DetailCommentType;

/**
 * Handles its own clicks for the picture and the car label through onClick; the other tappable
 * views share itemClickListener.
 */
public class DetailCommentVH extends BaseVH<DetailCommentVH.CommentItemBean> implements View.OnClickListener {

    TextView likeCountView;
    TextView commentView;
    TextView subComment1View;
    TextView subComment2View;
    TextView subComment3View;
    TextView readMoreView;
    /**
     * Typed on CommentBean so the like callbacks receive the comment object handed over by
     * updateLikeState.
     */
    ThumbUpView<CommentBean> thumbUpView;
    LoadUriSimpleDraweeView commentImageView;
    TextView feedTimeView;
    UserSimpleDraweeView userAvatarView;
    public TextView userNameView;
    TextView userCarView;
    View stickyIconView;
    View separatorView;
    public TextView viewFeedView;
    RelativeLayout thumbContainer;
    ImageView moreButton;
    TextView gifIconView;
    LinearLayout subCommentContainer;
    EditText commentEditText;
    /**
     * Ordered slots for the first, second and third sub-reply followed by the read-more label;
     * bindSubReplies indexes the first three by reply position, so this order must match the
     * constructor's add calls.
     */
    private List<View> subCommentViews = new ArrayList<>();
    private boolean showActions = true;
    /**
     * Set by the adapter; while it is null, tapping the comment text does nothing.
     */
    private MultiCommentAdapter.OnCommentClickListener commentListener;
    private boolean blackStyle;
    private int replyMaxLines;

    /**
     * Shared listener for the comment text, sub-replies, read-more, like container and more
     * button, dispatched by view id.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.textview_comment) {
                if (commentListener != null) {
                    // Raises the keyboard on the hidden edit text before passing it to the
                    // listener together with the bound comment and the current adapter position.
                    AppUtils.showKeyBroad(commentEditText);
                    commentListener.onCommentClick(commentEditText,
                            getBaseItemBean().getObjectBean(), getAdapterPosition());
                    return;
                }
            } else if (id == R.id.textview_comment_1 || id==R.id.textview_comment_2
                    || id==R.id.textview_comment_3 || id==R.id.textview_read_more_comment) {
                //回复详情页
                new LorreroRouter().build("reply_detail")
                        .with("reply_id",
                                getBaseItemBean().getObjectBean().getId())
                        .with("reply_type",
                                getBaseItemBean().getObjectBean().getObjectType())
                        .go(v.getContext());
            } else if (id == R.id.relativelayou_thump_container) {
                // Forwards the tap to the thumb view, so a tap anywhere in the container acts like
                // a tap on the thumb itself.
                thumbUpView.onClick(thumbUpView);
            } else if (id == R.id.imageview_comment_more) {
                showMoreMenu();
            }
        }
    };

    public DetailCommentVH(ViewGroup parent, LayoutInflater inflater) {
        // attachToRoot is false: parent only supplies layout params, and the list adds the view
        // itself.
        super(inflater.inflate(R.layout.item_detail_comment_layout, parent, false));
        initViews(itemView);
        replyMaxLines= UserSession.getInstance().getReplyMaxLines();
        // Added in display order; bindSubReplies depends on it.
        subCommentViews.add(subComment1View);
        subCommentViews.add(subComment2View);
        subCommentViews.add(subComment3View);
        subCommentViews.add(readMoreView);

        // The comment text gets its listener in bindComment instead, because that depends on who
        // wrote the bound comment.
        moreButton.setOnClickListener(itemClickListener);
        subComment1View.setOnClickListener(itemClickListener);
        subComment2View.setOnClickListener(itemClickListener);
        subComment3View.setOnClickListener(itemClickListener);
        readMoreView.setOnClickListener(itemClickListener);
        thumbContainer.setOnClickListener(itemClickListener);

        // The thumb view consults these callbacks; isEquals matches the bound comment on both id
        // and object type.
        thumbUpView.setOnSetObjectListener(new ThumbUpView.OnSetObjectListener<CommentBean>() {
            @Override
            public boolean isEquals(CommentBean o) {
                return getBaseItemBean().getObjectBean().getId() == o.getId()
                        && o.getObjectType() == getBaseItemBean().getObjectBean().getObjectType();
            }

            @Override
            public boolean isSelect(CommentBean o) {
                return o.isLiked();
            }

            @Override
            public void onLikeClick(CommentBean o) {
                // Shows the comment's count plus one (7 becomes 8) without waiting for
                // onLikeFinish.
                toggleLike(o);
                likeCountView.setText("" + (o.getLikeCount()+1));
            }

            @Override
            public void onCancelLikeClick(CommentBean o) {
                toggleLike(o);
                // Mirror of onLikeClick: 7 becomes 6.
                likeCountView.setText("" + (o.getLikeCount()-1));
            }

            @Override
            public void onLikeFinish(CommentBean o) {
                // Copies the final liked flag and count into the bound comment and redraws from
                // it, replacing the number set on click.
                CommentBean commentBean = getBaseItemBean().getObjectBean();
                commentBean.setLiked(o.isLiked());
                commentBean.setLikeCount(o.getLikeCount());
                updateLikeState(commentBean);
            }
        });
        // Subscribes once per holder, not once per bind; the observer reads the bound item when
        // each event arrives.
        registerTopCommentObserver();
    }

    /**
     * Only comments whose type passes isCommentInFeed reach the RPC; for other types the callers
     * still change the displayed count.
     */
    private void toggleLike(CommentBean comment) {
        if (CommentType.isCommentInFeed(comment.getObjectType())) {
            UserSession.getFeedRPC().addFeedCommentLike(comment);
        }
    }

    private void deleteComment(final CommentBean comment) {
        // Null when the context yields no BaseActivity; the RPC still runs, only without the
        // progress view.
        final BaseActivity activity= AppUtils.findContextBaseActivity(itemView.getContext());
        if (CommentType.isCommentInFeed(comment.getObjectType())) {
            if(activity!=null){
                activity.showProgress("");
            }
            // Both outcomes only dismiss the progress view; nothing in this method removes the
            // row.
            UserSession.getFeedRPC().deleteFeedComment(comment, new FeedRPCInter.DeleteFeedCommentListener() {
                @Override
                public void onDeleteFeedCommentSuc() {
                    if(activity!=null){
                        activity.dismissMiddleView();
                    }
                }

                @Override
                public void onDeleteFeedCommentFail() {
                    if(activity!=null){
                        activity.dismissMiddleView();
                    }
                }
            });
        }
    }

    private void bindComment(CommentBean comment) {
        User user = comment.getUser();
        // When the comment has no user, the avatar, name and car views are not touched.
        if (user != null) {
            userAvatarView.setUser(user);
            userNameView.setText(user.getNickname());
            // The car label is GONE when the user has no car name, so it takes no space.
            if(!TextUtils.isEmpty(user.getCarName())){
                userCarView.setVisibility(View.VISIBLE);
                userCarView.setText(user.getCarName());
            }else {
                userCarView.setVisibility(View.GONE);
            }
        }
        updateLikeState(comment);
        // created_time is in seconds; multiplying by 1000L keeps the arithmetic in long, e.g. 90
        // seconds becomes 90000 ms.
        String feedTime = DateUtils.getTimeStringOfDate(new Date(comment.getCreated_time() * 1000L));
        feedTimeView.setText(feedTime);
        if (TextUtils.isEmpty(comment.getMessage())) {
            commentView.setText("");
            commentView.setVisibility(View.GONE);
        } else {
            commentView.setVisibility(View.VISIBLE);
            // Mention spans are built once per item and cached on the CommentItemBean, so
            // rebinding a recycled row reuses them.
            if(getBaseItemBean().getMessageSpannable()==null){
                Spannable messageSpan=FeedUtil.addAtUserClickSpan(new SpannableString(comment.getMessage()),
                        AppContextHolder.getContext().getResources().getColor(R.color.color_4A90E2), 0);
                getBaseItemBean().setMessageSpannable(messageSpan);
            }
            // Without LinkMovementMethod the clickable mention spans would not receive taps.
            commentView.setMovementMethod(LinkMovementMethod.getInstance());
            commentView.setText(getBaseItemBean().getMessageSpannable());
        }
        // getPictures must not return null here; only the first picture is displayed.
        if (comment.getPictures().size() > 0) {
            commentImageView.setVisibility(View.VISIBLE);
            String url=comment.getPictures().get(0);
            // GIF detection is a case-sensitive suffix check on the URL.
            boolean isGif=url.endsWith(".gif");
            if(isGif){
                gifIconView.setVisibility(View.VISIBLE);
                commentImageView.setGIfCoverWithSize(url,0,200);
                // The static cover is always set first; the animated image is loaded on top only
                // after openPhotoPreview has marked this item gifShown.
                if(getBaseItemBean().gifShown){
                    commentImageView.setGIfImageWithSize(comment.getPictures().get(0),0,200);
                }
            }else {
                gifIconView.setVisibility(View.GONE);
                commentImageView.setImageWithSize(comment.getPictures().get(0),0,200);
            }
        } else {
            commentImageView.setVisibility(View.GONE);
        }
        List<CommentBean> subComments = comment.getSubReplies();
        if (subComments != null && subComments.size() > 0) {
            subCommentContainer.setVisibility(View.VISIBLE);
            bindSubReplies(subComments);
        } else {
            subCommentContainer.setVisibility(View.GONE);
        }
        // Tap-to-reply stays enabled unless the author is the signed-in user; with no author or
        // nobody signed in it is enabled. Setting null clears a listener left by an earlier
        // binding.
        if(comment.getUser()==null||UserSession.getInstance().getCurrentUser()==null
            ||comment.getUser().getId()!=UserSession.getInstance().getCurrentUser().getId()){
            commentView.setOnClickListener(itemClickListener);
        }else {
            commentView.setOnClickListener(null);
        }

        // Both branches set visibility so a recycled row never keeps another comment's pinned
        // marker.
        if(comment.isTopComment()){
            stickyIconView.setVisibility(View.VISIBLE);
        }else {
            stickyIconView.setVisibility(View.GONE);
        }
    }

    private void registerTopCommentObserver() {
        // Without a LifecycleOwner found from the context, this holder never receives pin events.
        LifecycleOwner lifecycleOwner=AppUtils.findContextLifeOwner(itemView.getContext());
        if(lifecycleOwner==null){
            return;
        }
        LiveDataBus.observeOwner(lifecycleOwner,"set_comment_top", CommentTopEvent.class, new BaseLiveObserver<CommentTopEvent>() {
            @Override
            public void onEventReceived(@NonNull CommentTopEvent topEvent) {
                CommentBean commentBean=getBaseItemBean().getObjectBean();
                // Ignores events for other comments, comparing against the comment bound at the
                // moment the event arrives.
                if(topEvent.getCommentId()!=commentBean.getId()){
                    return;
                }
                // No rebind when the local flag already matches the event.
                if(commentBean.isTopComment()==topEvent.isTop()){
                    return;
                }
                commentBean.setTopComment(topEvent.isTop());
                bindComment(commentBean);
            }
        });
    }

    private void initViews(View view) {
        // Must run before the constructor's listener setup, which dereferences these fields.
        userAvatarView = itemView.findViewById(R.id.simpledraweeview_comment_user);
        userNameView = itemView.findViewById(R.id.textview_user_name);
        userCarView = itemView.findViewById(R.id.textview_user_car);
        likeCountView = itemView.findViewById(R.id.textview_like_count);
        commentView = itemView.findViewById(R.id.textview_comment);
        commentImageView = itemView.findViewById(R.id.imageview_comment);
        feedTimeView = itemView.findViewById(R.id.textview_feed_time);
        subComment1View = itemView.findViewById(R.id.textview_comment_1);
        subComment2View = itemView.findViewById(R.id.textview_comment_2);
        subComment3View = itemView.findViewById(R.id.textview_comment_3);
        stickyIconView = itemView.findViewById(R.id.ico_sticky_comment);
        readMoreView = itemView.findViewById(R.id.textview_read_more_comment);
        subCommentContainer = itemView.findViewById(R.id.linearlayout_sub_comment);
        commentEditText = itemView.findViewById(R.id.edittext_get_focus);
        thumbUpView = itemView.findViewById(R.id.thumbupview_detail_comment);
        separatorView = itemView.findViewById(R.id.view_separator);
        viewFeedView = itemView.findViewById(R.id.textview_toview_feed);
        thumbContainer = itemView.findViewById(R.id.relativelayou_thump_container);
        moreButton = itemView.findViewById(R.id.imageview_comment_more);
        gifIconView = itemView.findViewById(R.id.textview_gif_icon);

        // The car label and the picture dispatch to this class's onClick.
        userCarView.setOnClickListener(this);
        subComment3View.setOnClickListener(this);
        commentImageView.setOnClickListener(this);
    }

    private void setCommentSticky(CommentBean comment, boolean isSticky){
        // Progress handling mirrors deleteComment; neither callback changes the comment's pinned
        // flag.
        final BaseActivity activity= AppUtils.findContextBaseActivity(itemView.getContext());
        if(activity!=null){
            activity.showProgress("");
        }
        // Sends the request by comment id; isSticky true pins, false unpins.
        UserSession.getMainRPC().setCommentTop(comment.getId(), isSticky,
                new MainRpcInter.OnFeedCommentTopListener() {
                    @Override
                    public void onSetCommentTopSuc(int messageId, boolean isSticky) {
                        if(activity!=null){
                            activity.dismissMiddleView();
                        }
                    }

                    @Override
                    public void onSetCommentTopFail(int messageId, boolean isSticky) {
                        if(activity!=null){
                            activity.dismissMiddleView();
                        }
                    }
                });
    }

    private void bindSubReplies(List<CommentBean> comments) {
        // Hides all four slots first so a row recycled from a comment with more replies shows no
        // stale ones.
        Iterator<View> iterator = subCommentViews.iterator();
        while (iterator.hasNext()) {
            View view = iterator.next();
            view.setVisibility(View.GONE);
        }
        final int textColor = itemView.getContext().getResources().getColor(R.color.color_7290B1);
        // Caps at three, e.g. five replies fill all three slots and the rest are not drawn.
        int maxSize = comments.size() > 3 ? 3 : comments.size();
        for (int k = 0; k < maxSize; k++) {
            CommentBean commentBean = comments.get(k);
            TextView textView = (TextView) subCommentViews.get(k);
            // Needs non-null users on each reply and on its replyToComment. The prefix is the
            // author, a space plus two characters, the replied-to name, then a colon and a space.
            String preStr = commentBean.getUser().getNickname() + " 回复" + commentBean.getReplyToComment().getUser().getNickname() + ": ";
            String contentStr = commentBean.getMessage();
            // A reply with pictures gets a text marker appended after its message.
            contentStr += commentBean.getPictures().size() > 0 ? "[图片]" : "";
            SpannableString preSpanStr = new SpannableString(preStr + contentStr);
            // Colours the author name, from index 0 to its length.
            preSpanStr.setSpan(new ForegroundColorSpan(textColor), 0, commentBean.getUser().getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The replied-to name starts after the author and the three-character separator:
            // author Ann (3) gives start 6, and target Bo (2) ends at 8.
            int replayUserNameStartIndex = commentBean.getUser().getNickname().length() + 3;
            int replayUserNameEndIndex = replayUserNameStartIndex + commentBean.getReplyToComment().getUser().getNickname().length();
            preSpanStr.setSpan(new ForegroundColorSpan(textColor), replayUserNameStartIndex, replayUserNameEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(preSpanStr);
            textView.setVisibility(View.VISIBLE);
        }
        // Uses the parent's total reply count, not the list size: 5 replies shows three slots plus
        // read-more, exactly 3 shows no read-more.
        if (getBaseItemBean().getObjectBean().getReplyCount() > 3) {
            readMoreView.setVisibility(View.VISIBLE);
        } else {
            readMoreView.setVisibility(View.GONE);
        }
    }

    private void showMoreMenu(){
        // LinkedHashMap keeps insertion order, so the dialog lists items as added; keys are the
        // shown labels and values the action codes 1 to 6 handled below.
        final Map<String, Integer> menu = new LinkedHashMap<>();
        menu.put(itemView.getContext().getString(R.string.copy_comment_text), 1);
        final CommentBean comment = getBaseItemBean().getObjectBean();

        // Pin or unpin (codes 6 and 5) appears only on a main comment of the user's own post,
        // whichever matches its current state.
        if(comment.isMainComment()){
            if(comment.isMyPost()){
                if (comment.isTopComment())
                    menu.put(itemView.getContext().getString(R.string.unsticky_text), 5);
                else
                    menu.put(itemView.getContext().getString(R.string.sticky_text), 6);
            }
        }
        // Signed in: delete (3) when the user wrote the comment or owns the commented object;
        // share_crime (2) and reply (4) only when the author is someone else or unknown. Signed
        // out: share_crime and reply are offered.
        if (UserSession.getInstance().getCurrentUser() != null) {
            if (comment.getUserId() == UserSession.getInstance().getCurrentUser().getId()
                    || comment.getObjectUserId() == UserSession.getInstance().getCurrentUser().getId()) {
                //我的贴子或者是我的评论
                menu.put(itemView.getContext().getString(R.string.delete_text), 3);
            }
            if (comment.getUser() == null
                    || comment.getUser().getId() != UserSession.getInstance().getCurrentUser().getId()) {
                //对别人的评论
                menu.put(itemView.getContext().getString(R.string.share_crime), 2);
                menu.put("回复", 4);
            }
        } else {
            menu.put(itemView.getContext().getString(R.string.share_crime), 2);
            menu.put("回复", 4);
        }
        // Labels double as lookup keys, so two actions with the same label would collapse into one
        // entry.
        Set<String> keys = menu.keySet();
        new MaterialDialog.Builder(itemView.getContext())
                .items(keys)
                .itemsGravity(GravityEnum.CENTER)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        dialog.dismiss();
                        // Maps the tapped label back to its action code; auto-unboxing needs the
                        // label to be in the map.
                        int operaType = menu.get(text.toString());
                        // Code 1 copies the text currently shown in the comment view, as plain
                        // text.
                        if (operaType == 1)
                            AppUtils.copyText(view.getContext(), commentView.getText().toString());
                        else if (operaType == 2)
                            new LorreroRouter().build("crime_comment")
                                    .with("comment_info",
                                            JsonUtil.instance2JsonStr(getBaseItemBean().getObjectBean()))
                                    .go(view.getContext());
                        else if (operaType == 3)
                            //Delete comment
                            confirmDelete();
                        else if (operaType == 4) {
                            //Reply
                            commentView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs the comment view's click listener 500 ms later, which
                                    // hands off to commentListener when one is set.
                                    commentView.callOnClick();
                                }
                            }, 500);
                        } else if (operaType == 5) {
                            //取消置顶
                            setCommentSticky(comment, false);
                        } else if (operaType == 6) {
                            //置顶
                            setCommentSticky(comment, true);
                        }
                    }
                })
                .build().show();
    }

    private void updateLikeState(CommentBean item) {
        // Hands the comment to the thumb view so its selected state follows isSelect, then shows
        // the raw count.
        thumbUpView.setObject(item);
        likeCountView.setText(""+item.getLikeCount());
    }

    public void openPhotoPreview() {
        final List<String> picUrls = getBaseItemBean().getObjectBean().getPictures();
        // Starts the GIF animation in the row the first time the preview is opened for this item.
        if(getBaseItemBean().gifShown==false&&picUrls!=null&&picUrls.size()>0&&picUrls.get(0).endsWith(".gif")){
            commentImageView.setGIfImageWithSize(picUrls.get(0),0,200);
        }
        // Set after the check so later binds of this item load the animated image directly.
        getBaseItemBean().setGifShown(true);
        CommentBean commentBean = getBaseItemBean().getObjectBean();
        LorreroMutilPhotoDragActivityV2.PhotoDragItem photoDragItem = new LorreroMutilPhotoDragActivityV2.PhotoDragItem();
        // Needs at least one picture; the image view wired to this is visible only in that case.
        photoDragItem.setUrl(commentBean.getPictures().get(0));
        List<LorreroMutilPhotoDragActivityV2.PhotoDragItem> photoDragItems = new ArrayList<>();
        photoDragItems.add(photoDragItem);
        // The viewer receives a one-item JSON list and start position 0.
        new LorreroRouter().build("photo_view")
                .with("photo_info", JsonUtil.instance2JsonStr(photoDragItems))
                .with("photo_posotion", 0)
                .go(itemView.getContext());
    }

    public void confirmDelete() {
        // Dialogs need an Activity context; otherwise nothing is shown.
        if (!(itemView.getContext() instanceof Activity)) {
            return;
        }

        new MaterialDialog.Builder(itemView.getContext())
                .title(R.string.sure_to_delete)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveText(R.string.share_delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Read at confirm time, so the comment bound then is the one deleted.
                        CommentBean comment = getBaseItemBean().getObjectBean();
                        deleteComment(comment);
                    }
                }).build().show();
    }

    @Override
    public void onClick(View v) {
        // Receives clicks from the views given this as listener in initViews.
        if (v.getId() == R.id.imageview_comment) {
            openPhotoPreview();
        } else if (v.getId() == R.id.textview_comment_3) {
            onSubCommentClick();
        } else if (v.getId() == R.id.textview_user_car) {
            onUserCarClick();
        }
    }

    /**
     * Empty hooks; being public and non-final, a subclass can give them behaviour.
     */
    public void onSubCommentClick() {
    }

    public void onUserCarClick(){
    }

    @Override
    public void setBaseItemBean(CommentItemBean itemBean) {
        // The item must be stored before binding, since bindComment reads the cached spans and
        // gifShown from it.
        super.setBaseItemBean(itemBean);
        bindComment(itemBean.getObjectBean());
    }

    public void applyBlackStyle() {
        // These colours persist across rebinds because bindComment sets no text colours.
        blackStyle = true;
        userNameView.setTextColor(Color.WHITE);
        commentView.setTextColor(Color.WHITE);
        subComment1View.setTextColor(Color.WHITE);
        subComment2View.setTextColor(Color.WHITE);
        subComment3View.setTextColor(Color.WHITE);
        readMoreView.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_7FFFFFFF));
        subCommentContainer.setBackground(AppContextHolder.getContext().getResources().getDrawable(R.drawable.sub_comment_bg_blackstyle));
        feedTimeView.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_7FFFFFFF));
        likeCountView.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_7FFFFFFF));
        separatorView.setBackgroundColor(AppContextHolder.getContext().getResources().getColor(R.color.color_10FFFFFF));
        // Before the first setBaseItemBean there is nothing to rebind.
        if (getBaseItemBean() != null) {
            bindComment(getBaseItemBean().getObjectBean());
        }
    }

    public void setShowActions(boolean showActions) {
        this.showActions = showActions;
    }

    public void setCommentListener(MultiCommentAdapter.OnCommentClickListener listener) {
        this.commentListener = listener;
    }

    /**
     * Pairs a CommentBean with its DetailCommentType and keeps per-item display state, the GIF
     * flag and cached message spans, which must outlive the recycled holder.
     */
    public static class CommentItemBean extends BaseHolderItem<CommentBean, DetailCommentType> {

        /**
         * Becomes true once the picture preview has been opened for this item.
         */
        private boolean gifShown;
        /**
         * Null until bindComment first builds the mention spans.
         */
        private Spannable messageSpannable;

        public CommentItemBean(CommentBean commentBean, DetailCommentType commentItemType) {
            super(commentBean, commentItemType);
        }

        public Spannable getMessageSpannable() {
            return messageSpannable;
        }

        public void setMessageSpannable(Spannable messageSpannable) {
            this.messageSpannable = messageSpannable;
        }

        public void setGifShown(Boolean gifShown) {
            this.gifShown=gifShown;
        }
    }

}
