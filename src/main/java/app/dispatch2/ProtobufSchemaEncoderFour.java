package app.dispatch2;

import app.ui.ComposeUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ProtobufSchemaEncoderFour implements ObjectEncoder {
    public static final ProtobufSchemaEncoderFour INSTANCE;

    static {
        ProtobufSchemaEncoderFour protobufSchemaEncoder = new ProtobufSchemaEncoderFour();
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
