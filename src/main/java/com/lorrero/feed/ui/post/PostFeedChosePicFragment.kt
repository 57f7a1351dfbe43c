/*
 * Lets the user pick feed pictures from a grid while a square crop preview above it shows the most
 * recently chosen image, and remembers each selected image's crop settings. Grid taps and
 * selection changes first save the crop of the image now in the preview through saveCurrentParams,
 * then show the new image through setCropViewPic. Both methods share imgCropParamMap, keyed by
 * image path, which holds a live crop view, its saved parameters, or both. Videos skip the preview
 * and are passed straight to getPicSeletorInter()?.onResult. The nested adapter strips videos from
 * bound selections and, in multi mode, covers grid cells whose mime type differs from the last
 * selected item.
 */
package com.lorrero.feed.ui.post

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ScreenUtils
import com.lorrero.feed.R
import com.lorrero.feed.ui.post.filter.FilterPicHelper
import com.lorrero.feed.widget.postFeed.CropHelper
import com.lorrero.feed.widget.postFeed.PicCropView
import com.lorrero.picture.lib.PictureSelectorFragment
import com.lorrero.picture.lib.adapter.PictureImageGridAdapter
import com.lorrero.picture.lib.adapter.ViewHolder
import com.lorrero.picture.lib.config.PictureMimeType
import com.lorrero.picture.lib.config.PictureSelectionConfig
import com.lorrero.picture.lib.entity.LocalMedia
import com.lorrero.picture.lib.entity.LocalMediaFolder
import com.lorrero.ucrop.UCropActivity
import com.lorrero.ucrop.callback.BitmapCropCallback
import com.lorrero.ucrop.util.RectUtils
import com.lorrero.ucrop.view.TransformImageView
import com.google.android.material.appbar.AppBarLayout
import app.event.TriggerEvent
import java.io.File
import java.util.Arrays
import java.util.HashMap

class PostFeedChosePicFragment : PictureSelectorFragment() {
    /**
     * Holds the crop preview; setCropViewPic always inserts the active PicCropView at index 0 so
     * the frame's other children stay drawn above it.
     */
    var frameLayout: FrameLayout? = null
    /**
     * The crop view now in the preview; saveCurrentParams reads it before a new image replaces it.
     */
    var currentCropview: PicCropView? = null
    var picScorllView: View? = null
    /**
     * Its alpha follows the app bar's collapse fraction and is reset to 0 when scrollToHead's
     * animation ends.
     */
    var multi_container_cover: View? = null
    var coordinatorlayoutHead: CoordinatorLayout? = null
    var appbarlayoutHead: AppBarLayout? = null
    /**
     * Stays null until scrollToHead finds an AppBarLayout.Behavior, so appAppBarLayoutScroll does
     * nothing before the first scrollToHead call.
     */
    var appbarlayoutHeadBehavior: AppBarLayout.Behavior? = null
    /**
     * Hidden once a preview has loaded, failed to load, or finished restoring its saved crop.
     */
    var clickableView: View? = null
    /**
     * 是一个用于生成数值动画 (Animation) 的类，动画效果由时间 (duration)和数值类型 (类型根据初始化
     * ValueAnimator.ofInt(),ValueAnimator.ofFloat()等方法决定)决定
     */
    var valueAnima: ValueAnimator? = null
    /**
     * 图片剪切信息
     */
    var imgCropParamMap: MutableMap<String, CropParamHolder> = HashMap<String, CropParamHolder>()
    /**
     * Selection size at the end of the previous onChange; a larger new size means an item was
     * added, which triggers scrollToHead.
     */
    var previousSelectCount = 0

    /**
     * The "next" button; setTopBarText puts the selection count in its label and onClick handles
     * its taps.
     */
    var topBarRight: TextView? = null

