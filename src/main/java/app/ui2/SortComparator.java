/*
 * Compares by modification time with the arguments swapped, so sorting puts later timestamps
 * first.
 */
package app.ui2;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator
{
    public final int tag;

    public SortComparator(int i)
    {
        tag = i;
    }

    @Override
    public final int compare(Object obj, Object obj1)
    {
        // Newest first
        switch (tag)
        {
        default:
            // The default and tag 1 compare File.lastModified, while tag 0 compares
            // GalleryPhoto.modified, so the element type must match the tag or the cast fails.
            return ComparisonsKt.compareValues(((File)obj1).lastModified(), ((File)obj).lastModified());

        case 1: // '\001'
            return ComparisonsKt.compareValues(((File)obj1).lastModified(), ((File)obj).lastModified());

        case 0: // '\0'
            return ComparisonsKt.compareValues(((GalleryPhoto)obj1).modified, ((GalleryPhoto)obj).modified);
        }
    }
}
