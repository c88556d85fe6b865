/*
 * Singleton ObjectEncoder whose class initializer passes a ModelDescriptor structure to
 * ComposeUtils.copyUnmodifiable and drops the result. The structure is built from
 * ProtobufTagAnnotation(1) and the numbers 2 and 3.
 */
package app.ui;

import androidx.media3.extractor.b_2;

import app.dispatch2.ProtobufTagAnnotation;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class TypeRegistrar0 implements ObjectEncoder {
    public static final TypeRegistrar0 instance = new TypeRegistrar0();

    static {
        ComposeUtils.copyUnmodifiable(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value throws NullPointerException through throw null, and any other value throws
        // ClassCastException. encode never returns normally.
        if (value == null) {
            ObjectEncoderContext visitorContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
