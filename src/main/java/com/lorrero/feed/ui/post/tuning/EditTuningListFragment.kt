package com.lorrero.feed.ui.post.tuning

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.recyclerview.sort.SortRecyclerViewHolderHelper
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R
import com.lorrero.feed.widget.tuning.edit.AddOtherThemeStrDialog
import com.keven.ripple.ripple.RippleCreator
import java.util.Collections

/**
 * 改装部件排序页面，负责排序和删除
 */
class EditTuningListFragment  : BaseLazyFragment(), OnSlowClickListener {
    /**
     * Set only by initViewData once the list is built, and cleared in onDestroyView, so every use
     * goes through a null-safe call.
     */
    var mAdapter: SortTuningPartAdapter? = null
    var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * The case whose tuning_parts list is the source of truth. The adapter rows are rebuilt from
     * it, and it is rewritten after a drag or a removal.
     */
    private var mFeedCaseBean: FeedCaseBean? = null
    /**
     * Keyed by part name: parts deleted in this view are kept here, so re-adding the same name
     * restores the old bean with its content instead of creating an empty one. A second removal
     * under the same name replaces the earlier entry.
     */
    private val removeTuningPartMap = HashMap<String, FeedCaseBean.TuningPartBean>()

    override fun setContentView() = R.layout.fragment_edit_tuning_list

    /**
     * The list is built right away only if isLoad is already true; otherwise the stored bean is
     * picked up later by lazyLoad.
     */
    fun setFeedCase(feedCaseBean: FeedCaseBean){
        mFeedCaseBean = feedCaseBean
        if(isLoad){
            initViewData(feedCaseBean)
        }
    }

    private fun initViewData(bean: FeedCaseBean) {
        // Builds an adapter with one row type, wiring each new row holder to this fragment's
        // remove and edit listeners, with no footer view and a zero bottom footer height.
        val adapter = SortTuningPartAdapter
            .createBuilder(context!!)
            .addItemType(TuningPartItemVH.ItemData::class.java, object : CommonRVAdapterV2.ViewHolderCreator(){
                override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                    val vh = TuningPartItemVH(parent, layoutInflater)
                    vh.setOnItemRemoveListener(onItemRemoveListener)
                    vh.setTuningPartChangeListener(mOnTuningPartChangeListener)
                    return vh
                }
            })
            .setShowFootView(false)
            .setBottomFootHeight(0)
            .build() as SortTuningPartAdapter

