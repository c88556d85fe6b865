package app.encoders;

import remap.Real;

/** Name map: com.google.firebase.encoders.ObjectEncoderContext. */
@Real("com.google.firebase.encoders.ObjectEncoderContext")
public interface ObjectEncoderContext extends com.google.firebase.encoders.ObjectEncoderContext {
}
