package app.ui;

import androidx.media3.extractor.b_2;

import app.encoding.TypeVisitor;
import app.encoding.VisitorContext;
import app.dispatch2.ProtobufTagAnnotation;

public final class TypeRegistrar3 implements TypeVisitor {
    public static final TypeRegistrar3 instance = new TypeRegistrar3();

    static {
        // Runs once at class load, after instance is set. It nests five ModelDescriptor levels,
        // numbered 1 to 5 from the innermost outward.
        ComposeUtils.copyUnmodifiable(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void visit(Object value, Object context) {
        if (value == null) {
            VisitorContext visitorContext = (VisitorContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
