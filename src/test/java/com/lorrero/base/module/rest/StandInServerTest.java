package com.lorrero.base.module.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorrero.base.bean.AppDogConfig;
import com.lorrero.base.bean.ShowAdSetting;
import com.lorrero.base.module.rest.converter.GsonConverterFactory;
import com.lorrero.base.module.rest.exception.ResponseException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import stubserver.RecordedCall;
import stubserver.StubServer;

/**
 * The stand-in server answers the app's own calls at the app's URL (https://wxapi.app.example,
 * default port): the name resolves through HttpDns, the certificate passes CBTManager's checks, and
 * the reply goes through the app's converter.
 *
 * The client is set up as RestClient.init sets it up (HttpDns, the default hostname verifier,
 * CBTManager), without the cache and the interceptors, and the interface declares
 * ConfigService's endpoint: RestClient, its interceptors and ConfigService do not compile yet.
 * Once they do, build the service with RestClient.getInstance().init(context) and
 * new LorreroWxApiRepo().create(ConfigService.class) instead.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {

    private static final String HOST = "wxapi.app.example";
    private static final String PATH = "/v2/apps/other/GetOnlineConfig";

    interface OnlineConfigApi {
        @GET("v2/apps/other/GetOnlineConfig")
        Observable<Base<ShowAdSetting>> getShowAdSetting(@Query("key") String key);

        @GET("v2/apps/other/GetOnlineConfig")
        Observable<Base<AppDogConfig>> getAppDogConfig(@Query("key") String key);
    }

    private StubServer server;
    private OnlineConfigApi api;

    @Before
    public void startServer() throws Exception {
        server = new StubServer().start();
        CBTManager trustManager = new CBTManager(RuntimeEnvironment.getApplication());
        OkHttpClient client = new OkHttpClient.Builder()
                .dns(new HttpDns())
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                .sslSocketFactory(trustManager.createSocketFactory(), trustManager)
                .build();
        api = new Retrofit.Builder()
                .baseUrl("https://" + HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(OnlineConfigApi.class);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void answersFromTheDataFileOfTheQueryValueAndRecordsTheCall() {
        Base<ShowAdSetting> reply = api.getShowAdSetting("ad_control").blockingFirst();

        assertEquals(0, reply.getCode());
        assertTrue(reply.getData().showLaunchLorrero());
        assertEquals(Collections.singletonList(1), reply.getData().getFeed_list_opt());
        List<RecordedCall> calls = server.calls(HOST, PATH);
        assertEquals(1, calls.size());
        assertEquals("GET", calls.get(0).method);
        assertEquals("ad_control", calls.get(0).query("key"));
        assertEquals(HOST + PATH + "/key=ad_control.json", calls.get(0).answeredBy);
    }

    @Test
    public void anAnswerPutByATestReachesTheAppAsItsErrorForThatQueryOnly() {
        server.answerError(HOST, PATH + "?key=ad_control", 1001, "服务繁忙");

        try {
            api.getShowAdSetting("ad_control").blockingFirst();
            fail("code 1001 must not reach onNext");
        } catch (ResponseException e) {
            assertEquals(1001, e.getCode());
            assertEquals("服务繁忙", e.getMessage());
        }
        assertEquals(Boolean.TRUE, api.getAppDogConfig("app_dog").blockingFirst().getData().getWebViewPKCheck());
    }
}
