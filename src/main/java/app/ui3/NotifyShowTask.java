/*
 * Stores the arguments of one ProfileUiKt.ServiceItem call. Whenever it is invoked with a
 * composer, it calls ServiceItem again with the same title, icon and onClick, passing the stored
 * changed value with 1 ORed in through S0.i_2.N.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of ProfileUiKt.ServiceItem (kind 2, the only kind that any file creates). */
public final class NotifyShowTask implements Function2 {
    private final t1.f_2 icon;
    private final String title;
    private final O5.a_2 onClick;
    private final int changed;
    private final int kind;

    public NotifyShowTask(t1.f_2 icon, String title, O5.a_2 onClick, int changed, int kind) {
        this.icon = icon;
        this.title = title;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        ProfileUiKt.ServiceItem(S0.i_2.N(changed | 1), onClick, (S0.o_2) composer, title, icon);
        return Unit.INSTANCE;
    }
}
