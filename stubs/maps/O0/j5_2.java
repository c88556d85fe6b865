package O0;

import remap.Real;

/** Name map: androidx.compose.material3.SliderColors. */
@Real("androidx.compose.material3.SliderColors")
public abstract class j5_2 {
    /** trackColor(enabled, active): the track's colour, as the slider's stop indicator takes it. */
    @Real("trackColor-WaAFU9c$material3") public final long a(boolean enabled, boolean active) { throw null; }
}
