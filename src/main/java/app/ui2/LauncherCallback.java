/*
 * Wraps a launcher so that a no-argument click handler starts it with an input picked by kind.
 * Most kinds pass a MIME type string. Case 0 passes a location permission name. Cases 1 and 19 to
 * 22 and the default build a g.l_2 request with a visual media type. Only case 14 does extra work
 * before launching.
 */
package app.ui2;

import androidx.activity.result.contract.ActivityResultContracts;
import app.asr.CallAlertManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LauncherCallback implements Function0 {
    public final int kind;

    public final e.i_2 callback;

    /**
     * The launcher comes first and the kind second, the reverse of field order.
     */
    public LauncherCallback(e.i_2 permissionLauncher, int i) {
        this.kind = i;
        this.callback = permissionLauncher;
    }

    // kind selects what is handed to the launcher: a permission, a MIME type or a media pick request
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Hands over the fine-location permission name rather than a MIME type.
            case 0:
                this.callback.a("android.permission.ACCESS_FINE_LOCATION");
                return Unit.INSTANCE;
            // A fresh request is built on every call; ImageOnly limits the pick to images.
            case 1: {
                g.l_2 request = new g.l_2();
                request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                this.callback.a(request);
                return Unit.INSTANCE;
            }
            case 2:
                this.callback.a("image/*");
                return Unit.INSTANCE;
            // The only wildcard type, so any file kind can be chosen.
            case 3:
                this.callback.a("*/*");
                return Unit.INSTANCE;
            case 4:
                this.callback.a("image/*");
                return Unit.INSTANCE;
            case 5:
                this.callback.a("image/*");
                return Unit.INSTANCE;
            case 6:
                this.callback.a("image/*");
                return Unit.INSTANCE;
            case 7:
                this.callback.a("image/*");
                return Unit.INSTANCE;
            case 8:
                this.callback.a("image/*");
                return Unit.INSTANCE;
            case 9:
                this.callback.a("image/*");
                return Unit.INSTANCE;
            // Cases 10 and 14 request audio and case 16 requests video; the remaining string cases
            // other than 3 request images.
            case 10:
                this.callback.a("audio/*");
                return Unit.INSTANCE;
            case 11:
                this.callback.a("image/*");
                return Unit.INSTANCE;
            case 12:
                this.callback.a("image/*");
                return Unit.INSTANCE;
            case 13:
                this.callback.a("image/*");
                return Unit.INSTANCE;
            // Stops the CallAlertManager preview before opening the audio picker. A throw from the
            // launcher is caught and turned into a failure value that is not used, so this kind
            // never propagates launch errors, unlike all the others.
            case 14: {
                e.i_2 permissionLauncher = this.callback;
                CallAlertManager.stopPreview();
                try {
                    permissionLauncher.a("audio/*");
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            }
            case 15:
                this.callback.a("image/*");
                return Unit.INSTANCE;
            case 16:
                this.callback.a("video/*");
                return Unit.INSTANCE;
            case 17:
                this.callback.a("image/*");
                return Unit.INSTANCE;
            case 18:
                this.callback.a("image/*");
                return Unit.INSTANCE;
            case 19: {
                g.l_2 request = new g.l_2();
                // Uses h.b_2.a as the media type instead of a PickVisualMedia constant.
                request.setMediaType(h.b_2.a);
                this.callback.a(request);
                return Unit.INSTANCE;
            }
            case 20: {
                g.l_2 request = new g.l_2();
                request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                this.callback.a(request);
                return Unit.INSTANCE;
            }
            case 21: {
                g.l_2 request = new g.l_2();
                // The only request case that limits the pick to videos.
                request.setMediaType(ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE);
                this.callback.a(request);
                return Unit.INSTANCE;
            }
            case 22: {
                g.l_2 request = new g.l_2();
                request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                this.callback.a(request);
                return Unit.INSTANCE;
            }
            // Unknown kinds fall back to an image-only pick request, the same as cases 1, 20 and
            // 22.
            default: {
                g.l_2 request = new g.l_2();
                request.setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
                this.callback.a(request);
                return Unit.INSTANCE;
            }
        }
    }
}
