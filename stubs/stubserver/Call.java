/*
 * Small working replacement for the app's mall server: one API call as the handlers see it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The request body, the state, and the user the token query parameter names. A handler returns
 * the reply body (status 0, message "成功"), a {@link Reply} for another message, or throws
 * {@link Fail} for a non-zero status.
 */
final class Call {

    /** One interface: reads the call, changes the state, returns the reply body. */
    interface Api {
        Object handle(Call c);
    }

    /** A refused call: status (non-zero) and message go back in the envelope. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A reply whose status or message is not the default 0 / "成功". */
    static final class Reply {
        final int status;
        final String message;
        final Object body;

        Reply(int status, String message, Object body) {
            this.status = status;
            this.message = message;
            this.body = body;
        }
    }

    /** Status 100 makes the app log out. */
    static final int STATUS_RELOGIN = 100;

    final MallState state;
    final JsonObject body;
    final String token;
    private final JsonObject user;

    Call(MallState state, JsonObject body, String token) {
        this.state = state;
        this.body = body;
        this.token = token;
        this.user = state.userByToken(token);
    }

    /** The logged-in user, or null for YOUR_DEFAULT_TOKEN / an unknown token. */
    JsonObject userOrNull() {
        return user;
    }

    /** The logged-in user; without one the call is refused with status 100. */
    JsonObject user() {
        if (user == null) {
            throw new Fail(STATUS_RELOGIN, "请先登录");
        }
        return user;
    }

    String userId() {
        return MallState.s(user(), "id");
    }

    String str(String key) {
        return MallState.s(body, key);
    }

    int integer(String key, int def) {
        return MallState.i(body, key, def);
    }

    JsonArray array(String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static Reply ok(String message, Object body) {
        return new Reply(0, message, body);
    }

    static Fail fail(String message) {
        return new Fail(1, message);
    }

    /** Page pageNo (1-based) of size items of list. */
    static JsonArray page(JsonArray list, int pageNo, int size) {
        JsonArray r = new JsonArray();
        int from = (Math.max(pageNo, 1) - 1) * size;
        for (int k = from; k < list.size() && k < from + size; k++) {
            r.add(list.get(k));
        }
        return r;
    }
}
