package Q4;

import remap.Real;

/**
 * Name map: com.google.firebase.encoders.ObjectEncoder, whose encode R8 renamed to a. The default
 * encode lets classes that only define a compile; after the remap their a is the real encode.
 */
@Real("com.google.firebase.encoders.ObjectEncoder")
@SuppressWarnings("rawtypes")
public interface d_2 extends com.google.firebase.encoders.ObjectEncoder {
    @Real("encode") void a(Object value, Object context);

    @Override
    default void encode(Object value, Object context) { throw null; }
}
