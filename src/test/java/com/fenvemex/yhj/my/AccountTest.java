/*
 * End-to-end checks of the signed-in user's area, run through real activities under Robolectric:
 * the My tab, settings and logout, the two-step phone change, the password change and the profile
 * screen. Each test creates its account with newUser or login from MyAreaTest and taps views by
 * id. It then asserts on the next started intent, on toasts and on the session stored in
 * MyApplication. SMS codes are read from the server helper only after a screen's send request
 * reports success.
 */
package com.fenvemex.yhj.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenvemex.yhj.R;
import com.fenvemex.yhj.app.MyApplication;
import com.fenvemex.yhj.http.NetServices;
import com.fenvemex.yhj.modle.LoginModle;
import com.fenvemex.yhj.ui.MainActivity;
import com.fenvemex.yhj.ui.login.LoginActivity;
import com.fenvemex.yhj.ui.my.AccountSecurityActivity;
import com.fenvemex.yhj.ui.my.CollectActivity;
import com.fenvemex.yhj.ui.my.ContactUsActivity;
import com.fenvemex.yhj.ui.my.FeedbackActivity;
import com.fenvemex.yhj.ui.my.FollowActivity;
import com.fenvemex.yhj.ui.my.HistroyFeedbackActivity;
import com.fenvemex.yhj.ui.my.ModifyPhoneNumActivity;
import com.fenvemex.yhj.ui.my.ModifyPwdActivity;
import com.fenvemex.yhj.ui.my.ModifySignActivity;
import com.fenvemex.yhj.ui.my.MyDiscountsActivity;
import com.fenvemex.yhj.ui.my.MyInfoActivity;
import com.fenvemex.yhj.ui.my.SetNewPhoneActivity;
import com.fenvemex.yhj.ui.my.SettingActivity;
import com.fenvemex.yhj.ui.my.SignInActivity;
import com.fenvemex.yhj.utils.AppUtils;
import com.fenvemex.yhj.utils.CacheManager;
import com.fenvemex.yhj.utils.SharePrefUtil;

import org.junit.Test;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

public class AccountTest extends MyAreaTest {

    @Test
    public void myTabOffersLoginWhenLoggedOutAndTheProfileAndEveryScreenWhenLoggedIn() {
        // Clearing the stored session first makes the My tab render its logged-out state, whatever
        // earlier tests left behind.
        MyApplication.cleanInfo();
        MainActivity main = open(MainActivity.class);
        tap(main, R.id.rb_user);
        // Drops intents queued while the main screen opened, so the later started checks see only
        // what the taps below launch.
        shadowOf(main).clearNextStartedActivities();
        // The fragment view is captured once and reused after login, so the same "my" fragment is
        // expected to update in place.
        View my = main.getSupportFragmentManager().findFragmentByTag("my").getView();
        assertTrue(texts(my).contains("登录/注册"));
        tap(my, R.id.tv_collect);
        // While logged out, the collect entry must lead to login instead of the collections
        // screen, while contact us stays reachable.
        started(main, LoginActivity.class);
        tap(my, R.id.tv_contact_us);
        started(main, ContactUsActivity.class);

        LoginModle user = newUser();
        // Leaving and re-selecting the user tab lets the fragment reload; the mobile number
        // appearing marks that the profile has arrived.
        tap(main, R.id.rb_home);
        tap(main, R.id.rb_user);
        waitFor(() -> texts(my).contains(user.getMobile()));
        assertTrue(texts(my).contains(user.getNickname()));
        // ids and screens are parallel arrays, so entry i must open screen i; a new entry needs a
        // matching class at the same index.
        int[] ids = {R.id.ll_header, R.id.tv_collect, R.id.tv_coupon, R.id.tv_follow, R.id.tv_sign_in, R.id.tv_feedback,
                R.id.tv_histroy_feedback, R.id.tv_contact_us, R.id.tv_setting};
        Class<?>[] screens = {MyInfoActivity.class, CollectActivity.class, MyDiscountsActivity.class, FollowActivity.class,
                SignInActivity.class, FeedbackActivity.class, HistroyFeedbackActivity.class, ContactUsActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(my, ids[i]);
            Intent intent = started(main, screens[i]);
            // Only the last pair, settings, is checked for extras: the phone, and a wxbind of 0
            // for a fresh account; the -1 default makes a missing extra fail.
            if (i == ids.length - 1) {
                assertEquals(user.getMobile(), intent.getStringExtra("phone"));
                assertEquals(0, intent.getIntExtra("wxbind", -1));
            }
        }
    }

