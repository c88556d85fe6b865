/*
 * Keeps one shared Encoder instance and, once when the class is initialised, builds a nested map
 * keyed at every level by the DetectedBox class. INSTANCE is assigned before the static block
 * runs, because static initialisers execute in source order.
 */
package app.dispatch2;

import java.util.HashMap;
import app.ui.ComposeUtils;

public final class SchemaEncoder3 implements encoding.Encoder {
    public static final SchemaEncoder3 INSTANCE = new SchemaEncoder3();

    static {
        Class<DetectedBox> clazz = DetectedBox.class;
        Class<DetectedBox> clazz2 = DetectedBox.class;
        Class<DetectedBox> clazz3 = DetectedBox.class;
        Class<DetectedBox> clazz4 = DetectedBox.class;

        // The map is built inside out: the innermost map pairs clazz with
        // ProtobufTagAnnotation(1), and each enclosing newMapStore level adds the next number, 2
        // through 5. That gives five createClassMap levels in all, every one keyed by the same
        // Class object.
        HashMap protoMap =
                ComposeUtils.createClassMap(DetectedBox.class,
                        ComposeUtils.newMapStore(
                                ComposeUtils.createClassMap(clazz4,
                                        ComposeUtils.newMapStore(
                                                ComposeUtils.createClassMap(clazz3,
                                                        ComposeUtils.newMapStore(
                                                                ComposeUtils.createClassMap(clazz2,
                                                                        ComposeUtils.newMapStore(
                                                                                ComposeUtils.createClassMap(clazz, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5));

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
