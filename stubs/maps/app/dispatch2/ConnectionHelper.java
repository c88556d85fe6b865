package app.dispatch2;

import remap.Real;

/** Name map: ML Kit's copy of the proto field annotation's IntEncoding enum (DEFAULT, SIGNED, FIXED). */
@Real("com.google.android.gms.internal.mlkit_vision_barcode.zzfd")
public final class ConnectionHelper {
    private ConnectionHelper() { }

    /** IntEncoding.DEFAULT. */
    @Real("zza")
    public static ConnectionHelper DEFAULT;
}
