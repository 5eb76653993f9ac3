/*
 * Test helper for the stand-in chat server (ChatServer): a second websocket client that logs in as the other
 * party of the chat, usually the shopping guide (its id is the user's salesmanId), sends chat messages to the
 * user (toid = the user's openId) and reads what reaches it. It answers each message with a receipt, as the app does.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ChatTestClient extends WebSocketClient {

    private final String id;
    private final CountDownLatch loggedIn = new CountDownLatch(1);
    /** chat messages (type "2") received and not yet taken by awaitMessage */
    private final LinkedBlockingQueue<String> incoming = new LinkedBlockingQueue<>();
    /** every frame received */
    private final List<String> received = new ArrayList<>();
    private int sentCount;

    private ChatTestClient(URI uri, String id) {
        super(uri);
        this.id = id;
    }

    /**
     * Connects to ws://127.0.0.1:port/ws and logs in as id (userType "2", a guide); waits up to 10 s for the
     * login reply.
     */
    public static ChatTestClient connect(int port, String id) throws InterruptedException {
        ChatTestClient client = new ChatTestClient(URI.create("ws://127.0.0.1:" + port + "/ws"), id);
        if (!client.connectBlocking(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("chat server not reachable on port " + port);
        }
        JsonObject login = new JsonObject();
        login.addProperty("id", id);
        login.addProperty("token", "");
        login.addProperty("clientType", "APP");
        login.addProperty("userType", "2");
        login.addProperty("type", "1");
        client.send(login.toString());
        if (!client.loggedIn.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("no login reply from the chat server");
        }
        return client;
    }

    /**
     * Sends a chat message to toid and returns its msgid. msgtype: "1" text, "2" image URL, "4" product card
     * JSON, "5" voice (.amr) URL, "6" location JSON ({"label", "address", "latitude", "longitude"}).
     */
    public String sendMessage(String toid, String msgtype, String msg) {
        String msgid = "TEST" + id + "-" + System.currentTimeMillis() + "-" + (++sentCount);
        JsonObject json = new JsonObject();
        json.addProperty("type", "2");
        json.addProperty("fromid", id);
        json.addProperty("toid", toid);
        json.addProperty("msgid", msgid);
        json.addProperty("msgtype", msgtype);
        json.addProperty("msg", msg);
        json.addProperty("fromname", id);
        json.addProperty("isgroupmsg", 0);
        json.addProperty("msg_property", 0);
        send(json.toString());
        return msgid;
    }

    /** The next chat message (a type "2" JSON frame) sent to this client, waiting up to timeoutMillis; null if none. */
    public String awaitMessage(long timeoutMillis) throws InterruptedException {
        return incoming.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /** Every frame received so far: login reply, acknowledgements, messages. */
    public synchronized List<String> getReceived() {
        return new ArrayList<>(received);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
    }

    @Override
    public void onMessage(String message) {
        synchronized (this) {
            received.add(message);
        }
        JsonObject json;
        try {
            json = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String type = json.has("type") ? json.get("type").getAsString() : "";
        if ("1".equals(type)) {
            loggedIn.countDown();
        } else if ("2".equals(type)) {
            incoming.add(message);
            JsonObject receipt = new JsonObject();
            receipt.addProperty("status", "0");
            receipt.addProperty("type", "0");
            receipt.addProperty("msgid", json.get("msgid").getAsString());
            send(receipt.toString());
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
    }
}
