/*
 * Exposes one shared ObjectEncoder instance. When the class loads, it passes
 * LayoutHelpers.register a chain of seven ModelDescriptor entries nested through b_2.p and b_2.i,
 * with ProtobufTagAnnotation(1) innermost and 2 up to 7 going outward.
 */
package app.ui;

import androidx.media3.extractor.b_2;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import app.dispatch2.ProtobufTagAnnotation;


public final class SealedSubtypeRegistryExtended implements ObjectEncoder {
    public static final SealedSubtypeRegistryExtended INSTANCE = new SealedSubtypeRegistryExtended();

    // Registers the nested descriptors, tagged 1 to 7
    static {
        LayoutHelpers.register(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)),
                7)));
    }

    @Override
    public final void encode(Object key, Object value) {
        // encode never returns normally. A null key casts value to ObjectEncoderContext, which
        // fails with ClassCastException for other types, and then throw null raises
        // NullPointerException. Any non-null key raises ClassCastException.
        if (key == null) {
            ObjectEncoderContext target = (ObjectEncoderContext) value;
            throw null;
        }
        throw new ClassCastException();
    }
}
