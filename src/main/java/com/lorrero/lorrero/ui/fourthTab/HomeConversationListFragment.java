/*
 * Shows the IM kit's conversation list with a notification header on top and one extra
 * shop-service row. That row is built locally from an unread summary rather than loaded from the
 * IM store. onViewCreated sets the list URI, refreshes the header counts and subscribes to the
 * "notify_conversation_list" channel, so later events re-apply the URI. updateStoreConversation
 * builds the extra row into mUiConversation and hands it to the adapter made in onResolveAdapter,
 * and onFinishLoadConversationList hands it over again after each load. Clicking that row opens
 * the shop service instead of a chat, and any click posts a delayed message-count refresh.
 */
package com.lorrero.lorrero.ui.fourthTab;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import app.context.AppContextHolder;
import app.event.ExitEvent;
import app.event.PlainEvent;
import app.user.UserManager;

import com.lorrero.base.event.NotifyConversationListEvent;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.util.ImageUtilsV2;
import com.lorrero.rongyun.ui.HomeConversationListAdapter;
import com.lorrero.ucrop.R;
import com.lorrero.user.entity.UnRead;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import session.UserSession;

public class HomeConversationListFragment extends ConversationListFragment {
    /**
     * Built in onAddHeaderView and null until the super class asks for headers, which is why
     * undateUnReadCount checks it before binding counts.
     */
    private NotificationHeaderHolder mHomeNotityHeadViewContainer;
    /**
     * The locally built shop-service row; null until updateStoreConversation runs and again after
     * onDestroy, and passed to the adapter as it is, null included.
     */
    private UIConversation mUiConversation;

    /**
     * Set by onResolveAdapter and cleared in onDestroy, so both places that push the store row
     * check it for null first.
     */
    private HomeConversationListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected List<View> onAddHeaderView(){
        List<View> viewList = new ArrayList<>();
        mHomeNotityHeadViewContainer = new NotificationHeaderHolder(null , getLayoutInflater());
        int[] colors = {getResources().getColor(R.color.color_FAFAFA), getResources().getColor(R.color.color_FFFFFF)};//分别为开始颜色，终止颜色
        ImageUtilsV2.setGradientBg(mHomeNotityHeadViewContainer.getContainerView().findViewById(R.id.divider_home_text), colors, GradientDrawable.Orientation.TOP_BOTTOM);
        viewList.add(mHomeNotityHeadViewContainer.getContainerView());
        return viewList;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateConversationList();
        undateUnReadCount();
        // Registered with this fragment as owner; each NotifyConversationListEvent posted on that
        // channel rebuilds and re-sets the list URI.
        initNotifyBus();
    }

    private void initNotifyBus(){
        LiveDataBus.observeOwner(this, "notify_conversation_list", NotifyConversationListEvent.class, new BaseLiveObserver<NotifyConversationListEvent>() {
            @Override
            public void onEventReceived(@NonNull NotifyConversationListEvent event) {
                updateConversationList();
            }
        });
    }

    public void undateUnReadCount(){
        if (mHomeNotityHeadViewContainer != null){
            mHomeNotityHeadViewContainer.bindCounts();
        }
    }

