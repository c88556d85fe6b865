/*
 * Singleton Encoder whose class initialisation builds a three-level class map keyed by DetectedBox
 * around a tag-1 ProtobufTagAnnotation. Its encode() writes nothing and always throws.
 */
package app.dispatch2;

import app.ui.ComposeUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ProtobufSchemaEncoderOne implements ObjectEncoder {
    public static final ProtobufSchemaEncoderOne INSTANCE;

    static {
        ProtobufSchemaEncoderOne protobufSchemaEncoder = new ProtobufSchemaEncoderOne();
        INSTANCE = protobufSchemaEncoder;

        // Read from the inside out: the tag-1 annotation, then newMapStore layers given 2 and 3,
        // each wrapped by createClassMap and finally passed to copyUnmodifiable.
        ComposeUtils.copyUnmodifiable(ComposeUtils.createClassMap(DetectedBox.class, ComposeUtils.newMapStore(
            ComposeUtils.createClassMap(DetectedBox.class, ComposeUtils.newMapStore(
                    ComposeUtils.createClassMap(DetectedBox.class, (DetectedBox) new ProtobufTagAnnotation(1)),
                    2)),
            3)));
    }

    @Override
    public final void encode(Object messageUntyped, Object objectEncoderContext) {
        // A null message reaches throw null, which raises NullPointerException; every other
        // message raises ClassCastException.
        if (messageUntyped == null) {
            ObjectEncoderContext objectEncoderContextImpl = (ObjectEncoderContext) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
