/*
 * Keeps a shared Encoder instance and, once when the class is initialised, nests three
 * createClassMap levels, every one keyed by DetectedBox.class.
 */
package app.dispatch2;

import java.util.HashMap;
import app.ui.ComposeUtils;

public final class SchemaEncoder2C implements encoding.Encoder {
    public static final SchemaEncoder2C INSTANCE = new SchemaEncoder2C();

    static {
        Class<DetectedBox> clazz = DetectedBox.class;
        Class<DetectedBox> clazz2 = DetectedBox.class;
        // Inside out: clazz holds ProtobufTagAnnotation(1), newMapStore 2 wraps it under clazz2,
        // and newMapStore 3 wraps that under DetectedBox.class. The outer map then goes to
        // copyUnmodifiable.
        HashMap protoMap =
                ComposeUtils.createClassMap(DetectedBox.class,
                        ComposeUtils.newMapStore(
                                ComposeUtils.createClassMap(clazz2,
                                        ComposeUtils.newMapStore(
                                                ComposeUtils.createClassMap(clazz, new ProtobufTagAnnotation(1)), 2)), 3)
        );

        ComposeUtils.copyUnmodifiable(protoMap);
    }

    @Override
    public final void encode(Object value, Object output) {
        if (value == null) {
            encoding.EncoderContext ctx = (encoding.EncoderContext) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
