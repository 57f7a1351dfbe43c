package com.lorrero.base.module.rest.services.version;

import com.lorrero.base.entity.version.UpdateVersionBean;
import com.lorrero.base.module.rest.Base;

import fa.i_2;

import xd.ResponseBody;

import xe.GET;
import xe.Headers;
import xe.Query;
import xe.Streaming;
import xe.Url;

public interface VersionService {
    /**
     * The no-cache header asks for a fresh reply on every version check.
     */
    @GET("v2/apps/other/GetOnlineConfig")
    @Headers("Cache-Control: no-cache")
    i_2<Base<UpdateVersionBean>> getUpdateVersionMsg(@Query("key") String key);

    String UPDATE_VERSION_KEY = "android_version";

    /**
     * fileUrl is passed as the whole request address rather than appended to a base path.
     */
    @GET
    @Streaming
    @Headers("Cache-Control: no-cache")
    i_2<ResponseBody> downloadFileWithDynamicUrl(@Url String fileUrl);
}
