package app.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LocationOnKt;

/** A nearby event card's place icon (app/ui3/NearbyEventCard.java): material's LocationOn. */
public abstract class LocationIcon {
    public static t1.f_2 getImageVector() {
        return (t1.f_2) (Object) LocationOnKt.getLocationOn(Icons.Filled.INSTANCE);
    }
}
