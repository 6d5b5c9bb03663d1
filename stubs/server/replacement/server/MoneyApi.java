// Part of the replacement server that stands in for the app's backend (see ReplacementServer).
package replacement.server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static replacement.server.Routes.fail;
import static replacement.server.Routes.obj;

/**
 * The wallet's records: investments with their repayment plans and contracts, the repayment
 * calendar, fund records, assets, coupons, messages and news. Instalments fall due by the clock.
 */
public class MoneyApi implements Routes.Handler {
    private final Store s;

    private MoneyApi(Store s) {
        this.s = s;
    }

    static void register(Routes r, Store s) {
        MoneyApi a = new MoneyApi(s);
        r.get("/appapi/user/invest", a, "invest");
        r.get("/appapi/user/invest/returned-money-calendar", a, "calendar");
        r.get("/appapi/user/funds", a, "funds");
        r.get("/appapi/user/i/asset/{uid}", a, "asset");
        r.get("/appapi/user/ticket", a, "ticket");
        r.get("/appapi/user/message", a, "message");
        r.get("/appapi/news", a, "news");
        r.get("/news/{page}", a, "page");
        r.get("/qgforapp/a/app/jklb", a, "contract");
        r.get("/pdfjsmin/web/viewer.html", a, "contract");
    }

    @Override
    public Object handle(String name, Req q) {
        if (name.equals("news")) {
            List<Object> l = new ArrayList<>();
            for (Store.News n : s.news) {
                if (n.type.equals(q.p("type"))) {
                    l.add(obj("nc_title", n.title, "nc_time", Store.day(n.time), "nc_log", n.image.substring(1), "nc_describe", q.url(n.url)));
                }
            }
            return obj("return", true, "info", obj("data", l));
        }
        if (name.equals("page")) {
            for (Store.News n : s.news) {
                if (n.url.equals(q.path)) {
                    return html(n.title, "<p>" + n.type + " " + Store.day(n.time) + "</p>");
                }
            }
            return null;
        }
        if (name.equals("contract")) {
            String file = q.p("file");
            return contract(q.p("gmjlId").isEmpty() ? file.substring(file.lastIndexOf('/') + 1) : q.p("gmjlId"));
        }
        Store.User u = s.user(q.v("uid").isEmpty() ? q.p("uid") : q.v("uid"));
        if (u == null) {
            return fail("请先登录");
        }
        settle(s, u);
        List<Object> l = new ArrayList<>();
        switch (name) {
            case "invest":
                List<Store.Investment> all = s.investments(u.uid);
                for (int k = all.size() - 1; k >= 0; k--) {
                    if (String.valueOf(all.get(k).status).equals(q.p("status"))) {
                        l.add(investment(all.get(k)));
                    }
                }
                return obj("return", true, "returninfo", "", "info", obj("data", l));
            case "calendar":
                return calendar(u, q.p("date").split("-"));
            case "funds":
                for (int k = s.funds.size() - 1; k >= 0; k--) {
                    Store.FundLog f = s.funds.get(k);
                    if (f.uid == u.uid && (q.p("type").equals("all") || f.type.equals(q.p("type")))) {
                        l.add(obj("title", f.title, "date", Store.fmt(f.time) + ".0", "amount", (f.amount > 0 ? "+" : "") + Store.money(f.amount),
                                "totalamount", Store.money(f.balance), "content", f.content, "status", f.status));
                    }
                }
                return obj("return", true, "returninfo", "", "info", l);
            case "asset":
                double benj = s.waitingPrincipal(u), lixi = s.waitingInterest(u);
                return obj("return", true, "info", obj("available_balance", Store.money(u.balance), "daishou_benj", Store.money(benj),
                        "daishou_lixi", Store.money(lixi), "freeze_amount", Store.money(u.frozen),
                        "total_assets", Store.money(u.balance + u.frozen + benj + lixi)));
            case "ticket":
                String status = q.p("status").equals("used") ? "2" : q.p("status").equals("lose") ? "3" : "1";
                for (Store.Coupon c : s.coupons(u.uid, status)) {
                    String inno = "";
                    for (Store.Investment i : s.investments) {
                        inno = i.couponId == c.id ? i.inno : inno;
                    }
                    l.add(obj("cp_id", String.valueOf(c.id), "cp_type", c.type, "uri_id", String.valueOf(c.uid), "cp_money", num(c.money),
                            "cp_date", Store.fmt(c.expires) + ".0", "cp_in_type", c.source, "cp_in_logid", inno, "cp_quota", num(c.quota),
                            "cp_status", c.status, "cp_releasedate", Store.fmt(c.created) + ".0"));
                }
                return obj("return", true, "info", obj("data", l));
            case "message":
                for (int k = s.messages.size() - 1; k >= 0; k--) {
                    Store.Message m = s.messages.get(k);
                    if (m.uid == u.uid) {
                        l.add(obj("message_title", m.title, "message_content", m.content, "message_send_time", Store.fmt(m.time) + ".0"));
                    }
                }
                return obj("return", true, "info", obj("data", l));
        }
        return null;
    }

    /**
     * Pays the instalments of earning investments that have fallen due, earliest due first, each
     * record and message dated when it fell due; the last one settles the investment.
     */
    static void settle(Store s, Store.User u) {
        while (true) {
            Store.Investment i = null;
            for (Store.Investment o : s.investments(u.uid)) {
                if (o.status == 1 && due(o, o.paid) <= s.now() && (i == null || due(o, o.paid) < due(i, i.paid))) {
                    i = o;
                }
            }
            if (i == null) {
                return;
            }
            long due = due(i, i.paid);
            double[] a = instalment(s, i, i.paid);
            Store.Project p = s.projects.get(i.boid);
            i.paid++;
            s.addFunds(u, "hk", "回款", a[0] + a[1], p.title + " 第" + i.paid + "/" + i.periods() + "期回款").time = due;
            Store.Message m = new Store.Message();
            m.uid = u.uid;
            m.title = "回款通知";
            m.content = "您投资的" + p.title + " 第" + i.paid + "/" + i.periods() + "期回款" + Store.money(a[0] + a[1]) + "元已到账。";
            m.time = due;
            s.messages.add(m);
            i.status = i.paid == i.periods() ? 3 : 1;
        }
    }

