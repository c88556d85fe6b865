/*
 * Renders a BridgeAlert through O0.N6.c: its title with weight V1.k.g for type 0, or its message
 * with no weight for any other type.
 */
package app.ui3;

public final class TitleContent implements O5.d_2 {
    public final int type;
    public final BridgeAlert alert;

    public TitleContent(BridgeAlert alert, int type) {
        this.type = type;
        this.alert = alert;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int type = this.type;
        S0.o_2 composer = (S0.o_2) composerObject;
        // The skip check runs before the type switch: when the low two bits of changed equal 2 and
        // F() is true, W() is called and no text is drawn.
        if ((((Number) changedObject).intValue() & 3) == 2) {
            S0.t_2 composerImpl = (S0.t_2) composer;
            if (composerImpl.F()) {
                composerImpl.W();
                return B5.C_2.a;
            }
        }
        switch (type) {
            case 0:
                O0.N6.c(this.alert.getTitle(), null, 0L, 0L, null, V1.k.g, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262078);
                break;
            default:
                O0.N6.c(this.alert.getMessage(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                break;
        }
        return B5.C_2.a;
    }
}
