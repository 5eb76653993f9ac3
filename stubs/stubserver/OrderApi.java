/*
 * Small working replacement for the app's mall server: order confirm / create, payment, order
 * list and detail, close, remind, logistics (api.md §2.6-2.8).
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

final class OrderApi {

    /** payModel values: 1 cash, 3 Alipay. */
    static final int PAY_MODEL_CASH = 1;

    private static final int PAGE_SIZE = 10;

    private OrderApi() {
    }

    static void register(Map<String, Call.Api> m) {
        m.put("tob.queryGoodsUserCard", OrderApi::queryGoodsUserCard);
        m.put("toc.getCoupMoney", OrderApi::coupMoney);
        m.put("toc.tocAppCreateOrder", OrderApi::createOrder);
        m.put("tob.cashOrderFinish", OrderApi::cashOrderFinish);
        m.put("toc.getAlipayUrl", OrderApi::alipayUrl);
        m.put("tob.querypayresult", OrderApi::queryPayResult);
        m.put("tob.orderPay", OrderApi::orderPay);
        m.put("toc.orderlist", OrderApi::orderList);
        m.put("toc.orderdetail", OrderApi::orderDetail);
        m.put("toc.closeorder", OrderApi::closeOrder);
        m.put("toc.remind2Deliver", OrderApi::remindDeliver);
        m.put("tob.orderExpressHis", OrderApi::expressHistory);
        m.put("tob.kuaidi100", OrderApi::kuaidi100);
        m.put("toc.confirmOrder", OrderApi::confirmOrder);
    }

    /**
     * The user's unused cards split by the goods total (price): {fitList, unfitList, opPayModel}.
     * Serves both CheckGoodsUserCard and AvaliableCardsBean.
     */
    static Object queryGoodsUserCard(Call c) {
        long price = MallState.l(c.body, "price", 0);
        JsonArray fit = new JsonArray();
        JsonArray unfit = new JsonArray();
        for (JsonObject entity : CardApi.entitiesOf(c.state, c.userId(), "1")) {
            JsonObject ticket = CardApi.ticket(c.state, entity);
            (i(ticket, "priceCond", 0) <= price ? fit : unfit).add(ticket);
        }
        JsonObject r = new JsonObject();
        r.add("fitList", fit);
        r.add("unfitList", unfit);
        JsonArray payModels = new JsonArray();
        for (String p : new String[]{"1", "2", "3", "4"}) {
            payModels.add(p);
        }
        r.add("opPayModel", payModels);
        return r;
    }

    /** CoupPriceTotal.body {coupPriceTotal}: the discount of the card on the details. */
    static Object coupMoney(Call c) {
        int total = goodsTotal(c.state, c.array("details"));
        JsonObject entity = usableCard(c, c.integer("cardEntityId", 0), total);
        JsonObject r = new JsonObject();
        r.addProperty("coupPriceTotal", CardApi.discount(c.state.card(s(entity, "cardId")), total));
        return r;
    }

    /** NewOrderCreateBean {id, orderNo, realPay, unpayClose}. */
    static Object createOrder(Call c) {
        JsonObject user = c.user();
        MallState st = c.state;
        JsonArray wanted = c.array("details");
        if (wanted.size() == 0) {
            throw Call.fail("请选择商品");
        }
        int shipping = c.integer("shippingModel", 2);
        String payMethod = String.valueOf(c.integer("payMethod", 1));
        long id = st.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(id));
        order.addProperty("orderNo", "XF" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        order.addProperty("custId", s(user, "id"));
        order.addProperty("payMethod", payMethod);
        order.addProperty("payModel", 0);
        order.addProperty("payStatus", "0");
        order.addProperty("shippingModel", shipping);
        order.addProperty("orgId", isEmpty(c.str("orgId")) ? s(user, "orgId") : c.str("orgId"));
        if (!isEmpty(c.str("uid"))) {
            order.addProperty("operId", c.str("uid"));
        }
        order.addProperty("invoiceName", c.str("invoiceName"));
        order.addProperty("orderTime", st.now());
        order.addProperty("orderChannel", 5);
        order.addProperty("handleStatus", "0");
        order.addProperty("cancelStatus", "0");

        JsonArray details = new JsonArray();
        int original = 0;
        int express = 0;
        for (JsonElement e : wanted) {
            JsonObject w = e.getAsJsonObject();
            JsonObject g = st.goods(s(w, "onlineId"));
            int num = Math.max(1, i(w, "proNum", 1));
            if (g == null || !MallState.b(g, "onShelf")) {
                throw Call.fail("商品已下架");
            }
            if (i(g, "stock", 0) < num) {
                throw Call.fail(s(g, "goodsName") + " 库存不足");
            }
            JsonObject d = pick(g, "onlineId", "goodsName", "imgUrl", "gift");
            d.addProperty("orderDetailId", String.valueOf(st.nextId()));
            d.addProperty("num", num);
            d.addProperty("originalPrice", i(g, "salePrice", 0));
            details.add(d);
            original += i(g, "salePrice", 0) * num;
            express = Math.max(express, i(g, "expressPrice", 0));
        }
        if (shipping == 2) {
            JsonObject addr = AddressApi.addressOf(st, s(user, "id"), c.str("expressId"));
            if (addr == null) {
                throw Call.fail("请选择收货地址");
            }
            order.addProperty("expressName", s(addr, "name"));
            order.addProperty("expressPhone", s(addr, "phoneNo"));
            order.addProperty("expressAddress", AddressApi.fullAddress(addr));
        } else {
            express = 0;
            order.addProperty("pickupTime", c.str("pickupTime"));
            order.addProperty("takeGoodsCode", st.digits(6));
            if (!isEmpty(c.str("servicePersonId"))) {
                order.addProperty("servicePersonId", c.str("servicePersonId"));
            }
        }
        int discount = 0;
        if (c.integer("cardEntityId", 0) != 0) {
            JsonObject entity = usableCard(c, c.integer("cardEntityId", 0), original);
            JsonObject card = st.card(s(entity, "cardId"));
            discount = CardApi.discount(card, original);
            entity.addProperty("status", "2");
            order.addProperty("cardName", s(card, "cardName"));
            order.addProperty("cardEntityId", c.integer("cardEntityId", 0));
        }
        for (JsonElement e : details) {
            JsonObject g = st.goods(s(e.getAsJsonObject(), "onlineId"));
            g.addProperty("stock", i(g, "stock", 0) - i(e.getAsJsonObject(), "num", 1));
            g.addProperty("sales", i(g, "sales", 0) + i(e.getAsJsonObject(), "num", 1));
        }
        order.addProperty("originalPrice", original);
        order.addProperty("expressPrice", express);
        order.addProperty("cardPrice", String.valueOf(discount));
        order.addProperty("realPay", Math.max(0, original + express - discount));
        order.add("details", details);
        if ("1".equals(payMethod)) {
            order.addProperty("orderStatus", 1);
            order.addProperty("payDeadline", System.currentTimeMillis() + MallState.UNPAY_CLOSE_SECONDS * 1000L);
        } else {
            order.addProperty("orderStatus", shipping == 3 ? 3 : 2);
        }
        st.array("orders").add(order);

        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("orderNo", s(order, "orderNo"));
        r.addProperty("realPay", i(order, "realPay", 0));
        Integer left = unpayClose(order);
        r.addProperty("unpayClose", left == null ? 0 : left);
        return r;
    }

    /** Cash payment confirmed offline: the order becomes paid in cash. */
    static Object cashOrderFinish(Call c) {
        JsonObject order = ownOrder(c, c.str("orderId"));
        if (i(order, "orderStatus", 0) != 1) {
            throw Call.fail("订单当前状态不能确认收款");
        }
        markPaid(c.state, order, PAY_MODEL_CASH, "");
        return null;
    }

    /** AlipayInfoBean {url}: the order string handed to the Alipay SDK. */
    static Object alipayUrl(Call c) {
        JsonObject order = ownOrder(c, c.str("orderId"));
        if (i(order, "orderStatus", 0) != 1) {
            throw Call.fail("订单当前状态不能支付");
        }
        JsonObject r = new JsonObject();
        // The order string passes out_trade_no, total_amount (realPay divided by 100, so 1999
        // gives 19.99) and subject as bare parameters, with no biz_content, sign or sign_type. The
        // Alipay SDK needs an order string signed for the merchant, so it cannot complete a real
        // payment with this one.
        r.addProperty("url", "app_id=mall-stub&method=alipay.trade.app.pay&out_trade_no=" + s(order, "orderNo")
                + "&total_amount=" + String.format("%.2f", i(order, "realPay", 0) / 100.0) + "&subject=" + s(order, "orderNo"));
        return r;
    }

    /** Status 0 only once the order has been paid. */
    static Object queryPayResult(Call c) {
        JsonObject order = ownOrder(c, c.str("id"));
        if (!"1".equals(s(order, "payStatus"))) {
            throw Call.fail("订单未支付");
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", s(order, "id"));
        r.addProperty("status", "1");
        return r;
    }

    /** PayResultBeans of the order as it stands (payModel 0 while unpaid). */
    static Object orderPay(Call c) {
        JsonObject order = ownOrder(c, c.str("id"));
        JsonObject r = pick(order, "id", "orderNo", "payModel", "payNo", "payTime", "payStatus", "orderTime", "orgId",
                "shippingModel", "orderChannel", "custId");
        r.addProperty("realPay", s(order, "realPay"));
        r.addProperty("expressPrice", s(order, "expressPrice"));
        r.addProperty("originalPrice", s(order, "originalPrice"));
        JsonObject store = c.state.store(s(order, "orgId"));
        if (store != null) {
            r.addProperty("orgName", s(store, "orgName"));
        }
        JsonObject user = c.user();
        r.addProperty("custName", s(user, "nickName"));
        r.addProperty("custPhone", s(user, "phoneNo"));
        r.addProperty("custImgUrl", s(user, "headimgUrl"));
        JsonObject oper = c.state.oper(s(order, "operId"));
        if (oper != null) {
            r.addProperty("operName", s(oper, "operName"));
            r.addProperty("operPhone", s(oper, "phoneNo"));
            r.addProperty("operImgUrl", s(oper, "photo"));
        }
        JsonArray details = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject p = pick(d, "onlineId", "goodsName", "imgUrl", "gift");
            p.addProperty("proNum", i(d, "num", 1));
            p.addProperty("salePrice", i(d, "originalPrice", 0));
            details.add(p);
        }
        r.add("details", details);
        return r;
    }

    /** List of OrderListBeans by status (absent = all); status 10 lists the cancel applications. */
    static Object orderList(Call c) {
        String userId = c.userId();
        String status = c.str("status");
        if ("10".equals(status)) {
            return Call.page(AfterSaleApi.applicationsAsOrders(c.state, userId), c.integer("pageNo", 1), PAGE_SIZE);
        }
        String keyword = c.str("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : ordersOf(c.state, userId)) {
            if (!isEmpty(status) && !status.equals(s(o, "orderStatus"))) {
                continue;
            }
            if (!isEmpty(keyword) && !matchesKeyword(o, keyword.trim())) {
                continue;
            }
            found.add(o);
        }
        JsonArray r = new JsonArray();
        for (JsonElement e : Call.page(MallServer.toArray(found), c.integer("pageNo", 1), PAGE_SIZE)) {
            r.add(listItem(c.state, e.getAsJsonObject()));
        }
        return r;
    }

    /** OrderDetailBean of the user's order. */
    static Object orderDetail(Call c) {
        return detail(c.state, ownOrder(c, c.str("id")));
    }

    /**
     * Closes an unpaid or pay-on-delivery order at once; a paid one gets a refund application
     * waiting for review (handleStatus "1").
     */
    static Object closeOrder(Call c) {
        JsonObject order = ownOrder(c, c.str("orderId"));
        int status = i(order, "orderStatus", 0);
        if ("1".equals(s(order, "handleStatus"))) {
            throw Call.fail("订单正在审核中");
        }
        boolean unpaid = !"1".equals(s(order, "payStatus"));
        if (status == 1 || (unpaid && (status == 2 || status == 3))) {
            order.addProperty("orderStatus", 6);
            order.remove("payDeadline");
            return Call.ok("关闭订单成功", null);
        }
        if (status == 2 || status == 3 || status == 8) {
            AfterSaleApi.createApplication(c.state, order, null, 4, "取消订单", "", null);
            return Call.ok("取消申请已提交", null);
        }
        throw Call.fail("当前订单状态不能关闭");
    }

    static Object remindDeliver(Call c) {
        JsonObject order = ownOrder(c, c.str("orderId"));
        if (i(order, "orderStatus", 0) != 2) {
            throw Call.fail("当前订单无需提醒发货");
        }
        order.addProperty("remindCount", i(order, "remindCount", 0) + 1);
        return Call.ok("已提醒商家尽快发货", null);
    }

    /** ViewLogisticsBean.body, or no body while the order has no shipment. */
    static Object expressHistory(Call c) {
        JsonObject order = ownOrder(c, c.str("orderId"));
        if (isEmpty(s(order, "expressNo")) && isEmpty(s(order, "distributionPerson"))) {
            return null;
        }
        JsonObject r = pick(order, "expressTypeText", "expressType", "distributionPerson", "expressNo");
        r.add("data", order.has("logistics") ? order.get("logistics") : new JsonArray());
        return r;
    }

    /** {com, nu, data}: the trace of the shipment with that number. */
    static Object kuaidi100(Call c) {
        JsonObject order = c.state.find("orders", "expressNo", c.str("nu"));
        JsonObject r = new JsonObject();
        r.addProperty("com", c.str("com"));
        r.addProperty("nu", c.str("nu"));
        r.add("data", order != null && order.has("logistics") ? order.get("logistics") : new JsonArray());
        return r;
    }

    /** Goods received: a shipped order becomes finished. */
    static Object confirmOrder(Call c) {
        JsonObject order = ownOrder(c, c.str("orderId"));
        int status = i(order, "orderStatus", 0);
        if (status != 4 && status != 8) {
            throw Call.fail("当前订单状态不能确认收货");
        }
        order.addProperty("orderStatus", 5);
        order.addProperty("cancelStatus", "1");
        return null;
    }

    // ------------------------------------------------------------------ shared with other areas

    /** Marks an order paid; a waiting order moves on to wait send / wait pickup. */
    static void markPaid(MallState st, JsonObject order, int payModel, String payNo) {
        if (order == null) {
            throw new IllegalArgumentException("no such order");
        }
        order.addProperty("payModel", payModel);
        order.addProperty("payStatus", "1");
        order.addProperty("payNo", payNo);
        order.addProperty("payTime", st.now());
        order.remove("payDeadline");
        if (i(order, "orderStatus", 0) == 1) {
            order.addProperty("orderStatus", i(order, "shippingModel", 2) == 3 ? 3 : 2);
        }
    }

    /** The user's orders, newest first. */
    static List<JsonObject> ordersOf(MallState st, String userId) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : st.list("orders")) {
            if (userId.equals(s(o, "custId"))) {
                r.add(o);
            }
        }
        r.sort((a, b) -> Long.compare(l(b, "id", 0), l(a, "id", 0)));
        return r;
    }

    static JsonObject ownOrder(Call c, String id) {
        JsonObject order = c.state.order(id);
        if (order == null || !c.userId().equals(s(order, "custId"))) {
            throw Call.fail("订单不存在");
        }
        return order;
    }

    /** Seconds left to pay, or null when the order is not waiting for an online payment. */
    static Integer unpayClose(JsonObject order) {
        if (i(order, "orderStatus", 0) != 1 || !order.has("payDeadline")) {
            return null;
        }
        return (int) Math.max(0, (l(order, "payDeadline", 0) - System.currentTimeMillis()) / 1000);
    }

    /** OrderGoodsDetailBean list of the order (or of the given detail ids only). */
    static JsonArray goodsDetails(JsonObject order, List<String> only) {
        JsonArray r = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("details")) {
            JsonObject d = e.getAsJsonObject();
            if (only != null && !only.contains(s(d, "orderDetailId"))) {
                continue;
            }
            JsonObject item = pick(d, "orderDetailId", "onlineId", "goodsName", "imgUrl", "num", "originalPrice", "discountPrice", "gift");
            if (i(d, "handleStatus", 0) == 1) {
                item.addProperty("cancelStatusDesc", AfterSaleApi.statusText(i(d, "status", 1)));
            }
            r.add(item);
        }
        return r;
    }

    /** OrderDetailBean. */
    static JsonObject detail(MallState st, JsonObject o) {
        JsonObject r = pick(o, "id", "orderNo", "orderTime", "operId", "payModel", "payTime", "payNo", "payMethod", "payStatus",
                "orderStatus", "shippingModel", "handleStatus", "cancelStatus", "expressPrice", "originalPrice", "cardName",
                "cardPrice", "invoiceName", "custId", "expressAddress", "expressName", "expressPhone", "expressCom", "expressNo",
                "takeGoodsCode", "pickupTime", "orderChannel", "orgId");
        r.addProperty("realPay", s(o, "realPay"));
        r.addProperty("allPrice", i(o, "originalPrice", 0) + i(o, "expressPrice", 0));
        Integer left = unpayClose(o);
        if (left != null) {
            r.addProperty("unpayClose", left);
        }
        JsonObject user = st.userById(s(o, "custId"));
        if (user != null) {
            r.addProperty("custName", s(user, "nickName"));
            r.addProperty("custPhone", s(user, "phoneNo"));
            r.addProperty("custImgUrl", s(user, "headimgUrl"));
        }
        JsonObject store = st.store(s(o, "orgId"));
        if (store != null) {
            r.addProperty("orgName", s(store, "orgName"));
            if (i(o, "shippingModel", 2) == 3) {
                r.addProperty("pickupShop", s(store, "orgName"));
                r.addProperty("pickupAddress", s(store, "address"));
            }
        }
        JsonObject oper = st.oper(s(o, "operId"));
        if (oper != null) {
            r.addProperty("operName", s(oper, "operName"));
            r.addProperty("operPhone", s(oper, "phoneNo"));
            r.addProperty("operPhoto", s(oper, "photo"));
        }
        JsonObject service = st.oper(s(o, "servicePersonId"));
        if (service != null) {
            r.addProperty("serviceName", s(service, "operName"));
            r.addProperty("servicePhone", s(service, "phoneNo"));
        }
        r.add("details", goodsDetails(o, null));
        return r;
    }

    /** OrderListBeans. */
    private static JsonObject listItem(MallState st, JsonObject o) {
        JsonObject r = pick(o, "orderNo", "orderTime", "realPay", "orderStatus", "payMethod", "shippingModel", "handleStatus",
                "expressNo", "orderChannel");
        r.addProperty("orderId", l(o, "id", 0));
        r.addProperty("allPrice", i(o, "originalPrice", 0) + i(o, "expressPrice", 0));
        r.addProperty("cancelStatus", i(o, "cancelStatus", 0));
        Integer left = unpayClose(o);
        if (left != null) {
            r.addProperty("unpayClose", left);
        }
        if (l(o, "orgId", -1) >= 0) {
            r.addProperty("orgId", l(o, "orgId", 0));
        }
        JsonObject oper = st.oper(s(o, "operId"));
        if (oper != null) {
            r.addProperty("salesmanId", l(oper, "operId", 0));
            r.addProperty("salesmanName", s(oper, "operName"));
            r.addProperty("salesmanPhone", s(oper, "phoneNo"));
        }
        r.add("details", goodsDetails(o, null));
        return r;
    }

    private static boolean matchesKeyword(JsonObject o, String keyword) {
        if (s(o, "orderNo").contains(keyword)) {
            return true;
        }
        for (JsonElement e : o.getAsJsonArray("details")) {
            if (String.valueOf(s(e.getAsJsonObject(), "goodsName")).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static int goodsTotal(MallState st, JsonArray details) {
        int total = 0;
        for (JsonElement e : details) {
            JsonObject g = st.goods(s(e.getAsJsonObject(), "onlineId"));
            if (g != null) {
                total += i(g, "salePrice", 0) * Math.max(1, i(e.getAsJsonObject(), "proNum", 1));
            }
        }
        return total;
    }

    /** The user's unused card entity, checked against the goods total. */
    private static JsonObject usableCard(Call c, int cardEntityId, int total) {
        JsonObject entity = c.state.find("custCards", "cardEntityId", cardEntityId);
        if (entity == null || !c.userId().equals(s(entity, "custId")) || !"1".equals(CardApi.status(c.state, entity))) {
            throw Call.fail("优惠券不可用");
        }
        if (total < i(c.state.card(s(entity, "cardId")), "priceCond", 0)) {
            throw Call.fail("未满足优惠券使用条件");
        }
        return entity;
    }
}
