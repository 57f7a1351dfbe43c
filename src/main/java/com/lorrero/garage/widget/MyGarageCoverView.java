/*
 * Shows a garage's cover image and keeps it current. setGarageBean stores the bean and loads its
 * display cover URL, while init subscribes to the "update_garage_cover" bus key so that an event
 * for the stored garage's id writes the new URL into the bean and reloads it.
 */
package com.lorrero.garage.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.lorrero.base.entity.garage.GarageBean;
import com.lorrero.base.liveData.BaseLiveObserver;
import com.lorrero.base.liveData.LiveDataBus;
import com.lorrero.base.widget.LoadUriSimpleDraweeView;

import com.lorrero.base.event.UpdataGarageEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

public class MyGarageCoverView extends LoadUriSimpleDraweeView {
    private GarageBean garageBean;

    public MyGarageCoverView(Context context,GenericDraweeHierarchy config){
        super(context,config);
    }

    public MyGarageCoverView(Context context) {
        super(context);
    }

    public MyGarageCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGarageCoverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyGarageCoverView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void init(Context context) {
        super.init(context);
        // Events that arrive before setGarageBean has stored a bean are dropped by the null check
        // below.
        LiveDataBus.observe(context, "update_garage_cover", UpdataGarageEvent.class, new BaseLiveObserver<UpdataGarageEvent>() {
            @Override
            public void onEventReceived(@NonNull UpdataGarageEvent event) {
                if (garageBean == null)
                    return;
                // Only an event whose garage id equals the shown bean's id updates this view, so
                // several cover views can listen on the same key.
                if (event.getGarageId() == garageBean.getId()) {
                    garageBean.setCover(event.getGarageUrl());
                    // Reloading through setGarageBean reuses the 640 webp loading path, so the new
                    // cover is shown the same way as the first one.
                    setGarageBean(garageBean);
                }
            }
        });
    }

    public void setGarageBean(GarageBean bean) {
        this.garageBean = bean;
        setImageSize640Webp(bean.getDisplayCoverUrl());
    }
}
