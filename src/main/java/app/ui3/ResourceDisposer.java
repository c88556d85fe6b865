/*
 * Compose disposal callback that calls deactivate on the held CallAudioController when the effect
 * is disposed. Every kind value runs that same call.
 */
package app.ui3;

import app.asr.CallAudioController;

public final class ResourceDisposer implements androidx.compose.runtime.DisposableEffectResult {
    public final int kind;
    public final CallAudioController resource;

    public ResourceDisposer(CallAudioController resource, int kind) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final void dispose() {
        switch (kind) {
            case 0:
                resource.deactivate();
                return;
            default:
                resource.deactivate();
                return;
        }
    }
}
