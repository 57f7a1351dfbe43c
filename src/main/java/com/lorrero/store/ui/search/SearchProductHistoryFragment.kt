/*
 * Shows past product search words as a list of tappable tags in a flexbox. showHistory clears the
 * layout and rebuilds it from a fresh SearchHelper read of the stored history. It runs when the
 * view is created and again each time the fragment is shown after being hidden. A tap posts the
 * tag's word to the "update_search_word" LiveDataBus channel, where another screen receives it.
 */
package com.lorrero.store.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.event.SearchEvent
import com.google.android.flexbox.FlexboxLayout
import com.lorrero.base.liveData.LiveDataBus
import com.lorrero.base.utils.SearchHelper
import com.lorrero.store.R

/**
 * The words of earlier product searches, newest first; a tap searches the word again (an
 * "update_search_word" event). mClickMode is the search screen's click mode for products.
 */
class SearchProductHistoryFragment : Fragment() {

    var mClickMode: Int = 1

    private var historyLayout: FlexboxLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_search_product_history, container, false)
        historyLayout = view.findViewById(R.id.flexboxlayout_product_search_history)
        showHistory()
        return view
    }

    /**
     * Hiding keeps this fragment and its views, so the list is rebuilt when the fragment is shown
     * again to pick up searches made in the meantime.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showHistory()
        }
    }

    fun showHistory() {
        // historyLayout stays null until onCreateView runs, so an earlier call returns without
        // doing anything.
        val layout = historyLayout ?: return
        // Clearing first keeps a rebuild from appending a second copy of every tag.
        layout.removeAllViews()
        for (word in SearchHelper().productHistorySearch) {
            // The tag is inflated with attachToRoot false so it takes the flexbox's layout params,
            // and it is added explicitly below.
            val tagView = layoutInflater.inflate(R.layout.item_search_word_tag, layout, false) as TextView
            tagView.text = word
            tagView.setOnClickListener {
                // Each listener captures its own word, so a tap re-searches exactly the text shown
                // on that tag.
                LiveDataBus.getInstance().getTypedChannel("update_search_word", SearchEvent::class.java)
                    .postValue(SearchEvent(word, SearchEvent.typeOne))
            }
            layout.addView(tagView)
        }
    }
}
