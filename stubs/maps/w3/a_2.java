package w3;

import androidx.compose.runtime.Composer;
import remap.Real;

/**
 * Name map: the app's own app.ui.theme.AppColorsKt (AppColors.kt) under R8's name. R8 named its
 * members in their order in the file (w3.c_2 is AppTheme.kt the same way): the functions a to k are
 * the eleven theme-aware getters (getPrimaryColor to getOnAccentColor: the page background for a,
 * the card for b, the hint line for f and the teal of j fit their uses), the fields the colours that
 * R8 kept, ending with Gray100 to Gray900 (w to E: divider, avatar greys, secondary and title texts)
 * and White (F: the labels and spinners on filled buttons). Which colours the fields before w are can't
 * be read off their letters (R8 dropped an unknown part of the 33 before them); d and k are always used
 * together as a gradient's two ends (ProfileUiKt, ScreenContent4, AccountCancelContent) and d as the
 * accent of texts and icons: taken as the app's teal-to-cyan pair Teal500 and Cyan500 (as PaymentActions
 * pairs them). Not certain.
 */
@Real("app.ui.theme.AppColorsKt")
public final class a_2 {
    @Real(value = "getPrimaryColor", desc = "(Landroidx/compose/runtime/Composer;I)J") public static long a(Composer composer) { throw null; }
    @Real(value = "getSecondaryColor", desc = "(Landroidx/compose/runtime/Composer;I)J") public static long b(Composer composer) { throw null; }
    @Real(value = "getOnSurfaceColor", desc = "(Landroidx/compose/runtime/Composer;I)J") public static long d(Composer composer) { throw null; }
    @Real(value = "getBorderColor", desc = "(Landroidx/compose/runtime/Composer;I)J") public static long e(Composer composer) { throw null; }
    @Real(value = "getHintColor", desc = "(Landroidx/compose/runtime/Composer;I)J") public static long f(Composer composer) { throw null; }
    @Real(value = "getDisabledColor", desc = "(Landroidx/compose/runtime/Composer;I)J") public static long g(Composer composer) { throw null; }
    @Real(value = "getDividerColor", desc = "(Landroidx/compose/runtime/Composer;I)J") public static long j(Composer composer) { throw null; }

    @Real("getTeal500") public static long d;
    @Real("getCyan500") public static long k;
    @Real("getGray100") public static long w;
    @Real("getGray300") public static long y;
    @Real("getGray400") public static long z_2;
    @Real("getGray500") public static long A;
    @Real("getGray600") public static long B;
    @Real("getGray700") public static long C;
    @Real("getGray800") public static long D;
    @Real("getGray900") public static long E;
    @Real("getWhite") public static long F;
}
