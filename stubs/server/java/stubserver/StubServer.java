package stubserver;

import com.lorrero.base.module.rest.CBTManager;
import com.lorrero.base.module.rest.HttpDns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.ExtendedSSLSession;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SNIHostName;
import javax.net.ssl.SNIServerName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's servers, which cannot be had: a plain HTTPS (443) and HTTP (80) server
 * on a loopback address of this machine, run inside the test JVM. It answers every request from
 * the data files under stubs/server/data (laid out by host and path, see README.md beside this
 * folder), or from an answer a test put, and records what it received.
 *
 * start() also does the test-side set-up that lets the app's own client reach it:
 * - the app's own hosts (*.example) resolve to its address: the System property that
 *   com.lorrero.base.module.rest.HttpDns reads (HttpDns.OWN_HOSTS_ADDRESS);
 * - its certificate (issued by a CA made here, for the host the client names, else for the hosts
 *   of the data folder and *.example, *.app.example) is trusted through the platform trust store that CBTManager consults: the
 *   JVM's trust store (javax.net.ssl.trustStore) becomes the JDK's anchors plus that CA;
 * - HttpsURLConnection's default hostname verifier, which RestClient hands to OkHttp, checks
 *   names as Android's does (on the JVM it refuses every name).
 * stop() puts all three back. The hosts and the pins are unchanged: no app code is weakened.
 * It also sets up the JVM's own TLS once (see initJdkTls), which the SDKs' HTTPS calls use.
 */
public final class StubServer {

    /** System property naming another data folder */
    public static final String DATA_PROPERTY = "stubserver.data";
    public static final int HTTPS_PORT = 443;
    public static final int HTTP_PORT = 80;

    private static final String[] WILDCARD_NAMES = {"*.example", "*.app.example"};
    private static final String TRUST_STORE_PASSWORD = "stubserver";
    private static final String[] SAVED_PROPERTIES = {
            HttpDns.OWN_HOSTS_ADDRESS, "javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType",
            "javax.net.ssl.trustStorePassword"};
    private static final Map<String, String> CONTENT_TYPES = new HashMap<>();
    // kept here so that the level set below stays in force
    private static final Logger MOCK_WEB_SERVER_LOGGER = Logger.getLogger(MockWebServer.class.getName());

    static {
        CONTENT_TYPES.put("json", "application/json; charset=utf-8");
        CONTENT_TYPES.put("html", "text/html; charset=utf-8");
        CONTENT_TYPES.put("txt", "text/plain; charset=utf-8");
        CONTENT_TYPES.put("png", "image/png");
        CONTENT_TYPES.put("jpg", "image/jpeg");
        CONTENT_TYPES.put("jpeg", "image/jpeg");
        CONTENT_TYPES.put("gif", "image/gif");
        CONTENT_TYPES.put("webp", "image/webp");
        CONTENT_TYPES.put("mp4", "video/mp4");
        CONTENT_TYPES.put("mp3", "audio/mpeg");
        MOCK_WEB_SERVER_LOGGER.setLevel(Level.WARNING);
    }

    // One CA per JVM, so that a client set up against an earlier start still trusts a later one.
    private static okhttp3.tls.HeldCertificate ca;
    private static File trustStoreFile;
    private static boolean jdkTlsReady;

    private final File dataDir;
    private final List<RecordedCall> calls = new CopyOnWriteArrayList<>();
    private final List<Answer> answers = new CopyOnWriteArrayList<>();

    private MockWebServer https;
    private MockWebServer http;
    private InetAddress address;
    private final Map<String, String> savedProperties = new HashMap<>();
    private HostnameVerifier savedVerifier;
    private SSLSocketFactory savedSocketFactory;

    /** data from the folder named by DATA_PROPERTY, by default stubs/server/data */
    public StubServer() {
        this(new File(System.getProperty(DATA_PROPERTY, "stubs/server/data")));
    }

    public StubServer(File dataDir) {
        this.dataDir = dataDir.getAbsoluteFile();
    }

