/*
 * A RelativeLayout overlay that shows one draggable StickerPicView for each AddStickerBean in its
 * list, plus a delete icon centered at the bottom. Callers pass the list through setStickerList or
 * addNewSticker, and each rebuild removes every sticker child and recreates them from the list.
 * One move listener is shared by all stickers. While a sticker is dragged, the listener enlarges
 * the icon and fades the sticker if the touch is over the icon; if the sticker is released there,
 * its bean leaves the list and its view is removed. Scale and rotation gestures are passed to the
 * topmost sticker, and bringChildToFront moves the raised sticker's bean to the end of the list.
 */
package com.lorrero.feed.widget.postFeed

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import com.lorrero.base.db.bean.SavePostPicStickerBean
import com.lorrero.base.entity.feed.StickerBean
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.feed.R
import com.lorrero.ucrop.util.RotationGestureDetector

class AddStickerView : RelativeLayout, ScaleGestureDetector.OnScaleGestureListener, RotationGestureDetector.OnRotationGestureListener {
    /**
     * 删除图标当前是否处于放大状态
     */
    var isZoomUp = false

    /**
     * 拖动贴纸时显示的删除图标
     */
    var deleteIconView: View? = null

    /**
     * 是否正在移除贴纸
     */
    var isRemoving = false

    var canModify = true

    /**
     * 目前当前视图的所有贴纸列表
     */
    private var allStickerList: MutableList<AddStickerBean> = mutableListOf()

    /**
     * Built in init and given to every sticker view that createStickerView creates, so all
     * stickers report drags to the same handler.
     */
    private var onStickerMoveListener: StickerPicView.OnStickerMoveListener? = null

    /**
     * Scratch buffer that isPointInView overwrites with the delete icon's screen position on each
     * call.
     */
    val location = IntArray(2)

