/*
 * Gson-mapped model of a tuning-case post made of a car, car info fields, tuning parts and
 * questions, where each field is a ContentBean entry. Editing starts from an example case:
 * fillInExample merges template text into existing entries and appends the example entries that
 * are missing. Before posting, getPostFeedJsonStr prunes unfilled entries and template-only fields
 * in place, then emits JSON without null, empty, zero or car keys. getTotalCostStr,
 * getTuningPartStr and getDescribeContent build display text from totalCost, tuning_parts and
 * tuningParts.
 */
package com.lorrero.base.entity.feed

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.context.AppContextHolder
import com.lorrero.base.R
import com.lorrero.base.entity.garage.CarBean
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.StringUtils
import com.google.gson.annotations.SerializedName

/**
 *post bean
 */

class FeedCaseBean {
    /**
     * Serialized, but getPostFeedJsonStr always strips it from the posted JSON; only its id is
     * sent, through car_id.
     */
    @SerializedName("car")
    var car:CarBean?=null
    @SerializedName("car_id")
    var car_id = 0
    @SerializedName("car_info")
    var car_info:CarInfoBean?=null
    @SerializedName("id")
    var id = 0
    /**
     * Comma-separated part names read by getDescribeContent; it is separate from the tuning_parts
     * list.
     */
    @SerializedName("tuningParts")
    var tuningParts = ""
    @SerializedName("tuning_parts")
    var tuning_parts: MutableList<TuningPartBean> = mutableListOf()
    /**
     * Template data whose default_content seeds new parts; filterUnPostData clears it so it is not
     * posted.
     */
    @SerializedName("tuning_part_custom")
    var tuning_part_custom: TuningPartCustomBean? = null
    @SerializedName("questions")
    var questions: MutableList<QuestionBean> = mutableListOf()
    @SerializedName("question_custom_list")
    var question_custom_list: MutableList<String> = mutableListOf()
    @SerializedName("userId")
    var userId = 0
    @SerializedName("forumPostId")
    var forumPostId = 0
    /**
     * A zero value is left out of the posted JSON and hides the cost line in getDescribeContent.
     */
    @SerializedName("totalCost")
    var totalCost = 0

    /**
     * The new part's content is default_content passed through JsonUtil to JSON and parsed back
     * into ContentBean objects; if the parse yields null, the content is an empty list.
     */
    fun createNewTuningPart(name: String): TuningPartBean {
        val tuningPart = TuningPartBean()
        tuningPart.name = name
        tuningPart.content = JsonUtil.jsonStr2InstanceList(
            JsonUtil.instance2JsonStr(tuning_part_custom?.default_content),
            ContentBean::class.java
        ) ?: mutableListOf()
        return tuningPart
    }

    /**
     * Existing entries keep their values and gain template text, missing example entries are
     * appended, and the custom template fields are replaced by the example's.
     */
    fun fillInExample(exampleTuningCase: FeedCaseBean) {
        //填充car_info示例
        if (car_info == null) {
            // With no car_info of its own, this case takes the example's object itself, so later
            // edits affect both.
            car_info = exampleTuningCase.car_info
        } else {
            car_info?.fillInExample(exampleTuningCase.car_info)
        }
        //填充tuning_part示例
        var isAdd = true
        // A part whose non-empty name matches an example part merges that part's content; any
        // other part, including an unnamed one, is merged with the example's default_content
        // instead.
        tuning_parts.forEach { tuningPart ->
            isAdd = true
            for (tuningPartExample in exampleTuningCase.tuning_parts) {
                if (tuningPart.name.isNotEmpty() && tuningPart.name == tuningPartExample.name) {
                    isAdd = false
                    tuningPart.fillInExample(tuningPartExample)
                    break
                }
            }
            if (isAdd) {
                val tuningPartDefault: TuningPartBean = TuningPartBean()
                tuningPartDefault.name = tuningPart.name
                tuningPartDefault.content = JsonUtil.jsonStr2InstanceList(
                    JsonUtil.instance2JsonStr(exampleTuningCase.tuning_part_custom?.default_content),
                    ContentBean::class.java
                ) ?: mutableListOf()
                tuningPart.fillInExample(tuningPartDefault)
            }
        }
        // This name check also counts empty names, so an existing unnamed part stops an unnamed
        // example part from being appended.
        exampleTuningCase.tuning_parts.forEach { tuningPartExample ->
            isAdd = true
            tuning_parts.forEach { tuningPart ->
                if (tuningPartExample.name == tuningPart.name) {
                    isAdd = false
                }
            }
            if (isAdd)
                tuning_parts.add(tuningPartExample)
        }
        tuning_part_custom = exampleTuningCase.tuning_part_custom
        //填充question示例
        var isQuestionAdd = true
        // A matching question takes only the example's required flag; its answer is kept.
        questions.forEach { question ->
            for (questionExample in exampleTuningCase.questions) {
                if (question.question.isNotEmpty() && question.question == questionExample.question) {
                    question.fillInExample(questionExample)
                    break
                }
            }
        }
        // Example questions with no equal question text are appended as the example objects
        // themselves.
        exampleTuningCase.questions.forEach { questionExample ->
            isQuestionAdd = true
            questions.forEach { question ->
                if (questionExample.question == question.question) {
                    isQuestionAdd = false
                }
            }
            if (isQuestionAdd)
                questions.add(questionExample)
        }
        question_custom_list = exampleTuningCase.question_custom_list
    }

