/*
 * Sends mention requests to MentionService for comments and feeds, and loads the paged list of
 * mentions, passing results to the optional FeedLoadCallback. Each call builds one request,
 * subscribes it on an executor from ThreadManager and registers it with addTask; the feed mention
 * and the list load return to the main thread for their view callbacks. Target users are sent as
 * the Kotlin string form of the id list, such as [12, 34].
 */
package com.lorrero.base.presenter.mention

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.callback.FeedLoadCallback
import com.lorrero.base.bean.MentionListResponse
import com.lorrero.base.entity.comment.CommentBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.ForumAlbumBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.entity.mention.MentionType
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.module.rest.services.mention.MentionService
import com.lorrero.base.module.rest.services.mention.getPicRemotePathListStr
import com.lorrero.base.presenter.BasePresenterImpl
import com.lorrero.base.util.ThreadManager
import observer.ResultObserver

class MentionPresenter(mentionView: FeedLoadCallback?) : BasePresenterImpl() {
    val view: FeedLoadCallback?
    private val mentionService: MentionService

    init {
        view = mentionView
        mentionService = LorreroApiRepo().create(MentionService::class.java)
    }

    /**
     * Chooses the topic that the mention belongs to: a comment with replyToId 0 points at its
     * objectId under FEED_TYPE, and any other comment points at its threadId under
     * FEED_COMMENT_TYPE. The mentioned object is always the comment itself. Example: replyToId 0
     * and objectId 55 give topic 55 of FEED_TYPE.
     */
    fun mentionComment(comment: CommentBean, userIdList: List<Int>) {
        val topicId: Int
        val topicType: Int
        if (comment.replyToId == 0) {
            topicType = MentionType.FEED_TYPE.tag
            topicId = comment.objectId
        } else {
            topicType = MentionType.FEED_COMMENT_TYPE.tag
            topicId = comment.threadId
        }

        // Both schedulers are worker executors and the response is ignored, so nothing here
        // touches the view and a failure only reaches ResultObserver's onError.
        addTask(
            mentionService.addMention(
                comment.message,
                comment.id,
                MentionType.FEED_COMMENT_TYPE.tag,
                topicId,
                topicType,
                null,
                userIdList.toString()
            )
                .subscribeOn(
                    Schedulers.from(
                        ThreadManager.getInstance().newCarebenExecutorService()
                    )
                )
                .observeOn(
                    Schedulers.from(
                        ThreadManager.getInstance().newCarebenExecutorService()
                    )
                )
                .subscribeWith(object : ResultObserver<com.lorrero.base.module.rest.Base<Any>>() {
                    override fun onError(t: Throwable) {
                        super.onError(t)
                    }

                    override fun onNext(t: com.lorrero.base.module.rest.Base<Any>) {

                    }
                })
        )
    }


    /**
     * 获取@列表
     */
    fun loadMentionList(page: Int) {
        // Page size is fixed at 20; the page number is passed back on both success and error so
        // the view can tell which page a result belongs to.
        val size = 20
        addTask(mentionService.getMentionList(page, size)
            .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<com.lorrero.base.module.rest.Base<MentionListResponse>>() {
                override fun onNext(t: com.lorrero.base.module.rest.Base<MentionListResponse>) {
                    view?.onMentionLoaded(t.data.mentions, page)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    view?.onMentionError(t, page)
                }
            })
        )
    }


    /**
     * @ in feed
     */
    fun mentionInFeed(feedBean: FeedBean, userIdList: List<Int>) {
        // Pictures are taken from the feed itself when it is original, and otherwise from the feed
        // in fw; the message and both ids below still come from the passed feed.
        val bean: FeedBean = if (feedBean.isOriginal) feedBean else feedBean.fw
        val remoteFeedSnapshots = ArrayList<String>()
        // Video feeds contribute their cover and tag-picture feeds contribute every album path;
        // any other type sends an empty list. Example: a tag-picture feed with two albums gives
        // two entries for getPicRemotePathListStr.
        if (bean.type === FeedType.VIDEO_TYPE.tag)
            remoteFeedSnapshots.add(bean.contentVideo.cover)
        else if (bean.type === FeedType.TAG_PIC_TYPE.tag) {
            bean.forum_albums.forEach { album: ForumAlbumBean ->
                remoteFeedSnapshots.add(album.album)
            }
        }

        addTask(mentionService.addMention(
            message = feedBean.content,
            objectId = feedBean.id,
            objectType = MentionType.FEED_TYPE.tag,
            originId = feedBean.id,
            originType = MentionType.FEED_TYPE.tag,
            picturesArrayStr = remoteFeedSnapshots.getPicRemotePathListStr(),
            targetUidListStr = userIdList.toString()
        )
            .subscribeOn(
                Schedulers.from(
                    ThreadManager.getInstance().newCarebenExecutorService()
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ResultObserver<com.lorrero.base.module.rest.Base<Any>>() {
                override fun onNext(baseMention: com.lorrero.base.module.rest.Base<Any>) {
                    // On success the view gets back the same FeedBean that was passed in, not
                    // anything taken from the response.
                    view?.onFeedLoaded(feedBean)
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                    view?.onFeedError(t)
                }
            })
        )
    }
}
