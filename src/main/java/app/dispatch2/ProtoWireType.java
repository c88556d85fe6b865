/*
 * Four named types, each carrying the integer 0 to 3 that zza, the number of ML Kit's proto enum zzfc, returns.
 */
package app.dispatch2;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfc;

public enum ProtoWireType implements zzfc {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    public final int number;

    ProtoWireType(int value) {
        this.number = value;
    }

    @Override
    public final int zza() {
        return this.number;
    }
}
