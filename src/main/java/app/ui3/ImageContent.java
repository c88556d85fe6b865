/*
 * Renders one ImageModel during composition. Mode 0 passes model.text to O0.N6.c with
 * k4.b4_2.b(12) in its fourth slot, and any other mode passes model.url to Coil's AsyncImage with
 * a modifier built from 20.0f and AppTheme.scaledElevation(20.0f).
 */
package app.ui3;

import coil.compose.SingletonAsyncImageKt;

import app.ui.theme.AppTheme;

public final class ImageContent implements O5.d_2 {
    public final int mode;
    public final ImageModel model;

    public ImageContent(ImageModel model, int mode) {
        this.mode = mode;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                S0.o_2 composer = (S0.o_2) obj;
                // Drawing is skipped, and W() is called instead, only when the low two bits of the
                // flags equal 2 and F() returns true; flags 6 (binary 110) give 2 and can skip,
                // while flags 1 always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((S0.t_2) composer).F()) {
                    O0.N6.c(this.model.text, null, 0L, k4.b4_2.b(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262126);
                } else {
                    ((S0.t_2) composer).W();
                }
                return B5.C_2.a;
            }
            default: {
                S0.o_2 composer = (S0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((S0.t_2) composer).F()) {
                    SingletonAsyncImageKt.AsyncImage_gl8XCv8(this.model.url, null, k1.h_2.c(o0.K0.o(g1.o_2.a, 20.0f), AppTheme.scaledElevation(20.0f)), null, null, null, E1.h_2.a, 0.0f, null, 0, false, null, composer, 1572912, 0, 4024);
                } else {
                    ((S0.t_2) composer).W();
                }
                return B5.C_2.a;
            }
        }
    }
}
