package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Sticker packs, OAuth authorisation for third-party apps, and QR sign-in of a desktop client.
 * Official packs, OAuth clients and desktop QR codes come from /dev/seed (stickerPack,
 * oauthClient, qrLogin), standing for the admin console and the desktop client.
 */
final class ExtrasApi {
    private final BackendServer srv;
    private final MiscApi t;

    ExtrasApi(BackendServer srv) {
        this.srv = srv;
        this.t = srv.misc;
    }

    void routes(Router r) {
        r.post("/api/stickers/mine/packs", q -> { if (q.s("name").isEmpty()) throw ApiError.bad("请填写表情包名称");
            JsonObject p = t.insert("stickerPack", J.o("name", q.s("name"), "description", q.s("description"), "type", "custom",
                    "author", q.user().displayName, "ownerId", q.user().id, "isActive", true));
            t.insert("stickerOwned", J.o("userId", q.user().id, "itemId", J.num(p, "id", 0)));
            return pack(q, p); });
        r.delete("/api/stickers/mine/packs/{packId}", q -> { JsonObject p = own(q); t.table("stickerPack").remove(J.num(p, "id", 0));
            t.table("sticker").values().removeIf(s -> J.num(s, "packId", 0) == J.num(p, "id", 0)); return null; });
        r.post("/api/stickers/mine/packs/{packId}/stickers", this::addSticker);
        r.delete("/api/stickers/mine/stickers/{id}", q -> { JsonObject s = t.get("sticker", q.id("id"), "表情不存在");
            JsonObject p = t.table("stickerPack").get(J.num(s, "packId", 0));
            if (p == null || J.num(p, "ownerId", 0) != q.user().id) throw ApiError.forbidden("只能删除自己的表情");
            t.table("sticker").remove(q.id("id")); return null; });
        r.get("/api/stickers/user/packs", q -> { long me = q.user().id; List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : t.filter("stickerOwned", o -> J.num(o, "userId", 0) == me)) {
                JsonObject p = t.table("stickerPack").get(J.num(o, "itemId", 0)); if (p != null) out.add(pack(q, p)); }
            return out; });
        r.delete("/api/stickers/user/packs/{packId}", q -> { long me = q.user().id;
            if (!t.table("stickerOwned").values().removeIf(o -> J.num(o, "userId", 0) == me && J.num(o, "itemId", 0) == q.id("packId"))) {
                throw ApiError.notFound("表情包不存在"); }
            return null; });
        r.get("/api/oauth/client-info", q -> { q.user(); JsonObject c = client(q.q("client_id", ""));
            return J.o("name", J.str(c, "name"), "icon", J.str(c, "icon")); });
        r.post("/api/oauth/authorize", this::authorize);
        r.post("/api/users/qr/scan/{loginId}", q -> qr(q, "pending", "scanned"));
        r.post("/api/users/qr/confirm/{loginId}", q -> qr(q, "scanned", "confirmed"));
        r.post("/api/users/qr/cancel/{loginId}", q -> qr(q, null, "cancelled"));
    }

    private JsonObject pack(Req q, JsonObject p) {
        JsonObject o = p.deepCopy();
        o.add("stickers", J.a(t.filter("sticker", s -> J.num(s, "packId", 0) == J.num(p, "id", 0))));
        o.addProperty("isOwned", t.collected(q, "stickerOwned", J.num(p, "id", 0)));
        return o;
    }

    private JsonObject own(Req q) {
        JsonObject p = t.get("stickerPack", q.id("packId"), "表情包不存在");
        if (J.num(p, "ownerId", 0) != q.user().id) throw ApiError.forbidden("只能修改自己的表情包");
        return p;
    }

    private Object addSticker(Req q) {
        JsonObject p = own(q);
        if (q.s("url").isEmpty()) throw ApiError.bad("请先上传表情");
        if (t.filter("sticker", s -> J.num(s, "packId", 0) == J.num(p, "id", 0)).size() >= 300) throw ApiError.bad("表情包已满");
        return t.insert("sticker", J.o("packId", J.num(p, "id", 0), "url", q.s("url"), "thumbnail", q.s("url"),
                "type", q.s("url").endsWith(".gif") ? "gif" : "static", "width", 240, "height", 240,
                "keywords", q.body().has("keywords") ? q.body().get("keywords") : new JsonArray()));
    }

    private JsonObject client(String id) {
        JsonObject c = t.find("oauthClient", x -> J.str(x, "clientId").equals(id));
        if (c == null) throw ApiError.bad("应用不存在或未授权");
        return c;
    }

    private Object authorize(Req q) {
        Store.User me = q.user();
        JsonObject c = client(q.s("client_id"));
        String redirect = q.s("redirect_uri");
        boolean allowed = false;
        if (c.has("redirectUris") && c.get("redirectUris").isJsonArray()) {
            for (var u : c.getAsJsonArray("redirectUris")) if (redirect.equals(u.getAsString())) allowed = true;
        }
        if (!allowed) throw ApiError.bad("回调地址不合法");
        String code = Store.randomHex(16);
        t.insert("oauthCode", J.o("code", code, "clientId", q.s("client_id"), "userId", me.id, "redirectUri", redirect,
                "expiresAt", J.time(System.currentTimeMillis() + 600_000L)));
        return J.o("code", code, "state", q.s("state"), "redirect_uri", redirect);
    }

    private Object qr(Req q, String from, String to) {
        Store.User me = q.user();
        JsonObject l = t.find("qrLogin", x -> J.str(x, "loginId").equals(q.v("loginId")));
        if (l == null || J.str(l, "status").equals("cancelled") || J.str(l, "status").equals("confirmed")) throw ApiError.bad("二维码已失效");
        if (J.has(l, "userId") && J.num(l, "userId", 0) != me.id) throw ApiError.forbidden("二维码已被其他账号扫描");
        String st = J.str(l, "status").isEmpty() ? "pending" : J.str(l, "status");
        if (from != null && !st.equals(from)) throw ApiError.bad(to.equals("confirmed") ? "请先扫码" : "二维码已被扫描");
        l.addProperty("status", to);
        l.addProperty("userId", me.id);
        if (to.equals("confirmed")) l.addProperty("loggedInAt", J.now());
        return null;
    }

    /** The desktop client signed in by QR for this user, or null. */
    JsonObject desktop(long user) {
        for (JsonObject l : t.filter("qrLogin", x -> J.num(x, "userId", 0) == user && J.str(x, "status").equals("confirmed"))) return l;
        return null;
    }

    /** Signs the desktop client of this user out (the device-login screen's exit). */
    void signOutDesktop(long user) {
        for (JsonObject l : t.filter("qrLogin", x -> J.num(x, "userId", 0) == user && J.str(x, "status").equals("confirmed"))) l.addProperty("status", "signedOut");
    }
}
