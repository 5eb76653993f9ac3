/*
 * Small working replacement for the app's mall server: its in-memory state.
 * Seeded from /stubserver/mall-data.json (class path) at start; every interface reads and
 * changes the same JsonObject tree, so a change made through one call is seen by the next.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The data tree of the mall server (users, goods, stores, orders, ...) plus what the server keeps
 * beside it: login tokens, the SMS codes sent, and the uploaded files.
 */
public final class MallState {

    /** Class-path root of the files the server ships (seed data, images, downloads). */
    static final String RESOURCE_ROOT = "/stubserver/";

    /** The seed data file, read from the class path. */
    static final String DATA_FILE = RESOURCE_ROOT + "mall-data.json";

    /** Seconds an online-pay order waits for payment. */
    static final int UNPAY_CLOSE_SECONDS = 1800;

    /** The whole data tree. */
    final JsonObject data;

    /** http://127.0.0.1:port: every URL the server hands out starts with it. */
    final String base;

    /** token -> user id, filled at login. */
    final Map<String, String> tokens = new HashMap<>();

    /** phone -> last SMS code sent to it. */
    final Map<String, String> smsCodes = new HashMap<>();

    /** path under /upload/ -> stored bytes. */
    final Map<String, byte[]> uploads = new HashMap<>();

    private final Random random = new Random();
    private long seq = 100000;

    MallState(String base) throws IOException {
        this.base = base;
        String text = new String(readResource(DATA_FILE), StandardCharsets.UTF_8).replace("${base}", base);
        this.data = JsonParser.parseString(text).getAsJsonObject();
        long now = System.currentTimeMillis();
        // Orders still waiting for payment get their deadline from the start of the server.
        for (JsonObject order : list("orders")) {
            if (i(order, "orderStatus", 0) == 1 && "1".equals(s(order, "payMethod"))) {
                order.addProperty("payDeadline", now + UNPAY_CLOSE_SECONDS * 1000L);
            }
        }
        JsonObject seckill = data.getAsJsonObject("seckill");
        seckill.addProperty("endAt", now + i(seckill, "endsInSeconds", 0) * 1000L);
        JsonObject h5 = data.getAsJsonObject("h5");
        h5.addProperty("sign", md5Hex(readResource(RESOURCE_ROOT + "download/h5File.zip")));
    }

    // ------------------------------------------------------------------ lookups

    /** The objects of a top-level array, created empty when absent. */
    List<JsonObject> list(String name) {
        JsonArray array = array(name);
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : array) {
            result.add(e.getAsJsonObject());
        }
        return result;
    }

    JsonArray array(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first object of list name whose key equals value (compared as text), or null. */
    JsonObject find(String name, String key, Object value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : list(name)) {
            if (String.valueOf(value).equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    JsonObject userById(String id) {
        return find("users", "id", id);
    }

    JsonObject userByPhone(String phone) {
        return find("users", "phoneNo", phone);
    }

    JsonObject userByToken(String token) {
        return token == null ? null : userById(tokens.get(token));
    }

    JsonObject goods(Object onlineId) {
        return find("goods", "onlineId", onlineId);
    }

    JsonObject store(String orgId) {
        return find("stores", "orgId", orgId);
    }

    JsonObject oper(String operId) {
        return find("opers", "operId", operId);
    }

    JsonObject order(String id) {
        return find("orders", "id", id);
    }

    JsonObject card(Object cardId) {
        return find("cards", "cardId", cardId);
    }

    // ------------------------------------------------------------------ changes

    /** Issues a new login token for the user. */
    String login(JsonObject user) {
        String token = "tk" + s(user, "id") + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        tokens.put(token, s(user, "id"));
        user.addProperty("token", token);
        return token;
    }

    long nextId() {
        return ++seq;
    }

    /** n random digits, e.g. an SMS or pickup code. */
    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** Stores bytes under /upload/ and returns the URL that serves them back. */
    String storeUpload(String fileName, byte[] bytes) {
        String name = fileName == null || fileName.isEmpty() ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = nextId() + "/" + name;
        uploads.put(path, bytes);
        return base + "/upload/" + path;
    }

    // ------------------------------------------------------------------ helpers

    String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key, int def) {
        String v = s(o, key);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static long l(JsonObject o, String key, long def) {
        String v = s(o, key);
        try {
            return v == null || v.isEmpty() ? def : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean b(JsonObject o, String key) {
        return "true".equals(s(o, key));
    }

    static boolean isEmpty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** A new object holding the given keys of o (absent keys stay absent). */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull()) {
                r.add(k, o.get(k).deepCopy());
            }
        }
        return r;
    }

    static byte[] readResource(String path) throws IOException {
        try (InputStream in = MallState.class.getResourceAsStream(path)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
