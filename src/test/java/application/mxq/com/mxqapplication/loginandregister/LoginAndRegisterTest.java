/*
 * Walks the sign-in flows: phone entry, the SMS code check, password and recommender entry,
 * gesture setup, login by phone or by account name, gesture unlock at launch and its lockout, SMS
 * password reset, password changes in settings, and the toasts shown when the server is offline or
 * answers with bad data. draw feeds a LocusPassWordView a one-finger path across its 3x3 points,
 * and pref reads the preferences the app writes after login. Tests read SMS codes and users
 * straight from the store and check that its passwords change.
 */
package application.mxq.com.mxqapplication.loginandregister;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.sample.drawpassword.component.LocusPassWordView;
import com.sample.drawpassword.util.Md5Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import application.mxq.com.mxqapplication.MainActivity;
import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.Screens;
import application.mxq.com.mxqapplication.SplashActivity;
import application.mxq.com.mxqapplication.moneyporket.CorrectLoginPwdActivity;
import application.mxq.com.mxqapplication.moneyporket.CorrectTradePwdActivity;
import application.mxq.com.mxqapplication.moneyporket.PersonalSettingActivity;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import replacement.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J2 gesture password, J3 register, J4 log in, J5 password reset, J24 password change. */
public class LoginAndRegisterTest extends Screens {

