package app.ui;

import androidx.media3.extractor.b_2;

import app.encoding.TypeVisitor;
import app.encoding.VisitorContext;
import app.dispatch2.ProtobufTagAnnotation;

public final class TypeRegistrar5 implements TypeVisitor {
    public static final TypeRegistrar5 instance = new TypeRegistrar5();

    static {
        ComposeUtils.copyUnmodifiable(b_2.p(ModelDescriptor.class, new ProtobufTagAnnotation(1)));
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
