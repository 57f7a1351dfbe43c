/*
 * Shows the posts of one favorite folder inside FavoriteSuipaiFragment and adds a manage mode for
 * batch actions on them. onCreate parses the folder from the "folder_json" intent extra and
 * finishes if that fails; otherwise it builds a bottom action bar and a top manage bar in code,
 * then attaches the fragment. Tapping the top bar's right text calls setManagerStatu(true), which
 * fades both bars in, pads the fragment container and switches the fragment into manage mode; the
 * manage bar's cancel text reverses this. Every selection change in the fragment calls back into
 * checkFeedCount, which updates the count label and either enables or grays the add and remove
 * buttons, so only 1 to 9 selected posts can be acted on.
 */
package com.lorrero.lorrero.ui.user

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.feed.FavriateFolderBean
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.widget.TopBar
import com.lorrero.feed.widget.collect.CollectionFeedDialog
import com.lorrero.ucrop.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.keven.ripple.ripple.RippleCreator

@Route("myfavor")
class FavoriteActivityV2 : BaseActivity() {
    /**
     * Assigned in onCreate after both bars exist; every selection read goes through it and falls
     * back to an empty list while it is null.
     */
    var favoriteSuipaiFragment: FavoriteSuipaiFragment? = null
    /**
     * Parsed from the intent in onCreate; a null result ends the activity before any view is
     * built.
     */
    var folder: FavriateFolderBean? = null
    /**
     * checkFeedCount attaches this to collectToFolderText only while 1 to 9 posts are selected; it
     * opens CollectionFeedDialog for the selected posts, with the dialog title hidden.
     */
    var addToFolderClickListener: View.OnClickListener? = object : View.OnClickListener {
        override fun onClick(v: View?) {
            val selectFeedList: List<FeedBean> =
                favoriteSuipaiFragment?.selectFeedList ?: listOf()
            // Repeats checkFeedCount's range rule against the live selection at click time, so 0
            // or 10 selected posts give a toast and no dialog.
            if (selectFeedList.size < 1 || selectFeedList.size > 9) {
                ToastUtils.showShort("请选择1 - 9 张帖子进行操作")
                return
            }

            val dialog = CollectionFeedDialog()
            dialog.feedList = selectFeedList
            dialog.showTitle = false
            dialog.show(supportFragmentManager, "")
        }
    }
    /**
     * These lateinit views are set in initBottomView and initManagerBar; checkFeedCount and
     * setManagerStatu touch them, so neither may run before onCreate has built the bars.
     */
    lateinit var collectToFolderText: TextView
    lateinit var managerBar: RelativeLayout
    lateinit var selectCountText: TextView
    lateinit var bottomView: RelativeLayout
    lateinit var removeText: TextView
    /**
     * Two colored backgrounds for a valid selection and two gray ones for an invalid one;
     * checkFeedCount swaps each button between its pair.
     */
    lateinit var addFolderBgRippleCreator: RippleCreator
    lateinit var addFolderGrayBgRippleCreator: RippleCreator
    lateinit var deleteBgRippleCreator: RippleCreator
    lateinit var deleteGrayBgRippleCreator: RippleCreator
    lateinit var fragmentContainer: FrameLayout
    /**
     * Passes the selection to the fragment's removeFeedList after the same 1 to 9 check; manage
     * mode stays on afterwards.
     */
    var onDeleteClickListener: View.OnClickListener? = object : View.OnClickListener {
        override fun onClick(v: View?) {
            val selectFeedList: List<FeedBean> =
                favoriteSuipaiFragment?.selectFeedList ?: listOf()
            if (selectFeedList.size < 1 || selectFeedList.size > 9) {
                ToastUtils.showShort("请选择1 - 9 张帖子进行操作")
                return
            }

            favoriteSuipaiFragment?.removeFeedList(selectFeedList)
        }
    }
    /**
     * All three callbacks just recount, so which selection event fired makes no difference to the
     * bar state.
     */
    var onFeedSelectListener: FavoriteSuipaiFragment.BaseFavorFeedVH.FeedSelectListener? =
        object : FavoriteSuipaiFragment.BaseFavorFeedVH.FeedSelectListener {
            override fun onFeedUnselected(feedBean: FeedBean) {
                checkFeedCount()
            }

