/*
 * Shows the user's favorite folders in a pull-to-load list and pins the default folder, the one
 * with id 0, to a fixed header above the list. Each page the presenter returns goes through the
 * success callback. That callback strips out id 0 folders, binds the last of them to the header
 * holder and hands the rest to the adapter. It also counts the stripped folders so that later page
 * offsets can use them. One view holder class draws both list rows and the header row and handles
 * open, edit and delete. A "favorite_folder_change" bus event, observed once lazy loading starts,
 * reloads every folder currently shown.
 */
package com.lorrero.lorrero.ui.user

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.callback.FavoriteCallback
import app.event.FolderEvent
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.lorrero.base.entity.feed.FavriateFolderBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.StringUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.base.widget.RoundAngleRelativeLayout
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.feed.presenter.feed.FeedCollectionPresenter
import com.lorrero.feed.widget.SwipeMenuLayout
import com.lorrero.feed.widget.collect.AddNewFolderFragment
import com.lorrero.ucrop.R
import com.keven.ripple.ripple.RippleCreator

/**
 * Description:我的收藏夹列表
 */
class MyFavoriateFolderListFragment : RecyclerViewBaseLazyFragment() {

    /**
     * Header holder created in initHead. It stays null until initPullLoadMoreRecyclerView has run,
     * and until then the success callback skips binding the default folder.
     */
    var defaultFavriateFolderHolder : MyFavoriteFolderVH?=null

    /**
     * Factory the adapter uses for FavriateFolderBean items; each call inflates a new
     * MyFavoriteFolderVH.
     */
    class FavoriteFolderVHFactory : CommonRVAdapterV2.ViewHolderCreator() {

        override fun createVH(parent: ViewGroup, inflater: LayoutInflater): CommonViewHolder<*> {
            return MyFavoriteFolderVH(parent, inflater)
        }
    }


    /**
     * Row for one folder, used both for adapter items and for the pinned header. It is its own
     * click and long-click listener and dispatches by view id, so any new clickable view needs its
     * own branch in onSlowClick or onLongClick.
     */
    class MyFavoriteFolderVH(parent: ViewGroup, inflater: LayoutInflater) : CommonViewHolder<FavriateFolderBean>(inflater.inflate(R.layout.item_my_favoriate_list, parent, false)), OnSlowClickListener, View.OnLongClickListener {

        private val msgContainer: RoundAngleRelativeLayout

        private val thumbnail: LoadUriSimpleDraweeView

        private val nameText: TextView

        private val countText: TextView

        private val editButton: RoundAngleLinearLayout

        private val deleteButton: ImageView

        val swipeLayout: SwipeMenuLayout

        init {

            msgContainer = itemView.findViewById(R.id.relativelayout_folder_msg_container)
            thumbnail = itemView.findViewById(R.id.simpledraweeview_folder_thumbnail)
            nameText = itemView.findViewById(R.id.textview_folder_name)
            countText = itemView.findViewById(R.id.textview_feed_count)
            editButton = itemView.findViewById(R.id.edit_favorite_folder)
            deleteButton = itemView.findViewById(R.id.delete_favorite_folder)
            swipeLayout = itemView.findViewById(R.id.swipeitemlayout_folder_item)
        }

        /**
         * Listeners are set again on every bind, always to this same holder. The count is passed
         * through StringUtils.numString before it fills the favoriate_count string.
         */
        override fun bindView(`object`: FavriateFolderBean) {
            super.bindView(`object`)

            msgContainer.setOnClickListener(this)
            msgContainer.setOnLongClickListener(this)
            editButton.setOnClickListener(this)
            deleteButton.setOnClickListener(this)

            thumbnail.setImageSize320Webp(`object`.cover)
            nameText.text = `object`.name
            countText.text = itemView.context.resources.getString(R.string.favoriate_count,StringUtils.numString(`object`.count))
        }