    /**
     * Pairs a crop view with its crop parameters. The view is fixed at construction. The
     * parameters may arrive later, when an asynchronous crop finishes, or alone with a null view
     * when creatSavedCropViewByCropParam seeds them.
     */
    class CropParamHolder(private var cropView: PicCropView?, private var cropParam: FilterPicHelper.CropPicParam?) {
        fun getCropParam(): FilterPicHelper.CropPicParam? {
            return cropParam
        }

        fun getCropView(): PicCropView? {
            return cropView
        }

        fun setCropParam(cropParam: FilterPicHelper.CropPicParam?) {
            this.cropParam = cropParam
        }
    }

    /**
     * Registers this fragment as owner of an observer that reloads the gallery each time a
     * TriggerEvent is posted under this key.
     */
    private fun initLiveData() {
        LiveDataBus.observeOwner(this, "post_feed_pic_gallery_flash", TriggerEvent::class.java, object : BaseLiveObserver<TriggerEvent>() {
            override fun onEventReceived(t: TriggerEvent) {
                startToLoadGallery()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_post_feed_chose_pic
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * super.initView runs first because the base class sets up the selector view that
     * setMultiPicModel reads later. The animator is built before any view lookups, since
     * scrollToHead only sets its values and starts it.
     */
    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        valueAnima = ValueAnimator()
        valueAnima?.let {
            it.setDuration(200)
            it.setInterpolator(AccelerateDecelerateInterpolator())
            // Each frame's Int value is an app bar offset between the start offset and 0, written
            // through appAppBarLayoutScroll.
            it.addUpdateListener(ValueAnimator.AnimatorUpdateListener { animator -> appAppBarLayoutScroll(animator.getAnimatedValue() as Int) })
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {

                }

                // The header is fully expanded once the animation ends, so the cover is cleared
                // outright instead of waiting for the offset listener.
                override fun onAnimationEnd(animation: Animator?) {
                    multi_container_cover?.setAlpha(0.0f)
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }
            })
        }
        coordinatorlayoutHead = rootView.findViewById<CoordinatorLayout>(R.id.coordinatorlayout_head)
        appbarlayoutHead = rootView.findViewById<AppBarLayout>(R.id.appbarlayout_head)
        clickableView = rootView.findViewById(R.id.clickable_view)
        // appbarlayoutHead has to be found before initTopBar, because initTopBar attaches the
        // offset listener to it.
        initTopBar(rootView)
        initPicPreviewView(rootView)
        initLiveData()
    }

    /**
     * Makes the preview frame one screen width tall and pulls it up by the spacer height, so only
     * a 56dp strip of the frame extends below the spacer. Example: width 1080 px with 56dp = 168
     * px gives frame height 1080, top margin -912 and spacer height 912.
     */
    private fun initPicPreviewView(view: View) {
        val pic_control_bar_height = DensityUtils.dp2px(56f)
        frameLayout = view.findViewById(R.id.framelayout_select_pic)
        var params = frameLayout?.getLayoutParams()
        val screenWidth = ScreenUtils.getScreenWidth(getActivity())
        (params as AppBarLayout.LayoutParams).let {
            it.height = screenWidth
            it.topMargin = -(screenWidth - pic_control_bar_height).toInt()
            frameLayout?.setLayoutParams(it)
        }
        multi_container_cover = view.findViewById(R.id.multi_container_cover)
        picScorllView = view.findViewById(R.id.pic_scroll_view)
        params = picScorllView?.getLayoutParams()
        (params as AppBarLayout.LayoutParams).let {
            it.height = (screenWidth - pic_control_bar_height).toInt()
            picScorllView?.setLayoutParams(it)
        }
        // Starts in multi-select mode, selectionMode 2; setMultiPicModel returns without changing
        // anything if the selector view or its selection is null.
        setMultiPicModel(true)
    }

    /**
     * Sizes the title bar and toolbar from the topbar_height dimension, styles the back button,
     * the next button and the title, sets the folder popup arrows, and links the cover's alpha to
     * the app bar offset.
     */
    private fun initTopBar(view: View) {
        val dimen = getResources().getDimension(R.dimen.topbar_height)

        // topbar 设置
        val titleBar: View = view.findViewById(R.id.id_titleBar)
        titleBar.let {
            var params = it.getLayoutParams()
            params.height = dimen.toInt()
            it.setLayoutParams(params)
        }

        //toolbar 设置
        val top_bar_layout: View = view.findViewById(R.id.rl_picture_title)
        top_bar_layout.let {
            val params = it.getLayoutParams()
            params.height = dimen.toInt()
            it.setLayoutParams(params)
            it.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF))
        }
        val back = view.findViewById<ImageView>(R.id.picture_left_back)
        back.setImageResource(R.drawable.icon_top_bar_back)

