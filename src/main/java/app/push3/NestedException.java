/*
 * Exception that can carry an inner Exception next to or instead of its own message. Every
 * printStackTrace overload prints this trace, then the inner trace after a "Nested Exception: "
 * line. toString leaves out the class name.
 */
package app.push3;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class NestedException extends Exception {
    /**
     * Null unless set by the Exception constructor, or later through this public field.
     */
    public Exception cause;

    @Override
    public final String getMessage() {
        return super.getMessage();
    }

    @Override
    public final void printStackTrace() {
        // Routing through the PrintStream overload means the nested trace is printed as well.
        printStackTrace(System.err);
    }

    @Override
    public final String toString() {
        // For message "x" and a cause, the result is "x: " then a new line and "  -- caused by: "
        // plus the cause's toString. With neither, it is empty.
        StringBuilder sb = new StringBuilder();
        String super_ = super.getMessage();
        if (super_ != null) {
            sb.append(super.getMessage());
            sb.append(": ");
        }

        Exception c = this.cause;
        if (c != null) {
            sb.append("\n  -- caused by: ");
            sb.append(c);
        }

        return sb.toString();
    }

    public NestedException(String str) {
        super(str);
        cause = null;
    }

    /**
     * Print Stack Trace.
     * @param ps The stream to use for output
     */
    @Override
    public final void printStackTrace(PrintStream ps) {
        super.printStackTrace(ps);
        Throwable c = cause;
        if (c != null) {
            ps.println("Nested Exception: ");
            c.printStackTrace(ps);
        }
    }

    /**
     * The message stays null, so toString begins with the caused-by line.
     */
    public NestedException(Exception nestedException) {
        super();
        this.cause = nestedException;
    }

    @Override
    public final void printStackTrace(PrintWriter pw) {
        super.printStackTrace(pw);
        Throwable c = cause;
        if (c != null) {
            pw.println("Nested Exception: ");
            c.printStackTrace(pw);
        }
    }

    /**
     * The int argument is not used, and the cause stays null.
     */
    public NestedException(String str, int flag) {
        super(str);
    }


}