    private static String pref(String key) {
        // Missing keys read as "", so isEmpty works as an "is it set" check.
        return PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), key, "");
    }

    /** Draws a pattern over the view's 3x3 points with one finger, as the stand-in lays them out. */
    private void draw(LocusPassWordView view, int... points) {
        // Before layout the width is 0, which would put every point at the same spot.
        waitUntil("the gesture view laid out", () -> view.getWidth() > 0);
        // The points fill a square of the shorter side split into thirds, centred in the view.
        float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        // Runs points.length + 1 times: draw(v, 0, 4, 8) sends DOWN at 0, MOVE at 4, MOVE at 8,
        // then UP at 8, with the index clamped to the last point.
        for (int k = 0; k <= points.length; k++) {
            int p = points[Math.min(k, points.length - 1)];
            // For a 300x400 view, cell is 100; point 5 is column 2, row 1, so x = 0 + 100 * 2.5 =
            // 250 and y = 50 + 100 * 1.5 = 200.
            float x = (view.getWidth() - cell * 3) / 2 + cell * (p % 3 + 0.5f);
            float y = (view.getHeight() - cell * 3) / 2 + cell * (p / 3 + 0.5f);
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share downTime t and are spaced 50 ms apart.
            MotionEvent e = MotionEvent.obtain(t, t + k * 50, action, x, y, 0);
            view.dispatchTouchEvent(e);
            // Each event goes back to the pool once dispatched.
            e.recycle();
        }
    }

    @Test
    public void newUserRegistersWithTheSmsCodeSetsAGestureAndLogsIn() {
        // An existing user whose phone is typed as the recommender.
        Store.User friend = server.store().addUser(freshPhone("137"), "x1", 0);
        String phone = freshPhone("137");
        LoginUsernameActivity first = start(LoginUsernameActivity.class);
        type(first, R.id.lr_username_input, "12345");
        click(first, R.id.btn_lr1);
        // A 5-digit number is rejected at once, without asking the server.
        assertEquals("请输入正确的手机号码", lastToast());
        type(first, R.id.lr_username_input, phone);
        click(first, R.id.btn_lr1);
        press(DialogInterface.BUTTON_POSITIVE);

        ChecknumActivity check = next(ChecknumActivity.class);
        click(check, R.id.checknum_send_label);
        waitForToast("验证码发送成功");
        String code = server.store().smsCode(phone, "2");
        // The wrong code is chosen so it can never equal the real one.
        type(check, R.id.checknum_input, code.equals("111111") ? "222222" : "111111");
        click(check, R.id.btn_checknum_next);
        waitForToast("验证码错误");
        type(check, R.id.checknum_input, code);
        click(check, R.id.btn_checknum_next);

        RegisterPwdActivity pwd = next(RegisterPwdActivity.class);
        type(pwd, R.id.command_people_input, friend.phone);
        click(pwd, R.id.btn_register_done);
        // A recommender alone is not enough; a missing password is caught before any request.
        assertEquals("请输入密码", lastToast());
        type(pwd, R.id.setting_pwd_input, "pw1234");
        click(pwd, R.id.btn_register_done);

        RegisterGesuterActivity gesture = next(RegisterGesuterActivity.class);
        Store.User u = server.store().byPhone(phone);
        // Registration saved the friend as recommender and stored the new uid before the gesture
        // screen.
        assertEquals(friend.uid, u.recommender);
        assertEquals(String.valueOf(u.uid), pref("uid"));
        LocusPassWordView locus = (LocusPassWordView) gesture.findViewById(R.id.locuspwd);
        draw(locus, 0, 1, 2, 5, 8);
        assertEquals("请确认您的手势", lastToast());
        draw(locus, 0, 3, 6);
        // A second draw that differs is rejected; the third draw matches the first one, and the
        // dialog it raises is confirmed.
        assertEquals("前后两次手势密码设置不一致，请再次确认", lastToast());
        draw(locus, 0, 1, 2, 5, 8);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(gesture.isFinishing());

        LoginDoneActivity login = next(LoginDoneActivity.class);
        type(login, R.id.lr_pwd, "wrong");
        click(login, R.id.btn_login_lr);
        waitForToast("密码错误");
        type(login, R.id.lr_pwd, "pw1234");
        click(login, R.id.btn_login_lr);
        waitForToast("登录成功");
        // Success closes every screen of the flow, not just the login one.
        assertTrue(login.isFinishing() && first.isFinishing() && check.isFinishing() && pwd.isFinishing());
        // The IM token arrives after login, so it is polled for.
        waitUntil("the IM token", () -> !pref("rong_token").isEmpty());
        assertFalse(pref("gesture_password").isEmpty());
    }

    @Test
    public void registeredUserLogsInByPhoneThenByAccountName() {
        Store.User u = server.store().addUser(freshPhone("137"), "pw1234", 0);
        // An account name distinct from the phone, for the second login path.
        u.account = "acc" + u.uid;
        LoginUsernameActivity first = start(LoginUsernameActivity.class);
        type(first, R.id.lr_username_input, u.phone);
        click(first, R.id.btn_lr1);
        LoginDoneActivity done = next(LoginDoneActivity.class);
        click(done, R.id.btn_login_lr);
        assertEquals("请输入密码", lastToast());
        type(done, R.id.lr_pwd, "pw1234");
        click(done, R.id.btn_login_lr);
        waitForToast("登录成功");
        assertTrue(first.isFinishing() && done.isFinishing());
        // Phone login stores the phone under "account" and the account name under "username".
        assertEquals(u.phone, pref("account"));
        assertEquals(u.account, pref("username"));

        LoginUsernameActivity again = start(LoginUsernameActivity.class);
        click(again, R.id.nor_login_label);
        LoginNorActivity nor = next(LoginNorActivity.class);
        click(nor, R.id.btn_login_nor);
        assertEquals("请将用户名或密码输入完整", lastToast());
        type(nor, R.id.login_nor_username_input, u.account);
        type(nor, R.id.login_nor_pwd_input, "nope");
        click(nor, R.id.btn_login_nor);
        waitForToast("密码错误");
        type(nor, R.id.login_nor_pwd_input, "pw1234");
        click(nor, R.id.btn_login_nor);
        waitForToast("登录成功");
        assertTrue(nor.isFinishing() && again.isFinishing());
        // The token is polled for, and must belong to this uid.
        waitUntil("the IM token", () -> pref("rong_token").startsWith("token-" + u.uid));
        assertEquals(String.valueOf(u.uid), pref("uid"));
    }

    @Test
    public void gestureIsSetAtLaunchAndUnlocksTheNextLaunch() {
        Context c = RuntimeEnvironment.getApplication();
        Store.User u = login();
        // Skipping the first-launch path sends the splash to gesture setup for a logged-in user.
        PreferenceUtils.setPrefBoolean(c, "first_come", false);
        start(SplashActivity.class);
        SplashGestureActivity set = next(SplashGestureActivity.class);
        LocusPassWordView locus = (LocusPassWordView) set.findViewById(R.id.locuspwd);
        // The same diagonal drawn twice: once to set it, once to confirm.
        draw(locus, 6, 4, 2);
        draw(locus, 6, 4, 2);
        press(DialogInterface.BUTTON_POSITIVE);
        next(MainActivity.class);

        start(SplashActivity.class);
        GesturLoginActivity unlock = next(GesturLoginActivity.class);
        assertTrue(texts(unlock).contains("欢迎您，" + u.phone));
        LocusPassWordView pad = (LocusPassWordView) unlock.findViewById(R.id.jeisuo_locuspwd);
        draw(pad, 0, 4, 8);
        // One wrong pattern leaves 4 chances, so 5 attempts are allowed.
        assertTrue(texts(unlock).contains("您还有4次解锁机会"));
        draw(pad, 6, 4, 2);
        assertEquals("欢迎进入示例应用", lastToast());
        next(MainActivity.class);
    }

    @Test
    public void fiveWrongGesturesLeadToPasswordLogin() {
        Store.User u = login();
        Context c = RuntimeEnvironment.getApplication();
        // A stored gesture is set directly, so the five 0-4-8 draws below are all wrong.
        PreferenceUtils.setPrefString(c, "gesture_password", new Md5Utils().toMd5("642", ""));
        GesturLoginActivity unlock = start(GesturLoginActivity.class);
        LocusPassWordView pad = (LocusPassWordView) unlock.findViewById(R.id.jeisuo_locuspwd);
        for (int i = 0; i < 5; i++) {
            draw(pad, 0, 4, 8);
        }
        // After five misses no chances remain, and the dialog leads to password login.
        assertTrue(texts(unlock).contains("您还有0次解锁机会"));
        press(DialogInterface.BUTTON_POSITIVE);
        SplashLoginActivity login = next(SplashLoginActivity.class);
        type(login, R.id.login_nor_username_input, u.phone);
        // "abc123" is the password of the user from login(), as the settings test also relies on.
        type(login, R.id.login_nor_pwd_input, "abc123");
        click(login, R.id.btn_login_nor);
        next(MainActivity.class);
        assertTrue(login.isFinishing());
    }

    /**
     * The code field must be empty on entry so the first tap hits the empty-code check; the
     * mismatched confirmation is then rejected locally before the matching pair succeeds and the
     * screen closes. type selects which SMS code the store hands back.
     */
    private void reset(PwdfindActivity find, String phone, String type, String newPass) {
        click(find, R.id.btn_pwd_find);
        assertEquals("请填写正确的验证码", lastToast());
        type(find, R.id.find_pwd_tel_input, phone);
        click(find, R.id.findpwd_send_label);
        waitForToast("验证码发送成功");
        type(find, R.id.find_checkcode_input, server.store().smsCode(phone, type));
        type(find, R.id.findpwd_newpwd_input, newPass);
        type(find, R.id.findpwd_newpwd_reqire_input, newPass + "x");
        click(find, R.id.btn_pwd_find);
        assertEquals("两次密码信息填写不一致，请重新填写", lastToast());
        type(find, R.id.findpwd_newpwd_input, newPass);
        type(find, R.id.findpwd_newpwd_reqire_input, newPass);
        click(find, R.id.btn_pwd_find);
        waitForToast("重设密码成功");
        assertTrue(find.isFinishing());
    }

    @Test
    public void loginAndTradePasswordsAreResetBySmsCode() {
        Store.User u = server.store().addUser(freshPhone("137"), "old123", 0);
        u.tradePassword = "111111";
        LoginNorActivity nor = start(LoginNorActivity.class);
        click(nor, R.id.login_nor_forget_pwd_label);
        PwdfindActivity find = next(PwdfindActivity.class);
        type(find, R.id.find_checkcode_input, "123");
        type(find, R.id.find_pwd_tel_input, u.phone);
        type(find, R.id.findpwd_newpwd_input, "new123");
        type(find, R.id.findpwd_newpwd_reqire_input, "new123");
        click(find, R.id.btn_pwd_find);
        // A code the store never issued is refused by the server, not locally.
        waitForToast("验证码错误");
        // Clears the code so reset starts from the empty-code check.
        type(find, R.id.find_checkcode_input, "");
        reset(find, u.phone, "3", "new123");
        assertEquals("new123", u.password);
        // Resetting the login password leaves the trade password unchanged.
        assertEquals("111111", u.tradePassword);

        CorrectTradePwdActivity trade = start(CorrectTradePwdActivity.class);
        click(trade, R.id.btn_forget_pwd);
        // The trade screen's forgot link opens the same reset screen, and this time it changes
        // only the trade password.
        reset(next(PwdfindActivity.class), u.phone, "1", "222222");
        assertEquals("222222", u.tradePassword);
    }

    @Test
    public void registerLoginAndResetSaySoWhenTheServerFails() {
        Context c = RuntimeEnvironment.getApplication();
        String phone = freshPhone("137");
        RegisterPwdActivity pwd = start(new Intent(c, RegisterPwdActivity.class).putExtra("tel", phone));
        type(pwd, R.id.setting_pwd_input, "pw1234");
        offline();
        click(pwd, R.id.btn_register_done);
        // The failure toast must appear with no loading dialog left showing.
        waitForToastAndNoLoading("服务器忙，请稍后再试");

        PwdfindActivity find = start(new Intent(c, PwdfindActivity.class).putExtra("findtype", "3"));
        type(find, R.id.find_pwd_tel_input, phone);
        type(find, R.id.find_checkcode_input, "123456");
        type(find, R.id.findpwd_newpwd_input, "new123");
        type(find, R.id.findpwd_newpwd_reqire_input, "new123");
        // Clears the earlier identical toast so the wait cannot match it.
        ShadowToast.reset();
        // The device is still offline from above.
        click(find, R.id.btn_pwd_find);
        waitForToastAndNoLoading("服务器忙，请稍后再试");

        // One bad-body setting covers both logins below.
        serverAnswers("not json");
        LoginDoneActivity done = start(new Intent(c, LoginDoneActivity.class).putExtra("tel", phone).putExtra("mark", "1"));
        type(done, R.id.lr_pwd, "pw1234");
        click(done, R.id.btn_login_lr);
        waitForToastAndNoLoading("服务器返回数据异常，解析数据失败");

        LoginNorActivity nor = start(LoginNorActivity.class);
        type(nor, R.id.login_nor_username_input, phone);
        type(nor, R.id.login_nor_pwd_input, "pw1234");
        ShadowToast.reset();
        click(nor, R.id.btn_login_nor);
        waitForToastAndNoLoading("服务器返回数据异常，解析数据失败");
    }

    @Test
    public void loginAndTradePasswordsAreChangedFromSettings() {
        Store.User u = login();
        u.tradePassword = "123456";
        PersonalSettingActivity settings = start(PersonalSettingActivity.class);
        click(settings, R.id.layout_login_password);
        CorrectLoginPwdActivity login = next(CorrectLoginPwdActivity.class);
        type(login, R.id.ex_pwd_input, "abc123");
        click(login, R.id.btn_pwd_correct);
        // Only the old password is filled, which is caught locally.
        assertEquals("请将信息填写完整", lastToast());
        type(login, R.id.ex_pwd_input, "bad");
        type(login, R.id.new_pwd_input, "new456");
        type(login, R.id.new_pwd_require, "new456");
        click(login, R.id.btn_pwd_correct);
        waitForToast("原登录密码错误");
        type(login, R.id.ex_pwd_input, "abc123");
        click(login, R.id.btn_pwd_correct);
        waitForToast("修改密码成功，请重新登录");
        // A changed login password sends the user back to sign in again.
        next(LoginUsernameActivity.class);
        assertEquals("new456", u.password);

        // The settings screen is still open and is reused for the trade password.
        click(settings, R.id.layout_trade_password);
        CorrectTradePwdActivity trade = next(CorrectTradePwdActivity.class);
        type(trade, R.id.ex_tradepwd_input, "000000");
        type(trade, R.id.new_tradepwd_input, "654321");
        type(trade, R.id.new_tradepwd_require, "654321");
        click(trade, R.id.btn_tradepwd_correct);
        waitForToast("原交易密码错误");
        type(trade, R.id.ex_tradepwd_input, "123456");
        click(trade, R.id.btn_tradepwd_correct);
        waitForToast("修改密码成功");
        assertTrue(trade.isFinishing());
        assertEquals("654321", u.tradePassword);
    }

    @Test
    public void loginPasswordChangeGivenAnOddAnswerSaysSo() {
        login();
        PersonalSettingActivity settings = start(PersonalSettingActivity.class);
        click(settings, R.id.layout_login_password);
        CorrectLoginPwdActivity login = next(CorrectLoginPwdActivity.class);
        type(login, R.id.ex_pwd_input, "abc123");
        type(login, R.id.new_pwd_input, "new456");
        type(login, R.id.new_pwd_require, "new456");
        // Set after the fields are filled, so the bad body answers the change request.
        serverAnswers("{}");
        click(login, R.id.btn_pwd_correct);
        waitForToastAndNoLoading("服务器返回数据异常，解析数据失败");
    }
}
