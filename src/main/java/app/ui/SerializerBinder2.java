/*
 * Declares a stateless singleton SerializerBinding. Its static initializer runs once on class load
 * and registers through ComposeHelpers a two-level value on ModelDescriptor.class, built from a
 * ProtobufTagAnnotation of 1 and the integer 2.
 */
package app.ui;

import encoding.SerializerBinding;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.dispatch2.ProtobufTagAnnotation;

public final class SerializerBinder2 implements SerializerBinding {
    public static final SerializerBinder2 INSTANCE = new SerializerBinder2();

    static {
        Class<ModelDescriptor> firstClass = ModelDescriptor.class;
        ComposeHelpers.register(androidx.media3.extractor.b_2.p(ModelDescriptor.class,
                androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(firstClass, new ProtobufTagAnnotation(1)), 2)));
    }

    @Override
    public final void write(Object instance, Object context) {
        if (instance == null) {
            ObjectEncoderContext serializerContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
