// Stand-in for the app's backend: HTTP plumbing, envelope, parameters, token, routing and the OSS-style file store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Routes on the last path segment (the endpoint id), whatever comes before it, for GET and POST.
 * Answers {"code","msg","data"}; a handler refuses by throwing {@link Refused}.
 */
public class StubServer {

    interface Handler {
        Object handle(Req r) throws IOException;
    }

    /** A refused request: code 0 with a message, -201 for a missing login, -202 for a superseded one, -999 for an unbound account. */
    static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Refused refuse(String msg) {
        return new Refused(0, msg);
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ex -> {
            try {
                serve(ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        route("6321834c2de8e", this::uploadCredentials);
        ContentApi.register(this);
        AccountApi.register(this);
        WalletApi.register(this);
        HomeApi.register(this);
        DynamicApi.register(this);
        MessageApi.register(this);
        MineApi.register(this);
        RoleApi.register(this);
        store.seedMembers(this::fileUrl);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, new Store(System.getProperty("stub.seed", "stubs/server/seed.json")));
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/m1474/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }

    void route(String id, Handler h) {
        routes.put(id, h);
    }

    String ossDomain() {
        return "http://127.0.0.1:" + port() + "/oss";
    }

    /** The URL of a file in the bucket; a seed picture not stored yet becomes a plain PNG coloured after its name. */
    String fileUrl(String key) {
        if (key.startsWith("http")) return key;
        store.files.computeIfAbsent(store.bucket() + "/" + key, k -> png(120, 160, k.hashCode()));
        return ossDomain() + "/" + store.bucket() + "/" + key;
    }

    static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) raw.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb}, 0, 3);
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            raw.writeTo(d);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = ByteBuffer.allocate(8).putInt(data.length).put(type.getBytes(StandardCharsets.US_ASCII)).array();
        CRC32 crc = new CRC32();
        crc.update(head, 4, 4);
        crc.update(data);
        out.write(head, 0, 8);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/oss/")) {
            oss(ex, path.substring(5));
            return;
        }
        String[] segs = path.split("/");
        Handler h = segs.length == 0 ? null : routes.get(segs[segs.length - 1]);
        if (h == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req r = new Req(ex, store);
        Map<String, Object> env = new LinkedHashMap<>();
        synchronized (store) {
            try {
                Object data = h.handle(r);
                env.put("code", 1);
                env.put("msg", r.msg);
                env.put("data", data);
            } catch (Refused f) {
                env.put("code", f.code);
                env.put("msg", f.getMessage());
                env.put("data", null);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // ---- uploads: STS-style credentials, then PUT/GET <domain>/<bucket>/<objectKey> ----

    private Object uploadCredentials(Req r) {
        r.user();
        String token = store.issueOssToken();
        Map<String, Object> d = new LinkedHashMap<>();
        // The access key id and secret are random and are never checked when a file is later PUT
        // or fetched, unlike real STS credentials, which the store validates.
        d.put("accessKeyId", "STS." + Store.random(16));
        d.put("accessKeySecret", Store.random(30));
        d.put("securityToken", token);
        d.put("bucket", store.bucket());
        d.put("domain", ossDomain());
        List<Part> files = r.files("files");
        if (!files.isEmpty()) {
            List<String> urls = new ArrayList<>();
            for (Part p : files) {
                String key = "files/" + Store.random(20) + extension(p.filename);
                store.files.put(store.bucket() + "/" + key, p.bytes);
                urls.add(ossDomain() + "/" + store.bucket() + "/" + key);
            }
            d.put("urls", urls);
        }
        return d;
    }

    private void oss(HttpExchange ex, String object) throws IOException {
        String method = ex.getRequestMethod();
        boolean inBucket = object.startsWith(store.bucket() + "/") && object.length() > store.bucket().length() + 1;
        if ("PUT".equals(method)) {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (store) {
                // Only the x-oss-security-token header is checked against the issued tokens. The
                // Authorization signature, which a real OSS server checks against the access key
                // secret, is neither read nor checked here, so any PUT that carries an issued
                // token is accepted.
                if (!store.ossTokens.contains(ex.getRequestHeaders().getFirst("x-oss-security-token"))) {
                    send(ex, 403, "text/plain", "AccessDenied".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (!inBucket) {
                    send(ex, 404, "text/plain", "NoSuchBucket".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                store.files.put(object, body);
            }
            send(ex, 200, "text/plain", new byte[0]);
        } else if ("GET".equals(method)) {
            byte[] body;
            synchronized (store) {
                body = store.files.get(object);
            }
            if (body == null) {
                send(ex, 404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, contentType(object), body);
            }
        } else {
            // HEAD, DELETE and other object methods that a real OSS server accepts all get 405
            // here.
            send(ex, 405, "text/plain", new byte[0]);
        }
    }

    private static String extension(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot).toLowerCase();
    }

    private static String contentType(String name) {
        switch (extension(name)) {
            case ".jpg": case ".jpeg": return "image/jpeg";
            case ".png": return "image/png";
            case ".gif": return "image/gif";
            case ".webp": return "image/webp";
            case ".mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }

    // ---- request: parameters from query, urlencoded, multipart or JSON body; token ----

    static class Part {
        final String name, filename;
        final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    static class Req {
        final Map<String, String> params = new HashMap<>();
        final List<Part> parts = new ArrayList<>();
        final String token;
        final Store store;
        String msg = "操作成功";

        Req(HttpExchange ex, Store store) throws IOException {
            this.store = store;
            form(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type.toLowerCase().startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim());
            } else if (type.contains("json")) {
                JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (!v.isJsonNull()) {
                            put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                }
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
            String t = ex.getRequestHeaders().getFirst("token");
            if (t == null) t = ex.getRequestHeaders().getFirst("user-token");
            if (t == null) t = get("token");
            if (t == null) t = get("user_token");
            token = t;
        }

        /** "", "null" and the pickers' "请选择" / "不限" count as not sent. */
        private void put(String k, String v) {
            if (v != null && !v.isEmpty() && !"null".equals(v) && !"请选择".equals(v) && !"不限".equals(v)) {
                params.put(k, v);
            }
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2; // past the boundary and CRLF
                int next = indexOf(body, delim, start);
                if (next < 0 || start >= body.length) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = attr(head, "name"), filename = attr(head, "filename");
                if (filename != null) {
                    parts.add(new Part(name, filename, content));
                } else if (name != null) {
                    put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            for (String piece : head.split(";|\r\n")) {
                String p = piece.trim();
                if (p.startsWith(key + "=")) {
                    return p.substring(key.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        /** The value, or null when absent, "" or "null". */
        String get(String name) {
            return params.get(name);
        }

        String get(String name, String fallback) {
            String v = params.get(name);
            return v == null ? fallback : v;
        }

        String need(String name, String refusal) {
            String v = params.get(name);
            if (v == null) throw refuse(refusal);
            return v;
        }

        /** A coordinate, or null when absent or not a number. */
        Double coord(String name) {
            try {
                return get(name) == null ? null : Double.valueOf(get(name));
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int num(String name, int fallback) {
            try {
                return Integer.parseInt(get(name, "" + fallback).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        List<Part> files(String name) {
            List<Part> out = new ArrayList<>();
            for (Part p : parts) if (name.equals(p.name)) out.add(p);
            return out;
        }

        /** The logged-in user; -201 when the token is missing or unknown, -202 when a later log-in replaced it. */
        Store.User user() {
            Store.User u = userOrNull();
            if (u == null && token != null && store.superseded(token)) throw new Refused(-202, "您的账号已在其它设备登录");
            if (u == null) throw new Refused(-201, "请先登录");
            return u;
        }

        Store.User userOrNull() {
            return token == null ? null : store.byToken(token);
        }

        /** One page of a list: {"data":[..],"total","per_page","current_page","last_page"}. */
        Map<String, Object> page(List<?> all) {
            int size = Math.max(1, num("list_rows", 20)), page = Math.max(1, num("page", 1));
            int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", all.size());
            m.put("per_page", size);
            m.put("current_page", page);
            m.put("last_page", Math.max(1, (all.size() + size - 1) / size));
            m.put("data", new ArrayList<>(all.subList(from, to)));
            return m;
        }
    }

    /** A JSON object from alternating keys and values. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
