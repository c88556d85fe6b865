/*
 * Holds a shared Encoder instance and, when the class is initialised, builds a six-level nested
 * map keyed throughout by DetectedBox.class. INSTANCE is created before the static block runs,
 * because static initialisers execute in source order.
 */
package app.dispatch2;

import java.util.HashMap;
import app.ui.ComposeUtils;

public final class SchemaEncoder5 implements encoding.Encoder {
    public static final SchemaEncoder5 INSTANCE = new SchemaEncoder5();

    static {
        // clazz through clazz5 all hold the DetectedBox class object, so every nesting level
        // shares one key value.
        Class<DetectedBox> clazz = DetectedBox.class;
        Class<DetectedBox> clazz2 = DetectedBox.class;
        Class<DetectedBox> clazz3 = DetectedBox.class;
        Class<DetectedBox> clazz4 = DetectedBox.class;
        Class<DetectedBox> clazz5 = DetectedBox.class;

        // Trace it from the inside. clazz holds ProtobufTagAnnotation(1), newMapStore adds 2,
        // clazz2 wraps that, and newMapStore adds 3. This repeats until newMapStore adds 6 and the
        // outer createClassMap wraps it, and copyUnmodifiable then receives that outermost map.
        HashMap protoMap =
                ComposeUtils.createClassMap(DetectedBox.class,
                        ComposeUtils.newMapStore(
                                ComposeUtils.createClassMap(clazz5,
                                        ComposeUtils.newMapStore(
                                                ComposeUtils.createClassMap(clazz4,
                                                        ComposeUtils.newMapStore(
                                                                ComposeUtils.createClassMap(clazz3,
                                                                        ComposeUtils.newMapStore(
                                                                                ComposeUtils.createClassMap(clazz2,
                                                                                        ComposeUtils.newMapStore(
                                                                                                ComposeUtils.createClassMap(clazz, new ProtobufTagAnnotation(1)),
                                                                                                2)),
                                                                                3)),
                                                                4)),
                                                5)),
                                6)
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
