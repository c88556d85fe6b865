/*
 * Stores a modifier, a float, a boolean and two int flags so SpacerHelpers.FlagSpacer can be
 * called again later with a Composer through invoke. changed is ORed with 1 and passed through
 * S0.i_2.N, while defaults is forwarded unchanged.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.account.ui.SpacerHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatFlagForwarder implements Function2
{
    public final g1.r_2 modifier;
    public final float value;
    public final boolean flag;
    public final int changed;
    public final int defaults;

    public FloatFlagForwarder(g1.r_2 modifier, float f, boolean flag, int i, int j)
    {
        this.modifier = modifier;
        value = f;
        this.flag = flag;
        changed = i;
        defaults = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        Composer composer = (Composer)obj;
        ((Integer) obj1).getClass();
        int i = S0.i_2.N(changed | 1);
        boolean flag = this.flag;
        int j = defaults;
        SpacerHelpers.FlagSpacer(modifier, value, flag, composer, i, j);
        return Unit.INSTANCE;
    }
}
