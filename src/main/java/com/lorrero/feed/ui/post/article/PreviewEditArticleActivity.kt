/*
 * Shows a read-only preview of an article draft. The draft arrives as a JSON string extra under
 * the companion key and is parsed into an EditDraftBean. createFeed turns it into a FeedBean for
 * the current user, which is then rendered by a FeedDetailAdapter subclass in a vertical
 * RecyclerView.
 */
package com.lorrero.feed.ui.post.article

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.article.EditDraftBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.JsonUtil
import com.lorrero.feed.R
import com.lorrero.feed.ui.feed.detail.FeedDetailAdapter
import com.lorrero.feed.ui.feed.detail.holder.FeedArticleDetailTagsVH
import com.lorrero.feed.ui.feed.detail.holder.FeedDetailMarginTopVH
import session.UserSession

class PreviewEditArticleActivity : BaseActivity() {
    companion object {
        private val EDIT_ARTICLE_MSG_JSON :String= "edit_article_msg_json"
        /**
         * Callers that start this activity use this key to attach the draft JSON.
         */
        fun getEditArticleMsgJsonKey():String{
            return EDIT_ARTICLE_MSG_JSON
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_edit_article)
        val articleJsonStr =intent.getStringExtra(EDIT_ARTICLE_MSG_JSON)
        // Only an empty string closes the activity; a missing extra (null) is passed on to
        // jsonStr2Instance.
        if(articleJsonStr!=null&&articleJsonStr.length==0){
            finish()
            return
        }
        val editArticleBean = JsonUtil.jsonStr2Instance(articleJsonStr,EditDraftBean::class.java)

        findViewById<RecyclerView>(R.id.recyclerview_preview_article).layoutManager= LinearLayoutManager(this, RecyclerView.VERTICAL,false)
        val previewAdapter = PreviewArticleAdapter(this)
        // The RecyclerView receives the adapter exposed by the wrapper, not the wrapper itself.
        findViewById<RecyclerView>(R.id.recyclerview_preview_article).adapter = previewAdapter.adapter

        previewAdapter.setFeedDetail(createFeed(editArticleBean))
    }

    /**
     * Copies the draft's thumbnail, description, title, tags, content list, type, vote and tuning
     * example into a new feed owned by the current user. A draft with a vote is always shown as
     * VOTE_TYPE, whatever type it had. add_time is whole seconds: 12,345,678 ms becomes 12,345.
     */
    fun createFeed(editDraftBean: EditDraftBean):FeedBean{
        val feedBean = FeedBean()
        feedBean.setUser(UserSession.getInstance().getCurrentUser())
        feedBean.setArticle_thumbnail(editDraftBean.articleThumbnail)
        feedBean.setDesc(editDraftBean.desc)
        feedBean.setTitle(editDraftBean.name)
        feedBean.setTags(editDraftBean.tags.toTypedArray())
        feedBean.setArticleContentList(editDraftBean.articleContentList)
        feedBean.setType(editDraftBean.type)
        feedBean.setVote(editDraftBean.vote)
        if (feedBean.getVote() != null) {
            feedBean.setType(FeedType.VOTE_TYPE.tag)
        }
        feedBean.setAdd_time((System.currentTimeMillis() / 1000).toInt())
        feedBean.setCar_tuning_example(editDraftBean.car_tuning_example)

        return feedBean
    }

    /**
     * Runs the normal feed-detail binding and then adjusts two holder kinds: tags are made
     * non-navigable, and the top margin row is collapsed to height 0.
     */
    class PreviewArticleAdapter(activity:Activity):FeedDetailAdapter(activity){
        override fun onHolderBound(holder: CommonViewHolder<*>, position: Int) {
            super.onHolderBound(holder, position)
            when(holder){
                is FeedArticleDetailTagsVH ->{//隐藏标签的点击
                    holder.tagView.isCanJump = false
                }
                is FeedDetailMarginTopVH ->{//修改间隔高度为0
                    holder.itemView.layoutParams.apply {
                        this.height = 0
                        // The params are assigned back so that the zero height is applied to the
                        // view.
                        holder.itemView.layoutParams = this
                    }
                }
            }

        }
    }


}
