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

/**
 * Stand-in for the app's backend API (the real one can't be had): in memory, on 127.0.0.1. It
 * answers the /v1 paths that k3/ApiBridgeInterceptor sends, the /api paths that it leaves alone,
 * attachment and avatar uploads, /health/live, and a few /dev paths:
 * GET /dev/sms?phone= (the SMS gateway's outbox: the last code sent), GET /dev/captcha?challenge_id=
 * (the slider answer), POST /dev/seed/{kind} (catalogue rows made by merchants, admins or other
 * clients: product, category, coupon, merchant, hotel, roomType, hotCity, car, job, nearbyEvent,
 * miniapp, music, video, videoCollection, rechargeCard, openPayOrder, flashSale, groupbuy,
 * groupStore, groupProduct, approval, org, rfqQuote, stickerPack, oauthClient, qrLogin; and the
 * special kinds release, config, balance), GET /dev/table/{kind}. /api answers use the app's
 * envelope {success, code, message, data}; business errors come as 200 with success=false, a
 * missing or expired token as 401. /v1 answers are bare JSON; errors keep their HTTP status.
 */
public final class BackendServer {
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

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The code last sent by SMS to this phone, or null (the server stands for the SMS gateway). */
    public String lastSmsCode(String phone) {
        synchronized (this) { return auth.lastCode(phone); }
    }

    /** The slider offset that solves this captcha, or -1. */
    public int captchaOffset(String challengeId) {
        synchronized (this) { return auth.captchaOffset(challengeId); }
    }

    /** Adds a catalogue entry (product, coupon, hotel, room type, miniapp, video, ...) as a /dev/seed call does. */
    public JsonObject seed(String kind, JsonObject item) {
        synchronized (this) { return misc.seed(kind, item); }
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
                    if (api) data = J.o("success", true, "code", "OK", "message", "ok", "data", data);
                    else if (result == null) data = new JsonObject();
                    out = data.toString().getBytes(StandardCharsets.UTF_8);
                }
            } catch (ApiError e) {
                // /api answers business errors with 200 and success=false, as the app reads them;
                // 401 and unknown paths keep their status. /v1 answers every error with its status.
                status = api && e.status != 401 && e.status != 404 && e.status != 405 ? 200 : e.status;
                out = J.o("success", false, "code", e.code, "error", e.code.toLowerCase(), "message", e.getMessage(),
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
        Thread.currentThread().join();
    }
}
