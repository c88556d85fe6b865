package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

/** Friends and requests, blocks, follows, conversations and messages, groups and invites. */
final class SocialApi {
    private final BackendServer srv;
    private final Store store;

    static final class Link {
        String remark = "";
        JsonArray tags = new JsonArray();
        boolean hideMyPosts, hideTheirPosts;
        final String since = J.now();
    }
    static final class Request {
        final long id, from, to;
        String message, status = "pending", createdAt = J.now();
        Request(long id, long from, long to, String message) { this.id = id; this.from = from; this.to = to; this.message = message; }
    }
    static final class Msg {
        long id, convId, senderId, seq, replyTo;
        String content, contentType, clientId, createdAt = J.now();
        List<String> attachments = new ArrayList<>();
        boolean revoked;
    }
    static final class Conv {
        final long id;
        final String kind;
        final Set<Long> members = new HashSet<>();
        final List<Msg> messages = new ArrayList<>();
        final Map<Long, Long> readSeq = new HashMap<>();
        final Set<Long> hidden = new HashSet<>(), muted = new HashSet<>(), pinned = new HashSet<>();
        final Map<Long, Long> clearedSeq = new HashMap<>();
        boolean privacy;
        String privacyChangedAt = "";
        long seq;
        Conv(long id, String kind) { this.id = id; this.kind = kind; }
    }
    static final class Group {
        final long id;
        String name, avatar = "", description = "";
        long ownerId;
        final LinkedHashMap<Long, String> members = new LinkedHashMap<>();
        String inviteToken;
        long inviteExpires;
        final String createdAt = J.now();
        Group(long id) { this.id = id; }
    }

    final Map<Long, Map<Long, Link>> friends = new HashMap<>();
    final Set<String> blocks = new HashSet<>();
    final Map<Long, Request> requests = new LinkedHashMap<>();
    final Map<Long, Conv> convs = new LinkedHashMap<>();
    final Map<Long, Group> groups = new LinkedHashMap<>();
    final Map<Long, Set<Long>> following = new HashMap<>();
    /** Listeners told of each event for a user (the realtime server pushes these). */
    public final List<BiConsumer<Long, JsonObject>> listeners = new ArrayList<>();

