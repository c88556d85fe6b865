package app.ui3;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

/**
 * Handles a picked Uri. Mode 0 launches VideoUriLoader, and any other mode launches
 * ImageUriLoader.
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
                    Y5.z.u(this.scope, null, null, new VideoUriLoader(this.context, uri, this.uploader, this.uriState, null), 3);
                }
                return B5.C_2.a;
            }
            default: {
                Uri uri = (Uri) obj;
                if (uri != null) {
                    this.uriState.setValue(Boolean.TRUE);
                    Y5.z.u(this.scope, null, null, new ImageUriLoader(this.context, uri, this.uploader, this.uriState, null), 3);
                }
                return B5.C_2.a;
            }
        }
    }
}
