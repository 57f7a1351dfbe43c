/*
 * Shows a product detail screen: it reads the product id from the route parameters, asks a
 * presenter to fetch the product, and on success fills a header view and a RecyclerView built from
 * typed item objects. The nested adapter maps each item class to a view holder creator. It also
 * keeps its own copy of the items so that a video helper can find video entries, and it hands that
 * helper's player manager to video items before they bind. Clicks open a profile, open a chat with
 * a prefilled message, or run a buy action that opens the product's buy URL or shows a dialog. The
 * adapter must be attached before data is bound, and the presenter must exist before the fetch
 * starts.
 */
package com.lorrero.store.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.store.view.CommodityDetailView
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.entity.feed.enumType.ArtilcleContentType
import com.lorrero.base.entity.store.ProductBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.module.rest.services.URLRouter
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.share.ShareTool
import com.lorrero.itemvideo.helper.ItemVideoHelper
import com.lorrero.store.R
import com.lorrero.store.presenter.CommodityDetailPresenter
import com.lorrero.store.ui.holder.detail.ProductAttrVH
import com.lorrero.store.ui.holder.detail.ProductContentImageVH
import com.lorrero.store.ui.holder.detail.ProductContentTextVH
import com.lorrero.store.ui.holder.detail.ProductContentVideoVH
import com.lorrero.store.ui.holder.detail.ProductSeparationVH
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import kotlinx.android.synthetic.main.activity_commodity_detail.*
import session.UserSession

@Route("productDetail")
class CommodityDetailActivity : BaseActivity(), View.OnClickListener{

  /**
   * Filled by Router.injectParams from the route key "id". If the key is missing it stays 0, and
   * that 0 is what the presenter receives.
   */
  @InjectParam(key = "id") protected var productId: Int = 0

  lateinit var commodityDetailPresenter: CommodityDetailPresenter

  lateinit var commonRVAdapterV2: CommodityDetailAdapter

  /**
   * Set only when the detail loads. The click listeners that read it are attached in the same
   * callback, so clicks cannot arrive before it is set.
   */
  var mProductBean: ProductBean? = null

