/*
 * Draws a feed item's like and comment counts and routes taps: the more button opens the
 * share-and-control menu, the like area forwards to the ThumbUpView, and other taps open the feed
 * detail. Like changes go through ThumbUpView listener callbacks, which first show an adjusted
 * count and later copy the final counts into the bound bean. Comment changes arrive as
 * "comment_change" events on LiveDataBus. A static weak map from event to an identity set of beans
 * lets each bean's reply count move once per event, even when several holders show the same bean.
 * refreshFeed redraws both counts and hands the bean to the ThumbUpView.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.lorrero.feed.view.FeedLikeView;
import com.lorrero.base.event.OnCommentEvent;
import app.feedtype.FeedType2;

import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.StringUtils;
import com.lorrero.base.util.ViewTintUtil;
import com.lorrero.base.widget.comment.ThumbUpView;
import com.lorrero.feed.R;
import com.lorrero.feed.presenter.FeedLikePresenter;
import com.lorrero.feed.ui.feed.list.PaddedFeedHolder;
import com.lorrero.feed.utils.ShareFeedTool;

import session.UserSession;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class InteractVH extends FeedLinearItemBaseVH<InteractVH.InteractItem> implements View.OnClickListener {

    public static final int layoutRes = R.layout.item_feed_interact;

    // Beans already changed by each comment event, so holders sharing a bean change it once.
    private static final Map<OnCommentEvent, Set<FeedBean>> appliedCommentEvents = new WeakHashMap<>();


    ThumbUpView<FeedBean> thumbUpView;
    TextView likeCountView;
    LinearLayout commentLayout;
    TextView commentCountView;
    LinearLayout addLikeLayout;

    public InteractVH(View itemView) {
        super(itemView);
        // Unchecked cast: the layout view is treated as a ThumbUpView typed on FeedBean, matching
        // the listener below.
        thumbUpView = (ThumbUpView<FeedBean>) itemView.findViewById(R.id.imageview_add_like);
        likeCountView = (TextView) itemView.findViewById(R.id.textview_like_count);
        commentLayout = (LinearLayout) itemView.findViewById(R.id.linearlayout_comment);
        commentCountView = (TextView) itemView.findViewById(R.id.textview_comment_count);
        addLikeLayout = (LinearLayout) itemView.findViewById(R.id.linearlayout_add_like);
        itemView.setOnClickListener(this);

        commentLayout.setOnClickListener(this);
        addLikeLayout.setOnClickListener(this);
        itemView.findViewById(R.id.image_feed_more).setOnClickListener(this);

        thumbUpView.setOnSetObjectListener(new ThumbUpView.OnSetObjectListener<FeedBean>() {
            @Override
            public boolean isEquals(FeedBean feedBean) {
                // Compares by id, so a like result counts as this row's when it carries the same
                // feed id as the bound bean, even if it is a different instance.
                return feedBean.getId() == getObject().getObjectBean().getId()  ;
            }

            @Override
            public void onLikeClick(FeedBean feedBean) {
                UserSession.getInstance().likeFeed(feedBean);
                // Shows the new count before the request finishes, e.g. like_count 4 shows "5";
                // this text is the raw number, not the numString form refreshFeed uses.
                likeCountView.setText("" + (feedBean.getLike_count() + 1));
            }

            @Override
            public void onLikeFinish(FeedBean feedBean) {
                // The finished counts are copied into the bound bean rather than replacing it, so
                // other code holding this bean sees the new like state.
                FeedBean item =  getObject().getObjectBean();
                item.setLike_count(feedBean.getLike_count());
                item.setLiked(feedBean.getLiked());
                refreshFeed(item);
            }

            @Override
            public void onCancelLikeClick(FeedBean feedBean) {
                // Each cancel builds a new presenter with an empty view and toggles the bound
                // bean, not the callback's bean.
                FeedLikePresenter presenter = new FeedLikePresenter(new FeedLikeView() {
                });
                presenter.toggleLike(getObject().getObjectBean());

                // Shows one fewer right away, e.g. 5 becomes "4", before any result comes back.
                likeCountView.setText("" + (feedBean.getLike_count() - 1));
            }

            @Override
            public boolean isSelect(FeedBean feedBean) {
                // Only a liked value of exactly 1 counts as selected.
                return feedBean.getLiked() == 1;
            }
        });


        // Observation is registered only when the context resolves to a lifecycle owner, and it
        // ends with that owner; each holder registers its own observer.
        LifecycleOwner owner = AppUtils.findContextLifeOwner(itemView.getContext());
        if (owner != null) {
            LiveDataBus.observeOwner(owner, "comment_change", OnCommentEvent.class, new BaseLiveObserver<OnCommentEvent>() {
                @Override
                public void onEventReceived(@NonNull OnCommentEvent commentChangeEvent) {
                    CommentBean commentBean = commentChangeEvent.getCommentBean();
                    FeedBean feedBean = getObject().getObjectBean();
                    // The event applies only when its comment's object id equals the bound feed's
                    // id.
                    if (commentBean != null && feedBean != null && getObject().getObjectBean().getId() == commentBean.getObjectId()) {
                        // Only the first holder to see this event for this bean instance changes
                        // the count, e.g. two holders sharing a bean with 3 replies give 4, not 5.
                        if (markCommentEventApplied(commentChangeEvent, feedBean)) {
                            int count  = feedBean.getReply_count();
                            // Operation type 1 adds a reply; any other value removes one.
                            if(commentChangeEvent.getOperationType() == 1){
                                feedBean.setReply_count(count+1);
                            }else {
                                feedBean.setReply_count(count-1);
                            }
                        }
                            // Every matching holder redraws, including those whose count change
                            // was skipped, so all rows sharing the bean show the same number.
                            refreshFeed(feedBean);
                    }
                }
            });
        }

        tintCommentLayout();
    }

    private void tintCommentLayout() {
        ViewTintUtil.setViewtint(commentLayout);
    }

    /**
     * Returns the result of Set.add, so it is true only the first time a given bean instance is
     * marked for an event. The set compares by identity, so two distinct bean objects for the same
     * feed are each changed once.
     */
    private static boolean markCommentEventApplied(OnCommentEvent event, FeedBean feedBean) {
        Set<FeedBean> beans = appliedCommentEvents.get(event);
        if (beans == null) {
            beans = Collections.newSetFromMap(new IdentityHashMap<FeedBean, Boolean>());
            appliedCommentEvents.put(event, beans);
        }
        return beans.add(feedBean);
    }


    private void refreshFeed(FeedBean feedBean) {
        updateLikeCount(feedBean);
        updateCommentCount(feedBean);
        thumbUpView.setObject(feedBean);
    }

    private void updateCommentCount(FeedBean feedBean) {
        int replyCount = feedBean.getReply_count();
        // Zero or a negative count shows the add-comment prompt instead of a number.
        if (replyCount <= 0) {
            commentCountView.setText(itemView.getContext().getResources().getString(R.string.add_comment_text));
        } else {
            commentCountView.setText(StringUtils.numString(replyCount));
        }
    }

    private void updateLikeCount(FeedBean feedBean) {
        //点赞数
        int count = feedBean.getLike_count();
        // Zero or a negative count shows the add-like prompt instead of a number.
        if (count <= 0) {
            likeCountView.setText(itemView.getContext().getResources().getString(R.string.add_like_text));
        } else {
            likeCountView.setText(StringUtils.numString(count));
        }
        // Selection here uses isAddLike, while the listener's isSelect uses getLiked.
        thumbUpView.setSelected(feedBean.isAddLike());
    }


    @Override
    public void bindView(InteractItem holder) {
        super.bindView(holder);
        // Rebinding redraws counts and like state from the new bean, so a recycled holder shows
        // none of its previous item's values.
        refreshFeed(holder.getObjectBean());
    }

    public void showMoreMenu() {
        // The menu is shown only when the context resolves to a BaseActivity; otherwise the tap
        // does nothing.
        BaseActivity activity = AppUtils.findContextBaseActivity(itemView.getContext());
        if (activity != null) {
            ShareFeedTool.shareAndControlFeed(getObject().getObjectBean(), activity, false).build(activity).show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_feed_more) {
            showMoreMenu();
        } else if (v.getId() == R.id.linearlayout_add_like) {
            // The like area forwards its click to the ThumbUpView, which decides between the like
            // and cancel-like callbacks.
            thumbUpView.onClick(v);
        }  else {
            // The row itself and the comment area both end here and open the feed detail.
            getObject().getObjectBean().gotoFeedDetail(itemView.getContext());
        }
    }

    /**
     * Inflates item_feed_interact without attaching it, then runs the view constructor that wires
     * listeners and the comment observer.
     */
    public InteractVH(ViewGroup parent, LayoutInflater layoutInflater) {
        this(layoutInflater.inflate(layoutRes, parent, false));
    }


    public static class InteractItem extends PaddedFeedHolder<FeedBean, FeedType2> {
        public InteractItem(FeedBean feedBean, FeedType2 feedType2) {
            super(feedBean, feedType2);
        }


    }
}
