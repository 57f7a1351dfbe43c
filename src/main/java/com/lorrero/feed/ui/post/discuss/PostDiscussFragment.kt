/*
 * Edits a discussion from a saved draft. lazyLoad loads the draft by the id in the arguments and
 * closes the activity if none exists; otherwise it adds an empty text item, the head and bottom
 * views, the presenter, title limits and a keyboard listener. Choices made in the bottom bar are
 * written into the draft entity. postDiscussFeed validates, builds a PostFeedBean from the edited
 * content, the title and the draft's selections, and submits it; success shows a toast and closes
 * the activity. Both lateinit fields are assigned only in lazyLoad.
 */
package com.lorrero.feed.ui.post.discuss

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.db.bean.SaveFeedEntity
import com.lorrero.base.module.db.dao.SavePostFeedDao
import com.lorrero.base.entity.feed.ArticleContentBean
import com.lorrero.base.entity.feed.enumType.ArtilcleContentType
import com.lorrero.base.entity.feed.enumType.FeedType
import com.lorrero.base.entity.post.PostFeedBean
import com.lorrero.base.entity.tag.ChannelBean
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.SoftKeyBoardListener
import com.lorrero.base.utils.post.PostUtils
import com.lorrero.feed.R
import com.lorrero.feed.bean.multiedit.EditMultiContentBean
import com.lorrero.feed.presenter.feed.PostFeedPresenter
import com.lorrero.feed.ui.post.PostMultiContrentFeedFragment
import com.lorrero.feed.ui.post.SelectTribeOrChannelTagViewContainer
import com.lorrero.feed.ui.post.tuning.EditTuningTotalFragment
import com.chenenyu.router.Router
import com.google.android.material.appbar.AppBarLayout
import app.callback.PostFeedCallback
import session.UserSession

/**
 * description：发讨论的界面
 */
class PostDiscussFragment : PostMultiContrentFeedFragment(), View.OnClickListener {
    /**
     * Assigned in lazyLoad; the selection listener writes to it and getFinalPostBean reads tribe
     * and tag from it.
     */
    lateinit var mSaveFeedEntity: SaveFeedEntity

    var postFeedPresenter: PostFeedPresenter? = null

    companion object {
        const val POST_SAVE_ID = "post_save_id"
    }

    //标题字数限制
    var titleRange = 6..40

