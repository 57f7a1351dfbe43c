/*
 * Enum with one constant, whose integer tag is read from an app resource.
 */
package com.lorrero.ads.ui.holder.typeEnum;

import com.lorrero.ads.R;
import app.context.AppContextHolder;
import com.lorrero.base.entity.IntTagEnum;

public enum AdvertHeadType implements IntTagEnum {


    /**
     * The tag is read when the enum class is first loaded, so a context must be available in
     * AppContextHolder before that.
     */
    ADVERT_HEAD_TYPE(AppContextHolder.getContext().getResources().getInteger(R.integer.advert_head_type));

    private int tag;

    AdvertHeadType(int tag) {
        this.tag = tag;
    }

    @Override
    public int getTag() {
        return tag;
    }
}
