// Stand-in for emoji2's package-private MetadataListReader.OffsetInfo (see D2.w_2): the start and
// length of the emoji metadata entry that app.ui.FriendSelector.readMetadataEntry finds.
package D2;

public final class v_2 {
    public final long b;
    public final long c;

    public v_2(long startOffset, long length, int unused1, int unused2) {
        this.b = startOffset;
        this.c = length;
    }
}
