/*
 * Bottom sheet for editing home channels with two DragFlowLayout lists, one for the user's own
 * channels and one for recommended channels. setViewData fills both lists from
 * HomeChannelPresenter and puts two fixed tabs and then the pinned channels at the front of the
 * user's list. Tapping an item's corner button moves its DragItem to the other list and flips its
 * draggable flag. Both adapters store each DragItem in view tags, and the listeners and getData
 * read it back from there. saveChannelAndDismiss saves every channel as chosen or not chosen,
 * closes the sheet and posts a ChannelEvent carrying gotoChannel.
 */
package com.lorrero.feed.ui.tag.channel

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.event.ChannelEvent
import com.lorrero.base.entity.tag.HomeChannelBean
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R
import com.lorrero.feed.presenter.channel.HomeChannelPresenter
import com.heaven7.android.dragflowlayout.DragFlowLayout
import com.heaven7.android.dragflowlayout.DragAdapter
import com.heaven7.android.dragflowlayout.IDraggable
import java.util.ArrayList

class ChoseChannelFragment : BaseBottomSheetDialogFragment() {

    /**
     * This is created in setViewData, and while it is null saveChannelAndDismiss saves nothing.
     */
    var homeChannelPresenter: HomeChannelPresenter? = null
    /**
     * This is set only by tapping a channel in the user's list, and show resets it to null, so
     * closing with the finish button posts an event holding null.
     */
    var gotoChannel: HomeChannelBean? = null

    /**
     * Returns the user's list in its current on-screen order, pinned channels included, skipping
     * the fixed tabs because their id_str is empty; it returns an empty list when the view is
     * gone.
     */
    private fun getMyChoseChannel(): List<HomeChannelBean> {
        val dragItems: List<DragItem> = view?.findViewById<DragFlowLayout>(R.id.flexboxlayout_my_channel)?.dragItemManager?.getItems<DragItem>() ?: ArrayList<DragItem>()
        val list = ArrayList<HomeChannelBean>()
        for (item in dragItems) {
            if (item.channelBean.id_str.isNullOrEmpty()) {
                continue
            }
            list.add(item.channelBean)
        }
        return list
    }

    /**
     * Applies the same filtering to the recommended list, so channels the user removed from their
     * list are saved as not chosen.
     */
    private fun getMyUnChoseChannel(): List<HomeChannelBean> {
        val dragItems: List<DragItem> = view?.findViewById<DragFlowLayout>(R.id.flexboxlayout_recom_channel)?.dragItemManager?.getItems<DragItem>() ?: ArrayList<DragItem>()
        val list = ArrayList<HomeChannelBean>()
        for (item in dragItems) {
            if (item.channelBean.id_str.isNullOrEmpty()) {
                continue
            }
            list.add(item.channelBean)
        }
        return list
    }

    companion object {
        /**
         * These are the names of the two fixed tabs; getfixedChannelDraggeItem builds one item per
         * name.
         */
        @JvmStatic
        val tabNameArray = arrayOf("关注", "发现")
    }

    // Fixed tabs lead the user's channel list; their empty id keeps them out of saving and navigation
    private fun getfixedChannelDraggeItem(): List<DragItem> {
        val dragItems = ArrayList<DragItem>()
        for (name in tabNameArray) {
            val channelBean = HomeChannelBean()
            channelBean.id_str = ""
            channelBean.name = name
            // Because the item is not draggable, MyChannelAdapter gives it no close button and
            // grey text, so a fixed tab cannot be moved out of the user's list.
            dragItems.add(DragItem(channelBean, false))
        }
        return dragItems
    }

    /**
     * Wraps one channel for either list. draggable is mutable because the click listeners set it
     * to true when an item enters the user's list and to false when it moves to the recommended
     * list.
     */
    class DragItem(val channelBean: HomeChannelBean, var draggable: Boolean) : IDraggable {
        override fun isDraggable(): Boolean {
            return draggable
        }
    }

    /**
     * Binds items of the user's list. The close button and dark text appear only for draggable
     * items, so fixed tabs and pinned channels show grey text and no close button.
     */
    class MyChannelAdapter(private var rootView: View, fragment: ChoseChannelFragment) : DragAdapter<DragItem>() {

        /**
         * One listener serves every bound close button and finds the item through the button's
         * tag.
         */
        private var clickListener: OnSlowClickListener = MyChannelClickListener(rootView)
        private var fragment: ChoseChannelFragment? = null

        init {
            this.fragment = fragment
        }

        override fun getItemLayoutId(): Int {
            return R.layout.item_chose_channel_layout
        }

