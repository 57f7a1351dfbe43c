package zzscratch;

import com.lorrero.base.module.rest.CBTManager;
import com.lorrero.base.module.rest.HttpDns;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import javax.net.ssl.HttpsURLConnection;
import okhttp3.*;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ScratchTrustTest {
    String call(boolean clearTrust, boolean defaultVerifier) throws Exception {
        StubServer s = new StubServer().start();
        try {
            if (clearTrust) System.clearProperty("javax.net.ssl.trustStore");
            CBTManager tm = new CBTManager(RuntimeEnvironment.getApplication());
            OkHttpClient c = new OkHttpClient.Builder().dns(new HttpDns())
                .hostnameVerifier(defaultVerifier ? HttpsURLConnection.getDefaultHostnameVerifier() : (h, x) -> false)
                .sslSocketFactory(tm.createSocketFactory(), tm).build();
            try (Response r = c.newCall(new Request.Builder().url("https://api.app.example/ads/getAdsByPositionIdentifier?identifier=iOS_Launch").build()).execute()) {
                return r.code() + " " + r.protocol() + " " + r.body().string().length() + " " + s.address() + " " + s.calls();
            } catch (Exception e) { return "FAIL " + e; }
        } finally { s.stop(); }
    }
    @Test public void t() throws Exception {
        System.out.println("SCRATCH ok: " + call(false, true));
        System.out.println("SCRATCH noTrust: " + call(true, true));
        System.out.println("SCRATCH badVerifier: " + call(false, false));
        System.out.println("SCRATCH providers: " + java.util.Arrays.toString(java.security.Security.getProviders()));
        System.out.println("SCRATCH hv class: " + HttpsURLConnection.class.getClassLoader());
    }
}
