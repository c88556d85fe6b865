/*
 * Singleton Encoder built like the other numbered schema encoders, except that its static block
 * nests the DetectedBox class map ten levels deep. encode() never writes anything: it throws
 * NullPointerException for a null message and ClassCastException for any other.
 */
package app.dispatch2;

import app.ui.ComposeUtils;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class ProtobufSchemaEncoderTen implements ObjectEncoder {
    public static final ProtobufSchemaEncoderTen INSTANCE;

    static {
        ProtobufSchemaEncoderTen protobufSchemaEncoder = new ProtobufSchemaEncoderTen();
        INSTANCE = protobufSchemaEncoder;

        // Read from the inside out. The tag-1 ProtobufTagAnnotation sits at the centre. Each
        // enclosing newMapStore call adds the next number, from 2 up to 10, and createClassMap
        // keyed by DetectedBox wraps every layer. The outermost map is passed to copyUnmodifiable.
        ComposeUtils.copyUnmodifiable(ComposeUtils.createClassMap(DetectedBox.class, ComposeUtils.newMapStore(
            ComposeUtils.createClassMap(DetectedBox.class, ComposeUtils.newMapStore(
                ComposeUtils.createClassMap(DetectedBox.class, ComposeUtils.newMapStore(
                    ComposeUtils.createClassMap(DetectedBox.class, ComposeUtils.newMapStore(
                        ComposeUtils.createClassMap(DetectedBox.class, ComposeUtils.newMapStore(
                            ComposeUtils.createClassMap(DetectedBox.class, ComposeUtils.newMapStore(
                                ComposeUtils.createClassMap(DetectedBox.class, ComposeUtils.newMapStore(
                                    ComposeUtils.createClassMap(DetectedBox.class, ComposeUtils.newMapStore(
                                        ComposeUtils.createClassMap(DetectedBox.class, ComposeUtils.newMapStore(
                                            ComposeUtils.createClassMap(DetectedBox.class, (DetectedBox) new ProtobufTagAnnotation(1)),
                                            2)),
                                        3)),
                                    4)),
                                5)),
                            6)),
                        7)),
                    8)),
                9)),
            10)));
    }

    @Override
    public final void encode(Object messageUntyped, Object objectEncoderContext) {
        // throw null raises NullPointerException for a missing message, so only non-null messages
        // reach the ClassCastException below.
        if (messageUntyped == null) {
            ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
