package app.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EventKt;

/** A nearby event card's icon (app/ui3/NearbyEventCard.java): material's Event. */
public abstract class EventIcon {
    public static t1.f_2 getImageVector() {
        return (t1.f_2) (Object) EventKt.getEvent(Icons.Filled.INSTANCE);
    }
}
