/*
 * After each edit, replaces the whole title with PostUtils.legalTitleFor's result for titleRange.
 * It then copies the result into the bound draft's name.
 */
package com.lorrero.feed.ui.post.article

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.lorrero.base.utils.post.PostUtils

//标题限制
class TitleTextWatcher(
        private val text: EditText, private val thumbnail: EditArticleThumbnailVH
) :
        TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        if (s == null) {
            return
        }

        // Detached during the replace, because replacing the text would call afterTextChanged
        // again and loop; it is reattached afterwards.
        text.removeTextChangedListener(this)
        //过滤非法字符
        val legalTitle =
                PostUtils.legalTitleFor(
                        s,
                        PostArticleInClientFragment.titleRange
                )
        s.replace(0, s.length, legalTitle)
        // Stores a String copy of the filtered text; nothing is saved while no draft is bound.
        thumbnail.draft?.name = "" + s
        text.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
