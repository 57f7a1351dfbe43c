/*
 * Shows the questions of one FeedCaseBean as a list that can be reordered by dragging, cut down by
 * a delete button, edited in EditTuningQuestionFragment and extended through
 * AddOtherThemeStrDialog. The fragment holds the bean, and every change is made to bean.questions
 * first. The adapter is then rebuilt through replaceQuestions, which wraps each QuestionBean in a
 * new ItemModel. A drag is the exception: it swaps adapter data directly, and bean.questions is
 * rewritten from adapter order only when the drag goes idle. initViewData needs both a view and a
 * bean, so it runs from lazyLoad or from setFeedCase once the fragment is loaded.
 */
package com.lorrero.feed.ui.post.tuning

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import com.lorrero.base.R.color
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.recyclerview.sort.SortRecyclerViewHolderHelper
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R
import com.lorrero.feed.widget.tuning.edit.AddOtherThemeStrDialog
import com.keven.ripple.ripple.RippleCreator
import java.util.Collections

class TuningQuestionListFragment : BaseLazyFragment(), OnSlowClickListener{
    /**
     * Receives a question text from the add dialog, appends its bean to the list, scrolls to the
     * end and then opens the editor for that bean.
     */
    var mOnAddThemeStrListener: AddOtherThemeStrDialog.OnAddTuningThemeStrListener? = object : AddOtherThemeStrDialog.OnAddTuningThemeStrListener{
        private fun showEditDialog(tuningFragment: TuningQuestionListFragment, questionBean: FeedCaseBean.QuestionBean) {

            // The editor gets the same QuestionBean object that is now in bean.questions, so its
            // edits change that entry in place.
            val dialogFragment = tuningFragment.getFragmentWithTag(EditTuningQuestionFragment::class.java, "") as EditTuningQuestionFragment
            dialogFragment.mOnQuestionChangeListener = tuningFragment.mOnQuestionChangeListener
            dialogFragment.setQuestion(questionBean)
            dialogFragment.show(tuningFragment.fragmentManager!!, "")
        }
        override fun onTuningThemeStrAdd(changeStr: String) {
            // With no bean set, the added text is dropped.
            val feedCaseBean = mFeedCaseBean ?: return
            val questions = feedCaseBean.questions

            // Re-adding a removed question restores the removed bean
            val questionBean = removeQuestionMap[changeStr]
                    ?: FeedCaseBean.QuestionBean().also { it.question = changeStr }
            // The entry is removed so that the same removed bean cannot be restored into the list
            // a second time.
            removeQuestionMap.remove(changeStr)

            questions.add(questionBean)

            // The whole list is rebuilt rather than one row inserted. The scroll target is the
            // last row; coerceAtLeast keeps it at 0 for an empty adapter. For example, 4 rows give
            // position 3, and 0 rows give -1, which becomes 0.
            mAdapter?.replaceQuestions(questions)
            view.findViewById<RecyclerView>(R.id.recyclerView_tuning_question)
                    .scrollToPosition(((mAdapter?.dataCount?:0) - 1).coerceAtLeast(0))
            // The editor opens 500 ms later, posted on the fragment's view.
            view.postDelayed({

                showEditDialog(this@TuningQuestionListFragment,questionBean)
            },500)
        }
    }
    // Questions removed from the list, keyed by their text
    private val removeQuestionMap = HashMap<String, FeedCaseBean.QuestionBean>()

    /**
     * The bean is shared by reference with the dialogs. Each listener returns early while it is
     * null.
     */
    private var mFeedCaseBean: FeedCaseBean? = null

    /**
     * Created in initViewData. Until then, drag requests do nothing.
     */
    var mItemTouchHelper: ItemTouchHelper? = null
    var mAdapter: SortTuningQuestionAdapter? = null
    /**
     * The adapter's helper calls this to begin a drag of the given row.
     */
    var onStartDragListener: SortRecyclerViewHolderHelper.OnStartDragListener? = object : SortRecyclerViewHolderHelper.OnStartDragListener {
        override fun onStartDrag(vh: RecyclerView.ViewHolder) {
            mItemTouchHelper?.startDrag(vh)
        }
    }

