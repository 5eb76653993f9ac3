/*
 * Small working replacement for the app's mall server: brands, search, product detail, models
 * and the cart helpers (api.md §2.3-2.5, toc.goodsExpressPrice).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.MallState.b;
import static stubserver.MallState.i;
import static stubserver.MallState.isEmpty;
import static stubserver.MallState.pick;
import static stubserver.MallState.s;

final class GoodsApi {

    /** Keys of a stored listing that only the server uses. */
    private static final String[] INTERNAL = {"seriesId", "brandId", "onShelf", "sales", "commission", "labels"};

    private GoodsApi() {
    }

    static void register(Map<String, Call.Api> m) {
        m.put("toc.goodstypes", GoodsApi::goodsTypes);
        m.put("toc.searchgoods", GoodsApi::searchGoods);
        m.put("toc.goodsdetail", GoodsApi::goodsDetail);
        m.put("toc.goodsModelsByOnlineId", GoodsApi::modelsByOnlineId);
        m.put("toc.goodsModels", GoodsApi::modelsByGoodsId);
        m.put("toc.modelGoods", GoodsApi::modelGoods);
        m.put("toc.checkOnlineGoods", GoodsApi::checkOnlineGoods);
        m.put("toc.shoppingCartGoods", GoodsApi::shoppingCartGoods);
        m.put("toc.adviceGoods", GoodsApi::adviceGoods);
        m.put("toc.goodsExpressPrice", GoodsApi::goodsExpressPrice);
    }

    /** GoodsType {typeList: [{name, children: [{childId, childImg, childName}]}]}. */
    static Object goodsTypes(Call c) {
        JsonObject r = new JsonObject();
        r.add("typeList", c.state.array("goodsTypes"));
        return r;
    }

    /**
     * SearchGoodsBean.body: goodsList of the page (absent when empty, so the app shows the
     * "guess you like" adviceList).
     */
    static Object searchGoods(Call c) {
        String keyword = c.str("keyword");
        String brandId = c.str("brandId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : onShelf(c.state)) {
            if (!isEmpty(keyword) && !s(g, "goodsName").toLowerCase().contains(keyword.trim().toLowerCase())) {
                continue;
            }
            if (!isEmpty(brandId) && !brandId.equals(s(g, "brandId"))) {
                continue;
            }
            found.add(g);
        }
        String sortKey = c.integer("orderby", 0) == 1 ? "salePrice"
                : c.integer("orderby", 0) == 2 ? "commission"
                : c.integer("orderby", 0) == 3 ? "sales" : null;
        if (sortKey != null) {
            Comparator<JsonObject> cmp = Comparator.comparingInt(g -> i(g, sortKey, 0));
            found.sort(c.integer("orderType", 1) == 2 ? cmp.reversed() : cmp);
        }
        JsonArray goodsList = new JsonArray();
        for (JsonElement e : Call.page(MallServer.toArray(found), c.integer("pageNo", 1), c.integer("pageSize", 20))) {
            JsonObject g = e.getAsJsonObject();
            JsonObject item = pick(g, "onlineId", "goodsName", "imgUrl", "salePrice", "officialPrice", "labels");
            if (!isEmpty(s(g, "remark"))) {
                item.addProperty("remark", s(g, "remark"));
            }
            goodsList.add(item);
        }
        JsonObject r = new JsonObject();
        if (goodsList.size() > 0) {
            r.add("goodsList", goodsList);
        }
        r.add("adviceList", advice(c.state, 4));
        return r;
    }

    /** ProdDetailBeans of the listing; off the shelf or out of stock is refused. */
    static Object goodsDetail(Call c) {
        return detail(listing(c.state, c.str("onlineId")));
    }

    /** NewModelBeans.body {modelList: [{modelName, model, modelOptionsList: [{value, onlineId, flag}]}]}. */
    static Object modelsByOnlineId(Call c) {
        return models(c.state, listing(c.state, c.str("onlineId")));
    }

    static Object modelsByGoodsId(Call c) {
        JsonObject g = c.state.find("goods", "goodsId", c.str("goodsId"));
        if (g == null) {
            throw Call.fail("商品不存在");
        }
        return models(c.state, g);
    }

    /** The listing of modelId's series (modelId = a goodsId in it) that has the chosen models. */
    static Object modelGoods(Call c) {
        JsonObject g = c.state.find("goods", "goodsId", c.str("modelId"));
        if (g == null) {
            throw Call.fail("商品不存在");
        }
        Map<String, String> wanted = new HashMap<>();
        for (JsonElement e : c.array("modelList")) {
            wanted.put(s(e.getAsJsonObject(), "model"), s(e.getAsJsonObject(), "modelValue"));
        }
        for (JsonObject other : onShelf(c.state)) {
            if (s(g, "seriesId").equals(s(other, "seriesId")) && matches(other, wanted)) {
                return detail(other);
            }
        }
        throw Call.fail("该型号暂无商品");
    }

    /** BadOnlineProdBeans {badOnlines}: the ids off the shelf, unknown or out of stock. */
    static Object checkOnlineGoods(Call c) {
        StringBuilder bad = new StringBuilder();
        String ids = c.str("onlineStr");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject g = c.state.goods(id.trim());
            if (g == null || !b(g, "onShelf") || i(g, "stock", 0) <= 0) {
                bad.append(bad.length() > 0 ? "," : "").append(id.trim());
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("badOnlines", bad.toString());
        return r;
    }

    /** One {onlineId, promotions, gift} per requested id, in the order asked. */
    static Object shoppingCartGoods(Call c) {
        JsonArray r = new JsonArray();
        String ids = c.str("goodsIdStr");
        for (String id : ids == null ? new String[0] : ids.split(";")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            JsonObject g = c.state.goods(id.trim());
            JsonObject item = new JsonObject();
            item.addProperty("onlineId", id.trim());
            item.add("promotions", g != null && g.has("promotions") ? g.get("promotions") : new JsonArray());
            if (g != null && s(g, "gift") != null) {
                item.addProperty("gift", s(g, "gift"));
            }
            r.add(item);
        }
        return r;
    }

    /** SearchHistoryBeans {adviceList, goodsList: []}. */
    static Object adviceGoods(Call c) {
        JsonObject r = new JsonObject();
        r.add("adviceList", advice(c.state, c.integer("limit", 10)));
        r.add("goodsList", new JsonArray());
        return r;
    }

    /** ExpressPrice {expressPrice}: the highest freight of the goods ids (comma-separated). */
    static Object goodsExpressPrice(Call c) {
        int price = 0;
        String ids = c.str("goodsIds");
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject g = c.state.find("goods", "goodsId", id.trim());
            if (g != null) {
                price = Math.max(price, i(g, "expressPrice", 0));
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("expressPrice", price);
        return r;
    }

    // ------------------------------------------------------------------ helpers

    static List<JsonObject> onShelf(MallState state) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject g : state.list("goods")) {
            if (b(g, "onShelf")) {
                r.add(g);
            }
        }
        return r;
    }

    static JsonObject listing(MallState state, String onlineId) {
        JsonObject g = state.goods(onlineId);
        if (g == null) {
            throw Call.fail("商品不存在");
        }
        return g;
    }

    static JsonObject detail(JsonObject g) {
        if (!b(g, "onShelf")) {
            throw Call.fail("商品已下架");
        }
        if (i(g, "stock", 0) <= 0) {
            throw Call.fail("商品库存不足");
        }
        JsonObject r = g.deepCopy();
        for (String k : INTERNAL) {
            r.remove(k);
        }
        return r;
    }

    private static JsonArray advice(MallState state, int limit) {
        List<JsonObject> list = onShelf(state);
        list.sort(Comparator.comparingInt((JsonObject g) -> i(g, "sales", 0)).reversed());
        JsonArray r = new JsonArray();
        for (int k = 0; k < list.size() && k < limit; k++) {
            r.add(pick(list.get(k), "onlineId", "goodsName", "imgUrl", "salePrice", "specs"));
        }
        return r;
    }

    private static JsonObject models(MallState state, JsonObject cur) {
        JsonObject series = state.find("series", "seriesId", s(cur, "seriesId"));
        JsonArray modelList = new JsonArray();
        for (JsonElement me : series.getAsJsonArray("models")) {
            JsonObject m = me.getAsJsonObject();
            String model = s(m, "model");
            JsonArray options = new JsonArray();
            for (JsonElement ve : m.getAsJsonArray("values")) {
                String value = ve.getAsString();
                Map<String, String> wanted = modelValues(cur);
                wanted.put(model, value);
                JsonObject target = null;
                for (JsonObject other : onShelf(state)) {
                    if (s(cur, "seriesId").equals(s(other, "seriesId")) && matches(other, wanted)) {
                        target = other;
                    }
                }
                JsonObject option = new JsonObject();
                option.addProperty("value", value);
                option.add("onlineId", target == null ? JsonNull.INSTANCE : target.get("onlineId"));
                option.addProperty("flag", value.equals(modelValues(cur).get(model)) ? 1 : 0);
                options.add(option);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("modelName", s(m, "modelName"));
            entry.addProperty("model", model);
            entry.add("modelOptionsList", options);
            modelList.add(entry);
        }
        JsonObject r = new JsonObject();
        r.add("modelList", modelList);
        return r;
    }

    private static Map<String, String> modelValues(JsonObject g) {
        Map<String, String> r = new HashMap<>();
        for (JsonElement e : g.getAsJsonArray("modelList")) {
            r.put(s(e.getAsJsonObject(), "model"), s(e.getAsJsonObject(), "modelValue"));
        }
        return r;
    }

    private static boolean matches(JsonObject g, Map<String, String> wanted) {
        Map<String, String> have = modelValues(g);
        for (Map.Entry<String, String> e : wanted.entrySet()) {
            if (!String.valueOf(e.getValue()).equals(have.get(e.getKey()))) {
                return false;
            }
        }
        return true;
    }
}
