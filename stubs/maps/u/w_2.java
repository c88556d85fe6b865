package u;

import remap.Real;

/**
 * Name map: androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener, whose
 * onCommitContent R8 renamed to b. (The caller wraps the content in app.ui.view.ContentInfoCompat,
 * which stands for InputContentInfoCompat.)
 */
@Real("androidx.core.view.inputmethod.InputConnectionCompat$OnCommitContentListener")
public interface w_2 extends androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener {
    @Real("onCommitContent")
    boolean b(androidx.core.view.inputmethod.InputContentInfoCompat content, int flags, android.os.Bundle options);

    @Override
    default boolean onCommitContent(androidx.core.view.inputmethod.InputContentInfoCompat content, int flags, android.os.Bundle options) { throw null; }
}
