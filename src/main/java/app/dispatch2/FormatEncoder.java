/*
 * Writes one field, format, of a MetricsEvent into an EncoderContext through the shared INSTANCE.
 */
package app.dispatch2;

import encoding.Encoder;
import encoding.EncoderContext;
import java.io.IOException;
import app.ui.ComposeUtils;

public final class FormatEncoder implements Encoder {
    public static final FormatEncoder INSTANCE = new FormatEncoder();
    /**
     * Descriptor named format, whose property is built from a class map that pairs
     * DetectedBox.class with ProtobufTagAnnotation(1).
     */
    public static final encoding.FieldDescriptor FORMAT_DESCRIPTOR =
            new encoding.FieldDescriptor("format",
                    androidx.media3.extractor.b_2.q(ComposeUtils.createClassMap(DetectedBox.class, new ProtobufTagAnnotation(1))));

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // These casts throw ClassCastException if anything other than a MetricsEvent and an
        // EncoderContext is passed in.
        MetricsEvent analyticMetadata = (MetricsEvent) value;
        EncoderContext encoderContext = (EncoderContext) output;
        encoderContext.add(FORMAT_DESCRIPTOR, analyticMetadata.format);
    }
}
