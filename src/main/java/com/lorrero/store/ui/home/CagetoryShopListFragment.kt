/*
 * Lists offline shops for one city code and collect id, loads them page by page through
 * ShopPresenter and draws them with ShopItemViewHolder. Callers pass the city code, the collect id
 * and optional current coordinates as arguments, under the keys the companion exposes. lazyLoad
 * reads them and loads nothing unless both the city code and the collect id are set. Each loaded
 * shop is wrapped in a ShopItemData that works out its distance and rating texts once, and success
 * or failure is handed to the base class with the page index. Tapping a row opens the shop page
 * through the web route.
 */
package com.lorrero.store.ui.home

import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrero.base.entity.store.offline.OffLineShop
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.JZLocationConverter
import com.lorrero.base.util.StringUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.recyclerview.VerticalSpaceItemDecoration
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.map.utils.DistanceUtils
import com.lorrero.store.R
import com.lorrero.store.presenter.ShopPresenter
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import app.context.AppContextHolder
import com.lorrero.store.view.ShopView
import kotlinx.android.synthetic.main.item_offline_shop_layout.view.*

class CagetoryShopListFragment : RecyclerViewBaseLazyFragment() {
    companion object {
        private var CITY_CODE = "city_code"
        private var COLLECT_ID = "collect_id"
        private var CURRENT_LAT = "current_lat"
        private var CURRENT_LNG = "current_lng"

        /**
         * These getters let other classes build the argument Bundle with the same keys that
         * lazyLoad reads.
         */
        fun getCityCodeKey(): String {
            return CITY_CODE
        }

        fun getCollectIdKey(): String {
            return COLLECT_ID
        }

        fun getCurrentLatKey(): String {
            return CURRENT_LAT
        }

        fun getCurrentLngKey(): String {
            return CURRENT_LNG
        }
    }

