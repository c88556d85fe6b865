package app.dispatch2;

import app.encoders.Encoder;
import app.encoders.ObjectEncoderContext;
import app.ui.ComposeUtils;

public final class ProtobufSchemaEncoderSeven implements Encoder {
    public static final ProtobufSchemaEncoderSeven INSTANCE;

    static {
        ProtobufSchemaEncoderSeven protobufSchemaEncoder = new ProtobufSchemaEncoderSeven();
        INSTANCE = protobufSchemaEncoder;

        ComposeUtils.copyUnmodifiable(ComposeUtils.createClassMap(DetectedBox.class, ComposeUtils.newMapStore(
            ComposeUtils.createClassMap(DetectedBox.class, ComposeUtils.newMapStore(
                ComposeUtils.createClassMap(DetectedBox.class, (DetectedBox) new ProtobufTagAnnotation(1)),
                2)),
            3)));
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
