/*
 * Builds styled Spannable text for a feed item's description. The caller picks a Mode: Content
 * gives title then body, ExtraContent gives the car and cost summary of tuning cases, and Tags
 * gives clickable hashtags. A piece is preceded by a newline only when text already comes before
 * it. Every result then passes through FeedUtil.addAtUserClickSpan with the highlight color. The
 * colors are read from app resources when the companion first loads, so AppContextHolder must
 * already hold a context by then.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import app.context.AppContextHolder
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.FeedUtil
import com.lorrero.base.widget.NoLineClickableSpan
import com.lorrero.feed.R

class NormalDescStringHelper{

    companion object {
        private val textCommonColor: Int
        private val textHightLightColor: Int
        private val tagTextColor: Int

        init {
            textCommonColor = AppContextHolder.getContext().resources.getColor(R.color.color_333333)
            textHightLightColor = AppContextHolder.getContext().resources.getColor(R.color.color_7290B1)
            tagTextColor = Color.parseColor("#7F91A5")
        }

        /**
         * When the chosen mode adds nothing, for example Tags with null tags or ExtraContent for a
         * feed that is not a tuning case, the result still goes through the at-user step, with
         * empty text.
         */
        fun getNormalDescStr(feed: FeedBean, mode: Mode): Spannable {
            val sb = SpannableStringBuilder("")
            when (mode) {
                NormalDescStringHelper.Mode.Content -> {
                    // This local shadows the companion's field with the same resource, read again
                    // on each call.
                    val textCommonColor = AppContextHolder.getContext().resources.getColor(R.color.color_333333)
                    //标题
                    val title = feed.displayTitle()
                    if (title.isNotEmpty()) {
                        val titleStr = spannableFor(
                                title,
                                textCommonColor,
                                14,
                                typefaceStyle = when (feed.type) {
                                    // Tuning cases and articles get a bold title, and every other
                                    // type stays normal.
                                    FeedType.TUNING_CASE_TYPE.tag, FeedType.ARTICLE_TYPE.tag -> Typeface.BOLD
                                    else -> Typeface.NORMAL
                                }
                        )
                        tryToAddNewLineTo(sb)
                        sb.append(titleStr)
                    }
                    //内容
                    val content = feed.content
                    if (content.isNotEmpty()) {
                        // For the listed types, content of exactly 40 characters gets "..."
                        // appended. A 40-character article body becomes 43 characters, while a
                        // 39-character one is left unchanged.
                        val contentStr = spannableFor(
                                if (content.length == 40
                                        && arrayListOf<FeedType?>(
                                                FeedType.PGC_VIDEO_TYPE,
                                                FeedType.ARTICLE_TYPE,
                                                FeedType.TUNING_CASE_TYPE,
                                                FeedType.VOTE_TYPE,
                                                FeedType.DISCUSS_TYPE,
                                                FeedType.SPORT_EVENT_TYPE
                                        ).contains(FeedType.typeWithTag(feed.type)))
                                    "$content..." else content,
                                textCommonColor,
                                14
                        )
                        tryToAddNewLineTo(sb)
                        sb.append(contentStr)
                    }
                }
                NormalDescStringHelper.Mode.ExtraContent -> {
                    // Only tuning-case feeds produce extra content, so any other type leaves sb
                    // empty in this mode.
                    if (feed.type == FeedType.TUNING_CASE_TYPE.tag) {
                        tryToAddNewLineTo(sb)
                        //添加车标签和总结
                        val carBrandSeriesStr = SpannableStringBuilder("")
                        // The car name is added only when it is non-empty; a null car or a null
                        // name skips it.
                        feed.car_tuning_example.car?.name?.also {
                            if (!it.isNullOrEmpty()) {
                                tryToAddNewLineTo(carBrandSeriesStr)
                                carBrandSeriesStr.append(spannableFor(it, Color.parseColor("#7D848A"), 12))
                            }
                        }
                        feed.car_tuning_example
                                .getDescribeContent(
                                        isCostSimple = false,
                                        costColorHexStr = "#2F80ED",
                                        normalColorHexStr = "#7D848A"
                                )
                                .apply {
                                    // The colored summary is resized to 12dp over its whole length
                                    // and placed under the car name, with a newline between them
                                    // when a name was added.
                                    if (length > 0) {
                                        (this as SpannableStringBuilder?)?.setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(12f).toInt()), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                        tryToAddNewLineTo(carBrandSeriesStr)
                                        carBrandSeriesStr.append(this)
                                    }
                                }
                        // The car block joins sb only when it has text.
                        if (carBrandSeriesStr.isNotEmpty()) {
                            tryToAddNewLineTo(sb)
                            sb.append(carBrandSeriesStr)
                        }
                    }
                }
                NormalDescStringHelper.Mode.Tags -> {
                    //添加标签
                    val tags = feed.tags
                    if (tags != null) {
                        val tagStr = SpannableStringBuilder("")
                        for (tag in tags) {
                            // A local class is declared inside the loop so that each span captures
                            // its own loop's tag for the click route.
                            class TagClickableSpan : NoLineClickableSpan() {
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    // At draw time the tag color and a 14dp text size replace
                                    // whatever the paint had.
                                    ds.color = tagTextColor
                                    ds.textSize = DensityUtils.dp2px(14f)
                                }

                                /**
                                 * Opens the tagDetail route with this tag as its name, using the
                                 * application context.
                                 */
                                override fun onClick(arg0: View) {
                                    LorreroRouter()
                                            .build("tagDetail")
                                            .with("name", tag)
                                            .go(AppContextHolder.getContext())
                                }
                            }
                            // Tags are joined by single spaces. For tags a and b the text is "#a
                            // #b": the first span covers 0 to 2, and the second covers " #b" from
                            // 2 to 5, so the space is part of it.
                            val start = tagStr.length
                            tagStr.append(
                                    (if (start > 0) " " else "") + "#$tag"
                            ).setSpan(
                                    TagClickableSpan(),
                                    start,
                                    tagStr.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        if (tagStr.isNotEmpty()) {
                            sb.append(tagStr)
                        }
                    }
                }
            }
            // This runs last for every mode, so @-mentions anywhere in the built text get the
            // highlight color and click handling.
            return FeedUtil.addAtUserClickSpan(
                    sb,
                    textHightLightColor,
                    0
            )
        }

        /**
         * A newline is added only after existing text, so the first piece in a builder never
         * starts with a blank line.
         */
        private fun tryToAddNewLineTo(spannable: SpannableStringBuilder) {
            if (spannable.isNotEmpty()) {
                spannable.append("\n")
            }
        }

        /**
         * 为特定文本添加艺术效果后的spannable对象
         */
        fun spannableFor(
                text: String,
                textColor: Int,
                sizeInDp: Int,
                typefaceStyle: Int = Typeface.NORMAL
        ): Spannable {
            // All three spans cover the whole text: a size converted from dp to pixels, the color
            // and the typeface style. For example, sizeInDp 14 becomes dp2px(14f) truncated to an
            // Int.
            val spannable = SpannableStringBuilder(text)
            spannable.setSpan(
                    AbsoluteSizeSpan(DensityUtils.dp2px(sizeInDp.toFloat()).toInt()),
                    0,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(ForegroundColorSpan(textColor), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(StyleSpan(typefaceStyle), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }

        /**
         * 获取转发的状态描述
         */
        fun getFeedDescRetweetStatu(feedBean: FeedBean): SpannableString {
            // Only "@" plus the nickname gets colored. With the nickname "abc" the span covers 0
            // to 4, which is "@abc", while ": " and the content keep the default color.
            val spanString = SpannableString("@" + feedBean.user.nickname + ": " + feedBean.content)
            val span = ForegroundColorSpan(AppContextHolder.getContext().resources.getColor(R.color.color_7290B1))
            spanString.setSpan(span, 0, feedBean.user.nickname.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spanString
        }
    }



    /**
     * Picks which part of the description getNormalDescStr builds; each call builds exactly one
     * part.
     */
    enum class Mode{
        Content,ExtraContent,Tags
    }

}
