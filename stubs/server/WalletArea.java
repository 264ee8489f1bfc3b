/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * WalletArea: coins, earnings, withdrawals, invitations, VIP and every order.
 *   MYCOIN (MyCoinBean): coins, earnings (coins earned through earn(): 10 蜜糖 = 1 元) of the last
 *   7 days for the chart, and the withdrawable money (earned coins not yet withdrawn, at most the
 *   coins still held). WITHDRAW takes such money to the bound Alipay account (spends the coins);
 *   more than that is refused. SAVEALIPAY binds the account. MYCOINBILL: the coin bill.
 *   GOLDCOINSRECHARGERIGHTLIST (coin packages; the first paid recharge gets FIRST_REDUCTION off),
 *   MEMBERRECHARGERIGHTLIST (gold / diamond VIP packages and rights, and the caller's verification
 *   states), VIPPULLTHRESHOLD (the VIP offered at sign-up).
 *   CREATEORDER: any goods of any area (coin packages, VIP, the sign-up VIP here; DiscoveryArea's
 *   "audit_N", MineArea's COMPANY_GOODS); payment_id 1 Alipay, 2 WeChat. The order stays unpaid:
 *   pay_token is an Alipay order string or WeChat's prepay JSON that no wallet app here takes up.
 *   When a test marks it paid, onOrderPaid grants coins / VIP and the inviter's commission.
 *   Invitations: the share link (invite_url) is a landing page (GET invite/<id_code>, POST phone +
 *   SMS code registers the friend as invited). The inviter gets, per paid order of an invited
 *   friend, a coin commission on coin recharges (earnings, withdrawable) or a red-packet reward
 *   (yuan) on other purchases, at the rate of the level reached. MYINVITEINFO, INVIREGIFT,
 *   MYINVIRELIST, APPLYSTART (star user: applied = 3 "审核中" until a test approves it = 1),
 *   MYREWARD, PULLWITHRAWAL, SENDREDWITHDRAWAL (refused beyond the red-packet balance),
 *   MYREDWITHDRAWALLOG. Placeholder pictures (solid colour PNG) under wallet/img/.
 * State: WalletState. Other areas credit earnings (e.g. gifts received) with earn().
 */
package server;

import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WalletArea implements Area {

    public static final String MYCOIN = "/api/GoldCoins/myCoin/v1";
    public static final String MYCOINBILL = "api/GoldCoins/myCoinBill/v1";
    public static final String WITHDRAW = "/api/GoldCoins/withdraw/v1";
    public static final String SAVEALIPAY = "/api/GoldCoins/saveAlipay/v1";
    public static final String CREATEORDER = "/api/Pay/createOrder/v1";
    public static final String GOLDCOINSRECHARGERIGHTLIST = "/api/Pay/coinList/v1";
    public static final String MEMBERRECHARGERIGHTLIST = "/api/Pay/goodsList/v1";
    public static final String VIPPULLTHRESHOLD = "/api/UserInfo/pullThreshold/v1";
    public static final String MYINVITEINFO = "/api/RedShare/myInviteInfo/v1";
    public static final String INVIREGIFT = "/api/RedShare/inviteGift/v1";
    public static final String MYINVIRELIST = "/api/RedShare/myInviteLog/v1";
    public static final String APPLYSTART = "api/RedShare/applyStar/v1";
    public static final String MYREWARD = "/api/RedShare/myReward/v1";
    public static final String PULLWITHRAWAL = "/api/RedShare/pullWithdrawal/v1";
    public static final String SENDREDWITHDRAWAL = "/api/RedShare/sendRedWithdrawal/v1";
    public static final String MYREDWITHDRAWALLOG = "/api/RedShare/myRedWithdrawalLog/v1";

    /** 蜜糖 per yuan of earnings. */
    public static final int COINS_PER_YUAN = 10;
    /** Yuan off the first paid coin recharge (首充立减). */
    public static final double FIRST_REDUCTION = 3;
    public static final String ALIPAY = "1";
    public static final String WECHAT = "2";
    public static final String THRESHOLD_GOODS = "31";
    private static final long DAY = 24 * 3600 * 1000L;

    /** Coin packages: id, coins, original price, discount price. */
    private static final Object[][] COIN_PACKS = {
            {"1", 60, 6.0, 6.0}, {"2", 300, 30.0, 28.0}, {"3", 980, 98.0, 88.0}, {"4", 1980, 198.0, 168.0}};
    /** VIP packages: id, months, original price, discount price, coins given (gold) / gold days given (diamond). */
    private static final Object[][] GOLD_PACKS = {{11, 1, 68.0, 58.0, 60}, {12, 3, 168.0, 138.0, 200}, {13, 12, 498.0, 398.0, 800}};
    private static final Object[][] DIAMOND_PACKS = {{21, 1, 198.0, 168.0, 30}, {22, 3, 468.0, 398.0, 90}, {23, 12, 1298.0, 998.0, 365}};
    /** The sign-up VIP: three months of gold. */
    private static final int THRESHOLD_MONTHS = 3;
    private static final double THRESHOLD_PRICE = 298.0;
    private static final double THRESHOLD_DISCOUNT = 198.0;
    /** Invitation levels: {friends invited, red-packet rate %} and {coins recharged by friends, coin rate %}. */
    private static final int[][] RED_LEVELS = {{0, 5}, {3, 10}, {10, 15}, {30, 20}};
    private static final int[][] COIN_LEVELS = {{0, 5}, {1000, 8}, {5000, 10}, {20000, 15}};

    /** What this area keeps; other areas may read it through store.state(WalletState.class). */
    public static class WalletState {
        /** accid -> bound Alipay {alipay_account, real_name, phone}. */
        public final Map<String, Map<String, String>> alipay = new LinkedHashMap<>();
        public final List<Entry> earnings = new ArrayList<>();
        public final List<Entry> withdrawals = new ArrayList<>();
        /** Red-packet rewards (amount in yuan; other = the friend who paid). */
        public final List<Entry> rewards = new ArrayList<>();
        public final List<Entry> redWithdrawals = new ArrayList<>();
        /** invitee accid -> inviter accid. */
        public final Map<String, String> invitedBy = new LinkedHashMap<>();
        /** inviter accid -> coins recharged by the friends invited. */
        public final Map<String, Integer> friendsCoins = new LinkedHashMap<>();
        /** accid -> 3 applied for star user, 1 star user. */
        public final Map<String, Integer> star = new LinkedHashMap<>();

        public List<String> invitees(String inviter) {
            List<String> out = new ArrayList<>();
            for (Map.Entry<String, String> e : invitedBy.entrySet()) {
                if (e.getValue().equals(inviter)) {
                    out.add(e.getKey());
                }
            }
            return out;
        }

        public double sum(List<Entry> list, String accid) {
            double t = 0;
            for (Entry e : list) {
                if (e.accid.equals(accid)) {
                    t += e.amount;
                }
            }
            return t;
        }
    }

    /** One line of earnings, withdrawals or rewards. */
    public static class Entry {
        public final String accid;
        public final double amount;
        public final String other;
        public final String descr;
        public final long at;

        public Entry(String accid, double amount, String other, String descr, long at) {
            this.accid = accid;
            this.amount = amount;
            this.other = other;
            this.descr = descr;
            this.at = at;
        }
    }

    @Override
    public void register(Router r) {
        r.route(MYCOIN, this::myCoin);
        r.route(MYCOINBILL, this::coinBill);
        r.route(WITHDRAW, this::withdraw);
        r.route(SAVEALIPAY, this::saveAlipay);
        r.route(CREATEORDER, this::createOrder);
        r.route(GOLDCOINSRECHARGERIGHTLIST, this::coinList);
        r.route(MEMBERRECHARGERIGHTLIST, this::goodsList);
        r.route(VIPPULLTHRESHOLD, this::threshold);
        r.route(MYINVITEINFO, this::inviteInfo);
        r.route(INVIREGIFT, this::inviteGift);
        r.route(MYINVIRELIST, this::inviteList);
        r.route(APPLYSTART, this::applyStar);
        r.route(MYREWARD, this::myReward);
        r.route(PULLWITHRAWAL, this::pullWithdrawal);
        r.route(SENDREDWITHDRAWAL, this::redWithdraw);
        r.route(MYREDWITHDRAWALLOG, this::redWithdrawLog);
        r.prefix("invite", this::landingPage);
        r.prefix("wallet/img", this::image);
        r.onOrderPaid(WalletArea::paid);
    }

    // ------------------------------------------------------------------ coins, earnings, withdrawal

    /** Credits coins someone earned (withdrawable at COINS_PER_YUAN) and writes the bill line. */
    public static void earn(Store s, Account a, int coins, String typeTitle, String descr) {
        s.creditCoins(a, coins, typeTitle, descr);
        s.state(WalletState.class).earnings.add(new Entry(a.accid, coins, "", descr, s.nowMillis()));
    }

    /** Coins that may still be withdrawn: earned, not withdrawn, and still held. */
    static int withdrawableCoins(Store s, Account a) {
        WalletState st = s.state(WalletState.class);
        int left = (int) (st.sum(st.earnings, a.accid) - st.sum(st.withdrawals, a.accid));
        return Math.max(0, Math.min(left, a.coins));
    }

    private Object myCoin(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        WalletState st = s.state(WalletState.class);
        int withdrawable = withdrawableCoins(s, me);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        List<Map<String, Object>> chart = new ArrayList<>();
        long now = s.nowMillis();
        for (int i = 6; i >= 0; i--) {
            String d = day.format(new Date(now - i * DAY));
            int cnt = 0;
            for (Entry e : st.earnings) {
                if (e.accid.equals(me.accid) && day.format(new Date(e.at)).equals(d)) {
                    cnt += (int) e.amount;
                }
            }
            chart.add(Json.map("date", d, "cnt", cnt));
        }
        return Json.map(
                "coin_amount", String.valueOf(me.coins),
                "money_amount", yuan(withdrawable / (double) COINS_PER_YUAN),
                "all_earnings", yuan(st.sum(st.earnings, me.accid) / COINS_PER_YUAN),
                "is_withdraw", withdrawable > 0,
                "alipay", st.alipay.get(me.accid),
                "earnings_list", chart);
    }

    private Object coinBill(Request req) {
        Account me = req.requireAccount();
        List<Map<String, Object>> out = new ArrayList<>();
        for (CoinEntry e : req.page(req.store().coinBill(me.accid))) {
            out.add(Json.map("type_title", e.typeTitle, "descr", e.descr, "create_time", e.time,
                    "affect_coin", (e.delta > 0 ? "+" : "") + e.delta));
        }
        return out;
    }

    private Object withdraw(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        double amount = req.dbl("amount", 0);
        if (amount <= 0) {
            throw ApiError.bad("请输入正确的提现金额");
        }
        Map<String, String> alipay = s.state(WalletState.class).alipay.get(me.accid);
        if (alipay == null) {
            throw ApiError.bad("请先绑定支付宝账号");
        }
        int coins = (int) Math.round(amount * COINS_PER_YUAN);
        if (coins > withdrawableCoins(s, me)) {
            throw ApiError.bad("提现金额超出可提现余额");
        }
        s.creditCoins(me, -coins, "提现", "提现" + yuan(amount) + "元到支付宝" + alipay.get("alipay_account"));
        s.state(WalletState.class).withdrawals.add(new Entry(me.accid, coins, alipay.get("alipay_account"), "提现", s.nowMillis()));
        return Reply.ok(null, "提现申请已提交");
    }

    private Object saveAlipay(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        String account = req.need("alipay_account", "请输入支付宝账号");
        String name = req.need("real_name", "请输入支付宝实名认证的姓名");
        String phone = req.need("phone", "请输入联系方式");
        Map<String, String> bound = new LinkedHashMap<>();
        bound.put("alipay_account", account);
        bound.put("real_name", name);
        bound.put("phone", phone);
        s.state(WalletState.class).alipay.put(me.accid, bound);
        s.log("alipay bound " + me.accid + ": " + account);
        return Json.map("alipay_account", account);
    }

    // ------------------------------------------------------------------ goods and orders

    private Object coinList(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        boolean first = !hasPaid(s, me, "coins");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] p : COIN_PACKS) {
            list.add(Json.map("id", p[0], "title", p[1] + "蜜糖", "amount", yuan(FIRST_REDUCTION),
                    "original_price", yuan((Double) p[2]), "discount_price", p[3], "is_first", first));
        }
        return Json.map("mycoin", String.valueOf(me.coins), "list", list, "payment_way", paymentWays());
    }

    private Object goodsList(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        long now = s.nowMillis();
        List<Map<String, Object>> gold = new ArrayList<>();
        for (Object[] p : GOLD_PACKS) {
            gold.add(vipPack(p, "1", "赠送" + p[4] + "蜜糖", null));
        }
        List<Map<String, Object>> diamond = new ArrayList<>();
        for (Object[] p : DIAMOND_PACKS) {
            diamond.add(vipPack(p, "2", "", "赠送" + p[4] + "天黄金会员"));
        }
        int videoState = StartArea.intOf(me.profile.get("female_video_state"));
        return Json.map(
                "avatar", s.url(me.avatar),
                "isgold", me.isGoldVip(now),
                "isdiamond", me.isDiamondVip(now),
                "isfaced", me.faced ? 1 : 0,
                "isvideo", videoState == 3 ? 1 : videoState == 2 ? 2 : 0,
                "contact_way", !me.profileString("contact_way_content").isEmpty(),
                "living_state", !me.profileString("living_url").isEmpty(),
                "female_vipright", Json.list(Json.list("真人认证", "视频认证", "联系方式", "优先推荐"),
                        Json.list("专属标识", "免费聊天", "收益提现", "甜心圈")),
                "gold_list", gold,
                "gold_right", Json.list(right(req, "1", "无限聊天", "与心仪的人无限畅聊"),
                        right(req, "2", "视频解锁", "免费查看认证视频"), right(req, "3", "访客记录", "查看谁看过我")),
                "diamond_list", diamond,
                "diamond_right", Json.list(right(req, "4", "直联微信", "免费解锁联系方式"),
                        right(req, "5", "黄金特权", "享有全部黄金会员特权"), right(req, "6", "尊贵标识", "钻石会员专属标识")),
                "payment_way", paymentWays());
    }

    private Object threshold(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        String city = me.cityName == null || me.cityName.isEmpty() ? "附近" : me.cityName;
        int others = 0;
        for (Account a : s.accounts.values()) {
            if (!a.closed && a.gender != 0 && a.gender != me.gender && (me.cityName.isEmpty() || me.cityName.equals(a.cityName))) {
                others++;
            }
        }
        String who = me.gender == 2 ? "位优质男士" : "位优质女士";
        return Json.map(
                "city_name", city,
                "normal_price", THRESHOLD_PRICE,
                "discount_price", THRESHOLD_DISCOUNT,
                "threshold_product_id", Integer.parseInt(THRESHOLD_GOODS),
                "gender_descr_top", Json.list("在" + city, others + who, "正在等你认识"),
                "gender_descr_mid", Json.list("黄金会员", THRESHOLD_MONTHS + "个月"),
                "paylist", Json.list(Json.map("id", 1, "payment_type", 1, "descr", "支付宝"),
                        Json.map("id", 2, "payment_type", 2, "descr", "微信")));
    }

    private Object createOrder(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        String payment = req.str("payment_id", "");
        if (!ALIPAY.equals(payment) && !WECHAT.equals(payment)) {
            throw ApiError.bad("请选择支付方式");
        }
        String goods = req.need("goods_id", "请选择商品");
        int quantity = Math.max(1, req.integer("quantity", 1));
        String kind;
        double price;
        Object[] p;
        if ((p = find(COIN_PACKS, goods)) != null) {
            kind = "coins";
            price = (Double) p[3] * quantity - (hasPaid(s, me, "coins") ? 0 : FIRST_REDUCTION);
        } else if ((p = find(GOLD_PACKS, goods)) != null) {
            kind = "vip_gold";
            price = (Double) p[3] * quantity;
        } else if ((p = find(DIAMOND_PACKS, goods)) != null) {
            kind = "vip_diamond";
            price = (Double) p[3] * quantity;
        } else if (THRESHOLD_GOODS.equals(goods)) {
            kind = "threshold";
            price = THRESHOLD_DISCOUNT;
        } else if (MineArea.COMPANY_GOODS.equals(goods)) {
            kind = "company";
            price = MineArea.COMPANY_DISCOUNT * quantity;
        } else if (goods.matches("audit_[1-4]")) {
            // DiscoveryArea.AUDITLIST's discount prices
            kind = "audit";
            price = goods.compareTo("audit_2") <= 0 ? 99.0 : 49.0;
        } else {
            throw ApiError.notFound("商品不存在");
        }
        Order o = s.createOrder(me.accid, kind, goods, payment, quantity, price);
        if (req.has("audit_id")) {
            o.extra.put("audit_id", req.str("audit_id"));
        }
        String payToken;
        if (ALIPAY.equals(payment)) {
            // Alipay's app payment string carries an RSA2 signature over its parameters, and
            // Alipay verifies that signature. Here sign is only a random hex id from newId(), so
            // Alipay would not accept this order string.
            payToken = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&version=1.0"
                    + "&notify_url=" + s.baseUrl() + "api/Pay/notify/v1&timestamp=" + s.now()
                    + "&biz_content={\"out_trade_no\":\"" + o.otn + "\",\"total_amount\":\"" + yuan(price)
                    + "\",\"subject\":\"" + kind + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&sign_type=RSA2&sign=" + s.newId();
        } else {
            // WeChat Pay's app payment fields normally hold a prepay id that WeChat issues and a
            // sign computed over the other fields. Here prepayid, noncestr and sign are all random
            // hex ids from newId(), so the WeChat SDK would not complete a payment with them.
            payToken = Json.write(Json.map("appid", "wx0000000000000000", "partnerid", "1900000000",
                    "prepayid", "wx" + s.newId(), "package", "Sign=WXPay", "noncestr", s.newId(),
                    "timestamp", String.valueOf(s.nowMillis() / 1000), "sign", s.newId()));
        }
        return Json.map("order_id", o.id, "otn", o.otn, "pay_token", payToken);
    }

    /** Grants what a paid order bought, and the inviter's commission. */
    private static void paid(Store s, Order o) {
        Account a = s.account(o.accid);
        if (a == null) {
            return;
        }
        WalletState st = s.state(WalletState.class);
        long now = s.nowMillis();
        Object[] p;
        int coins = 0;
        if ("coins".equals(o.kind) && (p = find(COIN_PACKS, o.goodsId)) != null) {
            coins = (Integer) p[1] * o.quantity;
            s.creditCoins(a, coins, "充值", "充值" + coins + "蜜糖");
        } else if ("vip_gold".equals(o.kind) && (p = find(GOLD_PACKS, o.goodsId)) != null) {
            a.goldVipUntil = Math.max(now, a.goldVipUntil) + (Integer) p[1] * o.quantity * 30 * DAY;
            s.creditCoins(a, (Integer) p[4] * o.quantity, "会员赠送", "开通黄金会员赠送蜜糖");
        } else if ("vip_diamond".equals(o.kind) && (p = find(DIAMOND_PACKS, o.goodsId)) != null) {
            a.diamondVipUntil = Math.max(now, a.diamondVipUntil) + (Integer) p[1] * o.quantity * 30 * DAY;
            a.goldVipUntil = Math.max(now, a.goldVipUntil) + (Integer) p[4] * o.quantity * DAY;
        } else if ("threshold".equals(o.kind)) {
            a.goldVipUntil = Math.max(now, a.goldVipUntil) + THRESHOLD_MONTHS * 30 * DAY;
        }
        s.log("order " + o.id + " granted to " + a.accid + " (" + o.kind + ")");
        Account inviter = s.account(st.invitedBy.get(a.accid));
        if (inviter == null) {
            return;
        }
        String friend = mask(a.phone);
        if (coins > 0) {
            int rate = level(COIN_LEVELS, st.friendsCoins.getOrDefault(inviter.accid, 0))[1];
            st.friendsCoins.merge(inviter.accid, coins, Integer::sum);
            int commission = coins * rate / 100;
            if (commission > 0) {
                earn(s, inviter, commission, "邀请分佣", "好友" + friend + "充值" + coins + "蜜糖，分佣" + rate + "%");
            }
        } else {
            int rate = level(RED_LEVELS, st.invitees(inviter.accid).size())[1];
            double reward = Math.round(o.amount * rate) / 100.0;
            st.rewards.add(new Entry(inviter.accid, reward, a.accid, "好友" + friend + "付费返现" + rate + "%", now));
            s.log("red packet " + inviter.accid + " +" + reward);
        }
    }

    // ------------------------------------------------------------------ invitations

    /** Records that inviter brought invitee (the landing page; tests may call it through update). */
    public static void invite(Store s, Account inviter, Account invitee) {
        if (inviter.accid.equals(invitee.accid)) {
            throw ApiError.bad("不能邀请自己");
        }
        WalletState st = s.state(WalletState.class);
        if (st.invitedBy.containsKey(invitee.accid)) {
            throw ApiError.bad("该用户已被邀请");
        }
        st.invitedBy.put(invitee.accid, inviter.accid);
        s.log("invited " + invitee.accid + " by " + inviter.accid);
    }

    private Object landingPage(Request req) {
        Store s = req.store();
        String code = req.path.substring(req.path.lastIndexOf('/') + 1);
        Account inviter = null;
        for (Account a : s.accounts.values()) {
            if (!a.closed && code.equals(a.idCode)) {
                inviter = a;
            }
        }
        if (inviter == null) {
            return Reply.html(page("邀请链接已失效"));
        }
        if (!req.has("phone")) {
            return Reply.html(page(esc(inviter.nickname) + " 邀请你加入倾蜜"
                    + "<form method=\"post\" action=\"" + s.baseUrl() + "api/Pub/sendSms/v1\"><input name=\"phone\" placeholder=\"手机号\">"
                    + "<button>获取验证码</button></form>"
                    + "<form method=\"post\"><input name=\"phone\" placeholder=\"手机号\"><input name=\"code\" placeholder=\"验证码\">"
                    + "<button>立即注册</button></form>"));
        }
        String phone = Store.normalizePhone(req.str("phone"));
        if (!Store.isMobile(phone)) {
            return Reply.html(page("请输入正确格式的手机号码"));
        }
        if (s.accountByPhone(phone) != null) {
            return Reply.html(page("该手机号已注册"));
        }
        if (!s.useSmsCode(phone, req.str("code", ""))) {
            return Reply.html(page("验证码错误或已过期"));
        }
        invite(s, inviter, s.createAccount(phone));
        return Reply.html(page("注册成功，请下载倾蜜App用手机号登录"));
    }

    private Object inviteInfo(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        return Json.map("id_code", me.idCode, "invite_url", inviteUrl(s, me),
                "invite_cnt", s.state(WalletState.class).invitees(me.accid).size());
    }

    private Object inviteGift(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        WalletState st = s.state(WalletState.class);
        int invited = st.invitees(me.accid).size();
        int friendsCoins = st.friendsCoins.getOrDefault(me.accid, 0);
        int[] red = level(RED_LEVELS, invited);
        int[] coin = level(COIN_LEVELS, friendsCoins);
        List<Map<String, Object>> redLevels = new ArrayList<>();
        for (int i = 0; i < RED_LEVELS.length; i++) {
            redLevels.add(Json.map("set_cnt", RED_LEVELS[i][0], "title", String.valueOf(i + 1), "commission_rate", RED_LEVELS[i][1], "level", i + 1));
        }
        List<Map<String, Object>> coinLevels = new ArrayList<>();
        for (int i = 0; i < COIN_LEVELS.length; i++) {
            coinLevels.add(Json.map("coin_cnt", COIN_LEVELS[i][0], "title", String.valueOf(i + 1), "commission_rate", COIN_LEVELS[i][1], "level", i + 1));
        }
        List<String> marquee = new ArrayList<>();
        for (int i = st.rewards.size() - 1; i >= 0 && marquee.size() < 10; i--) {
            Account a = s.account(st.rewards.get(i).accid);
            marquee.add("用户" + mask(a == null ? "" : a.phone) + "获得邀请返现" + yuan(st.rewards.get(i).amount) + "元");
        }
        Integer star = st.star.get(me.accid);
        return Json.map(
                "invite_title", "邀请你加入倾蜜",
                "invite_descr", "真实交友，遇见心动的TA",
                "invite_url", inviteUrl(s, me),
                "invite_pic", s.baseUrl() + "wallet/img/invite.png",
                "red_title", "邀请好友返现",
                "coin_title", "好友充值分佣",
                "now_red_level", red[2], "now_red_rate", red[1],
                "now_coin_level", coin[2], "now_coin_rate", coin[1],
                "red_progress", Json.map("now_cnt", invited, "all_cnt", next(RED_LEVELS, red)),
                "coin_progress", Json.map("now_cnt", friendsCoins, "all_cnt", next(COIN_LEVELS, coin)),
                "is_star", star == null ? 2 : star,
                "invite_cnt", invited,
                "invite_amount", (int) st.sum(st.rewards, me.accid),
                "wechat_helper", "qingmi_kefu",
                "red_level_list", redLevels,
                "coin_level_list", coinLevels,
                "reward_list", marquee,
                "invite_red_rule", Json.list("好友通过你的链接注册后，每次付费你可获得返现", "邀请人数越多，返现比例越高"),
                "invite_coin_rule", Json.list("好友每次充值蜜糖，你可获得分佣蜜糖", "分佣蜜糖计入收益，可提现"),
                "invite_star_rule", Json.list("星级用户享有更高分佣比例", "提交申请后由平台审核"),
                "invite_rule", Json.list("1.分享邀请链接给好友，好友通过链接注册即为邀请成功",
                        "2.好友充值蜜糖，你获得分佣蜜糖；好友开通会员等付费，你获得现金返现",
                        "3.返现进入我的奖励，可提现到支付宝"));
    }

    private Object inviteList(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        WalletState st = s.state(WalletState.class);
        List<String> ids = st.invitees(me.accid);
        int[] red = level(RED_LEVELS, ids.size());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = ids.size() - 1; i >= 0; i--) {
            Account f = s.account(ids.get(i));
            if (f != null) {
                list.add(Json.map("account", mask(f.phone), "nickname", f.nickname.isEmpty() ? "新用户" : f.nickname, "avatar", s.url(f.avatar)));
            }
        }
        return Json.map("title", "邀请好友返现", "now_level", String.valueOf(red[2]), "now_rate", String.valueOf(red[1]),
                "progress", Json.map("invite_cnt", ids.size(), "all_cnt", next(RED_LEVELS, red)),
                "list", req.page(list));
    }

    private Object applyStar(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        Integer star = s.state(WalletState.class).star.get(me.accid);
        if (star != null) {
            throw ApiError.bad(star == 1 ? "已是星级用户" : "审核中请耐心等待");
        }
        s.state(WalletState.class).star.put(me.accid, 3);
        s.log("star application " + me.accid);
        return Reply.done("申请已提交");
    }

    // ------------------------------------------------------------------ red packets

    private static double redBalance(WalletState st, Account a) {
        return Math.round((st.sum(st.rewards, a.accid) - st.sum(st.redWithdrawals, a.accid)) * 100) / 100.0;
    }

    private Object myReward(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        WalletState st = s.state(WalletState.class);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = st.rewards.size() - 1; i >= 0; i--) {
            Entry e = st.rewards.get(i);
            if (e.accid.equals(me.accid)) {
                Account f = s.account(e.other);
                list.add(Json.map("account", f == null ? "" : mask(f.phone), "descr", e.descr, "amount", "+" + yuan(e.amount)));
            }
        }
        return Json.map("red_balance_money", yuan(redBalance(st, me)), "red_withdraw_money", yuan(st.sum(st.redWithdrawals, me.accid)),
                "list", list);
    }

    private Object pullWithdrawal(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        WalletState st = s.state(WalletState.class);
        return Json.map("red_balance_money", redBalance(st, me), "is_withdraw", true, "alipay", st.alipay.get(me.accid));
    }

    private Object redWithdraw(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        WalletState st = s.state(WalletState.class);
        double amount = req.dbl("amount", 0);
        if (amount <= 0) {
            throw ApiError.bad("请输入正确的提现金额");
        }
        Map<String, String> alipay = st.alipay.get(me.accid);
        if (alipay == null) {
            throw ApiError.bad("请先绑定支付宝账号");
        }
        if (amount > redBalance(st, me)) {
            throw ApiError.bad("提现金额超出可提现余额");
        }
        st.redWithdrawals.add(new Entry(me.accid, amount, alipay.get("alipay_account"), "提现到支付宝", s.nowMillis()));
        s.log("red withdrawal " + me.accid + " " + amount);
        return Reply.ok(null, "提现申请已提交");
    }

    private Object redWithdrawLog(Request req) {
        Store s = req.store();
        Account me = req.requireAccount();
        WalletState st = s.state(WalletState.class);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = st.redWithdrawals.size() - 1; i >= 0; i--) {
            Entry e = st.redWithdrawals.get(i);
            if (e.accid.equals(me.accid)) {
                list.add(Json.map("account", e.other, "descr", e.descr + " " + Store.format(e.at), "amount", "-" + yuan(e.amount)));
            }
        }
        return Json.map("list", req.page(list));
    }

    // ------------------------------------------------------------------ helpers

    private Object image(Request req) {
        int color = req.path.contains("invite") ? 0xFF158467 : 0xFFFF9D00;
        return Reply.raw(200, "image/png", StoredFile.solidPng(120, 150, BufferedImage.TYPE_INT_ARGB, color));
    }

    private static Map<String, Object> vipPack(Object[] p, String type, String giving, String sendGoldDay) {
        int months = (Integer) p[1];
        double discount = (Double) p[3];
        Map<String, Object> m = Json.map("id", p[0], "title", months + "个月", "descr", type.equals("1") ? "黄金会员" : "钻石会员",
                "original_price", yuan((Double) p[2]), "discount_price", yuan(discount), "is_promote", months == 3,
                "giving_amount", type.equals("1") ? String.valueOf(p[4]) : "0", "product_id", String.valueOf(p[0]),
                "type", type, "unit_price", yuan(Math.round(discount / months * 10) / 10.0),
                "duration", String.valueOf(months), "unit", "2");
        if (sendGoldDay != null) {
            m.put("send_gold_day", sendGoldDay);
        }
        return m;
    }

    private static Map<String, Object> right(Request req, String id, String title, String rule) {
        return Json.map("id", id, "title", title, "rule", rule, "url", req.baseUrl() + "wallet/img/right" + id + ".png");
    }

    private static List<Map<String, Object>> paymentWays() {
        return Json.list(Json.map("id", ALIPAY, "descr", "支付宝"), Json.map("id", WECHAT, "descr", "微信"));
    }

    private static boolean hasPaid(Store s, Account a, String kind) {
        for (Order o : s.orders.values()) {
            if (o.paid && o.accid.equals(a.accid) && kind.equals(o.kind)) {
                return true;
            }
        }
        return false;
    }

    private static Object[] find(Object[][] table, String id) {
        for (Object[] p : table) {
            if (String.valueOf(p[0]).equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** {threshold, rate, level (1-based)} of the highest level reached. */
    private static int[] level(int[][] levels, int value) {
        int i = 0;
        while (i + 1 < levels.length && value >= levels[i + 1][0]) {
            i++;
        }
        return new int[]{levels[i][0], levels[i][1], i + 1};
    }

    /** What the next level needs (the top level's own threshold once reached). */
    private static int next(int[][] levels, int[] reached) {
        return levels[Math.min(reached[2], levels.length - 1)][0];
    }

    private static String inviteUrl(Store s, Account a) {
        return s.baseUrl() + "invite/" + a.idCode;
    }

    static String mask(String phone) {
        return phone == null || phone.length() < 11 ? String.valueOf(phone) : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 12 -> "12", 12.5 -> "12.5". */
    static String yuan(double v) {
        return BigDecimal.valueOf(Math.round(v * 100) / 100.0).stripTrailingZeros().toPlainString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String page(String body) {
        return "<html><head><meta charset=\"utf-8\"><title>倾蜜</title></head><body>" + body + "</body></html>";
    }
}