    override fun lazyLoad() {
        //1.检测
        var saveFeedEntity: SaveFeedEntity? = null
        // A missing arguments bundle or key gives 0L.
        val saveId = arguments?.getLong(
            POST_SAVE_ID,
            0L
        ) ?: 0L
        saveFeedEntity = SavePostFeedDao().getSaveFeedParam(saveId)
        // Finishes before super.lazyLoad, so none of the editing views or listeners are set up for
        // a missing draft.
        if (saveFeedEntity == null) {
            activity?.finish()
            return
        }
        super.lazyLoad()
        mSaveFeedEntity = saveFeedEntity
        //加一个空文本对象
        addTextContentItem("")
        initHeadView()
        initBottomView()
        postFeedPresenter = PostFeedPresenter(object : PostFeedCallback() {
            override fun onPostFeedFail(e: Throwable?) {
                super.onPostFeedFail(e)
                ToastUtils.showLong(R.string.post_feed_fail)
            }

            override fun onPostFeedSuccess(feed_id: Int) {
                super.onPostFeedSuccess(feed_id)
                ToastUtils.showLong(R.string.post_feed_suc)
                activity?.finish()
            }
        })
        //限制标题字数
        val etTitle = requireView().findViewById<EditText>(R.id.edittext_discuss_title)
        // Formatted with the range bounds, 6 and 40; if context is null the hint is left
        // unchanged.
        val hintString =
            context?.getString(R.string.please_input_article_title_hint_format, titleRange.first, titleRange.last)
        hintString?.let {
            etTitle.hint = it
        }
        etTitle.addTextChangedListener(PostDiscussTitleWatcher(etTitle))
        //监听页面高度的改变，让输入框显示出来
        val softKeyBoardListener = SoftKeyBoardListener(activity)
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(object :
            SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                //让分享界面展示出来，如果键盘是展示在title编辑框则不用调整
                if (!requireView().findViewById<EditText>(R.id.edittext_discuss_title).hasFocus()) {
                    // Moves the content list up by the bottom bar's height, so a 120px bar gives
                    // translationY -120.
                    requireView().findViewById<RecyclerView>(R.id.recyclerView_media_content).translationY =
                        -discussBottomViewContainer.itemView.height.toFloat()
                }
            }

            override fun keyBoardHide(height: Int) {
                requireView().findViewById<RecyclerView>(R.id.recyclerView_media_content).translationY = 0f
            }
        })
    }


    /**
     * Adds a footer of height 80 on top of the base adapter setup.
     */
    override fun createAdapterBuilder(): CommonRVAdapterV2.Builder<CommonRVAdapterV2> =
        super.createAdapterBuilder()
            .setShowFootView(true)
            .setBottomFootHeight(80)


    private fun initBottomView() {
        // Inflated against the edit container so it gets RelativeLayout params before being added
        // to that container below.
        discussBottomViewContainer =
            DiscussBottomViewContainer(requireView().findViewById<RelativeLayout>(R.id.relativelayout_edit_container), layoutInflater)
        discussBottomViewContainer.tribeContainer
            .listener = object : SelectTribeOrChannelTagViewContainer.SelectionListener {
                // Stores the tag name and bean in the draft; tagId is not stored.
                override fun onChannelTagSelected(bean: ChannelBean?, tagId: Int, tagName: String) {
                    mSaveFeedEntity.setChannelTagName(tagName)
                    mSaveFeedEntity.setChannelBean(bean)
                }

                override fun onTribeSelected(tribeId: Int, tribeName: String) {
                    mSaveFeedEntity.setTribeId(tribeId)
                    mSaveFeedEntity.setTribeName(tribeName)
                }

            }
        // Shows the tribe and tag names already saved in the draft.
        discussBottomViewContainer.tribeContainer.updateSelection(
            mSaveFeedEntity.selected_tribe_name,
            mSaveFeedEntity.selectChannelTagName
        )
        //添加到界面
        requireView().findViewById<RelativeLayout>(R.id.relativelayout_edit_container)
            .addView(discussBottomViewContainer.itemView)

        // Handled by this fragment's onClick.
        discussBottomViewContainer.itemView.findViewById<ImageView>(R.id.add_image_item).setOnClickListener(this)
    }

    lateinit var discussBottomViewContainer: DiscussBottomViewContainer

    //初始化头部数据
    private fun initHeadView() {
        //加载界面
        var headView: View =
            layoutInflater.inflate(
                R.layout.item_edit_discuss_head_layout,
                requireView().findViewById<AppBarLayout>(R.id.appbarlayout_head),
                false
            )
        // The head layout is inflated against the AppBarLayout and then added to it.
        requireView().findViewById<AppBarLayout>(R.id.appbarlayout_head).addView(headView)
    }


    override fun onClick(v: View?) {
        // add_image_item is the only id handled; other clicks do nothing.
        when (v?.id) {
            R.id.add_image_item -> {
                //添加图片动作
                gotoSelectImageList()
            }
        }
    }


    //检测讨论是否合法√
    private fun checkDiscussTitleIslegal(): Boolean {
        //标题不能为空,且不能小于6 个字 不能大于 40个字

        val settitle =
            requireView().findViewById<EditText>(R.id.edittext_discuss_title).text.length
        // Counts characters of the title text, so 5 characters fails, shows a toast and returns
        // false.
        if (settitle < titleRange.first || settitle > titleRange.last) {
            ToastUtils.showLong("请输入${titleRange.first}-${titleRange.last}个字标题")
            return false
        } else {
            return true
        }

    }


    /**
     * Serialises the edited items to JSON and parses them back as ArticleContentBean, then
     * re-serialises that list into formatContent.
     */
    private fun getFinalPostBean(): PostFeedBean {
        val allPostMultiContent = getAllPostEditMultiContent()
        val jsonStr = JsonUtil.instance2JsonStr(allPostMultiContent)

        val contentList: List<ArticleContentBean> =
            JsonUtil.jsonStr2InstanceList(jsonStr, ArticleContentBean::class.java)
        val formatContent: String = JsonUtil.instance2JsonStr(contentList)
        val bean = PostFeedBean()
        bean.setFourmId(mSaveFeedEntity.selected_tribe_id)
        bean.setTopicTag(mSaveFeedEntity.selectChannelTagName)
        // The current time in milliseconds and the user id are joined as strings, for example
        // "1700000000000" and "42" give "170000000000042".
        bean.uuid = (System.currentTimeMillis().toString()
                + UserSession.getInstance().getUserId())
        bean.formatContent = formatContent

        // content takes the value of the first text item only; with no text item it keeps
        // PostFeedBean's default.
        for (pbean in allPostMultiContent) {
            if (pbean is EditMultiContentBean && pbean.type == ArtilcleContentType.TEXT_CONTENT_TYPE.tag) {
                bean.content = pbean.value
                break
            }
        }
        bean.title = requireView().findViewById<EditText>(R.id.edittext_discuss_title).text.toString()
        bean.type = FeedType.DISCUSS_TYPE.tag
        return bean
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.injectParams(this)
    }

    /**
     * Reapplies PostUtils.legalTitleFor after each edit, using
     * EditTuningTotalFragment.getTitleRange().
     */
    class PostDiscussTitleWatcher(private val editText: EditText) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s ?: return
            // Detached during the replace so that replace does not call afterTextChanged again,
            // then re-attached.
            editText.removeTextChangedListener(this)
            val legalTitle = PostUtils.legalTitleFor(
                s,
                EditTuningTotalFragment.getTitleRange()
            )
            // Replaces the whole text, not only the edited span.
            s.replace(0, s.length, legalTitle)
            editText.addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * 发布讨论
     */
    fun postDiscussFeed() {
        // With &&, the title is checked only when the first check passes, so at most one title
        // toast appears; the bean is built only if both checks pass.
        if (PostUtils.checkPostDiscussIsLegal() && checkDiscussTitleIslegal()) {
            postFeedPresenter?.postFeedJson(
                PostFeedBean.getFilterIllegalityKeyValueJsonParam(
                    getFinalPostBean()
                )
            )
        }
    }

}
