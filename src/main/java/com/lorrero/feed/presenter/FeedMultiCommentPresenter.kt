/*
 * Runs the network actions for a post's comment thread: loading pages of comments, toggling likes,
 * adding a comment with an optional uploaded image and mentions, deleting, and reporting. Each
 * request runs on executor-backed RxJava schedulers, reports on the Android main thread, and is
 * registered through addTask. Outcomes go to the nullable view callback, which onDetch clears, so
 * every callback checks it first. Add and delete results are also broadcast through
 * CommentChangeNotifier, and successful like toggles through the LiveDataBus "add_like" channel.
 */
package com.lorrero.feed.presenter

import app.callback.CommentCallback
import com.lorrero.base.event.OnLikeEvent
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.comment.CommentBean
import com.lorrero.base.entity.comment.typeEnum.CommentType
import com.lorrero.base.entity.feed.post.ImageUploadResult
import com.lorrero.base.liveData.CommentChangeNotifier
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.Base
import com.lorrero.base.module.rest.respository.LorreroApiRepo
import com.lorrero.base.module.rest.services.mention.getPicRemotePathListStr
import com.lorrero.base.presenter.comment.MultiCommentPresenterInter
import com.lorrero.base.presenter.mention.MentionPresenter
import com.lorrero.base.util.ThreadManager
import com.lorrero.base.util.upyun.LorreroUploadUtil
import com.lorrero.feed.R

import io.reactivex.Observable
import observer.ResultObserver
import com.lorrero.feed.model.rest.services.CommentService
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 评论中的评论
 */
class FeedMultiCommentPresenter(view: CommentCallback?) : MultiCommentPresenterInter() {
    /**
     * Created once per presenter; addCommentWithImage reaches it through the presenter argument it
     * is given.
     */
    private val commentService: CommentService = LorreroApiRepo().create(CommentService::class.java)
    var view: CommentCallback? = view
        get() = field
        /**
         * The private setter means only this class, via onDetch, can clear the view; the nested
         * observers read it through their presenter reference.
         */
        private set