        /**
         * Only the message container takes a long press, and returning true stops a click from
         * following it. A long press routes to "myfavorList" while a plain tap routes to
         * "myfavor", both carrying the folder as JSON under "folder_json".
         */
        override fun onLongClick(v: View?): Boolean {
            when (v?.id) {
                R.id.relativelayout_folder_msg_container -> {
                    val data = JsonUtil.instance2JsonStr(`object`)
                    LorreroRouter().build("myfavorList").with("folder_json",data).go(itemView.context)
                    return true
                }
                else -> return false
            }
        }

        override fun onSlowClick(v: View?) {
            when (v?.id) {
                R.id.relativelayout_folder_msg_container -> {
                    val data = JsonUtil.instance2JsonStr(`object`)
                    LorreroRouter().build("myfavor").with("folder_json",data).go(itemView.context)
                }

                // Opens AddNewFolderFragment with the current folder set, so the dialog edits it;
                // the header's add button opens the same fragment with no folder. Nothing happens
                // when no BaseActivity is found for the context.
                R.id.edit_favorite_folder -> {
                    val activity = AppUtils.findContextBaseActivity(itemView.context)
                    if (activity != null) {
                        var addNewFolderFragment = AddNewFolderFragment()
                        addNewFolderFragment.folderBean = `object`
                        addNewFolderFragment.show(activity.supportFragmentManager,"")
                    }
                }

                R.id.delete_favorite_folder -> {
                    // Deleting needs confirmation. Cancel only dismisses the dialog through
                    // DialogDismissListener, while OK closes the dialog, slides the swipe menu
                    // shut and starts removal.
                    MaterialDialog.Builder(itemView.context).title(R.string.sure_to_delete).negativeText(R.string.cancel).onNegative(DialogDismissListener()).positiveText(R.string.ok).onPositive(object : MaterialDialog.SingleButtonCallback {
                        override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                            dialog.dismiss()
                            swipeLayout.smoothClose()
                            removeFolder()
                        }
                    }).build().show()
                }
            }
        }

        /**
         * Shows a progress view on the host activity, if one is found, then asks a new presenter
         * to remove the folder by id. The callback receives the same activity, which may be null.
         */
        fun removeFolder(){
            val activity = AppUtils.findContextBaseActivity(itemView.context)
            activity?.showProgress("")
            FeedCollectionPresenter(RemoveFavoriteFolderCallback(activity)).removeFavoriteFolder(`object`.id)
        }