            override fun onSelectionChanged() {
                checkFeedCount()
            }

            override fun onFeedSelected(feedBean: FeedBean) {
                checkFeedCount()
            }

        }

    /**
     * 初始化底部布局
     */
    private fun initBottomView() {
        // The gray creators use one color for normal, ripple and pressed states, so a disabled
        // button shows no press feedback.
        addFolderGrayBgRippleCreator = RippleCreator
            .Builder(this)
            .normalColor(R.color.color_D8D8D8)
            .rippleColor(R.color.color_D8D8D8)
            .pressedColor(R.color.color_D8D8D8)
            .cornerRadius(17)
            .build()

        deleteGrayBgRippleCreator = RippleCreator
            .Builder(this)
            .normalColor(R.color.color_D8D8D8)
            .rippleColor(R.color.color_D8D8D8)
            .pressedColor(R.color.color_D8D8D8)
            .cornerRadius(17)
            .build()

        deleteBgRippleCreator = RippleCreator
            .Builder(this)
            .normalColor(R.color.color_D46A6A)
            .rippleColor(R.color.color_4D000000)
            .pressedColor(R.color.black_item_select)
            .cornerRadius(17)
            .build()

        addFolderBgRippleCreator = RippleCreator
            .Builder(this)
            .normalColor(R.color.color_4A90E2)
            .rippleColor(R.color.color_4D000000)
            .pressedColor(R.color.black_item_select)
            .cornerRadius(17)
            .build()

        // The bar goes into the root RelativeLayout of activity_fragment_container and stays
        // hidden until manage mode fades it in.
        var content_layout: RelativeLayout =
            findViewById(R.id.relativelayout_activity_fragment_container)
        bottomView = RelativeLayout(this)
        bottomView.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
        bottomView.setVisibility(View.GONE)
        // A clickable view consumes touches, so taps on the bar's empty area do not reach the list
        // underneath.
        bottomView.setClickable(true)
        content_layout.addView(bottomView)

        // The params are read back after addView because the parent then supplies
        // RelativeLayout.LayoutParams; before addView they would be null and the cast would fail.
        var content: RelativeLayout.LayoutParams =
            bottomView.layoutParams as RelativeLayout.LayoutParams
        content.width = ViewGroup.LayoutParams.MATCH_PARENT
        // 54dp; setManagerStatu reuses this height as the container's bottom padding.
        content.height = DensityUtils.dp2px(54f).toInt()
        content.topMargin = -content.height
        bottomView.layoutParams = content

        collectToFolderText = TextView(this)
        // The id gives removeText an anchor for its LEFT_OF rule; without it the two buttons would
        // not sit side by side.
        collectToFolderText.setId(R.id.collect_feed_dialog_add_text)
        collectToFolderText.setTextSize(12f)
        collectToFolderText.setText(getString(R.string.collect_to_folder))
        collectToFolderText.setTextColor(resources.getColor(R.color.color_FFFFFF))
        collectToFolderText.setPadding(
            DensityUtils.dp2px(13f).toInt(), DensityUtils.dp2px(8f).toInt(),
            DensityUtils.dp2px(13f).toInt(), DensityUtils.dp2px(8f).toInt()
        )
        // Starts gray with no click listener, since nothing is selected yet.
        addFolderGrayBgRippleCreator.applyTo(collectToFolderText)
        bottomView.addView(collectToFolderText)

        var leftText: RelativeLayout.LayoutParams =
            collectToFolderText.layoutParams as RelativeLayout.LayoutParams
        leftText.width = ViewGroup.LayoutParams.WRAP_CONTENT
        leftText.height = ViewGroup.LayoutParams.WRAP_CONTENT
        leftText.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        leftText.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
        leftText.rightMargin = resources.getDimension(R.dimen.base_padding).toInt()
        collectToFolderText.layoutParams = leftText

        removeText = TextView(this)
        removeText.setTextSize(12f)
        removeText.setText(getString(R.string.remove))
        removeText.setTextColor(resources.getColor(R.color.color_FFFFFF))
        removeText.setPadding(
            DensityUtils.dp2px(13f).toInt(), DensityUtils.dp2px(8f).toInt(),
            DensityUtils.dp2px(13f).toInt(), DensityUtils.dp2px(8f).toInt()
        )
        deleteGrayBgRippleCreator.applyTo(removeText)
        bottomView.addView(removeText)

        var rightText: RelativeLayout.LayoutParams =
            removeText.layoutParams as RelativeLayout.LayoutParams
        rightText.width = ViewGroup.LayoutParams.WRAP_CONTENT
        rightText.height = ViewGroup.LayoutParams.WRAP_CONTENT
        rightText.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        // Resulting row: add button at the right edge, remove button 10dp to its left, count label
        // at the left edge.
        rightText.addRule(RelativeLayout.LEFT_OF, R.id.collect_feed_dialog_add_text)
        rightText.rightMargin = DensityUtils.dp2px(10f).toInt()
        removeText.layoutParams = rightText

        selectCountText = TextView(this)
        selectCountText.setTextSize(12f)
        // Shows 0 to match the empty selection before manage mode is entered.
        selectCountText.setText(getString(R.string.selected_feed_count, 0))
        selectCountText.setTextColor(resources.getColor(R.color.color_333333))
        bottomView.addView(selectCountText)

        var select_count_text: RelativeLayout.LayoutParams =
            selectCountText.layoutParams as RelativeLayout.LayoutParams
        select_count_text.width = ViewGroup.LayoutParams.WRAP_CONTENT
        select_count_text.height = ViewGroup.LayoutParams.WRAP_CONTENT
        select_count_text.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        select_count_text.leftMargin = resources.getDimension(R.dimen.base_padding).toInt()
        selectCountText.layoutParams = select_count_text
    }

