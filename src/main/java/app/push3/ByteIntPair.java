/*
 * Immutable pair of an int id and a byte level, fixed at construction.
 */
package app.push3;

public final class ByteIntPair {
    public final byte level;
    public final int id;

    /**
     * The id comes first here, although the fields declare level first.
     */
    public ByteIntPair(int id, byte level) {
        this.level = level;
        this.id = id;
    }
}
