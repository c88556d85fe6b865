package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import server.realtime.RealtimeMessage;
import server.realtime.RealtimeServer;
import server.realtime.TokenVerifier;

/**
 * Stand-in for the app's backend API (the real one can't be had): in memory, on 127.0.0.1. It
 * answers the /v1 paths that k3/ApiBridgeInterceptor sends, the /api paths that it has no /v1 route for (the
 * app's bridge answers those itself, see the README; direct callers reach them),
 * attachment and avatar uploads, /health/live, and a few /dev paths:
 * GET /dev/sms?phone= (the SMS gateway's outbox: the last code sent), GET /dev/captcha?challenge_id=
 * (the slider answer), POST /dev/seed/{kind} (catalogue rows made by merchants, admins or other
 * clients: product, category, coupon, merchant, hotel, roomType, hotCity, car, job, nearbyEvent,
 * miniapp, music, video, videoCollection, rechargeCard, openPayOrder, flashSale, groupbuy,
 * groupStore, groupProduct, approval, org, rfqQuote, stickerPack, oauthClient, qrLogin, takeoutOrder; and the
 * special kinds release, config, balance), GET /dev/table/{kind}. /api answers use the app's
 * envelope {success, code, message, data}; business errors come as 200 with success=false, a
 * missing or expired token as 401. /v1 answers are bare JSON; errors keep their HTTP status.
 * With {@link #startRealtime} the realtime socket replacement runs beside it: it logs sessions in
 * with the tokens issued here, and sent messages and friend notices reach the recipients' sockets.
 */
public final class BackendServer implements TokenVerifier {
    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    final Store store = new Store();
    final Router router = new Router();
    final AuthApi auth;
    final SocialApi social;
    final FileApi files;
    final PlanetApi planet;
    final WalletApi wallet;
    final ShopApi shop;
    final MiscApi misc;
    final ShopBApi shopB;
    final ExtrasApi extras;
    private volatile RealtimeServer realtime;

