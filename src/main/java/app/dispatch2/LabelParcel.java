package app.dispatch2;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/**
 * Parcelable of seven strings written in the safe-parcel layout.
 *
 * <h3>Wire layout</h3>
 * <pre>
 *   2  text         (String)
 *   3  language     (String)
 *   4  script       (String)
 *   5  region       (String)
 *   6  source       (String)
 *   7  category     (String)
 *   8  description  (String)
 * </pre>
 */
public final class LabelParcel extends AbstractSafeParcelable
{

    public static final Parcelable.Creator<LabelParcel> CREATOR =
            new ParcelCreator(2);

    /** Field 2. Nullable. */
    public String text;

    /** Field 3. Nullable. */
    public String language;

    /** Field 4. Nullable. */
    public String script;

    /** Field 5. Nullable. */
    public String region;

    /** Field 6. Nullable. */
    public String source;

    /** Field 7. Nullable. */
    public String category;

    /** Field 8. Nullable. */
    public String description;

    /* ------------------------------------------------------------------ */
    /*  Parcelable                                                         */
    /* ------------------------------------------------------------------ */

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Every field must be written between this call and finishObjectHeader(dest, pos), which
        // uses pos to close the object.
        int pos = ParcelWriter.beginObjectHeader(dest, 20293);

        // Each string carries its own field number, so the numbers must keep matching the wire
        // layout table above.
        ParcelWriter.writeString(dest, 2, text);

        ParcelWriter.writeString(dest, 3, language);

        ParcelWriter.writeString(dest, 4, script);

        ParcelWriter.writeString(dest, 5, region);

        ParcelWriter.writeString(dest, 6, source);

        ParcelWriter.writeString(dest, 7, category);

        ParcelWriter.writeString(dest, 8, description);

        ParcelWriter.finishObjectHeader(dest, pos);
    }
}
