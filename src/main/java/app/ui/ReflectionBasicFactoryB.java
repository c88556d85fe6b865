package app.ui;

import androidx.media3.extractor.b_2;
import encoding.EncodingContext;
import encoding.ValueEncoder;
import app.dispatch2.ProtobufTagAnnotation;

public final class ReflectionBasicFactoryB implements ValueEncoder {
    public static final ReflectionBasicFactoryB INSTANCE = new ReflectionBasicFactoryB();

    static {
        // Builds the ModelDescriptor property map; the result is not kept.
        ComposeUtils.copyUnmodifiable(b_2.p(ModelDescriptor.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public final void accept(Object model, Object emitter) {
        // Never encodes: a null model fails with NullPointerException, anything else with ClassCastException.
        if (model == null) {
            EncodingContext consumer = (EncodingContext) emitter;
            throw null;
        }
        throw new ClassCastException();
    }
}
