/*
 * Singleton route object that records a friend's display name and URL in PageUrlCache and builds
 * the friendDetail route string, adding a name query parameter only when a usable name remains
 * after processing.
 */
package app.navigation;

import android.net.Uri;

import V5.q_2;
import app.account.ui.NavRoute;
import app.ui.ComposeUtils;

public final class FriendDetailRoute extends NavRoute {

    public static final FriendDetailRoute INSTANCE = new FriendDetailRoute();

    // 生成好友详情路由字符串，名称去空白后截取前 40 个字符，非空白时附带 name 参数
    // 路由格式示例：friendDetail/12345 或 friendDetail/12345?name=...
    public final String buildRoute(int friendId, String displayName, String cachedUrl) {
        // Caching happens before any name processing, so the raw displayName and cachedUrl are
        // stored even when the name is later dropped from the route.
        PageUrlCache.INSTANCE.putUrls(friendId, displayName, cachedUrl);
        String trimmedDisplay = displayName == null ? null : q_2.c0(displayName).toString();
        String safeName = trimmedDisplay == null ? null : q_2.Z(40, trimmedDisplay);
        // A null displayName, or a result for which q_2.E returns true, falls back to the route
        // with no query part.
        if (safeName == null || q_2.E(safeName))
            safeName = null;
        // Uri.encode escapes the name so that spaces, '?', '&' or '=' inside it cannot break the
        // query string.
        return safeName != null
                ? "friendDetail/" + friendId + "?name=" + Uri.encode(safeName)
                : ComposeUtils.concatIntString(friendId, "friendDetail/");
    }

    @Override
    public final boolean equals(Object other) {
        // Every instance compares equal to every other, which matches the constant hash code, so
        // the type behaves as the single INSTANCE.
        if (this == other)
            return true;
        if (!(other instanceof FriendDetailRoute))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2117939137;
    }

    @Override
    public final String toString() {
        return "FriendDetail";
    }
}
