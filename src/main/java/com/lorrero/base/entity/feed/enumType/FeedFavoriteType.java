/*
 * Groups feed types into favorite categories, and each category reuses the tag of a FeedType: 1,
 * 2, 8 or 12. getFavoriteFeedTypeListByfeedTypeInt maps a feed type to the categories it falls
 * under. getFavoriteFeedTypeListStr turns a category list into a comma-separated string of tags in
 * ascending order. isFeedFavoriteTypeListTheSame compares two lists by that string, so the order
 * of elements in the lists does not matter.
 */
package com.lorrero.base.entity.feed.enumType;

import com.lorrero.base.entity.IntTagEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public enum FeedFavoriteType implements IntTagEnum {

    FAVORITE_SUIPAI_TYPE(FeedType.TAG_PIC_TYPE.getTag()),
    FAVORITE_ARTICLE_TYPE(FeedType.ARTICLE_TYPE.getTag()),
    FAVORITE_PGC_TYPE(FeedType.PGC_VIDEO_TYPE.getTag()),
    FAVORITE_TUNING_CASE_TYPE(FeedType.TUNING_CASE_TYPE.getTag());


    int tag;

    FeedFavoriteType(int tag) {
        this.tag = tag;
    }

    public static List<FeedFavoriteType> getFavoriteFeedTypeList(FeedType feedType) {
        return getFavoriteFeedTypeListByfeedTypeInt(feedType.getTag());
    }


    /**
     * VIDEO_TYPE (5) shares the suipai category with TAG_PIC_TYPE (1). Any other value, including
     * ALL_TYPE, unknown tags and TUNING_CASE_TYPE (12), gets suipai, PGC and article in that
     * order. FAVORITE_TUNING_CASE_TYPE is never returned by this method.
     */
    public static List<FeedFavoriteType> getFavoriteFeedTypeListByfeedTypeInt(int feedTypeInt) {
        List<FeedFavoriteType> favoriteTypeList = new ArrayList<>();
        if (feedTypeInt == FeedType.TAG_PIC_TYPE.getTag() || feedTypeInt == FeedType.VIDEO_TYPE.getTag()) {
            favoriteTypeList.add(FAVORITE_SUIPAI_TYPE);
        } else if (feedTypeInt == FeedType.PGC_VIDEO_TYPE.getTag()) {
            favoriteTypeList.add(FAVORITE_PGC_TYPE);
        } else if (feedTypeInt == FeedType.ARTICLE_TYPE.getTag()) {
            favoriteTypeList.add(FAVORITE_ARTICLE_TYPE);
        } else {
            favoriteTypeList.add(FAVORITE_SUIPAI_TYPE);
            favoriteTypeList.add(FAVORITE_PGC_TYPE);
            favoriteTypeList.add(FAVORITE_ARTICLE_TYPE);
        }
        return favoriteTypeList;
    }

    /**
     * 得到feedFavoriteTypeList 拼成字符串
     */
    public static String getFavoriteFeedTypeListStr(List<FeedFavoriteType> feedFavoriteTypeList) {

        // A null or empty list gives null, and isFeedFavoriteTypeListTheSame treats null as a
        // mismatch.
        if (feedFavoriteTypeList == null || feedFavoriteTypeList.size() == 0) return null;
        // The TreeSet orders tags in ascending order, so a list of ARTICLE, SUIPAI and PGC
        // produces "1,2,8" whatever its original order.
        TreeSet<Integer> integers = new TreeSet<>();
        for (FeedFavoriteType elem : feedFavoriteTypeList) {
            integers.add(elem.tag);
        }
        // A single-element list returns that element's tag directly, so a list holding only PGC
        // gives "8".
        if (feedFavoriteTypeList.size() == 1) return String.valueOf(feedFavoriteTypeList.get(0).tag);
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Integer> iterator = integers.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            i++;
            stringBuilder.append(iterator.next());
            if (i != feedFavoriteTypeList.size()) stringBuilder.append(",");
        }
        return stringBuilder.toString();
    }

    /**
     * feedFavoriteTypeList 是否相同
     */
    public static boolean isFeedFavoriteTypeListTheSame(List<FeedFavoriteType> t1, List<FeedFavoriteType> t2) {

        String t1Str = getFavoriteFeedTypeListStr(t1);
        String t2Str = getFavoriteFeedTypeListStr(t2);
        // Two null or empty lists compare as different, not as equal.
        if (t1Str == null || t2Str == null) return false;
        return t1Str.equals(t2Str);
    }


    @Override
    public int getTag() {
        return tag;
    }
}
