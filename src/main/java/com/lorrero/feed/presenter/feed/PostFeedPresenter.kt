/*
 * Turns a saved draft into a published feed post. Pictures are filtered, merged with their
 * stickers and uploaded; a video is compressed and then uploaded together with its cover. Each
 * path ends in a PostFeedBean built from the draft and sent by submitPostFeed. Every chain is
 * registered with addTask and reports through the nullable view, so results that arrive after
 * onDetch are dropped. The class also offers article editing, forwarding, raw-JSON posting and a
 * text-only post when a draft has no media.
 */
package com.lorrero.feed.presenter.feed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import app.feed.api.FeedApi
import app.callback.PostFeedCallback
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.entity.feed.AblumProductTag
import com.lorrero.base.entity.feed.AblumTextTag
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.ForumAlbumBean
import com.lorrero.base.entity.feed.VideoBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.entity.feed.post.ImageUploadResult
import com.lorrero.base.entity.feed.post.VideoUploadResult
import com.lorrero.base.entity.post.PostFeedBean
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.exception.ResponseException
import com.lorrero.base.module.rest.respository.LorreroWxApiRepo
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.presenter.mention.MentionPresenter
import com.lorrero.base.util.FileUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.util.StringUtils
import com.lorrero.base.util.ThreadManager
import com.lorrero.base.util.VideoUtil
import com.lorrero.base.util.upyun.LorreroUploadUtil
import com.lorrero.base.util.upyun.UpyunUtil
import com.lorrero.base.widget.tag.BaseTagBean
import com.lorrero.base.widget.tag.Convert2PicTagHelper
import com.lorrero.base.widget.tag.PicProductTagBean
import com.lorrero.base.widget.tag.PicTextTagBean
import com.lorrero.feed.ui.post.filter.FilterPicHelper
import com.lorrero.feed.utils.PostFeedHelper
import com.lorrero.feed.widget.postFeed.AddStickerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.context.AppContextHolder
import app.event.PostEvent
import com.lorrero.base.event.PostFeedEvent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.File
import io.reactivex.functions.Function
import observer.ResultObserver
import com.lorrero.videocompress.VideoCompressor
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class PostFeedPresenter(postFeedView: PostFeedCallback?) : BasePresenterImpl() {
    /**
     * Created once per presenter and shared by all network calls below (editFeed, createForumPost,
     * forwardForumPost).
     */
    private val feedApi: FeedApi = LorreroWxApiRepo().create(FeedApi::class.java)

    /**
     * Set from the constructor and nulled by onDetch; every callback reaches it through a safe
     * call, so a detached screen simply receives nothing.
     */
    private var view: PostFeedCallback? = null

    init {
        this.view = postFeedView
    }

    /**
     * Only starts asynchronous work and returns; true means an upload chain was launched, not that
     * it succeeded, and the outcome arrives through the view callbacks.
     */
    fun uploadMedia(saveFeedEntity: SaveFeedEntity, multiProgressListener: LorreroUploadUtil.MultiProgressListener, picTargetWidth: Int = LorreroUploadUtil.uploadPicMaxSize(-1)): Boolean {
        val savePostMediaBeanList = saveFeedEntity.savePostMediaBeanList
        // For tagged pictures, each saved media bean is wrapped as a FilterMediaBean built from
        // its videoCoverPath and then filled from the saved bean, before filtering and sticker
        // merging run.
        if (saveFeedEntity.postFeedType == FeedType.TAG_PIC_TYPE.tag) {
            val filterMediaBeanList: MutableList<FilterPicHelper.FilterMediaBean> = ArrayList()
            for (savePostMediaBean in savePostMediaBeanList) {
                val filterMediaBean = FilterPicHelper.FilterMediaBean(savePostMediaBean.videoCoverPath)
                filterMediaBean.fillInSaveMediaBean(savePostMediaBean)
                filterMediaBeanList.add(filterMediaBean)
            }
            // A tagged-picture draft with no media returns false without starting anything, which
            // is the false case startUpload passes on.
            if (filterMediaBeanList.isEmpty()) {
                return false
            }
            uploadFilteredPics(saveFeedEntity, filterMediaBeanList, picTargetWidth,multiProgressListener)
        } else if (saveFeedEntity.postFeedType == FeedType.VIDEO_TYPE.tag) {
            val savePostMediaBean = savePostMediaBeanList[0]
            val videoFile = File(savePostMediaBean.path)
            compressAndUploadVideo(saveFeedEntity, videoFile, savePostMediaBean.videoCoverPath, multiProgressListener, FeedType.VIDEO_TYPE)
        } else if (saveFeedEntity.postFeedType == FeedType.PGC_VIDEO_TYPE.tag) {
            val savePostMediaBean = savePostMediaBeanList[0]
            val videoFile = File(savePostMediaBean.path)
            compressAndUploadVideo(saveFeedEntity, videoFile, savePostMediaBean.videoCoverPath, multiProgressListener, FeedType.PGC_VIDEO_TYPE, saveFeedEntity.pgc_video_category.id)
        } else {
            return false
        }
        return true
    }

    /**
     * Runs PicStickerMapper on a background executor, so the bitmap decoding and merging stay off
     * the main thread, and then hands the composed files to uploadPicsAndCollect.
     */
    private fun uploadFilteredPics(entity: SaveFeedEntity, list: List<FilterPicHelper.FilterMediaBean>, picTargetWidth: Int, listener: LorreroUploadUtil.MultiProgressListener) {
        addTask(Observable.just(list)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map(PicStickerMapper(picTargetWidth))
                .subscribeWith(object : ResultObserver<List<PicUploadItem>>() {
                    override fun onNext(picList: List<PicUploadItem>) {
                        uploadPicsAndCollect(entity, picList, listener)
                    }
                }))
    }

    /**
     * forumAlbumBeanList is a fresh accumulator that PicUploadSubscriber fills with one album per
     * finished upload and reads in onComplete.
     */
    private fun uploadPicsAndCollect(entity: SaveFeedEntity, list: List<PicUploadItem>, listener: LorreroUploadUtil.MultiProgressListener) {
        val obList = createPicUploadObservables(list, listener)
        val forumAlbumBeanList: ArrayList<ForumAlbumBean> = ArrayList()
        // merge runs all picture uploads at once, so results arrive in completion order and not
        // list order; the subscriber therefore matches each result back to its item by local path.
        addTask(Observable.merge<ImageUploadResult>(obList)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(PicUploadSubscriber(list, forumAlbumBeanList, this, entity)))
    }

    /**
     * Compresses into a new hidden file and, only once compression finishes, uploads that file
     * together with the cover. One MultiProgress object is shared by the compression listener
     * created here and the two upload listeners created later.
     */
    private fun compressAndUploadVideo(entity: SaveFeedEntity, file: File, cover: String, listener: LorreroUploadUtil.MultiProgressListener, type: FeedType, category_id: Int = 0) {
        val fileSize = file.length()
        val progress = LorreroUploadUtil.MultiProgress()
        progress.setMultiProgressListener(listener)
        val properSuffix = UpyunUtil.getProperSuffix(file.name)
        // The MD5 of the current time plus the original name keeps each compressed name unique,
        // while the original suffix is kept through getProperSuffix.
        val compressFileName = StringUtils.getMD5(System.currentTimeMillis().toString() + "" + file.name) + properSuffix
        val compressFile = File(FileUtils.getInVisiableMediaDir(), compressFileName)
        val upProgressListener = progress.createUpProgressListener()
        // The last argument is 6 for PGC videos and 5 for all other types, as passed to
        // PostFeedHelper.getCompressVideo.
        PostFeedHelper().getCompressVideo(file, compressFile, object : VideoCompressor.Callback {
            override fun onFinish() {
                // Fixes the compression share at 80%; with a fileSize of 10,000,000 it reports
                // 8,000,000 of 10,000,000 before the upload begins.
                upProgressListener.onRequestProgress((fileSize * 0.8).toLong(), fileSize)
                uploadVideo(entity, compressFile, cover, progress, type, category_id)
            }

            // For example, percent 0.5 with a fileSize of 10,000,000 reports 4,000,000.
            override fun onProgress(percent: Float) {
                // compression is reported as the first 80% of the total progress
                upProgressListener.onRequestProgress((percent * 0.8 * fileSize).toLong(), fileSize)
            }

            // Both error and cancel end the flow here: no upload starts and the view only hears
            // onCompressVideoFail.
            override fun onError() {
                getView()?.onCompressVideoFail()
            }

            override fun onCancel() {
                getView()?.onCompressVideoFail()
            }

        }, if (type.tag == FeedType.PGC_VIDEO_TYPE.tag) 6 else 5)
    }

    /**
     * Uploads the compressed video and its cover in parallel, each on its own executor, and zips
     * the two results into one PostFeedBean. zip waits for one result from each side, and an error
     * on either side, including the exception thrown by buildVideoPost, goes to onError.
     */
    private fun uploadVideo(entity: SaveFeedEntity, file: File, cover: String, progress: LorreroUploadUtil.MultiProgress, type: FeedType, category_id: Int) {
        val coverObservable = Observable.just(File(cover))
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .flatMap{ file: File -> uploadVideoCoverObservable(progress, file) }
        val videoObservable = Observable.just(file)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .flatMap{ file: File -> uploadVideoObservable(progress, file) }
        addTask(
                Observable.zip(videoObservable, coverObservable) { videoUploadResult: VideoUploadResult, imageUploadResult: ImageUploadResult -> buildVideoPost(file, type, category_id, videoUploadResult, imageUploadResult) }
                        .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : ResultObserver<PostFeedBean>() {
                            // The view is told about the upload before the bean is filled from the
                            // draft, so the bean it receives still lacks the draft's text, tags
                            // and shop data at that point.
                            override fun onNext(postFeedBean: PostFeedBean) {
                                getView()?.onUploadVideoFinish(postFeedBean)
                                // The draft's title and content are copied onto the video part as
                                // well, and the video is set back on the bean before it is
                                // submitted.
                                fillBeanFromEntity(postFeedBean, entity)
                                postFeedBean.getVideo()?.let {
                                    it.title = entity.post_title
                                    it.description = entity.post_feed_content
                                    postFeedBean.setVideo(it)
                                }
                                submitPostFeed(postFeedBean)
                            }

                            override fun onComplete() {
                                super.onComplete()
                            }

                            // Covers failures from both uploads and from buildVideoPost; after
                            // this nothing is submitted.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                getView()?.onUploadVideoFail(e)
                            }
                        })
        )
    }


    /**
     * Gives the cover upload its own listener from the shared MultiProgress, so its bytes count
     * toward the combined progress.
     */
    private fun uploadVideoCoverObservable(progress: LorreroUploadUtil.MultiProgress, videoCoverFile: File): ObservableSource<ImageUploadResult> {
        return LorreroUploadUtil()
                .getUploadVideoCoverObservable(videoCoverFile.absolutePath, progress.createUpProgressListener())
    }

    private fun uploadVideoObservable(progress: LorreroUploadUtil.MultiProgress, file: File): ObservableSource<VideoUploadResult> {
        return LorreroUploadUtil()
                .getUploadVideoObservable(file.absolutePath, progress.createUpProgressListener())
    }

    /**
     * Runs inside the zip, off the main thread. It combines the server results with metadata read
     * locally from the compressed file by VideoUtil.getVideoInfo.
     */
    private fun buildVideoPost(videoFile: File, feedType: FeedType, category_id: Int,
                               videoUploadResult: VideoUploadResult, imageUploadResult: ImageUploadResult): PostFeedBean {
        val postFeedBean = PostFeedBean()
        val videoBean = VideoUtil.getVideoInfo(videoFile)
        val bean = VideoBean()
        // Both upload results must carry a non-empty url, otherwise the method throws instead of
        // building a post; each stored URL is the upyunHost prefix joined to the returned path.
        if (!imageUploadResult.url.isNullOrEmpty() && !videoUploadResult.url.isNullOrEmpty()) {
            bean.cover = imageUploadResult.upyunHost + imageUploadResult.url
            bean.duration = videoUploadResult.time
            bean.url = videoUploadResult.upyunHost + videoUploadResult.url
            // When the local reader reports a width or height of 0, the cover image's dimensions
            // returned by the upload are used instead.
            bean.height = (if (videoBean.height == 0) imageUploadResult.imageheight else videoBean.height)
            bean.width = (if (videoBean.width == 0) imageUploadResult.imagewidth else videoBean.width)
            bean.duration = videoBean.duration
            bean.size = videoUploadResult.file_size
            postFeedBean.type = feedType.tag
            val postVideoBean = PostFeedBean.PostVideoBean()
            postVideoBean.videoBeanFillInThis(bean, category_id)
            postFeedBean.setVideo(postVideoBean)
            return postFeedBean
        }
        // The ResponseException with code 0 is thrown from inside the zip function, so it surfaces
        // in the video observer's onError as onUploadVideoFail.
        throw ResponseException("视频上传失败", 0)
    }

    /**
     * Copies the draft's text, tags, products, tribe, topic, location and shop rating onto an
     * outgoing bean. Question drafts take a reduced path and skip everything after it.
     */
    private fun fillBeanFromEntity(bean: PostFeedBean, entity: SaveFeedEntity) {
        if (entity.postFeedType == FeedType.QUESTION_TYPE.tag) {
            fillQuestionBean(bean, entity)
            return
        }
        if (!entity.post_feed_content.isNullOrEmpty()) {
            bean.content = entity.post_feed_content
        }
        bean.uuid = entity.saveid.toString()

        val select_tag_list = entity.select_tag_list
        // This removes empty tag names from the draft's own list, not from a copy, before the rest
        // are joined with commas.
        select_tag_list.removeAll(listOf(""))
        if (select_tag_list.size > 0) {
            val tags = TextUtils.join(",", select_tag_list)
            if (tags != null && !tags.isEmpty()) {
                bean.tags = tags
            }
        }
        // LinkedHashSet drops repeated product ids but keeps their first-seen order; ids 5, 3, 5
        // become "5,3".
        val tagProductIdsList: MutableSet<Long> = LinkedHashSet()
        for (product in entity.select_product_list) {
            tagProductIdsList.add(product.id.toLong())
        }
        if (!tagProductIdsList.isEmpty()) {
            val tags = TextUtils.join(",", tagProductIdsList)
            if (tags != null && !tags.isEmpty()) {
                bean.tag_product_ids = tags
            }
        }
        // A tribe id of 0 or below leaves the forum id unset.
        if (entity.selected_tribe_id > 0) {
            bean.setFourmId(entity.selected_tribe_id)
        }
        bean.setTopicTag(entity.selectChannelTagName)
        val poiModel = entity.feedPoiModel
        var shopId = entity.shop_encode_id
        var rate: Int? = entity.rating_star
        // The location JSON is set whenever a POI exists. Its offline shop replaces the draft's
        // shop id and rating only for tagged-picture and video posts; a rating of 4.6 becomes 4
        // through toInt.
        if (poiModel != null) {
            val offLineShop = poiModel.offLineShop
            if (offLineShop != null) {
                if (entity.postFeedType == FeedType.TAG_PIC_TYPE.tag || entity.postFeedType == FeedType.VIDEO_TYPE.tag) {
                    shopId = offLineShop.encodeId
                    rate = offLineShop.showShopScore.toInt()
                }
            }
            bean.location = poiModel.getPostFeedLocationJsonStr()
        }
        // Without a shop, both the shop id and the rating are sent as null. With a shop, the
        // rating has a floor of 1: 0 becomes 1, while 3 stays 3.
        if (shopId.isNullOrEmpty()) {
            shopId = null
            rate = null
        } else {
            rate = if (rate!! <= 1) 1 else rate
        }
        bean.shop_encode_id = shopId
        bean.rating_star = rate
    }

    /**
     * Question posts copy the shop id straight from the draft with no POI lookup and always clear
     * the rating.
     */
    private fun fillQuestionBean(bean: PostFeedBean, entity: SaveFeedEntity) {
        bean.content = entity.post_feed_content
        bean.uuid = entity.saveid.toString()
        bean.shop_encode_id = entity.shop_encode_id
        bean.type = entity.postFeedType
        bean.rating_star = null
    }

    /**
     * Missing thumbnail, tuning example and title are sent as empty strings; the reply is handled
     * by PostFeedSubscriber, which reports the bean's existing id.
     */
    fun postArticle(postFeedBean: PostFeedBean) {
        addTask(
                feedApi.editFeed(
                        postFeedBean.article_thumbnail ?: "",
                        postFeedBean.car_tuning_example ?: "",
                        postFeedBean.id,
                        postFeedBean.title?:"",
                        postFeedBean.type,
                        postFeedBean.tags,
                        postFeedBean.content
                )
                        .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(PostFeedSubscriber(postFeedBean, this)))

    }

    /**
     * Builds one upload per picture, each with its own listener from a single shared
     * MultiProgress, so the pictures feed one combined progress. Nothing runs until the returned
     * observables are subscribed by merge.
     */
    private fun createPicUploadObservables(uploadPicList: List<PicUploadItem>, multiProgressListener: LorreroUploadUtil.MultiProgressListener): List<Observable<ImageUploadResult>> {
        val uploadUtil = LorreroUploadUtil()
        val progress = LorreroUploadUtil.MultiProgress()
        progress.setMultiProgressListener(multiProgressListener)
        val list: MutableList<Observable<ImageUploadResult>> = ArrayList()
        for (picUploadItem in uploadPicList) {
            // Items marked isRecognize, meaning they carry a plate-cover sticker, use the
            // recognition upload; all others use the normal feed image upload.
            val ob: Observable<ImageUploadResult> = if (picUploadItem.isRecognize) {
                uploadUtil.getUploadFeedRecogniceImageObservable(picUploadItem.path, progress.createUpProgressListener())
            } else {
                uploadUtil.getUploadFeedImageObservable(picUploadItem.path, progress.createUpProgressListener())
            }
            list.add(ob)
        }
        return list
    }

    /**
     * After this, no view callback fires; uploads still in flight finish silently.
     */
    override fun onDetch() {
        super.onDetch()
        view = null
    }

    /**
     * Stops every running upload and post request (the progress bar's give-up button); the view
     * stays attached for a later upload.
     */
    fun cancelAllTask() {
        // The view is saved before the base detach and restored after it, so later uploads started
        // through startUpload still reach the same callback.
        val keep = view
        super.onDetch()
        view = keep
    }

    /**
     * Uploads the draft's media and then posts it (the progress bar's upload); false when the
     * draft has nothing to upload.
     */
    fun startUpload(saveFeedEntity: SaveFeedEntity, multiProgressListener: LorreroUploadUtil.MultiProgressListener): Boolean {
        return uploadMedia(saveFeedEntity, multiProgressListener)
    }

    /**
     * Used by the nested subscribers and the anonymous observers, which cannot read the private
     * field directly.
     */
    fun getView(): PostFeedCallback? {
        return view
    }

    /**
     * Collects one ForumAlbumBean per uploaded picture into the shared albums list, then posts
     * them all once the merged uploads complete. items supplies the local paths and tag lists used
     * to match each result.
     */
    private class PicUploadSubscriber(private val items: List<PicUploadItem>, private val albums: ArrayList<ForumAlbumBean>, private val presenter: PostFeedPresenter, private val entity: SaveFeedEntity) : ResultObserver<ImageUploadResult>() {
        private val tagHelper: Convert2PicTagHelper = Convert2PicTagHelper()
        /**
         * The post is submitted only when at least one album was collected, but the view is told
         * the list finished in either case, with the list possibly empty.
         */
        override fun onComplete() {
            super.onComplete()
            if (albums.isNotEmpty()) {
                val postFeedBean = PostFeedBean()
                postFeedBean.fillInForumAlbumBeanList(albums)
                presenter.fillBeanFromEntity(postFeedBean, entity)
                presenter.submitPostFeed(postFeedBean)
            }
            presenter.getView()?.onUploadPicListFinish(albums)
        }

        /**
         * On any upload failure, the view is told and every composed temporary file in items is
         * deleted, including the pictures that did upload.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.getView()?.onUploadPicListFail(e)
            for (picUploadItem in items) {
                val file = File(picUploadItem.path)
                if (file.exists()) {
                    file.delete()
                }
            }
        }

        /**
         * Each result is matched back to its item by comparing the local path the upload reports
         * with the path the mapper wrote; with no match, the album gets no tags.
         */
        override fun onNext(imageUploadResult: ImageUploadResult) {
            val forumAlbumBean = ForumAlbumBean()
            var picTagList: List<BaseTagBean> = ArrayList()
            for (picUploadItem in items) {
                if (picUploadItem.path == imageUploadResult.fileLocalPath) {
                    picTagList = picUploadItem.tagList
                    break
                }
            }
            // Width and height are read from the final URL by ImageUtilsV2.parseImageUrl, and they
            // are the reference size for converting every tag position.
            val url = imageUploadResult.upyunHost + imageUploadResult.url
            val imageSize = ImageUtilsV2.parseImageUrl(url)
            forumAlbumBean.album = url
            forumAlbumBean.height = imageSize.height.toDouble()
            forumAlbumBean.width = imageSize.width.toDouble()
            val extend = FeedBean.Extend()
            val tags: MutableList<AblumTextTag> = ArrayList()
            val tagProducts: MutableList<AblumProductTag> = ArrayList()
            // Tags with an empty title are skipped. Text tags and product tags go to separate
            // lists, and a bean of neither type is dropped.
            for (baseTagBean in picTagList) {
                if (baseTagBean.title.isNullOrEmpty()) {
                    continue
                }
                if (baseTagBean is PicTextTagBean) {
                    tags.add(tagHelper.picTextTag2AblumTextTag(baseTagBean, forumAlbumBean.width, forumAlbumBean.height))
                }
                if (baseTagBean is PicProductTagBean) {
                    tagProducts.add(tagHelper.picProductTag2AblumProductTag(baseTagBean, forumAlbumBean.width, forumAlbumBean.height))
                }
            }
            extend.tags = tags
            extend.tag_products = tagProducts
            forumAlbumBean.extend = extend
            albums.add(forumAlbumBean)
        }

    }

    /**
     * Handles the editFeed reply. It reports the id already on the bean, not one from the
     * response, and posts the event with the share dialog turned off.
     */
    private class PostFeedSubscriber(private val bean: PostFeedBean, private val presenter: PostFeedPresenter) : ResultObserver<Base<Any>>() {
        override fun onNext(booleanBase: Base<Any>) {
            val postFeedEvent = PostFeedEvent(bean.id)
            postFeedEvent.isShowShareDialog = false
            LiveDataBus.getInstance().getTypedChannel("post_feed", PostFeedEvent::class.java).postValue(postFeedEvent)
            presenter.getView()?.onPostFeedSuccess(bean.id)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            presenter.getView()?.onPostFeedFail(e)
        }
    }

    /**
     * Runs on a background executor inside uploadFilteredPics. For each picture it renders the
     * filter at a width derived from the target width and crop ratio, draws each sticker on top,
     * and saves the result to a new hidden file that becomes the upload source.
     */
    class PicStickerMapper(private val picTargetWidth: Int) : Function<List<FilterPicHelper.FilterMediaBean>, List<PicUploadItem>> {
        override fun apply(list: List<FilterPicHelper.FilterMediaBean>): List<PicUploadItem> {
            val helper = FilterPicHelper()
            val objList = ArrayList<PicUploadItem>()
            for (t in list) {
                val filePath = t.mLocalMedia.path
                val oldPic = File(filePath)
                // The current time in milliseconds is prefixed to the original name so that
                // repeated runs do not overwrite earlier composed files.
                val newFileName = System.currentTimeMillis().toString() + "" + oldPic.name
                val newFile = File(FileUtils.getInVisiableMediaDir(), newFileName)
                // Counts stickers from the plate-cover category; any count above zero marks the
                // item for the recognition upload.
                var isStickOfCoverCategory = 0
                var cropRatio = t.mCropPicParam.cropWidthRatio
                // A crop ratio of 0 is treated as 1, so the division below never divides by zero.
                if (cropRatio == 0f) {
                    cropRatio = 1f
                }
                // Width is the target divided by the crop ratio, then clamped to between 20 and
                // 2048; with a target of 1080 and a ratio of 0.75 it is 1440, and with a ratio of
                // 0.5 it is 2160, clamped to 2048.
                val picWidth = (picTargetWidth / cropRatio).toInt()
                val filterPic = helper.getFilterPic(t, picWidth.coerceIn(20, 2048))
                var targetBitmap = filterPic
                //合成贴纸图片
                for (addStickerBean in t.addStickerBeanList) {
                    val imageFilePath = addStickerBean.imageFilePath
                    // Stickers without an image file are skipped and do not count toward the
                    // recognition flag.
                    if (imageFilePath.isNullOrEmpty()) {
                        continue
                    }
                    val stickerBean = addStickerBean.stickerBean
                    if (stickerBean != null && stickerBean.categoryId == FilterPicHelper.PLATE_COVER_CATEGORY_ID) {
                        isStickOfCoverCategory++
                    }
                    // A failed merge returns null and leaves targetBitmap as it was, so that
                    // sticker is dropped and the remaining ones still apply.
                    var bitmap = mergeSticker(targetBitmap, addStickerBean)
                    if (bitmap != null) {
                        targetBitmap = bitmap
                    }
                }

                // Only the final composite is written to disk; both bitmaps are then recycled
                // because the saved file is all that the upload needs.
                ImageUtilsV2.saveCacheBitmap(newFile, targetBitmap)
                filterPic.recycle()
                targetBitmap.recycle()
                val item = PicUploadItem()
                item.path = newFile.absolutePath
                item.tagList = t.picTagList
                item.isRecognize = isStickOfCoverCategory > 0
                objList.add(item)
            }
            return objList
        }

        /**
         * Scales the background to fit a square whose side is the longer screen side, then draws
         * the sticker at the position, size and rotation stored as ratios on AddStickerBean.
         * Returns null on any error, leaving bgBmp usable. The decoded sticker and the scaled
         * background are always recycled in finally; bgBmp is recycled only on success.
         */
        fun mergeSticker(bgBmp: Bitmap, addStickerBean: AddStickerView.AddStickerBean): Bitmap? {
            var stickerBitmap: Bitmap? = null
            var bgMerged: Bitmap? = null
            try {
                var realBgBmpWidth = bgBmp.width
                var realBgBmpHeight = bgBmp.height
                var screenW = ScreenUtils.getScreenWidth(AppContextHolder.getContext())
                var screeH = ScreenUtils.getScreenHeight(AppContextHolder.getContext())
                // fit the background into a square of the longer screen side
                if (screenW <= screeH) {
                    screenW = screeH
                }
                // Trace with a screen of 1080x2340, so the side is 2340, and a 3000x4000
                // background: the width is capped first, giving 2340x3120.
                if (realBgBmpWidth > screenW) {
                    realBgBmpHeight = (realBgBmpHeight.toFloat() * screenW / realBgBmpWidth).toInt()
                    realBgBmpWidth = screenW
                }
                // Continuing the trace, the height 3120 exceeds 2340, so the width becomes
                // 2340*2340/3120 = 1755 and the target is 1755x2340. A 1000x800 background instead
                // keeps its size, because the side is set to 800.
                if (realBgBmpHeight > screenW) {
                    realBgBmpWidth = (realBgBmpWidth.toFloat() * screenW / realBgBmpHeight).toInt()
                } else {
                    // From here screenW holds the target height and no longer the screen side; the
                    // sticker height and the scaled background both use it.
                    screenW = realBgBmpHeight
                }
                // The sticker width scales with the target width and its height with the target
                // height, so the stored ratios refer to the scaled background.
                val stickerBaseWidth = (realBgBmpWidth * addStickerBean.widthRatio).toInt()
                val stickerBaseHeight = (screenW * addStickerBean.heightRatio).toInt()

                stickerBitmap = BitmapFactory.decodeFile(addStickerBean.imageFilePath)
                bgMerged = ImageUtilsV2.zoomBitmapByScale(bgBmp, realBgBmpWidth, screenW, 95)
                val targetBitmap = ImageUtilsV2.merge(bgMerged, stickerBitmap, bgMerged.width * addStickerBean.startXRatio, bgMerged.height * addStickerBean.startYRatio, stickerBaseWidth.toFloat(), stickerBaseHeight.toFloat(), addStickerBean.rotate)
                // The input is recycled only after a successful merge; the mapper relies on this
                // when it replaces targetBitmap with the returned bitmap.
                bgBmp.recycle()
                return targetBitmap
            } catch (e: Throwable) {
            } finally {
                stickerBitmap?.recycle()
                bgMerged?.recycle()
            }
            return null
        }

    }

    /**
     * Hands one composed picture from PicStickerMapper to the upload step: path points at the
     * hidden file, tagList keeps the picture's tags for later matching, and isRecognize chooses
     * the upload kind.
     */
    class PicUploadItem {
        var path: String = ""
        var tagList: List<BaseTagBean> = ArrayList()
        var isRecognize = false
    }

    /**
     * Common final step for the picture path, the video path and a text-only draft; it checks the
     * star rating and strips invalid keys before sending the bean as a JSON string.
     */
    fun submitPostFeed(postFeedBean: PostFeedBean) {
        postFeedBean.checkAndSetPostFeedBeanStarRating()
        val postBeanJsonObject: JsonElement = PostFeedBean.getFilterIllegalityKeyValueJsonParam(postFeedBean)
        addTask(feedApi.createForumPost(postBeanJsonObject.toString())
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<Int>>() {
                    // The new post id from the reply goes to the view and to the post_feed event
                    // along with the shop id; the draft-list channel is then told to refresh.
                    override fun onNext(booleanBase: Base<Int>) {
                        view?.onPostFeedSuccess(booleanBase.data)
                        val postFeedEvent = PostFeedEvent(booleanBase.data)
                        postFeedEvent.setShopEncodeId(postFeedBean.shop_encode_id)
                        LiveDataBus.getInstance().getTypedChannel("post_feed", PostFeedEvent::class.java).postValue(postFeedEvent)

                        val postEvent = PostEvent(true)
                        LiveDataBus.getInstance().getTypedChannel("updata_article_draft_list", PostEvent::class.java).postValue(postEvent)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onPostFeedFail(e)
                    }
                }))
    }

    /**
     * The forward call sends the content and the original feed id, with 0 as the third argument.
     */
    fun forwardFeed(content: String, fwFeedBean: FeedBean, addUserIdList: List<Int>) {
        addTask(feedApi.forwardForumPost(content, fwFeedBean.id, 0)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<Int>>() {
                    override fun onNext(booleanBase: Base<Int>) {
                        view?.onFwFeedSuccess(booleanBase.data)
                        val postFeedEvent = PostFeedEvent(booleanBase.data)
                        postFeedEvent.isShowShareDialog = false
                        LiveDataBus.getInstance().getTypedChannel("post_feed", PostFeedEvent::class.java).postValue(postFeedEvent)

                        // Mentions are sent only when users were picked; the mention request uses
                        // a new MentionPresenter with no view, so its outcome is not reported
                        // here.
                        if (addUserIdList.isNotEmpty()) {
                            val feedBean = FeedBean()
                            feedBean.id = booleanBase.data
                            feedBean.content = content
                            feedBean.fw = fwFeedBean
                            MentionPresenter(null).mentionInFeed(feedBean, addUserIdList)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onFwFeedFail(e)
                    }
                }))
    }

    /**
     * Sends already-built JSON without the rating check or key filtering that submitPostFeed
     * applies.
     */
    fun postFeedJson(postBeanJsonObject: JsonObject) {
        addTask(feedApi.createForumPost(postBeanJsonObject.toString())
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<Int>>() {
                    override fun onNext(booleanBase: Base<Int>) {
                        view?.onPostFeedSuccess(booleanBase.data)
                        // The JSON is turned back into a PostFeedBean only to read the shop id for
                        // the event.
                        val postFeedBean = JsonUtil.jsonObj2Instance(postBeanJsonObject, PostFeedBean::class.java)
                        val postFeedEvent = PostFeedEvent(booleanBase.data)
                        postFeedEvent.setShopEncodeId(postFeedBean.shop_encode_id)
                        LiveDataBus.getInstance().getTypedChannel("post_feed", PostFeedEvent::class.java).postValue(postFeedEvent)
                        val postEvent = PostEvent(true)
                        LiveDataBus.getInstance().getTypedChannel("updata_article_draft_list", PostEvent::class.java).postValue(postEvent)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.onPostFeedFail(e)
                    }
                }))
    }

    /**
     * With no media, the draft is posted as text straight away and picTargetWidth and the listener
     * go unused. Otherwise the given list goes through the same filter, sticker and upload
     * pipeline as tagged pictures, and the post is submitted when the uploads complete.
     */
    fun submitFeed(saveFeedEntity: SaveFeedEntity, filterMedialist: List<FilterPicHelper.FilterMediaBean>, picTargetWidth: Int, multiProgressListener: LorreroUploadUtil.MultiProgressListener) {
        if (filterMedialist.isEmpty()) {
            //不上传任何媒体文件时
            val postFeedBean = PostFeedBean()
            fillBeanFromEntity(postFeedBean, saveFeedEntity)
            submitPostFeed(postFeedBean)
            return
        }
        uploadFilteredPics(saveFeedEntity, filterMedialist, picTargetWidth, multiProgressListener)
    }

}
