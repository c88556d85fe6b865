package app.encoders;

import remap.Real;

/** Name map: com.google.firebase.encoders.ObjectEncoder. */
@Real("com.google.firebase.encoders.ObjectEncoder")
public interface Encoder extends com.google.firebase.encoders.ObjectEncoder {
}
