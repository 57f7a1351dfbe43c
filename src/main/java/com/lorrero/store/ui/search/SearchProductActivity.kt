/*
 * Runs the product search screen: a search box, a history panel shown while the box is empty, and
 * four ProductListFragment instances, one for each sort order, swapped inside fragment_container.
 * onCreate must inject click_mode before it builds the history panel and the four list fragments,
 * because all of them copy clickMode when they are created. Each non-empty text change and each
 * sort click goes through selectFragment. selectFragment adds the chosen fragment on first use,
 * shows only that fragment and gives it the current word. A product chosen on the "select_product"
 * bus channel goes back to the caller as JSON, and the screen closes.
 */
package com.lorrero.store.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.fragment.app.Fragment
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.SearchService
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.utils.BundleUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.utils.SearchHelper
import com.lorrero.base.widget.SearchInputEditText
import com.lorrero.base.widget.TopBar
import com.lorrero.store.R
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import app.event.ProductItemEvent
import app.event.SearchEvent

@Route("search_product")
class SearchProductActivity : BaseActivity(), OnSlowClickListener {
    /**
     * Fragments are indexed by position: 0 sorts by sale, 1 by price descending, 2 by price
     * ascending and 3 by newest. The sort click handler and afterTextChanged both depend on this
     * order, which is set in onCreate.
     */
    var fragments: MutableList<Fragment> = mutableListOf();
    /**
     * Holds positions, not view ids, of fragments already passed to transaction.add. It prevents a
     * second add while an earlier commit has not yet made isAdded true.
     */
    val addedFragmentIds: HashSet<Int> = HashSet()
    var searchHelper: SearchHelper? = SearchHelper()

    /**
     * Filled from the "click_mode" extra by Router.injectParams in onCreate. It stays 1 when the
     * extra is absent.
     */
    @InjectParam(key = "click_mode")
    var clickMode = 1
    private fun createFragment(order: String,clickMode: Int): Fragment {
        // The order also serves as the lookup tag. The order and click_mode are then written under
        // the keys that ProductListFragment.lazyLoad reads.
        val myFragment = getFragmentWithTag(ProductListFragment::class.java, order)
        putFragmentStringArguments(myFragment, "order", order)
        putFragmentIntArguments(myFragment,"click_mode",clickMode)
        return myFragment
    }

    private fun initEventListen() {
        AppUtils.findContextLifeOwner(this)?.let {
            LiveDataBus.observeOwner(
                it,
                "update_search_word",
                SearchEvent::class.java,
                object : BaseLiveObserver<SearchEvent>() {
                    override fun onEventReceived(updataSearchWordEvent: SearchEvent) {
                        // Only typeOne events are handled. The word replaces the box text and is
                        // saved to product search history.
                        if (updataSearchWordEvent.searchType != SearchEvent.typeOne) return
                        var searchWord = updataSearchWordEvent.searchWord
                        findViewById<SearchInputEditText>(R.id.search_product_text).setText(searchWord)
                        searchHelper?.saveProductSearchWord(searchWord)
                    }
                }
            )
            LiveDataBus.observeOwner(
                it,
                "select_product",
                ProductItemEvent::class.java,
                object : BaseLiveObserver<ProductItemEvent>(){
                    override fun onEventReceived(t: ProductItemEvent) {
                        // The chosen product goes back to the caller as JSON under
                        // "result_select_product_json" with RESULT_OK, and the activity then
                        // finishes.
                        val json = JsonUtil.instance2JsonStr(t.product)
                        val data = Intent()
                        data.putExtra("result_select_product_json",json)
                        setResult(Activity.RESULT_OK,data)
                        finish()
                    }
                }
            )
        }
    }

