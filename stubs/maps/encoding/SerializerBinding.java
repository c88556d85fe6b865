package encoding;

import java.io.IOException;
import remap.Real;

/**
 * Name map: com.google.firebase.encoders.ObjectEncoder, whose encode(Object, Object) the files name
 * write (so the declaration does not extend the real interface).
 */
@Real("com.google.firebase.encoders.ObjectEncoder")
public interface SerializerBinding {
    @Real("encode") void write(Object value, Object context) throws IOException;
}
