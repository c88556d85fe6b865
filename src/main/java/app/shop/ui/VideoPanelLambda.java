/*
 * Stores the arguments of one of two composable calls and replays it with a composer. Tag 0, set
 * by the second constructor, calls O0.k.c, and tag 1, set by the first constructor, calls
 * O0.x_2.f. The Object fields change type with the tag, while the four long values and fraction
 * travel unchanged to whichever call runs. Both flag words go through S0.i_2.N, and only the first
 * has bit 0 forced on.
 */
package app.shop.ui;

public final class VideoPanelLambda implements O5.d_2 {
    public final int tag;
    public final O5.a_2 onDismiss;
    public final a1.e_2 header;
    public final g1.r_2 modifier;
    public final O5.d_2 topBar;
    /**
     * listState, items, footerItems, shape and style are typed by tag: for tag 1 they hold a
     * P0.b0_2, two R1.P_2 values, an o0.j_2 and an a1.e_2; for tag 0 they hold three O5.d_2 slots,
     * a graphicslayer.T_2 and an h2.t_2.
     */
    public final Object listState;
    public final Object items;
    public final Object footerItems;
    public final Object shape;
    public final Object style;
    public final long minWidth;
    public final long maxWidth;
    public final long minHeight;
    public final long maxHeight;
    public final float fraction;
    /**
     * changedFlags gets bit 0 added before use, so 0 becomes 1, while extraFlags is passed as
     * stored.
     */
    public final int changedFlags;
    public final int extraFlags;

    /**
     * Sets tag 1; the textStyle arguments land in items and footerItems, and the trailing
     * composable lambda lands in style.
     */
    public VideoPanelLambda(g1.r_2 modifier, P0.b0_2 listState, long j, long j2, long j3, long j4, a1.e_2 composableLambda, R1.P_2 textStyle, R1.P_2 textStyle2, O5.a_2 function0, o0.j_2 extraModifier, O5.d_2 function2, a1.e_2 composableLambda2, float f, int i, int i2) {
        this.tag = 1;
        this.modifier = modifier;
        this.listState = listState;
        this.minWidth = j;
        this.maxWidth = j2;
        this.minHeight = j3;
        this.maxHeight = j4;
        this.header = composableLambda;
        this.items = textStyle;
        this.footerItems = textStyle2;
        this.onDismiss = function0;
        this.shape = extraModifier;
        this.topBar = function2;
        this.style = composableLambda2;
        this.fraction = f;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    /**
     * Sets tag 0; function22 to function24 fill listState, items and footerItems.
     */
    public VideoPanelLambda(O5.a_2 function0, a1.e_2 composableLambda, g1.r_2 modifier, O5.d_2 function2, O5.d_2 function22, O5.d_2 function23, O5.d_2 function24, graphicslayer.T_2 shape, long j, long j2, long j3, long j4, float f, h2.t_2 scrollConfig, int i, int i2) {
        this.tag = 0;
        this.onDismiss = function0;
        this.header = composableLambda;
        this.modifier = modifier;
        this.topBar = function2;
        this.listState = function22;
        this.items = function23;
        this.footerItems = function24;
        this.shape = shape;
        this.minWidth = j;
        this.maxWidth = j2;
        this.minHeight = j3;
        this.maxHeight = j4;
        this.fraction = f;
        this.style = scrollConfig;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.tag;
        S0.o_2 composer = (S0.o_2) obj;
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                int flags = S0.i_2.N(this.changedFlags | 1);
                int flags2 = S0.i_2.N(this.extraFlags);
                a1.e_2 composableLambda = this.header;
                float f = fraction;
                h2.t_2 scrollConfig = (h2.t_2) this.style;
                O0.k.c(onDismiss, composableLambda, modifier, topBar, (O5.d_2) this.listState, (O5.d_2) items, (O5.d_2) footerItems, (graphicslayer.T_2) shape, minWidth, maxWidth, minHeight, maxHeight, f, scrollConfig, composer, flags, flags2);
                return B5.C_2.a;
            // Any tag other than 0 runs here, and only the first constructor produces such a tag.
            default:
                ((Integer) obj2).getClass();
                int flags3 = S0.i_2.N(this.changedFlags | 1);
                int flags4 = S0.i_2.N(this.extraFlags);
                O0.x_2.f(this.modifier, (P0.b0_2) this.listState, this.minWidth, this.maxWidth, this.minHeight, this.maxHeight, this.header, (R1.P_2) this.items, (R1.P_2) this.footerItems, this.onDismiss, (o0.j_2) this.shape, this.topBar, (a1.e_2) this.style, this.fraction, composer, flags3, flags4);
                return B5.C_2.a;
        }
    }
}
