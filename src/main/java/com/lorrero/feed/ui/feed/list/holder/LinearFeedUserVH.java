/*
 * Draws the author header of a feed item: avatar, name, garage line, recommend badge, a
 * followed-topic update banner and a channel tag button for a tribe or topic. FeedUserItem works
 * out the tag icon, name and click action once when it is built, and bindView copies them onto the
 * views. Each holder also observes "collect_feed" events to copy the new favorites value onto its
 * bound bean. Taps on the banner open the detail page for the first followed tag, and taps on the
 * user area open the feed detail.
 */
package com.lorrero.feed.ui.feed.list.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.context.AppContextHolder;
import app.event.FeedEvent;
import app.feedtype.FeedType2;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.tribe.TribeBean;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.ImageUtilsV2;
import com.lorrero.base.widget.UserGarageTextView;
import com.lorrero.base.widget.UserNameTextView;
import com.lorrero.base.widget.UserSimpleDraweeView;
import com.lorrero.feed.R;
import com.lorrero.feed.ui.feed.list.PaddedFeedHolder;

import java.util.List;

public class LinearFeedUserVH extends FeedLinearItemBaseVH<LinearFeedUserVH.FeedUserItem> implements View.OnClickListener {

    UserSimpleDraweeView avatarView;
    UserNameTextView userNameView;
    UserGarageTextView userGarageView;
    View channelTagButton;
    TextView channelTagNameView;
    ImageView tagLogoView;
    View retweetLine;
    View recommendIcon;
    LinearLayout userContainer;
    LinearLayout fromTagContainer;
    TextView fromTagView;

    public LinearFeedUserVH(ViewGroup parent, LayoutInflater inflater) {
        super(inflater.inflate(R.layout.item_linear_feed_user, parent, false));
        avatarView = (UserSimpleDraweeView) itemView.findViewById(R.id.simpledraweeview_user_face);
        userNameView = (UserNameTextView) itemView.findViewById(R.id.textview_user_name);
        userGarageView = (UserGarageTextView) itemView.findViewById(R.id.usergaragetextview_car_name);
        channelTagButton = itemView.findViewById(R.id.feed_channel_tag_btn);
        // This class's onClick has no branch for this id, so a tap here does nothing until
        // bindView sets the item's own listener.
        channelTagButton.setOnClickListener(this);
        channelTagNameView = (TextView) itemView.findViewById(R.id.textview_channel_tag_name);
        tagLogoView = (ImageView) itemView.findViewById(R.id.tag_logo);
        retweetLine = itemView.findViewById(R.id.view_retweet_line);
        recommendIcon = itemView.findViewById(R.id.textview_rec_icon);
        userContainer = (LinearLayout) itemView.findViewById(R.id.relativelayout_user_container);
        userContainer.setOnClickListener(this);
        fromTagContainer = (LinearLayout) itemView.findViewById(R.id.relativelayout_from_tag_contianer);
        fromTagContainer.setOnClickListener(this);
        fromTagView = (TextView) itemView.findViewById(R.id.textview_from_tag);

        Context context = parent.getContext();
        // One observer per holder, for the lifetime of the context's lifecycle owner; it ignores
        // events until an item with a bean is bound.
        LiveDataBus.observeOwner(AppUtils.findContextLifeOwner(context), "collect_feed", FeedEvent.class, new BaseLiveObserver<FeedEvent>() {
            @Override
            public void onEventReceived(@NonNull FeedEvent feedEvent) {
                // An event matches only when both the feed id and the feed type equal the bound
                // bean's.
                if (getObject() != null && getObject().getObjectBean() != null
                        && feedEvent.getFeed().getId() == getObject().getObjectBean().getId()
                        && feedEvent.getFeed().getType() == getObject().getObjectBean().getType()) {
                    // Only favorites are copied; the middle view is then dismissed when the row's
                    // context is a BaseActivity.
                    getObject().getObjectBean().setFavorites(feedEvent.getFeed().getFavorites());
                    if (itemView.getContext() instanceof BaseActivity) {
                        ((BaseActivity) itemView.getContext()).dismissMiddleView();
                    }
                }
            }
        });
    }

    /**
     * Returns a tag only when the item was marked with setFromTag(true) and the bean also reports
     * isFromTag; it then gives the first followed tag, e.g. ["cars", "bikes"] gives "cars". An
     * empty or null list gives null.
     */
    private String getFollowTag(){
        if(getObject().fromTag&& getObject().getObjectBean().isFromTag()){
            List<String> tags = getObject().getObjectBean().getFollow_tags();
            if(tags!=null&&tags.size()>0){
                return tags.get(0);
            }
        }
        return null;
    }

