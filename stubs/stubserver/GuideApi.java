/*
 * Small working replacement for the app's mall server: shopping guides (salesmen), store managers
 * and stores (api.md §2.11).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.MallState.isEmpty;
import static stubserver.MallState.pick;
import static stubserver.MallState.s;

final class GuideApi {

    private GuideApi() {
    }

    static void register(Map<String, Call.Api> m) {
        m.put("toc.tocRegGuideList", GuideApi::regGuideList);
        m.put("toc.tocRegSelGuide", GuideApi::selGuide);
        m.put("toc.getTocCustomerOperInfo", GuideApi::customerOperInfo);
        m.put("toc.getTocStoreMgrs", GuideApi::storeMgrs);
        m.put("toc.getTocStoreList", GuideApi::storeList);
        m.put("toc.getTocOperList", GuideApi::operList);
        m.put("tob.resetCustomerOper", GuideApi::resetCustomerOper);
        m.put("tob.getStoreSalesman", GuideApi::storeSalesman);
    }

    /**
     * ShopperBean.body {data: [province {relatedName, items: [city {relatedName, items: [district
     * {relatedName, guildePhone}]}]}]}: one district per store, with the phone of its first guide.
     */
    static Object regGuideList(Call c) {
        Map<String, Map<String, JsonArray>> tree = new LinkedHashMap<>();
        for (JsonObject store : c.state.list("stores")) {
            List<JsonObject> guides = staff(c.state, s(store, "orgId"), "guide");
            if (guides.isEmpty()) {
                continue;
            }
            JsonObject district = new JsonObject();
            district.addProperty("relatedName", s(store, "county"));
            // Only the first guide of each store gives the district its phone. A store with no
            // guide is left out of the tree entirely.
            district.addProperty("guildePhone", s(guides.get(0), "phoneNo"));
            tree.computeIfAbsent(s(store, "province"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(s(store, "city"), k -> new JsonArray()).add(district);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> p : tree.entrySet()) {
            JsonArray cities = new JsonArray();
            for (Map.Entry<String, JsonArray> city : p.getValue().entrySet()) {
                JsonObject ci = new JsonObject();
                ci.addProperty("relatedName", city.getKey());
                ci.add("items", city.getValue());
                cities.add(ci);
            }
            JsonObject pi = new JsonObject();
            pi.addProperty("relatedName", p.getKey());
            pi.add("items", cities);
            data.add(pi);
        }
        JsonObject r = new JsonObject();
        r.add("data", data);
        return r;
    }

    /** Binds the guide with that phone: CheckBindGuide.body {salesmanId, orgId}. */
    static Object selGuide(Call c) {
        JsonObject user = c.user();
        JsonObject guide = c.state.find("opers", "phoneNo", c.str("guildePhone"));
        if (guide == null || !"guide".equals(s(guide, "role"))) {
            throw Call.fail("未找到该导购");
        }
        bind(user, guide);
        JsonObject r = new JsonObject();
        r.addProperty("salesmanId", s(guide, "operId"));
        r.addProperty("orgId", s(guide, "orgId"));
        return r;
    }

    /** [OperInfo] of the user's guide ([] while none is bound). */
    static Object customerOperInfo(Call c) {
        JsonArray r = new JsonArray();
        JsonObject guide = c.state.oper(s(c.user(), "salesmanId"));
        if (guide != null) {
            r.add(operInfo(c.state, guide));
        }
        return r;
    }

    /** [OperInfo] of the managers of orgId. */
    static Object storeMgrs(Call c) {
        JsonArray r = new JsonArray();
        for (JsonObject o : staff(c.state, c.str("orgId"), "manager")) {
            r.add(operInfo(c.state, o));
        }
        return r;
    }

    /**
     * Stores. With orgId (getTocStoreList) that store comes first; otherwise (GetPhysicStore) the
     * stores of the region given, nearest to lat/lng first.
     */
    static Object storeList(Call c) {
        String orgId = c.str("orgId");
        double lat = parse(c.str("lat"));
        double lng = parse(c.str("lng"));
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject st : c.state.list("stores")) {
            if (isEmpty(orgId) && (!inRegion(st, "province", c.str("province")) || !inRegion(st, "city", c.str("city"))
                    || !inRegion(st, "county", c.str("county")))) {
                continue;
            }
            stores.add(st);
        }
        if (!isEmpty(orgId)) {
            // This is a stable sort on a boolean key: the store whose orgId matches moves to the
            // front, and the rest keep their stored order. The region filter above is skipped
            // whenever orgId is given.
            stores.sort((a, b) -> Boolean.compare(!orgId.equals(s(a, "orgId")), !orgId.equals(s(b, "orgId"))));
        } else if (!Double.isNaN(lat) && !Double.isNaN(lng)) {
            stores.sort((a, b) -> Integer.compare(distance(a, lat, lng), distance(b, lat, lng)));
        }
        JsonArray r = new JsonArray();
        for (JsonObject st : stores) {
            JsonObject item = pick(st, "orgId", "orgName", "address", "phoneNo", "shopHour", "lat", "lng");
            // The distance is a fixed 0 when the caller's lat or lng is missing or is not a
            // number.
            item.addProperty("distance", Double.isNaN(lat) || Double.isNaN(lng) ? 0 : distance(st, lat, lng));
            r.add(item);
        }
        return r;
    }

    /** GuideInfoListBean.body: all guides, those of orgId first. */
    static Object operList(Call c) {
        String orgId = c.str("orgId");
        List<JsonObject> guides = staff(c.state, null, "guide");
        // String.valueOf turns a null orgId into the text "null". So when no orgId is given,
        // nothing matches and all guides keep their stored order.
        guides.sort((a, b) -> Boolean.compare(!String.valueOf(orgId).equals(s(a, "orgId")),
                !String.valueOf(orgId).equals(s(b, "orgId"))));
        JsonArray r = new JsonArray();
        for (JsonObject g : guides) {
            JsonObject info = operInfo(c.state, g);
            info.addProperty("orgId", s(g, "orgId"));
            r.add(info);
        }
        return r;
    }

    /** Changes the user's guide (and with it the store). */
    static Object resetCustomerOper(Call c) {
        JsonObject user = c.user();
        JsonObject guide = c.state.oper(c.str("operId"));
        if (guide == null || !"guide".equals(s(guide, "role"))) {
            throw Call.fail("未找到该导购");
        }
        bind(user, guide);
        return Call.ok("成功", null);
    }

    /** StoreSalesManBean.body: the guides of orgId. */
    static Object storeSalesman(Call c) {
        JsonArray r = new JsonArray();
        for (JsonObject g : staff(c.state, c.str("orgId"), "guide")) {
            JsonObject store = c.state.store(s(g, "orgId"));
            JsonObject item = new JsonObject();
            item.addProperty("salesId", s(g, "operId"));
            item.addProperty("salesName", s(g, "operName"));
            item.addProperty("salesImage", s(g, "photo"));
            item.addProperty("phoneNo", s(g, "phoneNo"));
            item.addProperty("orgName", store == null ? "" : s(store, "orgName"));
            r.add(item);
        }
        return r;
    }

    // ------------------------------------------------------------------ helpers

    private static void bind(JsonObject user, JsonObject guide) {
        user.addProperty("salesmanId", s(guide, "operId"));
        user.addProperty("orgId", s(guide, "orgId"));
    }

    /** OperInfo {operId, operName, orgName, phoneNo, photo, address}. */
    static JsonObject operInfo(MallState st, JsonObject oper) {
        JsonObject r = pick(oper, "operId", "operName", "phoneNo", "photo");
        JsonObject store = st.store(s(oper, "orgId"));
        if (store != null) {
            r.addProperty("orgName", s(store, "orgName"));
            r.addProperty("address", s(store, "address"));
        }
        return r;
    }

    /** Staff of a role, of one store (orgId) or of all (null). */
    private static List<JsonObject> staff(MallState st, String orgId, String role) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : st.list("opers")) {
            if (role.equals(s(o, "role")) && (orgId == null || orgId.equals(s(o, "orgId")))) {
                r.add(o);
            }
        }
        return r;
    }

    private static boolean inRegion(JsonObject store, String key, String wanted) {
        return isEmpty(wanted) || wanted.equals(s(store, key));
    }

    private static double parse(String v) {
        try {
            return isEmpty(v) ? Double.NaN : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** Metres from (lat, lng) to the store, great-circle. */
    private static int distance(JsonObject store, double lat, double lng) {
        return metres(lat, lng, parse(s(store, "lat")), parse(s(store, "lng")));
    }

    /** Metres from (lat, lng) to (lat2, lng2), great-circle. */
    static int metres(double lat, double lng, double lat2, double lng2) {
        double la1 = Math.toRadians(lat);
        double la2 = Math.toRadians(lat2);
        double dLa = la2 - la1;
        double dLo = Math.toRadians(lng2 - lng);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        // This is the haversine formula with a fixed Earth radius of 6,371,000 m, rounded to whole
        // metres. min(1, …) keeps asin in range when rounding pushes h above 1. A store without
        // coordinates gives NaN, which Math.round turns into 0, so such stores sort as nearest.
        return (int) Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