    var onItemRemoveListener: TuningQuestionItemVH.ItemRemoveListener = object : TuningQuestionItemVH.ItemRemoveListener{
        // position is the row's layoutPosition. It is used as an index into bean.questions, which
        // relies on bean order matching adapter order. The drag-idle sync in initViewData keeps
        // the two in step.
        override fun onItemRemove(vh: RecyclerView.ViewHolder, position: Int) {
            val feedCaseBean = mFeedCaseBean ?: return
            val questions = feedCaseBean.questions
            val questionBean = questions.removeAt(position)
            // The removed text goes to the front of question_custom_list, which the add dialog
            // receives as its suggestions.
            mFeedCaseBean?.question_custom_list?.add(0, questionBean.question)

            // If two removed questions share a text, only the later bean is kept.
            removeQuestionMap[questionBean.question] = questionBean
            // Only the removed row is dropped from the adapter, with no rebuild.
            mAdapter?.remove(position)


        }
    }

    var mOnQuestionChangeListener: EditTuningQuestionFragment.OnQuestionChangeListener = object : EditTuningQuestionFragment.OnQuestionChangeListener{
        // The changed bean argument is not used. All ItemModels are rebuilt from the bean, so
        // labels, colors and answers are computed fresh.
        override fun onQuestionChanged(questionBean: FeedCaseBean.QuestionBean?) {
            val feedCaseBean = mFeedCaseBean ?: return
            val questions = feedCaseBean.questions
            mAdapter?.replaceQuestions(questions)
        }
    }


    override fun lazyLoad() {
        val feedCase = mFeedCaseBean ?: return
        initViewData(feedCase)
    }

    override fun setContentView(): Int = R.layout.fragment_tuning_question_layout

    /**
     * If the view is already loaded, the list is rebuilt at once. Otherwise lazyLoad picks up the
     * stored bean later.
     */
    fun setFeedCase(feedCaseBean: FeedCaseBean) {
        mFeedCaseBean = feedCaseBean
        if (isLoad) {
            initViewData(feedCaseBean)
        }

    }


