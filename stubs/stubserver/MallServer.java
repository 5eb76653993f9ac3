/*
 * Small working replacement for the app's mall server (the API at .../service and the files it
 * serves), run on this machine with the JDK's HTTP server. See shared/api.md §1-2.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The mall server. {@code /service} answers every interId of the app with {status, message, body};
 * {@code /img/}, {@code /download/} and {@code /web/} serve the files shipped under
 * stubs/stubserver/, {@code /upload/} the files uploaded through tob.uploadFile;
 * {@code /v3/place/around} is the place search (PlaceApi).
 */
public final class MallServer {

    /**
     * A token equal to this fixed value is handed to the handlers as null, exactly as if no token
     * had been sent.
     */
    private static final String DEFAULT_TOKEN = "YOUR_DEFAULT_TOKEN";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Call.Api> apis = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;
    private final MallState state;

    private MallServer(int port) throws IOException {
        // The server binds only the loopback address. With port 0 the OS picks a free port, and
        // the state's base URL is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = new MallState("http://127.0.0.1:" + server.getAddress().getPort());
        HomeApi.register(apis);
        GoodsApi.register(apis);
        OrderApi.register(apis);
        AfterSaleApi.register(apis);
        UserApi.register(apis);
        AddressApi.register(apis);
        GuideApi.register(apis);
        ReserveApi.register(apis);
        CardApi.register(apis);
        MessageApi.register(apis);
        FileApi.register(apis);
        server.createContext("/service", this::service);
        server.createContext("/img/", ex -> resource(ex, "img/"));
        server.createContext("/download/", ex -> resource(ex, "download/"));
        server.createContext("/web/", ex -> resource(ex, "web/"));
        server.createContext("/upload/", this::upload);
        server.createContext("/v3/place/around", this::places);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mall-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static MallServer start(int port) throws IOException {
        MallServer s = new MallServer(port);
        s.server.start();
        System.out.println("[MallServer] listening on " + s.state.base + "/service");
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Manual run: the port comes from the System property mall.port (default 8090). */
    public static void main(String[] args) throws IOException {
        start(Integer.getInteger("mall.port", 8090));
    }

    // ------------------------------------------------------------------ test accessors

    /** The live data tree (users, goods, orders, ...); changes to it are seen by the next call. */
    public JsonObject getData() {
        return state.data;
    }

    /** http://127.0.0.1:port, the start of every URL the server returns. */
    public String getBaseUrl() {
        return state.base;
    }

    public JsonObject findUserByPhone(String phone) {
        synchronized (state) {
            return state.userByPhone(phone);
        }
    }

    /** The last SMS code sent to the phone, or null. */
    public String getLastSmsCode(String phone) {
        synchronized (state) {
            return state.smsCodes.get(phone);
        }
    }

    /** The orders of the user with that phone (the stored objects). */
    public List<JsonObject> getOrdersOf(String phone) {
        synchronized (state) {
            List<JsonObject> result = new ArrayList<>();
            JsonObject user = state.userByPhone(phone);
            for (JsonObject o : state.list("orders")) {
                if (user != null && MallState.s(user, "id").equals(MallState.s(o, "custId"))) {
                    result.add(o);
                }
            }
            return result;
        }
    }

    /** Marks an order paid, as the payment provider would: only a test does this. */
    public void markOrderPaid(String orderId) {
        synchronized (state) {
            OrderApi.markPaid(state, state.order(orderId), 3, "AP" + System.currentTimeMillis());
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void service(HttpExchange ex) throws IOException {
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        byte[] raw = readAll(ex.getRequestBody());
        JsonObject reply;
        try {
            // getServerTime is answered from the query alone, before the body is parsed or any
            // handler is looked up.
            if ("getServerTime".equals(query.get("interId"))) {
                reply = envelope(0, "成功", System.currentTimeMillis());
            } else {
                JsonObject body = parse(new String(raw, StandardCharsets.UTF_8));
                // An interId in the JSON body takes precedence over the one in the query string.
                String interId = body.has("interId") ? MallState.s(body, "interId") : query.get("interId");
                String token = query.get("token");
                reply = dispatch(interId, body, DEFAULT_TOKEN.equals(token) ? null : token);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            // Any runtime error still goes out as HTTP 200, with status 1 and the exception text.
            // This includes malformed JSON thrown by parse.
            reply = envelope(1, "服务器错误: " + e, null);
        }
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject dispatch(String interId, JsonObject body, String token) {
        Call.Api api = interId == null ? null : apis.get(interId);
        if (api == null) {
            return envelope(1, "unknown interId", null);
        }
        // All handlers run one at a time under the lock on state, so their changes to the shared
        // data never interleave.
        synchronized (state) {
            try {
                Object result = api.handle(new Call(state, body, token));
                if (result instanceof Call.Reply) {
                    Call.Reply r = (Call.Reply) result;
                    return envelope(r.status, r.message, r.body);
                }
                return envelope(0, "成功", result);
            } catch (Call.Fail f) {
                return envelope(f.status, f.getMessage(), null);
            }
        }
    }

    private JsonObject envelope(int status, String message, Object body) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("message", message == null ? "" : message);
        if (body != null) {
            // The body is deep-copied, so the envelope never shares nodes with the live data tree.
            r.add("body", body instanceof JsonElement ? ((JsonElement) body).deepCopy() : gson.toJsonTree(body));
        }
        return r;
    }

    private void places(HttpExchange ex) throws IOException {
        JsonObject reply;
        synchronized (state) {
            reply = PlaceApi.around(state, query(ex.getRequestURI().getRawQuery()));
        }
        send(ex, 200, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void resource(HttpExchange ex, String dir) throws IOException {
        String name = ex.getRequestURI().getPath().substring(dir.length() + 1);
        // A name containing .. is never looked up and gets a 404 reply.
        byte[] bytes = name.contains("..") ? null : MallState.readResource(MallState.RESOURCE_ROOT + dir + name);
        sendFile(ex, name, bytes);
    }

    private void upload(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/upload/".length());
        byte[] bytes;
        synchronized (state) {
            bytes = state.uploads.get(path);
        }
        sendFile(ex, path, bytes);
    }

    private void sendFile(HttpExchange ex, String name, byte[] bytes) throws IOException {
        // The request body is drained before replying, even though file requests ignore it.
        readAll(ex.getRequestBody());
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, contentType(name), bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        // A HEAD request sends its headers with length -1 (no body) and writes nothing.
        ex.sendResponseHeaders(code, head ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(bytes);
            }
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".html")) return "text/html;charset=UTF-8";
        if (n.endsWith(".zip")) return "application/zip";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (n.endsWith(".amr")) return "audio/amr";
        return "application/octet-stream";
    }

    private static JsonObject parse(String text) {
        if (text.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                map.put(pair, "");
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }
}
