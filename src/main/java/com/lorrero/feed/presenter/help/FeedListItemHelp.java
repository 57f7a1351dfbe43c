/*
 * Flattens a list of feed posts into a single list of row items, joining FeedCellNode's rows for
 * each post in input order. Unsupported posts, deleted posts and posts that repost a deleted
 * original add no rows.
 */
package com.lorrero.feed.presenter.help;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.enumType.FeedType;

import java.util.ArrayList;
import java.util.List;

public class FeedListItemHelp {


    public List feedListConvert2ItemList(List<FeedBean> feedList,
                                         boolean hasLikes,
                                         boolean isSingleDetail,
                                         boolean hasFilter,
                                         boolean hideExtraDispayArea,
                                         boolean showFeedFromtag){

        List convertList = new ArrayList<>();

        // One FeedCellNode serves every post; it has no fields, so no state carries over between
        // posts.
        FeedCellNode feedStore = new FeedCellNode();

        for(FeedBean feedBean : feedList){

            if(feedBean.getType() == FeedType.UNSUPPORT_TYPE.getTag())
                continue;
            // 如果原帖删除或者转发帖删除，当前帖子不进行显示
            if( !(feedBean.getDel_flag() != 0) &&
                    (feedBean.getFw() == null ||
                            (feedBean.getFw() != null && !(feedBean.getFw().getDel_flag() != 0)) )) {

                // The condition above reduces to: the post's del_flag is 0 and, if it has an
                // original, that original's del_flag is 0 too. As a result, FeedCellNode's
                // deleted-placeholder branch is never reached from here.
                convertList.addAll(feedStore.getFeedListItemList(feedBean, hasLikes,
                                                                 isSingleDetail,
                                                                 hasFilter,
                                                                 hideExtraDispayArea,
                                                                 showFeedFromtag));
            }
        }
        return convertList;
    }


}
