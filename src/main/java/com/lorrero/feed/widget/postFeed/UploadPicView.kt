/*
 * Shows a picked local image, uploads it in the background and reflects the upload's state by
 * switching among three overlays: the retry text, the progress ring and the add-button container.
 * addPicPath starts an upload. Its progress callback posts percentages to mHandler, which calls
 * updataUploadProgress, and the result observer then switches the overlays and tells
 * onPicUploadListener. When the owning context's lifecycle reaches ON_DESTROY, close clears the
 * listener, the pending messages and the subscription. setPicUrl shows an already known image
 * without uploading.
 */
package com.lorrero.feed.widget.postFeed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.post.ImageUploadResult
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.ThreadManager
import com.lorrero.base.util.upyun.LorreroUploadUtil
import com.lorrero.base.utils.WeakReferenceHandler
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.circleProgress.CircleProgress
import com.lorrero.feed.R

import app.context.AppContextHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import observer.ResultObserver
import io.reactivex.schedulers.Schedulers

class UploadPicView : FrameLayout {
    lateinit var containerView: View
    var localPicPath: String? = null
    /**
     * Set to null by close, and every later use goes through safe calls, so progress callbacks
     * that arrive after close are dropped.
     */
    var mHandler: UploadPicViewHanlder? = null
    var onPicUploadListener: OnPicUploadListener? = null
    /**
     * Holds the only live upload subscription. addPicPath disposes the previous one before
     * replacing it, so an older upload cannot update this view.
     */
    var uploadObserver: DisposableObserver<ImageUploadResult>? = null

    interface OnPicUploadListener {
        fun onPicUploadStart(localPath: String)
        fun onPicUploadSuc(onlinePath: String)
        fun onPicUploadFail()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes){
        init(context)
    }

    /**
     * Runs only from the ON_DESTROY observer. It drops the listener first so no callback reaches
     * it while the handler and the upload are torn down.
     */
    private fun close() {
        onPicUploadListener = null
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        uploadObserver?.dispose()
        uploadObserver = null
    }

    private fun init(context: Context) {
        containerView = LayoutInflater.from(context).inflate(R.layout.upload_pic_view_layout, this, true)
        initView(context)
        mHandler = UploadPicViewHanlder(this)
        // If no lifecycle owner is found for the context, no observer is added and close is never
        // reached from here.
        AppUtils.findContextLifeOwner(context)?.lifecycle?.addObserver(object : LifecycleObserver{
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun destory(owner: LifecycleOwner){
                close()
            }
        })
    }

    private fun initView(context: Context) {
        // All three gradient stops use this same color, so the ring draws as one solid color.
        val colorPrimary: Int = AppContextHolder.getContext().resources.getColor(com.lorrero.base.R.color.color_FFFFFF)

        containerView.findViewById<CircleProgress>(R.id.circle_progress_bar).setGradientColors(intArrayOf(colorPrimary, colorPrimary, colorPrimary))
        containerView.findViewById<CircleProgress>(R.id.circle_progress_bar).maxValue = 100f
        containerView.findViewById<CircleProgress>(R.id.circle_progress_bar).value = 0f

        // Starting state: only the add-button container is visible.
        containerView.findViewById<TextView>(R.id.textview_retry_upload_thumbtail).visibility = View.GONE
        containerView.findViewById<RelativeLayout>(R.id.circle_progress_bar_bg).visibility = View.GONE
        containerView.findViewById<LinearLayout>(R.id.add_thumbtail_btn_container).visibility = View.VISIBLE
        // Retry re-uploads the last localPicPath. If no path was ever set, addPicPath returns
        // without doing anything.
        containerView.findViewById<TextView>(R.id.textview_retry_upload_thumbtail).setOnClickListener {
            addPicPath(localPicPath)
        }
    }

    fun addPicPath(path: String?) {
        // A null or empty path leaves the view, and any running upload, untouched.
        if (path == null || path.isEmpty()) return
        isSetAddThumbtailBtnWhite(true)
        localPicPath = path
        onPicUploadListener?.onPicUploadStart(path)
        containerView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_article_thumbnail).setImageSize640Webp(path)
        // Queued progress from the previous upload is removed and the ring is reset to 0 before
        // the old subscription is disposed, so stale percentages never show for the new image.
        mHandler?.removeCallbacksAndMessages(null)
        containerView.findViewById<CircleProgress>(R.id.circle_progress_bar).value = 0f
        uploadObserver?.dispose()
        uploadObserver = LorreroUploadUtil()
                .getArticleImageObservable(path, { uploaded, total ->
                    mHandler?.removeCallbacksAndMessages(null)
                    // Each callback first removes the pending messages, so only the newest
                    // percentage waits in the queue. For example, 512 uploaded of 2048 total gives
                    // 512f / 2048 * 100 = 25f.
                    mHandler?.obtainMessage()?.apply {
                        obj = uploaded.toFloat() / total * 100f
                        mHandler?.sendMessage(this)
                    }
                }, null)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object: ResultObserver<ImageUploadResult>(){
                    // Failure state: only the retry text stays visible. The listener is told of
                    // the failure and a short toast is shown.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        onPicUploadListener?.onPicUploadFail()
                        containerView.findViewById<TextView>(R.id.textview_retry_upload_thumbtail).visibility = View.VISIBLE
                        containerView.findViewById<RelativeLayout>(R.id.circle_progress_bar_bg).visibility = View.GONE
                        containerView.findViewById<LinearLayout>(R.id.add_thumbtail_btn_container).visibility = View.GONE
                        ToastUtils.showShort(R.string.post_fail)
                    }

