/*
 * Runs first and then second, in that order, for every tag value. The tag only distinguishes
 * instances.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunBothActions implements Function0
{
    public final int tag;
    public final Function0 first;
    public final Function0 second;

    public RunBothActions(Function0 function0, Function0 function0_1, int i)
    {
        tag = i;
        first = function0;
        second = function0_1;
    }

    @Override
    public final Object invoke()
    {
        switch (tag)
        {
        case 0:
            // If first throws, second is not run for that invocation.
            first.invoke();
            second.invoke();
            return Unit.INSTANCE;

        case 1:
            first.invoke();
            second.invoke();
            return Unit.INSTANCE;

        default:
            first.invoke();
            second.invoke();
            return Unit.INSTANCE;
        }
    }
}
