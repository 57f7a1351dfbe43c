/*
 * Displays a tribe's description text and refreshes it when an update event for the same tribe
 * arrives on the "updata_tribe" channel. Every constructor ends in init, which registers that
 * observer. setTribe is the single path that stores the bean and sets the text.
 */
package com.lorrero.tribe.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.lorrero.base.entity.tribe.TribeBean
import com.lorrero.base.liveData.BaseLiveObserver
import com.lorrero.base.liveData.LiveDataBus

import app.event.TribeUpdateEvent

class TribeDecsTextView : TextView {

    private var tribe: TribeBean? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    @RequiresApi(21)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context, attrs, defStyleAttr,
        defStyleRes
    ) {
        init(context)
    }

    fun init(context: Context) {
        LiveDataBus.observe(
            context,
            "updata_tribe",
            TribeUpdateEvent::class.java,
            object : BaseLiveObserver<TribeUpdateEvent>() {
                override fun onEventReceived(it: TribeUpdateEvent) {

                    // Events for other tribe ids are ignored. For a match, the description is
                    // copied into the stored bean and re-rendered through setTribe.
                    if (tribe != null && it.tribe != null) {
                        if (tribe != null && tribe?.id == it.tribe!!.id) {
                            tribe?.tribe_des = it.tribe!!.tribe_des
                            setTribe(tribe)
                        }
                    }
                }
            })
    }


    /**
     * Both a null tribe and a null description show an empty string, so the previous text is never
     * left in place.
     */
    fun setTribe(tribe: TribeBean?) {
        this.tribe = tribe
        var text = if (tribe != null) {
            tribe?.tribe_des ?: ""
        } else {
            ""
        }
        setText(text)
    }
}
