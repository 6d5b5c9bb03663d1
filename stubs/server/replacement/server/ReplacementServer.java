// Stands in for the app's backend (every host in the code): an in-memory HTTP server on the JDK's httpserver.
package replacement.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * The replacement server: binds 127.0.0.1, parses query, urlencoded and multipart bodies into one
 * {@link Req}, honours "_method" on POSTs, and writes each handler's answer as JSON. Each area
 * registers its paths in its own class from {@link #registerAll}.
 */
public class ReplacementServer {
    private final HttpServer server;
    private final Store store = new Store();
    private final Routes routes = new Routes();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    static void registerAll(Routes r, Store s) {
        PublicApi.register(r, s);
        LoginApi.register(r, s);
        MoneyApi.register(r, s);
        AccountApi.register(r, s);
        BorrowApi.register(r, s);
        MoreApi.register(r, s);
        FindApi.register(r, s);
    }

    private ReplacementServer(int port) throws IOException {
        registerAll(routes, store);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        server.start();
    }

    public static ReplacementServer start(int port) {
        try {
            return new ReplacementServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            Req q = new Req();
            q.method = ex.getRequestMethod().toUpperCase();
            q.path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            q.base = host == null ? baseUrl() : "http://" + host;
            form(q, ex.getRequestURI().getRawQuery());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] in = read(ex.getRequestBody());
            if (ct != null && ct.toLowerCase().startsWith("multipart/form-data")) {
                multipart(q, in, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (in.length > 0) {
                form(q, new String(in, StandardCharsets.UTF_8));
            }
            if (q.method.equals("POST") && !q.p("_method").isEmpty()) {
                q.method = q.p("_method").toUpperCase();
            }
            Object out;
            synchronized (store) {
                out = routes.dispatch(q);
            }
            if (out == null) {
                code = 404;
                body = gson.toJson(Routes.fail("not found")).getBytes(StandardCharsets.UTF_8);
            } else if (out instanceof Routes.Raw) {
                type = ((Routes.Raw) out).type;
                body = ((Routes.Raw) out).body;
            } else {
                body = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = gson.toJson(Routes.fail("服务器错误")).getBytes(StandardCharsets.UTF_8);
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(Req q, String s) throws UnsupportedEncodingException {
        if (s == null) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            q.params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(Req q, byte[] in, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(in, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2;
            int next = indexOf(in, sep, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(in, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(in, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = new byte[Math.max(0, next - 2 - (headEnd + 4))];
            System.arraycopy(in, headEnd + 4, data, 0, data.length);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (filename == null) {
                q.params.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Req.Upload u = new Req.Upload();
                u.data = data;
                int t = head.toLowerCase().indexOf("content-type:");
                u.type = t < 0 ? "application/octet-stream" : head.substring(t + 13).split("\r\n")[0].trim();
                q.files.put(name, u);
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public static void main(String[] args) {
        ReplacementServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Replacement server at " + s.baseUrl());
    }
}