    SocialApi(BackendServer srv) {
        this.srv = srv;
        this.store = srv.store;
        store.onCreate.add(u -> {
            friends.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).put(Store.SERVICE_ID, new Link());
            friends.computeIfAbsent(Store.SERVICE_ID, k -> new LinkedHashMap<>()).put(u.id, new Link());
        });
    }

    void routes(Router r) {
        r.get("/v1/friends", this::friendList);
        r.delete("/v1/friends/{uid}", this::deleteFriend);
        r.get("/v1/friends/{uid}/settings", q -> settings(q.user().id, q.id("uid")));
        r.put("/v1/friends/{uid}/settings", this::putSettings);
        r.get("/v1/friends/blocked", this::blockedList);
        r.delete("/v1/friends/blocked/{uid}", q -> { blocks.remove(q.user().id + ":" + q.id("uid")); return null; });
        r.get("/v1/friend-requests/received", this::received);
        r.post("/v1/friend-requests", this::sendRequest);
        r.post("/v1/friend-requests/{id}/accept", q -> handle(q, true));
        r.post("/v1/friend-requests/{id}/reject", q -> handle(q, false));
        r.get("/v1/conversations", this::conversations);
        r.get("/v1/conversations/{cid}/messages", this::messages);
        r.post("/v1/conversations/{cid}/messages", this::send);
        r.delete("/v1/conversations/{cid}/messages/{mid}", this::revoke);
        r.post("/v1/conversations/{cid}/read", this::read);
        r.get("/v1/conversations/{cid}/privacy", q -> { Conv c = conv(q, q.id("cid"));
            return J.o("privacy", J.o("enabled", c.privacy, "changed_at", c.privacyChangedAt)); });
        r.put("/v1/conversations/{cid}/privacy", q -> { Conv c = conv(q, q.id("cid"));
            c.privacy = q.b("enabled", false); c.privacyChangedAt = J.now();
            return J.o("privacy", J.o("enabled", c.privacy, "changed_at", c.privacyChangedAt)); });
        r.get("/v1/groups", this::groupList);
        r.post("/v1/groups", this::createGroup);
        r.get("/v1/groups/{gid}", q -> groupDetail(member(q), q.user().id));
        r.patch("/v1/groups/{gid}", this::patchGroup);
        r.delete("/v1/groups/{gid}", this::disband);
        r.post("/v1/groups/{gid}/members", this::addMembers);
        r.delete("/v1/groups/{gid}/members/{uid}", this::removeMember);
        r.post("/v1/groups/{gid}/leave", this::leave);
        r.post("/v1/groups/{gid}/transfer-owner", this::transferOwner);
        r.get("/v1/groups/{gid}/invite-link", q -> invite(member(q), false));
        r.post("/v1/groups/{gid}/invite-link/reset", q -> invite(admin(q), true));
        r.post("/v1/group-invites/{token}/join", this::joinByInvite);
        // /api paths without a /v1 route (the bridge sends them up as they are, with the app's local ids)
        r.put("/api/friends/{id}/remark", this::remark);
        r.put("/api/friends/{friendId}/permissions", this::putPermissions);
        // The list names the conversation, a chat's settings page the friend of a direct one.
        r.delete("/api/messages/conversations/{id}", q -> { long id = q.ref("id"), me = q.user().id;
            (convs.containsKey(id) || !areFriends(me, id) ? conv(q, id) : direct(me, id)).hidden.add(me); return null; });
        r.put("/api/messages/conversations/{id}/mute", q -> flag(q, conv(q, q.ref("id")).muted, "isMuted"));
        r.put("/api/messages/conversations/{id}/pin", q -> flag(q, conv(q, q.ref("id")).pinned, "isPinned"));
        r.post("/api/messages/clear", this::clear);
        r.get("/api/messages/global-search", this::globalSearch);
        r.get("/api/messages/search", q -> searchIn(q, m -> m.contentType.equals("text") && !q.q("keyword", "").isBlank()
                && m.content.contains(q.q("keyword", "").trim()), 100));
        r.get("/api/messages/search-by-type", q -> searchIn(q, m -> legacyType(m).equals(q.q("messageType", "")), q.limit(50)));
        r.post("/api/messages/favorite", this::favorite);
        r.get("/api/messages/favorites", this::favorites);
        r.delete("/api/messages/favorite/{messageId}", q -> { long me = q.user().id;
            long id = Store.localId(q.ref("messageId"));
            if (!favorites.removeIf(f -> J.num(f, "userId", 0) == me && J.num(f, "messageId", 0) == id)) throw ApiError.notFound("收藏不存在");
            return null; });
        r.get("/api/secret-chat/sessions", q -> { long me = q.user().id; List<JsonObject> out = new ArrayList<>();
            for (Secret x : secrets.values()) if ((x.a == me || x.b == me) && !x.status.equals("ended") && !x.status.equals("rejected")) out.add(secret(x, me));
            return out; });
        r.post("/api/secret-chat/invite", this::secretInvite);
        r.post("/api/secret-chat/{sessionId}/accept", q -> secretAnswer(q, "active"));
        r.post("/api/secret-chat/{sessionId}/reject", q -> { secretAnswer(q, "rejected"); return null; });
        r.post("/api/secret-chat/{sessionId}/end", q -> { Secret x = secretOf(q); x.status = "ended"; x.endedAt = J.now();
            emit(x.a == q.user().id ? x.b : x.a, J.o("type", "secret_chat_ended", "session_id", x.id)); return null; });
        r.post("/api/secret-chat/burn", this::burn);
        r.post("/api/users/follow/{userId}", this::follow);
        r.post("/api/videos/follow/{userId}", q -> { JsonObject f = (JsonObject) follow(q);
            return J.o("isFollowing", f.get("isFollowing"), "following", f.get("isFollowing")); });
        r.get("/api/users/{userId}/following", q -> followList(q, true));
        r.get("/api/users/{userId}/followers", q -> followList(q, false));
    }

    final List<JsonObject> favorites = new ArrayList<>();

    static final class Secret {
        long id, a, b;
        String status = "pending", createdAt = J.now(), activatedAt, endedAt;
    }
    final Map<Long, Secret> secrets = new LinkedHashMap<>();

    // ---- friends ---------------------------------------------------------------------------------

    boolean areFriends(long a, long b) { return friends.getOrDefault(a, Map.of()).containsKey(b); }
    boolean blocked(long by, long whom) { return blocks.contains(by + ":" + whom); }

    private Link link(long me, long other) {
        Link l = friends.getOrDefault(me, Map.of()).get(other);
        if (l == null) throw ApiError.notFound("对方不是你的好友");
        return l;
    }

    /** Makes a and b friends; [actor] is the one whose call did it. */
    private void befriend(long a, long b, long actor) {
        friends.computeIfAbsent(a, k -> new LinkedHashMap<>()).putIfAbsent(b, new Link());
        friends.computeIfAbsent(b, k -> new LinkedHashMap<>()).putIfAbsent(a, new Link());
        direct(a, b);
        emit(a, J.o("type", "friend_added", "user_id", String.valueOf(b), "actor", String.valueOf(actor)));
        emit(b, J.o("type", "friend_added", "user_id", String.valueOf(a), "actor", String.valueOf(actor)));
    }

    /** The direct conversation of two users, made on first use. */
    Conv direct(long a, long b) {
        for (Conv c : convs.values()) {
            if (c.kind.equals("direct") && c.members.contains(a) && c.members.contains(b)) return c;
        }
        Conv c = new Conv(store.nextId(), "direct");
        c.members.add(a);
        c.members.add(b);
        convs.put(c.id, c);
        return c;
    }

    private Object friendList(Req q) {
        Store.User me = q.user();
        List<JsonObject> items = new ArrayList<>();
        for (var e : friends.getOrDefault(me.id, Map.of()).entrySet()) {
            Store.User u = store.users.get(e.getKey());
            if (u == null) continue;
            items.add(J.o("user", store.v1User(u), "conversation_id", String.valueOf(direct(me.id, u.id).id),
                    "remark", e.getValue().remark, "tags", e.getValue().tags, "created_at", e.getValue().since));
        }
        return J.o("items", limit(items, q.limit(100)));
    }

    private static <T> List<T> limit(List<T> list, int n) { return list.size() > n ? list.subList(0, n) : list; }

    private Object deleteFriend(Req q) {
        long me = q.user().id, other = q.id("uid");
        link(me, other);
        friends.get(me).remove(other);
        Map<Long, Link> theirs = friends.get(other);
        if (theirs != null) theirs.remove(me);
        return null;
    }

    private JsonObject settings(long me, long other) {
        Link l = friends.getOrDefault(me, Map.of()).get(other);
        if (l == null && !blocked(me, other)) throw ApiError.notFound("对方不是你的好友");
        return J.o("user_id", String.valueOf(other), "remark", l == null ? "" : l.remark, "blocked", blocked(me, other),
                "hide_my_posts", l != null && l.hideMyPosts, "hide_friend_posts", l != null && l.hideTheirPosts);
    }

    private Object putSettings(Req q) {
        long me = q.user().id, other = q.id("uid");
        store.user(other);
        if (q.has("blocked")) {
            if (q.b("blocked", false)) blocks.add(me + ":" + other); else blocks.remove(me + ":" + other);
        }
        Link l = friends.getOrDefault(me, Map.of()).get(other);
        if (l != null) {
            if (q.has("remark")) l.remark = q.s("remark");
            if (q.has("hide_my_posts")) l.hideMyPosts = q.b("hide_my_posts", false);
            if (q.has("hide_friend_posts")) l.hideTheirPosts = q.b("hide_friend_posts", false);
        }
        return settings(me, other);
    }

    private Object blockedList(Req q) {
        long me = q.user().id;
        List<JsonObject> items = new ArrayList<>();
        for (String b : blocks) {
            if (b.startsWith(me + ":")) {
                Store.User u = store.users.get(Long.parseLong(b.substring(b.indexOf(':') + 1)));
                if (u != null) items.add(store.v1User(u));
            }
        }
        return J.o("items", limit(items, q.limit(100)));
    }

    private Object remark(Req q) {
        Link l = link(q.user().id, q.ref("id"));
        if (q.has("remark")) l.remark = q.s("remark");
        if (q.body().has("tags") && q.body().get("tags").isJsonArray()) l.tags = q.body().getAsJsonArray("tags");
        return null;
    }

    private Object putPermissions(Req q) {
        long me = q.user().id, other = q.ref("friendId");
        Link l = link(me, other);
        if (q.has("hideMyMoments")) l.hideMyPosts = q.b("hideMyMoments", false);
        if (q.has("hideHisMoments")) l.hideTheirPosts = q.b("hideHisMoments", false);
        if (q.has("isBlocked")) {
            if (q.b("isBlocked", false)) blocks.add(me + ":" + other); else blocks.remove(me + ":" + other);
        }
        return J.o("canChat", true, "canVoiceCall", true, "canVideoCall", true, "isBlocked", blocked(me, other),
                "hideMyMoments", l.hideMyPosts, "hideHisMoments", l.hideTheirPosts);
    }

    // ---- requests --------------------------------------------------------------------------------

    private JsonObject request(Request r) {
        return J.o("id", String.valueOf(r.id), "requester", store.v1User(store.user(r.from)),
                "addressee", store.v1User(store.user(r.to)), "message", r.message, "status", r.status, "created_at", r.createdAt);
    }

    private Object received(Req q) {
        long me = q.user().id;
        List<JsonObject> items = new ArrayList<>();
        List<Request> all = new ArrayList<>(requests.values());
        all.sort(Comparator.comparingLong((Request x) -> x.id).reversed());
        for (Request r : all) if (r.to == me && store.users.containsKey(r.from)) items.add(request(r));
        return J.o("items", limit(items, q.limit(100)));
    }

    private Object sendRequest(Req q) {
        Store.User me = q.user();
        long target;
        try { target = Long.parseLong(q.s("target_user_id")); } catch (Exception e) { throw ApiError.notFound("用户不存在"); }
        Store.User other = store.user(target);
        if (other.id == me.id) throw ApiError.bad("不能添加自己为好友");
        if (areFriends(me.id, other.id)) throw ApiError.conflict("你们已经是好友了");
        if (blocked(other.id, me.id)) throw ApiError.forbidden("对方拒绝了你的好友申请");
        blocks.remove(me.id + ":" + other.id);
        for (Request r : requests.values()) {
            // A pending request the other way round means both want it: they become friends.
            if (r.from == other.id && r.to == me.id && r.status.equals("pending")) {
                r.status = "accepted";
                befriend(me.id, other.id, me.id);
                return J.o("status", "accepted", "auto_accepted", true);
            }
        }
        if (!J.bool(srv.auth.privacy(other), "friendRequestNeedVerify", true)) {
            befriend(me.id, other.id, me.id);
            return J.o("status", "accepted", "auto_accepted", true);
        }
        for (Request r : requests.values()) {
            if (r.from == me.id && r.to == other.id && r.status.equals("pending")) {
                r.message = q.s("message");
                return J.o("id", String.valueOf(r.id), "status", "pending");
            }
        }
        Request r = new Request(store.nextId(), me.id, other.id, q.s("message"));
        requests.put(r.id, r);
        emit(other.id, J.o("type", "friend_request", "request", request(r)));
        return J.o("id", String.valueOf(r.id), "status", "pending");
    }

    private Object handle(Req q, boolean accept) {
        long me = q.user().id;
        Request r = requests.get(q.id("id"));
        if (r == null || r.to != me) throw ApiError.notFound("好友申请不存在");
        if (!r.status.equals("pending")) throw ApiError.conflict("该申请已处理");
        r.status = accept ? "accepted" : "rejected";
        if (accept) befriend(r.from, r.to, me);
        return null;
    }

    // ---- follows ---------------------------------------------------------------------------------

    private Object follow(Req q) {
        long me = q.user().id, other = q.ref("userId");
        store.user(other);
        if (other == me) throw ApiError.bad("不能关注自己");
        Set<Long> mine = following.computeIfAbsent(me, k -> new HashSet<>());
        boolean now = !mine.remove(other);
        if (now) mine.add(other);
        return J.o("isFollowing", now, "followersCount", followers(other).size(), "followingCount",
                following.getOrDefault(other, Set.of()).size());
    }

    List<Long> followers(long user) {
        List<Long> out = new ArrayList<>();
        for (var e : following.entrySet()) if (e.getValue().contains(user)) out.add(e.getKey());
        return out;
    }

    boolean follows(long a, long b) { return following.getOrDefault(a, Set.of()).contains(b); }

    private Object followList(Req q, boolean ofFollowing) {
        long me = q.user().id, user = q.ref("userId");
        List<Long> ids = ofFollowing ? new ArrayList<>(following.getOrDefault(user, Set.of())) : followers(user);
        int page = q.page(), limit = q.limit(20);
        List<JsonObject> users = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(ids.size(), page * limit); i++) {
            Store.User u = store.users.get(ids.get(i));
            if (u != null) users.add(J.o("id", Store.localId(u.id), "nickname", u.displayName, "avatar", u.avatarUrl,
                    "signature", u.signature, "isFollowing", follows(me, u.id)));
        }
        return J.o("users", users, "total", ids.size(), "page", page, "totalPages", Math.max(1, (ids.size() + limit - 1) / limit));
    }

    // ---- conversations and messages ----------------------------------------------------------------

    Conv conv(Req q, long id) {
        long me = q.user().id;
        Conv c = convs.get(id);
        if (c == null || !c.members.contains(me)) throw ApiError.notFound("会话不存在");
        return c;
    }

    void emit(long user, JsonObject event) {
        for (var l : listeners) l.accept(user, event);
    }

    JsonObject v1Message(Msg m) {
        Store.User s = store.users.get(m.senderId);
        return J.o("id", String.valueOf(m.id), "conversation_id", String.valueOf(m.convId), "sender_id", String.valueOf(m.senderId),
                "sender_display_name", s == null ? "" : s.displayName, "content", m.revoked ? "" : m.content,
                "content_type", m.contentType, "client_message_id", m.clientId,
                "attachment_ids", m.revoked ? List.of() : m.attachments,
                "reply_to_message_id", m.replyTo == 0 ? null : String.valueOf(m.replyTo), "server_sequence", m.seq,
                "created_at", m.createdAt, "is_revoked", m.revoked, "revoked_at", m.revoked ? m.createdAt : null);
    }

    private Object conversations(Req q) {
        long me = q.user().id;
        List<Conv> list = new ArrayList<>();
        for (Conv c : convs.values()) {
            if (!c.members.contains(me)) continue;
            if (c.hidden.contains(me)) continue;
            if (c.kind.equals("direct") && c.messages.isEmpty()) {
                long other = c.members.stream().filter(x -> x != me).findFirst().orElse(me);
                if (!areFriends(me, other) || other == Store.SERVICE_ID) continue;
            }
            list.add(c);
        }
        list.sort(Comparator.comparing((Conv c) -> c.pinned.contains(me) ? 0 : 1)
                .thenComparing(c -> c.messages.isEmpty() ? "" : c.messages.get(c.messages.size() - 1).createdAt,
                        Comparator.reverseOrder()));
        List<JsonObject> items = new ArrayList<>();
        for (Conv c : list) {
            long cleared = c.clearedSeq.getOrDefault(me, 0L), read = c.readSeq.getOrDefault(me, 0L);
            int unread = 0;
            for (Msg m : c.messages) if (m.seq > read && m.senderId != me && !m.revoked) unread++;
            Msg last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
            JsonObject o = J.o("id", String.valueOf(c.id), "kind", c.kind, "unread_count", unread,
                    "last_message", last == null || last.seq <= cleared ? null : v1Message(last),
                    "is_muted", c.muted.contains(me), "is_pinned", c.pinned.contains(me));
            if (c.kind.equals("direct")) {
                long other = c.members.stream().filter(x -> x != me).findFirst().orElse(me);
                Store.User u = store.users.get(other);
                if (u != null) o.add("peer", store.v1User(u));
            } else {
                Group g = groups.get(c.id);
                o.addProperty("group_name", g == null ? "" : g.name);
                o.addProperty("group_avatar_url", g == null ? "" : g.avatar);
                o.addProperty("member_count", c.members.size());
            }
            items.add(o);
        }
        return J.o("items", limit(items, q.limit(100)));
    }

    private Object messages(Req q) {
        long me = q.user().id;
        Conv c = conv(q, q.id("cid"));
        long cleared = c.clearedSeq.getOrDefault(me, 0L);
        long before = q.qi("before_sequence", Integer.MAX_VALUE);
        List<JsonObject> items = new ArrayList<>();
        List<Msg> visible = new ArrayList<>();
        for (Msg m : c.messages) if (m.seq > cleared && m.seq < before) visible.add(m);
        int limit = q.limit(40);
        for (Msg m : visible.subList(Math.max(0, visible.size() - limit), visible.size())) items.add(v1Message(m));
        return J.o("items", items, "has_more", visible.size() > limit);
    }

    private Object send(Req q) {
        Store.User me = q.user();
        Conv c = conv(q, q.id("cid"));
        String clientId = q.s("client_message_id");
        for (Msg m : c.messages) {
            if (!clientId.isEmpty() && m.senderId == me.id && clientId.equals(m.clientId)) return J.o("message", v1Message(m));
        }
        if (c.kind.equals("direct")) {
            long other = c.members.stream().filter(x -> x != me.id).findFirst().orElse(me.id);
            if (blocked(other, me.id)) throw ApiError.forbidden("消息已发出，但被对方拒收了");
            if (!areFriends(other, me.id)) throw ApiError.forbidden("对方开启了好友验证，你还不是他（她）好友");
        } else {
            Group g = groups.get(c.id);
            if (g == null || !g.members.containsKey(me.id)) throw ApiError.forbidden("你已不在该群聊中");
        }
        String type = q.s("content_type").isEmpty() ? "text" : q.s("content_type");
        if (!List.of("text", "image", "audio", "file", "location", "system").contains(type)) throw ApiError.bad("不支持的消息类型");
        Msg m = new Msg();
        if (q.body().has("attachment_ids") && q.body().get("attachment_ids").isJsonArray()) {
            for (var e : q.body().getAsJsonArray("attachment_ids")) {
                String id = e.getAsString();
                srv.files.requireReady(id);
                m.attachments.add(id);
            }
        }
        m.content = q.s("content");
        if (m.content.isEmpty() && m.attachments.isEmpty()) throw ApiError.bad("消息内容不能为空");
        m.id = store.nextId();
        m.convId = c.id;
        m.senderId = me.id;
        m.seq = ++c.seq;
        m.contentType = type;
        m.clientId = clientId;
        try { m.replyTo = Long.parseLong(q.s("reply_to_message_id")); } catch (Exception e) { m.replyTo = 0; }
        c.messages.add(m);
        c.readSeq.put(me.id, m.seq);
        c.hidden.clear();
        JsonObject out = v1Message(m);
        for (long member : c.members) if (member != me.id) emit(member, J.o("type", "message", "message", out));
        return J.o("message", out);
    }

    /** Posts a message on the server's own account of a user (transfers, red packets). */
    Msg post(long sender, Conv c, String type, String content) {
        Msg m = new Msg();
        m.id = store.nextId();
        m.convId = c.id;
        m.senderId = sender;
        m.seq = ++c.seq;
        m.contentType = type;
        m.content = content;
        m.clientId = "srv-" + m.id;
        c.messages.add(m);
        for (long member : c.members) if (member != sender) emit(member, J.o("type", "message", "message", v1Message(m)));
        return m;
    }

    private Object revoke(Req q) {
        long me = q.user().id;
        Conv c = conv(q, q.id("cid"));
        long mid = q.id("mid");
        for (Msg m : c.messages) {
            if (m.id != mid) continue;
            Group g = groups.get(c.id);
            boolean admin = g != null && !"member".equals(g.members.get(me));
            if (m.senderId != me && !admin) throw ApiError.forbidden("只能撤回自己的消息");
            m.revoked = true;
            for (long member : c.members) emit(member, J.o("type", "message_revoked", "message", v1Message(m)));
            return null;
        }
        throw ApiError.notFound("消息不存在");
    }

    private Object read(Req q) {
        long me = q.user().id;
        Conv c = conv(q, q.id("cid"));
        long seq = Math.min(c.seq, q.l("last_read_sequence", 0));
        c.readSeq.merge(me, seq, Math::max);
        return J.o("last_read_sequence", c.readSeq.get(me));
    }

    private Object flag(Req q, Set<Long> set, String key) {
        long me = q.user().id;
        if (q.b(key, false)) set.add(me); else set.remove(me);
        return null;
    }

    private Object clear(Req q) {
        long me = q.user().id;
        long target = q.refBody("targetId", 0);
        Conv c = q.s("chatType").equals("group") ? convs.get(target) : direct(me, target);
        if (c == null || !c.members.contains(me)) throw ApiError.notFound("会话不存在");
        c.clearedSeq.put(me, c.seq);
        return null;
    }

    private Object globalSearch(Req q) {
        long me = q.user().id;
        String kw = q.q("keyword", "").trim();
        List<JsonObject> hits = new ArrayList<>();
        if (kw.isEmpty()) return hits;
        for (Conv c : convs.values()) {
            if (!c.members.contains(me)) continue;
            long other = c.members.stream().filter(x -> x != me).findFirst().orElse(me);
            Group g = groups.get(c.id);
            Store.User peer = store.users.get(other);
            for (Msg m : c.messages) {
                if (m.revoked || !m.contentType.equals("text") || !m.content.contains(kw)
                        || m.seq <= c.clearedSeq.getOrDefault(me, 0L)) continue;
                Store.User s = store.users.get(m.senderId);
                boolean group = c.kind.equals("group");
                hits.add(J.o("messageId", Store.localId(m.id), "content", m.content, "senderName", s == null ? "" : s.displayName,
                        "senderAvatar", s == null ? "" : s.avatarUrl, "chatType", group ? "group" : "private",
                        "targetId", Store.localId(group ? c.id : other), "convName", group ? (g == null ? "" : g.name) : peer == null ? "" : peer.displayName,
                        "convAvatar", group ? (g == null ? "" : g.avatar) : peer == null ? "" : peer.avatarUrl, "createdAt", m.createdAt));
            }
        }
        return limit(hits, q.limit(40));
    }

    static String legacyType(Msg m) {
        return m.contentType.equals("audio") ? "voice" : m.contentType;
    }

    /** The /api form of a message (the app's Message model). */
    JsonObject apiMessage(Msg m, Conv c, long viewer) {
        Store.User s = store.users.get(m.senderId);
        boolean group = c.kind.equals("group");
        long other = c.members.stream().filter(x -> x != viewer).findFirst().orElse(viewer);
        JsonObject o = J.o("id", Store.localId(m.id), "senderId", Store.localId(m.senderId), "chatType", group ? "group" : "private", "messageType", legacyType(m),
                "content", m.revoked ? "" : m.content, "isRevoked", m.revoked, "createdAt", m.createdAt,
                "sender", J.o("id", Store.localId(m.senderId), "nickname", s == null ? "" : s.displayName, "avatar", s == null ? "" : s.avatarUrl));
        o.addProperty(group ? "groupId" : "receiverId", Store.localId(group ? c.id : m.senderId == viewer ? other : viewer));
        if (!m.attachments.isEmpty()) o.addProperty("attachmentId", m.attachments.get(0));
        return o;
    }

    private List<JsonObject> searchIn(Req q, java.util.function.Predicate<Msg> p, int max) {
        long me = q.user().id;
        long target = store.resolve(q.qi("targetId", 0));
        Conv c = q.q("chatType", "").equals("group") ? convs.get(target) : direct(me, target);
        if (c == null || !c.members.contains(me)) throw ApiError.notFound("会话不存在");
        List<JsonObject> out = new ArrayList<>();
        for (int i = c.messages.size() - 1; i >= 0 && out.size() < max; i--) {
            Msg m = c.messages.get(i);
            if (!m.revoked && m.seq > c.clearedSeq.getOrDefault(me, 0L) && p.test(m)) out.add(apiMessage(m, c, me));
        }
        return out;
    }

    private Object favorite(Req q) {
        long me = q.user().id, id = q.refBody("messageId", 0);
        Msg found = null;
        for (Conv c : convs.values()) {
            if (!c.members.contains(me)) continue;
            for (Msg m : c.messages) if (m.id == id && !m.revoked) found = m;
        }
        if (found == null) throw ApiError.notFound("消息不存在");
        if (favorites.stream().anyMatch(f -> J.num(f, "userId", 0) == me && J.num(f, "messageId", 0) == Store.localId(id))) throw ApiError.conflict("已收藏");
        favorites.add(J.o("id", store.nextId(), "userId", me, "messageId", Store.localId(id), "chatType", q.s("chatType"), "messageType", q.s("messageType"),
                "content", q.s("content"), "mediaUrl", q.s("mediaUrl"), "senderName", q.s("senderName"), "senderAvatar", q.s("senderAvatar"),
                "createdAt", J.now()));
        return null;
    }

    private Object favorites(Req q) {
        long me = q.user().id, lastId = q.qi("lastId", 0);
        String type = q.q("messageType", "");
        List<JsonObject> out = new ArrayList<>();
        for (int i = favorites.size() - 1; i >= 0 && out.size() < q.limit(20); i--) {
            JsonObject f = favorites.get(i);
            if (J.num(f, "userId", 0) != me || lastId > 0 && J.num(f, "id", 0) >= lastId) continue;
            if (!type.isEmpty() && !type.equals("all") && !J.str(f, "messageType").equals(type)) continue;
            out.add(f);
        }
        return out;
    }

    // ---- secret chat ---------------------------------------------------------------------------------

    private JsonObject secret(Secret x, long viewer) {
        Store.User peer = store.user(x.a == viewer ? x.b : x.a);
        return J.o("id", x.id, "status", x.status, "initiatorId", Store.localId(x.a), "createdAt", x.createdAt, "activatedAt", x.activatedAt,
                "endedAt", x.endedAt, "peer", J.o("id", Store.localId(peer.id), "nickname", peer.displayName, "avatar", peer.avatarUrl,
                        "bellenoId", peer.youziId, "username", peer.youziId));
    }

    private Secret secretOf(Req q) {
        long me = q.user().id;
        Secret x = secrets.get(q.id("sessionId"));
        if (x == null || x.a != me && x.b != me) throw ApiError.notFound("私密聊天不存在");
        return x;
    }

    private Object secretInvite(Req q) {
        long me = q.user().id, friend = q.refBody("friendId", 0);
        if (!areFriends(me, friend)) throw ApiError.forbidden("只能邀请好友开启私密聊天");
        for (Secret x : secrets.values()) {
            boolean pair = x.a == me && x.b == friend || x.a == friend && x.b == me;
            if (pair && (x.status.equals("pending") || x.status.equals("active"))) throw ApiError.conflict("已有进行中的私密聊天");
        }
        Secret x = new Secret();
        x.id = store.nextId();
        x.a = me;
        x.b = friend;
        secrets.put(x.id, x);
        emit(friend, J.o("type", "secret_chat_invite", "session", secret(x, friend)));
        return secret(x, me);
    }

    private Object secretAnswer(Req q, String status) {
        Secret x = secretOf(q);
        if (x.b != q.user().id) throw ApiError.forbidden("只有被邀请的一方可以处理");
        if (!x.status.equals("pending")) throw ApiError.conflict("邀请已处理");
        x.status = status;
        if (status.equals("active")) x.activatedAt = J.now();
        emit(x.a, J.o("type", "secret_chat_" + status, "session", secret(x, x.a)));
        return secret(x, x.b);
    }

    private Object burn(Req q) {
        long me = q.user().id, id = q.refBody("messageId", 0);
        for (Conv c : convs.values()) {
            if (!c.members.contains(me)) continue;
            for (Msg m : c.messages) {
                if (m.id != id) continue;
                c.messages.remove(m);
                for (long member : c.members) emit(member, J.o("type", "message_burned", "message_id", String.valueOf(id)));
                return null;
            }
        }
        throw ApiError.notFound("消息不存在");
    }

    // ---- groups ----------------------------------------------------------------------------------

    private Group member(Req q) {
        long me = q.user().id;
        Group g = groups.get(q.id("gid"));
        if (g == null || !g.members.containsKey(me)) throw ApiError.notFound("群聊不存在或你已不在群中");
        return g;
    }

    private Group admin(Req q) {
        Group g = member(q);
        if (g.members.get(q.user().id).equals("member")) throw ApiError.forbidden("只有群主或管理员可以操作");
        return g;
    }

    private JsonObject v1Group(Group g, long me) {
        return J.o("id", String.valueOf(g.id), "name", g.name, "avatar_url", g.avatar, "description", g.description,
                "owner_id", String.valueOf(g.ownerId), "member_count", g.members.size(),
                "actor_role", g.members.getOrDefault(me, ""), "created_at", g.createdAt);
    }

    private JsonObject groupDetail(Group g, long me) {
        List<JsonObject> members = new ArrayList<>();
        for (var e : g.members.entrySet()) {
            Store.User u = store.users.get(e.getKey());
            if (u != null) members.add(J.o("user_id", String.valueOf(u.id), "display_name", u.displayName,
                    "avatar_url", u.avatarUrl, "youzi_id", u.youziId, "role", e.getValue()));
        }
        return J.o("group", v1Group(g, me), "members", members);
    }

    private Object groupList(Req q) {
        long me = q.user().id;
        List<JsonObject> items = new ArrayList<>();
        for (Group g : groups.values()) if (g.members.containsKey(me)) items.add(v1Group(g, me));
        return J.o("items", limit(items, q.limit(100)));
    }

    private List<Long> ids(String csv) {
        List<Long> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            try { out.add(Long.parseLong(s.trim())); } catch (Exception ignored) { }
        }
        return out;
    }

    private void join(Group g, long user, String role) {
        g.members.putIfAbsent(user, role);
        Conv c = convs.get(g.id);
        c.members.add(user);
        c.readSeq.put(user, c.seq);
    }

    private Object createGroup(Req q) {
        Store.User me = q.user();
        List<Long> members = ids(q.s("member_ids"));
        members.remove(me.id);
        for (long m : members) {
            store.user(m);
            if (!areFriends(me.id, m)) throw ApiError.forbidden("只能邀请好友加入群聊");
        }
        if (members.isEmpty()) throw ApiError.bad("请至少选择一位好友");
        Group g = new Group(store.nextId());
        g.name = q.s("name").isEmpty() ? "群聊" : q.s("name");
        g.avatar = q.s("avatar_url");
        g.ownerId = me.id;
        convs.put(g.id, new Conv(g.id, "group"));
        join(g, me.id, "owner");
        for (long m : members) join(g, m, "member");
        groups.put(g.id, g);
        post(me.id, convs.get(g.id), "system", me.displayName + "创建了群聊");
        return groupDetail(g, me.id);
    }

    private Object patchGroup(Req q) {
        Group g = q.has("name") ? admin(q) : member(q);
        if (q.has("description") || q.has("avatar_url")) admin(q);
        if (q.has("name")) {
            if (q.s("name").isEmpty()) throw ApiError.bad("群名称不能为空");
            g.name = q.s("name");
        }
        if (q.has("description")) g.description = q.s("description");
        if (q.has("avatar_url")) g.avatar = q.s("avatar_url");
        return groupDetail(g, q.user().id);
    }

    private Object disband(Req q) {
        Group g = member(q);
        if (g.ownerId != q.user().id) throw ApiError.forbidden("只有群主可以解散群聊");
        groups.remove(g.id);
        convs.remove(g.id);
        return null;
    }

    private Object addMembers(Req q) {
        Group g = member(q);
        long me = q.user().id;
        for (long m : ids(q.s("member_ids"))) {
            store.user(m);
            if (!areFriends(me, m)) throw ApiError.forbidden("只能邀请好友加入群聊");
            if (!g.members.containsKey(m)) {
                join(g, m, "member");
                post(me, convs.get(g.id), "system", store.user(m).displayName + "加入了群聊");
            }
        }
        return null;
    }

    private Object removeMember(Req q) {
        Group g = admin(q);
        long uid = q.id("uid");
        String role = g.members.get(uid);
        if (role == null) throw ApiError.notFound("该用户不在群中");
        if (role.equals("owner") || role.equals("admin") && g.ownerId != q.user().id) throw ApiError.forbidden("无权移除该成员");
        g.members.remove(uid);
        convs.get(g.id).members.remove(uid);
        return null;
    }

    private Object leave(Req q) {
        Group g = member(q);
        long me = q.user().id;
        if (g.ownerId == me && g.members.size() > 1) throw ApiError.forbidden("群主请先转让群主再退出");
        g.members.remove(me);
        convs.get(g.id).members.remove(me);
        if (g.members.isEmpty()) {
            groups.remove(g.id);
            convs.remove(g.id);
        }
        return null;
    }

    private Object transferOwner(Req q) {
        Group g = member(q);
        long me = q.user().id, to;
        try { to = Long.parseLong(q.s("new_owner_id")); } catch (Exception e) { throw ApiError.bad("请选择新群主"); }
        if (g.ownerId != me) throw ApiError.forbidden("只有群主可以转让");
        if (!g.members.containsKey(to) || to == me) throw ApiError.bad("新群主必须是群成员");
        g.members.put(me, "member");
        g.members.put(to, "owner");
        g.ownerId = to;
        return null;
    }

    private Object invite(Group g, boolean reset) {
        if (reset || g.inviteToken == null || g.inviteExpires < System.currentTimeMillis()) {
            g.inviteToken = Store.randomHex(16);
            g.inviteExpires = System.currentTimeMillis() + 7 * 86_400_000L;
        }
        return J.o("token", g.inviteToken, "url", "https://demoapp.example/g/" + g.inviteToken,
                "expires_at", J.time(g.inviteExpires), "group_id", String.valueOf(g.id));
    }

    private Object joinByInvite(Req q) {
        Store.User me = q.user();
        String token = q.v("token").toLowerCase();
        for (Group g : groups.values()) {
            if (token.equals(g.inviteToken) && g.inviteExpires >= System.currentTimeMillis()) {
                if (!g.members.containsKey(me.id)) {
                    join(g, me.id, "member");
                    post(me.id, convs.get(g.id), "system", me.displayName + "通过邀请链接加入了群聊");
                }
                return groupDetail(g, me.id);
            }
        }
        throw ApiError.notFound("二维码无效或已失效");
    }
}
