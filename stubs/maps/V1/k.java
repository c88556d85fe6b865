package V1;

import remap.Real;

/** Name map: androidx.compose.ui.text.font.FontWeight (static fields stand for its Companion's getters). */
@Real("androidx.compose.ui.text.font.FontWeight")
public final class k extends androidx.compose.ui.text.font.FontWeight {
    private k() { throw null; }

    @Real(value = "getNormal", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static k d;
    @Real(value = "getMedium", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static k e;
    @Real(value = "getSemiBold", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static k f;
    @Real(value = "getBold", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static k g;
    @Real(value = "getExtraBold", owner = "androidx.compose.ui.text.font.FontWeight$Companion") public static k h;
}
