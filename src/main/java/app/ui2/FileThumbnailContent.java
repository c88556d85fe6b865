/*
 * Draws a control bound to an action for one file. invoke builds the action through
 * StickerDeleteActionKt from the context, the file and two states, and keeps it through the
 * composer until context or file change. It then passes the action with
 * ComposableLambdaSet.ninthLambda to E4_2.r. The two constructors differ only in parameter order,
 * and that order sets kind.
 */
package app.ui2;

import O0.E4_2;

import android.content.Context;

import java.io.File;

import app.ui3.ComposableLambdaSet;

public final class FileThumbnailContent implements O5.d_2 {
    /**
     * Set by the constructor used: File first gives 1, Context first gives 0. Any value other than
     * 0 takes the default branch.
     */
    public final int kind;
    public final Context context;
    /**
     * stateA and stateB are passed through, in that order, to the action factory and take no part
     * in the rebuild check.
     */
    public final S0.c0_2 stateA;
    public final S0.c0_2 stateB;
    public final File file;

    public FileThumbnailContent(File file, Context context, S0.c0_2 mutableState, S0.c0_2 mutableState2) {
        this.kind = 1;
        this.file = file;
        this.context = context;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                {
                    S0.o_2 composer = (S0.o_2) composerArg;
                    // Returns after W() when the low two bits of changed are 2 and F() returns
                    // true.
                    if ((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer).F()) {
                        ((S0.t_2) composer).W();
                        return B5.C_2.a;
                    }
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    composerImpl.c0(-845323533);
                    Context context = this.context;
                    boolean contextChanged = composerImpl.i(context);
                    File file = this.file;
                    // Bitwise | instead of || means i(file) is evaluated even when i(context)
                    // already returned true.
                    boolean invalid = contextChanged | composerImpl.i(file);
                    Object action = composerImpl.Q();
                    if (invalid || action == S0.n_2.a) {
                        // Kind 0 uses StickerDeleteAction, which takes context before file.
                        action = StickerDeleteActionKt.StickerDeleteAction(context, file, this.stateA, this.stateB);
                        composerImpl.n0(action);
                    }
                    composerImpl.t();
                    // LambdaHolder.lambda4 drew this label: LambdaHolder is out (its contents, AnalyticsTracker and
                    // ContentLambdas, are in no file) and no file builds kind 0, so kind 1's 删除 stands in.
                    E4_2.r((O5.a_2) action, null, false, null, null, null, null, null, null, ComposableLambdaSet.ninthLambda, composerImpl, 805306368, 510);
                    return B5.C_2.a;
                }
            default:
                {
                    S0.o_2 composer = (S0.o_2) composerArg;
                    if ((((Number) changed).intValue() & 3) == 2 && ((S0.t_2) composer).F()) {
                        ((S0.t_2) composer).W();
                        return B5.C_2.a;
                    }
                    S0.t_2 composerImpl = (S0.t_2) composer;
                    // Kind 1 checks file before context and rebuilds through
                    // StickerImageDeleteAction when either reports a change or Q() returned
                    // S0.n_2.a.
                    composerImpl.c0(682831809);
                    File file = this.file;
                    boolean fileChanged = composerImpl.i(file);
                    Context context = this.context;
                    boolean invalid = fileChanged | composerImpl.i(context);
                    Object action = composerImpl.Q();
                    if (invalid || action == S0.n_2.a) {
                        action = StickerDeleteActionKt.StickerImageDeleteAction(file, context, this.stateA, this.stateB);
                        composerImpl.n0(action);
                    }
                    composerImpl.t();
                    // ComposableLambdaSet.ninthLambda: the sticker studio's 删除.
                    E4_2.r((O5.a_2) action, null, false, null, null, null, null, null, null, ComposableLambdaSet.ninthLambda, composerImpl, 805306368, 510);
                    return B5.C_2.a;
                }
        }
    }

    /**
     * The Context-first signature gives kind 0; swapping the first two arguments at a call site
     * switches which factory runs.
     */
    public FileThumbnailContent(Context context, File file, S0.c0_2 mutableState, S0.c0_2 mutableState2) {
        this.kind = 0;
        this.context = context;
        this.file = file;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }
}