    /**
     * Each call makes a new adapter and a new ItemTouchHelper for the RecyclerView, then fills the
     * adapter from bean.questions.
     */
    private fun initViewData(bean: FeedCaseBean) {
        val adapter = SortTuningQuestionAdapter
                .createBuilder(context!!)
                .addItemType(TuningQuestionItemVH.ItemModel::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                        return TuningQuestionItemVH(parent, layoutInflater)
                                .apply {
                                    setItemRemoveListener(onItemRemoveListener)
                                    setQuestionChangeListener(this@TuningQuestionListFragment.mOnQuestionChangeListener)
                                }
                    }
                })
                .setShowFootView(false)
                .setBottomFootHeight(0)
                .build() as SortTuningQuestionAdapter

        view.findViewById<RecyclerView>(R.id.recyclerView_tuning_question).layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.recyclerView_tuning_question).adapter = adapter

        mAdapter = adapter
        // Drag starts reach mItemTouchHelper through onStartDragListener. The helper is assigned
        // below, before any row can be touched.
        adapter.helper.mDragListener = onStartDragListener

        val itemTouchHelperCallback: SortRecyclerViewHolderHelper.MyItemTouchHelperCallback = object : SortRecyclerViewHolderHelper.MyItemTouchHelperCallback(adapter) {
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // When a drag ends, write the new order back into the bean
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    // Questions are cleared and re-added in adapter order. For example, dragging A
                    // from the top of [A,B,C] to the bottom leaves data [B,C,A], so bean.questions
                    // becomes [B,C,A].
                    val data = mAdapter?.data ?: return

                    mFeedCaseBean?.questions?.clear()

                    for (obj in data) {
                        if (obj is TuningQuestionItemVH.ItemModel) {
                            mFeedCaseBean?.questions?.add(obj.question) ?: continue
                        }
                    }
                }
            }
        }
        mItemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        mItemTouchHelper!!.attachToRecyclerView(view.findViewById<RecyclerView>(R.id.recyclerView_tuning_question))

        // The list is filled only after the adapter and touch helper are attached.
        adapter.replaceQuestions(bean.questions)


        view.findViewById<RoundTextView>(R.id.btn_add_tuning_question)
                .setOnClickListener(this)



    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    /**
     * Opens the add dialog with a hint text, a 40-character limit and a second label. It passes
     * the custom suggestions and the texts already in the list, in list order. The listener is set
     * before show, so the dialog reports added text back to mOnAddThemeStrListener.
     */
    override fun onSlowClick(v: View?) {
        if (v?.id == R.id.btn_add_tuning_question) {
            val dialog = AddOtherThemeStrDialog(activity!!)
            dialog.setCustomHintAndMaxLength("自定义问题", 40, "热门问题")
            dialog.mOnAddTuningPartListener = mOnAddThemeStrListener
            dialog.show()
            val strBeans: ArrayList<String> = arrayListOf()
            for (questionBean in mFeedCaseBean!!.questions) {
                strBeans.add(questionBean.question)
            }
            dialog.setCustomePartNameList(mFeedCaseBean!!.question_custom_list, strBeans)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is gone, the adapter is dropped. The bean is kept, so lazyLoad rebuilds
        // the list for the new view.
        removeQuestionMap.clear()
        mAdapter = null
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds rows from the bean each time the fragment resumes, so changes made while it was
        // hidden appear.
        if (mAdapter!=null&&mFeedCaseBean!=null&&mAdapter!=null) {
            val questions = mFeedCaseBean!!.questions
            mAdapter?.replaceQuestions(questions)
        }
    }

    /**
     * One question row. A tap on the whole container opens the editor, and the delete button asks
     * the fragment to remove the row.
     */
    class TuningQuestionItemVH(parent: ViewGroup, layoutInflater: LayoutInflater)
        : CommonViewHolder<TuningQuestionItemVH.ItemModel>(layoutInflater.inflate(R.layout.item_tuning_question_layout, parent, false)),
            SortRecyclerViewHolderHelper.IItemTouchHelperViewHolder, OnSlowClickListener {
        private var itemRemoveListener: ItemRemoveListener? = null
        private var questionChangeListener: EditTuningQuestionFragment.OnQuestionChangeListener? = null

        init {

            itemView.findViewById<RelativeLayout>(R.id.question_whole_container).setOnClickListener(this)
            itemView.findViewById<Button>(R.id.button_tuning_question_delete).setOnClickListener(this)
            // Gives the delete button its normal, pressed and ripple colors.
            RippleCreator.Builder(itemView.context)
                    .setNormalColor(color.color_FD4A2E)
                    .setPressedColor(color.color_4D000000)
                    .setRippleColor(color.black_item_select)
                    .build()
                    .applyTo(itemView.findViewById<Button>(R.id.button_tuning_question_delete))

        }

        override fun bindView(t: ItemModel) {
            super.bindView(t)

            itemView.findViewById<TextView>(R.id.textview_question_option).setTextColor(t.color)
            itemView.findViewById<TextView>(R.id.textview_question_option).text = t.label
            itemView.findViewById<TextView>(R.id.textview_tuning_question).text = t.questionText
            itemView.findViewById<TextView>(R.id.textview_tuning_answer).text = t.answer

            if (t.answer.isNullOrEmpty()){
                // INVISIBLE rather than GONE, so the row keeps the answer area's space when there
                // is no answer.
                itemView.findViewById<LinearLayout>(R.id.tuning_answer_container).visibility = View.INVISIBLE
            }else{
                itemView.findViewById<LinearLayout>(R.id.tuning_answer_container).visibility = View.VISIBLE
            }

        }

        fun setItemRemoveListener(itemRemoveListener: ItemRemoveListener) {
            this.itemRemoveListener = itemRemoveListener
        }



        fun setQuestionChangeListener(questionChangeListener: EditTuningQuestionFragment.OnQuestionChangeListener) {
            this.questionChangeListener = questionChangeListener
        }


        override fun onClick(v: View?) {
            super.onClick(v)
        }

        override fun onItemSelected() {
            // The row is dimmed to half opacity while it is being dragged, and restored when the
            // drag clears.
            itemView.alpha = 0.5f
        }

        override fun onItemClear() {
            itemView.alpha = 1f
        }

        override fun onSlowClick(v: View?) {
            // Removal goes through the fragment listener, which updates both the bean and the
            // adapter.
            if (v?.id == R.id.button_tuning_question_delete) {
                if (itemRemoveListener != null) {
                    itemRemoveListener!!.onItemRemove(this, layoutPosition)
                }
            }else{
                // Without a base activity in the view's context chain, the tap does nothing.
                val activity = AppUtils.findContextBaseActivity(itemView.context)?:return
                val dialogFragment = activity.getFragmentWithTag(EditTuningQuestionFragment::class.java, "") as EditTuningQuestionFragment
                dialogFragment.mOnQuestionChangeListener = questionChangeListener

                // The editor edits this row's QuestionBean in place. The change listener then
                // rebuilds the list.
                dialogFragment.setQuestion(getObject().question)
                dialogFragment.show(activity.supportFragmentManager, "")
            }
        }
        /**
         * Display values are fixed when the model is built, so a changed bean shows only after
         * replaceQuestions makes a new model. For example, a required question with no answer gets
         * the gray color and the required label. Once answered, it gets the blue color and the
         * edit label, whether required or not.
         */
        class ItemModel(val question: FeedCaseBean.QuestionBean){
            var color: Int
                private set
            var questionText = ""
                private set
            var label = ""
                private set
            var answer: String? = ""
                private set
            init {
                // Uses the context held by AppContextHolder, so models can be built without a
                // view.
                val context = AppContextHolder.getContext()
                color = context.resources.getColor(R.color.color_999999)
                if (question.required){
                    label = context.resources.getString(R.string.required)
                }else{
                    label =  context.resources.getString(R.string.un_required)
                }

                // An answered question is shown as editable
                if (!question.answer.isNullOrEmpty()){
                    color = context.resources.getColor(R.color.color_4A90E2)
                    label = context.resources.getString(R.string.edit_text)
                }

                questionText = question.question

                answer = question.answer
            }
        }

        interface ItemRemoveListener {
            fun onItemRemove(vh: RecyclerView.ViewHolder, position: Int)
        }
    }

    /**
     * An adapter for ItemModel rows that also takes drag moves from the touch helper.
     */
    class SortTuningQuestionAdapter(builder: SortTuningQuestionAdapterBuilder)
        : CommonRVAdapterV2(builder),
            SortRecyclerViewHolderHelper.IItemTouchHelperAdapter {
        val helper = SortRecyclerViewHolderHelper()
        /**
         * Each call replaces all rows with new models in the order given. An empty list leaves the
         * adapter empty.
         */
        fun replaceQuestions(data: List<FeedCaseBean.QuestionBean>){
            val list = arrayListOf<TuningQuestionItemVH.ItemModel>()
            for (questionBean in data) {
                list.add(TuningQuestionItemVH.ItemModel(questionBean))

            }
            this.resetData(list.toTypedArray())
        }
        /**
         * Swipe-to-dismiss is not handled; only moves change the data.
         */
        override fun onItemDismiss(position: Int) {
        }

        /**
         * A target past the end is clamped to the last index. For example, with 4 rows a move to 5
         * becomes a swap with index 3.
         */
        override fun onItemMove(fromPosition: Int, toPosition: Int) {
            Collections.swap(getData(), fromPosition,
                    if (toPosition > dataCount - 1) getDataCount() - 1 else toPosition)
            notifyItemMoved(fromPosition, if (toPosition > dataCount - 1) getDataCount() - 1 else toPosition)
        }

        override fun onBindViewHolder(holder: CommonViewHolder<*>, position: Int) {
            super.onBindViewHolder(holder, position)
            // For question rows, the helper is given the row's whole container. Any other holder
            // is passed alone.
            if (holder is TuningQuestionItemVH) {
                helper.binderViewHolder(holder, holder.itemView
                        .findViewById<RelativeLayout>(R.id.question_whole_container))
            } else {
                helper.binderViewHolder(holder)
            }
        }

        class SortTuningQuestionAdapterBuilder(context: Context): CommonRVAdapterV2.Builder<SortTuningQuestionAdapter>(context){
            override fun createAdapter(): SortTuningQuestionAdapter {
                return SortTuningQuestionAdapter(this)
            }

        }
        companion object {
            fun createBuilder(context: Context):SortTuningQuestionAdapterBuilder{
                return SortTuningQuestionAdapterBuilder(context)
            }
        }
    }

}
