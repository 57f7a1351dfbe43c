/*
 * Drives @-mentions in one EditText. Typing "@" opens the contact list route, tagged with this
 * field's request key. A contact picked there comes back as an "add_contact_fri" bus event and is
 * inserted as "@nickname " at the cursor. The user is then remembered by nickname.
 * initFuctionEditText must run first, and when the lifecycle owner is destroyed the view, listener
 * and remembered users are cleared.
 */
package com.lorrero.base.utils

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.AppUtils

import app.event.GroupMessageEvent

/**
 * 专做功能的 告警 艾特
 */
class FunctionEditTextUtil {

    /**
     * Set by initFuctionEditText and cleared by close, so later calls only act while a field is
     * wired up.
     */
    private var mEditText: EditText? = null

    /**
     * 添加告警 的用户添加列表
     */
    private val addUserLisr: HashMap<String, User> = HashMap()

    var mOnContactFriAddListener: OnContactFriAddListener? = null


    /**
     * Runs on ON_DESTROY so the helper drops its view and listener references and forgets added
     * users.
     */
    private fun close() {
        mOnContactFriAddListener = null
        mEditText = null
        addUserLisr.clear()
    }

    interface OnContactFriAddListener{
        fun onContactFriAdded(user: User)
    }

    /**
     * 获取 @之前 的那个字符
     */
    fun getBeforeSelectionChar(endSelectPosition: Int): String {
        // Returns the character just left of the position, or empty at position 0 or on empty
        // text; e.g. text "hi @" at position 4 gives "@".
        return if (endSelectPosition == 0 || mEditText?.text == null || mEditText!!.text!!.isEmpty())
            ""
        else
            mEditText?.text!![endSelectPosition - 1].toString()
    }

    /**
     * 获取合法的 告警添加 的 用户id列表
     */
    fun getLegalAddUserIdList(): List<Int> {
        val userIdList = arrayListOf<Int>()
        val userList = addUserLisr.values
        mEditText?.text.toString().apply {
            for (user in userList)
                // A mention counts if "@nick " appears anywhere, or if the trimmed text is exactly
                // "@nick", since trimming drops the trailing space.
                if (contains("@" + user.nickname + " ") || this.trim() == "@" + user.nickname)
                    userIdList.add(user.id)
        }
        return userIdList
    }

    /**
     * 初始化 功能 EditText
     *
     * @param requstClazz 区分 入口的唯一凭证
     */
    fun initFuctionEditText(editText: EditText?, context: Context, requstClazz: Any, onContactFriAddListener: OnContactFriAddListener) {
        // A null view leaves nothing wired up.
        val oldEditText = editText ?: return
        mOnContactFriAddListener = onContactFriAddListener
        mEditText = oldEditText
        // The tag holds the request key so incoming events can be matched to this field.
        oldEditText.tag = requstClazz.toString()
        // Without a lifecycle owner, no event observer, destroy hook or text watcher is installed.
        val lifeOwner = AppUtils.findContextLifeOwner(context) ?: return
        //告警 发送对象 触发了 点击@事件
        LiveDataBus.observeOwner(lifeOwner, "add_contact_fri", GroupMessageEvent::class.java, object : BaseLiveObserver<GroupMessageEvent>() {
            override fun onEventReceived(t: GroupMessageEvent) {
                //确保每次 点了 联系人返回列表中的 显示的一项时 不会重新添加
                val user = t.user
                // Skips users whose nickname already appears in the text.
                if(user==null||mEditText?.text?.trim().toString().contains(user.nickname))
                    return
                // Handles only events addressed to this field's key, and only nicknames not yet
                // added.
                if((mEditText?.tag as String == t.requestObjectAddress) && addUserLisr[user.nickname] == null) {
                    val beforeText = mEditText?.text.toString()
                    val selectionStart = mEditText?.selectionEnd ?: 0
                    var appendText = user.nickname + " "
                    if (!TextUtils.isEmpty(beforeText)) {
                        // If the user already typed "@" before the cursor, only "nick " is
                        // inserted; otherwise "@" is prefixed.
                        if (getBeforeSelectionChar(selectionStart) != "@")
                            appendText = "@" + appendText

                        // Example: text "hi @", cursor 4, nickname "Ann": 3 < 4, so "Ann " is
                        // inserted at 4, giving "hi @Ann ".
                        if (selectionStart - 1 < beforeText.length)
                            StringBuilder(beforeText).insert(selectionStart, appendText).toString().let {
                                mEditText?.setText(SpannableStringBuilder(it))
                            }
                        else
                            mEditText?.append(appendText)
                    } else {
                        appendText = "@" + appendText
                        mEditText?.append(appendText)
                    }
                    //延迟后 将光标移到插入文本之后
                    mEditText?.postDelayed({
                        // setText resets the cursor, so it is placed after the insertion later; in
                        // the example, 4 + 4 = 8.
                        mEditText?.setSelection(selectionStart + appendText.length)
                    },800)
                    // Keyed by nickname, so two users sharing a nickname cannot both be added.
                    addUserLisr[user.nickname] = user
                    mEditText?.requestFocus()
                    mOnContactFriAddListener?.onContactFriAdded(user)
                }
            }
        })
        lifeOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun destory(lifecycleOwner: LifecycleOwner) {
                close()
            }
        })
        //进入联系人 富文本列表
        mEditText?.addTextChangedListener(object : TextWatcher {
            // Previous text, so the list opens only when text grows, not when deleting back to an
            // "@".
            var lastContent: String = ""
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                val selectionEnd = mEditText?.selectionEnd ?: 0
                if (text.length > 0) {
                    // Example: typing "@" after "hi " gives "hi @" with the cursor after "@", and
                    // the text is longer than before, so the contact list opens.
                    if (getBeforeSelectionChar(selectionEnd) == "@" && text.length > lastContent.length) {
                        LorreroRouter().build("contact_fri_list")
                                .with("request_object_address", requstClazz.toString())
                                .go(context)
                    }
                }
                lastContent = text
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }
}
