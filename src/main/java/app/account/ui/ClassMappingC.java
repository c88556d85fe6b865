/*
 * Provides a singleton Q4.d_2. Its static block builds two DetectedBox maps: an eleven-level
 * nested chain tagged 1 to 11, and a separate single entry tagged 12, which goes to
 * ComposeUtils.copyUnmodifiable. All ten type variables hold the same DetectedBox.class, so each
 * level keys on one class.
 */
package app.account.ui;

import java.util.Collections;
import java.util.HashMap;

import app.ui.ComposeUtils;
import app.dispatch2.ProtobufTagAnnotation;
import app.dispatch2.DetectedBox;

public final class ClassMappingC implements Q4.d_2 {

    public static final ClassMappingC INSTANCE = new ClassMappingC();

    static {
        Class<DetectedBox> type1 = DetectedBox.class;
        Class<DetectedBox> type2 = DetectedBox.class;
        Class<DetectedBox> type3 = DetectedBox.class;
        Class<DetectedBox> type4 = DetectedBox.class;
        Class<DetectedBox> type5 = DetectedBox.class;
        Class<DetectedBox> type6 = DetectedBox.class;
        Class<DetectedBox> type7 = DetectedBox.class;
        Class<DetectedBox> type8 = DetectedBox.class;
        Class<DetectedBox> type9 = DetectedBox.class;
        Class<DetectedBox> type10 = DetectedBox.class;
        // The nested chain is numbered from 1 at the innermost entry up to 11 at the outermost
        // newMapStore.
        HashMap map = ComposeUtils.createClassMap(DetectedBox.class,
                ComposeUtils.newMapStore(ComposeUtils.createClassMap(type10,
                ComposeUtils.newMapStore(ComposeUtils.createClassMap(type9,
                ComposeUtils.newMapStore(ComposeUtils.createClassMap(type8,
                ComposeUtils.newMapStore(ComposeUtils.createClassMap(type7,
                ComposeUtils.newMapStore(ComposeUtils.createClassMap(type6,
                ComposeUtils.newMapStore(ComposeUtils.createClassMap(type5,
                ComposeUtils.newMapStore(ComposeUtils.createClassMap(type4,
                ComposeUtils.newMapStore(ComposeUtils.createClassMap(type3, ComposeUtils.newMapStore(ComposeUtils.createClassMap(type2, ComposeUtils.newMapStore(ComposeUtils.createClassMap(type1, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)),
                6)), 7)), 8)), 9)), 10)), 11));
        // map is copied into a fresh HashMap before it is wrapped, so the unmodifiable view does
        // not follow later changes to map.
        Collections.unmodifiableMap(new HashMap<>(map));
        // Tag 12 is one past the 11 on the outermost level of the chain above, so the two maps use
        // distinct numbers.
        ComposeUtils.copyUnmodifiable(ComposeUtils.createClassMap(DetectedBox.class, new ProtobufTagAnnotation(12)));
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
