/*
 * Holds seven values and, when invoked with a composer and an Integer, passes six of them and the
 * composer to the single method on the H_2 header, then returns B5.C_2.a.
 */
package O0;

public final class DragHandleRestart implements O5.d_2 {
    public final H_2 a;
    public final g1.r_2 b;
    public final float c;
    public final float d;
    public final graphicslayer.T_2 e;
    public final long f;
    public final int g;

    public DragHandleRestart(H_2 header, g1.r_2 ownerState, float startOffset, float endOffset, graphicslayer.T_2 padding, long spacing, int count) {
        this.a = header;
        this.b = ownerState;
        this.c = startOffset;
        this.d = endOffset;
        this.e = padding;
        this.f = spacing;
        this.g = count;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o_2 composer = (S0.o_2) o;
        ((Integer) o1).getClass();
        // The stored count is not passed as is: bit 1 is forced on and the result goes through
        // S0.i_2.N before use.
        int n = S0.i_2.N(this.g | 1);
        graphicslayer.T_2 paddingState = this.e;
        long l = this.f;
        this.a.a(this.b, this.c, this.d, paddingState, l, composer, n);
        return B5.C_2.a;
    }
}
