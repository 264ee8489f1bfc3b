/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl)
 * and for Qiniu's upload host, neither of which can be had here. Part of the in-process server in
 * stubs/server.
 *
 * FileArea: uploads kept in memory and served back.
 *   /Api/Upload/UploadFile, /Api/Upload/BatchUploadFile: multipart "Filedata" parts (+ "uploadType");
 *     answer FileBean {filename, filepath} (one, or a list); filepath is relative ("upload/<n>/<name>")
 *     because the app prefixes its file-preview address (REQUEST_FILE_PREVIEW answers the base URL).
 *   /qiniu/upload: Qiniu's form upload as the Qiniu replacement sends it: multipart "token", "key",
 *     file part "file"; answers Qiniu's own JSON {"hash","key"} (HTTP 401 {"error"} for a bad token).
 *     The file is served at base URL + "qiniu/<key>"; UserInfosBean.qiniu_domain is base URL + "qiniu/".
 *   GET upload/..., qiniu/..., download/..., community/... (the community's banner and pictures): the stored bytes.
 */
package server;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileArea implements Area {

    @Override
    public void register(Router r) {
        r.route("/Api/Upload/UploadFile", this::uploadOne);          // REQUEST_FILE_UPLOAD
        r.route("/Api/Upload/BatchUploadFile", this::uploadMany);    // REQUEST_MORE_FILE_UPLOAD
        r.route("/Api/APP/GetPreviewPath", this::previewPath);       // REQUEST_FILE_PREVIEW
        r.route("qiniu/upload", this::qiniuUpload);
        r.prefix("upload", this::serveFile);
        r.prefix("qiniu", this::serveFile);
        r.prefix("download", this::serveFile);
        r.prefix("community", this::serveFile);
    }

    private Object uploadOne(Request req) {
        List<Map<String, Object>> stored = store(req);
        return stored.get(0);
    }

    private Object uploadMany(Request req) {
        return store(req);
    }

    private List<Map<String, Object>> store(Request req) {
        List<UploadedFile> parts = req.files("Filedata");
        if (parts.isEmpty()) {
            parts = req.allFiles();
        }
        if (parts.isEmpty()) {
            throw ApiError.bad("请选择要上传的文件");
        }
        NewsUser u = req.newsUser();
        List<Map<String, Object>> out = new ArrayList<>();
        for (UploadedFile f : parts) {
            StoredFile sf = req.store().putFile("upload", f.filename, contentType(f), f.bytes, u == null ? "" : u.id);
            out.add(Json.map("filename", f.filename, "filepath", sf.path));
        }
        return out;
    }

    /** Where the app finds uploaded files (it prefixes this to relative paths). */
    private Object previewPath(Request req) {
        return req.baseUrl();
    }

    private Object qiniuUpload(Request req) {
        Store s = req.store();
        Account a = s.accountByQiniuToken(req.str("token", null));
        if (a == null) {
            return Reply.rawJson(401, Json.map("error", "bad token"));
        }
        UploadedFile f = req.file("file");
        if (f == null) {
            List<UploadedFile> all = req.allFiles();
            f = all.isEmpty() ? null : all.get(0);
        }
        if (f == null) {
            return Reply.rawJson(400, Json.map("error", "file is empty"));
        }
        // The hash here is the hex SHA-1 of the bytes. Qiniu instead answers its own etag, a
        // URL-safe base64 of a prefix byte and the SHA-1, so the hash differs in form, and so does
        // a key left to default to it.
        String hash = sha1(f.bytes);
        String key = req.str("key", hash);
        s.putFileAt("qiniu/" + key, f.filename, contentType(f), f.bytes, a.accid);
        return Reply.rawJson(200, Json.map("hash", hash, "key", key));
    }

    private Object serveFile(Request req) {
        StoredFile f = req.store().file(req.rawPath);
        if (f == null) {
            return Reply.raw(404, "text/plain; charset=utf-8", "not found".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return Reply.raw(200, f.contentType, f.bytes);
    }

    /** The part's own type unless it is a generic (or misspelt, "application/otcet-stream") one. */
    private static String contentType(UploadedFile f) {
        String t = f.contentType;
        if (t == null || t.isEmpty() || t.contains("octet-stream") || t.contains("otcet-stream")) {
            return Store.guessType(f.filename);
        }
        return t;
    }

    static String sha1(byte[] bytes) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(bytes);
            return String.format("%040x", new BigInteger(1, d));
        } catch (Exception e) {
            return Integer.toHexString(java.util.Arrays.hashCode(bytes));
        }
    }
}