    private fun selectFragment(position: Int, searchWord: String) {
        val fragment = fragments[position]
        val transaction = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded && !addedFragmentIds.contains(position)) {
            addedFragmentIds.add(position)
            // The tag is the class name plus the order, the tag createFragment looks up.
            transaction.add(R.id.fragment_container, fragment,
                    fragment.javaClass.simpleName + (fragment.arguments?.getString("order") ?: ""))
        }
        // Every fragment other than the selected position is hidden, so only one sort order is
        // visible at a time.
        for (i in 0 until fragments.size) {
            val frag = fragments[i]
            if (position == i) {
                transaction.show(frag)
            } else {
                transaction.hide(frag)
            }
        }
        (fragment as? ProductListFragment)?.let {
            // The word is passed on every selection. setKeyWord ignores a word equal to the
            // fragment's current one.
            it.setKeyWord(searchWord)
        }
        // commitAllowingStateLoss lets this run from text and click callbacks even after state has
        // been saved. If state is later restored, the transaction can be lost.
        transaction.commitAllowingStateLoss()
    }

    fun initView() {
        var bundle = getActivityBundle()

        var title: String? = BundleUtil.stringValue("title", bundle)
        var kw: String? = BundleUtil.stringValue("kw", bundle)
        var paramSearchWord: String? = BundleUtil.stringValue("text", bundle)
        var sph: String? = BundleUtil.stringValue("sph", bundle)
        var placeHolder: String? = BundleUtil.stringValue("ph", bundle)

        // When kw is missing, the "text" extra is used instead, and sph, when present, replaces ph
        // as the hint. sph is also the word searched when the box is empty and the keyboard search
        // key is pressed.
        if (kw == null) kw = paramSearchWord
        if (sph != null) placeHolder = sph

        // With a title, the top bar is shown and its own close button is wired, and the standalone
        // close button is hidden. Without a title, the bar is hidden and the standalone button is
        // wired instead.
        if (!TextUtils.isEmpty(title)) {
            findViewById<TopBar>(R.id.top_bar).visibility = View.VISIBLE
            findViewById<TopBar>(R.id.top_bar).setTitle(title)
            findViewById<ImageView>(R.id.imageview_close_all).visibility = View.GONE
            findViewById<ImageView>(R.id.imageview_close_all_in_top_bar).setOnClickListener(this)
        } else {
            findViewById<TopBar>(R.id.top_bar).visibility = View.GONE
            findViewById<ImageView>(R.id.imageview_close_all).setOnClickListener(this)
        }
        findViewById<ImageView>(R.id.clear_input_text).setOnClickListener(this)

            // 初始化搜索词和placeholder
        val editText = findViewById<SearchInputEditText>(R.id.search_product_text)
        editText.delaySec = 500
        if(!TextUtils.isEmpty(kw)){
            editText.setText(kw)
        }
        if(!TextUtils.isEmpty(placeHolder)){
            editText.hint = placeHolder
        }
        editText?.mOnSearchTextChangeListener = onSearchTextChangeListener
        //设置软键盘点击“搜索”后的回调
        editText?.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // For example, an empty box with sph "shoes" gives "shoes", while an empty box
                // with no sph gives "" and the key press is not consumed. Any exception gives
                // null, which is treated the same as empty.
                var searchWord: String? = try {
                    val inputText = editText.text.toString()
                    if (!TextUtils.isEmpty(inputText)){
                        inputText
                    }else if(!TextUtils.isEmpty(sph)){
                        sph
                    }else{
                        inputText
                    }
                } catch (e: Exception) { null }
                if (TextUtils.isEmpty(searchWord)) return@OnEditorActionListener false
                // The word is written back into the box, so a placeholder search becomes the box
                // text. It is then saved to history and the keyboard is hidden.
                editText.setText(searchWord)
                searchHelper?.saveProductSearchWord(searchWord)
                AppUtils.hideKeyBoard(editText, this)
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })

        // 排序按钮点击：切换选中状态并显示对应排序的商品列表
        val sortClickListener = object : OnSlowClickListener {
            override fun onSlowClick(v: View?) {

                // 先全部置灰
                findViewById<TextView>(R.id.btn_sort_by_sale).isSelected = false
                findViewById<TextView>(R.id.btn_sort_by_price).isSelected = false
                findViewById<TextView>(R.id.btn_sort_by_new).isSelected = false

                when (v?.id) {
                    R.id.btn_sort_by_sale -> {
                        findViewById<TextView>(R.id.btn_sort_by_sale).isSelected = true
                        selectFragment(0, findViewById<SearchInputEditText>(R.id.search_product_text).text.toString())
                    }
                    // Price switches between the two price fragments. From descending it goes to
                    // ascending (position 2), and from ascending or from no arrow it goes to
                    // descending (position 1), so the first price click sorts from high to low.
                    R.id.container_sort_by_price -> {
                        findViewById<TextView>(R.id.btn_sort_by_price).isSelected = true
                        if (findViewById<ImageView>(R.id.image_price_desc).isSelected) {
                            findViewById<ImageView>(R.id.image_price_asc).isSelected = true
                            findViewById<ImageView>(R.id.image_price_desc).isSelected = false
                            selectFragment(2, findViewById<SearchInputEditText>(R.id.search_product_text).text.toString())
                        } else {
                            findViewById<ImageView>(R.id.image_price_asc).isSelected = false
                            findViewById<ImageView>(R.id.image_price_desc).isSelected = true
                            selectFragment(1, findViewById<SearchInputEditText>(R.id.search_product_text).text.toString())
                        }
                    }
                    R.id.btn_sort_by_new -> {
                        findViewById<TextView>(R.id.btn_sort_by_new).isSelected = true
                        selectFragment(3, findViewById<SearchInputEditText>(R.id.search_product_text).text.toString())
                    }
                }
                // Choosing any other sort clears both arrows, so afterTextChanged finds an arrow
                // set only while price is the active sort.
                if (v?.id != R.id.container_sort_by_price) {
                    findViewById<ImageView>(R.id.image_price_asc).isSelected = false
                    findViewById<ImageView>(R.id.image_price_desc).isSelected = false
                }
            }
        }
        findViewById<TextView>(R.id.btn_sort_by_sale).setOnClickListener(sortClickListener);
        findViewById<LinearLayout>(R.id.container_sort_by_price).setOnClickListener(sortClickListener);
        findViewById<TextView>(R.id.btn_sort_by_new).setOnClickListener(sortClickListener);
        findViewById<FrameLayout>(R.id.product_rec_search_fragment).visibility = View.VISIBLE
        // By sale is the starting sort, matching position 0, and the history panel stays visible
        // until the box has text.
        findViewById<TextView>(R.id.btn_sort_by_sale).isSelected = true
    }

    /**
     * The field is nullable so onDestroy can drop it. Both callbacks look up views and fragments
     * of this activity.
     */
    var onSearchTextChangeListener: SearchInputEditText.OnSearchTextChangeListener? =
        object : SearchInputEditText.OnSearchTextChangeListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text shows the history panel, with the words searched so far, and any
                // text hides it.
                if (s.isNullOrEmpty()) {
                    findViewById<FrameLayout>(R.id.product_rec_search_fragment).visibility = View.VISIBLE
                    (getFragmentWithTag(SearchProductHistoryFragment::class.java, SearchProductHistoryFragment::class.simpleName) as SearchProductHistoryFragment).showHistory()
                } else {
                    findViewById<FrameLayout>(R.id.product_rec_search_fragment).visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // This repeats the panel toggle, then sends the new text to the fragment that
                // matches the selected sort label and price arrow. When price is selected but
                // neither arrow is set, no fragment is chosen.
                if (s.isNullOrEmpty()) {
                    findViewById<FrameLayout>(R.id.product_rec_search_fragment).visibility = View.VISIBLE
                } else {
                    findViewById<FrameLayout>(R.id.product_rec_search_fragment).visibility = View.GONE
                    // 更新当前搜索排序的fragment关键字
                    when {
                        findViewById<TextView>(R.id.btn_sort_by_sale).isSelected -> {
                            selectFragment(0, s.toString())
                        }
                        findViewById<TextView>(R.id.btn_sort_by_price).isSelected -> {
                            if (findViewById<ImageView>(R.id.image_price_asc).isSelected) {
                                selectFragment(2, s.toString())
                            } else if (findViewById<ImageView>(R.id.image_price_desc).isSelected) {
                                selectFragment(1, s.toString())
                            }
                        }
                        findViewById<TextView>(R.id.btn_sort_by_new).isSelected -> {
                            selectFragment(3, s.toString())
                        }
                    }
                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before clickMode is read below, or the history panel and list fragments
        // get the default 1.
        Router.injectParams(this) //注入params
        setContentView(R.layout.activity_search_product)
        // The history panel goes into product_rec_search_fragment tagged with its class name, the
        // same tag onTextChanged uses to find it.
        showFragment(R.id.product_rec_search_fragment, getFragmentWithTag(
            SearchProductHistoryFragment::class.java, SearchProductHistoryFragment::class.simpleName).apply {
                (this as SearchProductHistoryFragment).mClickMode = clickMode
            }, SearchProductHistoryFragment::class.simpleName)

        fragments.add(createFragment(SearchService.PRODUCT_BY_SCALE,clickMode))
        fragments.add(createFragment(SearchService.PRODUCT_BY_PRICE_DESC,clickMode))
        fragments.add(createFragment(SearchService.PRODUCT_BY_PRICE_ASC,clickMode))
        fragments.add(createFragment(SearchService.PRODUCT_BY_TIME_DESC,clickMode))
        initView()
        initEventListen()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is set to null so the field no longer refers to it after destroy.
        onSearchTextChangeListener = null
    }

    override fun onSlowClick(v: View?) {
        // Both close buttons finish without calling setResult, so the caller gets RESULT_CANCELED.
        // The clear button only empties the box.
        when (v?.id) {
            R.id.imageview_close_all -> finish()
            R.id.imageview_close_all_in_top_bar -> finish()
            R.id.clear_input_text -> {
                findViewById<SearchInputEditText>(R.id.search_product_text).text = SpannableStringBuilder("")
            }
        }
    }
}
