// Part of the replacement server that stands in for the app's backend (see ReplacementServer).
package replacement.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static replacement.server.Routes.fail;
import static replacement.server.Routes.obj;

/** The paths the launch and the five tabs ask for, and the server's own images. */
public class PublicApi implements Routes.Handler {
    private final Store s;

    private PublicApi(Store s) {
        this.s = s;
    }

    static void register(Routes r, Store s) {
        PublicApi a = new PublicApi(s);
        r.get("/img/{name}", a, "file");
        r.get("/appapi/public/indexad", a, "indexad");
        r.get("/appapi/public/index", a, "index");
        r.get("/appapi/invest", a, "invest");
        r.get("/appapi/user/funds/overview/{uid}", a, "overview");
        r.get("/appapi/integralmall/i/signin/{uid}", a, "signin");
        r.get("/appapi/discover/top-goods", a, "topGoods");
        r.get("/appapi/discover/index/{uid}", a, "discover");
        r.get("/appapi/rongcloud/get/token/{uid}/{name}", a, "token");
    }

    @Override
    public Object handle(String name, Req q) {
        Store.User u = s.user(q.v("uid"));
        switch (name) {
            case "file":
                return s.files.get(q.path);
            case "indexad":
                return obj("url", q.url("/img/ad.png"));
            case "index":
                return index(q);
            case "invest":
                return invest(q);
            case "overview":
                if (u == null) {
                    return fail("请先登录");
                }
                MoneyApi.settle(s, u);
                double assets = u.balance + u.frozen + s.waitingPrincipal(u) + s.waitingInterest(u);
                int msgs = 0;
                for (Store.Message m : s.messages) {
                    msgs += m.uid == u.uid ? 1 : 0;
                }
                return obj("return", true, "returninfo", "", "info", obj("zcze", Store.money(assets),
                        "kyye", Store.money(u.balance), "ljjsy", Store.money(s.earned(u)), "msgsum", String.valueOf(msgs),
                        "stauts", u.autoStatus, "stauts_bk", Store.step(u), "kj", s.coupons(u.uid, "1").size()));
            case "signin":
                return signin(u);
            case "topGoods":
                List<Object> l = new ArrayList<>();
                int limit = q.p("limit").isEmpty() ? 3 : Integer.parseInt(q.p("limit"));
                for (Store.Goods g : s.goods) {
                    if (l.size() < limit) {
                        l.add(goods(q, g));
                    }
                }
                return obj("return", true, "retinfo", "", "info", l);
            case "discover":
                if (u == null) {
                    return fail("请先登录");
                }
                double year = s.yearInvested(u);
                return obj("return", true, "info", obj("headimg", q.url(u.headimg), "nickname", u.nickname,
                        "phone_number", u.phone, "level", String.valueOf(Store.level(year)), "nianhua", year, "integral", u.points));
            case "token":
                return u == null ? fail("用户不存在") : obj("return", true, "token", "token-" + u.uid + "-" + Routes.md5(u.phone).substring(0, 8));
        }
        return null;
    }

    private Object index(Req q) {
        Store.Project f = null;
        double deal = 0, earn = 0;
        for (Store.Project p : s.projects.values()) {
            if (p.type != 1) {
                deal += p.bought;
                earn += p.bought * p.rate / 100 * p.days / 365;
                if (f == null && p.status(s.now()).equals("竞标中")) {
                    f = p;
                }
            }
        }
        List<Object> pics = new ArrayList<>();
        for (Store.Banner b : s.banners) {
            pics.add(obj("pic", q.url(b.image), "url", b.url));
        }
        if (f == null) {
            return obj("return", false, "returninfo", "暂无项目", "pics", pics);
        }
        return obj("return", true, "returninfo", "", "list", obj("lv", f.rate, "totalamount", f.total, "day", String.valueOf(f.days),
                "boid", f.boid, "type", f.type, "touamount", String.valueOf(f.min), "title", f.title,
                "chengjiao", Store.money(deal), "shouyi", Store.money(earn), "progress", f.progress()), "pics", pics);
    }

    private Object invest(Req q) {
        int top = q.p("top").isEmpty() ? 100 : Integer.parseInt(q.p("top"));
        List<Object> l = new ArrayList<>();
        for (Store.Project p : s.projects.values()) {
            if (l.size() < top) {
                l.add(obj("boid", p.boid, "type", String.valueOf(p.type), "title", p.title, "lv", String.valueOf(p.rate),
                        "day", String.valueOf(p.days), "totalamount", Store.money(p.total),
                        "progress", String.valueOf(p.progress()), "status", p.status(s.now())));
            }
        }
        return obj("return", true, "list", l);
    }

    private Object signin(Store.User u) {
        if (u == null) {
            return fail("请先登录");
        }
        String today = Store.day(s.now());
        if (u.signs.contains(today)) {
            Map<String, Object> m = fail("您今天已签到");
            m.put("info", obj("score", 0));
            return m;
        }
        u.signs.add(today);
        s.addPoints(u, 5, "每日签到");
        int streak = s.streak(u), score = 5;
        if (streak == 10 || streak == 20 || streak == 30) {
            s.addPoints(u, streak, "连续签到" + streak + "天奖励");
            score += streak;
        }
        return obj("return", true, "returninfo", "签到成功", "info", obj("score", score));
    }

    /** A goods item as GiftItem reads it. */
    public static Map<String, Object> goods(Req q, Store.Goods g) {
        return obj("id", g.id, "title", g.title, "price", String.valueOf(g.price), "thumb", q.url(g.thumb),
                "type", g.type, "stock", String.valueOf(g.stock));
    }
}
