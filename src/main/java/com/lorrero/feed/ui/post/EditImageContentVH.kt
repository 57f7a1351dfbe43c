/*
 * Shows one image block in a multi-part post editor, uploads its local file and keeps a progress
 * overlay, a retry button and an optional caption field in step with the upload. The nested
 * ImageContentItem runs the upload on a background executor and reports to the main thread through
 * UploadListener. UploadStateCallback turns each report into a Message for UploadHandler, and the
 * handler holds the holder only weakly before it calls showProgress, showUploadComplete or
 * showRetryView. Bound items share the holder's single callback, and close() drops the handler so
 * reports that arrive later change nothing on screen.
 */
package com.lorrero.feed.ui.post

import android.graphics.Color
import android.os.Message
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.context.AppContextHolder
import com.lorrero.base.entity.IntTagEnum
import com.lorrero.base.entity.feed.post.ImageUploadResult
import com.lorrero.base.ui.preview.largeImage.UpdateImageView
import com.lorrero.base.ui.preview.largeImage.UpdateImageViewTarget
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.util.ThreadManager
import com.lorrero.base.util.upyun.LorreroUploadUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.utils.WeakReferenceHandler
import com.lorrero.base.widget.circleProgress.CircleProgress
import com.lorrero.feed.R
import com.lorrero.feed.bean.multiedit.EditContentBaseItem
import com.lorrero.feed.bean.multiedit.EditMultiContentBean
import com.bumptech.glide.Glide
import observer.ResultObserver
import com.keven.ripple.ripple.RippleCreator
import io.reactivex.android.schedulers.AndroidSchedulers
import com.bumptech.glide.request.transition.Transition
import java.io.File
import io.reactivex.schedulers.Schedulers

/**
 * View holder for an image block in the multi-content editor, showing upload progress and an optional annotation.
 */
class EditImageContentVH(view: View) : EditContentBaseVH<EditImageContentVH.ImageContentItem>(view), OnSlowClickListener  {

