package app.ui3;

/** Recomposition callback of ProfileUiKt.ServiceItem (kind 2, the one that the files build). */
public final class NotifyShowTask implements O5.d_2 {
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
    public Object invoke(Object composer, Object flags) {
        ProfileUiKt.ServiceItem(S0.i_2.N(changed | 1), onClick, (S0.o_2) composer, title, icon);
        return B5.C_2.a;
    }
}
