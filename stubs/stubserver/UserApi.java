/*
 * Small working replacement for the app's mall server: login, registration, passwords, the user
 * profile and the user centre figures (api.md §2.10, §2.12).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

import static stubserver.MallState.i;
import static stubserver.MallState.isEmpty;
import static stubserver.MallState.pick;
import static stubserver.MallState.s;

final class UserApi {

    /** getVerificationCode type for "forgot password": the phone must be registered. */
    private static final int CODE_FORGET_PASS = 101;

    private UserApi() {
    }

    static void register(Map<String, Call.Api> m) {
        m.put("toc.tocRegPhoneCheck", UserApi::phoneCheck);
        m.put("tob.getVerificationCode", UserApi::verificationCode);
        m.put("toc.tocRegAndLogin", UserApi::codeLogin);
        m.put("toc.tocLogin", UserApi::passLogin);
        m.put("toc.tocUpdatePwd", UserApi::resetPassword);
        m.put("toc.tocUpdatePwdById", UserApi::changePassword);
        m.put("toc.getCUserByToken", UserApi::userByToken);
        m.put("toc.tocUpdateInfo", UserApi::updateInfo);
        m.put("toc.getTocCustomerIndexInfo", UserApi::customerIndexInfo);
        m.put("toc.getCustLevelPoint", UserApi::custLevel);
    }

    /** ResultCode.body {regFlag}: 1 not registered, 2 registered. */
    static Object phoneCheck(Call c) {
        JsonObject r = new JsonObject();
        r.addProperty("regFlag", c.state.userByPhone(c.str("custPhone")) == null ? 1 : 2);
        return r;
    }

    /** "Sends" an SMS code: generated, stored for the phone and printed to the server log. */
    static Object verificationCode(Call c) {
        String phone = c.str("phoneNo");
        if (phone == null || !phone.matches("1[0-9]{10}")) {
            throw Call.fail("手机号格式不正确");
        }
        int type = c.integer("type", 0);
        if (type == CODE_FORGET_PASS && c.state.userByPhone(phone) == null) {
            throw Call.fail("该手机号未注册");
        }
        String code = c.state.digits(6);
        c.state.smsCodes.put(phone, code);
        System.out.println("[MallServer] SMS code for " + phone + " (type " + type + "): " + code);
        return Call.ok("验证码已发送", null);
    }

    /** Logs in with an SMS code; an unknown phone is registered on the way. */
    static Object codeLogin(Call c) {
        String phone = c.str("phoneNo");
        checkCode(c.state, phone, c.str("verificationCode"));
        JsonObject user = c.state.userByPhone(phone);
        if (user == null) {
            user = newUser(c.state, phone);
        }
        user.addProperty("deviceId", c.str("deviceId"));
        c.state.login(user);
        return userBean(user);
    }

    static Object passLogin(Call c) {
        JsonObject user = c.state.userByPhone(c.str("phoneNo"));
        if (user == null) {
            throw Call.fail("该手机号未注册");
        }
        if (isEmpty(c.str("password")) || !c.str("password").equals(s(user, "password"))) {
            throw Call.fail("密码错误");
        }
        user.addProperty("deviceId", c.str("deviceId"));
        c.state.login(user);
        return userBean(user);
    }

    /** Forgot password: a new password with the SMS code. */
    static Object resetPassword(Call c) {
        JsonObject user = c.state.userByPhone(c.str("phoneNo"));
        if (user == null) {
            throw Call.fail("该手机号未注册");
        }
        if (isEmpty(c.str("password"))) {
            throw Call.fail("请输入新密码");
        }
        checkCode(c.state, c.str("phoneNo"), c.str("verificationCode"));
        user.addProperty("password", c.str("password"));
        return Call.ok("密码重置成功", null);
    }

    /** Change password with the old one. */
    static Object changePassword(Call c) {
        JsonObject user = c.user();
        if (!String.valueOf(c.str("oldPassword")).equals(s(user, "password"))) {
            throw Call.fail("原密码错误");
        }
        if (isEmpty(c.str("newPassword"))) {
            throw Call.fail("请输入新密码");
        }
        user.addProperty("password", c.str("newPassword"));
        return Call.ok("修改成功", null);
    }

    /** UserBean of the token (query parameter, else the token in the body). */
    static Object userByToken(Call c) {
        String token = c.userOrNull() != null ? c.token : c.str("token");
        JsonObject user = c.state.userByToken(token);
        if (user == null) {
            throw new Call.Fail(Call.STATUS_RELOGIN, "登录已失效，请重新登录");
        }
        JsonObject r = userBean(user);
        r.addProperty("token", token);
        return r;
    }

    /** Profile: nickName, sex, birthday, headimgUrl (the fields sent). */
    static Object updateInfo(Call c) {
        JsonObject user = c.user();
        for (String k : new String[]{"nickName", "birthday", "headimgUrl"}) {
            if (c.str(k) != null) {
                user.addProperty(k, c.str(k));
            }
        }
        if (c.str("sex") != null) {
            user.addProperty("sex", c.integer("sex", 1));
        }
        return Call.ok("修改成功", null);
    }

    /**
     * CustomerStatInfo {buyNumber, buyMoney, num1 wait pay, num2 wait receive, num3 wait pickup}.
     */
    static Object customerIndexInfo(Call c) {
        int buyNumber = 0;
        int buyMoney = 0;
        int[] counts = new int[10];
        for (JsonObject o : OrderApi.ordersOf(c.state, c.userId())) {
            int status = i(o, "orderStatus", 0);
            if (status >= 0 && status < counts.length) {
                counts[status]++;
            }
            if ("1".equals(s(o, "payStatus"))) {
                buyNumber++;
                buyMoney += i(o, "realPay", 0);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("buyNumber", buyNumber);
        r.addProperty("buyMoney", buyMoney);
        r.addProperty("num1", counts[1]);
        r.addProperty("num2", counts[4]);
        r.addProperty("num3", counts[3]);
        return r;
    }

    /** CustLevelBean.body: the user's level with the card holder's name and phone. */
    static Object custLevel(Call c) {
        JsonObject user = c.user();
        JsonObject r = user.getAsJsonObject("level").deepCopy();
        r.addProperty("cardholder", s(user, "nickName"));
        r.addProperty("phoneNo", s(user, "phoneNo"));
        return r;
    }

    // ------------------------------------------------------------------ helpers

    /** The UserBean the app stores (no password). */
    static JsonObject userBean(JsonObject user) {
        return pick(user, "id", "token", "phoneNo", "nickName", "sex", "birthday", "headimgUrl", "salesmanId", "orgId", "openId");
    }

    private static void checkCode(MallState st, String phone, String code) {
        String sent = phone == null ? null : st.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw Call.fail("验证码错误");
        }
        st.smsCodes.remove(phone);
    }

    private static JsonObject newUser(MallState st, String phone) {
        String id = String.valueOf(st.nextId());
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("phoneNo", phone);
        user.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
        user.addProperty("openId", "c" + id);
        user.addProperty("point", 0);
        JsonObject level = new JsonObject();
        level.addProperty("growthValueRate", "0");
        level.addProperty("curLevelColor", "#607d8b");
        level.addProperty("logoUrl", st.base + "/img/level_logo.png");
        level.addProperty("backgroundUrl", st.base + "/img/level_bg.png");
        level.addProperty("curLevelName", "普通会员");
        level.addProperty("nextLevelName", "银卡会员");
        level.addProperty("growthValueDiff", 1000);
        user.add("level", level);
        st.array("users").add(user);
        return user;
    }
}
