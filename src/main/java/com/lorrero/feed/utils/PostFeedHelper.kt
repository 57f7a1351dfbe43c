/*
 * Drives each step of composing a feed post. Most entry points persist a SaveFeedEntity draft
 * through toSaveFeedParam, usually after stamping a post type on it. Only when the save id arrives
 * on the main thread do they open the next screen, passing that id as "post_feed_save_id".
 * toSaveFeedParam mutates the very entity object the caller passed in, on a background executor,
 * and returns a cold Observable, so nothing is stored until the caller subscribes. Two dialog
 * entry points first read PostFeedProgressView.isUploading and, while it is set, offer a jump to
 * the main page instead of a new draft. getCompressVideo and gotoCreateMagazine save no draft at
 * all.
 */
package com.lorrero.feed.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.event.PostEvent
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.entity.garage.CarBean
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.module.rest.exception.ResponseException
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.ThreadManager
import com.lorrero.feed.R
import com.lorrero.feed.ui.post.ChosePostDialog
import com.lorrero.feed.ui.post.PostFeedChosePicActivity
import com.lorrero.feed.ui.post.magazine.CreateMagazinePicSelectActivity
import com.lorrero.feed.ui.post.tuning.PostTuningCaseActivity
import com.lorrero.feed.widget.postFeed.ChosePostBottomDialog
import com.lorrero.feed.widget.postFeed.PostFeedProgressView
import com.lorrero.picture.lib.config.PictureMimeType
import com.lorrero.picture.lib.help.PictureSelectorHelp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import com.lorrero.videocompress.VideoCompressor
import observer.ResultObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import com.lorrero.picture.lib.R as PictureR

/**
 * Has no fields; every method builds its own PictureSelectorHelp, LorreroRouter or dialog, so an
 * instance can be shared or created per call.
 */
class PostFeedHelper {

    /**
     * Returns at once; compression runs later on a ThreadManager thread, and its progress and
     * outcome reach the caller only through compressProgressListener.
     */
    fun getCompressVideo(
        sourceFile: File,
        distnationFile: File,
        compressProgressListener: VideoCompressor.ProgressListener,
        quality: Int
    ) {
        // The destination folder is created on the calling thread before the task is queued, so
        // the compressor can write the output file at the given path.
        if (!distnationFile.parentFile.exists()) {
            distnationFile.parentFile.mkdirs()
        }
        ThreadManager.getInstance().execute(Runnable {
            VideoCompressor.getInstance().compressVideo(
                sourceFile.absolutePath,
                distnationFile.absolutePath,
                quality, compressProgressListener
            )
        })
    }

    /**
     * Marks the draft as a picture post, saves it, and then opens PostFeedChosePicActivity with
     * the new save id.
     */
    fun goToFeedPicChose(
        saveFeedEntity: SaveFeedEntity,
        activity: Activity?
    ) {
        saveFeedEntity.postFeedType = FeedType.TAG_PIC_TYPE.tag
        toSaveFeedParam(
            saveFeedEntity,
            activity,
        )
            .subscribeWith(object : ResultObserver<Long>() {
                override fun onNext(saveId: Long) {
                    // The album is filtered by whatever media type the draft already carries, not
                    // by a fixed image type as in goToQuestionPicChose.
                    val pictureType = saveFeedEntity.add_media_type
                    val pictureSelectHelp = PictureSelectorHelp()
                    val model = if (activity == null) {
                        pictureSelectHelp.getGotoPhotoAblumModel(null, ArrayList())
                    } else {
                        pictureSelectHelp.getGotoPhotoAblumModel(
                            activity,
                            ArrayList()
                        )
                    }
                    // The configured model is never put into the Intent; only the save id travels
                    // as an extra.
                    model.setMimeType(pictureType)
                    model.selectionMode(2)
                    val intent = Intent(activity, PostFeedChosePicActivity::class.java)
                    intent.putExtra("post_feed_save_id", saveId)
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(PictureR.anim.a5, 0)
                }
            })
    }

    /**
     * Saves the draft as a PGC video post, then routes to "chose_post_pgc_video" with the save id.
     */
    fun goToPgcVideoChose(
        saveFeedEntity: SaveFeedEntity,
        activity: Activity?
    ) {
        saveFeedEntity.postFeedType = FeedType.PGC_VIDEO_TYPE.tag

        toSaveFeedParam(
            saveFeedEntity,
            activity,
        ).subscribeWith(object : ResultObserver<Long>() {
            override fun onNext(saveId: Long) {
                // The returned model is discarded; the call is made only for whatever
                // configuration it applies before the route opens.
                PictureSelectorHelp().getSelectPGCVideoModel(activity)
                LorreroRouter().build("chose_post_pgc_video")
                    .with("post_feed_save_id", saveId)
                    .go(activity)
                activity?.overridePendingTransition(PictureR.anim.a5, 0)
            }
        }
        )

    }

