/*
 * Declares two Retrofit calls returned as RxJava Observables: one fetches the online
 * update-version config for a key, sent with no-cache, and one streams a file from a full
 * caller-supplied URL.
 */
package com.lorrero.base.module.rest.services.version;

import okhttp3.ResponseBody;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.GET;
import io.reactivex.Observable;
import com.lorrero.base.entity.version.UpdateVersionBean;
import com.lorrero.base.module.rest.Base;




public interface VersionService {
    @GET("v2/apps/other/GetOnlineConfig")
    @Headers("Cache-Control: no-cache")
    Observable<Base<UpdateVersionBean>> getUpdateVersionMsg(@Query("key") String key);

    /**
     * Interface constants are implicitly static final; pass this as the key query to
     * getUpdateVersionMsg.
     */
    String UPDATE_VERSION_KEY = "android_version";

    @GET
    @Streaming
    @Headers("Cache-Control: no-cache")
    Observable<ResponseBody> downloadFileWithDynamicUrl(@Url String fileUrl);
}
