package app.dispatch2;

import remap.Real;

/** Name map: ML Kit's copy of the proto enum interface (its number). */
@Real("com.google.android.gms.internal.mlkit_vision_barcode.zzfc")
public interface ProtoEnumValue {
    /** getNumber(). */
    @Real("zza")
    int getNumber();
}
