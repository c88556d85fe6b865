package sink;

import remap.Real;

/** Name map: kotlinx.serialization.json.internal.InternalJsonWriter (where the JSON encoder writes its text). */
@Real("kotlinx.serialization.json.internal.InternalJsonWriter")
public interface CharSink extends kotlinx.serialization.json.internal.InternalJsonWriter {
}
