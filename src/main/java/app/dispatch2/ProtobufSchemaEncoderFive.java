package app.dispatch2;

import app.ui.ComposeUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ProtobufSchemaEncoderFive implements ObjectEncoder {
    public static final ProtobufSchemaEncoderFive INSTANCE;

    static {
        ProtobufSchemaEncoderFive protobufSchemaEncoder = new ProtobufSchemaEncoderFive();
        INSTANCE = protobufSchemaEncoder;

        ComposeUtils.copyUnmodifiable(ComposeUtils.createClassMap(DetectedBox.class, (DetectedBox) new ProtobufTagAnnotation(1)));
    }

    @Override
    public final void encode(Object messageUntyped, Object objectEncoderContext) {
        if (messageUntyped == null) {
            ObjectEncoderContext objectEncoderContextImpl = (ObjectEncoderContext) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
