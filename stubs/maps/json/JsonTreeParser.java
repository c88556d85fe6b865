package json;

import remap.Real;

/** Name map: kotlinx.serialization.json.internal.JsonTreeReader (reads a JSON tree from the lexer). */
@Real("kotlinx.serialization.json.internal.JsonTreeReader")
public final class JsonTreeParser {
    private JsonTreeParser() { throw null; }

    /** Its suspend readObject in a deep-recursive scope, through the accessor that its continuation calls. */
    @Real("access$readObject")
    public static Object parse(JsonTreeParser reader, kotlin.DeepRecursiveScope scope, kotlin.coroutines.Continuation continuation) { throw null; }
}
