package encoding;

import remap.Real;

/** Name map: com.google.firebase.encoders.FieldDescriptor (final; its constructor is private). */
@Real("com.google.firebase.encoders.FieldDescriptor")
public final class FieldDescriptor {
    private FieldDescriptor() { }
}
