// Part of the replacement server that stands in for the app's backend (see ReplacementServer).
package replacement.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handlers per method and path pattern. A pattern's "{name}" segments match any one segment (also an
 * empty one) and land in {@link Req#vars}; literal segments match case-insensitively. A handler
 * answers with an object written as JSON, or a {@link Raw} body.
 */
public class Routes {
    public interface Handler {
        /** name is the one given at registration, so one class can serve many paths with a switch. */
        Object handle(String name, Req q) throws Exception;
    }

    public static class Raw {
        public final String type;
        public final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    private static class Route {
        String method;
        String[] segs;
        Handler handler;
        String name;
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String pattern, Handler h, String name) {
        add("GET", pattern, h, name);
    }

    public void post(String pattern, Handler h, String name) {
        add("POST", pattern, h, name);
    }

    public void put(String pattern, Handler h, String name) {
        add("PUT", pattern, h, name);
    }

    public void add(String method, String pattern, Handler h, String name) {
        Route r = new Route();
        r.method = method;
        r.segs = pattern.split("/", -1);
        r.handler = h;
        r.name = name;
        routes.add(r);
    }

    /** Runs the matching handler; null when no route matches. */
    Object dispatch(Req q) throws Exception {
        String[] segs = q.path.split("/", -1);
        for (Route r : routes) {
            if (!r.method.equals(q.method) || r.segs.length != segs.length) {
                continue;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String s = r.segs[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    vars.put(s.substring(1, s.length() - 1), segs[i]);
                } else {
                    ok = s.equalsIgnoreCase(segs[i]);
                }
            }
            if (ok) {
                q.vars.putAll(vars);
                return r.handler.handle(r.name, q);
            }
        }
        return null;
    }

    /** A JSON object from key, value pairs, in order. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    public static Map<String, Object> ok(String info) {
        return obj("return", true, "returninfo", info);
    }

    public static Map<String, Object> fail(String info) {
        return obj("return", false, "returninfo", info, "retinfo", info);
    }

    /** Lower-case hex MD5, as the app's Md5Utils.toMd5(s, "") makes it. */
    public static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when the request's "sign" is the MD5 of s (either case). */
    public static boolean signed(Req q, String s) {
        return md5(s).equalsIgnoreCase(q.p("sign"));
    }
}
