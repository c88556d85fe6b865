/*
 * Provides a shared Encoder instance and, when the class is initialised, nests three
 * createClassMap levels keyed by DetectedBox.class. ProtobufTagAnnotation(1) sits innermost,
 * newMapStore levels numbered 2 and 3 lie between the levels, and the result is passed to
 * copyUnmodifiable.
 */
package app.dispatch2;

import java.util.HashMap;
import app.ui.ComposeUtils;

public final class SchemaEncoder3B implements encoding.Encoder {
    public static final SchemaEncoder3B INSTANCE = new SchemaEncoder3B();

    static {
        Class<DetectedBox> clazz = DetectedBox.class;
        Class<DetectedBox> clazz2 = DetectedBox.class;
        // clazz and clazz2 are the same DetectedBox class object as the outer key.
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
