/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * Store: all state the server keeps, in memory. The shared things (accounts, sessions, SMS codes,
 * newsroom staff, menus, organisations, files, friends, coins, orders, the offered app version) are
 * here; each area keeps the rest in its own state class, got with state(MyState.class) (created on
 * first use with its public no-argument constructor, dropped on reset).
 *
 * Locking: every handler runs while holding this object's monitor (synchronized (store)), and
 * BackendServer's test methods take it too, so the methods here do not lock again.
 * Handlers must reach the store through req.store(): BackendServer.reset() replaces it.
 */
package server;

import java.lang.reflect.Constructor;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;

public final class Store {

    /** How long an SMS code stays valid. */
    public static final long SMS_CODE_TTL_MS = 5 * 60 * 1000L;

    // ---- social half
    /** By accid. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Last code issued per phone. */
    public final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    /** Every code issued, oldest first. */
    public final List<SmsCode> smsLog = new ArrayList<>();
    /** accid -> accids of friends (kept symmetric by makeFriends/unfriend). */
    public final Map<String, Set<String>> friends = new LinkedHashMap<>();
    public final List<CoinEntry> coinLog = new ArrayList<>();
    /** By order id. */
    public final Map<Integer, Order> orders = new LinkedHashMap<>();

    // ---- newsroom half
    /** By F_Id. */
    public final Map<String, NewsUser> newsUsers = new LinkedHashMap<>();
    public final List<Menu> menus = new ArrayList<>();
    public final List<Org> orgs = new ArrayList<>();

    // ---- configuration
    /** Sign-up questions for men / women: {answers: question, questions: [choices]}. */
    public final List<Map<String, Object>> purposeMan = new ArrayList<>();
    public final List<Map<String, Object>> purposeWoman = new ArrayList<>();

    // ---- both
    /** By lower-case relative path. */
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    public final AppVersion appVersion = new AppVersion();
    /** The server log: requests, SMS messages, errors. */
    public final List<String> log = new ArrayList<>();

    private final Map<Class<?>, Object> areaStates = new LinkedHashMap<>();
    private final List<BiConsumer<Store, Order>> paidListeners;
    private final String baseUrl;
    private final Random random = new Random();
    private int nextId = 1000;
    private int nextIdCode = 100001;

    Store(String baseUrl, List<BiConsumer<Store, Order>> paidListeners) {
        this.baseUrl = baseUrl;
        this.paidListeners = paidListeners;
    }

    /** "http://127.0.0.1:<port>/". */
    public String baseUrl() {
        return baseUrl;
    }

    // ------------------------------------------------------------------ area state

    /** The area's own state object, created on first use (public no-argument constructor). */
    @SuppressWarnings("unchecked")
    public <T> T state(Class<T> type) {
        Object s = areaStates.get(type);
        if (s == null) {
            try {
                Constructor<T> c = type.getDeclaredConstructor();
                c.setAccessible(true);
                s = c.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("area state " + type.getName() + " needs a no-argument constructor", e);
            }
            areaStates.put(type, s);
        }
        return (T) s;
    }

    // ------------------------------------------------------------------ ids, time, log

    /** A fresh number, unique within this store (ids of anything an area stores). */
    public int nextId() {
        return nextId++;
    }

    /** A fresh random hex id (tokens, GUID-like F_Id values). */
    public String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The server's wall clock. Read through java.time so that Robolectric's fake clock (which
     * replaces System.currentTimeMillis in the app's classes) does not stop the server's time.
     */
    public long nowMillis() {
        return Instant.now().toEpochMilli();
    }

    /** "yyyy-MM-dd HH:mm:ss", the time format the app shows. */
    public String now() {
        return format(nowMillis());
    }

    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    public void log(String line) {
        log.add(now() + " " + line);
        if (Boolean.getBoolean("backend.verbose")) {
            System.out.println("[backend] " + line);
        }
    }

    // ------------------------------------------------------------------ accounts (social half)

    /** Keeps the digits only ("138-0013-8000" -> "13800138000"). */
    public static String normalizePhone(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9][0-9]{9}");
    }

    public Account account(String accid) {
        return accid == null ? null : accounts.get(accid);
    }