    /**
     * Prunes in place: parts left with no content, questions with empty answers, and car_info once
     * both of its lists are empty.
     */
    fun filterUnFillContentData() {
        val i = tuning_parts.iterator()
        while (i.hasNext()) {
            val t = i.next()
            t.filterUnPostContent()
            // Checked after filterUnPostContent, so a part whose entries all lacked a value and an
            // image src is removed too.
            if (t.isEmpty()) {
                i.remove()
            }
        }
        val i2 = questions.iterator()
        while (i2.hasNext()) {
            val q = i2.next()
            if (q.isEmpty())
                i2.remove()
        }
        car_info?.filterUnpostData()
        if (car_info?.isEmpty() == true) {
            car_info = null
        }
    }

    /**
     * Also clears the template-only fields so they are not serialized.
     */
    fun filterUnPostData() {
        filterUnFillContentData()
        tuning_part_custom = null
        question_custom_list = mutableListOf()
    }

    /**
     * Mutates the bean before serializing: it prunes unfilled data, then sets car_id from car, or
     * to 0 when car is null.
     */
    fun getPostFeedJsonStr(): String {
        filterUnPostData()
        car_id = car?.id ?: 0
        val feedJsonStr = JsonUtil.instance2JsonStr(this)
        val feedJsonObj = JsonUtil.jsonStr2JsonObj(feedJsonStr)
        // The map only decides which keys to drop; removals are applied to the JSON object parsed
        // from the same string.
        val feedJsonMap = JsonUtil.jsonStr2Map(feedJsonStr)
        // !! throws when jsonStr2Map returns null.
        val entrys = feedJsonMap!!.entries
        val removeKeys = mutableListOf<String>()
        entrys.forEach {
            val key = it.key
            val value = it.value
            if (value == null) {
                removeKeys.add(key)
                return@forEach
            }
            val valueStr = value.toString()
            if (valueStr.isEmpty()) {
                removeKeys.add(key)
                return@forEach
            }
            // Values that StringUtils treats as numeric and that equal zero are dropped, such as a
            // zero car_id.
            if (StringUtils.isNumeric(valueStr) || StringUtils.isDoubleOrFloat(valueStr)) {
                if (valueStr.toDouble() == 0.0) {
                    removeKeys.add(key)
                }
            }
        }
        // The full car object is always removed, so car_id is all that remains of it.
        removeKeys.add(CAR_SERIALIZEDNAME)
        removeKeys.forEach {
            feedJsonObj.remove(it)
        }
        return feedJsonObj.toString()
    }

    fun getTotalCostStr(): String {
        return getTotalCostStr(false)
    }

