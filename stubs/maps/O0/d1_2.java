package O0;

import remap.Real;

/**
 * Name map (uncertain): androidx.compose.material3.DatePickerFormatter, handed beside the calendar
 * model, SelectableDates and DatePickerColors to the date picker's month list.
 */
@Real("androidx.compose.material3.DatePickerFormatter")
public interface d1_2 extends androidx.compose.material3.DatePickerFormatter {
}
