/*
 * Shows a gender icon for a user and keeps it current. setUser picks the drawable from the user's
 * sex, and init, run by every constructor chain, subscribes to the "update_mine_user" bus channel.
 * An event for the same user id then copies its sex into the held user and redraws the icon.
 */
package com.lorrero.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import app.event.UserUpdateEvent
import com.lorrero.base.entity.user.User
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus

class UserGenderImageView : ImageView{

    private var isShowIngNoCar:Boolean = false
    private var user: User? = null
    @RequiresApi(21)
    constructor(context: Context,attrs:AttributeSet?,defaultStyle:Int,defaultStyleRes:Int):super(context,attrs,defaultStyle,defaultStyleRes){
        init(context)
    }
    fun init(context: Context){
            LiveDataBus.observe(
                context,
                "update_mine_user",
                UserUpdateEvent::class.java,
                object : BaseLiveObserver<UserUpdateEvent>(){
                    override fun onEventReceived(value: UserUpdateEvent) {
                        // Events for another user, or arriving before setUser, are ignored; only
                        // sex is copied before setUser re-renders.
                        if(user != null && value.user != null && user?.id == value.user?.id) {
                            user?.sex = value.user!!.sex
                            setUser(user)
                        }
                    }
            })
            scaleType = ScaleType.FIT_CENTER
    }

    constructor(context: Context,attrs:AttributeSet?,defaultStyle:Int):super(context,attrs,defaultStyle){
        init(context)
    }

    constructor(context: Context,attrs:AttributeSet?):this(context,attrs,0)

    constructor(context: Context):this(context,null,0)

    fun setUser(user: User?) {
        this.user = user
        val sex = user?.sex
        visibility=View.VISIBLE
        // Sex 1 shows icon_male_1 and 2 shows icon_female_1; any other value, or a null user,
        // leaves the view INVISIBLE so it still keeps its layout space.
        if(sex==1){
            setImageDrawable(resources.getDrawable(com.lorrero.user.R.drawable.icon_male_1))
        }else if(sex==2){
            setImageDrawable(resources.getDrawable(com.lorrero.user.R.drawable.icon_female_1))
        }else{
            visibility=View.INVISIBLE
        }
    }
}
