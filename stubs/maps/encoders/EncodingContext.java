package encoders;

import remap.Real;

/** Name map: com.google.firebase.encoders.ObjectEncoderContext. */
@Real("com.google.firebase.encoders.ObjectEncoderContext")
public interface EncodingContext extends com.google.firebase.encoders.ObjectEncoderContext {
}
