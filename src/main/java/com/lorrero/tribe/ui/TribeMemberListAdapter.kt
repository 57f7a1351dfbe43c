/*
 * Feeds a RecyclerView a flat list in which section title strings are followed by their users, and
 * supplies the sticky header callbacks. groupMembers sorts users into leaders and members, builds
 * the list and hands it to resetData. The header callbacks find titles by their String type.
 * leaders and members mirror the shown users and are updated by removeMember and replaceMembers.
 */
package com.lorrero.tribe.ui

import android.content.Context
import android.view.View
import app.context.AppContextHolder
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.widget.stickey.StickHeaderItemDecoration
import com.lorrero.tribe.R

class TribeMemberListAdapter(builder: TribeMemberListAdapter.Builder) :
    CommonRVAdapterV2(builder),
    StickHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Kept alongside data so getAllMembers can return users without the title strings.
     */
    private val leaders = mutableListOf<User>()
    private val members = mutableListOf<User>()

    /**
     * Appends without clearing, so calling it twice duplicates users; replaceMembers clears first.
     * Users whose level matches neither tag are left out.
     */
    fun groupMembers(memberList: MutableList<User>) {
        memberList.forEach {
            if (it.level == TribeBean.TribeRelationType.LEADER.tag) {
                leaders.add(it)
            } else if (it.level == TribeBean.TribeRelationType.MEMBER.tag) {
                members.add(it)
            }
        }
        val data = mutableListOf<Any>()
        // Example: one leader and two members give [leader title, L, member title, M1, M2], so the
        // headers sit at positions 0 and 2. An empty group gets no title.
        if (leaders.isNotEmpty()) {
            data.add(AppContextHolder.getContext().getString(R.string.tribe_leader))
            data.addAll(leaders)
        }
        if (members.isNotEmpty()) {
            data.add(AppContextHolder.getContext().getString(R.string.tribe_member))
            data.addAll(members)
        }
        resetData(data.toTypedArray())
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // Positions past the end of data, and entries that are users rather than titles, bind
        // nothing.
        if (data.size > headerPosition) {
            data[headerPosition].apply {
                if (this is String) {
                    TribeMemberTitleVH(header).bindView(this)
                }
            }
        }
    }

    override fun getHeaderLayout(headerPosition: Int?): Int {
        return TribeMemberTitleVH.getLayout()
    }

    /**
     * Walks backwards to the nearest title. Item 4 checks 4, 3 and 2 and returns 2. If no title is
     * found, it returns 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = 0
        var curIndex = itemPosition
        while (true) {
            if (isHeader(curIndex)) {
                headerPosition = curIndex
                break
            }
            if (--curIndex < 0) {
                break
            }
        }
        return headerPosition
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return if (data.size > itemPosition) {
            data[itemPosition] is String
        } else {
            false
        }
    }


    class Builder(context: Context) : CommonRVAdapterV2.Builder<TribeMemberListAdapter>(context) {
        override fun createAdapter(): TribeMemberListAdapter {
            return TribeMemberListAdapter(this)
        }

    }

    companion object {
        fun newBuilder(context: Context): TribeMemberListAdapter.Builder {
            return TribeMemberListAdapter.Builder(context)
        }
    }

    /**
     * Returns a new list with leaders before members.
     */
    fun getAllMembers(): List<User> {
        val alluser = mutableListOf<User>()
        alluser.addAll(leaders)
        alluser.addAll(members)
        return alluser
    }

    /**
     * Removes the first user with this id from its group and from the shown data; an unknown id
     * changes nothing.
     */
    fun removeMember(userId: Int) {
        var removePosition = -1
        for ((i, obj) in this.data.withIndex()) {
            if (obj is User && obj.id == userId) {
                removePosition = i
                break
            }
        }
        if (removePosition >= 0) {
            val removedUser = this.data[removePosition] as User
            leaders.remove(removedUser)
            members.remove(removedUser)
            this.remove(removePosition)
        }
    }

    fun replaceMembers(memberList: MutableList<User>) {
        leaders.clear()
        members.clear()
        groupMembers(memberList)
    }
}
