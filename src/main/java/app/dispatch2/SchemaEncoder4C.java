/*
 * Provides one shared Encoder instance and, when the class is initialised, builds a five-level
 * nested map in which every key is the DetectedBox class.
 */
package app.dispatch2;

import java.util.HashMap;
import app.ui.ComposeUtils;

public final class SchemaEncoder4C implements encoding.Encoder {
    public static final SchemaEncoder4C INSTANCE = new SchemaEncoder4C();

    static {
        // The four locals all refer to that same Class object.
        Class<DetectedBox> clazz = DetectedBox.class;
        Class<DetectedBox> clazz2 = DetectedBox.class;
        Class<DetectedBox> clazz3 = DetectedBox.class;
        Class<DetectedBox> clazz4 = DetectedBox.class;
        // Built inside out: clazz maps to ProtobufTagAnnotation(1). Wrappers from newMapStore,
        // numbered 2 to 5, then alternate with createClassMap under clazz2, clazz3, clazz4 and
        // finally DetectedBox.class, and the outermost map goes to copyUnmodifiable.
        HashMap protoMap =
                ComposeUtils.createClassMap(DetectedBox.class,
                        ComposeUtils.newMapStore(
                                ComposeUtils.createClassMap(clazz4,
                                        ComposeUtils.newMapStore(
                                                ComposeUtils.createClassMap(clazz3,
                                                        ComposeUtils.newMapStore(
                                                                ComposeUtils.createClassMap(clazz2,
                                                                        ComposeUtils.newMapStore(
                                                                                ComposeUtils.createClassMap(clazz, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)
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