        view.findViewById<RecyclerView>(R.id.recyclerView_tuning_part_list).layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.recyclerView_tuning_part_list).adapter = adapter
        mAdapter = adapter
        // The helper's drag listener forwards to onStartDragListener, which starts the drag on the
        // ItemTouchHelper created below.
        adapter.helper.setMDragListener(onStartDragListener)
        val callback = object : SortRecyclerViewHolderHelper.MyItemTouchHelperCallback(adapter) {
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // onItemMove only swaps the adapter's own list, so when the drag ends (idle state)
                // tuning_parts is cleared and refilled in adapter order. Without this, the bean
                // would keep its pre-drag order.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    val datas = mAdapter?.getData() ?: return
                    mFeedCaseBean?.tuning_parts?.clear()
                    for(data in datas){
                        if(data is TuningPartItemVH.ItemData){
                            mFeedCaseBean?.tuning_parts?.add(data.tuningPart)
                        }
                    }
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper = itemTouchHelper
        itemTouchHelper.attachToRecyclerView(view.findViewById<RecyclerView>(R.id.recyclerView_tuning_part_list))
        // Must run after the adapter is attached. Each bean is wrapped in an ItemData that holds a
        // reference to the same bean object.
        adapter.updateData(bean.tuning_parts)

        view.findViewById<RoundTextView>(R.id.btn_add_tuning_case).setOnClickListener(this)
    }

    override fun lazyLoad() {
        // Returns without building anything when setFeedCase has not been called yet.
        initViewData(mFeedCaseBean ?: return)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, parts removed earlier can no longer be restored by re-adding their name, and
        // the listeners stop touching the old adapter.
        removeTuningPartMap.clear()
        mItemTouchHelper = null
        mAdapter = null
    }

    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.btn_add_tuning_case -> {
                // The dialog gets a hint with a max length of 12, and two lists: the case's custom
                // part names (an empty list when tuning_part_custom or its names is null) and the
                // names already on the case.
                val addThemeStrDialog = AddOtherThemeStrDialog(activity!!)
                addThemeStrDialog.setCustomHintAndMaxLength("自定义部件", 12, "热门部件")
                addThemeStrDialog.mOnAddTuningPartListener = mOnAddThemeStrListener
                addThemeStrDialog.show()
                // The names of all current parts, passed as the second list to
                // setCustomePartNameList.
                val exitTags = ArrayList<String>()
                for(part in mFeedCaseBean!!.tuning_parts){
                    exitTags.add(part.name)
                }
                addThemeStrDialog.setCustomePartNameList(mFeedCaseBean!!.tuning_part_custom?.names?: ArrayList(), exitTags)
            }
        }
    }

    var mOnAddThemeStrListener: AddOtherThemeStrDialog.OnAddTuningThemeStrListener? = object :AddOtherThemeStrDialog.OnAddTuningThemeStrListener{
        override fun onTuningThemeStrAdd(name: String) {
            val feedCase = mFeedCaseBean?: return
            // A name removed earlier in this view brings back its old bean; any other name gets a
            // fresh bean from createNewTuningPart. The map entry is dropped either way, so one
            // removal can be restored only once.
            var tuningPart = removeTuningPartMap[name]
            if(tuningPart == null){
                tuningPart = feedCase.createNewTuningPart(name)
            }
            removeTuningPartMap.remove(name)
            feedCase.tuning_parts.add(tuningPart)
            // Rebuilds every row from tuning_parts, so the appended part appears at the end.
            mAdapter?.updateData(feedCase.tuning_parts)
            // Scrolls to the last row. For example, with 4 rows it scrolls to position 3; with an
            // empty list the index is clamped to 0.
            view.findViewById<RecyclerView>(R.id.recyclerView_tuning_part_list).scrollToPosition(((mAdapter?.dataCount?:0) - 1).coerceAtLeast(0))
            // The edit dialog for the new part opens 500 ms after the scroll request, using the
            // post from this fragment's view.
            view.postDelayed({
                showEditPartDialog(this@EditTuningListFragment, tuningPart)
            }, 500)
        }

        private fun showEditPartDialog(listFragment: EditTuningListFragment, tuningPart: FeedCaseBean.TuningPartBean) {
            // Looks up the dialog fragment through this list fragment and shows it on the
            // fragment's fragmentManager. Its change listener is the fragment's own, so saving
            // refreshes the list.
            val tuningPartDialog = listFragment.getFragmentWithTag(EditTuningPartDialogFragment::class.java, "") as EditTuningPartDialogFragment
            tuningPartDialog.mTuningPartChangeListener = listFragment.mOnTuningPartChangeListener
            tuningPartDialog.setTuningPart(tuningPart)
            tuningPartDialog.show(listFragment.fragmentManager!!, "")
        }
    }

    var mOnTuningPartChangeListener: EditTuningPartDialogFragment.TuningPartChangeListener? = object : EditTuningPartDialogFragment.TuningPartChangeListener{
        // ItemData copies its texts, colors and counts when it is built, so the rows are rebuilt
        // from tuning_parts to show any change. The tuningPart argument itself is not used.
        override fun onTuningPartChanged(tuningPart: FeedCaseBean.TuningPartBean?) {
            val tuningParts = mFeedCaseBean?.tuning_parts ?: return
            mAdapter?.updateData(tuningParts)
        }
    }
    
    var onStartDragListener: SortRecyclerViewHolderHelper.OnStartDragListener? = object :SortRecyclerViewHolderHelper.OnStartDragListener{
        override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
            mItemTouchHelper?.startDrag(viewHolder)
        }
    }
    
    var onItemRemoveListener: TuningPartItemVH.OnItemRemoveListener = object :TuningPartItemVH.OnItemRemoveListener{
        // The bean is removed from tuning_parts first and then from the adapter at the same index.
        // This keeps both lists aligned. The removed name is also put first in the custom names
        // (when that list exists), so it is offered again in the add dialog.
        override fun onItemRemove(vh: RecyclerView.ViewHolder, position: Int) {
            val tuningParts = mFeedCaseBean?.tuning_parts ?: return
            val removeBean = tuningParts.removeAt(position)
            removeTuningPartMap.put(removeBean.name, removeBean)
            mFeedCaseBean?.tuning_part_custom?.names?.add(0, removeBean.name)
            mAdapter?.remove(position)
        }
    }

    /**
     * One row of the list, showing a part's picture, name, cost and up to two parameters. A tap on
     * the row opens the edit dialog, and a tap on the delete button reports a removal.
     */
    class TuningPartItemVH(parent: ViewGroup, layoutInflater: LayoutInflater)
        :CommonViewHolder<TuningPartItemVH.ItemData>(layoutInflater.inflate(R.layout.item_in_edit_tuning_part_layout, parent, false)),
            SortRecyclerViewHolderHelper.IItemTouchHelperViewHolder, OnSlowClickListener{
        //给删除按钮添加一个手动的点击效果

        init {
            itemView.findViewById<ConstraintLayout>(R.id.tunning_part_item_container).setOnClickListener(this)
            itemView.findViewById<Button>(R.id.button_tuning_part_delete).setOnClickListener(this)
            RippleCreator.Builder(itemView.context)
                .setNormalColor(com.lorrero.base.R.color.color_FD4A2E)
                .setPressedColor(com.lorrero.base.R.color.color_4D000000)
                .setSelectedColor(com.lorrero.base.R.color.black_item_select)
                .build()
                .attachTo(itemView.findViewById<Button>(R.id.button_tuning_part_delete))
        }

        private var tuningPartChangeListener: EditTuningPartDialogFragment.TuningPartChangeListener? = null

        fun setTuningPartChangeListener(listener: EditTuningPartDialogFragment.TuningPartChangeListener?){
            this.tuningPartChangeListener = listener
        }

        /**
         * Only copies the precomputed ItemData fields into the views. The picture-count badge is
         * made INVISIBLE rather than GONE when there are no pictures, so the space it takes in the
         * layout is kept.
         */
        override fun bindView(t: ItemData) {
            super.bindView(t)
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_tuning_part_fist_pic)
                .setImageSize320Webp(t.firstPicUrl)
            itemView.findViewById<TextView>(R.id.textview_tuning_part_name).text = t.name
            itemView.findViewById<TextView>(R.id.textview_tuning_part_cost).text = t.costText
            itemView.findViewById<TextView>(R.id.textview_tuning_part_first_param).text = t.param1Text
            itemView.findViewById<TextView>(R.id.textview_tuning_part_sec_param).text = t.param2Text
            if (t.picCount > 0) {
                itemView.findViewById<RoundTextView>(R.id.text_tuning_part_pic_count).visibility = View.VISIBLE
                itemView.findViewById<RoundTextView>(R.id.text_tuning_part_pic_count).text = t.picCount.toString()
            } else {
                itemView.findViewById<RoundTextView>(R.id.text_tuning_part_pic_count).visibility = View.INVISIBLE
            }
            itemView.findViewById<TextView>(R.id.textview_tuning_part_cost).setTextColor(t.textColor)
            itemView.findViewById<TextView>(R.id.textview_tuning_part_first_param).setTextColor(t.param1Color)
            itemView.findViewById<TextView>(R.id.textview_tuning_part_sec_param).setTextColor(t.param2Color)
        }

        /**
         * Dims the row to half opacity while it is selected; onItemClear restores full opacity.
         */
        override fun onItemSelected() {
            itemView.alpha = 0.5f
        }

        override fun onItemClear() {
            itemView.alpha = 1f
        }

        private var removeListener: OnItemRemoveListener?= null
        fun setOnItemRemoveListener(listener: OnItemRemoveListener?){
            this.removeListener = listener
        }

        override fun onSlowClick(v: View?) {
            when (v?.id) {
                R.id.button_tuning_part_delete -> {
                    // Reports the holder's current layout position, which onItemRemove uses as the
                    // index into both tuning_parts and the adapter.
                    removeListener?.onItemRemove(this, getLayoutPosition())
                }
                else ->{
                    // Any click other than delete, such as a tap on the row container, opens the
                    // edit dialog. Nothing happens when no base activity can be found from the
                    // row's context.
                    val activity = AppUtils.findContextBaseActivity(itemView.context)
                    if(activity == null){
                        return
                    }
                    val tuningPartDialog = activity.getFragmentWithTag(EditTuningPartDialogFragment::class.java, "") as EditTuningPartDialogFragment
                    tuningPartDialog.mTuningPartChangeListener = tuningPartChangeListener
                    // Passes the same bean object that is stored in tuning_parts, not a copy held
                    // by the row.
                    tuningPartDialog.setTuningPart(getObject().tuningPart)
                    tuningPartDialog.show(activity.supportFragmentManager, "")
                }
            }
        }

        interface OnItemRemoveListener{
            fun onItemRemove(vh: RecyclerView.ViewHolder, position: Int)
        }

        /**
         * Display values for one part, all computed once in init from the bean. Changes to the
         * bean are only shown after the adapter is rebuilt with updateData.
         */
        class ItemData(tuningPartBean: FeedCaseBean.TuningPartBean){
            /**
             * 封面图
             */
            var firstPicUrl = ""
                private set

            var name = ""
                private set

            /**
             * 花费文案
             */
            var costText = ""
                private set
            /**
             * 参数1 文案
             */
            var param1Text = ""
                private set
            /**
             * 参数2 文案
             */
            var param2Text = ""
                private set
            /**
             * 配置原始的数据
             */
            var tuningPart = tuningPartBean
                private set

            /**
             * 花费文案的颜色
             */
            var textColor = 0
                private set

            /**
             * param1Text 文案的颜色
             */
            var param1Color = 0
                private set

            /**
             * param2Text 文案的颜色
             */
            var param2Color = 0
                private set

            /**
             * 图片的数目
             */
            var picCount = 0
                private set


            init {
                this.name = tuningPartBean.name

                // A cost of 0 or less shows "CNY: --" in the lighter color 999999. For example, a
                // cost of 500 shows "CNY: 500" in the darker color 333333.
                if(tuningPartBean.cost > 0){
                    costText = "CNY: ${tuningPartBean.cost}"
                    textColor = AppContextHolder.getContext().resources.getColor(R.color.color_333333)
                }else{
                    costText = "CNY: --"
                    textColor = AppContextHolder.getContext().resources.getColor(R.color.color_999999)
                }

                // Content entries are split by type. Entries of type "images" are pictures;
                // entries of type "text" are parameter words, except the one named "cost", which
                // is already shown above. Entries of any other type are ignored.
                var pictures = ArrayList<FeedCaseBean.ContentBean>()
                var words = ArrayList<FeedCaseBean.ContentBean>()
                for(itemBean in tuningPartBean.content){
                    if(itemBean.type == "images"){
                        pictures.add(itemBean)
                    }else if(itemBean.type == "text" && itemBean.name != "cost"){
                        words.add(itemBean)
                    }
                }

                var havePic = !pictures.isEmpty()
                // The cover is the first image of the first "images" entry. If that entry has no
                // images, the cover stays empty, even when a later entry has images.
                if(havePic && !pictures.get(0).images.isEmpty()){
                    this.firstPicUrl = (pictures.get(0).images.get(0) as FeedCaseBean.ImageBean).src
                }

                // The picture count adds up the images of all "images" entries. For example,
                // entries with 3 and 2 images give a count of 5.
                for(dataList in pictures){
                    this.picCount += dataList.images.size
                }

                // Both parameter colors start as the faint color CFCFCF and switch to 999999 only
                // for a parameter that has a value.
                param1Color = AppContextHolder.getContext().resources.getColor(R.color.color_CFCFCF)
                param2Color = AppContextHolder.getContext().resources.getColor(R.color.color_CFCFCF)
                // The first remaining text entry becomes "label：value", or "label：--" when its
                // value is null or empty. With no text entries, param1Text stays empty.
                if(words.size>0){
                    if(words[0].value.isNullOrEmpty()){
                        param1Text = "${words[0].label}："+"--"
                    }else{
                        param1Text = "${words[0].label}："+words[0].value
                        param1Color = AppContextHolder.getContext().resources.getColor(R.color.color_999999)
                    }
                }
                // The second text entry fills param2Text the same way. Any text entries after the
                // second are not shown.
                if(words.size>1){
                    if(words[1].value.isNullOrEmpty()){
                        param2Text = "${words[1].label}："+"--"
                    }else{
                        param2Text = "${words[1].label}："+words[1].value
                        param2Color = AppContextHolder.getContext().resources.getColor(R.color.color_999999)
                    }
                }
            }
        }
    }

    /**
     * Adapter that turns each bean into a row and supports drag sorting through
     * SortRecyclerViewHolderHelper.
     */
    class SortTuningPartAdapter(builder: Builder): CommonRVAdapterV2(builder), SortRecyclerViewHolderHelper.IItemTouchHelperAdapter{

        /**
         * 拖动排序的帮手
         */
        var helper = SortRecyclerViewHolderHelper()
            private set

        /**
         * Replaces all rows with new ItemData objects built from the beans in the given order.
         */
        fun updateData(data :List<FeedCaseBean.TuningPartBean>){
            val dataList = ArrayList<TuningPartItemVH.ItemData>()
            for(itemBean in data){
                dataList.add(TuningPartItemVH.ItemData(itemBean))
            }
            resetData(dataList.toTypedArray())
        }

        /**
         * The target index is clamped to the last row. For example, with 5 rows, a move to 7
         * becomes a move to 4. The order of tuning_parts is synced later, when the drag becomes
         * idle.
         */
        override fun onItemMove(fromPosition: Int, toPosition: Int) {
            //方法改变了数据保存的位置，但是并没有更新界面
            Collections.swap(data, fromPosition, if (toPosition > dataCount - 1) dataCount - 1 else toPosition)
            //更新界面
            notifyItemMoved(fromPosition, if (toPosition > dataCount - 1) dataCount - 1 else toPosition)
        }

        /**
         * Left empty: rows are removed only through the delete button and onItemRemove, not
         * through swipe dismissal.
         */
        override fun onItemDismiss(position: Int) {
        }

        override fun onBindViewHolder(holder: CommonViewHolder<*>, position: Int) {
            super.onBindViewHolder(holder, position)
            // Part rows are bound to the helper with their container view as the extra argument.
            // Any other holder is bound without one.
            if(holder is TuningPartItemVH){
                helper.binderViewHolder(holder, holder.itemView.findViewById<ConstraintLayout>(R.id.tunning_part_item_container))
            }else{
                helper.binderViewHolder(holder)
            }
        }

        class Builder(context: Context): CommonRVAdapterV2.Builder<SortTuningPartAdapter>(context){
            /**
             * Lets the shared builder chain from createBuilder produce this adapter type, so
             * build() can be cast to SortTuningPartAdapter.
             */
            override fun createAdapter(): SortTuningPartAdapter {
                return SortTuningPartAdapter(this)
            }
        }

        companion object {
            fun createBuilder(context: Context) = Builder(context)
        }

    }
}
