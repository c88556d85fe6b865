/*
 * Runs cleanup on a d_2 resource when a Compose disposable effect leaves. switching_field selects
 * the steps: values 0 and 1 call only l(), and every other value calls b() before l().
 */
package app.ui3;

import a0.d_2;
import androidx.compose.runtime.DisposableEffectResult;

public final class ControllerDisposer implements DisposableEffectResult {
    public final int switching_field;
    public final d_2 resource;

    public ControllerDisposer(d_2 resource, int switchValue) {
        this.switching_field = switchValue;
        this.resource = resource;
    }

    @Override
    public final void dispose() {
        switch (this.switching_field) {
            case 0:
                resource.l();
                break;
            case 1:
                resource.l();
                break;
            default:
                resource.b();
                resource.l();
                break;
        }
    }
}
