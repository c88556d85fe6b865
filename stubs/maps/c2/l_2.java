package c2;

import remap.Real;

/** Name map: androidx.compose.ui.text.style.TextDecoration (static fields stand for its Companion's getters). */
@Real("androidx.compose.ui.text.style.TextDecoration")
public final class l_2 {
    @Real(value = "getNone", owner = "androidx.compose.ui.text.style.TextDecoration$Companion") public static l_2 b;
    @Real(value = "getLineThrough", owner = "androidx.compose.ui.text.style.TextDecoration$Companion") public static l_2 d;
}
