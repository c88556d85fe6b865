/*
 * Composable body that forwards its captured contact, enabled flag and callback to one of two
 * ContactScreens rows: kind 0 draws ContactActionRow and any other kind draws ContactRow. The
 * changed argument of invoke is ignored, and the stored changed value is used instead.
 */
package app.ui3;

import app.snapshot.Composer; // the composer type that ContactScreens takes (mapped to compose's)
import app.ui.ContactScreens;
import kotlin.Unit;
import app.function.Function0; // the rows' callback type (mapped to kotlin's)
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
   public final int changed;
   public final boolean enabled;
   public final int kind;
   public final Function0 onAction;
   public final PhoneContact target;

   public SectionContentLambda(PhoneContact target, boolean enabled, Function0 onAction, int changed, int kind) {
      this.kind = kind;
      this.target = target;
      this.enabled = enabled;
      this.onAction = onAction;
      this.changed = changed;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      switch(this.kind) {
      case 0:
         // OR-ing 1 sets the lowest bit of the stored flags before S0.i_2.N, so 6 becomes 7 and an
         // odd value stays as it is.
         int actionFlags = S0.i_2.N(this.changed | 1);
         ContactScreens.ContactActionRow(this.target, this.enabled, this.onAction, composer, actionFlags);
         return Unit.INSTANCE;
      default:
         int rowFlags = S0.i_2.N(this.changed | 1);
         ContactScreens.ContactRow(this.target, this.enabled, this.onAction, composer, rowFlags);
         return Unit.INSTANCE;
      }
   }
}
