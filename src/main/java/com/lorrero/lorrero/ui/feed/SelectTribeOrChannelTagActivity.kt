/*
 * Lets the user pick a tribe or a channel tag from a list of tabs that drives a ViewPager, or
 * leave both unchosen. onCreate installs an empty pager adapter, shows loading and asks
 * TagPresenter for the channel list. On success, setViewData rebuilds the tabs as one fixed
 * joined-tribes tab followed by one tab per channel, and hands the matching fragments to the
 * adapter. Tabs and pages are matched only by title text through fragmentList, so both must be
 * built in the same order. The "not chosen" button posts empty events on two LiveDataBus channels
 * and then closes the screen.
 */
package com.lorrero.lorrero.ui.feed

import android.os.Bundle
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.callback.FollowHeadRecCallback
import app.event.ChannelTagEvent
import app.event.TribeEvent
import com.lorrero.base.entity.tag.ChannelBean
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.ViewTintUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.ViewPageDefaultPagerAdapter
import com.lorrero.lorrero.R
import com.lorrero.feed.presenter.TagPresenter
import com.lorrero.feed.ui.tag.channel.SelectChannelTagListFragment
import com.lorrero.tribe.ui.SelectTribeListFragment
import com.lorrero.ucrop.R as UcropR
import com.chenenyu.router.annotation.Route

@Route("selectTribe")
class SelectTribeOrChannelTagActivity : BaseActivity(), OnSlowClickListener {
    var pagerAdapter: ViewPageDefaultPagerAdapter?=null
    var tagPresenter: TagPresenter?=null
    var fragmentList= mutableListOf<Pair<String, out Fragment>>()
    /**
     * Stored as each tab view's tag. onSlowClick treats a tapped TextView as a tab only when its
     * tag equals this value.
     */
    var tabViewTag="TAB_VIEW_TAG"

    /**
     * The view is added to parent before its layoutParams are edited, because addView supplies
     * default layout params and a detached TextView has none to change.
     */
    private fun createTabItem(text: String,parent: ViewGroup):TextView{
        val view=TextView(this)
        view.tag=tabViewTag
        view.gravity=Gravity.CENTER
        ViewTintUtil.setViewtint(view)
        view.text= text
        view.setTextColor(resources.getColor(UcropR.color.text_333333_b8b8b8_selector))
        view.textSize=12f
        parent.addView(view)
        val layoutParams=view.layoutParams
        layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height=DensityUtils.dp2px(66f).toInt()
        view.layoutParams=layoutParams
        return view
    }

    private fun setViewData(data: MutableList<ChannelBean>){
        // Clearing first means a repeated successful load replaces the tabs instead of appending
        // duplicates.
        findViewById<LinearLayout>(R.id.select_tab_layout).removeAllViews()
        val pairList= mutableListOf<Pair<String, out Fragment>>()
        val tribeTabTitle= getString(R.string.my_join_tirbe_list)
        // The tribe tab is always built first, so it is index 0 in both the tab layout and
        // pairList. For example, two channels give three tabs and three pages, indexed 0 to 2.
        val tribeTab=createTabItem(tribeTabTitle,findViewById(R.id.select_tab_layout))
        tribeTab.setOnClickListener(this)
        val tribeFragment=getFragmentWithTag(SelectTribeListFragment::class.java,tribeTabTitle)
        pairList.add(Pair(tribeTabTitle,tribeFragment))
        data.forEach{
            val titleStr=it.name
            val tabItem=createTabItem(titleStr,findViewById(R.id.select_tab_layout))
            tabItem.setOnClickListener(this)
            val fragment=getFragmentWithTag(SelectChannelTagListFragment::class.java,titleStr)
            // A bundle is created only when the fragment has none, so any existing entries are
            // kept and only the channel JSON entry is written.
            var arguments=fragment.arguments
            if (arguments==null){
                arguments=Bundle()
                fragment.arguments=arguments
            }
            arguments?.putString(SelectChannelTagListFragment.getChannelJson(),JsonUtil.instance2JsonStr(it))
            pairList.add(Pair(titleStr,fragment))
        }
        // The adapter and fragmentList receive the same list, which onSlowClick later searches by
        // title to find a tab's page index.
        pagerAdapter?.setFragmentList(pairList)
        fragmentList=pairList

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_tribe_or_posttag)
        // The adapter starts with no pages; they appear only after setViewData runs in the success
        // callback.
        pagerAdapter=ViewPageDefaultPagerAdapter(supportFragmentManager,ArrayList())
        findViewById<ViewPager>(R.id.viewpagr_select).adapter=pagerAdapter
        val notChooseTxtView=findViewById<TextView>(R.id.textview_unchoose)
        notChooseTxtView.setOnClickListener(this)
        tagPresenter= TagPresenter(object : FollowHeadRecCallback(){
            override fun onLoadChannelListSuc(data: MutableList<ChannelBean>) {
                super.onLoadChannelListSuc(data)
                dismissMiddleView()
                setViewData(data)
            }

            override fun onLoadChannelListFail(e: Throwable) {
                super.onLoadChannelListFail(e)
                showRetryView()
            }
        })
        // Loading is shown before the request. Success calls dismissMiddleView and then builds the
        // tabs; failure swaps in the retry view.
        showLoading()
        tagPresenter?.loadChannelList(true)
    }

    override fun onSlowClick(v: View?) {
       //不选择：证明也要关闭页面，
        if (v?.id==R.id.textview_unchoose){
            // TribeEvent(0,"") and ChannelTagEvent(null,0,"") publish an empty selection on both
            // channels before the activity finishes.
            LiveDataBus.getInstance().getTypedChannel("select_post_feed_tribe", TribeEvent::class.java).postValue(TribeEvent(0,""))
            LiveDataBus.getInstance().getTypedChannel("select_post_feed_channel_tag", ChannelTagEvent::class.java).postValue(ChannelTagEvent(null,0,""))
            this.finish()
            return
        }
        if (v is TextView){
            val tabTextView: TextView=  v
            if(tabViewTag==tabTextView.tag){
                val childCount=findViewById<LinearLayout>(R.id.select_tab_layout).childCount
                // Every tab's background is cleared first, so at most one tab is highlighted after
                // a tap.
                for (i in 0 until childCount ){
                    findViewById<LinearLayout>(R.id.select_tab_layout).getChildAt(i).setBackgroundColor(0)
                }
                val text=tabTextView.text.toString()
                // The first title match wins, so duplicate titles resolve to the earlier tab. For
                // example, with titles [tribes, A, B], tapping B gives index 2.
                var index=-1
                for ( ii in this.fragmentList.iterator().withIndex()){
                    if (ii.value.first==text){
                        index=ii.index
                        break
                    }
                }
                // The index must be valid both in fragmentList and among the tab views. When no
                // title matched (-1), no tab is highlighted and the pager does not move, though
                // every background has already been cleared.
                if(index>-1&& index < fragmentList.size && index< findViewById<LinearLayout>(R.id.select_tab_layout).childCount){
                    findViewById<ViewPager>(R.id.viewpagr_select).setCurrentItem(index,true)
                    findViewById<LinearLayout>(R.id.select_tab_layout).getChildAt(index).setBackgroundColor(resources.getColor(UcropR.color.color_f3f3f3))
                }
            }
        }

    }
}
