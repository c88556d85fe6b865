/*
 * Captures an icon, a title, a list and a click callback so that one of four composables can be
 * called later through invoke with a Composer. Tag 0 calls AccountComposables.IconListSection, 1
 * calls CallMessageUtils.ListWithHeader, 2 calls GroupChatScreenKt.GroupSettingItem, and any other
 * value calls GroupChatScreenKt.GroupActionItem. The first constructor fixes tag at 0, and the
 * second takes it as its last argument.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import app.account.ui.AccountComposables;
import app.ui.GroupChatScreenKt;
import app.ui3.CallMessageUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCallAction implements Function2
{
    public final int tag;
    public final String title;
    public final t1.f_2 icon;
    public final List items;
    public final Function0 onClick;
    public final int changed;

    public ComposableCallAction(String s, t1.f_2 icon, List list, Function0 function0, int i)
    {
        tag = 0;
        title = s;
        this.icon = icon;
        items = list;
        onClick = function0;
        changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // The argument order follows each callee rather than the fields: the first two targets
        // take changed first and the data after the Composer, while the group items take the icon,
        // title and list first.
        switch (tag)
        {
        case 0:
        {
            // The Integer argument is only unboxed and its value is never used, so a null there
            // throws NullPointerException before any call.
            Composer composer = (Composer)obj;
            ((Integer) obj1).intValue();
            int i = S0.i_2.N(changed | 1);
            AccountComposables.IconListSection(i, onClick, composer, title, items, icon);
            return Unit.INSTANCE;
        }
        case 1:
        {
            Composer composer = (Composer)obj;
            ((Integer) obj1).getClass();
            int i = S0.i_2.N(changed | 1);
            CallMessageUtils.ListWithHeader(i, onClick, composer, title, items, icon);
            return Unit.INSTANCE;
        }
        case 2:
        {
            Composer composer = (Composer)obj;
            ((Integer) obj1).intValue();
            int i = S0.i_2.N(changed | 1);
            GroupChatScreenKt.GroupSettingItem(icon, title, items, onClick, composer, i);
            return Unit.INSTANCE;
        }
        default:
        {
            Composer composer = (Composer)obj;
            ((Integer) obj1).intValue();
            int i = S0.i_2.N(changed | 1);
            GroupChatScreenKt.GroupActionItem(icon, title, items, onClick, composer, i);
            return Unit.INSTANCE;
        }
        }
    }

    public ComposableCallAction(t1.f_2 icon, String s, List list, Function0 function0, int i, int j)
    {
        tag = j;
        this.icon = icon;
        title = s;
        items = list;
        onClick = function0;
        changed = i;
    }
}
