/*
 * Shows one question-and-answer pair of a tuning case in a detail list row: QaBean trims both
 * strings once when built, and bindView copies them into two TextViews.
 */
package com.lorrero.feed.ui.feed.detail.holder.tuning_case

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.lorrero.base.entity.feed.FeedCaseBean
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.list.holder.FeedLinearItemBaseVH

class FeedDetailTuningQAVH(parent: ViewGroup, layoutInflater: LayoutInflater) : FeedLinearItemBaseVH<FeedDetailTuningQAVH.QaBean>(layoutInflater.inflate(R.layout.feed_q_and_a_item_layout,parent,false)) {




    override fun bindView(t: QaBean) {
        super.bindView(t)

        itemView.findViewById<TextView>(R.id.textview_question).text = t.questionText
        itemView.findViewById<TextView>(R.id.textview_answer).text = t.answerText
    }


    class QaBean(question: FeedCaseBean.QuestionBean){

        val questionBean = question
        /**
         * Trimming happens at construction, so rebinding does no string work; for example, " Why?
         * " becomes "Why?", while questionBean keeps the untrimmed source.
         */
        val questionText = question.question.trim().toString()
        val answerText = question.answer.trim().toString()

    }
}
