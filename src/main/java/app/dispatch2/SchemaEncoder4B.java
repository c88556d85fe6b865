/*
 * Offers a single shared Encoder instance and, once when the class is initialised, nests four
 * createClassMap levels keyed by DetectedBox.class.
 */
package app.dispatch2;

import java.util.HashMap;
import app.ui.ComposeUtils;

public final class SchemaEncoder4B implements encoding.Encoder {
    public static final SchemaEncoder4B INSTANCE = new SchemaEncoder4B();

    static {
        Class<DetectedBox> clazz = DetectedBox.class;
        Class<DetectedBox> clazz2 = DetectedBox.class;
        Class<DetectedBox> clazz3 = DetectedBox.class;
        // ProtobufTagAnnotation(1) sits under clazz at the bottom. The newMapStore levels 2, 3 and
        // 4 lift it through clazz2, clazz3 and the outer DetectedBox key, and the top map goes to
        // copyUnmodifiable. All three locals are the same Class object.
        HashMap protoMap =
                ComposeUtils.createClassMap(DetectedBox.class,
                        ComposeUtils.newMapStore(
                                ComposeUtils.createClassMap(clazz3,
                                        ComposeUtils.newMapStore(
                                                ComposeUtils.createClassMap(clazz2,
                                                        ComposeUtils.newMapStore(
                                                                ComposeUtils.createClassMap(clazz, new ProtobufTagAnnotation(1)), 2)), 3)), 4)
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
