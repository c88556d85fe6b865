package app.dispatch2;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/**
 * Parcelable written in the safe-parcel layout that groups a {@link LabelParcel},
 * two strings and several arrays.
 */
public final class ResultBundle extends AbstractSafeParcelable
{

    public static final Parcelable.Creator<ResultBundle> CREATOR =
            new ParcelCreator(26);

    /** Field 2. Nullable. */
    public LabelParcel metadata;

    /** Field 3. Nullable. */
    public String title;

    /** Field 4. Nullable. */
    public String summary;

    /** Field 5. */
    public Landmark[] landmarks;

    /** Field 6. */
    public Contour[] contours;

    /** Field 7. */
    public String[] tags;

    /** Field 8. */
    public Label[] labels;

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Every field must be written before finishObjectHeader(dest, pos) closes the object.
        int pos = ParcelWriter.beginObjectHeader(dest, 20293);

        // metadata is written as a nested parcelable under field 2, with the same flags passed
        // down.
        ParcelWriter.writeParcelable(dest, 2, metadata, flags);

        ParcelWriter.writeString(dest, 3, title);

        ParcelWriter.writeString(dest, 4, summary);

        // Typed arrays 5, 6 and 8 pass flags on to their elements; field 7 is a plain string array
        // and takes none.
        ParcelWriter.writeTypedArray(dest, 5, landmarks, flags);

        ParcelWriter.writeTypedArray(dest, 6, contours, flags);

        ParcelWriter.writeStringArray(dest, 7, tags);

        ParcelWriter.writeTypedArray(dest, 8, labels, flags);

        ParcelWriter.finishObjectHeader(dest, pos);
    }
}
