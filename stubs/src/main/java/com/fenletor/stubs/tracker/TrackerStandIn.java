// Stand-in for the issue tracker that Croket's ApiRequester posts bug reports to (a server that can't be had):
// a small HTTP server on 127.0.0.1 that keeps the issues and attached files posted to it and answers as the
// client reads it. The app finds it through the manifest meta-data "catch_server_url" / "catch_server_api".
package com.fenletor.stubs.tracker;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrackerStandIn {

    public static class Upload {
        public final String fileName;
        public final String category;
        public final byte[] content;

        Upload(String fileName, String category, byte[] content) {
            this.fileName = fileName;
            this.category = category;
            this.content = content;
        }
    }

    public static class Issue {
        public final String id;
        /** The request body as posted: {"issue":{...}}. */
        public final String json;
        public final boolean duplication;
        public final List<Upload> uploads = new CopyOnWriteArrayList<>();

        Issue(String id, String json, boolean duplication) {
            this.id = id;
            this.json = json;
            this.duplication = duplication;
        }
    }

    private static final Pattern UPLOAD_PATH = Pattern.compile("/v1/issues/([^/]+)/uploads\\.json");

    private final String token;
    private final HttpServer server;
    /** Kept in the order they were posted; the position is the tracker number. */
    public final List<Issue> issues = new CopyOnWriteArrayList<>();
    private final Map<String, Issue> byId = new ConcurrentHashMap<>();

    public TrackerStandIn(int port, String apiKey) throws IOException {
        token = "Token token=" + apiKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/issues", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) {
                reply(ex, 405, "{\"error\":\"method not allowed\"}");
            } else if (!token.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                reply(ex, 401, "{\"error\":\"unauthorized\"}");
            } else if (ex.getRequestURI().getPath().equals("/v1/issues.json")) {
                addIssue(ex);
            } else {
                Matcher m = UPLOAD_PATH.matcher(ex.getRequestURI().getPath());
                Issue issue = m.matches() ? byId.get(m.group(1)) : null;
                if (issue == null) {
                    reply(ex, 404, "{\"error\":\"not found\"}");
                } else {
                    addUpload(ex, issue);
                }
            }
        } finally {
            ex.close();
        }
    }

    private synchronized void addIssue(HttpExchange ex) throws IOException {
        String json = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean duplication = false;
        for (Issue issue : issues) {
            duplication |= issue.json.equals(json);
        }
        String id = String.valueOf(issues.size() + 1);
        Issue issue = new Issue(id, json, duplication);
        issues.add(issue);
        byId.put(id, issue);
        reply(ex, 200, "{\"issue\":{\"id\":\"" + id + "\",\"tracker_number\":\"" + id
                + "\",\"duplication\":" + duplication + "}}");
    }

    /** Reads a multipart/form-data body: the part named file[file] and the text field file[category]. */
    private void addUpload(HttpExchange ex, Issue issue) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            reply(ex, 400, "{\"error\":\"no boundary\"}");
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + type.substring(at + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String fileName = null;
        String category = null;
        byte[] content = null;
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2; // past the CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.ISO_8859_1);
            byte[] value = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2); // less the CRLF
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(headers);
            if (name.find()) {
                if (name.group(3) != null) {
                    fileName = name.group(3);
                    content = value;
                } else if (name.group(1).equals("file[category]")) {
                    category = new String(value, StandardCharsets.UTF_8);
                }
            }
            start = next;
        }
        if (content == null) {
            reply(ex, 422, "{\"error\":\"no file\"}");
            return;
        }
        issue.uploads.add(new Upload(fileName, category, content));
        reply(ex, 200, "{\"upload\":{\"filename\":\"" + fileName + "\",\"category\":\"" + category + "\"}}");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void reply(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Runs the stand-in on its own: port (0 picks a free one) and API key, as the manifest's meta-data give them. */
    public static void main(String[] args) throws IOException {
        TrackerStandIn tracker = new TrackerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                args.length > 1 ? args[1] : "local");
        System.out.println("Issue tracker stand-in at " + tracker.url());
    }
}
