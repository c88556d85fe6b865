// Stand-in for the MiPush SDK's holder of the application context, which the app names
// app.push3.ContextHolder (not served by a registry). The SDK sets it when its push client starts;
// no push client runs here, so it stays null.
package app.push3;

import android.content.Context;

public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context appContext;
}