    var cityCode: String? = null
    var collectId: Int = 0
    var currentLat: Double? = null
    var currentLng: Double? = null
    var shopPresenter: ShopPresenter? = null

    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setLinearLayout()
        pullLoadMoreRecyclerView.addItemDecoration(
            VerticalSpaceItemDecoration(
                DensityUtils.dp2px(5F).toInt(), DensityUtils.dp2px(10F).toInt()
            )
        )
    }

    override fun doubleClickScrollToTop() {
        pullLoadMoreRecyclerView?.smoothScrollToTop()
    }

    override fun lazyLoad() {
        // Missing arguments or a missing key give an empty city code and a collect id of 0, which
        // the check below treats as nothing to load.
        cityCode = arguments?.getString(CITY_CODE) ?: ""
        collectId = arguments?.getInt(COLLECT_ID, 0) ?: 0
        // getDouble gives 0.0 for a missing key, so a key that is absent is left as null.
        currentLat = arguments?.takeIf { it.containsKey(CURRENT_LAT) }?.getDouble(CURRENT_LAT)
        currentLng = arguments?.takeIf { it.containsKey(CURRENT_LNG) }?.getDouble(CURRENT_LNG)
        if (cityCode.isNullOrEmpty() || collectId == 0) {
            return
        }
        // The base lazyLoad runs only once both values are set.
        super.lazyLoad()
    }

    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(context).addItemType(
            ShopItemViewHolder.ShopItemData::class.java, ShopItemFactory()
        ).build()
    }

    override fun initPresenter() {
        shopPresenter = ShopPresenter(object : ShopView() {
            override fun onLoadCategoryShopListSuc(
                shops: List<OffLineShop>, cityCode: String, offset: Int, pageIndex: Int
            ) {
                // Each shop is paired with the coordinates read in lazyLoad, so the distance texts
                // use the location held when the page arrives.
                super.onLoadCategoryShopListSuc(shops, cityCode, offset, pageIndex)
                val shopItemData: MutableList<ShopItemViewHolder.ShopItemData> = ArrayList()
                shops.forEach {
                    shopItemData.add(ShopItemViewHolder.ShopItemData(it, currentLat, currentLng))
                }
                // The page index from the request is passed on unchanged with the rows.
                addDataList(shopItemData, pageIndex)
            }

            override fun onLoadCategoryShopListFail(e: Throwable, cityCode: String, offset: Int, pageIndex: Int) {
                super.onLoadCategoryShopListFail(e, cityCode, offset, pageIndex)
                loadDataListFail(e, pageIndex)
            }
        })
    }

    override fun loadPageData(page: Int) {
        // Requests 20 shops per page; cityCode falls back to an empty string, though lazyLoad only
        // goes on with a non-empty one.
        shopPresenter?.loadCategoryShops(cityCode ?: "", collectId, page, 20)
    }

    class ShopItemViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater) :
        CommonViewHolder<ShopItemViewHolder.ShopItemData>(
            layoutInflater.inflate(
                R.layout.item_offline_shop_layout, parent, false
            )
        ), OnSlowClickListener {
        /**
         * Used both as the bar's number of stars and as the scale passed to getShowRateStar, so
         * the two stay matched.
         */
        private var starCount: Int = 5

        init {
            itemView.setOnClickListener(this)
            itemView.simpleratingbar_offline_shop.numberOfStars = starCount
        }

        // Re-measures the cover once the image has been loaded
        private val imageLoadListener: BaseControllerListener<ImageInfo> = object :
            BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(
                id: String?, imageInfo: ImageInfo?, animatable: Animatable?
            ) {
                super.onFinalImageSet(id, imageInfo, animatable)
                itemView.loadurisimpledraweeview_store_cover.requestLayout()
            }
        }

        /**
         * Fills every view from the item and loads the cover at the 320 WebP size with
         * imageLoadListener attached.
         */
        override fun bindView(t: ShopItemData) {
            super.bindView(t)
            val shop = t.shop
            itemView.textview_store_name.text = shop.name
            itemView.textview_rate_count.text = t.ratingText
            itemView.simpleratingbar_offline_shop.rating = shop.getShowRateStar(starCount)
            itemView.offshoptagview_offline_shop.setOffShopTags(shop.columns)
            itemView.textview_shop_distance.text = t.distanceText
            itemView.loadurisimpledraweeview_store_cover.setImageSize320Webp(
                shop.avatar, imageLoadListener, null
            )
        }

        override fun onSlowClick(v: View?) {
            // Here `object` holds a ShopItemData, and its shop's encodeId fills the path of the
            // page that opens.
            LorreroRouter().build("web")
                .with("url", String.format("https://store.example/shop/%s", `object`.shop.encodeId)).go(v?.context)
        }

        /**
         * Built once per shop when a page arrives, so bindView only copies texts that are already
         * worked out.
         */
        class ShopItemData(offLineShop: OffLineShop, currentWGSLat: Double?, currentWGSLng: Double?) {
            val shop = offLineShop
            val distanceText: String
            val ratingText: String

            init {
                // Shop coordinates are GCJ-02; convert them to WGS-84 to match the current location
                val wgsLatLng = JZLocationConverter.gcj02ToWgs84(
                    JZLocationConverter.LatLng(
                        offLineShop.addressInfo?.latitude ?: 0.0,
                        offLineShop.addressInfo?.longitude ?: 0.0
                    )
                )
                // The distance shows only when both current coordinates are known; otherwise the
                // text is empty. A shop without addressInfo is converted from 0.0, 0.0.
                if ((currentWGSLng != null) && (currentWGSLat != null)) {
                    distanceText =
                        "距你 ${DistanceUtils.getDistanceStr(
                            currentWGSLng,
                            currentWGSLat,
                            wgsLatLng.longitude,
                            wgsLatLng.latitude
                        )}"
                } else {
                    distanceText = ""
                }

                // A score above 0 shows the rating count, formatted by StringUtils.numString, with
                // a suffix; a score of 0 or less shows the no-score string resource instead.
                ratingText = if (offLineShop.showShopScore > 0f) {
                    "${StringUtils.numString(offLineShop.ratingCount)} 条"
                } else {
                    AppContextHolder.getContext().getString(R.string.shop_have_no_score_text)
                }
            }
        }
    }
}
