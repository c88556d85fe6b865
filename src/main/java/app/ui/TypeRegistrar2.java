package app.ui;

import androidx.media3.extractor.b_2;

import app.encoding.TypeVisitor;
import app.encoding.VisitorContext;
import app.dispatch2.ProtobufTagAnnotation;

public final class TypeRegistrar2 implements TypeVisitor {
    public static final TypeRegistrar2 instance = new TypeRegistrar2();

    static {
        // Runs once at class load, after instance is set. It nests two ModelDescriptor levels,
        // numbered 1 and 2 from the inside out.
        ComposeUtils.copyUnmodifiable(b_2.p(ModelDescriptor.class,
                b_2.i(b_2.p(ModelDescriptor.class, new ProtobufTagAnnotation(1)), 2)));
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
