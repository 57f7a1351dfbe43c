/*
 * Uploads the current user's unposted feed entries one at a time and shows a 60dp banner with
 * either upload progress or a retry option. queryWaitPostFeed loads unposted entries from
 * SavePostFeedDao off the main thread and passes the first to uploadFeed, which hands it to
 * PostFeedPresenter. On success the presenter callback deletes that record and queries again, so
 * entries are uploaded in turn until none remain and the view hides. Progress from
 * onMultiProgressPrecent is posted to mHandler and drawn there, and failures switch the banner to
 * its retry layout. currentSaveFeedEntity, uploadProgress and the companion-level isUploading are
 * shared by all of these paths.
 */
package com.lorrero.feed.widget.postFeed

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ThreadManager
import com.lorrero.base.util.upyun.LorreroUploadUtil
import com.lorrero.feed.R
import com.lorrero.feed.presenter.feed.PostFeedPresenter
import com.lorrero.feed.utils.PostFeedHelper

import app.callback.PostFeedCallback

import app.event.PostEvent

import observer.ResultObserver

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.functions.Function

// 需要有一个属性，记录当前正在上传的item
public class PostFeedProgressView : FrameLayout , LorreroUploadUtil.MultiProgressListener, View.OnClickListener {
    /**
     * Every view lookup goes through this inflated layout, so init must run before any other
     * method touches the UI.
     */
    lateinit var container: View
    lateinit var mSavePostFeedDao: SavePostFeedDao
    /**
     * UPDATA_PROGRESS and VIDEO_UPLOAD_FAIL are the message codes read by mHandler; isUploading
     * lives in the companion, so every instance of this view shares it.
     */
    companion object{
        @JvmStatic
        public var UPDATA_PROGRESS = 1
        public var VIDEO_UPLOAD_FAIL = 2
        @JvmStatic
        var  isUploading = false//当前视频免是否已经开始上传
    }

    /**
     * The pending unposted-feed query is disposed before a new query starts and when the entry is
     * saved as a draft, so a stale result does not start an upload.
     */
    var queryUnpostFeedObserver:ResultObserver<List<SaveFeedEntity>>? = null

