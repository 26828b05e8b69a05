// Stands in for the app's back end (http/SupportService) and its SMS gateway: HTTP on loopback,
// state in memory, seeded from seed.json; images from img/ beside it.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final J seed;
    final Path dir;
    final List<User> users = new ArrayList<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(), outbox = new HashMap<>();
    final List<byte[]> uploads = new ArrayList<>();
    final Map<String, Route> routes = new HashMap<>();
    final Catalog catalog;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private int seq = 1000;
    private volatile byte[] apk;

    interface Route { Object answer(Req r); }

    public static void main(String[] args) {
        StandInServer s = start(Integer.getInteger("server.port", 8080));
        System.out.println("Stand-in server: http://127.0.0.1:" + s.port() + "/");
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private StandInServer(int port) throws IOException {
        Path file = Paths.get(System.getProperty("server.seed", "stubs/server/seed.json")).toAbsolutePath();
        dir = file.getParent();
        seed = (J) plain(JsonParser.parseString(Files.readString(file)));
        long now = System.currentTimeMillis();
        for (Object table : seed.values()) {
            if (!(table instanceof List)) continue;
            for (Object o : (List<?>) table) {
                if (!(o instanceof J j)) continue;
                if (j.containsKey("days_ago")) j.put("time", now - (long) (j.d("days_ago") * 86400000L));
                if (j.containsKey("hours_left")) j.put("end", now + (long) (j.d("hours_left") * 3600000L));
            }
        }
        catalog = new Catalog(this);
        new Accounts(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Publishes a release that app/version offers; its package, if any, is served at apk/yzj.apk. */
    public synchronized void release(String version, int type, String desc, byte[] apk) {
        seed.put("version", new J("version_number", version, "update_type", type, "download_url", apk == null ? "" : "{base}apk/yzj.apk", "desc", desc));
        this.apk = apk;
    }

    /** The gateway's outbox: the last SMS code sent to this mobile, or null. */
    public synchronized String smsCode(String mobile) { return outbox.get(mobile); }

    void route(String key, Route r) { routes.put(key, r); }

    synchronized String nextId() { return String.valueOf(++seq); }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/") || path.startsWith("uploads/")) {
                out = file(path);
                type = "image/" + (path.endsWith(".png") ? "png" : "jpeg");
            } else if (path.equals("apk/yzj.apk") && apk != null) {
                out = apk;
                type = "application/vnd.android.package-archive";
            } else {
                Req r = new Req(this, ex, path);
                Route h = routes.get(r.method + " " + path);
                if (h == null && path.matches(".*/\\d+")) {
                    r.pathId = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
                    h = routes.get(r.method + " " + path.substring(0, path.lastIndexOf('/')) + "/*");
                }
                if (h == null) throw new Fail(404, "接口不存在");
                Object res;
                synchronized (this) { res = h.answer(r); }
                out = GSON.toJson(res).replace("{base}", base).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.code;
            out = GSON.toJson(new J("message", f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (JsonParseException e) {
            status = 400;
            out = GSON.toJson(new J("message", "请求格式错误")).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(new J("message", "服务器错误")).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private synchronized byte[] file(String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("uploads/")) {
            int n = name.matches("\\d+\\..*") ? Integer.parseInt(name.substring(0, name.indexOf('.'))) : -1;
            if (n >= 0 && n < uploads.size()) return uploads.get(n);
        } else if (name.matches("[\\w-]+\\.png") && Files.exists(dir.resolve("img").resolve(name))) {
            return Files.readAllBytes(dir.resolve("img").resolve(name));
        }
        throw new Fail(404, "文件不存在");
    }

    /** Width and height of a seeded image (from its PNG header), else 400 x 400. */
    J size(String url) {
        try {
            byte[] b = Files.readAllBytes(dir.resolve("img").resolve(url.substring(url.lastIndexOf('/') + 1)));
            return new J("width", (b[16] & 255) << 24 | (b[17] & 255) << 16 | (b[18] & 255) << 8 | b[19] & 255,
                    "height", (b[20] & 255) << 24 | (b[21] & 255) << 16 | (b[22] & 255) << 8 | b[23] & 255);
        } catch (IOException | RuntimeException e) {
            return new J("width", 400, "height", 400);
        }
    }

    @SuppressWarnings("unchecked")
    List<J> t(String table) { return (List<J>) seed.computeIfAbsent(table, k -> new ArrayList<>()); }

    J find(String table, int id) {
        for (J j : t(table)) if (j.i("id") == id) return j;
        return null;
    }

    J need(String table, int id, String message) {
        J j = find(table, id);
        if (j == null) throw new Fail(404, message);
        return j;
    }

    User user(String mobile) {
        for (User u : users) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(page - 1, 0) * limit;
        return from >= all.size() || limit <= 0 ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** Metres from the caller's longitude/latitude to o's lng/lat, or null when the caller sent none. */
    static Double dist(Req r, J o) {
        double lng = r.d("longitude", r.d("lng", 0)), lat = r.d("latitude", r.d("lat", 0));
        if (lng == 0 && lat == 0) return null;
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(o.d("lat"));
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(o.d("lng") - lng) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static String distText(Double m) {
        return m == null ? "" : m < 1000 ? Math.round(m) + "m" : f1(m / 1000) + "km";
    }

    static String f1(double v) { return String.format(Locale.ROOT, "%.1f", v); }

    static String time(double millis, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault()).format(Instant.ofEpochMilli((long) millis));
    }

    static String num(double v) { return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString(); }

    static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            J j = new J();
            e.getAsJsonObject().entrySet().forEach(x -> j.put(x.getKey(), plain(x.getValue())));
            return j;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> l.add(plain(x)));
            return l;
        }
        if (e.isJsonNull()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (!p.isNumber()) return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
        BigDecimal b = p.getAsBigDecimal();
        return b.scale() <= 0 ? (Object) b.longValue() : (Object) b.doubleValue();
    }

    /** A JSON object, built and read with few words. */
    static final class J extends LinkedHashMap<String, Object> {
        J(Object... kv) { for (int i = 0; i < kv.length; i += 2) put((String) kv[i], kv[i + 1]); }

        int i(String k) { return (int) d(k); }

        double d(String k) {
            Object v = get(k);
            if (v instanceof Number n) return n.doubleValue();
            try { return v == null ? 0 : Double.parseDouble(v.toString().trim()); } catch (NumberFormatException e) { return 0; }
        }

        String s(String k) { Object v = get(k); return v == null ? "" : v.toString(); }

        J pick(String... keys) {
            J j = new J();
            for (String k : keys) j.put(k, get(k));
            return j;
        }

        J with(Object... kv) {
            putAll(new J(kv));
            return this;
        }

        @SuppressWarnings("unchecked")
        <T> List<T> l(String k) { Object v = get(k); return v instanceof List ? (List<T>) v : new ArrayList<>(); }
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) { super(message); this.code = code; }
    }

    static final class User {
        int id, sex;
        String mobile, password, nickname, birthday, email, avatar, openid = "";
        boolean mobileChecked;
        final Map<Integer, String> goods = new LinkedHashMap<>(), articles = new LinkedHashMap<>(), follows = new LinkedHashMap<>();
        final Set<Integer> admires = new LinkedHashSet<>(), commentAdmires = new LinkedHashSet<>();

        J login(String token) {
            return new J("id", id, "nickname", nickname, "mobile", mobile, "sex", sex, "birthday", birthday,
                    "email", email, "avatar", avatar, "is_bind_wx", openid.isEmpty() ? 0 : 1, "access_token", token);
        }
    }

    /** One request: query, form and JSON body fields in q, JSON lists in body, multipart files in files. */
    static final class Req {
        final String method, path;
        final Map<String, String> q = new HashMap<>();
        final Map<String, Object> body = new HashMap<>();
        final List<byte[]> files = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        final String token;
        final User user;
        int pathId;

        Req(StandInServer s, HttpExchange ex, String path) throws IOException {
            method = ex.getRequestMethod();
            this.path = path;
            form(ex.getRequestURI().getRawQuery());
            byte[] in = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && in.length > 0 && plain(JsonParser.parseString(new String(in, StandardCharsets.UTF_8))) instanceof J j) {
                body.putAll(j);
                j.forEach((k, v) -> { if (v != null && !(v instanceof List) && !(v instanceof J)) q.put(k, v.toString()); });
            } else if (type.contains("urlencoded")) {
                form(new String(in, StandardCharsets.UTF_8));
            } else if (type.contains("multipart") && type.contains("boundary=")) {
                multipart(in, ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1));
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            synchronized (s) { user = token == null ? null : s.tokens.get(token); }
        }

        private void form(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] in, byte[] boundary) {
            int at = indexOf(in, boundary, 0);
            while (at >= 0) {
                int head = at + boundary.length + 2, split = indexOf(in, "\r\n\r\n".getBytes(), head);
                int next = indexOf(in, boundary, head);
                if (split < 0 || next < 0) return;
                String headers = new String(in, head, split - head, StandardCharsets.UTF_8);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (m.find()) {
                    files.add(java.util.Arrays.copyOfRange(in, split + 4, next - 2));
                    names.add(m.group(1));
                }
                at = next;
            }
        }

        private static int indexOf(byte[] in, byte[] what, int from) {
            outer:
            for (int i = from; i <= in.length - what.length; i++) {
                for (int k = 0; k < what.length; k++) if (in[i + k] != what[k]) continue outer;
                return i;
            }
            return -1;
        }

        String s(String k) { return q.getOrDefault(k, "").trim(); }

        int i(String k, int def) {
            try { return s(k).isEmpty() ? def : (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; }
        }

        double d(String k, double def) {
            try { return s(k).isEmpty() ? def : Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; }
        }

        /** The "images" list, with this server's own URLs kept host-free like the seed's. */
        List<String> images() {
            List<String> l = new ArrayList<>();
            if (body.get("images") instanceof List<?> v) v.forEach(x -> l.add(String.valueOf(x).replaceFirst("^https?://[^/]+/(?=(img|uploads)/)", "{base}")));
            return l;
        }

        User me() {
            if (user == null) throw new Fail(401, token == null ? "请先登录" : "登录已失效，请重新登录");
            return user;
        }

        /** A required text field. */
        String need(String k, String message) {
            if (s(k).isEmpty()) throw new Fail(400, message);
            return s(k);
        }
    }

    /** Bytes written as an upload, kept and served back under uploads/. */
    synchronized String keep(byte[] data, String name) {
        uploads.add(data);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "png";
        return "{base}uploads/" + (uploads.size() - 1) + "." + (ext.matches("png|jpe?g") ? ext : "png");
    }
}
