/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl
 * and the message socket behind BaseContent.baseSocketUrl), which cannot be had here. It runs
 * in-process on free loopback ports and keeps everything in memory; it never calls out.
 *
 * BackendServer: starts and stops the server and is what the start and the tests call:
 *   BaseContent.baseUrl = BackendServer.start();          // "http://127.0.0.1:<port>/"
 *   BaseContent.baseSocketUrl = BackendServer.socketUrl();
 *   String code = BackendServer.lastSmsCode("13800138000");
 *   BackendServer.markOrderPaid(orderId);                 // the only way an order gets paid
 * Every request gets HTTP 200 with {"errcode":200|other,"errmsg":"...","data":...} (except raw
 * replies: web pages, served files, the Qiniu-style upload).
 */
package server;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

public final class BackendServer {

    private static BackendServer instance;

    private final List<BiConsumer<Store, Order>> paidListeners = new CopyOnWriteArrayList<>();
    private final List<Consumer<Store>> seeders = new CopyOnWriteArrayList<>();
    private final Router router;
    private final SocketHub socket;
    private final ServerSocket listener;
    private final Set<Socket> open = Collections.synchronizedSet(new HashSet<>());
    private final String baseUrl;
    private final List<String> loadedAreas = new ArrayList<>();
    private volatile Store store;

    private BackendServer() throws IOException {
        listener = new ServerSocket(0, 100, InetAddress.getLoopbackAddress());
        baseUrl = "http://127.0.0.1:" + listener.getLocalPort() + "/";
        router = new Router(paidListeners, seeders);
        socket = new SocketHub(() -> store, listener.getLocalPort());
        store = newStore();
        loadAreas();
        seedAreas(store);
        Thread t = new Thread(this::acceptLoop, "backend-accept");
        t.setDaemon(true);
        t.start();
    }

    // ------------------------------------------------------------------ lifecycle

