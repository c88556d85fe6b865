package server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

/** Short video: publish, feeds, detail, likes, comments, bullets, shares, views and search. */
final class VideoRoutes {
    private final BackendServer srv;
    private final MiscApi t;

    VideoRoutes(BackendServer srv, MiscApi t) {
        this.srv = srv;
        this.t = t;
    }

    void routes(Router r) {
        creatorRoutes(r);
        r.post("/api/videos", this::create);
        r.get("/api/videos/search/hot", this::hot);
        r.get("/api/videos/search", q -> { t.insert("videoSearch", J.o("keyword", q.q("q", ""), "userId", q.user().id));
            return list(q, v -> MiscApi.matches(v, q.q("q", ""), "title", "description")); });
        r.get("/api/videos/{id}", q -> view(q, video(q.id("id"))));
        r.delete("/api/videos/{id}", q -> { JsonObject v = video(q.id("id"));
            if (J.num(v, "userId", 0) != q.user().id) throw ApiError.forbidden("只能删除自己的视频");
            t.table("video").remove(q.id("id")); return null; });
        r.get("/api/videos/{id}/moderation", q -> { JsonObject v = video(q.id("id")); return J.o("videoId", q.id("id"), "status", J.str(v, "status")); });
        r.post("/api/videos/{id}/like", q -> { JsonObject v = video(q.id("id")); boolean on = t.toggle(q, "videoLike", q.id("id"));
            v.addProperty("likeCount", J.num(v, "likeCount", 0) + (on ? 1 : -1)); return J.o("isLiked", on, "liked", on, "likeCount", v.get("likeCount")); });
        r.post("/api/videos/{videoId}/share", q -> { JsonObject v = video(q.id("videoId")); v.addProperty("shareCount", J.num(v, "shareCount", 0) + 1); return null; });
        r.post("/api/feed/view", q -> { JsonObject v = video(q.l("videoId", q.l("id", 0))); v.addProperty("viewCount", J.num(v, "viewCount", 0) + 1); return null; });
        r.get("/api/videos/{id}/comments", q -> { video(q.id("id"));
            JsonObject pg = MiscApi.page(local(t.filter("videoComment", c -> J.num(c, "videoId", 0) == q.id("id") && J.num(c, "parentId", 0) == 0)), q, "comments");
            pg.addProperty("total", t.filter("videoComment", c -> J.num(c, "videoId", 0) == q.id("id")).size()); return pg; });
        r.get("/api/videos/comments/{id}/replies", q -> MiscApi.page(local(t.filter("videoComment", c -> J.num(c, "parentId", 0) == q.id("id"))), q, "replies"));
        r.post("/api/videos/{id}/comment", this::comment);
        r.delete("/api/videos/comments/{id}", q -> { JsonObject c = t.mine(q, "videoComment", "评论不存在"); t.table("videoComment").remove(q.id("id"));
            JsonObject v = t.table("video").get(J.num(c, "videoId", 0)); if (v != null) v.addProperty("commentCount", J.num(v, "commentCount", 0) - 1); return null; });
        r.get("/api/videos/{videoId}/bullets", q -> { long from = q.qi("from", 0), to = q.qi("to", Integer.MAX_VALUE);
            return J.o("bullets", local(t.filter("bullet", b -> J.num(b, "videoId", 0) == q.id("videoId") && J.num(b, "time", 0) >= from && J.num(b, "time", 0) <= to))); });
        r.post("/api/videos/{videoId}/bullets", q -> { JsonObject v = video(q.id("videoId"));
            if (q.s("text").isEmpty()) throw ApiError.bad("弹幕不能为空");
            v.addProperty("bulletCount", J.num(v, "bulletCount", 0) + 1);
            return local(t.owned(q, "bullet", J.o("videoId", q.id("videoId")))); });
        r.get("/api/feed/recommend", q -> list(q, v -> true));
        r.get("/api/feed/nearby", q -> { String region = q.q("region", J.str(q.user().extra, "region"));
            return list(q, v -> !region.isEmpty() && J.str(v, "region").equals(region)); });
        r.get("/api/feed/following", q -> { long me = q.user().id; return list(q, v -> srv.social.follows(me, J.num(v, "userId", 0))); });
        r.get("/api/videos/user/{userId}", q -> { long uid = q.ref("userId"); srv.store.user(uid);
            JsonObject out = (JsonObject) list(q, v -> J.num(v, "userId", 0) == uid);
            out.add("user", videoUser(q, uid));
            return out; });
        r.put("/api/videos/profile", q -> { Store.User u = q.user();
            if (q.s("videoNickname").length() > 20) throw ApiError.bad("昵称不能超过20字");
            if (q.has("videoCoverUrl") && q.s("videoCoverUrl").isEmpty()) throw ApiError.bad("请选择封面");
            for (String k : new String[] {"videoNickname", "videoSignature", "videoAvatar", "videoCoverUrl", "videoCoverType"})
                if (q.has(k)) u.extra.addProperty(k, q.s(k));
            return videoUser(q, u.id); });
    }

