// Stand-in for the vivo push SDK's exception (com.vivo.push.util.VivoPushException), which the app
// names app.media.PushException (not served by a registry).
package app.media;

public class PushException extends Exception {
    public PushException(String message) {
        super(message);
    }
}
