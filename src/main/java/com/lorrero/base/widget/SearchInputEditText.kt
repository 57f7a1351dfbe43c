/*
 * A text field that debounces edits before passing them on as a search request. Its watcher
 * forwards beforeTextChanged and onTextChanged at once, but afterTextChanged only records lastTime
 * and posts a delayed message. The handler forwards afterTextChanged only if delaySec milliseconds
 * have passed since the latest edit, so only the last of a burst gets through. close removes the
 * watcher and clears and drops the handler, and it runs by itself on ON_DESTROY when the context
 * is a LifecycleOwner.
 */
package com.lorrero.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.textfield.TextInputEditText

class SearchInputEditText: TextInputEditText {

    interface OnSearchTextChangeListener{
        fun afterTextChanged(s: Editable?)
        fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)
        fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int)
    }

    lateinit var mTextWatcher : TextWatcher
    var mOnSearchTextChangeListener: OnSearchTextChangeListener? = null
    /*** 延迟时间*/
    var delaySec:Long = 1000
    /*** 当前时间*/
    var currentTime:Long = 0
    /*** 上一次时间*/
    var lastTime:Long = 0

    private val REQUESTDATA=1;

    @SuppressLint("HandlerLeak")
    private var mHandler: Handler? = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if(msg.what==REQUESTDATA){
                currentTime=System.currentTimeMillis()
                //时间大于delaySec请求
                val editable = msg.obj as Editable

                // With delaySec 1000, edits at 0 ms and 400 ms post messages due at 1000 and 1400;
                // at 1000 the gap from lastTime 400 is 600, so it is dropped, and at 1400 the gap
                // is 1000, so the listener runs once.
                if (currentTime-lastTime>= delaySec) {
                    mOnSearchTextChangeListener?.afterTextChanged(editable)
                }
            }
        }
    }

    constructor(context: Context) : this(context,null)

    constructor(context: Context, attrs: AttributeSet?):this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context)
    }

    fun close() {
        removeTextChangedListener(mTextWatcher)
        // Pending debounced messages are discarded, so no afterTextChanged reaches the listener
        // after close.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler=null
    }

    fun init(context:Context){
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(lifecycleOwner: LifecycleOwner) {
                    close()
                }
            })
        }

        mTextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Without a listener nothing is posted and lastTime is not updated.
                if(mOnSearchTextChangeListener == null){
                    return
                }
                lastTime=System.currentTimeMillis()
                val msg = mHandler?.obtainMessage()
                // The Editable itself is sent, not a copy, so the listener sees the text as it is
                // when the message fires.
                msg?.obj = s
                msg?.what=REQUESTDATA
                if (msg != null) {
                    mHandler?.sendMessageDelayed(msg, delaySec)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mOnSearchTextChangeListener?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mOnSearchTextChangeListener?.onTextChanged(s, start, before, count)
            }
        }

        addTextChangedListener(mTextWatcher)
    }
}
