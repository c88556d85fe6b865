package encoding;

import remap.Real;

/** Name map: com.google.firebase.encoders.ObjectEncoderContext. */
@Real("com.google.firebase.encoders.ObjectEncoderContext")
public interface SerializerContext extends com.google.firebase.encoders.ObjectEncoderContext {
}
