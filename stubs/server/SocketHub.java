/*
 * Backend replacement: stands in for the app's server (the Retrofit API behind BaseContent.baseUrl),
 * which cannot be had here. Part of the in-process server in stubs/server.
 *
 * SocketHub: the newsroom's message socket (BaseContent.baseSocketUrl + userid), a small WebSocket
 * endpoint (RFC 6455 text frames, ping/pong, close) on the server's own port: any request with
 * "Upgrade: websocket" is handed here. Each connection belongs
 * to the user named by its "id" query parameter. Areas push text to a user with send(userId, text)
 * and hear what clients send through onMessage (registered in Area.register, runs holding the
 * store's lock).
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

/**
 * Runs the in-process message socket. serve completes the WebSocket handshake, files the
 * connection under the user id from its query string, then reads frames until the client closes.
 * Each reassembled message is recorded and passed to every listener while holding the store's
 * lock. send and sendAll write text frames to copies of the connection lists, so a socket that
 * fails during a send only lowers the count returned.
 */
public final class SocketHub {

    /** What a client sent on its socket. */
    public interface Listener {
        void onMessage(Store store, SocketHub hub, String userId, String text);
    }

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final Supplier<Store> store;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, List<Conn>> byUser = new LinkedHashMap<>();
    private final List<String[]> received = Collections.synchronizedList(new ArrayList<>());
    private final int port;

    SocketHub(Supplier<Store> store, int port) {
        this.store = store;
        this.port = port;
    }

    void stop() {
        for (Conn c : allConns()) {
            c.close();
        }
    }

    /** The value for BaseContent.baseSocketUrl (the app appends the user id). */
    public String url() {
        return "ws://127.0.0.1:" + port + "/msgsocket?linktype=0&id=";
    }

    public void onMessage(Listener l) {
        listeners.add(l);
    }

    /** Sends text to every open socket of a user; answers how many got it. */
    public int send(String userId, String text) {
        List<Conn> conns;
        synchronized (byUser) {
            List<Conn> l = byUser.get(userId);
            conns = l == null ? new ArrayList<>() : new ArrayList<>(l);
        }
        int n = 0;
        for (Conn c : conns) {
            if (c.sendText(text)) {
                n++;
            }
        }
        return n;
    }

    public int sendAll(String text) {
        int n = 0;
        for (Conn c : allConns()) {
            if (c.sendText(text)) {
                n++;
            }
        }
        return n;
    }

    public boolean isConnected(String userId) {
        synchronized (byUser) {
            List<Conn> l = byUser.get(userId);
            return l != null && !l.isEmpty();
        }
    }

    public List<String> connectedUsers() {
        synchronized (byUser) {
            List<String> out = new ArrayList<>();
            for (Map.Entry<String, List<Conn>> e : byUser.entrySet()) {
                if (!e.getValue().isEmpty()) {
                    out.add(e.getKey());
                }
            }
            return out;
        }
    }

    /** Texts a user's clients sent, oldest first. */
    public List<String> received(String userId) {
        List<String> out = new ArrayList<>();
        synchronized (received) {
            for (String[] r : received) {
                if (r[0].equals(userId)) {
                    out.add(r[1]);
                }
            }
        }
        return out;
    }

    private List<Conn> allConns() {
        List<Conn> all = new ArrayList<>();
        synchronized (byUser) {
            for (List<Conn> l : byUser.values()) {
                all.addAll(l);
            }
        }
        return all;
    }

    /** Takes over a connection whose request asked for "Upgrade: websocket"; returns when it closes. */
    void serve(Socket s, InputStream in, HttpWire.RawRequest head) {
        Conn conn = null;
        try {
            OutputStream out = s.getOutputStream();
            String key = head.header("sec-websocket-key");
            if (key == null) {
                HttpWire.writeReply(out, 400, "text/plain", new byte[0], false, false);
                s.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();

            String userId = queryParam(head.target, "id");
            conn = new Conn(s, userId);
            synchronized (byUser) {
                byUser.computeIfAbsent(userId, k -> new ArrayList<>()).add(conn);
            }
            log("socket open for " + userId);
            readFrames(conn, new DataInputStream(in));
        } catch (Exception e) {
            // connection ends
        } finally {
            if (conn != null) {
                synchronized (byUser) {
                    List<Conn> l = byUser.get(conn.userId);
                    if (l != null) {
                        l.remove(conn);
                    }
                }
                log("socket closed for " + conn.userId);
                conn.close();
            }
        }
    }

    private void readFrames(Conn conn, DataInputStream in) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (true) {
            int b0 = in.read();
            if (b0 < 0) {
                return;
            }
            int b1 = in.readUnsignedByte();
            boolean fin = (b0 & 0x80) != 0;
            int opcode = b0 & 0x0F;
            boolean masked = (b1 & 0x80) != 0;
            long len = b1 & 0x7F;
            if (len == 126) {
                len = in.readUnsignedShort();
            } else if (len == 127) {
                len = in.readLong();
            }
            byte[] mask = new byte[4];
            // Unmasked client frames are accepted here, unlike RFC 6455, under which a server
            // fails the connection when a client frame carries no mask.
            if (masked) {
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) len];
            in.readFully(payload);
            if (masked) {
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
            }
            switch (opcode) {
                // Binary frames are decoded as UTF-8 and delivered like text, and invalid UTF-8 is
                // never rejected. RFC 6455 differs: it fails the connection on a text message that
                // is not valid UTF-8.
                case 0x0:
                case 0x1:
                case 0x2:
                    message.write(payload);
                    if (fin) {
                        String text = new String(message.toByteArray(), StandardCharsets.UTF_8);
                        message.reset();
                        deliver(conn.userId, text);
                    }
                    break;
                case 0x8:
                    conn.sendFrame(0x8, payload.length >= 2 ? new byte[]{payload[0], payload[1]} : new byte[0]);
                    return;
                case 0x9:
                    conn.sendFrame(0xA, payload);
                    break;
                default:
                    break; // pong and unknown frames
            }
        }
    }

    private void deliver(String userId, String text) {
        received.add(new String[]{userId, text});
        Store s = store.get();
        synchronized (s) {
            s.log("socket message from " + userId + ": " + text);
            for (Listener l : listeners) {
                try {
                    l.onMessage(s, this, userId, text);
                } catch (RuntimeException e) {
                    System.err.println("[backend] socket listener failed: " + e);
                    e.printStackTrace();
                }
            }
        }
    }

    private void log(String line) {
        Store s = store.get();
        synchronized (s) {
            s.log(line);
        }
    }

    private static String queryParam(String target, String name) {
        int q = target.indexOf('?');
        if (q < 0) {
            return "";
        }
        for (String pair : target.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (Forms.decode(k).equals(name)) {
                return eq < 0 ? "" : Forms.decode(pair.substring(eq + 1));
            }
        }
        return "";
    }

    private static final class Conn {
        final Socket socket;
        final String userId;
        final OutputStream out;

        Conn(Socket socket, String userId) throws IOException {
            this.socket = socket;
            this.userId = userId;
            this.out = socket.getOutputStream();
        }

        boolean sendText(String text) {
            try {
                sendFrame(0x1, text.getBytes(StandardCharsets.UTF_8));
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        synchronized void sendFrame(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode);
            int len = payload.length;
            if (len < 126) {
                out.write(len);
            } else if (len < 65536) {
                out.write(126);
                out.write((len >> 8) & 0xFF);
                out.write(len & 0xFF);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) {
                    out.write((int) (((long) len >> (8 * i)) & 0xFF));
                }
            }
            out.write(payload);
            out.flush();
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }
}
