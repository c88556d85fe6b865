/*
 * Holds one static MessageDispatcher, created with 20 at class initialization.
 */
package app.push3;

public abstract class LargePoolHolder {
    public static final MessageDispatcher pool = new MessageDispatcher(20);
}
