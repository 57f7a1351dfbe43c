/*
 * Builds a horizontal row of equal-width entry buttons from a list of items. setJinGangQuData
 * clears the row and creates one holder per item. Each holder inflates its cell, adds it to the
 * row, sizes the image to the screen width, sets the label and ripple, and opens the item's URL
 * through URLRouter on click. The car entry also shows a red point until UserSession records its
 * first click.
 */
package com.lorrero.feed.widget

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.lorrero.base.module.rest.services.URLRouter
import com.lorrero.base.util.ScreenUtils
import com.lorrero.base.widget.LoadUriSimpleDraweeView
import com.lorrero.base.widget.RoundAngleFrameLayout
import com.lorrero.feed.R

import com.keven.ripple.ripple.RippleCreator

import session.UserSession

class HomeDiscoverFourView : LinearLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * The four-argument superclass constructor needs API 21, so this overload is limited to
     * Lollipop and later.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
            context,
            attrs,
            defStyleAttr,
            defStyleRes
    ) {
        init(context)
    }

    fun init(context: Context) {
        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Clearing the row first makes repeated calls replace the cells instead of adding more.
     */
    fun setJinGangQuData(homeDiscovrItemList: List<HomeDiscovrFourHolder.HomeDiscovrFourItem>) {
        removeAllViews()
        val layoutInflater = LayoutInflater.from(getContext())
        for (item in homeDiscovrItemList) {
            // The holder's constructor adds its cell to this row, so the result is not kept. The
            // holder stays alive because it is the cell's click listener.
            HomeDiscovrFourHolder(this, layoutInflater, item)
        }
    }

    class HomeDiscovrFourHolder(parent: ViewGroup, layoutInflater: LayoutInflater, item: HomeDiscovrFourItem) : View.OnClickListener {
        /**
         * Passing the parent with attachToRoot false gives the cell LinearLayout params without
         * attaching it; init adds it to the row afterwards.
         */
        var containerView: View =
                layoutInflater.inflate(R.layout.item_in_discover_small_four_layout, parent, false)
        var item: HomeDiscovrFourItem = item

        init {
            parent.addView(containerView)
            val layoutParams = containerView.layoutParams as LinearLayout.LayoutParams
            // Zero width with weight 1 splits the row equally, so four items each take a quarter.
            layoutParams.width = 0
            layoutParams.weight = 1f
            containerView.layoutParams = layoutParams
            val imageLayoutParams = containerView.findViewById<LoadUriSimpleDraweeView>(R.id.imageview_discover_small_four_pic).getLayoutParams()
            // The image side is 88/750 of the screen width using integer division; on a 1080px
            // screen this gives 95040 / 750 = 126px.
            imageLayoutParams.width = ScreenUtils.getScreenWidth(parent.context) * 88 / 750
            imageLayoutParams.height = ScreenUtils.getScreenWidth(parent.context) * 88 / 750
            containerView.findViewById<LoadUriSimpleDraweeView>(R.id.imageview_discover_small_four_pic).setLayoutParams(imageLayoutParams)
            containerView.findViewById<LoadUriSimpleDraweeView>(R.id.imageview_discover_small_four_pic).setImageURI(item.imageUri)
            containerView.findViewById<TextView>(R.id.textview_discover_small_four).setText(item.btnText)
            containerView.setOnClickListener(this)
            RippleCreator.Builder(parent.context)
                    .setNormalColor(R.color.color_10FFFFFF)
                    .setPressedColor(R.color.color_4D000000)
                    .setSelectedColor(R.color.black_item_select)
                    .setRadius(6)
                    .build()
                    .applyTo(containerView)

            // The car entry is found by comparing the shown label with a string resource, so the
            // label and the resource must match exactly.
            val isNewCar = item.btnText == parent.getContext().getString(R.string.car_fir_home_name)

            // The red point stays on the car entry until it has been clicked once
            val isShownNewCard = if (isNewCar) !UserSession.getInstance().isCarFirHomeClicked() else false
            // The new icon is hidden in every cell; only the red point depends on state.
            containerView.findViewById<ImageView>(R.id.imageview_new_icon).visibility = View.GONE

            if (!isShownNewCard) {
                containerView.findViewById<RoundAngleFrameLayout>(R.id.imageview_new_point).visibility = View.GONE
            } else {
                containerView.findViewById<RoundAngleFrameLayout>(R.id.imageview_new_point).visibility = View.VISIBLE
            }
        }

        override fun onClick(v: View) {
            // The clicked flag is saved and the point is hidden at once, because the flag is only
            // read when a holder is built.
            if (item.btnText == v.context.getString(R.string.car_fir_home_name)) {
                UserSession.getInstance().setCarFirHomeClicked()
                containerView.findViewById<RoundAngleFrameLayout>(R.id.imageview_new_point).visibility = View.GONE
            }
            // Every item opens its URL on click, including the car entry.
            URLRouter.openUrl(item.jumpUrl, v.context, null)
        }

        class HomeDiscovrFourItem(jumpUrl: String, btnText: String, drawableId: Int?, imageUrl: String?) {
            var jumpUrl: String = jumpUrl
            var btnText: String = btnText
            var imageUri: Uri

            init {
                imageUri = when {
                    drawableId != null -> {
                        Uri.parse("res://drawable/" + drawableId)
                    }
                    imageUrl != null -> {
                        Uri.parse(imageUrl)
                    }
                    else -> {
                        Uri.EMPTY
                    }
                }
            }
        }
    }

}
