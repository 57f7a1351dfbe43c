/*
 * Shows a tag's posts as a set of fragments in one container, switched by two tab pairs: a sort
 * pair (hot or latest) and, for topic tags only, a filter pair (all or choice). setTagBean builds
 * the fragments and stores each in fragmentList beside a bit code naming its tab combination. It
 * also wires the tabs to onClick and shows the starting fragment. Each click updates tab
 * selection, and chooseFragment turns the selected tabs into an index. selectFragment then adds
 * that fragment once, shows it and hides the rest. The hosting context must be an
 * AppCompatActivity, whose fragment manager runs every transaction.
 */
package com.lorrero.feed.widget.tag

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.tag.TagBean
import com.lorrero.base.ui.BaseFragment
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.util.JsonUtil
import com.lorrero.feed.R
import com.lorrero.feed.ui.tag.ChannelTopicTagFeedListFragment
import com.lorrero.feed.ui.tag.NormalTagPostOrderFeedListFramgment
import com.lorrero.feed.ui.tag.TagPostOrderFeedListFragment

class TagFeedListView : FrameLayout, View.OnClickListener {

    /**
     * Each select flag is its own bit (hot 1, latest 2, all 4, choice 8). Each combined code ORs
     * one sort bit with one filter bit: hot_all 5, lastest_all 6, hot_choice 9, lastest_choice 10.
     */
    companion object{
        const val default_choose_code = 0
        const val select_hot = 0x1
        const val select_lastest = 0x1 shl 1
        const val select_all = 0x1 shl 2
        const val select_choice = 0x1 shl 3
        const val hot_all = select_hot or select_all//最热全部
        const val lastest_all = select_lastest or select_all//最新全部
        const val hot_choice = select_hot or select_choice
        const val lastest_choice = select_lastest or select_choice
    }

