/*
 * Shows a car brand list and a search box that swaps it for paged car-series results. Brands from
 * the presenter get a sort key (pinyin or English name), are sorted, and are flattened by
 * BrandListAdapter into letter titles, brand rows and a trailing end row, with sticky letter
 * headers and an A–Z bar that jumps to a title. Typing drives search(), and isSearching,
 * currentSearchWord and searchingWord together allow one request at a time, drop replies that
 * arrive after the search is left, and refetch a word typed while a request was running. In
 * tuning-case add mode it also lists the user's garage cars, and tapping one posts it on the
 * LiveDataBus and closes the screen. lazyLoad builds the views before it creates the presenter.
 */
package com.lorrero.lorrero.ui.car

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.IntTagEnum
import com.lorrero.base.entity.car.CarBrand
import com.lorrero.base.entity.car.enumType.AddGarageType
import com.lorrero.base.entity.garage.GarageBean
import com.lorrero.base.entity.garage.SerieBean
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.BaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.video.ui.detail.holder.UnSupportVH
import com.lorrero.base.util.AppUtils
import com.lorrero.base.widget.FastForwardView
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.SearchInputEditText
import com.lorrero.base.widget.stickey.StickHeaderItemDecoration
import com.lorrero.base.widget.stickey.StickyItem
import com.lorrero.base.widget.stickey.StickyRecyclerViewAdapter
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.lorrero.R
import com.lorrero.lorrero.Utils.HanziToPinyin
import com.lorrero.lorrero.module.garage.add.BrandVH
import com.lorrero.garage.presenter.GarageCarPresenter
import app.context.AppContextHolder
import app.event.CarEvent
import app.user.UserManager
import com.lorrero.garage.view.GarageCarView
import com.lorrero.lorrero.presenter.car.BrandContract
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

open class BrandListFragment : BaseLazyFragment(), BrandContract.View {
    /**
     * Created in initPresenter and detached in onDestroyView.
     */
    private var presenter: CarBrandSearchPresenter? = null

    /**
     * True while a search request is outstanding. showBrandList clears it, so a reply that arrives
     * later is ignored. The back button also reads it, returning to the brand list instead of
     * finishing.
     */
    var isSearching = false
        private set
    private var refreshLayout: SwipeRefreshLayout? = null
    private var brandListContainer: FrameLayout? = null
    private var brandRecyclerView: RecyclerView? = null
    private var brandAdapter: BrandListAdapter? = null
    private var brandlayoutManager: LinearLayoutManager? = null
    private var fastForwardView: FastForwardView? = null
    private var resultRecyclerview: PullLoadMoreRecyclerView? = null
    private var resultAdapter: CommonRVAdapterV2? = null

    /**
     * Latest word the user asked for. It is stored even when no request is sent, so a newer word
     * can be detected later.
     */
    private var currentSearchWord = ""
    /**
     * Word of the request now in flight. Comparing it with currentSearchWord shows whether the
     * reply is already stale.
     */
    private var searchingWord = ""
    private var data: List<CarBrand>? = null

    /**
     * Parallel to posList: each entry is an upper-cased first-letter code, e.g. sorted
     * "audi","bmw","byd" give [65,66] here and [0,1] in posList.
     */
    internal var chList: MutableList<Int> = ArrayList()
    internal var posList: MutableList<Int> = ArrayList()

