// Part of the replacement server that stands in for the app's backend (see ReplacementServer).
package replacement.server;

import java.util.Map;

import static replacement.server.Routes.fail;
import static replacement.server.Routes.obj;
import static replacement.server.Routes.ok;
import static replacement.server.Routes.signed;

/** Settings, profile and avatar, real name, bank card, recharge orders and their notice, withdrawal, auto-bid, e-mail. */
public class AccountApi implements Routes.Handler {
    static final String SALT = "SIGN_SALT_PLACEHOLDER", KEY = "SIGN_KEY_PLACEHOLDER";
    /** The merchant key the order hands to the payment SDK; a payment notice is signed with it. */
    public static final String MCHNT_KEY = "MCHNT_KEY_PLACEHOLDER";
    static final String MCHNT_ID = "0002900F0000001";
    private final Store s;

    private AccountApi(Store s) {
        this.s = s;
    }

    static void register(Routes r, Store s) {
        AccountApi a = new AccountApi(s);
        r.get("/appapi/user/i", a, "check");
        r.get("/appapi/user/i/{uid}", a, "info");
        r.put("/appapi/user/i/{uid}", a, "save");
        r.post("/appapi/user/i/up-headimg/pics", a, "headimg");
        r.post("/appapi/user/safety/certification/{uid}", a, "realname");
        r.post("/appapi/user/pay/bindcard", a, "bindcard");
        r.get("/appapi/user/pay/showbank/{uid}", a, "showbank");
        r.post("/appapi/user/pay/chongzhi", a, "order");
        r.post("/AppApi/pay/getfuiou.ashx", a, "orderAshx");
        r.post("/appapi/user/pay/notice", a, "notice");
        r.get("/appapi/user/pay/tixianinfo/{uid}", a, "tixianinfo");
        r.post("/appapi/user/pay/tixian", a, "tixian");
        r.get("/appapi/user/autobid", a, "autobid");
        r.put("/appapi/user/autobid/setting/{uid}", a, "autoSetting");
        r.post("/AppApi/BindEmail.ashx", a, "bindEmail");
        r.post("/AppApi/getEmail.ashx", a, "email");
        r.post("/AppApi/MyAccountMoney3.ashx", a, "earn");
        r.post("/AppApi/ContractInfo.ashx", a, "contract");
        r.post("/AppApi/BindAccount.ashx", a, "account");
    }

