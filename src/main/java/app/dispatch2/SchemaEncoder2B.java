/*
 * Offers a single shared Encoder instance. When the class is initialised it builds a three-level
 * map keyed by DetectedBox.class, with ProtobufTagAnnotation(1) innermost and newMapStore levels 2
 * and 3 between the levels, and hands the result to copyUnmodifiable.
 */
package app.dispatch2;

import java.util.HashMap;
import app.ui.ComposeUtils;

public final class SchemaEncoder2B implements encoding.Encoder {
    public static final SchemaEncoder2B INSTANCE = new SchemaEncoder2B();

    static {
        Class<DetectedBox> clazz = DetectedBox.class;
        Class<DetectedBox> clazz2 = DetectedBox.class;
        // clazz and clazz2 hold the same Class object that the outer level uses.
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
