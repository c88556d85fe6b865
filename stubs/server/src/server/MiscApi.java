package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Start-up (health, app version, remote config, ICE servers: the seeded iceServer rows), catalogue tables filled through
 * /dev/seed, and the smaller areas: hotel, car, jobs, nearby, tasks and levels, music, short
 * video, mini-apps, reports, sync, push tokens and third-party pay orders.
 */
final class MiscApi {
    private final BackendServer srv;
    final Map<String, Map<Long, JsonObject>> tables = new HashMap<>();
    final JsonObject config = new JsonObject();
    final Map<String, JsonObject> releases = new HashMap<>();
    private final Map<Long, List<String>> checkins = new HashMap<>();

    MiscApi(BackendServer srv) { this.srv = srv; }

    // ---- tables -----------------------------------------------------------------------------------

    Map<Long, JsonObject> table(String kind) { return tables.computeIfAbsent(kind, k -> new LinkedHashMap<>()); }

    JsonObject insert(String kind, JsonObject item) {
        JsonObject o = item.deepCopy();
        long id = srv.store.nextId();
        o.addProperty("id", id);
        if (!o.has("createdAt")) o.addProperty("createdAt", J.now());
        table(kind).put(id, o);
        return o;
    }

    JsonObject seed(String kind, JsonObject item) {
        if (kind.equals("release")) {
            releases.put(J.str(item, "platform").isEmpty() ? "android" : J.str(item, "platform"), item.deepCopy());
            return item;
        }
        if (kind.equals("config")) {
            for (String k : item.keySet()) config.add(k, item.get(k));
            return config;
        }
        if (kind.equals("balance")) {
            srv.wallet.credit(J.num(item, "userId", 0), J.cents(J.dbl(item, "amount", 0)), "recharge", "充值");
            return item;
        }
        return insert(kind, item);
    }

    JsonObject find(String kind, Predicate<JsonObject> p) {
        for (JsonObject o : table(kind).values()) if (p.test(o)) return o;
        return null;
    }

    JsonObject get(String kind, long id, String missing) {
        JsonObject o = table(kind).get(id);
        if (o == null) throw ApiError.notFound(missing);
        return o;
    }

