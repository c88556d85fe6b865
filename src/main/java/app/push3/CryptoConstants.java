/*
 * Holds one shared instance, built once when the class loads, for all callers to reuse.
 */
package app.push3;

public abstract class CryptoConstants {
    public static final com.google.crypto.tink.internal.r_2 SHARED_INSTANCE;

    static {
        SHARED_INSTANCE = new com.google.crypto.tink.internal.r_2(14);
    }
}