    /** Starts the server once (later calls answer the same one) and answers its base URL. */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException("backend replacement could not start", e);
            }
            System.out.println("[backend] backend replacement at " + instance.baseUrl
                    + " (socket " + instance.socket.url() + "), areas " + instance.loadedAreas);
        }
        return instance.baseUrl;
    }

    public static synchronized void stop() {
        if (instance != null) {
            BackendServer b = instance;
            instance = null;
            try {
                b.listener.close();
            } catch (IOException ignored) {
                // closing anyway
            }
            b.socket.stop();
            synchronized (b.open) {
                for (Socket c : b.open) {
                    try {
                        c.close();
                    } catch (IOException ignored) {
                        // closing anyway
                    }
                }
            }
        }
    }

    public static synchronized boolean isRunning() {
        return instance != null;
    }

    /** Drops every state and starts over from the seed (same ports, same routes). */
    public static void reset() {
        BackendServer s = running();
        Store fresh = s.newStore();
        s.seedAreas(fresh);
        s.store = fresh;
    }

    public static String baseUrl() {
        return running().baseUrl;
    }

    /** The value for BaseContent.baseSocketUrl ("ws://127.0.0.1:<port>/msgsocket?linktype=0&id="). */
    public static String socketUrl() {
        return running().socket.url();
    }

    // ------------------------------------------------------------------ state, for tests

    /** The current store. Read it inside query/update so the server is not changing it meanwhile. */
    public static Store store() {
        return running().store;
    }

    /** Reads the store while holding its lock. */
    public static <T> T query(Function<Store, T> f) {
        Store s = store();
        synchronized (s) {
            return f.apply(s);
        }
    }

    /** Changes the store while holding its lock. */
    public static void update(Consumer<Store> f) {
        Store s = store();
        synchronized (s) {
            f.accept(s);
        }
    }

    public static SocketHub socket() {
        return running().socket;
    }

    /** The last SMS code "sent" to a phone, or null. */
    public static String lastSmsCode(String phone) {
        return query(s -> s.lastSmsCode(phone));
    }

    /** Pays an order (the app's payment SDKs never do) and lets the areas grant what it bought. */
    public static void markOrderPaid(int orderId) {
        update(s -> s.markOrderPaid(orderId));
    }

    /** Gives an account coins, as a paid recharge would. */
    public static void creditCoins(String accid, int coins) {
        update(s -> {
            Account a = s.account(accid);
            if (a == null) {
                throw new IllegalArgumentException("no account " + accid);
            }
            s.creditCoins(a, coins, "充值", "测试充值" + coins + "金币");
        });
    }

    /** A social account with a complete profile and a password (for password logins). */
    public static Account addAccount(String phone, String password, String nickname, int gender) {
        return query(s -> {
            Account a = s.createAccount(phone);
            a.password = password;
            a.nickname = nickname;
            a.gender = gender;
            return a;
        });
    }

    public static Account accountByPhone(String phone) {
        return query(s -> s.accountByPhone(phone));
    }

    /** Offers a release (its package served at download_link): status 2 = optional update, 3 = forced, 1 = none. */
    public static void publishVersion(int status, String versionId, String message) {
        update(s -> {
            s.appVersion.status = status;
            s.appVersion.version_id = versionId;
            s.appVersion.msg = message;
            s.appVersion.download_link = s.baseUrl() + "download/app-" + versionId + ".apk";
            s.putFileAt("download/app-" + versionId + ".apk", "app-" + versionId + ".apk", null,
                    ("release " + versionId).getBytes(java.nio.charset.StandardCharsets.UTF_8), "");
        });
    }

    /** The server log so far. */
    public static List<String> log() {
        return query(s -> new ArrayList<>(s.log));
    }

    /** Every registered route key. */
    public static List<String> routes() {
        return running().router.routes();
    }

    // ------------------------------------------------------------------ internals

    private static synchronized BackendServer running() {
        if (instance == null) {
            throw new IllegalStateException("BackendServer.start() first");
        }
        return instance;
    }

    private Store newStore() {
        Store s = new Store(baseUrl, paidListeners);
        Seed.run(s);
        return s;
    }

    private void seedAreas(Store s) {
        synchronized (s) {
            for (Consumer<Store> seeder : seeders) {
                seeder.accept(s);
            }
        }
    }

    private void loadAreas() {
        for (String name : Areas.NAMES) {
            Class<?> c;
            try {
                c = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue; // no such area
            }
            try {
                Area area = (Area) c.getDeclaredConstructor().newInstance();
                router.beginArea(c.getSimpleName());
                area.register(router);
                loadedAreas.add(c.getSimpleName());
            } catch (Exception | LinkageError e) {
                System.err.println("[backend] area " + name + " failed to register: " + e);
                e.printStackTrace();
            }
        }
        router.beginArea("?");
        for (SocketHub.Listener l : router.socketListeners()) {
            socket.onMessage(l);
        }
    }

    private void acceptLoop() {
        while (!listener.isClosed()) {
            try {
                Socket c = listener.accept();
                Thread t = new Thread(() -> connection(c), "backend-http");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One client connection: requests one after another (keep-alive), or a WebSocket. */
    private void connection(Socket c) {
        open.add(c);
        try {
            InputStream in = new BufferedInputStream(c.getInputStream());
            OutputStream out = c.getOutputStream();
            while (true) {
                HttpWire.RawRequest raw = HttpWire.readHead(in);
                if (raw == null) {
                    return;
                }
                if (raw.isWebSocket()) {
                    socket.serve(c, in, raw);
                    return;
                }
                HttpWire.readBody(raw, in, out);
                Reply reply = handle(raw);
                boolean keepAlive = raw.keepAlive();
                writeReply(out, raw, reply, keepAlive);
                if (!keepAlive) {
                    return;
                }
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent something unreadable
        } finally {
            open.remove(c);
            try {
                c.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private Reply handle(HttpWire.RawRequest raw) {
        String method = raw.method.toUpperCase(Locale.ROOT);
        String decodedPath = HttpWire.decodePath(raw.path());
        String rawPath = decodedPath.replaceAll("/+", "/");
        while (rawPath.startsWith("/")) {
            rawPath = rawPath.substring(1);
        }
        String key = Router.normalize(decodedPath);

        Map<String, List<String>> fields = new LinkedHashMap<>();
        Map<String, List<UploadedFile>> files = new LinkedHashMap<>();
        Forms.parseUrlEncoded(raw.query(), fields);
        String type = raw.header("content-type");
        String lowerType = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (raw.body.length > 0) {
            if (lowerType.startsWith("multipart/")) {
                String boundary = Forms.boundary(type);
                if (boundary != null) {
                    Forms.parseMultipart(raw.body, boundary, fields, files);
                }
            } else if (lowerType.startsWith("application/x-www-form-urlencoded") || lowerType.isEmpty()) {
                Forms.parseUrlEncoded(new String(raw.body, StandardCharsets.UTF_8), fields);
            }
        }

        Store s = store;
        synchronized (s) {
            Request req = new Request(method, key, rawPath, fields, files, s, socket);
            Reply reply = dispatch(req, key);
            if (!reply.isRaw()) {
                s.log(method + " /" + key + " " + req.fieldsFlat() + " -> " + reply.errcode
                        + (reply.errcode == 200 ? "" : " " + reply.errmsg));
            } else {
                s.log(method + " /" + key + " -> HTTP " + reply.httpStatus);
            }
            return reply;
        }
    }

    private Reply dispatch(Request req, String key) {
        Handler h = router.find(key);
        if (h == null) {
            return Reply.error(404, "接口不存在：/" + key);
        }
        try {
            Object result = h.handle(req);
            Reply reply = result instanceof Reply ? (Reply) result : Reply.ok(result);
            if (!reply.isRaw() && reply.errcode == 200) {
                for (Extender e : router.extendersOf(key)) {
                    e.extend(req, reply.data);
                }
            }
            return reply;
        } catch (ApiError e) {
            return Reply.error(e.code, e.getMessage());
        } catch (Exception e) {
            System.err.println("[backend] /" + key + " failed: " + e);
            e.printStackTrace();
            return Reply.error(500, "服务器内部错误：" + e.getClass().getSimpleName());
        }
    }

    private static void writeReply(OutputStream out, HttpWire.RawRequest raw, Reply reply, boolean keepAlive)
            throws IOException {
        byte[] bytes;
        String type;
        int status;
        if (reply.isRaw()) {
            bytes = reply.body;
            type = reply.contentType;
            status = reply.httpStatus;
        } else {
            String data = reply.data == null ? "null" : Json.write(reply.data);
            String env = "{\"errcode\":" + reply.errcode + ",\"errmsg\":" + Json.write(reply.errmsg)
                    + ",\"data\":" + data + "}";
            bytes = env.getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
            status = 200;
        }
        HttpWire.writeReply(out, status, type, bytes, "HEAD".equalsIgnoreCase(raw.method), keepAlive);
    }
}
