/*
 * Renders a user's profile header from an inflated layout and routes taps on its parts to other
 * screens through LorreroRouter. Each constructor chain inflates the layout into containerView,
 * which every later method reads. setUser fills avatar, name, gender and location and picks role
 * badges from the user's roles. It then shows either a brand badge or a frame-score block, whose
 * colors come from four score-range tables, and registers this view as the click listener on the
 * tappable children. onSlowClick maps each child id to a route and its parameters.
 */
package com.lorrero.user.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.lorrero.base.entity.user.User
import com.lorrero.base.entity.user.UserRoleBean
import com.lorrero.base.entity.user.enumType.UserRoleType
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.preview.largeImage.LorreroMutilPhotoDragActivityV2
import com.lorrero.base.util.DensityUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.util.JsonUtil
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.user.R
import kotlinx.android.synthetic.main.user_profile_msg_layout.view.*

class UserProfileMsgView : FrameLayout, OnSlowClickListener {
    // Inflating with attachToRoot true returns the root, so this holds this view itself, and the
    // synthetic accessors find children through it.
    lateinit var containerView: View
    // Stored by setUser; while it is null, onSlowClick ignores every tap.
    private var currentUser: User? = null

    @RequiresApi(21)
    constructor(context: Context,attrs:AttributeSet?,defaultStyle:Int,defaultStyleRes:Int):super(context,attrs,defaultStyle,defaultStyleRes){
        init(context,attrs)
    }

    // Level-badge background by frameScore range. Below 200 both first branches give color_D7D7D7,
    // then come 200..599, 600..1499, 1500..2499 and 2500..3999, and 4000 or more falls to the last
    // branch. For example, 650 lands in 600..1499 and gives color_DED9D2, and a negative score
    // takes the first branch.
    private fun getScroeIconBgColorRes(scroe: Int): Int {
        return if (scroe < 100) {
            R.color.color_D7D7D7
        } else if (scroe in 100..199) {
            R.color.color_D7D7D7
        } else if (scroe in 200..599) {
            R.color.color_E9E4DF
        } else if (scroe in 600..1499) {
            R.color.color_DED9D2
        } else if (scroe in 1500..2499) {
            R.color.color_EAD9B9
        } else if (scroe in 2500..3999) {
            R.color.color_E4D2BE
        } else {
            R.color.color_D0B679
        }
    }

    // Level text color on the same ranges, so 650 gives color_8B7F78; setUser only applies it when
    // the score is not negative.
    private fun getScroeLevelTextColorRes(scroe: Int): Int {
        return if (scroe < 100) {
            R.color.color_848484
        } else if (scroe in 100..199) {
            R.color.color_848484
        } else if (scroe in 200..599) {
            R.color.color_847C78
        } else if (scroe in 600..1499) {
            R.color.color_8B7F78
        } else if (scroe in 1500..2499) {
            R.color.color_977B69
        } else if (scroe in 2500..3999) {
            R.color.color_856049
        } else {
            R.color.color_8F6F5C
        }
    }

    // Frame-name background on the same ranges; for example, 3000 falls in 2500..3999 and gives
    // color_FFF0D1.
    private fun getScroeNameBgColorRes(scroe: Int): Int {
        return if (scroe < 100) {
            R.color.color_EBEBEB
        } else if (scroe in 100..199) {
            R.color.color_EBEBEB
        } else if (scroe in 200..599) {
            R.color.color_F3EFEB
        } else if (scroe in 600..1499) {
            R.color.color_ECE5DB
        } else if (scroe in 1500..2499) {
            R.color.color_FBEFD7
        } else if (scroe in 2500..3999) {
            R.color.color_FFF0D1
        } else {
            R.color.color_F6E6B6
        }
    }

    // Frame-name text color; 1500..2499 and 2500..3999 both give color_A47C52.
    private fun getScroeNameTextColorRes(scroe: Int): Int {
        return if (scroe < 100) {
            R.color.color_666666
        } else if (scroe in 100..199) {
            R.color.color_666666
        } else if (scroe in 200..599) {
            R.color.color_837A67
        } else if (scroe in 600..1499) {
            R.color.color_8A806A
        } else if (scroe in 1500..2499) {
            R.color.color_A47C52
        } else if (scroe in 2500..3999) {
            R.color.color_A47C52
        } else {
            R.color.color_8D6C23
        }
    }


    constructor(context: Context,attrs:AttributeSet?,defaultStyle:Int):super(context,attrs,defaultStyle){
        init(context,attrs)
    }

    // Both shorter constructors pass through the three-argument one with style 0, so init runs
    // once per instance.
    constructor(context: Context,attrs:AttributeSet?):this(context,attrs,0)