                    override fun onNext(imageUploadResult: ImageUploadResult) {
                        // The public address is the upload host joined directly with the returned
                        // url.
                        val onlinePath = imageUploadResult.getUpyunHost() + imageUploadResult.getUrl()
                        onPicUploadListener?.onPicUploadSuc(onlinePath)
                        containerView.findViewById<TextView>(R.id.textview_retry_upload_thumbtail).visibility = View.GONE
                        containerView.findViewById<RelativeLayout>(R.id.circle_progress_bar_bg).visibility = View.GONE
                        containerView.findViewById<LinearLayout>(R.id.add_thumbtail_btn_container).visibility = View.VISIBLE
                    }

                })
    }

    /**
     * true tints the add icon and its label white. false tints them with the color_B8B8B8
     * resource. The icon's current drawable is retinted in place.
     */
    fun isSetAddThumbtailBtnWhite(isWhite: Boolean) {
        if (isWhite) {
            containerView.findViewById<ImageView>(R.id.image_add_thumbtail).setImageDrawable(
                    com.lorrero.base.util.ImageUtilsV2.tintDrawable(containerView.findViewById<ImageView>(R.id.image_add_thumbtail).getDrawable(),
                            ColorStateList.valueOf(Color.WHITE)))
            containerView.findViewById<TextView>(R.id.textview_add_thumbtail).setTextColor(Color.WHITE)
        } else {
            val color = containerView.context.resources.getColor(R.color.color_B8B8B8)
            containerView.findViewById<ImageView>(R.id.image_add_thumbtail).setImageDrawable(
                    com.lorrero.base.util.ImageUtilsV2.tintDrawable(containerView.findViewById<ImageView>(R.id.image_add_thumbtail).getDrawable(),
                            ColorStateList.valueOf(color)))
            containerView.findViewById<TextView>(R.id.textview_add_thumbtail).setTextColor(color)
        }
    }

    /**
     * An empty url only grays the add button and keeps whatever image is shown. Both branches end
     * in the add-container state. A running upload is not cancelled here.
     */
    fun setPicUrl(picUrl : String){
        if(picUrl.isNotEmpty()){
            isSetAddThumbtailBtnWhite(true)
            containerView.findViewById<LoadUriSimpleDraweeView>(R.id.simpledraweeview_article_thumbnail).setImageSize640Webp(picUrl)
        }
        else{
            isSetAddThumbtailBtnWhite(false)
        }
        containerView.findViewById<TextView>(R.id.textview_retry_upload_thumbtail).visibility = View.GONE
        containerView.findViewById<RelativeLayout>(R.id.circle_progress_bar_bg).visibility = View.GONE
        containerView.findViewById<LinearLayout>(R.id.add_thumbtail_btn_container).visibility = View.VISIBLE
    }

    /**
     * Progress state: only the ring is visible, and it is set to value on the 0 to 100 scale.
     */
    fun updataUploadProgress(value: Float) {
        containerView.findViewById<TextView>(R.id.textview_retry_upload_thumbtail).visibility = View.GONE
        containerView.findViewById<RelativeLayout>(R.id.circle_progress_bar_bg).visibility = View.VISIBLE
        containerView.findViewById<LinearLayout>(R.id.add_thumbtail_btn_container).visibility = View.GONE
        containerView.findViewById<CircleProgress>(R.id.circle_progress_bar).value = value
    }

    /**
     * Holds the view through a weak reference, so queued messages do not keep a destroyed view
     * alive.
     */
    class  UploadPicViewHanlder(picView: UploadPicView) : WeakReferenceHandler<UploadPicView>(picView){
        override fun canHandlerMsg(msg: Message?) {
            super.canHandlerMsg(msg)
            // Messages without obj are ignored. obj is cast to Float, which matches what
            // addPicPath puts in it.
            val value = (msg?.obj ?: return) as Float
            // If the view has already been collected, get() returns null and the progress is
            // dropped.
            getWaekRefrence().get()?.updataUploadProgress(value)

        }

    }
}
