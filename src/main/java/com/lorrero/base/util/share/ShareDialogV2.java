/*
 * A bottom-sheet share dialog that shows one tile per enabled share target plus optional extra
 * items, all configured through its nested Builder. A platform tile click loads the share image
 * through Fresco when there is one, then runs the platform's share as an RxJava stream on a worker
 * thread and dismisses on the main thread. The chat tile opens a contact picker and waits for the
 * picked conversation on a LiveDataBus channel before sending a rich message through the RongYun
 * RPC. Disposables and listeners live until the host's ON_DESTROY event, when they are dropped.
 */
package com.lorrero.base.util.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.lorrero.base.R;
import com.lorrero.base.entity.user.User;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.services.LorreroRouter;
import com.lorrero.base.ui.BaseActivity;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.base.util.progress.ProgressView;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import app.event.GroupMessageEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.lorrero.base.rpc.RongYunRPCInter;
import session.UserSession;

public class ShareDialogV2 extends BottomSheetDialog implements View.OnClickListener {
    /**
     * Inflater cloned with the Builder's theme, so the root layout and every extra item use that
     * theme and not the host's.
     */
    LayoutInflater localInflater;
    private View rootView;
    Builder builder;
    /**
     * Collects every running share stream so onDestory can dispose of them together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    String share_event_name;
    /**
     * Link copied by the copy tile; it holds the URL of the last enabled platform in constructor
     * order, so QQ wins over Wechat, which wins over Weibo and Moments.
     */
    private String linkUrl;

    RelativeLayout rlShareWechatMoment;
    RelativeLayout rlShareWechat;
    RelativeLayout rlShareSinaWeibo;
    RelativeLayout rlShareQzone;
    RelativeLayout rlShareCopy;
    Button btnShareCancel;
    RelativeLayout rlShareToChat;

    private OnSharePlatformListener onSharePlatformListener;

    /**
     * Same list object as the Builder's, so adding to or clearing either one changes both.
     */
    private List<OnExtraItemClickListener> onExtraItemClickListenerList;
    /**
     * Set to null by dismiss(); getBitmapCacheFirst builds a new one when it finds it null.
     */
    private ProgressView progressView;

