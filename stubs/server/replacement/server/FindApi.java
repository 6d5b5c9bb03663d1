// Part of the replacement server that stands in for the app's backend (see ReplacementServer).
package replacement.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static replacement.server.Routes.fail;
import static replacement.server.Routes.obj;
import static replacement.server.Routes.ok;

/** The discover tab's paths: VIP rights, the points mall (goods, lottery, check-in log), points history and invites. */
public class FindApi implements Routes.Handler {
    /** Points a draw costs after the day's free one. */
    static final int DRAW_COST = 20;
    /** Ring step of each prize's grid cell, by prize index (the centre cell 4 is the draw button). */
    static final int[] STEP = {0, 1, 2, 7, 3, 6, 5, 4};
    private final Store s;
    private final Random random = new Random();

    private FindApi(Store s) {
        this.s = s;
    }

    static void register(Routes r, Store s) {
        FindApi a = new FindApi(s);
        r.get("/appapi/integralmall/goods/exchange/{id}", a, "exchange");
        r.get("/appapi/discover/user-quanyi/{uid}", a, "quanyi");
        r.get("/appapi/integralmall/i", a, "mall");
        r.get("/appapi/integralmall/goods", a, "goods");
        r.get("/appapi/user/integral/score/{uid}", a, "score");
        r.get("/appapi/integralmall/i/lottery/{uid}", a, "lottery");
        r.get("/appapi/integralmall/i/sign-logs/{uid}", a, "signLogs");
        r.get("/appapi/user/integral", a, "pointLogs");
        r.get("/appapi/user/integral/exchange", a, "goodsRecords");
        r.get("/appapi/user/integral/lottery", a, "prizeRecords");
        r.get("/appapi/user/invite", a, "invite");
        r.get("/appapi/user/invite/show", a, "inviteShow");
        r.post("/AppApi/Promote.ashx", a, "promote");
    }

    @Override
    public Object handle(String name, Req q) {
        Store.User u = s.user(q.vars.containsKey("uid") ? q.v("uid") : q.p("uid"));
        if (u == null && !name.equals("goods")) {
            return fail("请先登录");
        }
        switch (name) {
            case "exchange":
                return exchange(u, q.v("id"));
            case "quanyi":
                return quanyi(Store.level(s.yearInvested(u)));
            case "mall":
                List<Object> banners = new ArrayList<>(), prizes = new ArrayList<>();
                for (Store.Banner b : s.mallBanners) {
                    banners.add(obj("image", q.url(b.image), "title", b.title, "url", b.url));
                }
                for (Store.Prize p : s.prizes) {
                    prizes.add(obj("image", q.url(p.image), "title", p.title));
                }
                return obj("return", true, "retinfo", "", "info", obj("banner", banners, "prize", prizes, "draw_count", draws(u)));
            case "goods":
                List<Object> goods = new ArrayList<>();
                for (Store.Goods g : s.goods) {
                    goods.add(PublicApi.goods(q, g));
                }
                return obj("return", true, "retinfo", "", "info", obj("data", goods));
            case "score":
                return obj("return", true, "info", obj("score", u.points));
            case "lottery":
                return lottery(u);
            case "signLogs":
                return signLogs(u, q.p("d"));
            case "pointLogs":
                List<Object> logs = new ArrayList<>();
                for (Store.PointLog l : s.pointLogs) {
                    if (l.uid == u.uid) {
                        logs.add(0, obj("typemsg", l.typemsg, "created_at", Store.fmt(l.time),
                                "score", (l.score > 0 ? "+" : "") + l.score, "balance", String.valueOf(l.balance)));
                    }
                }
                return obj("return", true, "info", obj("data", logs));
            case "goodsRecords":
                return records(u, "goods", "good_obj");
            case "prizeRecords":
                return records(u, "prize", "prize_obj");
            case "invite":
                return invite(u);
            case "inviteShow":
            case "promote":
                return inviteShow(u, name.equals("promote"));
        }
        return null;
    }

    private Object exchange(Store.User u, String id) {
        Store.Goods g = null;
        for (Store.Goods x : s.goods) {
            g = x.id.equals(id) ? x : g;
        }
        if (g == null) {
            return fail("礼品不存在");
        }
        if (g.stock <= 0) {
            return fail("该礼品已兑完");
        }
        if (u.points < g.price) {
            return fail("积分不足");
        }
        g.stock--;
        s.addPoints(u, -g.price, "兑换" + g.title);
        record(u, "goods", g.title, -g.price, "2");
        return ok("兑换成功");
    }

    private Object quanyi(int level) {
        String[][] rights = {{"yaoqingjiangli", "1", "邀请好友注册投资可获积分及现金券奖励"},
                {"shengrihaoli", "2", "生日当月赠送生日礼包"}, {"zhounianli", "3", "注册周年赠送周年礼品"},
                {"shengjihaoli", "2", "会员升级赠送升级礼包"}, {"zhuanshukefu", "4", "一对一专属客服"},
                {"jiankangguanai", "5", "每年一次免费健康体检"}};
        Map<String, Object> info = obj();
        for (String[] r : rights) {
            boolean has = level >= Integer.parseInt(r[1]);
            List<String> award = new ArrayList<>();
            if (has) {
                award.add(r[2]);
            }
            info.put(r[0], obj("r", has, "award", award));
        }
        return obj("return", true, "info", info);
    }

