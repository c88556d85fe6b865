package p3;

import app.account.ui.AboutContentKt;

/**
 * Recompose blocks of the fixed accounts' avatar cards (size and corner radius), merged by R8; kind
 * picks the card: 0 file transfer, 1 customer service, 2 the official team (AboutContentKt).
 */
@SuppressWarnings("rawtypes")
public final class FixedAccountAvatarRecompose implements kotlin.jvm.functions.Function2 {
    private final float size;
    private final float radius;
    private final int changed;
    private final int kind;

    public FixedAccountAvatarRecompose(float size, float radius, int changed, int kind) {
        this.size = size;
        this.radius = radius;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        int flags = S0.i_2.N(changed | 1);
        switch (kind) {
            case 0:
                AboutContentKt.FileTransferCard(size, radius, (S0.o_2) composer, flags);
                break;
            case 1:
                AboutContentKt.CustomerServiceCard(size, radius, (S0.o_2) composer, flags);
                break;
            default:
                AboutContentKt.OfficialTeamCard(size, radius, (S0.o_2) composer, flags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