    @Override
    public Object handle(String name, Req q) {
        if (name.equals("headimg")) {
            Req.Upload f = q.files.get("pics");
            if (f == null || f.data.length == 0) {
                return fail("请选择头像图片");
            }
            String path = s.addFile("/img/head" + s.nextId++ + ".jpg", f.type, f.data);
            return obj("return", true, "returninfo", "上传成功", "info", obj("url", q.url(path)));
        }
        if (name.equals("notice")) {
            return notice(q);
        }
        String uid = q.v("uid").isEmpty() ? q.p("uid") : q.v("uid");
        Store.User u = s.user(uid);
        if (u == null) {
            return fail("请先登录");
        }
        switch (name) {
            case "check":
                return obj("return", true, "returninfo", "", "info", obj("step", Store.step(u), "setcheck",
                        obj("shim", obj("ret", !u.realName.isEmpty()), "bank_card", obj("ret", !u.cardNumber.isEmpty()))));
            case "info":
                return obj("return", true, "returninfo", "", "info", obj("account", u.account, "nickname", u.nickname,
                        "headimg", q.url(u.headimg), "detailed", obj("education_level", u.education, "major", u.major,
                                "remark", u.income, "real_name", u.realName, "id_card_number", u.idNumber)));
            case "save": {
                if (!signed(q, uid + SALT)) {
                    return fail("签名错误");
                }
                String h = q.p("headimg");
                u.nickname = q.p("nickname");
                u.education = q.p("education_level");
                u.major = q.p("major");
                u.income = q.p("remark");
                u.headimg = h.startsWith(q.base) ? h.substring(q.base.length()) : h;
                return ok("保存成功");
            }
            case "realname":
                return realname(q, u, uid);
            case "bindcard":
                if (!signed(q, uid + SALT)) {
                    return fail("签名错误");
                }
                if (u.realName.isEmpty()) {
                    return fail("请先进行实名认证");
                }
                if (!u.cardNumber.isEmpty()) {
                    return fail("您已绑定银行卡");
                }
                if (!q.p("cardnumber").matches("\\d{12,19}")) {
                    return fail("请输入正确的银行卡号");
                }
                if (q.p("category").isEmpty() || q.p("location").isEmpty() || q.p("bankname").isEmpty()) {
                    return fail("请将您的银行卡信息填写完整");
                }
                u.bankCode = q.p("category");
                u.province = q.p("location");
                u.address = q.p("bankname");
                u.cardNumber = q.p("cardnumber");
                return ok("银行卡绑定成功");
            case "showbank":
            case "tixianinfo":
                if (u.cardNumber.isEmpty()) {
                    return fail("请先绑定银行卡");
                }
                return obj("return", true, "returninfo", "", "list", obj("cardnumber", u.cardNumber, "category", u.bankCode,
                        name.equals("showbank") ? "balance" : "amount", Store.money(u.balance)));
            case "order":
            case "orderAshx":
                return order(q, u, uid, name.equals("orderAshx"));
            case "tixian":
                return tixian(q, u, uid);
            case "autobid":
                if (!u.autoStatus.equals("1")) {
                    return fail("您尚未开启自动投标");
                }
                return obj("return", true, "returninfo", "", "info", obj("ranking", obj("now", rank(u),
                        "open_time", Store.fmt(u.autoOpenTime)), "setting", obj("account_reserves_amount", u.autoReserve,
                        "borrow_starting_range", String.valueOf(u.autoStart), "borrow_ending_range", String.valueOf(u.autoEnd))));
            case "autoSetting":
                return autoSetting(q, u, uid);
            case "bindEmail":
                if (!signed(q, q.p("email") + uid + SALT)) {
                    return fail("签名错误");
                }
                if (!q.p("email").matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                    return fail("请输入正确的邮箱地址");
                }
                u.email = q.p("email");
                return ok("邮箱绑定成功");
            case "email":
                return u.email.isEmpty() ? fail("您尚未绑定邮箱") : obj("return", true, "returninfo", "", "list", obj("email", u.email));
            case "earn": {
                double sy = s.earned(u), lx = sy, amount = 0;
                for (Store.Investment i : s.investments(u.uid)) {
                    amount += i.amount;
                }
                for (Store.FundLog f : s.funds) {
                    lx -= f.uid == u.uid && f.type.equals("jl") ? f.amount : 0;
                }
                return obj("return", true, "returninfo", "", "list", obj("sy", Store.money(sy),
                        "lx", Store.money(lx), "amount", Store.money(amount)));
            }
            case "contract":
                return contract(q, u);
            case "account":
                if (!signed(q, uid + q.p("account") + KEY)) {
                    return fail("签名错误");
                }
                if (q.p("account").isEmpty()) {
                    return fail("请输入用户名");
                }
                Store.User o = s.byLogin(q.p("account"));
                if (o != null && o != u) {
                    return fail("该用户名已被使用");
                }
                u.account = q.p("account");
                return ok("修改成功");
        }
        return null;
    }

    private Object realname(Req q, Store.User u, String uid) {
        String name = q.p("realname"), id = q.p("cardnumber"), pass = q.p("trade_pass");
        if (!signed(q, uid + id + SALT)) {
            return fail("签名错误");
        }
        if (!u.realName.isEmpty()) {
            return fail("您已完成实名认证");
        }
        if (!name.matches("[\\u4e00-\\u9fa5]{2,}") || !id.matches("\\d{17}[\\dXx]|\\d{15}")) {
            return fail("请输入正确的姓名和身份证号码");
        }
        if (pass.isEmpty() || !u.tradePassword.isEmpty() && !u.tradePassword.equals(pass)) {
            return fail("交易密码错误");
        }
        for (Store.User o : s.users.values()) {
            if (o.idNumber.equalsIgnoreCase(id)) {
                return fail("该身份证号码已被认证");
            }
        }
        u.realName = name;
        u.idNumber = id.toUpperCase();
        u.tradePassword = pass;
        return ok("实名认证成功");
    }

    private Object order(Req q, Store.User u, String uid, boolean ashx) {
        String amt = q.p("amt");
        if (!ashx && !signed(q, uid + "YOUR_SIGN_KEY")) {
            return fail("签名错误");
        }
        if (u.cardNumber.isEmpty()) {
            return fail("请先绑定银行卡");
        }
        if (!amt.matches("[1-9]\\d*00")) {
            return fail("充值金额须为整数元");
        }
        Store.Order o = new Store.Order();
        o.id = String.valueOf(System.currentTimeMillis() % 100000000L * 100 + s.nextId++ % 100);
        o.uid = u.uid;
        o.amount = Long.parseLong(amt) / 100.0;
        o.time = s.now();
        s.orders.put(o.id, o);
        String[] keys = {"mchntid", MCHNT_ID, "amt", amt, "backurl", q.url("/appapi/user/pay/notice"), "bankcard", u.cardNumber,
                "mchntorderid", o.id, "userid", String.valueOf(u.uid), "idno", u.idNumber, "name", u.realName, "key", MCHNT_KEY};
        Map<String, Object> list = obj("date", Store.fmt(o.time));
        for (int i = 0; i < keys.length; i += 2) {
            list.put(ashx ? keys[i].toUpperCase() : keys[i], keys[i + 1]);
        }
        return obj("return", true, "returninfo", "下单成功", "list", list);
    }