    var currentSaveFeedEntity :SaveFeedEntity? = null  //当前正在上传的item
    /**
     * Highest progress drawn in the current round, in thousandths from 0 to 1000.
     */
    var uploadProgress:Int = 0
    lateinit var postFeedPresenter:PostFeedPresenter
    /**
     * Handler() with no Looper binds to the Looper of the thread that builds this view, so
     * progress posted from upload threads is drawn on that thread.
     */
    var  mHandler:Handler = object :Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            var intValue = 0
            if(msg.what == UPDATA_PROGRESS) {
                intValue = msg.obj  as Int
                // Only rising values are drawn, so a late smaller value never moves the bar back;
                // 0 always passes, which lets uploadFeed reset the bar.
                if(intValue > uploadProgress || intValue == 0 ){
                    var uploadPostProgressView = container.findViewById<ProgressBar>(R.id.uploadprrogressview_upload_post)
                    uploadPostProgressView.progress = intValue
                    // Integer division gives the percent, e.g. 456 thousandths shows "45%".
                    container.findViewById<TextView>(R.id.textview_progress_precent).setText((intValue/10).toString()+"%")
                    uploadProgress = intValue
                }
            }else if(msg.what ==  VIDEO_UPLOAD_FAIL){
                uploadFail()
                uploadProgress = 0//本轮上传失败
            }
        }
    }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :super(context, attrs, defStyleAttr) {
        init(context)
    }

   private fun initLiveData(){
       LiveDataBus.observe(context, "updata_article_draft_list", PostEvent::class.java,
               object :BaseLiveObserver<PostEvent>(){
           override fun onEventReceived(event: PostEvent) {
               queryWaitPostFeed()
           }
       })
   }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    fun init(context: Context){
        // The layout is inflated without attaching and then added, so its params come from this
        // FrameLayout and can be set to full width and a 60dp height.
        container = LayoutInflater.from(context).inflate(R.layout.post_feed_progress_layout,this,false)
        addView(container)
        val lp = container.layoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = DensityUtils.dp2px(60f).toInt()
        container.layoutParams = lp

         val uploadPostProgressView = container.findViewById<ProgressBar>(R.id.uploadprrogressview_upload_post)
         //进度以千分之一为单位
         uploadPostProgressView.max  = 1000

        setOnClickListener(this)
        container.findViewById<ImageView>(R.id.imageview_close_upload).setOnClickListener(this)
        container.findViewById<TextView>(R.id.textview_retry_upload).setOnClickListener(this)
         mSavePostFeedDao =  SavePostFeedDao()
        postFeedPresenter = PostFeedPresenter(object :PostFeedCallback(){
            override fun onPostFeedFail(e: Throwable) {
                uploadFail()
            }

            override fun onCompressVideoFail( ) {
                super.onCompressVideoFail()
                // Compression failure is routed through mHandler, so uploadFail and the progress
                // reset run on the handler's thread; the other failure callbacks call uploadFail
                // directly.
                mHandler.sendEmptyMessage(VIDEO_UPLOAD_FAIL)
            }

            override fun onPostFeedSuccess(next: Int) {
                if(currentSaveFeedEntity != null) {//返回时，当前上传的数据已经置空
                    //删除当前已经上传成功的发圈记录
                    mSavePostFeedDao.deleteSaveFeedParam(currentSaveFeedEntity!!.saveid.toLong())
                    currentSaveFeedEntity = null
                }
                // Querying again after a success picks up the next unposted entry, or hides the
                // view if none remain.
                queryWaitPostFeed()
            }

            override fun onUploadVideoFail(e: Throwable) {
                uploadFail()
            }
            override fun onUploadPicListFail(e: Throwable) {
                uploadFail()
            }
        })
        initLiveData()
    }

    override fun onClick(v: View?) {
        val viewId = v?.id
        when(viewId){
            R.id.textview_retry_upload ->{
                // Retry runs the query again and uploads whichever unposted entry comes first, not
                // necessarily the one that failed.
                queryWaitPostFeed()
            }
            R.id.imageview_close_upload->{//关闭上传，确认后保存为草稿
                // Closing does nothing when no entry is being uploaded.
                if(currentSaveFeedEntity != null){
                    MaterialDialog.Builder(context).title("是否保存为草稿")
                                    .titleGravity(GravityEnum.CENTER)
                                    .negativeText(R.string.cancel)
                                    .onNegative { dialog: MaterialDialog, which: DialogAction -> dialog.dismiss() }
                                    .positiveText(R.string.ok)
                                    .onPositive { dialog: MaterialDialog, which: DialogAction ->
                                         postFeedPresenter.cancelAllTask()//取消所有上传任务
                                         dialog.dismiss()
                                         // If onPostFeedSuccess cleared the entry while the dialog
                                         // was open, nothing is saved.
                                         val entity = currentSaveFeedEntity ?: return@onPositive
                                         entity.postStatu =  SaveFeedEntity.PostStatuType.SAVE_STATU.getTag()//设置为草稿函参数【发表状态替换为草稿】
                                         // The entry is stored as a draft, and the toast, flag
                                         // reset and hiding happen only once that save emits.
                                         PostFeedHelper().toSaveFeedParam(entity,context)
                                                     .subscribeWith(object :ResultObserver<Long>(){
                                                         override fun onNext(t: Long) {
                                                             ToastUtils.showLong("已设置为草稿")
                                                             isUploading = false
                                                             queryUnpostFeedObserver?.dispose()
                                                             visibility = View.GONE
                                                         }
                                                     })
                                 }
                                    .build()
                                    .show()
                }
            }
        }
    }


    /***
     * 监听文件上传进度
     */
    override fun onMultiProgressPrecent(precent: Double) {
        var message = mHandler.obtainMessage()
        // The fraction from 0.0 to 1.0 is scaled to the bar's 0 to 1000 range, e.g. 0.4567 becomes
        // 456.
        message.obj = (precent * 1000).toInt()
        message.what = UPDATA_PROGRESS
        mHandler.sendMessage(message)
        LogUtils.d("thread==>"+Thread.currentThread().name+" onMultiProgressPrecent==>"+precent)
    }


    /**
     * 查询没有上传的发圈
     */
    public  fun queryWaitPostFeed(){
        isUploading = false//需要更新当前状态，判断当前是否已经有上传任务
        // Disposing the earlier query first keeps two results from both starting uploads.
        queryUnpostFeedObserver?.dispose()
        visibility = View.GONE
        // just(1) only triggers the chain: map runs the DAO query on an executor thread, and the
        // result is handled on the main thread.
        queryUnpostFeedObserver = Observable.just(1)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(object :Function<Int,List<SaveFeedEntity>>{
                    override fun apply(t: Int): List<SaveFeedEntity> {
                        return mSavePostFeedDao.queryCurrentUserAllUnPostFeed()
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object:ResultObserver<List<SaveFeedEntity>>(){
                    override fun onNext(t: List<SaveFeedEntity>) {
                        if(t.isEmpty()){
                            visibility = View.GONE //消失当前页面呢
                            isUploading = false
                        }else {
                            // Only the first entry is uploaded now; the rest are reached by the
                            // query that follows each success.
                            uploadFeed(t.first())
                        }
                    }
                })
    }

    public  fun showProgressView(saveFeedEntity: SaveFeedEntity){
        visibility = View.VISIBLE//显示界面
        container.findViewById<RelativeLayout>(R.id.upload_progress_container).visibility = View.VISIBLE
        container.findViewById<RelativeLayout>(R.id.relativelayout_upload_fail_container).visibility = View.GONE

        val options =  RequestOptions().override( DensityUtils.dp2px(40f).toInt(),
                DensityUtils.dp2px(40f).toInt()).priority(Priority.HIGH).diskCacheStrategy(
                DiskCacheStrategy.NONE
        )
        // The cover comes from the first media entry, so the list must not be empty, or indexing
        // throws IndexOutOfBoundsException; it is loaded at 40dp with no disk cache.
        Glide.with(context).load(saveFeedEntity.savePostMediaBeanList[0].videoCoverPath).apply(options).into(container.findViewById<ImageView>(R.id.imageview_post_feed_cover))
    }

   public fun showRetryView(saveFeedEntity: SaveFeedEntity){
       visibility = View.VISIBLE//显示界面
       container.findViewById<RelativeLayout>(R.id.upload_progress_container).visibility = View.GONE
       // The retry layout replaces the progress layout, but the cover image is loaded the same
       // way.
       container.findViewById<RelativeLayout>(R.id.relativelayout_upload_fail_container).visibility = View.VISIBLE

       val options =  RequestOptions().override( DensityUtils.dp2px(40f).toInt(),
               DensityUtils.dp2px(40f).toInt()).priority(Priority.HIGH).diskCacheStrategy(
               DiskCacheStrategy.NONE
       )
       Glide.with(context).load(saveFeedEntity.savePostMediaBeanList[0].videoCoverPath).apply(options).into(container.findViewById<ImageView>(R.id.imageview_post_feed_cover))
    }

    /**
     * 上传失败
     */
    fun uploadFail(){
        if(currentSaveFeedEntity != null) { //上传失败提示
            // When an entry is known, the banner stays on screen in retry mode for that entry.
            showRetryView(currentSaveFeedEntity!!)
        }else{
            // With no current entry, the view hides and the unposted list is queried again.
            visibility = View.GONE
            queryWaitPostFeed()
        }
    }

    /**
     * 上传没有上传的发圈
     */
    public fun uploadFeed(saveFeedEntity: SaveFeedEntity){
        currentSaveFeedEntity = saveFeedEntity
        // Posts 0 through mHandler, which always accepts 0, so the bar restarts for this entry.
        onMultiProgressPrecent(0.0)
        isUploading =false
        if(currentSaveFeedEntity != null){
            // The view switches to its progress layout only when startUpload returns true;
            // otherwise it is left as it was.
            isUploading = postFeedPresenter.startUpload(currentSaveFeedEntity!!,this)
        }
        if(isUploading) {
            showProgressView(saveFeedEntity)
        }
    }
}
