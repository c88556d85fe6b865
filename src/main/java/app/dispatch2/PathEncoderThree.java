package app.dispatch2;

import app.ui.ComposeUtils;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

/**
 * Object encoder whose static initializer builds a four-level field property map.
 */
public final class PathEncoderThree implements ObjectEncoder
{

    /**
     * Initialized before the static block, which runs after it in source order.
     */
    public static final PathEncoderThree INSTANCE = new PathEncoderThree();

    // Builds the field properties; the result is not kept.
    static
    {
        // Four levels: ProtobufTagAnnotation(1) innermost, wrapped with 2, 3 and then 4.
        ComposeUtils.copyUnmodifiable(
                ComposeUtils.createClassMap(DetectedBox.class,
                        ComposeUtils.newMapStore(
                                ComposeUtils.createClassMap(DetectedBox.class,
                                        ComposeUtils.newMapStore(
                                                ComposeUtils.createClassMap(DetectedBox.class,
                                                        ComposeUtils.newMapStore(
                                                                ComposeUtils.createClassMap(DetectedBox.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)));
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
