/*
 * Draws a step label: an icon with the careers_step_label string formatted with a one-based step
 * number.
 */
package app.ui3;

import com.belleno.app.R;

import app.ui.ImageVectors;

public final class StepLabelContent implements O5.d_2 {
    public final int index;

    public StepLabelContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o_2 composer = (S0.o_2) obj;
        // Calls W instead of drawing only when the low two bits of the second argument equal 2 and
        // F returns true.
        if ((((Number) obj2).intValue() & 3) != 2 || !((S0.t_2) composer).F()) {
            t1.f_2 icon = ImageVectors.getVector();
            // Index is zero-based, so index 0 is shown as step 1.
            String string = k4.A_2.b(R.string.careers_step_label, new Object[]{this.index + 1}, composer);
            long color = n1.t_2.f;
            O0.I2_2.a(icon, string, i0.z.g(g1.o_2.a, n1.t_2.c(0.6f, n1.t_2.b), x0.e_2.a), color, composer, 3072, 0);
        } else {
            ((S0.t_2) composer).W();
        }
        return B5.C_2.a;
    }
}