    protected lateinit var containerView:View
    private var tagBean : TagBean? = null
    /**
     * Fragments paired with their code. A fragment's index in this list is also its fragment tag
     * and its key in addedFragmentIds.
     */
    protected val fragmentList: ArrayList<Pair<Int, BaseFragment>> = arrayListOf()
    /**
     * Holds indices already queued for adding. A commit runs later, so isAdded can still be false
     * for a queued fragment, and this set keeps it from being added twice.
     */
    private val addedFragmentIds = HashSet<Int>()


    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr){
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    /**
     * Topic tags pick the fragment whose code equals the OR of the selected tabs. For example,
     * latest plus all gives 2 or 4 = 6, lastest_all, at index 1. If nothing matches, such as when
     * no sort tab is selected, the shown fragment stays unchanged. Other tags have only two
     * fragments and go by the sort tab alone: hot to index 0, latest to index 1. A null tagBean,
     * as before setTagBean, does nothing.
     */
    private fun chooseFragment(tagBean: TagBean?){
        if (tagBean == null){
            return
        }
        if (tagBean.isTopicTag()){
            var chooseCode = default_choose_code
            if (findViewById<TextView>(R.id.hot_sort_tab).isSelected){
                chooseCode = chooseCode or select_hot
            }
            if (findViewById<TextView>(R.id.lastest_sort_tab).isSelected){
                chooseCode = chooseCode or select_lastest
            }
            if (findViewById<TextView>(R.id.all_feed_tab).isSelected){
                chooseCode = chooseCode or select_all
            }
            if (findViewById<TextView>(R.id.choice_feed_tab).isSelected){
                chooseCode = chooseCode or select_choice
            }
            fragmentList.forEachIndexed { index, item ->
                if (item.first == chooseCode){
                    selectFragment(index)
                    return
                }
            }

        }else{
            if (findViewById<TextView>(R.id.hot_sort_tab).isSelected){
                selectFragment(0)
            }else if (findViewById<TextView>(R.id.lastest_sort_tab).isSelected){
                selectFragment(1)
            }
        }
    }

    /**
     * The fragment gets its own mutable copy of the preloaded feed list. Its arguments carry the
     * sort order, the tag as JSON and whether it shows only choice posts.
     */
    private fun createChannelTopicTagFeedListFragment(
        isChoice: Boolean, tagBean: TagBean, postOrder: String, topicFeedList:List<FeedBean>?):
            ChannelTopicTagFeedListFragment{
        var fragment = ChannelTopicTagFeedListFragment()
        fragment.topicFeedList = topicFeedList?.toMutableList()
        var bundle = Bundle()
        ChannelTopicTagFeedListFragment.apply {
            bundle.putString(getPostOrderKey(), postOrder)
            bundle.putString(getTagMsgKey(), JsonUtil.instance2JsonStr(tagBean))
            bundle.putBoolean(getChoiceFeedKey(), isChoice)
        }
        fragment.arguments = bundle
        return fragment
    }

    private fun createNormalTagPostOrderFeedListFramgment(tagBean: TagBean, postOrder: String):
            NormalTagPostOrderFeedListFramgment{
        var fragment = NormalTagPostOrderFeedListFramgment()
        var bundle = Bundle()
        bundle.putString(NormalTagPostOrderFeedListFramgment.TAG_JSON_KEY
            , JsonUtil.instance2JsonStr(tagBean))
        bundle.putString(TagPostOrderFeedListFragment.POST_ORDER, postOrder)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * An index past the end of fragmentList is ignored. On first use the chosen fragment is added
     * to the feed container under its index as tag. The same transaction shows it and hides every
     * other entry of fragmentList.
     */
    private fun selectFragment(index: Int){
        if (index >= fragmentList.size){
            return
        }

        var baseFragment = fragmentList[index]
        var fragment = baseFragment.second
        var fm = (context as AppCompatActivity).supportFragmentManager
        var ft = fm.beginTransaction()
        if (!fragment.isAdded && !addedFragmentIds.contains(index)){
            addedFragmentIds.add(index)
            ft.add(R.id.framelayout_feed_list, fragment, index.toString())
        }
        for ((idx, fragmentItem) in fragmentList.withIndex()){
            var fragment1 = fragmentItem.second
            if (index == idx){
                ft.show(fragment1)
            }else{
                ft.hide(fragment1)
            }
        }
        // Allowing state loss lets the switch run even after the activity has saved its state, but
        // then the change is not kept if that state is restored.
        ft.commitAllowingStateLoss()
    }

    fun init(context: Context){
        // The layout is inflated without attaching and then added, so its root becomes this
        // frame's child, and lookups on this view or on containerView reach the same tabs.
        containerView = LayoutInflater.from(context).inflate(R.layout.tag_feed_list_layout, this, false)
        addView(containerView)
    }

    /**
     * Each tab pair stays mutually exclusive by clearing both tabs and then selecting the clicked
     * one. Both branches below call chooseFragment, so every click re-evaluates which fragment to
     * show.
     */
    override fun onClick(view: View?) {
        var viewId = view?.id
        var hot_sort_tab = R.id.hot_sort_tab
        var lastest_sort_tab = R.id.lastest_sort_tab
        if (viewId == hot_sort_tab || viewId == lastest_sort_tab){
            findViewById<TextView>(hot_sort_tab).isSelected = false
            findViewById<TextView>(lastest_sort_tab).isSelected = false
            if (viewId == hot_sort_tab){
                findViewById<TextView>(hot_sort_tab).isSelected = true
            }else if (viewId == lastest_sort_tab){
                findViewById<TextView>(lastest_sort_tab).isSelected = true
            }
        }
        var all_feed_tab = R.id.all_feed_tab
        var choice_feed_tab = R.id.choice_feed_tab
        if (viewId == all_feed_tab || viewId == choice_feed_tab){
            findViewById<TextView>(all_feed_tab).isSelected = false
            findViewById<TextView>(choice_feed_tab).isSelected = false
            if (viewId == all_feed_tab){
                findViewById<TextView>(all_feed_tab).isSelected = true
            }else if (viewId == choice_feed_tab){
                findViewById<TextView>(choice_feed_tab).isSelected = true
            }
            chooseFragment(tagBean)
        }else{
            chooseFragment(tagBean)
        }
    }

    fun setFeedCount(feedCount: String){
        containerView.findViewById<TextView>(R.id.textview_feed_count).text = feedCount
    }

    fun setTagBean(tagBean: TagBean, topicFeedList:List<FeedBean>?){
        this.tagBean = tagBean
        var lastTagFeedFragment : BaseLazyFragment?
        var hotTagFeedFragment : BaseLazyFragment?
        var lastTopicFeedFragment : ChannelTopicTagFeedListFragment?
        var hotTopicFeedFragment : ChannelTopicTagFeedListFragment?
        if (tagBean.isTopicTag()){
            lastTagFeedFragment = createChannelTopicTagFeedListFragment(false, tagBean, "reply", topicFeedList)
            hotTagFeedFragment = createChannelTopicTagFeedListFragment(false, tagBean, "time", topicFeedList)
            lastTopicFeedFragment = createChannelTopicTagFeedListFragment(true, tagBean, "reply", topicFeedList)
            hotTopicFeedFragment = createChannelTopicTagFeedListFragment(true, tagBean, "time", topicFeedList)

            var all_feed_tab = R.id.all_feed_tab
            containerView.findViewById<TextView>(all_feed_tab).isSelected = true
            containerView.findViewById<TextView>(all_feed_tab).visibility = View.VISIBLE
            containerView.findViewById<TextView>(all_feed_tab).setOnClickListener(this)

            var choice_feed_tab = R.id.choice_feed_tab
            containerView.findViewById<TextView>(choice_feed_tab).isSelected = false
            containerView.findViewById<TextView>(choice_feed_tab).visibility = View.VISIBLE
            containerView.findViewById<TextView>(choice_feed_tab).setOnClickListener(this)
        }else{
            lastTagFeedFragment = createNormalTagPostOrderFeedListFramgment(tagBean, "reply")
            hotTagFeedFragment = createNormalTagPostOrderFeedListFramgment(tagBean, "time")
            lastTopicFeedFragment = null
            hotTopicFeedFragment = null
            containerView.findViewById<TextView>(R.id.all_feed_tab).visibility = View.GONE
            containerView.findViewById<TextView>(R.id.choice_feed_tab).visibility = View.GONE
        }
        var hot_sort_tab = R.id.hot_sort_tab
        containerView.findViewById<TextView>(hot_sort_tab).setOnClickListener(this)
        containerView.findViewById<TextView>(hot_sort_tab).text = resources.getString(R.string.newest_tag_feed)

        var lastest_sort_tab = R.id.lastest_sort_tab
        containerView.findViewById<TextView>(lastest_sort_tab).setOnClickListener(this)
        containerView.findViewById<TextView>(lastest_sort_tab).text = resources.getString(R.string.newest_post_tag_feed)

        containerView.findViewById<TextView>(hot_sort_tab).isSelected = false
        // Latest starts selected, so the first pick is index 1 for both kinds of tag. For a topic
        // tag that is code 6, lastest_all.
        containerView.findViewById<TextView>(lastest_sort_tab).isSelected = true

        // A repeat call removes the old fragments in one transaction and clears both collections,
        // so indices and tags restart from 0.
        if (fragmentList.isNotEmpty()){
            var removeFt = (context as AppCompatActivity).supportFragmentManager.beginTransaction()
            fragmentList.forEach { removeFt.remove(it.second) }
            removeFt.commitAllowingStateLoss()
            fragmentList.clear()
            addedFragmentIds.clear()
        }
        // This list order fixes the indices: the "reply" fragment lands at 0 under hot_all and the
        // "time" fragment at 1 under lastest_all. For topic tags the two choice fragments follow.
        lastTagFeedFragment?.let {
            fragmentList.add(Pair<Int, BaseFragment>(hot_all, it))
        }
        hotTagFeedFragment?.let {
            fragmentList.add(Pair<Int, BaseFragment>(lastest_all, it))
        }
        lastTopicFeedFragment?.let {
            fragmentList.add(Pair<Int, BaseFragment>(hot_choice, it))
        }
        hotTopicFeedFragment?.let {
            fragmentList.add(Pair<Int, BaseFragment>(lastest_choice, it))
        }

        chooseFragment(tagBean)
    }
}
