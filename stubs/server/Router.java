/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * Router: the route table. Areas register handlers on paths as the app writes them (ConsUrl values:
 * leading space or slash, case and doubled slashes do not matter); GET and POST reach the same
 * handler. Prefix routes serve whole subtrees (stored files, web pages). An area registered later
 * replaces an earlier handler on the same path (with a warning on stderr).
 */
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class Router {

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, String> owners = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final Map<String, List<Extender>> extenders = new LinkedHashMap<>();
    private final List<BiConsumer<Store, Order>> paidListeners;
    private final List<Consumer<Store>> seeders;
    private final List<SocketHub.Listener> socketListeners = new ArrayList<>();
    private String currentArea = "?";

    Router(List<BiConsumer<Store, Order>> paidListeners, List<Consumer<Store>> seeders) {
        this.paidListeners = paidListeners;
        this.seeders = seeders;
    }

    void beginArea(String name) {
        currentArea = name;
    }

    /** Route key of a path: trimmed, query dropped, "//" folded, no edge slashes, lower case. */
    public static String normalize(String path) {
        if (path == null) {
            return "";
        }
        String p = path.trim();
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        p = p.replace('\\', '/').replaceAll("/+", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.toLowerCase(Locale.ROOT);
    }

    /** Answers a path (a ConsUrl value, any case or slashes). */
    public void route(String path, Handler handler) {
        String key = normalize(path);
        String before = owners.get(key);
        if (before != null) {
            System.err.println("[backend] route " + key + " of " + before + " replaced by " + currentArea);
        }
        exact.put(key, handler);
        owners.put(key, currentArea);
    }

    /** The same handler on several paths (e.g. two constants that may name one endpoint). */
    public void route(Handler handler, String... paths) {
        for (String p : paths) {
            route(p, handler);
        }
    }

    /** Answers every path below a prefix ("upload" serves "upload/1001/a.jpg"). */
    public void prefix(String prefix, Handler handler) {
        prefixes.put(normalize(prefix), handler);
    }

    /** Adds fields to what another route answers (see Extender). */
    public void extend(String path, Extender extender) {
        extenders.computeIfAbsent(normalize(path), k -> new ArrayList<>()).add(extender);
    }

    /** Runs when a test marks an order paid: grant here what the order bought. */
    public void onOrderPaid(BiConsumer<Store, Order> listener) {
        paidListeners.add(listener);
    }

    /** Puts the area's starting state into every fresh store (on start and on each reset). */
    public void seed(Consumer<Store> seeder) {
        seeders.add(seeder);
    }

    /** Hears what clients send on the message socket. */
    public void onSocketMessage(SocketHub.Listener listener) {
        socketListeners.add(listener);
    }

    List<SocketHub.Listener> socketListeners() {
        return socketListeners;
    }

    public boolean has(String path) {
        return exact.containsKey(normalize(path));
    }

    /** Registered route keys, for debugging. */
    public List<String> routes() {
        List<String> r = new ArrayList<>(exact.keySet());
        Collections.sort(r);
        return r;
    }

    Handler find(String key) {
        Handler h = exact.get(key);
        if (h != null) {
            return h;
        }
        String best = null;
        for (String p : prefixes.keySet()) {
            if ((key.equals(p) || key.startsWith(p + "/")) && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        return best == null ? null : prefixes.get(best);
    }

    List<Extender> extendersOf(String key) {
        List<Extender> l = extenders.get(key);
        return l == null ? Collections.<Extender>emptyList() : l;
    }
}
