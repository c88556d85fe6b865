// Stand-in for emoji2's flatbuffer MetadataList (a final class whose table fields are protected or
// private, so no map can reach them), which app.ui.FriendSelector.parseFlatBuffer fills: the table's
// position (a), its vtable's start (b) and size (c) and the buffer (d).
package E2;

import java.nio.ByteBuffer;

public final class b_2 {
    public int a;
    public int b;
    public short c;
    public ByteBuffer d;
}