        override fun getData(itemView: View): DragItem {
            // This relies on onBindData having stored the item in the view tag.
            return itemView.tag as DragItem
        }

        override fun onBindData(itemView: View, position: Int, item: DragItem) {
            itemView.tag = item
            val rightTopBtn = itemView.findViewById<View>(R.id.right_top_btn)
            val imgView = itemView.findViewById<ImageView>(R.id.btn_img)
            if (item.draggable) {
                rightTopBtn.visibility = View.VISIBLE
                imgView.setImageDrawable(ImageUtilsV2.tintDrawable(rootView!!.context.resources.getDrawable(R.drawable.icon_post_close), ColorStateList.valueOf(rootView!!.context.resources.getColor(R.color.color_FFFFFF))))
                rightTopBtn.setOnClickListener(clickListener)
            } else {
                rightTopBtn.visibility = View.INVISIBLE
                // Non-draggable items get no listener, so fixed tabs and pinned channels cannot be
                // moved to the recommended list.
                rightTopBtn.setOnClickListener(null)
            }
            // The tag lets the shared listener find the item that belongs to this button.
            rightTopBtn.tag = item

            val textview = itemView.findViewById<TextView>(R.id.textview_channel_name)
            textview.text = item.channelBean.name
            if (item.draggable) {
                textview.setTextColor(fragment!!.resources.getColor(R.color.color_333333))
            } else {
                textview.setTextColor(fragment!!.resources.getColor(R.color.color_999999))
            }
        }

        class MyChannelClickListener(private var rootView: View) : OnSlowClickListener {
            override fun onSlowClick(view: View?) {
                // Views without a DragItem tag are ignored.
                val dragItem = (view?.tag ?: return) as? DragItem ?: return
                if (view.id == R.id.right_top_btn) {
                    // The item is removed from the user's list, marked not draggable and then
                    // added to the recommended list, where it shows an add button.
                    rootView!!.findViewById<DragFlowLayout>(R.id.flexboxlayout_my_channel).dragItemManager.removeItem(dragItem)
                    dragItem.draggable = false
                    rootView!!.findViewById<DragFlowLayout>(R.id.flexboxlayout_recom_channel).dragItemManager.addItem(dragItem)
                }
            }

        }
    }

    /**
     * Binds recommended items, and every one of them shows an add button whatever its draggable
     * flag.
     */
    class RecomChannelAdapter(private var rootView: View) : DragAdapter<DragItem>() {

        private var clickListener: OnSlowClickListener = RecomChannelClickListener(rootView)

        override fun getItemLayoutId(): Int {
            return R.layout.item_chose_channel_layout
        }

        override fun getData(itemView: View): DragItem {
            return itemView.tag as DragItem
        }

        override fun onBindData(itemView: View, position: Int, item: DragItem) {
            itemView.tag = item
            val rightTopBtn = itemView.findViewById<View>(R.id.right_top_btn)
            val imgView = itemView.findViewById<ImageView>(R.id.btn_img)
            rightTopBtn.visibility = View.VISIBLE
            imgView.setImageDrawable(ImageUtilsV2.tintDrawable(rootView!!.context.resources.getDrawable(R.drawable.icon_add_btn), ColorStateList.valueOf(rootView!!.context.resources.getColor(R.color.color_FFFFFF))))
            rightTopBtn.setOnClickListener(clickListener)
            rightTopBtn.tag = item

            val textview = itemView.findViewById<TextView>(R.id.textview_channel_name)
            textview.text = item.channelBean.name
        }

        class RecomChannelClickListener(private var rootView: View) : OnSlowClickListener {
            override fun onSlowClick(view: View?) {
                val dragItem = (view?.tag ?: return) as? DragItem ?: return
                // This is the reverse move: the item becomes draggable and joins the user's list,
                // where it gets a close button.
                rootView!!.findViewById<DragFlowLayout>(R.id.flexboxlayout_recom_channel).dragItemManager.removeItem(dragItem)
                dragItem.draggable = true
                rootView!!.findViewById<DragFlowLayout>(R.id.flexboxlayout_my_channel).dragItemManager.addItem(dragItem)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_chose_channel_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        setViewData(view)
    }

