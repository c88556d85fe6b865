package encoding;

import java.io.IOException;
import remap.Real;

/** Name map: com.google.firebase.encoders.ObjectEncoderContext. */
@Real("com.google.firebase.encoders.ObjectEncoderContext")
public interface ObjectEncoderContext extends com.google.firebase.encoders.ObjectEncoderContext {
    /**
     * The stub's FieldDescriptor has no of or builder factory, unlike the library's class.
     */
    @Real("add") com.google.firebase.encoders.ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;
    @Real("add") com.google.firebase.encoders.ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException;
    @Real("add") com.google.firebase.encoders.ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException;
    @Real("add") com.google.firebase.encoders.ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;
    @Real("add") com.google.firebase.encoders.ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;
    @Real("add") com.google.firebase.encoders.ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException;
}
