package app.ui;

import androidx.media3.extractor.b_2;
import encoding.EncodingContext;
import encoding.ValueEncoder;
import app.dispatch2.ProtobufTagAnnotation;

public final class ReflectionChainFactoryA implements ValueEncoder {
    /**
     * Reading INSTANCE runs the static block first; any exception there becomes
     * ExceptionInInitializerError and leaves the class unusable.
     */
    public static final ReflectionChainFactoryA INSTANCE = new ReflectionChainFactoryA();

    static {
        // Builds the nested ModelDescriptor property maps; the result is not kept.
        ComposeUtils.copyUnmodifiable(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object model, Object emitter) {
        // Never encodes: a null model fails with NullPointerException, anything else with ClassCastException.
        if (model == null) {
            // The cast runs before the throw, so a null model with a non-EncodingContext emitter
            // throws ClassCastException instead.
            EncodingContext consumer = (EncodingContext) emitter;
            throw null;
        }
        throw new ClassCastException();
    }
}
