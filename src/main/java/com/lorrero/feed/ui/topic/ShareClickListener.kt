/*
 * Opens the share dialog for a topic when its view is clicked, building it from the given bean and
 * the fragment's hosting activity.
 */
package com.lorrero.feed.ui.topic

import android.view.View
import com.lorrero.base.entity.topic.TopicBean
import com.lorrero.base.util.share.ShareTool
import com.lorrero.base.utils.OnSlowClickListener

class ShareClickListener(private val bean: TopicBean, private val fragment: TopicDetailFragment): OnSlowClickListener{
    override fun onSlowClick(v: View?) {
        ShareTool.shareTopic(bean).build(fragment.activity).show()
    }
}
