package app.ui;

import androidx.media3.extractor.b_2;
import encoding.EncodingContext;
import encoding.ValueEncoder;
import app.dispatch2.ProtobufTagAnnotation;

public final class ReflectionBasicFactoryC implements ValueEncoder {
    /**
     * The static block runs before INSTANCE can be read; any exception it throws becomes
     * ExceptionInInitializerError, leaving the class unusable.
     */
    public static final ReflectionBasicFactoryC INSTANCE = new ReflectionBasicFactoryC();

    static {
        // Builds the nested ModelDescriptor property maps; the result is not kept.
        ComposeUtils.copyUnmodifiable(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object model, Object emitter) {
        // Never encodes: a null model fails with NullPointerException, anything else with ClassCastException.
        if (model == null) {
            // The cast runs first, so a null model with a non-EncodingContext emitter throws
            // ClassCastException rather than NullPointerException.
            EncodingContext consumer = (EncodingContext) emitter;
            throw null;
        }
        throw new ClassCastException();
    }
}
