/*
 * Implements the DetectedBox annotation interface by hand, storing only a tag number; the schema
 * encoders create it with tag 1. equals, hashCode and toString depend on tag, with
 * zzfd.zza (IntEncoding.DEFAULT) mixed in as a constant part.
 */
package app.dispatch2;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfd;

public final class ProtobufTagAnnotation implements DetectedBox {
    public final int tag;

    public ProtobufTagAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final Class annotationType() {
        return DetectedBox.class;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProtobufTagAnnotation)) {
            return false;
        }
        // Only an argument of this class reaches the cast. After that only tag decides equality,
        // since the zzfd.zza comparison compares that constant with itself.
        ProtobufTagAnnotation protobufTagAnnotation = (ProtobufTagAnnotation) ((DetectedBox) other);
        return this.tag == protobufTagAnnotation.tag && zzfd.zza.equals(zzfd.zza);
    }

    @Override
    public final int hashCode() {
        // Each part is XORed with a fixed constant and the two are summed, so equal tags always
        // give equal hashes.
        return (this.tag ^ 14552422) + (zzfd.zza.hashCode() ^ 2041407134);
    }

    public final String toString() {
        // The text contains the tag value followed directly by the intEncoding part.
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + zzfd.zza + ')';
    }
}
