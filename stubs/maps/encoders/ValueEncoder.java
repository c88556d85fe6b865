package encoders;

import remap.Real;

/** Name map: com.google.firebase.encoders.ObjectEncoder. */
@Real("com.google.firebase.encoders.ObjectEncoder")
public interface ValueEncoder extends com.google.firebase.encoders.ObjectEncoder {
}