    public Account accountByPhone(String phone) {
        String p = normalizePhone(phone);
        for (Account a : accounts.values()) {
            if (!a.closed && p.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    public Account accountByWechat(String wechatCode) {
        if (wechatCode == null || wechatCode.isEmpty()) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (!a.closed && wechatCode.equals(a.wechatCode)) {
                return a;
            }
        }
        return null;
    }

    /** The logged-in account behind accid + token, or null. */
    public Account session(String accid, String token) {
        Account a = account(accid);
        if (a == null || a.closed || token == null || !a.tokens.contains(token)) {
            return null;
        }
        return a;
    }

    /** A new account for a phone (profile not filled in: gender 0). */
    public Account createAccount(String phone) {
        Account a = new Account();
        a.accid = "rd" + nextId();
        a.phone = normalizePhone(phone);
        a.idCode = String.valueOf(nextIdCode++);
        a.createdAt = now();
        accounts.put(a.accid, a);
        log("account created " + a.accid + " phone " + a.phone);
        return a;
    }

    /** Opens a session: a new token (also the IM password) and a Qiniu upload token. */
    public String openSession(Account a) {
        String token = newId();
        a.tokens.add(token);
        if (a.qiniuToken == null) {
            a.qiniuToken = "qn" + newId();
        }
        log("login " + a.accid);
        return token;
    }

    public void closeSession(Account a, String token) {
        a.tokens.remove(token);
        log("logout " + a.accid);
    }

    /** The account whose Qiniu token this is, or null. */
    public Account accountByQiniuToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (token.equals(a.qiniuToken)) {
                return a;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ SMS codes

    /** Issues a 6-digit code for a phone and "sends" it: the SMS is a line in the server log. */
    public String issueSmsCode(String phone, String scene) {
        String p = normalizePhone(phone);
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        SmsCode sms = new SmsCode(p, code, scene == null ? "" : scene, nowMillis());
        smsCodes.put(p, sms);
        smsLog.add(sms);
        String line = "SMS to " + p + " (scene " + sms.scene + "): 您的验证码是" + code + "，5分钟内有效。";
        log(line);
        System.out.println("[backend] " + line);
        return code;
    }

    /** The last code issued to a phone (used or not), or null. */
    public String lastSmsCode(String phone) {
        SmsCode sms = smsCodes.get(normalizePhone(phone));
        return sms == null ? null : sms.code;
    }

    /** True when code is the phone's last code, unused and not expired; it is used up then. */
    public boolean useSmsCode(String phone, String code) {
        SmsCode sms = smsCodes.get(normalizePhone(phone));
        if (sms == null || sms.used || code == null || !sms.code.equals(code.trim())) {
            return false;
        }
        if (nowMillis() - sms.sentAt > SMS_CODE_TTL_MS) {
            return false;
        }
        sms.used = true;
        return true;
    }

    // ------------------------------------------------------------------ friends

    public void makeFriends(String a, String b) {
        friends.computeIfAbsent(a, k -> new LinkedHashSet<>()).add(b);
        friends.computeIfAbsent(b, k -> new LinkedHashSet<>()).add(a);
    }

    public void unfriend(String a, String b) {
        Set<String> fa = friends.get(a);
        if (fa != null) {
            fa.remove(b);
        }
        Set<String> fb = friends.get(b);
        if (fb != null) {
            fb.remove(a);
        }
    }

    public boolean isFriend(String a, String b) {
        Set<String> fa = friends.get(a);
        return fa != null && fa.contains(b);
    }

    /** Friends of an account, closed accounts left out. */
    public List<Account> friendsOf(String accid) {
        List<Account> out = new ArrayList<>();
        Set<String> ids = friends.get(accid);
        if (ids != null) {
            for (String id : ids) {
                Account f = accounts.get(id);
                if (f != null && !f.closed) {
                    out.add(f);
                }
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ coins and orders

    /** Adds (or with a negative delta takes) coins and writes the bill line. */
    public void creditCoins(Account a, int delta, String typeTitle, String descr) {
        a.coins += delta;
        coinLog.add(new CoinEntry(a.accid, delta, typeTitle, descr, now()));
        log("coins " + a.accid + " " + (delta >= 0 ? "+" : "") + delta + " (" + typeTitle + ") -> " + a.coins);
    }

    /** Takes coins, or throws 403 "金币不足" when the account has fewer. */
    public void spendCoins(Account a, int amount, String typeTitle, String descr) {
        if (a.coins < amount) {
            throw ApiError.forbidden("金币不足");
        }
        creditCoins(a, -amount, typeTitle, descr);
    }

    public List<CoinEntry> coinBill(String accid) {
        List<CoinEntry> out = new ArrayList<>();
        for (int i = coinLog.size() - 1; i >= 0; i--) {
            if (coinLog.get(i).accid.equals(accid)) {
                out.add(coinLog.get(i));
            }
        }
        return out;
    }

    /** A new unpaid order. */
    public Order createOrder(String accid, String kind, String goodsId, String paymentId, int quantity, double amount) {
        Order o = new Order();
        o.id = nextId();
        o.otn = "RD" + nowMillis() + o.id;
        o.accid = accid;
        o.kind = kind;
        o.goodsId = goodsId;
        o.paymentId = paymentId;
        o.quantity = quantity;
        o.amount = amount;
        o.createdAt = now();
        orders.put(o.id, o);
        log("order " + o.id + " created for " + accid + ": " + kind + " " + goodsId + " x" + quantity + " = " + amount + " (unpaid)");
        return o;
    }

    public Order order(int id) {
        return orders.get(id);
    }

    public Order orderByOtn(String otn) {
        for (Order o : orders.values()) {
            if (o.otn.equals(otn)) {
                return o;
            }
        }
        return null;
    }

    /** Marks an order paid and lets the areas grant what it bought. Only tests call this. */
    public void markOrderPaid(int id) {
        Order o = orders.get(id);
        if (o == null) {
            throw new IllegalArgumentException("no order " + id);
        }
        if (o.paid) {
            return;
        }
        o.paid = true;
        o.paidAt = now();
        log("order " + id + " marked paid by the test");
        for (BiConsumer<Store, Order> l : paidListeners) {
            l.accept(this, o);
        }
    }

    // ------------------------------------------------------------------ newsroom staff, menus, organisations

    public NewsUser newsUser(String id) {
        return id == null ? null : newsUsers.get(id);
    }

    /** By login name or mobile phone. */
    public NewsUser newsUserByAccount(String account) {
        if (account == null) {
            return null;
        }
        String a = account.trim();
        for (NewsUser u : newsUsers.values()) {
            if (a.equalsIgnoreCase(u.account) || (!u.mobilePhone.isEmpty() && normalizePhone(a).equals(u.mobilePhone))) {
                return u;
            }
        }
        return null;
    }

    public NewsUser addNewsUser(String account, String password, String realName, String departmentId) {
        NewsUser u = new NewsUser();
        u.id = newId();
        u.account = account;
        u.password = password;
        u.realName = realName;
        u.nickName = realName;
        u.departmentId = departmentId;
        Org dept = org(departmentId);
        u.organizeId = dept == null ? "" : dept.F_ParentId;
        u.createdAt = now();
        u.sortCode = newsUsers.size();
        newsUsers.put(u.id, u);
        return u;
    }

    public Menu menu(int code) {
        for (Menu m : menus) {
            if (m.MenuCode == code) {
                return m;
            }
        }
        return null;
    }

    /**
     * The menus a user is granted. parentId "0" (or empty) answers every granted function menu of
     * any level below the root, flat (the app looks codes up in that one list); another parentId
     * answers that menu's granted children (the button permissions of one screen).
     */
    public List<Menu> menusFor(NewsUser u, String parentId) {
        List<Menu> out = new ArrayList<>();
        boolean top = parentId == null || parentId.isEmpty() || "0".equals(parentId);
        for (Menu m : menus) {
            if (u != null && !u.menuCodes.contains(m.MenuCode)) {
                continue;
            }
            if (top ? !isButton(m) : m.ParentID.equalsIgnoreCase(parentId)) {
                out.add(m);
            }
        }
        out.sort((a, b) -> Integer.compare(a.MenuSort, b.MenuSort));
        return out;
    }

    public boolean isButton(Menu m) {
        return m.button;
    }

    public Org org(String id) {
        for (Org o : orgs) {
            if (o.F_Id.equals(id)) {
                return o;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ files

    /**
     * Keeps an uploaded file and answers its relative path (dir/number/filename); it is served at
     * baseUrl() + path.
     */
    public StoredFile putFile(String dir, String filename, String contentType, byte[] bytes, String uploader) {
        String name = filename == null || filename.trim().isEmpty() ? "file" : filename.trim();
        name = name.replace('\\', '/');
        name = name.substring(name.lastIndexOf('/') + 1);
        String path = dir + "/" + nextId() + "/" + name;
        return putFileAt(path, name, contentType, bytes, uploader);
    }

    /** Keeps a file at an exact relative path (e.g. "qiniu/<key>"), replacing what was there. */
    public StoredFile putFileAt(String path, String filename, String contentType, byte[] bytes, String uploader) {
        StoredFile f = new StoredFile(path, filename, contentType == null ? guessType(filename) : contentType,
                bytes, uploader == null ? "" : uploader, now());
        files.put(Router.normalize(path), f);
        log("file stored " + path + " (" + bytes.length + " bytes)");
        return f;
    }

    public StoredFile file(String path) {
        return files.get(Router.normalize(path));
    }

    /**
     * An absolute URL for what the app sent or stored: full URLs stay as they are, a stored file's
     * relative path or a Qiniu key becomes baseUrl() + path. "" stays "".
     */
    public String url(String ref) {
        if (ref == null || ref.isEmpty()) {
            return "";
        }
        if (ref.startsWith("http://") || ref.startsWith("https://")) {
            return ref;
        }
        String r = ref.startsWith("/") ? ref.substring(1) : ref;
        if (file(r) == null && file("qiniu/" + r) != null) {
            r = "qiniu/" + r;
        }
        return baseUrl + r;
    }

    public static String guessType(String filename) {
        String n = filename == null ? "" : filename.toLowerCase(Locale.ROOT);
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".gif")) {
            return "image/gif";
        }
        if (n.endsWith(".webp")) {
            return "image/webp";
        }
        if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (n.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        if (n.endsWith(".wav")) {
            return "audio/wav";
        }
        if (n.endsWith(".aac") || n.endsWith(".m4a")) {
            return "audio/aac";
        }
        if (n.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (n.endsWith(".txt")) {
            return "text/plain; charset=utf-8";
        }
        if (n.endsWith(".html") || n.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        }
        return "application/octet-stream";
    }
}
