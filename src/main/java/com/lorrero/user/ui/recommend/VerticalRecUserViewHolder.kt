/*
 * Binds one recommended user to a vertical list row: avatar, follow button, nickname, location and
 * a sex icon. The row layout is inflated with attachToRoot false, so the RecyclerView attaches the
 * view itself. Views are looked up by id on each bind.
 */
package com.lorrero.user.ui.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.context.AppContextHolder
import com.lorrero.base.entity.user.User
import com.lorrero.base.widget.FocusBtnView
import com.lorrero.base.widget.UserSimpleDraweeView
import com.lorrero.user.R

class VerticalRecUserViewHolder(parent:ViewGroup,layoutInflater:LayoutInflater):RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.item_recom_user_vertical_layout,parent,false)) {



    /**
     * Set only by bindUser, so it must not be read before the first bind.
     */
    private lateinit var mUser: User



    /**
     * Called on every bind, including recycled rows, so every view is overwritten each time.
     */
    fun bindUser(user: User){
        this.mUser = user
        //头像
        itemView.findViewById<UserSimpleDraweeView>(R.id.simpledraweeview_user_avator).setUser(this.mUser)
        //关注
        itemView.findViewById<FocusBtnView>(R.id.focusbtnview_focus_btn).setUser(this.mUser)
        //用户名
        itemView.findViewById<TextView>(R.id.textview_user_name).text = this.mUser.nickname
        //地点
        itemView.findViewById<TextView>(R.id.textview_user_location).text = this.mUser.location
        //小标
        if(this.mUser.sex == 1) {
            // Only sex == 1 shows the male icon; any other value, such as 0 or 2, falls to the
            // female icon.
            itemView.findViewById<ImageView>(R.id.imageview_user_sex).setImageDrawable(AppContextHolder.getContext().getResources().getDrawable(R.drawable.icon_male))
        }else {
            itemView.findViewById<ImageView>(R.id.imageview_user_sex).setImageDrawable(AppContextHolder.getContext().getResources().getDrawable(R.drawable.icon_female))
        }
    }




}