        private inner class DialogDismissListener : MaterialDialog.SingleButtonCallback {
            override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                dialog.dismiss()
            }
        }

        /**
         * Hides the middle view on both failure and success, so the progress shown by removeFolder
         * does not stay up. With a null activity it does nothing beyond the base class.
         */
        class RemoveFavoriteFolderCallback(private val activity: BaseActivity?) : FavoriteCallback() {
            override fun onRemoveFavoriateFolderFail(errorCode: Int, errorMsg: Throwable) {
                super.onRemoveFavoriateFolderFail(errorCode, errorMsg)

                activity?.dismissMiddleView()
            }

            override fun onRemoveFavoriateFolderSuc(result: Int) {
                super.onRemoveFavoriateFolderSuc(result)

                activity?.dismissMiddleView()
            }
        }
    }


    /**
     * Only one item type is registered, so every adapter row is a FavriateFolderBean drawn by
     * MyFavoriteFolderVH. The given empty text shows when the list has no folders.
     */
    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(context).addItemType(FavriateFolderBean::class.java, FavoriteFolderVHFactory()).setEmptyText("暂无分类").build()
    }

    /**
     * Lays the list out linearly and builds the header inside the scroll container above it; this
     * is the step that sets defaultFavriateFolderHolder.
     */
    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setLinearLayout()

        val topScrollContainer = pullLoadMoreRecyclerView.topScrollContainer
        initHead(topScrollContainer)
    }

    /**
     * The folder-change observer is registered only when lazy loading runs, not when the fragment
     * is created.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initLiveData()
    }

    /**
     * Builds a vertical column with three parts: the default folder row at 92dp, a 10dp divider,
     * and a 60dp row with the "create new folder" label on the left and an "add" button on the
     * right.
     */
    private fun initHead(topScrollContainer : RelativeLayout){
        val layoutOuter = LinearLayout(context)
        layoutOuter.orientation = LinearLayout.VERTICAL
        topScrollContainer.addView(layoutOuter)

        // Each child's layout params are read right after addView, which gives the child default
        // params from its parent, so they are not null here. Writing them back applies the new
        // size.
        var layoutParams = layoutOuter.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutOuter.layoutParams = layoutParams

        // Inflated against the scroll container, but since inflate does not attach it there, it is
        // added to layoutOuter below.
        var favoriateFolderVH = MyFavoriteFolderVH(topScrollContainer,layoutInflater)

        defaultFavriateFolderHolder = favoriateFolderVH

        val mylikeFolderView = favoriateFolderVH.itemView

        // 默认收藏夹固定在头部，不允许侧滑
        val swipeLayout = mylikeFolderView.findViewById<SwipeMenuLayout>(R.id.swipeitemlayout_folder_item)
        swipeLayout.setSwipeEnable(false)

        layoutOuter.addView(mylikeFolderView)

        var layoutParams2 = mylikeFolderView.layoutParams
        layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams2.height = DensityUtils.dp2px(92f).toInt()
        mylikeFolderView.layoutParams = layoutParams2

        var delimitView = View(context)
        delimitView.setBackgroundColor(resources.getColor(R.color.color_FAFAFA))
        layoutOuter.addView(delimitView)

        var layoutParams3 = delimitView.layoutParams
        layoutParams3.height = DensityUtils.dp2px(10f).toInt()
        layoutParams3.width = ViewGroup.LayoutParams.MATCH_PARENT
        delimitView.layoutParams = layoutParams3

        val addMenuRlt = RelativeLayout(context)
        addMenuRlt.setPadding(resources.getDimension(R.dimen.base_padding).toInt(),DensityUtils.dp2px(16f).toInt(),resources.getDimension(R.dimen.base_padding).toInt(),DensityUtils.dp2px(16f).toInt())

        layoutOuter.addView(addMenuRlt)
        val layoutParams4 = addMenuRlt.layoutParams
        layoutParams4.height = DensityUtils.dp2px(60f).toInt()
        layoutParams4.width = ViewGroup.LayoutParams.MATCH_PARENT
        addMenuRlt.layoutParams = layoutParams4


        var createFolderTv = TextView(context)
        addMenuRlt.addView(createFolderTv)
        createFolderTv.text = getString(R.string.create_new_folder)
        createFolderTv.typeface = Typeface.DEFAULT_BOLD
        createFolderTv.setTextColor(resources.getColor(R.color.color_333333))
        createFolderTv.textSize = 16f

        // The cast holds because the label was just added to a RelativeLayout, whose default
        // params are RelativeLayout.LayoutParams.
        var tv_folderLayoutParams = createFolderTv.layoutParams as RelativeLayout.LayoutParams
        tv_folderLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        tv_folderLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        tv_folderLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        createFolderTv.layoutParams = tv_folderLayoutParams

        var addFolderTv = TextView(context)
        addMenuRlt.addView(addFolderTv)

        addFolderTv.typeface = Typeface.DEFAULT_BOLD
        addFolderTv.setText(resources.getString(R.string.add))
        addFolderTv.setTextColor(resources.getColor(R.color.color_4A90E2))
        addFolderTv.textSize = 12f
        addFolderTv.setPadding(DensityUtils.dp2px(10f).toInt(),DensityUtils.dp2px(5f).toInt(),DensityUtils.dp2px(10f).toInt(),DensityUtils.dp2px(5f).toInt())

        var addFolderTvLayoutParam = addFolderTv.layoutParams as RelativeLayout.LayoutParams
        addFolderTvLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        addFolderTvLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)

        addFolderTvLayoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
        addFolderTvLayoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
        addFolderTv.layoutParams = addFolderTvLayoutParam

        // The icon is tinted to the text color and given 10dp bounds, which setCompoundDrawables
        // needs because it uses the drawable's own bounds.
        var drawable = ImageUtilsV2.tintDrawable(resources.getDrawable(R.drawable.icon_add_btn),ColorStateList.valueOf(resources.getColor(R.color.color_4A90E2)))
        drawable.setBounds(0,0,DensityUtils.dp2px(10f).toInt(),DensityUtils.dp2px(10f).toInt())
        addFolderTv.setCompoundDrawables(drawable,null,null,null)
        addFolderTv.compoundDrawablePadding = DensityUtils.dp2px(2f).toInt()
        // context!! here and activity!! below need the fragment to be attached when the header is
        // built and when the button is tapped.
        RippleCreator.Builder(context!!).normalColor(R.color.color_F7FAFD).pressedColor(R.color.color_4D000000).rippleColor(R.color.black_item_select).radius(27).build().applyTo(addFolderTv)

        // Opens AddNewFolderFragment with no folder set, which is the create case.
        addFolderTv.setOnClickListener {
            var addFolderFragment = AddNewFolderFragment()
            addFolderFragment.show(activity!!.supportFragmentManager,"")
        }

    }

    /**
     * Reset to 0 when page 0 arrives and raised by one for each id 0 folder removed from a page.
     */
    private var hiddenFolderCount: Int = 0 // 已加载但不在列表中的默认收藏夹数

    /**
     * Example: page 0 asks from 0, and page 2 with one default folder hidden asks from 3. The size
     * is always 20.
     */
    override fun loadPageData(pageNo: Int) {
        // Pages hold 20 folders. Later pages start after the folders held plus the default ones
        // taken out of the list.
        feedCollectionPresenter?.loadFavoriteFolders(if (pageNo == 0) 0 else pageNo + hiddenFolderCount, 20)
    }

    /**
     * Example: with 15 rows shown it requests 16 from position 0. That is one more than the rows
     * displayed, to make up for the default folder taken out of the list. With no adapter it
     * requests 21.
     */
    fun initLiveData(){
        LiveDataBus.observeOwner(this, "favorite_folder_change", FolderEvent::class.java,object : BaseLiveObserver<FolderEvent>(){
            override fun onEventReceived(event: FolderEvent) {
                // 收藏夹变化后，重新加载当前已显示的全部数据
                showProgress("")
                feedCollectionPresenter?.loadFavoriteFolders(0, (mAdapter?.getDataCount()?:20)+1)
            }
        })
    }

    /**
     * This callback is the one place where loaded pages arrive, both for paging and for event
     * reloads; a failure goes to loadDataListFail.
     */
    override fun initPresenter() {
        feedCollectionPresenter = FeedCollectionPresenter(object : FavoriteCallback() {
            override fun onLoadFavoriateFolderListFail(errorCode: Int, errorMsg: Throwable) {
                super.onLoadFavoriateFolderListFail(errorCode, errorMsg)
                loadDataListFail(errorMsg, errorCode)
            }

            override fun onLoadFavoriateFolderListSuc(pageNo: Int, folderList: MutableList<FavriateFolderBean>) {
                super.onLoadFavoriateFolderListSuc(pageNo, folderList)

                // id 为 0 的是默认收藏夹，从列表中移出并显示在头部
                var iterator = folderList.iterator()
                var defaultFolder : FavriateFolderBean? = null
                // Starting over from page 0 clears the hidden count so that offsets are counted
                // again from zero.
                if (pageNo == 0) {
                    hiddenFolderCount = 0
                }
                // Every id 0 folder is removed. If several appear, the last one found is bound to
                // the header.
                while (iterator.hasNext()){
                    var folder = iterator.next()
                    if(folder.id == 0){
                        iterator.remove()
                        hiddenFolderCount++
                        defaultFolder = folder
                    }
                }

                // A page without a default folder leaves the header showing whatever it was bound
                // to before.
                if(defaultFolder != null){
                    defaultFavriateFolderHolder?.bindView(defaultFolder)
                }

                // The page goes to the adapter without its default folders, so the adapter's row
                // count can be smaller than the number of folders loaded by hiddenFolderCount.
                addDataList(folderList, pageNo)
            }
        })
    }

    /**
     * Created in initPresenter. Any load made while it is null is skipped through the ?. call.
     */
    var feedCollectionPresenter: FeedCollectionPresenter? = null

}
