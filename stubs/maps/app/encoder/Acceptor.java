package app.encoder;

import java.io.IOException;
import remap.Real;

/**
 * Name map: com.google.firebase.encoders.ObjectEncoder, whose encode(Object, Object) the files name
 * accept (so the declaration does not extend the real interface).
 */
@Real("com.google.firebase.encoders.ObjectEncoder")
public interface Acceptor {
    @Real("encode") void accept(Object value, Object context) throws IOException;
}
