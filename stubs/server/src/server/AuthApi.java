/*
 * Serves the account routes from in-memory maps that last only as long as this object. A captcha
 * check removes its captcha and hands out a ticket; useTicket removes that ticket, so each is good
 * for one SMS request. A code stays in sms until it expires, until the first check after five
 * wrong tries, or until a consuming check. Register, code login, password reset and the challenge
 * paths consume codes, but registerInspect does not. When a user has trusted devices, a login from
 * any other device parks a LoginChallenge keyed by its poll token. A signed-in device of that user
 * sets its status through the approval token. Then poll, or the challenge's SMS or password check,
 * issues one session and drops the challenge. Users, sessions and the password hashing come from
 * Store; the wallet, social and extras parts come from the server.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts: slider captcha, SMS codes (this server stands for the SMS gateway and keeps each code
 * in its outbox), register, password and code login, new-device challenges, tokens and refresh,
 * profile, youzi id, login devices, privacy settings and deactivation.
 */
final class AuthApi {
    static final long CODE_TTL = 5 * 60_000L;
    static final long CAPTCHA_TTL = 120_000L;
    static final long CHALLENGE_TTL = 10 * 60_000L;
    static final long YOUZI_COOLDOWN_DAYS = 365;

    private final BackendServer srv;
    private final Store store;

    record Captcha(int offset, long expires) {}
    static final class SmsChallenge {
        final String id, phone;
        final String code = String.format("%06d", Store.randomInt(1_000_000));
        final long expires = System.currentTimeMillis() + CODE_TTL;
        int attempts;
        SmsChallenge(String id, String phone) { this.id = id; this.phone = phone; }
    }
    static final class LoginChallenge {
        final String pollToken = Store.randomHex(16), approvalToken = Store.randomHex(16);
        final long userId, expires = System.currentTimeMillis() + CHALLENGE_TTL;
        final String deviceId, deviceName, platform;
        String status = "pending";
        String smsChallengeId = "";
        Store.Session issued;
        LoginChallenge(long userId, String deviceId, String deviceName, String platform) {
            this.userId = userId; this.deviceId = deviceId;
            this.deviceName = deviceName.isEmpty() ? "Android" : deviceName;
            this.platform = platform.isEmpty() ? "android" : platform;
        }
    }

    private final Map<String, Captcha> captchas = new HashMap<>();
    private final Map<String, Long> tickets = new HashMap<>();
    private final Map<String, SmsChallenge> sms = new HashMap<>();
    /** The SMS gateway's outbox: the last code sent to each phone. */
    private final Map<String, String> outbox = new LinkedHashMap<>();
    final Map<String, Long> lastSent = new HashMap<>();
    private final Map<String, LoginChallenge> challenges = new HashMap<>();
    private final Map<String, String> ticketsForYouzi = new HashMap<>();
    private final Map<String, SmsChallenge> purposeCodes = new HashMap<>();

    AuthApi(BackendServer srv) {
        this.srv = srv;
        this.store = srv.store;
    }

