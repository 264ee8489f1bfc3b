/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * Forms: reads request fields from the query string, urlencoded bodies and multipart/form-data
 * bodies into one map (repeated names keep every value, in order).
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Parses form input into a shared map of name to value lists. parseUrlEncoded splits the text on
 * '&' and '=' and decodes each side through decode. When a percent escape is bad, decode gives
 * back the raw text instead. add appends each value, so a repeated name keeps its values in
 * arrival order. For multipart bodies, boundary takes the parameter from the Content-Type and
 * strips surrounding quotes. parseMultipart then scans the raw bytes for "--" plus that boundary
 * and accepts either CRLF or bare LF line ends. It files each part by the name and filename found
 * through dispositionParam. A part without a name is dropped.
 */
final class Forms {

    private Forms() {
    }

    static void parseUrlEncoded(String text, Map<String, List<String>> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(into, decode(k), decode(v));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static void add(Map<String, List<String>> into, String k, String v) {
        into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    /** The boundary parameter of a multipart Content-Type, or null. */
    static String boundary(String contentType) {
        if (contentType == null) {
            return null;
        }
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                if (b.length() >= 2 && b.startsWith("\"") && b.endsWith("\"")) {
                    b = b.substring(1, b.length() - 1);
                }
                return b;
            }
        }
        return null;
    }

    /** Splits a multipart body: text parts go to fields, parts with a filename go to files. */
    static void parseMultipart(byte[] body, String boundary, Map<String, List<String>> fields,
                               Map<String, List<UploadedFile>> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                return; // closing delimiter
            }
            // skip the CRLF after the delimiter
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
                start += 2;
            } else if (start < body.length && body[start] == '\n') {
                start += 1;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int sepLen = 4;
            if (headerEnd < 0) {
                headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                sepLen = 2;
                if (headerEnd < 0) {
                    return;
                }
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + sepLen;
            int next = indexOf(body, delim, contentStart);
            if (next < 0) {
                next = body.length;
            }
            int contentEnd = next;
            if (contentEnd >= 2 && body[contentEnd - 2] == '\r' && body[contentEnd - 1] == '\n') {
                contentEnd -= 2;
            } else if (contentEnd >= 1 && body[contentEnd - 1] == '\n') {
                contentEnd -= 1;
            }
            if (contentEnd < contentStart) {
                contentEnd = contentStart;
            }
            byte[] content = new byte[contentEnd - contentStart];
            System.arraycopy(body, contentStart, content, 0, content.length);

            String name = null;
            String filename = null;
            String type = null;
            for (String line : headers.split("\r?\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String hn = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String hv = line.substring(colon + 1).trim();
                if (hn.equals("content-disposition")) {
                    name = dispositionParam(hv, "name");
                    filename = dispositionParam(hv, "filename");
                } else if (hn.equals("content-type")) {
                    type = hv;
                }
            }
            if (name != null) {
                if (filename != null) {
                    files.computeIfAbsent(name, x -> new ArrayList<>()).add(new UploadedFile(name, filename, type, content));
                } else {
                    add(fields, name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next < body.length ? next : -1;
        }
    }

    private static String dispositionParam(String header, String param) {
        // walk "form-data; name=\"a\"; filename=\"b\"" honouring quotes
        int i = 0;
        int n = header.length();
        while (i < n) {
            int semi = header.indexOf(';', i);
            if (semi < 0) {
                return null;
            }
            i = semi + 1;
            while (i < n && header.charAt(i) == ' ') {
                i++;
            }
            int eq = header.indexOf('=', i);
            if (eq < 0) {
                return null;
            }
            String key = header.substring(i, eq).trim();
            int vs = eq + 1;
            String value;
            int end;
            if (vs < n && header.charAt(vs) == '"') {
                StringBuilder sb = new StringBuilder();
                int j = vs + 1;
                while (j < n && header.charAt(j) != '"') {
                    char c = header.charAt(j);
                    if (c == '\\' && j + 1 < n) {
                        j++;
                        c = header.charAt(j);
                    }
                    sb.append(c);
                    j++;
                }
                value = sb.toString();
                end = j + 1;
            } else {
                int s2 = header.indexOf(';', vs);
                end = s2 < 0 ? n : s2;
                value = header.substring(vs, end).trim();
            }
            if (key.equalsIgnoreCase(param)) {
                return value;
            }
            i = end;
        }
        return null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int r;
        while ((r = in.read(buf)) > 0) {
            out.write(buf, 0, r);
        }
        return out.toByteArray();
    }
}