    @Override
    public void bindView(FeedUserItem holder) {
        super.bindView(holder);

        FeedBean feedBean = holder.getObjectBean();

        User user = feedBean.getUser();
        // Without a user, the avatar and name are hidden so a recycled holder never shows an
        // earlier binding's user.
        if (user != null) {
            avatarView.setVisibility(View.VISIBLE);
            userNameView.setVisibility(View.VISIBLE);
            avatarView.setUser(user);
            userNameView.setUser(user);
        } else {
            avatarView.setVisibility(View.INVISIBLE);
            userNameView.setVisibility(View.INVISIBLE);
        }
        // Only a recommend value of exactly 1 shows the badge; any other value removes it from the
        // layout.
        if (feedBean.getRecommend() == 1) {
            recommendIcon.setVisibility(View.VISIBLE);
        } else {
            recommendIcon.setVisibility(View.GONE);
        }

        // Hidden first so a recycled holder never keeps the previous item's banner.
        fromTagContainer.setVisibility(View.GONE);
        String tag = getFollowTag();
        if(!TextUtils.isEmpty(tag)){
            fromTagContainer.setVisibility(View.VISIBLE);
            // htmlEncode escapes the tag, so a name holding characters such as < or & shows as
            // text and does not break the grey and blue font markup.
            fromTagView.setText( Html.fromHtml("<font color='#999999'>你关注的话题</font><font color='#4A90E2'>#"+TextUtils.htmlEncode(tag)+"</font><font color='#999999'>有更新</font>"));
        }


        // Set even when the user is null, unlike the avatar and name.
        userGarageView.setUser(feedBean.getUser());


        // The button shows only when the item has a tag name, and its listener then comes from the
        // item; otherwise the button is removed from the layout.
        if (!TextUtils.isEmpty(holder.tagName)) {
            channelTagButton.setVisibility(View.VISIBLE);
            channelTagNameView.setText(holder.tagName);
            tagLogoView.setImageDrawable(holder.tagIcon);
            channelTagButton.setOnClickListener(holder.tagClickListener);

        } else {
            channelTagButton.setVisibility(View.GONE);
        }
    }

    /**
     * Lets other code reach the tag button after binding; the next bindView sets its visibility
     * and listener again.
     */
    public View getChannelTagView() {
        return channelTagButton;
    }

    /**
     * Changes only the text; the next bindView writes the item's tag name back.
     */
    public void setChannelTagName(String name) {
        channelTagNameView.setText(name);
    }

    /**
     * Like the name setter, this is overwritten by the item's icon on the next bind.
     */
    public void setTagLogo(Drawable drawable){
        tagLogoView.setImageDrawable(drawable);
    }


    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.relativelayout_from_tag_contianer){
            String tag = getFollowTag();
            if(!TextUtils.isEmpty(tag)){
                // Checked again here because the item or bean may report no followed tag at tap
                // time.
                new LorreroRouter().build("tagDetail").with("name", tag).go(v.getContext());
            }
        }else if(v.getId() == R.id.relativelayout_user_container){
            getObject().getObjectBean().gotoFeedDetail(v.getContext());
        }
    }

    //feed user view object
    public static class FeedUserItem extends PaddedFeedHolder<FeedBean, FeedType2> {
        /**
         * False unless setFromTag is called, which keeps getFollowTag returning null.
         */
        private boolean fromTag;

        private Drawable tagIcon;
        private String tagName;
        private View.OnClickListener tagClickListener;

        /**
         * A tribe takes priority over a topic tag; with neither, tagName stays null and bindView
         * hides the tag button.
         */
        public FeedUserItem(@NonNull FeedBean data) {
            super(data, FeedType2.USER_TYPE);
            Resources resources = AppContextHolder.getContext().getResources();
            TribeBean tribe = data.getTribe();
            if(tribe != null) {
                // The drawable is tinted with one fixed color, so the tribe icon looks the same in
                // every state.
                tagIcon = ImageUtilsV2.tintDrawable(resources.getDrawable(R.drawable.icon_post_feed_tribe), ColorStateList.valueOf(resources.getColor(R.color.color_7f91a5)));
                tagName = tribe.getTribe_name();
                // The id is copied to a final local so the anonymous listener can capture it.
                final int tribeId = tribe.getId();
                tagClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new LorreroRouter().build("tribeDetail")
                                .with("id", tribeId)
                                .go(v.getContext());
                    }
                };
            } else if (data.isTopicTagFeed()) {
                tagIcon = ImageUtilsV2.tintDrawable(resources.getDrawable(R.drawable.icon_channel_tag_logo), ColorStateList.valueOf(resources.getColor(R.color.color_7f91a5)));
                tagName = data.getTopicTagName();
                tagClickListener = new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // tagName is read from the field when the tap happens, not when the
                        // listener is created.
                        new LorreroRouter().build("tagDetail")
                                .with("name", tagName)
                                .go(v.getContext());
                    }
                };
            }
        }

        /**
         * Must be called before binding for the followed-topic banner to appear.
         */
        public void setFromTag(boolean fromTag) {
            this.fromTag = fromTag;
        }

    }
}
