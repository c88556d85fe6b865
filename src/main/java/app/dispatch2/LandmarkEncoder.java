package app.dispatch2;

import app.ui.ComposeUtils;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

/**
 * Object encoder whose static initializer builds a seven-level field property map.
 */
public final class LandmarkEncoder implements ObjectEncoder
{

    /**
     * Assigned before the static block runs, since static initializers run in source order; if the
     * block throws, class initialization fails and INSTANCE cannot be reached.
     */
    public static final LandmarkEncoder INSTANCE = new LandmarkEncoder();

    // Builds the field properties; the result is not kept.
    static
    {
        // Seven nested levels: the innermost map holds ProtobufTagAnnotation(1), and each enclosing
        // newMapStore adds the next number, 2 through 7.
        ComposeUtils.copyUnmodifiable(
                ComposeUtils.createClassMap(DetectedBox.class,
                        ComposeUtils.newMapStore(
                                ComposeUtils.createClassMap(DetectedBox.class,
                                        ComposeUtils.newMapStore(
                                                ComposeUtils.createClassMap(DetectedBox.class,
                                                        ComposeUtils.newMapStore(
                                                                ComposeUtils.createClassMap(DetectedBox.class,
                                                                        ComposeUtils.newMapStore(
                                                                                ComposeUtils.createClassMap(DetectedBox.class,
                                                                                        ComposeUtils.newMapStore(
                                                                                                ComposeUtils.createClassMap(DetectedBox.class,
                                                                                                        ComposeUtils.newMapStore(
                                                                                                                ComposeUtils.createClassMap(DetectedBox.class, new ProtobufTagAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public void encode(Object obj, Object ctx)
    {
        // Encoding is unsupported: null throws NullPointerException, anything else ClassCastException.
        if (obj == null)
        {
            // With obj null, a non-null ctx of another type fails this cast first, so
            // ClassCastException is thrown instead of NullPointerException.
            ObjectEncoderContext context = (ObjectEncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
