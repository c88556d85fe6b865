package O0;

import remap.Real;

/** Name map: androidx.compose.material3.SelectableDates (what the project's DateRangeCondition implements). */
@Real("androidx.compose.material3.SelectableDates")
public interface U4_2 extends androidx.compose.material3.SelectableDates {
    /** isSelectableDate(utcTimeMillis). */
    @Real("isSelectableDate") boolean a(long utcTimeMillis);
}
