package app.icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.GroupKt;

/** A nearby event card's participants icon (app/ui3/NearbyEventCard.java): material's Group. */
public abstract class GroupIcon {
    public static t1.f_2 getImageVector() {
        return (t1.f_2) (Object) GroupKt.getGroup(Icons.Filled.INSTANCE);
    }
}
