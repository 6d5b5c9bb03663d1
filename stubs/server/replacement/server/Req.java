// Part of the replacement server that stands in for the app's backend (see ReplacementServer).
package replacement.server;

import java.util.HashMap;
import java.util.Map;

/** One request as the handlers see it: query and form fields together, uploaded files, path variables. */
public class Req {
    public String method;
    public String path;
    /** "http://host:port" as the client reached the server (from the Host header). */
    public String base;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, Upload> files = new HashMap<>();
    public final Map<String, String> vars = new HashMap<>();

    public static class Upload {
        public String type;
        public byte[] data;
    }

    /** A query or form field, "" when absent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** A {name} segment of the path pattern. */
    public String v(String name) {
        String v = vars.get(name);
        return v == null ? "" : v;
    }

    /** The absolute URL of one of the server's own paths ("" stays ""). */
    public String url(String path) {
        return path == null || path.isEmpty() ? "" : path.startsWith("http") ? path : base + path;
    }
}
