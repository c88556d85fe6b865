package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One incoming request: path variables, query, body and the signed-in user. */
public final class Req {
    final HttpExchange ex;
    final String method;
    final String path;
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> vars = new HashMap<>();
    final byte[] raw;
    final Store store;
    private JsonObject body;

    Req(HttpExchange ex, Store store) throws IOException {
        this.ex = ex;
        this.store = store;
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = ex.getRequestURI().getRawPath();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.putIfAbsent(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        this.raw = ex.getRequestBody().readAllBytes();
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** The JSON body as an object; a blank or non-object body reads as {}. */
    public JsonObject body() {
        if (body == null) {
            body = new JsonObject();
            try {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    JsonElement e = J.parse(text);
                    if (e.isJsonObject()) body = e.getAsJsonObject();
                }
            } catch (Exception ignored) {
                // A body that is not JSON counts as empty.
            }
        }
        return body;
    }

    public String s(String key) { return J.str(body(), key).trim(); }
    public long l(String key, long def) { return J.num(body(), key, def); }
    public double d(String key, double def) { return J.dbl(body(), key, def); }
    public boolean b(String key, boolean def) { return J.bool(body(), key, def); }
    public boolean has(String key) { return J.has(body(), key); }

    public String q(String key, String def) {
        String v = query.get(key);
        return v == null || v.isEmpty() ? def : v;
    }

    public int qi(String key, int def) {
        try { return Integer.parseInt(query.getOrDefault(key, "").trim()); } catch (Exception e) { return def; }
    }

    public String v(String name) { return vars.getOrDefault(name, ""); }

    /** A numeric path variable; anything else is a 404. */
    public long id(String name) {
        try { return Long.parseLong(v(name)); } catch (Exception e) { throw ApiError.notFound("不存在"); }
    }

    /** A numeric path variable that names a user, group, conversation or message: resolved from the app's local id. */
    public long ref(String name) { return store.resolve(id(name)); }

    /** A body field that names a user, group, conversation or message by the app's local id, resolved. */
    public long refBody(String key, long def) {
        long v = l(key, def);
        return v == def ? def : store.resolve(v);
    }

    /** The signed-in user from "Authorization: Bearer <token>"; a 401 otherwise. */
    public Store.User user() {
        Store.Session s = session();
        if (s == null) throw new ApiError(401, "UNAUTHORIZED", "登录已过期，请重新登录");
        Store.User u = store.users.get(s.userId);
        if (u.deactivateAt != 0 && u.deactivateAt < System.currentTimeMillis()) {
            throw new ApiError(403, "ACCOUNT_DEACTIVATED", "该账号已注销");
        }
        return u;
    }

    public Store.Session session() {
        String auth = header("Authorization");
        String token = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
        return store.sessionOf(token);
    }

    /** Page numbers start at 1. */
    public int page() { return Math.max(1, qi("page", 1)); }
    public int limit(int def) { return Math.max(1, Math.min(100, qi("limit", def))); }
}
