/*
 * Runs one of two actions when invoked as a no-argument function, and kind picks which. Kind 0
 * checks a Boolean state, sets it, and hands a new DeliverySubmitter to Y5.z.u together with the
 * scope. Any other kind forwards the captured key, states and scope to ShopOrderScreens.loadOrder
 * on every call.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import app.ui.ShopOrderScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchOnceAction implements Function0 {
   public final MutableState dirty;
   public final MutableState flag;
   public final int key;
   public final int kind;
   public final MutableState state;
   public final CoroutineScope scope;

   /**
    * Takes its arguments in a different order from the other constructor and always sets kind to
    * 0.
    */
   public LaunchOnceAction(int key, MutableState flag, MutableState state, MutableState dirty, CoroutineScope scope) {
      this.kind = 0;
      this.scope = scope;
      this.flag = flag;
      this.key = key;
      this.state = state;
      this.dirty = dirty;
   }

   public LaunchOnceAction(CoroutineScope scope, int key, MutableState flag, MutableState state, MutableState dirty, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.key = key;
      this.flag = flag;
      this.state = state;
      this.dirty = dirty;
   }

   public final Object invoke() {
      switch(this.kind) {
      case 0: {
         MutableState flag = this.flag;
         // Launch the submission only once; the flag stays set afterwards.
         if (!((Boolean)flag.getValue()).booleanValue()) {
            // The flag is set before the launch, so an invocation that arrives before the
            // submission runs also reads true and does nothing.
            flag.setValue(Boolean.TRUE);
            MutableState dirty = this.dirty;
            int key = this.key;
            MutableState state = this.state;
            // The submitter gets the same flag state, so whatever it writes there decides whether
            // a later invoke launches again.
            DeliverySubmitter submitter = new DeliverySubmitter(key, state, dirty, flag);
            Y5.z.u(this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> submitter.submit((F5.d_2) c), 3);
         }

         return Unit.INSTANCE;
      }
      case 1: {
         // Kinds 1 and other both hand off to loadOrder with no flag check, so every call
         // loads again.
         CoroutineScope scope = this.scope;
         ShopOrderScreens.loadOrder(this.key, this.flag, this.state, this.dirty, scope);
         return Unit.INSTANCE;
      }
      default: {
         CoroutineScope scope = this.scope;
         ShopOrderScreens.loadOrder(this.key, this.flag, this.state, this.dirty, scope);
         return Unit.INSTANCE;
      }
      }
   }
}
