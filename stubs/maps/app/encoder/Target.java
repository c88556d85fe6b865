package app.encoder;

import remap.Real;

/** Name map: com.google.firebase.encoders.ObjectEncoderContext. */
@Real("com.google.firebase.encoders.ObjectEncoderContext")
public interface Target extends com.google.firebase.encoders.ObjectEncoderContext {
}
