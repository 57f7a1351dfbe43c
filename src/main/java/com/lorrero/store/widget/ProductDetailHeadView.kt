/*
 * Builds the header of a product detail screen by inflating a layout into itself: a square, paging
 * image carousel with an "n/total" counter, the title and price, a brand-user row, and a
 * horizontal list of related feeds. setProductBean stores the product and then fills the picture,
 * text and brand parts in turn. setFeedList fills the related-feed list separately.
 * currentProductBean is read by the page counter, the brand click handler and setFeedList, so
 * calling setProductBean first lets the feed list append its extra product entry.
 */
package com.lorrero.store.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.entity.user.enumType.UserRoleType
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.widget.FeedRootRecyclerView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.base.widget.pageRecyclerview.alignLeft.PageRecyclerView
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.store.R

/**
 *  包含内容：
 *    产品大图滚动轴
 *    产品标题
 *    产品价格
 *    品牌商入口
 *    产品相关Feed列表模块
 */
class ProductDetailHeadView : FrameLayout, View.OnClickListener {


    /**
     * Because inflate attaches the layout to this view, every child lookup in this class goes
     * through this root.
     */
    lateinit var containerView: View

    lateinit var adapter: ProPicAdapter

    lateinit var shareFeedAdapter: CommonRVAdapterV2


    /**
     * Read once in init and used for both the width and the height of the picture container, which
     * makes it square.
     */
    var screenWidth: Int = 0

