/*
 * Intercepts rich content committed through an input connection. commitContent hands the content
 * to the stored callback first, and forwards it to the wrapped connection only when the callback
 * returns false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.InputContentInfoCompat;

import u.w_2;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final w_2 contentCallback;

    public ContentCommitConnection(InputConnection inputConnection, w_2 callback) {
        // Passing false makes the wrapper's target fixed, so setTarget cannot swap in a different
        // wrapped connection later.
        super(inputConnection, false);
        this.contentCallback = callback;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        InputContentInfoCompat wrapper = null;
        // Below API 25, or when the info is null, the callback receives null instead of a compat
        // wrapper.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            wrapper = InputContentInfoCompat.wrap(inputContentInfo);
        }
        // Short-circuit: a true result from the callback means the wrapped connection never sees
        // the content.
        return this.contentCallback.b(wrapper, i, bundle) || super.commitContent(inputContentInfo, i, bundle);
    }
}
