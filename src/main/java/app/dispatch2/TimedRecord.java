/*
 * Serializes four ints and one long into a Parcel in the safe-parcel layout, writing fields 2 to 6
 * in order between an object header opened and closed around them. Only count can change after
 * construction; the other four fields are final.
 */
package app.dispatch2;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/**
 * Parcelable of four ints and a long written in the safe-parcel layout.
 * <h3>Wire layout</h3>
 * <pre>
 *   2  count    (int)
 *   3  offset   (int)
 *   4  length   (int)
 *   5  timestamp(long)
 *   6  priority (int)
 * </pre>
 */
public final class TimedRecord extends AbstractSafeParcelable
{

    public static final Parcelable.Creator<TimedRecord> CREATOR =
            new ParcelCreator(8);

    /** Field 2. */
    public int count;

    /** Field 3. */
    public final int offset;

    /** Field 4. */
    public final int length;

    /** Field 5. */
    public final long timestamp;

    /** Field 6. */
    public final int priority;

    /**
     * Arguments map one-to-one onto fields 2 to 6.
     */
    public TimedRecord(int count, int offset, int length, long timestamp, int priority)
    {
        this.count     = count;
        this.offset    = offset;
        this.length    = length;
        this.timestamp = timestamp;
        this.priority  = priority;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        int pos = ParcelWriter.beginObjectHeader(dest, 20293);

        // Each header's size argument matches the value written next: 4 for writeInt, 8 for the
        // long at field 5.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(count);

        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(offset);

        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(length);

        ParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(timestamp);

        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeInt(priority);

        ParcelWriter.finishObjectHeader(dest, pos);
    }
}