        // 下一步按钮
        topBarRight = view.findViewById<View>(R.id.picture_right) as TextView
        topBarRight?.setTextSize(16f)
        topBarRight?.setTypeface(Typeface.DEFAULT_BOLD)
        topBarRight?.setOnClickListener(this)

        // 标题栏
        val picture_title = view.findViewById<TextView>(R.id.picture_title)
        picture_title.setTextColor(getResources().getColor(R.color.color_333333))
        picture_title.setTypeface(Typeface.DEFAULT_BOLD)
        picture_title.setTextColor(getResources().getColor(R.color.color_333333))
        picture_title.setTextSize(16f)

        getFolderWindow()?.setDrawableUp(getResources().getDrawable(R.drawable.title_drawable_up))
        getFolderWindow()?.setDrawableDown(getResources().getDrawable(R.drawable.title_drawable_down))

        appbarlayoutHead?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // A null app bar or a zero scroll range gives a distance of 0, which avoids
                // dividing by zero.
                val totalRangeHead = (if (appbarlayoutHead == null) 0 else appbarlayoutHead!!.getTotalScrollRange())
                val distance = (if (totalRangeHead != 0) (Math.abs(verticalOffset).toFloat() / Math.abs(totalRangeHead)) else 0.0f)
                // distance is the collapsed fraction. Example: range 900 and offset -600 give
                // 0.667, so alpha is about 0.317; fully collapsed gives 1.0, so alpha is 0.65.
                if (distance < 0.33333334f) {
                    multi_container_cover?.setAlpha(0.0f)
                } else {
                    multi_container_cover?.setAlpha(distance - 0.35f)
                }
            }
        })
    }

    override fun onClick(v: View) {
        val id = v.getId()
        // saveCurrentParams returns true only when it has started an asynchronous crop; the media
        // is then submitted from that callback on the UI thread. When it returns false there is
        // nothing to crop, so the media is submitted at once. A crop failure shows a toast and
        // nothing is submitted.
        if (id == R.id.picture_right) {
            if (!saveCurrentParams(object : BitmapCropCallback {
                        override fun onCropBitmapParams(imagePath: String?, cropOffsetX: Float, cropOffsetY: Float, imageInputPath: Float, currentScale: Float, currentAngle: Float, cropAspectRatio: Float) {
                            getActivity()?.runOnUiThread(Runnable { submitSelectMedia() })
                        }

                        override fun onCropFailure(t: Throwable) {
                            ToastUtils.showLong("图片剪切失败")
                        }

                        override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                        }
                    }, currentCropview)) {
                submitSelectMedia()
            }
        } else {
            super.onClick(v)
        }
    }

    /**
     * For an image, the preview's current crop is saved before the preview switches to the tapped
     * image. A video is returned alone as the result and never reaches the preview.
     */
    override fun onPictureClick(media: LocalMedia, position: Int) {
        val pictureType = media.getMimeType()
        if (pictureType == PictureMimeType.ofImage()) {
            saveCurrentParams(null, currentCropview)
            setCropViewPic(media)
        } else if (pictureType == PictureMimeType.ofVideo()) {
            getPicSeletorInter()?.onResult(Arrays.asList<LocalMedia?>(media))
        }
    }

    /**
     * setTopBarText runs after super.onChange so the label counts the updated selection. The last
     * element is taken as the newest pick.
     */
    override fun onChange(selectImages: List<LocalMedia>, position: Int) {
        super.onChange(selectImages, position)
        setTopBarText()
        if (selectImages.isNotEmpty()) {
            val result = selectImages.get(selectImages.size - 1)
            val mimeType = result.getMimeType()
            if (mimeType == PictureMimeType.ofImage()) {
                saveCurrentParams(null, currentCropview)
                // Example: going from 2 to 3 selected, or any change in single mode, expands the
                // header and scrolls the tapped cell to the top of the grid. Going from 3 to 2
                // leaves the scroll position alone.
                if (selectImages.size > previousSelectCount || getConfig().selectionMode == 1) {
                    scrollToHead()
                    (getPictureSelectorView()?.getLayoutManager() as GridLayoutManager).scrollToPositionWithOffset(position, 0)
                }
                setCropViewPic(result)
            } else if (mimeType == PictureMimeType.ofVideo()) {
                getPicSeletorInter()?.onResult(Arrays.asList<LocalMedia>(result))
            }
        }
        // Updated even when the selection is empty, so the next addition compares against 0.
        previousSelectCount = selectImages.size
    }

    /**
     * After local media has loaded, restores the selection from the grid, or from the host's
     * getSelectionMedias when the grid has none. Videos are dropped before the list is bound back.
     */
    override fun onReadLocalMediaSuc(localMediaFolderList: List<LocalMediaFolder>) {
        super.onReadLocalMediaSuc(localMediaFolderList)
        var selectedPics: MutableList<LocalMedia>? = getPictureSelectorView()?.selectedImages?.toMutableList()
        if (selectedPics.isNullOrEmpty()) {
            selectedPics = getPicSeletorInter()?.getSelectionMedias()?.toMutableList()
        }
        selectedPics?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val media = iterator.next()
                if (media.getMimeType() == PictureMimeType.ofVideo()) {
                    iterator.remove()
                }
            }
        }
        if (!selectedPics.isNullOrEmpty()) {
            getPictureSelectorView()?.bindSelectImages(selectedPics)
        }
    }

    /**
     * 保存crop剪切信息,记录到imgCropParamMap
     */
    private fun saveCurrentParams(callback: BitmapCropCallback?, pictureCropImageView: PicCropView?): Boolean {
        // Returns false, and starts no crop, when there is no preview or no selection list. A
        // false result means callers such as onClick must carry on themselves.
        if (pictureCropImageView == null) {
            return false
        }

        val selectedImages = getPictureSelectorView()?.selectedImages ?: return false
        //如果切图的图片是列表内被选中了，再保存数据；否则不保存
        val inputPath = pictureCropImageView.getCropImageView().getImageInputPath()
        // The crop is saved only if the previewed image's path matches the path of a selected
        // item, so an image the user has deselected is not cropped.
        var isNeedCrop = false
        for (local_media in selectedImages) {
            val path = local_media.getPath()
            if (path == inputPath) {
                isNeedCrop = true
                break
            }
        }
        if (isNeedCrop) {
            val holder = CropParamHolder(pictureCropImageView, null)

            /*获取当前的矩形框信息*/
            val cropImageView = pictureCropImageView.getCropImageView()
            // Left and top are taken now, before the asynchronous crop, so the saved offsets
            // describe the frame as it was when saving started.
            val cropRect = RectUtils.trapToRect(cropImageView?.getmCurrentImageCorners())
            val left = cropRect.left
            val top = cropRect.top

            // Quality 100; the result reaches the callback below, which stores it and then
            // forwards each event to the caller's optional callback.
            pictureCropImageView.cropAndSaveImage(UCropActivity.DEFAULT_COMPRESS_FORMAT, 100,
                    object : BitmapCropCallback {
                        override fun onCropBitmapParams(imagePath: String, cropOffsetX: Float, cropOffsetY: Float,
                                                        imageInputPath: Float, currentScale: Float, currentAngle: Float,
                                                        cropAspectRatio: Float) {
                            /*给剪裁图片设置各种参数的一个支持类*/
                            val helper = CropHelper()
                            val cropPicParam = helper
                                    .createCropParam(imagePath, cropOffsetX, cropOffsetY, imageInputPath, currentScale, currentAngle, cropAspectRatio,
                                            left, top)
                            // Single mode also stores offsets and view size as fractions of the
                            // image rectangle. Example: rect left -200 and right 1800 give width
                            // 2000, so the X offset ratio is 0.1; a view 1080 wide gives a width
                            // ratio of 0.54.
                            if (getConfig().selectionMode == 1) {
                                cropPicParam.cropOffsetXRatio = -cropRect.left / (cropRect.right - cropRect.left)
                                cropPicParam.cropOffsetYRatio = -cropRect.top / (cropRect.bottom - cropRect.top)
                                cropPicParam.cropWidthRatio = pictureCropImageView.getWidth() / (cropRect.right - cropRect.left)
                                cropPicParam.cropHeightRatio = pictureCropImageView.getHeight() / (cropRect.bottom - cropRect.top)
                            }
                            holder.setCropParam(cropPicParam)
                            // The holder keeps the live crop view, so setCropViewPic can put the
                            // same view back when this image is shown again.
                            imgCropParamMap.put(imagePath, holder)
                            callback?.onCropBitmapParams(imagePath, cropOffsetX, cropOffsetY, imageInputPath, currentScale, currentAngle, cropAspectRatio)
                        }

                        override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                            callback?.onBitmapCropped(resultUri, offsetX, offsetY, imageWidth, imageHeight)
                        }

                        override fun onCropFailure(t: Throwable) {
                            callback?.onCropFailure(t)
                        }
                    })
        } else {
            // A deselected image loses its saved crop, so an old crop is not reused if the image
            // is picked again.
            imgCropParamMap.remove(inputPath)
        }
        return isNeedCrop
    }

    /**
     * Sets the crop frame's aspect ratio from the image size, swapping width and height for
     * rotations that are not a multiple of 180 degrees. Example: 4000x3000 at 90° gives 0.75,
     * which is kept; 1000x3000 gives 0.333, clamped up to 0.71428573; 3000x1000 gives 3, clamped
     * down to 2.3333333.
     */
    private fun setCropViewFrameSize(imgPath: String?, pictureCropImageView: PicCropView?) {
        //图片角度
        val imageInfo = ImageUtilsV2.getImageInfo(imgPath)
        val targetWidth: Int
        val targetHeight: Int
        if (imageInfo.getDegree() % 180 != 0) {
            targetHeight = imageInfo.getWidth()
            targetWidth = imageInfo.getHeight()
        } else {
            targetWidth = imageInfo.getWidth()
            targetHeight = imageInfo.getHeight()
        }
        // A zero height, such as unreadable image info, leaves the current ratio in place instead
        // of dividing by zero.
        if (targetHeight > 0) {
            val aspectRatio = targetWidth.toFloat() / targetHeight
            if (aspectRatio < 0.71428573f) {
                pictureCropImageView?.setTargetAspectRatio(0.71428573f)
            } else if (aspectRatio > 2.3333333f) {
                pictureCropImageView?.setTargetAspectRatio(2.3333333f)
            } else {
                pictureCropImageView?.setTargetAspectRatio(aspectRatio)
            }
        }

        //多选模式或者单选模式中，mask颜色不同
        if (getConfig().selectionMode == 1) {
            pictureCropImageView?.setDimmedColor(Color.TRANSPARENT)
            pictureCropImageView?.setSingleMode(true)
        } else {
            pictureCropImageView?.setDimmedColor(Color.WHITE)
            pictureCropImageView?.setSingleMode(false)
        }
    }

    /**
     * Returns the nested adapter so that video filtering and the mime-type covers apply to the
     * grid.
     */
    override fun createGridAdapter(context: Context, config: PictureSelectionConfig): PictureImageGridAdapter {
        return PostFeedChosePicAdapter(context, config)
    }

    /**
     * Example: 3 selected shows "(3)" in grey before the blue label; none selected shows the label
     * alone.
     */
    fun setTopBarText() {
        val size = getPictureSelectorView()?.selectedImages?.size ?: 0
        if (size > 0) {
            val text = "<font color='#B8B8B8'>(</font><font color='#B8B8B8'>" + size + "</font><font color='#B8B8B8'>)</font><font color='#4A90E2'>" + "下一步" + "</font>"
            topBarRight?.setText(Html.fromHtml(text))
        } else {
            val text = "<font color='#4A90E2'>" + "下一步" + "</font>"
            topBarRight?.setText(Html.fromHtml(text))
        }
    }

    /**
     * The mode must be set before rebinding because the adapter's bindSelectImages reads it. A
     * copy is bound because that method removes videos from the list it is given. The preview is
     * then resized for the newest selected image.
     */
    fun setMultiPicModel(isMultiModel: Boolean) {
        val selectedPics = getPictureSelectorView()?.selectedImages ?: return
        if (isMultiModel) {
            getConfig().selectionMode = 2
        } else {
            getConfig().selectionMode = 1
        }
        getPictureSelectorView()?.bindSelectImages(selectedPics.toMutableList())
        getPictureSelectorView()?.notifyDataSetChanged()
        if (!selectedPics.isNullOrEmpty()) {
            setCropViewFrameSize(selectedPics.last().getPath(), currentCropview)
        }
    }

    /**
     * Animates the header back to offset 0, fully expanded, starting from the behavior's current
     * offset. The behavior is cached for appAppBarLayoutScroll.
     */
    fun scrollToHead() {
        val params = appbarlayoutHead?.getLayoutParams() ?: return
        val behavior = (params as CoordinatorLayout.LayoutParams).getBehavior()
        if (behavior is AppBarLayout.Behavior) {
            appbarlayoutHeadBehavior = behavior
        }
        val currentOffset = appbarlayoutHeadBehavior?.getTopAndBottomOffset() ?: 0
        valueAnima?.setIntValues(currentOffset, 0)
        valueAnima?.start()
    }

    /**
     * Writes the animated offset only while the bar is not already at 0. Example: animating -600
     * to 0 moves the bar each frame, and once it reaches 0 later frames are ignored.
     */
    fun appAppBarLayoutScroll(offset: Int) {
        val currentOffset = appbarlayoutHeadBehavior?.getTopAndBottomOffset()
        if (currentOffset == null || currentOffset != 0) {
            appbarlayoutHeadBehavior?.setTopAndBottomOffset(offset)
        }
    }

    /**
     * Seeds the map with saved parameters only, keyed by media path. With no view in the holder,
     * setCropViewPic builds a fresh PicCropView and restores these parameters into it.
     */
    fun creatSavedCropViewByCropParam(filterMediaBeanList: List<FilterPicHelper.FilterMediaBean>) {
        filterMediaBeanList.forEach { localMedia ->
            val path: String = localMedia.mLocalMedia.getPath()
            imgCropParamMap.put(path, CropParamHolder(null, localMedia.mCropPicParam))
        }
    }


    /**
     * Removes the current preview, then reuses the cached crop view for this path, which keeps its
     * state and skips reloading. Without a cached view it builds a new one and loads the file.
     */
    fun setCropViewPic(media: LocalMedia?) {
        if (media == null || frameLayout == null) {
            return
        }
        val path = media.getPath()
        frameLayout?.removeView(currentCropview)
        val holder = imgCropParamMap.get(path)
        val cropView = holder?.getCropView()
        val cropParam = holder?.getCropParam()
        if (cropView != null) {
            currentCropview = cropView
            frameLayout?.addView(cropView, 0)
            setCropViewFrameSize(path, cropView)
        } else {
            // Requires the fragment to be attached, since the context is dereferenced with !!.
            currentCropview = PicCropView(context!!, null)
            currentCropview?.setDimmedColor(Color.WHITE)
            currentCropview?.setSaveCrop(false)
            currentCropview?.setScaleEnabled(true)
            currentCropview?.setRotateEnabled(false)
            frameLayout?.addView(currentCropview, 0)
            setCropViewFrameSize(path, currentCropview)
            // With no saved parameters, or none marked as cropped, the image is shown as loaded
            // and the overlay is hidden at once.
            if (cropParam == null || !cropParam.isCroped()) {
                clickableView?.setVisibility(View.GONE)
            } else {
                // When restoring, both the crop view and its inner image view are forced to a
                // square one screen width on each side, so the saved offsets apply at the same
                // scale.
                val targetHeight = ScreenUtils.getScreenWidth(getContext())
                val targetWidth = ScreenUtils.getScreenWidth(getContext())
                val frameLy = currentCropview?.getLayoutParams()
                frameLy?.let {
                    it.height = targetHeight
                    it.width = targetWidth
                }
                currentCropview?.setLayoutParams(frameLy)
                val remoteCropView = currentCropview?.getCropImageView()
                val layoutParams = remoteCropView?.getLayoutParams()
                layoutParams?.let {
                    it.height = targetHeight
                    it.width = targetWidth
                }
                remoteCropView?.setLayoutParams(layoutParams)
                currentCropview?.setTransformImageListener(object : TransformImageView.TransformImageListener {
                    override fun onLoadComplete() {
                        // The listener is removed first so the restore runs only once per load.
                        currentCropview?.setTransformImageListener(null)
                        currentCropview?.postDelayed({
                            // After 200 ms the saved zoom is applied and the image is wrapped back
                            // into the crop bounds. After another 500 ms the image is shifted by
                            // the saved offset minus the current corner. Example: saved X -150
                            // with current left -100 moves it -50.
                            currentCropview?.getCropImageView()?.zoomInImage(cropParam.zoomScale, 0f, 0f)
                            currentCropview?.getCropImageView()?.setImageToWrapCropBounds()
                            currentCropview?.postDelayed({
                                clickableView?.setVisibility(View.GONE)
                                val cropRect = RectUtils.trapToRect(currentCropview?.getCropImageView()?.getmCurrentImageCorners())
                                val left = cropRect.left
                                val top = cropRect.top
                                currentCropview?.translate(cropParam.cropOffsetX - left,
                                        cropParam.cropOffsetY - top)
                            }, 500)
                        }, 200)
                    }

                    override fun onLoadFailure(e: Exception) {
                        clickableView?.setVisibility(View.GONE)
                    }

                    override fun onRotate(currentAngle: Float) {
                    }

                    override fun onScale(currentScale: Float) {
                    }
                })
            }
            // Loading the file starts the TransformImageView callbacks above, so the listener has
            // to be set before this call.
            currentCropview?.setImageUri(Uri.fromFile(File(media.getPath())), null)
        }
    }

    /**
     * Looks up an existing fragment tagged with the class's simple name plus the tag. If none
     * exists, it creates one through the class's no-argument constructor. An exception leaves the
     * result null.
     */
    fun getFragmentWithTag(fragmentClazz: Class<*>, tag: String?): Fragment? {
        var fragment: Fragment? = null
        try {
            val realTag = if (TextUtils.isEmpty(tag)) "" else tag
            val activity = getActivity()
            if (activity != null) {
                val fm = activity.getSupportFragmentManager()
                if (fm != null) {
                    fragment = fm.findFragmentByTag(fragmentClazz.getSimpleName() + realTag)
                }
            }
            if (fragment == null) {
                fragment = fragmentClazz.newInstance() as Fragment
            }
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: Throwable) {

        }
        return fragment
    }

    /**
     * Resolves the fragment by class and tag, then shows or adds it.
     */
    fun showFragment(@IdRes id: Int, fragmentClazz: Class<*>, tag: String) {
        showFragment(id, getFragmentWithTag(fragmentClazz, tag), tag)
    }

    /**
     * An added fragment is shown; otherwise it is added under the simple class name plus the tag,
     * the same form getFragmentWithTag looks up. commitAllowingStateLoss lets the commit go
     * through even after state has been saved.
     */
    fun showFragment(@IdRes id: Int, fragment: Fragment?, tag: String) {
        val realTag = if (TextUtils.isEmpty(tag)) "" else tag
        val activity = getActivity()
        var transaction: FragmentTransaction? = null
        if (activity != null) {
            val fm = activity.getSupportFragmentManager()
            if (fm != null) {
                transaction = fm.beginTransaction()
            }
        }
        if (fragment!!.isAdded()) {
            transaction?.show(fragment)
            transaction?.commitAllowingStateLoss()
        } else {
            transaction?.add(id, fragment, fragment.javaClass.getSimpleName() + realTag)
            transaction?.commitAllowingStateLoss()
        }
    }

    /**
     * Grid adapter that keeps videos out of bound selections and shows a cover on cells that do
     * not match the last selected item's mime type.
     */
    class PostFeedChosePicAdapter(context: Context, config: PictureSelectionConfig) : PictureImageGridAdapter(context, config) {

        /**
         * -1 means no reference type, so no cell gets a cover.
         */
        private var lastMimeType: Int = -1

        /**
         * A full bind followed by a cover update, so recycled cells never keep a stale cover.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            (holder as? ViewHolder)?.let {
                updateCover(it)
            }
        }

        private fun updateCover(holder: ViewHolder) {
            // The cover shows only in multi mode with a reference type, and only on cells whose
            // type differs from it.
            if (lastMimeType != -1 && config.selectionMode != 1) {
                val mimeType = holder.getImage().getMimeType()
                if (mimeType == lastMimeType) {
                    holder.getCoverView().setVisibility(View.GONE)
                } else {
                    holder.getCoverView().setVisibility(View.VISIBLE)
                }
            } else {
                holder.getCoverView().setVisibility(View.GONE)
            }
        }

        /**
         * Removes videos from the given list in place, then takes the last remaining item's type
         * as the reference, in multi mode only.
         */
        override fun bindSelectImages(images: MutableList<LocalMedia>) {
            val iterator = images.iterator()
            while (iterator.hasNext()) {
                val media = iterator.next()
                if (media.getMimeType() == PictureMimeType.ofVideo()) {
                    iterator.remove()
                }
            }
            if (config.selectionMode != 1 && !images.isEmpty()) {
                lastMimeType = images.last().getMimeType()
            } else {
                lastMimeType = -1
            }
            super.bindSelectImages(images)
        }

        /**
         * Resets or updates the reference type, then refreshes every cell with a payload so
         * onBindViewHolder updates only the cover.
         */
        override fun onSelectImagesChange(list: List<LocalMedia?>?, selectedIndex: Int) {
            super.onSelectImagesChange(list, selectedIndex)
            if (list == null || list.isEmpty()) {
                lastMimeType = -1
            } else {
                lastMimeType = list[list.size - 1]!!.getMimeType()
            }
            notifyItemRangeChanged(0, getImages().size, lastMimeType)
        }

        /**
         *刷新mimeType，以重置覆盖层
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
            // An empty payload means a full bind; any payload updates only the cover, without
            // rebinding the image.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                (holder as? ViewHolder)?.let {
                    updateCover(it)
                }
            }
        }
    }
}
