/*
 * Shows the cities the shop service supports as one unpaged list, with letter headers and a side
 * index for jumping between letters. ShopPresenter delivers the cities, and the success callback
 * turns them into mixed rows: title strings, CityMsg items and a bottom note. It then hands the
 * header letters to the FastForwardView added in initPullLoadMoreRecyclerView. Tapping a letter
 * scrolls to its header, and tapping a city posts it on LiveDataBus and finishes the hosting
 * activity.
 */
package com.lorrero.store.ui

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrero.store.view.ShopView
import com.lorrero.base.entity.store.offline.CityMsg
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.util.AppUtils
import com.lorrero.base.widget.FastForwardView
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.store.R
import com.lorrero.store.presenter.ShopPresenter
import app.event.CityEvent

class SelectServicePlaceFragment : RecyclerViewBaseLazyFragment() {
  var mShopPresenter: ShopPresenter? = null

  /**
   * When this is set before the list loads, the city is shown first under its own title row.
   */
  var currentCity: CityMsg? = null

  var mFastForwardView: FastForwardView? = null

  /**
   * Rows are matched to holders by their class: String rows become titles, CityMsg rows become
   * cities, and BottomItem becomes the closing note.
   */
  override fun createAdapter(): CommonRVAdapterV2 {
    return CommonRVAdapterV2.newBuilder(context)
        .addItemType(String::class.java, TitleItemFactory())
        .addItemType(CityMsg::class.java, CityItemFactory())
        .addItemType(CityBottomViewHolder.BottomItem::class.java, BottomItemFactory())
        .setShowFootView(false)
        .build()
  }

  override fun initPresenter() {
    mShopPresenter = ShopPresenter(object : ShopView() {
      override fun onLoadSupportCityListSuc(cityList: List<CityMsg>) {
        super.onLoadSupportCityListSuc(cityList)
        val dataList = mutableListOf<Any>()
        if (currentCity != null) {
          dataList.add(resources.getString(R.string.my_current_city))
          dataList.add(currentCity!!)
        }

        var lastCity: CityMsg? = null
        val asciiList = mutableListOf<String>()

        val noSortNameList = mutableListOf<CityMsg>()
        cityList.forEach {
          val sortName = it.sort_Name
          if (sortName.isNullOrEmpty()) {
            noSortNameList.add(it)
          } else {
            val c = sortName[0]
            // A header is added whenever the first character of sort_Name differs from the
            // previous city's, so the input should already be ordered by it. For example, the sort
            // names Beijing, Baoding, Chengdu give the rows B, Beijing, Baoding, C, Chengdu and
            // the index letters B and C.
            if (lastCity?.sort_Name?.get(0) != c) {
              c.toString().run {
                dataList.add(this)
                asciiList.add(this)
              }
            }
            lastCity = it
            dataList.add(it)
          }
        }

        // Cities without a sort name get no header and go after all the lettered groups.
        if (noSortNameList.isNotEmpty()) {
          dataList.addAll(noSortNameList)
        }

        // The bottom note is always the last row.
        dataList.add(CityBottomViewHolder.BottomItem())

        // The whole list is delivered as page 0, which is the only page loadPageData requests.
        addDataList(dataList, 0)

        mFastForwardView?.setASCII(asciiList.toTypedArray())
        mFastForwardView?.requestLayout()
      }

      override fun onLoadSupportCityListFail(e: Throwable) {
        super.onLoadSupportCityListFail(e)
        showRetryView()
      }
    })
  }

  override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
    // Pull-up loading is off because the cities arrive in a single response.
    pullLoadMoreRecyclerView.setPushRefreshEnable(false)
    pullLoadMoreRecyclerView.setLinearLayout()
    pullLoadMoreRecyclerView.setBackgroundColor(resources.getColor(R.color.color_FAFAFA))

