/*
 * Offers one shared ValueEncoder whose accept never writes output; loading the class builds a
 * ModelDescriptor property map nested eleven calls deep.
 */
package app.ui;

import androidx.media3.extractor.b_2;
import encoding.EncodingContext;
import encoding.ValueEncoder;
import java.util.Collections;
import java.util.HashMap;
import app.dispatch2.ProtobufTagAnnotation;

public final class ReflectionMapFactory implements ValueEncoder {
    /**
     * Created before the static block runs, since static initializers execute in textual order.
     */
    public static final ReflectionMapFactory INSTANCE = new ReflectionMapFactory();

    static {
        // Builds the nested ModelDescriptor property maps and an unmodifiable copy; neither is kept.
        HashMap map = b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, b_2.i(b_2.p(ModelDescriptor.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11));
        // Copying first means the read-only view would not track later changes to map.
        Collections.unmodifiableMap(new HashMap<>(map));
    }

    @Override
    public final void accept(Object model, Object emitter) {
        // Never encodes: a null model fails with NullPointerException, anything else with ClassCastException.
        if (model == null) {
            // This cast runs before throw null, so a null model with an emitter of another type
            // fails with ClassCastException instead.
            EncodingContext consumer = (EncodingContext) emitter;
            throw null;
        }
        throw new ClassCastException();
    }
}
