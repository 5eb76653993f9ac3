/*
 * Small working replacement for the app's mall server: booking goods with a contract at a store,
 * and service reservations (api.md §2.15).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.MallState.isEmpty;
import static stubserver.MallState.l;
import static stubserver.MallState.pick;
import static stubserver.MallState.s;

final class ReserveApi {

    /** Reservation status: 1 booked (cancellable), 2 completed, 3 cancelled. */
    static final String BOOKED = "1";
    static final String CANCELLED = "3";

    private ReserveApi() {
    }

    static void register(Map<String, Call.Api> m) {
        m.put("toc.bookGoods", ReserveApi::bookGoods);
        m.put("toc.createReserveOrderToc", ReserveApi::createReserveOrder);
        m.put("toc.custGetReserveOrderList", ReserveApi::reserveOrderList);
        m.put("toc.reserveOrderDetailToc", ReserveApi::reserveOrderDetail);
        m.put("toc.cancelReserveOrderToc", ReserveApi::cancelReserveOrder);
    }

    /** Books a product (with the chosen contract) to be seen at a store. */
    static Object bookGoods(Call c) {
        JsonObject user = c.user();
        JsonObject g = c.state.goods(c.str("onlineId"));
        if (g == null) {
            throw Call.fail("商品不存在");
        }
        if (c.state.store(c.str("orgId")) == null) {
            throw Call.fail("请选择门店");
        }
        JsonObject booking = pick(c.body, "onlineId", "orgId", "salesmanId", "contractId", "arriveTime", "contractPhone");
        booking.addProperty("id", c.state.nextId());
        booking.addProperty("custId", s(user, "id"));
        booking.addProperty("goodsName", s(g, "goodsName"));
        booking.addProperty("createTime", c.state.now());
        c.state.array("bookings").add(booking);
        return Call.ok("预约成功", null);
    }

    /** A service reservation at a store (BasicBean reply). */
    static Object createReserveOrder(Call c) {
        JsonObject user = c.user();
        if (c.state.store(c.str("orgId")) == null) {
            throw Call.fail("请选择门店");
        }
        if (isEmpty(c.str("custPhone")) || isEmpty(c.str("reserveDate"))) {
            throw Call.fail("请填写手机号和预约时间");
        }
        long id = c.state.nextId();
        JsonObject r = pick(c.body, "orgId", "custPhone", "model", "reserveDate", "remark");
        r.addProperty("orderId", String.valueOf(id));
        r.addProperty("orderNo", "YY" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        r.addProperty("custId", s(user, "id"));
        r.addProperty("status", BOOKED);
        r.addProperty("orderTypeStr", "贴膜预约");
        r.addProperty("experienceCode", c.state.digits(6));
        r.addProperty("createTime", c.state.now());
        r.addProperty("relTime", c.state.now());
        c.state.array("reserveOrders").add(r);
        return Call.ok("预约成功", null);
    }

    /** ReserveOrderListBean.body {data}: status "" = all, else "1" / "2" / "3". */
    static Object reserveOrderList(Call c) {
        String userId = c.userId();
        String status = c.str("status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : c.state.list("reserveOrders")) {
            if (userId.equals(s(r, "custId")) && (isEmpty(status) || status.equals(s(r, "status")))) {
                found.add(r);
            }
        }
        found.sort((a, b) -> Long.compare(l(b, "orderId", 0), l(a, "orderId", 0)));
        JsonArray data = new JsonArray();
        for (JsonElement e : Call.page(MallServer.toArray(found), c.integer("pageNo", 1), c.integer("pageSize", 10))) {
            JsonObject r = e.getAsJsonObject();
            JsonObject item = pick(r, "orderId", "relTime", "orderNo", "orderTypeStr", "createTime", "reserveDate");
            item.addProperty("statusStr", statusText(s(r, "status")));
            data.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("data", data);
        return body;
    }

    /** ReserveOrderDetailBean.body; statusValue "1" = cancellable. */
    static Object reserveOrderDetail(Call c) {
        JsonObject r = own(c);
        JsonObject d = pick(r, "orderNo", "createTime", "experienceCode", "model", "orderTypeStr", "remark", "reserveDate");
        d.addProperty("id", s(r, "orderId"));
        d.addProperty("phoneNo", s(r, "custPhone"));
        d.addProperty("statusStr", statusText(s(r, "status")));
        d.addProperty("statusValue", s(r, "status"));
        JsonObject store = c.state.store(s(r, "orgId"));
        if (store != null) {
            d.addProperty("reserveOrgName", s(store, "orgName"));
            d.addProperty("reserveOrgAddr", s(store, "address"));
            d.addProperty("reserveOrgPhone", s(store, "phoneNo"));
        }
        return d;
    }

    static Object cancelReserveOrder(Call c) {
        JsonObject r = own(c);
        if (!BOOKED.equals(s(r, "status"))) {
            throw Call.fail("当前预约不能取消");
        }
        r.addProperty("status", CANCELLED);
        r.addProperty("relTime", c.state.now());
        return Call.ok("取消成功", null);
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject own(Call c) {
        JsonObject r = c.state.find("reserveOrders", "orderId", c.str("orderId"));
        if (r == null || !c.userId().equals(s(r, "custId"))) {
            throw Call.fail("预约单不存在");
        }
        return r;
    }

    private static String statusText(String status) {
        switch (String.valueOf(status)) {
            case "1": return "已预约";
            case "2": return "已完成";
            default: return "已取消";
        }
    }
}
