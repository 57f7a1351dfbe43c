/*
 * AddTagView is an editable tag overlay for a picture. Tags are added at default positions, tag
 * counts are capped, a single tap opens a tag-picking activity, and dragging a tag onto a delete
 * icon removes it. init builds one shared move listener and the delete icon, and creatTagView
 * attaches that listener to every tag view. While a tag is dragged, its centre is tested against
 * the icon's screen bounds to enlarge the icon and fade the tag. On release, a tag over the icon
 * is removed from the tag list and from the layout, then ontagRemoveListener is told.
 */
package com.lorrero.feed.widget.postFeed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.widget.tag.BaseTagBean
import com.lorrero.base.widget.tag.PicProductTagBean
import com.lorrero.base.widget.tag.PicProductTagView
import com.lorrero.base.widget.tag.PicTextTagBean
import com.lorrero.base.widget.tag.PicTextTagView
import com.lorrero.base.widget.tag.TagCoverView
import com.lorrero.base.widget.tag.TagViewController
import com.lorrero.feed.R
import com.lorrero.feed.ui.post.SelectTagActivity

class AddTagView : TagCoverView, GestureDetector.OnGestureListener {

    /**
     * Records whether the delete icon is enlarged, so the zoom animations run only when this state
     * changes.
     */
    var isZoomUp = false

    var ontagRemoveListener: OntagRemoveListener? = null
    /**
     * Created and added as a child in init, and kept hidden except while a tag is being dragged.
     */
    var deleteIconView: View? = null


    /**
     * View-local press position saved by onDown, and -1 before any press. onSingleTapUp compares
     * the release point against it.
     */
    var clickX = -1F

    var clickY = -1F

    /**
     * Reused buffer for getLocationOnScreen in isPointInView, so no array is allocated on each
     * touch event.
     */
    val location = IntArray(2)


    /**
     * Companion vars are shared by every AddTagView, so changing a limit affects all instances.
     */
    companion object {
        var MAX_TEXT_TAG = 5
        var MAX_PRODUCT_TAG = 5
    }


    /**
     * The product tag starts at the centre (ratios 0.5, 0.5). If getPicTagList returns null,
     * nothing is added and null is passed on.
     */
    fun addNewProductTag(productBean: ProductBean) {
        val picTagList = getPicTagList()
        val tag = PicProductTagBean()
        tag.title = productBean.title
        tag.articleNo = productBean.articleNo
        tag.imageUrl = productBean.productShowImage
        tag.productId = productBean.id
        tag.yzAlias = productBean.yzAlias
        tag.centerXRatio = 0.5f
        tag.centerYRatio = 0.5f
        picTagList?.add(tag)
        setPicTagList(picTagList)
    }

    fun addNewTextTag(tagName: String) {
        val picTagList = getPicTagList()
        val tag = PicTextTagBean()
        tag.title = tagName
        tag.xRatio = 0.5
        // Each existing tag of either type pushes the new text tag down by 0.1. With 2 tags,
        // yRatio = 0.7, and with 5 tags it is 1.0.
        tag.yRatio = (picTagList?.size ?: 0) * 0.1 + 0.5
        tag.direction = PicTextTagBean.PicTagDirection.LEFT_DIRECTION.tag
        picTagList?.add(tag)
        setPicTagList(picTagList)
    }

    /**
     * Runs on the host's ON_DESTROY. Tag views created earlier keep the listener reference they
     * were given.
     */
    fun close() {
        mOnTagMoveFinishListener = null
        ontagRemoveListener = null
    }

    /**
     * Both tag view types are set to non-click mode and share the single move listener built in
     * init.
     */
    override fun creatTagView(picTag: BaseTagBean): View? {
        var view = super.creatTagView(picTag)
        if (view is PicTextTagView) {
            view.setClickMode(false)
            view.setOnTagMoveListener(mOnTagMoveFinishListener)
        }
        if (view is PicProductTagView) {
            view.setClickMode(false)
            view.setOnTagMoveListener(mOnTagMoveFinishListener)

        }
        return view;
    }

    var mOnTagMoveFinishListener: TagViewController.OnTagMoveListener? = null

    fun deleteIconZoomOut() {
        if (isZoomUp) {
            AnimationUtil.zoomOut(deleteIconView)
            isZoomUp = false
        }
    }

    fun deleteIconZoomUP() {
        if (!isZoomUp) {
            AnimationUtil.zoomUp(deleteIconView)
            isZoomUp = true
        }
    }

    /**
     * Compares in screen coordinates with all edges inclusive. For a view with left 100 and width
     * 32, x values from 100 to 132 count as inside.
     */
    private fun isPointInView(view: View?, x: Int, y: Int): Boolean {
        if (view == null) return false
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]

