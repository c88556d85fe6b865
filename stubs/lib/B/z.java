// Stand-in for emoji2's package-private MetadataListReader.InputStreamOpenTypeReader (see D2.w_2):
// reads big-endian OpenType values from a stream and counts its position in the field a.
package B;

import java.io.IOException;
import java.io.InputStream;

public final class z implements D2.w_2 {
    private final InputStream stream;
    public long a;

    public z(InputStream stream) {
        this.stream = stream;
    }

    /**
     * Reads one byte at a time, so a short read before the stream ends passes here; emoji2's
     * reader fails whenever a single read returns fewer bytes.
     */
    private long read(int count) throws IOException {
        long value = 0;
        for (int i = 0; i < count; i++) {
            int b = stream.read();
            if (b < 0) throw new IOException("read");
            value = (value << 8) | b;
        }
        a += count;
        return value;
    }

    @Override
    public void skip(int count) throws IOException {
        while (count > 0) {
            long skipped = stream.skip(count);
            if (skipped < 1) throw new IOException("Skip failed");
            count -= (int) skipped;
            a += skipped;
        }
    }

    @Override
    public int readUnsignedShort() throws IOException {
        return (int) read(2);
    }

    @Override
    public int f() throws IOException {
        return (int) read(4);
    }

    @Override
    public long h() throws IOException {
        return read(4);
    }

    @Override
    public long getPosition() {
        return a;
    }
}
