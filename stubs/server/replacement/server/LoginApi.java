// Part of the replacement server that stands in for the app's backend (see ReplacementServer).
package replacement.server;

import static replacement.server.Routes.fail;
import static replacement.server.Routes.obj;
import static replacement.server.Routes.ok;
import static replacement.server.Routes.signed;

/** Register, log in, SMS codes, password reset and change. */
public class LoginApi implements Routes.Handler {
    private final Store s;

    private LoginApi(Store s) {
        this.s = s;
    }

    static void register(Routes r, Store s) {
        LoginApi a = new LoginApi(s);
        r.get("/appapi/public/byphone", a, "byphone");
        r.get("/appapi/user/safety/send-sms-code/{phone}", a, "sms");
        r.get("/appapi/public/smscodeVerification/{phone}/{code}", a, "verify");
        r.post("/appapi/public/reg", a, "reg");
        r.post("/appapi/public/login", a, "login");
        r.post("/appapi/user/safety/find-login-pass", a, "findLogin");
        r.post("/appapi/user/safety/find-trade-pass", a, "findTrade");
        r.put("/appapi/user/i/password/{uid}", a, "password");
        r.put("/appapi/user/i/trade-password/{uid}", a, "tradePassword");
    }

    @Override
    public Object handle(String name, Req q) {
        switch (name) {
            case "byphone":
                return obj("return", s.byPhone(q.p("phone")) != null, "returninfo", "");
            case "sms": {
                String phone = q.v("phone"), type = q.p("smsType");
                if (!phone.matches("1\\d{10}")) {
                    return fail("请输入正确的手机号码");
                }
                if (!type.matches("[123]")) {
                    return fail("短信类型错误");
                }
                if (type.equals("2") && s.byPhone(phone) != null) {
                    return fail("该手机号已注册");
                }
                if ((type.equals("1") || type.equals("3")) && s.byPhone(phone) == null) {
                    return fail("该手机号未注册");
                }
                s.sendSms(phone, type);
                return ok("验证码发送成功");
            }
            case "verify":
                if (!q.v("code").equals(s.smsCode(q.v("phone"), "2"))) {
                    return fail("验证码错误");
                }
                s.verifiedPhones.add(q.v("phone"));
                return ok("验证成功");
            case "reg":
                return reg(q);
            case "login": {
                Store.User u = s.byLogin(q.p("account"));
                if (u == null) {
                    return fail("用户不存在");
                }
                if (!u.password.equals(q.p("password"))) {
                    return fail("密码错误");
                }
                return obj("return", true, "returninfo", "登录成功", "list", obj("uid", String.valueOf(u.uid),
                        "phone", u.phone, "headimg", q.url(u.headimg), "account", u.account));
            }
            case "findLogin":
            case "findTrade":
                return find(q, name.equals("findLogin") ? "3" : "1");
            case "password":
            case "tradePassword": {
                Store.User u = s.user(q.v("uid"));
                boolean login = name.equals("password");
                String old = q.p("oldpass");
                if (u == null) {
                    return fail("请先登录");
                }
                if (!signed(q, q.v("uid") + old + (login ? AccountApi.SALT : AccountApi.KEY))) {
                    return fail("签名错误");
                }
                if (!old.equals(login ? u.password : u.tradePassword)) {
                    return fail(login ? "原登录密码错误" : "原交易密码错误");
                }
                if (q.p("newpass").isEmpty() || !q.p("newpass").equals(q.p("newpass2"))) {
                    return fail("两次新密码不一致");
                }
                if (login) {
                    u.password = q.p("newpass");
                } else {
                    u.tradePassword = q.p("newpass");
                }
                return ok("修改密码成功");
            }
        }
        return null;
    }

    private Object reg(Req q) {
        String phone = q.p("phone"), pwd = q.p("pwd"), rec = q.p("recommended");
        if (!signed(q, phone + pwd + rec + AccountApi.SALT)) {
            return fail("签名错误");
        }
        if (s.byPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (!s.verifiedPhones.contains(phone)) {
            return fail("请先验证手机号码");
        }
        if (pwd.isEmpty()) {
            return fail("请输入密码");
        }
        Store.User r = rec.isEmpty() ? null : s.byLogin(rec);
        if (!rec.isEmpty() && r == null) {
            return fail("推荐人不存在");
        }
        Store.User u = s.addUser(phone, pwd, r == null ? 0 : r.uid);
        s.verifiedPhones.remove(phone);
        s.smsCodes.remove(phone + "/2");
        return obj("return", true, "returninfo", "注册成功", "list", obj("uid", String.valueOf(u.uid), "account", u.account));
    }

    private Object find(Req q, String type) {
        String phone = q.p("phone"), code = q.p("vcode"), pass = q.p("newpass");
        Store.User u = s.byPhone(phone);
        if (!signed(q, phone + code + AccountApi.SALT)) {
            return fail("签名错误");
        }
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!code.equals(s.smsCode(phone, type))) {
            return fail("验证码错误");
        }
        if (pass.isEmpty() || !pass.equals(q.p("newpass2"))) {
            return fail("两次密码信息填写不一致");
        }
        if (type.equals("3")) {
            u.password = pass;
        } else {
            u.tradePassword = pass;
        }
        s.smsCodes.remove(phone + "/" + type);
        return ok("重设密码成功");
    }
}
