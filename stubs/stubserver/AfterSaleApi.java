/*
 * Small working replacement for the app's mall server: cancel / return / exchange / repair
 * applications and their progress (api.md §2.9, toc.orderlist status 10).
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

import static stubserver.MallState.i;
import static stubserver.MallState.isEmpty;
import static stubserver.MallState.l;
import static stubserver.MallState.pick;
import static stubserver.MallState.s;

final class AfterSaleApi {

    /** Application status: 1 waiting for review ... 5 closed by the customer. */
    static final int PENDING = 1;
    static final int CLOSED = 5;

    /** serviceType 4 = refund of a whole order. */
    static final int REFUND = 4;

    private static final int PAGE_SIZE = 10;

    private AfterSaleApi() {
    }

    static void register(Map<String, Call.Api> m) {
        m.put("toc.cancelorder", AfterSaleApi::cancelOrder);
        m.put("toc.cancelDetail", AfterSaleApi::cancelDetail);
        m.put("toc.applySellbackOrderlist", AfterSaleApi::sellbackOrderList);
        m.put("toc.viewProgressList", AfterSaleApi::progressList);
        m.put("toc.closeSellbackOrder", AfterSaleApi::closeApplication);
        m.put("toc.closeOrderToc", AfterSaleApi::closeApplication);
    }

    /**
     * With serviceType and orderDetailId: an application for one item (NewCancelOrderBean.body
     * {createTime, serviceTypeText}). Without: a return / refund of the whole order.
     */
    static Object cancelOrder(Call c) {
        JsonObject order = OrderApi.ownOrder(c, c.str("orderId"));
        String serviceType = c.str("serviceType");
        if (!isEmpty(serviceType) && !"null".equals(serviceType)) {
            JsonObject d = detailOf(order, c.str("orderDetailId"));
            if (d == null) {
                throw Call.fail("订单商品不存在");
            }
            int status = i(d, "status", 0);
            if (i(d, "handleStatus", 0) == 1 && status != 3 && status != CLOSED) {
                throw Call.fail("该商品已在售后处理中");
            }
            List<String> ids = new ArrayList<>();
            ids.add(s(d, "orderDetailId"));
            JsonObject app = createApplication(c.state, order, ids, c.integer("serviceType", 1),
                    c.str("cancelReason"), c.str("cancelDesc"), c.body);
            JsonObject r = new JsonObject();
            r.addProperty("createTime", s(app, "createTime"));
            r.addProperty("serviceTypeText", serviceTypeText(i(app, "serviceType", 1)));
            return Call.ok("提交成功", r);
        }
        if ("1".equals(s(order, "handleStatus"))) {
            throw Call.fail("订单正在审核中");
        }
        int orderStatus = i(order, "orderStatus", 0);
        if (orderStatus == 1 || orderStatus == 6) {
            throw Call.fail("当前订单状态不能申请退货");
        }
        createApplication(c.state, order, null, orderStatus == 4 || orderStatus == 5 ? 1 : REFUND,
                c.str("cancelReason"), c.str("cancelDesc"), c.body);
        return Call.ok("提交成功", null);
    }

    /** OrderDetailBean of the application: cancelOrderId, reason, sum, goods count, images, items. */
    static Object cancelDetail(Call c) {
        JsonObject app = ownApplication(c, c.str("cancelOrderId"));
        return asOrder(c.state, app);
    }

    /** SalesApplicationBean.body: finished orders and the after-sales state of each item. */
    static Object sellbackOrderList(Call c) {
        JsonArray r = new JsonArray();
        for (JsonObject o : OrderApi.ordersOf(c.state, c.userId())) {
            if (i(o, "orderStatus", 0) != 5) {
                continue;
            }
            JsonObject item = pick(o, "orderNo", "orderTime");
            item.addProperty("orderId", s(o, "id"));
            JsonObject store = c.state.store(s(o, "orgId"));
            item.addProperty("servicePhone", store == null ? "" : s(store, "phoneNo"));
            JsonArray details = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("details")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject di = pick(d, "orderDetailId", "imgUrl", "goodsName", "gift");
                di.addProperty("discountPrice", i(d, "discountPrice", 0));
                di.addProperty("originalPrice", i(d, "originalPrice", 0));
                di.addProperty("handleStatus", i(d, "handleStatus", 0));
                di.addProperty("serviceType", i(d, "serviceType", 0));
                di.addProperty("status", i(d, "status", 0));
                details.add(di);
            }
            item.add("details", details);
            r.add(item);
        }
        return Call.page(r, c.integer("pageNo", 1), PAGE_SIZE);
    }

    /** ViewProgerssBean.body: the user's applications, newest first. */
    static Object progressList(Call c) {
        JsonArray r = new JsonArray();
        for (JsonObject app : applicationsOf(c.state, c.userId())) {
            JsonObject order = c.state.order(s(app, "orderId"));
            JsonObject d = firstDetail(order, app);
            JsonObject item = pick(app, "orderId", "cancelOrderNo", "createTime", "serviceType", "status", "auditTime",
                    "totalRefund", "refuseReason");
            item.addProperty("cancelOrderId", i(app, "cancelOrderId", 0));
            item.addProperty("cancelTime", s(app, "createTime"));
            item.addProperty("payModel", i(order, "payModel", 0));
            if (d != null) {
                item.addProperty("imgUrl", s(d, "imgUrl"));
                item.addProperty("goodsName", s(d, "goodsName"));
                item.addProperty("discount_price", i(d, "discountPrice", 0));
                item.addProperty("originalPrice", i(d, "originalPrice", 0));
                if (s(d, "gift") != null) {
                    item.addProperty("gift", s(d, "gift"));
                }
            }
            r.add(item);
        }
        return Call.page(r, c.integer("pageNo", 1), PAGE_SIZE);
    }

    /** Withdraws a pending application; its items may be applied for again. */
    static Object closeApplication(Call c) {
        JsonObject app = ownApplication(c, c.str("cancelOrderId"));
        if (i(app, "status", 0) != PENDING) {
            throw Call.fail("当前申请不能取消");
        }
        app.addProperty("status", CLOSED);
        app.addProperty("auditTime", c.state.now());
        JsonObject order = c.state.order(s(app, "orderId"));
        if (app.has("orderDetailIds")) {
            for (JsonElement id : app.getAsJsonArray("orderDetailIds")) {
                JsonObject d = detailOf(order, id.getAsString());
                if (d != null) {
                    d.addProperty("status", CLOSED);
                }
            }
        } else {
            order.addProperty("handleStatus", "0");
        }
        return Call.ok("已取消申请", null);
    }

    // ------------------------------------------------------------------ shared

    /**
     * Records an application for the given items (null = the whole order, which then waits for
     * review). Contact and image fields are taken from request when it has them.
     */
    static JsonObject createApplication(MallState st, JsonObject order, List<String> detailIds, int serviceType,
                                        String reason, String desc, JsonObject request) {
        long id = st.nextId();
        JsonObject app = new JsonObject();
        app.addProperty("cancelOrderId", id);
        app.addProperty("cancelOrderNo", "TH" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        app.addProperty("orderId", s(order, "id"));
        app.addProperty("custId", s(order, "custId"));
        app.addProperty("serviceType", serviceType);
        app.addProperty("status", PENDING);
        app.addProperty("cancelReason", reason);
        app.addProperty("cancelDesc", desc);
        app.addProperty("createTime", st.now());
        if (request != null) {
            for (String k : new String[]{"contactName", "contactPhone", "imgUrl1", "imgUrl2", "imgUrl3"}) {
                if (s(request, k) != null) {
                    app.addProperty(k, s(request, k));
                }
            }
        }
        int refund = 0;
        for (JsonElement e : order.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            if (detailIds != null && !detailIds.contains(s(d, "orderDetailId"))) {
                continue;
            }
            int price = d.has("discountPrice") ? i(d, "discountPrice", 0) : i(d, "originalPrice", 0);
            refund += price * i(d, "num", 1);
            if (detailIds != null) {
                d.addProperty("handleStatus", 1);
                d.addProperty("serviceType", serviceType);
                d.addProperty("status", PENDING);
            }
        }
        if (detailIds != null) {
            JsonArray ids = new JsonArray();
            for (String d : detailIds) {
                ids.add(d);
            }
            app.add("orderDetailIds", ids);
        } else {
            order.addProperty("handleStatus", "1");
            refund = i(order, "realPay", refund);
        }
        app.addProperty("totalRefund", serviceType == 1 || serviceType == REFUND ? refund : 0);
        st.array("cancelOrders").add(app);
        return app;
    }

    /** The user's applications as order list entries (status 10): OrderDetailBean with OrderListBeans' orderId. */
    static JsonArray applicationsAsOrders(MallState st, String userId) {
        JsonArray r = new JsonArray();
        for (JsonObject app : applicationsOf(st, userId)) {
            r.add(asOrder(st, app));
        }
        return r;
    }

    static String statusText(int status) {
        switch (status) {
            case 1: return "待审核";
            case 2: return "已通过";
            case 3: return "已拒绝";
            case 4: return "已完成";
            default: return "已关闭";
        }
    }

    static String serviceTypeText(int serviceType) {
        switch (serviceType) {
            case 1: return "退货";
            case 2: return "换货";
            case 3: return "维修";
            default: return "退款";
        }
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject asOrder(MallState st, JsonObject app) {
        JsonObject order = st.order(s(app, "orderId"));
        JsonObject r = OrderApi.detail(st, order);
        List<String> ids = detailIds(app);
        JsonArray details = OrderApi.goodsDetails(order, ids);
        int count = 0;
        for (JsonElement e : details) {
            count += i(e.getAsJsonObject(), "num", 1);
        }
        r.add("details", details);
        r.addProperty("orderId", l(order, "id", 0));
        r.addProperty("cancelOrderId", s(app, "cancelOrderId"));
        r.addProperty("cancelTime", s(app, "createTime"));
        r.addProperty("cancelReason", s(app, "cancelReason"));
        r.addProperty("cancelSum", i(app, "totalRefund", 0));
        r.addProperty("cancelGoodsNum", count);
        for (String k : new String[]{"imgUrl1", "imgUrl2", "imgUrl3"}) {
            if (s(app, k) != null) {
                r.addProperty(k, s(app, k));
            }
        }
        return r;
    }

    private static List<JsonObject> applicationsOf(MallState st, String userId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject app : st.list("cancelOrders")) {
            if (userId.equals(s(app, "custId"))) {
                r.add(app);
            }
        }
        r.sort((a, b) -> Long.compare(l(b, "cancelOrderId", 0), l(a, "cancelOrderId", 0)));
        return r;
    }

    private static JsonObject ownApplication(Call c, String cancelOrderId) {
        JsonObject app = c.state.find("cancelOrders", "cancelOrderId", cancelOrderId);
        if (app == null || !c.userId().equals(s(app, "custId"))) {
            throw Call.fail("申请单不存在");
        }
        return app;
    }

    private static List<String> detailIds(JsonObject app) {
        if (!app.has("orderDetailIds")) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement e : app.getAsJsonArray("orderDetailIds")) {
            ids.add(e.getAsString());
        }
        return ids;
    }

    private static JsonObject firstDetail(JsonObject order, JsonObject app) {
        List<String> ids = detailIds(app);
        for (JsonElement e : order.getAsJsonArray("details")) {
            if (ids == null || ids.contains(s(e.getAsJsonObject(), "orderDetailId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject detailOf(JsonObject order, String orderDetailId) {
        for (JsonElement e : order.getAsJsonArray("details")) {
            if (String.valueOf(orderDetailId).equals(s(e.getAsJsonObject(), "orderDetailId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
