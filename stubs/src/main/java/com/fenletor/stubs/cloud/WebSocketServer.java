// Stand-in for the cloud's web-socket servers (cloudWebSocketUrl and unitWebSocketUrl): a minimal RFC 6455
// server on a plain ServerSocket (text, binary, ping and close frames) that hands each connection to CloudStandIn.
package com.fenletor.stubs.cloud;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class WebSocketServer {

    /** What the stand-in does with one socket: refuse it (non-null answer) or take its frames. */
    interface Handler {
        /** Returns an HTTP status line suffix such as "401 Unauthorized" to refuse, or null to accept. */
        String accept(Connection connection);

        void onText(Connection connection, String text);

        void onBinary(Connection connection, byte[] data);

        void onClose(Connection connection);
    }

    /** One upgraded socket; path, query and headers of its handshake; attributes set by the handler. */
    static final class Connection {
        final String path;
        final Map<String, String> query;
        final Map<String, String> headers;
        final Map<String, Object> attributes = new LinkedHashMap<>();
        private final Socket socket;
        private final OutputStream out;
        private volatile boolean open = true;

        Connection(Socket socket, String path, Map<String, String> query, Map<String, String> headers) throws IOException {
            this.socket = socket;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.out = socket.getOutputStream();
        }

        void sendText(String text) {
            send(0x1, text.getBytes(StandardCharsets.UTF_8));
        }

        void sendBinary(byte[] data) {
            send(0x2, data);
        }

        boolean isOpen() {
            return open;
        }

        synchronized void send(int opcode, byte[] payload) {
            if (!open) return;
            try {
                ByteArrayOutputStream frame = new ByteArrayOutputStream(payload.length + 10);
                frame.write(0x80 | opcode);
                if (payload.length < 126) {
                    frame.write(payload.length);
                } else if (payload.length < 65536) {
                    frame.write(126);
                    frame.write(payload.length >>> 8);
                    frame.write(payload.length);
                } else {
                    frame.write(127);
                    for (int shift = 56; shift >= 0; shift -= 8) frame.write((int) ((long) payload.length >>> shift));
                }
                frame.write(payload);
                out.write(frame.toByteArray());
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            open = false;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    /**
     * An upgrade is answered after a round trip's time, as from a cloud across the network, not at once: the app's
     * socket library (Scarlet 0.1.12 over OkHttp) starts connecting while it subscribes to the socket's events, just
     * before that subscription is in place, and an answer within that gap loses the opened event (the socket never
     * reports itself open).
     */
    private static final long ROUND_TRIP_MS = 100;

    private final ServerSocket serverSocket;
    private final Handler handler;

    WebSocketServer(int port, Handler handler) throws IOException {
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.handler = handler;
        Thread acceptor = new Thread(this::acceptLoop, "cloud-stand-in-ws");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return serverSocket.getLocalPort();
    }

    void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread worker = new Thread(() -> serve(socket), "cloud-stand-in-ws-conn");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                if (serverSocket.isClosed()) return;
            }
        }
    }

    private void serve(Socket socket) {
        Connection connection = null;
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            String requestLine = readLine(in);
            Map<String, String> headers = new LinkedHashMap<>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            String key = headers.get("sec-websocket-key");
            // Only the request target, the Sec-WebSocket-Key and the Upgrade header are checked
            // here, whereas RFC 6455 also has a server refuse a request that is not GET or lacks
            // "Connection: Upgrade", and answer a Sec-WebSocket-Version other than 13 with 426
            // Upgrade Required.
            if (parts.length < 2 || key == null || !"websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                refuse(socket, "400 Bad Request");
                return;
            }
            String target = parts[1];
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            connection = new Connection(socket, path, CloudStandIn.parseQuery(q < 0 ? null : target.substring(q + 1)), headers);
            String refusal = handler.accept(connection);
            if (refusal != null) {
                refuse(socket, refusal);
                return;
            }
            String acceptKey = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
            Thread.sleep(ROUND_TRIP_MS);
            synchronized (connection) {
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + "Sec-WebSocket-Accept: " + acceptKey + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            readFrames(in, connection);
        } catch (SocketException | java.io.EOFException ignored) {
            // the peer went away
        } catch (Exception e) {
            System.err.println("cloud stand-in: web socket error: " + e);
        } finally {
            if (connection != null && connection.isOpen()) {
                connection.close();
            }
            if (connection != null) handler.onClose(connection);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void readFrames(DataInputStream in, Connection connection) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        int messageOpcode = 0;
        while (connection.isOpen()) {
            int b0 = in.readUnsignedByte();
            int b1 = in.readUnsignedByte();
            boolean fin = (b0 & 0x80) != 0;
            // The RSV bits are never looked at, and reserved opcodes go to the default branch,
            // whereas RFC 6455 has the connection failed for a set RSV bit with no extension
            // agreed or for an unknown opcode.
            int opcode = b0 & 0x0F;
            long length = b1 & 0x7F;
            if (length == 126) length = in.readUnsignedShort();
            else if (length == 127) length = in.readLong();
            byte[] mask = null;
            // An unmasked client frame is read as it is, whereas RFC 6455 requires a server to
            // close the connection on one.
            if ((b1 & 0x80) != 0) {
                mask = new byte[4];
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i & 3];
            switch (opcode) {
                case 0x8:
                    connection.send(0x8, payload.length >= 2 ? new byte[]{payload[0], payload[1]} : new byte[0]);
                    connection.close();
                    return;
                case 0x9:
                    connection.send(0xA, payload);
                    break;
                case 0xA:
                    break;
                default:
                    if (opcode != 0) {
                        messageOpcode = opcode;
                        message.reset();
                    }
                    message.write(payload);
                    if (fin) {
                        byte[] data = message.toByteArray();
                        message.reset();
                        // Text that is not valid UTF-8 turns into replacement characters here
                        // instead of failing the connection as RFC 6455 requires.
                        if (messageOpcode == 0x1) handler.onText(connection, new String(data, StandardCharsets.UTF_8));
                        else if (messageOpcode == 0x2) handler.onBinary(connection, data);
                    }
            }
        }
    }

    private static void refuse(Socket socket, String status) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c != -1; c = in.read()) {
            if (c == '\n') {
                int end = line.length();
                if (end > 0 && line.charAt(end - 1) == '\r') line.setLength(end - 1);
                return line.toString();
            }
            line.append((char) c);
        }
        return line.length() == 0 ? null : line.toString();
    }
}
