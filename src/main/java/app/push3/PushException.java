/*
 * Exception type with a message or a cause, passing both to TReadException.
 */
package app.push3;

public final class PushException extends TReadException {
    public PushException(String text) {
        super(text);
    }

    public PushException(Throwable th) {
        super(th);
    }
}