    static long due(Store.Investment i, int k) {
        return i.time + (long) (k + 1) * i.days / i.periods() * 86400000L;
    }

    /** Principal and interest of instalment k: equal interest each month, the principal (not experience money) with the last. */
    static double[] instalment(Store s, Store.Investment i, int k) {
        int n = i.periods();
        double each = Math.round(i.interest() / n * 100) / 100.0;
        boolean last = k == n - 1;
        return new double[]{last && s.projects.get(i.boid).type != 1 ? i.amount : 0,
                last ? Math.round(i.interest() * 100) / 100.0 - each * (n - 1) : each};
    }

    private Map<String, Object> investment(Store.Investment i) {
        Store.Project p = s.projects.get(i.boid);
        boolean waiting = i.status == 2;
        List<Object> plan = new ArrayList<>();
        for (int k = 0; !waiting && k < i.periods(); k++) {
            double[] a = instalment(s, i, k);
            boolean paid = k < i.paid;
            plan.add(obj("receive_status", paid ? "BID_DETAILS_RECEIVED" : "BID_DETAILS_WAITING", "receive_date", Store.fmt(due(i, k)),
                    "receive_total_amount", Store.money(a[0] + a[1]), "real_receive_date", paid ? Store.day(due(i, k)) : "",
                    "real_receive_total_amount", paid ? Store.money(a[0] + a[1]) : ""));
        }
        return obj("id", String.valueOf(i.id), "investment_no", i.inno, "investment_amount", Store.money(i.amount),
                "investment_time", Store.fmt(i.time),
                "has_one_borrowings", obj("id", p.boid, "borrowing_category", p.type == 1 ? "tiyan" : p.type == 3 ? "jiakaobao" : "diya",
                        "borrowing_title", p.title, "isday", i.days >= 30 && i.days % 30 == 0 ? "2" : "1", "payment_periods", i.days,
                        "borrowing_interest_rates", num(i.rate)),
                "has_many_receive_pay_details_gailan", obj("daoqi_time", waiting ? "" : Store.fmt(i.time + i.days * 86400000L),
                        "alllixi", waiting ? "" : Store.money(i.interest())),
                "has_many_receive_pay_details", plan);
    }

    private Object calendar(Store.User u, String[] ym) {
        int y = Integer.parseInt(ym[0]), m = Integer.parseInt(ym[1]);
        Map<Integer, List<double[]>> days = new TreeMap<>();
        double total = 0, back = 0;
        Calendar c = Calendar.getInstance();
        for (Store.Investment i : s.investments(u.uid)) {
            for (int k = 0; i.status != 2 && k < i.periods(); k++) {
                c.setTimeInMillis(due(i, k));
                if (c.get(Calendar.YEAR) == y && c.get(Calendar.MONTH) + 1 == m) {
                    double[] a = instalment(s, i, k);
                    List<double[]> l = days.get(c.get(Calendar.DAY_OF_MONTH));
                    if (l == null) {
                        days.put(c.get(Calendar.DAY_OF_MONTH), l = new ArrayList<>());
                    }
                    l.add(a);
                    total += a[0] + a[1];
                    back += k < i.paid ? a[0] + a[1] : 0;
                }
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, List<double[]>> e : days.entrySet()) {
            for (double[] a : e.getValue()) {
                list.add(obj("day", String.valueOf(e.getKey()), "bj", Store.money(a[0]), "sy", Store.money(a[1]), "count", String.valueOf(e.getValue().size())));
            }
        }
        return obj("return", true, "returninfo", "", "list", list, "totalamount", Store.money(total), "huikuan", Store.money(back),
                "daishou", Store.money(total - back));
    }

    /** The contract of an investment, by its id, as a page. */
    private Object contract(String id) {
        for (Store.Investment i : s.investments) {
            if (String.valueOf(i.id).equals(id)) {
                Store.Project p = s.projects.get(i.boid);
                StringBuilder b = new StringBuilder("<p>合同编号：" + i.inno + "</p><p>出借人：" + s.users.get(i.uid).account + "</p><p>借款项目："
                        + p.title + "（" + p.bono + "）</p><p>出借金额：" + Store.money(i.amount) + "元，年化利率" + num(i.rate) + "%，期限" + i.days
                        + "天，起息日" + Store.day(i.time) + "，到期日" + Store.day(i.time + i.days * 86400000L) + "</p><table border=1>");
                for (int k = 0; k < i.periods(); k++) {
                    double[] a = instalment(s, i, k);
                    b.append("<tr><td>").append(k + 1).append("</td><td>").append(Store.day(due(i, k))).append("</td><td>本金")
                            .append(Store.money(a[0])).append("元</td><td>利息").append(Store.money(a[1])).append("元</td></tr>");
                }
                return html("借款合同", b.append("</table>").toString());
            }
        }
        return null;
    }

    private static Routes.Raw html(String title, String body) {
        return new Routes.Raw("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** A number without trailing zeros ("10", "10.8"). */
    static String num(double v) {
        return new BigDecimal(Store.money(v)).stripTrailingZeros().toPlainString();
    }
}
