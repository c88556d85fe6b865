/*
 * Holds a single shared Encoder instance and, once when the class is initialised, builds the
 * deepest map in this package: nine createClassMap levels, all keyed by DetectedBox.class. The
 * eight local Class variables, clazz to clazz8, all hold that same class object, so every level
 * uses an identical key.
 */
package app.dispatch2;

import java.util.HashMap;
import app.ui.ComposeUtils;

public final class SchemaEncoder2 implements encoding.Encoder {
    public static final SchemaEncoder2 INSTANCE = new SchemaEncoder2();

    static {
        Class<DetectedBox> clazz = DetectedBox.class;
        Class<DetectedBox> clazz2 = DetectedBox.class;
        Class<DetectedBox> clazz3 = DetectedBox.class;
        Class<DetectedBox> clazz4 = DetectedBox.class;
        Class<DetectedBox> clazz5 = DetectedBox.class;
        Class<DetectedBox> clazz6 = DetectedBox.class;
        Class<DetectedBox> clazz7 = DetectedBox.class;
        Class<DetectedBox> clazz8 = DetectedBox.class;

        // The map is built inside out. The innermost createClassMap pairs clazz with
        // ProtobufTagAnnotation(1). Each newMapStore then wraps the level below it with the next
        // number, 2 through 9, and the next createClassMap places that result under another
        // DetectedBox key.
        HashMap protoMap =
                ComposeUtils.createClassMap(DetectedBox.class,
        ComposeUtils.newMapStore(
                ComposeUtils.createClassMap(clazz8,
                        ComposeUtils.newMapStore(
                                ComposeUtils.createClassMap(clazz7,
                                        ComposeUtils.newMapStore(
                                                ComposeUtils.createClassMap(clazz6,
                                                        ComposeUtils.newMapStore(
                                                                ComposeUtils.createClassMap(clazz5,
                                                                        ComposeUtils.newMapStore(
                                                                                ComposeUtils.createClassMap(clazz4,
                                                                                        ComposeUtils.newMapStore(
                                                                                                ComposeUtils.createClassMap(clazz3,
                                                                                                        ComposeUtils.newMapStore(
                                                                                                                ComposeUtils.createClassMap(clazz2,
                                                                                                                        ComposeUtils.newMapStore(
                                                                                                                                ComposeUtils.createClassMap(clazz, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)),
                                                                6)), 7)),
                                                8)),
                                9));

        // The map reaches copyUnmodifiable only after every level has been nested, so that call
        // sees the complete structure.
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
