/*
 * Builds preconfigured ShareDialogV2.Builder objects for feeds, PGC videos, garage cars, products,
 * tags, topics, tribes, web pages, comments and plain images, and a built ShareDialogV2 for user
 * profiles. Each factory derives a title, description, image and link from its bean and wraps them
 * in one share object per platform: default, Weibo, WeChat, WeChat Moments, QQ and RongYun chat.
 * It then attaches those objects, switches on the matching platform flags and tags the builder
 * with an analytics event name. Some factories also add extra action items with integer tags and a
 * listener that dispatches on those tags. shareFeed also attaches a per-platform listener that
 * records the share. Only shareUser builds the dialog itself, because it must insert a snapshot
 * item into the inflated layout.
 */
package com.lorrero.base.util.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.R;
import com.lorrero.base.entity.comment.CommentBean;
import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.enumType.FeedType;
import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.entity.store.ProductBean;
import com.lorrero.base.entity.tag.TagBean;
import com.lorrero.base.entity.topic.TopicBean;
import com.lorrero.base.entity.tribe.TribeBean;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.entity.video.VideoItem;
import com.lorrero.base.module.db.dao.SaveUserDao;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.presenter.SharePresenter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.JsonUtil;
import com.lorrero.base.utils.EasyAES;

import app.context.AppContextHolder;

import com.lorrero.base.rpc.TribeRPCInter;
import session.UserSession;

/**
 * Holds only static factories and no fields, so each call produces an independent builder that
 * shares no state with earlier calls.
 */
public class ShareTool {

    private static String getFeedLocalLink(FeedBean bean) {
        return "lorrero://feedDetail?id=" + bean.getId() + "&type=" + bean.getType();
    }

    /**
     * Shares a locally stored image only: every platform object gets null title, text and link.
     * WechatMomentShare, for instance, therefore picks its image share type. Link copying is off
     * because there is no link to copy.
     */
    public static ShareDialogV2.Builder shareUserSnapShot(String localImagePath) {
        DefaultShare defaultShare = new DefaultShare(null, null, localImagePath, null);
        WeiboShare weiboShare = new WeiboShare(null, null, localImagePath, null);
        WechatShare weChatShare = new WechatShare(null, null, localImagePath, null);
        WechatMomentShare wechatMomentShare = new WechatMomentShare(null, null, localImagePath, null);
        QQShare qqShare = new QQShare(null, null, localImagePath, null);

        ShareDialogV2.Builder builder = new ShareDialogV2.Builder();
        builder.setWcMomentSharable(true);
        builder.setWcSharable(true);
        builder.setWeiboSharable(true);
        builder.setQqSharable(true);
        builder.setCopyLinkable(false);
        builder.content(defaultShare);
        builder.weibo(weiboShare);
        builder.weChat(weChatShare);
        builder.weChatMoment(wechatMomentShare);
        builder.qq(qqShare);
        builder.setShare_event_name("share_user_image");
        return builder;
    }

