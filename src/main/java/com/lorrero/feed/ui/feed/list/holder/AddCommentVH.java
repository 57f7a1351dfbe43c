/*
 * Row holder for a feed's add-comment entry. It shows the signed-in user's avatar and the draft
 * comment text stored on AddCommentData. A click raises the keyboard on edittext_request_focus and
 * passes the feed and draft to the CommentClickListener. The draft is also updated from
 * "save_feed_list_comment" events on LiveDataBus whenever the event's feed id matches this row's
 * feed.
 */
package com.lorrero.feed.ui.feed.list.holder;

import com.lorrero.feed.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.widget.UserSimpleDraweeView;

import app.event.FeedCommentEvent;
import app.feedtype.FeedType2;

import com.keven.ripple.ripple.RippleCreator;

import session.UserSession;

public class AddCommentVH extends FeedLinearItemBaseVH<AddCommentVH.AddCommentData> implements View.OnClickListener{

    /**
     * Returning false leaves the touch unconsumed, so the row's click listener and ripple still
     * receive it.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //keep the focus on the item instead of the EditText
            itemView.requestFocus();
            return false;
        }
    };

    /**
     * These lookups run as field initializers, which Java executes after the super constructor has
     * set itemView and before the constructor body.
     */
    UserSimpleDraweeView avatarView = itemView.findViewById(R.id.simpledraweeview_my_face);
    TextView addCommentView = itemView.findViewById(R.id.textView_add_comment);
    EditText commentEditText = itemView.findViewById(R.id.edittext_request_focus);


    /**
     * Null until setCommentListener is called, and clicks do nothing while it stays null.
     */
    private CommentClickListener clickListener;


    public AddCommentVH(ViewGroup viewGroup, LayoutInflater layoutInflater) {
        super(layoutInflater.inflate(R.layout.item_feed_add_comment, viewGroup, false));

        Context context = viewGroup.getContext();

        itemView.setOnTouchListener(touchListener);
        itemView.setOnClickListener(this);
        avatarView.setDrawIcon(false);


        // The observer is registered against the lifecycle owner found from the parent's context,
        // not against this holder. Each event therefore rechecks getObject, because the holder may
        // be unbound or rebound to another feed.
        LiveDataBus.observeOwner(AppUtils.findContextLifeOwner(context),
                "save_feed_list_comment",
                FeedCommentEvent.class,
                new BaseLiveObserver<FeedCommentEvent>() {
                    @Override
                    public void onEventReceived(@NonNull FeedCommentEvent feedGoodsEvent) {
                        if (feedGoodsEvent != null && feedGoodsEvent.getFeed() != null &&
                                getObject() != null &&
                                feedGoodsEvent.getFeed().getId() == getObject().getObjectBean().getId()) {
                            addCommentView.setText(feedGoodsEvent.getComment());
                            // Storing the text on the data item lets bindView show it again when
                            // the row is rebound.
                            getObject().setCommentText(feedGoodsEvent.getComment());

                        }
                    }
                });

        new RippleCreator.Builder(itemView.getContext())
                .normalColor(R.color.color_10FFFFFF)
                .rippleColor(R.color.color_4D000000)
                .selectedColor(R.color.black_item_select)
                .build().applyTo(itemView);
    }

    @Override
    public void bindView(AddCommentData object) {
        super.bindView(object);

        avatarView.setUser(UserSession.getUserManager().getUser());
        addCommentView.setText(object.getCommentText());


    }

    public void setCommentListener(CommentClickListener listener){
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if(clickListener != null){
            AppUtils.showKeyBroad(commentEditText);
            // getObject is used here without a null check, so a click must come only after
            // bindView has run.
            clickListener.onCommentClick(v, getObject().getObjectBean(), getObject().commentText);
            commentEditText.clearFocus();
        }
    }

    public static class AddCommentData extends BaseHolderItem<FeedBean, FeedType2>{
        private String commentText;

        public String getCommentText() {
            return commentText;
        }

        public void setCommentText(String commentText) {
            this.commentText = commentText;
        }

        /**
         * Starts with a null bean and type; the constructor is protected, so only this package and
         * subclasses can create the item.
         */
        protected AddCommentData() {
            super(null, null);
        }
    }

    public interface CommentClickListener{
        void onCommentClick(View v, FeedBean feedBean, String commentText);
    }
}
