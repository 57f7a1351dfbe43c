/*
 * Shows, in a vertical list, the tribes that one user belongs to, and loads them only when the
 * lazy fragment calls lazyLoad. lazyLoad reads the target uid from the arguments and builds a
 * TribePresenter with a callback. On failure the callback swaps the middle view for a retry view.
 * On success it builds a fresh adapter with one TribeBean row type and fills it. The fragment then
 * subscribes to "quite_tribe" events, and a successful quit by the same uid reloads the list
 * through the stored presenter. Each row opens the tribe detail route when tapped.
 */
package com.lorrero.tribe.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.tribe.view.TribeView as UserTribeCallback
import app.context.AppContextHolder
import app.event.TribeQuitEvent
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.tribe.R
import com.lorrero.tribe.presenter.TribePresenter
import com.lorrero.tribe.widget.TribeAvatorView

/**
 * 用户所在部落
 */
class UserTribeListFragment : BaseLazyFragment() {
    override fun doubleClickScrollToTop() {
        // Both the RecyclerView and its layout manager are checked first, because scrollToPosition
        // only acts through a layout manager.
        if (view.findViewById<RecyclerView>(R.id.recyclerview_user_tribe_list) != null
                && view.findViewById<RecyclerView>(R.id.recyclerview_user_tribe_list).layoutManager != null) {
            view.findViewById<RecyclerView>(R.id.recyclerview_user_tribe_list).scrollToPosition(0)
        }
    }

    /**
     * Kept as a field so the quit-event observer can reuse it for reloads; it stays null until
     * lazyLoad has run.
     */
    var tribePresenter: TribePresenter? = null
    override fun lazyLoad() {
        // A missing argument falls back to uid 0, which is still sent to the presenter.
        val uid = arguments?.getInt("fragment_target_uid") ?: 0
        // getView()!! requires lazyLoad to run after the view exists; otherwise this throws.
        getView()!!.findViewById<RecyclerView>(R.id.recyclerview_user_tribe_list).layoutManager = LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false)

        tribePresenter = TribePresenter(object : UserTribeCallback() {
            override fun onLoadUserTribeListFail(e: Throwable?) {
                super.onLoadUserTribeListFail(e)
                dismissMiddleView()
                showRetryView()
            }

            override fun onLoadUserTribeListSuc(data: MutableList<TribeBean>) {
                super.onLoadUserTribeListSuc(data)
                dismissMiddleView()
                // A new adapter is built on every successful load, including reloads caused by
                // quit events, and it replaces the one already on the list.
                val adapter = CommonRVAdapterV2.newBuilder(activity)
                        .addItemType(TribeBean::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                            override fun createVH(root: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
                                return UserTribeVH(root, inflater)
                            }

                        }).build()
                // Uses safe calls, unlike lazyLoad, so a callback arriving after the view is gone
                // does nothing.
                getView()?.findViewById<RecyclerView>(R.id.recyclerview_user_tribe_list)?.adapter = adapter
                adapter.resetData(data.toTypedArray())
            }
        }).apply {
            this.loadUserTribeList(uid)
        }
        showLoading()
        // Registered with the fragment as owner, so the subscription follows this fragment's
        // lifecycle.
        initLiveData()
    }

    private fun initLiveData() {
        LiveDataBus.observeOwner(this,
                "quite_tribe",
                TribeQuitEvent::class.java,
                object : BaseLiveObserver<TribeQuitEvent>() {
                    override fun onEventReceived(t: TribeQuitEvent) {
                        // Without the argument the reload is skipped, unlike lazyLoad, which falls
                        // back to 0; a failed quit never reloads.
                        arguments?.getInt("fragment_target_uid")?.let { uid ->
                            if (uid == t.uid && t.isQuitSuccess) {
                                tribePresenter?.loadUserTribeList(uid)
                            }
                        }
                    }
                })
    }

    override fun setContentView(): Int {
        return R.layout.frament_user_tribe_list
    }

    class UserTribeVH(
            parent: ViewGroup,
            layoutInflater: LayoutInflater
    ) : CommonViewHolder<TribeBean>(layoutInflater.inflate(R.layout.item_user_tribe_layout, parent, false)),
            View.OnClickListener {

        override fun bindView(t: TribeBean) {
            super.bindView(t)
            itemView.findViewById<TribeAvatorView>(R.id.simpled_tribe_avatar).setTribe(t)
            itemView.findViewById<TextView>(R.id.textview_tribe_name).text = t.tribe_name
            // Formats total_member into the tribe_fri_count string using the application context's
            // resources.
            itemView.findViewById<TextView>(R.id.textview_user_count).text = AppContextHolder.getContext().resources.getString(R.string.tribe_fri_count, t.total_member)
            itemView.setOnClickListener(this)
        }


        override fun onClick(v: View?) {
            // Passes the id of the holder's `object` to the tribeDetail route and starts it from
            // the clicked view's context.
            LorreroRouter().build("tribeDetail")
                    .with("id", `object`.id)
                    .go(v?.context)
        }

    }
}
