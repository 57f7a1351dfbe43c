/*
 * Shows the contents of one favorites folder, passed in as JSON, inside a FavoriteListFragment
 * hosted in a fragment container. onCreate parses the folder and finishes at once if the result is
 * null. Otherwise it inflates the container layout, then builds two bars in code, both hidden
 * (GONE) at first. The bottom action bar holds a selected-count label and delete and
 * collect-to-folder buttons; the manager bar lies over the top bar and holds a cancel label and
 * the folder name. The views of both bars are kept in public fields so that callers can show,
 * relabel or restyle them, and the fragment gets the same folder before it is shown.
 */
package com.lorrero.lorrero.ui.user

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorrero.base.entity.feed.FavriateFolderBean
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.BaseFragment
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.widget.TopBar
import com.lorrero.ucrop.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.keven.ripple.ripple.RippleCreator

/**
 * Registered with the router under "myfavorList"; Router.injectParams in onCreate fills any routed
 * parameters for this activity.
 */
@Route("myfavorList")
class FavoriteListActivity : BaseActivity() {

    /**
     * Set from the "folder_json" extra in onCreate; if that yields null the activity finishes
     * before any view field is assigned.
     */
    var folder:FavriateFolderBean? = null

    var favoriteFragment:FavoriteListFragment? = null

    private val mFragmentList = ArrayList<Pair<String, BaseFragment>>()

    lateinit var fragmentContainer: FrameLayout

    /**
     * Each gray variant uses one color for background, mask and ripple, so pressing gives no
     * visible ripple. The red and blue variants have a dark mask and a black_item_select ripple,
     * but within this class only the gray pair is applied to views.
     */
    lateinit var deleteGrayBgRippleCreator: RippleCreator
    lateinit var addFolderGrayBgRippleCreator: RippleCreator
    lateinit var deleteBgRippleCreator: RippleCreator
    lateinit var addFolderBgRippleCreator: RippleCreator
    lateinit var collectToFolderText: TextView
    lateinit var removeText: TextView
    lateinit var selectCountText: TextView
    lateinit var bottomView: RelativeLayout

