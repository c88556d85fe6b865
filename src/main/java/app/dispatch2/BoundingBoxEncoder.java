/*
 * Writes a box's four corner coordinates and its confidence score into an encoder context as five
 * tagged fields. Each static descriptor pairs a field name with an unmodifiable property map
 * holding its tag, and encode hands each value to the context with its descriptor, one add call
 * per field.
 */
package app.dispatch2;

import androidx.media3.extractor.PropertyMaps;
import app.ui.ComposeUtils;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class BoundingBoxEncoder implements ObjectEncoder
{

    /** Descriptor for {@code xMin} (tag 1). */
    public static final FieldDescriptor xMinDescriptor = new FieldDescriptor("xMin",
            PropertyMaps.unmodifiableCopy(
                    ComposeUtils.createClassMap(DetectedBox.class, new FieldTagSpec(1))));

    /** Descriptor for {@code yMin} (tag 2). */
    public static final FieldDescriptor yMinDescriptor = new FieldDescriptor("yMin",
            PropertyMaps.unmodifiableCopy(
                    ComposeUtils.createClassMap(DetectedBox.class, new FieldTagSpec(2))));

    /** Descriptor for {@code xMax} (tag 3). */
    public static final FieldDescriptor xMaxDescriptor = new FieldDescriptor("xMax",
            PropertyMaps.unmodifiableCopy(
                    ComposeUtils.createClassMap(DetectedBox.class, new FieldTagSpec(3))));

    /** Descriptor for {@code yMax} (tag 4). */
    public static final FieldDescriptor yMaxDescriptor = new FieldDescriptor("yMax",
            PropertyMaps.unmodifiableCopy(
                    ComposeUtils.createClassMap(DetectedBox.class, new FieldTagSpec(4))));

    /** Descriptor for {@code confidenceScore} (tag 5). */
    public static final FieldDescriptor confidenceScoreDescriptor = new FieldDescriptor("confidenceScore",
            PropertyMaps.unmodifiableCopy(
                    ComposeUtils.createClassMap(DetectedBox.class, new FieldTagSpec(5))));

    /**
     * Has no instance fields, so this one instance can serve every encode call.
     */
    public static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();

    @Override
    public void encode(Object obj, Object ctx) throws IOException
    {
        // Both casts throw ClassCastException if the caller passes another type, before anything
        // is added to the context.
        BoxData box = (BoxData) obj;
        ObjectEncoderContext encoder = (ObjectEncoderContext) ctx;

        // Fields are added in tag order 1 to 5; reordering these calls changes the order in which
        // the context receives them.
        encoder.add(xMinDescriptor, box.xMin);
        encoder.add(yMinDescriptor, box.yMin);
        encoder.add(xMaxDescriptor, box.xMax);
        encoder.add(yMaxDescriptor, box.yMax);
        encoder.add(confidenceScoreDescriptor, box.confidenceScore);
    }
}
