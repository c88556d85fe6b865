/*
 * Triggers a launcher with an input chosen by kind: a single permission name, the fine and coarse
 * location pair, a MIME pattern or a visual-media pick request. Most kinds first reset the Boolean
 * state to false so a later result can set it again; kind 1 instead reads that state and launches
 * only while it is false. The launcher must accept the input type its kind passes: a String, a
 * String array or a g.l_2.
 */
package app.ui3;

import androidx.activity.result.contract.ActivityResultContracts;
import java.util.List;

public final class PermissionRequestAction implements O5.a_2 {
    public final int kind;
    public final e.i_2 launcher;
    public final S0.c0_2 grantedState;

    public PermissionRequestAction(e.i_2 launcher, S0.c0_2 grantedState, int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.grantedState = grantedState;
    }

    @Override
    public final Object invoke() {
        B5.C_2 unit = B5.C_2.a;
        e.i_2 launcher = this.launcher;
        S0.c0_2 grantedState = this.grantedState;
        // Kind 2 and every value outside 0 to 5 ask for the same fine and coarse location pair.
        switch (this.kind) {
            case 0:
                {
                    float baseSize = CallMessageUtils.baseSize;
                    grantedState.setValue(Boolean.FALSE);
                    launcher.a("android.permission.RECORD_AUDIO");
                    return unit;
                }
            case 1:
                // Unboxes the state's value, so the state must hold a Boolean; a null there would
                // throw NullPointerException.
                if (!((Boolean) grantedState.getValue()).booleanValue()) {
                    launcher.a("image/*");
                }
                return unit;
            case 2:
                {
                    List entries = HotelScreens.entries;
                    grantedState.setValue(Boolean.FALSE);
                    launcher.a(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"});
                    return unit;
                }
            case 3:
                {
                    grantedState.setValue(Boolean.FALSE);
                    ActivityResultContracts.PickVisualMedia.ImageOnly mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                    // The request carries ImageOnly here and VideoOnly in kind 4, the only
                    // difference between the two branches.
                    g.l_2 request = new g.l_2();
                    request.setMediaType(mediaType);
                    launcher.a(request);
                    return unit;
                }
            case 4:
                {
                    grantedState.setValue(Boolean.FALSE);
                    ActivityResultContracts.PickVisualMedia.VideoOnly mediaType = ActivityResultContracts.PickVisualMedia.VideoOnly.INSTANCE;
                    g.l_2 request = new g.l_2();
                    request.setMediaType(mediaType);
                    launcher.a(request);
                    return unit;
                }
            case 5:
                {
                    float baseSize = QrScanScreen.baseSize;
                    grantedState.setValue(Boolean.FALSE);
                    launcher.a("android.permission.CAMERA");
                    return unit;
                }
            default:
                grantedState.setValue(Boolean.FALSE);
                launcher.a(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
                return unit;
        }
    }
}
