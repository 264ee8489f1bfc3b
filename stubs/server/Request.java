/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * Request: one call as a handler sees it. Fields from the query string, an urlencoded body and a
 * multipart body are merged (repeated names keep all values); the "obj" field, when it holds JSON,
 * is decoded and its members are readable like fields too. accid/token find the social user,
 * userid (or uid/userId) the newsroom user; signature and _timestamp are accepted and ignored.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {

    public final String method;
    /** Normalised route key: lower case, no leading or trailing slash, "//" folded. */
    public final String path;
    /** The decoded path with "//" folded and no leading slash, case kept (for file names). */
    public final String rawPath;

    private final Map<String, List<String>> fields;
    private final Map<String, List<UploadedFile>> files;
    private final JsonObject obj;
    private final Store store;
    private final SocketHub socket;

    Request(String method, String path, String rawPath, Map<String, List<String>> fields,
            Map<String, List<UploadedFile>> files, Store store, SocketHub socket) {
        this.method = method;
        this.path = path;
        this.rawPath = rawPath;
        this.fields = fields;
        this.files = files;
        this.store = store;
        this.socket = socket;
        JsonObject o = null;
        List<String> objs = fields.get("obj");
        if (objs != null && !objs.isEmpty()) {
            JsonElement e = Json.parse(objs.get(0));
            if (e != null && e.isJsonObject()) {
                o = e.getAsJsonObject();
            }
        }
        this.obj = o;
    }

    public Store store() {
        return store;
    }

    public SocketHub socket() {
        return socket;
    }

    public String baseUrl() {
        return store.baseUrl();
    }

    // ------------------------------------------------------------------ fields

    public boolean has(String name) {
        return str(name) != null;
    }

    /** First value of a field (or of the decoded obj's member), null when absent. */
    public String str(String name) {
        List<String> v = fields.get(name);
        if (v != null && !v.isEmpty()) {
            return v.get(0);
        }
        if (obj != null && obj.has(name)) {
            JsonElement e = obj.get(name);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    /** The field trimmed, or def when absent or blank. */
    public String str(String name, String def) {
        String v = str(name);
        return v == null || v.trim().isEmpty() ? def : v.trim();
    }

    /** The field trimmed; throws 400 with the message when absent or blank. */
    public String need(String name, String messageWhenMissing) {
        String v = str(name, null);
        if (v == null) {
            throw ApiError.bad(messageWhenMissing);
        }
        return v;
    }

    public int integer(String name, int def) {
        String v = str(name, null);
        if (v == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long longValue(String name, long def) {
        String v = str(name, null);
        if (v == null) {
            return def;
        }
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double dbl(String name, double def) {
        String v = str(name, null);
        if (v == null) {
            return def;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** "1", "true", "yes" are true; def when absent. */
    public boolean bool(String name, boolean def) {
        String v = str(name, null);
        if (v == null) {
            return def;
        }
        return v.equals("1") || v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes");
    }

    /** Every value of a repeated field (multipart names keep all their values). */
    public List<String> all(String name) {
        List<String> v = fields.get(name);
        return v == null ? Collections.<String>emptyList() : Collections.unmodifiableList(v);
    }

    /** A comma-separated field split into its non-blank items. */
    public List<String> csv(String name) {
        List<String> out = new ArrayList<>();
        String v = str(name, null);
        if (v != null) {
            for (String s : v.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /** The decoded "obj" JSON field, or null. */
    public JsonObject obj() {
        return obj;
    }

    /**
     * A structured value: the obj member of that name, or a field whose text is JSON (e.g.
     * photo_json, issuanceContent). Null when absent or not JSON.
     */
    public JsonElement json(String name) {
        if (obj != null && obj.has(name) && !obj.get(name).isJsonPrimitive()) {
            return obj.get(name);
        }
        String v = str(name);
        JsonElement e = Json.parse(v);
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            JsonElement inner = Json.parse(e.getAsString());
            if (inner != null && (inner.isJsonArray() || inner.isJsonObject())) {
                return inner;
            }
        }
        return e;
    }

    /** json(name) as an array; empty when absent or not an array. */
    public JsonArray jsonArray(String name) {
        JsonElement e = json(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Every field with its first value, for logging. */
    public Map<String, String> fieldsFlat() {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : fields.entrySet()) {
            m.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        return m;
    }

    // ------------------------------------------------------------------ files

    public UploadedFile file(String field) {
        List<UploadedFile> f = files.get(field);
        return f == null || f.isEmpty() ? null : f.get(0);
    }

    public List<UploadedFile> files(String field) {
        List<UploadedFile> f = files.get(field);
        return f == null ? Collections.<UploadedFile>emptyList() : Collections.unmodifiableList(f);
    }

    /** Every file part, whatever its field name, in order. */
    public List<UploadedFile> allFiles() {
        List<UploadedFile> out = new ArrayList<>();
        for (List<UploadedFile> l : files.values()) {
            out.addAll(l);
        }
        return out;
    }

    // ------------------------------------------------------------------ who is calling

    /** The logged-in social user behind accid + token, or null. */
    public Account account() {
        return store.session(str("accid", null), str("token", null));
    }

    /** The logged-in social user; 401 "请先登录" when there is none. */
    public Account requireAccount() {
        Account a = account();
        if (a == null) {
            throw new ApiError(ApiError.NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return a;
    }

    /** The open social user whose accid is in the given field; 404 "该用户不存在" when there is none. */
    public Account userAt(String field) {
        Account a = store.account(str(field, ""));
        if (a == null || a.closed) {
            throw ApiError.notFound("该用户不存在");
        }
        return a;
    }

    /** The newsroom user named by userid (or uid / userId), or null. */
    public NewsUser newsUser() {
        String id = str("userid", null);
        if (id == null) {
            id = str("uid", null);
        }
        if (id == null) {
            id = str("userId", null);
        }
        return store.newsUser(id);
    }

    /**
     * The newsroom user; 401 when the request names none that is stored. A userid the server does
     * not have (the staff account was removed) answers "账号不存在", on which the app logs out.
     */
    public NewsUser requireNewsUser() {
        NewsUser u = newsUser();
        if (u == null) {
            boolean named = str("userid", null) != null || str("uid", null) != null || str("userId", null) != null;
            throw new ApiError(ApiError.NOT_LOGGED_IN, named ? "账号不存在，请重新登录" : "请先登录");
        }
        return u;
    }

    // ------------------------------------------------------------------ paging

    /** 1-based page: "page" (social) or "currPage" (newsroom); 1 when absent. */
    public int page() {
        int p = has("page") ? integer("page", 1) : integer("currPage", 1);
        return Math.max(p, 1);
    }

    /** "pagesize" (social) or "pageSize" (newsroom); 15 when absent. */
    public int pageSize() {
        int s = has("pagesize") ? integer("pagesize", 15) : integer("pageSize", 15);
        return s <= 0 ? 15 : s;
    }

    /** The slice of a list this request's page asks for. */
    public <T> List<T> page(List<T> all) {
        int from = (page() - 1) * pageSize();
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize())));
    }
}