    /**
     * Same save-then-route pattern as the other page openers, here with ARTICLE_TYPE and the
     * "post_article_in_client" route.
     */
    fun goToPostArticlePage(
        saveFeedEntity: SaveFeedEntity,
        context: Context?
    ) {
        saveFeedEntity.postFeedType = FeedType.ARTICLE_TYPE.tag
        toSaveFeedParam(
            saveFeedEntity,
            context,
        )
            .subscribeWith(object : ResultObserver<Long>() {
                override fun onNext(saveId: Long) {
                    LorreroRouter().build("post_article_in_client")
                        .with("post_feed_save_id", saveId)
                        .go(context)
                }
            }
            )
    }

    /**
     * Saves the draft as DISCUSS_TYPE and routes to "post_discuss" once the id is known.
     */
    fun goToPostDiscussPage(
        saveFeedEntity: SaveFeedEntity,
        context: Context?
    ) {
        saveFeedEntity.postFeedType = FeedType.DISCUSS_TYPE.tag
        toSaveFeedParam(
            saveFeedEntity,
            context,
        )
            .subscribeWith(object : ResultObserver<Long>() {
                override fun onNext(saveId: Long) {
                    LorreroRouter().build("post_discuss")
                        .with("post_feed_save_id", saveId)
                        .go(context)
                }
            }
            )
    }

    /**
     * Derives the post type from add_media_type. For example, an image mime gives TAG_PIC_TYPE, a
     * video mime gives VIDEO_TYPE, and any other value keeps UNSUPPORT_TYPE.
     */
    fun goToPostFeed(
        saveFeedEntity: SaveFeedEntity,
        context: Context?
    ) {

        var feedType = FeedType.UNSUPPORT_TYPE
        val type = saveFeedEntity.add_media_type
        if (type == PictureMimeType.ofImage()) {
            feedType = FeedType.TAG_PIC_TYPE
        } else if (type == PictureMimeType.ofVideo()) {
            feedType = FeedType.VIDEO_TYPE
        }
        saveFeedEntity.postFeedType = feedType.tag

        // The type is written before the save, so the stored draft already carries the derived tag
        // when "post_feed" opens.
        toSaveFeedParam(
            saveFeedEntity,
            context,
        )
            .subscribeWith(object : ResultObserver<Long>() {
                override fun onNext(saveId: Long) {
                    LorreroRouter().build("post_feed")
                        .with("post_feed_save_id", saveId)
                        .go(context)
                }
            }
            )

    }

    /**
     * Like goToPgcVideoChose, this stamps PGC_VIDEO_TYPE, but it routes straight to
     * "post_pgc_video" without setting up a picker.
     */
    fun goToPostPgcVideoPage(
        saveFeedEntity: SaveFeedEntity,
        context: Context?
    ) {
        saveFeedEntity.postFeedType = FeedType.PGC_VIDEO_TYPE.tag

        toSaveFeedParam(
            saveFeedEntity,
            context,
        ).subscribeWith(object : ResultObserver<Long>() {
            override fun onNext(saveId: Long) {
                // Upstream, doOnNext already turns a non-positive id into an error, so this check
                // is a second guard on the same rule.
                if (saveId > 0) {
                    LorreroRouter().build("post_pgc_video")
                        .with("post_feed_save_id", saveId)
                        .go(context)
                }
            }

        }
        )

    }

    /**
     * Saves the draft as QUESTION_TYPE and routes to "post_question".
     */
    fun goToPostQuestionPage(
        saveFeedEntity: SaveFeedEntity,
        context: Context?
    ) {
        saveFeedEntity.postFeedType = FeedType.QUESTION_TYPE.tag
        toSaveFeedParam(
            saveFeedEntity,
            context,
        )
            .subscribeWith(object : ResultObserver<Long>() {
                override fun onNext(saveId: Long) {
                    LorreroRouter().build("post_question")
                        .with("post_feed_save_id", saveId)
                        .go(context)
                }
            }
            )
    }

