/*
 * Lists the tags of one channel so the user can pick a tag to post into. The channel arrives as
 * JSON in the fragment arguments under CHANNEL_JSON and is parsed in loadPageData, which pairs
 * each tag with its channel as a SelectTagItem row. Tapping a row loads the tag's detail. If the
 * tag is already followed, the choice is posted as a ChannelTagEvent on the LiveDataBus channel
 * select_post_feed_channel_tag and the hosting activity finishes. If it is not, a dialog asks the
 * user to follow the tag first. A progress view shows while requests run.
 */
package com.lorrero.feed.ui.tag.channel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.callback.FollowHeadRecCallback
import app.event.ChannelTagEvent

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.tag.ChannelBean
import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.R
import com.lorrero.feed.presenter.TagPresenter

class SelectChannelTagListFragment : RecyclerViewBaseLazyFragment() {

    companion object {
        private val CHANNEL_JSON = "CHANNEL_JSON"

        /**
         * Exposes the argument key so callers can build the arguments this fragment reads.
         */
        fun getChannelJson() = CHANNEL_JSON
    }


    /**
     * Parsed anew on every loadPageData call.
     */
    var channel: ChannelBean? = null

    override fun createAdapter(): CommonRVAdapterV2 {

        return CommonRVAdapterV2.newBuilder(context)
                .addItemType(SelectTagVH.SelectTagItem::class.java, SelectTagFactory())
                .build()
    }

    /**
     * Pull and push refresh are both off, since the list comes entirely from the arguments.
     */
    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setLinearLayout()
        pullLoadMoreRecyclerView.setPushRefreshEnable(false)
        pullLoadMoreRecyclerView.setPullRefreshEnable(false)
    }

    override fun loadPageData(page: Int) {
        // Missing arguments fall back to an empty string; whenever parsing yields null, the else
        // branch adds an empty list.
        var str = arguments?.getString(CHANNEL_JSON) ?: ""
        channel = JsonUtil.jsonStr2Instance(str, ChannelBean::class.java)

        if(channel != null) {
            var data: MutableList<SelectTagVH.SelectTagItem> = mutableListOf()
            channel?.let {
                // Each tag becomes one row that also carries the channel, so the selected row can
                // report both: a channel with 3 tags gives 3 rows.
                data.addAll(channel!!.tags.map { it -> SelectTagVH.SelectTagItem(channel!!, it)})
            }

            addDataList(data, 0)
        }else{
            addDataList(mutableListOf(), 0)
        }
    }

    /**
     * Nothing to set up, because each SelectTagVH owns its own TagPresenter.
     */
    override fun initPresenter() {

    }


    class SelectTagVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<SelectTagVH.SelectTagItem>(layoutInflater.inflate(R.layout.item_select_feed_post_tag_layout, parent, false)),
            OnSlowClickListener{

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Keeps the channel beside the tag because postSelectedTag takes the channel from here,
         * while the id and name come from the loaded detail.
         */
        class SelectTagItem(private val channel: ChannelBean, private val tagBean: TagBean) {
            fun getTagBean() = tagBean
            fun getChannel() = channel
        }

        /**
         * One presenter per holder, released in holderDestory. Both callbacks dismiss the progress
         * shown in onSlowClick.
         */
        private val presenter: TagPresenter = TagPresenter(object : FollowHeadRecCallback(){

            override fun onLoadTagDetailSuc(tagBean: TagBean) {
                super.onLoadTagDetailSuc(tagBean)
                AppUtils.findContextBaseActivity(itemView.context)?.dismissMiddleView()
                onTagDetailLoaded(this@SelectTagVH,tagBean)
            }

            override fun onLoadTagDetailFail(ex: Throwable?, error: String?) {
                super.onLoadTagDetailFail(ex, error)
                AppUtils.findContextBaseActivity(itemView.context)?.dismissMiddleView()
                // After a failure the user stays on the list and can tap again.
                ToastUtils.showShort("选择失败，请重试")
            }



        })

        companion object  {
            // These steps continue the click flow: a loaded detail leads to the follow check, and
            // a successful follow leads to posting.
            private fun onTagDetailLoaded(holder: SelectTagVH, bean: TagBean) {
                holder.checkFollowAndSelect(bean)
            }

            private fun onFollowTagSuccess(holder: SelectTagVH, bean: TagBean) {
                holder.postSelectedTag(bean)
            }
            // The tag followed is the one bound to the holder. The tag posted afterwards is the
            // detail result, tagBean.
            private fun followTagOnPositive(holder: SelectTagVH,tagBean: TagBean, dialog: MaterialDialog, action: DialogAction){
                AppUtils.findContextBaseActivity(holder.itemView.context)?.showProgress("")
                // A fresh presenter performs the follow. On success the progress is not dismissed
                // and postSelectedTag finishes the activity. On failure the progress is dismissed
                // with no message.
                TagPresenter(object : FollowHeadRecCallback(){
                    override fun followTagSuc(bean: TagBean?, isFollow: Boolean) {
                        super.followTagSuc(bean, isFollow)
                        onFollowTagSuccess(holder,tagBean)

                    }

                    override fun followTagFail(bean: TagBean?, isFollow: Boolean) {
                        super.followTagFail(bean, isFollow)
                        AppUtils.findContextBaseActivity(holder.itemView.context)?.dismissMiddleView()
                    }
                }).followTag(holder.`object`.getTagBean(), true)

            }

            // Cancel only closes the dialog; nothing is posted and the activity stays open.
            private fun onFollowCancel(dialog: MaterialDialog, action: DialogAction) {
                dialog.dismiss()
            }
        }
        /**
         * A followed tag is posted at once. Otherwise the dialog's positive button starts
         * followTagOnPositive with this holder and the loaded detail.
         */
        private fun checkFollowAndSelect(bean: TagBean) {

            if(bean.isFollowed) {
                postSelectedTag(bean)
            }else{
                MaterialDialog.Builder(itemView.context)
                        .content("关注后可发贴到该主题")
                        .positiveText(R.string.focus_user)
                        .onPositive { dialog, action ->  followTagOnPositive(this, bean, dialog, action)}
                        .negativeText(R.string.cancel)
                        .onNegative { dialog, action -> onFollowCancel(dialog, action) }
                        .build()
                        .show()
            }
        }


        /**
         * The event combines the bound row's channel with the loaded detail's id and name, and the
         * hosting activity is closed right after.
         */
        private fun postSelectedTag(bean: TagBean) {
                LiveDataBus.getInstance().getTypedChannel("select_post_feed_channel_tag", ChannelTagEvent::class.java).postValue(ChannelTagEvent(`object`.getChannel(),bean.id,bean.name))
                AppUtils.findContextActivity(itemView.context)?.finish()
        }

        override fun bindView(t: SelectTagItem) {
            super.bindView(t)
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.simpled_channel_tag_icon).setImageSize200Webp(t.getTagBean().icon);
            itemView.findViewById<TextView>(R.id.textview_title).setText(t.getTagBean().name)
        }

        /**
         * Detaches the row's presenter together with the holder.
         */
        override fun holderDestory() {
            super.holderDestory()
            presenter.onDetch()
        }

        /**
         * Delegates to OnSlowClickListener's default onClick; the work itself is done in
         * onSlowClick.
         */
        override fun onClick(v: View?) {
            super<OnSlowClickListener>.onClick(v)
        }
        override fun onSlowClick(v: View?) {
            AppUtils.findContextBaseActivity(itemView.context)?.showProgress("")
            // The progress stays up until one of the presenter callbacks above dismisses it.
            presenter.loadTagDetail(null, `object`.getTagBean().id);
        }
    }
}