    /** Diamonds are bought from the wallet at DIAMOND_CENTS each; creators earn CREATOR_SHARE of them as sing beans of one cent. */
    static final long DIAMOND_CENTS = 10, CREATOR_SHARE_PERCENT = 70;

    private void creatorRoutes(Router r) {
        r.get("/api/video-collections", q -> { long creator = srv.store.resolve(q.qi("creatorId", 0)); q.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : t.filter("videoCollection", c -> creator == 0 || J.num(c, "creatorId", 0) == creator)) out.add(collection(q, c));
            return J.o("collections", out, "total", out.size()); });
        r.get("/api/video-collections/{id}", q -> { JsonObject c = t.get("videoCollection", q.id("id"), "合集不存在");
            boolean bought = purchased(q, c); List<JsonObject> eps = new ArrayList<>();
            for (JsonObject v : t.filter("video", v -> J.num(v, "collectionId", 0) == q.id("id"))) {
                JsonObject e = view(q, v); e.addProperty("canAccess", bought); if (!bought) e.add("videoUrl", null); eps.add(e); }
            return J.o("collection", collection(q, c), "episodes", eps, "isPurchased", bought); });
        r.post("/api/video-collections/{id}/purchase", q -> { JsonObject c = t.get("videoCollection", q.id("id"), "合集不存在");
            if (purchased(q, c)) throw ApiError.conflict("已购买该合集");
            long creator = J.num(c, "creatorId", 0);
            spend(q, J.num(c, "priceDiamond", 0), creator, "paidCollection", "购买合集 " + J.str(c, "title"));
            t.insert("collectionPurchase", J.o("userId", q.user().id, "itemId", q.id("id")));
            c.addProperty("purchaseCount", J.num(c, "purchaseCount", 0) + 1); return null; });
        r.post("/api/creator/subscriptions/{creatorId}", q -> { long me = q.user().id, creator = q.ref("creatorId");
            srv.store.user(creator);
            if (creator == me) throw ApiError.bad("不能订阅自己");
            long price = q.l("monthlyPriceDiamond", 0);
            if (price <= 0) throw ApiError.bad("订阅价格无效");
            JsonObject sub = t.find("subscription", x -> J.num(x, "userId", 0) == me && J.num(x, "creatorId", 0) == creator);
            if (sub != null && J.str(sub, "currentPeriodEnd").compareTo(J.now()) > 0) throw ApiError.conflict("已在订阅期内");
            spend(q, price, creator, "subscription", "月度订阅");
            if (sub == null) sub = t.insert("subscription", J.o("userId", me, "creatorId", creator));
            sub.addProperty("monthlyPriceDiamond", price);
            sub.addProperty("status", "active");
            sub.addProperty("autoRenew", false);
            sub.addProperty("currentPeriodEnd", J.time(System.currentTimeMillis() + 30 * 86_400_000L));
            return local(sub); });
        r.post("/api/creator/tips/{videoId}", q -> { JsonObject v = video(q.id("videoId")); long me = q.user().id, creator = J.num(v, "userId", 0);
            if (creator == me) throw ApiError.bad("不能打赏自己的视频");
            long d = q.l("diamondAmount", 0);
            if (d <= 0) throw ApiError.bad("请选择打赏数量");
            spend(q, d, creator, "tip", "视频打赏");
            v.addProperty("tipDiamondTotal", J.num(v, "tipDiamondTotal", 0) + d);
            return local(t.insert("tip", J.o("videoId", q.id("videoId"), "fromUserId", me, "toUserId", creator, "diamondAmount", d,
                    "singBeanReward", d * DIAMOND_CENTS * CREATOR_SHARE_PERCENT / 100, "message", q.s("message"), "fromUser", srv.store.apiUser(q.user())))); });
        r.get("/api/creator/revenue/overview", this::overview);
        r.get("/api/creator/revenue/days", q -> { List<JsonObject> days = days(q.user().id); java.util.Collections.reverse(days);
            JsonObject pg = MiscApi.page(days, q, "days"); return pg; });
        r.post("/api/creator/revenue/cashout", q -> { long me = q.user().id, beans = q.l("singBean", 0);
            if (beans <= 0) throw ApiError.bad("请输入兑换数量");
            if (beans > balance(me)) throw ApiError.bad("星豆余额不足");
            srv.wallet.pay(q, srv.wallet.acct(me));
            t.insert("singBean", J.o("userId", me, "kind", "cashout", "amount", -beans));
            // into the balance: a type the wallet's rows read as income (WalletScreenKt: transfer_in, recharge, refund, red_packet_in)
            srv.wallet.credit(me, beans, "recharge", "创作收益兑换");
            return J.o("singBean", beans, "amount", J.yuan(beans), "balance", J.yuan(srv.wallet.acct(me).balance), "message", "已兑换 " + J.yuan(beans) + " 元"); });
    }

    private JsonObject collection(Req q, JsonObject c) {
        JsonObject o = local(MiscApi.withFlag(c, "isPurchased", purchased(q, c)));
        Store.User a = srv.store.users.get(J.num(c, "creatorId", 0));
        if (a != null) o.add("creator", J.o("id", Store.localId(a.id), "nickname", a.displayName, "avatar", a.avatarUrl));
        o.addProperty("episodeCount", t.filter("video", v -> J.num(v, "collectionId", 0) == J.num(c, "id", 0)).size());
        return o;
    }

    private boolean purchased(Req q, JsonObject c) {
        return J.num(c, "creatorId", 0) == q.user().id || J.num(c, "priceDiamond", 0) <= 0
                || t.collected(q, "collectionPurchase", J.num(c, "id", 0));
    }

    /** Pays diamonds from the wallet and books the creator's share as sing beans. */
    private void spend(Req q, long diamonds, long creator, String kind, String what) {
        if (diamonds <= 0) throw ApiError.bad("价格无效");
        srv.wallet.pay(q, srv.wallet.acct(q.user().id));
        srv.wallet.debit(q.user().id, diamonds * DIAMOND_CENTS, "creator_" + kind, what);
        t.insert("singBean", J.o("userId", creator, "kind", kind, "amount", diamonds * DIAMOND_CENTS * CREATOR_SHARE_PERCENT / 100,
                "day", J.now().substring(0, 10)));
    }

    private long balance(long user) {
        return t.filter("singBean", b -> J.num(b, "userId", 0) == user).stream().mapToLong(b -> J.num(b, "amount", 0)).sum();
    }

    private List<JsonObject> days(long user) {
        java.util.Map<String, JsonObject> byDay = new java.util.TreeMap<>();
        for (JsonObject b : t.filter("singBean", b -> J.num(b, "userId", 0) == user && J.num(b, "amount", 0) > 0)) {
            String day = J.str(b, "day");
            JsonObject d = byDay.computeIfAbsent(day, k -> J.o("id", byDay.size() + 1, "creatorId", user, "dateKey", k, "tipSingBean", 0,
                    "subscriptionSingBean", 0, "paidCollectionSingBean", 0, "totalSingBean", 0));
            String key = switch (J.str(b, "kind")) { case "tip" -> "tipSingBean"; case "subscription" -> "subscriptionSingBean"; default -> "paidCollectionSingBean"; };
            d.addProperty(key, J.num(d, key, 0) + J.num(b, "amount", 0));
            d.addProperty("totalSingBean", J.num(d, "totalSingBean", 0) + J.num(b, "amount", 0));
        }
        return new ArrayList<>(byDay.values());
    }

    private Object overview(Req q) {
        long me = q.user().id;
        String today = J.now().substring(0, 10), month = today.substring(0, 7);
        long todayBeans = 0, in = 0, out = 0;
        long[] byKind = new long[3];
        List<JsonObject> chart = new ArrayList<>();
        for (JsonObject d : days(me)) {
            long n = J.num(d, "totalSingBean", 0);
            if (J.str(d, "dateKey").equals(today)) todayBeans = n;
            if (J.str(d, "dateKey").startsWith(month)) {
                byKind[0] += J.num(d, "tipSingBean", 0);
                byKind[1] += J.num(d, "subscriptionSingBean", 0);
                byKind[2] += J.num(d, "paidCollectionSingBean", 0);
            }
            chart.add(J.o("date", J.str(d, "dateKey"), "singBean", n));
        }
        for (JsonObject b : t.filter("singBean", b -> J.num(b, "userId", 0) == me)) {
            if (J.num(b, "amount", 0) > 0) in += J.num(b, "amount", 0); else out -= J.num(b, "amount", 0);
        }
        Store.User u = q.user();
        return J.o("wallet", J.o("singBean", balance(me), "singBeanTotalIn", in, "singBeanTotalOut", out, "diamond", srv.wallet.acct(me).balance / DIAMOND_CENTS,
                        "balance", J.yuan(srv.wallet.acct(me).balance), "isVerified", srv.wallet.verified(u.id)),
                "today", J.o("totalSingBean", todayBeans),
                "month", J.o("tip", byKind[0], "subscription", byKind[1], "paidCollection", byKind[2], "traffic", 0, "task", 0,
                        "total", byKind[0] + byKind[1] + byKind[2]),
                "chart30d", chart.size() > 30 ? chart.subList(chart.size() - 30, chart.size()) : chart);
    }

    private JsonObject video(long id) {
        JsonObject v = t.table("video").get(id);
        // Answered as a failed request (success false), which the detail page shows as 视频不存在.
        if (v == null) throw new ApiError(400, "VIDEO_NOT_FOUND", "视频不存在或已删除");
        return v;
    }

    private JsonObject view(Req q, JsonObject v) {
        JsonObject o = local(MiscApi.withFlag(v, "isLiked", t.collected(q, "videoLike", J.num(v, "id", 0))));
        // The page reads likes, comments and shares (VideoItem keeps them beside the *Count fields).
        for (String k : new String[] {"like", "comment", "share"}) o.addProperty(k + "s", J.num(v, k + "Count", 0));
        Store.User a = srv.store.users.get(J.num(v, "userId", 0));
        if (a != null) o.add("author", J.o("id", Store.localId(a.id), "nickname", J.str(a.extra, "videoNickname").isEmpty() ? a.displayName
                : J.str(a.extra, "videoNickname"), "avatar", a.avatarUrl, "signature", a.signature, "isFollowed", srv.social.follows(q.user().id, a.id)));
        // The player's collection chip reads the collection itself (VideoCollectionLite), not only collectionId.
        JsonObject c = t.table("videoCollection").get(J.num(v, "collectionId", 0));
        if (c != null) o.add("collection", collection(q, c));
        return o;
    }

    /** A row as the app reads it: the users it names (userId, creatorId, user.id, ...) by their local ids. */
    private static JsonObject local(JsonObject row) {
        JsonObject o = row.deepCopy();
        for (String k : new String[] {"userId", "creatorId", "fromUserId", "toUserId"})
            if (o.has(k) && o.get(k).isJsonPrimitive()) o.addProperty(k, Store.localId(J.num(o, k, 0)));
        for (String k : new String[] {"user", "fromUser"})
            if (o.has(k) && o.get(k).isJsonObject()) o.getAsJsonObject(k).addProperty("id", Store.localId(J.num(o.getAsJsonObject(k), "id", 0)));
        return o;
    }

    private static List<JsonObject> local(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows) out.add(local(c));
        return out;
    }

    /** The video profile of a user (VideoUserInfo): the names set for videos beside the account's own. */
    private JsonObject videoUser(Req q, long uid) {
        Store.User u = srv.store.user(uid);
        JsonObject o = J.o("id", Store.localId(uid), "nickname", u.displayName, "avatar", u.avatarUrl, "signature", u.signature,
                "followingCount", srv.social.following.getOrDefault(uid, java.util.Set.of()).size(), "followerCount", srv.social.followers(uid).size(),
                "isFollowing", srv.social.follows(q.user().id, uid),
                "videoCount", t.filter("video", v -> J.num(v, "userId", 0) == uid && J.str(v, "status").equals("published")).size());
        for (String k : new String[] {"videoNickname", "videoSignature", "videoAvatar", "videoCoverUrl", "videoCoverType"})
            if (u.extra.has(k)) o.add(k, u.extra.get(k));
        return o;
    }

    private Object list(Req q, java.util.function.Predicate<JsonObject> p) {
        q.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : t.filter("video", v -> p.test(v) && J.str(v, "status").equals("published"))) out.add(0, view(q, v));
        return MiscApi.page(out, q, "videos");
    }

    private Object create(Req q) {
        if (q.s("videoUrl").isEmpty()) throw ApiError.bad("请先上传视频");
        if (q.s("title").length() > 100) throw ApiError.bad("标题不能超过100字");
        return view(q, t.owned(q, "video", J.o("status", "published", "likeCount", 0, "commentCount", 0, "shareCount", 0, "viewCount", 0)));
    }

    private Object hot(Req q) {
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonObject s : t.table("videoSearch").values()) if (!J.str(s, "keyword").isBlank()) counts.merge(J.str(s, "keyword"), 1, Integer::sum);
        List<JsonObject> out = new ArrayList<>();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(10)
                .forEach(e -> out.add(J.o("rank", out.size() + 1, "keyword", e.getKey(), "heat", e.getValue())));
        return J.o("keywords", out);
    }

    private Object comment(Req q) {
        JsonObject v = video(q.id("id"));
        if (q.s("content").isEmpty()) throw ApiError.bad("评论不能为空");
        v.addProperty("commentCount", J.num(v, "commentCount", 0) + 1);
        long parent = q.l("parentId", q.l("replyToCommentId", 0));
        JsonObject p = parent == 0 ? null : t.table("videoComment").get(parent);
        if (p != null) p.addProperty("repliesCount", J.num(p, "repliesCount", 0) + 1);
        return local(t.owned(q, "videoComment", J.o("videoId", q.id("id"), "parentId", parent, "repliesCount", 0, "user", srv.store.apiUser(q.user()))));
    }
}
