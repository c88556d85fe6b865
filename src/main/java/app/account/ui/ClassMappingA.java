/*
 * Provides a singleton Q4.d_2. Its static block builds a nested chain of class maps for
 * DetectedBox tagged 1 to 3 and passes the result to ComposeUtils.copyUnmodifiable.
 */
package app.account.ui;

import app.ui.ComposeUtils;
import app.dispatch2.ProtobufTagAnnotation;
import app.dispatch2.DetectedBox;

public final class ClassMappingA implements Q4.d_2 {

    public static final ClassMappingA INSTANCE = new ClassMappingA();

    static {
        Class<DetectedBox> type1 = DetectedBox.class;
        Class<DetectedBox> type2 = DetectedBox.class;
        // The numbering runs inside out: ProtobufTagAnnotation(1) is on the innermost entry, and
        // the two newMapStore wrappers receive 2 and then 3.
        ComposeUtils.copyUnmodifiable(ComposeUtils.createClassMap(DetectedBox.class, ComposeUtils.newMapStore(ComposeUtils.createClassMap(type2, ComposeUtils.newMapStore(ComposeUtils.createClassMap(type1, new ProtobufTagAnnotation(1)), 2)), 3)));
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
