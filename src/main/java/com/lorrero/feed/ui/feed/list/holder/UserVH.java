/*
 * Feed row header showing the author of a feed: avatar, name, follow button, a recommended icon,
 * and a second line. That line is either text supplied by the item, with its own click action, or
 * the user's car info. UserItem chooses the line when it is built, based on the feed type: a post
 * time for questions, a topic link for topic articles, or a tribe link for articles and tuning
 * cases that belong to a tribe. The holder also listens for collect events on the bus and copies
 * the new favorites count into the matching feed. Tapping the header opens the author's profile.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.enumType.FeedType;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.DateUtils;
import com.lorrero.base.widget.FocusBtnView;
import com.lorrero.base.widget.UserGarageTextView;
import com.lorrero.base.widget.UserNameTextView;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.feed.R;

import java.util.Date;

import app.event.FeedEvent;
import app.feedtype.FeedType2;

public class UserVH extends FeedLinearItemBaseVH<UserVH.UserItem> implements View.OnClickListener {

    UserSimpleDraweeView face;
    UserNameTextView name;
    UserGarageTextView garage;
    FocusBtnView focusBtn;
    View retweetLine;
    View recIcon;

    RelativeLayout container;

    public UserVH(ViewGroup parent, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.item_feed_user, parent, false));
        face = itemView.findViewById(R.id.simpledraweeview_user_face);
        name = itemView.findViewById(R.id.textview_user_name);
        garage = itemView.findViewById(R.id.usergaragetextview_car_name);
        focusBtn = itemView.findViewById(R.id.focusbtnview_focus_btn);
        retweetLine = itemView.findViewById(R.id.view_retweet_line);
        recIcon = itemView.findViewById(R.id.textview_rec_icon);

        container = itemView.findViewById(R.id.relativelayout_user_container);

        // Only the container gets this listener, which is why onClick checks for that id.
        container.setOnClickListener(this);

        // Keep the favorites count in sync when this feed is collected elsewhere
        if (AppUtils.findContextLifeOwner(parent.getContext()) != null){
            LiveDataBus.observe(
                    parent.getContext(),
                    "collect_feed",
                    FeedEvent.class,
                    new BaseLiveObserver<FeedEvent>() {
                        @Override
                        public void onEventReceived(@NonNull FeedEvent feedEvent) {
                            // An event applies only when both its id and type match the shown
                            // feed. Unbound holders and items without a feed ignore it.
                            if(getObject() == null
                                    || getObject().getObjectBean() == null
                                    || feedEvent.getFeed().getId() != getObject().getObjectBean().getId()
                                    || feedEvent.getFeed().getType() != getObject().getObjectBean().getType()){
                                return;
                            }
                            getObject().getObjectBean().setFavorites(feedEvent.getFeed().getFavorites());
                            if (itemView.getContext() instanceof BaseActivity){
                                ((BaseActivity) itemView.getContext()).dismissMiddleView();
                            }
                        }
            });
        }
    }

    @Override
    public void bindView(UserItem object) {
        super.bindView(object);

        FeedBean feed = object.getObjectBean();
        User user = feed.getUser();
        if (user != null) {
            face.setUser(user);
            name.setUser(user);
            focusBtn.setUser(user);
        }

        // The icon shows only when the recommend value is exactly 1.
        if(feed.getRecommend() == 1){
            recIcon.setVisibility(View.VISIBLE);
        }else {
            recIcon.setVisibility(View.GONE);
        }

        // Non-empty item text replaces the car info and brings its own click action, which may be
        // null. Otherwise the listener is cleared, so a recycled row does not keep an earlier
        // item's topic or tribe link.
        if(!TextUtils.isEmpty(object.text)){
            garage.setText(object.text);
            garage.setOnClickListener(object.clickListener);
        }else {
            garage.setUser(feed.getUser());
            garage.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.relativelayout_user_container) {
            new LorreroRouter().build("user_profile").with("uid", getObject().getObjectBean().getUid()).go(itemView.getContext());
        }
    }

    public static class UserItem extends BaseHolderItem<FeedBean, FeedType2> {

        private Spanned text;
        private View.OnClickListener clickListener;

        public UserItem(FeedBean feed) {
            super(feed, null);

            // The branches are checked in order, so a topic article that also has a tribe shows
            // the topic. Any other feed leaves text and clickListener null, and bindView falls
            // back to the car info.
            if(feed.getType() == FeedType.QUESTION_TYPE.getTag()){
                // add_time is in seconds. Multiplying by 1000L gives milliseconds in long
                // arithmetic, so 90 s becomes 90,000 ms.
                String time = DateUtils.getTimeStringOfDate(new Date(feed.getAdd_time() * 1000L));
                text = new SpannableString(time);
            }else if(feed.getType() == FeedType.ARTICLE_TYPE.getTag() && feed.isTopicTagFeed()){
                // Copied to a final local so the click listener below can open the tag detail for
                // this name.
                final String topicTagName = feed.getTopicTagName();
                text = Html.fromHtml("<font color='#B8B8B8'>" + "发布于主题" + "</font>" +
                        "&emsp" + "<font color='#4A90E2'>" + topicTagName + "</font>");

                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new LorreroRouter().build("tagDetail").with("name", topicTagName).go(v.getContext());
                    }
                };
            }else if((feed.getType() == FeedType.ARTICLE_TYPE.getTag() || feed.getType() == FeedType.TUNING_CASE_TYPE.getTag()) && feed.getTribe() != null){
                // The name and id are captured before the listener is created, so it keeps routing
                // to this tribe even if the feed's tribe changes later.
                final String tribeName = feed.getTribe().getTribe_name();
                final int tribeId = feed.getTribe().getId();
                text = Html.fromHtml("<font color='#B8B8B8'>" + "发布于部落" + "</font>" +
                        "&emsp" + "<font color='#4A90E2'>" + tribeName + "</font>");

                clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new LorreroRouter().build("tribeDetail").with("id", tribeId).go(v.getContext());
                    }
                };
            }
        }
    }
}
