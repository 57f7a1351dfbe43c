/*
 * Shows a paged list of tribes below a header that holds an advert banner and the current user's
 * joined tribes. initPresenter wires the TribePresenter and AdvertPresenter callbacks back into
 * the fragment. loadPageData starts the requests, and the callbacks turn the results into adapter
 * data or header views. The header is inflated in initPullLoadMoreRecyclerView and kept in
 * bannerLayout, which every header update reads through safe calls. Each tribe row is a
 * TribeInListVH with its own horizontal strip of TribeUserVH member cells, whose taps are
 * forwarded to the row; a quit event from the bus reloads the joined tribes.
 */
package com.lorrero.tribe.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.AdvertLoadCallback
import com.lorrero.tribe.view.TribeView as TribeCallback
import app.event.TribeQuitEvent
import com.lorrero.base.entity.advert.AdvertBean
import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.presenter.ad.AdvertPresenter
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.utils.AnimationUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.BezierBannerDot
import com.lorrero.base.widget.FeedRootRecyclerView
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleRelativeLayout
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.banner.AutoRecycleBannerView
import com.lorrero.base.widget.recyclerview.HorizonSpaceItemDecoration
import com.lorrero.base.widget.recyclerview.VerticalSpaceItemDecoration
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.tribe.R
import com.lorrero.tribe.presenter.TribePresenter
import com.lorrero.tribe.widget.TribeAvatorView
import com.lorrero.tribe.widget.TribeNameTextView
import session.UserSession

class TribeListFragmentV2:RecyclerViewBaseLazyFragment() {

    /**
     * Both presenters are created in initPresenter and every use goes through a safe call, so a
     * request made before then is silently skipped.
     */
    var tribePresenter:TribePresenter?=null

    var advertPresenter:AdvertPresenter?=null

    /**
     * Passed as the third argument of every loadTribeList call; nothing in this class changes it.
     */
    var showMemberCar = true

    /**
     * The main list holds only TribeInListItem rows, and each is built by TribeInListFactory into
     * a TribeInListVH.
     */
    override fun createAdapter(): CommonRVAdapterV2 {
        return CommonRVAdapterV2.newBuilder(context)
                .addItemType(TribeInListVH.TribeInListItem::class.java,TribeInListFactory())
                .build()
    }

    override fun initPresenter() {
        tribePresenter = TribePresenter(object :TribeCallback(){
            // A failure is passed on together with the pageStart it belonged to.
            override fun onLoadTribeListFail(e: Throwable?, pageStart: Int) {
                super.onLoadTribeListFail(e, pageStart)
                loadDataListFail(e,pageStart)
            }

            override fun onLoadTribeListSuccess(tribes: MutableList<TribeBean>?, pageStart: Int) {
                super.onLoadTribeListSuccess(tribes, pageStart)
                // Every TribeBean is wrapped in a TribeInListItem, which filters its members. A
                // null or empty result still reaches addDataList as an empty list with the same
                // pageStart, so the call is never skipped.
                val dataList = kotlin.collections.ArrayList<TribeInListVH.TribeInListItem>()
                if (tribes != null && tribes.isNotEmpty()) {
                    for (tribeBean in tribes) {
                        dataList.add(TribeInListVH.TribeInListItem(tribeBean))
                    }

                }
                addDataList(dataList,pageStart)
            }

            override fun onLoadUserTribeListSuc(tribes: MutableList<TribeBean>) {
                super.onLoadUserTribeListSuc(tribes)
                // With no joined tribes the header section is hidden. Otherwise a fresh
                // adapter is built and installed on every successful load.
                if (tribes.isNotEmpty()){
                    // Building a new adapter on each load means a reload after quitting a tribe
                    // replaces the old rows instead of merging with them. The footer is turned off
                    // because this strip is filled in one call with no page argument.
                    val adapterV2 = CommonRVAdapterV2.newBuilder(context)
                            .addItemType(TribeBean::class.java,MyJoinTribeFactory())
                            .setShowFootView(false)
                            .build()
                    val recyclerView = bannerLayout?.findViewById<FeedRootRecyclerView>(R.id.recycler_view_my_join_tribe)
                    recyclerView?.adapter = adapterV2
                    adapterV2.resetData(tribes.toTypedArray())
                    AnimationUtil.fadeIn(bannerLayout?.findViewById<TextView>(R.id.textview_my_join_tribe))
                    AnimationUtil.fadeIn(bannerLayout?.findViewById<FeedRootRecyclerView>(R.id.recycler_view_my_join_tribe))
                } else {
                    // GONE rather than INVISIBLE collapses the space, so if the user quits their
                    // last tribe, the section shown earlier disappears from the header.
                    bannerLayout?.findViewById<TextView>(R.id.textview_my_join_tribe)?.visibility = View.GONE
                    bannerLayout?.findViewById<FeedRootRecyclerView>(R.id.recycler_view_my_join_tribe)?.visibility = View.GONE
                }


            }

        })

        advertPresenter = AdvertPresenter(object :AdvertLoadCallback(){
            override fun onFeedAdLoaded(advertBeanList: List<AdvertBean>) {
                super.onFeedAdLoaded(advertBeanList)
                // An empty advert list leaves the banner as it was, so setBanner is only reached
                // with at least one ad.
                if (advertBeanList.isNotEmpty()){
                    setBanner(advertBeanList)
                }
            }
        })
    }

