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
            return J.o("comments", view(q, t.filter("videoComment", c -> J.num(c, "videoId", 0) == q.id("id") && J.num(c, "parentId", 0) == 0)), "total",
                    t.filter("videoComment", c -> J.num(c, "videoId", 0) == q.id("id")).size()); });
        r.get("/api/videos/comments/{id}/replies", q -> J.o("replies", t.filter("videoComment", c -> J.num(c, "parentId", 0) == q.id("id"))));
        r.post("/api/videos/{id}/comment", this::comment);
        r.delete("/api/videos/comments/{id}", q -> { JsonObject c = t.mine(q, "videoComment", "评论不存在"); t.table("videoComment").remove(q.id("id"));
            JsonObject v = t.table("video").get(J.num(c, "videoId", 0)); if (v != null) v.addProperty("commentCount", J.num(v, "commentCount", 0) - 1); return null; });
        r.get("/api/videos/{videoId}/bullets", q -> { long from = q.qi("from", 0), to = q.qi("to", Integer.MAX_VALUE);
            return J.o("bullets", t.filter("bullet", b -> J.num(b, "videoId", 0) == q.id("videoId") && J.num(b, "timeMs", 0) >= from && J.num(b, "timeMs", 0) <= to)); });
        r.post("/api/videos/{videoId}/bullets", q -> { JsonObject v = video(q.id("videoId"));
            if (q.s("content").isEmpty()) throw ApiError.bad("弹幕不能为空");
            v.addProperty("bulletCount", J.num(v, "bulletCount", 0) + 1);
            return t.owned(q, "bullet", J.o("videoId", q.id("videoId"), "timeMs", q.l("timeMs", 0))); });
        r.get("/api/feed/recommend", q -> list(q, v -> true));
        r.get("/api/feed/nearby", q -> list(q, v -> q.q("region", "").isEmpty() || J.str(v, "region").equals(q.q("region", ""))));
        r.get("/api/feed/following", q -> { long me = q.user().id; return list(q, v -> srv.social.follows(me, J.num(v, "userId", 0))); });
        r.get("/api/videos/user/{userId}", q -> { long uid = q.id("userId"); Store.User u = srv.store.user(uid);
            JsonObject out = (JsonObject) list(q, v -> J.num(v, "userId", 0) == uid);
            out.add("user", J.o("id", uid, "nickname", u.displayName, "avatar", u.avatarUrl, "signature", u.signature,
                    "followerCount", srv.social.followers(uid).size(), "isFollowing", srv.social.follows(q.user().id, uid)));
            return out; });
        r.put("/api/videos/profile", q -> { Store.User u = q.user();
            if (q.has("nickname")) u.displayName = q.s("nickname");
            if (q.has("signature")) u.signature = q.s("signature");
            if (q.has("avatar")) u.avatarUrl = q.s("avatar");
            return J.o("id", u.id, "nickname", u.displayName, "avatar", u.avatarUrl, "signature", u.signature); });
    }

    private JsonObject video(long id) {
        JsonObject v = t.table("video").get(id);
        if (v == null) throw ApiError.notFound("视频不存在或已删除");
        return v;
    }

    private JsonObject view(Req q, JsonObject v) {
        JsonObject o = MiscApi.withFlag(v, "isLiked", t.collected(q, "videoLike", J.num(v, "id", 0)));
        Store.User a = srv.store.users.get(J.num(v, "userId", 0));
        if (a != null) o.add("author", J.o("id", a.id, "nickname", a.displayName, "avatar", a.avatarUrl,
                "isFollowing", srv.social.follows(q.user().id, a.id)));
        return o;
    }

    private List<JsonObject> view(Req q, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list) out.add(c);
        return out;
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
        return t.owned(q, "video", J.o("status", "published", "likeCount", 0, "commentCount", 0, "shareCount", 0, "viewCount", 0));
    }

    private Object hot(Req q) {
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonObject s : t.table("videoSearch").values()) if (!J.str(s, "keyword").isBlank()) counts.merge(J.str(s, "keyword"), 1, Integer::sum);
        List<JsonObject> out = new ArrayList<>();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(10)
                .forEach(e -> out.add(J.o("keyword", e.getKey(), "count", e.getValue())));
        return J.o("keywords", out);
    }

    private Object comment(Req q) {
        JsonObject v = video(q.id("id"));
        if (q.s("content").isEmpty()) throw ApiError.bad("评论不能为空");
        v.addProperty("commentCount", J.num(v, "commentCount", 0) + 1);
        return t.owned(q, "videoComment", J.o("videoId", q.id("id"), "parentId", q.l("parentId", 0), "user", srv.store.apiUser(q.user())));
    }
}
