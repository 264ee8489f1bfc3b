/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * HttpWire: reads HTTP/1.1 requests and writes replies on a plain socket. Written here rather than
 * using the JDK's HttpServer because that one refuses request targets that start with "//", which
 * the app sends (BaseContent.baseUrl ends with "/" and several paths start with "/").
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Reads HTTP/1.1 requests and writes replies on a plain socket stream. readHead collects bytes up
 * to the first CRLFCRLF, capped at 65536 bytes, and skips a leading stray CRLF. It fills a
 * RawRequest whose header names are lower-cased. readBody must be called next, on the same stream.
 * It sends "100 Continue" when the request asks for it, then reads a chunked or Content-Length
 * body, each bounded by MAX_BODY. With neither header the body stays empty. writeReply always
 * sends Content-Length and Connection headers and leaves out the body when headOnly is set.
 */
final class HttpWire {

    /** Largest request body accepted (uploads included). */
    static final int MAX_BODY = 64 * 1024 * 1024;

    static final class RawRequest {
        String method;
        /** As sent: path and query, e.g. "//api/Agreement/user/v1" or "/a?b=c". */
        String target;
        String version;
        /** Lower-case names. */
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        String path() {
            int q = target.indexOf('?');
            return q < 0 ? target : target.substring(0, q);
        }

        String query() {
            int q = target.indexOf('?');
            return q < 0 ? null : target.substring(q + 1);
        }

        boolean keepAlive() {
            String c = header("connection");
            if ("HTTP/1.0".equalsIgnoreCase(version)) {
                return c != null && c.equalsIgnoreCase("keep-alive");
            }
            return c == null || !c.equalsIgnoreCase("close");
        }

        boolean isWebSocket() {
            String u = header("upgrade");
            return u != null && u.equalsIgnoreCase("websocket");
        }
    }

    private HttpWire() {
    }

    /** The next request's line and headers (not the body), or null at the end of the stream. */
    static RawRequest readHead(InputStream in) throws IOException {
        String head = readUntilBlankLine(in);
        if (head == null) {
            return null;
        }
        String[] lines = head.split("\r\n");
        int i = 0;
        while (i < lines.length && lines[i].isEmpty()) {
            i++; // stray CRLF between requests
        }
        if (i >= lines.length) {
            return null;
        }
        String[] parts = lines[i].split(" ");
        if (parts.length < 2) {
            throw new IOException("bad request line: " + lines[i]);
        }
        RawRequest r = new RawRequest();
        r.method = parts[0];
        r.target = parts[1];
        r.version = parts.length > 2 ? parts[2] : "HTTP/1.0";
        for (int j = i + 1; j < lines.length; j++) {
            int c = lines[j].indexOf(':');
            if (c > 0) {
                r.headers.put(lines[j].substring(0, c).trim().toLowerCase(Locale.ROOT), lines[j].substring(c + 1).trim());
            }
        }
        return r;
    }

    /** Reads the body the headers announce (Content-Length or chunked). */
    static void readBody(RawRequest r, InputStream in, OutputStream out) throws IOException {
        String expect = r.header("expect");
        if (expect != null && expect.equalsIgnoreCase("100-continue")) {
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
        String te = r.header("transfer-encoding");
        if (te != null && te.toLowerCase(Locale.ROOT).contains("chunked")) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String sizeLine = readLine(in);
                if (sizeLine == null) {
                    throw new IOException("chunked body ended early");
                }
                int semi = sizeLine.indexOf(';');
                int size = Integer.parseInt((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).trim(), 16);
                if (size == 0) {
                    String trailer;
                    do {
                        trailer = readLine(in);
                    } while (trailer != null && !trailer.isEmpty());
                    break;
                }
                if (body.size() + size > MAX_BODY) {
                    throw new IOException("body too large");
                }
                body.write(readExactly(in, size));
                readLine(in); // CRLF after the chunk
            }
            r.body = body.toByteArray();
            return;
        }
        String cl = r.header("content-length");
        if (cl != null) {
            int n = Integer.parseInt(cl.trim());
            if (n > MAX_BODY) {
                throw new IOException("body too large");
            }
            r.body = readExactly(in, n);
        }
    }

    static void writeReply(OutputStream out, int status, String contentType, byte[] body, boolean headOnly,
                           boolean keepAlive) throws IOException {
        StringBuilder h = new StringBuilder();
        h.append("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
        if (contentType != null) {
            h.append("Content-Type: ").append(contentType).append("\r\n");
        }
        h.append("Content-Length: ").append(body.length).append("\r\n");
        h.append("Connection: ").append(keepAlive ? "keep-alive" : "close").append("\r\n");
        h.append("\r\n");
        out.write(h.toString().getBytes(StandardCharsets.ISO_8859_1));
        if (!headOnly) {
            out.write(body);
        }
        out.flush();
    }

    /** Percent-decodes a URL path as UTF-8, leaving '+' as it is. */
    static String decodePath(String path) {
        return Forms.decode(path.replace("+", "%2B"));
    }

    private static String reason(int status) {
        switch (status) {
            case 200:
                return "OK";
            case 400:
                return "Bad Request";
            case 401:
                return "Unauthorized";
            case 404:
                return "Not Found";
            case 413:
                return "Payload Too Large";
            case 500:
                return "Internal Server Error";
            default:
                return "Status";
        }
    }

    private static String readUntilBlankLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int last4 = 0;
        while (buf.size() < 65536) {
            int b = in.read();
            if (b < 0) {
                return buf.size() == 0 ? null : new String(buf.toByteArray(), StandardCharsets.UTF_8);
            }
            buf.write(b);
            last4 = (last4 << 8) | b;
            if (last4 == 0x0D0A0D0A) {
                return new String(buf.toByteArray(), StandardCharsets.UTF_8);
            }
            if (buf.size() == 2 && last4 == 0x0D0A) {
                buf.reset(); // CRLF left over after a previous body
                last4 = 0;
            }
        }
        throw new IOException("request head too large");
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            if (b == '\n') {
                byte[] a = buf.toByteArray();
                int len = a.length > 0 && a[a.length - 1] == '\r' ? a.length - 1 : a.length;
                return new String(a, 0, len, StandardCharsets.ISO_8859_1);
            }
            buf.write(b);
        }
        return buf.size() == 0 ? null : buf.toString("ISO-8859-1");
    }

    private static byte[] readExactly(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(b, off, n - off);
            if (r < 0) {
                throw new IOException("body ended early");
            }
            off += r;
        }
        return b;
    }
}
