// Stand-in for the app's back-end servers, which can't be reached here: one request the stand-in
// received, as it is recorded in memory and written to the request log.
package standin;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request received by {@link StandInServer}, in arrival order ({@link #seq()} starts at 1).
 * A web-socket connection is recorded as its upgrade request (method GET); each message the
 * client then sends on it is recorded as one more entry with method "WS" and the message text as
 * body.
 */
public final class LoggedRequest {
    private final int seq;
    private final String time;
    private final String method;
    private final String path;
    private final String query;
    private final String body;
    private final Map<String, String> headers;

    LoggedRequest(int seq, String time, String method, String path, String query, String body,
                  Map<String, String> headers) {
        this.seq = seq;
        this.time = time;
        this.method = method;
        this.path = path;
        this.query = query;
        this.body = body;
        this.headers = Collections.unmodifiableMap(new LinkedHashMap<>(headers));
    }

    /** Position in the run, 1 for the first request. */
    public int seq() {
        return seq;
    }

    /** Arrival time, ISO-8601 UTC. */
    public String time() {
        return time;
    }

    /** HTTP method ("GET", "POST" ...), or "WS" for a message sent on a web socket. */
    public String method() {
        return method;
    }

    /** Path as sent (still percent-encoded), e.g. "/pro/api/uac/login/web/nologins/account/loginIn". */
    public String path() {
        return path;
    }

    /** Raw query string without "?", or null when the URL has none. */
    public String query() {
        return query;
    }

    /** Body decoded as UTF-8 (JSON, form fields, or a web-socket message), or null when empty. */
    public String body() {
        return body;
    }

    /** Request headers, names in lower case; a repeated header has its values joined by ", ". */
    public Map<String, String> headers() {
        return headers;
    }

    /** The log line: one JSON object with seq, time, method, path, query, body and headers. */
    public String toJson() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("{\"seq\":").append(seq);
        sb.append(",\"time\":");
        quote(sb, time);
        sb.append(",\"method\":");
        quote(sb, method);
        sb.append(",\"path\":");
        quote(sb, path);
        sb.append(",\"query\":");
        quote(sb, query);
        sb.append(",\"body\":");
        quote(sb, body);
        sb.append(",\"headers\":{");
        boolean first = true;
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (!first) sb.append(',');
            first = false;
            quote(sb, e.getKey());
            sb.append(':');
            quote(sb, e.getValue());
        }
        sb.append("}}");
        return sb.toString();
    }

    @Override
    public String toString() {
        return toJson();
    }

    private static void quote(StringBuilder sb, String s) {
        if (s == null) {
            sb.append("null");
            return;
        }
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }
}
