/*
 * Acts as a no-argument callback that writes its captured Moment into a MutableState and returns
 * Unit. All four switch arms make the same write, so kind does not change the outcome.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import com.belleno.app.data.model.Moment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MomentStateSetter implements Function0 {
   public final int kind;
   public final Moment moment;
   public final MutableState state;

   public MomentStateSetter(Moment moment, MutableState state, int kind) {
      this.kind = kind;
      this.moment = moment;
      this.state = state;
   }

   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      Moment moment = this.moment;
      MutableState state = this.state;
      switch(this.kind) {
      case 0: {
         int spacing = MomentCard.CARD_SPACING;
         // Writes the captured moment, which the constructor never checks and may be null, as the
         // state's new value. Repeated invokes write the same object again.
         state.setValue(moment);
         return unit;
      }
      case 1: {
         int spacing = MomentCard.CARD_SPACING;
         state.setValue(moment);
         return unit;
      }
      case 2: {
         int spacing = MomentCard.CARD_SPACING;
         state.setValue(moment);
         return unit;
      }
      default: {
         int spacing = MomentCard.CARD_SPACING;
         state.setValue(moment);
         return unit;
      }
      }
   }
}
