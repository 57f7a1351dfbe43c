/*
 * Shows a tribe's name and keeps it current. At creation it subscribes, through LiveDataBus and
 * tied to its context, to "updata_tribe" events. When an event's tribe has the same id as the
 * tribe last passed to setTribe, it copies the new name into that held bean and shows it again.
 * Events that arrive before setTribe, or that carry another id, change nothing.
 */
package com.lorrero.tribe.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus

import app.event.TribeUpdateEvent

class TribeNameTextView : TextView {
    private var tribe: TribeBean? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)

    }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    fun init(context: Context) {
        LiveDataBus.observe(
            context,
            "updata_tribe",
            TribeUpdateEvent::class.java,
            object : BaseLiveObserver<TribeUpdateEvent>() {
                override fun onEventReceived(event: TribeUpdateEvent) {
                    val updateTribe = event.tribe
                    // Copying the mutable property into a local allows the null check to
                    // smart-cast it.
                    val t = tribe
                    if (t != null && updateTribe != null) {
                        if (t.id == updateTribe.id) {
                            // This changes the held bean object itself, so any other holder of the
                            // same instance also sees the new name.
                            t.tribe_name = updateTribe.tribe_name
                            setTribe(t)
                        }
                    }
                }
            })
    }

    fun setTribe(tribe: TribeBean?) {
        this.tribe = tribe
        // A null tribe shows empty text.
        text = tribe?.tribe_name ?: ""
    }

}
