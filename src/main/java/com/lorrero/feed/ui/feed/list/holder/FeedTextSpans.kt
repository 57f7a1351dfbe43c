/*
 * Builds the styled text shown in feed list items: a title and body, a car name and description
 * block, or a row of clickable hashtags. Callers pick one section per call through DisplayMode,
 * and buildDisplayContent assembles it from styleText pieces joined by appendNewLine. Each
 * assembled result goes through FeedUtil.addAtUserClickSpan before it is returned. Tag taps are
 * handled by TagClickSpan, which opens the tag detail route. Colors are resolved once from the
 * application context when the companion object first loads.
 */
package com.lorrero.feed.ui.feed.list.holder

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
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

class FeedTextSpans {
    companion object {
        private val darkTextColor = AppContextHolder.getContext().resources.getColor(R.color.color_333333)
        private val linkColor = AppContextHolder.getContext().resources.getColor(R.color.color_7290B1)
        private val grayColor = Color.parseColor("#7F91A5")

        /**
         * Public read-only access to the private gray used for tag text, so other holders can
         * match it.
         */
        val grayColor1:Int
            get() = grayColor

        /**
         * Public read-only access to the link color, also passed to FeedUtil.addAtUserClickSpan at
         * the end of buildDisplayContent.
         */
        val linkColor1: Int
            get() = linkColor

        /**
         * Wraps the whole input in three spans: an absolute size converted from dp to px, a
         * foreground color and a Typeface style. Each span runs from 0 to length with
         * SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge later does not pick up the
         * styling.
         */
        private fun styleText(
            input: String,
            color: Int,
            textSizeDp: Int,
            typeFaceStyle: Int
        ): Spannable {
            return SpannableStringBuilder(input).apply {
                setSpan(
                    AbsoluteSizeSpan(DensityUtils.dp2px(textSizeDp.toFloat()).toInt()),
                    0, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(color),
                    0, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(typeFaceStyle),
                    0,length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        /**
         * Adds a separator only when something is already in the builder, so the first appended
         * section never starts with a blank line.
         */
        private fun SpannableStringBuilder.appendNewLine(){
            if(this.isNotEmpty()){
                this.append("\n")
            }
        }

        fun buildAtUserContent(feedBean: FeedBean):SpannableString{
            val text = "@${feedBean.user.nickname}" + ": " + feedBean.content
            val spannable = SpannableString(text)
            spannable.setSpan(ForegroundColorSpan(
                AppContextHolder.getContext().resources.getColor(R.color.color_7290B1)
            ),
                0, feedBean.user.nickname.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }

        fun buildDisplayContent(
            feed: FeedBean,
            mode: DisplayMode,
            theme:Int
        ): Spannable {
            val sb = SpannableStringBuilder("")
            when (mode) {
                DisplayMode.Content -> {
                    val defaultColor = AppContextHolder.getContext().resources.getColor(R.color.color_333333)
                    // Reads the theme's text color attribute and falls back to color_333333 when
                    // the theme does not define it. The TypedArray is recycled right after the
                    // single read.
                    val attrs = AppContextHolder.getContext().theme.obtainStyledAttributes(theme, intArrayOf(R.attr.theme_color_333333_FFFFFF))
                    val textColor = attrs.getColor(0, defaultColor)
                    attrs.recycle()

                    feed.displayTitle().let {
                        if (it.isNotEmpty()) {
                            // Titles of tuning case and article feeds are bold and all other
                            // titles are normal, both at 14dp.
                            val displayTitle = styleText(
                                it,
                                textColor,
                                14,
                                if (arrayOf(
                                        FeedType.TUNING_CASE_TYPE.tag,
                                        FeedType.ARTICLE_TYPE.tag
                                    ).contains(feed.getType())
                                )
                                    Typeface.BOLD
                                else
                                    Typeface.NORMAL
                            )
                            sb.appendNewLine()
                            sb.append(displayTitle)
                        }
                    }


                    feed.content.let {
                        var content = it
                        if (it.isNotEmpty()) {
                            // a 40-character body of these types is cut off, so mark it as truncated
                            if(it.length == 40 && arrayOf(FeedType.PGC_VIDEO_TYPE, FeedType.ARTICLE_TYPE,
                                    FeedType.TUNING_CASE_TYPE, FeedType.VOTE_TYPE,
                                    FeedType.DISCUSS_TYPE,
                                    FeedType.SPORT_EVENT_TYPE
                                ).contains(FeedType.typeWithTag(feed.getType()))){
                                content += "..."
                            }
                            // Content uses the same color and size as the title but is never bold.
                            // It is placed on its own line when a title precedes it.
                            val contentSpan = styleText(
                                content,
                                textColor,
                                14,
                                Typeface.NORMAL
                            )

                            sb.appendNewLine()
                            sb.append(contentSpan)
                        }
                    }
                }
                DisplayMode.ExtraContent -> {
                    // Only tuning case feeds produce extra content; every other type returns an
                    // empty builder.
                    if (feed.getType() == FeedType.TUNING_CASE_TYPE.tag) {
                        // The builder is still empty here, so this adds nothing.
                        sb.appendNewLine()
                        val descBuilder = SpannableStringBuilder("")
                        val carName =feed.car_tuning_example.car?.name
                        // 车
                        if (!carName.isNullOrEmpty()){
                            descBuilder.appendNewLine()
                            descBuilder.append(styleText(carName, Color.parseColor("#7D848A"), 12, Typeface.NORMAL))
                        }
                        // 数据结论
                        val descriptionText = feed.car_tuning_example.getDescribeContent(false, "#2F80ED", "#7D848A")
                        // The whole description is resized to 12dp while the colors from
                        // getDescribeContent are kept.
                        if(descriptionText.isNotEmpty()){
                            (descriptionText as SpannableStringBuilder?)?.setSpan(AbsoluteSizeSpan(DensityUtils.dp2px(12f).toInt()), 0, descriptionText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            descBuilder.appendNewLine()
                            descBuilder.append(descriptionText)
                        }
                        // 拼合
                        if(descBuilder.isNotEmpty()){
                            sb.appendNewLine()
                            sb.append(descBuilder)
                        }
                    }
                }
                // Builds "#a #b" for tags a and b. The second span starts at 2, before the space,
                // and covers " #b", so spans are [0,2) and [2,5). A null tag list yields empty
                // text.
                FeedTextSpans.DisplayMode.Tags -> {
                    feed.tags?.let{
                        val tagsSpan = SpannableStringBuilder("")
                        for (tagName in it){
                            val span = TagClickSpan(tagName)
                            val start = tagsSpan.length
                            tagsSpan.append(
                                if (start > 0) " " else ""
                            ).append("#$tagName")
                            tagsSpan.setSpan(
                                span, start,
                                tagsSpan.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        if(tagsSpan.isNotEmpty()){
                            sb.append(tagsSpan)
                        }
                    }
                }
            }
            // Every mode's result goes through this call with the link color, whether or not any
            // text was added.
            return FeedUtil.addAtUserClickSpan(sb, linkColor1, 0)
        }

        /**
         * Opens the tag detail route with this tag's name, using the application context instead
         * of the clicked view's.
         */
        class TagClickSpan(private val tagName:String) : NoLineClickableSpan(){
            override fun onClick(view: View) {
                LorreroRouter().build("tagDetail").with("name", tagName)
                    .go(AppContextHolder.getContext())
            }

            override fun updateDrawState(ds: TextPaint) {
                // Color and size are set after the base call, so these values override whatever
                // the base draw state applies.
                super.updateDrawState(ds)
                ds.color = grayColor1
                ds.textSize = DensityUtils.dp2px(14f)
            }

        }

    }

    /**
     * Each value selects exactly one branch of buildDisplayContent.
     */
    enum class DisplayMode {
        Content, // title + content
        ExtraContent, // car name + description
        Tags
    }


}
