/*
 * Shows the signed-in user's car friends, or a prompt to add a garage if they have none. Page 0
 * does not ask for friends directly: it loads the user's own garage, and that callback either
 * starts the first friend page or inflates the GotoAddGarageHolder prompt over the fragment's root
 * view. Later pages request friends straight away. A garage_change event for the signed-in user
 * removes the prompt, shows loading and runs the garage check again. gotoAddGarageHolder tracks
 * whether a prompt view is attached, so it can be removed before another is added.
 */
package com.lorrero.lorrero.ui.user.relation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.event.GarageChangeEvent
import com.lorrero.base.entity.garage.GarageBean
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.RecyclerViewBaseLazyFragment
import com.lorrero.base.ui.adapter.CommonRVAdapterV2
import com.lorrero.base.ui.adapter.CommonViewHolder
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.widget.recyclerview.VerticalSpaceItemDecoration
import com.lorrero.base.widget.swipeRecycler.PullLoadMoreRecyclerView
import com.lorrero.lorrero.R
import com.lorrero.garage.presenter.GarageCarPresenter
import com.lorrero.garage.view.GarageCarView
import com.keven.ripple.ripple.RippleCreator
import session.UserSession

class GarageFriendsFragment : RecyclerViewBaseLazyFragment() {

    //////////////////////////////////////////////////////////////////////
    //开局 start
    //////////////////////////////////////////////////////////////////////

    var garageCarPresenter: GarageCarPresenter? = null //车库车辆Presenter

    /**
     * Non-null only while the prompt's view is attached to the fragment root; removeAddGarageView
     * clears it, so the same prompt is never added twice.
     */
    var gotoAddGarageHolder: GotoAddGarageHolder? = null  //去领取Holder

    //////////////////////////////////////////////////////////////////////
    //开局 end
    //////////////////////////////////////////////////////////////////////




    //////////////////////////////////////////////////////////////////////
    //基础方法继承
    //////////////////////////////////////////////////////////////////////


    override fun createAdapter(): CommonRVAdapterV2 {
        // context!! throws if the fragment is detached. Every row is a User drawn by
        // FriendListItemFactory.
        return CommonRVAdapterV2.newBuilder(context!!)
                .addItemType(User::class.java, FriendListItemFactory())
                .build()
    }

    override fun loadPageData(index: Int) {
        // Index 0 goes through the garage check, whose success callback starts the friend request
        // at index 0 only when the garage has cars. Later indexes fetch friends directly with the
        // same fixed 20 and 2 arguments.
        if (index == 0){
            loadFirstPageData()
        } else {
            garageCarPresenter?.loadCarFriendList(20, null, null, index, 2)
        }
    }

    //////////////////////////////////////////////////////////////////////
    //基础方法继承  end
    //////////////////////////////////////////////////////////////////////



    protected override fun lazyLoad() {
        super.lazyLoad()
        // The garage_change observer is registered here with this fragment as owner, so it runs on
        // the first lazy load.
        initLiveData()
    }


    fun initLiveData(){
        LiveDataBus.observeOwner(this, "garage_change", GarageChangeEvent::class.java, object : BaseLiveObserver<GarageChangeEvent>(){
            override fun onEventReceived(liveData: GarageChangeEvent) {
                //监听车库的变化，如果变化的车库是自己的，立马刷新列表
                if (liveData.userId == UserSession.getInstance().getUserId()){
                    // Drop any prompt and show loading before reloading, so the new garage result
                    // alone decides what is shown.
                    removeAddGarageView()

                    showLoading()
                    loadFirstPageData()
                }
            }
        })
    }

    //加载第一页
    private fun loadFirstPageData(){
        // Loads the signed-in user's own garage with fixed arguments 1 and 0. The result decides
        // between the friend list and the prompt.
        garageCarPresenter?.loadGarageCarList(1, 0, UserSession.getInstance().getUserId())
    }

    private fun removeAddGarageView(){
        gotoAddGarageHolder?.let {
            // The holder's view was added directly to the fragment root, so its parent is that
            // ViewGroup. Removing it and nulling the field together keeps them in step.
            val parent = it.rootView.parent as ViewGroup
            parent.removeView(it.rootView)
            gotoAddGarageHolder = null
        }
    }



