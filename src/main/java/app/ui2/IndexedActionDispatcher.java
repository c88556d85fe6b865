/*
 * Re-invokes one of five composables that each take a single long plus a Composer, chosen by tag.
 * Tag 0 calls RecordingPanels.ValueIndicator, 1 calls FriendComposables.ColorBox, 2 calls
 * ProfileUiKt.Divider, 3 calls ProfileUiKt.ServiceSectionHeader, and any other value calls
 * FeedScreens.LongVideoBadge.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.ui.FeedScreens;
import app.ui.FriendComposables;
import app.ui3.ProfileUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedActionDispatcher implements Function2
{
    public final int tag;
    public final long value;
    public final int changed;

    /**
     * The argument order differs from the field order: the first int is changed and the last int
     * is the tag.
     */
    public IndexedActionDispatcher(int i, long l, int j)
    {
        tag = j;
        value = l;
        changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        int tag = this.tag;
        Composer composer = (Composer)obj;
        Integer integer = (Integer)obj1;
        switch (tag)
        {
        case 0:
            integer.intValue();
            RecordingPanels.ValueIndicator(value, composer, S0.i_2.N(changed | 1));
            return Unit.INSTANCE;

        case 1:
            integer.intValue();
            FriendComposables.INSTANCE.ColorBox(value, composer, S0.i_2.N(changed | 1));
            return Unit.INSTANCE;

        case 2:
            integer.intValue();
            // Both ProfileUiKt calls receive the Composer cast to S0.o_2, so for tags 2 and 3 the
            // composer passed in must be of that type.
            ProfileUiKt.Divider(value, (S0.o_2) composer, S0.i_2.N(changed | 1));
            return Unit.INSTANCE;

        case 3:
            integer.getClass();
            ProfileUiKt.ServiceSectionHeader(value, (S0.o_2) composer, S0.i_2.N(changed | 1));
            return Unit.INSTANCE;

        default:
            integer.getClass();
            FeedScreens.LongVideoBadge(value, composer, S0.i_2.N(changed | 1));
            return Unit.INSTANCE;
        }
    }
}