    // create quick scroll view
    mFastForwardView = FastForwardView(activity!!).also {
      (view as FrameLayout).run {
        // The fragment's root view must be a FrameLayout. The index is laid over the list at the
        // right edge, at full height.
        this.addView(it)

        val layoutParams = it.layoutParams
        layoutParams as FrameLayout.LayoutParams
        layoutParams.run {
          gravity = Gravity.END or Gravity.CENTER_VERTICAL
          width = FrameLayout.LayoutParams.WRAP_CONTENT
          height = FrameLayout.LayoutParams.MATCH_PARENT
        }

        it.layoutParams = layoutParams
      }

      // This listener is removed again in onDestroyView.
      it.setOnAlphaTouch(mOnAlphaTouch)
    }
  }

  override fun loadPageData(page: Int) {
    if (page == 0) {
      mShopPresenter?.loadSupportCities()
    }
  }

  class TitleItemFactory : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): CommonViewHolder<*> {
      return CityTitleViewHolder(parent, layoutInflater)
    }
  }

  class CityItemFactory : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): CommonViewHolder<*> {
      return CityViewHolder(parent, layoutInflater)
    }
  }

  class BottomItemFactory : CommonRVAdapterV2.ViewHolderCreator() {
    override fun createVH(
        parent: ViewGroup,
        layoutInflater: LayoutInflater
    ): CommonViewHolder<*> {
      return CityBottomViewHolder(parent, layoutInflater)
    }
  }

  class CityViewHolder(
      parent: ViewGroup,
      layoutInflater: LayoutInflater
  ) : CommonViewHolder<CityMsg>(
      layoutInflater.inflate(
          R.layout.item_support_city_layout, parent, false)), OnSlowClickListener {

    init {
      itemView.setOnClickListener(this)
    }

    override fun bindView(t: CityMsg) {
      super.bindView(t)
      itemView.findViewById<TextView>(R.id.textview_city_name).run {
        text = t.city
      }
    }

    /**
     * The selection is sent as a CityEvent on the select_off_line_shop_city channel, and then the
     * activity holding this row is finished.
     */
    override fun onSlowClick(v: View?) {
      LiveDataBus.getInstance().getTypedChannel(
          "select_off_line_shop_city", CityEvent::class.java)
          .postValue(CityEvent(`object`))

      AppUtils.findContextActivity(itemView.context)
          ?.run {
            finish()
          }
    }
  }

  class CityTitleViewHolder(
      parent: ViewGroup,
      layoutInflater: LayoutInflater
  ) : CommonViewHolder<String>(
      layoutInflater.inflate(
          R.layout.item_support_city_title_layout, parent, false)) {
    override fun bindView(`object`: String?) {
      super.bindView(`object`)

      itemView.findViewById<TextView>(R.id.textview_city_title).run {
        text = `object` ?: ""
      }
    }
  }

  class CityBottomViewHolder(
      parent: ViewGroup,
      layoutInflater: LayoutInflater
  ) : CommonViewHolder<CityBottomViewHolder.BottomItem>(
      layoutInflater.inflate(
          R.layout.item_support_city_title_layout, parent, false)) {
    /**
     * Reuses the title layout, restyled once here as a centred grey note, so the layout's root
     * must be a LinearLayout. There is no bindView override because BottomItem carries no data.
     */
    init {
      (itemView as LinearLayout).gravity = Gravity.CENTER_HORIZONTAL
      itemView.findViewById<TextView>(R.id.textview_city_title).run {
        textSize = 14f
        setTextColor(parent.context.resources.getColor(R.color.color_B8B8B8))
        text = parent.context.resources.getString(R.string.will_add_more_support_city)
      }
    }

    class BottomItem
  }

  var mOnAlphaTouch: FastForwardView.OnAlphaTouch = object : FastForwardView.OnAlphaTouch {
    override fun onAlphaTouch(index: Int, msg: String?) {
      mAdapter?.run {
        // Looks up the first String row equal to the touched letter and scrolls it to the top; a
        // letter with no matching row does nothing.
        val position = data.indexOfFirst { it is String && it == msg }
        if (position >= 0) {
          (pullLoadMoreRecyclerView?.recyclerView?.layoutManager as LinearLayoutManager)
              .scrollToPositionWithOffset(position, 0)
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the listener so the index view no longer holds this fragment's callback once the view
    // is gone.
    mFastForwardView?.setOnAlphaTouch(null)
  }
}
