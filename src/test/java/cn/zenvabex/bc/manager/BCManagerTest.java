/*
 * Exercises BCManager and BCApi against LocalAdServer. initAdSDK fetches /init, and the tests
 * check several results: how the returned ads are parsed, filtered and ordered; how the
 * open-screen ad is cached and fetched again once expired; and how show reports and impression
 * links are sent. init() idles the looper until the init callback fires. tearDown exits the SDK
 * and stops the server so no ads or requests carry over into the next test.
 */
package cn.zenvabex.bc.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.zenvabex.bc.LocalAdServer;
import cn.zenvabex.bc.api.BCApi;
import cn.zenvabex.bc.model.BCData;
import cn.zenvabex.bc.utils.CacheFile;
import cn.zenvabex.bc.utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class BCManagerTest {
    private LocalAdServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new LocalAdServer();
    }

    @After
    public void tearDown() {
        BCManager.getInstance(app).exitAdSDK();
        server.stop();
    }

    private String initAds() {
        // Expires one hour ahead (3,600,000 ms), so the open ad is still valid in the cache test.
        long future = System.currentTimeMillis() + 3_600_000L;
        // Three ads: p1 is the F_OPEN ad, p2 a video feed ad at position 7 with an impression
        // link, and p3 an image feed ad at position 3. p2 comes before p3 here, yet the feed is
        // expected back as p3, p2.
        return "["
                + "{\"planId\":\"p1\",\"space\":\"all.F_OPEN\",\"type\":\"F_OPEN\",\"adStyle\":\"IMG\",\"channelCode\":\"all\","
                + "\"level\":\"1\",\"reopen\":30,\"second\":3,\"expireDate\":" + future + ","
                + "\"content\":{\"title\":\"开屏\",\"url\":\"" + server.base() + "/open.png\"}},"
                + "{\"planId\":\"p2\",\"space\":\"all.FEED.2\",\"type\":\"FEED\",\"adStyle\":\"MP4\",\"channelCode\":\"all\",\"position\":7,"
                + "\"impLink\":[\"" + server.base() + "/imp\"],"
                + "\"content\":{\"title\":\"视频\",\"url\":\"" + server.base() + "/v.mp4\",\"theme\":\"MP4\"}},"
                + "{\"planId\":\"p3\",\"space\":\"all.FEED.1\",\"type\":\"FEED\",\"adStyle\":\"IMG\",\"channelCode\":\"all\",\"position\":3,"
                + "\"content\":{\"title\":\"图片\",\"fileName\":\"a.png\",\"theme\":\"big_img\"}}"
                + "]";
    }

    private boolean[] init() throws InterruptedException {
        // Slot 0 records that the callback ran and slot 1 holds its success flag; an array lets
        // the lambda write them.
        final boolean[] result = new boolean[2];
        BCManager.getInstance(app).initAdSDK((success, message) -> {
            result[0] = true;
            result[1] = success;
        }, "app-1", server.base());
        // Fails here if the callback does not arrive within await's 10 s.
        assertTrue("init answered", LocalAdServer.await(() -> result[0]));
        return result;
    }

    @Test
    public void initParsesTheAdsAndCachesTheOpenAd() throws Exception {
        server.answer("/init", initAds());

        assertTrue(init()[1]);

        String request = server.first("/init");
        assertTrue(request, request.contains("appId=app-1"));
        List<BCData> feed = BCManager.getInstance(app).getFeedDataByChannelCode("all");
        // p1 is an F_OPEN ad, so only p2 and p3 are in the feed.
        assertEquals(2, feed.size());
        assertEquals("p3", feed.get(0).planId);
        assertEquals("p2", feed.get(1).planId);
        // For the MP4 ad, the content url is exposed as videoUrl.
        assertEquals(server.base() + "/v.mp4", feed.get(1).content.videoUrl);
        CacheFile open = FileUtils.getStringCache("open", app);
        assertNotNull(open);
        assertTrue(open.fileContent.contains("\"p1\""));
        // Comes from the open ad's reopen value of 30.
        assertEquals(30, BCManager.getInstance(app).getOpenDataInterval());
    }

    @Test
    public void initFailsWhenTheServerSendsNothing() throws Exception {
        // An empty registered body gives 200 with no content; init must report failure and leave
        // no FEED ads.
        server.answer("/init", "");

        assertFalse(init()[1]);
        assertTrue(BCManager.getInstance(app).getDataByType("FEED").isEmpty());
    }

    @Test
    public void openAdComesFromTheCacheWhileItIsValid() throws Exception {
        server.answer("/init", initAds());
        init();
        AtomicReference<BCData> got = new AtomicReference<>();
        boolean[] answered = new boolean[1];

        BCManager.getInstance(app).getOpenViewData(data -> {
            got.set(data);
            answered[0] = true;
        });

        assertTrue(LocalAdServer.await(() -> answered[0]));
        assertEquals("p1", got.get().planId);
        // No /getAd request was made: the cached ad was still valid.
        assertEquals(0, server.count("/getAd"));
    }

    @Test
    public void expiredOpenAdIsFetchedAgain() throws Exception {
        server.answer("/init", "[{\"planId\":\"p9\",\"space\":\"all.FEED.1\",\"type\":\"FEED\",\"adStyle\":\"IMG\",\"channelCode\":\"all\",\"content\":{}}]");
        init();
        // Overwrites the cached open ad with one whose expireDate is 1 ms after the epoch, so it
        // is long expired.
        FileUtils.saveStringToCache(app, "open", "{\"planId\":\"old\",\"space\":\"all.F_OPEN\",\"type\":\"F_OPEN\",\"adStyle\":\"IMG\","
                + "\"expireDate\":1,\"content\":{\"url\":\"http://localhost/old.png\"}}");
        server.answer("/getAd", "[{\"planId\":\"new\",\"space\":\"all.F_OPEN\",\"type\":\"F_OPEN\",\"adStyle\":\"TEXT\",\"content\":{}}]");
        AtomicReference<BCData> got = new AtomicReference<>();
        boolean[] answered = new boolean[1];

        BCManager.getInstance(app).getOpenViewData(data -> {
            got.set(data);
            answered[0] = true;
        });

        assertTrue(LocalAdServer.await(() -> answered[0]));
        assertEquals("new", got.get().planId);
        // The new fetch asks for the open slot by its space.
        assertTrue(server.first("/getAd").contains("pid=all.F_OPEN"));
    }

    @Test
    public void showIsReportedOncePerAd() throws Exception {
        server.answer("/init", initAds());
        server.answer("/show", "");
        server.answer("/imp", "");
        init();
        BCData video = null;
        for (BCData data : BCManager.getInstance(app).getDataByType("FEED")) {
            if ("p2".equals(data.planId)) {
                video = data;
            }
        }
        assertNotNull(video);

        BCManager.getInstance(app).uploadClickOrShow(video, true);
        // The same ad is reported twice, but only one /show may go out.
        BCManager.getInstance(app).uploadClickOrShow(video, true);

        // The show report and the ad's impression link are each requested once.
        assertTrue(LocalAdServer.await(() -> server.count("/show") == 1 && server.count("/imp") == 1));
        String show = server.first("/show");
        assertTrue(show, show.contains("planId=p2") && show.contains("pid=all.FEED.2"));
        // Gives any late duplicate request time to arrive before the count is checked again.
        Thread.sleep(300);
        assertEquals(1, server.count("/show"));
        // A show report must not also send a click.
        assertNull(server.first("/click"));
    }

    @Test
    public void initKeepsTheOtherAdsWhenOneHasNoStyle() throws Exception {
        // Puts an ad with no adStyle first; substring(1) drops the opening bracket of initAds() so
        // the two lists join into one array.
        server.answer("/init", "[{\"planId\":\"p0\",\"space\":\"all.T_FOCUS\",\"type\":\"T_FOCUS\",\"content\":{}}," + initAds().substring(1));

        assertTrue(init()[1]);

        // Both feed ads are still there despite the ad without a style.
        assertEquals(2, BCManager.getInstance(app).getFeedDataByChannelCode("all").size());
    }

    @Test
    public void paramsWithANullValueKeepTheOthers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", "app-1");
        // A null value must not stop the other params from being stored.
        params.put("mobile", null);

        BCApi.getInstance(app).setParams(params);

        assertEquals("app-1", BCApi.getInstance(app).getParams().get("appId"));
    }

    @Test
    public void showOfAnotherAdInTheSameSlotIsReported() throws Exception {
        // Moves p2 into p3's slot all.FEED.1, so two different ads share one space.
        server.answer("/init", initAds().replace("\"space\":\"all.FEED.2\"", "\"space\":\"all.FEED.1\""));
        server.answer("/show", "");
        server.answer("/imp", "");
        init();
        List<BCData> feed = BCManager.getInstance(app).getFeedDataByChannelCode("all");

        BCManager.getInstance(app).uploadClickOrShow(feed.get(0), true);
        BCManager.getInstance(app).uploadClickOrShow(feed.get(1), true);

        // Two show reports, one per ad, though both ads are in the same slot.
        assertTrue(LocalAdServer.await(() -> server.count("/show") == 2));
    }
}
