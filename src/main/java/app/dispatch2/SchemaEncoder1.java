/*
 * Exposes one shared Encoder instance, INSTANCE, and while the class is initialised builds a
 * nested map in which every key is the DetectedBox class.
 */
package app.dispatch2;

import java.util.HashMap;
import app.ui.ComposeUtils;

public final class SchemaEncoder1 implements encoding.Encoder {
    public static final SchemaEncoder1 INSTANCE = new SchemaEncoder1();

    static {
        Class<DetectedBox> clazz = DetectedBox.class;
        Class<DetectedBox> clazz2 = DetectedBox.class;
        Class<DetectedBox> clazz3 = DetectedBox.class;

        // Read it inside out: ProtobufTagAnnotation(1) is stored under the innermost key. Three
        // newMapStore wrappers, numbered 2, 3 and 4, alternate with createClassMap calls up to the
        // outermost one, and the whole map then goes to copyUnmodifiable.
        HashMap protoMap =
                ComposeUtils.createClassMap(DetectedBox.class,
                        ComposeUtils.newMapStore(
                                ComposeUtils.createClassMap(clazz3,
                                        ComposeUtils.newMapStore(
                                                ComposeUtils.createClassMap(clazz2,
                                                        ComposeUtils.newMapStore(
                                                                ComposeUtils.createClassMap(clazz, new ProtobufTagAnnotation(1)), 2)), 3)), 4));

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
