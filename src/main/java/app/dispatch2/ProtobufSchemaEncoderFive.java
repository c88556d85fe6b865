package app.dispatch2;

import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;
import app.ui.ComposeUtils;

public final class ProtobufSchemaEncoderFive implements Encoder {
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