    /**
     * Letters shown on the fast-forward bar. The touched one is passed to findLetterPosition.
     */
    private val ASCII = arrayOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
            "S", "T", "U", "V", "W", "X", "Y", "Z")

    protected var searchText: SearchInputEditText? = null
    private var searchCountView: TextView? = null

    private var garagePresenter: GarageCarPresenter? = null

    private fun initBrandListView() {
        brandListContainer = findViewById(R.id.framelayout_brand_list_scroll_container) as FrameLayout?
        refreshLayout = findViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout?
        refreshLayout?.setEnabled(false)
        brandRecyclerView = findViewById(R.id.recyclerView) as RecyclerView?
        brandlayoutManager = LinearLayoutManager(activity).apply {
            brandRecyclerView?.setLayoutManager(this)
        }
        brandAdapter = BrandListAdapter(layoutInflater).apply {
            // The adapter is also the decoration's source of header layout, type and binding.
            brandRecyclerView?.addItemDecoration(StickHeaderItemDecoration(this))
            brandRecyclerView?.setAdapter(this)
        }
        fastForwardView = findViewById(R.id.view_brands_fast_forward) as FastForwardView?
        fastForwardView?.setASCII(ASCII)
        fastForwardView?.setOnAlphaTouch { _, alpha ->
            val position = brandAdapter?.findLetterPosition(alpha) ?: -1

            // -1 means no title for that letter, e.g. no brand starts with Q, so the list stays
            // where it is.
            if (position >= 0) {
                brandlayoutManager?.scrollToPositionWithOffset(position, 0)
            }
        }
        brandRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the keyboard hides as soon as the
                // user drags the list.
                if (newState == 1) {
                    AppUtils.hideKeyBoard(searchText, context)
                }
            }
        })
    }

    private fun initResultView() {
        resultRecyclerview = findViewById(R.id.recyclerview_search_result) as PullLoadMoreRecyclerView?

        resultRecyclerview?.setLinearLayout()
        resultRecyclerview?.setPullRefreshEnable(false)
        // SerieBean rows use item_cars through SectionHolderFactory. An empty result shows the
        // no_data text.
        resultAdapter = CommonRVAdapterV2.newBuilder(context)
                .addItemType(SerieBean::class.java, R.layout.item_cars, SectionHolderFactory())
                .setEmptyText(resources.getString(R.string.no_data))
                .build()
        resultRecyclerview?.setAdapter(resultAdapter)
        // Hidden until a search returns with a non-empty current word.
        resultRecyclerview?.visibility = View.GONE

        resultRecyclerview?.setOnPullLoadMoreListener(object : PullLoadMoreRecyclerView.PullLoadMoreListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                // Same word as the last search, so search() takes its load-more branch and asks
                // from the count already loaded.
                search(currentSearchWord)
            }
        })

        resultRecyclerview?.getRecyclerView()?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == 1) {
                    AppUtils.hideKeyBoard(searchText, context)
                }
            }
        })
    }

    private fun initSearchView() {
        val clearBtn = findViewById(R.id.input_clear)
        searchCountView = findViewById(R.id.tv_car_brand_search_count) as TextView?
        searchText = findViewById(R.id.input_search) as SearchInputEditText?

        searchText?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Clearing the stored word makes the pressed word count as new, so the search
                // starts again from offset 0 rather than appending.
                currentSearchWord = ""
                search(searchText!!.getText().toString())
                return@OnEditorActionListener true
            }
            false
        })

        searchText?.mOnSearchTextChangeListener = (object : SearchInputEditText.OnSearchTextChangeListener {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Every edit searches. When the text is cleared, the empty word shows the brand
                // list.
                search(text)
                if (text.isEmpty()) {
                    clearBtn.visibility = View.GONE
                    showBrandList()
                } else {
                    clearBtn.visibility = View.VISIBLE
                }
            }
        })

        // Setting empty text goes through afterTextChanged, which hides this button and shows the
        // brand list.
        clearBtn.setOnClickListener { searchText?.setText(SpannableStringBuilder("")) }
        searchText?.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The keyboard is requested 1000 ms after touch-down. Returning false leaves
                // normal touch handling to the EditText.
                searchText?.postDelayed({ AppUtils.showKeyBroad(searchText) }, 1000)
            }
            false
        })
    }

    /**
     * Empty word shows the brand list. A new word asks for results from offset 0, but only when no
     * request is in flight. The same word again loads more, from the count already shown. The word
     * is stored in every case, and a word typed during a request is fetched when that request returns.
     */
    private fun search(searchWord: String) {
        if (TextUtils.isEmpty(searchWord)) {
            showBrandList()
        } else if (currentSearchWord != searchWord) {
            if (!isSearching) {
                isSearching = true
                searchingWord = searchWord
                presenter?.searchCars(searchWord, 0)
            }
        } else if (!isSearching) {
            isSearching = true
            searchingWord = searchWord
            presenter?.searchCars(searchWord, resultAdapter?.dataCount ?: 0)
        }
        currentSearchWord = searchWord
    }

    /**
     * Called when a reply arrives, after isSearching is cleared. Example: "au" is in flight and
     * the user types "aud", so search() sends nothing but stores "aud". When "au" returns, "aud"
     * differs from searchingWord, so "aud" is requested from 0. The true result tells the caller
     * to drop the "au" results.
     */
    private fun searchPendingWord(): Boolean {
        if (currentSearchWord.isEmpty() || currentSearchWord == searchingWord) {
            return false
        }
        isSearching = true
        searchingWord = currentSearchWord
        presenter?.searchCars(currentSearchWord, 0)
        return true
    }

    /**
     * Scrolls whichever list is visible. The result list wins whenever it is shown.
     */
    override fun doubleClickScrollToTop() {
        if (resultRecyclerview != null && resultRecyclerview!!.getVisibility() == View.VISIBLE) {
            resultRecyclerview!!.smoothScrollToTop()
        } else {
            brandRecyclerView?.apply {
                if (layoutManager != null) {
                    smoothScrollToPosition(0)
                }
            }
        }
    }

    override fun lazyLoad() {
        // Views come first so the adapters and containers exist before the presenters are created
        // and start loading.
        initView()
        initPresenter()
    }

    /**
     * Loads brands every time. Only in AddTuningCaseCar mode does it also load the current user's
     * garage cars.
     */
    protected open fun initPresenter() {
        presenter = CarBrandSearchPresenter(this).apply {
            getCarBrands()
        }

        val currentType = AddGarageType.getCurrentAddGarageType()
        if (currentType == AddGarageType.AddTuningCaseCar) {
            garagePresenter = GarageCarPresenter(object : GarageCarView() {
                override fun onLoadGarageCarListSuccess(garageBeanList: List<GarageBean>, autoBackUuid: Int) {
                    super.onLoadGarageCarListSuccess(garageBeanList, autoBackUuid)
                    // The reply may come after the view is destroyed, and putMyGarageList reads
                    // view directly.
                    if (this@BrandListFragment.view != null) {
                        putMyGarageList(garageBeanList)
                    }
                }
            }).apply {
                loadGarageCarList(100, 0, UserManager.getInstance().userId)
            }
        }
    }

    /**
     * Result and search views are built before the brand list.
     */
    protected open fun initView() {
        findViewById(R.id.button_left).setOnClickListener {
            if (isSearching) {
                showBrandList()
            } else {
                activity!!.finish()
            }
        }
        initResultView()
        initSearchView()
        initBrandListView()
    }

    override fun setContentView(): Int {
        return R.layout.fragment_brand_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the brand presenter only.
        presenter?.onDetach()
    }

    override fun retry() {
        super.retry()
        // Reloads the brand list.
        presenter?.getCarBrands()
    }

    /**
     * Returns to the brand list, drops the shown results and marks no search as running. A reply
     * still in flight is then ignored.
     */
    fun showBrandList() {
        isSearching = false
        brandListContainer?.visibility = View.VISIBLE
        resultRecyclerview?.visibility = View.GONE
        resultAdapter?.resetData(null)
        AppUtils.hideKeyBoard(searchText, context)
    }

    /**
     * Builds name_sort for each brand. In a Chinese locale it is the pinyin of name, or name_en
     * when name is empty. Otherwise it is name_en, or the pinyin of name when name_en is empty. It
     * then sorts case-insensitively, records letter starts and hands the list to the adapter.
     */
    override fun showCarBrands(brandList: List<CarBrand>) {
        data = brandList
        if (Locale.CHINA.language == Locale.getDefault().getLanguage()) {
            //手机语言是中文
            val hanziToPinyin = HanziToPinyin.getInstance()
            for (brand in data!!) {

                if (TextUtils.isEmpty(brand.name)) {
                    brand.name_sort = brand.name_en
                    continue
                }

                // Pinyin tokens of the name. Their targets are joined with no separator.
                val pinyinTokens = hanziToPinyin[brand.name]

                val sb = StringBuilder()

                for (token in pinyinTokens) {
                    sb.append(token.target)
                }

                brand.name_sort = sb.toString()
            }
        } else {
            //手机语言是非中文
            for (brand in data!!) {
                if (TextUtils.isEmpty(brand.name_en)) {
                    val hanziToPinyin = HanziToPinyin.getInstance()
                    val pinyinTokens = hanziToPinyin[brand.name]

                    val sb = StringBuilder()
                    for (token in pinyinTokens) {
                        sb.append(token.target)
                    }

                    brand.name_sort = sb.toString()
                    continue
                }

                brand.name_sort = brand.name_en
            }
        }


        //排序
        Collections.sort(data,
                { brand1, t1 -> brand1.name_sort.compareTo(t1.name_sort, ignoreCase = true) }
        )

        var preCh = 0
        data?.forEachIndexed { index, _ ->
            val nameStr = data!![index].name_sort

            var ch = nameStr[0]

            //  作为以首字节大写为分类依据, 小写要转成大写
            if (ch.toInt() >= 97) {
                // Upper-cases by subtracting 32, e.g. 'b' (98) becomes 'B' (66), so "bmw" and
                // "BYD" share one group.
                ch = (ch - 32)
            }

            if (index == 0) {
                //开始
                chList.add(ch.toInt())
                posList.add(index)
                preCh = ch.toInt()
            } else {
                // Brands are sorted, so a changed first letter starts a new group, recorded once
                // at its first index.
                if (ch.toInt() != preCh) {
                    //为新的字母分类
                    chList.add(ch.toInt())//字母
                    posList.add(index)//相关字母数组中的下标
                    preCh = ch.toInt()
                }
            }
        }

        refreshLayout?.isRefreshing = false
        brandAdapter?.setBrands(brandList)

        dismissMiddleView()
    }

    /**
     * Only stops the refresh indicator. The list stays as it was.
     */
    override fun onError(message: String) {
        refreshLayout?.isRefreshing = false
    }

    override fun showSearchResults(carSeries: List<SerieBean>, page: Int) {
        // A reply after showBrandList, or after another reply, is dropped.
        if (!isSearching) {
            return
        }

        isSearching = false
        // Ends the load-more footer before any pending word is refetched.
        resultRecyclerview?.setPullLoadMoreCompleted()
        if (searchPendingWord()) {
            return
        }

        if (currentSearchWord.isEmpty()) {
            brandListContainer?.visibility = View.VISIBLE
            resultRecyclerview?.visibility = View.GONE
        } else {
            brandListContainer?.visibility = View.GONE
            resultRecyclerview?.visibility = View.VISIBLE

            // Page 0 is a fresh search, which replaces the results and scrolls to the top. Later
            // pages append, and an empty page shows the end-of-list toast.
            if (page == 0) {
                resultRecyclerview?.getRecyclerView()?.smoothScrollToPosition(0)
                resultAdapter?.apply {
                    this.resetData(carSeries.toTypedArray())
                }
            } else {
                if (carSeries.isEmpty()) {
                    ToastUtils.showLong(R.string.list_footer_end)
                } else {
                    resultAdapter?.apply {
                        this.append(carSeries.toTypedArray())
                    }
                }
            }
        }
    }

    /**
     * Follows the same gating as showSearchResults.
     */
    override fun onSearchError(errorMsg: String, page: Int) {
        if (!isSearching) {
            return
        }

        isSearching = false
        resultRecyclerview?.setPullLoadMoreCompleted()
        if (searchPendingWord()) {
            return
        }

        if (currentSearchWord.isEmpty()) {
            brandListContainer?.visibility = View.VISIBLE
            resultRecyclerview?.visibility = View.GONE
        } else {
            brandListContainer?.visibility = View.GONE
            resultRecyclerview?.visibility = View.VISIBLE

            if (page == 0) {
                // A failed first page clears the results, showing the empty text. A failed later
                // page keeps them and shows a toast.
                resultAdapter?.resetData(null)
            } else {
                ToastUtils.showLong(R.string.load_more_fail)
            }
        }
    }

    /**
     * Adds a vertical row list to the brand list container, one item_garage_car row per garage
     * car. A missing car gives an empty name and image address. Tapping a row posts a CarEvent on
     * the "choose_tuning_car" channel and finishes the activity.
     */
    fun putMyGarageList(myGarageList: List<GarageBean>) {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        view.findViewById<FrameLayout>(R.id.framelayout_brand_list_scroll_container).addView(linearLayout)
        // The layout params exist only once the view is added, so the size is set after addView.
        val layoutParams = linearLayout.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        linearLayout.layoutParams = layoutParams

        for (garageBean in myGarageList) {
            // Inflated against the row list for its params but not attached, so it is added
            // explicitly next.
            val itemView = layoutInflater.inflate(R.layout.item_garage_car, linearLayout, false)
            linearLayout.addView(itemView)
            val itemLayoutParams = itemView.layoutParams
            itemLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemView.layoutParams = itemLayoutParams

            (itemView.findViewById<View>(R.id.textview_garage_car_name) as TextView).text = garageBean.car?.name ?: ""

            (itemView.findViewById<View>(R.id.imageview_garage_car_head) as LoadUriSimpleDraweeView).setImageSize320Webp(garageBean.car?.series?.image ?: "")

            itemView.setOnClickListener {
                LiveDataBus.getInstance().getTypedChannel("choose_tuning_car", CarEvent::class.java).postValue(CarEvent(garageBean.car))
                activity?.finish()
            }
        }
    }

    /**
     * Flattens sorted brands into StickyItems tagged with their BrandItemType. For Audi, BMW, BYD
     * the list is [A, Audi, B, BMW, BYD, end row]. Letter titles double as the sticky headers.
     */
    class BrandListAdapter(private val inflater: LayoutInflater) : StickyRecyclerViewAdapter<BaseHolderItem<*, *>, BaseVH<*>>() {
        private var brandList: List<CarBrand> = ArrayList()

        /**
         * brandList must be non-empty, because the first title is taken from element 0 before the
         * loop. Characters are compared upper-cased, as for chList.
         */
        fun setBrands(brandList: List<CarBrand>) {
            this.brandList = brandList

            // mData is rebuilt from scratch, so repeated calls do not stack items.
            mData.clear()
            var tempChar = Character.toUpperCase(brandList[0].name_sort[0])
            var itemDisplay: BaseHolderItem<*, *> = BrandLetterVH.LetterItem(tempChar, BrandItemType.BRAND_LETTER_TITLE)
            mData.add(StickyItem<BaseHolderItem<*, *>>(itemDisplay, (itemDisplay.enumType as BrandItemType).getTagValue()))

            for (item in brandList) {
                if (Character.toUpperCase(item.name_sort[0]) != tempChar) {
                    tempChar = Character.toUpperCase(item.name_sort[0])
                    itemDisplay = BrandLetterVH.LetterItem(tempChar, BrandItemType.BRAND_LETTER_TITLE)
                    mData.add(StickyItem<BaseHolderItem<*, *>>(itemDisplay, (itemDisplay.enumType as BrandItemType).getTagValue()))
                }
                itemDisplay = BrandVH.BrandMsgItem(item, BrandItemType.BRAND_MSG_ITEM)
                mData.add(StickyItem<BaseHolderItem<*, *>>(itemDisplay, (itemDisplay.enumType as BrandItemType).getTagValue()))
            }

            // 加底部的 more
            itemDisplay = BrandNoMoreVH.NoMoreItem("", BrandItemType.NOMORE_ITEM)
            mData.add(StickyItem<BaseHolderItem<*, *>>(itemDisplay, (itemDisplay.enumType as BrandItemType).getTagValue()))
            notifyDataSetChanged()
        }

        /**
         * Binds the sticky header view to the title at headerPosition. Other item kinds leave it
         * unchanged.
         */
        override fun bindHeaderData(header: View, headerPosition: Int) {
            val baseHolderItem = mData[headerPosition].data as BaseHolderItem<*, *>?

            if (baseHolderItem is BrandLetterVH.LetterItem) {
                BrandLetterVH(header).setBaseItemBean(baseHolderItem)
            }
        }

        override fun getHeaderLayout(parentPosition: Int?): Int {
            return R.layout.item_garage_car_brand_list_letter
        }

        override fun getHeaderItemType(parentPosition: Int?): Int {
            return BrandItemType.BRAND_LETTER_TITLE.getTagValue()
        }

        /**
         * Linear scan over title items, comparing each title's bean as a string with the letter.
         * Returns the adapter index, or -1 when no title matches.
         */
        fun findLetterPosition(latitudeStr: String): Int {
            for ((index, stickyItem) in mData.withIndex()) {
                if (stickyItem.data is BrandLetterVH.LetterItem) {
                    val letterItem = stickyItem.data as BaseHolderItem<*, *>?
                    if (letterItem?.objectBean.toString() == latitudeStr) {
                        return index
                    }
                }
            }
            return -1
        }

        /**
         * View types are the BrandItemType tags. Any other tag gets UnSupportVH.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH<*> {
            return when (viewType) {
                getHeaderItemType(null) -> BrandLetterVH(parent, inflater)
                BrandItemType.BRAND_MSG_ITEM.getTagValue() -> BrandVH(inflater.inflate(R.layout.item_garage_car_brand_list_header, parent, false))
                BrandItemType.NOMORE_ITEM.getTagValue() -> BrandNoMoreVH(parent, inflater)
                else -> UnSupportVH(parent, inflater)
            }
        }

        override fun getItemType(position: Int): Int {
            // The type is the tag of the item's enumType, which must be an IntTagEnum.
            return ((mData[position].data as BaseHolderItem<*, *>?)?.enumType as IntTagEnum).tag
        }

        override fun onBindViewHolder(holder: BaseVH<*>, position: Int) {
            (holder as BaseVH<BaseHolderItem<*, *>>).setBaseItemBean(mData[position].data as BaseHolderItem<*, *>?)
        }

        /**
         * Tags come from integer resources read through AppContextHolder when the enum is first
         * used, so that context must be set by then.
         */
        enum class BrandItemType private constructor(private var tag: Int) : IntTagEnum {
            BRAND_LETTER_TITLE(AppContextHolder.getContext().resources.getInteger(R.integer.brand_list_letter_title)),
            BRAND_MSG_ITEM(AppContextHolder.getContext().resources.getInteger(R.integer.brand_list_msg_item)),
            NOMORE_ITEM(AppContextHolder.getContext().resources.getInteger(R.integer.brand_list_nomore_item)),
            GARAGE_ITEM(AppContextHolder.getContext().resources.getInteger(R.integer.brand_my_garage));

            fun getTagValue(): Int {
                return tag
            }

            override fun getTag(): Int {
                return tag
            }
        }
    }
}
