/*
 * Builds a share-dialog builder with one extra item, chosen by comparing the session user's id
 * with the feed's uid, and returns it without a click listener.
 */
package com.lorrero.feed.utils

import com.lorrero.base.entity.feed.FeedBean
import com.lorrero.base.util.share.ShareDialogV2
import com.lorrero.feed.R
import app.context.AppContextHolder
import session.UserSession

class FeedMoreDialogTool {
    companion object{
        @JvmStatic
        fun showFeedMore(feedBean: FeedBean): ShareDialogV2.Builder {
            val builder = ShareDialogV2.Builder()
            /**
             * 删除
             */
            if(UserSession.getInstance().getUserId() == feedBean.uid){
                // Code 1 here and code 2 below match the delete and report codes handled in
                // ShareFeedTool, so a caller must attach its own handling.
                builder.addExtraItem(R.drawable.icon_dialog_delete,
                        AppContextHolder.getContext().resources.getString(R.string.share_delete), 1)
            }
            else{
                builder.addExtraItem(R.drawable.icon_dialog_crime,
                        AppContextHolder.getContext().resources.getString(R.string.share_crime), 2)
            }

            return builder
        }
    }

}
