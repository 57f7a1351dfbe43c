/*
 * Shows a bottom sheet in which the user picks and crops a cover image for a video. After the view
 * is created, a worker thread extracts thumbnail frames between startPosition and endPosition and
 * posts each one to FragmentHandler, which passes it to addVideoEditInfo; that method adds the
 * frame to the scrolling strip and loads one frame into the crop view. Picking a thumbnail in the
 * strip reloads the crop view through the select listener. Pressing done crops the visible area,
 * saves it to a new file, stores its path in videoCoverPath and dismisses the sheet, which calls
 * mDismissListener. The public fields, usually set through createEditVideoFragment, must be filled
 * before the view is created, because onViewCreated reads them.
 */
package com.lorrero.video.ui.post

import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.R.color
import com.lorrero.base.ui.BaseBottomSheetDialogFragment
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.FileUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.feed.ui.post.filter.FilterPicHelper
import com.lorrero.feed.widget.postFeed.CropHelper
import com.lorrero.ucrop.UCropActivity
import com.lorrero.ucrop.callback.BitmapCropCallback
import com.lorrero.ucrop.util.RectUtils
import com.lorrero.ucrop.view.UCropView
import com.lorrero.video.R
import com.lorrero.videocompress.utils.ExtractFrameWorkThread
import com.lorrero.videocompress.utils.ExtractVideoInfoUtil
import com.lorrero.videocompress.utils.VideoUtil
import com.keven.ripple.ripple.RippleCreator
import com.lorrero.videocompress.model.ThumbItem
import java.io.File
import java.lang.ref.WeakReference

class EditVideoCoverFragment : BaseBottomSheetDialogFragment(), OnSlowClickListener {
    var videoPath: String = ""
    var startPosition: Long = 0
    var endPosition: Long = 0
    /**
     * Empty until a crop succeeds; it is set before the dialog is dismissed, so a dismiss listener
     * can read the new path.
     */
    var videoCoverPath: String = ""
    /**
     * Target crop aspect ratio; 0, the default, makes onViewCreated use 16:9.
     */
    var videoCoverRatio: Float = 0f

    private var mUCropView: UCropView? = null
    private var cropviewContainer: LinearLayout? = null
    private var imageCoverContainer: ChoseCoverScrollLayout? = null

    /**
     * Runs for each extracted frame. The list size is read before the new item is added, so the
     * crop view is loaded and loading hidden only when exactly one item is already present, that
     * is, when the second frame arrives. With no container the size counts as 0 and nothing is
     * loaded.
     */
    fun addVideoEditInfo(videoEditInfo: ThumbItem) {
        val size = imageCoverContainer?.videoEditIfoList?.size ?: 0
        if (size == 1) {
            dismissMiddleView()
            if (!videoEditInfo.path.isNullOrEmpty()) {
                val uri = File(videoEditInfo.path)
                mUCropView?.setImageUri(Uri.fromFile(uri), null)
            }
        }
        imageCoverContainer?.addVideoEditInfo(videoEditInfo)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return layoutInflater.inflate(
            R.layout.fragment_edit_video_cover,
            container, false
        )
    }


    /**
     * Stops the worker and drops queued handler messages, so no frame reaches addVideoEditInfo
     * after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mOnVideoEditInfoSelectListener = null
        mExtractFrameWorkThread?.stopExtract()
        mExtractFrameWorkThread = null
        mUIHandler.removeCallbacksAndMessages(null)
        dismissMiddleView()
    }

    /**
     * Forwards every dismissal to mDismissListener. After the close button, videoCoverPath still
     * holds its earlier value.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mDismissListener?.onDismiss(dialog)
    }

    var mDismissListener : DialogInterface.OnDismissListener? = null
    override fun onSlowClick(view: View?) {
        val viewId = view?.id
        if(viewId == R.id.image_close){
            dismissAllowingStateLoss()
        }else if(viewId == R.id.finish_video_cover_btn){
            showProgress("正在处理中")
            // The result arrives through onCropBitmapParams; onBitmapCropped does nothing here.
            mUCropView?.cropAndSaveImage(
                UCropActivity.DEFAULT_COMPRESS_FORMAT,
                100, object : BitmapCropCallback{
                    override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                    }
                    override fun onCropBitmapParams(imagePath: String, aspectRatio: Float, cropOffsetX: Float,
                                                    cropOffsetY: Float, BitmapWidth: Float, BitmapHeight: Float,
                                                    currentAngle: Float) {
                        val file = File(imagePath)
                        // The millisecond time prefix keeps repeated crops of the same frame from
                        // overwriting one file.
                        val destPath = File(FileUtils.getInVisiableMediaDir(),  "${System.currentTimeMillis()}_${file.name}")
                        // Bounds of the displayed image; its left/top complete the crop parameters
                        val imageRect = RectUtils.trapToRect(mUCropView?.cropImageView?.getmCurrentImageCorners())
                        val cropHelper = CropHelper()
                        val cropParam: FilterPicHelper.CropPicParam = cropHelper.createCropParam(imagePath,
                            aspectRatio, cropOffsetX, cropOffsetY, BitmapWidth, BitmapHeight, currentAngle,
                            imageRect.left, imageRect.top)
                        // Output width is the screen width divided by cropWidthRatio; for example,
                        // 1080 px with a ratio of 0.5 requests 2160 px.
                        val cropPic: Bitmap? = cropHelper.getCropPic(cropParam,
                            (ScreenUtils.getScreenWidth(context)/cropParam.cropWidthRatio).toInt()
                        )
                        ImageUtilsV2.saveCacheBitmap(destPath, cropPic)
                        // The bitmap is recycled once saved. The path is stored before the
                        // dismissal below, so the dismiss listener sees the new file.
                        cropPic?.recycle()
                        videoCoverPath = destPath.absolutePath
                        // View calls are posted to the UI thread. If activity is null, neither the
                        // loading view nor the dialog is dismissed.
                        activity?.runOnUiThread {
                            dismissMiddleView()
                            dismissAllowingStateLoss()
                        }

                    }
                    // On failure only the loading view goes away and a toast is shown; the dialog
                    // stays open and videoCoverPath is unchanged.
                    override fun onCropFailure(t: Throwable) {
                        dismissMiddleView()
                        ToastUtils.showLong("封面图生产失败")
                    }
            })
        }

    }

    override fun getFragmentHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun isCanSlideHide(): Boolean {
        return false
    }

    /**
     * Created with the fragment. Handler() binds to the looper of the thread that constructs it,
     * so messages from the worker are handled on that thread.
     */
    private val mUIHandler =
        FragmentHandler(
            this
        )

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        cropviewContainer = view.findViewById(R.id.linearlayout_cropview_container)
        imageCoverContainer = view.findViewById(R.id.image_cover_container)
        mUCropView = view.findViewById(R.id.ucropview_video_cover)
        // Scaling is allowed but rotation is not, and the crop frame is shown without grid lines.
        mUCropView?.setSaveCrop(false)
        mUCropView?.setScaleEnabled(true)
        mUCropView?.setRotateEnabled(false)
        mUCropView?.setShowCropFrame(true)
        mUCropView?.setShowCropGrid(false)
        if(videoCoverRatio==0f)
            mUCropView?.setTargetAspectRatio(16f/9f)
        else
            mUCropView?.setTargetAspectRatio(videoCoverRatio)


