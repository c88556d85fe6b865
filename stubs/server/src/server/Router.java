package server;

import java.util.ArrayList;
import java.util.List;

/** Method + path patterns ("/v1/groups/{id}"); the match with the most literal segments wins. */
public final class Router {
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(String method, String[] parts, Handler handler, int literals) {}

    private final List<Route> routes = new ArrayList<>();

    public void add(String method, String pattern, Handler h) {
        String[] parts = pattern.substring(1).split("/");
        int literals = 0;
        for (String p : parts) if (!p.startsWith("{")) literals++;
        routes.add(new Route(method, parts, h, literals));
    }

    public void get(String p, Handler h) { add("GET", p, h); }
    public void post(String p, Handler h) { add("POST", p, h); }
    public void put(String p, Handler h) { add("PUT", p, h); }
    public void patch(String p, Handler h) { add("PATCH", p, h); }
    public void delete(String p, Handler h) { add("DELETE", p, h); }

    /** The handler for the request, with its path variables filled in; null when none matches. */
    Handler find(Req r) {
        String[] segs = r.path.substring(1).split("/");
        Route best = null;
        boolean pathKnown = false;
        for (Route route : routes) {
            if (route.parts.length != segs.length || !matches(route.parts, segs)) continue;
            pathKnown = true;
            if (route.method.equals(r.method) && (best == null || route.literals > best.literals)) best = route;
        }
        if (best == null) {
            if (pathKnown) throw new ApiError(405, "METHOD_NOT_ALLOWED", "不支持的请求方式");
            return null;
        }
        for (int i = 0; i < segs.length; i++) {
            String p = best.parts[i];
            if (p.startsWith("{")) r.vars.put(p.substring(1, p.length() - 1), Req.decode(segs[i]));
        }
        return best.handler;
    }

    private static boolean matches(String[] parts, String[] segs) {
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].startsWith("{") && !parts[i].equals(segs[i])) return false;
            if (parts[i].startsWith("{") && segs[i].isEmpty()) return false;
        }
        return true;
    }
}
