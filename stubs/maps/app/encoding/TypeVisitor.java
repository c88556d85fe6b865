package app.encoding;

import java.io.IOException;
import remap.Real;

/**
 * Name map: com.google.firebase.encoders.ObjectEncoder, whose encode(Object, Object) the files name
 * visit (so the declaration does not extend the real interface).
 */
@Real("com.google.firebase.encoders.ObjectEncoder")
public interface TypeVisitor {
    @Real("encode") void visit(Object value, Object context) throws IOException;
}
