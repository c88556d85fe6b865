package encoding;

import remap.Real;

/** Name map: com.google.firebase.encoders.ObjectEncoder. */
@Real("com.google.firebase.encoders.ObjectEncoder")
public interface ObjectEncoder extends com.google.firebase.encoders.ObjectEncoder {
}
