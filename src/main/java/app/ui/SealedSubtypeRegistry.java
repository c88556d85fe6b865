package app.ui;

import androidx.media3.extractor.b_2;

import app.encoder.Acceptor;
import app.encoder.Target;

public final class SealedSubtypeRegistry implements Acceptor {
    public static final SealedSubtypeRegistry INSTANCE = new SealedSubtypeRegistry();

    // Registers the nested descriptors, tagged 1 to 4
    static {
        LayoutHelpers.register(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class, new ModelDescriptorValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object key, Object value) {
        if (key == null) {
            Target target = (Target) value;
            throw null;
        }
        throw new ClassCastException();
    }
}
