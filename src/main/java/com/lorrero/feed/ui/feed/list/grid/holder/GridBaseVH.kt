/*
 * Base RecyclerView holder for grid feed cards. It routes touches on the card and several child
 * views through one shared GestureDetector, and on bind it fills the product strip and an
 * unavailable-state cover. Each touch listener first stores its view in touchedView, then passes
 * the event to the detector. The detector's callbacks read that field to choose how the detail
 * page opens; a double tap shows a like popup and a long press opens sharing. bindView calls
 * ensureUnavailableInfoView only when the feed reports an unavailable title.
 */
package com.lorrero.feed.ui.feed.list.grid.holder

import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.ui.BaseActivity
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleFrameLayout
import com.lorrero.base.widget.RoundAngleRelativeLayout
import com.lorrero.feed.R
import com.lorrero.feed.utils.ShareFeedTool
import com.lorrero.feed.widget.FeedAddLikePopWindow

open class GridBaseVH<T : GridBaseVH.FeedItem> constructor(view: View) : CommonViewHolder<T>(view){

    /**
     * The view whose listener received the latest event. It is written before each event reaches
     * the detector, so the tap callback knows where the current gesture landed.
     */
    private var touchedView: View? = null
    private val gestureListener = object :  GestureDetector.SimpleOnGestureListener(){
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            this@GridBaseVH.handleDoubleTap()
            return true
        }

        override fun onLongPress(event: MotionEvent?) {
            super.onLongPress(event)
            this@GridBaseVH.shareFeed()
        }

