package app.ui;

import androidx.media3.extractor.b_2;

import app.encoder.Acceptor;
import app.encoder.Target;

public final class SealedSubtypeRegistryExtended implements Acceptor {
    public static final SealedSubtypeRegistryExtended INSTANCE = new SealedSubtypeRegistryExtended();

    // Registers the nested descriptors, tagged 1 to 7
    static {
        LayoutHelpers.register(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class, new ModelDescriptorValue(1)), 2)), 3)), 4)), 5)), 6)),
                7)));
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
