/*
 * Singleton ObjectEncoder whose class initializer passes a single-level ModelDescriptor structure
 * holding ProtobufTagAnnotation(1) to ComposeUtils.copyUnmodifiable and discards the result.
 */
package app.ui;

import androidx.media3.extractor.b_2;

import app.dispatch2.ProtobufTagAnnotation;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class TypeRegistrar5 implements ObjectEncoder {
    public static final TypeRegistrar5 instance = new TypeRegistrar5();

    static {
        ComposeUtils.copyUnmodifiable(b_2.p(ModelDescriptor.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Null input raises NullPointerException via throw null, and anything else raises
        // ClassCastException.
        if (value == null) {
            ObjectEncoderContext visitorContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