    /**
     * Binds 443 and 80 on 127.0.0.1, or on the next loopback address (127.0.0.2, ...) when those
     * ports are taken there, and points the app's hosts at it.
     */
    public synchronized StubServer start() throws IOException {
        if (https != null) {
            return this;
        }
        if (!dataDir.isDirectory()) {
            throw new IOException("stub server: no data folder " + dataDir);
        }
        initJdkTls();
        SSLContext serverSide;
        try {
            serverSide = SSLContext.getInstance("TLS", "SunJSSE");
            serverSide.init(new KeyManager[]{new PerHostKeyManager(serverCertificate())}, null, null);
        } catch (GeneralSecurityException e) {
            throw new IOException("stub server: cannot set up its certificate", e);
        }

        IOException lastFailure = null;
        for (int last = 1; last <= 32 && https == null; last++) {
            InetAddress candidate = InetAddress.getByAddress(new byte[]{127, 0, 0, (byte) last});
            MockWebServer secure = newServer("https");
            MockWebServer plain = newServer("http");
            secure.useHttps(serverSide.getSocketFactory(), false);
            try {
                secure.start(candidate, HTTPS_PORT);
                plain.start(candidate, HTTP_PORT);
                https = secure;
                http = plain;
                address = candidate;
            } catch (BindException e) {
                lastFailure = e;
                secure.shutdown();
                plain.shutdown();
            }
        }
        if (https == null) {
            throw new IOException("stub server: cannot bind ports " + HTTPS_PORT + " and " + HTTP_PORT
                    + " on a loopback address (binding them needs root)", lastFailure);
        }

        for (String name : SAVED_PROPERTIES) {
            savedProperties.put(name, System.getProperty(name));
        }
        System.setProperty(HttpDns.OWN_HOSTS_ADDRESS, address.getHostAddress());
        System.setProperty("javax.net.ssl.trustStore", trustStoreFile.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD);
        savedVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        savedSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        HttpsURLConnection.setDefaultSSLSocketFactory(new okhttp3.tls.HandshakeCertificates.Builder()
                .addPlatformTrustedCertificates()
                .addTrustedCertificate(ca.certificate())
                .build()
                .sslSocketFactory());
        return this;
    }

