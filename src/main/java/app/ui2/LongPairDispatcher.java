/*
 * Holds two longs and, through invoke with a Composer, re-invokes
 * SpacerHelpers.LinkAccountDialogContent for tag 0 or NavHost.RangeContent for any other tag.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.account.ui.SpacerHelpers;
import app.ui.NavHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongPairDispatcher implements Function2
{
    public final int tag;
    public final long first;
    public final long second;
    public final int changed;

    /**
     * The first int is changed and the last is the tag. first and second reach the callee in the
     * order given here.
     */
    public LongPairDispatcher(long l, long l1, int i, int j)
    {
        tag = j;
        first = l;
        second = l1;
        changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        switch (tag)
        {
        case 0: // '\0'
        {
            Composer composer = (Composer)obj;
            ((Integer)obj1).intValue();
            SpacerHelpers.LinkAccountDialogContent(first, second, composer, S0.i_2.N(changed | 1));
            return Unit.INSTANCE;
        }
        default:
        {
            Composer composer = (Composer)obj;
            ((Integer)obj1).getClass();
            NavHost.RangeContent(first, second, composer, S0.i_2.N(changed | 1));
            return Unit.INSTANCE;
        }
        }
    }
}
