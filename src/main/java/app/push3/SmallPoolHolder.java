/*
 * Holds one static MessageHandler, created with 8 at class initialization.
 */
package app.push3;

public abstract class SmallPoolHolder {
    public static final MessageHandler pool = new MessageHandler(8);
}