    /**
     * 初始化管理栏
     */
    private fun initManagerBar() {

        // The top bar's right text becomes the entry into manage mode; its tap arrives through
        // onTopBarRightClick.
        val top = findViewById<TopBar>(R.id.top_bar)
        val rightText = top.getRightTextView()
        rightText.text = getString(R.string.to_manager_text)
        rightText.textSize = 16f
        rightText.setTextColor(getResources().getColor(R.color.color_4A90E2))

        managerBar = RelativeLayout(this)
        managerBar.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
        managerBar.setVisibility(View.GONE)
        managerBar.setClickable(true)
        // Added into the TopBar with the top bar's height, so while visible it takes the top bar's
        // place.
        top.addView(managerBar)

        var content: RelativeLayout.LayoutParams =
            managerBar.layoutParams as RelativeLayout.LayoutParams
        content.width = ViewGroup.LayoutParams.MATCH_PARENT
        content.height = resources.getDimension(R.dimen.topbar_height).toInt()
        managerBar.layoutParams = content

        val leftText = TextView(this)
        leftText.textSize = 16f
        leftText.text = getString(R.string.cancel)
        leftText.setTextColor(resources.getColor(R.color.color_333333))
        leftText.setTypeface(Typeface.DEFAULT_BOLD)
        leftText.gravity = Gravity.CENTER_VERTICAL
        val pad_left = resources.getDimension(R.dimen.base_padding).toInt()
        leftText.setPadding(pad_left, 0, pad_left, 0)
        managerBar.addView(leftText)

        val leftTextParams = leftText.layoutParams as RelativeLayout.LayoutParams
        leftTextParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        leftTextParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        leftTextParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
        leftText.layoutParams = leftTextParams

        // Cancel leaves manage mode through the same method that enters it.
        leftText.setOnClickListener { v -> setManagerStatu(false) }

        val centerText = TextView(this)
        centerText.textSize = 16f
        // The folder name is the title, or empty when folder is null.
        centerText.text = folder?.name ?: ""
        centerText.setTextColor(resources.getColor(R.color.color_333333))
        centerText.setTypeface(Typeface.DEFAULT_BOLD)
        managerBar.addView(centerText)

        val centerTextParams = centerText.layoutParams as RelativeLayout.LayoutParams
        centerTextParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        centerTextParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        centerTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        centerText.layoutParams = centerTextParams
    }