    override fun initPresenter() {
        garageCarPresenter = GarageCarPresenter(object : GarageCarView() {


            //车库车辆
            override fun onLoadGarageCarListSuccess(garageList: List<GarageBean>?, source: Int) {
                super.onLoadGarageCarListSuccess(garageList, source)
                // Any earlier prompt is cleared before either branch runs, so repeated garage
                // results never stack prompt views.
                removeAddGarageView()
                // Example: a garage with two cars leads to the first friend page. A null or empty
                // list leads to the prompt instead, and no friend request is made.
                if (garageList != null && garageList.isNotEmpty()){
                    garageCarPresenter?.loadCarFriendList(20,null,null,  0, 2)
                } else {
                    dismissMiddleView()
                    // The prompt is inflated without being attached, then added on the next line
                    // on top of the fragment's own root view.
                    gotoAddGarageHolder = GotoAddGarageHolder(view as ViewGroup, layoutInflater)
                    (view as ViewGroup).addView(gotoAddGarageHolder?.rootView)
                }
            }

            override fun onLoadGarageCarListFail(e: Throwable?, source: Int) {
                super.onLoadGarageCarListFail(e, source)
                // On a garage failure only the retry view is shown; friend loading is not started.
                showRetryView()
            }




            //车友
            override fun onloadCarFriendListSuc(friendlist: List<User>, source: Int) {
                super.onloadCarFriendListSuc(friendlist, source)
                // Hands the presenter's source value unchanged to the base class list handling,
                // together with the rows.
                addDataList(friendlist, source)
            }

            override fun onloadCarFriendListFail(e: Throwable, source: Int) {
                super.onloadCarFriendListFail(e, source)
                loadDataListFail(e, source)
            }

            })
    }



    override fun initPullLoadMoreRecyclerView(pullLoadMoreRecyclerView: PullLoadMoreRecyclerView) {
        pullLoadMoreRecyclerView.setBackgroundColor(resources.getColor(R.color.color_FAFAFA))

        // Spacing comes from three places: a 10dp vertical item gap, 10dp side padding, and
        // another SpaceItemDecoration with raw values 10 and 0.
        pullLoadMoreRecyclerView.recyclerView.addItemDecoration(VerticalSpaceItemDecoration(DensityUtils.dp2px(10f).toInt(), DensityUtils.dp2px(10f).toInt()))
        pullLoadMoreRecyclerView.setPadding(DensityUtils.dp2px(10f).toInt(), 0, DensityUtils.dp2px(10f).toInt(), 0)

        pullLoadMoreRecyclerView.addItemDecoration(PullLoadMoreRecyclerView.SpaceItemDecoration(10, 0))

        pullLoadMoreRecyclerView.setLinearLayout()
    }



    class FriendListItemFactory : CommonRVAdapterV2.ViewHolderCreator(){
        override fun createVH(parent: ViewGroup, mLayoutInflater: LayoutInflater): CommonViewHolder<*> {
            return RelaFriendHolder(parent, mLayoutInflater)
        }

    }



    //去领取车辆
    class GotoAddGarageHolder(parent: ViewGroup, inflater: LayoutInflater) : View.OnClickListener{

        /**
         * Inflated with attachToRoot false, so the fragment adds it itself. The layout is
         * referenced by its numeric resource id.
         */
        val rootView: View = inflater.inflate(2131493196, parent,  false)

        init {
            rootView.findViewById<ImageView>(R.id.imageview_goto_request_icon).setImageResource(R.drawable.center_follow_garage)
            rootView.findViewById<TextView>(R.id.textview_goto_request_text).text = parent.context.resources.getString(R.string.goto_add_garage_tip)
            rootView.findViewById<TextView>(R.id.textview_goto_request_btn).text = parent.context.resources.getString(R.string.goto_add_garage_button)

            // The request button gets a ripple background with normal, pressed and selected colors
            // and a corner radius of 16.
            RippleCreator.Builder(parent.context)
                    .setNormalColor(R.color.color_4A90E2)
                    .setPressedColor(R.color.color_4D000000)
                    .setSelectedColor(R.color.black_item_select)
                    .setCornerRadius(16)
                    .build().applyTo(rootView.findViewById<TextView>(R.id.textview_goto_request_btn))

            rootView.findViewById<TextView>(R.id.textview_goto_request_btn).setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Opens the my_garage route using the clicked view's context.
            LorreroRouter().build("my_garage").go(v?.context)
        }

    }

}
