/*
 * Runnable that reports a socket closing to the connection's listener with the captured state,
 * error and reconnect flag. It then passes both connection-time AtomicLongs with 0 to the shared
 * stats instance and adds 1 to the disconnection count, plus the mobile count on a mobile network.
 * Any Throwable is logged.
 */
package app.push3;

import app.ui2.CaptchaUtils;

import java.util.concurrent.atomic.AtomicLong;

public final class SocketClosedTask implements Runnable {

  public final ConnectionHolder connection;
  public final int state;
  public final Exception error;
  public final boolean reconnect;

  public SocketClosedTask(ConnectionHolder connection, int state, Exception error, boolean reconnect) {
    this.connection = connection;
    this.state = state;
    this.error = error;
    this.reconnect = reconnect;
  }

  @Override
  public final void run() {
    try {
      // If the listener reference is cleared, get() returns null, and the resulting exception
      // skips all the counter updates below.
      this.connection.listenerRef.get().onSocketClosed(this.state, this.error, this.reconnect);
      com.google.crypto.tink.internal.r_2 sharedInstance = CryptoConstants.SHARED_INSTANCE;
      sharedInstance.c("SOCKET_CONNECTION_TIME", (AtomicLong) sharedInstance.b, 0L);
      sharedInstance.c("MOBILE_SOCKET_CONNECTION_TIME", (AtomicLong) sharedInstance.c, 0L);
      sharedInstance.b("SOCKET_DISCONNECTION_COUNT", 1L);
      if (PlatformUtils.isMobileNetwork()) {
        sharedInstance.b("MOBILE_SOCKET_DISCONNECTION_COUNT", 1L);
      }
    } catch (Throwable th) {
      CaptchaUtils.logErrorWithCause("[socket]  exception occurred when socket closed, exception: ", "HwKaMgr", th);
    }
  }
}
