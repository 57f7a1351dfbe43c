/*
 * Maps recommended-user list item kinds to integer tags, with -1 marking an unsupported kind.
 */
package com.lorrero.user.ui.recommend.holder.enumType;

public enum RecommendUserItemType {

    UNSUPPORT_TYPE(-1),

    RECOMMEND_USER_ITEM_TYPE(1),//列表；

    ;

    private int tag;

    RecommendUserItemType(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }
}
