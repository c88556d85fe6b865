/*
 * Declares a stateless singleton SerializerBinding. Its static initializer runs once when the
 * class loads and passes ComposeHelpers.register a value built by nested calls on
 * ModelDescriptor.class, starting from a ProtobufTagAnnotation of 1 and the integers 2 and 3.
 */
package app.ui;

import encoding.SerializerBinding;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.dispatch2.ProtobufTagAnnotation;

public final class SerializerBinder0 implements SerializerBinding {
    public static final SerializerBinder0 INSTANCE = new SerializerBinder0();

    static {
        // Both locals hold ModelDescriptor.class and fill the two inner levels of the nesting.
        Class<ModelDescriptor> firstClass = ModelDescriptor.class;
        Class<ModelDescriptor> secondClass = ModelDescriptor.class;
        ComposeHelpers.register(androidx.media3.extractor.b_2.p(ModelDescriptor.class,
                androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(secondClass,
                androidx.media3.extractor.b_2.i(androidx.media3.extractor.b_2.p(firstClass, new ProtobufTagAnnotation(1)), 2)),
                3)));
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
