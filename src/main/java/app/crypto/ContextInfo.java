/*
 * Pairs a context string with a public key, computing the key's 16-hex-character SHA-256
 * fingerprint once at construction.
 */
package app.crypto;

public final class ContextInfo {
    public final String context;

    public final String fingerprint;

    public final byte[] data;

    public ContextInfo(String context, byte[] senderPublicKey) {
        this.context = context;
        this.data = senderPublicKey;
        this.fingerprint = CryptoUtils.sha256Fingerprint(senderPublicKey);
    }
}
