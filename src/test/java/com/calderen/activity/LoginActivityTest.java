/*
 * Exercises password login, SMS-code registration, password reset and password change against the
 * mall test server, whose user records the tests read and edit directly. passLogin opens the login
 * screen by URI and submits a phone and password; text() idles the main looper before each entry
 * so debounced clicks register. The @After puts back the fixed user's password and removes the
 * newly registered phone, so every test starts from the same server data.
 */
package com.calderen.activity;

import android.content.Intent;
import android.widget.TextView;

import com.calderen.JobTestBase;
import com.calderen.android.app.R;
import com.calderen.toc.lib.base.beans.UserBean;
import com.calderen.toc.lib.base.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with a password or an SMS code, reset or change the password. */
public class LoginActivityTest extends JobTestBase {

    private static final String PHONE = "13800000701";
    private static final String NEW_PHONE = "13800000777";

    @After
    public void restore() {
        // Restores the password changed by the reset and change tests.
        mall.findUserByPhone(PHONE).addProperty("password", "701701");
        mall.getData().getAsJsonArray("users").remove(mall.findUserByPhone(NEW_PHONE));
    }

    @Test
    public void passwordLoginStoresTokenAndUserAndLeaves() {
        LoginActivity login = passLogin(PHONE, "701701");
        // A successful login finishes the screen after storing the token and user.
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1701", UserUtils.getUid(login));
        assertFalse(UserUtils.isNotLogin(login));
        UserBean user = UserUtils.getUserBean(login);
        assertEquals(PHONE, user.getPhoneNo());
        assertEquals("账户登录", user.getNickName());
        assertNotNull(user.getToken());
        // The token saved on its own matches the token inside the saved user bean.
        assertEquals(user.getToken(), UserUtils.getToken(login));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStaysLoggedOut() {
        LoginActivity login = passLogin(PHONE, "000000");
        // The toast shows the server's message, and no login is stored.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertTrue(UserUtils.isNotLogin(login));
    }

    @Test
    public void smsCodeRegistersNewPhoneOnlyWithServersCode() {
        LoginActivity login = open("xfq2c://login");
        login.findViewById(R.id.quickRegister).performClick();
        CodeRegisterActivity register = launch(nextStarted());
        text(register, R.id.yangzhenma_phone, NEW_PHONE);
        register.findViewById(R.id.yanzhengma_hint).performClick();
        // Waits for both the server's record of the sent code and the app's toast naming the
        // phone.
        waitFor(() -> mall.getLastSmsCode(NEW_PHONE) != null
                && ("验证码已发送至" + NEW_PHONE).equals(ShadowToast.getTextOfLatestToast()));
        String code = mall.getLastSmsCode(NEW_PHONE);

        // Picks a code that cannot match: "111111" if the server's code is "000000", otherwise
        // "000000".
        text(register, R.id.yanzhengma_code, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.jinru_next).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UserUtils.isNotLogin(register));

        text(register, R.id.yanzhengma_code, code);
        register.findViewById(R.id.jinru_next).performClick();
        // The right code creates the user on the server, logs them in and starts the shopper
        // screen.
        Intent next = waitForNextStarted();
        assertEquals(ShopperActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(mall.findUserByPhone(NEW_PHONE));
        assertEquals(NEW_PHONE, UserUtils.getUserBean(register).getPhoneNo());
        assertFalse(UserUtils.isNotLogin(register));
    }

    @Test
    public void resetPasswordWithSmsCodeThenLogInWithNewOne() {
        PasswordResetActivity reset = open("xfq2c://passReset");
        text(reset, R.id.login_phone, PHONE);
        reset.findViewById(R.id.code_hint).performClick();
        waitFor(() -> mall.getLastSmsCode(PHONE) != null);
        text(reset, R.id.login_pass, "new701");
        text(reset, R.id.login_confirm_pass, "new701");
        // Uses the code the server recorded for this phone.
        text(reset, R.id.login_code, mall.getLastSmsCode(PHONE));
        reset.findViewById(R.id.btn_reset_pass).performClick();
        waitFor(reset::isFinishing);
        // The server's record now holds the new password, and logging in with it works.
        assertEquals("new701", mall.findUserByPhone(PHONE).get("password").getAsString());

        LoginActivity login = passLogin(PHONE, "new701");
        waitFor(login::isFinishing);
        assertEquals("1701", UserUtils.getUid(login));
    }

    @Test
    public void changePasswordNeedsOldOneThenOnlyNewOneLogsIn() {
        login(PHONE, "701701");
        SysSettingActivity settings = open("xfq2c://user/sys_setting");
        settings.findViewById(R.id.xiugai_pwd).performClick();
        XiuGaiPassActivity change = launch(nextStarted());
        text(change, R.id.old_pass, "000000");
        text(change, R.id.new_pass, "chg701");
        text(change, R.id.new_confirm_pass, "chg701");
        change.findViewById(R.id.btn_xiugai_pass).performClick();
        // the screen shows its own text for any refusal, not the server's message
        waitFor(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong old password leaves the server's password unchanged.
        assertEquals("701701", mall.findUserByPhone(PHONE).get("password").getAsString());

        text(change, R.id.old_pass, "701701");
        change.findViewById(R.id.btn_xiugai_pass).performClick();
        waitFor(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("chg701", mall.findUserByPhone(PHONE).get("password").getAsString());

        // After the change, the old password is refused with the server's message.
        LoginActivity refused = passLogin(PHONE, "701701");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
        LoginActivity login = passLogin(PHONE, "chg701");
        waitFor(login::isFinishing);
    }

    private LoginActivity passLogin(String phone, String password) {
        LoginActivity login = open("xfq2c://login");
        text(login, R.id.pass_login_phone, phone);
        text(login, R.id.pass_login, password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    private static void text(android.app.Activity activity, int id, String value) {
        shadowOf(getMainLooper()).idle(); // lets the binder's debounced click through again
        ((TextView) activity.findViewById(id)).setText(value);
    }
}