    /**
     * The quit observer is registered here rather than in initPresenter, so it is tied to the
     * fragment's first lazy load.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initLiveData()
    }

    private fun initLiveData(){

        // reload the joined tribes once the current user has left a tribe
        LiveDataBus.observeOwner(this, "quite_tribe", TribeQuitEvent::class.java,object :BaseLiveObserver<TribeQuitEvent>(){
            override fun onEventReceived(t: TribeQuitEvent) {
                // The event's uid must match the logged-in user and the quit must have succeeded;
                // a failed quit, or a quit by another user, triggers no request.
                if (t.uid == UserSession.getInstance().userId && t.isQuitSuccess) {
                    tribePresenter?.loadUserTribeList(UserSession.getInstance().userId)
                }
            }
        })

    }

    /**
     * Sets up the main list and builds the header once. The layout is inflated against
     * topScrollContainer for its layout params, attached by hand with addView, and kept in
     * bannerLayout so the presenter callbacks can reach the banner and joined-tribe views. A
     * callback that arrives before this runs finds bannerLayout null and changes nothing.
     */
    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.addItemDecoration(VerticalSpaceItemDecoration(DensityUtils.dp2px(16f).toInt(),DensityUtils.dp2px(8f).toInt()))
        pullLoadMoreRecyclerView.setLinearLayout()
        val headerView = pullLoadMoreRecyclerView.topScrollContainer
        val inflate = layoutInflater.inflate(R.layout.tribe_list_head_banner_layout, headerView, false)
        bannerLayout = inflate
        headerView.addView(inflate)
        // The joined-tribe strip gets its spacing and horizontal layout manager only here;
        // onLoadUserTribeListSuc only swaps its adapter.
        bannerLayout?.findViewById<FeedRootRecyclerView>(R.id.recycler_view_my_join_tribe)?.addItemDecoration(HorizonSpaceItemDecoration(resources.getDimension(R.dimen.base_padding).toInt(),resources.getDimension(R.dimen.base_padding).toInt()))
        bannerLayout?.findViewById<FeedRootRecyclerView>(R.id.recycler_view_my_join_tribe)?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
    }

    var bannerLayout:View?=null

    /**
     * The first page also fetches the banner ads and the user's joined tribes, so a refresh makes
     * three requests while later pages make only the list request. Every page asks for 20 tribes.
     */
    override fun loadPageData(pageStart: Int) {
        if (pageStart == getFirstPageStart()){
            advertPresenter?.loadTribeListBanner()
            tribePresenter?.loadUserTribeList(UserSession.getInstance().userId)
        }
        tribePresenter?.loadTribeList(pageStart,20,showMemberCar)
    }

    /**
     * Sizes the banner, fades it and its indicator in, gives the banner the ads and links the
     * indicator to the banner with the ad count.
     */
    private fun setBanner(advertBeanList:List<AdvertBean>){

        val autoRecycleBannerView = bannerLayout?.findViewById<AutoRecycleBannerView>(R.id.autorecyclebannerview_tribe_ad)
        val layoutParams = autoRecycleBannerView?.layoutParams

        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height uses integer math, multiplying before dividing: a screen 1080 px wide gives
        // 1080 * 20 / 75 = 288 px.
        val width = ScreenUtils.getScreenWidth(context)

        // banner keeps a 75:20 aspect ratio of the screen width
        layoutParams?.height = (width * 20 / 75)

        // Reassigning the params makes the view lay out again at the new height; changing the
        // fields alone does not request a layout.
        bannerLayout?.findViewById<AutoRecycleBannerView>(R.id.autorecyclebannerview_tribe_ad)?.layoutParams = layoutParams


        AnimationUtil.fadeIn(bannerLayout?.findViewById<AutoRecycleBannerView>(R.id.autorecyclebannerview_tribe_ad))
        AnimationUtil.fadeIn(bannerLayout?.findViewById<BezierBannerDot>(R.id.page_indicatorview))

        bannerLayout?.findViewById<AutoRecycleBannerView>(R.id.autorecyclebannerview_tribe_ad)?.setAdvertList(advertBeanList.toMutableList(),0f)
        bannerLayout?.findViewById<BezierBannerDot>(R.id.page_indicatorview)?.attachToViewpager(bannerLayout?.findViewById<AutoRecycleBannerView>(R.id.autorecyclebannerview_tribe_ad),advertBeanList.size)


        // Because setBanner only runs with at least one ad, the indicator is hidden exactly when
        // there is a single ad. INVISIBLE keeps its space, so the header height does not change
        // between one ad and several.
        bannerLayout?.findViewById<BezierBannerDot>(R.id.page_indicatorview)?.visibility = if (advertBeanList.size<=1) View.INVISIBLE else View.VISIBLE
    }

    /**
     * One member cell in a tribe row, showing the member's garage cover and name. Its click
     * listener is supplied by the enclosing row and is dropped when the host lifecycle is
     * destroyed while the cell is attached.
     */
    class TribeUserVH(parent:ViewGroup,layoutInflater: LayoutInflater):CommonViewHolder<User>(layoutInflater.inflate(R.layout.item_tribe_user_in_tribe_list_layout,parent,false)),View.OnClickListener{

        init {
            itemView.setOnClickListener(this)
            // The cell width uses integer math: a screen 1080 px wide gives 1080 * 18 / 75 = 19440
            // / 75 = 259 px.
            val itemWidth = ScreenUtils.getScreenWidth(parent.context)*18/75
            val layoutParams = itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_tribe_user_garage).layoutParams
            layoutParams.width = itemWidth
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_tribe_user_garage).layoutParams = layoutParams
            // release the click listener when the host is destroyed
            val owner = AppUtils.findContextLifeOwner(parent.context)
            val observer = object :LifecycleObserver{
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(lifecycleOwner: LifecycleOwner){
                    destroyVh(this@TribeUserVH)
                }
            }
            // The observer is registered only while the cell is attached to a window and is
            // removed on detach, so the lifecycle does not hold a detached recycled cell. If no
            // lifecycle owner is found from the context, nothing is registered and the listener is
            // never cleared.
            itemView.addOnAttachStateChangeListener(object :View.OnAttachStateChangeListener{
                override fun onViewAttachedToWindow(v: View) {
                    owner?.lifecycle?.addObserver(observer)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    owner?.lifecycle?.removeObserver(observer)
                }
            })

        }

        companion object{

            private fun destroyVh(tribeUserVH: TribeUserVH){
                tribeUserVH.close()
            }
        }

        /**
         * After close, onClick finds a null listener and ignores taps.
         */
        private fun close() {
            clickListener = null
        }


        private var clickListener:View.OnClickListener?=null


        override fun bindView(t: User) {
            super.bindView(t)
            val loadUriSimpleDraweeView = itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_tribe_user_garage)
            val garage = t.garage
            // A member without a garage or cover gets an empty URL. Rows built through
            // TribeInListItem have already filtered such members out, so there a cover is present.
            val coverUrl = garage?.defaultCover?:""
            loadUriSimpleDraweeView.setImageSize320Webp(coverUrl)
            itemView.findViewById<UserNameTextView>(R.id.usernametextview_tribe_member).setUser(t)
        }

        fun setClickListener(listener:View.OnClickListener?){
            clickListener = listener
        }

        /**
         * Taps go to whatever listener the row set, which here is the enclosing TribeInListVH.
         */
        override fun onClick(v: View?) {
            clickListener?.onClick(v)
        }

    }

    /**
     * One tribe card with avatar, blurred cover, name, member count, optional location and
     * description, and a horizontal strip of members. The member adapter and layout manager are
     * built once per holder and reused on every bind.
     */
    class TribeInListVH(parent:ViewGroup,layoutInflater: LayoutInflater):CommonViewHolder<TribeInListVH.TribeInListItem>(layoutInflater.inflate(R.layout.item_tribe_in_tribe_list_layout,parent,false)),OnSlowClickListener{

        private val memberAdapter:CommonRVAdapterV2
        private val layoutManager:LinearLayoutManager

        init {
            itemView.findViewById<RoundAngleRelativeLayout>(R.id.roundanglerelativelayout_item_container).setOnClickListener(this)

            memberAdapter = CommonRVAdapterV2.newBuilder(parent.context)
                    .addItemType(User::class.java,object :CommonRVAdapterV2.ViewHolderCreator(){
                        override fun createVH(parent: ViewGroup, layoutInflater: LayoutInflater): CommonViewHolder<*> {
                            val tribeUserVH = TribeUserVH(parent, layoutInflater)
                            tribeUserVH.setClickListener(this@TribeInListVH)
                            return tribeUserVH
                        }
                    })
                    .setShowFootView(false)
                    .build()
            layoutManager = LinearLayoutManager(itemView.context,LinearLayoutManager.HORIZONTAL,false)
            itemView.findViewById<FeedRootRecyclerView>(R.id.recycler_view_tribe_member).addItemDecoration(HorizonSpaceItemDecoration(DensityUtils.dp2px(10f).toInt(),DensityUtils.dp2px(16f).toInt()))
            itemView.findViewById<FeedRootRecyclerView>(R.id.recycler_view_tribe_member).layoutManager = layoutManager
            itemView.findViewById<FeedRootRecyclerView>(R.id.recycler_view_tribe_member).adapter = memberAdapter
        }

        override fun bindView(t: TribeInListItem) {
            super.bindView(t)
            val tribe = t.tribe
            itemView.findViewById<TribeAvatorView>(R.id.tribeavatorview_in_tribe_list_item).setTribe(tribe)

            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_tribe_cover).setBlurImageUrl(tribe.avatar)
            itemView.findViewById<TribeNameTextView>(R.id.tribenametextview_in_tribe_list_item).setTribe(tribe)

            itemView.findViewById<TextView>(R.id.textview_tribe_member_count).text = tribe.total_member.toString()

            val location = tribe.location
            // An empty location hides its container with INVISIBLE, keeping its space, whereas an
            // empty description below uses GONE and collapses.
            if (location.isNullOrEmpty()){
                itemView.findViewById<LinearLayout>(R.id.linearlayout_location_container).visibility = View.INVISIBLE
            }else{
                itemView.findViewById<LinearLayout>(R.id.linearlayout_location_container).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textview_tribe_location).text = tribe.location
            }

            val tribeDes = tribe.tribe_des
            if (tribeDes.isNullOrEmpty()){
                itemView.findViewById<TextView>(R.id.textview_tribe_decs).visibility = View.GONE
            }else{
                itemView.findViewById<TextView>(R.id.textview_tribe_decs).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textview_tribe_decs).text = tribeDes

            }

            val members = t.members
            // When members is empty only the strip is hidden; otherwise its rows are replaced with
            // this tribe's members.
            if (members.isEmpty()) {
                itemView.findViewById<FeedRootRecyclerView>(R.id.recycler_view_tribe_member).visibility = View.GONE
            } else {
                itemView.findViewById<FeedRootRecyclerView>(R.id.recycler_view_tribe_member).visibility = View.VISIBLE
                memberAdapter.resetData(members.toTypedArray())
            }

            // scrollPosition is always 0, so each bind returns a recycled strip to its first
            // member.
            itemView.findViewById<FeedRootRecyclerView>(R.id.recycler_view_tribe_member).scrollToPosition(t.scrollPosition)
        }



        /**
         * Row model built from a TribeBean. Its members go into a new list at construction, so
         * later changes to the bean's member list do not reach the row.
         */
        class TribeInListItem(tribeBean: TribeBean){
            val tribe = tribeBean

            val members: MutableList<User> = ArrayList()
            val scrollPosition =0

            init {
                val tribeBeanMembers = tribeBean.members

                // only members with a garage cover are listed
                for (user in tribeBeanMembers){
                    // A null user, null garage, null cover or empty cover all fail the == true
                    // check and are skipped. For example, of three members where one has no garage
                    // and one has an empty cover, only one is kept.
                    if (user?.garage?.defaultCover?.isNotEmpty() == true){
                        members.add(user)
                    }
                }
            }
        }

        /**
         * Defers to the interface's default onClick; the navigation itself is in onSlowClick.
         */
        override fun onClick(v: View?) {
            super.onClick(v)
        }

        override fun onSlowClick(view: View?) {
            // Opens the tribeDetail route with the id of the tribe bound to this row, using the
            // tapped view's context.
            LorreroRouter().build("tribeDetail").with("id",getObject().tribe.id).go(view?.context)
        }
    }

    /**
     * One joined-tribe tile in the header strip; the whole tile is clickable and opens that
     * tribe's tribeDetail route.
     */
    class MyJoinTribeVH(parent:ViewGroup,layoutInflater: LayoutInflater):CommonViewHolder<TribeBean>(layoutInflater.inflate(R.layout.item_my_join_tribe_in_tribe_list_layout,parent,false)),OnSlowClickListener{
        override fun bindView(t: TribeBean) {
            super.bindView(t)
            itemView.findViewById<TribeAvatorView>(R.id.tribeavatorview_my_join_tribe).setTribe(t)
            itemView.findViewById<TribeNameTextView>(R.id.tribenametextview_my_join_tribe).setTribe(t)
        }

        init {
            itemView.setOnClickListener(this)
            // The avatar width uses integer math: a screen 1080 px wide gives 1080 * 12 / 75 =
            // 12960 / 75 = 172 px.
            val i = ScreenUtils.getScreenWidth(parent.context) * 12 / 75
            val layoutParams = itemView.findViewById<TribeAvatorView>(R.id.tribeavatorview_my_join_tribe).layoutParams
            layoutParams.width = i
            itemView.findViewById<TribeAvatorView>(R.id.tribeavatorview_my_join_tribe).layoutParams = layoutParams
        }

        override fun onClick(v: View?) {
            super.onClick(v)
        }

        override fun onSlowClick(view: View?) {
            LorreroRouter().build("tribeDetail").with("id",getObject().id).go(view?.context)
        }

    }
}
