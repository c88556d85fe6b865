/*
 * Carries one record's fields and writes them into a Parcel in the SafeParcelWriter layout. An
 * object header is opened, each field is written under its own numeric id, and the header is then
 * finished. Reading back goes through the shared CREATOR.
 */
package app.dispatch2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcelwriter.SafeParcelWriter;
import app.safeparcel.AbstractSafeParcelable;

public final class ParcelableRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreator(11);
    public boolean enabled;
    public double ratio;
    public int type;
    public String title;
    public String subtitle;
    public int count;
    public Point[] points;
    public Contour primaryInfo;
    public Landmark secondaryInfo;
    public InfoBlock tertiaryInfo;
    public ExtraInfo extraInfo;
    public MetadataBlock metadata;
    public StringResources detail;
    public DetailBlock summary;
    public ResultBundle status;
    public OptionsBlock options;
    public byte[] data;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        // The handle returned by beginObjectHeader must be passed to finishObjectHeader, and every
        // field write must happen between those two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out, 20293);
        int i2 = this.type;
        // Primitive fields are written by hand: writeHeader with the field id and a byte size of
        // 4, followed by the raw int.
        SafeParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(i2);
        SafeParcelWriter.writeString(out, 3, this.title);
        SafeParcelWriter.writeString(out, 4, this.subtitle);
        int i3 = this.count;
        SafeParcelWriter.writeHeader(out, 5, 4);
        out.writeInt(i3);
        // Object fields go through helpers that receive the flags i. The ids 2 to 18 have no gaps
        // and identify each field in the parcel, so changing one changes the written layout.
        SafeParcelWriter.writeTypedArray(out, 6, this.points, i);
        SafeParcelWriter.writeParcelable(out, 7, this.primaryInfo, i);
        SafeParcelWriter.writeParcelable(out, 8, this.secondaryInfo, i);
        SafeParcelWriter.writeParcelable(out, 9, this.tertiaryInfo, i);
        SafeParcelWriter.writeParcelable(out, 10, this.extraInfo, i);
        SafeParcelWriter.writeParcelable(out, 11, this.metadata, i);
        SafeParcelWriter.writeParcelable(out, 12, this.detail, i);
        SafeParcelWriter.writeParcelable(out, 13, this.summary, i);
        SafeParcelWriter.writeParcelable(out, 14, this.status, i);
        SafeParcelWriter.writeParcelable(out, 15, this.options, i);
        SafeParcelWriter.writeByteArray(out, 16, this.data);
        // enabled and ratio are declared first but written last, as ids 17 and 18. The boolean is
        // stored as an int 1 or 0 in a 4-byte slot, and the double takes 8 bytes.
        boolean z = this.enabled;
        SafeParcelWriter.writeHeader(out, 17, 4);
        out.writeInt(z ? 1 : 0);
        double d = this.ratio;
        SafeParcelWriter.writeHeader(out, 18, 8);
        out.writeDouble(d);
        SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
}
