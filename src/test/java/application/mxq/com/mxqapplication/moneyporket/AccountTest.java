/*
 * Robolectric UI tests for the account screens: settings, profile editing with avatar upload,
 * real-name and card binding, recharge through the pay SDK screen, withdrawal, auto-bid, email,
 * earnings and the contract page. Each test first sets up a user with login() or verified(). These
 * write straight into the Store.User record that the replacement server reads, so screens opened
 * later see that state without walking the earlier steps. The tests then drive screens with the
 * click, type and next helpers and check both the shown text and the user record afterwards.
 * Failure paths call offline() or serverAnswers() just before the request under test, so the
 * screen shows its busy or parse-error toast. A few tests set the mxq.server property back to
 * server.baseUrl() partway through so that only the later request is answered.
 */
package application.mxq.com.mxqapplication.moneyporket;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.fuiou.pay.activity.PayStandInActivity;
import com.fuiou.pay.util.AppConfig;
import com.sample.drawpassword.util.Md5Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import application.mxq.com.mxqapplication.setting.Constant;
import application.mxq.com.mxqapplication.MainActivity;
import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.Screens;
import application.mxq.com.mxqapplication.moneyporket.auto.AutoOpenedActivity;
import application.mxq.com.mxqapplication.moneyporket.auto.AutoRuleActivity;
import application.mxq.com.mxqapplication.moneyporket.auto.AutoSettingActivity;
import application.mxq.com.mxqapplication.moneyporket.auto.OpenAutoActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.AddBankCardActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.ChareRealNameActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.ChargeFailedActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.ChargeNorActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.ChargeSuccessActivity;
import application.mxq.com.mxqapplication.moneyporket.charge.DoneChargeActivity;
import application.mxq.com.mxqapplication.utils.PreferenceUtils;
import cn.jpush.android.api.JPushInterface;
import replacement.server.AccountApi;
import replacement.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17-J23, J25 and J34: settings, profile, real name, bank card, recharge, withdrawal, auto-bid and the .ashx pages. */
public class AccountTest extends Screens {
    /**
     * The Robolectric application context, read for the preference store, the push library's
     * stopped flag and the pay SDK's saved fields.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** A logged-in user with a real name (trade password 123456) and, if asked, a bound card. */
    private Store.User verified(boolean card) {
        // The fields below go straight into the store record, so screens opened next treat the
        // user as verified; 123456 is the trade password the withdrawal test types.
        Store.User u = login();
        u.realName = "李四";
        // Derived from the uid, so each user gets a distinct number that still passes the
        // check-digit test the real-name screen applies.
        u.idNumber = idNumber(u.uid);
        u.tradePassword = "123456";
        if (card) {
            u.bankCode = "0801050000";
            u.cardNumber = "6217000010001234567";
            u.province = "江苏省";
            u.address = "南京市鼓楼支行";
        }
        return u;
    }