    @Test
    public void settingsShowCacheAndVersionClearTheCacheAndLogOutFromEitherScreen() throws Exception {
        LoginModle user = newUser();
        File junk = new File(MyApplication.getContext().getCacheDir(), "junk");
        // A 300 KiB file of zeros in the cache dir makes the shown size large enough that clearing
        // it must change the label.
        Files.write(junk.toPath(), new byte[300 * 1024]);
        SettingActivity s = open(SettingActivity.class, new Intent().putExtra("phone", user.getMobile()));
        String size = text(s, R.id.tv_cookie_size);
        assertEquals(CacheManager.getTotalCacheSize(s), size);
        assertEquals(s.getPackageManager().getPackageInfo(s.getPackageName(), 0).versionName, text(s, R.id.tv_version));
        tap(s, R.id.ll_clear_cookie);
        assertFalse(junk.exists());
        assertNotEquals(size, text(s, R.id.tv_cookie_size));
        tap(s, R.id.ll_personal_info);
        started(s, MyInfoActivity.class);
        tap(s, R.id.ll_account_security);
        // Account security receives the phone under the key phone2, while settings uses phone.
        assertEquals(user.getMobile(), started(s, AccountSecurityActivity.class).getStringExtra("phone2"));
        tap(s, R.id.btn_exit);
        assertLoggedOut(s);

        // Logs back in so the second exit button starts from a live session.
        login(user.getMobile(), "123456");
        AccountSecurityActivity a = open(AccountSecurityActivity.class, new Intent().putExtra("phone2", user.getMobile()));
        tap(a, R.id.btn_exit);
        assertLoggedOut(a);
    }

    /**
     * Shared postcondition of both exit buttons: the screen finishes, login opens, the user id
     * drops to 0, the stored token is empty, the login check is false and the "please log in
     * first" toast shows.
     */
    private static void assertLoggedOut(Activity a) {
        assertTrue(a.isFinishing());
        started(a, LoginActivity.class);
        assertEquals(0, MyApplication.getUId());
        assertEquals("", SharePrefUtil.getString(a, "access_token", ""));
        assertFalse(AppUtils.isLogin(a));
        assertEquals("请先登录", toast());
    }

    @Test
    public void phoneChangesInTwoStepsAndTheUserLogsInAgainWithTheNewOne() {
        LoginModle user = newUser();
        String mobile = freshMobile();
        AccountSecurityActivity a = open(AccountSecurityActivity.class, new Intent().putExtra("phone2", user.getMobile()));
        tap(a, R.id.ll_phone_number);
        // The screen is opened from the intent account security actually started, so whatever
        // extras it carries reach it.
        ModifyPhoneNumActivity m = open(ModifyPhoneNumActivity.class, started(a, ModifyPhoneNumActivity.class));
        // Submitting with empty fields checks the validation order: phone first, then code.
        tap(m, R.id.tv_next);
        assertEquals(m.getString(R.string.input_phone), toast());
        type(m, R.id.et_phone, user.getMobile());
        tap(m, R.id.tv_next);
        assertEquals(m.getString(R.string.input_code), toast());
        tap(m, R.id.tv_send_code);
        waitToast(m.getString(R.string.send_success));
        type(m, R.id.et_code, server.smsCode(user.getMobile()));
        tap(m, R.id.tv_next);
        waitFor(m::isFinishing);
        // The first step only verifies the old number, so it must finish without the
        // change-success toast, which belongs to the second step.
        assertNotEquals(m.getString(R.string.change_phone_success), toast());

        SetNewPhoneActivity n = open(SetNewPhoneActivity.class, started(m, SetNewPhoneActivity.class));
        tap(n, R.id.tv_submit);
        assertEquals(n.getString(R.string.input_phone), toast());
        type(n, R.id.et_new_phone, mobile);
        tap(n, R.id.tv_submit);
        assertEquals(n.getString(R.string.input_code), toast());
        tap(n, R.id.tv_send_code);
        waitToast(n.getString(R.string.send_success));
        type(n, R.id.et_code, server.smsCode(mobile));
        tap(n, R.id.tv_submit);
        waitFor(n::isFinishing);
        assertEquals(n.getString(R.string.change_phone_success), toast());
        Intent relogin = started(n, LoginActivity.class);
        // type 10 on the login intent marks a re-login after a phone change.
        assertEquals(10, relogin.getIntExtra("type", 0));

        LoginActivity l = open(LoginActivity.class, relogin);
        tap(l, R.id.ll_username_login);
        type(l, R.id.et_username, mobile);
        type(l, R.id.et_pwd, "123456");
        tap(l, R.id.tv_login);
        waitFor(l::isFinishing);
        // Logging in with the new number also closes the account security screen opened at the
        // start, and the id is unchanged, so the account moved instead of a new one being made.
        assertTrue(a.isFinishing());
        assertEquals(user.getId(), MyApplication.getUId());
    }