    /** The body of a reply that is sent as it is, without the /api envelope. */
    public record Plain(int status, String contentType, byte[] bytes) {
        static Plain json(JsonElement e) {
            return new Plain(200, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        auth = new AuthApi(this);
        social = new SocialApi(this);
        files = new FileApi(this);
        planet = new PlanetApi(this);
        wallet = new WalletApi(this);
        misc = new MiscApi(this);
        shop = new ShopApi(this);
        shopB = new ShopBApi(this);
        extras = new ExtrasApi(this);
        auth.routes(router);
        social.routes(router);
        files.routes(router);
        planet.routes(router);
        wallet.routes(router);
        shop.routes(router);
        misc.routes(router);
        shopB.routes(router);
        extras.routes(router);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        return s;
    }

    public String baseUrl() { return baseUrl; }

    /**
     * Starts the realtime socket replacement beside this server (port 0 takes a free one) and
     * hands it each message and friend notice from now on.
     */
    public RealtimeServer startRealtime(int tlsPort, int fallbackPort) throws IOException {
        realtime = RealtimeServer.start(tlsPort, fallbackPort, this);
        social.listeners.add(this::relay);
        return realtime;
    }

    public RealtimeServer realtime() { return realtime; }

    /** The realtime server asks this when a socket logs in: the user of a live access token. */
    @Override
    public String userIdFor(String token) {
        synchronized (this) {
            Store.Session s = store.sessionOf(token);
            return s == null ? null : String.valueOf(s.userId);
        }
    }

    /** Whether the user has a realtime connection now (false without the realtime server). */
    public boolean isOnline(long userId) {
        RealtimeServer rt = realtime;
        return rt != null && rt.isOnline(String.valueOf(userId));
    }

    /** An event of SocialApi for a user, in the realtime frames the client reads. */
    private void relay(long user, JsonObject event) {
        RealtimeServer rt = realtime;
        if (rt == null) return;
        String type = J.str(event, "type");
        String to = String.valueOf(user);
        switch (type) {
            case "message", "message_revoked" -> rt.deliver(to, realtimeMessage(event.getAsJsonObject("message"),
                    type.equals("message_revoked")));
            case "friend_request" -> rt.notifyFriend(to, type,
                    J.str(event.getAsJsonObject("request").getAsJsonObject("requester"), "id"), false);
            // The one who accepted is told nothing; the other side learns that the request was accepted.
            case "friend_added" -> {
                if (!J.str(event, "actor").equals(to)) rt.notifyFriend(to, type, J.str(event, "user_id"), true);
            }
            case "transfer_status_update" -> rt.notifyEvent(to, type, event.toString());
            default -> { }
        }
    }

    private RealtimeMessage realtimeMessage(JsonObject m, boolean revoked) {
        SocialApi.Conv conv = social.convs.get(Long.parseLong(J.str(m, "conversation_id")));
        int chatKind = conv != null && conv.kind.equals("direct") ? RealtimeMessage.PRIVATE : RealtimeMessage.GROUP;
        // The client's type codes: 2 image, 4 voice, 5 file, 6 location, 8 system, else text.
        int kind = switch (J.str(m, "content_type")) {
            case "image" -> 2;
            case "audio" -> 4;
            case "file" -> 5;
            case "location" -> 6;
            case "system" -> 8;
            default -> 1;
        };
        RealtimeMessage out = new RealtimeMessage(J.str(m, "id"), J.str(m, "conversation_id"), chatKind,
                J.str(m, "sender_id"), kind, J.str(m, "content"));
        out.sentAt = java.time.Instant.parse(J.str(m, "created_at")).toEpochMilli();
        out.senderNick = J.str(m, "sender_display_name");
        out.replyToMessageId = J.str(m, "reply_to_message_id");
        var attachments = m.getAsJsonArray("attachment_ids");
        if (attachments != null && !attachments.isEmpty()) out.attachmentId = attachments.get(0).getAsString();
        out.revoked = revoked;
        return out;
    }

    public void stop() {
        RealtimeServer rt = realtime;
        if (rt != null) rt.stop();
        http.stop(0);
        pool.shutdownNow();
    }

    /** The code last sent by SMS to this phone, or null (the server stands for the SMS gateway). */
    public String lastSmsCode(String phone) {
        synchronized (this) { return auth.lastCode(phone); }
    }

    /** Lets the next SMS to this phone go out at once, as when the minute between two has passed. */
    public void skipSmsWait(String phone) {
        synchronized (this) { auth.lastSent.remove(Store.phoneKey(phone)); }
    }

    /** Ends the cool-off of this phone's account cancellation, as when its days have passed. */
    public void endCoolOff(String phone) {
        synchronized (this) {
            Store.User u = store.byPhone(phone);
            if (u != null && u.deactivateAt != 0) u.deactivateAt = System.currentTimeMillis() - 1;
        }
    }

    /** The slider offset that solves this captcha, or -1. */
    public int captchaOffset(String challengeId) {
        synchronized (this) { return auth.captchaOffset(challengeId); }
    }

    /** Adds a catalogue entry (product, coupon, hotel, room type, miniapp, video, ...) as a /dev/seed call does. */
    public JsonObject seed(String kind, JsonObject item) {
        synchronized (this) { return misc.seed(kind, item); }
    }

    /** Ships a paid shop order as its merchant would (POST /dev/shop/orders/{id}/ship). */
    public JsonObject shipShopOrder(long orderId) {
        synchronized (this) { return shop.ship(orderId, "", ""); }
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            boolean api = ex.getRequestURI().getRawPath().startsWith("/api/");
            int status = 200;
            byte[] out;
            String type = "application/json; charset=utf-8";
            try {
                Req r = new Req(ex, store);
                Object result;
                synchronized (this) {
                    Router.Handler h = router.find(r);
                    if (h == null) throw new ApiError(404, "NOT_FOUND", "接口不存在");
                    result = h.handle(r);
                }
                if (result instanceof Plain p) {
                    status = p.status();
                    type = p.contentType();
                    out = p.bytes();
                } else {
                    JsonElement data = J.tree(result);
                    // A success carries no message (the app reads a null one as ""): its callers show their own text (RedeemCodeRequest).
                    if (api) data = J.o("success", true, "code", "OK", "data", data);
                    else if (result == null) data = new JsonObject();
                    out = data.toString().getBytes(StandardCharsets.UTF_8);
                }
            } catch (ApiError e) {
                // /api answers business errors with 200 and success=false, as the app reads them;
                // 401 and unknown paths keep their status. /v1 answers every error with its status.
                status = api && e.status != 401 && e.status != 404 && e.status != 405 ? 200 : e.status;
                // "error" carries the text that the app shows (ApiInterceptor, the register check).
                out = J.o("success", false, "code", e.code, "error", e.getMessage(), "message", e.getMessage(),
                        "data", null).toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                status = 500;
                out = J.o("success", false, "code", "INTERNAL", "error", "internal", "message", "服务器错误：" + e)
                        .toString().getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
            ex.sendResponseHeaders(status, head ? -1 : out.length == 0 ? -1 : out.length);
            if (!head && out.length > 0) {
                try (OutputStream os = ex.getResponseBody()) { os.write(out); }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Backend stand-in listening on " + s.baseUrl());
        if (args.length > 2) {
            RealtimeServer rt = s.startRealtime(Integer.parseInt(args[1]), Integer.parseInt(args[2]));
            System.out.println("Realtime stand-in on 127.0.0.1:" + rt.getTlsPort() + ",127.0.0.1:" + rt.getFallbackPort());
        }
        Thread.currentThread().join();
    }
}
