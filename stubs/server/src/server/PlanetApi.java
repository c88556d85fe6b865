package server;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Moments ("planet" posts): friends' feed, world feed, likes, comments, unread count. */
final class PlanetApi {
    private final BackendServer srv;

    static final class Post {
        long id, author;
        String content, mediaUrl, scope, category, visibility, createdAt = J.now();
        long created = System.currentTimeMillis();
        final Set<Long> likes = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }
    record Comment(long id, long author, String content, String createdAt) {}

    final Map<Long, Post> posts = new LinkedHashMap<>();
    private final Map<Long, Long> lastRead = new HashMap<>();

    PlanetApi(BackendServer srv) { this.srv = srv; }

    void routes(Router r) {
        r.get("/v1/planet/posts", this::list);
        r.post("/v1/planet/posts", this::create);
        r.get("/v1/planet/posts/{id}", q -> J.o("post", v1(visible(q), q.user().id)));
        r.delete("/v1/planet/posts/{id}", this::delete);
        r.post("/v1/planet/posts/{id}/like", this::like);
        r.post("/v1/planet/posts/{id}/comments", this::comment);
        r.get("/v1/planet/unread", this::unread);
        r.post("/v1/planet/mark-read", q -> { lastRead.put(q.user().id, System.currentTimeMillis()); return null; });
        r.delete("/api/moments/{momentId}/comments/{commentId}", this::deleteComment);
    }

    boolean canSee(Post p, long viewer) {
        if (p.author == viewer) return true;
        if (p.visibility.equals("private")) return false;
        if (p.scope.equals("world") || p.visibility.equals("public")) return true;
        SocialApi s = srv.social;
        if (!s.areFriends(viewer, p.author)) return false;
        return !s.friends.get(p.author).get(viewer).hideMyPosts && !s.friends.get(viewer).get(p.author).hideTheirPosts;
    }

    private Post visible(Req q) {
        Post p = posts.get(q.id("id"));
        if (p == null || !canSee(p, q.user().id)) throw ApiError.notFound("动态不存在或已删除");
        return p;
    }

    JsonObject v1(Post p, long viewer) {
        Store store = srv.store;
        List<JsonObject> comments = new ArrayList<>();
        for (Comment c : p.comments) {
            comments.add(J.o("id", String.valueOf(c.id()), "author", store.v1User(store.user(c.author())),
                    "content", c.content(), "created_at", c.createdAt()));
        }
        return J.o("id", String.valueOf(p.id), "author", store.v1User(store.user(p.author)), "content", p.content,
                "media_url", p.mediaUrl, "scope", p.scope, "category", p.category, "visibility", p.visibility,
                "like_count", p.likes.size(), "comment_count", p.comments.size(), "is_liked", p.likes.contains(viewer),
                "created_at", p.createdAt, "audit_status", p.scope.equals("world") ? "approved" : null, "comments", comments);
    }

    private Object list(Req q) {
        long me = q.user().id;
        String scope = q.q("scope", "friends"), category = q.q("category", ""), sort = q.q("sort", "new");
        boolean mine = q.q("mine", "").equals("true");
        List<Post> found = new ArrayList<>();
        for (Post p : posts.values()) {
            if (mine ? p.author != me : !p.scope.equals(scope) && !(scope.equals("friends") && p.author == me)) continue;
            if (!category.isEmpty() && !p.category.equals(category)) continue;
            if (canSee(p, me)) found.add(p);
        }
        found.sort((a, b) -> sort.equals("hot")
                ? Integer.compare(b.likes.size() + b.comments.size(), a.likes.size() + a.comments.size())
                : Long.compare(b.id, a.id));
        int offset = Math.max(0, q.qi("offset", 0)), limit = q.limit(20);
        List<JsonObject> items = new ArrayList<>();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) items.add(v1(found.get(i), me));
        return J.o("items", items, "total", found.size());
    }

    private Object create(Req q) {
        long me = q.user().id;
        String content = q.s("content"), media = q.s("media_url");
        if (content.isEmpty() && media.isEmpty()) throw ApiError.bad("内容不能为空");
        if (content.length() > 2000) throw ApiError.bad("内容不能超过2000字");
        if (media.startsWith("youzi-attachment:")) {
            String ref = media.substring("youzi-attachment:".length());
            srv.files.requireReady(ref.contains(":") ? ref.substring(ref.indexOf(':') + 1) : ref);
        }
        Post p = new Post();
        p.id = srv.store.nextId();
        p.author = me;
        p.content = content;
        p.mediaUrl = media;
        p.scope = q.s("scope").equals("world") ? "world" : "friends";
        p.category = q.s("category").equals("work") ? "work" : "life";
        p.visibility = List.of("public", "friends", "private").contains(q.s("visibility")) ? q.s("visibility") : "friends";
        posts.put(p.id, p);
        return J.o("post", v1(p, me));
    }

    private Object delete(Req q) {
        Post p = visible(q);
        if (p.author != q.user().id) throw ApiError.forbidden("只能删除自己的动态");
        posts.remove(p.id);
        return null;
    }

    private Object like(Req q) {
        Post p = visible(q);
        long me = q.user().id;
        if (!p.likes.remove(me)) p.likes.add(me);
        return J.o("post", v1(p, me));
    }

    private Object comment(Req q) {
        Post p = visible(q);
        String text = q.s("content");
        if (text.isEmpty()) throw ApiError.bad("评论不能为空");
        Comment c = new Comment(srv.store.nextId(), q.user().id, text, J.now());
        p.comments.add(c);
        return J.o("comment", J.o("id", String.valueOf(c.id()), "content", text, "created_at", c.createdAt()));
    }

    private Object deleteComment(Req q) {
        long me = q.user().id;
        Post p = posts.get(q.ref("momentId"));
        if (p == null || !canSee(p, me)) throw ApiError.notFound("动态不存在或已删除");
        long cid = q.ref("commentId");
        for (Comment c : p.comments) {
            if (c.id() != cid) continue;
            if (c.author() != me && p.author != me) throw ApiError.forbidden("只能删除自己的评论");
            p.comments.remove(c);
            return null;
        }
        throw ApiError.notFound("评论不存在");
    }

    private Object unread(Req q) {
        long me = q.user().id, since = lastRead.getOrDefault(me, 0L);
        int n = 0;
        for (Post p : posts.values()) if (p.author != me && p.scope.equals("friends") && p.created > since && canSee(p, me)) n++;
        return J.o("unread_count", n);
    }
}
