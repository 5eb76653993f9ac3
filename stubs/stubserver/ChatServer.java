/*
 * Small working replacement for the chat server: the websocket side of the chat (api.md §3.4-§3.6) that
 * ChatService reaches at ws://<ip>:<port>/ws after tob.getSocketAddress.
 * Runs on this machine (127.0.0.1). The port comes from the System property "chat.port" (0 = a free port);
 * once started, "chat.port" holds the real port, so the mall server reports it.
 * It logs clients in by their "id", acknowledges every chat message (type "0" with the msgid; a test may
 * turn this off with setAcknowledging), delivers it
 * to the receiver ("toid") when connected and keeps it for the receiver's next login otherwise, and answers
 * the online-status query (type "4"). What it received stays readable for tests (getMessages, getFrames).
 * A second party (the shopping guide) connects with ChatTestClient.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ChatServer extends WebSocketServer {

    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;

    /** logged-in id -> its connection */
    private final Map<String, WebSocket> online = new HashMap<>();
    /** receiver id -> messages not yet delivered (offline messages) */
    private final Map<String, List<String>> pending = new HashMap<>();
    /** receiver id -> every chat message addressed to it, in arrival order */
    private final Map<String, List<String>> messages = new HashMap<>();
    /** msgids already taken in, so a resent message is acknowledged but not delivered twice */
    private final Set<String> msgIds = new HashSet<>();
    /** every JSON frame received, in order */
    private final List<String> frames = new ArrayList<>();
    private int serverMsgCount;
    /** false: chat messages are taken in but not acknowledged (a test of the sender's failure path) */
    private volatile boolean acknowledging = true;
    /** guards the maps above (the server itself locks on "this" while stopping) */
    private final Object lock = new Object();

    public ChatServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /**
     * Starts a server on 127.0.0.1:port (0 = a free port), waits until it listens and sets the System
     * property "chat.port" to the real port.
     */
    public static ChatServer start(int port) {
        ChatServer server = new ChatServer(port);
        server.setDaemon(true);
        server.start();
        try {
            if (!server.started.await(10, TimeUnit.SECONDS) || server.startError != null) {
                throw new IllegalStateException("chat server did not start on port " + port, server.startError);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
        System.setProperty("chat.port", String.valueOf(server.getPort()));
        System.out.println("[chat] listening on ws://127.0.0.1:" + server.getPort() + "/ws");
        return server;
    }

    public static void main(String[] args) throws InterruptedException {
        start(Integer.getInteger("chat.port", 0));
        // the server threads are daemons: keep the process alive until it is killed
        new CountDownLatch(1).await();
    }

    @Override
    public void stop() {
        try {
            super.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Every chat message (type "2") sent to this id so far, as the JSON frames the server forwards. */
    public List<String> getMessages(String receiverId) {
        synchronized (lock) {
            List<String> list = messages.get(receiverId);
            return list == null ? new ArrayList<String>() : new ArrayList<>(list);
        }
    }

    /** Every JSON frame received from any client (logins, messages, receipts, queries), in order. */
    public List<String> getFrames() {
        synchronized (lock) {
            return new ArrayList<>(frames);
        }
    }

    /** Whether chat messages are acknowledged to their sender (true unless a test turns it off). */
    public void setAcknowledging(boolean acknowledging) {
        this.acknowledging = acknowledging;
    }

    /** Whether this id is logged in on an open connection. */
    public boolean isOnline(String id) {
        synchronized (lock) {
            WebSocket conn = online.get(id);
            return conn != null && conn.isOpen();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (lock) {
            String id = conn.getAttachment();
            if (id != null && online.get(id) == conn) {
                online.remove(id);
                System.out.println("[chat] logout " + id);
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            // the server itself failed (e.g. the port is taken)
            startError = ex;
            started.countDown();
        }
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject json;
        try {
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) {
                return;
            }
            json = element.getAsJsonObject();
        } catch (RuntimeException e) {
            // the heartbeat "H" and other plain text
            return;
        }
        synchronized (lock) {
            frames.add(text);
            String type = str(json, "type");
            if ("1".equals(type)) {
                login(conn, json);
            } else if ("2".equals(type)) {
                chatMessage(conn, json);
            } else if ("4".equals(type)) {
                onlineState(conn, json);
            }
            // type "0" is a receipt for a delivered message: kept in frames only
        }
    }

    /** Login {"id", "token", "clientType", "userType", "type":"1"}: reply, then hand over the offline messages. */
    private void login(WebSocket conn, JsonObject json) {
        String id = str(json, "id");
        JsonObject reply = new JsonObject();
        reply.addProperty("type", "1");
        if (id == null || id.isEmpty()) {
            reply.addProperty("status", "1");
            conn.send(reply.toString());
            return;
        }
        conn.setAttachment(id);
        online.put(id, conn);
        System.out.println("[chat] login " + id);
        reply.addProperty("status", "0");
        conn.send(reply.toString());
        List<String> offline = pending.remove(id);
        if (offline != null) {
            for (String frame : offline) {
                conn.send(frame);
            }
        }
    }

    /** Chat message (type "2"): acknowledge to the sender, then deliver to "toid" or keep it for later. */
    private void chatMessage(WebSocket conn, JsonObject json) {
        String msgid = str(json, "msgid");
        if (msgid == null || msgid.isEmpty()) {
            msgid = "SERVER" + System.currentTimeMillis() + "-" + (++serverMsgCount);
            json.addProperty("msgid", msgid);
        }
        // the acknowledgement carries no fromid, so the app does not take it for a message
        JsonObject ack = new JsonObject();
        ack.addProperty("type", "0");
        ack.addProperty("status", "0");
        ack.addProperty("msgid", msgid);
        if (acknowledging) {
            conn.send(ack.toString());
        }
        if (!msgIds.add(msgid)) {
            return;
        }
        // "id" is the sender's local row id
        json.remove("id");
        if (str(json, "sendTime") == null) {
            json.addProperty("sendTime", String.valueOf(System.currentTimeMillis()));
        }
        String toid = str(json, "toid");
        String frame = json.toString();
        list(messages, toid).add(frame);
        WebSocket receiver = online.get(toid);
        if (receiver != null && receiver.isOpen()) {
            receiver.send(frame);
        } else {
            list(pending, toid).add(frame);
        }
    }

    /** Online query {"toid", "type":"4"}: "msg" is "1" when toid is logged in, "0" otherwise. */
    private void onlineState(WebSocket conn, JsonObject json) {
        String toid = str(json, "toid");
        JsonObject reply = new JsonObject();
        reply.addProperty("type", "4");
        reply.addProperty("toid", toid);
        reply.addProperty("msg", isOnline(toid) ? "1" : "0");
        conn.send(reply.toString());
    }

    private static List<String> list(Map<String, List<String>> map, String key) {
        List<String> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        return list;
    }

    private static String str(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
