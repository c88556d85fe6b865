package app.ui3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.api.SessionManager;
import app.ui.MiniappHostKt;
import com.belleno.app.data.model.MiniappItem;
import com.belleno.app.data.model.User;

public final class MiniappWebViewClient extends WebViewClient {
    public final Context context;
    public final S0.c0_2 currentUrl;
    public final MiniappItem item;
    public final S0.c0_2 loading;
    /**
     * Null until isAllowedOrigin first sees a URL with both a scheme and an authority; after that
     * it is never changed, so it lasts as long as this client.
     */
    private String allowedOrigin;

    private boolean isAllowedOrigin(String url) {
        Uri parsed = Uri.parse(url);
        String origin = (parsed.getScheme() == null || parsed.getAuthority() == null) ? null : parsed.getScheme() + "://" + parsed.getAuthority();
        if (this.allowedOrigin == null) {
            this.allowedOrigin = origin;
        }
        return origin != null && origin.equalsIgnoreCase(this.allowedOrigin);
    }

    public MiniappWebViewClient(MiniappItem miniappItem, S0.c0_2 mutableState, S0.c0_2 mutableState2, Context context) {
        this.item = miniappItem;
        this.loading = mutableState;
        this.currentUrl = mutableState2;
        this.context = context;
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        this.loading.setValue(true);
        S0.c0_2 mutableState = this.currentUrl;
        // A null URL is stored as an empty string, so the current-URL state never gets null from
        // this path.
        if (str == null) {
            str = "";
        }
        mutableState.setValue(str);
        // isAllowedOrigin runs first, so the origin is pinned here even when the feature is
        // supported and no script is injected.
        if (isAllowedOrigin(str) && !androidx.webkit.WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
            User currentUser = SessionManager.getCurrentUser();
            String token = SessionManager.getToken();
            if (token == null) {
                token = "";
            }
            String avatar;
            // Every user field is null when getCurrentUser returns null. The avatar goes through
            // SessionManager.resolveUrl only when one is present, and a missing token is sent as
            // an empty string.
            String bridgeScript = MiniappHostKt.buildBridgeScript(this.item, currentUser != null ? Integer.valueOf(currentUser.getId()) : null, currentUser != null ? currentUser.getNickname() : null, (currentUser == null || (avatar = currentUser.getAvatar()) == null) ? null : SessionManager.resolveUrl(avatar), currentUser != null ? currentUser.getPhone() : null, currentUser != null ? currentUser.getBellenoId() : null, token);
            if (webView != null) {
                webView.evaluateJavascript(bridgeScript, null);
            }
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        this.loading.setValue(false);
        S0.c0_2 mutableState = this.currentUrl;
        if (str == null) {
            str = "";
        }
        mutableState.setValue(str);
        if (webView != null) {
            // This runs on every finished page, whatever its origin, before any bridge injection.
            // The script catches its own errors inside the page.
            webView.evaluateJavascript("(function(){\n  try {\n    if ('serviceWorker' in navigator) {\n      navigator.serviceWorker.getRegistrations().then(function(regs){\n        regs.forEach(function(r){ try { r.unregister(); } catch(_) {} });\n      }).catch(function(){});\n    }\n    if (window.caches && caches.keys) {\n      caches.keys().then(function(keys){\n        keys.forEach(function(k){ try { caches.delete(k); } catch(_) {} });\n      }).catch(function(){});\n    }\n  } catch(_) {}\n})();", null);
        }
        User currentUser = SessionManager.getCurrentUser();
        String token = SessionManager.getToken();
        if (token == null) {
            token = "";
        }
        String avatar;
        String bridgeScript = MiniappHostKt.buildBridgeScript(this.item, currentUser != null ? Integer.valueOf(currentUser.getId()) : null, currentUser != null ? currentUser.getNickname() : null, (currentUser == null || (avatar = currentUser.getAvatar()) == null) ? null : SessionManager.resolveUrl(avatar), currentUser != null ? currentUser.getPhone() : null, currentUser != null ? currentUser.getBellenoId() : null, token);
        // The script is always built, but it is evaluated only for a matching origin. The view is
        // checked first, so a null view skips the origin check and does not pin allowedOrigin.
        if (webView != null && isAllowedOrigin(str)) {
            webView.evaluateJavascript(bridgeScript, null);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String uri;
        Uri url;
        // Returning true stops the WebView from loading the URL, while http and https links return
        // false and load in place. If starting the activity throws, the exception is dropped and
        // the load is still consumed.
        if (request != null && (url = request.getUrl()) != null && (uri = url.toString()) != null && !V5.x_2.m(uri, "http://", false) && !V5.x_2.m(uri, "https://", false)) {
            try {
                this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(uri)));
            } catch (Exception unused) {
            }
            return true;
        }
        return false;
    }
}
