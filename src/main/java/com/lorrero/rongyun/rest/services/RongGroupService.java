/*
 * Declares the Retrofit endpoints used by the group cache and by the system-account refresh.
 */
package com.lorrero.rongyun.rest.services;

import com.lorrero.base.db.bean.SaveRongGroupBean;
import com.lorrero.base.module.rest.Base;
import com.lorrero.rongyun.bean.SystemMsgBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface RongGroupService {
    /**
     * Asks for an online config entry selected by key; the no-cache header keeps HTTP caching from
     * serving a stale list.
     */
    @GET("v2/apps/other/GetOnlineConfig")
    @Headers("Cache-Control: no-cache")
    Observable<Base<List<SystemMsgBean>>> getRongSystemInfo(@Query("key") String key);

    /**
     * Looks up one group by its group id, which is sent as the id query parameter.
     */
    @GET("rongcloud/getGroup")
    Observable<Base<SaveRongGroupBean>> getGroupMsgByRongId(@Query("id") String rongcloudGroupId);
}
