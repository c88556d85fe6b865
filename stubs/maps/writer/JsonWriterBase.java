package writer;

import remap.Real;

/** Name map: kotlinx.serialization.json.internal.Composer (the JSON encoder's printer of values). */
@Real("kotlinx.serialization.json.internal.Composer")
public class JsonWriterBase {
    public JsonWriterBase(kotlinx.serialization.json.internal.InternalJsonWriter writer) { throw null; }

    @Real("print") public void writeByte(byte value) { throw null; }

    @Real("print") public void writeShort(short value) { throw null; }

    @Real("print") public void writeInt(int value) { throw null; }

    @Real("print") public void writeLong(long value) { throw null; }

    /** A value's text as it is. */
    @Real("print") public final void writeText(String text) { throw null; }

    /** A value's text in quotes. */
    @Real("printQuoted") public void writeRawText(String text) { throw null; }
}
