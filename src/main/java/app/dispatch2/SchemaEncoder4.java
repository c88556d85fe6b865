/*
 * Keeps one shared Encoder instance and, once when the class is initialised, builds a four-level
 * nested map that uses DetectedBox.class as every key.
 */
package app.dispatch2;

import java.util.HashMap;
import app.ui.ComposeUtils;

public final class SchemaEncoder4 implements encoding.Encoder {
    public static final SchemaEncoder4 INSTANCE = new SchemaEncoder4();

    static {
        // All three locals refer to the same Class object.
        Class<DetectedBox> clazz = DetectedBox.class;
        Class<DetectedBox> clazz2 = DetectedBox.class;
        Class<DetectedBox> clazz3 = DetectedBox.class;

        // Innermost, clazz maps to ProtobufTagAnnotation(1). Wrappers from newMapStore, numbered
        // 2, 3 and 4, then alternate with createClassMap under clazz2, clazz3 and finally
        // DetectedBox.class, and copyUnmodifiable receives the outermost map.
        HashMap protoMap =
                ComposeUtils.createClassMap(DetectedBox.class,
                        ComposeUtils.newMapStore(
                                ComposeUtils.createClassMap(clazz3,
                                        ComposeUtils.newMapStore(
                                                ComposeUtils.createClassMap(clazz2,
                                                        ComposeUtils.newMapStore(
                                                                ComposeUtils.createClassMap(clazz, new ProtobufTagAnnotation(1)),
                                                                2)),
                                                3)),
                                4));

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