    //[1,10000]之间或非简略时显示为整数，否则以万为单位保留两位小数
    fun getTotalCostStr(isSimple: Boolean): String {
        // Example: with isSimple, totalCost 25000 gives "2.50万", 8000 stays "8000", and 0 lies
        // outside 1..10000, so it gives "0.00万".
        var totalCostStr = String.format("%d", totalCost)
        if (!(totalCost in 1..10000) && isSimple) {
            totalCostStr = String.format("%.2f", totalCost.toFloat() / 10000) + "万"
        }
        return totalCostStr
    }

    /**
     * Joins at most the first five part names with "、"; seven parts named a to g give
     * "a、b、c、d、e等7项".
     */
    fun getTuningPartStr(): String {
        val temp = StringBuilder()
        var index = 0
        tuning_parts.forEach {
            if (index >= 5)
                return@forEach
            temp.append(it.name)
            // No separator goes after the fifth name or the last one.
            if (index != 4 && index != tuning_parts.size - 1) {
                temp.append("、")
            }
            index++
        }
        if (tuning_parts.size > 5) {
            temp.append("等${tuning_parts.size}项")
        }
        return temp.toString()
    }

    /**
     * Uses the full integer cost, not the 万 form.
     */
    fun getDescribeContent(): Spanned {
        return getDescribeContent(false)
    }

    fun getDescribeContent(
        isCostSimple: Boolean,
        costColorHexStr: String = "#4A90E2",
        normalColorHexStr: String = "#666666"
    ): Spanned {
        val builder = SpannableStringBuilder()
        // The cost line, in costColorHexStr, appears only for a positive totalCost.
        if (totalCost > 0) {
            val costStr = "<font color='${costColorHexStr}'>" +
                    AppContextHolder.getContext().resources.getString(R.string.tuning_case_cost) +
                    "：￥${getTotalCostStr(isCostSimple)}</font>"

            builder.append(Html.fromHtml(costStr))

        }
        if (tuningParts.isNotEmpty()) {
            // Names are split on ASCII commas and rejoined with full-width ones; with six names,
            // five are kept, followed by "等6项".
            var tpa: List<String> = tuningParts.split(",")
            var tpaStr = if (tpa.size > 5) {
                tpa.subList(0, 5).joinToString("，") + "等${tpa.size}项"
            } else {
                tpa.joinToString("，")
            }
            // The "｜" divider appears only when a cost line was appended first.
            val tpaStrA = "<font color='${normalColorHexStr}'>${(if (builder.length > 0) "｜" else "")}${tpaStr}</font>"
            builder.append(Html.fromHtml(tpaStrA))
        }
        return builder
    }

    /**
     * filterUnFillContentData drops a part once isEmpty reports its content list is empty.
     */
    class TuningPartBean {
        var name: String = ""

        var content = mutableListOf<ContentBean>()

        var id: Int = 0

        var cost = 0

        fun fillInExample(exampleTuingPart: TuningPartBean) {
            filliInExampleContentList(content, exampleTuingPart.content)
        }

        fun filterUnPostContent() {
            filterUnPostContentList(content)
        }

        fun isEmpty(): Boolean {
            return content.isEmpty()
        }
    }

    class TuningPartCustomBean {
        var names = mutableListOf<String>()

        var default_content = mutableListOf<ContentBean>()
    }

    /**
     * isEmpty depends only on answer, so an unanswered question is dropped before posting.
     */
    class QuestionBean {
        var id: Int = 0

        var required = false

        var question: String = ""

        var answer: String = ""

        fun fillInExample(exampleQuestion: QuestionBean) {
            required = exampleQuestion.required
        }

        fun isEmpty(): Boolean {
            return answer.isEmpty()
        }
    }

    /**
     * Neither fill nor filter touches car_series_id; isEmpty looks only at info and other.
     */
    class CarInfoBean {
        var car_series_id: Int = 0

        var info = mutableListOf<ContentBean>()

        var other = mutableListOf<ContentBean>()

        /**
         * Each list is merged only when the example and that list are non-null.
         */
        fun fillInExample(exampleCarInfo: CarInfoBean?) {
            exampleCarInfo?.info?.let {
                filliInExampleContentList(
                    info,
                    it
                )
            }
            exampleCarInfo?.other?.let {
                filliInExampleContentList(
                    other,
                    it
                )
            }
        }

