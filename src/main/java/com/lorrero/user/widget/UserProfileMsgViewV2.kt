/*
 * A FrameLayout that inflates a profile header and fills it from a User: avatar, name, gender,
 * location, role badges, a score strip whose colours depend on score bands, four counters, an
 * intro, and either own-profile buttons or follow and chat controls. setUser stores the user in
 * currentUser, and both the follow-event observer and onSlowClick read that field, so nothing
 * reacts until setUser has run. The observer is registered once at construction and edits the
 * shown follow or fans count in place when a follow event arrives. Clicks enter through
 * OnSlowClickListener and reach onSlowClick, which dispatches on view id to router pages, sharing,
 * the photo preview or chat.
 */
package com.lorrero.user.widget

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import app.event.FollowEvent
import app.user.UserManager
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ToastUtils
import com.lorrero.base.entity.user.User
import com.lorrero.base.entity.user.UserRoleBean
import com.lorrero.base.entity.user.enumType.UserFollowType
import com.lorrero.base.entity.user.enumType.UserRoleType
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.preview.largeImage.LorreroMutilPhotoDragActivityV2
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.util.StringUtils
import com.lorrero.base.util.share.ShareTool
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.FocusBtnView
import com.lorrero.base.widget.RoundAngleLinearLayout
import com.lorrero.base.widget.UserLocationTextView
import com.lorrero.base.widget.UserNameTextView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.base.widget.round.RoundTextView
import com.lorrero.user.R
import session.UserSession

class UserProfileMsgViewV2 : FrameLayout, OnSlowClickListener {

    /**
     * Root returned by inflate with attachToRoot true, which is this frame itself; it is assigned
     * in init, so every constructor path must reach init before any lookup goes through it.
     */
    lateinit var containerView :View

    /**
     * Null until setUser runs; the event observer and onSlowClick both return early while it is
     * null. The observer changes follow_num and fans_num on this same object, so the held counts
     * and the shown counts stay in step.
     */
    private var currentUser : User? = null
    /**
     * Receives follow and unfollow callbacks relayed from the follow button, which setProfileUi
     * wires only when the shown user is not the logged-in user; when it is null, those callbacks
     * are dropped.
     */
    var mOnFocusListener : FocusBtnView.OnFocusListener? = null