    companion object {
        /**
         * Layout inflated by the secondary constructor for every image block.
         */
        private var layoutId: Int = R.layout.item_edit_media_image_content_layout
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView can attach the row itself.
     */
    constructor(parent: ViewGroup, layoutInflater: LayoutInflater) : this(layoutInflater.inflate(layoutId, parent, false))

    /**
     * Created at the end of init and set to null by close(); callers must allow for null after
     * close.
     */
    var handler: UploadHandler? = null
        private set
    /**
     * One callback per holder, handed to each bound item in bindView so upload events reach this
     * holder.
     */
    private var listener: ImageContentItem.UploadListener? = UploadStateCallback(this)
    private var imageTarget: UpdateImageViewTarget? = null
    /**
     * Screen width minus two base paddings; for example 1080 - 2 * 48 gives 984 px as the display
     * width of every image.
     */
    private var maxImageWidth = 0

    init {
        // The holder stays out of recycling until showUploadComplete runs, so an upload in
        // progress keeps its own row.
        setIsRecyclable(false)
        val updateImageView = itemView.findViewById<UpdateImageView>(R.id.updateimageview_content_image)
        imageTarget = ReadyImageTarget(updateImageView)
        maxImageWidth = (ScreenUtils.getScreenWidth(itemView.context) -
                itemView.context.resources.getDimension(R.dimen.base_padding) * 2).toInt()

        itemView.findViewById<CircleProgress>(R.id.circle_progress_bar).setGradientColors(intArrayOf(Color.WHITE, Color.WHITE, Color.WHITE))
        itemView.findViewById<RelativeLayout>(R.id.circle_progress_bar_bg).setVisibility(View.VISIBLE)
        // Starts the ring at 5, the same floor UploadHandler applies to later progress values.
        itemView.findViewById<CircleProgress>(R.id.circle_progress_bar).setValue(5f)
        RippleCreator.Builder(AppContextHolder.getContext())
                .setNormalColor(R.color.color_4D000000)
                .setPressedColor(R.color.color_4D000000)
                .setRippleColor(R.color.black_item_select)
                .setRadius(DensityUtils.dp2px(14f).toInt())
                .build()
                .applyTo(itemView.findViewById<LinearLayout>(R.id.linearlayout_remove_btn))
        itemView.findViewById<LinearLayout>(R.id.linearlayout_add_annotation_container).setOnClickListener(this)
        RippleCreator.Builder(AppContextHolder.getContext())
                .setNormalColor(R.color.color_8A000000)
                .setPressedColor(R.color.color_4D000000)
                .setRippleColor(R.color.black_item_select)
                .setRadius(DensityUtils.dp2px(11f).toInt())
                .build()
                .applyTo(itemView.findViewById<LinearLayout>(R.id.linearlayout_add_annotation_container))
        itemView.findViewById<EditText>(R.id.edittext_article_content_pic_desc).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Writes each caption edit into the bean, so clearing the field also clears the
                // stored description.
                `object`.mEditMultiContentBean.setDesc(editable.toString())
                // Setting the same layout params again asks the EditText for a new layout as its
                // text grows or shrinks.
                val layoutParams = itemView.findViewById<EditText>(R.id.edittext_article_content_pic_desc).layoutParams
                itemView.findViewById<EditText>(R.id.edittext_article_content_pic_desc).layoutParams = layoutParams
            }

        })
        handler = createHandler()
    }

    private fun createHandler(): UploadHandler {
        return UploadHandler(this)
    }

    /**
     * Clears pending messages before dropping the handler, so no queued state change lands on a
     * closed holder.
     */
    override fun close() {
        if (handler != null) {
            handler?.removeCallbacksAndMessages(null)
            handler = null
        }
        listener = null
        imageTarget = null
    }

    override fun bindView(t: ImageContentItem) {
        super.bindView(t)
        itemView.findViewById<TextView>(R.id.textview_retry_upload_image).setOnClickListener(this)
        itemView.findViewById<LinearLayout>(R.id.linearlayout_remove_btn).setOnClickListener(this)
        // Links the item to this holder; without it, item upload events would reach no UI.
        t.listener = listener
        applyImageAspectRatio(t.mEditMultiContentBean.picWidth, t.mEditMultiContentBean.picHeigh)
        loadImages(t.mEditMultiContentBean)
        if (t.canSort) {
            itemView.findViewById<LinearLayout>(R.id.linearlayout_sort_btn).setVisibility(View.VISIBLE)
        } else {
            itemView.findViewById<LinearLayout>(R.id.linearlayout_sort_btn).setVisibility(View.GONE)
        }
        // Overlays start hidden and only the current upload state turns one back on.
        itemView.findViewById<RelativeLayout>(R.id.circle_progress_bar_bg).setVisibility(View.GONE)
        itemView.findViewById<TextView>(R.id.textview_retry_upload_image).setVisibility(View.GONE)
        when (t.uploadState) {
            // The ring appears only while no remote src is stored, because an image that already
            // has a server URL needs no progress display.
            UploadState.UPLOAD_PROGRESS -> if (t.mEditMultiContentBean.src.isNullOrEmpty()) {
                itemView.findViewById<RelativeLayout>(R.id.circle_progress_bar_bg).setVisibility(View.VISIBLE)
            }
            EditImageContentVH.UploadState.UPLOAD_FAIL -> {
                itemView.findViewById<TextView>(R.id.textview_retry_upload_image).setVisibility(View.VISIBLE)
            }
            else -> {
            }
        }
        setAnnotationVisible(t.annotationShown)
        itemView.findViewById<EditText>(R.id.edittext_article_content_pic_desc).setText(SpannableStringBuilder(t.mEditMultiContentBean.desc))
        // When captions are not allowed, this hides the add button and the caption field, even if
        // setAnnotationVisible has just shown its container.
        if (`object`.canAddAnnotation) {
            itemView.findViewById<LinearLayout>(R.id.linearlayout_add_annotation_container).setVisibility(View.VISIBLE)
        } else {
            itemView.findViewById<LinearLayout>(R.id.linearlayout_add_annotation_container).setVisibility(View.GONE)
            itemView.findViewById<EditText>(R.id.edittext_article_content_pic_desc).setVisibility(View.GONE)
        }
        // A progress of exactly 0 means no byte has been reported yet, so binding starts an
        // upload; startUpload first disposes any earlier subscription, so only the newest one
        // reports.
        if (t.uploadState == UploadState.UPLOAD_PROGRESS && t.progress == 0f) {
            t.startUpload(t.mEditMultiContentBean.localPicPath)
        }
    }

    /**
     * Scales the image to maxImageWidth and keeps its aspect ratio; for example, a 4000x3000 image
     * at width 984 gets height 984 * 3000 / 4000 = 738. The multiplication comes before the
     * integer division so that precision is not lost.
     */
    private fun applyImageAspectRatio(imageWidth: Int, imageHeight: Int) {
        val imageView = itemView.findViewById<UpdateImageView>(R.id.updateimageview_content_image)
        val layoutParams = imageView.layoutParams
        layoutParams.width = maxImageWidth
        layoutParams.height = maxImageWidth * imageHeight / imageWidth
        imageView.layoutParams = layoutParams
        val bgView = itemView.findViewById<RelativeLayout>(R.id.circle_progress_bar_bg)
        val bgLayoutParams = bgView.layoutParams
        // The progress background and the retry view take the image height so that they cover the
        // whole picture.
        bgLayoutParams.height = layoutParams.height
        bgView.layoutParams = bgLayoutParams
        val retryView = itemView.findViewById<TextView>(R.id.textview_retry_upload_image)
        val retryLayoutParams = retryView.layoutParams
        retryLayoutParams.height = layoutParams.height
        retryView.layoutParams = retryLayoutParams
        itemView.postInvalidate()
    }

    private fun showRetryView() {
        itemView.findViewById<TextView>(R.id.textview_retry_upload_image).setVisibility(View.VISIBLE)
        itemView.findViewById<RelativeLayout>(R.id.circle_progress_bar_bg).setVisibility(View.GONE)
    }

    private fun showProgress(progress: Float) {
        itemView.findViewById<TextView>(R.id.textview_retry_upload_image).setVisibility(View.GONE)
        itemView.findViewById<RelativeLayout>(R.id.circle_progress_bar_bg).setVisibility(View.VISIBLE)
        itemView.findViewById<CircleProgress>(R.id.circle_progress_bar).setValue(progress)
    }

    /**
     * Once the upload finishes, this hides both overlays and lets the holder be recycled again.
     */
    private fun showUploadComplete() {
        itemView.findViewById<TextView>(R.id.textview_retry_upload_image).setVisibility(View.GONE)
        itemView.findViewById<RelativeLayout>(R.id.circle_progress_bar_bg).setVisibility(View.GONE)
        // If the local file has a non-zero rotation, the item is rebound so layout and image are
        // rebuilt from the bean's dimensions, which the upload result may have updated.
        if (ImageUtilsV2.getBitmapDegree(`object`.mEditMultiContentBean.localPicPath) != 0) {
            bindView(`object`)
        }
        setIsRecyclable(true)
    }

    fun loadImages(editMultiContentBean: EditMultiContentBean) {
        val picPath = editMultiContentBean.localPicPath
        // The local file shows at once; if a src exists, the second into() call on the same target
        // makes Glide replace this request with the remote one.
        Glide.with(itemView.context).asFile().load(picPath).into(imageTarget!!)
        if (!editMultiContentBean.src.isNullOrEmpty()) {

            Glide.with(itemView.context).asFile().load(editMultiContentBean.src).into(imageTarget!!)
        }
        val desc = editMultiContentBean.desc
        // The caption row is hidden when the description is null or empty, and
        // setAnnotationVisible in bindView then decides its final visibility.
        if (desc.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.linearlayout_article_content_pic_desc).setVisibility(View.GONE)
        } else {
            itemView.findViewById<LinearLayout>(R.id.linearlayout_article_content_pic_desc).setVisibility(View.VISIBLE)
            itemView.findViewById<EditText>(R.id.edittext_article_content_pic_desc).setText(SpannableStringBuilder(desc))
        }
    }

    /**
     * Stores the choice on the bound item so a rebind restores it, and switches the button label
     * and icon between add and remove.
     */
    fun setAnnotationVisible(visible: Boolean) {
        `object`.annotationShown = visible
        if (visible) {
            itemView.findViewById<LinearLayout>(R.id.linearlayout_article_content_pic_desc).setVisibility(View.VISIBLE)
            itemView.findViewById<TextView>(R.id.textview_add_annotation).setText(AppContextHolder.getContext().resources.getString(R.string.remove_pic_annotation))
            itemView.findViewById<ImageView>(R.id.imageview_annotation_icon).setImageResource(R.drawable.ico_delete_annotation)
        } else {
            itemView.findViewById<LinearLayout>(R.id.linearlayout_article_content_pic_desc).setVisibility(View.GONE)
            itemView.findViewById<TextView>(R.id.textview_add_annotation).setText(AppContextHolder.getContext().resources.getString(R.string.add_pic_annotation))
            itemView.findViewById<ImageView>(R.id.imageview_annotation_icon).setImageResource(R.drawable.ico_add_annotation)
        }
    }

    override fun onSlowClick(view: View?) {
        when (view?.id) {
            R.id.linearlayout_remove_btn -> {
                // The remove button passes the item and its current adapter position to
                // sortListener.
                if (sortListener != null) {
                    sortListener?.onEditItemUpdated(`object`, layoutPosition)
                }
            }
            R.id.textview_retry_upload_image -> {
                // Retry restarts the upload, clears any queued state and posts progress 0.15 at
                // once, which the handler draws as 15%.
                `object`.startUpload(`object`.mEditMultiContentBean.localPicPath)
                handler?.removeCallbacksAndMessages(null)
                val message = handler?.obtainMessage()
                if (message != null) {
                    message?.what = EditImageContentVH.UploadState.UPLOAD_PROGRESS.getValue()
                    message?.obj = 0.15f
                    handler?.sendMessage(message)
                }

            }
            R.id.linearlayout_add_annotation_container -> {
                // The button toggles: a hidden caption row means the tap should show it.
                val shouldShow = itemView.findViewById<LinearLayout>(R.id.linearlayout_article_content_pic_desc).visibility == View.GONE
                setAnnotationVisible(shouldShow)
                // Both directions empty the field, and through the TextWatcher this also clears
                // the stored description.
                itemView.findViewById<EditText>(R.id.edittext_article_content_pic_desc).setText(SpannableStringBuilder(""))

                if (shouldShow) {
                    // The keyboard opens only when the field is being shown.
                    AppUtils.showKeyBroad(itemView.findViewById<EditText>(R.id.edittext_article_content_pic_desc))
                }
            }
        }
    }

    /**
     * Makes the image view visible before the parent target draws the loaded file.
     */
    private class ReadyImageTarget(view: UpdateImageView) : UpdateImageViewTarget(view) {

        override fun onResourceReady(resource: File, glideAnimation: Transition<in File>?) {
            view.visibility = View.VISIBLE
            super.onResourceReady(resource, glideAnimation)
        }
    }

    /**
     * Each state's int tag doubles as the Message.what code between UploadStateCallback and
     * UploadHandler: 1 is progress, 2 is finished and 3 is failed.
     */
    enum class UploadState private constructor(private val tagValue: Int) : IntTagEnum {

        UPLOAD_PROGRESS(1),

        UPLOAD_FINISH(2),

        UPLOAD_FAIL(3);

        fun getValue(): Int {
            return tagValue
        }

        override fun getTag(): Int {
            return tagValue
        }
    }

    /**
     * Applies upload state messages to the view holder while it is still referenced.
     */
    class UploadHandler(vh: EditImageContentVH) : WeakReferenceHandler<EditImageContentVH>(vh) {

        /**
         * Dispatches on msg.what and does nothing if the holder has already been collected.
         * Progress arrives as a 0..1 fraction, is multiplied by 100 and is raised to at least 5.
         * For example, 0.02 gives 2 and is shown as 5, while 0.45 is shown as 45.
         */
        override fun canHandlerMsg(msg: Message?) {
            super.canHandlerMsg(msg)
            super.canHandlerMsg(msg)
            val what = msg?.what
            if (what != null && what == EditImageContentVH.UploadState.UPLOAD_PROGRESS.getValue()) {
                val vh = waekRefrence.get()
                if (vh != null) {
                    var progressLevel = msg?.obj as Float * 100
                    if (progressLevel <= 5f) {
                        progressLevel = 5f
                    }
                    vh.showProgress(progressLevel)
                }
            } else if (what != null && what == EditImageContentVH.UploadState.UPLOAD_FINISH.getValue()) {
                val vh = waekRefrence.get()
                if (vh != null) {
                    vh.showUploadComplete()
                }
            } else if (what != null && what == EditImageContentVH.UploadState.UPLOAD_FAIL.getValue()) {
                val vh = waekRefrence.get()
                if (vh != null) {
                    vh.showRetryView()
                }
            }
        }
    }


    /**
     * Holds the upload state and progress for one image block and outlives any single holder
     * binding. A non-empty local path starts the upload in the constructor, before any listener is
     * attached. Until bindView sets a listener, progress goes only into these fields.
     */
    class ImageContentItem(editMultiContentBean: EditMultiContentBean, canSort: Boolean, var canAddAnnotation: Boolean = false) : EditContentBaseItem(editMultiContentBean, canSort) {

        /**
         * Holds the byte counts from the uploader and is set to null once the upload succeeds.
         */
        private var progressCallback: LorreroUploadUtil.UpProgressListener?
        private var uploadDisposable: io.reactivex.observers.DisposableObserver<ImageUploadResult>? = null
        var annotationShown: Boolean = false
        /**
         * Every item starts in UPLOAD_PROGRESS, so a new item shows the ring until the first
         * result comes in.
         */
        var uploadState = UploadState.UPLOAD_PROGRESS
        /**
         * Fraction from 0 to 1: it is 0 before the first byte and after a failure, and 1 after
         * success.
         */
        var progress = 0f
        var listener: UploadListener? = null

        init {
            progressCallback = LorreroUploadUtil.UpProgressListener { bytesRead, contentLength -> updateProgress(bytesRead, contentLength) }
            mEditMultiContentBean = editMultiContentBean
            // Takes the starting dimensions from the local file, so the layout can size itself
            // before the server sends its own values.
            if (editMultiContentBean.localPicPath.length > 0) {
                val info = ImageUtilsV2.getImageInfo(editMultiContentBean.localPicPath)
                mEditMultiContentBean.setEditWidth(info.width)
                mEditMultiContentBean.setWidth(info.width)
                mEditMultiContentBean.setEditHeight(info.height)
                mEditMultiContentBean.setHeight(info.height)
                startUpload(editMultiContentBean.localPicPath)
            }
        }

        private fun updateProgress(bytesRead: Long, contentLength: Long) {
            // Gives a fraction, for example 450 of 1000 bytes is 0.45. The listener receives the
            // raw value and does its own clamping.
            progress = (bytesRead.toFloat() / contentLength.toFloat())
            if (listener != null) {
                listener?.onProgress(progress)
            }
        }

        fun startUpload(picPath: String) {
            // An empty path leaves the state and any current subscription unchanged.
            if (picPath.length == 0) {
                return
            }
            uploadState = UploadState.UPLOAD_PROGRESS
            if (uploadDisposable != null) {
                uploadDisposable?.dispose()
            }
            // Uploads on an executor from ThreadManager and delivers the results on the Android
            // main thread, so listener calls can touch views through the handler.
            uploadDisposable = LorreroUploadUtil().getArticleImageObservable(picPath, progressCallback, null)
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ResultObserver<ImageUploadResult>() {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // A failure resets progress to 0, so the next bindView in UPLOAD_FAIL
                            // shows the retry view rather than starting a new upload.
                            progress = 0f
                            uploadState = UploadState.UPLOAD_FAIL
                            if (listener != null) {
                                listener?.onFail()
                            }
                        }

                        override fun onNext(t: ImageUploadResult) {
                            // Server dimensions replace the local ones only when both are
                            // non-zero.
                            if (t.imagewidth!= 0 && t.imageheight !=0) {
                                mEditMultiContentBean.setEditWidth(t.imagewidth)
                                mEditMultiContentBean.setWidth(t.imagewidth)
                                mEditMultiContentBean.setEditHeight(t.imageheight)
                                mEditMultiContentBean.setHeight(t.imageheight)
                            }
                            // The stored src is the host and the path joined with nothing between
                            // them, and a non-empty src later hides the progress ring in bindView.
                            mEditMultiContentBean.src = (t.upyunHost + t.url)
                            progressCallback = null
                            progress = 1f
                            uploadState = UploadState.UPLOAD_FINISH
                            if (listener != null) {
                                listener?.onFinish()
                            }
                        }
                    })

        }

        /**
         * Upload events that the item sends on the main thread to whichever holder last bound it.
         */
        interface UploadListener {

            fun onFinish()

            fun onProgress(progress: Float)

            fun onFail()

        }
    }

    /**
     * Turns item events into handler messages. Each one first removes pending messages, so only
     * the newest state waits to be drawn. When the holder's handler is null, every event is
     * dropped.
     */
    class UploadStateCallback (private val vh: EditImageContentVH) : ImageContentItem.UploadListener {
        override fun onFinish() {
            vh.handler?.removeCallbacksAndMessages(null)
            val msg = vh.handler?.obtainMessage()
            if (msg != null) {
                msg.what = UploadState.UPLOAD_FINISH.getValue()
                vh.handler?.sendMessage(msg)
            }
        }

        override fun onProgress(progress: Float) {
            vh.handler?.removeCallbacksAndMessages(null)
            val msg = vh.handler?.obtainMessage()
            if (msg != null) {
                msg.what = UploadState.UPLOAD_PROGRESS.getValue()
                // Progress is capped at 0.9, so the ring stops at 90% until the finish message
                // hides it. For example, 0.98 is shown as 90.
                msg.obj = if (progress > 0.9f) 0.9F else progress
                vh.handler?.sendMessage(msg)
            }
        }

        override fun onFail() {
            vh.handler?.removeCallbacksAndMessages(null)
            val msg = vh.handler?.obtainMessage()
            if (msg != null) {
                msg.what = UploadState.UPLOAD_FAIL.getValue()
                vh.handler?.sendMessage(msg)
            }
        }


    }



}