    /** A valid 18-digit ID number, its check digit computed. */
    private static String idNumber(int seq) {
        // The 17-digit body is a fixed prefix plus seq modulo 1000 padded to three digits, so uid
        // 1234 gives the suffix 234 and uids 1000 apart share a number.
        String body = String.format("11010519900101%03d", seq % 1000);
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        // Weighted sum of the 17 digits; for seq 1 the body 11010519900101001 sums to 122.
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * w[i];
        }
        // The remainder picks the check character from the table, with 'X' in the place of ten;
        // 122 % 11 is 1, which gives '0' and the number 110105199001010010.
        return body + "10X98765432".charAt(sum % 11);
    }

    private PersonalSettingActivity settings() {
        // Tapping the avatar on the wallet tab is the way into the settings screen.
        click(wallet(), R.id.user_pic);
        PersonalSettingActivity s = next(PersonalSettingActivity.class);
        // The card row reads "--" until the status request answers, so after this wait the status
        // texts are filled before the caller asserts them.
        waitUntil("the settings status", () -> !text(s, R.id.settings_tips4).equals("--"));
        return s;
    }

    private static void tapRow(Activity a, int row) {
        // Builds the row's view from the adapter and passes it to performItemClick with the row as
        // both position and id, which fires the item listener as a tap would without a laid-out
        // list.
        ListView l = (ListView) a.findViewById(R.id.common_listview);
        l.performItemClick(l.getAdapter().getView(row, null, l), row, row);
    }

    @Test
    public void settingsShowTheStatusTogglePushAndLogOut() {
        Store.User u = login();
        PersonalSettingActivity s = settings();
        // A fresh user has neither a real name nor a card, so both status rows show their unset
        // texts.
        assertEquals("未认证", text(s, R.id.settings_tips2));
        assertEquals("未绑定", text(s, R.id.settings_tips4));
        assertEquals(u.phone, text(s, R.id.setting_username));
        CheckBox push = (CheckBox) s.findViewById(R.id.notice_checkbox);
        // Push starts enabled; each click flips both the push library's stopped state and the
        // push_lock preference, and the second click turns push back on.
        assertTrue(push.isChecked());
        push.performClick();
        assertTrue(JPushInterface.isPushStopped(app));
        assertTrue(!PreferenceUtils.getPrefBoolean(app, "push_lock", true));
        push.performClick();
        assertTrue(!JPushInterface.isPushStopped(app));
        // Without a real name, this row redirects with a toast to the real-name entry screen
        // instead of the display screen.
        click(s, R.id.layout_realname);
        waitForToast("请先进行实名认证");
        next(ChareRealNameActivity.class);
        shot(s, "account-settings");
        click(s, R.id.loginout_text);
        // Confirming the logout dialog finishes settings, clears the saved uid and returns the
        // main pager to its first tab.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(s.isFinishing());
        assertEquals("", PreferenceUtils.getPrefString(app, "uid", ""));
        assertEquals(0, MainActivity.mainPager.getCurrentItem());
    }

    @Test
    public void settingsSayWhenTheStatusCannotBeHad() {
        login();
        // The wallet loads before going offline, so only the settings status request fails.
        MainActivity main = wallet();
        offline();
        click(main, R.id.user_pic);
        next(PersonalSettingActivity.class);
        waitForToastAndNoLoading("服务器忙，请稍后再试");
    }

    /** Legacy graphics: native BitmapFactory.decodeFile needs java.io opened to Robolectric on this JDK. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void personalInfoEditsEachFieldUploadsAnAvatarAndSaves() {
        Store.User u = login();
        click(settings(), R.id.layout_userinfo);
        PersonalInfoActivity info = next(PersonalInfoActivity.class);
        // The account name appears once the profile request has answered, so the edits below start
        // from loaded data.
        waitUntil("the profile", () -> text(info, R.id.username_text).equals(u.account));
        click(info, R.id.layout_info_nickname);
        CorrectUsernameActivity nick = next(CorrectUsernameActivity.class);
        // An empty nickname is refused with a toast and the screen stays open.
        click(nick, R.id.common_three_text);
        waitForToast("请填写用昵称");
        type(nick, R.id.username_input, "小李");
        click(nick, R.id.common_three_text);
        assertTrue(nick.isFinishing());
        click(info, R.id.layout_diploma);
        // Rows are chosen by position: row 2 of the education list gives the label asserted below,
        // and row 0 of the job list is Constant.JobList.get(0).
        tapRow(next(XueliActivity.class), 2);
        click(info, R.id.layout_perfession);
        JobListActivity jobs = next(JobListActivity.class);
        tapRow(jobs, 0);
        assertTrue(jobs.isFinishing());
        click(info, R.id.layout_earn);
        click(next(EarnActivity.class), R.id.layout5000);
        // All three choices show on the info screen once the user is back on it.
        back(info);
        assertEquals("小李", text(info, R.id.nickname_text));
        assertEquals("本科", text(info, R.id.diploma_text));
        assertEquals("5000-8000元", text(info, R.id.earn_text));

        click(info, R.id.layout_info_pic);
        // pick(1) takes the second option of the avatar chooser, which leads to the gallery picker
        // checked next.
        pick(1);
        ShadowActivity shadow = shadowOf(info);
        Intent gallery = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Returns a content URI as the picked image, after which the screen asks for a crop of it.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result comes back as a bitmap in the "data" extra; a solid 150 by 150 image is
        // enough for the upload.
        Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(30, 140, 200));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitForToast("上传头像成功，请点击保存按钮保存头像");
        // The upload puts the returned URL in the head_img preference before anything is saved,
        // which is why the toast asks for the save button.
        String url = PreferenceUtils.getPrefString(app, "head_img", "");
        assertTrue(url, url.startsWith(server.baseUrl() + "/img/head"));
        click(info, R.id.btn_info_save);
        waitForToast("保存成功");
        assertTrue(info.isFinishing());
        assertEquals("小李", u.nickname);
        assertEquals("本科", u.education);
        assertEquals("5000-8000元", u.income);
        assertEquals(Constant.JobList.get(0), u.major);
        // The server keeps the uploaded image under the user's new headimg key.
        assertTrue(server.store().files.containsKey(u.headimg));
    }

    @Test
    public void personalInfoThatCannotBeFetchedCannotBeSavedOverTheProfile() {
        login();
        PersonalSettingActivity s = settings();
        // Offline only after settings loaded, so it is the profile fetch that fails.
        offline();
        click(s, R.id.layout_userinfo);
        PersonalInfoActivity info = next(PersonalInfoActivity.class);
        waitForToast("服务器忙，请稍后再试");
        // With no profile loaded the save button stays disabled, so empty fields cannot be sent
        // over the stored ones.
        assertTrue(!info.findViewById(R.id.btn_info_save).isEnabled());
    }

    @Test
    public void verifiedUserSeesTheRealNameAndTheBoundCard() {
        Store.User u = verified(true);
        PersonalSettingActivity s = settings();
        assertEquals("已认证", text(s, R.id.settings_tips2));
        assertEquals("已绑定", text(s, R.id.settings_tips4));
        click(s, R.id.layout_realname);
        RealNameActivity real = next(RealNameActivity.class);
        // The ID number appearing means the real-name request has answered.
        waitForText(real, u.idNumber);
        assertEquals("李四", text(real, R.id.realname_text));
        click(s, R.id.layout_mange_bankcard);
        BcmActivity card = next(BcmActivity.class);
        // The card screen shows the bound number and a bank name looked up from the bank code set
        // in verified.
        waitForText(card, u.cardNumber);
        assertEquals("建设银行", text(card, R.id.bcm_name_text));
        shot(card, "account-bankcard");
    }

    @Test
    public void realNameThatCannotBeFetchedSaysSo() {
        verified(true);
        PersonalSettingActivity s = settings();
        // Settings loaded first; only the real-name fetch runs offline.
        offline();
        click(s, R.id.layout_realname);
        next(RealNameActivity.class);
        waitForToastAndNoLoading("服务器忙，请稍后再试");
    }

    @Test
    public void realNameChecksTheNameAndTheIdNumberThenLeadsToTheCard() {
        Store.User u = login();
        // Charging without a real name redirects to the real-name entry screen.
        click(wallet(), R.id.btn_charge);
        waitForToast("请先进行实名认证");
        ChareRealNameActivity real = next(ChareRealNameActivity.class);
        // An empty form is refused before any request.
        click(real, R.id.btn_realname_next);
        waitForToast("请将信息填写完整");
        String id = idNumber(u.uid);
        // A name in Latin letters is refused even when the ID number and password are valid.
        type(real, R.id.realname_input, "Li Si");
        type(real, R.id.people_id_input, id);
        type(real, R.id.trade_pwd_input, "654321");
        click(real, R.id.btn_realname_next);
        waitForToast("请使用汉字填写姓名");
        type(real, R.id.realname_input, "李四");
        // Swaps the check character for 1 if it was 0 and for 0 otherwise, so the number always
        // differs from the valid one in its last place and fails the check.
        type(real, R.id.people_id_input, id.substring(0, 17) + (id.endsWith("0") ? "1" : "0"));
        click(real, R.id.btn_realname_next);
        waitForToast("身份证无效，不是合法的身份证号码");
        type(real, R.id.people_id_input, id);
        click(real, R.id.btn_realname_next);
        // Success opens the card screen and finishes this one, and the typed password 654321
        // becomes the trade password on record.
        next(AddBankCardActivity.class);
        waitForToast("实名认证成功");
        assertTrue(real.isFinishing());
        assertEquals("李四", u.realName);
        assertEquals("654321", u.tradePassword);
    }

    @Test
    public void realNameCheckThatFailsOnTheNetworkSaysSo() {
        Store.User u = login();
        click(wallet(), R.id.btn_charge);
        ChareRealNameActivity real = next(ChareRealNameActivity.class);
        type(real, R.id.realname_input, "李四");
        type(real, R.id.people_id_input, idNumber(u.uid));
        type(real, R.id.trade_pwd_input, "654321");
        // All fields are valid, so the failure comes from the request, and the screen stays open
        // for another try.
        offline();
        click(real, R.id.btn_realname_next);
        waitForToastAndNoLoading("服务器忙，请稍后再试");
        assertFalse(real.isFinishing());
    }

    @Test
    public void bankChosenInTheListIsBoundWithTheCardDetails() {
        // verified(false) leaves a real name but no card, so the withdrawal button asks for a card
        // first.
        Store.User u = verified(false);
        click(wallet(), R.id.btn_tixian);
        waitForToast("请先绑定银行卡");
        AddBankCardActivity add = next(AddBankCardActivity.class);
        click(add, R.id.btn_bankcard_next);
        waitForToast("请将您的银行卡信息填写完整");
        click(add, R.id.layout_bank_selected);
        BankListActivity banks = next(BankListActivity.class);
        // The bank name and the code 0803080000 asserted below both follow from choosing row 10 of
        // the bank list.
        tapRow(banks, 10);
        WanshanBankCardActivity card = next(WanshanBankCardActivity.class);
        assertEquals("招商银行", text(card, R.id.wanshan_bank_name));
        // The details screen will not finish until the number, province and address are all
        // filled.
        click(card, R.id.btn_wanshan_done);
        waitForToast("请将您的银行卡信息填写完整");
        type(card, R.id.wanshan_card_input, "6225880012345678");
        type(card, R.id.wanshan_provice_input, "广东省");
        type(card, R.id.wanshan_address_input, "深圳分行营业部");
        click(card, R.id.btn_wanshan_done);
        // Finishing the details screen also closes the bank list, so the user returns straight to
        // the add-card screen with bank and number filled in.
        assertTrue(card.isFinishing() && banks.isFinishing());
        back(add);
        assertEquals("招商银行", text(add, R.id.selcet_bank_name));
        assertEquals("6225880012345678", text(add, R.id.bankcard_number_input));
        click(add, R.id.btn_bankcard_next);
        // On this confirmation dialog, the negative button is the one that goes on to bind the
        // card.
        press(DialogInterface.BUTTON_NEGATIVE);
        waitForToast("银行卡绑定成功");
        assertTrue(add.isFinishing());
        assertEquals("0803080000", u.bankCode);
        assertEquals("6225880012345678", u.cardNumber);
        assertEquals("广东省", u.province);
        assertEquals("深圳分行营业部", u.address);
        // Store.step reports "3" for the user once the card is bound.
        assertEquals("3", Store.step(u));
    }

    @Test
    public void cardBindingThatFailsOnTheNetworkSaysSo() {
        verified(false);
        click(wallet(), R.id.btn_tixian);
        AddBankCardActivity add = next(AddBankCardActivity.class);
        // the card number as the card details screen leaves it
        PreferenceUtils.setPrefString(app, "card_num", "6225880012345678");
        // The typed number matches the saved one, so the form passes its local checks and the
        // failure comes from the bind request.
        type(add, R.id.bankcard_number_input, "6225880012345678");
        offline();
        click(add, R.id.btn_bankcard_next);
        waitForToastAndNoLoading("服务器忙，请稍后再试");
        assertFalse(add.isFinishing());
    }

    /** From the wallet to the pay screen with an order for 100 元. */
    private ChargeNorActivity orderOf100(Store.User u) {
        click(wallet(), R.id.btn_charge);
        ChargeNorActivity charge = next(ChargeNorActivity.class);
        // The charge screen shows the bound card once its data loads; waiting for it keeps the
        // first click from racing that request.
        waitUntil("the card", () -> text(charge, R.id.bank_cark_number).equals(u.cardNumber));
        click(charge, R.id.btn_charge_done_nor);
        // An empty amount is refused before any order is made.
        waitForToast("请输入充值金额");
        type(charge, R.id.charge_nor_money_input, "100");
        click(charge, R.id.btn_charge_done_nor);
        next(PayStandInActivity.class);
        // The pay SDK's mchnt_amt holds the amount in fen, so 100 yuan becomes 10000.
        assertEquals("10000", AppConfig.getData(app, "mchnt_amt"));
        return charge;
    }

    @Test
    public void rechargeLeftUnpaidEndsOnTheFailureScreen() {
        Store.User u = verified(true);
        ChargeNorActivity charge = orderOf100(u);
        // Leaving the pay screen unpaid is reported as giving up payment and leads to the failure
        // screen.
        back(charge);
        waitForToast("放弃支付");
        ChargeFailedActivity failed = next(ChargeFailedActivity.class);
        assertEquals("失败原因:放弃支付", text(failed, R.id.failed_reseaon_text));
        // The order stays in the store under the SDK's mchnt_order_id, still unpaid, and the
        // balance is untouched.
        Store.Order o = server.store().orders.get(AppConfig.getData(app, "mchnt_order_id"));
        assertTrue(!o.paid);
        assertEquals(0, u.balance, 0);
        shot(failed, "account-charge-failed");
    }

    @Test
    public void rechargePaidByTheTestIsCreditedByTheNotice() throws Exception {
        Store.User u = verified(true);
        ChargeNorActivity charge = orderOf100(u);
        String id = AppConfig.getData(app, "mchnt_order_id");
        // MD5 of merchant code, order id, amount in fen, response code 0000 and the server's key,
        // joined by '|', over the same fields the body below carries.
        String sign = new Md5Utils().toMd5(AppConfig.getData(app, "mchnt_cd") + "|" + id + "|10000|0000|" + AccountApi.MCHNT_KEY, "");
        // The test posts the payment notice itself to the mchnt_url the order gave the pay SDK;
        // the server credits the balance on it and answers with return true.
        HttpURLConnection c = (HttpURLConnection) new URL(AppConfig.getData(app, "mchnt_url")).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("MCHNTORDERID=" + id + "&AMT=10000&RESPONSECODE=0000&SIGN=" + sign).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("{\"return\":true,\"returninfo\":\"\"}", new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // Writes a success response into sdk_data; with it, leaving the pay screen leads to the
        // success screen instead of the failure one.
        AppConfig.setData(app, "sdk_data", "\"<RESPONSE><RESPONSECODE>0000</RESPONSECODE><RESPONSEMSG>成功</RESPONSEMSG></RESPONSE>\"");
        back(charge);
        ChargeSuccessActivity ok = next(ChargeSuccessActivity.class);
        assertEquals(id, text(ok, R.id.charge_success_tradeno));
        assertEquals("100元", text(ok, R.id.charge_success_money));
        // The 100 yuan reaches the balance through the notice alone.
        assertEquals(100, u.balance, 0);
    }

    @Test
    public void rechargeTypedBeforeTheBalanceLoadsIsOrderedInFen() {
        verified(true);
        MainActivity main = wallet();
        // Offline before the charge screen opens, so its load fails and the amount is typed with
        // nothing loaded.
        offline();
        click(main, R.id.btn_charge);
        ChargeNorActivity charge = next(ChargeNorActivity.class);
        // The leading zero must not change the amount: "0100" is ordered as 100 yuan, which is
        // 10000 fen.
        type(charge, R.id.charge_nor_money_input, "0100");
        // Points mxq.server back at the test server, so the order request is answered even though
        // the earlier load was not.
        System.setProperty("mxq.server", server.baseUrl());
        click(charge, R.id.btn_charge_done_nor);
        next(PayStandInActivity.class);
        assertEquals("10000", AppConfig.getData(app, "mchnt_amt"));
    }

    @Test
    public void doneChargePageOrdersThroughTheOlderPath() {
        verified(true);
        // Started directly rather than from the wallet; its empty-amount toast differs from the
        // charge screen's.
        DoneChargeActivity done = start(DoneChargeActivity.class);
        click(done, R.id.btn_done_charge);
        waitForToast("请填写充值金额");
        type(done, R.id.charge_money_input, "50");
        click(done, R.id.btn_done_charge);
        next(PayStandInActivity.class);
        // 50 yuan becomes 5000 fen, and the order is recorded on the server.
        assertEquals("5000", AppConfig.getData(app, "mchnt_amt"));
        assertTrue(server.store().orders.containsKey(AppConfig.getData(app, "mchnt_order_id")));
    }

    @Test
    public void withdrawalChargesTheFeeAndStaysWithinTheBalance() {
        Store.User u = verified(true);
        // Credits 1000 as a recharge record, so the withdrawal screen has a balance to check
        // against.
        server.store().addFunds(u, "cz", "充值", 1000, "");
        click(wallet(), R.id.btn_tixian);
        TixianActivity t = next(TixianActivity.class);
        // The limit check needs the balance, so the test waits for it, shown with two decimals,
        // before typing.
        waitUntil("the balance", () -> text(t, R.id.tixian_charge_money_availble_text).equals("1000.00"));
        assertEquals("建设银行", text(t, R.id.tixian_bank_name_text));
        click(t, R.id.common_three_text);
        next(TixianDescActivity.class);
        click(t, R.id.btn_tixian_require);
        waitForToast("请输入提现金额");
        type(t, R.id.tixian_money_input, "60000");
        // The fee updates as the amount is typed: 4.0 for 60000 here, 2.0 for the whole 1000
        // balance below.
        assertEquals("4.0", text(t, R.id.shouxu_money));
        click(t, R.id.btn_tixian_require);
        // 60000 is over the 1000 balance and is refused without a request.
        waitForToast("余额不足，请充值");
        // The all button fills in the full available balance.
        click(t, R.id.btn_tixian_all);
        assertEquals("2.0", text(t, R.id.shouxu_money));
        click(t, R.id.btn_tixian_require);
        waitForToast("请输入交易密码");
        type(t, R.id.platform_trade_pwd_input, "000000");
        click(t, R.id.btn_tixian_require);
        // A wrong trade password is refused; 123456 is the one verified set.
        waitForToast("交易密码错误");
        type(t, R.id.platform_trade_pwd_input, "123456");
        click(t, R.id.btn_tixian_require);
        waitForToast("提现申请已提交");
        assertTrue(t.isFinishing());
        // The whole amount has left the available balance, and the asset screen below shows it
        // frozen.
        assertEquals(0, u.balance, 0);
        // the amount waits, frozen, until the withdrawal is paid out
        click(wallet(), R.id.total_invest_money);
        MoneyDetailActivity d = next(MoneyDetailActivity.class);
        waitUntil("the assets", () -> text(d, R.id.md_money_dongjie).equals("1000.00元"));
        assertEquals("0.00元", text(d, R.id.md_avilble));
        shot(d, "account-withdrawal-frozen");
    }

    @Test
    public void withdrawalWithoutTheCardInfoSaysSoAndTakesALoneDecimalPoint() {
        verified(true);
        MainActivity main = wallet();
        // Offline after the wallet loads, so only the withdrawal screen's own load fails.
        offline();
        click(main, R.id.btn_tixian);
        TixianActivity t = next(TixianActivity.class);
        waitForToastAndNoLoading("服务器忙，请稍后再试");
        // A lone decimal point is treated as zero, giving fee 0, and is then refused as no amount.
        type(t, R.id.tixian_money_input, ".");
        assertEquals("0", text(t, R.id.shouxu_money));
        click(t, R.id.btn_tixian_require);
        waitForToast("请输入提现金额");
        type(t, R.id.tixian_money_input, "100");
        type(t, R.id.platform_trade_pwd_input, "123456");
        // Only the submit request reaches the server.
        System.setProperty("mxq.server", server.baseUrl());
        click(t, R.id.btn_tixian_require);
        // the balance was not had here, so the server, which keeps it, answers
        waitForToast("余额不足，请充值");
    }

    @Test
    public void autoBidIsSetClosedAndOpenedAgain() {
        Store.User u = login();
        MainActivity main = wallet();
        // A user with no auto-bid status is sent to the setting screen.
        click(main, R.id.auto_layout);
        AutoSettingActivity set = next(AutoSettingActivity.class);
        // Saving without a reserve amount is refused first.
        click(set, R.id.btn_save_auto_setting);
        waitForToast("请输入账户保留金额");
        click(set, R.id.layout_auto_start);
        // Index 3 for the start and 1 for the end give a start after the end, which is refused;
        // index 3 for both is then accepted and shown below as the term range.
        pick(3);
        click(set, R.id.layout_auto_set_deadline);
        pick(1);
        click(set, R.id.btn_save_auto_setting);
        waitForToast("开始时间不能大于结束时间，请重新选择");
        click(set, R.id.layout_auto_set_deadline);
        pick(3);
        type(set, R.id.auto_save_money_input, "100");
        click(set, R.id.btn_save_auto_setting);
        // Confirming turns auto-bid on in the store (status 1) and opens the screen that shows the
        // saved setting.
        press(DialogInterface.BUTTON_POSITIVE);
        AutoOpenedActivity opened = next(AutoOpenedActivity.class);
        waitUntil("the setting", () -> text(opened, R.id.auto_save_money_text).equals("100元"));
        assertEquals("6至12个月", text(opened, R.id.auto_borrow_deadline));
        assertEquals("1", u.autoStatus);
        click(opened, R.id.common_three_text);
        next(AutoRuleActivity.class);
        shot(opened, "account-autobid");
        // Closing, once confirmed, sets status 2 and shows the open screen, whose button leads
        // back to the setting screen.
        click(opened, R.id.btn_auto_close);
        press(DialogInterface.BUTTON_POSITIVE);
        OpenAutoActivity closed = next(OpenAutoActivity.class);
        waitForToast("自动投标已关闭");
        assertEquals("2", u.autoStatus);
        click(closed, R.id.btn_open_auto);
        next(AutoSettingActivity.class);
    }

    @Test
    public void autoBidSaysWhenItsRequestsFail() {
        login();
        click(wallet(), R.id.auto_layout);
        AutoSettingActivity set = next(AutoSettingActivity.class);
        type(set, R.id.auto_save_money_input, "100");
        offline();
        click(set, R.id.btn_save_auto_setting);
        waitForToastAndNoLoading("服务器忙，请稍后再试");
        // The next answer is valid JSON without the expected fields, so the screen reports a parse
        // failure rather than a busy server.
        serverAnswers("{}");
        start(AutoOpenedActivity.class);
        waitForToastAndNoLoading("服务器返回数据异常，解析数据失败");
        offline();
        AutoOpenedActivity opened = start(AutoOpenedActivity.class);
        waitForToastAndNoLoading("服务器忙，请稍后再试");
        // Clears the earlier toast, so the wait below can only be met by the close request's own
        // toast.
        ShadowToast.reset();
        click(opened, R.id.btn_auto_close);
        press(DialogInterface.BUTTON_POSITIVE);
        waitForToastAndNoLoading("服务器忙，请稍后再试");
    }

    @Test
    public void mailRowBindsAnEmailThatTheEmailPageShows() {
        Store.User u = login();
        click(settings(), R.id.layout_mail_active);
        CorrectEmailActivity mail = next(CorrectEmailActivity.class);
        click(mail, R.id.common_three_text);
        waitForToast("请输入您的邮箱");
        // An address with nothing after the @ is refused before any request.
        type(mail, R.id.username_input, "li.si@");
        click(mail, R.id.common_three_text);
        waitForToast("请输入正确的邮箱地址");
        type(mail, R.id.username_input, "li.si@example.com");
        click(mail, R.id.common_three_text);
        waitForToast("邮箱绑定成功");
        assertTrue(mail.isFinishing());
        assertEquals("li.si@example.com", u.email);
        // After binding, the mail screen finishes and opens the display screen, which fetches the
        // email back.
        ShowEmailActivity show = next(ShowEmailActivity.class);
        waitForText(show, "li.si@example.com");
    }

    @Test
    public void emailPageThatCannotFetchTheEmailSaysSo() {
        login();
        click(settings(), R.id.layout_mail_active);
        CorrectEmailActivity mail = next(CorrectEmailActivity.class);
        type(mail, R.id.username_input, "li.si@example.com");
        click(mail, R.id.common_three_text);
        waitForToast("邮箱绑定成功");
        // Offline only after binding succeeded, so it is the display screen's fetch that fails.
        offline();
        next(ShowEmailActivity.class);
        waitForToastAndNoLoading("服务器忙，请稍后再试");
    }

    @Test
    public void earningsAndContractPagesShowTheirData() {
        Store.User u = verified(true);
        // Puts an investment record straight into the store, numbered T plus the uid so the
        // contract page can be asked for it by that number.
        Store.Investment i = new Store.Investment();
        i.uid = u.uid;
        i.boid = "2";
        i.inno = "T" + u.uid;
        i.amount = 10000;
        i.rate = 10.8;
        i.days = 90;
        i.time = server.store().now();
        i.status = 3;
        server.store().investments.add(i);
        click(wallet(), R.id.money_waited_value);
        AllEarnActivity earn = next(AllEarnActivity.class);
        waitUntil("the earnings", () -> text(earn, R.id.all_money_mangement).equals("10000.00元"));
        // 10000 at 10.8% for 90 days earns 10000 × 0.108 × 90 / 365 = 266.30, and both earnings
        // fields show it.
        assertEquals("266.30元", text(earn, R.id.all_money_rate));
        assertEquals("266.30元", text(earn, R.id.all_money_value));
        shot(earn, "account-all-earn");
        // The contract screen gets the investment number as its inid extra and renders the
        // contract into its WebView with loadDataWithBaseURL, which the shadow records.
        ActivityContract contract = start(new Intent(app, ActivityContract.class).putExtra("inid", i.inno));
        WebView web = (WebView) contract.findViewById(R.id.web);
        waitUntil("the contract", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The HTML must carry the investment number, the real name set by verified and the amount.
        assertTrue(html, html.contains(i.inno) && html.contains("李四") && html.contains("10000.00元"));
    }

    @Test
    public void earningsPageGivenAnOddAnswerSaysSo() {
        login();
        MainActivity main = wallet();
        // Set before the click, so the earnings request gets an answer without its fields.
        serverAnswers("{}");
        click(main, R.id.money_waited_value);
        next(AllEarnActivity.class);
        waitForToastAndNoLoading("服务器返回数据异常，解析数据失败");
    }
}