        view.findViewById<ImageView>(R.id.image_close).setOnClickListener(this)
        view.findViewById<TextView>(R.id.finish_video_cover_btn).setOnClickListener(this)

        // The strip's height comes from its own layoutHeight, or 0 when that is null.
        val params: ViewGroup.LayoutParams? = imageCoverContainer?.layoutParams
        if(params!=null){
            params.height = imageCoverContainer?.layoutHeight?:0
        }
        imageCoverContainer?.layoutParams = params

        val rippleCreator = RippleCreator.Builder(view.context)
            .normalColor(color.color_4A90E2)
            .radius(30)
            .pressedColor(color.color_4D000000)
            .selectedColor(color.black_item_select)
            .build()
        rippleCreator.applyTo(view.findViewById<TextView>(R.id.finish_video_cover_btn))


        val extractVideoInfoUtil = ExtractVideoInfoUtil(videoPath)
        val screenWidth = ScreenUtils.getScreenWidth(context).toFloat()
        val thumbnailsWidth = DensityUtils.dp2px(51f +11f).toInt()
        val thumbnailsHeight = DensityUtils.dp2px(62f).toInt()
        val fileRoot = VideoUtil.getSaveEditThumbnailDir(context)
        val videoLength = extractVideoInfoUtil.videoLength.toLong()

        imageCoverContainer?.totalThumstailsCount = 40
        // Integer division plus one: for example, a 1080 px width and a 186 px thumbnail height
        // give 1080/186 = 5, then 6.
        imageCoverContainer?.bottomThumstailsCount = screenWidth.toInt() / thumbnailsHeight + 1
        imageCoverContainer?.mOnVideoEditInfoSelectListener = mOnVideoEditInfoSelectListener

        showLoading()
        // The worker posts frames to mUIHandler; the count falls back to 1 only when the container
        // is missing. The thread is stopped in onDestroy.
        mExtractFrameWorkThread = ExtractFrameWorkThread(
            thumbnailsWidth, thumbnailsHeight,
            mUIHandler, videoPath, fileRoot, startPosition, endPosition, imageCoverContainer?.totalThumstailsCount?:1//原始Bitmap数量
        )
        mExtractFrameWorkThread?.start()
    }

    private var mExtractFrameWorkThread: ExtractFrameWorkThread? = null

    // Passes frames extracted on the worker thread to the fragment
    class FragmentHandler(fragment: EditVideoCoverFragment) :
        Handler() {
        /**
         * Held weakly so queued messages do not keep a destroyed fragment alive.
         */
        private var fragmentRef: WeakReference<EditVideoCoverFragment>? = null
        init {
            fragmentRef = WeakReference(fragment)
        }

        /**
         * Only what == 0 is handled, with obj cast to ThumbItem. Other codes, and messages
         * arriving after the fragment is collected, are ignored.
         */
        override fun handleMessage(msg: Message) {
            if(fragmentRef?.get()==null) return
            when (msg.what) {
                0 -> fragmentRef?.get()?.addVideoEditInfo(msg.obj as ThumbItem)
            }
        }
    }

    /**
     * Handed to the thumbnail strip in onViewCreated; it loads the chosen thumbnail's file into
     * the crop view.
     */
    private var mOnVideoEditInfoSelectListener : ChoseCoverScrollLayout.VideoEditInfoSelectListener?=object: ChoseCoverScrollLayout.VideoEditInfoSelectListener {
        override fun onVideoEditInfoSelected(videoEditInfo: ThumbItem) {
            val mImagePath = File(videoEditInfo.path)
            mUCropView?.setImageUri(Uri.fromFile(mImagePath), null)
        }
    }


    companion object {
        @JvmStatic
        fun createEditVideoFragment(videoPath: String, start: Long, end: Long, videoSizeRatio:Float): EditVideoCoverFragment {
            val editCoverFragment = EditVideoCoverFragment()
            editCoverFragment.videoPath = videoPath
            editCoverFragment.startPosition = start
            editCoverFragment.endPosition = end
            editCoverFragment.videoCoverRatio = videoSizeRatio

            return editCoverFragment
        }

    }

}
