/*
 * Singleton Encoder whose static block wraps a tag-1 ProtobufTagAnnotation in two levels of
 * DetectedBox class maps. encode() always throws.
 */
package app.dispatch2;

import app.ui.ComposeUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ProtobufSchemaEncoderThree implements ObjectEncoder {
    public static final ProtobufSchemaEncoderThree INSTANCE;

    static {
        ProtobufSchemaEncoderThree protobufSchemaEncoder = new ProtobufSchemaEncoderThree();
        INSTANCE = protobufSchemaEncoder;

        // The inner tag-1 map goes into a newMapStore given 2, and the outer map is passed to
        // copyUnmodifiable.
        ComposeUtils.copyUnmodifiable(ComposeUtils.createClassMap(DetectedBox.class, ComposeUtils.newMapStore(
            ComposeUtils.createClassMap(DetectedBox.class, (DetectedBox) new ProtobufTagAnnotation(1)),
            2)));
    }

    @Override
    public final void encode(Object messageUntyped, Object objectEncoderContext) {
        // A null message raises NullPointerException through throw null; any other raises
        // ClassCastException.
        if (messageUntyped == null) {
            ObjectEncoderContext objectEncoderContextImpl = (ObjectEncoderContext) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
