/*
 * Small working replacement for the app's mall server: delivery addresses (api.md §2.13).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static stubserver.MallState.i;
import static stubserver.MallState.isEmpty;
import static stubserver.MallState.l;
import static stubserver.MallState.pick;
import static stubserver.MallState.s;

/**
 * tob.editCustomerDeliverAddr "type": 1 add, 2 edit (the edit screen is opened with operType 2),
 * 3 delete. curFlag 1 makes the address the default one (listed first).
 */
final class AddressApi {

    static final int ADD = 1;
    static final int EDIT = 2;
    static final int DELETE = 3;

    private AddressApi() {
    }

    static void register(Map<String, Call.Api> m) {
        m.put("tob.getCustomerDeliverAddr", AddressApi::queryAddrs);
        m.put("tob.editCustomerDeliverAddr", AddressApi::editAddr);
    }

    /** List of CustomerDeliverAddr, the default first. */
    static Object queryAddrs(Call c) {
        JsonArray r = new JsonArray();
        for (JsonObject a : addressesOf(c.state, c.userId())) {
            r.add(out(a));
        }
        return r;
    }

    static Object editAddr(Call c) {
        String userId = c.userId();
        int type = c.integer("type", ADD);
        if (type == DELETE) {
            JsonObject a = own(c, userId);
            Iterator<JsonElement> it = c.state.array("addresses").iterator();
            while (it.hasNext()) {
                if (it.next() == a) {
                    it.remove();
                }
            }
            return Call.ok("删除成功", null);
        }
        if (isEmpty(c.str("name")) || isEmpty(c.str("phoneNo")) || isEmpty(c.str("address"))) {
            throw Call.fail("请填写完整的收货信息");
        }
        JsonObject a;
        if (type == EDIT) {
            a = own(c, userId);
        } else {
            a = new JsonObject();
            a.addProperty("addrId", c.state.nextId());
            a.addProperty("custId", userId);
            a.addProperty("curFlag", addressesOf(c.state, userId).isEmpty() ? 1 : 0);
            c.state.array("addresses").add(a);
        }
        for (String k : new String[]{"name", "phoneNo", "province", "city", "county", "address"}) {
            a.addProperty(k, c.str(k));
        }
        if (c.integer("curFlag", 0) == 1) {
            for (JsonObject other : addressesOf(c.state, userId)) {
                other.addProperty("curFlag", 0);
            }
            a.addProperty("curFlag", 1);
        }
        return Call.ok("保存成功", out(a));
    }

    // ------------------------------------------------------------------ shared

    /** The user's address with that id, or null. */
    static JsonObject addressOf(MallState st, String userId, String addrId) {
        JsonObject a = st.find("addresses", "addrId", addrId);
        return a != null && userId.equals(s(a, "custId")) ? a : null;
    }

    static String fullAddress(JsonObject a) {
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"province", "city", "county", "address"}) {
            if (s(a, k) != null) {
                sb.append(s(a, k));
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ helpers

    private static List<JsonObject> addressesOf(MallState st, String userId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject a : st.list("addresses")) {
            if (userId.equals(s(a, "custId"))) {
                r.add(a);
            }
        }
        r.sort((x, y) -> i(y, "curFlag", 0) - i(x, "curFlag", 0));
        return r;
    }

    private static JsonObject own(Call c, String userId) {
        JsonObject a = addressOf(c.state, userId, c.str("addrId"));
        if (a == null) {
            throw Call.fail("地址不存在");
        }
        return a;
    }

    private static JsonObject out(JsonObject a) {
        JsonObject r = pick(a, "name", "phoneNo", "province", "city", "county", "address", "curFlag");
        r.addProperty("addrId", l(a, "addrId", 0));
        return r;
    }
}
