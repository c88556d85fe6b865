/*
 * Composable body for a resend-code text button driven by a countdown in seconds. It works out
 * clickability and a label from seconds and enabled, then picks a color inside a replace group. It
 * passes onResend to LoginScreens.noRippleClickable together with that clickability.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VerifyCodeButton implements Function2 {
   public final boolean enabled;
   public final Function0 onResend;
   public final int seconds;

   public VerifyCodeButton(int seconds, Function0 onResend, boolean enabled) {
      this.enabled = enabled;
      this.seconds = seconds;
      this.onResend = onResend;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ComposerImpl skipper;
      // With changed 6, 6 & 3 is 2, so a skipping composer jumps to the group end; with 7 the
      // result is 3 and the body always recomposes.
      if ((((Number)changedArg).intValue() & 3) == 2 && (skipper = (ComposerImpl)composer).getSkipping()) {
         skipper.skipToGroupEnd();
      } else {
         int seconds = this.seconds;
         // Clickable only when enabled and the countdown has finished.
         boolean clickable;
         // Only seconds equal to 0 counts as finished. A negative count is not clickable, even
         // though it shows the fixed label below.
         if (this.enabled && seconds == 0) {
            clickable = true;
         } else {
            clickable = false;
         }

         // For seconds = 30 the label comes from N.j_2.g(30, "s"); for 0 or any negative value it
         // is the fixed literal.
         String label = seconds > 0 ? N.j_2.g(seconds, "s") : "获取验证码";
         long fontSize = k4.b4_2.b(14);
         V1.k fontWeight = V1.k.e;
         ComposerImpl impl = (ComposerImpl)composer;
         long color;
         if (clickable) {
            // Each branch passes its own key to startReplaceGroup, and both reach the single endReplaceGroup below, so
            // keep one start per path.
            impl.startReplaceGroup(-1191210466);
            color = AppColors.getDividerColor(impl);
         } else {
            impl.startReplaceGroup(-1191209754);
            color = AppColors.getBorderColor(impl);
         }

         impl.endReplaceGroup();
         g1.o_2 modifier = g1.o_2.a;
         O0.N6.c(label, LoginScreens.INSTANCE.noRippleClickable(modifier, clickable, this.onResend, composer, 0, 0), color, fontSize,
               null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262056);
      }

      return Unit.INSTANCE;
   }
}