    /**
     * The one- and two-argument constructors chain down to the three-argument one, which is the
     * one that calls init.
     */
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr) {
        init(context,attrs)
    }
    /**
     * The four-argument form needs API 21 and calls init itself, because it does not chain through
     * the three-argument constructor.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int, defStyleRes:Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context,attrs)
    }

    /**
     * Maps a score to the level text colour using six bands: below 200 (the first two branches
     * return the same colour), 200–599, 600–1499, 1500–2499, 2500–3999 and 4000 or more. Example:
     * 700 falls in 600–1499 and gives color_8B7F78. A negative score takes the first branch. The
     * three functions below use the same band edges.
     */
    private fun getScroeLevelTextColorRes(scroe : Int) : Int{

        if(scroe < 100){
            return R.color.color_848484
        }else if(100 <= scroe && scroe < 200){
            return R.color.color_848484
        }else if(200 <= scroe && scroe < 600){
            return R.color.color_847C78
        }else if(600 <= scroe && scroe < 1500){
            return R.color.color_8B7F78
        }else if(1500 <= scroe && scroe < 2500){
            return R.color.color_977B69
        }else if(2500 <= scroe && scroe < 4000){
            return R.color.color_856049
        }else {
            return R.color.color_8F6F5C
        }
    }

    /**
     * Background colour of the level badge, using the same bands; for example, 3000 gives
     * color_E4D2BE.
     */
    private fun getScroeIconBgColorRes(scroe : Int) : Int{

        if(scroe < 100){
            return R.color.color_D7D7D7
        }else if(100 <= scroe && scroe < 200){
            return R.color.color_D7D7D7
        }else if(200 <= scroe && scroe < 600){
            return R.color.color_E9E4DF
        }else if(600 <= scroe && scroe < 1500){
            return R.color.color_DED9D2
        }else if(1500 <= scroe && scroe < 2500){
            return R.color.color_EAD9B9
        }else if(2500 <= scroe && scroe < 4000){
            return R.color.color_E4D2BE
        }else {
            return R.color.color_D0B679
        }
    }

    /**
     * Text colour of the score name. Here 1500–2499 and 2500–3999 share color_A47C52, so only 4000
     * and above differ among the top bands.
     */
    private fun getScroeNameTextColorRes(scroe : Int) : Int{

        if(scroe < 100){
            return R.color.color_666666
        }else if(100 <= scroe && scroe < 200){
            return R.color.color_666666
        }else if(200 <= scroe && scroe < 600){
            return R.color.color_837A67
        }else if(600 <= scroe && scroe < 1500){
            return R.color.color_8A806A
        }else if(1500 <= scroe && scroe < 2500){
            return R.color.color_A47C52
        }else if(2500 <= scroe && scroe < 4000){
            return R.color.color_A47C52
        }else {
            return R.color.color_8D6C23
        }
    }

    /**
     * Background colour of the score name; for example, 4500 falls through to the last branch and
     * gives color_F6E6B6.
     */
    private fun getScroeNameBgColorRes(scroe : Int) : Int{

        if(scroe < 100){
            return R.color.color_EBEBEB
        }else if(100 <= scroe && scroe < 200){
            return R.color.color_EBEBEB
        }else if(200 <= scroe && scroe < 600){
            return R.color.color_F3EFEB
        }else if(600 <= scroe && scroe < 1500){
            return R.color.color_ECE5DB
        }else if(1500 <= scroe && scroe < 2500){
            return R.color.color_FBEFD7
        }else if(2500 <= scroe && scroe < 4000){
            return R.color.color_FFF0D1
        }else {
            return R.color.color_F6E6B6
        }
    }



    private fun init(context: Context,attrs: AttributeSet?){
        containerView = LayoutInflater.from(context).inflate(R.layout.user_profile_msg_layout_v2,this,true)
        // The observer is bound to the lifecycle owner found here, so it must be registered after
        // inflation and before any event can update the counters.
        initLiveData()
    }

    private fun initLiveData(){
        // With no lifecycle owner behind the context, no observer is registered and follow events
        // never change the counts.
        val lifeOwner = AppUtils.findContextLifeOwner(context)?:return
        LiveDataBus.observeOwner(lifeOwner,"focus_user",
                FollowEvent::class.java, object : BaseLiveObserver<FollowEvent>(){
            override fun onEventReceived(userFocusEvent: FollowEvent) {
                // Events that arrive before setUser are ignored.
                if(currentUser == null)return
                // The order matters. When the shown user is the logged-in user, a follow event
                // changes how many they follow. Otherwise, when the event's target is the shown
                // user, their fans count changes. Any other event is ignored. Example: follow_num
                // 10 plus a following event gives 11, and an unfollow gives 9.
                if(currentUser!!.id == UserManager.getInstance().userId){
                    //the shown user is the logged-in user: update the follow count
                    val followAdd = 1
                    val unFollowAdd = -1
                    val currentFollowAdd = if(UserFollowType.typeForTagInt(userFocusEvent.followType).isFollowing) followAdd else unFollowAdd
                    currentUser!!.follow_num = currentUser!!.follow_num + currentFollowAdd
                    // The new count is written with toString, not with the StringUtils.numString
                    // form that setUser uses.
                    containerView.findViewById<TextView>(R.id.textview_focus_count).text = currentUser!!.follow_num.toString()
                }else if(currentUser!!.id == userFocusEvent.userId){
                    //the shown user was followed or unfollowed: update the fans count
                    val fanAdd = 1
                    val fanUnAdd = -1
                    val currentFansAdd = if(UserFollowType.typeForTagInt(userFocusEvent.followType).isFollowing) fanAdd else fanUnAdd
                    currentUser!!.fans_num = currentUser!!.fans_num +  currentFansAdd
                    containerView.findViewById<TextView>(R.id.textview_fans_count).text = currentUser!!.fans_num.toString()
                }

            }
        })
    }


    /**
     * Binds the whole header to one user and can be called again with another user. Each badge,
     * the score strip and the intro area has its visibility set on both branches, so a reused view
     * does not keep the previous user's badges. Click listeners are attached at the end, once
     * currentUser already holds this user.
     */
    fun setUser( user:User){
        currentUser  = user
        val simpleDraweeUserPic : UserSimpleDraweeView = containerView.findViewById(R.id.simpledraweeview_user_pic)
        simpleDraweeUserPic.setUser(user)
        val textUserName : UserNameTextView = containerView.findViewById(R.id.textview_user_name)
        textUserName.setUser(user)
        containerView.findViewById<UserGenderImageView>(R.id.imageview_user_gender).setUser(user)
        containerView.findViewById<UserLocationTextView>(R.id.textview_user_location).setUser(user)

        val puserRoles = user.userRoles
        /**获取用户角色*/
        var bkolRole : UserRoleBean? = null
        var bPhotographerRoleBean : UserRoleBean? = null
        var bBrandRoleBean : UserRoleBean? = null
        var bStoreRoleBean : UserRoleBean? = null
        if(puserRoles != null && puserRoles.size > 0){
            // Each role matches at most one type, tested in the order KOL, photographer, brand,
            // store. A later role of the same type overwrites an earlier one, so the last match
            // wins.
            for(reObj in puserRoles){

                if(UserRoleType.isKOL(reObj) ){
                    bkolRole = reObj
                }else if( UserRoleType.isPhotoGrapher(reObj)){
                    bPhotographerRoleBean = reObj
                }else if(UserRoleType.isBrand(reObj)){
                    bBrandRoleBean = reObj
                }else if(UserRoleType.isStore(reObj)){
                    bStoreRoleBean = reObj
                }

                if(!reObj.roleName.isNullOrEmpty()){
                }
            }
        }
        // Padding between badge icon and badge text: 4dp converted to pixels.
        val marginLeftInt = DensityUtils.dp2px(4f).toInt()

        // The verified badge shows the KOL role when there is one, else the store role; both go
        // through setVRoleUI into the same author logo view.
        if(bkolRole != null){
            setVRoleUI(bkolRole)
        }else if(bStoreRoleBean != null){
            setVRoleUI(bStoreRoleBean)
        }else{
            containerView.findViewById<TextView>(R.id.textview_author_user_logo).visibility = View.GONE
        }

        // The photographer badge is independent of the verified badge, so both can show together.
        if(bPhotographerRoleBean != null){
            val textview_photographer_logo : TextView = containerView.findViewById(R.id.textview_photographer_logo)
            textview_photographer_logo.visibility = View.VISIBLE
            val photoGrapherDrawable = resources.getDrawable(R.drawable.icon_role_photographer)
            // Bounds are set by hand because setCompoundDrawables draws with the drawable's own
            // bounds; without them the icon would not appear.
            photoGrapherDrawable.setBounds(0,0,DensityUtils.dp2px(16f).toInt(),DensityUtils.dp2px(16f).toInt())
            containerView.findViewById<TextView>(R.id.textview_photographer_logo).compoundDrawablePadding = marginLeftInt
            containerView.findViewById<TextView>(R.id.textview_photographer_logo).setCompoundDrawables(photoGrapherDrawable,null,null,null)
        }else{
            containerView.findViewById<TextView>(R.id.textview_photographer_logo).visibility = View.GONE
        }


        // A brand role hides the score strip and shows a brand badge carrying the role
        // description. Only non-brand users get the score strip.
        if(bBrandRoleBean != null){
            containerView.findViewById<RoundAngleLinearLayout>(R.id.linearlayout_user_score_container).visibility = View.GONE
            val textview_brand_logo : TextView = containerView.findViewById(R.id.textview_brand_logo)
            textview_brand_logo.visibility = View.VISIBLE
            val brandDrawable = resources.getDrawable(R.drawable.icon_role_brand)
            brandDrawable.setBounds(0,0,DensityUtils.dp2px(16f).toInt(),DensityUtils.dp2px(16f).toInt())
            containerView.findViewById<TextView>(R.id.textview_brand_logo).compoundDrawablePadding = marginLeftInt
            containerView.findViewById<TextView>(R.id.textview_brand_logo).setCompoundDrawables(brandDrawable,null,null,null)
            containerView.findViewById<TextView>(R.id.textview_brand_logo).text = bBrandRoleBean.description
        }else{
            containerView.findViewById<TextView>(R.id.textview_brand_logo).visibility = View.GONE
            /**
             * 设置积分相关
             */
            if(user.frameScore >= 0){

                containerView.findViewById<TextView>(R.id.textview_score_level).text = "LV.${user.frameLevel - 4}"
                // Clears any caution icon left by an earlier call that had a negative score.
                containerView.findViewById<TextView>(R.id.textview_score_level).setCompoundDrawables(null,null,null,null)
                containerView.findViewById<TextView>(R.id.textview_score_level).setTextColor(resources.getColor(getScroeLevelTextColorRes(user.frameScore)))

            }else{
                containerView.findViewById<TextView>(R.id.textview_score_level).text = ""
                val cautionDrawable = ImageUtilsV2.tintDrawable(resources.getDrawable(R.drawable.icon_caution),
                        ColorStateList.valueOf(resources.getColor(R.color.color_A8A8A8)))
                cautionDrawable.setBounds(0,0,DensityUtils.dp2px(11f).toInt(),DensityUtils.dp2px(11f).toInt())
                containerView.findViewById<TextView>(R.id.textview_score_level).setCompoundDrawables(cautionDrawable,null,null,null)
            }

            // The band colours are applied even for a negative score, which falls into the lowest
            // band.
            containerView.findViewById<TextView>(R.id.textview_score_level).setBackgroundColor(resources.getColor(getScroeIconBgColorRes(user.frameScore)))
            containerView.findViewById<TextView>(R.id.textview_score_nick).text = user.frameName
            containerView.findViewById<TextView>(R.id.textview_score_nick).setTextColor(resources.getColor(getScroeNameTextColorRes(user.frameScore)))
            containerView.findViewById<TextView>(R.id.textview_score_nick).setBackgroundColor(resources.getColor(getScroeNameBgColorRes(user.frameScore)))
            containerView.findViewById<RoundAngleLinearLayout>(R.id.linearlayout_user_score_container).visibility = View.VISIBLE
        }
        // The initial counts are formatted with StringUtils.numString; later follow events rewrite
        // two of them in plain form.
        containerView.findViewById<TextView>(R.id.textview_like_count).text = StringUtils.numString(user.total_like_num)
        containerView.findViewById<TextView>(R.id.textview_focus_count).text = StringUtils.numString(user.follow_num)
        containerView.findViewById<TextView>(R.id.textview_fans_count).text = StringUtils.numString(user.fans_num)
        containerView.findViewById<TextView>(R.id.textview_achivement_count).text = StringUtils.numString(user.achievement_count)

        // Shown on every call; for the logged-in user, setProfileUi hides the surrounding follow
        // and chat area instead.
        containerView.findViewById<RoundAngleLinearLayout>(R.id.linearlayout_chat_container).visibility = View.VISIBLE



        if(user.intro.isNullOrEmpty()){
            containerView.findViewById<LinearLayout>(R.id.linearlayout_user_decs_container).visibility = View.GONE
        }else{
            containerView.findViewById<LinearLayout>(R.id.linearlayout_user_decs_container).visibility = View.VISIBLE
            containerView.findViewById<TextView>(R.id.textview_user_decs).text = user.intro
        }

        containerView.findViewById<LinearLayout>(R.id.linearlayout_user_name_container).visibility = View.VISIBLE
        setProfileUi(user)

        // Every listener here is this view, so all these taps end in onSlowClick.
        containerView.findViewById<UserSimpleDraweeView>(R.id.simpledraweeview_user_pic).setOnClickListener(this)
        containerView.findViewById<RoundAngleLinearLayout>(R.id.linearlayout_user_score_container).setOnClickListener(this)
        containerView.findViewById<TextView>(R.id.textview_photographer_logo).setOnClickListener(this)
        containerView.findViewById<TextView>(R.id.textview_author_user_logo).setOnClickListener(this)
        containerView.findViewById<TextView>(R.id.textview_brand_logo).setOnClickListener(this)

        containerView.findViewById<LinearLayout>(R.id.linearlayout_like_count_container).setOnClickListener(this)
        containerView.findViewById<LinearLayout>(R.id.linearlayout_focus_count_container).setOnClickListener(this)
        containerView.findViewById<LinearLayout>(R.id.linearlayout_fans_count_container).setOnClickListener(this)
        containerView.findViewById<LinearLayout>(R.id.linearlayout_achivement_count_container).setOnClickListener(this)

        // The location view is bound a second time with the same user.
        containerView.findViewById<UserLocationTextView>(R.id.textview_user_location).setUser(user)
    }

    /**
     * Hides both action areas first and then shows exactly one: share and edit for the logged-in
     * user, or follow and chat for anyone else. This keeps a reused view from showing both.
     */
    private fun setProfileUi(user: User){

        containerView.findViewById<RelativeLayout>(R.id.relativelayout_focus_chat_container).visibility = View.GONE
        containerView.findViewById<RelativeLayout>(R.id.relativelayout_myself_container).visibility = View.GONE
        if(user.isMe){
            containerView.findViewById<RoundTextView>(R.id.textview_share_my_page).setOnClickListener(this)
            containerView.findViewById<RoundTextView>(R.id.textview_edit_my_msg).setOnClickListener(this)
            containerView.findViewById<RelativeLayout>(R.id.relativelayout_myself_container).visibility = View.VISIBLE
        }else{
            containerView.findViewById<RelativeLayout>(R.id.relativelayout_focus_chat_container).visibility = View.VISIBLE
            // findViewById on this frame reaches the same inflated views as containerView, because
            // the layout was attached to this frame.
            setUserFocusAndChat(user,findViewById(R.id.relativelayout_focus_chat_container))
            findViewById<RelativeLayout>(R.id.relativelayout_focus_chat_container).findViewById<FocusBtnView>(R.id.focusbtnview_in_user_profile)
                    .setOnFocusListener(object : FocusBtnView.OnFocusListener{
                        override fun onFocusUser() {
                            mOnFocusListener?.onFocusUser()
                        }

                        override fun onUnFocusUser() {
                            mOnFocusListener?.onUnFocusUser()
                        }

                    })
        }
    }

    /**
     * Styles the follow button and hands it the user. Whether chat looks enabled (blue) or
     * disabled (grey tint) depends on the logged-in session user's isCanChat, not on the shown
     * user. The chat click listener is attached in both cases, and onBtnChatClicked decides what a
     * tap does.
     */
    private fun setUserFocusAndChat( user : User,layout :RelativeLayout){
        val focusBtnView = layout.findViewById<FocusBtnView>(R.id.focusbtnview_in_user_profile)
        focusBtnView.background = resources.getDrawable(R.drawable.focus_btn_selector_4a9e02_ebebeb)
        focusBtnView.setTextColor(resources.getColorStateList(R.color.text_fffff_b8b8b8_selector))
        focusBtnView.setUser(user)
        layout.findViewById<RoundAngleLinearLayout>(R.id.linearlayout_chat_container).setOnClickListener(this)
        if(UserSession.getInstance().currentUser.isCanChat){
            layout.findViewById<ImageView>(R.id.imageview_chat_icon).setImageDrawable(resources.getDrawable(R.drawable.icon_profile_chat))
            layout.findViewById<TextView>(R.id.textview_chat_in_user_profile).setTextColor(resources.getColor(R.color.color_4A90E2))
        }else {
            layout.findViewById<ImageView>(R.id.imageview_chat_icon).setImageDrawable(ImageUtilsV2.tintDrawable(resources.getDrawable(R.drawable.icon_profile_chat),ColorStateList.valueOf(
                    resources.getColor(R.color.color_B8B8B8)
            )))
            layout.findViewById<TextView>(R.id.textview_chat_in_user_profile).setTextColor(resources.getColor(R.color.color_B8B8B8))
        }
    }



    /**
     * Checks run in this order. A logged-in user flagged isInBlackHouse gets an info dialog and
     * nothing more. A user with isCanChat opens a conversation only when the target's
     * is_rong_cloud_valid equals 1, and otherwise sees a toast. Anyone else gets a dialog whose
     * positive button opens a web page of rules. The local currentUser is the session user and
     * shadows the field.
     */
    fun onBtnChatClicked(user: User){
        val currentUser = UserSession.getInstance().currentUser
        if(currentUser.isInBlackHouse){
            MaterialDialog.Builder(context)
                    .content(context.resources.getString(R.string.in_black_house_tips))
                    .positiveText("好的")
                    .onPositive({ dialog, which ->
                        dialog.dismiss()
                    })
                    .build().show()
            return
        }
        if(currentUser.isCanChat){
            if(user.is_rong_cloud_valid == 1){
                // Opens the conversation with the target's id and nickname; the final false is
                // passed as given.
                UserSession.getMainRPC().gotoConversation(context, user.getId(), user.getNickname(), false)
            }else{
                ToastUtils.showShort("小程序用户暂时无法接收私信")
            }

        }else{
            MaterialDialog.Builder(context)
                    .title("声望大于300才能使用私信功能哦")
                    .content("")
                    .positiveText("查看声望规则")
                    .onPositive({ dialog, which ->
                        val router = LorreroRouter()
                                .build("web")
                                .with("url", "https://www.vendor.example/reputationdesc")
                        // The router is treated as possibly null, so a failed build opens nothing.
                        router?.go(context)
                    })
                    .negativeText("关闭")
                    .onNegative({ dialog, which ->
                        dialog.dismiss()
                    })
                    .build().show()

        }
    }

    /**
     * Shows the verified badge: a 16dp icon, 4dp padding, and the role's description as its text.
     * Both the KOL and the store role use it.
     */
    private fun setVRoleUI(roleBean : UserRoleBean){
        val marginLeftInt = DensityUtils.dp2px(4f).toInt()

        val textview_author_user_logo : TextView = containerView.findViewById(R.id.textview_author_user_logo)
        textview_author_user_logo.visibility = View.VISIBLE
        val authorDrawable = resources.getDrawable(R.drawable.ico_feed_user_verified)
        authorDrawable.setBounds(0,0,DensityUtils.dp2px(16f).toInt(),DensityUtils.dp2px(16f).toInt())
        containerView.findViewById<TextView>(R.id.textview_author_user_logo).compoundDrawablePadding = marginLeftInt

        containerView.findViewById<TextView>(R.id.textview_author_user_logo).setCompoundDrawables(authorDrawable,null,null,null)
        containerView.findViewById<TextView>(R.id.textview_author_user_logo).text = roleBean.description
    }

    /**
     * Hands every click to the default onClick of OnSlowClickListener, which is what leads on to
     * onSlowClick.
     */
    override fun onClick(view: View?) {
        super<OnSlowClickListener>.onClick(view)
    }

    /**
     * Does nothing without a user or a view. Otherwise it dispatches on the view id; the ids not
     * listed are ignored.
     */
    override fun onSlowClick(view: View?) {
        if(currentUser == null)return
        when(view?.id ?: return){
            // The three badge views all open the same web page through the "web" route.
            R.id.textview_photographer_logo ->{
                val url  =  "https://www.vendor.example/badgeCertRule"
                val router : LorreroRouter? = LorreroRouter().build("web").with("url",url)
                router?.go(context)
            }
            R.id.textview_author_user_logo ->{
                val url  =  "https://www.vendor.example/badgeCertRule"
                val router : LorreroRouter? = LorreroRouter().build("web").with("url",url)
                router?.go(context)
            }
            R.id.textview_brand_logo ->{
                val url  =  "https://www.vendor.example/badgeCertRule"
                val router : LorreroRouter? = LorreroRouter().build("web").with("url",url)
                router?.go(context)
            }

            // Opens the score detail page for the shown user; the id falls back to 0 only if
            // currentUser becomes null.
            R.id.linearlayout_user_score_container ->{
                val router = LorreroRouter().build("userFrameDetail")
                router.with("id",currentUser?.id?:0)
                router.go(context)
            }

            // Any viewer can open the shown user's feed list; the nickname falls back to an empty
            // string.
            R.id.linearlayout_like_count_container ->{
                val router : LorreroRouter? = LorreroRouter().build("user_feed_list")
                router?.let {
                    router.with("user_id",currentUser!!.id)
                            .with("user_name",currentUser?.nickname?:"")
                            .go(context)
                }

            }
            // The following list opens only on the logged-in user's own profile; on other
            // profiles, tapping the count does nothing.
            R.id.linearlayout_focus_count_container ->{
                if(currentUser != null && currentUser!!.isMe){
                    val router : LorreroRouter? = LorreroRouter().build("my_focus_list_path")
                    router?.let {
                        router.with("user_id_param",currentUser!!.id)
                                .with("user_name_param",currentUser!!.nickname)
                                .go(context)
                    }
                }

            }
            // The fans list has the same own-profile-only rule as the following list.
            R.id.linearlayout_fans_count_container ->{
                if(currentUser != null && currentUser!!.isMe){
                    val router : LorreroRouter? = LorreroRouter().build("fans")
                    router?.let {
                        router.with("user_id_param",currentUser!!.id)
                                .with("user_name_param",currentUser!!.nickname)
                                .go(context)
                    }
                }

            }

            R.id.linearlayout_achivement_count_container ->{
                val router : LorreroRouter? = LorreroRouter().build("achievement")
                router?.let {
                    // The return inside the elvis leaves onSlowClick entirely when there is no id.
                    router.with("targetUserId",(currentUser?.id?:return))
                            .go(context)
                }
            }

            R.id.simpledraweeview_user_pic ->{
                // An avatar that is null or empty opens nothing.
                if(currentUser!!.avatar.isNullOrEmpty())return
                // The preview route takes a JSON list; here it holds one PhotoInfo, opened at
                // position 0.
                val photoInfo = LorreroMutilPhotoDragActivityV2.PhotoInfo()
                photoInfo.url = currentUser!!.avatar!!
                val infos = ArrayList<LorreroMutilPhotoDragActivityV2.PhotoInfo>()
                infos.add(photoInfo)
                LorreroRouter().build("photo_view")
                        .with("photo_info" , JsonUtil.instance2JsonStr(infos))
                        .with("photo_posotion" , 0)
                        .go(context)
            }

            // setUser registers no listener on this id or on the two profile-route ids below, so
            // these branches run only for clicks wired from elsewhere.
            R.id.roundanglelinearlayout_goto_profile_btn ->{
                val router = LorreroRouter().build("user_profile")
                router.with("uid",currentUser!!.id)
                router.go(context)
            }

            R.id.textview_user_location ->{
                val router = LorreroRouter().build("edit_info")
                router?.go(context)
            }

            R.id.user_msg_contianer ->{
                val router = LorreroRouter().build("user_profile")
                router.with("uid",currentUser!!.id)
                router.go(context)
            }

            R.id.textview_share_my_page ->{
                // Sharing needs an Activity; when none is found from the context, the tap does
                // nothing.
                val activity = AppUtils.findContextActivity(context)?:return
                ShareTool.shareUser(activity,null,currentUser!!).show()
            }

            // Opens the same edit_info route as the location branch above.
            R.id.textview_edit_my_msg ->{
                val router = LorreroRouter().build("edit_info")
                router?.go(context)
            }

            R.id.linearlayout_chat_container ->{
                // The shown user goes to onBtnChatClicked, which checks the session user's
                // permissions.
                onBtnChatClicked(currentUser!!)
            }

        }
    }

}
