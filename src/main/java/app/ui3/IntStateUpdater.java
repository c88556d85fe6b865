/*
 * Click handler that updates one S0.k0_2 state from a fixed int chosen at construction; mode
 * selects the update. Mode 5 passes e() + 1 to f, but only while e() is below max(value, 1). Mode
 * 8 passes value + 1 to f, and every other mode passes value unchanged to f. The state field is
 * typed S0.b0_2 and cast to S0.k0_2 on each call, so a state of another type fails with
 * ClassCastException.
 */
package app.ui3;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntStateUpdater implements Function0 {
    public final int mode;
    public final int value;
    public final S0.b0_2 state;

    public IntStateUpdater(int value, S0.b0_2 state, int mode) {
        this.mode = mode;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final int value = this.value;
        final S0.b0_2 state = this.state;
        switch (this.mode) {
            case 0: {
                int defaultValue = IntDefaults.DEFAULT;
                ((S0.k0_2) state).f(value);
                break;
            }
            case 1: {
                int defaultValue = IntDefaults.DEFAULT;
                ((S0.k0_2) state).f(value);
                break;
            }
            case 2: {
                int defaultFlag = ShopScreensKt.DEFAULT_FLAG;
                ((S0.k0_2) state).f(value);
                break;
            }
            case 3: {
                int defaultFlag = ShopScreensKt.DEFAULT_FLAG;
                ((S0.k0_2) state).f(value);
                break;
            }
            case 4: {
                graphicslayer.G_2 brush = RfqScreenKt.gradientBrush;
                ((S0.k0_2) state).f(value);
                break;
            }
            case 5: {
                List items = AppNavigation.Items;
                S0.k0_2 intState = (S0.k0_2) state;
                // Steps forward by one while below the upper bound (at least 1)
                if (intState.e() < Math.max(value, 1)) {
                    // For example, with value 3, an e() of 2 gives f(3) and an e() of 3 gives no
                    // call. With a value of 0 or below the bound is 1, so only an e() of 0 or less
                    // triggers f.
                    intState.f(intState.e() + 1);
                    break;
                }
                break;
            }
            case 6: {
                List items = AppNavigation.Items;
                ((S0.k0_2) state).f(value);
                break;
            }
            case 7: {
                List items = AppNavigation.Items;
                ((S0.k0_2) state).f(value);
                break;
            }
            // For example, value 4 passes 5.
            case 8:
                ((S0.k0_2) state).f(value + 1);
                break;
            case 9:
                ((S0.k0_2) state).f(value);
                break;
            case 10:
                ((S0.k0_2) state).f(value);
                break;
            case 11:
                ((S0.k0_2) state).f(value);
                break;
            default:
                ((S0.k0_2) state).f(value);
                break;
        }
        return unit;
    }
}
