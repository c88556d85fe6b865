// Stand-in for the MiPush SDK's socket connection, which the app names app.push3.ConnectionHolder (no
// registry serves the SDK): app.push3.SocketClosedTask reads its listener. No push connection runs here.
package app.push3;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectionHolder {
    public final AtomicReference<SocketListener> listenerRef = new AtomicReference<>();
}
