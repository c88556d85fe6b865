/*
 * Keeps the arguments of a `PaymentActionsKt.render` call so it can be run again as a
 * composer-and-int function. The int passed to `invoke` is unboxed but unused. `$$changed` with
 * bit 0 set goes through `S0.i_2.N`, while `$$changed1` is passed unchanged.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;

public final class RetryableComposable implements O5.d_2 {
    public final int $$changed;
    public final int $$changed1;
    public final t1.f_2 $icon;
    public final long $id;
    public final Function1 $onClick;
    public final int $p2;
    public final String $subtitle;
    public final String $title;

    public RetryableComposable(t1.f_2 imageVector, long j, String str, String str2, Function1 function1, int i, int i7, int i8) {
        this.$icon = imageVector;
        this.$id = j;
        this.$title = str;
        this.$subtitle = str2;
        this.$onClick = function1;
        this.$p2 = i;
        this.$$changed = i7;
        this.$$changed1 = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o_2 composer = (S0.o_2) obj;
        ((Integer) obj2).intValue();
        // For a stored `$$changed` of 4, `N` receives 5.
        int updateChangedFlags = S0.i_2.N(this.$$changed | 1);
        PaymentActionsKt.render(this.$icon, this.$id, this.$title, this.$subtitle, this.$onClick, this.$p2, composer, updateChangedFlags, this.$$changed1);
        return B5.C_2.a;
    }
}
