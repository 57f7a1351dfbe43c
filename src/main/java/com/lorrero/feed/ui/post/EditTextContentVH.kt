/*
 * Binds one text block of a multi-part post editor to an EditText inside a list row. Each edit is
 * copied back into the bound item's EditMultiContentBean, so the bean always holds the typed text.
 * Clicks and gaining focus both report the row's position to an OnEditTextActionListener. A delete
 * key pressed on an already empty field is passed to the base holder's sortListener as an item
 * update. bindView restores size, text and hint from the item, and can place the cursor at the end
 * for an auto-focused block.
 */
package com.lorrero.feed.ui.post

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.lorrero.picture.lib.tools.PicSelectDoubleUtils
import com.lorrero.feed.R
import com.lorrero.feed.bean.multiedit.EditContentBaseItem
import com.lorrero.feed.bean.multiedit.EditMultiContentBean

class EditTextContentVH(parent: ViewGroup, layoutInflater: LayoutInflater)
    : EditContentBaseVH<EditTextContentVH.EditTextContentItem>(layoutInflater.inflate(R.layout.item_edit_media_text_content_layout,parent,false)) {
    /**
     * Set through setListener and cleared in close, so a closed holder no longer calls back into
     * its owner.
     */
    private var listener : OnEditTextActionListener? = null;
    interface OnEditTextActionListener{
        fun onItemAction(holder: EditTextContentVH, position: Int)
    }
    /**
     * Row model for a text block, carrying a hint and an auto-focus flag next to the shared
     * EditMultiContentBean.
     */
    class EditTextContentItem(editMultiContentBean: EditMultiContentBean)
        : EditContentBaseItem(editMultiContentBean,false){

        /**
         * Default hint, used until setHint replaces it.
         */
        private var hint : String  = "输入正文内容（选填）"
        /**
         * Read only in bindView, where true moves the cursor to the end and fires the click
         * listener.
         */
        private var autoFocus : Boolean = false
        fun getHint() : String{
            return hint
        }
        fun isAutoFocus() : Boolean{
            return autoFocus;
        }
        fun setHint(hint : String){
            this.hint = hint
        }
        fun setAutoFocus(autoFocus: Boolean){
            this.autoFocus = autoFocus
        }

    }
    init{
        // Keeps the bean's value in sync on every change, including the change caused by setText
        // in bindView.
        itemView.findViewById<EditText>(R.id.edittext_article_text_content).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                // Before any item is bound there is nothing to write to, so the text is not
                // stored.
                if (getObject() != null) {
                    getObject().mEditMultiContentBean.value = editable.toString();
                }
                // Assigning the field's own layout params again makes the EditText request a new
                // layout, so the row can resize as lines are added or removed.
                var linearLayoutParam = itemView.findViewById<EditText>(R.id.edittext_article_text_content).layoutParams;
                itemView.findViewById<EditText>(R.id.edittext_article_text_content).layoutParams = linearLayoutParam
            }

            override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
        itemView.findViewById<EditText>(R.id.edittext_article_text_content).setOnClickListener{view : View ->
            onEditTextClick(view);
        }
        itemView.findViewById<EditText>(R.id.edittext_article_text_content).setOnFocusChangeListener { view : View, hasFocus : Boolean ->
            onEditTextFocusChange(view,hasFocus);
        }
        // A delete key press counts only when the field is already empty and the
        // PicSelectDoubleUtils check passes; the callback then receives this item and its
        // position.
        itemView.findViewById<EditText>(R.id.edittext_article_text_content).setOnKeyListener(object : View.OnKeyListener{
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (!PicSelectDoubleUtils.isFastDoubleClick()&&itemView.findViewById<EditText>(R.id.edittext_article_text_content).text.length == 0) {
                        var callback: EditContentCallback?= sortListener;
                        if(callback != null){
                            callback.onEditItemUpdated(getObject() as EditContentBaseItem,layoutPosition);
                        }
                    }
                }
                // Returning false leaves the key for the EditText's normal handling.
                return false;
            }
        })
    }
    private fun onEditTextClick(view: View){
        // A negative position means the holder is not placed in the list, so no action is
        // reported.
        if(layoutPosition>=0){
            if(listener != null){
                listener?.onItemAction(this, layoutPosition)
            }
        }
    }

    private fun onEditTextFocusChange(view: View, hasFocus: Boolean){


        // Only gaining focus is reported; losing focus does nothing.
        if(hasFocus && layoutPosition>=0){
            //刚获得焦点
            itemView.findViewById<EditText>(R.id.edittext_article_text_content).hasFocus()
            if(listener != null){
                listener?.onItemAction(this,layoutPosition)
            }
        }
    }



    override fun close() {
        super.close()
        listener = null;
    }

    override fun bindView(item: EditTextContentItem) {
        super.bindView(item)
        itemView.findViewById<EditText>(R.id.edittext_article_text_content).setTextSize(item.mEditMultiContentBean.textSize.toFloat())
        // Setting the text fires afterTextChanged, which writes the same text back into the bean
        // returned by getObject().
        itemView.findViewById<EditText>(R.id.edittext_article_text_content).setText(SpannableStringBuilder(item.mEditMultiContentBean.value))
        itemView.findViewById<EditText>(R.id.edittext_article_text_content).setHint(item.getHint())
        if(item.isAutoFocus()){
            // The cursor goes after the last character, e.g. at index 3 for "abc", before the
            // click runs the item-action listener.
            itemView.findViewById<EditText>(R.id.edittext_article_text_content).setSelection(item.mEditMultiContentBean.value.length)
            itemView.findViewById<EditText>(R.id.edittext_article_text_content).callOnClick()
        }
    }
    fun setListener(listener: OnEditTextActionListener?){
        this.listener = listener
    }


}