    /**
     * Stays null until setProductBean runs, and the page counter, brand click and feed list all
     * check it.
     */
    private var currentProductBean: ProductBean? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }


    private fun init(context: Context, attrs: AttributeSet?) {

        containerView = LayoutInflater.from(context)
                .inflate(R.layout.product_detail_head_view, this, true)

        adapter = ProPicAdapter(context)


        screenWidth = ScreenUtils.getScreenWidth(context)

        containerView.findViewById<PageRecyclerView>(R.id.recyclerview_pro_detail_top_pic)
                .setAdapter(adapter)

        // The carousel reports the zero-based page index, which setPageNumber shows as a one-based
        // count.
        containerView.findViewById<PageRecyclerView>(R.id.recyclerview_pro_detail_top_pic)
                .setOnPageListener { setPageNumber(it) }

        //产品相关Feed列表adapter的构造
        val requestBuilder = CommonRVAdapterV2.newBuilder(context)
                .addItemType(FeedBean::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                        return ProductFeedVH(parent,layoutInflater)
                    }
                })

                .addItemType(ProductBean::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {

                    // A ProductBean in the feed list is drawn as the trailing MoreFeedVH entry
                    // that setFeedList appends.
                    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {

                        return MoreFeedVH(parent, layoutInflater)
                    }

                })

                .setShowFootView(false)
                .build()

        this.shareFeedAdapter = requestBuilder


        containerView.findViewById<FeedRootRecyclerView>(R.id.recyclerview_product_feed_list)
                .layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // Items are spaced 10dp apart, with base_padding passed as the second spacing value.
        containerView.findViewById<FeedRootRecyclerView>(R.id.recyclerview_product_feed_list)
                .addItemDecoration(HorizonSpaceItemDecoration(DensityUtils.dp2px(10f).toInt(), resources.getDimension(R.dimen.base_padding).toInt()))

        containerView.findViewById<FeedRootRecyclerView>(R.id.recyclerview_product_feed_list)
                .adapter = shareFeedAdapter


        // The feed section stays hidden until setFeedList gets a non-empty list.
        containerView.findViewById<LinearLayout>(R.id.linearlayout_product_feed_list_container)
                .visibility = View.GONE

    }


    /**
     * Shows "index+1/imageCount", so index 2 with 6 images gives "3/6", and a negative index falls
     * back to "1/imageCount". With no product set, the counter is made INVISIBLE, so it keeps its
     * space.
     */
    private fun setPageNumber(index: Int) {
        if (currentProductBean != null) {
            containerView.findViewById<TextView>(R.id.textview_page_number).visibility = View.VISIBLE
            if (index > -1) {
                containerView.findViewById<TextView>(R.id.textview_page_number).text = (index + 1).toString() + "/" + currentProductBean!!.images.size
            } else {
                containerView.findViewById<TextView>(R.id.textview_page_number).text = "1/" + currentProductBean!!.images.size
            }
        } else {
            containerView.findViewById<TextView>(R.id.textview_page_number).visibility = View.INVISIBLE
        }

    }


    private fun initHeadPicData(bean: ProductBean) {
        // The picture container is resized to screenWidth × screenWidth before the adapter
        // receives the images.
        val layoutParams = containerView.findViewById<RelativeLayout>(R.id.relativelayout_pro_detail_top_pic_container).layoutParams
        layoutParams.width = screenWidth
        layoutParams.height = screenWidth
        containerView.findViewById<RelativeLayout>(R.id.relativelayout_pro_detail_top_pic_container).layoutParams = layoutParams

        adapter.setProduct(bean)

        // Resets the counter to the first page whenever a new product is bound.
        setPageNumber(0)
    }


    private fun initProductDecs(bean: ProductBean?) {

        containerView.findViewById<TextView>(R.id.textview_pro_detail_desc).text = bean?.title
        val price = bean?.price
        // The price is hidden when it is null, empty or exactly "0". Otherwise it gets the yuan
        // sign, so "128" shows as "￥128".
        if (price.isNullOrEmpty() || price == "0") {
            containerView.findViewById<TextView>(R.id.textview_pro_detail_price).visibility = View.GONE
        } else {
            containerView.findViewById<TextView>(R.id.textview_pro_detail_price).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.textview_pro_detail_price).text = "￥$price"

        }
    }


    private fun initBrandUser(bean: ProductBean) {


        // A product without a user leaves the brand name, avatar and click listener unset.
        val user = bean.user ?: return

        containerView.findViewById<UserNameTextView>(R.id.textview_brand_user_name).setUser(user)
        containerView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_brand_user).setUser(user)

        containerView.findViewById<TextView>(R.id.textview_into_brand_user).setOnClickListener(this)

        if (user.userRoles != null) {
            // Each role whose id matches the BRAND tag overwrites the description, so the last
            // matching role wins.
            for (bean in user.userRoles) {
                if (bean.roleId == UserRoleType.BRAND.tag) {
                    containerView.findViewById<TextView>(R.id.textview_brand_user_decs).text = bean.description

                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textview_into_brand_user -> {
                // Opens the "user_profile" route with the brand user's id, or with 0 when the
                // product or its user is null.
                LorreroRouter().build("user_profile").with("uid", currentProductBean?.user?.id ?: 0).go(v?.context)
            }
        }
    }


    /**
     * An empty list hides the section instead of clearing the adapter.
     */
    fun setFeedList(feedList: MutableList<FeedBean>) {
        if (feedList.isEmpty()) {

            containerView.findViewById<LinearLayout>(R.id.linearlayout_product_feed_list_container)
                    .visibility = View.GONE
        } else {
            val list: MutableList<Any> = ArrayList()
            // Only the first five feeds are shown. For example, 8 feeds become feeds 0–4 plus the
            // current product as a sixth "more" item, while five or fewer are shown as they are
            // with no extra entry.
            if (feedList.size > 5) {
                list.addAll(feedList.subList(0, 5))
                if (currentProductBean != null) {
                    list.add(currentProductBean!!)
                }
            } else {
                list.addAll(feedList)
            }
            // Replaces the adapter's data with the mixed feed and product list, then fades the
            // section in.
            shareFeedAdapter.resetData(list.toTypedArray())
            AnimationUtil.fadeIn(containerView.findViewById<LinearLayout>(R.id.linearlayout_product_feed_list_container))
        }


    }

    /**
     * 传入ProductBean对象
     */
    fun setProductBean(productBean: ProductBean) {
        this.currentProductBean = productBean

        // If setProductBean has just been given a product, the picture, description and brand
        // parts are filled in that order.
        if (currentProductBean != null) {
            initHeadPicData(currentProductBean!!)

            initProductDecs(currentProductBean!!)

            initBrandUser(currentProductBean!!)
        }
    }


}
