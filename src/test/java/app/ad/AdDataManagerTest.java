package app.ad;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.Utils;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.zenvabex.bc.model.BCData;

/**
 * The splash and feed screens read ads through getDataByType: the main thread must never wait,
 * and a worker waits for the SDK only a bounded time (16 rounds of 200 ms).
 */
@RunWith(RobolectricTestRunner.class)
public class AdDataManagerTest {

    @Test
    public void readsNeverHangWhenTheAdSdkHasNotAnswered() throws Exception {
        // blankj finds the application itself on a device; here it is handed over on the main thread
        Utils.init(RuntimeEnvironment.getApplication());
        AdDataManager manager = AdDataManager.Companion.getInstance();

        long start = System.currentTimeMillis();
        assertTrue(manager.getDataByType("F_OPEN").isEmpty());
        assertTrue("main thread waited", System.currentTimeMillis() - start < 1000);

        AtomicReference<List<BCData>> result = new AtomicReference<>();
        Thread worker = new Thread(() -> result.set(manager.getDataByType("FEED")));
        start = System.currentTimeMillis();
        worker.start();
        worker.join(10_000);
        long waited = System.currentTimeMillis() - start;
        assertTrue("worker still waiting", !worker.isAlive());
        assertTrue(result.get().isEmpty());
        assertTrue("worker did not wait for the SDK: " + waited, waited >= 3000);
    }
}
