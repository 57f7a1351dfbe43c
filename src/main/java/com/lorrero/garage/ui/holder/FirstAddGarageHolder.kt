/*
 * Shows the first-add-garage prompt. It has a gradient add button that starts the add-my-garage
 * flow and a LooperTextView filled with messages that a GarageCarPresenter loads once when the
 * holder is created. The presenter is detached when the lifecycle owner found from the parent's
 * context is destroyed.
 */
package com.lorrero.garage.ui.holder

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.lorrero.base.entity.car.enumType.AddGarageType
import com.lorrero.base.ui.holder.BaseHolderItem
import com.lorrero.base.ui.holder.BaseVH
import com.lorrero.base.util.AppUtils
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.garage.R
import com.lorrero.garage.presenter.GarageCarPresenter
import com.lorrero.garage.widget.LooperTextView
import com.lorrero.garage.ui.typeEnum.ProfileGarageItemType
import com.lorrero.garage.view.GarageCarView
import com.keven.ripple.ripple.RippleCreator

class FirstAddGarageHolder(parent: ViewGroup, layoutInflater: LayoutInflater) :
    BaseVH<FirstAddGarageHolder.FirstAddGarageItemBean>(layoutInflater.inflate(R.layout.item_first_add_garage_layout, parent, false)),
    OnSlowClickListener {
    private val presenter: GarageCarPresenter

    init {
        itemView.findViewById<TextView>(R.id.textview_add_garage_btn).setOnClickListener(this)
        itemView.findViewById<LooperTextView>(R.id.looper_textview_in_add_garage).gravity = Gravity.CENTER
        // The load starts in init rather than on bind. Each created holder issues one request, and
        // rebinding does not reload it. The callback writes straight into this holder's itemView.
        presenter = GarageCarPresenter(object : GarageCarView() {
            override fun onloadAuthorMsgListSuc(data: List<String?>?) {
                super.onloadAuthorMsgListSuc(data)
                itemView.findViewById<LooperTextView>(R.id.looper_textview_in_add_garage).setTipList(data)
            }
        })
        presenter.loadAuthorMsgList()

        // If no lifecycle owner is found from the context, no observer is added and close() is
        // never called for this holder.
        val ctxLifeOwner = AppUtils.findContextLifeOwner(parent.context)
        ctxLifeOwner?.let {
            it.lifecycle.addObserver(object :LifecycleObserver{
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(lifecycleOwner: LifecycleOwner){
                    close()
                }
            })
        }

        // Uses corner radius 21 with a left-to-right blue gradient. The built background is
        // applied directly and not kept in a field.
        RippleCreator.Builder(parent.context)
            .setNormalColor(R.color.color_FF2360AE)
            .setPressedColor(R.color.color_4D000000)
            .setSelectedColor(R.color.black_item_select)
            .setCornerRadius(21)
            .setGradientOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
            .setGradientStartColor(R.color.color_FF2360AE)
            .setGradientEndColor(R.color.color_FF50BAED)
            .build()
            .applyTo(itemView.findViewById<TextView>(R.id.textview_add_garage_btn))
    }

    private fun close() {
        presenter.onDetch()
    }

    override fun onSlowClick(v: View?) {
        AddGarageType.goAndSetCurrentAddGarageType(AddGarageType.AddMyGarage, v?.context)
    }



    /**
     * Carries the item type; this holder never reads the held object.
     */
    class FirstAddGarageItemBean(any: Any?, profileGarageItemType: ProfileGarageItemType) :
        BaseHolderItem<Any?, ProfileGarageItemType>(any, profileGarageItemType)
}
