/*
 * Abstraction over committed content that exposes its content URI, link URI and description, a
 * permission request, and the underlying platform object.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoSource {
    public Uri getContentUri();

    public void requestPermission();

    public Uri getLinkUri();

    public Object unwrap();

    public ClipDescription getDescription();
}
