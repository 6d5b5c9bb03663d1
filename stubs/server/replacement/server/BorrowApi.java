// Part of the replacement server that stands in for the app's backend (see ReplacementServer).
package replacement.server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static replacement.server.Routes.fail;
import static replacement.server.Routes.obj;
import static replacement.server.Routes.ok;
import static replacement.server.Routes.signed;

/**
 * Project details and records, the invest queue with its status, coupons at investing (credited as a
 * reward), the experience project, and the inviter's reward at an invited friend's first investment.
 */
public class BorrowApi implements Routes.Handler {
    private final Store s;

    private BorrowApi(Store s) {
        this.s = s;
    }

    static void register(Routes r, Store s) {
        BorrowApi a = new BorrowApi(s);
        r.get("/appapi/borrow/lenddesc_index", a, "desc");
        r.get("/appapi/borrow/lendDesc_3", a, "pics");
        r.get("/appapi/borrow/lenddata", a, "data");
        r.get("/appapi/borrow/investrecords", a, "records");
        r.get("/appapi/borrow/lenddetail", a, "detail");
        r.get("/appapi/public/istranpwd/{uid}", a, "istranpwd");
        r.get("/appapi/public/usercoupon/{uid}/{money}", a, "coupons");
        r.post("/appapi/borrow/investqueue", a, "queue");
        r.get("/appapi/borrow/investstatus", a, "status");
        r.get("/appapi/invest/tiyan", a, "tiyan");
        r.post("/appapi/invest/experience", a, "experience");
    }

    @Override
    public Object handle(String name, Req q) {
        Store.Project p = s.projects.get(q.p("boid"));
        Store.User u = s.user(q.v("uid").isEmpty() ? q.p("uid") : q.v("uid"));
        switch (name) {
            case "desc":
                return p == null ? fail("项目不存在") : obj("list", obj("boid", p.boid, "bono", p.bono,
                        "type", new String[]{"体验标", "抵押标", "驾考宝"}[p.type - 1], "title", p.title, "mortgage", p.mortgage,
                        "totalamount", Store.money(p.total), "lv", String.valueOf(p.rate), "progress", String.valueOf(p.progress()),
                        "day", String.valueOf(p.days), "isday", "1",
                        "date", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date(p.start)),
                        "bodate", Store.fmt(p.start) + ".0", "purpose", p.purpose, "status", String.valueOf(open(p)),
                        "aboutme", p.aboutme, "ability", p.type == 3 ? q.url("/appapi/borrow/lenddata?boid=" + p.boid) : p.ability,
                        "fengkong", p.fengkong, "buyamount", Store.money(p.bought)));
            case "pics": {
                List<Object> l = new ArrayList<>();
                for (String pic : p == null ? new ArrayList<String>() : p.pics) {
                    l.add(obj("pic", q.url(pic)));
                }
                return obj("pics", l);
            }
            case "data": {
                StringBuilder b = new StringBuilder("<html><body><p>").append(p == null ? "" : p.aboutme).append("</p>");
                for (String pic : p == null ? new ArrayList<String>() : p.pics) {
                    b.append("<img width=\"100%\" src=\"").append(q.url(pic)).append("\"/>");
                }
                return new Routes.Raw("text/html; charset=utf-8", b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
            }
            case "records": {
                List<Object> l = new ArrayList<>();
                for (Store.Investment i : s.investments) {
                    Store.User o = s.users.get(i.uid);
                    if (i.boid.equals(q.p("boid")) && o != null) {
                        String ph = o.phone.length() < 11 ? o.account : o.phone.substring(0, 3) + "****" + o.phone.substring(7);
                        l.add(0, obj("account", ph, "byamount", Store.money(i.amount), "type", "手动投标", "date", Store.fmt(i.time)));
                    }
                }
                return obj("return", true, "returninfo", "", "list", l);
            }
            case "detail":
                if (u == null) {
                    return fail("请先登录");
                }
                return p == null ? fail("项目不存在") : obj("return", true, "returninfo", "", "list", obj("inno", p.bono,
                        "amount", Store.money(p.total - p.bought), "balance", Store.money(u.balance), "lv", p.rate,
                        "day", String.valueOf(p.days), "type", 1, "step", Store.step(u)));
            case "istranpwd":
                return obj("return", u != null && !u.tradePassword.isEmpty());
            case "coupons": {
                List<Object> l = new ArrayList<>();
                double money = number(q.v("money"));
                for (Store.Coupon c : u == null ? new ArrayList<Store.Coupon>() : s.coupons(u.uid, "1")) {
                    if (c.quota <= money) {
                        l.add(obj("id", String.valueOf(c.id), "money", plain(c.money), "quota", Store.money(c.quota), "date", Store.fmt(c.expires)));
                    }
                }
                return obj("count", l.size(), "list", l);
            }
            case "queue":
                return queue(q, p, u);
            case "status":
                for (Store.Investment i : s.investments) {
                    if (i.inno.equals(q.p("inno"))) {
                        return obj("return", true, "bostatus", open(s.projects.get(i.boid)));
                    }
                }
                return obj("return", false, "bostatus", false);
            case "tiyan":
                p = experienceProject();
                return obj("list", obj("boid", p.boid, "bono", p.bono, "title", p.title, "lv", String.valueOf(p.rate),
                        "day", p.days + "天", "buyamount", Store.money(p.bought), "totalamount", Store.money(p.total),
                        "progress", p.progress(), "status", open(p), "amount", String.valueOf(Store.EXPERIENCE)));
            case "experience":
                return experience(q, u);
        }
        return null;
    }

