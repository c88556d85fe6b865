package model;

import java.util.List;

/** A sealed private message: one envelope per recipient device, the nonce and the AES-GCM body (Base64). */
public final class CanvasSaveState {
    public List<app.crypto.DeviceKey> devices;
    public String iv;
    public String ciphertext;
}
