/*
 * Nine shared singletons, each a two-argument composable body chosen by kind 0 to 8. Kinds 0 to 6
 * emit one element: an icon through I2_2.a or a text through N6.c, each with a fixed escaped
 * label. Kinds 7 and 8 open a group under a constant key, build WindowInsets with o0.b_2.i(0, 14),
 * close the group and return the insets. The instances are created once in the static block.
 * CachedLambdas wraps kinds 0 to 6 under fixed keys.
 */
package app.video;

import O0.I2_2;
import O0.N6;

import app.ui.K5_2;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;

public final class CommentActionContent implements O5.d_2 {
    public static final CommentActionContent closeAction;
    public static final CommentActionContent reportAction;
    public static final CommentActionContent cancelReplyAction;
    public static final CommentActionContent moreAction;
    public static final CommentActionContent deleteCommentAction;
    public static final CommentActionContent closeDialog;
    public static final CommentActionContent closeSheet;
    public static final CommentActionContent optionsPanel;
    public static final CommentActionContent emptyPanel;

    /**
     * Selects the branch in invoke. Only 0 to 7 have their own case, so 8 and any other value take
     * the default branch.
     */
    public final int kind;

    static {
        // Kinds are handed out in order 0 to 8, so the order of these assignments fixes which
        // branch each singleton runs.
        CommentActionContent commentActionContent = new CommentActionContent(0);
        closeAction = commentActionContent;
        CommentActionContent commentActionContent2 = new CommentActionContent(1);
        reportAction = commentActionContent2;
        CommentActionContent commentActionContent3 = new CommentActionContent(2);
        cancelReplyAction = commentActionContent3;
        CommentActionContent commentActionContent4 = new CommentActionContent(3);
        moreAction = commentActionContent4;
        CommentActionContent commentActionContent5 = new CommentActionContent(4);
        deleteCommentAction = commentActionContent5;
        CommentActionContent commentActionContent6 = new CommentActionContent(5);
        closeDialog = commentActionContent6;
        CommentActionContent commentActionContent7 = new CommentActionContent(6);
        closeSheet = commentActionContent7;
        CommentActionContent commentActionContent8 = new CommentActionContent(7);
        optionsPanel = commentActionContent8;
        CommentActionContent commentActionContent9 = new CommentActionContent(8);
        emptyPanel = commentActionContent9;
    }

