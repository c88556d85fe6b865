package Q4;

import remap.Real;

/** Name map: com.google.firebase.encoders.ObjectEncoderContext. */
@Real("com.google.firebase.encoders.ObjectEncoderContext")
public interface e_2 extends com.google.firebase.encoders.ObjectEncoderContext {
}
