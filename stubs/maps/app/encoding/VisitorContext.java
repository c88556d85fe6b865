package app.encoding;

import remap.Real;

/** Name map: com.google.firebase.encoders.ObjectEncoderContext. */
@Real("com.google.firebase.encoders.ObjectEncoderContext")
public interface VisitorContext extends com.google.firebase.encoders.ObjectEncoderContext {
}
