package stubserver;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

/**
 * One request the stand-in server received (see StubServer), and how it answered it.
 */
public final class RecordedCall {
    public final String method;
    /** host name the client asked for (Host header), without a port */
    public final String host;
    /** decoded path, e.g. "/ads/getAdsByPositionIdentifier" */
    public final String path;
    /** query parameters in request order (a name sent twice keeps both values) */
    public final Map<String, List<String>> query;
    /** fields of an application/x-www-form-urlencoded body, in order; empty for other bodies */
    public final Map<String, List<String>> form;
    /** the body as UTF-8 text ("" when there is none) */
    public final String body;
    public final Headers headers;
    /** HTTP status of the answer */
    public final int status;
    /** what answered: a data file's path under the data folder, "answer" for a test's answer, or "none" */
    public final String answeredBy;

    RecordedCall(String method, String host, String path, Map<String, List<String>> query,
            Map<String, List<String>> form, String body, Headers headers, int status, String answeredBy) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.query = Collections.unmodifiableMap(query);
        this.form = Collections.unmodifiableMap(form);
        this.body = body;
        this.headers = headers;
        this.status = status;
        this.answeredBy = answeredBy;
    }

    /** first value of a query parameter, or null */
    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** first value of a form field, or null */
    public String form(String name) {
        List<String> values = form.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String header(String name) {
        return headers.get(name);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(method).append(' ').append(host).append(path);
        if (!query.isEmpty()) {
            sb.append(' ').append(query);
        }
        if (!form.isEmpty()) {
            sb.append(" form=").append(form);
        }
        return sb.append(" -> ").append(status).append(' ').append(answeredBy).toString();
    }
}
