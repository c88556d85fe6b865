/*
 * Holds one string, one O5.a_2 value and a changed mask, and on invoke forwards them to one of
 * fifteen composable entry points picked by $r8$classId. Ids 0 to 13 map to fixed targets, and any
 * other id, negative included, goes to ComposableWidgets.TextActionPanel. Every target receives
 * the same four arguments in the same order: the string, the O5.a_2 value, the composer cast from
 * the first argument, and S0.i_2.N of the mask with its low bit set. The second argument is only
 * type-checked; its value is never read.
 */
package app.ui2;

import app.account.ui.AccountDialogs;
import app.account.ui.KickOutDialog;
import app.address.ComposableWidgets;
import app.ui.DeepLinkScreenKt;
import app.ui.SettingsScreens;
import app.ui3.AuthScreens;
import app.ui3.CallMessageUtils;
import app.ui3.HotelScreens;
import app.ui3.LoginScreens;
import app.ui3.ProgressScreens;
import app.ui3.RfqScreenKt;
import app.ui3.StarPathComposables;

public final class OverlayState implements O5.d_2 {
    public final int $$changed;
    public final O5.a_2 $block;
    public final int $r8$classId;
    public final String $repaintBoundary;

    /**
     * The mask comes first and the id last: i2 goes to $r8$classId and i goes to $$changed.
     * Swapping them at a call site picks a different target without any error.
     */
    public OverlayState(int i, String str, O5.a_2 function0, int i2) {
        this.$r8$classId = i2;
        this.$repaintBoundary = str;
        this.$block = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.$repaintBoundary;
        O5.a_2 function0 = this.$block;
        // Each case ORs 1 into $$changed before calling S0.i_2.N; for example, a mask of 6 becomes
        // 7, while 7 stays 7.
        switch (this.$r8$classId) {
            case 0:
                ((Integer) obj2).intValue();
                S0.o_2 composer = (S0.o_2) obj;
                AccountDialogs.MessageDialog(str, function0, composer, S0.i_2.N(this.$$changed | 1));
                return B5.C_2.a;
            case 1:
                ((Integer) obj2).getClass();
                S0.o_2 composer2 = (S0.o_2) obj;
                KickOutDialog.Content(str, function0, composer2, S0.i_2.N(this.$$changed | 1));
                return B5.C_2.a;
            case 2:
                ((Integer) obj2).intValue();
                S0.o_2 composer3 = (S0.o_2) obj;
                LoginScreens.LoginScreen(str, function0, composer3, S0.i_2.N(this.$$changed | 1));
                return B5.C_2.a;
            case 3:
                ((Integer) obj2).intValue();
                S0.o_2 composer4 = (S0.o_2) obj;
                StarPathComposables.StarPathScreen(str, function0, composer4, S0.i_2.N(this.$$changed | 1));
                return B5.C_2.a;
            case 4:
                ((Integer) obj2).intValue();
                S0.o_2 composer5 = (S0.o_2) obj;
                CallMessageUtils.CallMessage(str, function0, composer5, S0.i_2.N(this.$$changed | 1));
                return B5.C_2.a;
            case 5:
                ((Integer) obj2).intValue();
                S0.o_2 composer6 = (S0.o_2) obj;
                // Ids 5 and 6 both go to ProgressScreens: 5 to ProgressScreen and 6 to
                // ProgressDialog.
                ProgressScreens.ProgressScreen(str, function0, composer6, S0.i_2.N(this.$$changed | 1));
                return B5.C_2.a;
            case 6:
                ((Integer) obj2).intValue();
                S0.o_2 composer7 = (S0.o_2) obj;
                ProgressScreens.ProgressDialog(str, function0, composer7, S0.i_2.N(this.$$changed | 1));
                return B5.C_2.a;
            case 7:
                ((Integer) obj2).intValue();
                S0.o_2 composer8 = (S0.o_2) obj;
                AuthScreens.AuthScreen(str, function0, composer8, S0.i_2.N(this.$$changed | 1));
                return B5.C_2.a;
            case 8:
                ((Integer) obj2).intValue();
                S0.o_2 composer9 = (S0.o_2) obj;
                // Ids 8, 9 and 10 all go to DeepLinkScreenKt, to different entry points.
                DeepLinkScreenKt.DeepLinkScreen(str, function0, composer9, S0.i_2.N(this.$$changed | 1));
                return B5.C_2.a;
            case 9:
                ((Integer) obj2).intValue();
                S0.o_2 composer10 = (S0.o_2) obj;
                DeepLinkScreenKt.DeepLinkPage(str, function0, composer10, S0.i_2.N(this.$$changed | 1));
                return B5.C_2.a;
            case 10:
                ((Integer) obj2).intValue();
                S0.o_2 composer11 = (S0.o_2) obj;
                DeepLinkScreenKt.DeepLinkPanel(str, function0, composer11, S0.i_2.N(this.$$changed | 1));
                return B5.C_2.a;
            case 11:
                ((Integer) obj2).intValue();
                S0.o_2 composer12 = (S0.o_2) obj;
                SettingsScreens.SettingsPage(str, function0, composer12, S0.i_2.N(this.$$changed | 1));
                return B5.C_2.a;
            case 12:
                ((Integer) obj2).intValue();
                S0.o_2 composer13 = (S0.o_2) obj;
                RfqScreenKt.RfqDetailScreen(str, function0, composer13, S0.i_2.N(this.$$changed | 1));
                return B5.C_2.a;
            case 13:
                ((Integer) obj2).intValue();
                S0.o_2 composer14 = (S0.o_2) obj;
                HotelScreens.HotelScreen(str, function0, composer14, S0.i_2.N(this.$$changed | 1));
                return B5.C_2.a;
            // Reached for every id not listed above, so an id outside 0 to 13 renders
            // TextActionPanel instead of failing.
            default:
                ((Integer) obj2).intValue();
                S0.o_2 composer15 = (S0.o_2) obj;
                ComposableWidgets.TextActionPanel(str, function0, composer15, S0.i_2.N(this.$$changed | 1));
                return B5.C_2.a;
        }
    }
}