    /** The payment service's notice for an order: MCHNTORDERID, AMT (fen), RESPONSECODE and SIGN. */
    private Object notice(Req q) {
        String id = q.p("MCHNTORDERID"), amt = q.p("AMT"), code = q.p("RESPONSECODE");
        Store.Order o = s.orders.get(id);
        if (!Routes.md5(MCHNT_ID + "|" + id + "|" + amt + "|" + code + "|" + MCHNT_KEY).equalsIgnoreCase(q.p("SIGN"))) {
            return fail("签名错误");
        }
        if (o == null || !amt.equals(String.valueOf(Math.round(o.amount * 100)))) {
            return fail("订单不存在");
        }
        if (code.equals("0000") && !o.paid) {
            o.paid = true;
            s.addFunds(s.users.get(o.uid), "cz", "充值", o.amount, "充值订单" + o.id);
        }
        return ok("");
    }

    private Object tixian(Req q, Store.User u, String uid) {
        if (!signed(q, uid + SALT)) {
            return fail("签名错误");
        }
        if (u.cardNumber.isEmpty()) {
            return fail("请先绑定银行卡");
        }
        double amount;
        try {
            amount = Double.parseDouble(q.p("amount"));
        } catch (NumberFormatException e) {
            return fail("请输入正确的提现金额");
        }
        double fee = Math.ceil(amount / 50000) * 2;
        if (amount <= fee) {
            return fail("提现金额须大于手续费");
        }
        if (!q.p("password").equals(u.tradePassword)) {
            return fail("交易密码错误");
        }
        if (amount > u.balance + 1e-9) {
            return fail("余额不足，请充值");
        }
        s.addFunds(u, "tx", "提现", -amount, "含手续费" + Store.money(fee) + "元");
        u.frozen += amount;
        return ok("提现申请已提交");
    }

    private int rank(Store.User u) {
        int n = 1;
        for (Store.User o : s.users.values()) {
            n += o != u && o.autoStatus.equals("1") && o.autoOpenTime < u.autoOpenTime ? 1 : 0;
        }
        return n;
    }

    private Object autoSetting(Req q, Store.User u, String uid) {
        String status = q.p("status");
        if (!signed(q, uid + status + KEY)) {
            return fail("签名错误");
        }
        if (status.equals("close")) {
            if (!u.autoStatus.equals("1")) {
                return fail("您尚未开启自动投标");
            }
            u.autoStatus = "2";
            return ok("自动投标已关闭");
        }
        if (!status.equals("update")) {
            return fail("参数错误");
        }
        int start, end;
        try {
            start = Integer.parseInt(q.p("start_time"));
            end = Integer.parseInt(q.p("end_time"));
            if (Double.parseDouble(q.p("amount")) < 0) {
                return fail("请输入正确的保留金额");
            }
        } catch (NumberFormatException e) {
            return fail("请输入正确的保留金额");
        }
        if (start > end || start < 0 || end > 12) {
            return fail("开始时间不能大于结束时间，请重新选择");
        }
        if (!u.autoStatus.equals("1")) {
            u.autoStatus = "1";
            u.autoOpenTime = s.now();
        }
        u.autoStart = start;
        u.autoEnd = end;
        u.autoReserve = q.p("amount");
        return obj("return", true, "returninfo", "设置成功", "info", obj("ranking", obj("now", rank(u))));
    }

    private Object contract(Req q, Store.User u) {
        for (Store.Investment i : s.investments(u.uid)) {
            Store.Project p = s.projects.get(i.boid);
            if (i.inno.equals(q.p("invno")) && p != null) {
                String html = "<html><body><h3>借款合同</h3><p>合同编号：" + i.inno + "</p><p>出借人：" + u.realName + "（" + u.account
                        + "）</p><p>借款项目：" + p.title + "（" + p.bono + "）</p><p>出借金额：" + Store.money(i.amount)
                        + "元</p><p>年化利率：" + i.rate + "%</p><p>借款期限：" + i.days + "天</p><p>签订日期：" + Store.day(i.time)
                        + "</p></body></html>";
                return obj("return", true, "returninfo", "", "list", obj("htmlstr", html));
            }
        }
        return fail("合同不存在");
    }
}
