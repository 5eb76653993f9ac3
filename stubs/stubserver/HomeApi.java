/*
 * Small working replacement for the app's mall server: start, home page and app-level interfaces
 * (api.md §2.1, §2.2, §2.18, §2.19, tob.getSocketAddress).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.MallState.i;
import static stubserver.MallState.l;
import static stubserver.MallState.pick;
import static stubserver.MallState.s;

final class HomeApi {

    private HomeApi() {
    }

    static void register(Map<String, Call.Api> m) {
        m.put("tob.getOpLoadingAdList", HomeApi::opLoadingAdList);
        m.put("toc.getIndexShow", HomeApi::indexShow);
        m.put("toc.getNewsPage", HomeApi::newsPage);
        m.put("toc.getSecKillInfo", HomeApi::secKillInfo);
        m.put("tob.getH5Version", HomeApi::h5Version);
        m.put("tob.checkUpdate", HomeApi::checkUpdate);
        m.put("tob.getSocketAddress", HomeApi::socketAddress);
        m.put("tob.getshare", HomeApi::share);
        m.put("toc.getWechatUrl", HomeApi::wechatUrl);
        m.put("tob.set", HomeApi::set);
    }

    /** Opening ads: list of {type, pic, imgUrl, link}. */
    static Object opLoadingAdList(Call c) {
        return c.state.array("ads");
    }

    /** HomeIndexData {banner, function, showcase}. */
    static Object indexShow(Call c) {
        return c.state.data.getAsJsonObject("index");
    }

    /** InfoBeans {data: [{id, title}]}. */
    static Object newsPage(Call c) {
        JsonObject r = new JsonObject();
        r.add("data", Call.page(c.state.array("news"), c.integer("pageNo", 1), c.integer("pageSize", 10)));
        return r;
    }

    /** KillInfoBean.body; time = seconds left of the countdown. */
    static Object secKillInfo(Call c) {
        JsonObject k = c.state.data.getAsJsonObject("seckill");
        JsonObject r = pick(k, "imgUrl", "imgLink", "name", "ongoing", "goodsList");
        r.addProperty("time", Math.max(0, (l(k, "endAt", 0) - System.currentTimeMillis()) / 1000));
        return r;
    }

    /** H5Version {ver, url, sign}; sign = lower-case MD5 hex of the zip. */
    static Object h5Version(Call c) {
        return pick(c.state.data.getAsJsonObject("h5"), "ver", "url", "sign");
    }

    /** UpdateInfoBean when the shipped version is newer than v, else no body ("no update"). */
    static Object checkUpdate(Call c) {
        JsonObject u = c.state.data.getAsJsonObject("update");
        if (i(u, "versionCode", 0) <= c.integer("v", 0)) {
            return null;
        }
        return pick(u, "curVersion", "filename", "issureTime", "mustUpdate", "needUpdate", "note", "url");
    }

    /** ChatConfig {ip, port} of the chat server, from chat.host / chat.port. */
    static Object socketAddress(Call c) {
        JsonObject r = new JsonObject();
        r.addProperty("ip", System.getProperty("chat.host", "127.0.0.1"));
        r.addProperty("port", Integer.getInteger("chat.port", 0));
        return r;
    }

    /** ShareInfoBeans for a product (type "1") or the reservation page (type "5", relId null). */
    static Object share(Call c) {
        JsonObject tpl = c.state.data.getAsJsonObject("share");
        JsonObject r = pick(tpl, "shareTitle", "shareContent", "shareImg", "shareUrl");
        String relId = c.str("relId");
        if (relId != null) {
            JsonObject g = c.state.goods(relId);
            if (g == null) {
                throw Call.fail("商品不存在");
            }
            r.addProperty("shareId", l(g, "onlineId", 0));
            r.addProperty("shareTitle", s(g, "goodsName"));
            r.addProperty("shareContent", s(g, "remark"));
            r.addProperty("shareText", s(g, "goodsName"));
            r.addProperty("shareImg", s(g, "imgUrl"));
            r.addProperty("onlineId", s(g, "onlineId"));
            r.addProperty("price", s(g, "salePrice"));
            r.addProperty("shareUrl", s(tpl, "shareUrl") + "?id=" + relId);
        } else {
            r.addProperty("shareId", 0);
            r.addProperty("shareUrl", s(tpl, "shareUrl") + "?type=" + c.str("type"));
        }
        r.addProperty("sharePic", s(r, "shareImg"));
        r.addProperty("shareImgUrl", s(r, "shareImg"));
        r.addProperty("actTitle", s(r, "shareTitle"));
        return r;
    }

    /** ShareInfoBeans of the invitation link for operId. */
    static Object wechatUrl(Call c) {
        JsonObject tpl = c.state.data.getAsJsonObject("share");
        JsonObject r = pick(tpl, "shareTitle", "shareContent", "shareImg");
        r.addProperty("shareId", 0);
        r.addProperty("sharePic", s(tpl, "shareImg"));
        r.addProperty("shareUrl", s(tpl, "shareUrl") + "?invite=" + c.str("operId"));
        return r;
    }

    /** Message notification switch: kept on the user. */
    static Object set(Call c) {
        c.user().addProperty("notifyOn", Boolean.parseBoolean(c.str("isOn")));
        return null;
    }
}
