/*
 * Serializes a detection result into an Android Parcel in the safe-parcel layout: writeToParcel
 * opens an object header, writes fields 2 to 9 each under its id, then closes the header at the
 * position returned when it was opened. CREATOR is the standard Parcelable hook for reading
 * instances back.
 */
package app.dispatch2;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/**
 * Parcelable written in the safe-parcel layout (fields 2 to 9).
 */
public final class DetectionParcel extends AbstractSafeParcelable
{

    public static final Parcelable.Creator<DetectionParcel> CREATOR =
            new ParcelCreator(22);

    /** Field 2. */
    public int status;

    /** Field 3. */
    public int width;

    /** Field 4. */
    public int height;

    /** Field 5. */
    public int left;

    /** Field 6. */
    public int top;

    /** Field 7. */
    public int right;

    /** Field 8, written as an int. */
    public boolean enabled;

    /** Field 9. Nullable. */
    public String label;

    /* ------------------------------------------------------------------ */
    /*  Parcelable                                                         */
    /* ------------------------------------------------------------------ */

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // pos is kept so that finishObjectHeader closes this same object header after all fields
        // are written.
        int pos = ParcelWriter.beginObjectHeader(dest, 20293);

        // The 4 in each int header matches the four bytes that writeInt then appends.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(status);

        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(width);

        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(height);

        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(left);

        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeInt(top);

        ParcelWriter.writeHeader(dest, 7, 4);
        dest.writeInt(right);

        ParcelWriter.writeHeader(dest, 8, 4);
        // true is written as 1 and false as 0.
        dest.writeInt(enabled ? 1 : 0);

        ParcelWriter.writeString(dest, 9, label);

        ParcelWriter.finishObjectHeader(dest, pos);
    }
}
