package P0;

import remap.Real;

/** Name map (uncertain): androidx.compose.material3.internal.CalendarModel (the date picker's calendar model). */
@Real("androidx.compose.material3.internal.CalendarModel")
public abstract class N_2 {
}
