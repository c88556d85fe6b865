/*
 * Provides a singleton Q4.d_2. Its static block nests seven class-map levels for DetectedBox,
 * tagged 1 to 7, and passes the outermost map to ComposeUtils.copyUnmodifiable. All six type
 * variables hold the same DetectedBox.class, so every level keys on one class.
 */
package app.account.ui;

import app.ui.ComposeUtils;
import app.dispatch2.ProtobufTagAnnotation;
import app.dispatch2.DetectedBox;

public final class ClassMappingB implements Q4.d_2 {

    public static final ClassMappingB INSTANCE = new ClassMappingB();

    static {
        Class<DetectedBox> type1 = DetectedBox.class;
        Class<DetectedBox> type2 = DetectedBox.class;
        Class<DetectedBox> type3 = DetectedBox.class;
        Class<DetectedBox> type4 = DetectedBox.class;
        Class<DetectedBox> type5 = DetectedBox.class;
        Class<DetectedBox> type6 = DetectedBox.class;
        // Tags are numbered from the inside out. The innermost entry gets ProtobufTagAnnotation(1), and each
        // enclosing newMapStore adds the next number, up to 7 on the outermost.
        ComposeUtils.copyUnmodifiable(ComposeUtils.createClassMap(DetectedBox.class,
                ComposeUtils.newMapStore(ComposeUtils.createClassMap(type6,
                ComposeUtils.newMapStore(ComposeUtils.createClassMap(type5,
                ComposeUtils.newMapStore(ComposeUtils.createClassMap(type4,
                ComposeUtils.newMapStore(ComposeUtils.createClassMap(type3, ComposeUtils.newMapStore(ComposeUtils.createClassMap(type2, ComposeUtils.newMapStore(ComposeUtils.createClassMap(type1, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)),
                6)), 7)));
    }

    @Override // Q4.d_2
    public final void a(Object value, Object context) {
        if (value == null) {
            Q4.e_2 encoderContext = (Q4.e_2) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
