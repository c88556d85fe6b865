package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Instant;
import java.util.Map;

/** Shared JSON helpers of the backend stand-in. */
public final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() {}

    /** An object from key/value pairs: o("id", 1, "name", "x"). */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    public static JsonArray a(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(tree(item));
        return a;
    }

    public static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Iterable<?> it) return a(it);
        if (v instanceof Map<?, ?> || v instanceof Object[]) return GSON.toJsonTree(v);
        if (v instanceof Boolean b) return new com.google.gson.JsonPrimitive(b);
        if (v instanceof Number n) return new com.google.gson.JsonPrimitive(n);
        return new com.google.gson.JsonPrimitive(v.toString());
    }

    public static JsonElement parse(String text) {
        return JsonParser.parseString(text);
    }

    public static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static long num(JsonObject o, String k, long def) {
        try { return (long) Double.parseDouble(str(o, k).trim()); } catch (Exception e) { return def; }
    }

    public static double dbl(JsonObject o, String k, double def) {
        try { return Double.parseDouble(str(o, k).trim()); } catch (Exception e) { return def; }
    }

    public static boolean bool(JsonObject o, String k, boolean def) {
        String s = str(o, k);
        if (s.isEmpty()) return def;
        return s.equals("true") || s.equals("1");
    }

    public static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    /** Money is kept in cents and shown as yuan with two decimals. */
    public static double yuan(long cents) {
        return cents / 100.0;
    }

    public static long cents(double yuan) {
        return Math.round(yuan * 100);
    }

    private static final java.time.format.DateTimeFormatter TIME =
            java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC);

    /** Times are UTC with milliseconds, e.g. 2026-01-02T03:04:05.678Z, as the app parses them. */
    public static String now() {
        return time(System.currentTimeMillis());
    }

    public static String time(long millis) {
        return TIME.format(Instant.ofEpochMilli(millis));
    }
}
