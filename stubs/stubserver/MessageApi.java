/*
 * Small working replacement for the app's mall server: the message centre (api.md §2.14,
 * toc.getUnReadMsgCount).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.MallState.b;
import static stubserver.MallState.pick;
import static stubserver.MallState.s;

/** Messages belong to a user (uid) and a type; a message counts as read once it was listed. */
final class MessageApi {

    private static final int PAGE_SIZE = 10;

    private MessageApi() {
    }

    static void register(Map<String, Call.Api> m) {
        m.put("toc.getUnReadMsgCount", MessageApi::unreadCount);
        m.put("toc.getMsgTypeList", MessageApi::typeList);
        m.put("toc.getMsgList", MessageApi::messageList);
    }

    /** The number of unread messages (a plain number). */
    static Object unreadCount(Call c) {
        return unread(c.state, c.userId(), null);
    }

    /** List of MessageCenterModel {typeId, typeName, unReads, operImg, operId}. */
    static Object typeList(Call c) {
        String userId = c.userId();
        JsonArray r = new JsonArray();
        for (JsonObject t : c.state.list("msgTypes")) {
            JsonObject item = pick(t, "typeId", "typeName", "operImg");
            item.addProperty("unReads", unread(c.state, userId, s(t, "typeId")));
            item.addProperty("operId", "");
            r.add(item);
        }
        return r;
    }

    /** List of MessageListModel {title, createTime, url} of one type, newest first; they become read. */
    static Object messageList(Call c) {
        List<JsonObject> mine = messagesOf(c.state, c.userId(), c.str("typeId"));
        mine.sort((a, b2) -> String.valueOf(s(b2, "createTime")).compareTo(String.valueOf(s(a, "createTime"))));
        JsonArray r = new JsonArray();
        for (JsonElement e : Call.page(MallServer.toArray(mine), c.integer("pageNo", 1), PAGE_SIZE)) {
            JsonObject msg = e.getAsJsonObject();
            msg.addProperty("read", true);
            r.add(pick(msg, "title", "createTime", "url"));
        }
        return r;
    }

    // ------------------------------------------------------------------ helpers

    private static int unread(MallState st, String userId, String typeId) {
        int n = 0;
        for (JsonObject msg : messagesOf(st, userId, typeId)) {
            if (!b(msg, "read")) {
                n++;
            }
        }
        return n;
    }

    private static List<JsonObject> messagesOf(MallState st, String userId, String typeId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject msg : st.list("messages")) {
            if (userId.equals(s(msg, "uid")) && (typeId == null || typeId.equals(s(msg, "typeId")))) {
                r.add(msg);
            }
        }
        return r;
    }
}
