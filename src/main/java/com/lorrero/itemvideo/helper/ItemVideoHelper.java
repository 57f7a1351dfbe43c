/*
 * Drives video autoplay in a RecyclerView list. Each scroll event posts an immediate settling pass
 * to the active-item calculator and pushes back a check that runs 500 ms after the last scroll.
 * That check reports idle only if the list has stopped moving. Any adapter data change reloads the
 * calculator with the full list from the subclass's getListItems. The player manager is created
 * here and exposed for attaching, muting and auto-playing videos. When the owning lifecycle is
 * destroyed the handler is cleared, and from then on the scroll listener does nothing.
 */
package com.lorrero.itemvideo.helper;

import android.os.Message;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.lorrero.base.util.AppUtils;
import com.lorrero.base.utils.WeakReferenceHandler;
import com.lorrero.videoplayer.video_player_manager.widget.VideoInterfaceV2;
import com.lorrero.videoplayer.visibility_utils.calculator.DefaultSingleItemCalculatorCallback;
import com.lorrero.videoplayer.visibility_utils.calculator.SingleListViewItemActiveCalculator;
import com.lorrero.videoplayer.visibility_utils.scroll_utils.ItemsPositionGetter;
import com.lorrero.videoplayer.visibility_utils.scroll_utils.RecyclerViewItemPositionGetter;

import com.lorrero.videoplayer.video_player_manager.manager.VideoPlayerManager;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class ItemVideoHelper {
    /**
     * A weak reference so the helper does not keep the list alive; handleIdle returns early once
     * the list has been collected.
     */
    private WeakReference<RecyclerView> recyclerViewRef;
    /**
     * Set to null by clearHandler; the scroll listener checks for null before posting.
     */
    private ScrollHandler handler;
    protected VideoPlayerManager playerManager;
    private SingleListViewItemActiveCalculator activeCalculator;
    private int activeIndex;
    private ItemsPositionGetter positionGetter;
    /**
     * The vertical offset recorded at the latest onScrolled. handleIdle compares it with the
     * current offset to confirm nothing has moved since.
     */
    private int scrollOffset;

    /**
     * Passing null removes every pending message of both kinds, so no idle or settling pass runs
     * after destroy.
     */
    private void clearHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Must return the list the adapter shows; handleIdle calls isEmpty on it, so it must not be
     * null.
     */
    public abstract List getListItems();

    public ItemVideoHelper(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerViewRef = new WeakReference<>(recyclerView);
        handler = new ScrollHandler(this);
        playerManager = new VideoPlayerManager(null);
        activeCalculator = new SingleListViewItemActiveCalculator(new DefaultSingleItemCalculatorCallback());
        activeIndex = 0;
        // The layout manager is read once here, so the RecyclerView needs its layout manager
        // before this helper is built.
        positionGetter = new RecyclerViewItemPositionGetter(recyclerView.getLayoutManager(), recyclerView);
        // Every kind of adapter change hands the calculator the whole current list, not just the
        // changed range, so its item positions always match the adapter.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                activeCalculator.setListItems(getListItems());
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                activeCalculator.setListItems(getListItems());
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                activeCalculator.setListItems(getListItems());
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                activeCalculator.setListItems(getListItems());
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                activeCalculator.setListItems(getListItems());
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                activeCalculator.setListItems(getListItems());
            }
        });

        // If no lifecycle owner is found for the list's context, no destroy observer is added and
        // the handler is never cleared this way.
        LifecycleOwner context = AppUtils.findContextLifeOwner(recyclerView.getContext());
        if (context != null) {
            context.getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                void destory(LifecycleOwner owner) {
                    clearHandler();
                }
            });
        }
    }


    /**
     * A static class holding only a weak reference, so pending messages do not keep the helper
     * alive. Message 1 runs the idle check and message 2 runs the settling pass; any other message
     * is ignored.
     */
    static class ScrollHandler extends WeakReferenceHandler<ItemVideoHelper> {

        public ScrollHandler(ItemVideoHelper reference) {
            super(reference);
        }

        @Override
        public void canHandlerMsg(Message msg) {
            super.canHandlerMsg(msg);
            if (msg.what == 1) {
                ItemVideoHelper helper = getWaekRefrence().get();
                if (helper != null) {
                    helper.handleIdle();
                }
            } else if (msg.what == 2) {
                ItemVideoHelper helper = getWaekRefrence().get();
                if (helper != null) {
                    helper.handleFling();
                }
            }

        }
    }


    private void handleFling() {
        LogUtils.d("ItemVideoHelper  SCROLL STATE", "FLING");
        // Always reports SCROLL_STATE_SETTLING, whatever the list's actual scroll state is.
        activeCalculator.onScroll(positionGetter, RecyclerView.SCROLL_STATE_SETTLING);
    }

    private void handleIdle() {
        RecyclerView recyclerView = recyclerViewRef.get();
        if (getListItems().isEmpty() || recyclerView == null)
            return;
        // The idle pass needs both an unchanged offset and an idle list. For example, if the last
        // onScrolled recorded 1200 and the offset is still 1200 with the list idle 500 ms later,
        // the calculator runs; if a fling is still settling, the state check skips the pass.
        if (positionGetter.getComputeVerticalScrollOffset() == scrollOffset && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            LogUtils.d("ItemVideoHelper  SCROLL STATE", "IDEL");
            activeCalculator.onScroll(positionGetter, RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    public VideoPlayerManager getPlayerManager() {
        return playerManager;
    }

    /**
     * Each call builds a new listener, and the caller must add it to the RecyclerView for any of
     * this to run.
     */
    public RecyclerView.OnScrollListener getScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (handler == null)
                    return;
                scrollOffset = positionGetter.getComputeVerticalScrollOffset();
                // The settling pass is sent right away. The pending idle check is then replaced,
                // so only the last scroll event within 500 ms leads to a check. For example,
                // scroll events at 0, 100 and 300 ms give a single check at 800 ms.
                handler.sendEmptyMessage(2);
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 500);


            }
        };
    }

    public void attachVideo(VideoInterfaceV2 videoInterfaceV2) {
        if (playerManager != null)
            playerManager.attachVideo(videoInterfaceV2);
    }


    public void setAutoPlayEnabled(boolean enabled) {
        playerManager.setAutoPlayEnabled(enabled);
    }

    public void setMuteEnabled(boolean enabled) {
        playerManager.setMuteEnabled(enabled);
    }

    /**
     * A null video also marks the calculator's current player as idle.
     */
    public void setCurrentVideo(VideoInterfaceV2 videoInterfaceV2) {
        if (playerManager != null)
            playerManager.setCurrentVideo(videoInterfaceV2);
        if (videoInterfaceV2 == null) {
            activeCalculator.setCurrentPlayerIdel();
        }
    }
}
