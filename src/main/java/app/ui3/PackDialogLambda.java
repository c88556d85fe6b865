/*
 * Supplies five small composable bodies for a dialog, picked by kind and varied by the video flag.
 * Kinds 0 and 2 each draw one icon, with different size arguments and tints. Kind 1 lays out an
 * icon, a spacer and a label in a column. Kinds 3 and default each show one line of text whose
 * string is picked by video.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.ui.theme.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PhoneKt;
import androidx.compose.material.icons.filled.VideocamKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class PackDialogLambda implements Function2 {
   public final int kind;
   public final boolean video;

   public PackDialogLambda(boolean video, int kind) {
      this.kind = kind;
      this.video = video;
   }

   // Each kind renders a different composable body; every body is skipped when nothing changed.
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ComposerImpl skipper;
         if ((((Number)changedArg).intValue() & 3) == 2 && (skipper = (ComposerImpl)composer).getSkipping()) {
            skipper.skipToGroupEnd();
         } else {
            // The icon comes from k4.x_2.a() when video is true and from k4.w_2.a() otherwise;
            // kind 2 makes the same choice.
            t1.f_2 icon = this.video ? k4.x_2.a() : k4.w_2.a();
            long tint = AppColors.ACCENT;
            // Passes 14 to o0.K0.o where kind 2 passes 16. AppColors.ACCENT is a constant, unlike
            // the tint that kind 2 reads through the composer.
            O0.I2_2.a(icon, null, o0.K0.o(g1.o_2.a, 14), tint, composer, 3504, 0);
         }
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         ComposerImpl skipper;
         if ((((Number)changedArg).intValue() & 3) == 2 && (skipper = (ComposerImpl)composer).getSkipping()) {
            skipper.skipToGroupEnd();
         } else {
            // Column holding the call-type icon, a spacer and the call-type label.
            g1.i_2 horizontalAlignment = g1.c_2.k;
            g1.o_2 modifier = g1.o_2.a;
            g1.r_2 paddedModifier = o0.b_2.D(modifier, 16, 8);
            o0.G0_2 columnPolicy = o0.F0_2.a(o0.m_2.a, horizontalAlignment, composer, 48);
            ComposerImpl impl = (ComposerImpl)composer;
            // Long.hashCode folds the 64-bit impl.T into an int as (int)(T ^ (T >>> 32)); for T =
            // 5 this gives 5.
            int keyHash = Long.hashCode(impl.T);
            S0.s0_2 localMap = impl.m();
            g1.r_2 materialized = g1.a_2.d(composer, paddedModifier);
            G1.f_2 nodeFactory = G1.g_2.b;
            impl.g0();
            // Exactly one of impl.l(nodeFactory) or impl.q0() runs, depending on impl.S, and it
            // runs before the S0.i_2 calls below.
            if (impl.S) {
               impl.l(nodeFactory);
            } else {
               impl.q0();
            }
            // Four of these calls carry the column policy, the local map, the key hash and the
            // padded modifier, each paired with its own G1.g_2 member. All five run before any
            // child is emitted.
            S0.i_2.K(G1.g_2.f, composer, columnPolicy);
            S0.i_2.K(G1.g_2.e, composer, localMap);
            S0.i_2.x(composer, keyHash, G1.g_2.g);
            S0.i_2.G(composer, G1.g_2.h);
            S0.i_2.K(G1.g_2.d, composer, materialized);
            boolean video = this.video;
            // Uses the Material filled Videocam icon for video and the filled Phone icon
            // otherwise, tinted with the same contentColor as the label.
            ImageVector icon = video ? VideocamKt.getVideocam(Icons.Filled.INSTANCE) : PhoneKt.getPhone(Icons.Filled.INSTANCE);
            long contentColor = n1.t_2.f;
            O0.I2_2.a(icon, null, o0.K0.o(modifier, 15), contentColor, composer, 3504, 0);
            o0.b_2.h(composer, o0.K0.s(modifier, 6));
            O0.N6.c(video ? "\u89c6\u9891\u6765\u7535" : "\u8bed\u97f3\u6765\u7535", null, contentColor, k4.b4_2.b(14),
                  null, V1.k.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597824, 0,
                  262058);
            impl.q(true);
         }
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         ComposerImpl skipper;
         if ((((Number)changedArg).intValue() & 3) == 2 && (skipper = (ComposerImpl)composer).getSkipping()) {
            skipper.skipToGroupEnd();
         } else {
            t1.f_2 icon = this.video ? k4.x_2.a() : k4.w_2.a();
            // AppColors.getBorderColor takes the composer, so this tint is read during composition
            // rather than taken from a constant as in kind 0.
            long tint = AppColors.getBorderColor(composer);
            O0.I2_2.a(icon, null, o0.K0.o(g1.o_2.a, 16), tint, composer, 432, 0);
         }
         return Unit.INSTANCE;
      }
      case 3: {
         Composer composer = (Composer)composerArg;
         ComposerImpl skipper;
         if ((((Number)changedArg).intValue() & 3) == 2 && (skipper = (ComposerImpl)composer).getSkipping()) {
            skipper.skipToGroupEnd();
         } else {
            // The video flag picks which of two escaped strings is shown; every styling argument
            // is left at 0, 0L, null or false.
            O0.N6.c(this.video ? "\u5220\u9664\u8fd9\u5957\u8868\u60c5\u5305\uff1f"
                  : "\u5378\u4e0b\u8fd9\u5957\u8868\u60c5\u5305\uff1f", null, 0L, 0L, null, null, null,
                  0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
         }
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ComposerImpl skipper;
         if ((((Number)changedArg).intValue() & 3) == 2 && (skipper = (ComposerImpl)composer).getSkipping()) {
            skipper.skipToGroupEnd();
         } else {
            // Same shape as kind 3 but with a second pair of strings, so kinds 3 and default each
            // give one string per value of video.
            O0.N6.c(this.video
                  ? "\u5305\u91cc\u7684\u8868\u60c5\u4f1a\u4e00\u8d77\u5220\u6389\uff0c\u4e14\u4e0d\u53ef\u6062\u590d\u3002"
                  : "\u4e4b\u540e\u8fd8\u53ef\u4ee5\u4ece\u804a\u5929\u9762\u677f\u518d\u6dfb\u52a0\u56de\u6765\u3002",
                  null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                  0, 262142);
         }
         return Unit.INSTANCE;
      }
      }
   }
}