    constructor(context: Context):this(context,null,0)



    // Using this as root with attachToRoot true adds the layout as a child, which must happen
    // before setUser touches containerView.
    private fun init(context: Context,attributeSet: AttributeSet?){
        containerView = LayoutInflater.from(context).inflate(R.layout.user_profile_msg_layout,this,true)
    }

    // Shows the author badge with a 16dp verified icon at its start, 4dp from the role's
    // description; setUser passes the KOL role if there is one, otherwise the store role.
    private fun setVRoleUI(bean:UserRoleBean){
        val divide = DensityUtils.dp2px(4f).toInt()
        containerView.textview_author_user_logo.visibility = View.VISIBLE
        val drawable = resources.getDrawable(R.drawable.ico_feed_user_verified)
        drawable.setBounds(0, 0, DensityUtils.dp2px(16f).toInt(), DensityUtils.dp2px(16f).toInt())
        containerView.textview_author_user_logo.compoundDrawablePadding = divide
        containerView.textview_author_user_logo.setCompoundDrawables(drawable, null, null, null)
        containerView.textview_author_user_logo.text= bean.getDescription()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    // Taps are dropped until setUser has stored a user, or when the view is null.
    override fun onSlowClick(v: View?) {
        if(currentUser==null){
            return
        }
        val vId = v?.id
        if(vId==null){
            return
        }
        when(vId){
            // All three badges open the same page through the "web" route.
            R.id.textview_photographer_logo,R.id.textview_author_user_logo,R.id.textview_brand_logo ->{
                LorreroRouter().build("web").with("url","https://www.app.example/badgeCertRule").go(context)
            }
            R.id.linearlayout_like_count_container->{
                LorreroRouter().build("user_feed_list")
                    .with("user_id",currentUser!!.id)
                    .with("user_name",if(currentUser==null) "" else currentUser!!.nickname)
                    .go(context)
            }
            // Falls back to 0 as "id" when the user's id is null.
            R.id.linearlayout_user_score_container->{
                LorreroRouter().build("userFrameDetail")
                    .with("id",currentUser?.id?:0)
                    .go(context)
            }
            R.id.linearlayout_focus_count_container ->{
                LorreroRouter().build("my_focus_list_path")
                    .with("user_id_param",currentUser!!.id)
                    .with("user_name_param",currentUser!!.nickname)
                    .go(context)
            }
            R.id.linearlayout_fans_count_container ->{
                LorreroRouter().build("fans")
                    .with("user_id_param",currentUser!!.id)
                    .with("user_name_param",currentUser!!.nickname)
                    .go(context)
            }
            R.id.simpledraweeview_user_pic->{
                // Only the avatar is shown: a one-item PhotoInfo list serialized to JSON and
                // opened at position 0. A null or empty avatar does nothing.
                val avatorUrl = currentUser!!.avatar

                if(avatorUrl == null || avatorUrl.isEmpty()){
                    return
                }

                val photoInfo = LorreroMutilPhotoDragActivityV2.PhotoInfo()
                photoInfo.url=avatorUrl
                val photoInfos = ArrayList<LorreroMutilPhotoDragActivityV2.PhotoInfo>()

                photoInfos.add(photoInfo)

                LorreroRouter().build("photo_view")
                    .with("photo_info", JsonUtil.instance2JsonStr(photoInfos))
                    .with("photo_posotion",0)
                    .go(context)
            }
            R.id.roundanglelinearlayout_goto_profile_btn ->{
                LorreroRouter().build("user_profile")
                    .with("uid",currentUser!!.id)
                    .go(context)
            }
            R.id.textview_user_location->{
                LorreroRouter().build("edit_info")
                    .go(context)
            }
            R.id.user_msg_contianer->{
                LorreroRouter().build("user_profile")
                    .with("uid",currentUser!!.id)
                    .go(context)
            }
            R.id.user_profile_msg_container ->{
                // Triggers the profile button's registered listener, which is this view once
                // setUser has run.
                containerView.roundanglelinearlayout_goto_profile_btn.callOnClick()
            }
            else ->{

            }
        }
    }

    // Can be called again for a new user; each call resets badge visibility, texts, colors and
    // listeners.
    fun setUser(user: User){
        currentUser = user
        containerView.simpledraweeview_user_pic.setUser(user)
        containerView.textview_user_name.setUser(user)
        containerView.imageview_user_gender.setUser(user)
        containerView.textview_user_location.setUser(user)

        var kolVRole:UserRoleBean? = null
        var storeVRole:UserRoleBean? = null
        var photographerVRole:UserRoleBean? = null
        var brandVRole:UserRoleBean? = null
        // Each role is tested as KOL, then photographer, brand and store, so it counts only for
        // the first type it matches. A later role of the same type replaces an earlier one.
        if(user.userRoles != null && user.userRoles.size > 0) {
            user.userRoles.forEach {
                if(UserRoleType.isKOL(it)){
                    kolVRole = it
                }else if(UserRoleType.isPhotoGrapher(it)){
                    photographerVRole = it
                }else if(UserRoleType.isBrand(it)){
                    brandVRole = it
                }else if(UserRoleType.isStore(it)){
                    storeVRole = it
                }
                val roleName = it.roleName
                if(!roleName.isNullOrEmpty()){

                }
            }
        }

        val divide = DensityUtils.dp2px(4f).toInt()



        // KOL wins over store for the shared author badge; with neither, the badge is GONE.
        if(kolVRole!=null){
            setVRoleUI(kolVRole!!)
        }else if(storeVRole!=null){
            setVRoleUI(storeVRole!!)
        }else{
            containerView.textview_author_user_logo.visibility = View.GONE
        }
        if(photographerVRole!=null){
            containerView.textview_photographer_logo.visibility = View.VISIBLE
            val drawable = resources.getDrawable(R.drawable.icon_role_photographer)
            drawable.setBounds(0, 0, DensityUtils.dp2px(16f).toInt(), DensityUtils.dp2px(16f).toInt())
            containerView.textview_photographer_logo.compoundDrawablePadding = divide
            containerView.textview_photographer_logo.setCompoundDrawables(drawable, null, null, null)
        }else{
            containerView.textview_photographer_logo.visibility = View.GONE
        }

        // A brand user gets the brand badge with no score block; every other user gets the score
        // block with no brand badge.
        if(brandVRole!=null){
            containerView.linearlayout_user_score_container.visibility = View.GONE
            containerView.textview_brand_logo.visibility = View.VISIBLE

            val drawable = resources.getDrawable(R.drawable.icon_role_brand)
            drawable.setBounds(0, 0, DensityUtils.dp2px(16f).toInt(), DensityUtils.dp2px(16f).toInt())
            containerView.textview_brand_logo.compoundDrawablePadding = divide
            containerView.textview_brand_logo.setCompoundDrawables(drawable, null, null, null)

            containerView.textview_brand_logo.text= brandVRole?.getDescription()
        }else{
            containerView.textview_brand_logo.visibility = View.GONE
            if(user.frameScore >= 0){
                // The shown level is frameLevel minus 4, so frameLevel 7 shows "LV.3". Clearing
                // the compound drawables removes a caution icon left by an earlier negative-score
                // call.
                containerView.textview_score_level.text = "LV.${user.frameLevel-4}"
                containerView.textview_score_level.setCompoundDrawables(null,null,null,null)
                containerView.textview_score_level.setTextColor(resources.getColor(getScroeLevelTextColorRes(user.frameScore)))
            }else{
                // A negative score shows no text, only an 11dp caution icon tinted color_A8A8A8;
                // the background below then comes from the first score range.
                containerView.textview_score_level.text = ""
                val caution = ImageUtilsV2.tintDrawable(resources.getDrawable(R.drawable.icon_caution),
                    ColorStateList.valueOf(resources.getColor(R.color.color_A8A8A8)))
                caution.setBounds(0,0,DensityUtils.dp2px(11f).toInt(),DensityUtils.dp2px(11f).toInt() )
                containerView.textview_score_level.setCompoundDrawables(caution,null,null,null)
            }

            containerView.textview_score_level.setBackgroundColor(resources.getColor(getScroeIconBgColorRes(user.frameScore)))

            containerView.textview_score_nick.text = user.frameName
            containerView.textview_score_nick.setTextColor(resources.getColor(getScroeNameTextColorRes(user.frameScore)))
            containerView.textview_score_nick.setBackgroundColor(resources.getColor(getScroeNameBgColorRes(user.frameScore)))
            containerView.linearlayout_user_score_container.visibility = View.VISIBLE
        }

        // This view listens on these seven children, so their taps reach onClick, which defers to
        // OnSlowClickListener.
        containerView.simpledraweeview_user_pic.setOnClickListener(this)
        containerView.linearlayout_user_score_container.setOnClickListener(this)
        containerView.textview_photographer_logo.setOnClickListener(this)
        containerView.textview_author_user_logo.setOnClickListener(this)
        containerView.textview_brand_logo.setOnClickListener(this)
        containerView.roundanglelinearlayout_goto_profile_btn.setOnClickListener(this)
        containerView.user_profile_msg_container.setOnClickListener(this)

        containerView.textview_user_location.setUser(user)

    }



}
