package app.dispatch2;

import app.ui.ComposeUtils;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

/**
 * Object encoder whose static initializer builds a three-level field property map.
 */
public final class PathEncoderTwo implements ObjectEncoder
{

    public static final PathEncoderTwo INSTANCE = new PathEncoderTwo();

    // Builds the field properties; the result is not kept.
    static
    {
        // Three levels: ProtobufTagAnnotation(1) innermost, wrapped with 2 and then 3.
        ComposeUtils.copyUnmodifiable(
                ComposeUtils.createClassMap(DetectedBox.class,
                        ComposeUtils.newMapStore(
                                ComposeUtils.createClassMap(DetectedBox.class,
                                        ComposeUtils.newMapStore(
                                                ComposeUtils.createClassMap(DetectedBox.class, new ProtobufTagAnnotation(1)), 2)), 3)));
    }

    @Override
    public void encode(Object obj, Object ctx)
    {
        // Encoding is unsupported: null throws NullPointerException, anything else ClassCastException.
        if (obj == null)
        {
            // A non-null ctx of another type fails this cast first, giving ClassCastException
            // rather than NullPointerException.
            ObjectEncoderContext context = (ObjectEncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