    /**
     * Shared by every extra item view; it tells each registered listener which item was tapped by
     * passing the Integer tag set when the view was built.
     */
    private View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onExtraItemClickListenerList == null)
                return;
            for (OnExtraItemClickListener onExtraItemClickListener : onExtraItemClickListenerList) {
                // The tag is unboxed to int, so every extra item must be added with a non-null
                // actionTag or this throws.
                onExtraItemClickListener.onExtraItemClicked(ShareDialogV2.this, v, (int) v.getTag());
            }
        }
    };

    /**
     * Builds the whole view tree at once, so the Builder must be fully set before build() is
     * called; later Builder changes only reach the lazily read values, such as the share objects
     * used on click.
     */
    public ShareDialogV2(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        progressView = new ProgressView(context);
        localInflater = LayoutInflater.from(context)
                .cloneInContext(new ContextThemeWrapper(context, builder.getTheme()));
        // The chosen layout must contain all seven ids looked up below, as RelativeLayout or
        // Button, or the casts and listener calls fail.
        rootView = localInflater.inflate(builder.getShareDialogLayoutId(), null);
        setContentView(rootView);
        rlShareWechatMoment = (RelativeLayout) rootView.findViewById(R.id.rl_share_wechat_moment);
        rlShareWechat = (RelativeLayout) rootView.findViewById(R.id.rl_share_wechat);
        rlShareSinaWeibo = (RelativeLayout) rootView.findViewById(R.id.rl_share_sina_weibo);
        rlShareQzone = (RelativeLayout) rootView.findViewById(R.id.rl_share_qzone);
        rlShareCopy = (RelativeLayout) rootView.findViewById(R.id.rl_share_copy);
        rlShareToChat = (RelativeLayout) rootView.findViewById(R.id.rl_rong_yun_chat);
        btnShareCancel = (Button) rootView.findViewById(R.id.btn_share_cancel);
        rlShareCopy.setOnClickListener(this);
        rlShareToChat.setOnClickListener(this);
        rlShareQzone.setOnClickListener(this);
        rlShareSinaWeibo.setOnClickListener(this);
        rlShareWechat.setOnClickListener(this);
        rlShareWechatMoment.setOnClickListener(this);
        btnShareCancel.setOnClickListener(this);
        // Event name, listener list and platform listener are taken once here; the list stays live
        // because it is shared by reference.
        share_event_name = builder.getShare_event_name();
        onExtraItemClickListenerList = builder.onExtraItemClickListenerList;
        onSharePlatformListener = builder.getOnSharePlatformListener();
        // Each flag defaults to false, so a tile is hidden unless its Builder setter enabled it.
        if (!builder.isChatSharable()) {
            rlShareToChat.setVisibility(View.GONE);
        }
        if (!builder.isCopyLinkable()) {
            rlShareCopy.setVisibility(View.GONE);
        }
        if (!builder.isWcMomentSharable()) {
            rlShareWechatMoment.setVisibility(View.GONE);
        } else {
            // Reading the share object here also builds a default one from the default params when
            // none was given.
            this.linkUrl=builder.getWechatMomentShare().shareParams.getUrl();
        }
        if (!builder.isWeiboSharable()) {
            rlShareSinaWeibo.setVisibility(View.GONE);
        } else {
            this.linkUrl=builder.getWeiboShare().shareParams.getUrl();
        }
        if (!builder.isWcSharable()) {
            rlShareWechat.setVisibility(View.GONE);
        } else {
            this.linkUrl=builder.getWechatShare().shareParams.getUrl();
        }
        if (!builder.isQqSharable()) {
            rlShareQzone.setVisibility(View.GONE);
        } else {
            this.linkUrl=builder.getQqShare().shareParams.getUrl();
        }
        // Runs only when extra items go into a custom container; the default container is then
        // left with just its own children, and is hidden if none of them is VISIBLE.
        if (builder.getAddExtraItemContainerId() != R.id.linearlayout_item_container) {
            View extraContainerView = rootView.findViewById(R.id.linearlayout_item_container);
            if (extraContainerView instanceof ViewGroup) {

                boolean showAtleastOne = false;
                ViewGroup viewGroup = (ViewGroup) extraContainerView;
                // Stops at the first VISIBLE child; for children GONE, VISIBLE, GONE the loop ends
                // at index 1 and the container stays shown.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    //默认容器中没有可见的item时隐藏整个容器
                    if (viewGroup.getChildAt(i).getVisibility() == View.VISIBLE) {
                        showAtleastOne = true;
                    }
                    if (showAtleastOne)
                        break;
                }
                if (!showAtleastOne) {
                    extraContainerView.setVisibility(View.GONE);
                }
            }
        }

        //添加扩展的item click
        Map<Pair<Integer, String>, Integer> map = builder.getExtraItemMsgMap();
        if (map != null && map.size() > 0) {
            // The container id must point at a LinearLayout, since the lookup result is assigned
            // to one.
            LinearLayout layout = rootView.findViewById(this.builder.getAddExtraItemContainerId());
            Set<Map.Entry<Pair<Integer, String>, Integer>> entrys = map.entrySet();
            // Entries come out in map order; with the LinkedHashMap made by addExtraItem that is
            // the order items were added.
            for (Map.Entry<Pair<Integer, String>, Integer> entry : entrys) {
                View view = localInflater.inflate(R.layout.share_dialog_item_layout, layout, false);
                ImageView imageView = view.findViewById(R.id.imageview_item_icon);
                imageView.setImageResource(entry.getKey().first);
                TextView textView = view.findViewById(R.id.textview_item_name);
                textView.setText(entry.getKey().second);
                // The tag is read back by onItemClickListener and passed to listeners, so it is
                // how callers tell items apart.
                view.setTag(entry.getValue());
                view.setOnClickListener(onItemClickListener);
                layout.addView(view);
            }
        }

        // With no lifecycle owner found for the context, onDestory never runs and listeners and
        // streams are held until the dialog is collected.
        LifecycleOwner lifecycleOwner = AppUtils.findContextLifeOwner(context);
        if (lifecycleOwner != null) {
            // Observer kept only by the lifecycle; it calls onDestory once when the owner reaches
            // ON_DESTROY.
            lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void destory(LifecycleOwner lifecycleOwner) {
                    onDestory();
                }
            });
        }
    }

    /**
     * Null listeners are ignored; the added listener also lands in the Builder's list because the
     * list is shared.
     */
    public void addOnExtraItemClickListener(OnExtraItemClickListener onExtraItemClickListener) {
        if (onExtraItemClickListener == null)
            return;
        if (onExtraItemClickListenerList != null)
            onExtraItemClickListenerList.add(onExtraItemClickListener);
    }

    /**
     * Drops the builder and all listeners, and ends a share still running, so the dialog no longer
     * holds them once the host is destroyed.
     */
    private void onDestory() {
        // Clicks after this point read the builder, so the dialog is not meant to be used once the
        // host has been destroyed.
        builder = null;
        if (onExtraItemClickListenerList != null)
            onExtraItemClickListenerList.clear();
        onItemClickListener = null;
        onSharePlatformListener = null;
        if (mCompositeDisposable != null) {
            // Disposing stops each share stream from calling back into a dialog whose host is
            // gone; the composite then refuses new additions.
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Hides the sheet and then removes the progress view for good; a later share click rebuilds
     * the progress view.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (progressView != null) {
            progressView.dismiss();
            progressView.cancel();
            progressView = null;
        }
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Holds share targets, visibility flags, layout, theme and extra items; unset platform shares
     * are built on each read from the default share params.
     */
    public static class Builder {
        /**
         * 弹出dialog可扩展添加的额外item
         */
        private Map<Pair<Integer, String>, Integer> extraItemMsgMap;

        private QQShare qqShare;
        private WechatShare wechatShare;
        private WeiboShare weiboShare;
        private WechatMomentShare wechatMomentShare;
        protected DefaultShare defaultShare;
        private RongYunChatShare rongYunChatShare;
        private boolean rongChatSharable;
        private OnSharePlatformListener onSharePlatformListener;

        boolean copyLinkable;
        private boolean qqSharable;
        private boolean wcSharable;
        private boolean wcMomentSharable;
        private boolean weiboSharable;

        /**
         * Default layout and default extra container; the constructor compares the container id to
         * the default id to decide whether to check the default container's visibility.
         */
        private int shareDialogLayoutId = R.layout.dialog_share_v2;
        private int addExtraItemContainerId = R.id.linearlayout_item_container;
        /**
         * Empty rather than null, so share events are logged with an empty name unless a name is
         * set.
         */
        private String share_event_name ="";
        private List<OnExtraItemClickListener> onExtraItemClickListenerList = new ArrayList<>();
        private int theme = R.style.LorreroThemeWhite;

        /**
         * Replaces any earlier entry with the same icon or the same text, so adding (icon A,
         * "Save") then (icon B, "Save") keeps only the second entry.
         */
        public Builder addExtraItem(@DrawableRes int actionBeanIcon, String actionBeanText, Integer actionTag) {
            if (extraItemMsgMap == null)
                extraItemMsgMap = new LinkedHashMap<>();
            if (extraItemMsgMap.size() > 0) {
                Iterator<Map.Entry<Pair<Integer, String>, Integer>> iterator = extraItemMsgMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Pair<Integer, String>, Integer> pairEntry = iterator.next();
                    // Earlier entries need non-null text, since equals is called on the stored
                    // text.
                    if (pairEntry.getKey().first == actionBeanIcon || pairEntry.getKey().second.equals(actionBeanText)) {
                        iterator.remove();
                    }
                }
            }
            Pair<Integer, String> pair = new Pair<Integer, String>(actionBeanIcon, actionBeanText);

            this.extraItemMsgMap.put(pair, actionTag);
            return this;
        }

        public ShareDialogV2 build(Context context) {
            return new ShareDialogV2(context, this);
        }

        public Builder content(DefaultShare defaultShare) {
            this.defaultShare = defaultShare;
            return this;
        }

        public int getAddExtraItemContainerId() {
            return addExtraItemContainerId;
        }

        /**
         * Falls back to a fresh empty ShareParams, so share objects are never built from null
         * params.
         */
        protected Platform.ShareParams getDefaultShareParams() {
            if (defaultShare == null || defaultShare.getShareParams() == null) {
                return new Platform.ShareParams();
            } else {
                return defaultShare.getShareParams();
            }
        }

        public Map<Pair<Integer, String>, Integer> getExtraItemMsgMap() {
            return extraItemMsgMap;
        }

        public OnSharePlatformListener getOnSharePlatformListener() {
            return onSharePlatformListener;
        }

        /**
         * When no QQ share was set, each call returns a new object, so a bitmap set on one
         * returned object is not seen by the next call.
         */
        public QQShare getQqShare() {
            if (qqShare == null) {
                return new QQShare(getDefaultShareParams());
            }
            return qqShare;
        }

        public RongYunChatShare getRongYunChatShare() {
            if (rongYunChatShare == null) {
                return new RongYunChatShare(getDefaultShareParams());
            }
            return rongYunChatShare;
        }

        public int getShareDialogLayoutId() {
            return shareDialogLayoutId;
        }

        public String getShare_event_name() {
            return share_event_name;
        }

        public int getTheme() {
            return theme;
        }

        public WechatMomentShare getWechatMomentShare() {
            if (wechatMomentShare == null) {
                return new WechatMomentShare(getDefaultShareParams());
            }
            return wechatMomentShare;
        }

        public WechatShare getWechatShare() {
            if (wechatShare == null) {
                return new WechatShare(getDefaultShareParams());
            }
            return wechatShare;
        }

        public WeiboShare getWeiboShare() {
            if (weiboShare == null) {
                return new WeiboShare(getDefaultShareParams());
            }
            return weiboShare;
        }

        public boolean isChatSharable() {
            return rongChatSharable;
        }

        public boolean isCopyLinkable() {
            return copyLinkable;
        }

        public boolean isQqSharable() {
            return qqSharable;
        }

        public boolean isWcMomentSharable() {
            return wcMomentSharable;
        }

        public boolean isWcSharable() {
            return wcSharable;
        }

        public boolean isWeiboSharable() {
            return weiboSharable;
        }

        public Builder qq(QQShare qqShare) {
            this.qqShare = qqShare;

            return this;
        }

        /**
         * Unlike most setters on the Builder, this one and the set methods return nothing, so they
         * can't be chained.
         */
        public void rongYunChatShare(RongYunChatShare rrTo) {
            this.rongYunChatShare = rrTo;
        }

        public void setAddExtraItemContainerId(int addExtraItemContainerId) {
            this.addExtraItemContainerId = addExtraItemContainerId;
        }

        public void setCopyLinkable(boolean copyLinkable) {
            this.copyLinkable = copyLinkable;
        }

        /**
         * Replaces the whole map, including any entries added by addExtraItem; the map's iteration
         * order then decides the item order.
         */
        public void setExtraItemMsgMap(ArrayMap<Pair<Integer, String>, Integer> extraItemMsgMap) {
            this.extraItemMsgMap = extraItemMsgMap;
        }

        /**
         * Adds instead of replacing, so several listeners can be registered and each gets every
         * extra item click.
         */
        public void setOnExtraItemClickListener(OnExtraItemClickListener onExtraItemClickListener) {
            this.onExtraItemClickListenerList.add(onExtraItemClickListener);
        }

        /**
         * 设置分享到平台的监听，不抽象只是简单说一下哪个分享平台了
         */
        public void setOnSharePlatformListener(OnSharePlatformListener onSharePlatformListener) {
            this.onSharePlatformListener = onSharePlatformListener;
        }

        public void setQqSharable(boolean qqSharable) {
            this.qqSharable = qqSharable;
        }

        public void setRongChatSharable(boolean rongChatSharable) {
            this.rongChatSharable = rongChatSharable;
        }

        public void setShareDialogLayoutId(int shareDialogLayoutId) {
            this.shareDialogLayoutId = shareDialogLayoutId;
        }

        public void setShare_event_name(String share_event_name) {
            this.share_event_name = share_event_name;
        }

        public void setTheme(int theme) {
            this.theme = theme;
        }

        public void setWcMomentSharable(boolean wcMomentSharable) {
            this.wcMomentSharable = wcMomentSharable;
        }

        public void setWcSharable(boolean wcSharable) {
            this.wcSharable = wcSharable;
        }

        public void setWeiboSharable(boolean weiboSharable) {
            this.weiboSharable = weiboSharable;
        }

        public Builder weChat(WechatShare wechatShare) {
            this.wechatShare = wechatShare;
            return this;
        }

        public Builder weChatMoment(WechatMomentShare wechatMomentShare) {
            this.wechatMomentShare = wechatMomentShare;
            return this;
        }

        public Builder weibo(WeiboShare weiboShare) {
            this.weiboShare = weiboShare;
            return this;
        }
    }

    /**
     * The dialog is passed in so a listener can dismiss it; the tag is the value given to
     * addExtraItem.
     */
    public interface OnExtraItemClickListener {
        void onExtraItemClicked(Dialog dialog, @Nullable View view, Integer tag);
    }

    public interface OnSharePlatformListener {
        /**
         * 1000 QQ，1001 微博，1002 微信，1003 朋友圈
         */
        void onSharePlatform(int platform
        );

    }

    protected void onCancelClkick() {
        dismiss();
    }

    /**
     * The chat id is checked on its own before the else-if chain; each id matches just one branch,
     * so one handler runs per click.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_rong_yun_chat) {
            onShareToChat();
        }
        if (view.getId() == R.id.rl_share_copy) {
            onCopyLinkClicked();
        } else if (view.getId() == R.id.rl_share_qzone) {
            onQQClick();
        } else if (view.getId() == R.id.rl_share_sina_weibo) {
            onSinaWeiboClick();
        } else if (view.getId() == R.id.rl_share_wechat) {
            onWechatFriendClkick();
        } else if (view.getId() == R.id.rl_share_wechat_moment) {
            onWechatMoment();
        } else if (view.getId() == R.id.btn_share_cancel) {
            onCancelClkick();
        }
    }

    /**
     * Image loading and sharing happen asynchronously, so the event is logged and the listener
     * told before the share finishes or even starts.
     */
    public void onSinaWeiboClick() {
        WeiboShare weiboShare = builder.getWeiboShare();
        getBitmapCacheFirst(getContext(), weiboShare);
        logShareEvent(share_event_name, "weibo");
        if (onSharePlatformListener != null) {
            onSharePlatformListener.onSharePlatform(1001);
        }
    }

    public void onWechatMoment() {
        WechatMomentShare wechatMomentShare = builder.getWechatMomentShare();
        getBitmapCacheFirst(getContext(), wechatMomentShare);
        logShareEvent(share_event_name, "wechatMoment");
        if (onSharePlatformListener != null) {
            onSharePlatformListener.onSharePlatform(1003);
        }
    }

    public void onWechatFriendClkick() {
        WechatShare wechatShare = builder.getWechatShare();
        getBitmapCacheFirst(getContext(), wechatShare);
        logShareEvent(share_event_name, "wechat");
        if (onSharePlatformListener != null) {
            onSharePlatformListener.onSharePlatform(1002);
        }
    }

    /**
     * The share runs on an executor from ThreadManager and reports on the main thread, where the
     * toasts and dismiss must run.
     */
    protected void share(SharePlatform sharePlatform) {
        mCompositeDisposable.add(sharePlatform.shareForResult().subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Integer>() {
                    // The dialog is dismissed on the first emitted result, before completion is
                    // reported.
                    @Override
                    public void onNext(Integer data) {
                        dismiss();
                    }

                    // Completion shows the success toast and dismisses again; dismiss() tolerates
                    // the progress view already being null.
                    @Override
                    public void onComplete() {
                        Toast.makeText(getContext(), "分享成功", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable ex) {
                        // Errors also close the dialog, showing the exception message in the
                        // toast.
                        Toast.makeText(getContext(), "分享过程中出错了:" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                        dismiss();
                    }

                    // Runs when subscribed, before any item arrives; progressView is null if the
                    // dialog was dismissed before the stream started.
                    @Override
                    protected void onStart() {
                        super.onStart();

                        if (progressView != null) {
                            progressView.show(ShareDialogV2.this.getContext().getString(R.string.shareing));
                        }
                    }
                }));
    }

    /**
     * Shows progress first, then resolves an image and calls share either straight away or once
     * Fresco delivers, so each path ends in exactly one share call.
     */
    private void getBitmapCacheFirst(final Context context, final SharePlatform sharePlatform) {
        if (progressView == null) {
            progressView = new ProgressView(context);
        }
        // Cancel before show, so a progress view left from an earlier click is reset rather than
        // stacked.
        progressView.cancel();
        progressView.show(getContext().getString(R.string.shareing));
        // A local image path takes priority over the remote image URL.
        String imageUrl = sharePlatform.shareParams.getImagePath();

        if (TextUtils.isEmpty(imageUrl)) {
            // For Wechat and WechatMoments the URL gets a size suffix, so "a.jpg" becomes
            // "a.jpg!width200"; other platforms keep the URL unchanged.
            imageUrl = sharePlatform.shareParams.getImageUrl() +
                    (sharePlatform.platform.getName().equalsIgnoreCase(Wechat.NAME) ||
                            sharePlatform.platform.getName().equalsIgnoreCase(WechatMoments.NAME) ? "!width200" : "");
        }

        // When the path is empty and the platform adds no suffix, for example Weibo with no image,
        // there is nothing to load and the share starts at once.
        if (TextUtils.isEmpty(imageUrl)) {
            share(sharePlatform);
            return;
        }
        // Loads a decoded bitmap from Fresco's pipeline, which may serve it from its cache.
        ImageRequest imageRequest = ImageRequest.fromUri((Uri.parse(imageUrl)));
        DataSource<CloseableReference<CloseableImage>> dataSource
                = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);

        // These callbacks run on the main thread, as share() and dismiss() do. A failed image load
        // still shares, just without a bitmap, so the image never blocks the share.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                share(sharePlatform);
            }

            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                // The bitmap can be null; it is set on this share object only, which is why the
                // same object is then shared.
                sharePlatform.setImageBitmap(bitmap);
                share(sharePlatform);
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * 添加分享事件的埋点
     */
    private void logShareEvent(String eventName, String platForm) {
        // Only a null name skips logging; the Builder default of "" still logs.
        if (eventName == null)
            return;
        UserSession.getMainRPC().logFirebaseEvent(eventName, platForm);
    }

    public void onQQClick() {
        QQShare qqShare = builder.getQqShare();
        getBitmapCacheFirst(getContext(), qqShare);
        logShareEvent(share_event_name, "qqFriend");
        if (onSharePlatformListener != null) {
            onSharePlatformListener.onSharePlatform(1000);
        }
    }

    public void onCopyLinkClicked() {

        // Copies whatever linkUrl holds; it stays null when no platform tile was enabled.
        AppUtils.copyText(getContext(), linkUrl);
        logShareEvent(share_event_name, "copyLink");
    }


    /**
     * 这儿不是调用分享方法，召唤个聊天会话界面，选择会话进行分享
     */
    public void onShareToChat() {
        // Reads the user from the session; without chat rights a dialog offers a rules page
        // instead of the contact picker.
        if (UserSession.getUserManager().getUser().isCanChat()) {
            //订阅需要
            LiveDataBus.getInstance().getTypedChannel("add_contact_fri", GroupMessageEvent.class).removeObserver(addContactObserver);
            // Removing first keeps at most one registration of this observer even after repeated
            // taps.
            LiveDataBus.observe(getContext(), "add_contact_fri", GroupMessageEvent.class, addContactObserver);

            // The dialog's toString is sent along and returned in the event, so the observer can
            // tell its own request from requests made by other screens.
            new LorreroRouter().build("contact_fri_list")
                    .with("request_object_address", this.toString())//设置请求对象的address，这样取消订阅的时候不会影响其它界面对此的订阅
                    .with("select_type", 1)
                    .go(getContext());
        } else {
            // Both buttons are set up here; the positive one opens a web page through the router
            // and leaves this dialog open.
            new MaterialDialog.Builder(getContext())
                    .title("声望大于300才能使用私信功能哦")
                    .content("")
                    .positiveText("查看声望规则")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {

                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            new LorreroRouter().build("web").with("url", "https://www.app.example/reputationdesc").go(getContext());
                        }
                    })
                    .negativeText("关闭")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    }).build().show();
        }
    }

    /**
     * Receives the picker's result; it acts only on events carrying this dialog's address, and
     * needs either a user or a group.
     */
    private BaseLiveObserver<GroupMessageEvent> addContactObserver = new BaseLiveObserver<GroupMessageEvent>() {
        @Override
        public void onEventReceived(@NonNull GroupMessageEvent data) {
            User operator = data.getUser();
            RongYunRPCInter.RenctConversation group = data.getGroup();
            // The address in the event must be non-null, as equals is called on it.
            if (data.getRequestObjectAddress().equals(ShareDialogV2.this.toString())) {//判断发起收听的是否是当前界面
                // A picked user takes priority over a group in sendToConversation when both are
                // present.
                if (operator != null || group != null) {
                    sendToConversation(operator,group,data.getTextMsg());
                }
            }
            //取消订阅
            LiveDataBus.getInstance().getTypedChannel("add_contact_fri", GroupMessageEvent.class).removeObserver(addContactObserver);
        }
    };

    /**
     * Sends one rich message built from the chat share params, then on success an extra plain text
     * message, and closes the dialog.
     */
    private void sendToConversation(User user, RongYunRPCInter.RenctConversation group, String text) {
        RongYunChatShare share = builder.getRongYunChatShare();
        int targetUserId = 0;
        String targetGroupId = "";
        String messageShowTip = "";
        // Exactly one target is set: a user id with group id "", or a group id with user id 0;
        // with neither, both stay at these defaults.
        if (user != null) {
            targetUserId = user.getId();
            messageShowTip = share.shareParams.getTitle();
        } else if (group != null) {
            targetGroupId = group.getTargetId();
            // In groups the preview text carries the sender's nickname, so title "Hi" by nickname
            // "Ann" gives "Ann: Hi".
            messageShowTip = UserSession.getUserManager().getUser().getNickname() + ": " + share.shareParams.getTitle();
        }
        final int finalTargetUserId = targetUserId;
        final String finalTargetGroupId = targetGroupId;

        // Progress is shown in the host activity, not in this dialog, and each callback looks the
        // activity up again from the context.
        UserSession.getRongYunRPC().sendRichContentMsg(targetUserId, targetGroupId, share.shareParams.getTitle(), share.shareParams.getText(),
                share.shareParams.getImageUrl(), share.shareParams.getUrl(), share.getExtra(), messageShowTip, new RongYunRPCInter.OnShareChatListener() {
                    @Override
                    public void onError(@NonNull String pId, @NonNull String tid) {
                        BaseActivity baseActivity = AppUtils.findContextBaseActivity(getContext());
                        if (baseActivity != null) {
                            baseActivity.dismissMiddleView();
                        }
                        ToastUtils.showShort("发送失败");
                    }

                    @Override
                    public void onProgress(@NonNull String pId, int p) {
                        BaseActivity baseActivity = AppUtils.findContextBaseActivity(getContext());
                        if (baseActivity != null) {
                            baseActivity.showProgress("");
                        }
                    }

                    @Override
                    public void onAttached(@NonNull String pId) {
                        BaseActivity baseActivity = AppUtils.findContextBaseActivity(getContext());
                        if (baseActivity != null) {
                            baseActivity.showProgress("");
                        }
                    }

                    @Override
                    public void onCanceled(@NonNull String pId) {
                        BaseActivity baseActivity = AppUtils.findContextBaseActivity(getContext());
                        if (baseActivity != null) {
                            baseActivity.dismissMiddleView();
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull String pId) {
                        BaseActivity baseActivity = AppUtils.findContextBaseActivity(getContext());
                        if (baseActivity != null) {
                            baseActivity.dismissMiddleView();
                        }
                        //发一条新消息
                        if (!TextUtils.isEmpty(text)) {
                            UserSession.getRongYunRPC().sendRongYunTextMsg(finalTargetUserId, finalTargetGroupId, text);
                        }

                        ToastUtils.showShort("分享成功");
                        dismiss();
                    }
                });
    }

    /**
     * 弹出底边栏分享样式
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Reads the behavior from BottomSheetDialog's field by name through reflection, since the
        // sheet should open fully expanded rather than peeking.
        Field field[] = BottomSheetDialog.class.getDeclaredFields();
        for (Field f : field) {
            if (f.getName().equals("mBehavior")) {
                f.setAccessible(true);
                try {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) f.get(this);
                    // If the field is missing or can't be read, the loop does nothing and the
                    // sheet keeps its default state.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } catch (IllegalAccessException e) {
                }
            }
        }
    }
}
