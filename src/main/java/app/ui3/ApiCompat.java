/*
 * Static one-call wrappers over platform APIs. newInsetsBuilder makes a WindowInsets.Builder from
 * existing insets, and each apply method sets one insets category on that builder before the
 * caller builds it. The other two wrappers switch on bubbles for a notification channel and
 * session tickets for an SSL socket.
 */
package app.ui3;

import android.app.NotificationChannel;
import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public abstract class ApiCompat {
    public static WindowInsets.Builder newInsetsBuilder(WindowInsets host) {
        return new WindowInsets.Builder(host);
    }

    public static void enableBubbles(NotificationChannel channel) {
        channel.setAllowBubbles(true);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    /**
     * Always passes true; nothing in this class turns session tickets off again, and the same
     * holds for bubbles above.
     */
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
