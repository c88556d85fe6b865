/*
 * Re-invokes one of seven composables that each take a List plus a Composer, chosen by tag. Tag 0
 * calls RecordingPanels.drawWaveform, 1 calls IdentityScreens.ConditionList, 2 and 3 call
 * ListSections.SectionColumn, and 4 calls StarPathComposables.drawPodium. Tag 5 calls
 * TeenModeScreens.showParagraphs, 6 calls ProfileScreenKt.DayRevenueList, and any other value
 * calls ProfileScreenKt.RevenueChart.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.ui.TeenModeScreens;
import app.ui3.IdentityScreens;
import app.ui3.ListSections;
import app.ui3.StarPathComposables;
import app.video.ProfileScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListActionDispatcher implements Function2
{
    public final int tag;
    public final List items;
    public final int changed;

    /**
     * The first int is the changed bits and the last int is the tag, the reverse of the field
     * order.
     */
    public ListActionDispatcher(List list, int i, int j)
    {
        tag = j;
        items = list;
        changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        int tag = this.tag;
        // The Integer is unboxed before the switch for every tag, so a null there throws
        // NullPointerException before any call is made.
        Composer composer = (Composer)obj;
        ((Integer)obj1).intValue();
        switch (tag)
        {
        case 0: // '\0'
            RecordingPanels.drawWaveform(items, composer, S0.i_2.N(changed | 1));
            return Unit.INSTANCE;

        case 1: // '\001'
            IdentityScreens.ConditionList(items, composer, S0.i_2.N(changed | 1));
            return Unit.INSTANCE;

        case 2: // '\002'
            ListSections.SectionColumn(items, composer, S0.i_2.N(changed | 1));
            return Unit.INSTANCE;

        // Tags 2 and 3 make the same call, so either value renders the list the same way.
        case 3: // '\003'
            ListSections.SectionColumn(items, composer, S0.i_2.N(changed | 1));
            return Unit.INSTANCE;

        case 4: // '\004'
            StarPathComposables.drawPodium(items, composer, S0.i_2.N(changed | 1));
            return Unit.INSTANCE;

        case 5: // '\005'
            TeenModeScreens.showParagraphs(items, composer, S0.i_2.N(changed | 1));
            return Unit.INSTANCE;

        case 6: // '\006'
            ProfileScreenKt.DayRevenueList(items, composer, S0.i_2.N(changed | 1));
            return Unit.INSTANCE;

        default:
            ProfileScreenKt.RevenueChart(items, composer, S0.i_2.N(changed | 1));
            return Unit.INSTANCE;
        }
    }
}
