package k3;

import remap.Real;

/** Name map: the app's own URL resolution (app.api.SessionManager.resolveUrl: a relative path on the API host). */
@Real("app.api.SessionManager")
public final class t_2 {
    private t_2() { }

    @Real("resolveUrl") public static String n(String url) { throw null; }
}
