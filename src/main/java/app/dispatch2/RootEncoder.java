package app.dispatch2;

import app.ui.ComposeUtils;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

/**
 * Object encoder whose static initializer builds a one-level field property map.
 */
public final class RootEncoder implements ObjectEncoder
{

    
    public static final RootEncoder INSTANCE = new RootEncoder();

    // Builds the field properties; the result is not kept.
    static
    {
        // One level only: a single class map holding ProtobufTagAnnotation(1).
        ComposeUtils.copyUnmodifiable(
                ComposeUtils.createClassMap(DetectedBox.class, new ProtobufTagAnnotation(1)));
    }

    @Override
    public void encode(Object obj, Object obj2)
    {
        // Encoding is unsupported: null throws NullPointerException, anything else ClassCastException.
        if (obj == null)
        {
            // A non-null obj2 of another type fails this cast first, so ClassCastException is
            // thrown.
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
