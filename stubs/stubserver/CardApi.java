/*
 * Small working replacement for the app's mall server: the card (coupon) centre, the user's
 * coupons and points (api.md §2.16, toc.getCustPointRecord).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.MallState.b;
import static stubserver.MallState.i;
import static stubserver.MallState.pick;
import static stubserver.MallState.s;

/**
 * "cards" are the card kinds on offer; "custCards" the entities a user holds, status "1" unused,
 * "2" used, "3" expired (an unused one past its expireTime counts as expired).
 */
final class CardApi {

    /** cardType: 3 data voucher, 4 discount (cardValue in tenths of 折: 90 = 9折), 1 / 5 money off in fen. */
    static final int TYPE_DATA = 3;
    static final int TYPE_DISCOUNT = 4;

    private static final int PAGE_SIZE = 10;

    private CardApi() {
    }

    static void register(Map<String, Call.Api> m) {
        m.put("tob.queryCustCard", CardApi::queryCustCard);
        m.put("toc.queryCardCenter", CardApi::queryCardCenter);
        m.put("tob.generateActivityCard", CardApi::generateActivityCard);
        m.put("toc.getCustPointRecord", CardApi::pointRecord);
    }

    /** The user's coupons of one status as CardTicketBean. */
    static Object queryCustCard(Call c) {
        JsonArray r = new JsonArray();
        for (JsonObject entity : entitiesOf(c.state, c.userId(), c.str("status"))) {
            r.add(ticket(c.state, entity));
        }
        return Call.page(r, c.integer("pageNo", 1), PAGE_SIZE);
    }

    /**
     * DiscoveryCartBean.body {data}: every card kind; cardId 0 when it cannot be claimed,
     * receivedNotUse 1 when the user holds an unused one.
     */
    static Object queryCardCenter(Call c) {
        JsonObject user = c.userOrNull();
        JsonArray data = new JsonArray();
        for (JsonObject card : c.state.list("cards")) {
            JsonObject item = pick(card, "cardImg", "cardName", "cardType", "cardValue", "priceCond", "startTime", "expireTime",
                    "activityTotal", "activityRemain");
            item.addProperty("cardId", b(card, "claimable") ? i(card, "cardId", 0) : 0);
            item.addProperty("receivedNotUse", user != null && holdsUnused(c.state, s(user, "id"), s(card, "cardId")) ? 1 : 0);
            data.add(item);
        }
        JsonObject r = new JsonObject();
        r.add("data", Call.page(data, c.integer("pageNo", 1), c.integer("pageSize", 20)));
        return r;
    }

    /** Claims one card of the kind: it shows up among the user's unused coupons. */
    static Object generateActivityCard(Call c) {
        String userId = c.userId();
        JsonObject card = c.state.card(c.str("cardId"));
        if (card == null || !b(card, "claimable")) {
            throw Call.fail("该优惠券不可领取");
        }
        if (i(card, "activityRemain", 0) <= 0) {
            throw Call.fail("优惠券已领完");
        }
        if (holdsUnused(c.state, userId, s(card, "cardId"))) {
            throw Call.fail("您已领取过该优惠券");
        }
        JsonObject entity = new JsonObject();
        entity.addProperty("cardEntityId", c.state.nextId());
        entity.addProperty("cardId", i(card, "cardId", 0));
        entity.addProperty("custId", userId);
        entity.addProperty("status", "1");
        c.state.array("custCards").add(entity);
        card.addProperty("activityRemain", i(card, "activityRemain", 0) - 1);
        return Call.ok("领券成功", null);
    }

    /** BalanceIntegralBean.body {curPoint, items: [{thePoint, theOrderNo, theDate}]}, newest first. */
    static Object pointRecord(Call c) {
        JsonObject user = c.user();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject p : c.state.list("pointRecords")) {
            if (s(user, "id").equals(s(p, "custId"))) {
                mine.add(pick(p, "thePoint", "theOrderNo", "theDate"));
            }
        }
        Collections.reverse(mine);
        JsonObject r = new JsonObject();
        r.addProperty("curPoint", String.valueOf(i(user, "point", 0)));
        r.add("items", Call.page(MallServer.toArray(mine), c.integer("pageNo", 1), PAGE_SIZE));
        return r;
    }

    // ------------------------------------------------------------------ shared

    /** The user's card entities whose (effective) status is status. */
    static List<JsonObject> entitiesOf(MallState st, String userId, String status) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject e : st.list("custCards")) {
            if (userId.equals(s(e, "custId")) && String.valueOf(status).equals(status(st, e))) {
                r.add(e);
            }
        }
        return r;
    }

    /** "1" unused, "2" used, "3" expired. */
    static String status(MallState st, JsonObject entity) {
        String status = s(entity, "status");
        JsonObject card = st.card(s(entity, "cardId"));
        if ("1".equals(status) && card != null && st.now().compareTo(s(card, "expireTime")) > 0) {
            return "3";
        }
        return status;
    }

    /** CardTicketBean of the entity. */
    static JsonObject ticket(MallState st, JsonObject entity) {
        JsonObject r = pick(st.card(s(entity, "cardId")), "cardType", "cardName", "cardValue", "startTime", "expireTime",
                "haveOtherCond", "priceCond");
        r.addProperty("cardEntityId", i(entity, "cardEntityId", 0));
        return r;
    }

    /** Money off (fen) that the card gives on a goods total. */
    static int discount(JsonObject card, int total) {
        int type = i(card, "cardType", 0);
        int value = i(card, "cardValue", 0);
        if (type == TYPE_DATA) {
            return 0;
        }
        if (type == TYPE_DISCOUNT) {
            return total * (100 - value) / 100;
        }
        return Math.min(value, total);
    }

    private static boolean holdsUnused(MallState st, String userId, String cardId) {
        for (JsonObject e : entitiesOf(st, userId, "1")) {
            if (String.valueOf(cardId).equals(s(e, "cardId"))) {
                return true;
            }
        }
        return false;
    }
}
