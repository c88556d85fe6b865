// Stand-in for emoji2's package-private OpenType reader (MetadataListReader.OpenTypeReader), which
// R8 moved under this name into app.ui.FriendSelector's metadata reader: no map can name a class
// that is not public, so the reader's calls are written here from FriendSelector's use of them.
package D2;

import java.io.IOException;

public interface w_2 {
    void skip(int count) throws IOException;

    int readUnsignedShort() throws IOException;

    /** The next four bytes as a table tag. */
    int f() throws IOException;

    /** The next four bytes as an unsigned int. */
    long h() throws IOException;

    long getPosition();
}
