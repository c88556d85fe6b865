/*
 * Singleton ObjectEncoder whose class initializer passes a ModelDescriptor structure to
 * ComposeUtils.copyUnmodifiable and discards what it returns. The structure is built from
 * ProtobufTagAnnotation(1) and the number 2.
 */
package app.ui;

import androidx.media3.extractor.b_2;

import app.dispatch2.ProtobufTagAnnotation;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class TypeRegistrar1 implements ObjectEncoder {
    public static final TypeRegistrar1 instance = new TypeRegistrar1();

    static {
        ComposeUtils.copyUnmodifiable(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // throw null raises NullPointerException for a null value, and every non-null value ends
        // in ClassCastException.
        if (value == null) {
            ObjectEncoderContext visitorContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