    public CommentActionContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Cases 0 to 6 return B5.C_2.a. Cases 7 and default instead return the WindowInsets built in the
        // branch, so callers of optionsPanel and emptyPanel get a value back.
        switch (this.kind) {
            case 0: {
                S0.o_2 composer = (S0.o_2) composerArg;
                S0.t_2 composerImpl;
                // Emitting is skipped only when the low two bits of changed equal 2 and F() then
                // returns true; in that case W() is called instead. Because of the short-circuit,
                // the composer is cast to S0.t_2 only when the bits match. A changed value such as
                // 0 or 1 always takes the else branch.
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (S0.t_2) composer).F()) {
                    composerImpl.W();
                } else {
                    // Draws K5_2.a() with the escaped label, coloured by n1.t_2.c(0.7F, n1.t_2.f),
                    // with null as the third argument and 3120 and 4 as the trailing integers.
                    I2_2.a(K5_2.a(), "\u5173\u95ed", null, n1.t_2.c(0.7F, n1.t_2.f), composer, 3120, 4);
                }
                return B5.C_2.a;
            }
            case 1: {
                S0.o_2 composer = (S0.o_2) composerArg;
                S0.t_2 composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (S0.t_2) composer).F()) {
                    composerImpl.W();
                } else {
                    // Emits the escaped label as text. Apart from the label and the composer,
                    // V1.k.g is the only argument that is not null, zero or false.
                    N6.c("\u4e3e\u62a5\u4f5c\u54c1", null, 0L, 0L, null, V1.k.g, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 1572870, 0, 262078);
                }
                return B5.C_2.a;
            }
            case 2: {
                S0.o_2 composer = (S0.o_2) composerArg;
                S0.t_2 composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (S0.t_2) composer).F()) {
                    composerImpl.W();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector icon = K5_2.a();
                    long l2 = n1.t_2.c(0.6F, n1.t_2.f);
                    // Uses the same icon as kind 0, but with factor 0.6, o0.K0.o(g1.o_2.a, 16) in
                    // the third position, and 3504 with 0 as the trailing integers instead of 3120
                    // with 4.
                    I2_2.a(icon, "\u53d6\u6d88\u56de\u590d", o0.K0.o(g1.o_2.a, 16), l2, composer, 3504, 0);
                }
                return B5.C_2.a;
            }
            case 3: {
                S0.o_2 composer = (S0.o_2) composerArg;
                S0.t_2 composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (S0.t_2) composer).F()) {
                    composerImpl.W();
                } else {
                    // Uses the filled Delete icon from the Compose material icons set, with factor
                    // 0.4 and the same third argument as kind 2.
                    androidx.compose.ui.graphics.vector.ImageVector icon = DeleteKt.getDelete(Icons.Filled.INSTANCE);
                    long l3 = n1.t_2.c(0.4F, n1.t_2.f);
                    I2_2.a(icon, "\u66f4\u591a", o0.K0.o(g1.o_2.a, 16), l3, composer, 3504, 0);
                }
                return B5.C_2.a;
            }
            case 4: {
                S0.o_2 composer = (S0.o_2) composerArg;
                S0.t_2 composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (S0.t_2) composer).F()) {
                    composerImpl.W();
                } else {
                    // Emits text whose third argument is the colour built from the constant
                    // 4294929259L, where kind 1 instead fills the sixth slot with V1.k.g.
                    N6.c("\u5220\u9664\u8bc4\u8bba", null, graphicslayer.C_2.d(4294929259L), 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
                }
                return B5.C_2.a;
            }
            case 5: {
                S0.o_2 composer = (S0.o_2) composerArg;
                S0.t_2 composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (S0.t_2) composer).F()) {
                    composerImpl.W();
                } else {
                    // Matches kind 0 in every argument, so kinds 0, 5 and 6 render the same
                    // element.
                    I2_2.a(K5_2.a(), "\u5173\u95ed", null, n1.t_2.c(0.7F, n1.t_2.f), composer, 3120, 4);
                }
                return B5.C_2.a;
            }
            case 6: {
                S0.o_2 composer = (S0.o_2) composerArg;
                S0.t_2 composerImpl;
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (S0.t_2) composer).F()) {
                    composerImpl.W();
                } else {
                    I2_2.a(K5_2.a(), "\u5173\u95ed", null, n1.t_2.c(0.7F, n1.t_2.f), composer, 3120, 4);
                }
                return B5.C_2.a;
            }
            case 7: {
                S0.o_2 composer = (S0.o_2) composerArg;
                ((Number) changed).intValue();
                S0.t_2 composerImpl = (S0.t_2) composer;
                // Each c0 call with a constant key is paired with one t() before the return. The
                // two kinds use different keys, 1491392740 and 1703368367.
                composerImpl.c0(1491392740);
                // Both kinds build their insets from the same arguments, 0 and 14.
                androidx.compose.foundation.layout.WindowInsets i2 = o0.b_2.i(0, 14);
                composerImpl.t();
                return i2;
            }
            // Reached by kind 8 (emptyPanel) and by any kind outside 0 to 7.
            default: {
                S0.o_2 composer = (S0.o_2) composerArg;
                ((Number) changed).intValue();
                S0.t_2 composerImpl = (S0.t_2) composer;
                composerImpl.c0(1703368367);
                androidx.compose.foundation.layout.WindowInsets i3 = o0.b_2.i(0, 14);
                composerImpl.t();
                return i3;
            }
        }
    }
}
