/*
 * Renders a garage profile's next-car row in two states, chosen on each bind by whether the item
 * holds a GarageBean. With a garage, it shows the cover, the name and a white-framed edit button
 * visible only to the owner, and tapping the row opens the series page. Without one, it shows a
 * placeholder title and tip with a blue-framed add button, and for other users it collapses to
 * zero height. Colors and both ripple backgrounds are built once in init and reused across binds.
 * Button and row clicks share onSlowClick.
 */
package com.lorrero.garage.ui.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.lorrero.base.entity.car.enumType.AddGarageType
import com.lorrero.base.entity.garage.GarageBean
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.garage.R
import com.lorrero.garage.ui.typeEnum.ProfileGarageItemType
import com.keven.ripple.ripple.RippleCreator

class AddNextCarViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater) :
    BaseVH<AddNextCarViewHolder.AddNextCarItemBean>(layoutInflater.inflate(R.layout.item_add_next_car_layout, parent, false)),
    OnSlowClickListener {

    /**
     * The two backgrounds differ only in stroke color. applyTo runs on every bind because the same
     * button switches between edit and add looks.
     */
    private var editBackground: RippleCreator
    private var addBackground: RippleCreator
    /**
     * Resolved once from the parent's resources so that each bind only sets colors.
     */
    private var editTextColor: Int = 0
    private var addTextColor: Int = 0
    private var titleColor: Int = 0
    private var descColor: Int = 0
    private var ownDescColor: Int = 0
    private var otherTitleColor: Int = 0

    init {
        editBackground = RippleCreator.Builder(parent.context).setNormalColor(R.color.color_transparent)
            .setPressedColor(R.color.color_4D000000)
            .setSelectedColor(R.color.black_item_select)
            .setCornerRadius(16)
            .setStrokeColor(R.color.color_FFFFFF)
            .setStrokeWidth(1)
            .build()
        addBackground = RippleCreator.Builder(parent.context).setNormalColor(R.color.color_transparent)
            .setPressedColor(R.color.color_4D000000)
            .setSelectedColor(R.color.black_item_select)
            .setCornerRadius(16)
            .setStrokeColor(R.color.color_80B1EA)
            .setStrokeWidth(1)
            .build()
        editTextColor = parent.context.resources.getColor(R.color.color_FFFFFF)
        addTextColor = parent.context.resources.getColor(R.color.color_80B1EA)
        titleColor = parent.context.resources.getColor(R.color.color_333333)
        descColor = parent.context.resources.getColor(R.color.color_666666)
        ownDescColor = parent.context.resources.getColor(R.color.color_FFFFFF)
        otherTitleColor = parent.context.resources.getColor(R.color.color_FFFFFF)

        // Only the button is wired here; the row's own listener is set or cleared on each bind.
        itemView.findViewById<TextView>(R.id.textview_add_btn).setOnClickListener(this)
    }

    override fun setBaseItemBean(baseItemBean: AddNextCarItemBean) {
        super.setBaseItemBean(baseItemBean)
        var garage = baseItemBean.objectBean
        garage?.let {
            itemView.findViewById<FrameLayout>(R.id.car_cover_container).visibility = View.VISIBLE
            // Restores wrap-content height, since a recycled holder may have been collapsed to 0
            // by the placeholder branch for another user.
            itemView.layoutParams?.let { lp ->
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                itemView.layoutParams = lp
            }
            itemView.findViewById<LoadUriSimpleDraweeView>(R.id.loadurisimpledraweeview_next_car_cover).setImageSize640Webp(it.displayCoverUrl)
            itemView.findViewById<TextView>(R.id.textview_car_name).text = it.car.name
            itemView.findViewById<TextView>(R.id.textview_car_name).setTextColor(otherTitleColor)
            // Ownership changes only the description text here; the name and the description both
            // use white.
            if (baseItemBean.isMine()) {
                itemView.findViewById<TextView>(R.id.textview_car_decs).text =
                    itemView.context.resources.getString(R.string.my_next_car_tips)
            } else {
                itemView.findViewById<TextView>(R.id.textview_car_decs).text =
                    itemView.context.resources.getString(R.string.other_next_car_tips)
            }
            itemView.findViewById<TextView>(R.id.textview_car_decs).setTextColor(ownDescColor)
            //buttonText
            itemView.findViewById<TextView>(R.id.textview_add_btn).setTextColor(editTextColor)
            itemView.findViewById<TextView>(R.id.textview_add_btn).text =
                itemView.context.resources.getString(R.string.button_edit)
            // The row listener is set only when a garage is present and is cleared in the
            // placeholder branch, so only filled rows reach the series navigation.
            itemView.setOnClickListener(this)
            editBackground.applyTo(itemView.findViewById<TextView>(R.id.textview_add_btn))

            // INVISIBLE rather than GONE keeps the button's space, so the row's layout stays the
            // same for other users.
            if (baseItemBean.isMine()) {
                (itemView.findViewById<TextView>(R.id.textview_add_btn)).visibility = View.VISIBLE
            } else {
                (itemView.findViewById<TextView>(R.id.textview_add_btn)).visibility = View.INVISIBLE
            }
        } ?: run {
            itemView.findViewById<FrameLayout>(R.id.car_cover_container).visibility = View.INVISIBLE
            itemView.findViewById<TextView>(R.id.textview_car_name).text =
                itemView.context.resources.getString(R.string.next_car_title)
            itemView.findViewById<TextView>(R.id.textview_car_name).setTextColor(titleColor)
            itemView.findViewById<TextView>(R.id.textview_car_decs).text =
                itemView.context.resources.getString(R.string.next_car_tips)
            itemView.findViewById<TextView>(R.id.textview_car_decs).setTextColor(descColor)
            //buttonText
            itemView.findViewById<TextView>(R.id.textview_add_btn).setTextColor(addTextColor)
            itemView.findViewById<TextView>(R.id.textview_add_btn).text =
                itemView.context.resources.getString(R.string.button_add)
            itemView.setOnClickListener(null)
            addBackground.applyTo(itemView.findViewById<TextView>(R.id.textview_add_btn))
            (itemView.findViewById<TextView>(R.id.textview_add_btn)).visibility = View.VISIBLE

            // Example: on another user's profile with no next car, the height becomes 0 and the
            // row disappears. On one's own profile it stays wrap-content, so the add prompt shows.
            itemView.layoutParams?.let {
                if (baseItemBean.isMine()) {
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    it.height = 0
                }
                itemView.layoutParams = it
            }

        }

    }

    /**
     * The button id passes AddNextCar even when a garage exists and the button reads edit. The
     * only other view with this listener is the row, which passes Other and opens the series page
     * with seriesId when the garage has a car.
     */
    override fun onSlowClick(v: View?) {
        val id: Int? = v?.id
        if (id != null && id == R.id.textview_add_btn) {
            AddGarageType.goAndSetCurrentAddGarageType(AddGarageType.AddNextCar, v?.context)
        } else {
            AddGarageType.goAndSetCurrentAddGarageType(AddGarageType.Other, v?.context)
            if(baseItemBean.objectBean.car!=null){
                LorreroRouter().build("series").with("id", baseItemBean.objectBean.seriesId).go(v?.context)
            }
        }
    }

    /**
     * Wraps the optional garage together with the item type and an isMe flag, which drives the
     * owner-only behavior in the holder. The flag is fixed at construction.
     */
    class AddNextCarItemBean(garage: GarageBean?, isMe: Boolean, profileGarageItemType: ProfileGarageItemType):BaseHolderItem<GarageBean,ProfileGarageItemType>(garage, profileGarageItemType){
        private var mine =false
        init {
            mine = isMe
        }

        fun isMine() :Boolean{
            return mine
        }
    }

}