    /**
     * 检查帖子数目
     *
     * @return 如果没选或者超过9张则返回 false.
     */
    fun checkFeedCount(): Boolean {

        // Reads the fragment's current selection, writes the count into the label, then picks the
        // button state. Example: 3 selected gives label 3, colored backgrounds, both listeners set
        // and true; 10 selected gives a toast, gray backgrounds, listeners cleared and false; 0
        // selected gives the gray state without a toast.
        val selectFeedList: List<FeedBean> =
            favoriteSuipaiFragment?.selectFeedList ?: listOf()
        selectCountText.text = getString(
            R.string.selected_feed_count, selectFeedList.size
        )
        if (selectFeedList.size > 9) {
            ToastUtils.showShort("最多只能同时处理 9 张图片")
        }
        if (selectFeedList.size in 1..9) {
            addFolderBgRippleCreator.applyTo(collectToFolderText)
            deleteBgRippleCreator.applyTo(removeText)
            collectToFolderText.setOnClickListener(addToFolderClickListener)
            removeText.setOnClickListener(onDeleteClickListener)
            return true
        } else {
            // Clearing the listeners makes the gray buttons ignore taps instead of only looking
            // disabled.
            addFolderGrayBgRippleCreator.applyTo(collectToFolderText)
            deleteGrayBgRippleCreator.applyTo(removeText)
            collectToFolderText.setOnClickListener(null)
            removeText.setOnClickListener(null)
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Router.injectParams(this)
        val folderJson = intent.getStringExtra("folder_json")
        // The folder arrives as a JSON string and is turned into a FavriateFolderBean here.
        folder = JsonUtil.jsonStr2Instance(folderJson, FavriateFolderBean::class.java)

        // Finishing before setContentView leaves every lateinit view unset; the return keeps the
        // rest of onCreate from touching them.
        if (folder == null) {
            finish()
            return
        }

        setContentView(R.layout.activity_fragment_container)
        setTopBarTitle(folder!!.name)
        fragmentContainer = findViewById<FrameLayout>(R.id.fragment_container)
        // Both bars are built before the fragment gets the selection listener, so any callback
        // into checkFeedCount finds its views ready.
        initBottomView()
        initManagerBar()
        val favoriteSuipaiFragTag = getString(R.string.userprofile_feed)
        favoriteSuipaiFragment = getFragmentWithTag(
            FavoriteSuipaiFragment::class.java, favoriteSuipaiFragTag
        ) as FavoriteSuipaiFragment
        // Listener and folder are set on the fragment before showFragment attaches it.
        favoriteSuipaiFragment?.onFeedSelectListener = onFeedSelectListener
        favoriteSuipaiFragment?.folder = folder
        showFragment(R.id.fragment_container, favoriteSuipaiFragment, favoriteSuipaiFragTag)
    }

    override fun onDestroy() {
        super.onDestroy()
        onFeedSelectListener = null
    }

    override fun onTopBarRightClick() {
        super.onTopBarRightClick()

        // Tapping the right text only enters manage mode; cancel on the manage bar is the only way
        // out shown here.
        setManagerStatu(true)
    }

    /**
     * 修改管理模式
     */
    fun setManagerStatu(showManager: Boolean) {
        if (showManager) {
            AnimationUtil.fadeIn(managerBar)
            AnimationUtil.fadeIn(bottomView)
            // Bottom padding equal to the 54dp bar height keeps the last posts from sitting under
            // the bottom bar; leaving resets it to 0.
            fragmentContainer.setPadding(
                fragmentContainer.paddingLeft,
                fragmentContainer.paddingTop,
                fragmentContainer.paddingRight,
                bottomView.layoutParams.height
            )
            // Recounting on entry makes the buttons match whatever selection the fragment already
            // holds.
            checkFeedCount()
        } else {
            fragmentContainer.setPadding(
                fragmentContainer.paddingLeft,
                fragmentContainer.paddingTop,
                fragmentContainer.paddingRight, 0
            )
            AnimationUtil.fadeOut(managerBar)
            AnimationUtil.fadeOut(bottomView)
        }

        // The fragment switches mode after the bars change, in both directions.
        favoriteSuipaiFragment?.setManagerMode(showManager)
    }
}
