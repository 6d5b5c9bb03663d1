// Part of the replacement server that stands in for the app's backend (see ReplacementServer).
package replacement.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** The replacement server's in-memory state, seeded at start. Handlers run one at a time on it. */
public class Store {
    /** Newcomer experience money (体验金) each new user gets. */
    public static final int EXPERIENCE = 5000;
    /** What an inviter gets when an invited friend first invests: points, and a cash coupon of this money. */
    public static final int INVITE_POINTS = 100;
    public static final double INVITE_COUPON = 20;

    public static class User {
        public int uid;
        public String phone = "";
        public String account = "";
        public String password = "";
        public String tradePassword = "";
        public String nickname = "";
        /** A server path ("/img/…") or "". */
        public String headimg = "";
        public int recommender;
        public long regTime;
        public double balance;
        public double frozen;
        public int points;
        /** Newcomer experience money (体验金) not yet used. */
        public double experience;
        public String realName = "";
        public String idNumber = "";
        /** Bank code as in the app's bank list (e.g. "0801020000"), "" while no card is bound. */
        public String bankCode = "";
        public String cardNumber = "";
        public String province = "";
        public String address = "";
        public String email = "";
        public String education = "";
        public String major = "";
        public String income = "";
        /** Auto-bid: "0" never set, "1" on, "2" closed. */
        public String autoStatus = "0";
        public int autoStart;
        public int autoEnd = 12;
        public String autoReserve = "";
        public long autoOpenTime;
        /** Check-in days, "yyyy-MM-dd", oldest first. */
        public final List<String> signs = new ArrayList<>();
        /** Lottery draws: the day ("yyyy-MM-dd") and the count on it. */
        public String drawDay = "";
        public int drawCount;
    }

    public static class Project {
        public String boid;
        public String bono;
        /** 1 experience, 2 mortgage (抵押标), 3 driving school (驾考宝). */
        public int type;
        public String title;
        public double total;
        public double bought;
        public double rate;
        public int days;
        public int min;
        public long start;
        public String purpose = "";
        public String aboutme = "";
        public String mortgage = "";
        public String ability = "";
        public String fengkong = "";
        /** Picture paths. */
        public final List<String> pics = new ArrayList<>();

        public int progress() {
            return total <= 0 ? 0 : (int) Math.min(100, bought * 100 / total);
        }

        public String status(long now) {
            return bought >= total ? "已完结" : start > now ? "将开始" : "竞标中";
        }
    }

    public static class Investment {
        public int id;
        public int uid;
        public String boid;
        public String inno;
        public double amount;
        public double rate;
        public int days;
        public long time;
        public int couponId;
        /** 1 earning (理财中), 2 in process (处理中), 3 settled (已结清). */
        public int status = 1;
        /** Repayment instalments already paid. */
        public int paid;

        public double interest() {
            return amount * rate / 100 * days / 365;
        }

        /** Monthly instalments for a term of whole months, else one at the end. */
        public int periods() {
            return days >= 30 && days % 30 == 0 ? days / 30 : 1;
        }
    }

    public static class Coupon {
        public int id;
        public int uid;
        public String type = "1";
        public double money;
        /** The least amount an investment must have to use it. */
        public double quota;
        public long created;
        public long expires;
        /** "1" unused, "2" used, "3" expired. */
        public String status = "1";
        public String source = "";
        /** The invited friend whose first investment earned it, or 0. */
        public int friend;
    }

    /** A fund movement: type cz recharge, tx withdrawal, hk repayment, tz investment, jl reward. */
    public static class FundLog {
        public int uid;
        public String type;
        public String title;
        public double amount;
        public double balance;
        public String content = "";
        public String status = "已完成";
        public long time;
    }

    /** A recharge order: credited once its payment notice arrives. */
    public static class Order {
        public String id;
        public int uid;
        public double amount;
        public long time;
        public boolean paid;
    }

    public static class PointLog {
        public int uid;
        public String typemsg;
        public int score;
        public int balance;
        public long time;
        /** The invited friend whose first investment earned it, or 0. */
        public int friend;
    }

    /** A goods exchange or a lottery prize won: kind "goods" or "prize"; status "1" issued, "2" pending. */
    public static class Record {
        public int uid;
        public String kind;
        public String title;
        public int score;
        public String status = "2";
        public long time;
    }

    public static class Message {
        public int uid;
        public String title;
        public String content;
        public long time;
    }

    public static class Goods {
        public String id;
        public String title;
        public int price;
        public String thumb;
        public String type;
        public int stock;
    }