    /**
     * Leaves postFeedType untouched and accepts a null entity, which toSaveFeedParam replaces with
     * a new SaveFeedEntity.
     */
    fun goToPostTuningPage(
        entity: SaveFeedEntity?,
        bean: CarBean?,
        context: Context?
    ) {
        // Without a car nothing is saved and no progress view appears; the user only sees a short
        // toast.
        if (bean == null) {
            ToastUtils.showShort("\u8bf7\u9009\u62e9\u8f66\u8f86")
            return
        }
        // The saved id and the car go to PostTuningCaseActivity.openNewForCar rather than through
        // the router.
        toSaveFeedParam(
            entity,
            context,
        )
            .subscribeWith(object : ResultObserver<Long>() {
                override fun onNext(saveId: Long) {
                    PostTuningCaseActivity.openNewForCar(
                        context,
                        bean,
                        saveId,
                    )
                }
            }
            )
    }

    /**
     * Picture picker for question posts: the type is forced to QUESTION_TYPE and the album always
     * shows images.
     */
    fun goToQuestionPicChose(
        saveFeedEntity: SaveFeedEntity,
        activity: Activity?
    ) {
        saveFeedEntity.postFeedType = FeedType.QUESTION_TYPE.tag

        toSaveFeedParam(
            saveFeedEntity,
            activity,
        ).subscribeWith(object : ResultObserver<Long>() {
            override fun onNext(saveId: Long) {
                val pictureType = PictureMimeType.ofImage()
                val pictureSelectHelp = PictureSelectorHelp()
                val model = if (activity == null) {
                    pictureSelectHelp.getGotoPhotoAblumModel(null, ArrayList())
                } else {
                    pictureSelectHelp.getGotoPhotoAblumModel(
                        activity,
                        ArrayList()
                    )
                }
                model.setMimeType(pictureType)

                val contentBeanList =
                    saveFeedEntity.savePostMediaBeanList
                // selectionMode(2) is applied only when the draft already holds media. A first
                // pick on an empty draft keeps the model's default mode.
                val mutipleChose = !contentBeanList.isNullOrEmpty()
                if (mutipleChose) {
                    model.selectionMode(2)
                }
                // Bounds are set on every call regardless of mode. For example, a draft with three
                // items still allows choosing between 1 and 4.
                model.maxSelectNum(4)
                model.minSelectNum(1)
                val intent = Intent(activity, PostFeedChosePicActivity::class.java)
                intent.putExtra("post_feed_save_id", saveId)
                activity?.startActivity(intent)
                activity?.overridePendingTransition(PictureR.anim.a5, 0)
            }
        }
        )
    }

    /**
     * Keeps the draft's current postFeedType. The cut bounds are passed through unchanged, in
     * milliseconds, as route parameters.
     */
    fun goToTrimVideoPage(
        saveFeedEntity: SaveFeedEntity,
        minMillSec: Long,
        maxMillSec: Long,
        context: Context?
    ) {
        toSaveFeedParam(
            saveFeedEntity,
            context,
        ).subscribeWith(object : ResultObserver<Long>() {
            override fun onNext(saveId: Long) {
                LorreroRouter().build("trim_video")
                    .with("post_feed_save_id", saveId)
                    .with("min_cut_duration_param", minMillSec)
                    .with("max_cut_duration_param", maxMillSec)
                    .go(context)
            }
        }
        )
    }

