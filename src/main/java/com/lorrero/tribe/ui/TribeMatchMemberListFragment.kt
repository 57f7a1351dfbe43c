/*
 * Shows a tribe's members in a vertical list with sticky headers, from a member list that the
 * caller assigns to memberList and tribeBean. On view creation the adapter is built, filled from
 * memberList and subscribed to quit events, in that order. Later refreshes happen only when the
 * fragment is shown again after being hidden. A successful quit event for the tribe named in the
 * fragment arguments removes that member through the adapter.
 */
package com.lorrero.tribe.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.BaseFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.widget.stickey.StickHeaderItemDecoration
import com.lorrero.tribe.R
import app.event.TribeQuitEvent
import kotlinx.android.synthetic.main.fragment_match_member_list.*

class TribeMatchMemberListFragment : BaseFragment() {

    // Created in initRecyclerView and null until the view exists, so initData and the quit handler
    // use safe calls and do nothing before then.
    var adapter: TribeMemberListAdapter? = null

    var tribeBean: TribeBean? = null
    var memberList: MutableList<User>? = null

    // Builds an adapter with two item types: String entries get a title holder and User entries
    // get a member holder. The sticky header decoration is given this adapter, so the adapter has
    // to be built first.
    fun initRecyclerView() {
        recyclerview_member_list.layoutManager =
            LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)


        adapter = TribeMemberListAdapter.newBuilder(context)
            .addItemType(String::class.java,object : CommonRVAdapterV2.ViewHolderCreator(){
                override fun createVH(
                    parent: ViewGroup,
                    layoutInflater: LayoutInflater
                ): CommonViewHolder<out Any> {
                    return TribeMemberTitleVH(parent,layoutInflater)
                }
            })
            .addItemType(User::class.java,object : CommonRVAdapterV2.ViewHolderCreator(){
                override fun createVH(
                    parent: ViewGroup,
                    layoutInflater: LayoutInflater
                ):  CommonViewHolder<out Any> {
                    // tribeBean is read when each holder is created, not when the builder runs, so
                    // a value assigned later still reaches holders created afterwards.
                    return TribeMemberItemVH(parent,layoutInflater).apply {
                        setTribe(tribeBean)
                    }
                }
            }).setEmptyText(getString(R.string.no_data)).build() as TribeMemberListAdapter

        recyclerview_member_list.addItemDecoration(StickHeaderItemDecoration(adapter!!))


        recyclerview_member_list.adapter = adapter
    }


    // A null or empty memberList is replaced by a new empty list, so replaceMembers never receives
    // null.
    fun initData(){

        if (memberList.isNullOrEmpty()){
            adapter?.replaceMembers(ArrayList())
        } else {
            adapter?.replaceMembers(memberList!!)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_match_member_list,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initRecyclerView()
        initData()
        initLiveData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refills the list each time the fragment becomes visible again, picking up a memberList
        // assigned while it was hidden.
        if (!hidden){
            initData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initLiveData() {

        // Observation is tied to this fragment as owner. The tribe id is taken from the
        // "fragment_forum_id" argument, and it falls back to 0 when there are no arguments.
        LiveDataBus.observeOwner(this, "quite_tribe", TribeQuitEvent::class.java,
            object : BaseLiveObserver<TribeQuitEvent>() {
                override fun onEventReceived(t: TribeQuitEvent) {
                    // 只处理成功且与当前页面部落 id 相同的事件
                    if(t.isQuitSuccess && t.tribe.id == (arguments?.getInt("fragment_forum_id") ?: 0)){
                        adapter?.removeMember(t.uid)
                    }
                }
            })
    }
}