    /** A lottery prize: points won, or a coupon of that money, or neither ("再接再厉"). */
    public static class Prize {
        public String title;
        public String image;
        public int score;
        public double coupon;
    }

    public static class Banner {
        public String title;
        public String image;
        public String url;
    }

    public static class Question {
        public String id;
        public String type;
        public String title;
        public String content;
    }

    /** News of a type: 活动专区, 最新公告 or 运营报告app; image is a path, url the article's link. */
    public static class News {
        public String type;
        public String title;
        public String image;
        public String url;
        public long time;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Project> projects = new LinkedHashMap<>();
    public final List<Investment> investments = new ArrayList<>();
    public final List<Coupon> coupons = new ArrayList<>();
    public final List<FundLog> funds = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<PointLog> pointLogs = new ArrayList<>();
    public final List<Record> records = new ArrayList<>();
    public final List<Message> messages = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<Prize> prizes = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<Banner> mallBanners = new ArrayList<>();
    public final List<Question> questions = new ArrayList<>();
    public final List<News> news = new ArrayList<>();
    public final List<String> feedback = new ArrayList<>();
    /** Served images and files by path ("/img/ad.png"). */
    public final Map<String, Routes.Raw> files = new LinkedHashMap<>();
    /** SMS codes by phone + "/" + smsType. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Phones whose registration code was verified. */
    public final List<String> verifiedPhones = new ArrayList<>();
    /** Added to the clock, so tests can move to another day. */
    public long clockOffset;
    public int nextId = 1;
    private int nextUid = 10001;
    private final Random random = new Random();

    public Store() {
        seed();
    }

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public static String fmt(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    public static String day(long time) {
        return fmt(time).substring(0, 10);
    }

    public static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** The user of a uid given as text, or null. */
    public User user(String uid) {
        try {
            return users.get(Integer.valueOf(uid.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** By phone, account name or uid. */
    public User byLogin(String name) {
        for (User u : users.values()) {
            if (u.phone.equals(name) || u.account.equals(name) || String.valueOf(u.uid).equals(name)) {
                return u;
            }
        }
        return null;
    }

    public User addUser(String phone, String password, int recommender) {
        User u = new User();
        u.uid = nextUid++;
        u.phone = phone;
        u.account = phone;
        u.password = password;
        u.recommender = recommender;
        u.regTime = now();
        u.experience = EXPERIENCE;
        users.put(u.uid, u);
        addCoupon(u.uid, 10, 1000, 30, "注册红包");
        return u;
    }

    public Coupon addCoupon(int uid, double money, double quota, int days, String source) {
        Coupon c = new Coupon();
        c.id = nextId++;
        c.uid = uid;
        c.money = money;
        c.quota = quota;
        c.created = now();
        c.expires = c.created + days * 86400000L;
        c.source = source;
        coupons.add(c);
        return c;
    }

    /** Adds (or with a negative score takes) points and writes the points log. */
    public PointLog addPoints(User u, int score, String typemsg) {
        u.points += score;
        PointLog l = new PointLog();
        l.uid = u.uid;
        l.typemsg = typemsg;
        l.score = score;
        l.balance = u.points;
        l.time = now();
        pointLogs.add(l);
        return l;
    }

    /** Changes the balance and writes the fund record. */
    public FundLog addFunds(User u, String type, String title, double amount, String content) {
        u.balance += amount;
        FundLog f = new FundLog();
        f.uid = u.uid;
        f.type = type;
        f.title = title;
        f.amount = amount;
        f.balance = u.balance;
        f.content = content;
        f.time = now();
        funds.add(f);
        return f;
    }

    public List<Investment> investments(int uid) {
        List<Investment> l = new ArrayList<>();
        for (Investment i : investments) {
            if (i.uid == uid) {
                l.add(i);
            }
        }
        return l;
    }

    /** Principal still to be repaid (experience money is the platform's). */
    public double waitingPrincipal(User u) {
        double s = 0;
        for (Investment i : investments(u.uid)) {
            s += i.status == 3 || projects.get(i.boid).type == 1 ? 0 : i.amount;
        }
        return s;
    }

    public double waitingInterest(User u) {
        double s = 0;
        for (Investment i : investments(u.uid)) {
            s += i.status == 3 ? 0 : i.interest() * (i.periods() - i.paid) / i.periods();
        }
        return s;
    }

    /** Interest already received plus rewards. */
    public double earned(User u) {
        double s = 0;
        for (Investment i : investments(u.uid)) {
            s += i.status == 3 ? i.interest() : i.interest() * i.paid / i.periods();
        }
        for (FundLog f : funds) {
            s += f.uid == u.uid && f.type.equals("jl") ? f.amount : 0;
        }
        return s;
    }

    /** Investments of the last 365 days, annualised: the amount that sets the VIP level. */
    public double yearInvested(User u) {
        double s = 0;
        for (Investment i : investments(u.uid)) {
            s += now() - i.time < 365 * 86400000L ? i.amount * i.days / 365 : 0;
        }
        return s;
    }

    /** Consecutive check-in days ending today (0 when today has none). */
    public int streak(User u) {
        int n = 0;
        while (u.signs.contains(day(now() - n * 86400000L))) {
            n++;
        }
        return n;
    }

    public static int level(double yearInvested) {
        return yearInvested < 50000 ? 1 : yearInvested < 200000 ? 2 : yearInvested < 500000 ? 3 : yearInvested < 1000000 ? 4 : 5;
    }

    /** Coupons of a user with a status ("1" unused, "2" used, "3" expired); unused ones past their date become expired. */
    public List<Coupon> coupons(int uid, String status) {
        List<Coupon> l = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.status.equals("1") && c.expires < now()) {
                c.status = "3";
            }
            if (c.uid == uid && c.status.equals(status)) {
                l.add(c);
            }
        }
        return l;
    }

    /** "1" real name needed, "2" bank card needed, "3" both done. */
    public static String step(User u) {
        return u.realName.isEmpty() ? "1" : u.cardNumber.isEmpty() ? "2" : "3";
    }

    /** Makes, keeps and prints an SMS code. */
    public String sendSms(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "/" + type, code);
        System.out.println("SMS code for " + phone + " (smsType " + type + "): " + code);
        return code;
    }

    /** The last code sent to a phone for an smsType, or null. */
    public String smsCode(String phone, String type) {
        return smsCodes.get(phone + "/" + type);
    }

    /** Keeps an image or file and answers its path. */
    public String addFile(String path, String type, byte[] data) {
        files.put(path, new Routes.Raw(type, data));
        return path;
    }

    /** A small solid-colour PNG. */
    public static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            DeflaterOutputStream z = new DeflaterOutputStream(raw);
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(rgb >> 16 & 0xff);
                    z.write(rgb >> 8 & 0xff);
                    z.write(rgb & 0xff);
                }
            }
            z.close();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(ihdr);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        d.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    private String image(String name, int rgb) {
        return addFile("/img/" + name + ".png", "image/png", png(64, 64, rgb));
    }

