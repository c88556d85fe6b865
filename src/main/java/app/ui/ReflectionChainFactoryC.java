package app.ui;

import androidx.media3.extractor.b_2;
import encoding.EncodingContext;
import encoding.ValueEncoder;
import app.dispatch2.ProtobufTagAnnotation;

public final class ReflectionChainFactoryC implements ValueEncoder {
    /**
     * The three-level static block runs before INSTANCE is readable; any exception there becomes
     * ExceptionInInitializerError, and the class stays unusable.
     */
    public static final ReflectionChainFactoryC INSTANCE = new ReflectionChainFactoryC();

    static {
        // Builds the nested ModelDescriptor property maps; the result is not kept.
        ComposeUtils.copyUnmodifiable(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object model, Object emitter) {
        // Never encodes: a null model fails with NullPointerException, anything else with ClassCastException.
        if (model == null) {
            // Since the cast precedes the throw, a non-EncodingContext emitter with a null model
            // gives ClassCastException.
            EncodingContext consumer = (EncodingContext) emitter;
            throw null;
        }
        throw new ClassCastException();
    }
}
