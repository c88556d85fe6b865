package app.ui3;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Handles a picked Uri. Mode 0 launches VideoUriLoader, and any other mode launches
 * ImageUriLoader (each as a block that runs the suspend function of that name; the image one,
 * context, uri, list and flag in that order, is ImageUploadTask).
 */
public final class UriPickHandler implements Function1 {
    public final int mode;
    public final Y5.x_2 scope;
    public final S0.c0_2 uriState;
    public final Context context;
    public final e1.r_2 uploader;

    public UriPickHandler(Y5.x_2 scope, S0.c0_2 uriState, Context context, e1.r_2 uploader, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.uriState = uriState;
        this.context = context;
        this.uploader = uploader;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                Uri uri = (Uri) obj;
                // A null Uri leaves uriState untouched and launches nothing.
                if (uri != null) {
                    // uriState is set to true before launching, so it already reads true while the
                    // loader starts. The loader receives the same state.
                    this.uriState.setValue(Boolean.TRUE);
                    Y5.z.u(this.scope, null, null, (Function2) (s, c) -> VideoUriLoaderKt.VideoUriLoader(this.context, uri, (java.util.List) this.uploader, this.uriState, (Continuation) c), 3);
                }
                return B5.C_2.a;
            }
            default: {
                Uri uri = (Uri) obj;
                if (uri != null) {
                    this.uriState.setValue(Boolean.TRUE);
                    Y5.z.u(this.scope, null, null, (Function2) (s, c) -> new ImageUploadTask(this.context, uri, (SnapshotStateList) (Object) this.uploader, this.uriState).invokeSuspend((Continuation) c), 3);
                }
                return B5.C_2.a;
            }
        }
    }
}
