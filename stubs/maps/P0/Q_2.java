package P0;

import remap.Real;

/** Name map: androidx.compose.material3.internal.CalendarMonth (the date picker's month). Field b stands for getMonth. */
@Real("androidx.compose.material3.internal.CalendarMonth")
public final class Q_2 {
    @Real("getMonth") public int b;

    private Q_2() { }
}
