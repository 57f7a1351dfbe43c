/*
 * Implements RongYunRPCInter on top of the RongCloud IM SDK. It sends rich-content and text
 * messages to a private or group conversation, and it lists recent conversations with titles and
 * avatars taken from the SDK's user info cache. It also turns an encrypted id back into an int,
 * and it loads system accounts into both the SDK cache and UserRepo. A private target is addressed
 * as EasyAES.encryptString of the numeric user id, the same key form UserRepo uses. A successful
 * send posts a NotifyConversationListEvent on the notify_conversation_list LiveDataBus channel, so
 * conversation lists can reload.
 */
package com.lorrero.rongyun.rpc;

import android.net.Uri;
import android.text.TextUtils;

import com.lorrero.base.event.NotifyConversationListEvent;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo;
import com.lorrero.base.presenter.SimpleObserver;
import com.lorrero.base.rpc.RongYunRPCInter;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.base.utils.EasyAES;
import com.lorrero.rongyun.bean.SystemMsgBean;
import com.lorrero.rongyun.rest.UserRepo;
import com.lorrero.rongyun.rest.services.RongGroupService;

import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class RongYunRPCImpl implements RongYunRPCInter {

    @Override
    public void sendRichContentMsg(int userId, String groupId, String title, String content, String imgUrl, String destUrl, String selfSenderContent, final String pushContent, final RongYunRPCInter.OnShareChatListener onShareChatListener) {
        // A positive userId wins over groupId. When userId is zero or negative and groupId is
        // empty, the method returns before sending and the listener is never called.
        RichContentMessage message = RichContentMessage.obtain(title, content, imgUrl, destUrl);
        Message rongMsg = null;
        if (userId > 0) {
            rongMsg = Message.obtain(EasyAES.encryptString(String.valueOf(userId)), Conversation.ConversationType.PRIVATE, message);
        } else if (!TextUtils.isEmpty(groupId)) {
            rongMsg = Message.obtain(groupId, Conversation.ConversationType.GROUP, message);
        }
        if (rongMsg == null) {
            return;
        }
        // The extra field carries selfSenderContent alongside the shared title, text, image and
        // link.
        MessageContent content1 = rongMsg.getContent();
        if (content1 instanceof RichContentMessage) {
            ((RichContentMessage) content1).setExtra(selfSenderContent);
        }

        // pushContent becomes the push notification text, and no push data is sent.
        RongIMClient.getInstance().sendMessage(rongMsg, pushContent, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int i) {
                // Every callback reports the target id of the message, or an empty string when the
                // SDK passes a null message.
                if (onShareChatListener != null) {
                    if (message != null) {
                        onShareChatListener.onProgress(message.getTargetId(), i);
                    } else {
                        onShareChatListener.onProgress("", i);
                    }
                }
            }

            @Override
            public void onCanceled(Message message) {
                if (onShareChatListener != null) {
                    if (message != null) {
                        onShareChatListener.onCanceled(message.getTargetId());
                    } else {
                        onShareChatListener.onCanceled("");
                    }
                }
            }

            @Override
            public void onAttached(Message message) {
                if (onShareChatListener != null) {
                    if (message != null) {
                        onShareChatListener.onAttached(message.getTargetId());
                    } else {
                        onShareChatListener.onAttached("");
                    }
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (onShareChatListener != null) {
                    if (message != null) {
                        onShareChatListener.onSuccess(message.getTargetId());
                    } else {
                        onShareChatListener.onSuccess("");
                    }
                    // The refresh event is posted only inside the listener check, so a send made
                    // without a listener posts no event.
                    LiveDataBus.getInstance().getTypedChannel("notify_conversation_list", NotifyConversationListEvent.class).postValue(new NotifyConversationListEvent());

                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (onShareChatListener != null) {
                    if (message != null) {
                        onShareChatListener.onError(message.getTargetId(), errorCode.getMessage());
                    } else {
                        onShareChatListener.onError("", errorCode.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void getRecentChat(boolean includeGroup, final RongYunRPCInter.OnRecentGroupConversationListener onRecentGroupConversationListener) {
        // One callback serves both conversation-type queries below.
        RongIMClient.ResultCallback resultCallback = new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                List<RenctConversation> recentConversations = new ArrayList<>();
                if (onRecentGroupConversationListener != null) {
                    // A null conversation list still reaches the listener, as an empty list.
                    if (conversations != null) {
                        RenctConversation recentConversation;
                        for (Conversation conversation : conversations) {
                            recentConversation = new RenctConversation();
                            recentConversation.setTargetId(conversation.getTargetId());
                            // A group title and portrait come from the SDK's group cache; if the
                            // group is not cached, the entry keeps only its target id and type.
                            if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                                recentConversation.setConsationType(RenctConversation.Companion.getGROUP_CONVERSATION());
                                Group group = RongUserInfoManager.getInstance().getGroupInfo(conversation.getTargetId());//群信息
                                if (group != null) {
                                    recentConversation.setConversationTitle(group.getName());
                                    recentConversation.setPortraitUri(group.getPortraitUri());
                                }
                            } else if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                                recentConversation.setConsationType(RenctConversation.Companion.getPRIVATE_CONVERSATION());
                                // A private chat is labelled with the cached user's name and
                                // portrait when the SDK has them.
                                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
                                if (userInfo != null) {
                                    recentConversation.setConversationTitle(userInfo.getName());
                                    recentConversation.setPortraitUri(userInfo.getPortraitUri());
                                }
                            }
                            recentConversations.add(recentConversation);
                        }
                    }
                    onRecentGroupConversationListener.onSuccess(recentConversations);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        };
        // With includeGroup, both group and private conversations are requested in one call;
        // otherwise only private chats are.
        if (includeGroup) {
            RongIMClient.getInstance().getConversationList(resultCallback, Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE);
        } else {
            RongIMClient.getInstance().getConversationList(resultCallback, Conversation.ConversationType.PRIVATE);
        }
    }

    @Override
    public int encryptRongId(String rongId) {
        // Reverses the encrypted id form: a value made by encryptString of "42" returns 42.
        // Integer.valueOf throws NumberFormatException when the decrypted text is null or not an
        // integer.
        return Integer.valueOf(EasyAES.decryptString(rongId));
    }

    /**
     * 获取客服信息
     */
    @Override
    public void refreshSystemRongInfo() {
        // Uses LorreroWxApiRepo. Both subscribe and observe run on worker executors, so onNext runs
        // off the main thread.
        LorreroWxApiRepo repo = new LorreroWxApiRepo();
        // Built from LorreroWxApiRepo rather than the repo used by the group cache.
        RongGroupService groupService = repo.create(RongGroupService.class);
        // Requests the config entry named by the rc_sys_user key.
        SimpleObserver observer = groupService.getRongSystemInfo("rc_sys_user")
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .subscribeWith(new SimpleObserver<Base<List<SystemMsgBean>>>() {
                    @Override
                    public void onNext(Base<List<SystemMsgBean>> baseList) {
                        try {
                            List<SystemMsgBean> list = baseList.getData();
                            // Each system account goes into the SDK user cache and the memory of
                            // UserRepo, keyed by its id; an exception stops the loop, and accounts
                            // already handled keep their updates.
                            for (SystemMsgBean item : list) {
                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(item.getId(), item.getName(), Uri.parse(item.getAvator())));
                                UserRepo.getInstance().saveSystemUser(item.getId(), item.getName(), item.getAvator());
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @Override
    public void sendRongYunTextMsg(int userId, String rongGroupId, String content) {
        // A plain text send with empty push content and push data; it uses the same target choice
        // as the rich-content send.
        TextMessage message = TextMessage.obtain(content);
        Message rongMsg = null;
        if (userId > 0) {
            rongMsg = Message.obtain(EasyAES.encryptString(String.valueOf(userId)), Conversation.ConversationType.PRIVATE, message);
        } else if (!TextUtils.isEmpty(rongGroupId)) {
            rongMsg = Message.obtain(rongGroupId, Conversation.ConversationType.GROUP, message);
        }
        if (rongMsg == null) {
            return;
        }
        RongIMClient.getInstance().sendMessage(rongMsg, "", "", new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int i) {
            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                // Unlike the rich-content send, this posts the refresh event on every success,
                // with no listener involved.
                LiveDataBus.getInstance().getTypedChannel("notify_conversation_list", NotifyConversationListEvent.class).postValue(new NotifyConversationListEvent());
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }
}