    /**
     * 加载更多评论信息
     * @param page
     * @param pageSize
     * @param forumPostId
     */
    fun loadComments(page: Int, pageSize: Int, forumPostId: Int) {
        // The service takes pageSize before page, which reverses this method's argument order.
        val tObserver: Observable<Base<List<CommentBean>>> = commentService.getCommentList(pageSize, page, forumPostId)
        addTask(tObserver
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .map{ listBase -> extractCommentList(listBase) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<List<CommentBean>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (view != null) {
                            // The page number travels with the error, matching the page passed to
                            // onCommentsLoaded on success.
                            view!!.onPageError(e, page)
                        }
                    }

                    override fun onNext(listBase: List<CommentBean>) {
                        if (view != null) {
                            view!!.onCommentsLoaded(listBase, page)
                        }
                    }
                }))
    }

    /**
     * Mutates the beans in place and returns the same list: each top-level comment gets the
     * FEED_COMMENT tag and each of its subReplies gets FORUM_POST_REPLY.
     */
    private fun extractCommentList(listBase: Base<List<CommentBean>>): List<CommentBean> {
        val comments = listBase.data
        for (commentBean in comments) {
            commentBean.objectType = CommentType.FEED_COMMENT.tag
            val replies = commentBean.subReplies
            for (replyBean in replies) {
                replyBean.objectType = CommentType.FORUM_POST_REPLY.tag
            }
        }
        return comments
    }

    fun toggleLike(commentBean: CommentBean) {
        // The action is chosen from the current state: a liked comment sends "cancel" and an
        // unliked one sends "like". The bean itself changes only after the server answers.
        addTask(commentService.thumpUpComment(commentBean.id, if (commentBean.isLiked) "cancel" else "like")
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(LikeCommentObserver(commentBean, this)))
    }



    /**
     * Nested rather than inner, so it reaches the view only through the presenter passed in.
     */
    class LikeCommentObserver(private val bean: CommentBean, private val presenter: FeedMultiCommentPresenter) : ResultObserver<Base<Boolean>>() {
        override fun onError(e: Throwable) {
            super.onError(e)
            if (presenter.view != null) {
                presenter.view!!.onError(e)
            }
        }

        public override fun onNext(booleanBase: Base<Boolean>) {
            val res = booleanBase.data
            // Local state flips only when the server returns true. For example, a liked comment
            // with 5 likes becomes unliked with 4. A false result leaves the bean, the bus and the
            // view untouched.
            if (res) {
                bean.isLiked = !bean.isLiked
                if (bean.isLiked) {
                    bean.likeCount = bean.likeCount + 1
                } else {
                    bean.likeCount = bean.likeCount - 1
                }
                val likeEvent = OnLikeEvent(bean)
                // postValue is used, so the event may be sent from any thread and observers
                // receive it on the main thread.
                LiveDataBus.getInstance().getTypedChannel("add_like", OnLikeEvent::class.java).postValue(likeEvent)
                if (presenter.view != null) {
                    if (bean.isLiked) presenter.view!!.onCommentLiked(bean) else presenter.view!!.onCommentUnliked(bean)
                }
            }
        }
    }

    /**
     * 添加评论
     * @param comment
     */
    override fun addCommentMention(comment: CommentBean, imagePath: String?, mentionedUserList:List<Int>) {
        val mObserver: Observable<Base<String>>
        // Without an image, the comment is posted directly with no picture list. With one, the
        // upload finishes first and its result feeds the add request through flatMap.
        if (imagePath == null || imagePath.isEmpty()) {
            mObserver = commentService.addComment(comment.message, comment.objectId, comment.replyToId, null)
        } else {
            mObserver = LorreroUploadUtil().getCommemtImageObservable(imagePath, null)
                    .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .observeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                    .flatMap{ imageUploadResult -> addCommentWithImage(comment, this, imageUploadResult) }
        }
        // Both branches meet here, and AddCommentObserver receives the result on the main thread.
        addTask(mObserver
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(AddCommentObserver(comment, mentionedUserList, this)))
    }


    private fun addCommentWithImage(comment: CommentBean, presenter: FeedMultiCommentPresenter, imageUploadResult: ImageUploadResult): Observable<Base<String>> {
        val mPaths: MutableList<String>  = ArrayList()
        // The remote URL is the host and the path joined directly, e.g. host "H" and url "/p.jpg"
        // give "H/p.jpg". The single-entry list is then formatted by getPicRemotePathListStr.
        mPaths.add(imageUploadResult.upyunHost + imageUploadResult.url)
        comment.pictures = mPaths
        return presenter.commentService.addComment(comment.message, comment.objectId, comment.replyToId, mPaths.getPicRemotePathListStr())
    }

    fun deleteComment(comment: CommentBean) {
        addTask(commentService.deleteComment(comment.id)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<Boolean>>() {
                    override fun onNext(replyIdBase: Base<Boolean>) {
                        if (view != null) {
                            view!!.onCommentLiked(comment)
                        }
                        // A true result broadcasts the deleted comment; a false one broadcasts
                        // null with the failure flag. Delete paths pass 2 to the notifier, and add
                        // paths pass 1.
                        if (replyIdBase.data!!) {
                            CommentChangeNotifier().notifyCommentChange(comment, 2, true)
                        } else {
                            CommentChangeNotifier().notifyCommentChange(null, 2, false)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // An error shows a toast, reports the comment and error to the view, and
                        // broadcasts a failed delete with null.
                        ToastUtils.showShort(R.string.delete_fail)
                        if (view != null) {
                            view!!.onReplyError(comment, e)
                        }
                        CommentChangeNotifier().notifyCommentChange(null, 2, false)
                    }
                }))
    }

    /**
     * 举报评论
     *
     * @param commentId
     * @param type
     * @param description
     */
    fun reportComment(commentId: Int, type: Int, description: String) {
        // The response body is ignored; only which of onNext or onError fires decides the view
        // call.
        addTask(commentService.crimeComment(commentId, type, description)
                .subscribeOn(Schedulers.from(ThreadManager.getInstance().newCarebenExecutorService()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ResultObserver<Base<Any?>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        if (view != null) {
                            view!!.onStart()
                        }
                    }

                    override fun onNext(o: Base<Any?>) {
                        if (view != null) {
                            view!!.onFinish()
                        }
                    }
                }))
    }

    /**
     * Completes an add. On code 0 it stores the server-returned id, broadcasts the comment as
     * added and sends mentions. Any other code broadcasts a failure with null.
     */
    class AddCommentObserver(bean: CommentBean?, userIds: List<Int>?, presenter: FeedMultiCommentPresenter) : ResultObserver<Base<String>>() {
        private var bean: CommentBean? = bean
        private val userIds = userIds
        private var presenter:FeedMultiCommentPresenter = presenter
        public override fun onNext(replyIdBase: Base<String>) {
            if (replyIdBase.code == 0) {
                if (null != bean) {
                    // The returned data is parsed as a decimal integer, and Integer.valueOf throws
                    // if it is not numeric.
                    bean!!.id = Integer.valueOf(replyIdBase.data)
                }
                CommentChangeNotifier().notifyCommentChange(bean, 1, true)
            } else {
                CommentChangeNotifier().notifyCommentChange(null, 1, false)
            }
            // Mentions go out only after a successful add with a non-empty userIds list and use the bean as updated above.
            if (replyIdBase.code == 0 && userIds!=null && userIds.size>0){
                // A new MentionPresenter with no view is built for each successful add that has
                // mentioned users.
                var mPresenter = MentionPresenter(null)
                mPresenter.mentionComment(bean!!,userIds)
            }

            // This runs whatever the code is, so on a non-zero code the view receives the bean
            // without a server id.
            if (presenter.view != null) {
                presenter.view!!.onCommentAdded(bean)
            }
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            // A transport error broadcasts the same failed-add signal as a non-zero code.
            CommentChangeNotifier().notifyCommentChange(null, 1, false)
            if (presenter.view != null) {
                presenter.view!!.onError(e)
            }
        }
    }

    override fun onDetch() {
        super.onDetch()
        // Clearing the view after the parent's detach means results that arrive later find null
        // and are dropped by the null checks.
        view = null
    }

}
