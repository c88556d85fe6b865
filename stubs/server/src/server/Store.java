package server;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Accounts and sessions, shared by every area. Ids of all kinds come from one sequence and are
 * sent as decimal strings on /v1 and as numbers on /api, so the same number names the same thing
 * on both.
 */
public final class Store {
    static final long ACCESS_TTL = 2 * 3600_000L;
    static final long REFRESH_TTL = 30 * 24 * 3600_000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final AtomicLong seq = new AtomicLong(1000);
    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    /**
     * The customer-service account (示例客服) that the app opens a chat with as user 21 (its fixed
     * accounts are 18, 21 and 22): its id is one whose local id is 21. Each new user has it as a friend.
     */
    public static final long SERVICE_ID = 10447539118L;
    /** Told of each user made (SocialApi gives them the customer-service friend). */
    public final java.util.List<java.util.function.Consumer<User>> onCreate = new java.util.ArrayList<>();

    public Store() {
        User cs = new User(SERVICE_ID);
        cs.phone = "";
        cs.displayName = "示例客服";
        cs.youziId = "yzid_service";
        users.put(cs.id, cs);
    }

    public static final class User {
        public final long id;
        public String phone;
        public String passwordHash;
        public String displayName;
        public String avatarUrl = "";
        public String youziId;
        public String signature = "";
        public String gender = "";
        public final String createdAt = J.now();
        public long youziChangedAt;
        public final Set<String> trustedDevices = new LinkedHashSet<>();
        /** Other profile fields the app sets (region, birthday, moments cover, ...). */
        public final JsonObject extra = new JsonObject();
        public final JsonObject privacy = new JsonObject();
        public long deactivateAt;

        User(long id) { this.id = id; }
    }

    public static final class Session {
        public final long id;
        public final long userId;
        public String token;
        public String refreshToken;
        public final String deviceId;
        public final String deviceName;
        public final String platform;
        public final long createdAt = System.currentTimeMillis();
        public long lastActive = createdAt;
        public long accessExpires;
        public long refreshExpires;

        Session(long id, long userId, String deviceId, String deviceName, String platform) {
            this.id = id;
            this.userId = userId;
            this.deviceId = deviceId;
            this.deviceName = deviceName;
            this.platform = platform;
        }
    }

    public long nextId() { return seq.incrementAndGet(); }

    /**
     * The app's int id of a server id: the app (app.api.ContactLookup.localId) gives each /v1
     * string id the low 30 bits of the string's hash, at least 1. /api answers name users, groups,
     * conversations and messages by it where the app compares them with the ids it holds.
     */
    public static long localId(long id) { return Math.max(1, String.valueOf(id).hashCode() & 0x3fffffff); }

    /** The server id that a number from the app names: a server id as it is, or the one whose local id it is. */
    public long resolve(long n) {
        long last = seq.get();
        if (n > 1000 && n <= last) return n;
        for (long i = 1001; i <= last; i++) if (localId(i) == n) return i;
        if (localId(SERVICE_ID) == n) return SERVICE_ID;
        return n;
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    public static int randomInt(int bound) { return RANDOM.nextInt(bound); }

    public static String sha256(String text) { return sha256(text.getBytes(StandardCharsets.UTF_8)); }

    public static String sha256(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hashPassword(long userId, String password) { return sha256(userId + ":" + password); }

    /** Digits only; a leading 86 country code is dropped from 13-digit numbers. */
    public static String phoneKey(String phone) {
        String d = phone == null ? "" : phone.replaceAll("\\D", "");
        return d.length() == 13 && d.startsWith("86") ? d.substring(2) : d;
    }

    public User createUser(String phone, String password) {
        User u = new User(nextId());
        u.phone = phoneKey(phone);
        u.passwordHash = password == null ? null : hashPassword(u.id, password);
        u.displayName = "用户" + (u.phone.length() >= 4 ? u.phone.substring(u.phone.length() - 4) : u.id);
        u.youziId = String.format("yzid_%014x", u.id);
        users.put(u.id, u);
        for (var l : onCreate) l.accept(u);
        return u;
    }

    public User byPhone(String phone) {
        String key = phoneKey(phone);
        if (key.isEmpty()) return null;
        for (User u : users.values()) if (key.equals(u.phone)) return u;
        return null;
    }

    public User byYouziId(String youziId) {
        for (User u : users.values()) if (u.youziId.equalsIgnoreCase(youziId.trim())) return u;
        return null;
    }

    public User user(long id) {
        User u = users.get(id);
        if (u == null) throw ApiError.notFound("用户不存在");
        return u;
    }

    public Session newSession(User u, String deviceId, String deviceName, String platform) {
        Session s = new Session(nextId(), u.id, deviceId == null || deviceId.isBlank() ? "unknown" : deviceId,
                deviceName == null || deviceName.isBlank() ? "Android" : deviceName,
                platform == null || platform.isBlank() ? "android" : platform);
        rotate(s);
        sessions.put(s.token, s);
        u.trustedDevices.add(s.deviceId);
        return s;
    }

    /** Gives the session a new token pair; the old pair stops working. */
    public void rotate(Session s) {
        if (s.token != null) sessions.remove(s.token);
        s.token = "at_" + randomHex(24);
        s.refreshToken = "rt_" + randomHex(24);
        s.accessExpires = System.currentTimeMillis() + ACCESS_TTL;
        s.refreshExpires = System.currentTimeMillis() + REFRESH_TTL;
        sessions.put(s.token, s);
    }

    public Session sessionOf(String token) {
        if (token == null || token.isBlank()) return null;
        Session s = sessions.get(token);
        if (s == null || s.accessExpires < System.currentTimeMillis() || !users.containsKey(s.userId)) return null;
        s.lastActive = System.currentTimeMillis();
        return s;
    }

    public Session sessionByRefresh(String refresh) {
        for (Session s : sessions.values()) {
            if (s.refreshToken.equals(refresh) && s.refreshExpires >= System.currentTimeMillis()) return s;
        }
        return null;
    }

    public void endSession(Session s) { sessions.values().removeIf(x -> x == s); }

    /** The /v1 form of a user. */
    public JsonObject v1User(User u) {
        return J.o("id", String.valueOf(u.id), "display_name", u.displayName, "avatar_url", u.avatarUrl,
                "youzi_id", u.youziId, "phone", maskPhone(u.phone), "signature", u.signature, "gender", u.gender);
    }

    /** The /api form of a user (the app's User model). */
    public JsonObject apiUser(User u) {
        JsonObject o = J.o("id", u.id, "username", u.youziId, "nickname", u.displayName, "avatar", u.avatarUrl,
                "phone", maskPhone(u.phone), "signature", u.signature, "gender", u.gender, "bellenoId", u.youziId,
                "createdAt", u.createdAt);
        for (String k : u.extra.keySet()) if (!o.has(k)) o.add(k, u.extra.get(k));
        return o;
    }

    public JsonObject apiUser(long id) {
        User u = users.get(id);
        return u == null ? J.o("id", id, "nickname", "", "avatar", "") : apiUser(u);
    }

    static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) return phone == null ? "" : phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