    @Test
    public void passwordChangeRefusesEmptyFieldsAndTakesTheNewPassword() {
        LoginModle user = newUser();
        ModifyPwdActivity m = open(ModifyPwdActivity.class);
        // fields, messages and values are parallel. Each pass submits, expects the toast for the
        // first still-empty field, then fills that field. The code value stays null until pass 1
        // sends a code and reads it from the server.
        int[] fields = {R.id.et_phone, R.id.et_code, R.id.et_new_pwd, R.id.et_new_pwd_again};
        int[] messages = {R.string.input_phone, R.string.input_code, R.string.input_new_pwd, R.string.input_new_pwd_again};
        String[] values = {user.getMobile(), null, "pwd999", "pwd998"};
        for (int i = 0; i < fields.length; i++) {
            tap(m, R.id.tv_submit);
            assertEquals(m.getString(messages[i]), toast());
            if (i == 1) {
                tap(m, R.id.tv_send_code);
                waitToast(m.getString(R.string.send_success));
                values[1] = server.smsCode(user.getMobile());
            }
            type(m, fields[i], values[i]);
        }
        // The two new passwords differ (pwd999 and pwd998), so the first complete submit must fail
        // with the mismatch toast before the second field is corrected.
        tap(m, R.id.tv_submit);
        waitToast("两次输入的密码不一致");
        type(m, R.id.et_new_pwd_again, "pwd999");
        tap(m, R.id.tv_submit);
        waitFor(m::isFinishing);
        assertEquals(m.getString(R.string.change_pwd_success), toast());
        // Logging in with the new password must return the same user id.
        assertEquals(user.getId(), login(user.getMobile(), "pwd999").getId());
    }

    @Test
    public void personalInfoShowsTheProfileAndUploadsANewAvatar() throws Exception {
        LoginModle user = newUser();
        MyInfoActivity i = open(MyInfoActivity.class);
        waitFor(() -> user.getMobile().equals(text(i, R.id.tv_phone)));
        assertEquals(user.getNickname(), text(i, R.id.tv_nickname));
        tap(i, R.id.ll_avatar);
        // The avatar tap must ask for a content picker; the test answers it with a file URI as an
        // OK result.
        Intent pick = shadowOf(i).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(i.getCacheDir(), "avatar.png");
        // A stub server image is used, so the uploaded byte count can be compared with what the
        // server later serves back.
        byte[] bytes = Files.readAllBytes(new File("stubs/server/img/a.png").toPath());
        Files.write(png.toPath(), bytes);
        shadowOf(i).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitToast("头像已更新");
        String avatar = MyApplication.getAvatar();
        // The new avatar URL must start with the app's base URL, and downloading it must yield as
        // many bytes as were uploaded.
        assertTrue(avatar.startsWith(NetServices.BASE_URL));
        try (java.io.InputStream in = new URL(avatar).openStream()) {
            assertEquals(bytes.length, in.readAllBytes().length);
        }
        tap(i, R.id.tv_sign);
        open(ModifySignActivity.class, started(i, ModifySignActivity.class));
    }
}