    /**
     * The JDK's TLS classes take the elliptic curves from the first security provider when they
     * first load, once per JVM. With Robolectric's Conscrypt first (ConscryptMode ON) they fail
     * to load (Conscrypt refuses the F2m curves), and every later HTTPS call through the JVM's
     * client fails, as the SDKs make them once the agreement is accepted. They are loaded here
     * with the JDK's own providers.
     */
    private static synchronized void initJdkTls() throws IOException {
        if (jdkTlsReady) {
            return;
        }
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null) {
            Security.removeProvider(conscrypt.getName());
        }
        try {
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(null, null, null);
            context.getSocketFactory().createSocket().close();
            jdkTlsReady = true;
        } catch (GeneralSecurityException e) {
            throw new IOException("stub server: cannot set up the JDK's TLS", e);
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, 1);
            }
        }
    }

    public synchronized void stop() throws IOException {
        if (https == null) {
            return;
        }
        try {
            https.shutdown();
            http.shutdown();
        } finally {
            https = null;
            http = null;
            for (Map.Entry<String, String> saved : savedProperties.entrySet()) {
                if (saved.getValue() == null) {
                    System.clearProperty(saved.getKey());
                } else {
                    System.setProperty(saved.getKey(), saved.getValue());
                }
            }
            HttpsURLConnection.setDefaultHostnameVerifier(savedVerifier);
            HttpsURLConnection.setDefaultSSLSocketFactory(savedSocketFactory);
        }
    }

    /** the loopback address it listens on (null before start) */
    public InetAddress address() {
        return address;
    }

    public File dataDir() {
        return dataDir;
    }

    /** every request received so far, oldest first */
    public List<RecordedCall> calls() {
        return new ArrayList<>(calls);
    }

    /** the requests received for one host and path (path as "/v2/apps/feed/SmartFeedList") */
    public List<RecordedCall> calls(String host, String path) {
        List<RecordedCall> found = new ArrayList<>();
        for (RecordedCall call : calls) {
            if (call.host.equals(host) && call.path.equals(path)) {
                found.add(call);
            }
        }
        return found;
    }

    /** the first request for host and path, waiting for it up to timeoutMillis; null if none came */
    public RecordedCall awaitCall(String host, String path, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            List<RecordedCall> found = calls(host, path);
            if (!found.isEmpty()) {
                return found.get(0);
            }
            if (System.currentTimeMillis() >= end) {
                return null;
            }
            Thread.sleep(20);
        }
    }

    public void clearCalls() {
        calls.clear();
    }

    /**
     * Answers host + path with status and a JSON body instead of the data files, until
     * clearAnswers(). pathAndQuery may name parameters ("/v2/apps/other/GetOnlineConfig?key=app_dog"):
     * then only requests carrying those values (in the query or a form body) get this answer. The
     * answer put last wins.
     */
    public void answer(String host, String pathAndQuery, int status, String jsonBody) {
        HttpUrl url = HttpUrl.get("http://" + host + pathAndQuery);
        answers.add(new Answer(host, decodedPath(url), parameters(url), status, jsonBody));
    }

    /** answers host + path with the app's error envelope {"code": code, "msg": msg, "data": null} */
    public void answerError(String host, String pathAndQuery, int code, String msg) {
        String body = "{\"code\":" + code + ",\"msg\":\"" + msg.replace("\\", "\\\\").replace("\"", "\\\"")
                + "\",\"data\":null}";
        answer(host, pathAndQuery, 200, body);
    }

    public void clearAnswers() {
        answers.clear();
    }

    private MockWebServer newServer(final String scheme) {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return StubServer.this.dispatch(request, scheme);
            }
        });
        return server;
    }

    private MockResponse dispatch(RecordedRequest request, String scheme) {
        String authority = request.getHeader("Host");
        if (authority == null) {
            authority = request.getHeader(":authority");
        }
        String target = request.getPath() == null ? "/" : request.getPath();
        HttpUrl url = HttpUrl.parse(scheme + "://" + authority + target);
        if (url == null) {
            return new MockResponse().setResponseCode(400);
        }
        String host = url.host();
        String path = decodedPath(url);
        Map<String, List<String>> query = parameters(url);
        String body = request.getBody().readUtf8();
        Map<String, List<String>> form = new LinkedHashMap<>();
        String contentType = request.getHeader("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            HttpUrl formUrl = HttpUrl.parse("http://form/?" + body);
            if (formUrl != null) {
                form = parameters(formUrl);
            }
        }

        MockResponse response;
        String answeredBy;
        Answer answer = findAnswer(host, path, query, form);
        if (answer != null) {
            response = new MockResponse().setResponseCode(answer.status)
                    .setHeader("Content-Type", CONTENT_TYPES.get("json"))
                    .setBody(answer.body);
            answeredBy = "answer";
        } else {
            File file = findDataFile(host, path, query, form);
            if (file != null) {
                response = fileResponse(file);
                answeredBy = dataDir.toPath().relativize(file.toPath()).toString();
            } else {
                response = new MockResponse().setResponseCode(404)
                        .setHeader("Content-Type", CONTENT_TYPES.get("json"))
                        .setBody("{\"code\":404,\"msg\":\"stub server: no data file for " + host + path
                                + "\",\"data\":null}");
                answeredBy = "none";
            }
        }
        calls.add(new RecordedCall(request.getMethod(), host, path, query, form, body, request.getHeaders(),
                statusOf(response), answeredBy));
        return response;
    }

    private Answer findAnswer(String host, String path, Map<String, List<String>> query,
            Map<String, List<String>> form) {
        for (int i = answers.size() - 1; i >= 0; i--) {
            Answer answer = answers.get(i);
            if (answer.host.equals(host) && answer.path.equals(path) && answer.matches(query, form)) {
                return answer;
            }
        }
        return null;
    }

    /**
     * The data file for a request, looked up under data/<host>/ in this order:
     * 1. the path itself as a file (images and other files served as they are); a last segment
     *    with an image-version suffix ("a.png!w320") is looked up without it;
     * 2. <path>/<name>=<value>.json for each query parameter, then each form field, in request
     *    order (characters of the value other than letters, digits, '.', '_', '-' become '_');
     * 3. <path>.json (index.json for "/").
     */
    File findDataFile(String host, String path, Map<String, List<String>> query,
            Map<String, List<String>> form) {
        File hostDir = new File(dataDir, host);
        if (!hostDir.isDirectory()) {
            return null;
        }
        String relative = path.startsWith("/") ? path.substring(1) : path;
        List<String> candidates = new ArrayList<>();
        if (!relative.isEmpty()) {
            candidates.add(relative);
            int lastSlash = relative.lastIndexOf('/');
            int bang = relative.indexOf('!', lastSlash + 1);
            if (bang > lastSlash + 1) {
                candidates.add(relative.substring(0, bang));
            }
        }
        String base = relative.isEmpty() ? "index" : relative;
        for (Map<String, List<String>> parameters : Arrays.asList(query, form)) {
            for (Map.Entry<String, List<String>> parameter : parameters.entrySet()) {
                for (String value : parameter.getValue()) {
                    candidates.add(base + "/" + parameter.getKey() + "=" + safeFileName(value) + ".json");
                }
            }
        }
        candidates.add(base + ".json");
        for (String candidate : candidates) {
            File file = new File(hostDir, candidate);
            if (file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private static MockResponse fileResponse(File file) {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String contentType = CONTENT_TYPES.get(extension);
        Buffer bytes = new Buffer();
        try {
            bytes.write(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", contentType == null ? "application/octet-stream" : contentType)
                .setBody(bytes);
    }

    private static int statusOf(MockResponse response) {
        String[] status = response.getStatus().split(" ");
        return Integer.parseInt(status[1]);
    }

    static String safeFileName(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            boolean plain = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '.' || c == '_' || c == '-';
            sb.append(plain ? c : '_');
        }
        return sb.toString();
    }

    private static String decodedPath(HttpUrl url) {
        return "/" + String.join("/", url.pathSegments());
    }

    private static Map<String, List<String>> parameters(HttpUrl url) {
        Map<String, List<String>> parameters = new LinkedHashMap<>();
        for (int i = 0; i < url.querySize(); i++) {
            String value = url.queryParameterValue(i);
            parameters.computeIfAbsent(url.queryParameterName(i), k -> new ArrayList<>())
                    .add(value == null ? "" : value);
        }
        return parameters;
    }

    /**
     * The server certificate: one name per host folder of the data, and the wildcards. A name
     * holding the pinned host (CBTManager.Host) is left out: with it, the app's pin check would
     * apply to every host this certificate serves, and no stand-in key matches the app's pins.
     */
    private okhttp3.tls.HeldCertificate serverCertificate() throws GeneralSecurityException, IOException {
        synchronized (StubServer.class) {
            if (ca == null) {
                ca = new okhttp3.tls.HeldCertificate.Builder()
                        .certificateAuthority(0)
                        .commonName("Stand-in server CA (tests only)")
                        .build();
                trustStoreFile = writeTrustStore(ca.certificate());
            }
        }
        Set<String> names = new LinkedHashSet<>(Arrays.asList(WILDCARD_NAMES));
        File[] hostDirs = dataDir.listFiles(File::isDirectory);
        if (hostDirs != null) {
            Arrays.sort(hostDirs);
            for (File hostDir : hostDirs) {
                names.add(hostDir.getName());
            }
        }
        okhttp3.tls.HeldCertificate.Builder builder = new okhttp3.tls.HeldCertificate.Builder()
                .signedBy(ca)
                .commonName("stand-in server");
        for (String name : names) {
            if (!name.contains(CBTManager.Host)) {
                builder.addSubjectAlternativeName(name);
            }
        }
        return builder.build();
    }

    /**
     * Hands a client that names its host (SNI) a certificate for that host alone, so that no
     * certificate covers the pinned host (CBTManager.Host) through a wildcard; a client that names
     * none gets the certificate of the data hosts and the wildcards.
     */
    private static final class PerHostKeyManager extends X509ExtendedKeyManager {
        private final okhttp3.tls.HeldCertificate shared;
        private final Map<String, okhttp3.tls.HeldCertificate> byHost = new ConcurrentHashMap<>();

        PerHostKeyManager(okhttp3.tls.HeldCertificate shared) {
            this.shared = shared;
        }

        @Override
        public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
            return socket instanceof SSLSocket ? alias(keyType, ((SSLSocket) socket).getHandshakeSession()) : null;
        }

        @Override
        public String chooseEngineServerAlias(String keyType, Principal[] issuers, SSLEngine engine) {
            return alias(keyType, engine.getHandshakeSession());
        }

        private String alias(String keyType, SSLSession session) {
            if (!shared.keyPair().getPrivate().getAlgorithm().equals(keyType)) {
                return null;
            }
            if (session instanceof ExtendedSSLSession) {
                for (SNIServerName name : ((ExtendedSSLSession) session).getRequestedServerNames()) {
                    if (name instanceof SNIHostName) {
                        return ((SNIHostName) name).getAsciiName();
                    }
                }
            }
            return "";
        }

        private okhttp3.tls.HeldCertificate held(String alias) {
            return alias.isEmpty() ? shared : byHost.computeIfAbsent(alias, host -> new okhttp3.tls.HeldCertificate.Builder()
                    .signedBy(ca)
                    .commonName("stand-in server")
                    .addSubjectAlternativeName(host)
                    .build());
        }

        @Override
        public X509Certificate[] getCertificateChain(String alias) {
            return new X509Certificate[]{held(alias).certificate(), ca.certificate()};
        }

        @Override
        public PrivateKey getPrivateKey(String alias) {
            return held(alias).keyPair().getPrivate();
        }

        @Override
        public String[] getServerAliases(String keyType, Principal[] issuers) {
            return null;
        }

        @Override
        public String[] getClientAliases(String keyType, Principal[] issuers) {
            return null;
        }

        @Override
        public String chooseClientAlias(String[] keyType, Principal[] issuers, Socket socket) {
            return null;
        }
    }

    /** a PKCS12 trust store holding the platform's trusted certificates and the stand-in's CA */
    private static File writeTrustStore(X509Certificate caCertificate) throws GeneralSecurityException, IOException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        int n = 0;
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                for (X509Certificate certificate : ((X509TrustManager) trustManager).getAcceptedIssuers()) {
                    store.setCertificateEntry("platform-" + (n++), certificate);
                }
            }
        }
        store.setCertificateEntry("stand-in-ca", caCertificate);
        File file = File.createTempFile("stubserver-truststore", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, TRUST_STORE_PASSWORD.toCharArray());
        }
        return file;
    }

    private static final class Answer {
        final String host;
        final String path;
        final Map<String, List<String>> parameters;
        final int status;
        final String body;

        Answer(String host, String path, Map<String, List<String>> parameters, int status, String body) {
            this.host = host;
            this.path = path;
            this.parameters = parameters;
            this.status = status;
            this.body = body;
        }

        boolean matches(Map<String, List<String>> query, Map<String, List<String>> form) {
            for (Map.Entry<String, List<String>> wanted : parameters.entrySet()) {
                List<String> sent = new ArrayList<>(query.getOrDefault(wanted.getKey(), Collections.emptyList()));
                sent.addAll(form.getOrDefault(wanted.getKey(), Collections.emptyList()));
                if (!sent.containsAll(wanted.getValue())) {
                    return false;
                }
            }
            return true;
        }
    }
}
