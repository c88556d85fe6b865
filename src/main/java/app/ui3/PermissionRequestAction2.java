/*
 * Handles three camera and microphone actions chosen by mode, reading and writing grantedState and
 * toggleState and passing Android permission names to permissionRequester.a.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionRequestAction2 implements Function0 {
    public final int mode;
    public final e.i_2 permissionRequester;
    public final S0.c0_2 grantedState;
    public final S0.c0_2 toggleState;

    /**
     * The first state argument becomes grantedState and the second toggleState; swapping them at a
     * call site would change the wrong flag.
     */
    public PermissionRequestAction2(int i, S0.c0_2 state, S0.c0_2 state2, e.i_2 launcher) {
        this.mode = i;
        this.permissionRequester = launcher;
        this.grantedState = state;
        this.toggleState = state2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 flips toggleState only while grantedState is true; otherwise it passes
                // the camera permission instead.
                if (((Boolean) this.grantedState.getValue()).booleanValue()) {
                    this.toggleState.setValue(Boolean.valueOf(!((Boolean) this.toggleState.getValue()).booleanValue()));
                } else {
                    this.permissionRequester.a("android.permission.CAMERA");
                }
                return Unit.INSTANCE;
            case 1:
                // Mode 1 and the default both reset grantedState to false and set toggleState to
                // true first; mode 1 then passes camera and audio as an array, any other mode
                // audio alone.
                this.grantedState.setValue(Boolean.FALSE);
                this.toggleState.setValue(Boolean.TRUE);
                this.permissionRequester.a(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
                return Unit.INSTANCE;
            default:
                this.grantedState.setValue(Boolean.FALSE);
                this.toggleState.setValue(Boolean.TRUE);
                this.permissionRequester.a("android.permission.RECORD_AUDIO");
                return Unit.INSTANCE;
        }
    }
}
