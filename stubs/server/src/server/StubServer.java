// Part of the backend stand-in (stubs/server) for the app's tests and start command:
// the HTTP server. Every request is a signed form POST to base + route; the reply is the JSON envelope.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    static final String FIXED_KEY = "ccccccc";

    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Store store;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });

    private StubServer(Store store, int port) throws IOException {
        this.store = store;
        MemberRoutes.addTo(routes);
        HomeRoutes.addTo(routes);
        GoodsRoutes.addTo(routes);
        CartRoutes.addTo(routes);
        DetailRoutes.addTo(routes);
        UserRoutes.addTo(routes);
        AreaRoutes.addTo(routes);
        DealerRoutes.addTo(routes);
        PromoterRoutes.addTo(routes);
        MyOrderRoutes.addTo(routes);
        WalletRoutes.addTo(routes);
        ExpertRoutes.addTo(routes);
        OrderRoutes.addTo(routes);
        AddressRoutes.addTo(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::exchange);
        AccountRoutes.addTo(routes, http, store);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with a store seeded from seed.json. */
    public static StubServer start(int port) {
        try {
            return new StubServer(Store.load(), port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void exchange(HttpExchange ex) throws IOException {
        Object reply;
        // The raw target: "//v1/..." must not be read as a URI authority.
        String route = ex.getRequestURI().toString().replaceAll("\\?.*", "").replaceAll("^/+", "");
        // A seed web page (banners, 我要理财), asked for by a WebView; the app appends "&jsessionId=..." to its path.
        String page = store.pages.get(route.replaceAll("&.*", ""));
        if (page != null) {
            send(ex, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Route handler = routes.get(route);
        if (handler == null) {
            reply = Route.data("name", "Not Found", "message", "页面未找到：" + route, "code", 0, "status", 404);
        } else {
            try {
                boolean file = handler instanceof FileRoute;
                Map<String, String> params = file ? file(ex.getRequestBody()) : form(ex.getRequestBody());
                synchronized (store) {
                    if (!file) checkSign(params);
                    reply = envelope("success", 200, "ok", handler.handle(params, store));
                }
            } catch (ApiError e) {
                reply = envelope(e.isSuccess, e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = envelope("error", 500, "服务器内部错误", null);
            }
        }
        send(ex, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> envelope(String isSuccess, int code, String message, Object data) {
        return Route.data("isSuccess", isSuccess, "code", code, "message", message, "data", data);
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(buf.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return params;
    }

    /** A route whose request body is a file (an upload: no form, no sign); it gets the file Base64 as "file". */
    interface FileRoute extends Route {
    }

    private static Map<String, String> file(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        Map<String, String> params = new HashMap<>();
        params.put("file", java.util.Base64.getEncoder().encodeToString(buf.toByteArray()));
        return params;
    }

    /** sign = md5(sorted "k=v&k=v" of all other params + key), key "ccccccc" or an issued secret. */
    private void checkSign(Map<String, String> params) throws ApiError {
        String sign = params.get("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getKey().equals("sign")) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        List<String> keys = new ArrayList<>(store.secrets);
        keys.add(FIXED_KEY);
        for (String key : keys) if (md5(sb + key).equals(sign)) return;
        throw new ApiError(403, "签名错误");
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }
}