    void routes(Router r) {
        r.post("/v1/auth/captcha/slide", this::captcha);
        r.post("/v1/auth/captcha/slide/check", this::captchaCheck);
        r.post("/v1/auth/sms/request", this::smsRequest);
        r.post("/v1/auth/register/inspect", this::registerInspect);
        r.post("/v1/auth/register", this::register);
        r.post("/v1/auth/login/password", this::loginPassword);
        r.post("/v1/auth/login/sms", this::loginSms);
        r.post("/v1/auth/login/carrier", q -> {
            throw new ApiError(400, "CARRIER_UNAVAILABLE", "本机号码一键登录暂不可用，请使用验证码登录");
        });
        r.post("/v1/auth/password/reset", this::passwordReset);
        r.post("/v1/auth/logout", q -> { Store.Session s = q.session(); if (s != null) store.endSession(s); return null; });
        r.post("/v1/auth/refresh", this::refresh);
        r.get("/v1/auth/me", q -> J.o("user", me(q.user())));
        r.patch("/v1/auth/me", this::patchMe);
        r.get("/v1/auth/me/youzi-id", q -> youziStatus(q.user()));
        r.get("/v1/auth/me/youzi-id/check", this::youziCheck);
        r.post("/v1/auth/me/youzi-id/verify-password", this::youziVerifyPassword);
        r.post("/v1/auth/me/youzi-id", this::youziSet);
        r.get("/v1/users/search", this::search);
        r.post("/v1/auth/login/challenge/poll", this::poll);
        r.post("/v1/auth/login/challenge/inspect", q -> approval(q, "inspect"));
        r.post("/v1/auth/login/challenge/approve", q -> approval(q, "approve"));
        r.post("/v1/auth/login/challenge/reject", q -> approval(q, "reject"));
        r.post("/v1/auth/login/challenge/sms/request", this::challengeSmsRequest);
        r.post("/v1/auth/login/challenge/sms/verify", this::challengeSmsVerify);
        // Without a desktop client the reply has no "online" (the app reads a session from its presence).
        r.get("/v1/me/desktop-session", q -> { JsonObject d = srv.extras.desktop(q.user().id);
            if (d == null) return J.o();
            return J.o("online", true, "platform", "desktop", "device_name", J.str(d, "deviceName"),
                    "last_active_at", J.str(d, "loggedInAt"), "logged_in_at", J.str(d, "loggedInAt")); });
        r.delete("/v1/me/desktop-session", q -> { srv.extras.signOutDesktop(q.user().id); return null; });
        // /api paths without a /v1 route (the app's bridge sends them on unchanged)
        r.post("/api/users/login/challenge/password/verify", this::challengePassword);
        r.post("/api/users/login/challenge/cancel", q -> { challenges.remove(q.s("challengeToken")); return null; });
        r.post("/api/users/send-verify-code", this::sendPurposeCode);
        r.put("/api/users/password", this::changePassword);
        r.put("/api/users/change-phone", this::changePhone);
        r.get("/api/users/login-devices", this::loginDevices);
        r.delete("/api/users/login-devices/{deviceId}", this::deleteDevice);
        r.delete("/api/users/login-devices/others", this::deleteOtherDevices);
        r.get("/api/users/privacy-settings", q -> privacy(q.user()));
        r.put("/api/users/privacy-settings", this::putPrivacy);
        r.get("/api/users/account/deactivation-status", q -> deactivation(q.user()));
        r.delete("/api/users/account/deactivate", this::deactivate);
        r.delete("/api/users/account/deactivation/cancel", q -> { q.user().deactivateAt = 0; return null; });
        r.post("/api/users/match-contacts", this::matchContacts);
        r.get("/dev/sms", q -> J.o("phone", Store.phoneKey(q.q("phone", "")), "code", lastCode(q.q("phone", ""))));
        r.get("/dev/captcha", q -> J.o("offset", captchaOffset(q.q("challenge_id", ""))));
    }

    String lastCode(String phone) { return outbox.get(Store.phoneKey(phone)); }

    int captchaOffset(String id) {
        Captcha c = captchas.get(id);
        return c == null ? -1 : c.offset;
    }

    // ---- captcha -------------------------------------------------------------------------