    private Project project(String boid, int type, String title, double total, double bought, double rate, int days, int min) {
        Project p = new Project();
        p.boid = boid;
        p.bono = "MXQ" + (20160100 + Integer.parseInt(boid));
        p.type = type;
        p.title = title;
        p.total = total;
        p.bought = bought;
        p.rate = rate;
        p.days = days;
        p.min = min;
        p.start = now() - 86400000L;
        projects.put(boid, p);
        return p;
    }

    private void seed() {
        image("ad", 0xff8b00);
        Project p = project("1", 1, "新手体验标", 5000000, 0, 12, 7, 0);
        p.purpose = "新手体验投资流程";
        p = project("2", 2, "房产抵押借款第1期", 200000, 50000, 10.8, 90, 100);
        p.purpose = "经营周转";
        p.aboutme = "借款人为本地个体经营者，信用良好。";
        p.mortgage = "上海市住宅一套，估值300万元。";
        p.ability = "借款人经营收入稳定，还款能力良好。";
        p.fengkong = "抵押物足值，风控审核通过。";
        p.pics.add(image("project2a", 0x3f7fbf));
        p.pics.add(image("project2b", 0x7f3fbf));
        p = project("3", 3, "驾考宝第1期", 50000, 10000, 8.5, 60, 100);
        p.purpose = "学员驾考培训费用分期";
        p.aboutme = "驾校学员培训费用借款。";
        p.mortgage = "驾校对学员借款承担回购责任。";
        p.fengkong = "驾校资质审核通过。";
        p.pics.add(image("project3a", 0x3fbf7f));
        p = project("4", 2, "车辆抵押借款第2期", 100000, 100000, 9.6, 30, 100);
        p.purpose = "资金周转";
        p.mortgage = "车辆一台，估值20万元。";
        p = project("5", 2, "房产抵押借款第3期", 300000, 0, 11.5, 180, 100);
        p.start = now() + 86400000L;
        p.purpose = "装修";
        String[][] bs = {{"新手福利", ""}, {"安全保障", ""}, {"邀请有礼", ""}};
        for (int i = 0; i < bs.length; i++) {
            Banner b = new Banner();
            b.title = bs[i][0];
            b.image = image("banner" + (i + 1), new int[]{0xff8b02, 0x02c696, 0x37c9df}[i]);
            b.url = bs[i][1];
            banners.add(b);
            Banner m = new Banner();
            m.title = bs[i][0];
            m.image = image("mall" + (i + 1), new int[]{0xffb45b, 0x00bd8d, 0x01efcf}[i]);
            m.url = "";
            mallBanners.add(m);
        }
        Object[][] gs = {{"10元现金券", 1000, "1", 50}, {"50元购物卡", 4000, "2", 20}, {"蓝牙音箱", 8000, "3", 5},
                {"晴雨伞", 1500, "3", 30}, {"100元话费", 9000, "2", 10}, {"20元现金券", 2000, "1", 40}};
        for (int i = 0; i < gs.length; i++) {
            Goods g = new Goods();
            g.id = String.valueOf(i + 1);
            g.title = (String) gs[i][0];
            g.price = (Integer) gs[i][1];
            g.type = (String) gs[i][2];
            g.stock = (Integer) gs[i][3];
            g.thumb = image("goods" + (i + 1), 0x202020 + i * 0x1f1f1f);
            goods.add(g);
        }
        Object[][] ps = {{"10积分", 10, 0.0}, {"再接再厉", 0, 0.0}, {"5元红包", 0, 5.0}, {"50积分", 50, 0.0},
                {"再接再厉", 0, 0.0}, {"20元红包", 0, 20.0}, {"100积分", 100, 0.0}, {"再接再厉", 0, 0.0}};
        for (int i = 0; i < ps.length; i++) {
            Prize z = new Prize();
            z.title = (String) ps[i][0];
            z.score = (Integer) ps[i][1];
            z.coupon = (Double) ps[i][2];
            z.image = image("prize" + (i + 1), 0xc04040 + i * 0x001810);
            prizes.add(z);
        }
        String[][] qs = {{"1", "如何注册账户？", "在登录页输入手机号码，获取短信验证码后设置登录密码即可完成注册。"},
                {"1", "忘记登录密码怎么办？", "在登录页点击“忘记密码”，通过短信验证码重新设置登录密码。"},
                {"2", "如何进行投资？", "完成实名认证并绑定银行卡，充值后在项目详情页点击“立即投资”。"},
                {"2", "投资的起投金额是多少？", "每个项目的起投金额在项目详情页标明，一般为100元。"},
                {"3", "充值和提现有手续费吗？", "充值免费，提现按提现页面标明的费率收取手续费。"},
                {"4", "积分有什么用？", "积分可在积分商城兑换礼品或参与抽奖。"}};
        for (int i = 0; i < qs.length; i++) {
            Question q = new Question();
            q.id = String.valueOf(i + 1);
            q.type = qs[i][0];
            q.title = qs[i][1];
            q.content = qs[i][2];
            questions.add(q);
        }
        String[][] ns = {{"活动专区", "新手注册送红包"}, {"活动专区", "邀请好友得积分"}, {"最新公告", "平台系统升级公告"},
                {"最新公告", "节假日回款安排"}, {"运营报告app", "2016年第一季度运营报告"}};
        for (int i = 0; i < ns.length; i++) {
            News n = new News();
            n.type = ns[i][0];
            n.title = ns[i][1];
            n.image = image("news" + (i + 1), 0x5a8fd0 + i * 0x100010);
            n.url = "/news/" + (i + 1) + ".html";
            n.time = now() - i * 86400000L;
            news.add(n);
        }
        User u = addUser("13800138000", "abc123", 0);
        u.account = "demo001";
        u.tradePassword = "123456";
        u.nickname = "示例用户";
        u.realName = "张三";
        u.idNumber = "11010519491231002X";
        u.bankCode = "0801020000";
        u.cardNumber = "6222020000000000000";
        u.province = "北京市";
        u.address = "北京市海淀支行";
        addPoints(u, 2000, "注册奖励");
        Message m = new Message();
        m.uid = u.uid;
        m.title = "欢迎";
        m.content = "欢迎使用示例金融。";
        m.time = now();
        messages.add(m);
    }
}