  /**
   * Holds the last list handed to the adapter.
   */
  private var dataList = listOf<Any>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_commodity_detail)

    hideStatusBar(true, true)

    // Must run before productId is read when the fetch and the view record start at the end of
    // onCreate.
    Router.injectParams(this)

    recyclerview_commodity_detail.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

    // Registers one view holder creator per item class, so the item's class picks its row type.
    // The cast relies on Builder.createAdapter building a CommodityDetailAdapter.
    commonRVAdapterV2 = CommodityDetailAdapter.createBuilder(this)
            .addItemType(ProductAttrVH.AttrItem::class.java, object : CommonRVAdapterV2.ViewHolderCreator(){
              override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                return ProductAttrVH(parent, layoutInflater)
              }
            }).addItemType(ProductContentVideoVH.VideoContentItem::class.java, object: CommonRVAdapterV2.ViewHolderCreator(){
              override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                return ProductContentVideoVH(parent, layoutInflater)
              }
            })
            .addItemType(ProductContentImageVH.ImageContentItem::class.java, object : CommonRVAdapterV2.ViewHolderCreator(){
              override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                return ProductContentImageVH(parent, layoutInflater)
              }
            }).addItemType(ProductContentTextVH.TextContentItem::class.java, object : CommonRVAdapterV2.ViewHolderCreator(){
              override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                return ProductContentTextVH(parent, layoutInflater)
              }
            }).addItemType(ProductSeparationVH.SeparationItem::class.java, object : CommonRVAdapterV2.ViewHolderCreator(){
              override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                return ProductSeparationVH(parent, layoutInflater)
              }
            }).setShowFootView(false)
            .build() as CommodityDetailAdapter

    // Setting the adapter calls onAttachedToRecyclerView, which creates the video helper. This has
    // to happen before resetData binds rows that read it.
    recyclerview_commodity_detail.adapter = commonRVAdapterV2

    var presenterCallback = object : CommodityDetailView(){
      override fun onLoadProductDetailFail(error: Throwable) {
        super.onLoadProductDetailFail(error)
        showRetryView()
      }

      override fun onLoadProductDetail(productBean: ProductBean) {
        super.onLoadProductDetail(productBean)
        this@CommodityDetailActivity.mProductBean = productBean
        dismissMiddleView()
        productdetailheadview_in_product_detail.setProductBean(productBean)
        dataList= getAdapterDataList(productBean)
        commonRVAdapterV2.resetData(dataList.toTypedArray())
        linearlayout_brand_container.setOnClickListener(this@CommodityDetailActivity)
        linearlayout_contact_container.setOnClickListener(this@CommodityDetailActivity)
        textview_pro_buy.setOnClickListener(this@CommodityDetailActivity)
        // A null or empty buyUrl shows the ask-price label. onClick tests the same condition, so
        // the label matches the action taken.
        if( mProductBean?.buyUrl.isNullOrEmpty()){
          textview_pro_buy.text = getString(R.string.pro_ask_price)
        }else{
          textview_pro_buy.text = getString(R.string.pro_buy)
        }

        imageview_share.setOnClickListener {
          ShareTool.shareProduct(mProductBean)
            .build(this@CommodityDetailActivity)
            .show()
        }

        // The feed list is requested only after the detail succeeds. Its result reaches the header
        // through onLoadFeedByProductIdSuc.
        commodityDetailPresenter.loadShareFeedList(productId)
      }

      override fun onLoadFeedByProductIdSuc(t: MutableList<FeedBean>) {
        super.onLoadFeedByProductIdSuc(t)
        productdetailheadview_in_product_detail.setFeedList(t)
      }
    }
    // The callback above reads this lateinit field, so it must be assigned before
    // fetchProductDetail can deliver a result.
    commodityDetailPresenter = CommodityDetailPresenter(presenterCallback)

    commodityDetailPresenter.fetchProductDetail(productId)

    commodityDetailPresenter.recordProductView(productId)

    showLoading()
  }

  override fun isNeedLoadStatusBar(): Boolean {
    return true
  }

  override fun getStatuBarColor(): Int {
    return R.color.transparent

  }


  /**
   * Dispatches on the clicked view's id. A null view or any other id does nothing.
   */
  override fun onClick(view: View?) {
    if (view != null && view.id == R.id.linearlayout_brand_container) {
      // The uid is null when the product or its user is missing.
      LorreroRouter().build("user_profile").with("uid", mProductBean?.user?.id).go(this)
    } else if (view != null && view.id == R.id.linearlayout_contact_container) {
      val extras = Bundle()
      // The message carries a link back to this route with the product id, and the image URL and
      // title are added alongside it.
      val defaultMsg = "example://productDetail?id=${mProductBean?.id}"
      val custom = UserSession.getMainRPC().let {
        val imageUrl = mProductBean?.productFirstImage
        it.getSendExtraMsgStr(defaultMsg, imageUrl, mProductBean?.title)
      }
      extras.putString("extra_msg", custom)
      // Falls back to user id 0 when the product has no user.
      UserSession.getMainRPC().gotoConversationWithTextMessage(this, mProductBean?.user?.id ?: 0, mProductBean?.user?.nickname,extras)
    } else if (view != null && view.id == R.id.textview_pro_buy) {
      // With no buy URL, the product is serialized to JSON for the dialog under
      // "fragment_product_msg". Otherwise the URL is opened. The buy event is logged in both
      // cases.
      if(mProductBean?.buyUrl.isNullOrEmpty()){
        var commodityDetailDialog = CommodityDetailDialog()
        var bundle = Bundle()
        bundle.putString("fragment_product_msg", JsonUtil.instance2JsonStr(mProductBean))
        commodityDetailDialog.arguments = bundle
        commodityDetailDialog.show(supportFragmentManager,null)
      }else{
        URLRouter.openUrl(mProductBean?.buyUrl, this, null)
      }
      UserSession.getMainRPC().logFirebaseEvent("buy_product","")
    }
  }



  /**
   * Builds the rows in order: a separator, one row per attribute, a separator, the content rows,
   * and a closing separator. A video row is followed by its own separator, and content types other
   * than image, video and text are skipped. For example, 2 attributes and content [text, video,
   * image] give 9 rows: Sep, Attr, Attr, Sep, Text, Video, Sep, Image, Sep. Image rows receive the
   * whole content list as well as their own entry.
   */
  fun getAdapterDataList(productBean: ProductBean): List<Any>{
    var list = mutableListOf<Any>()
    list.add(ProductSeparationVH.SeparationItem())
    list.addAll(productBean.attrValues.map { ProductAttrVH.AttrItem(it)  })
    list.add(ProductSeparationVH.SeparationItem())
    productBean.content.forEach {

      if(it.type.equals(ArtilcleContentType.IMAGE_CONTENT_TYPE.tag)){
        list.add(ProductContentImageVH.ImageContentItem(productBean.content,it))
      }else if(it.type.equals(ArtilcleContentType.VIDEO_CONTENT_TYPE.tag)){
        list.add(ProductContentVideoVH.VideoContentItem(it))
        list.add(ProductSeparationVH.SeparationItem())
      }else if(it.type.equals(ArtilcleContentType.TEXT_CONTENT_TYPE.tag)){
        list.add(ProductContentTextVH.TextContentItem(it))
      }
    }
    list.add(ProductSeparationVH.SeparationItem())
    return list

  }

   /**
    * Adds video handling to the common adapter by tracking its items and sharing one player
    * manager among the video rows.
    */
   class CommodityDetailAdapter(builder: Builder): CommonRVAdapterV2(builder) {

     /**
      * Created in onAttachedToRecyclerView. onBindViewHolder dereferences it, so binding before
      * the adapter is attached throws.
      */
     private lateinit var itemVideoHelper: ItemVideoHelper

     /**
      * Mirrors the array given to resetData, so the helper and the binder can look up items by
      * position.
      */
     private var itemList: List<Any> = listOf()

     companion object {
       fun createBuilder(context: Context): Builder {
         return Builder(context)
       }
     }

     override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
       super.onAttachedToRecyclerView(recyclerView)
       // The helper reads items through getListItems, so it always sees the list from the latest
       // resetData.
       itemVideoHelper = object : ItemVideoHelper(recyclerView, this@CommodityDetailAdapter) {
         override fun getListItems(): List<Any> = this@CommodityDetailAdapter.itemList
       }
       recyclerView.addOnScrollListener(itemVideoHelper!!.getScrollListener())
       itemVideoHelper!!.setAutoPlayEnabled(true)
       itemVideoHelper!!.setMuteEnabled(UserSession.getUserManager().shouldAutoPlayVideo())
     }

     override fun resetData(data: Array<Any>) {
       // Assigned before the super call, so any bind that the super call triggers already sees the
       // new list.
       itemList= data.toList()
       super.resetData(data)
     }

     override fun onBindViewHolder(holder: CommonViewHolder<*>, position: Int) {
       // video items share the helper's single player manager
       if(position < itemList.size) {
         val item = itemList[position]
         if (item is ProductContentVideoVH.VideoContentItem) {
           // Assigned on every bind, so a recycled holder or a row from a new reset still gets the
           // manager.
           item.videoPlayerManager = itemVideoHelper!!.playerManager
         }
       }
       super.onBindViewHolder(holder, position)
     }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder<*> {
       return super.onCreateViewHolder(parent, viewType)
     }

     /**
      * Overriding createAdapter makes the shared builder produce this subclass, which keeps the
      * cast in onCreate valid.
      */
     class Builder(context: Context) : CommonRVAdapterV2.Builder<CommodityDetailAdapter>(context) {
       override fun createAdapter(): CommodityDetailAdapter {
         return CommodityDetailAdapter(this)
       }
     }
   }
}