    /**
     * The one- and two-argument constructors delegate to the three-argument one, so init runs
     * exactly once for them too.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int,
                defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * 初始化
     */
    fun init(context: Context) {
        // Lets children draw outside their own bounds, and enables drawing for this ViewGroup so
        // postInvalidate has an effect.
        clipChildren = false
        setBackgroundColor(Color.TRANSPARENT)
        setWillNotDraw(false)
        onStickerMoveListener = object : StickerPicView.OnStickerMoveListener {
            val tagScreenLocation = IntArray(2)
            override fun onStickerMoving(stickerPicView: StickerPicView, event: MotionEvent) {
                    stickerPicView.getLocationOnScreen(tagScreenLocation)
                    // Both the touch point and the icon rectangle are in raw screen coordinates,
                    // so the test does not depend on where the sticker or this layout sits.
                    if (isPointInView(deleteIconView, event.rawX.toInt(),event.rawY.toInt())) {
                        deleteIconZoomUP()
                        stickerPicView.alpha = 0.1f
                    } else {
                        deleteIconZoomOut()
                        stickerPicView.alpha  = 1f
                    }
                    // The icon is shown on every move event and hidden again when the move
                    // finishes.
                    deleteIconView?.visibility = View.VISIBLE
            }

            override fun onStickerMoveFinish(stickerPicView: StickerPicView, event: MotionEvent) {
                    stickerPicView.getLocationOnScreen(tagScreenLocation)
                    //如果从当前addSticker view 上移除贴纸，那么贴纸 消失，并且在 allStickerList中删除这个StickerBean
                    if (isPointInView(deleteIconView, event.rawX.toInt(),event.rawY.toInt()) && !isRemoving) {
                        isRemoving = true
                        val iterator = allStickerList.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next() == stickerPicView.getStickerBean()) {
                                //直接使用remove方法，ArrayList允许通过 遍历中 iterator.remove()，而直接使用.remove()会报错
                                iterator.remove()
                                break
                            }
                        }
                        stickerPicView.visibility = View.GONE
                        val parent = stickerPicView.parent
                        // The view is detached only if it still has a ViewGroup parent; otherwise
                        // it is just hidden.
                        if (parent != null && parent is ViewGroup) {
                            stickerPicView.getStickerBean()?.let {
                                allStickerList.remove(it)
                            }
                            parent.removeView(stickerPicView)
                        }

                    } else {
                        stickerPicView.alpha = 1f
                    }
                    // Runs on every finish, removed or not, so the next drag starts with a small,
                    // hidden icon.
                    isRemoving = false
                    deleteIconZoomOut()
                    deleteIconView?.visibility = View.GONE
            }
        }
        addDeleteIcon()
    }

    /**
     * 是否点在视图内
     */
    private fun isPointInView(view: View?, x: Int, y: Int) :Boolean {
        // With no icon, no point counts as inside, so no sticker can be deleted.
        if (view == null) {
            return false
        }
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.getWidth()
        val bottom = top + view.getHeight()
        // The ranges are inclusive. For an icon at left 100 with width 32, any x from 100 to 132
        // counts as inside.
        return y in top..bottom && x in left..right
    }

    /**
     * 添加底部居中的删除图标，拖动贴纸到这里时删除贴纸
     */
    private fun addDeleteIcon() {
        // The icon starts INVISIBLE, so it is laid out but not drawn until the first drag.
        deleteIconView = View(context)
        deleteIconView?.visibility = View.INVISIBLE
        addView(deleteIconView)
        deleteIconView?.setBackgroundResource(R.drawable.icon_delete_tag)
        // The cast works because addView with no params gives the child default RelativeLayout
        // params, which are then changed in place.
        val layoutParams = deleteIconView?.layoutParams as LayoutParams
        layoutParams.width = DensityUtils.dp2px(32f).toInt()
        layoutParams.height = DensityUtils.dp2px(32f).toInt()
        layoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE)
        layoutParams.addRule(CENTER_HORIZONTAL, TRUE)
        layoutParams.bottomMargin = DensityUtils.dp2px(25f).toInt()
    }

    /**
     * 移除所有贴纸视图
     */
    private fun removeAllStickerView() {
        // Stickers are collected first and removed afterwards, because removing while indexing up
        // to childCount would shift indices and skip views. The delete icon is not a
        // StickerPicView, so it stays.
        val removeList = mutableListOf<StickerPicView>()
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is StickerPicView) {
                removeList.add(view)
            }
        }
        for (stickerPicView in removeList) {
            removeView(stickerPicView)
        }
    }

    /**
     * 设置贴纸列表，视图尚未有尺寸时延迟重试
     */
    fun setStickerList(stickerList: MutableList<AddStickerBean>) {
        // Until the layout has a nonzero width and height, the call retries every 500 ms, with no
        // limit on the number of tries.
        if (this.height == 0 || this.width == 0) {
            postDelayed({ setStickerList(stickerList) }, 500)
        } else {
            // The caller's list is kept by reference, so later removals and reordering here change
            // the caller's list as well.
            allStickerList = stickerList
            removeAllStickerView()
            createStickerListView(allStickerList)
            //重新绘制布局
            postInvalidate()
        }
    }

    /**
     * 添加新的 贴纸，在allStickerList中添加，并且更新视图
     */
    fun addNewSticker(addStickerBean: AddStickerBean) {
        // Adding a single sticker rebuilds all sticker views from the whole list.
        allStickerList.add(addStickerBean)
        setStickerList(allStickerList)
    }

    /**
     * 创建贴纸列表
     */
    private fun createStickerListView(dataList: List<AddStickerBean>) {
        for (bean in dataList) {
            createStickerView(bean)
        }
    }

    /**
     * 创建单个贴纸视图，并且添加到视图中
     */
    private fun createStickerView(stickerBean: AddStickerBean) {
        val stickerPicView = StickerPicView(context)
        stickerPicView.setBackgroundResource(R.color.color_transparent)
        stickerPicView.onStickerMoveListener = onStickerMoveListener

        // The view is attached to this layout before setStickerBean runs on it.
        addView(stickerPicView)
        stickerPicView.setStickerBean(stickerBean)
    }

    /**
     * 贴纸移到最上层时，把它移到列表末尾，并让删除图标保持在最上层
     */
    override fun bringChildToFront(child: View?) {
        // Super reorders the children first; the list is then changed to match. For example,
        // raising A in [A, B, C] gives [B, C, A]. Nothing changes if the bean is already last.
        super.bringChildToFront(child)
        if (child != null && child is StickerPicView) {
            val stickerBean = child.getStickerBean() ?: return
            if (allStickerList.indexOf(stickerBean) != allStickerList.size - 1 && !isRemoving) {
                val iterator = allStickerList.iterator()
                // Every equal entry is removed, and one is appended, so a duplicated bean ends up
                // only once.
                while (iterator.hasNext()) {
                    if (iterator.next() == stickerBean) {
                        iterator.remove()
                    }
                }
                allStickerList.add(stickerBean)
                // Keeps the delete icon above the sticker that was just raised.
                deleteIconView?.bringToFront()
            }
        }
    }

    /**
     * 缩小删除键的视图
     */
    fun deleteIconZoomOut() {
        // The isZoomUp flag makes each animation run once per change of state, even though move
        // events repeat.
        if (isZoomUp) {
            AnimationUtil.zoomOut(deleteIconView)
            isZoomUp = false
        }
    }

    /**
     * 放大删除键的视图
     */
    fun deleteIconZoomUP() {
        if (!isZoomUp) {
            AnimationUtil.zoomUp(deleteIconView)
            isZoomUp = true
        }
    }

    /**
     * 获取最后一个 StickerPicView，反向遍历所有子视图，第一个StickerPicView类型的子视图就是最后一个StickerPicView
     */
    val lastStickPicView: StickerPicView?
        get() {
            // Scans children in reverse so the topmost sticker is found first; the delete icon is
            // skipped because it is not a StickerPicView.
            for (i in childCount - 1 downTo 0) {
                val view = getChildAt(i)
                if (view is StickerPicView) {
                    return view
                }
            }
            return null
        }

    /**
     * Returns true even when there is no sticker, so the detector keeps following the gesture.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector) : Boolean {
        lastStickPicView?.onScaleBegin(detector)
        return true
    }

    override fun onScale(detector: ScaleGestureDetector) : Boolean {
            lastStickPicView?.onScale(detector)
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
            lastStickPicView?.onScaleEnd(detector)
    }

    override fun onRotation(rotationDetector: RotationGestureDetector): Boolean {
            lastStickPicView?.onRotation(rotationDetector)
        return true
    }

    interface OnStickerRemoveListener {
        fun onRemoveSticker(stickerBean: StickerBean)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // On touch down, asks the parent not to intercept, so a scrolling container does not
            // take over the rest of this gesture.
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    /**
     * Holds one sticker's rotation, size and start position as ratios of the parent layout.
     */
    class AddStickerBean {
        /**
         * 贴纸旋转角度
         */
        var rotate = 0f

        /**
         * 贴纸宽高比例
         */
        var widthRatio = 0f
        var heightRatio = 0f

        var stickerBean: StickerBean? = null

        /**
         * 贴纸开始x、y坐标的占父布局的尺寸
         */
        var startXRatio = 0f
        var startYRatio = 0f

        var imageFilePath : String? = null
        /*
        * 从保存的贴纸数据中恢复属性
        * */
        fun fillSavePicStickerBean(savePostPicStickerBean: SavePostPicStickerBean) {
            this.rotate = savePostPicStickerBean.rotate
            this.widthRatio = savePostPicStickerBean.widthRatio
            this.heightRatio = savePostPicStickerBean.heightRatio
            this.stickerBean = savePostPicStickerBean.stickerBean
            this.startXRatio = savePostPicStickerBean.startXRatio
            this.startYRatio = savePostPicStickerBean.startYRatio
            this.imageFilePath = savePostPicStickerBean.imageFilePath
        }

        /**
         * Copies every field into a new saved record and tags it with saveId as feedSaveId;
         * stickerBean is the same object, shared by both.
         */
        fun convert2SavePicStickerBean(saveId: Long): SavePostPicStickerBean {
            val savePostPicStickerBean = SavePostPicStickerBean()
            savePostPicStickerBean.feedSaveId = saveId
            savePostPicStickerBean.rotate = this.rotate
            savePostPicStickerBean.widthRatio = this.widthRatio
            savePostPicStickerBean.heightRatio = this.heightRatio
            savePostPicStickerBean.stickerBean = this.stickerBean
            savePostPicStickerBean.startXRatio = this.startXRatio
            savePostPicStickerBean.startYRatio = this.startYRatio
            savePostPicStickerBean.imageFilePath = this.imageFilePath
            return savePostPicStickerBean
        }
    }
}
