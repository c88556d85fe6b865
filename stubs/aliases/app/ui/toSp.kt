package app.ui

import androidx.compose.ui.unit.sp

/**
 * Forwarder for a made-up top-level name that kotlinc cannot map (README "Name maps"): `n.toSp()` is
 * TextUnitKt's `n.sp` (the Java callers' `units.DimensionKt.toSp`).
 */
fun Int.toSp(): androidx.compose.ui.unit.TextUnit = this.sp
