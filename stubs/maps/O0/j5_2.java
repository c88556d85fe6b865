package O0;

import remap.Real;

/** Name map: androidx.compose.material3.SliderColors (final, so the declaration stands alone): app/ui3/FriendActionCard.kt's kind 2. */
@Real("androidx.compose.material3.SliderColors")
public final class j5_2 {
    private j5_2() { }

    /** trackColor(enabled, active): the track's colour, as the slider's stop indicator takes it. */
    @Real("trackColor-WaAFU9c$material3") public final long a(boolean enabled, boolean active) { throw null; }
}
