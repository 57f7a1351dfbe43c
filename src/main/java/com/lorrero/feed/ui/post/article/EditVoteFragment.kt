/*
 * A full-height bottom sheet that cannot be cancelled by the back action, used to create or edit a
 * vote. onViewCreated parses the vote from the arguments as JSON. It rebuilds one editable row per
 * option in vote_item_container, pads to at least two rows, and routes the buttons through
 * onSlowClick. Finish rebuilds the options from the non-empty rows and reports the vote to
 * mOnVoteFillListener; delete reports null after confirmation; both then dismiss. The end time is
 * chosen with a date picker and stored on the same vote object.
 */
package com.lorrero.feed.ui.post.article

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.lorrero.base.entity.feed.VoteBean
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.DatePickerDialog
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.base.widget.RoundConstraintLayout
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.feed.R

class EditVoteFragment : BaseBottomSheetDialogFragment(),
    OnSlowClickListener {

    companion object {

        /**
         * Argument key whose value is the vote serialized as JSON, read in onViewCreated.
         */
        const val VOTE_BEAN_JSON = "vote_bean_json"

        const val MAX_TEXT_LENGTH = 30
    }

    /**
     * Receives the result; it is set to null in onDestroy.
     */
    var mOnVoteFillListener: OnVoteFillListener? = null

    /**
     * The vote being edited. It is either parsed from the arguments or newly created, and
     * getFinalVote rewrites its options in place.
     */
    private var vote: VoteBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fill_vote, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val json = arguments?.getString(VOTE_BEAN_JSON) ?: ""
        vote = JsonUtil.jsonStr2Instance(json, VoteBean::class.java)
        val itemContainerView = view.findViewById<RoundAngleLinearLayout>(R.id.vote_item_container)
        clearVoteOption(itemContainerView)
        // If parsing gave null, the else branch starts a new VoteBean with two blank rows.
        if (vote != null) {
            vote!!.options.forEach {
                addVoteOption(it)
            }
            // Pads to two rows. For example, one saved option gives one filled row and one blank
            // row.
            if (vote!!.options.size < 2) {
                for (i in vote!!.options.size until 2) {
                    addVoteItem()
                }
            }
            view.findViewById<TextView>(R.id.end_date_distance).text = vote!!.getVoteEndTimeStr()
        } else {
            vote = VoteBean()
            addVoteItem()
            addVoteItem()
        }
        view.findViewById<TextView>(R.id.textview_add_vote_item).setOnClickListener(this)
        view.findViewById<RoundConstraintLayout>(R.id.vote_time_container).setOnClickListener(this)
        view.findViewById<RoundTextView>(R.id.delete_vote_btn).setOnClickListener(this)
        view.findViewById<TextView>(R.id.cancel_btn).setOnClickListener(this)
        view.findViewById<TextView>(R.id.finish_btn).setOnClickListener(this)
    }

    private fun clearVoteOption(group: ViewGroup) {
        // Children are collected first and removed afterwards, because removing inside the index
        // loop would shift later children and skip some. TextView children are kept.
        val removeViews = ArrayList<View>()
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child !is TextView) {
                removeViews.add(child)
            }
        }
        for (removeView in removeViews) {
            group.removeView(removeView)
        }
    }

    private fun addVoteOption(option: VoteBean.Option) {
        // addVoteItem returns null when the view is gone, in which case the option is not shown.
        addVoteItem()?.apply {
            findViewById<EditText>(R.id.edittext_vote_item_name).text = SpannableStringBuilder(option.name)
        }
    }

    /**
     * Returns null while view is null.
     */
    private fun addVoteItem(): View? {
        view?.let {
            val itemContainerView = it.findViewById<RoundAngleLinearLayout>(R.id.vote_item_container)
            val itemCount = itemContainerView.childCount
            val itemView = layoutInflater.inflate(R.layout.item_add_vote_chose_layout, it.findViewById<RoundAngleLinearLayout>(R.id.vote_item_container), false)
            // Inserting at childCount - 1 puts the new row just before the container's last child.
            // For example, with 3 children the row goes to index 2.
            it.findViewById<RoundAngleLinearLayout>(R.id.vote_item_container).addView(itemView, itemCount - 1)
            itemView.layoutParams = itemView.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            itemView.findViewById<View>(R.id.remove_vote_item_btn).setOnClickListener {
                MaterialDialog.Builder(it.context)
                    .content(R.string.sure_to_delete_feed)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.ok)
                    .onNegative { dialog, _ -> dialog.dismiss() }
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        // Here `it` is the clicked remove button, so this removes the button's
                        // parent from that parent's own parent. The button must sit directly
                        // inside the row's root for the whole row to go.
                        val parent = it.parent
                        if (parent.parent is ViewGroup) {
                            (parent.parent as ViewGroup).removeView(parent as View)
                        }
                    }
                    .show()
            }
            return itemView
        }
        return null
    }

    override fun onSlowClick(v: View?) {
        when (v?.id) {
            R.id.finish_btn -> {
                // The vote is collected before dismissing, because getFinalVote reads the rows
                // from the live view.
                mOnVoteFillListener?.onVoteFilled(getFinalVote())
                dismissAllowingStateLoss()
            }
            R.id.cancel_btn -> {
                dismissAllowingStateLoss()
            }
            R.id.textview_add_vote_item -> {
                addVoteItem()
            }
            R.id.vote_time_container -> {
                // The picker needs a context, so the click is ignored if the fragment is detached.
                val ctx = context ?: return
                val datePickerDialog = DatePickerDialog(ctx)
                datePickerDialog.onDateSetListener = object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int) {
                        // Only the second element of the converted result is stored as the vote's
                        // end time.
                        val dateSec = DatePickerDialog.convertDate2Sec(year, month, dayOfMonth, hourOfDay, minute)
                        vote?.endTime = dateSec.second
                        view?.findViewById<TextView>(R.id.end_date_distance)?.text = vote?.getVoteEndTimeStr() ?: ""
                    }
                }
                datePickerDialog.show()
            }
            R.id.delete_vote_btn -> {
                MaterialDialog.Builder(v!!.context)
                    .content(R.string.sure_to_delete_vote_tips)
                    .negativeText(R.string.cancel)
                    .positiveText(R.string.ok)
                    .onNegative { dialog, _ -> dialog.dismiss() }
                    .onPositive { dialog, _ ->
                        dialog.dismiss()
                        // Reporting null tells the listener that the vote was deleted.
                        mOnVoteFillListener?.onVoteFilled(null)
                        dismissAllowingStateLoss()
                    }
                    .show()
            }
        }
    }

    private fun getFinalVote(): VoteBean? {
        view?.let {
            // If the container is missing, the vote is returned with its options unchanged.
            val itemContainerView = it.findViewById<LinearLayout>(R.id.vote_item_container) ?: return vote
            // The old options are cleared so the result holds exactly the current rows, in row
            // order. TextView children and rows with empty text add nothing.
            vote?.options?.clear()
            for (i in 0 until itemContainerView.childCount) {
                val itemView = itemContainerView.getChildAt(i)
                if (itemView is TextView) {
                    continue
                }
                val editText = itemView.findViewById<View>(R.id.edittext_vote_item_name)
                if (editText is EditText) {
                    val voteItemText = editText.text
                    if (voteItemText != null && voteItemText.isNotEmpty()) {
                        val option = VoteBean.Option()
                        option.name = editText.text.toString().trim()
                        vote?.options?.add(option)
                    }
                }
            }
        }

        return vote
    }

    override fun getFragmentHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Sliding the sheet away is disabled, and the sheet is not cancelable, so it closes only
     * through finish, cancel or a confirmed delete.
     */
    override fun isCanSlideHide(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        mOnVoteFillListener = null
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun onClick(v: View?) {
        // Clicks go to OnSlowClickListener's onClick implementation rather than the base
        // fragment's.
        super<OnSlowClickListener>.onClick(v)
    }

    /**
     * Called with the edited vote on finish, or with null when the vote is deleted.
     */
    interface OnVoteFillListener {
        fun onVoteFilled(vote: VoteBean?)
    }

}
