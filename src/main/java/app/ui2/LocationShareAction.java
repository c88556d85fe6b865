/*
 * Click handler whose kind picks one of two behaviours; each reads three snapshot states and
 * passes one built value to onResult. Kind 0 turns the current Location plus a name and a label
 * into a LocationItem. Any other kind reads the same three states as Booleans and builds a
 * FriendPermissions value.
 */
package app.ui2;

import android.location.Location;

import com.belleno.app.data.model.FriendPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocationShareAction implements Function0 {
    public final int kind;
    public final Function1 onResult;
    public final S0.c0_2 locationState;
    public final S0.c0_2 nameState;
    public final S0.c0_2 labelState;

    public LocationShareAction(Function1 function1, S0.c0_2 snapshotStateOfState, S0.c0_2 snapshotStateOfState2, S0.c0_2 snapshotStateOfState3, int i) {
        this.kind = i;
        this.onResult = function1;
        this.locationState = snapshotStateOfState;
        this.nameState = snapshotStateOfState2;
        this.labelState = snapshotStateOfState3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // With no location yet the handler does nothing and onResult is not called.
                Location location = (Location) this.locationState.getValue();
                if (location != null) {
                    String str = (String) this.nameState.getValue();
                    // A missing name or label falls back to a fixed default string, so
                    // LocationItem always gets non-null text.
                    if (str == null) {
                        str = "我的位置";
                    }
                    String str2 = str;
                    String str3 = (String) this.labelState.getValue();
                    if (str3 == null) {
                        str3 = "当前位置";
                    }
                    this.onResult.invoke(new LocationItem(str2, str3, location.getLatitude(), location.getLongitude()));
                }
                return Unit.INSTANCE;
            default:
                // Each state must hold a non-null Boolean; a null would throw during unboxing.
                boolean booleanValue = ((Boolean) this.locationState.getValue()).booleanValue();
                boolean booleanValue2 = ((Boolean) this.nameState.getValue()).booleanValue();
                boolean booleanValue3 = ((Boolean) this.labelState.getValue()).booleanValue();
                // Only the fourth to sixth flags come from state; the first three are false and
                // the trailing six are null.
                this.onResult.invoke(new FriendPermissions(false, false, false, booleanValue, booleanValue2, booleanValue3, null, null, null, null, null, null));
                return Unit.INSTANCE;
        }
    }
}