        fun filterUnpostData() {
            filterUnPostContentList(info)
            filterUnPostContentList(other)
        }

        fun isEmpty(): Boolean {
            return info.isEmpty() && other.isEmpty()
        }
    }

    /**
     * Matched against example entries by name or type plus label or hint; value and images hold
     * user input, and the other text comes from the example.
     */
    class ContentBean {
        var label: String = ""

        var sub_label = ""

        var required = false

        var type: String = ""

        var name: String = ""

        var value: String = ""

        var images: MutableList<ImageBean> = mutableListOf()

        var hint: String = ""

        /**
         * Copies only template text and required; name, type, value and images stay as they are.
         */
        fun fillInExample(exampleContent: ContentBean) {
            hint = exampleContent.hint
            required = exampleContent.required
            label = exampleContent.label
            sub_label = exampleContent.sub_label
            hint = exampleContent.hint
        }

        /**
         * Drops images with an empty src so isEmpty counts only real images.
         */
        fun filterUnPostData() {
            val iterator = images.iterator()
            while (iterator.hasNext()) {
                val imageBean = iterator.next()
                if (imageBean.isEmpty()) {
                    iterator.remove()
                }
            }
        }

        fun isEmpty(): Boolean {
            return value.isEmpty() && images.isEmpty()
        }
    }

    class ImageBean {
        var src: String = ""

        var width: Int = 0

        var height: Int = 0

        var desc: String = ""

        var type: String = "image"

        fun isEmpty(): Boolean {
            return src.isEmpty()
        }
    }

    companion object {
        /**
         * JSON key removed from the posted JSON by getPostFeedJsonStr.
         */
        const val CAR_SERIALIZEDNAME = "car"

        /**
         * Runs two passes over the original list: the first appends example entries with no match,
         * the second copies template text onto matching entries. Pass one needs a non-empty name
         * or type match together with a non-empty trimmed label or hint match; pass two needs a
         * name or type match and an exact non-empty label match.
         */
        fun filliInExampleContentList(
            origianlContentList: MutableList<ContentBean>,
            exampleContentList: List<ContentBean>
        ) {
            //补充示例数据，将缺少的示例数据补充进去
            exampleContentList.forEach { contentBeanExample ->
                var flag = false
                // Example: an original entry with name "a", label "Brand" and an example with name
                // "a", label " Brand " match here after trimming, so nothing is appended, yet pass
                // two's untrimmed label check fails and no text is copied.
                origianlContentList.forEach { contentBean ->
                    if (!contentBean.name.isEmpty() && contentBean.name == contentBeanExample.name
                        ||
                        !contentBean.type.isEmpty() && contentBean.type == contentBeanExample.type
                    ) {
                        if (!contentBean.label.isEmpty() && contentBean.label.trim() == contentBeanExample.label.trim()
                            ||
                            !contentBean.hint.isEmpty() && contentBean.hint.trim() == contentBeanExample.hint.trim()
                        ) {
                            flag = true
                        }
                    }
                }
                if (!flag) {
                    origianlContentList.add(contentBeanExample)
                }
            }

            //填充示例数据
            origianlContentList.forEach { contentBeanA ->
                exampleContentList.forEach { contentBeanB ->
                    if ((contentBeanA.name.isNotEmpty() && contentBeanA.name == contentBeanB.name) || (contentBeanA.type.isNotEmpty() && contentBeanA.type == contentBeanB.type)) {
                        // Entries appended in pass one match themselves here and copy their own
                        // fields.
                        if (contentBeanA.label.isNotEmpty() && contentBeanA.label == contentBeanB.label) {
                            contentBeanA.fillInExample(contentBeanB)
                        }
                    }
                }
            }
        }

        /**
         * Cleans each entry's images before the emptiness check, so an entry with no value and
         * only empty-src images is removed.
         */
        fun filterUnPostContentList(contentList: MutableList<ContentBean>) {
            val i = contentList.iterator()
            while (i.hasNext()) {
                val contentBean = i.next()
                contentBean.filterUnPostData()
                if (contentBean.isEmpty()) {
                    i.remove()
                }
            }
        }
    }
}
