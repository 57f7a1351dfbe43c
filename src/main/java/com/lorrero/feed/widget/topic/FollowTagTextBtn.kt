/*
 * A follow/unfollow toggle for one tag. setTag binds a TagBean and sets the label and selected
 * state. A slow click flips the selected state at once and asks TagPresenter to follow or
 * unfollow, and the presenter callback then sets the final state and label. The listener hears
 * twice per click, once up front and once with the outcome, and is dropped when the lifecycle
 * owner found from the context is destroyed.
 */
package com.lorrero.feed.widget.topic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.callback.FollowHeadRecCallback
import com.lorrero.base.R
import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.util.AppUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.feed.presenter.TagPresenter

/**
 * 关注标签
 */
class FollowTagTextBtn : AppCompatTextView, OnSlowClickListener {

    var mTagBean: TagBean? = null
    var tagPresenter: TagPresenter? = null
    var onFollowTagListener: OnFollowTagListener? = null
    var followText = ""
    var unFollowText = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }


    private fun init(context: Context) {
        // The local named followText is actually the label for the not-followed state and goes to
        // unFollowText; because it shadows the field, the followed label below has to be assigned
        // through this.
        val followText = context.resources.getString(R.string.focus_user)
        val finalUnFollowText = followText
        unFollowText = finalUnFollowText

        val followTextString = context.resources.getString(R.string.is_focued_user)
        val finalFollowText = followTextString
        this.followText = finalFollowText

        background = resources.getDrawable(R.drawable.focus_btn_selector_f7fafd_white)

        val colorStateList = context.resources.getColorStateList(R.color.text_4a90e2_b8b8b8_selector)
        if (colorStateList != null) {
            setTextColor(colorStateList)
        }
        setOnClickListener(this)

        (AppUtils.findContextLifeOwner(context).lifecycle.addObserver(object : LifecycleObserver {
            // 连接上生命周期
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun destory(lifecycleOwner: LifecycleOwner) {
                // Clearing the listener on the owner's ON_DESTROY stops later presenter callbacks
                // from calling into a destroyed screen.
                onDestory()
            }
        }))

        tagPresenter = TagPresenter(object : FollowHeadRecCallback() {
            override fun followTagFail(bean: TagBean?, follow: Boolean) {
                super.followTagFail(bean, follow)
                val context = AppUtils.findContextBaseActivity(context)
                context?.dismissMiddleView()
                // follow is the state that was requested, so !follow restores the state from
                // before the click and reverses the value the listener was given up front.
                isSelected = !follow
                text = if (isSelected) this@FollowTagTextBtn.followText else this@FollowTagTextBtn.unFollowText
                onFollowTagListener?.onFollowTag(!follow)
            }

            override fun followTagSuc(bean: TagBean?, follow: Boolean) {
                super.followTagSuc(bean, follow)
                val context = AppUtils.findContextBaseActivity(context)
                context?.dismissMiddleView()
                isSelected = follow
                text = if (isSelected) this@FollowTagTextBtn.followText else this@FollowTagTextBtn.unFollowText
                onFollowTagListener?.onFollowTag(follow)
            }

        })
    }

    private fun onDestory() {
        onFollowTagListener = null
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    override fun onSlowClick(view: View?) {
        // Clicks do nothing until setTag has bound a bean.
        if (mTagBean == null) return
        val follow = mTagBean!!.isFollowed
        // Only the selected state flips here; the text changes once the presenter answers.
        // Example: isFollowed false gives isSelected true, listener true and followTag(bean,
        // true); on failure the callback sets false back.
        isSelected = !follow
        val context = AppUtils.findContextBaseActivity(context)
        context?.showProgress("")
        onFollowTagListener?.onFollowTag(!follow)
        tagPresenter?.followTag(mTagBean!!, !follow)
    }

    /**
     * This is an overload, not an override of View.setTag(Any), so only calls with a TagBean take
     * this path.
     */
    fun setTag(tagBean: TagBean) {
        mTagBean = tagBean
        if (tagBean.isFollowed) {
            text = followText
            isSelected = true
        } else {
            text = unFollowText
            isSelected = false
        }
    }

    interface OnFollowTagListener {
        fun onFollowTag(follow: Boolean)
    }

}
