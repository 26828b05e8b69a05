/*
 * Checks the login area: code and password login, registration, the forgotten-password reset, and
 * WeChat login and binding. Tests drive the real activities and read SMS codes from the server
 * helper. Results are confirmed through MyApplication's user id, the saved token and profile
 * requests. weChatAnswers sends WeChat replies through the SDK's own message channel, so
 * WXEntryActivity receives them as it would from the app. Tapping a WeChat button first shows the
 * not-installed toast.
 */
package com.fenvemex.yhj.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.LoginModle;
import com.fenvemex.yhj.ui.MainActivity;
import com.fenvemex.yhj.ui.login.ChangePwdActivity;
import com.fenvemex.yhj.ui.login.LoginActivity;
import com.fenvemex.yhj.ui.login.RegisterActivity;
import com.fenvemex.yhj.ui.login.WxBindPhoneActivity;
import com.fenvemex.yhj.ui.my.AccountSecurityActivity;
import com.fenvemex.yhj.ui.my.SettingActivity;
import com.fenvemex.yhj.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class LoginTest extends MyAreaTest {

    @Test
    public void codeLoginKeepsTheSessionAndReturnsToTheMainScreen() {
        LoginModle user = newUser();
        // newUser signs in, so cleaning the info afterwards leaves a known account with no
        // session.
        MyApplication.cleanInfo();
        LoginActivity a = open(LoginActivity.class);
        TextView send = a.findViewById(R.id.tv_send_code), login = a.findViewById(R.id.tv_login);
        // Both buttons start disabled, and typing a phone number then enables sending a code.
        assertFalse(login.isEnabled());
        assertFalse(send.isEnabled());
        type(a, R.id.et_phone, user.getMobile());
        tap(a, R.id.tv_send_code);
        waitToast("发送验证码成功");
        // Two simulated seconds in, the send button shows a 50–59 countdown with S and stays
        // disabled; sixty more seconds restore its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(send.getText().toString().matches("5\\dS"));
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("发送验证码", send.getText().toString());
        type(a, R.id.et_code, server.smsCode(user.getMobile()));
        assertTrue(login.isEnabled());

        ((CheckBox) a.findViewById(R.id.checkbox_agreement)).setChecked(false);
        // With the agreement unchecked, login is refused with the agreement-needed toast even
        // though phone and code are filled.
        tap(a, R.id.tv_login);
        assertEquals("需要同意协议", toast());
        ((CheckBox) a.findViewById(R.id.checkbox_agreement)).setChecked(true);
        tap(a, R.id.tv_login);
        waitFor(() -> MyApplication.getUId() == user.getId());
        Intent main = started(a, MainActivity.class);
        // Main must be started with FLAG_ACTIVITY_CLEAR_TOP, and the login screen must finish.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(a.isFinishing());
        // What the next launch reads, and what the requests carry.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("yhj_config", Context.MODE_PRIVATE).getString("access_token", "");
        // The token must be saved in the yhj_config preferences, and a profile request must return
        // this user.
        assertFalse(token.isEmpty());
        assertEquals(user.getMobile(), NetServices.getApi().personMsg().blockingFirst().getUser().getMobile());
    }

    @Test
    public void passwordLoginGoesWhereTheTypeSaysAndRefusesAWrongPassword() {
        LoginModle user = newUser();
        MyApplication.cleanInfo();
        // With type 10000, a successful login finishes with result code 120 instead of starting
        // main.
        LoginActivity a = open(LoginActivity.class, new Intent().putExtra("type", 10000));
        type(a, R.id.et_phone, user.getMobile());
        type(a, R.id.et_code, "123");
        // The phone and code filled in code mode must not enable login after switching to username
        // mode.
        tap(a, R.id.ll_username_login);
        // The other mode's filled fields don't enable login here.
        assertFalse(a.findViewById(R.id.tv_login).isEnabled());
        type(a, R.id.et_username, user.getMobile());
        type(a, R.id.et_pwd, "654321");
        tap(a, R.id.tv_login);
        // A wrong password keeps the screen open and leaves the user id at 0.
        waitToast("手机号或密码错误");
        assertEquals(0, MyApplication.getUId());
        assertFalse(a.isFinishing());
        type(a, R.id.et_pwd, "123456");
        tap(a, R.id.tv_login);
        waitFor(a::isFinishing);
        assertEquals(120, shadowOf(a).getResultCode());
        assertEquals(user.getId(), MyApplication.getUId());

        // type 10 (after a phone change) closes the account screens through their broadcast.
        SettingActivity setting = open(SettingActivity.class, new Intent().putExtra("phone", user.getMobile()));
        // With type 10, a successful login must also close the SettingActivity opened before it.
        LoginActivity again = open(LoginActivity.class, new Intent().putExtra("type", 10));
        tap(again, R.id.ll_username_login);
        type(again, R.id.et_username, user.getMobile());
        type(again, R.id.et_pwd, "123456");
        tap(again, R.id.tv_login);
        waitFor(again::isFinishing);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void registerThenResetTheForgottenPassword() {
        String mobile = freshMobile();
        RegisterActivity r = open(RegisterActivity.class);
        tap(r, R.id.tv_register);
        assertEquals(r.getString(R.string.input_phone), toast());
        type(r, R.id.et_phone, mobile);
        tap(r, R.id.tv_send_code);
        waitToast("发送验证码成功");
        type(r, R.id.et_code, server.smsCode(mobile));
        type(r, R.id.et_pwd, "abc123");
        tap(r, R.id.tv_register);
        waitFor(r::isFinishing);
        assertEquals(r.getString(R.string.register_success), toast());
        assertEquals(mobile, login(mobile, "abc123").getMobile());

        ChangePwdActivity c = open(ChangePwdActivity.class);
        // Single spaces enable the next button, but the screen still treats them as empty: it asks
        // for the phone first, then the code.
        type(c, R.id.et_phone, " ");
        type(c, R.id.et_code, " ");
        type(c, R.id.et_set_new_pwd, "new123");
        type(c, R.id.et_set_new_pwd_again, "new124");
        assertTrue(c.findViewById(R.id.tv_next).isEnabled());
        tap(c, R.id.tv_next);
        assertEquals(c.getString(R.string.input_phone), toast());
        type(c, R.id.et_phone, mobile);
        tap(c, R.id.tv_next);
        assertEquals(c.getString(R.string.input_code), toast());
        tap(c, R.id.tv_send_code);
        // The reset screen's send-success text differs from the one the register screen shows.
        waitToast("发送成功");
        type(c, R.id.et_code, server.smsCode(mobile));
        tap(c, R.id.tv_next);
        assertEquals("两次输入的密码不一致", toast());
        type(c, R.id.et_set_new_pwd_again, "new123");
        tap(c, R.id.tv_next);
        waitFor(c::isFinishing);
        assertEquals("修改成功", toast());
        assertEquals(mobile, login(mobile, "new123").getMobile());
    }

    /** WeChat's answer to an auth request, sent to WXEntryActivity through the SDK's channel as WeChat does. */
    static WXEntryActivity weChatAnswers(String state, String code) {
        // Builds a SendAuth response with the given state and code and packs it into a bundle with
        // the SDK's token key. It addresses the bundle to this app's package, with content naming
        // WX_APP_ID, and sends it. The activity that the send starts is then opened, so
        // WXEntryActivity handles the response.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.state = state;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Context app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + MyApplication.WX_APP_ID;
        assertTrue(MMessageActV2.send(app, args));
        return open(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void weChatLoginBindsAPhoneToANewOpenIdAndLogsInByItLater() {
        MyApplication.cleanInfo();
        LoginActivity a = open(LoginActivity.class);
        tap(a, R.id.rl_wx_login);
        assertEquals("您还未安装微信客户端！", toast());

        // A nanoTime-based openid gives each run an openid no earlier run used, so the first
        // answer must lead to phone binding.
        String openid = "wx" + System.nanoTime(), mobile = freshMobile();
        // State app_wechat is used for login here, while the account security test uses session
        // for binding.
        WXEntryActivity entry = weChatAnswers("app_wechat", openid);
        waitFor(entry::isFinishing);
        Intent bind = started(entry, WxBindPhoneActivity.class);
        assertEquals(openid, bind.getStringExtra("openid"));
        WxBindPhoneActivity b = open(WxBindPhoneActivity.class, bind);
        type(b, R.id.et_phone, mobile);
        tap(b, R.id.tv_send_code);
        waitToast("发送验证码成功");
        type(b, R.id.et_code, server.smsCode(mobile));
        tap(b, R.id.tv_login);
        waitFor(() -> MyApplication.getUId() != 0);
        started(b, MainActivity.class);
        int id = MyApplication.getUId();

        // The same openid after clearing the session must skip binding and log straight into the
        // same user id.
        MyApplication.cleanInfo();
        WXEntryActivity again = weChatAnswers("app_wechat", openid);
        waitFor(() -> MyApplication.getUId() == id);
        started(again, MainActivity.class);
        assertEquals(mobile, NetServices.getApi().personMsg().blockingFirst().getUser().getMobile());
    }

    @Test
    public void accountSecurityBindsAndUnbindsWeChat() {
        LoginModle user = newUser();
        AccountSecurityActivity s = open(AccountSecurityActivity.class, new Intent().putExtra("phone2", user.getMobile()));
        TextView label = s.findViewById(R.id.tv_bind_wechat);
        waitFor(() -> s.getString(R.string.wx_not_bind).equals(label.getText().toString()));
        // The phone is shown masked: the first three digits, four stars, then the digits from
        // index 7 on.
        assertEquals(user.getMobile().substring(0, 3) + "****" + user.getMobile().substring(7), text(s, R.id.tv_phone_num));
        tap(s, R.id.ll_bind_wechat);
        assertEquals("您还未安装微信客户端！", toast());

        // An answer with state session binds the account instead of logging in, shows the
        // bind-success toast and closes the entry screen.
        WXEntryActivity entry = weChatAnswers("session", "wx" + System.nanoTime());
        waitToast(s.getString(R.string.wx_bind_success));
        assertTrue(entry.isFinishing());
        // A new screen instance is opened to read the bound state as loaded again.
        AccountSecurityActivity bound = open(AccountSecurityActivity.class, new Intent().putExtra("phone2", user.getMobile()));
        waitFor(() -> bound.getString(R.string.already_bind).equals(text(bound, R.id.tv_bind_wechat)));
        tap(bound, R.id.ll_bind_wechat);
        // Unbinding asks for confirmation in a dialog. Pressing OK closes the screen, and the
        // server must then report is_bind_wx as 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(bound::isFinishing);
        assertEquals(bound.getString(R.string.wx_unbind_success), toast());
        assertEquals(0, NetServices.getApi().personMsg().blockingFirst().getUser().getIs_bind_wx());
    }
}
