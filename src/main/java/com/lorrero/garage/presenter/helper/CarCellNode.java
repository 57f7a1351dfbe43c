/*
 * Flattens a list of car series into adapter items, emitting a subtitle item whenever the category
 * text changes and a car item for every series.
 */
package com.lorrero.garage.presenter.helper;

import com.lorrero.base.entity.garage.SerieBean;
import com.lorrero.base.ui.holder.BaseHolderItem;
import com.lorrero.garage.ui.car.holder.BrandCarHolder;
import com.lorrero.garage.ui.car.holder.BrandSubTitleHolder;
import com.lorrero.garage.ui.typeEnum.BrandSeriesItemType;

import java.util.ArrayList;
import java.util.List;

public class CarCellNode {

    public List<BaseHolderItem> getBrandSeriesItemList(List<SerieBean> beanList){
        List<BaseHolderItem> items=new ArrayList<>();
        String lastCategory="";
        for (SerieBean serieBean:beanList) {
            String category=serieBean.getCategoryText();
            // Only consecutive series are grouped, so the input must already be ordered by
            // category. For example, categories A, A, B give title, car, car, title, car.
            if(!category.equals(lastCategory)){
                items.add(new BrandSubTitleHolder.BrandSubTitleItem(serieBean, BrandSeriesItemType.BRAND_SERIES_TITLE_ITEM));
            }
            items.add(new BrandCarHolder.BrandCarItem(serieBean, BrandSeriesItemType.BRAND_SERIES_CAR_ITEM));
            lastCategory=category;

        }
        return items;
    }

}
