/*
 * Flattens a list of feeds into one list of view-holder items by running a new FeedHolderFactory
 * over each feed in order. Before any items are built, it drops feeds of the unsupported type,
 * feeds that fail notBeFilteredForApi, and forwards whose wrapped feed fails that check.
 */
package app.feed.layout;

import com.lorrero.base.entity.feed.FeedBean;
import com.lorrero.base.entity.feed.enumType.FeedType;

import java.util.ArrayList;
import java.util.List;

public class FeedListBuilder {


    public List buildFeedItems(List<FeedBean> beans,boolean showInteract,boolean showSeperator,boolean isDetail, boolean isRecommendState, boolean isFromFeedTag){
        List items = new ArrayList();
        for(FeedBean bean : beans){
            if(bean.getType() == FeedType.UNSUPPORT_TYPE.getTag() || !bean.notBeFilteredForApi()){
                continue;
            }
            if(bean.getFw() != null && !bean.getFw().notBeFilteredForApi()){
                continue;
            }
            items.addAll(new FeedHolderFactory().buildFeedHolders(bean,showInteract,showSeperator,isDetail,isRecommendState,isFromFeedTag));
        }
        return items;
    }


}