    /** Draws used today. */
    private int draws(Store.User u) {
        if (!u.drawDay.equals(Store.day(s.now()))) {
            u.drawDay = Store.day(s.now());
            u.drawCount = 0;
        }
        return u.drawCount;
    }

    private Object lottery(Store.User u) {
        int cost = draws(u) == 0 ? 0 : DRAW_COST;
        if (u.drawCount >= 3) {
            return fail("您今天的抽奖机会已用完");
        }
        if (u.points < cost) {
            return fail("积分不足，每次抽奖需要" + DRAW_COST + "积分");
        }
        u.drawCount++;
        if (cost > 0) {
            s.addPoints(u, -cost, "积分抽奖");
        }
        int k = random.nextInt(s.prizes.size());
        Store.Prize p = s.prizes.get(k);
        if (p.score > 0) {
            s.addPoints(u, p.score, "抽奖获得" + p.title);
        }
        if (p.coupon > 0) {
            s.addCoupon(u.uid, p.coupon, p.coupon * 100, 30, "积分抽奖");
        }
        record(u, "prize", p.title, p.score - cost, "1");
        return obj("return", true, "returninfo", "", "info", obj("number", STEP[k],
                "luckyobj", obj("title", p.title, "image", p.image), "decrementscore", cost));
    }

    private void record(Store.User u, String kind, String title, int score, String status) {
        Store.Record r = new Store.Record();
        r.uid = u.uid;
        r.kind = kind;
        r.title = title;
        r.score = score;
        r.status = status;
        r.time = s.now();
        s.records.add(r);
    }

    private Object records(Store.User u, String kind, String key) {
        List<Object> l = new ArrayList<>();
        for (Store.Record r : s.records) {
            if (r.uid == u.uid && r.kind.equals(kind)) {
                l.add(0, obj("created_at", Store.fmt(r.time), key, obj("title", r.title),
                        "has_one_integral_logs", obj("score", String.valueOf(r.score)), "status", r.status));
            }
        }
        return obj("return", true, "info", obj("data", l));
    }

    /** Check-ins of the month of d ("y-M-d"), and the streak up to today (or yesterday while today has none). */
    private Object signLogs(Store.User u, String d) {
        String[] ymd = d.split("-");
        if (ymd.length < 2) {
            return fail("日期错误");
        }
        String month = String.format("%s-%02d-", ymd[0], Integer.parseInt(ymd[1]));
        List<Object> l = new ArrayList<>();
        for (String day : u.signs) {
            if (day.startsWith(month)) {
                l.add(obj("created_at", day + " 00:00:00"));
            }
        }
        int from = u.signs.contains(Store.day(s.now())) ? 0 : 1, n = 0;
        while (u.signs.contains(Store.day(s.now() - (from + n) * 86400000L))) {
            n++;
        }
        return obj("return", true, "retinfo", "", "info", obj("list", l, "lianxu", n));
    }

    /** The invited friends, each with the points and coupon money its first investment earned u, and their sums. */
    private Object invite(Store.User u) {
        List<Object> l = new ArrayList<>();
        int points = 0;
        double cash = 0;
        for (Store.User f : invited(u)) {
            int score = 0;
            double money = 0;
            for (Store.PointLog p : s.pointLogs) {
                score += p.uid == u.uid && p.friend == f.uid ? p.score : 0;
            }
            for (Store.Coupon c : s.coupons) {
                money += c.uid == u.uid && c.friend == f.uid ? c.money : 0;
            }
            points += score;
            cash += money;
            List<Store.Investment> inv = s.investments(f.uid);
            long first = 0;
            for (Store.Investment i : inv) {
                first = first == 0 || i.time < first ? i.time : first;
            }
            l.add(obj("has_one_user_info", obj("nickname", f.nickname, "phone_number", f.phone, "register_time", Store.fmt(f.regTime)),
                    "has_one_integral_logs", obj("score", String.valueOf(score)), "has_one_coupon", obj("cp_money", MoneyApi.num(money)),
                    "has_many_investment", obj("count", String.valueOf(inv.size()), "first_time", first == 0 ? "" : Store.fmt(first))));
        }
        return obj("return", true, "returninfo", "", "info", obj("jifen", String.valueOf(points), "xianjinq", MoneyApi.num(cash),
                "lists", obj("total", String.valueOf(l.size()), "data", l)));
    }

    /** invite/show answers its figures at the top level, Promote.ashx under "list". */
    private Object inviteShow(Store.User u, boolean promote) {
        List<Object> l = new ArrayList<>();
        double amount = 0, year = 0;
        for (Store.User f : invited(u)) {
            double a = 0;
            for (Store.Investment i : s.investments(f.uid)) {
                a += i.amount;
            }
            amount += a;
            year += s.yearInvested(f);
            l.add(obj("phone", f.phone, "date", Store.day(f.regTime), "amount", Store.money(a)));
        }
        if (promote) {
            return obj("return", true, "returninfo", "", "list", obj("amount", Store.money(amount), "sum", String.valueOf(l.size())));
        }
        return obj("return", true, "returninfo", "", "sum", String.valueOf(l.size()), "amount", Store.money(amount),
                "nianhua", Store.money(year), "list", l);
    }

    private List<Store.User> invited(Store.User u) {
        List<Store.User> l = new ArrayList<>();
        for (Store.User f : s.users.values()) {
            if (f.recommender == u.uid) {
                l.add(f);
            }
        }
        return l;
    }
}