    private fun initView(view: View) {
        // The finish button saves with gotoChannel as it stands, which is null unless a channel
        // was tapped.
        view.findViewById<RoundTextView>(R.id.finish_edit_channel_btn).setOnClickListener(object : OnSlowClickListener {
            override fun onSlowClick(v: View?) {
                saveChannelAndDismiss()
            }
        })
        view.findViewById<DragFlowLayout>(R.id.flexboxlayout_my_channel).setDraggable(true)
        view.findViewById<DragFlowLayout>(R.id.flexboxlayout_my_channel).setDragAdapter(MyChannelAdapter(rootView = view, fragment = this))
        // Tapping a channel saves and requests that channel; fixed tabs and untagged views return
        // false and are left unhandled.
        view.findViewById<DragFlowLayout>(R.id.flexboxlayout_my_channel).setOnItemClickListener(object : DragFlowLayout.OnItemClickListener {
            override fun performClick(parent: DragFlowLayout?, cv: View?, event: MotionEvent?, position: Int): Boolean {
                val dragItem = (cv?.tag ?: return false) as? DragItem ?: return false
                if (dragItem.channelBean.id_str.isNullOrEmpty()) {
                    return false
                }
                gotoChannel = dragItem.channelBean
                saveChannelAndDismiss()
                return true
            }
        })

        view.findViewById<DragFlowLayout>(R.id.flexboxlayout_recom_channel).setDraggable(true)
        view.findViewById<DragFlowLayout>(R.id.flexboxlayout_recom_channel).setDragAdapter(RecomChannelAdapter(rootView = view))
    }

    /**
     * Every channel gets the same draggable flag, and the input order is kept.
     */
    private fun optionalChannelConvert2DraggeItem(channelList: List<HomeChannelBean>, isCanDrag: Boolean): List<DragItem> {
        val dragItems = ArrayList<DragItem>()
        for (item in channelList) {
            dragItems.add(DragItem(channelBean = item, draggable = isCanDrag))
        }
        return dragItems
    }

    /**
     * All channels in the user's list are saved with true and then all recommended ones with
     * false, before the sheet closes and the update event is posted.
     */
    private fun saveChannelAndDismiss() {
        showProgress("")
        for (item in getMyChoseChannel()) {
            homeChannelPresenter?.saveChannel(item, true) ?: continue
        }
        for (item in getMyUnChoseChannel()) {
            homeChannelPresenter?.saveChannel(item, false) ?: continue
        }
        dismissMiddleView()
        dismissAllowingStateLoss()
        // Listeners on "update_my_channel_list" receive gotoChannel.
        LiveDataBus.getInstance().getChannel("update_my_channel_list").postValue(ChannelEvent(gotoChannel))
    }


    /**
     * Rebuilds both lists from the presenter's data and clears each layout first, so a second call
     * does not duplicate items.
     */
    public fun setViewData(view: View) {
        this.homeChannelPresenter = HomeChannelPresenter(null)
        // splits[0] holds the user's channels and splits[1] holds the recommended ones.
        val splits = this.homeChannelPresenter!!.splitChannels()
        var userChannels = splits[0].toMutableList()
        var recomChannels = splits[1].toMutableList()
        // Pinned channels follow the fixed tabs and cannot be dragged
        val topChannels = ArrayList<HomeChannelBean>()
        // Pinned channels are removed through the iterator while walking the list, and pinned user
        // channels are collected before pinned recommended ones.
        var iter = userChannels.iterator()
        while (iter.hasNext()) {
            val channel = iter.next()
            if (channel.pinned) {
                topChannels.add(channel)
                iter.remove()
            }
        }
        iter = recomChannels.iterator()
        while (iter.hasNext()) {
            val channel = iter.next()
            if (channel.pinned) {
                topChannels.add(channel)
                iter.remove()
            }
        }
        dismissMiddleView()
        // For example, user channels [A, P1, B] and recommended channels [P2, C], with P1 and P2
        // pinned, give a user list of the two fixed tabs, P1, P2 (not draggable), A and B, and a
        // recommended list of just C.
        val dragItems: ArrayList<DragItem> = ArrayList()
        dragItems.addAll(getfixedChannelDraggeItem())
        dragItems.addAll(optionalChannelConvert2DraggeItem(channelList = topChannels, isCanDrag = false))
        dragItems.addAll(optionalChannelConvert2DraggeItem(channelList = userChannels, isCanDrag = true))
        view.findViewById<DragFlowLayout>(R.id.flexboxlayout_my_channel).dragItemManager.clearItems()
        view.findViewById<DragFlowLayout>(R.id.flexboxlayout_my_channel).dragItemManager.addItems(dragItems)
        view.findViewById<DragFlowLayout>(R.id.flexboxlayout_recom_channel).dragItemManager.clearItems()
        view.findViewById<DragFlowLayout>(R.id.flexboxlayout_recom_channel).dragItemManager.addItems(optionalChannelConvert2DraggeItem(channelList = recomChannels, isCanDrag = false))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // The reset after showing stops a reopened sheet from reusing the channel picked last
        // time.
        gotoChannel = null
    }

    override fun getFragmentHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }


}
