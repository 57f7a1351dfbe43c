/*
 * Renders the list row that opens the new-folder sheet, and its item carries the feeds to file
 * once the folder exists. A click hands those feeds to AddNewFolderFragment, which creates the
 * folder and then adds them.
 */
package com.lorrero.feed.widget.collect

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.feed.R

/**
 * desc：添加 收藏夹item
 */
class AddFolderVH(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<AddFolderVH.AddFolderItem>(layoutInflater.inflate(R.layout.item_add_favriate_folder_layout, parent, false)) {


    init {
        itemView.setOnClickListener {
            // With no base activity behind the context the click does nothing, since the sheet
            // needs that activity's fragment manager.
            val findContextBaseActivity = AppUtils.findContextBaseActivity(itemView.context)
            if (findContextBaseActivity != null) {
                val addNewFolderFragment = AddNewFolderFragment()
                addNewFolderFragment.feedList = getObject().feedList
                addNewFolderFragment.show(findContextBaseActivity.supportFragmentManager, "")
            }
        }
    }

    class AddFolderItem(var feedList: List<FeedBean>)


}
