/*
 * Wraps a post-form view that shows the chosen tribe or channel tag and reports selections to a
 * listener. Tapping the container opens the "selectTribe" route. Results come back as LiveDataBus
 * events under "select_post_feed_tribe" and "select_post_feed_channel_tag", and each one updates
 * the label and icon before notifying the listener. The observers are bound to the lifecycle owner
 * found from the view's context, and the listener is cleared when that owner is destroyed.
 */
package com.lorrero.feed.ui.post

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.lorrero.base.entity.tag.ChannelBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.module.rest.services.LorreroRouter
import com.lorrero.base.util.AppUtils
import com.lorrero.base.util.ImageUtilsV2
import com.lorrero.base.utils.OnSlowClickListener
import com.lorrero.feed.R
import app.event.ChannelTagEvent
import app.event.TribeEvent

class SelectTribeOrChannelTagViewContainer(private val view: View) : OnSlowClickListener {
    /**
     * Set after construction; events that arrive while it is null still update the view but notify
     * no one.
     */
    var listener: SelectionListener? = null

    val itemView: View get() = view

    interface SelectionListener {
        fun onTribeSelected(tribeId: Int, tribeName: String)
        fun onChannelTagSelected(channel: ChannelBean?, tagId: Int, tagName: String)
    }

    fun openTribeSelector(context: Context) {
        LorreroRouter().build("selectTribe").go(context)
    }

    /**
     * When both names are empty, the label is cleared, the hint is shown and the icon is hidden.
     * Otherwise the tribe name wins: ("A", "B") shows "A" with the tribe icon, both tinted the
     * same colour.
     */
    fun updateSelection(tribeName: String, channelTagName: String) {
        val context = view.context
        val resources = context.resources

        if (tribeName.isEmpty() && channelTagName.isEmpty()) {
            view.findViewById<TextView>(R.id.textview_select_name).text = ""
            view.findViewById<TextView>(R.id.textview_select_name).hint = resources.getString(R.string.select_tribe_or_channel_tag_hint)
            view.findViewById<ImageView>(R.id.imageview_select_icon).visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.textview_select_name).hint = ""
            if (tribeName.isNotEmpty()) {
                view.findViewById<TextView>(R.id.textview_select_name).text = tribeName
                view.findViewById<ImageView>(R.id.imageview_select_icon).setImageDrawable(
                        ImageUtilsV2.tintDrawable(
                                resources.getDrawable(R.drawable.icon_post_feed_tribe),
                                ColorStateList.valueOf(resources.getColor(R.color.color_333333))
                        )
                )
            } else {
                view.findViewById<TextView>(R.id.textview_select_name).text = channelTagName
                view.findViewById<ImageView>(R.id.imageview_select_icon).setImageDrawable(
                        ImageUtilsV2.tintDrawable(
                                resources.getDrawable(R.drawable.icon_channel_tag_logo),
                                ColorStateList.valueOf(resources.getColor(R.color.color_333333))
                        )
                )
            }
            view.findViewById<ImageView>(R.id.imageview_select_icon).visibility = View.VISIBLE
        }
        // Requests a new layout, since the text, the hint and the icon visibility may have changed
        // size.
        view.requestLayout()
    }

    override fun onSlowClick(v: View?) {
        when (v?.id) {
            // Only the container opens the selector; other ids fall through to Unit.
            R.id.linearlayout_select_tribe_container -> openTribeSelector(view.context)
            else -> Unit
        }
    }

    init {
        // With ?. a layout lacking this id simply gets no click handler.
        view.findViewById<View>(R.id.linearlayout_select_tribe_container)?.setOnClickListener(this)

        // If no lifecycle owner can be found for the context, no events are observed and the
        // listener is never cleared.
        AppUtils.findContextLifeOwner(view.context)?.let { lifecycleOwner ->
            LiveDataBus.observeOwner(lifecycleOwner, "select_post_feed_tribe", TribeEvent::class.java,
                    object : BaseLiveObserver<TribeEvent>() {
                        override fun onEventReceived(t: TribeEvent) {
                            // Passing "" for the channel tag forces the tribe branch, so a new
                            // tribe replaces any tag shown before; the tag observer below does the
                            // reverse.
                            updateSelection(t.tribeName, "")
                            listener?.onTribeSelected(t.tribeId, t.tribeName)
                        }
                    })
            LiveDataBus.observeOwner(lifecycleOwner, "select_post_feed_channel_tag", ChannelTagEvent::class.java,
                    object : BaseLiveObserver<ChannelTagEvent>() {
                        override fun onEventReceived(t: ChannelTagEvent) {
                            updateSelection("", t.tagName)
                            listener?.onChannelTagSelected(t.channel, t.tagId, t.tagName)
                        }
                    })

            // On ON_DESTROY the listener is dropped, so this container no longer holds the
            // screen's callback.
            lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun destory(owner: LifecycleOwner) {
                    clearListener()
                }
            })
        }
    }

    private fun clearListener() {
        listener = null
    }
}