        val right = left + view.width
        val bottom = top + view.height
        return y in top..bottom && x >= left && x <= right
    }

    override fun init(context: Context) {
        super.init(context)
        // Clearing the listeners on destruction happens only when the context is a LifecycleOwner.
        if (context is LifecycleOwner) {
            var lifecycleOwner: LifecycleOwner = context
            lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(lifecycleOwner: LifecycleOwner) {
                    close()
                }
            })
        }

        mOnTagMoveFinishListener = object : TagViewController.OnTagMoveListener {
            // Set while a removal runs and cleared at the end of each onTagMoveFinish call.
            private var isRemoving = false
            private val tagScreenLocation = IntArray(2)

            override fun onTagMoveFinish(tagView: View) {

                // The drop test uses the tag's screen-space centre, not the finger position.
                tagView.getLocationOnScreen(tagScreenLocation)
                if (isPointInView(
                        deleteIconView,
                        tagScreenLocation[0] + tagView.width / 2,
                        tagScreenLocation[1] + tagView.height / 2
                    ) && !isRemoving
                ) {
                    isRemoving = true
                    val picTagList = getPicTagList()
                    // The bean is stored as the view's tag. Only the first list element equal to
                    // it is removed.
                    picTagList?.let {
                        val iterator = it.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next() == tagView.tag) {
                                iterator.remove()
                                break
                            }
                        }
                    }
                    tagView.visibility = View.GONE
                    val parent = tagView.parent
                    // The view is removed from the layout, and the listener told, only when this
                    // overlay is the tag's direct parent.
                    if (parent is AddTagView) {
                        parent.removeView(tagView)
                        ontagRemoveListener?.onRemoveTag(tagView.tag as BaseTagBean)
                    }
                } else {
                    tagView.alpha = 1f
                }
                // After any drop, the icon is shrunk and hidden again.
                isRemoving = false
                deleteIconZoomOut()
                deleteIconView?.setVisibility(View.GONE)
            }


            // Called during a drag. The icon is shown, and hovering over it enlarges the icon and
            // drops the tag's alpha to 0.1 as a delete hint.
            override fun onTagMoving(tagView: View) {
                tagView.getLocationOnScreen(tagScreenLocation)
                if (isPointInView(
                        deleteIconView,
                        tagScreenLocation[0] + tagView.width / 2,
                        tagScreenLocation[1] + tagView.height / 2
                    )
                ) {
                    deleteIconZoomUP()
                    tagView.alpha = 0.1f
                } else {
                    deleteIconZoomOut()
                    tagView.alpha = 1.0f
                }
                deleteIconView?.visibility = View.VISIBLE
            }
        }
        // The icon starts INVISIBLE, while onTagMoveFinish hides it with GONE.
        deleteIconView = View(context)
        deleteIconView?.visibility = View.INVISIBLE
        addView(deleteIconView)
        deleteIconView?.setBackgroundResource(R.drawable.icon_delete_tag)
        // This cast needs addView to have given the icon RelativeLayout.LayoutParams. The icon is
        // 32dp square, centred horizontally and placed 25dp above the bottom.
        val layoutParams = deleteIconView?.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = DensityUtils.dp2px(32f).toInt()
        layoutParams.height = DensityUtils.dp2px(32f).toInt()
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams.bottomMargin = DensityUtils.dp2px(25f).toInt()
    }

    /**
     * Accepts the gesture only if the raw touch point is inside this view on screen, and saves the
     * local start point for onSingleTapUp.
     */
    override fun onDown(e: MotionEvent): Boolean {
        if (isPointInView(this, e.rawX.toInt(), e.rawY.toInt())) {
            clickX = e.x
            clickY = e.y
            return true
        }
        return false

    }

    override fun onShowPress(e: MotionEvent?) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y
        val isPointInView = isPointInView(this, e.rawX.toInt(), e.rawY.toInt())
        // Counts as a tap only if the finger moved less than 10 px on each axis. A press at
        // (50,50) released at (58,45) passes, while a release at (61,50) does not.
        if (isPointInView && Math.abs(x - clickX) < 10 && Math.abs(y - clickY) < 10) {

            val picTagList: MutableList<BaseTagBean>? = getPicTagList()
            // Total tags of both types are compared with MAX_TEXT_TAG here.
            if ((picTagList?.size ?: 0) >= MAX_TEXT_TAG) {
                ToastUtils.showLong(context.getString(R.string.only_can_add_three_tag, MAX_TEXT_TAG))
                return false
            }
            clickX = e.x
            clickY = e.y
            // Requires the context to be an Activity. The result comes back to that Activity's
            // onActivityResult with request code 999.
            val intent = Intent(context, SelectTagActivity::class.java)
            (context as Activity).startActivityForResult(
                intent,
                999
            )
            return true
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Stops ancestors from intercepting the rest of a gesture that starts on this view.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val parent: ViewParent? = parent
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Counts tags by type, treating a null list as empty. Too many text tags only shows a toast
     * and the list is still applied. Too many product tags shows a toast and returns without
     * applying, so 6 product tags are rejected.
     */
    override fun setPicTagList(list: MutableList<BaseTagBean>?) {
        var textTagCount = 0
        var productTagCount = 0
        for (item in list ?: ArrayList<BaseTagBean>()) {
            if (item is PicTextTagBean) textTagCount++ else if (item is PicProductTagBean) productTagCount++
        }
        if (textTagCount > MAX_TEXT_TAG) {
            ToastUtils.showLong(context.getString(R.string.only_can_add_three_tag, MAX_TEXT_TAG))
        }
        if (productTagCount > MAX_PRODUCT_TAG) {
            ToastUtils.showLong(
                context.getString(
                    R.string.only_can_add_three_product_tag,
                    MAX_PRODUCT_TAG
                )
            )
            return
        }
        super.setPicTagList(list)
    }

    /**
     * Flings, long presses and scrolls are not handled here.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    /**
     * Receives the bean of a tag removed by dropping it on the delete icon.
     */
    interface OntagRemoveListener {
        fun onRemoveTag(tag: BaseTagBean?)
    }

    /**
     * Every constructor ends in init. The four-argument View constructor exists only from API 21.
     */
    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Generates the (Context) and (Context, AttributeSet) constructors, which delegate with
     * defStyleAttr 0.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

}
