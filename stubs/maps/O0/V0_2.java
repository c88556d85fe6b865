package O0;

import remap.Real;

/**
 * Name map (uncertain): androidx.compose.material3.DatePickerColors. It is handed with the date
 * picker's state, formatter and SelectableDates, and as the colors of a dialog whose arguments match
 * DatePickerDialog; its f, read as a text colour, is the sixth colour (navigationContentColor).
 */
@Real("androidx.compose.material3.DatePickerColors")
public abstract class V0_2 {
    @Real("getNavigationContentColor-0d7_KjU") public long f;
}
