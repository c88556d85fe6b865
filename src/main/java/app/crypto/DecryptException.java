/*
 * Checked exception carrying a message plus a flag separating permanent failures from others.
 */
package app.crypto;

/** 私密消息解密失败；permanent 标记永久失败。 */
public final class DecryptException extends Exception {
    public final boolean permanent;

    public DecryptException(String message, boolean permanent) {
        super(message);
        this.permanent = permanent;
    }
}