    public void updateConversationList(){
        // In the kit's conversationlist URI each type named as a query key is listed, and the
        // value false shows that type's conversations one by one rather than folded into a single
        // aggregate row; types not named here are not listed.
        Uri uri = Uri.parse("rong://" + AppContextHolder.getContext().getApplicationInfo().packageName)
                .buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        //设置 ConversationListFragment 的 URI
        setUri(uri);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows and other non-conversation items skip both branches, but the delayed count
        // refresh below is still posted.
        Object object = parent.getItemAtPosition(position);
        if (object instanceof UIConversation) {
            UIConversation conversation = (UIConversation)object;
            String targetId = conversation.getConversationTargetId();
            // The shop-service row has no IM chat behind it, so it never reaches the kit's
            // handler: its badge is zeroed on the row itself, the shop service screen opens, and
            // the count kept by the main RPC is cleared. The target id must match the one set in
            // updateStoreConversation.
            if (targetId.equals("lorrero_shop_service_id")){
                conversation.setUnReadMessageCount(0);
                UserSession.getInstance().openShopService(view.getContext());
                UserSession.getMainRPC().clearShopServiceNum();
            }else {
                super.onItemClick(parent, view, position, id);
            }
        }
        // Runs 500 ms after the click on the clicked view, so listeners on message_count_refresh
        // re-read counts once the click has been handled.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveDataBus.getInstance().getTypedChannel("message_count_refresh" , ExitEvent.class).postValue(new ExitEvent());
            }
        }, 500);
    }

    @Override
    public void onFinishLoadConversationList(int s) {
        // The store row is handed to the adapter again after every load the super class finishes;
        // if updateStoreConversation has not run yet, this passes null.
        super.onFinishLoadConversationList(s);
        if (adapter != null){
            adapter.setLorreroStoreConversation(mUiConversation);
        }
    }

    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        adapter = new HomeConversationListAdapter(context);
        return adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUiConversation = null;
        adapter = null;
    }

    /**
     * Builds the shop-service row from the summary; with null input the row still appears with
     * zero unread, empty text and time 0. Unread shows only when the message is newer than the
     * last shop-service view time: view time 1000 and created 1200 gives getUnReadCount(), while
     * view time 1200 and created 1200 gives 0.
     */
    public void updateStoreConversation(UnRead.ShopServiceMsg shopServiceMsg){
        int unreadCount = 0;
        String msg = "";
        long time = 0;

        if (shopServiceMsg != null){
            if (UserManager.getInstance().getShopServiceViewTime() < shopServiceMsg.getCreated_time()){
                unreadCount = shopServiceMsg.getUnReadCount();
            }else {
                unreadCount = 0;
            }
            msg = shopServiceMsg.getMsg();
            // created_time is treated as seconds and scaled to milliseconds, e.g. 1700000000
            // becomes 1700000000000; the long literal keeps the multiply out of int range.
            time = shopServiceMsg.getCreated_time() * 1000L;
        }
        try {
            // Filled field by field so UIConversation.obtain can build a displayable row from it.
            Conversation conversation = new Conversation();
            conversation.setTargetId("lorrero_shop_service_id");
            conversation.setLatestMessageId(0);
            conversation.setConversationTitle("商城客服消息");
            conversation.setUnreadMessageCount(unreadCount);
            conversation.setConversationType(Conversation.ConversationType.PRIVATE);
            conversation.setTop(false);
            conversation.setObjectName("");
            conversation.setReceivedStatus(new Message.ReceivedStatus(1));
            conversation.setReceivedTime(time);
            conversation.setSentTime(time);
            conversation.setSenderUserId("000");
            conversation.setSentStatus(Message.SentStatus.SENT);
            conversation.setSenderUserName("");
            conversation.setDraft("");
            conversation.setPortraitUrl("");
            conversation.setNotificationStatus(Conversation.ConversationNotificationStatus.NOTIFY);
            conversation.setMentionedCount(0);
            mUiConversation = UIConversation.obtain(AppContextHolder.getContext(), conversation, false);
            mUiConversation.setUIConversationTime(time);
            mUiConversation.setConversationContent(new SpannableStringBuilder(msg));
            mUiConversation.setUIConversationTitle("商城客服消息");
            Uri uri = Uri.parse("http://img.example/appios/logo_store.png");
            mUiConversation.setIconUrl(uri);
            // If this runs before onResolveAdapter, the row is only stored here and applied later
            // by onFinishLoadConversationList.
            if (adapter != null){
                adapter.setLorreroStoreConversation(mUiConversation);
            }
        }catch (Exception e){

        }
    }
}
