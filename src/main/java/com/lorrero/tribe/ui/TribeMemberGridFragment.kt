/*
 * Shows a tribe's members as a two-column grid of cards, loaded 20 per page through
 * TribeMemberPresenter into the base lazy-list fragment. Each loaded User is wrapped in a
 * MemberItem together with the current tribe. That item also caches the card's background colour,
 * which Palette derives from the member's car cover image once that image has loaded. Nothing
 * loads until lazyLoad runs with tribeBean set; that call also subscribes to quit events, and each
 * successful quit for this tribe removes the matching card. Tapping a card opens the member's
 * garage when there is one. Long-pressing a card shares the user.
 */
package com.lorrero.tribe.ui

import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.tribe.presenter.TribeMemberView as TribeMemberListCallback
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.share.ShareTool
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.UserGarageTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.tribe.R
import com.lorrero.tribe.presenter.TribeMemberPresenter
import com.lorrero.tribe.widget.TribeMemberBgView
import app.context.AppContextHolder
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.CloseableBitmap
import com.facebook.imagepipeline.image.ImageInfo
import app.event.TribeQuitEvent

/**
 * 群组头像墙
 */
class TribeMemberGridFragment : RecyclerViewBaseLazyFragment() {

    /**
     * Must be set before lazyLoad runs: while it is null, lazyLoad returns early, and loadPageData
     * dereferences it with !!.
     */
    var tribeBean: TribeBean? = null

    var tribeMemberPresenter: TribeMemberPresenter? = null

