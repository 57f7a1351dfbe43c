/*
 * Rotates splash ads across calls by remembering the unique ids already shown and picking the
 * first candidate not yet in that list, starting over once every candidate has been shown.
 */
package com.lorrero.base.entity.advert;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SplashAdSaveMsg {
    //已显示过的广告id列表
    private List<String> showedSplashIdList = new ArrayList<>();

    public SplashAdSaveMsg() {
    }

    /**
     * 获得需要显示的开屏广告
     * @param originAdvertList 候选广告列表
     * @return 需要显示广告
     */
    public AdvertBean getShowSplashAd(List<AdvertBean> originAdvertList) {
        // The caller's list is changed, since shown ads are removed from it, so it must be
        // mutable. With ads 1, 2, 3 and shown [1, 2], this picks 3 and stores [1, 2, 3]. The next
        // call removes all three, picks 1 and stores [1].
        if (originAdvertList == null || originAdvertList.isEmpty()) {
            return null;
        }
        List<AdvertBean> advsList = new ArrayList<>();
        for (Iterator<AdvertBean> it = originAdvertList.iterator(); it.hasNext(); ) {
            AdvertBean ad = it.next();
            String uniqueId = ad.getUniqueId();
            // remove takes out one matching id per call, so a second ad with the same id, such as
            // another BC ad, stays a candidate.
            if (showedSplashIdList.remove(uniqueId)) {
                it.remove();
                advsList.add(ad);
            }
        }
        AdvertBean showAd;
        if (originAdvertList.isEmpty()) {
            //列表中的广告都已显示过 重新从第一个开始显示
            showAd = advsList.get(0);
            showedSplashIdList.clear();
            showedSplashIdList.add(showAd.getUniqueId());
        } else {
            //如果之前显示过的还有部分有效，在显示这几个基础在显示原始列表中的第一个
            showAd = originAdvertList.get(0);
            advsList.add(showAd);
            // Ids of ads no longer among the candidates are dropped here.
            showedSplashIdList.clear();
            for (AdvertBean ad : advsList) {
                showedSplashIdList.add(ad.getUniqueId());
            }
        }
        return showAd;
    }

    public List<String> getShowedSplashIdList() {
        return showedSplashIdList;
    }
}