    private Object captcha(Req q) {
        int width = 300, height = 180, piece = 52;
        int offset = 60 + Store.randomInt(width - piece - 70);
        int pieceY = 10 + Store.randomInt(height - piece - 20);
        String id = "cap_" + Store.randomHex(12);
        captchas.put(id, new Captcha(offset, System.currentTimeMillis() + CAPTCHA_TTL));
        int tint = Store.randomInt(255);
        byte[] board = new byte[width * height * 4];
        byte[] chip = new byte[piece * piece * 4];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = (y * width + x) * 4;
                int rC = (x * 255 / width + tint) & 0xff, gC = y * 255 / height, bC = (x + y + tint) & 0xff;
                boolean hole = x >= offset && x < offset + piece && y >= pieceY && y < pieceY + piece;
                if (hole) {
                    int j = ((y - pieceY) * piece + (x - offset)) * 4;
                    chip[j] = (byte) rC; chip[j + 1] = (byte) gC; chip[j + 2] = (byte) bC; chip[j + 3] = (byte) 255;
                }
                board[i] = (byte) (hole ? rC / 3 : rC);
                board[i + 1] = (byte) (hole ? gC / 3 : gC);
                board[i + 2] = (byte) (hole ? bC / 3 : bC);
                board[i + 3] = (byte) 255;
            }
        }
        return J.o("challenge_id", id, "width", width, "height", height, "piece", piece, "piece_y", pieceY,
                "max_offset", width - piece, "board_rgba", Base64.getEncoder().encodeToString(board),
                "chip_rgba", Base64.getEncoder().encodeToString(chip), "expires_in", CAPTCHA_TTL / 1000);
    }

    private Object captchaCheck(Req q) {
        Captcha c = captchas.remove(q.s("challenge_id"));
        if (c == null || c.expires < System.currentTimeMillis()) {
            throw new ApiError(400, "CAPTCHA_EXPIRED", "验证已过期，请重试");
        }
        int offset;
        try { offset = (int) Math.round(Double.parseDouble(q.s("offset"))); } catch (Exception e) { offset = -1000; }
        // A drag leaves a trail of several points; a jump straight to the answer is refused.
        int points = q.s("trail").isEmpty() ? 0 : q.s("trail").split(",").length;
        if (Math.abs(offset - c.offset) > 6 || points < 3) {
            throw new ApiError(400, "CAPTCHA_FAILED", "验证失败，请重试");
        }
        String ticket = "tkt_" + Store.randomHex(16);
        tickets.put(ticket, System.currentTimeMillis() + CAPTCHA_TTL);
        return J.o("ticket", ticket, "expires_in", CAPTCHA_TTL / 1000);
    }

    private void useTicket(String ticket) {
        Long expires = tickets.remove(ticket);
        if (expires == null || expires < System.currentTimeMillis()) {
            throw new ApiError(400, "CAPTCHA_REQUIRED", "请先完成图形验证");
        }
    }

    // ---- SMS -----------------------------------------------------------------------------

    private SmsChallenge sendCode(String phone) {
        String key = Store.phoneKey(phone);
        if (!key.matches("1\\d{10}")) throw new ApiError(400, "INVALID_PHONE", "手机号格式不正确");
        Long last = lastSent.get(key);
        if (last != null && System.currentTimeMillis() - last < 60_000L) {
            throw new ApiError(429, "TOO_FREQUENT", "发送过于频繁，请稍后再试");
        }
        lastSent.put(key, System.currentTimeMillis());
        SmsChallenge c = new SmsChallenge("sms_" + Store.randomHex(12), key);
        sms.put(c.id, c);
        outbox.put(key, c.code);
        return c;
    }

    private Object smsRequest(Req q) {
        useTicket(q.s("captcha_ticket"));
        SmsChallenge c = sendCode(q.s("phone"));
        return J.o("challenge_id", c.id, "expires_in", CODE_TTL / 1000);
    }

    /** Checks a code against its challenge and phone; the challenge is used up when consume is set. */
    private void checkCode(String challengeId, String phone, String code, boolean consume) {
        SmsChallenge c = sms.get(challengeId);
        if (c == null || (phone != null && !c.phone.equals(Store.phoneKey(phone)))) {
            throw new ApiError(400, "CODE_INVALID", "请先获取验证码");
        }
        if (c.expires < System.currentTimeMillis() || c.attempts >= 5) {
            sms.remove(challengeId);
            throw new ApiError(400, "CODE_EXPIRED", "验证码已过期，请重新获取");
        }
        if (!c.code.equals(code.trim())) {
            c.attempts++;
            throw new ApiError(400, "CODE_INVALID", "验证码错误");
        }
        if (consume) sms.remove(challengeId);
    }

    // ---- register and login ----------------------------------------------------------------

    private Object registerInspect(Req q) {
        checkCode(q.s("challenge_id"), q.s("phone"), q.s("code"), false);
        Store.User u = store.byPhone(q.s("phone"));
        return u == null ? J.o("occupied", false)
                : J.o("occupied", true, "display_name", u.displayName, "youzi_id", u.youziId);
    }

    static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 32) throw ApiError.bad("密码长度需为6-32位");
    }

    private Object register(Req q) {
        if (store.byPhone(q.s("phone")) != null) throw new ApiError(409, "PHONE_REGISTERED", "该手机号已注册，请直接登录");
        checkPassword(q.s("password"));
        checkCode(q.s("challenge_id"), q.s("phone"), q.s("code"), true);
        Store.User u = store.createUser(q.s("phone"), q.s("password"));
        String name = q.s("display_name");
        if (!name.isEmpty() && name.length() <= 20) u.displayName = name;
        return tokens(store.newSession(u, q.s("device_id"), q.s("device_name"), q.s("platform")));
    }

    private Object loginPassword(Req q) {
        String id = q.s("identifier");
        Store.User u = store.byPhone(id);
        if (u == null && !id.isEmpty()) u = store.byYouziId(id);
        if (u == null || u.passwordHash == null || !u.passwordHash.equals(Store.hashPassword(u.id, q.s("password")))) {
            throw new ApiError(401, "INVALID_CREDENTIALS", "账号或密码错误");
        }
        return login(u, q);
    }

    private Object loginSms(Req q) {
        SmsChallenge c = sms.get(q.s("challenge_id"));
        Store.User u = c == null ? null : store.byPhone(c.phone);
        checkCode(q.s("challenge_id"), null, q.s("code"), u != null);
        if (u == null) throw new ApiError(404, "NOT_REGISTERED", "该手机号尚未注册");
        // A new device waits on the check as after a password (the app's code login reads NEW_DEVICE_VERIFY_REQUIRED).
        return login(u, q);
    }

    /** A known device signs in at once; a new one waits for the original device or an SMS code. */
    private Object login(Store.User u, Req q) {
        if (u.deactivateAt != 0 && u.deactivateAt < System.currentTimeMillis()) {
            throw new ApiError(403, "ACCOUNT_DEACTIVATED", "该账号已注销");
        }
        // Signing in again during the cool-off withdraws the cancellation (the cancel page says so).
        u.deactivateAt = 0;
        String device = q.s("device_id");
        if (!u.trustedDevices.isEmpty() && !u.trustedDevices.contains(device)) {
            LoginChallenge c = new LoginChallenge(u.id, device, q.s("device_name"), q.s("platform"));
            challenges.put(c.pollToken, c);
            JsonArray methods = new JsonArray();
            methods.add("original_device_scan");
            methods.add("sms");
            return J.o("status", "pending_verification", "challenge", J.o("poll_token", c.pollToken,
                    "qr_payload", "demoapp-login://approve?token=" + c.approvalToken, "methods", methods,
                    "expires_in", CHALLENGE_TTL / 1000, "phone_masked", Store.maskPhone(u.phone)));
        }
        return J.o("status", "authenticated", "tokens", tokens(store.newSession(u, device, q.s("device_name"), q.s("platform"))));
    }

    private JsonObject tokens(Store.Session s) {
        return J.o("access_token", s.token, "refresh_token", s.refreshToken, "token_type", "Bearer",
                "expires_in", Store.ACCESS_TTL / 1000, "user", me(store.users.get(s.userId)));
    }

    JsonObject me(Store.User u) {
        JsonObject o = store.v1User(u);
        o.addProperty("phone", u.phone);
        for (String k : u.extra.keySet()) if (k.startsWith("moments_cover")) o.add(k, u.extra.get(k));
        return o;
    }

    private Object passwordReset(Req q) {
        Store.User u = store.byPhone(q.s("phone"));
        if (u == null) throw new ApiError(404, "NOT_REGISTERED", "该手机号尚未注册");
        checkPassword(q.s("new_password"));
        checkCode(q.s("challenge_id"), q.s("phone"), q.s("code"), true);
        u.passwordHash = Store.hashPassword(u.id, q.s("new_password"));
        store.sessions.values().removeIf(s -> s.userId == u.id);
        return null;
    }

    private Object refresh(Req q) {
        Store.Session s = store.sessionByRefresh(q.s("refresh_token"));
        if (s == null) throw new ApiError(401, "INVALID_REFRESH_TOKEN", "登录已过期，请重新登录");
        store.rotate(s);
        return J.o("access_token", s.token, "refresh_token", s.refreshToken, "expires_in", Store.ACCESS_TTL / 1000);
    }

    // ---- new-device challenge ------------------------------------------------------------------

    private LoginChallenge challenge(String pollToken) {
        LoginChallenge c = challenges.get(pollToken);
        if (c == null || c.expires < System.currentTimeMillis() || c.status.equals("rejected")) {
            throw new ApiError(404, "CHALLENGE_NOT_FOUND", "验证已失效，请重新登录");
        }
        return c;
    }

    private Object poll(Req q) {
        LoginChallenge c = challenge(q.s("poll_token"));
        if (!c.status.equals("approved")) return J.o("status", c.status.equals("scanned") ? "scanned" : "pending");
        return J.o("status", "authenticated", "tokens", tokens(issue(c)));
    }

    private Store.Session issue(LoginChallenge c) {
        if (c.issued == null) c.issued = store.newSession(store.user(c.userId), c.deviceId, c.deviceName, c.platform);
        challenges.remove(c.pollToken);
        return c.issued;
    }

    private Object approval(Req q, String action) {
        Store.User me = q.user();
        LoginChallenge c = null;
        for (LoginChallenge x : challenges.values()) if (x.approvalToken.equals(q.s("approval_token"))) c = x;
        if (c == null || c.expires < System.currentTimeMillis() || c.status.equals("rejected")) {
            throw new ApiError(404, "CHALLENGE_NOT_FOUND", "二维码已失效");
        }
        if (c.userId != me.id) throw ApiError.forbidden("请使用该账号已登录的设备扫码");
        switch (action) {
            case "inspect" -> c.status = "scanned";
            case "approve" -> c.status = "approved";
            default -> c.status = "rejected";
        }
        return J.o("device_name", c.deviceName, "platform", c.platform, "ip_address", "127.0.0.1");
    }

    private Object challengeSmsRequest(Req q) {
        LoginChallenge c = challenge(q.s("poll_token"));
        useTicket(q.s("captcha_ticket"));
        SmsChallenge s = sendCode(store.user(c.userId).phone);
        c.smsChallengeId = s.id;
        return J.o("challenge_id", s.id, "expires_in", CODE_TTL / 1000);
    }

    private Object challengeSmsVerify(Req q) {
        LoginChallenge c = challenge(q.s("poll_token"));
        if (!c.smsChallengeId.equals(q.s("sms_challenge_id"))) throw ApiError.bad("请先获取验证码");
        checkCode(c.smsChallengeId, store.user(c.userId).phone, q.s("code"), true);
        return J.o("tokens", tokens(issue(c)));
    }

    private Object challengePassword(Req q) {
        LoginChallenge c = challenge(q.s("challengeToken"));
        Store.User u = store.user(c.userId);
        if (!u.passwordHash.equals(Store.hashPassword(u.id, q.s("password")))) throw ApiError.bad("密码错误");
        Store.Session s = issue(c);
        return J.o("token", s.token, "refreshToken", s.refreshToken, "user", store.apiUser(u));
    }

    // ---- profile ---------------------------------------------------------------------------------

    private Object patchMe(Req q) {
        Store.User u = q.user();
        if (q.has("display_name")) {
            String name = q.s("display_name");
            if (name.isEmpty() || name.length() > 20) throw ApiError.bad("昵称需为1-20个字");
            u.displayName = name;
        }
        if (q.has("signature")) u.signature = q.s("signature");
        if (q.has("gender")) u.gender = q.s("gender");
        for (String k : new String[] {"moments_cover", "moments_cover_type"}) if (q.has(k)) u.extra.addProperty(k, q.s(k));
        return J.o("user", me(u));
    }

    private JsonObject youziStatus(Store.User u) {
        long next = u.youziChangedAt == 0 ? 0 : u.youziChangedAt + YOUZI_COOLDOWN_DAYS * 86_400_000L;
        boolean canChange = next <= System.currentTimeMillis();
        JsonArray conditions = new JsonArray();
        conditions.add(J.o("key", "cooldown", "satisfied", canChange, "label", "每" + YOUZI_COOLDOWN_DAYS + "天可修改一次"));
        return J.o("youzi_id", u.youziId, "can_change", canChange, "conditions", conditions,
                "last_changed_at", u.youziChangedAt == 0 ? "" : J.time(u.youziChangedAt),
                "next_change_at", next == 0 ? "" : J.time(next), "cooldown_days", YOUZI_COOLDOWN_DAYS,
                "min_length", 6, "max_length", 20, "hint", "6-20位字母、数字、下划线或减号，以字母开头");
    }

    private String youziProblem(Store.User me, String id) {
        if (!id.matches("[A-Za-z][A-Za-z0-9_-]{5,19}")) return "invalid";
        if (id.toLowerCase().startsWith("yzid_")) return "reserved";
        Store.User other = store.byYouziId(id);
        return other != null && other != me ? "taken" : "";
    }

    private Object youziCheck(Req q) {
        Store.User u = q.user();
        String id = q.q("youzi_id", "").trim();
        String problem = youziProblem(u, id);
        String message = switch (problem) {
            case "invalid" -> "需为6-20位字母、数字、下划线或减号，以字母开头";
            case "reserved" -> "该ID为系统保留";
            case "taken" -> "该ID已被占用";
            default -> "可以使用";
        };
        return J.o("youzi_id", id, "available", problem.isEmpty(), "reason", problem, "message", message);
    }

    private Object youziVerifyPassword(Req q) {
        Store.User u = q.user();
        if (u.passwordHash == null || !u.passwordHash.equals(Store.hashPassword(u.id, q.s("password")))) {
            throw ApiError.bad("密码错误");
        }
        String ticket = "yzt_" + Store.randomHex(12);
        ticketsForYouzi.put(ticket, u.id + ":" + (System.currentTimeMillis() + 600_000L));
        return J.o("ticket", ticket, "expires_in", 600);
    }

    private Object youziSet(Req q) {
        Store.User u = q.user();
        String t = ticketsForYouzi.remove(q.s("ticket"));
        if (t == null || !t.startsWith(u.id + ":") || Long.parseLong(t.substring(t.indexOf(':') + 1)) < System.currentTimeMillis()) {
            throw ApiError.forbidden("请先验证登录密码");
        }
        if (!youziStatus(u).get("can_change").getAsBoolean()) throw ApiError.forbidden("修改过于频繁，请稍后再试");
        String id = q.s("youzi_id");
        String problem = youziProblem(u, id);
        if (!problem.isEmpty()) throw ApiError.bad(problem.equals("taken") ? "该ID已被占用" : "ID格式不正确");
        u.youziId = id;
        u.youziChangedAt = System.currentTimeMillis();
        return youziStatus(u);
    }

    private Object search(Req q) {
        Store.User me = q.user();
        String text = q.q("q", "").trim();
        List<JsonObject> items = new ArrayList<>();
        if (!text.isEmpty()) {
            for (Store.User u : store.users.values()) {
                if (u == me || u.deactivateAt != 0 && u.deactivateAt < System.currentTimeMillis()) continue;
                boolean byPhone = u.phone.equals(Store.phoneKey(text)) && J.bool(privacy(u), "searchByPhone", true);
                boolean byId = u.youziId.equalsIgnoreCase(text) && J.bool(privacy(u), "searchByAccount", true);
                if (byPhone || byId || u.displayName.contains(text)) items.add(store.v1User(u));
                if (items.size() >= q.limit(20)) break;
            }
        }
        return J.o("items", items);
    }

    // ---- legacy account paths ----------------------------------------------------------------------

    private Object sendPurposeCode(Req q) {
        Store.User u = q.user();
        String type = q.s("type");
        String phone = type.equals("changePhoneNew") ? q.s("phone") : u.phone;
        if (type.equals("changePhoneNew") && store.byPhone(phone) != null) throw ApiError.bad("该手机号已被注册");
        purposeCodes.put(u.id + ":" + type, sendCode(phone));
        return J.o("expiresIn", CODE_TTL / 1000);
    }

    private void checkPurposeCode(Store.User u, String type, String phone, String code) {
        SmsChallenge c = purposeCodes.get(u.id + ":" + type);
        if (c == null) throw ApiError.bad("请先获取验证码");
        checkCode(c.id, phone, code, true);
        purposeCodes.remove(u.id + ":" + type);
    }

    private Object changePassword(Req q) {
        Store.User u = q.user();
        checkPassword(q.s("newPassword"));
        if (q.has("verificationCode")) {
            checkPurposeCode(u, "changePassword", u.phone, q.s("verificationCode"));
        } else if (u.passwordHash == null || !u.passwordHash.equals(Store.hashPassword(u.id, q.s("oldPassword")))) {
            throw ApiError.bad("原密码错误");
        }
        u.passwordHash = Store.hashPassword(u.id, q.s("newPassword"));
        Store.Session current = q.session();
        store.sessions.values().removeIf(s -> s.userId == u.id && s != current);
        return null;
    }

    private Object changePhone(Req q) {
        Store.User u = q.user();
        String phone = Store.phoneKey(q.s("newPhone"));
        if (phone.isEmpty()) throw ApiError.bad("请输入新手机号");
        if (!phone.matches("1\\d{10}")) throw ApiError.bad("手机号格式不正确");
        if (q.s("password").isEmpty()) throw ApiError.bad("请输入登录密码");
        if (u.passwordHash == null || !u.passwordHash.equals(Store.hashPassword(u.id, q.s("password")))) {
            throw ApiError.bad("登录密码错误");
        }
        if (store.byPhone(phone) != null) throw ApiError.bad("该手机号已被注册");
        checkPurposeCode(u, "changePhoneNew", phone, q.s("verificationCodeForNew"));
        u.phone = phone;
        return null;
    }

    private Object loginDevices(Req q) {
        Store.Session current = q.session();
        q.user();
        List<JsonObject> out = new ArrayList<>();
        for (Store.Session s : store.sessions.values()) {
            if (s.userId != current.userId) continue;
            out.add(J.o("id", s.id, "deviceName", s.deviceName, "deviceType", s.platform, "location", "",
                    "ipAddress", "127.0.0.1", "lastActiveAt", J.time(s.lastActive),
                    "isOnline", System.currentTimeMillis() - s.lastActive < 300_000L, "isCurrent", s == current,
                    "createdAt", J.time(s.createdAt)));
        }
        return out;
    }

    private Object deleteDevice(Req q) {
        Store.User u = q.user();
        long id = q.id("deviceId");
        for (Iterator<Store.Session> it = store.sessions.values().iterator(); it.hasNext(); ) {
            Store.Session s = it.next();
            if (s.id == id && s.userId == u.id) {
                it.remove();
                u.trustedDevices.remove(s.deviceId);
                return null;
            }
        }
        throw ApiError.notFound("设备不存在");
    }

    private Object deleteOtherDevices(Req q) {
        Store.Session current = q.session();
        Store.User u = q.user();
        store.sessions.values().removeIf(s -> s.userId == u.id && s != current);
        u.trustedDevices.clear();
        u.trustedDevices.add(current.deviceId);
        return null;
    }

    static final String[] PRIVACY_KEYS = {"searchByPhone", "searchByAccount", "searchByQRCode", "searchByGroup",
        "friendRequestNeedVerify", "locationEnabled", "nearbyEnabled", "showOnlineStatus", "showTypingStatus",
        "showReadReceipt", "twoFactorEnabled"};

    JsonObject privacy(Store.User u) {
        JsonObject o = new JsonObject();
        for (String k : PRIVACY_KEYS) {
            boolean def = !k.equals("locationEnabled") && !k.equals("nearbyEnabled") && !k.equals("twoFactorEnabled");
            o.addProperty(k, J.bool(u.privacy, k, def));
        }
        o.addProperty("hasPassword", u.passwordHash != null);
        o.addProperty("hasPhone", !u.phone.isEmpty());
        o.addProperty("hasRealName", srv.wallet.verified(u.id));
        return o;
    }

    private Object putPrivacy(Req q) {
        Store.User u = q.user();
        for (String k : PRIVACY_KEYS) if (q.has(k)) u.privacy.addProperty(k, q.b(k, false));
        return privacy(u);
    }

    private Object deactivation(Store.User u) {
        boolean pending = u.deactivateAt != 0;
        return J.o("status", pending ? "pending" : "active", "expiresAt", pending ? J.time(u.deactivateAt) : "");
    }

    private Object deactivate(Req q) {
        Store.User u = q.user();
        if (u.deactivateAt == 0) u.deactivateAt = System.currentTimeMillis() + 15 * 86_400_000L;
        return deactivation(u);
    }

    private Object matchContacts(Req q) {
        Store.User me = q.user();
        List<JsonObject> out = new ArrayList<>();
        JsonArray phones = q.body().has("phones") && q.body().get("phones").isJsonArray()
                ? q.body().getAsJsonArray("phones") : new JsonArray();
        for (var p : phones) {
            String phone = p.isJsonPrimitive() ? p.getAsString() : "";
            Store.User u = store.byPhone(phone);
            if (u == null || u == me || !J.bool(privacy(u), "searchByPhone", true)) continue;
            out.add(J.o("phone", phone, "userId", Store.localId(u.id), "nickname", u.displayName, "avatar", u.avatarUrl,
                    "isFriend", srv.social.areFriends(me.id, u.id)));
        }
        return J.o("matched", out);
    }
}