    /**
     * Builds the bottom bar and appends it to the RelativeLayout root. It needs setContentView to
     * have run first, or the findViewById lookup finds no container.
     */
    private fun initBottomView() {
        deleteGrayBgRippleCreator =  RippleCreator.Builder(this)
                    .backgroundColor(R.color.color_D8D8D8)
                    .maskColor(R.color.color_D8D8D8).rippleColor(R.color.color_D8D8D8).radius(17).build()
        addFolderGrayBgRippleCreator = RippleCreator.Builder(this)
                    .backgroundColor(R.color.color_D8D8D8)
                    .maskColor(R.color.color_D8D8D8).rippleColor(R.color.color_D8D8D8).radius(17).build()

        deleteBgRippleCreator = RippleCreator.Builder(this)
                    .backgroundColor(R.color.color_D46A6A)
                    .maskColor(R.color.color_4D000000).rippleColor(R.color.black_item_select).radius(17).build()
        addFolderBgRippleCreator = RippleCreator.Builder(this)
                    .backgroundColor(R.color.color_4A90E2)
                    .maskColor(R.color.color_4D000000).rippleColor(R.color.black_item_select).radius(17).build()

        var layoutContainer = findViewById<RelativeLayout>(R.id.relativelayout_activity_fragment_container)

        bottomView  = RelativeLayout(this)
        bottomView.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
        bottomView.visibility = View.GONE
        bottomView.isClickable = true
        // The view is added before its layoutParams are read, because the RelativeLayout parent
        // gives it RelativeLayout.LayoutParams on add and the cast below depends on that.
        layoutContainer.addView(bottomView)
        var layoutParamsLayout = bottomView.layoutParams as RelativeLayout.LayoutParams
        layoutParamsLayout.width = LayoutParams.MATCH_PARENT
        layoutParamsLayout.height = DensityUtils.dp2px(54f).toInt()
        // A top margin of minus the bar's own height (54dp) shifts the bar up by its full height
        // from the parent's top, where RelativeLayout places a child with no position rules.
        layoutParamsLayout.topMargin = -layoutParamsLayout.height
        bottomView.layoutParams = layoutParamsLayout



        collectToFolderText = TextView(this)
        // This id lets removeText be placed LEFT_OF this view, so the two buttons stay side by
        // side at the right edge.
        collectToFolderText.setId(R.id.text_view_folder)
        collectToFolderText.textSize = 12f
        collectToFolderText.text = getString(R.string.collect_to_folder)
        collectToFolderText.setTextColor(resources.getColor(R.color.color_FFFFFF))
        collectToFolderText.setPadding(DensityUtils.dp2px(13f).toInt(), DensityUtils.dp2px(8f).toInt(), DensityUtils.dp2px(13f).toInt(), DensityUtils.dp2px(8f).toInt())
        addFolderGrayBgRippleCreator.applyTo(collectToFolderText)
        bottomView.addView(collectToFolderText)
        val layoutParams = collectToFolderText.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = LayoutParams.WRAP_CONTENT
        layoutParams.height = LayoutParams.WRAP_CONTENT
        // -1 equals RelativeLayout.TRUE, the value that rules without an anchor view expect.
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,-1)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1)
        layoutParams.rightMargin = resources.getDimension(R.dimen.base_padding).toInt()
        collectToFolderText.layoutParams = layoutParams

        removeText = TextView(this)
        removeText.textSize = 12f
        removeText.text = getString(R.string.delete)
        removeText.setTextColor(resources.getColor(R.color.color_FFFFFF))
        removeText.setPadding(DensityUtils.dp2px(13f).toInt(), DensityUtils.dp2px(8f).toInt(), DensityUtils.dp2px(13f).toInt(), DensityUtils.dp2px(8f).toInt())
        deleteGrayBgRippleCreator.applyTo(removeText)
        bottomView.addView(removeText)
        val layoutParams2 = removeText.layoutParams as RelativeLayout.LayoutParams
        layoutParams2.width = LayoutParams.WRAP_CONTENT
        layoutParams2.height = LayoutParams.WRAP_CONTENT
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL,-1)
        layoutParams2.addRule(RelativeLayout.LEFT_OF,R.id.text_view_folder)
        layoutParams2.rightMargin = DensityUtils.dp2px(10f).toInt()
        removeText.layoutParams = layoutParams2

        selectCountText = TextView(this)
        selectCountText.textSize = 12f
        // Formats a count of 0 into the selected_item string, so the label matches an empty
        // selection at start.
        selectCountText.text = getString(R.string.selected_item,0)
        selectCountText.setTextColor(resources.getColor(R.color.color_333333))
        bottomView.addView(selectCountText)
        val layoutParams3 = selectCountText.layoutParams as RelativeLayout.LayoutParams
        layoutParams3.width = LayoutParams.WRAP_CONTENT
        layoutParams3.height = LayoutParams.WRAP_CONTENT
        layoutParams3.addRule(RelativeLayout.CENTER_VERTICAL,-1)
        layoutParams3.leftMargin = resources.getDimension(R.dimen.base_padding).toInt()
        selectCountText.layoutParams = layoutParams3


    }


    /**
     * Overlays the TopBar with a white bar of topbar_height, which covers the bar's own views once
     * it is made visible. It reads folder for the title, so folder must be set first; the right
     * text view is fetched but not used here.
     */
    private fun initManagerBar(){
        var topBar  = findViewById<TopBar>(R.id.top_bar)
        var right = topBar.rightTextView

        managerBar  = RelativeLayout(this)
        managerBar.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
        managerBar.visibility = View.GONE
        managerBar.isClickable = true
        topBar.addView(managerBar)
        var layoutParamsLayout = managerBar.layoutParams as RelativeLayout.LayoutParams
        layoutParamsLayout.width = LayoutParams.MATCH_PARENT
        layoutParamsLayout.height = this.resources.getDimension(R.dimen.topbar_height).toInt()
        managerBar.layoutParams = layoutParamsLayout

        val cancel = TextView(this)
        cancel.textSize = 16f
        cancel.text = getString(R.string.cancel)
        cancel.setTextColor(resources.getColor(R.color.color_333333))
        cancel.typeface = Typeface.DEFAULT_BOLD
        cancel.gravity = Gravity.CENTER_VERTICAL
        val padding = resources.getDimension(R.dimen.base_padding).toInt()
        cancel.setPadding(padding,0,padding,0)
        managerBar!!.addView(cancel)
        val layoutParams =  cancel.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = LayoutParams.WRAP_CONTENT
        layoutParams.height = LayoutParams.MATCH_PARENT
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,-1)
        cancel.layoutParams = layoutParams

        val title = TextView(this)
        title.textSize = 16f
        // Shows an empty title when folder or its name is null.
        title.text = if(this.folder?.name != null)this.folder?.name else ""
        title.setTextColor(resources.getColor(R.color.color_333333))
        title.typeface = Typeface.DEFAULT_BOLD
        managerBar!!.addView(title)
        val layoutParamsTitle =  title.layoutParams as RelativeLayout.LayoutParams
        layoutParamsTitle.width = LayoutParams.WRAP_CONTENT
        layoutParamsTitle.height = LayoutParams.WRAP_CONTENT
        layoutParamsTitle.addRule(RelativeLayout.CENTER_IN_PARENT,-1)
        title.layoutParams = layoutParamsTitle



    }

    /**
     * Assigned only in initManagerBar; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var managerBar:RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.injectParams(this)
        // If jsonStr2Instance returns null, the activity ends before setContentView. No lateinit
        // view is set in that case, so later code must not assume they exist.
        folder = JsonUtil.jsonStr2Instance(intent.getStringExtra("folder_json"), FavriateFolderBean::class.java)
        if(folder == null){
            finish()
            return
        }
        setContentView(R.layout.activity_fragment_container)
        setTopBarTitle(folder!!.name)
        fragmentContainer = findViewById<View>(R.id.fragment_container) as FrameLayout

        // Both builders look up views in the layout inflated above, and initManagerBar also uses
        // folder, so they must run after both steps.
        initBottomView()
        initManagerBar()


        var key = getString(R.string.userprofile_feed)
        // The fragment is fetched or created under the userprofile_feed tag. The unchecked cast
        // throws ClassCastException if another fragment type is already stored under that tag.
        var fragment = getFragmentWithTag(FavoriteListFragment::class.java,key)
        favoriteFragment = fragment as FavoriteListFragment
        // The folder is passed to the fragment before showFragment attaches it, so the fragment
        // has it when its lifecycle starts.
        favoriteFragment!!.folder = folder
        showFragment(R.id.fragment_container,favoriteFragment,key)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onTopBarRightClick() {
        super.onTopBarRightClick()

    }
}