    /**
     * MemberItem is the only registered type, so the adapter data holds MemberItem entries, which
     * removeUser searches by user id.
     */
    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(context)
                .addItemType(TribeMemberVH.MemberItem::class.java, object : CommonRVAdapterV2.ViewHolderCreator() {
                    override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                        return TribeMemberVH(parent, layoutInflater)

                    }
                }).build()
    }

    override fun initPresenter() {
        // Both callbacks hand their results to the base fragment: failures go to loadDataListFail,
        // and successes go to addDataList with the same pageIndex.
        tribeMemberPresenter = TribeMemberPresenter(object : TribeMemberListCallback(){
            override fun onLoadTribeMemberListFail(e: Throwable, pageIndex: Int) {
                super.onLoadTribeMemberListFail(e, pageIndex)
                loadDataListFail(e, pageIndex)
            }

            override fun onLoadTribeMemberListSuc(data: MutableList<User>, pageIndex: Int) {
                super.onLoadTribeMemberListSuc(data, pageIndex)
                val dataList:MutableList<Any> = mutableListOf()
                // Each User is wrapped with the tribeBean current at load time; the long-click
                // share uses that stored tribe.
                data.forEach {
                    dataList.add(TribeMemberVH.MemberItem(it,tribeBean))
                }
                addDataList(dataList, pageIndex)
            }
        })
    }

    /**
     * Sets up a two-column grid with a white background and 10dp horizontal padding on the inner
     * RecyclerView. It also adds a 10dp spacing decoration that pads the top of the first row.
     */
    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.run {
            setBackgroundColor(this@TribeMemberGridFragment.resources.getColor(R.color.color_FFFFFF))
            findViewById<RecyclerView?>(R.id.recycler_view)?.apply {
                setPadding(DensityUtils.dp2px(10f).toInt(),0,DensityUtils.dp2px(10f).toInt(),0)
            }
            addItemDecoration(TribeMemberlistDecoration(DensityUtils.dp2px(10f).toInt(),0,false,1))
            setGridLayout(2)
        }
    }
    /**
     * tribeBean is checked before super, so while it is null neither the base loading nor the quit
     * subscription happens.
     */
    override fun lazyLoad() {
        if (tribeBean == null) {
            return
        }
        super.lazyLoad()
        initLiveData()
    }
    override fun loadPageData(pageIndex: Int) {
        tribeMemberPresenter?.run {
            // Always requests 20 members per page for the tribe's id; pageIndex comes from the
            // base class's paging.
            loadTribeMemberList(tribeBean!!.id, pageIndex, 20)
        }
    }
    private fun initLiveData() {

        LiveDataBus.observeOwner(this,"quite_tribe", TribeQuitEvent::class.java,
            object : BaseLiveObserver<TribeQuitEvent>() {
                override fun onEventReceived(t: TribeQuitEvent) {
                    val tribeId:Int = t.tribe.id
                    // A card is removed only when the quit succeeded and the event's tribe id
                    // equals this grid's tribe id; any other event is ignored.
                    tribeBean?.run {
                       if (tribeId == id) {
                           if(t.isQuitSuccess){
                               removeUser(t.uid)
                           }
                       }
                    }

                }
            })
    }

    /**
     * @param uid 退出用户的id
     * 当用户离开粉丝团时调用
     */
    private fun removeUser(uid: Int) {
        // Copies the base adapter into a local, which is read once and null-checked below.
        val mAdapter = mAdapter
        val datas: MutableList<Any>? = mAdapter?.data
        if (datas == null) {
            return
        }
        // 找出要移除的下标
        var removePosition = -1
        // The scan skips entries that are not MemberItem and stops at the first card whose user id
        // matches, so with duplicate ids only the first card is removed. When nothing matches, the
        // position stays -1 and the list is left unchanged.
        for ((index,data) in datas.withIndex()) {
            if(data is TribeMemberVH.MemberItem){
                if (uid == (data).user.id) {
                    removePosition  = index
                    break
                }
            }
        }
        if (removePosition >= 0) {
            mAdapter?.remove(removePosition)
        }
    }

    /**
     * A member card registers itself as click and long-click listener on creation. Bound to a
     * MemberItem, it fills the avatar, name, car and background views. It also attaches
     * coverListener to the cover image, so that colour generation can start after that image
     * loads.
     */
    class TribeMemberVH(parent: ViewGroup, layoutInflater: LayoutInflater) : CommonViewHolder<TribeMemberVH.MemberItem>(
        layoutInflater.inflate(R.layout.item_tribe_menmber_gird_layout, parent, false)
    ),
        Palette.PaletteAsyncListener,
        OnSlowClickListener,
        View.OnLongClickListener {
        init {
            itemView.findViewById<UserGarageTextView>(R.id.usergaragetextview_user_car).isShowIngNoCar = true
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        /**
         * Runs when the cover image's final frame is set. The work is skipped once the item has a
         * generated colour. The item is captured before the asynchronous Palette call, and the
         * result is applied only if the holder still shows that same object, so a recycled holder
         * never takes another member's colour.
         */
        private val coverListener: BaseControllerListener<ImageInfo> = object :
            BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(
                id: String?,
                imageInfo: ImageInfo?,
                animatable: Animatable?) {
                super.onFinalImageSet(id, imageInfo, animatable)
                if (getObject().isColorGenerated) {
                    return
                }
                // Images that are not a CloseableBitmap leave the card at its current colour, and
                // a bitmap that is already closed is not read.
                val closeableBitmap = imageInfo as? CloseableBitmap ?: return
                if (!closeableBitmap.isClosed) {
                    val item = getObject()
                    Palette
                        .from(closeableBitmap.underlyingBitmap)
                        .generate { palette ->
                            if (getObject() === item) {
                                onGenerated(palette)
                            }
                        }
                }

            }
        }

        override fun bindView(t: MemberItem) {
            super.bindView(t)
            val user = t.user
            // The avatar shows the tribe icon only when the user's level equals the LEADER tag.
            itemView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_tribe_member).setShowTribeIco(user.level == TribeBean.TribeRelationType.LEADER.tag)
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_car_cover).setImageSize320Webp(
                user.garage?.cover ?: "", coverListener,null)
            itemView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_tribe_member).setUser(user)
            itemView.findViewById<TextView>(R.id.textview_user_name).text = itemView.context.resources.getString(
                R.string.feed_article_garage_user, user.nickname)
            itemView.findViewById<UserGarageTextView>(R.id.usergaragetextview_user_car).setUser(user)
            // Applies the item's stored colour at bind time: the grey default until Palette has
            // run, then the generated colour. A rebound card therefore shows its tint even though
            // coverListener skips regeneration.
            itemView.findViewById<TribeMemberBgView>(R.id.tribememberbgview_tribe_member).setColor(t.bgColor)

            // True only when the garage has a non-empty engine sound URL. INVISIBLE rather than
            // GONE keeps the icon's space in the layout.
            val hasEngineSound =
                t.user.garage?.engineSoundUrl?.run {
                    this.isNotEmpty()
                } ?: false
            if (hasEngineSound) {
                itemView.findViewById<View>(R.id.icon_engine_sound_in_tribe_member)
                    .visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.icon_engine_sound_in_tribe_member).visibility =
                    View.INVISIBLE
            }
        }

        /**
         * Uses the muted swatch and falls back to color_454545 when the palette has none. Setting
         * isColorGenerated stops coverListener from running Palette again for this item.
         */
        override fun onGenerated(palette: Palette?) {
            if (palette == null) {
                return
            }
            val item = getObject()
            item.isColorGenerated = true
            item.bgColor = palette.mutedSwatch?.rgb ?: itemView.context.resources.getColor(R.color.color_454545)
            itemView.findViewById<TribeMemberBgView>(R.id.tribememberbgview_tribe_member).setColor(getObject().bgColor)
        }

        /**
         * 有车库时打开车库页，否则等同点击头像
         */
        override fun onSlowClick(view: View?) {
            // With a garage, routes to the "car" page with the garage id and the car's series id.
            // Otherwise it triggers the avatar view's own click handler.
            val garage = getObject().user.garage

            if(garage!=null) {
                LorreroRouter()
                    .build("car")
                    .with("car_garages_id", garage.id)
                    .with("car_series_id", garage.car.seriesId)
                    .go(view?.context)
            }else{
                itemView.findViewById<UserSimpleDraweeView>(R.id.usersimpledraweeview_tribe_member).callOnClick()
            }

        }
        /**
         * Returns true, consuming the long press, only when an Activity can be found from the
         * card's context. Otherwise it returns false and shows nothing.
         */
        override fun onLongClick(v: View?): Boolean {
            val activity = AppUtils.findContextActivity(
                itemView.context)
            if (activity != null) {
                // tribeBean may be null when the item was built before a tribe was set.
                ShareTool.shareUser(activity,getObject().user,null,getObject().tribeBean).show()
                return true
            }
            return false
        }

        /**
         * Per-member card state. The colour fields live here rather than in the holder, so a
         * computed colour is kept across view recycling.
         */
        class MemberItem (val user: User, val tribeBean: TribeBean?){
            var isColorGenerated: Boolean = false

            /**
             * Starts as color_454545, the same fallback onGenerated uses when no muted swatch
             * exists.
             */
            @ColorInt
            var bgColor: Int = AppContextHolder.getContext().resources.getColor(R.color.color_454545)
        }

    }

    /**
     * Runs the base grid spacing first, then sets the top inset of the items at adapter positions
     * 0 and 1 (the first row of the two-column grid) to base_padding. That value replaces whatever
     * top inset the base class had set.
     */
    class TribeMemberlistDecoration(space: Int, headItemCount: Int, includeEdge: Boolean, layoutManager: Int)
        : PullLoadMoreRecyclerView.SpaceItemDecoration(space, headItemCount, includeEdge, layoutManager){

        private val basePadding:Int = AppContextHolder.getContext().resources.getDimension(R.dimen.base_padding).toInt()
        override fun setGridLayoutSpaceItemDecoration(
            outRect: Rect?,
            view: View,
            parent: RecyclerView?,
            state: RecyclerView.State?) {
            super.setGridLayoutSpaceItemDecoration(outRect, view, parent, state)

            parent?.run {
                if(this.getChildAdapterPosition(view) == 0 || this.getChildAdapterPosition(view) == 1){
                    outRect?.top = basePadding
                }
            }

        }
    }
}
