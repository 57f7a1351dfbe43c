/*
 * Recycler adapter whose data mixes String titles with contact items. String entries act as sticky
 * headers for StickHeaderItemDecoration and are drawn with MyContactFriTitleVH. Instances come
 * from createBuilder through Builder.createAdapter.
 */
package com.lorrero.user.ui.feed

import android.content.Context
import android.view.View
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.widget.stickey.StickHeaderItemDecoration

class ContactFriListAdapter(builder: Builder) :
    CommonRVAdapterV2(builder), StickHeaderItemDecoration.StickyHeaderInterface {


    companion object {
        fun createBuilder(context: Context): Builder {
            return Builder(context)
        }
    }

    class Builder(context: Context) : CommonRVAdapterV2.Builder<ContactFriListAdapter>(context) {
        override fun createAdapter(): ContactFriListAdapter {
            return ContactFriListAdapter(this)
        }
    }

    // prepends a "recent contacts" title followed by the given items
    fun insertRecentChats(recentChatList: List<Any?>) {
        // An empty list inserts nothing, so no title appears without rows under it.
        if (recentChatList.isEmpty()) {
            return
        }
        var newContacts = ArrayList<Any?>()
        newContacts.add("最近联系")
        newContacts.addAll(recentChatList)
        // Inserting at 0 puts the title first and shifts every existing item down by the inserted
        // count.
        insert(0, newContacts.toTypedArray())
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // Positions past the data size are skipped, and non-String items leave the header view
        // unbound.
        if (data.size > headerPosition) {
            val item = getData().get(headerPosition)
            if (item is String) {
                MyContactFriTitleVH(header).bindView(item)
            }
        }
    }

    override fun getHeaderLayout(headerPosition: Int?): Int {
        return MyContactFriTitleVH.getLayoutId()
    }

    /**
     * Walks back to the nearest String item at or before itemPosition. For example, with data
     * ["title", u1, u2], item 2 resolves to 0. If no title exists the result is 0, whatever item 0
     * holds.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var position = itemPosition
        while (!isHeader(position)) {
            position--
            if (position < 0) {
                position = 0
                break
            }
        }
        return position
    }

    /**
     * Any position at or beyond the data size counts as a non-header.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return data.size > itemPosition && data.get(itemPosition) is String
    }


}