    /**
     * Full-screen variant of the post-mode chooser; showChosePostModeDialog repeats the same
     * upload check but shows a bottom sheet.
     */
    fun gotoChosePostModeActivity(
        saveFeedEntity: SaveFeedEntity,
        activity: FragmentActivity?
    ) {
        //在投稿中弹框提示
        if (PostFeedProgressView.isUploading) {
            activity?.let {
                // Nothing is shown when activity is null, so the call silently does nothing while
                // an upload runs.
                MaterialDialog.Builder(activity)
                    .title("\u4f60\u6709\u672a\u53d1\u5e03\u7684\u52a8\u6001\u5f85\u5904\u7406\uff1f\u662f\u5426\u524d\u5f80")
                    .negativeText("\u524d\u5f80")
                    .onNegative(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            // Posting PostEvent(true) on "updata_article_draft_list" before
                            // routing lets any observer of that channel react to the pending draft
                            // once "main" opens.
                            LiveDataBus.getInstance()
                                .getTypedChannel(
                                    "updata_article_draft_list",
                                    PostEvent::class.java
                                ).postValue(
                                    PostEvent(true)
                                )
                            // The negative button is the one that navigates; the positive button
                            // only closes the dialog.
                            LorreroRouter().build("main").go(activity)
                            dialog.dismiss()
                        }
                    })
                    .positiveText("\u53d6\u6d88")
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            dialog.dismiss()
                        }
                    })
                    .show()
            }
        } else {
            // The type is cleared to UNSUPPORT_TYPE so the chooser dialog starts from an unset
            // post type.
            saveFeedEntity.postFeedType = FeedType.UNSUPPORT_TYPE.tag
            toSaveFeedParam(
                saveFeedEntity,
                activity,
            ).subscribeWith(object : ResultObserver<Long>() {
                override fun onNext(saveId: Long) {
                    val bundle = Bundle()
                    bundle.putLong("post_feed_save_id", saveId)
                    // The dialog receives the save id through its arguments Bundle and is shown
                    // only if the activity is still non-null.
                    val chosePostDialog = ChosePostDialog()
                    chosePostDialog.arguments = bundle
                    activity?.run {
                        val fragmentManager: FragmentManager = supportFragmentManager
                        chosePostDialog.show(fragmentManager, "")
                    }
                }
            }
            )
        }
    }

    /**
     * Saves without changing postFeedType and routes to "tuning_case_chose_car", where the car for
     * goToPostTuningPage is picked.
     */
    fun gotoChoseTuningCaseCarPage(
        saveFeedEntity: SaveFeedEntity,
        context: Context?
    ) {
        toSaveFeedParam(
            saveFeedEntity,
            context,
        ).subscribeWith(object : ResultObserver<Long>() {
            override fun onNext(saveId: Long) {
                LorreroRouter().build("tuning_case_chose_car")
                    .with("post_feed_save_id", saveId)
                    .go(context)
            }
        }
        )
    }

    /**
     * Opens the magazine cover picker directly: no draft is created and no save id is passed.
     */
    fun gotoCreateMagazine(activity: FragmentActivity?) {
        // The model returned here is discarded; only the call's side effects on
        // PictureSelectorHelp matter before the activity starts.
        PictureSelectorHelp().getMagazineCoverImageModel(activity, ArrayList())
        val intent = Intent(activity, CreateMagazinePicSelectActivity::class.java)
        activity?.let {
            activity.startActivity(intent)
        }
        // Uses this module's own slide-up animation, unlike the picker openers, which use the
        // picture library's animation.
        activity?.overridePendingTransition(R.anim.activity_down_to_up_open, 0)
    }

    /**
     * Marks the draft as a picture post and opens "fliter_pic". selectPosition defaults to 0 and
     * is forwarded as "select_position".
     */
    fun gotoFilterPicActivity(
        saveFeedEntity: SaveFeedEntity,
        activity: Activity?,
        selectPosition: Int = 0,
    ) {
        saveFeedEntity.postFeedType = FeedType.TAG_PIC_TYPE.tag
        toSaveFeedParam(
            saveFeedEntity,
            activity,
        ).subscribeWith(object : ResultObserver<Long>() {
            override fun onNext(saveId: Long) {
                LorreroRouter().build("fliter_pic")
                    .with("post_feed_save_id", saveId)
                    .with("select_position",selectPosition)
                    .go(activity)
            }
        }
        )
    }

    /**
     * Saves the draft as SPORT_EVENT_TYPE and routes to "post_sport_event_page".
     */
    fun gotoPostSportEventPage(saveFeedEntity: SaveFeedEntity, context: Context?){
        saveFeedEntity.postFeedType = FeedType.SPORT_EVENT_TYPE.tag
        toSaveFeedParam(
            saveFeedEntity,
            context,
        ).subscribeWith(object : ResultObserver<Long>() {
            override fun onNext(saveId: Long) {
                LorreroRouter().build("post_sport_event_page")
                    .with("post_feed_save_id", saveId)
                    .go(context)
            }
        }
        )
    }

    /**
     * Bottom-sheet variant of gotoChosePostModeActivity, with the same upload check and the same
     * dialog buttons.
     */
    fun showChosePostModeDialog(saveFeedEntity: SaveFeedEntity, activity: FragmentActivity?) {
        //在投稿中弹框提示
        if (PostFeedProgressView.isUploading) {
            activity?.let {
                MaterialDialog.Builder(activity)
                    .title("\u4f60\u6709\u672a\u53d1\u5e03\u7684\u52a8\u6001\u5f85\u5904\u7406\uff1f\u662f\u5426\u524d\u5f80")
                    .negativeText("\u524d\u5f80")
                    .onNegative(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            LiveDataBus.getInstance()
                                .getTypedChannel(
                                    "updata_article_draft_list",
                                    PostEvent::class.java
                                ).postValue(
                                    PostEvent(true)
                                )
                            LorreroRouter().build("main").go(activity)
                            dialog.dismiss()
                        }
                    })
                    .positiveText("\u53d6\u6d88")
                    .onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            dialog.dismiss()
                        }
                    })
                    .show()
            }
        } else {
            // Like gotoChosePostModeActivity, this resets postFeedType and leaves add_media_type
            // as it was.
            saveFeedEntity.postFeedType = FeedType.UNSUPPORT_TYPE.tag
            // Passing null as the context means no progress view is shown or dismissed while this
            // save runs.
            toSaveFeedParam(
                saveFeedEntity,
                null,
            ).subscribeWith(object : ResultObserver<Long>() {
                override fun onNext(saveId: Long) {
                    val bundle = Bundle()
                    bundle.putLong("post_feed_save_id", saveId)
                    val chosePostDialog = ChosePostBottomDialog()
                    chosePostDialog.arguments = bundle
                    activity?.run {
                        val fragmentManager: FragmentManager = supportFragmentManager
                        chosePostDialog.show(fragmentManager, "")
                    }
                }
            }
            )
        }
    }

    /**
     * Saves the draft and emits its save id. The entity is filled in and saved on a ThreadManager
     * executor, then the id is delivered on AndroidSchedulers. A null entity is replaced by a new
     * SaveFeedEntity. When the context is a BaseActivity, a progress view stays up until the
     * stream ends.
     */
    fun toSaveFeedParam(
        newSaveFeedEntity: SaveFeedEntity?,
        context: Context?,
    ): Observable<Long> {
        // The progress view appears as soon as this method is called, before any subscription; the
        // later doFinally and doOnError hooks are what remove it.
        if (context is BaseActivity) {
            context.showProgress("")
        }
        // The map step runs on a second executor from newCarebenExecutorService, so the save is
        // off the main thread. Results switch to the main thread only after the map.
        return Observable.just(newSaveFeedEntity ?: SaveFeedEntity())
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .map(object : Function<SaveFeedEntity, Long> {
                override fun apply(saveFeedEntity: SaveFeedEntity): Long {
                    // A null or zero id is replaced by the current time in milliseconds, and the
                    // entity keeps it. A later save of the same object then reuses the id instead
                    // of making a new one.
                    var saveid = saveFeedEntity.saveid

                    if (saveid == null || saveid == 0L) {
                        saveid = System.currentTimeMillis()
                    }

                    saveFeedEntity.saveid = saveid

                    val savePostMediaBeanList = saveFeedEntity.savePostMediaBeanList
                    // An empty list is also replaced by a new ArrayList, so after this step both
                    // lists are non-null.
                    if (savePostMediaBeanList.isNullOrEmpty()) {
                        saveFeedEntity.savePostMediaBeanList = ArrayList()
                    }

                    val select_tag_list = saveFeedEntity.select_tag_list
                    if (select_tag_list.isNullOrEmpty()) {
                        saveFeedEntity.select_tag_list = ArrayList()
                    }

                    // lastUpdateTime is filled in only when it is exactly 0. A null value stays
                    // null, and any non-zero value is kept.
                    val lastUpdateTime = saveFeedEntity.lastUpdateTime
                    if (lastUpdateTime != null && lastUpdateTime == 0L) {
                        saveFeedEntity.lastUpdateTime = System.currentTimeMillis()
                    }
                    // The DAO write happens inside map on the background executor; if it throws,
                    // the stream ends in onError and no id is emitted.
                    SavePostFeedDao().saveFeedParam(saveFeedEntity)

                    return saveid
                }
            }).observeOn(AndroidSchedulers.mainThread())
            .doOnNext(object : Consumer<Long?> {
                override fun accept(saveId: Long?) {
                    // An id of 0 or less is rejected here as a ResponseException, so subscribers'
                    // onNext only ever sees positive ids.
                    if (saveId!! <= 0) {
                        throw ResponseException("\u5904\u7406\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", 0)
                    }
                }
            }
            ).doFinally {
                // doFinally runs on completion, error or disposal, so the progress view is removed
                // on every path.
                if (context is BaseActivity) {
                    context.dismissMiddleView()
                }
            }
            .doOnError { e ->
                LogUtils.e("Save feed error ==>" + e.message)
                // The error is also logged here, and the view is dismissed a second time when the
                // stream fails.
                if (context is BaseActivity) {
                    context.dismissMiddleView()
                }
            }
    }
}
