// Stand-in for the MiPush SDK's thrift read exception, which the app names app.push3.TReadException
// (not served by a registry): a checked exception with a message or a cause.
package app.push3;

public class TReadException extends Exception {
    public TReadException(String message) {
        super(message);
    }

    public TReadException(Throwable cause) {
        super(cause);
    }
}