    List<JsonObject> filter(String kind, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(kind).values()) if (p.test(o)) out.add(o);
        return out;
    }

    static boolean matches(JsonObject o, String keyword, String... fields) {
        if (keyword == null || keyword.isBlank()) return true;
        for (String f : fields) if (J.str(o, f).contains(keyword.trim())) return true;
        return false;
    }

    /** One page of a list, under the list's own name and under "list" and "items". */
    static JsonObject page(List<JsonObject> all, Req q, String key) {
        int page = q.page(), limit = q.limit(20);
        List<JsonObject> items = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) items.add(all.get(i));
        JsonArray arr = J.a(items);
        return J.o(key, arr, "list", arr, "items", arr, "total", all.size(), "page", page,
                "totalPages", Math.max(1, (all.size() + limit - 1) / limit), "hasMore", page * limit < all.size());
    }

    private static <T> List<T> newestFirst(List<T> l) {
        java.util.Collections.reverse(l);
        return l;
    }

    void routes(Router r) {
        r.get("/health/live", q -> J.o("status", "ok", "time", J.now()));
        r.get("/v1/app/version", this::version);
        r.get("/api/app/version", this::legacyVersion);
        r.get("/api/app/config", q -> config.deepCopy());
        r.get("/v1/calls/ice-servers", q -> { q.user(); return J.o("ice_servers", J.a(table("iceServer").values()), "ttl", 300); });
        r.post("/dev/seed/{kind}", q -> seed(q.v("kind"), q.body()));
        r.get("/dev/table/{kind}", q -> J.a(table(q.v("kind")).values()));
        r.post("/api/device-tokens", q -> { long me = q.user().id;
            table("deviceToken").values().removeIf(t -> J.num(t, "userId", 0) == me && J.str(t, "token").equals(q.s("token")));
            JsonObject t = q.body().deepCopy(); t.addProperty("userId", me); insert("deviceToken", t); return null; });
        r.delete("/api/device-tokens", q -> { long me = q.user().id; String type = q.s("deviceType");
            table("deviceToken").values().removeIf(t -> J.num(t, "userId", 0) == me && (type.isEmpty() || J.str(t, "deviceType").equals(type))); return null; });
        r.post("/api/reports/submit", q -> { JsonObject o = owned(q, "report", J.o("status", "pending"));
            if (q.has("targetId")) o.addProperty("targetId", q.refBody("targetId", 0));
            return o; });
        r.get("/api/sync/status", this::syncStatus);
        r.post("/api/sync/backup", this::backup);
        new AiStandIn(this).routes(r);
        // growth
        r.get("/api/users/daily-tasks", this::dailyTasks);
        r.post("/api/users/checkin", this::checkin);
        r.get("/api/users/level", q -> level(q.user().id));
        r.get("/api/users/level/leaderboard", this::leaderboard);
        r.get("/api/users/channel-stats", this::channelStats);
        r.get("/api/tasks", q -> { long me = q.user().id; String done = q.q("completed", "");
            return filter("task", t -> J.num(t, "userId", 0) == me && (done.isEmpty() || J.str(t, "completed").equals(done))); });
        r.post("/api/tasks", q -> { if (q.s("title").isEmpty()) throw ApiError.bad("请填写任务标题");
            return owned(q, "task", J.o("completed", false)); });
        r.put("/api/tasks/{id}", q -> update(q, "task", "任务不存在"));
        r.delete("/api/tasks/{id}", q -> { mine(q, "task", "任务不存在"); table("task").remove(q.id("id")); return null; });
        // hotel
        r.get("/api/hotel/list", this::hotels);
        r.get("/api/hotel/hot-cities", q -> new ArrayList<>(table("hotCity").values()));
        r.get("/api/hotel/{id}/detail", this::hotel);
        r.get("/api/hotel/{hotelId}/reviews", q -> page(filter("hotelReview", x -> J.num(x, "hotelId", 0) == q.id("hotelId")), q, "reviews"));
        r.get("/api/hotel/room-type/{id}", this::roomType);
        r.post("/api/hotel/order", this::hotelOrder);
        r.get("/api/hotel/order/{orderNo}", q -> hotelOrderOf(q, q.v("orderNo")));
        r.post("/api/hotel/pay", this::hotelPay);
        r.post("/api/hotel/cancel", this::hotelCancel);
        r.get("/api/hotel/my-orders", q -> { long me = q.user().id; String st = q.q("status", "");
            return page(newestFirst(filter("hotelOrder", o -> J.num(o, "userId", 0) == me && (st.isEmpty() || J.str(o, "status").equals(st)))), q, "orders"); });
        r.post("/api/hotel/favorite/{hotelId}", q -> J.o("favorited", toggle(q, "hotelFavorite", q.id("hotelId"))));
        // takeout: the takeout service's orders of the signed-in user, newest first, in its own envelope
        // (rows come from /dev/seed/takeoutOrder, standing for the takeout merchants' system)
        r.get("/takeout/orders", q -> { long me = q.user().id;
            return J.o("success", true, "data", page(newestFirst(filter("takeoutOrder", o -> J.num(o, "userId", 0) == me)), q, "items")); });
        // car
        r.get("/api/cars", q -> page(newestFirst(filter("car", c -> matches(c, q.q("keyword", ""), "title", "brand", "model", "description")
                && (q.q("brand", "").isEmpty() || J.str(c, "brand").equals(q.q("brand", "")))
                && (q.q("type", "").isEmpty() || (J.str(c, "carType").equals(q.q("type", "")) || J.str(c, "fuelType").equals(q.q("type", ""))))
                && (q.q("city", "").isEmpty() || J.str(c, "city").equals(q.q("city", "")))
                && J.dbl(c, "price", 0) >= qd(q, "priceMin", 0) && J.dbl(c, "price", 0) <= qd(q, "priceMax", Double.MAX_VALUE)))
                .stream().map(c -> withUser(c, "seller")).toList(), q, "cars"));
        r.get("/api/cars/{id}", q -> withUser(withFlag(get("car", q.id("id"), "车辆不存在"), "isCollected", collected(q, "carCollect", q.id("id"))), "seller"));
        r.post("/api/cars", q -> { if (q.s("title").isEmpty() && q.s("brand").isEmpty()) throw ApiError.bad("请填写车辆信息");
            if (q.d("price", 0) <= 0) throw ApiError.bad("请填写价格");
            return withUser(owned(q, "car", J.o("status", "on_sale")), "seller"); });
        r.delete("/api/cars/{id}", q -> { mine(q, "car", "车辆不存在"); table("car").remove(q.id("id")); return null; });
        r.post("/api/cars/{id}/collect", q -> { get("car", q.id("id"), "车辆不存在");
            return J.o("collected", toggle(q, "carCollect", q.id("id")), "isCollected", collected(q, "carCollect", q.id("id"))); });
        // jobs
        r.get("/api/jobs", q -> page(newestFirst(filter("job", j -> matches(j, q.q("keyword", ""), "title", "companyName", "description", "city")
                && (q.q("city", "").isEmpty() || J.str(j, "city").equals(q.q("city", "")))
                && (q.q("category", "").isEmpty() || J.str(j, "category").equals(q.q("category", "")))))
                .stream().map(j -> withUser(j, "publisher")).toList(), q, "jobs"));
        r.get("/api/jobs/my", q -> { long me = q.user().id; return page(newestFirst(filter("job", j -> J.num(j, "userId", 0) == me)), q, "jobs"); });
        r.post("/api/jobs", q -> { if (q.s("title").isEmpty() || q.s("companyName").isEmpty()) throw ApiError.bad("请填写职位名称和公司名称");
            return withUser(owned(q, "job", J.o("isActive", true)), "publisher"); });
        r.get("/api/jobs/{id}", q -> withUser(withFlag(get("job", q.id("id"), "职位不存在"), "hasApplied", collected(q, "jobApply", q.id("id"))), "publisher"));
        r.post("/api/jobs/{id}/apply", this::apply);
        // nearby
        r.get("/api/nearby/users", this::nearbyUsers);
        r.get("/api/nearby/events", q -> { long me = q.user().id; List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : table("nearbyEvent").values()) out.add(withFlag(e, "joined", collected(q, "eventJoin", J.num(e, "id", 0))));
            return out; });
        r.post("/api/nearby/events/{id}/join", this::joinEvent);
        // music
        r.get("/api/music", q -> page(music(q, newestFirst(filter("music", m -> matches(m, q.q("keyword", ""), "title", "artist")
                && (q.q("type", "").isEmpty() || J.str(m, "type").equals(q.q("type", "")))))), q, "musics"));
        r.get("/api/music/my-published", q -> { long me = q.user().id; return page(music(q, newestFirst(filter("music", m -> J.num(m, "userId", 0) == me))), q, "musics"); });
        r.post("/api/music/publish", q -> { if (q.s("title").isEmpty()) throw ApiError.bad("请填写歌曲名称");
            return music(q, List.of(owned(q, "music", J.o("playCount", 0, "likeCount", 0, "commentCount", 0, "collectCount", 0)))).get(0); });
        r.get("/api/music/{id}/comments", q -> { get("music", q.id("id"), "音乐不存在"); return filter("musicComment", c -> J.num(c, "musicId", 0) == q.id("id")); });
        r.post("/api/music/{id}/comment", this::musicComment);
        r.post("/api/music/{id}/collect", q -> { JsonObject m = get("music", q.id("id"), "音乐不存在"); boolean on = toggle(q, "musicCollect", q.id("id"));
            m.addProperty("collectCount", J.num(m, "collectCount", 0) + (on ? 1 : -1)); return J.o("collected", on, "collectCount", m.get("collectCount")); });
        // mini-apps
        r.get("/api/miniapps/list", q -> filter("miniapp", m -> matches(m, q.q("keyword", ""), "name", "description")
                && (q.q("category", "").isEmpty() || q.q("category", "").equals("all") || J.str(m, "category").equals(q.q("category", ""))))
                .stream().map(m -> withFlag(m, "isFavorited", collected(q, "miniappFavorite", J.num(m, "id", 0)))).toList());
        r.get("/api/miniapps/favorites", q -> marked(q, "miniappFavorite", "miniapp"));
        r.post("/api/miniapps/{id}/favorite", q -> { get("miniapp", q.id("id"), "小程序不存在"); if (!collected(q, "miniappFavorite", q.id("id"))) toggle(q, "miniappFavorite", q.id("id")); return null; });
        r.delete("/api/miniapps/{id}/favorite", q -> { if (collected(q, "miniappFavorite", q.id("id"))) toggle(q, "miniappFavorite", q.id("id")); return null; });
        r.get("/api/miniapps/recent", q -> marked(q, "miniappRecent", "miniapp"));
        r.delete("/api/miniapps/{id}/recent", q -> { if (collected(q, "miniappRecent", q.id("id"))) toggle(q, "miniappRecent", q.id("id")); return null; });
        r.get("/api/users/belleno-id", q -> J.o("bellenoId", q.user().youziId));
        // open pay (orders made by a third-party merchant)
        r.get("/api/open/pay/order/{orderNo}", q -> { q.user(); return openOrder(q.v("orderNo")); });
        r.post("/api/open/pay/confirm", this::openPayConfirm);
        r.post("/api/open/pay/cancel", q -> { q.user(); JsonObject o = openOrder(q.s("order_no").isEmpty() ? q.s("orderNo") : q.s("order_no"));
            if (!J.str(o, "status").equals("pending")) throw ApiError.conflict("订单状态已变更"); o.addProperty("status", "cancelled"); return null; });
        // short video
        new VideoRoutes(srv, this).routes(r);
    }

    // ---- start-up -----------------------------------------------------------------------------------

    private Object version(Req q) {
        JsonObject rel = releases.get(q.q("platform", "android"));
        if (rel == null) return J.o("platform", q.q("platform", "android"), "latest_version", "", "mandatory", false);
        return J.o("platform", q.q("platform", "android"), "latest_version", J.str(rel, "version"),
                "latest_version_code", J.num(rel, "versionCode", 0), "min_version", J.str(rel, "minVersion"),
                "mandatory", J.bool(rel, "force", false), "download_url", J.str(rel, "downloadUrl"),
                "release_notes", J.str(rel, "releaseNotes"), "title", J.str(rel, "title"));
    }

    private Object legacyVersion(Req q) {
        JsonObject rel = releases.get(q.q("platform", "android"));
        int code = q.qi("versionCode", 0);
        boolean newer = rel != null && J.num(rel, "versionCode", 0) > code;
        boolean force = newer && (J.bool(rel, "force", false) || J.num(rel, "minVersionCode", 0) > code);
        return J.o("platform", q.q("platform", "android"), "hasUpdate", newer, "force", force,
                "latestVersion", rel == null ? null : J.str(rel, "version"), "latestVersionCode", rel == null ? null : J.num(rel, "versionCode", 0),
                "minVersion", rel == null ? null : J.str(rel, "minVersion"), "minVersionCode", rel == null ? null : J.num(rel, "minVersionCode", 0),
                "downloadUrl", rel == null ? null : J.str(rel, "downloadUrl"), "releaseNotes", rel == null ? null : J.str(rel, "releaseNotes"),
                "title", rel == null ? null : J.str(rel, "title"));
    }

    // ---- helpers for per-user rows -----------------------------------------------------------------------

    /** Stores the request body as a new row of the user's, with the given defaults. */
    JsonObject owned(Req q, String kind, JsonObject defaults) {
        JsonObject o = defaults.deepCopy();
        for (String k : q.body().keySet()) o.add(k, q.body().get(k));
        o.addProperty("userId", q.user().id);
        return insert(kind, o);
    }

    JsonObject mine(Req q, String kind, String missing) {
        JsonObject o = get(kind, q.id("id"), missing);
        if (J.num(o, "userId", 0) != q.user().id) throw ApiError.forbidden("无权操作");
        return o;
    }

    private Object update(Req q, String kind, String missing) {
        JsonObject o = mine(q, kind, missing);
        for (String k : q.body().keySet()) if (!k.equals("id") && !k.equals("userId")) o.add(k, q.body().get(k));
        return o;
    }

    /** Flips a user's mark on an item (favourite, collect, join); true when now set. */
    boolean toggle(Req q, String kind, long item) {
        long me = q.user().id;
        JsonObject m = find(kind, x -> J.num(x, "userId", 0) == me && J.num(x, "itemId", 0) == item);
        if (m != null) {
            table(kind).remove(J.num(m, "id", 0));
            return false;
        }
        insert(kind, J.o("userId", me, "itemId", item));
        return true;
    }

    boolean collected(Req q, String kind, long item) {
        long me = q.user().id;
        return find(kind, x -> J.num(x, "userId", 0) == me && J.num(x, "itemId", 0) == item) != null;
    }

    private List<JsonObject> marked(Req q, String kind, String items) {
        long me = q.user().id;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : newestFirst(filter(kind, x -> J.num(x, "userId", 0) == me))) {
            JsonObject item = table(items).get(J.num(m, "itemId", 0));
            if (item != null) out.add(item);
        }
        return out;
    }

    /** A copy with the row's owner as the app's User under [key], named by the app's local id. */
    JsonObject withUser(JsonObject o, String key) {
        JsonObject c = o.deepCopy(), u = srv.store.apiUser(J.num(o, "userId", 0));
        if (J.num(o, "userId", 0) > 0) u.addProperty("id", Store.localId(J.num(o, "userId", 0)));
        c.add(key, u);
        return c;
    }

    static double qd(Req q, String key, double def) {
        try { return Double.parseDouble(q.q(key, "")); } catch (Exception e) { return def; }
    }

    static JsonObject withFlag(JsonObject o, String key, boolean value) {
        JsonObject c = o.deepCopy();
        c.addProperty(key, value);
        return c;
    }

    // ---- growth ------------------------------------------------------------------------------------------

    private static String today() { return LocalDate.now(ZoneOffset.UTC).toString(); }

    /** The level page's thresholds (CheckInScreen.levelThresholds): the exp at which each level starts. */
    private static final int[] LEVELS = {0, 50, 150, 300, 500, 800, 1200, 1800, 2500, 3500, 5000, 7000, 9500, 12500, 16000,
            20000, 25000, 31000, 38000, 46000, 55000};
    /** The daily tasks (action key, label, exp each, daily maximum); a check-in counts as daily_login. */
    private static final Object[][] DAILY = {{"daily_login", "每日登录", 5, 1}, {"send_message", "发送消息", 1, 10},
            {"publish_moment", "发布动态", 8, 3}, {"add_friend", "添加好友", 5, 3}, {"like_moment", "点赞动态", 2, 10}};

    /** The user's counts of each daily task by day: check-ins, messages sent, moments published, friends added, likes given (today). */
    private Map<String, int[]> activity(long user) {
        Map<String, int[]> days = new java.util.TreeMap<>();
        for (String d : checkins.getOrDefault(user, List.of())) days.computeIfAbsent(d, k -> new int[DAILY.length])[0]++;
        for (SocialApi.Conv c : srv.social.convs.values())
            for (SocialApi.Msg m : c.messages) if (m.senderId == user) days.computeIfAbsent(m.createdAt.substring(0, 10), k -> new int[DAILY.length])[1]++;
        for (PlanetApi.Post p : srv.planet.posts.values()) {
            if (p.author == user) days.computeIfAbsent(p.createdAt.substring(0, 10), k -> new int[DAILY.length])[2]++;
            if (p.likes.contains(user)) days.computeIfAbsent(today(), k -> new int[DAILY.length])[4]++;
        }
        // the customer-service contact that every account is given is no friend the user added
        for (Map.Entry<Long, SocialApi.Link> l : srv.social.friends.getOrDefault(user, Map.of()).entrySet())
            if (l.getKey() != Store.SERVICE_ID) days.computeIfAbsent(l.getValue().since.substring(0, 10), k -> new int[DAILY.length])[3]++;
        return days;
    }

    private int points(long user) {
        int exp = 0;
        for (int[] day : activity(user).values())
            for (int i = 0; i < DAILY.length; i++) exp += Math.min(day[i], (int) DAILY[i][3]) * (int) DAILY[i][2];
        return exp;
    }

    private JsonObject level(long user) {
        int exp = points(user), level = 0;
        while (level + 1 < LEVELS.length && exp >= LEVELS[level + 1]) level++;
        return J.o("level", level, "exp", exp, "nextLevelExp", LEVELS[Math.min(level + 1, LEVELS.length - 1)], "maxLevel", LEVELS.length - 1);
    }

    private int streak(long user) {
        List<String> days = checkins.getOrDefault(user, List.of());
        int n = 0;
        LocalDate d = LocalDate.now(ZoneOffset.UTC);
        if (!days.contains(d.toString())) d = d.minusDays(1);
        while (days.contains(d.toString())) { n++; d = d.minusDays(1); }
        return n;
    }

    private Object dailyTasks(Req q) {
        long me = q.user().id;
        int[] day = activity(me).getOrDefault(today(), new int[DAILY.length]);
        List<JsonObject> tasks = new ArrayList<>();
        for (int i = 0; i < DAILY.length; i++)
            tasks.add(J.o("actionKey", DAILY[i][0], "label", DAILY[i][1], "exp", DAILY[i][2], "count", day[i], "dailyMax", DAILY[i][3],
                    "completed", day[i] >= (int) DAILY[i][3]));
        return J.o("tasks", tasks, "checkedIn", day[0] > 0);
    }

    private Object checkin(Req q) {
        long me = q.user().id;
        List<String> days = checkins.computeIfAbsent(me, k -> new ArrayList<>());
        if (days.contains(today())) throw ApiError.conflict("今日已签到");
        days.add(today());
        return J.o("exp", DAILY[0][2], "streak", streak(me), "levelInfo", level(me));
    }

    private Object leaderboard(Req q) {
        long me = q.user().id;
        List<Store.User> users = new ArrayList<>(srv.store.users.values());
        Map<Long, Integer> exp = new HashMap<>();
        for (Store.User u : users) exp.put(u.id, points(u.id));
        users.sort((a, b) -> exp.get(b.id) - exp.get(a.id));
        List<JsonObject> entries = new ArrayList<>();
        JsonObject mine = null;
        for (int i = 0; i < users.size(); i++) {
            Store.User u = users.get(i);
            JsonObject e = J.o("userId", Store.localId(u.id), "nickname", u.displayName, "avatar", u.avatarUrl, "exp", exp.get(u.id),
                    "level", J.num(level(u.id), "level", 0), "rank", i + 1);
            if (u.id == me) mine = e;
            if (i < 50) entries.add(e);
        }
        return J.o("list", entries, "me", mine);
    }

    private Object channelStats(Req q) {
        long user = q.qi("userId", 0) > 0 ? srv.store.resolve(q.qi("userId", 0)) : q.user().id;
        q.user();
        long videos = table("video").values().stream().filter(v -> J.num(v, "userId", 0) == user).count();
        long likes = table("video").values().stream().filter(v -> J.num(v, "userId", 0) == user).mapToLong(v -> J.num(v, "likeCount", 0)).sum();
        return J.o("following", srv.social.following.getOrDefault(user, java.util.Set.of()).size(), "fans", srv.social.followers(user).size(),
                "likes", likes, "videos", videos);
    }

    private Object syncStatus(Req q) {
        long me = q.user().id;
        List<JsonObject> backups = newestFirst(filter("backup", b -> J.num(b, "userId", 0) == me));
        return J.o("settings", J.o("autoSyncEnabled", false, "syncOnWifiOnly", true,
                        "lastSyncAt", backups.isEmpty() ? null : J.str(backups.get(0), "createdAt")),
                "backupCount", backups.size(), "totalSize", backups.stream().mapToLong(b -> J.num(b, "size", 0)).sum(), "backups", backups);
    }

    /** A backup holds the user's profile, messages and moments as they are now; its size is theirs in bytes. */
    private Object backup(Req q) {
        long me = q.user().id;
        StringBuilder data = new StringBuilder(srv.store.apiUser(q.user()).toString());
        for (SocialApi.Conv c : srv.social.convs.values())
            if (c.members.contains(me)) for (SocialApi.Msg m : c.messages) data.append(m.content).append(m.createdAt);
        for (PlanetApi.Post p : srv.planet.posts.values()) if (p.author == me) data.append(p.content).append(p.mediaUrl);
        return insert("backup", J.o("userId", me, "backupType", q.s("backupType").isEmpty() ? "full" : q.s("backupType"),
                "description", q.s("description"), "size", data.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8).length,
                "status", "completed"));
    }

    // ---- hotel ------------------------------------------------------------------------------------------

    private Object hotels(Req q) {
        String city = q.q("city", ""), kw = q.q("keyword", "");
        return page(filter("hotel", h -> (city.isEmpty() || J.str(h, "city").equals(city)) && matches(h, kw, "name", "address")), q, "hotels");
    }

    private Object hotel(Req q) {
        JsonObject h = withFlag(get("hotel", q.id("id"), "酒店不存在"), "isFavorite", collected(q, "hotelFavorite", q.id("id")));
        h.add("roomTypes", J.a(filter("roomType", rt -> J.num(rt, "hotelId", 0) == q.id("id")).stream().map(rt -> withCalendar(rt, q)).toList()));
        return h;
    }

    /** Rooms of a type booked (not cancelled) on the night of [day]. */
    private long bookedOn(long roomType, LocalDate day) {
        return filter("hotelOrder", o -> J.num(o, "roomTypeId", 0) == roomType && !J.str(o, "status").equals("cancelled")
                && !LocalDate.parse(J.str(o, "checkInDate")).isAfter(day) && LocalDate.parse(J.str(o, "checkOutDate")).isAfter(day))
                .stream().mapToLong(o -> J.num(o, "roomCount", 1)).sum();
    }

    private Object roomType(Req q) { return withCalendar(get("roomType", q.id("id"), "房型不存在"), q); }

    /** A copy of a room type with the price and the rooms left of each night of the asked stay (checkIn, checkOut). */
    private JsonObject withCalendar(JsonObject room, Req q) {
        JsonObject rt = room.deepCopy();
        JsonArray days = new JsonArray();
        try {
            LocalDate in = LocalDate.parse(q.q("checkIn", "")), out = LocalDate.parse(q.q("checkOut", ""));
            for (LocalDate d = in; d.isBefore(out) && days.size() < 60; d = d.plusDays(1)) {
                days.add(J.o("date", d.toString(), "price", J.dbl(rt, "price", 0),
                        "available", Math.max(0, J.num(rt, "stock", 10) - bookedOn(J.num(rt, "id", 0), d))));
            }
        } catch (Exception ignored) {
            // No stay given: no calendar.
        }
        rt.add("priceCalendar", days);
        // The rooms left for the whole stay: the fewest of its nights.
        for (var d : days) rt.addProperty("stock", Math.min(J.num(rt, "stock", 10), J.num(d.getAsJsonObject(), "available", 0)));
        return rt;
    }

    private JsonObject hotelOrderOf(Req q, String no) {
        long me = q.user().id;
        JsonObject o = find("hotelOrder", x -> J.str(x, "orderNo").equals(no));
        if (o == null || J.num(o, "userId", 0) != me) throw ApiError.notFound("订单不存在");
        return o;
    }

    private Object hotelOrder(Req q) {
        long me = q.user().id;
        JsonObject room = get("roomType", q.l("roomTypeId", q.l("roomId", 0)), "房型不存在");
        LocalDate in, out;
        try {
            in = LocalDate.parse(q.s("checkInDate").isEmpty() ? q.s("checkIn") : q.s("checkInDate"));
            out = LocalDate.parse(q.s("checkOutDate").isEmpty() ? q.s("checkOut") : q.s("checkOutDate"));
        } catch (Exception e) {
            throw ApiError.bad("请选择入住和离店日期");
        }
        long nights = out.toEpochDay() - in.toEpochDay();
        if (nights < 1) throw ApiError.bad("离店日期需晚于入住日期");
        int rooms = (int) Math.max(1, q.l("roomCount", 1));
        for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) {
            if (bookedOn(J.num(room, "id", 0), d) + rooms > J.num(room, "stock", 10)) throw ApiError.bad("该房型已订满");
        }
        if (q.s("guestName").isEmpty() && q.s("contactName").isEmpty()) throw ApiError.bad("请填写入住人");
        JsonObject o = q.body().deepCopy();
        o.addProperty("userId", me);
        o.addProperty("orderNo", "H" + System.currentTimeMillis() + Store.randomInt(1000));
        o.addProperty("hotelId", J.num(room, "hotelId", 0));
        o.addProperty("roomTypeId", J.num(room, "id", 0));
        o.addProperty("checkInDate", in.toString());
        o.addProperty("checkOutDate", out.toString());
        o.addProperty("nights", nights);
        o.addProperty("roomCount", rooms);
        o.addProperty("totalAmount", J.yuan(J.cents(J.dbl(room, "price", 0)) * nights * rooms));
        // The app's HotelOrder names: checkIn/checkOut, totalPrice, the hotel and the room type.
        o.addProperty("checkIn", in.toString());
        o.addProperty("checkOut", out.toString());
        o.add("totalPrice", o.get("totalAmount"));
        // Unpaid: the app's hotel files name it "locked" (ContentLambda3's 待付款, ClickAction 6's pay).
        o.addProperty("status", "locked");
        JsonObject hotel = table("hotel").get(J.num(room, "hotelId", 0));
        o.addProperty("hotelName", hotel == null ? "" : J.str(hotel, "name"));
        o.addProperty("roomName", J.str(room, "name"));
        o.add("hotel", hotel == null ? null : hotel.deepCopy());
        o.add("roomType", room.deepCopy());
        insert("hotelOrder", o);
        return J.o("orderNo", J.str(o, "orderNo"), "totalAmount", o.get("totalAmount"), "totalPrice", o.get("totalAmount"), "status", "locked");
    }

    private Object hotelPay(Req q) {
        JsonObject o = hotelOrderOf(q, q.s("orderNo"));
        if (!J.str(o, "status").equals("locked")) throw ApiError.conflict("订单状态已变更");
        srv.wallet.pay(q, srv.wallet.acct(q.user().id));
        srv.wallet.debit(q.user().id, J.cents(J.dbl(o, "totalAmount", 0)), "hotel", "酒店订单 " + J.str(o, "orderNo"));
        o.addProperty("status", "paid");
        o.addProperty("paidAt", J.now());
        o.add("paidAmount", o.get("totalAmount"));
        o.addProperty("payMethod", q.s("payMethod").isEmpty() ? "wallet" : q.s("payMethod"));
        return J.o("orderNo", J.str(o, "orderNo"), "status", "paid", "totalAmount", o.get("totalAmount"), "totalPrice", o.get("totalAmount"));
    }

    private Object hotelCancel(Req q) {
        JsonObject o = hotelOrderOf(q, q.s("orderNo"));
        String st = J.str(o, "status");
        if (!st.equals("locked") && !st.equals("paid")) throw ApiError.conflict("该订单不能取消");
        if (st.equals("paid")) srv.wallet.credit(q.user().id, J.cents(J.dbl(o, "totalAmount", 0)), "refund", "酒店订单退款");
        if (st.equals("paid")) o.add("refundAmount", o.get("totalAmount"));
        o.addProperty("status", "cancelled");
        o.addProperty("cancelledAt", J.now());
        return J.o("orderNo", J.str(o, "orderNo"), "status", "cancelled", "totalPrice", o.get("totalAmount"));
    }

    // ---- jobs, nearby, music ---------------------------------------------------------------------------------

    private Object apply(Req q) {
        JsonObject job = get("job", q.id("id"), "职位不存在");
        if (J.num(job, "userId", 0) == q.user().id) throw ApiError.bad("不能投递自己发布的职位");
        if (collected(q, "jobApply", q.id("id"))) throw ApiError.conflict("已投递过该职位");
        toggle(q, "jobApply", q.id("id"));
        job.addProperty("applyCount", J.num(job, "applyCount", 0) + 1);
        return null;
    }

    private Object nearbyUsers(Req q) {
        Store.User me = q.user();
        if (!J.bool(srv.auth.privacy(me), "nearbyEnabled", false)) throw ApiError.forbidden("请先开启附近的人");
        List<JsonObject> users = new ArrayList<>();
        for (Store.User u : srv.store.users.values()) {
            if (u == me || !J.bool(srv.auth.privacy(u), "nearbyEnabled", false)) continue;
            boolean sameCity = !J.str(u.extra, "region").isEmpty() && J.str(u.extra, "region").equals(J.str(me.extra, "region"));
            Store.Session s = srv.store.sessions.values().stream().filter(x -> x.userId == u.id)
                    .max(java.util.Comparator.comparingLong(x -> x.lastActive)).orElse(null);
            users.add(J.o("id", u.id, "name", u.displayName, "nickname", u.displayName, "avatar", u.avatarUrl, "bio", u.signature,
                    "distance", sameCity ? "同城" : "", "region", J.str(u.extra, "region"), "ipCity", J.str(u.extra, "region"),
                    "isOnline", srv.isOnline(u.id) || s != null && System.currentTimeMillis() - s.lastActive < 300_000L,
                    "lastActiveAt", s == null ? null : J.time(s.lastActive), "isFriend", srv.social.areFriends(me.id, u.id)));
            if (users.size() >= q.limit(50)) break;
        }
        return J.o("list", users, "total", users.size(), "myLocation", J.o("city", J.str(me.extra, "region")));
    }

    private Object joinEvent(Req q) {
        JsonObject e = get("nearbyEvent", q.id("id"), "活动不存在");
        if (collected(q, "eventJoin", q.id("id"))) throw ApiError.conflict("你已报名该活动");
        long joined = J.num(e, "participants", 0);
        if (J.has(e, "maxParticipants") && joined >= J.num(e, "maxParticipants", 0)) throw ApiError.bad("活动名额已满");
        toggle(q, "eventJoin", q.id("id"));
        e.addProperty("participants", joined + 1);
        return null;
    }

    private Object musicComment(Req q) {
        JsonObject m = get("music", q.id("id"), "音乐不存在");
        if (q.s("content").isEmpty()) throw ApiError.bad("评论不能为空");
        m.addProperty("commentCount", J.num(m, "commentCount", 0) + 1);
        Store.User u = q.user();
        return insert("musicComment", J.o("musicId", q.id("id"), "userId", Store.localId(u.id), "content", q.s("content"),
                "user", J.o("id", Store.localId(u.id), "nickname", u.displayName, "avatar", u.avatarUrl)));
    }

    /**
     * Music posts as the viewer reads them (MusicPost): the publisher by local id, whether the viewer collected each and
     * whether the viewer liked it (musicLike rows, made by other clients: the app sends no like).
     */
    private List<JsonObject> music(Req q, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows) {
            JsonObject o = withFlag(m, "isCollected", collected(q, "musicCollect", J.num(m, "id", 0)));
            o.addProperty("isLiked", collected(q, "musicLike", J.num(m, "id", 0)));
            Store.User u = srv.store.users.get(J.num(m, "userId", 0));
            if (u != null) o.add("publisher", J.o("id", Store.localId(u.id), "nickname", u.displayName, "avatar", u.avatarUrl));
            o.remove("userId");
            out.add(o);
        }
        return out;
    }

    // ---- open pay ------------------------------------------------------------------------------------------

    private JsonObject openOrder(String no) {
        JsonObject o = find("openPayOrder", x -> J.str(x, "orderNo").equals(no));
        // success=false with the reason, as OpenPayOrderLoader reads a missing order (a 404 reads as a network failure).
        if (o == null) throw new ApiError(400, "NOT_FOUND", "订单不存在");
        return o;
    }

    private Object openPayConfirm(Req q) {
        long me = q.user().id;
        JsonObject o = openOrder(q.s("order_no").isEmpty() ? q.s("orderNo") : q.s("order_no"));
        if (!J.str(o, "status").equals("pending")) throw ApiError.conflict("订单状态已变更");
        srv.wallet.pay(q, srv.wallet.acct(me));
        srv.wallet.debit(me, J.cents(J.dbl(o, "amount", 0)), "open_pay", J.str(o, "subject"));
        o.addProperty("status", "paid");
        o.addProperty("paidAt", J.now());
        o.addProperty("payerId", me);
        return J.o("orderNo", J.str(o, "orderNo"), "status", "paid", "returnUrl", J.str(o, "returnUrl"), "redirectUrl", J.str(o, "returnUrl"), "paidAt", J.str(o, "paidAt"));
    }

    static JsonElement copy(JsonElement e) { return e == null ? null : e.deepCopy(); }
}
