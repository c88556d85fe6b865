// Stand-in for the MiPush SDK's socket listener, which the app names app.push3.SocketListener (no
// registry serves the SDK): app.push3.SocketClosedTask tells it that the socket closed.
package app.push3;

public interface SocketListener {
    void onSocketClosed(int state, Exception error, boolean reconnect);
}