    private Object queue(Req q, Store.Project p, Store.User u) {
        if (u == null) {
            return fail("请先登录");
        }
        if (!signed(q, q.p("amount") + q.p("boid") + q.p("uid") + AccountApi.SALT)) {
            return fail("签名错误");
        }
        if (p == null || p.type == 1) {
            return fail("项目不存在");
        }
        if (u.tradePassword.isEmpty() || !u.tradePassword.equals(q.p("password"))) {
            return fail(u.tradePassword.isEmpty() ? "请先设置交易密码" : "交易密码错误");
        }
        double amount = number(q.p("amount"));
        if (!open(p)) {
            return fail(p.start > s.now() ? "项目尚未开始" : "该项目已满标");
        }
        if (amount < p.min) {
            return fail("投资金额不得少于" + p.min + "元");
        }
        if (amount > p.total - p.bought) {
            return fail("投资金额超过可投金额");
        }
        if (amount > u.balance) {
            return fail("您的帐号余额不足，请充值。");
        }
        Store.Coupon coupon = null;
        if (!q.p("cpid").equals("0") && !q.p("cpid").isEmpty()) {
            for (Store.Coupon c : s.coupons(u.uid, "1")) {
                coupon = String.valueOf(c.id).equals(q.p("cpid")) ? c : coupon;
            }
            if (coupon == null || coupon.quota > amount) {
                return fail("优惠券不可用");
            }
            coupon.status = "2";
        }
        s.addFunds(u, "tz", "投资", -amount, "投资" + p.title);
        Store.Investment i = invest(u, p, amount);
        if (coupon != null) {
            i.couponId = coupon.id;
            s.addFunds(u, "jl", "奖励", coupon.money, plain(coupon.money) + "元优惠券（" + coupon.source + "）");
        }
        return obj("return", true, "returninfo", "投资成功", "inno", i.inno);
    }

    private Object experience(Req q, Store.User u) {
        if (u == null) {
            return fail("请先登录");
        }
        if (!signed(q, q.p("uid") + AccountApi.KEY)) {
            return fail("签名错误");
        }
        Store.Project p = experienceProject();
        double money = number(q.p("money"));
        if (money <= 0 || money > u.experience) {
            return fail(u.experience <= 0 ? "您的体验金已使用" : "体验金不足");
        }
        if (!open(p)) {
            return fail("该项目已满标");
        }
        u.experience -= money;
        invest(u, p, money);
        return ok("投标成功");
    }

    /** Records an investment; a friend's first one (of any kind, as the invite screen counts them) rewards the inviter. */
    private Store.Investment invest(Store.User u, Store.Project p, double amount) {
        p.bought += amount;
        Store.Investment i = new Store.Investment();
        i.id = s.nextId++;
        i.uid = u.uid;
        i.boid = p.boid;
        i.inno = "TZ" + Store.day(s.now()).replace("-", "") + i.id;
        i.amount = amount;
        i.rate = p.rate;
        i.days = p.days;
        i.time = s.now();
        s.investments.add(i);
        Store.User inviter = s.users.get(u.recommender);
        if (inviter != null && s.investments(u.uid).size() == 1) {
            s.addPoints(inviter, Store.INVITE_POINTS, "邀请好友投资奖励").friend = u.uid;
            s.addCoupon(inviter.uid, Store.INVITE_COUPON, Store.INVITE_COUPON * 100, 30, "邀请好友投资奖励").friend = u.uid;
        }
        return i;
    }

    private Store.Project experienceProject() {
        for (Store.Project p : s.projects.values()) {
            if (p.type == 1) {
                return p;
            }
        }
        throw new IllegalStateException("no experience project");
    }

    private boolean open(Store.Project p) {
        return p != null && p.status(s.now()).equals("竞标中");
    }

    private static double number(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 10.0 as "10", 2.5 as "2.5". */
    private static String plain(double v) {
        return v == (long) v ? String.valueOf((long) v) : String.valueOf(v);
    }
}
