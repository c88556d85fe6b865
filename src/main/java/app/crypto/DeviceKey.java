package app.crypto;

/** One device's envelope of a sealed message: its key fingerprint, public key, nonce and sealed key (Base64). */
public final class DeviceKey {
    public String keyId;
    public String publicKey;
    public String nonce;
    public String ciphertext;
}
