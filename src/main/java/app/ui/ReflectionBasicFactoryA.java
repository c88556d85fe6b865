package app.ui;

import androidx.media3.extractor.b_2;
import encoding.EncodingContext;
import encoding.ValueEncoder;
import app.dispatch2.ProtobufTagAnnotation;

public final class ReflectionBasicFactoryA implements ValueEncoder {
    /**
     * The static block runs before INSTANCE is readable; an exception there surfaces as
     * ExceptionInInitializerError.
     */
    public static final ReflectionBasicFactoryA INSTANCE = new ReflectionBasicFactoryA();

    static {
        // Builds the ModelDescriptor property map; the result is not kept.
        ComposeUtils.copyUnmodifiable(b_2.p(ModelDescriptor.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public final void accept(Object model, Object emitter) {
        // Never encodes: a null model fails with NullPointerException, anything else with ClassCastException.
        if (model == null) {
            // Because the cast comes first, a null model with a non-EncodingContext emitter yields
            // ClassCastException.
            EncodingContext consumer = (EncodingContext) emitter;
            throw null;
        }
        throw new ClassCastException();
    }
}