    /**
     * simpleLayout chooses between the builder's default layout and the double-line layout with an
     * extra-item container; context is used only to resolve the delete label.
     */
    public static ShareDialogV2.Builder sharePgcVideo(FeedBean feedBean, boolean simpleLayout, Context context) {
        final VideoItem item = feedBean.getVideo();
        String title = feedBean.getShareTitle();
        String description = feedBean.getTextContent();
        String image = feedBean.getCoverImageUrlString();
        String link = String.format("https://autolog.example/video/%d", item.getId());
        String nickName = feedBean.getPgcVideoUserName();
        // For title "Drift" and nickname "Bob" this gives "Drift | Bob", used by WeChat, Moments,
        // Weibo and RongYun, while the default share appends a fixed video suffix to the bare
        // title instead.
        String shareTitle = title + " | " + nickName;
        DefaultShare defaultShare = new DefaultShare(title + " | 车志视频", description, image, link);
        // Weibo receives a single text with hashtag, mention and link embedded, because its
        // description argument is null.
        WeiboShare weiboShare = new WeiboShare("#车志#" + shareTitle + " @AUTOLOG车志 | " + "播放: " + link, null, image, link);
        WechatShare weChatShare = new WechatShare(shareTitle, description, image, link);
        WechatMomentShare wechatMomentShare = new WechatMomentShare(shareTitle, null, image, link);
        // RongYun chat gets the in-app deep link rather than the web link, the poster's nickname
        // as subtitle and the feed name as extra data.
        RongYunChatShare rongYunChatShare = new RongYunChatShare(shareTitle,
                feedBean.getUser().getNickname() + " 的视频",
                image,
                getFeedLocalLink(feedBean));
        rongYunChatShare.setExtra(feedBean.getFeedName());
        ShareDialogV2.Builder builder = new ShareDialogV2.Builder();


        // Platform flags are only switched on here; when canShare() is false they keep the
        // builder's initial values, although the share objects below are still attached. QQ is not
        // enabled for videos.
        if (feedBean.canShare()) {
            builder.setWcMomentSharable(true);
            builder.setWcSharable(true);
            builder.setWeiboSharable(true);
            builder.setCopyLinkable(true);
            builder.setRongChatSharable(true);
        }
        builder.content(defaultShare);
        builder.weibo(weiboShare);
        builder.weChat(weChatShare);
        builder.weChatMoment(wechatMomentShare);
        builder.rongYunChatShare(rongYunChatShare);
        builder.setShare_event_name("share_video");
        // Only the double-line layout carries the extra-item container; the collect and delete
        // items below are added whichever layout is chosen.
        if (!simpleLayout) {
            builder.setShareDialogLayoutId(R.layout.dialog_share_double_line_v2);
            builder.setAddExtraItemContainerId(R.id.linearlayout_extra_item_container);
        }
        // Icon and label reflect the current state, so a collected feed shows "已收藏" and an
        // uncollected one "加入收藏"; tapping sends tag 1.
        if (feedBean.canToggleMark()) {
            builder.addExtraItem(feedBean.isCollected() ? R.drawable.icon_video_collected : R.drawable.icon_video_uncollect,
                    feedBean.isCollected() ? "已收藏" : "加入收藏", 1);
        }

        // Only feeds the user may delete get this item, which sends tag 2 to the confirmation flow
        // below.
        if (feedBean.canDelete()) {
            builder.addExtraItem(R.drawable.share_dialog_delete_white,
                    context.getResources().getString(R.string.share_delete), 2);
        }

        builder.setShare_event_name("share_video");

        // 1: toggle collect, 2: delete after confirmation
        builder.setOnExtraItemClickListener(new ShareDialogV2.OnExtraItemClickListener() {
            @Override
            public void onExtraItemClicked(Dialog dialog, View itemView, Integer usrData) {

                // The share sheet is closed before either action runs; the confirmation dialog is
                // a separate MaterialDialog built from this dialog's context.
                dialog.dismiss();
                if (usrData == 1) {
                    if (feedBean == null) return;
                    // The second argument is null, so this code gets no result back and does not
                    // update the item label.
                    UserSession.getFeedRPC().collectFeed(feedBean, null);
                } else if (usrData == 2) {
                    // Kept in a final local so the nested callbacks, whose own parameter is also
                    // named dialog, can still reach the share dialog.
                    final Dialog ownDialog = dialog;
                    new MaterialDialog.Builder(ownDialog.getContext())
                            .title(R.string.sure_to_delete)
                            .negativeText(R.string.cancel)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    ownDialog.dismiss();
                                    dialog.dismiss();
                                }
                            })
                            .positiveText(R.string.share_delete)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    // Deletion happens only on the positive button; the negative
                                    // button just closes both dialogs.
                                    UserSession.getFeedRPC().deleteFeed(feedBean);
                                }
                            }).build().show();
                }
            }
        });
        return builder;
    }


    /**
     * PGC video feeds are handed to sharePgcVideo with the double-line layout and the application
     * context; every other feed is built below.
     */
    public static ShareDialogV2.Builder shareFeed(FeedBean feedBean) {
        if (feedBean.isPgcVideoFeed()) {
            return sharePgcVideo(feedBean, false, AppContextHolder.getContext());
        }
        // A forward shares the forwarded feed's image, title, text and URL, while the RongYun item
        // and the recorded share below still use the outer feed's id, user and name.
        FeedBean shareFeed = feedBean.isOriginal() ? feedBean : feedBean.getFw();
        String image = shareFeed.getCoverImageUrlString();
        String title = shareFeed.getShareTitle();
        // Picture-tag and video feeds use a caption naming the poster instead of their text: for
        // nickname Bob it reads "来自 Bob的AUTOLOG随拍". Any other type uses the feed's text content.
        String description = shareFeed.getType() == FeedType.TAG_PIC_TYPE.getTag()
                || shareFeed.getType() == FeedType.VIDEO_TYPE.getTag()
                ? "来自 " + shareFeed.getUser().getNickname() + "的AUTOLOG随拍"
                : shareFeed.getTextContent();
        String url = String.format("https://www.autolog.example/feed/%d", shareFeed.getId());

        // The default share's description is the same hashtag-and-link text that Weibo gets, not
        // the description computed above.
        DefaultShare defaultShare = new DefaultShare(title, "#车志#" + title + " @AUTOLOG车志 | " + url, image, url);
        QQShare qqShare = new QQShare(title, null, image, url);
        WechatShare weChatShare = new WechatShare(title, description, image, url);
        WechatMomentShare wechatMomentShare = new WechatMomentShare(title, null, image, url);
        WeiboShare weiboShare = new WeiboShare("#车志#" + title + " @AUTOLOG车志 | " + url, null, image, url);
        RongYunChatShare rongYunChatShare = new RongYunChatShare(title,
                feedBean.getUser().getNickname() + " 的" + feedBean.getFeedName(),
                image,
                getFeedLocalLink(feedBean));
        rongYunChatShare.setExtra(feedBean.getFeedName());

        ShareDialogV2.Builder builder = new ShareDialogV2.Builder();
        // Same gating as for videos, except QQ is enabled here as well.
        if (feedBean.canShare()) {
            builder.setWcMomentSharable(true);
            builder.setWcSharable(true);
            builder.setWeiboSharable(true);
            builder.setQqSharable(true);
            builder.setCopyLinkable(true);
            builder.setRongChatSharable(true);
        }

        builder.content(defaultShare);
        builder.qq(qqShare);
        builder.weChat(weChatShare);
        builder.weChatMoment(wechatMomentShare);
        builder.weibo(weiboShare);
        builder.rongYunChatShare(rongYunChatShare);
        builder.setShare_event_name("share_feed");
        // Records the share on the server for each platform request code
        ShareDialogV2.OnSharePlatformListener listener = new ShareDialogV2.OnSharePlatformListener() {
            @Override
            public void onSharePlatform(int requestCode) {
                // Codes 1000 to 1003 map one-to-one to recordShareType1 through recordShareType4
                // with the outer feed's id; any other code records nothing. A new SharePresenter
                // is created for each recorded share.
                if(requestCode == 1000){
                    new SharePresenter().recordShareType1(feedBean.getId());
                }else if(requestCode == 1001){
                    new SharePresenter().recordShareType2(feedBean.getId());
                }else if(requestCode == 1002){
                    new SharePresenter().recordShareType3(feedBean.getId());
                }else if(requestCode == 1003){
                    new SharePresenter().recordShareType4(feedBean.getId());
                }

            }
        };
        builder.setOnSharePlatformListener(listener);

        return builder;
    }

    /**
     * Only a WeChat share object is attached, built with the three-argument constructor that takes
     * the page path in its second position; Moments is switched off. For garage 7 the path is
     * pages/garage/car?garageId=7.
     */
    public static ShareDialogV2.Builder shareGarageCar(GarageBean garageBean) {
        // Mini program page path shared to WeChat
        String url =  "pages/garage/car?garageId=" + garageBean.getId();
        String image = garageBean.getDisplayCoverUrl();
        // For nickname Bob and car name X5 the title reads "Bob的X5档案".
        String title = garageBean.getUser().getNickname() + "的" + garageBean.getCar().getName() + "档案";

        WechatShare wechatMiniShare = new WechatShare(title, url, image);

        ShareDialogV2.Builder builder = new ShareDialogV2.Builder();
        builder.setWcMomentSharable(false);
        builder.setWcSharable(true);
        builder.setWeiboSharable(true);
        builder.setQqSharable(true);
        builder.setCopyLinkable(true);

        builder.weChat(wechatMiniShare);

        return builder;
    }

    /**
     * Product shares attach no QQ or RongYun object; the description is an empty string, and Weibo
     * gets the title and URL joined with no separator.
     */
    public static ShareDialogV2.Builder shareProduct(ProductBean bean) {
        String url = String.format("https://www.autolog.example/product/%d", bean.getId());
        String title = bean.getTitle();
        String description = "";
        String image = bean.getProductFirstImage();

        DefaultShare defaultShare = new DefaultShare(title, description, image, url);
        WeiboShare weiboShare = new WeiboShare(title + url, null, image, url);
        WechatShare weChatShare = new WechatShare(title, description, image, url);
        WechatMomentShare wechatMomentShare = new WechatMomentShare(title, description, image, url);

        ShareDialogV2.Builder builder = new ShareDialogV2.Builder();
        builder.setWcMomentSharable(true);
        builder.setWcSharable(true);
        builder.setWeiboSharable(true);
        builder.setCopyLinkable(true);

        builder.content(defaultShare);
        builder.weibo(weiboShare);
        builder.weChat(weChatShare);
        builder.weChatMoment(wechatMomentShare);
        builder.setShare_event_name("share_product");


        return builder;
    }

    public static ShareDialogV2.Builder shareTag(TagBean bean) {
        String url = String.format("https://www.autolog.example/tag/%s", bean.getName());
        String title = "大家正在分享 「" + " " + bean.getName() + " 」话题，快来参与吧";
        // A null or empty details string falls back to the fixed slogan; shareTopic applies the
        // same fallback to its description.
        String description = TextUtils.isEmpty(bean.getDetails()) ? "AUTOLOG车志部落 - 车，本该有态度" : bean.getDetails();
        String image = bean.getCover();

        DefaultShare defaultShare = new DefaultShare(title, description, image, url);
        WeiboShare weiboShare = new WeiboShare(title + url, null, image, url);
        WechatShare weChatShare = new WechatShare(title, description, image, url);
        WechatMomentShare wechatMomentShare = new WechatMomentShare(title, description, image, url);

        ShareDialogV2.Builder builder = new ShareDialogV2.Builder();
        builder.setWcMomentSharable(true);
        builder.setWcSharable(true);
        builder.setWeiboSharable(true);
        builder.setCopyLinkable(true);

        builder.content(defaultShare);
        builder.weibo(weiboShare);
        builder.weChat(weChatShare);
        builder.weChatMoment(wechatMomentShare);
        builder.setShare_event_name("share_tag");

        return builder;
    }

    /**
     * %s formats the id whatever its type, and the title gets a fixed topic suffix; the builder is
     * tagged with the share_tag event name.
     */
    public static ShareDialogV2.Builder shareTopic(TopicBean bean) {
        String url = String.format("https://www.autolog.example/topic/%s", bean.getId());
        String title = bean.getTitle() + " |专题";
        String description = TextUtils.isEmpty(bean.getDescription()) ?
                "AUTOLOG车志部落 - 车，本该有态度" : bean.getDescription();
        String image = bean.getCover();

        DefaultShare defaultShare = new DefaultShare(title, description, image, url);
        WeiboShare weiboShare = new WeiboShare(title + url, null, image, url);
        WechatShare weChatShare = new WechatShare(title, description, image, url);
        WechatMomentShare wechatMomentShare = new WechatMomentShare(title, description, image, url);

        ShareDialogV2.Builder builder = new ShareDialogV2.Builder();
        builder.setWcMomentSharable(true);
        builder.setWcSharable(true);
        builder.setWeiboSharable(true);
        builder.setCopyLinkable(true);

        builder.content(defaultShare);
        builder.weibo(weiboShare);
        builder.weChat(weChatShare);
        builder.weChatMoment(wechatMomentShare);
        builder.setShare_event_name("share_tag");

        return builder;
    }


    public static ShareDialogV2.Builder shareTribe(TribeBean bean) {
        String url = String.format("https://autolog.example/tribe/%d", bean.getId());
        // The inviter in the title is the signed-in user from the session, not a tribe member; Bob
        // inviting to tribe Drifters gives "Bob邀请你加入「Drifters」部落".
        String title = UserSession.getUserManager().getUser().getNickname() + "邀请你加入「" + bean.getTribe_name() + "」部落";
        String description = bean.getTribe_des();
        String image = bean.getAvatar();

        DefaultShare defaultShare = new DefaultShare(title, description, image, url);
        WeiboShare weiboShare = new WeiboShare(title + url, null, image, url);
        WechatShare weChatShare = new WechatShare(title, description, image, url);
        WechatMomentShare wechatMomentShare = new WechatMomentShare(title, description, image, url);
        QQShare qqShare = new QQShare(title, description, image, url);

        ShareDialogV2.Builder builder = new ShareDialogV2.Builder();
        builder.setWcMomentSharable(true);
        builder.setWcSharable(true);
        builder.setWeiboSharable(true);
        builder.setQqSharable(true);
        builder.setCopyLinkable(true);

        builder.content(defaultShare);
        builder.weibo(weiboShare);
        builder.weChat(weChatShare);
        builder.weChatMoment(wechatMomentShare);
        builder.qq(qqShare);
        builder.setShare_event_name("share_tribe");

        return builder;

    }

    /**
     * Overload without a tribe, so the remove-from-tribe item is never offered; the blacklist flag
     * comes before the user here but after it in the full overload.
     */
    public static ShareDialogV2 shareUser(final Activity activity, final Boolean inBlacklist, final User user) {
        return ShareTool.shareUser(activity, user, inBlacklist, null);
    }

    /**
     * Passes the caller's fields unchanged to every platform; Weibo gets title, description and
     * URL joined by two spaces, and RongYun receives the web URL instead of an in-app link.
     */
    public static ShareDialogV2.Builder webViewShare(String title, String describe, String url, String image) {
        DefaultShare defaultShare = new DefaultShare(title, describe, image, url);
        WeiboShare weiboShare = new WeiboShare(title + "  " + describe + "  " + url, null, image, url);

        WechatShare weChatShare = new WechatShare(title, describe, image, url);
        WechatMomentShare wechatMomentShare = new WechatMomentShare(title, describe, image, url);
        QQShare qqShare = new QQShare(title, describe, image, url);
        RongYunChatShare rongYunChatShare = new RongYunChatShare(title, describe, image, url);

        ShareDialogV2.Builder builder = new ShareDialogV2.Builder();
        builder.setWcMomentSharable(true);
        builder.setWcSharable(true);
        builder.setWeiboSharable(true);
        builder.setQqSharable(true);
        builder.setCopyLinkable(true);
        builder.setRongChatSharable(true);

        builder.content(defaultShare);
        builder.weibo(weiboShare);
        builder.weChat(weChatShare);
        builder.weChatMoment(wechatMomentShare);
        builder.qq(qqShare);
        builder.rongYunChatShare(rongYunChatShare);
        builder.setShare_event_name("share_web");

        return builder;
    }

    /**
     * WeChat, Moments, Weibo and copy link are switched off and only a default share with empty
     * strings is attached; the comment bean is not read.
     */
    public static ShareDialogV2.Builder shareComment(CommentBean commentBean) {
        String title = "";
        String description = "";
        String image = "";
        String url = "";

        DefaultShare defaultShare = new DefaultShare(title, description, image, url);

        ShareDialogV2.Builder builder = new ShareDialogV2.Builder();
        builder.setWcMomentSharable(false);
        builder.setWcSharable(false);
        builder.setWeiboSharable(false);
        builder.setCopyLinkable(false);

        builder.content(defaultShare);

        return builder;
    }


    /**
     * Extra actions depend on the viewed user: copy link always; settings and report only for
     * other users; removal only when a tribe is given; and blacklist toggling only when inBlack is
     * known. The dialog is built here so a snapshot item can be inserted after construction.
     */
    public static ShareDialogV2 shareUser(final Activity activity, final User user, final Boolean inBlack, final @Nullable  TribeBean tribeBean) {
        final String url = String.format("https://www.autolog.example/user/%d", user.getId());
        final String title = user.getNickname() + "的个人主页";
        final String desc = user.getIntro();
        final String image = user.getAvatar();

        final DefaultShare defaultShare = new DefaultShare(title, desc, image, url);
        final WeiboShare weiboShare = new WeiboShare(title + url, null, image, url);
        final WechatShare weChatShare = new WechatShare(title, desc, image, url);
        final WechatMomentShare wechatMomentShare = new WechatMomentShare(title, desc, image, url);
        final QQShare qqShare = new QQShare(title, desc, image, url);

        final ShareDialogV2.Builder builder = new ShareDialogV2.Builder();
        builder.setWcMomentSharable(true);
        builder.setWcSharable(true);
        builder.setWeiboSharable(true);
        builder.setQqSharable(true);
        builder.setCopyLinkable(false);
        builder.content(defaultShare);
        builder.weibo(weiboShare);
        builder.weChat(weChatShare);
        builder.weChatMoment(wechatMomentShare);
        builder.qq(qqShare);
        builder.setShare_event_name("share_user");
        builder.setShareDialogLayoutId(R.layout.dialog_share_double_line_v2);
        builder.setAddExtraItemContainerId(R.id.linearlayout_extra_item_container);

        // Tag 1 reaches the dialog's own copy-link handler, since the standard copy-link flag is
        // set false above.
        builder.addExtraItem(R.drawable.icon_copy_link_white, activity.getResources().getString(R.string.share_copy_link), 1);
        if (!user.isMe()) {
            builder.addExtraItem(R.drawable.icon_dialog_setting, activity.getResources().getString(R.string.setting_title), 4);
            builder.addExtraItem(R.drawable.icon_dialog_crime, activity.getResources().getString(R.string.share_crime), 2);
        }

        if(tribeBean != null){
            // Offered only when the current user leads the given tribe and the viewed user's level
            // equals the MEMBER tag.
            if(tribeBean.iamLeader() && user.getLevel() == TribeBean.TribeRelationType.MEMBER.getTag()){
                builder.addExtraItem(R.drawable.icon_dialog_remove, activity.getResources().getString(R.string.share_remove_from_tribe), 3);
            }
        }



        if (!user.isMe()) {
            // A null inBlack means no blacklist item is added; true offers removal with tag 5 and
            // false offers adding with tag 6.
            if (inBlack != null) {
                if (inBlack) {
                    builder.addExtraItem(
                            R.drawable.ico_dialog_blacklist,
                            activity.getResources().getString(R.string.out_black_list), 5);
                } else {
                    builder.addExtraItem(
                            R.drawable.ico_dialog_blacklist,
                            activity.getResources().getString(R.string.in_black_list), 6);
                }
            }
        }

        // 1: copy link, 2: report user, 3: remove from tribe, 4: chat settings
        builder.setOnExtraItemClickListener(new ShareDialogV2.OnExtraItemClickListener() {
            @Override
            public void onExtraItemClicked(Dialog dialog, View itemView, Integer usrData) {

                dialog.dismiss();
                // The whole user is serialized to JSON and passed to the crime_user route.
                if (usrData == 2) {
                    new LorreroRouter().build("crime_user")
                            .with("user_info", JsonUtil.instance2JsonStr(user))
                            .go(activity);
                } else if (usrData == 1) {
                    if (dialog instanceof ShareDialogV2) {
                        ((ShareDialogV2) dialog).onCopyLinkClicked();
                    }
                } else if(usrData == 3){
                    // tribeBean is non-null in this branch because tag 3 is only added when a
                    // tribe was passed; the message is formatted with the user's nickname and the
                    // tribe name.
                    new MaterialDialog.Builder(activity)
                            .content(activity.getString(R.string.leader_remove_member_content, user.getNickname(), tribeBean.getTribe_name()))
                            .positiveText(R.string.ok)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    // The progress overlay is optional: without a BaseActivity the
                                    // removal still runs, both callbacks hide the overlay when it
                                    // exists, and only failure shows a toast.
                                    final BaseActivity baseActivity = AppUtils.findContextBaseActivity(activity);
                                    if(baseActivity != null){
                                        baseActivity.showProgress("");
                                    }
                                    UserSession.getTribeRPC().leaderRemoveMemberFromTribe(user.getId(), tribeBean, new TribeRPCInter.LeaderRemoveMemberFromTribeListener() {
                                        @Override
                                        public void removeMemberSuc(int position, int roleLevel) {
                                            if(baseActivity != null){
                                                baseActivity.dismissMiddleView();
                                            }
                                        }

                                        @Override
                                        public void removeMemberFail(int position, int roleLevel) {
                                            if(baseActivity != null){
                                                baseActivity.dismissMiddleView();
                                            }
                                            ToastUtils.showShort("移除成员失败");
                                        }
                                    });
                                }
                            })
                            .negativeText(R.string.cancel)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .build()
                            .show();
                }else if(usrData == 4){
                    // The settings route receives the user id encrypted with EasyAES, and the user
                    // is stored through SaveUserDao before the route opens.
                    String id = String.valueOf(user.getId());
                    String encryptId = EasyAES.encryptString(id);
                    new SaveUserDao().saveUser(user);
                    new LorreroRouter().build("rong_group_setting")
                            .with("rong_id", encryptId)
                            .go(activity);
                }
            }
        });

        // Building here creates the dialog, so its root view and inflater are available for the
        // extra snapshot item.
        final ShareDialogV2 shareDialogV2 = builder.build(activity);
        final LinearLayout container = (LinearLayout) (shareDialogV2.getRootView().findViewById(R.id.linearlayout_item_container));

        // Inflated against the container with attachToRoot false so it gets the row's layout
        // params but is added only by the addView call below.
        final View item = shareDialogV2.localInflater.inflate(R.layout.share_dialog_item_layout, container, false);

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes to the snapshot screen with the user id, navigating with the application
                // context rather than the activity.
                int userId = user.getId();
                new LorreroRouter()
                        .build("user_snap_shot_path")
                        .with("user_id_param", userId)
                        .go(AppContextHolder.getContext());
            }
        });
        ImageView imageView = item.findViewById(R.id.imageview_item_icon);
        imageView.setImageResource(R.drawable.icon_create_snapshot);
        TextView textView = item.findViewById(R.id.textview_item_name);
        textView.setText(R.string.create_snap_shoot);

        // Index 2 makes it the third item; ViewGroup.addView throws if the container holds fewer
        // than two children at this point.
        container.addView(item, 2);


        return shareDialogV2;
    }


    /**
     * Image-only share like shareUserSnapShot, but also offering RongYun chat, whose extra is set
     * to an empty string instead of a feed name; copy link is left unset.
     */
    public static ShareDialogV2.Builder sharePic(String image) {
        DefaultShare defaultShare = new DefaultShare(null, null, image, null);
        WeiboShare weiboShare = new WeiboShare(null, null, image, null);
        WechatShare weChatShare = new WechatShare(null, null, image, null);
        WechatMomentShare wechatMomentShare = new WechatMomentShare(null, null, image, null);
        QQShare qqShare = new QQShare(null, null, image, null);
        RongYunChatShare rongYunChatShare = new RongYunChatShare(null,null,image,null);
        rongYunChatShare.setExtra("");
        ShareDialogV2.Builder builder = new ShareDialogV2.Builder();
        builder.setWcMomentSharable(true);
        builder.setWcSharable(true);
        builder.setWeiboSharable(true);
        builder.setQqSharable(true);
        builder.setRongChatSharable(true);

        builder.content(defaultShare);
        builder.weibo(weiboShare);
        builder.weChat(weChatShare);
        builder.weChatMoment(wechatMomentShare);
        builder.qq(qqShare);
        builder.rongYunChatShare(rongYunChatShare);
        builder.setShare_event_name("share_image");
        return builder;
    }

}
