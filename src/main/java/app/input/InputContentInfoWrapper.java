/*
 * Implements ContentInfoSource by delegating every call to one platform InputContentInfo. That
 * object is either adopted from an existing one or built from two URIs and a description.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements ContentInfoSource {
    public final InputContentInfo info;

    public InputContentInfoWrapper(Object obj) {
        // The argument must already be an InputContentInfo, otherwise this cast throws
        // ClassCastException.
        this.info = (InputContentInfo) obj;
    }

    @Override
    public Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public Object unwrap() {
        // Returns the wrapped object itself, not a copy, so callers can hand it back to platform
        // APIs.
        return this.info;
    }

    @Override
    public ClipDescription getDescription() {
        return this.info.getDescription();
    }

    /**
     * Arguments follow the platform constructor order: content URI, then description, then link
     * URI.
     */
    public InputContentInfoWrapper(Uri uri, ClipDescription clipDescription, Uri uri2) {
        InputContentInfo inputContentInfo;
        inputContentInfo = new InputContentInfo(uri, clipDescription, uri2);
        this.info = inputContentInfo;
    }
}