        // Fires only after the double-tap timeout passes with no second tap, so a double tap never
        // also opens the detail page. Taps on the brand, recycler, bottom container or bottom
        // layout views open the detail with the extra true flag. Any other view, such as the card
        // or the cover, uses the one-argument call.
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {

            if ((brandContainer != null && touchedView == brandContainer)
                    || (recyclerView != null && touchedView == recyclerView)
                    || (bottomContainer != null && touchedView == bottomContainer)
                    || (bottomLayout != null && touchedView == bottomLayout)){
                getObject().feedBean.gotoFeedDetail(itemView.context, true)
                return true
            }
            getObject().feedBean.gotoFeedDetail(itemView.context)
            return true
        }

    }
    val gestureDetector = GestureDetector(view.context, gestureListener)

    var bottomLayout : View? = null
        private set
    var bottomContainer : RoundAngleRelativeLayout? = null
        private set
    var brandContainer: RoundAngleFrameLayout? = null
        private set
    var recyclerView : RecyclerView? = null
        private set
    private var productInfo : TextView? = null

    init {
        itemView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                touchedView = view
                return gestureDetector.onTouchEvent(event)
            }
        })
        // A clickable view consumes the down event in its own touch handling even when the
        // detector returns false, so the rest of the gesture keeps arriving.
        itemView.isClickable = true

        bottomLayout = itemView.findViewById(R.id.item_grid_feed_bottom_layout)
        // This listener always returns true, so the strip consumes all of its events and the
        // card's listener never sees them. The detector still receives them, with touchedView set
        // to the strip.
        bottomLayout?.setOnTouchListener{ view: View, event: MotionEvent ->
            touchedView = view
            gestureDetector.onTouchEvent(event)
            true
        }
        bottomContainer = itemView.findViewById(R.id.item_grid_feed_bottom_bottom_container)
        brandContainer = itemView.findViewById(R.id.recycler_view_item_grid_product_brand)
        brandContainer?.setOnTouchListener { view, event ->
            touchedView = view
            gestureDetector.onTouchEvent(event)
        }
        productInfo = itemView.findViewById(R.id.textview_item_grid_product_info)
    }

    /**
     * Does nothing when no feed is bound or the feed cannot be liked. Otherwise it shows the popup
     * over the card with a third of its height, e.g. 100 for a card 300px tall.
     */
    private fun handleDoubleTap() {
        var feedBean = (getObject() as? FeedItem)?.feedBean
        if (feedBean == null || feedBean.canLike().not()) {
            return
        }
        var feedAddLikePopWindow =  FeedAddLikePopWindow(itemView.context)
        feedAddLikePopWindow.addLike(itemView, getObject().feedBean,itemView.getHeight() / 3)
    }

    private var unavailableInfo : TextView? = null

    private fun onUnavailableInfoTouch(view : View, event: MotionEvent) : Boolean{
        touchedView = view
        return gestureDetector.onTouchEvent(event)
    }


    /**
     * Only a BaseActivity context can show the share dialog; any other context returns false. The
     * long-press callback ignores this result.
     */
    private fun shareFeed(): Boolean {
        var context = itemView.context
        if(context is BaseActivity){
            var feedBean = getObject().feedBean
            val shareAndControlFeed = ShareFeedTool.shareAndControlFeed(feedBean, context)
            shareAndControlFeed.build(context).show()
            return true
        }
        return false
    }

    /**
     * The bottom strip appears only when the feed has a product. For the image, a non-empty brand
     * logo wins, and the first product image is the fallback. With neither, only the brand box is
     * hidden. The cover is hidden when there is no title, so a recycled card does not keep an old
     * one.
     */
    override fun bindView(t: T) {
        super.bindView(t)
        val feedBean = t.feedBean?:return
        //如果feed有商品，则显示商品信息
        var products = feedBean.products
        val product = products.firstOrNull()
        if (product != null) {
            bottomLayout?.visibility = View.VISIBLE
            productInfo?.text = product.title
            var url = if (product.brand?.logo?.isNotEmpty() == true) {
                product.brand?.logo
            } else {
                product.images.firstOrNull()?.image
            }
            if (url != null) {
                brandContainer?.visibility = View.VISIBLE
                val view =
                    brandContainer?.findViewById<LoadUriSimpleDraweeView>(R.id.image_view_item_grid_feed_bottom_brand_logo)
                view?.setImageSize320Webp(url)
            } else {
                brandContainer?.visibility = View.GONE
            }
        } else {
            bottomLayout?.visibility = View.GONE
        }

        val unavailableTitle = feedBean.titleForViewableInfo()
        if(unavailableTitle != null){
            ensureUnavailableInfoView()
            unavailableInfo?.text = unavailableTitle
            unavailableInfo?.visibility = View.VISIBLE
        }else{
            unavailableInfo?.visibility = View.GONE
        }

    }

    /**
     * First adopts a cover view with this id already in the layout, and keeps it if the card is
     * its parent. A cover under another parent is detached and dropped. Otherwise the cover layout
     * is inflated and appended as the card's last child, so it draws on top. It then gets a black
     * shadow and a tiled mosaic background.
     */
    protected fun ensureUnavailableInfoView(){
        val itemView = itemView as? ViewGroup ?:return

        var findViewById = itemView?.findViewById<View>(R.id.textview_feed_unavailable_info_cover)
        if(findViewById is TextView && unavailableInfo == null){
            unavailableInfo = findViewById
        }
        // Set again on every call so taps on the cover also feed the shared detector.
        unavailableInfo?.setOnTouchListener { view, motionEvent ->
            onUnavailableInfoTouch(view, motionEvent)
        }

        if(unavailableInfo?.parent == itemView){
            return
        }

        if(unavailableInfo?.parent != itemView){
            unavailableInfo?.let { info ->
                (info.parent as ViewGroup).removeView(info)
                unavailableInfo = null
            }
        }
        if (unavailableInfo == null) {
            var unavailableInfoView: View = LayoutInflater.from(itemView?.context)
                .inflate(R.layout.item_grid_feed_unavailable_info_cover, itemView, false)
            if(unavailableInfoView is TextView){

                itemView.addView(unavailableInfoView)

                var goneTextView = unavailableInfoView;
                //字体描边
                goneTextView.setShadowLayer(
                    DensityUtils.dp2px(8f), DensityUtils.dp2px(2f),
                    DensityUtils.dp2px(2f),
                    this@GridBaseVH.itemView.resources.getColor(R.color.black)
                )
                val drawable = BitmapDrawable(
                    this@GridBaseVH.itemView.context.resources,
                    ImageUtilsV2.mosaicTile(
                        DensityUtils.dp2px(6f).toInt(),
                        this@GridBaseVH.itemView.resources.getColor(R.color.color_7FFFFFFF),
                        this@GridBaseVH.itemView.resources.getColor(R.color.color_E7E7E7)
                    )

                )
                // Repeating on both axes spreads the small mosaic bitmap over the whole cover,
                // whatever its size.
                drawable.setTileModeXY(
                    Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT
                )
                goneTextView.background = drawable
                unavailableInfo = goneTextView
            }
        }
    }

    /**
     * Every bound item must carry a FeedBean, which the gesture callbacks and bindView read.
     */
    open class FeedItem(val feedBean: FeedBean)

}
