/*
 * Presents block and do-not-disturb settings for one chat partner, pushing each result to a
 * BlockSettingView. Blacklist state goes through BlockService as RxJava calls that run on a
 * ThreadManager executor and deliver on the main thread. Notification state goes through RongIM
 * callbacks. Every callback reads the shared view field, which onDetch clears, so each one checks
 * it for null first. Setting a notification state also posts an event on Rong's event bus once
 * Rong confirms it.
 */
package com.lorrero.rongyun.presenter;

import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.respository.LorreroApiRepo;
import com.lorrero.base.presenter.BasePresenterImpl;
import com.lorrero.base.util.ThreadManager;
import com.lorrero.base.utils.EasyAES;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import com.lorrero.rongyun.rest.services.BlockService;

import com.lorrero.rongyun.view.BlockSettingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import observer.ResultObserver;

public class BlockSettingsPresenter extends BasePresenterImpl {

    /**
     * Cleared by onDetch, so results that arrive after the screen detaches are dropped instead of
     * reaching a dead view.
     */
    private BlockSettingView view;
    /**
     * Built once in the constructor by LorreroApiRepo.create; its three blacklist calls each emit
     * a Base<Boolean>.
     */
    private BlockService api;

    public BlockSettingsPresenter(BlockSettingView view) {
        this.view = view;
        api = new LorreroApiRepo().create(BlockService.class);
    }

    public void queryDisturbStatus(final String targetId) {
        // The lookup uses the EasyAES-encrypted form of targetId, but the view is told about
        // targetId as given; DO_NOT_DISTURB maps to true and any other status to false.
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE,
                EasyAES.encryptString(targetId),
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        if (view != null) {
                            view.userInDisturb(targetId,
                                    conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                        }
                    }

                    // Lookup errors are dropped, so the view gets no callback in that case.
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
    }

    public void queryBlacklist(final String targetId) {
        // Runs on a new ThreadManager executor and delivers on the main thread; the subscription
        // is handed to addTask, and the view receives the server's data flag unchanged.
        addTask(api.checkIfInBlacklist(targetId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Boolean>>() {
                    @Override
                    public void onNext(Base<Boolean> booleanBase) {
                        if (view != null) {
                            view.userInBlacklist(targetId, booleanBase.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The ResultObserver base handling runs first, then the view gets the
                        // exception message.
                        super.onError(e);
                        if (view != null) {
                            view.onError(e.getMessage());
                        }
                    }
                }));
    }

    public void addToBlacklist(final String targetId) {
        addTask(api.putInBlacklist(targetId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Boolean>>() {
                    @Override
                    public void onNext(Base<Boolean> booleanBase) {
                        // The view switches to blocked only when the server answers true; a false
                        // answer leaves the view as it was.
                        if (view != null && booleanBase.getData()) {
                            view.userInBlacklist(targetId, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.onError(e.getMessage());
                        }
                    }
                }));
    }

    public void setDoNotDisturb(final String targetId, final Conversation.ConversationType type) {
        final Conversation.ConversationNotificationStatus targetStatus =
                Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        // targetId goes to Rong as given, without the EasyAES step used in queryDisturbStatus.
        RongIM.getInstance().setConversationNotificationStatus(type, targetId,
                targetStatus,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (view != null) {
                            view.onError(errorCode.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(
                            Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        if (view != null) {
                            // The view gets the status Rong actually returned, which need not be
                            // the one requested.
                            view.userInDisturb(targetId,
                                    conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                        }
                        // The ConversationNotificationEvent is posted only when Rong confirms the
                        // requested status, so other screens listening on the RongContext bus hear
                        // only real changes.
                        if (conversationNotificationStatus == targetStatus) {
                            RongContext.getInstance().getEventBus().post(new Event.ConversationNotificationEvent(targetId,
                                    type, targetStatus));
                        }

                    }
                });
    }

    public void removeFromBlacklist(final String targetId) {
        addTask(api.removeOutBlacklist(targetId)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ResultObserver<Base<Boolean>>() {
                    @Override
                    public void onNext(Base<Boolean> booleanBase) {
                        if (view != null && booleanBase.getData()) {
                            // Mirrors addToBlacklist: the view switches to unblocked only when the
                            // server answers true.
                            view.userInBlacklist(targetId, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.onError(e.getMessage());
                        }
                    }
                }));
    }

    public void setNotify(final String targetId, final Conversation.ConversationType type) {
        // Same flow as setDoNotDisturb with NOTIFY as the target, so a confirmed result reaches
        // the view as false.
        final Conversation.ConversationNotificationStatus targetStatus = Conversation.ConversationNotificationStatus.NOTIFY;
        RongIM.getInstance().setConversationNotificationStatus(type, targetId,
                targetStatus,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        if (view != null) {
                            view.onError(errorCode.getMessage());
                        }

                    }

                    @Override
                    public void onSuccess(
                            Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        if (view != null) {
                            view.userInDisturb(targetId,
                                    conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                        }
                        if (conversationNotificationStatus == targetStatus) {
                            RongContext.getInstance().getEventBus().post(new Event.ConversationNotificationEvent(targetId,
                                    type, targetStatus));
                        }
                    }
                });
    }

    @Override
    public void onDetch() {
        super.onDetch();
        // The base detach runs first; the view is then cleared so pending callbacks see null.
        this.view = null;
    }
}
