/*
 * Composable content that, unless the call can be skipped, builds or reuses a LoadPackAction for
 * this sticker pack. It passes that action as the click action to O0.E4_2.r together with
 * ComposableLambdaSet.seventhLambda. The action captures six state holders, the scope, the
 * context, the pack and isSelected. Only the scope, isSelected, the pack and the context decide
 * whether a stored action is reused.
 */
package app.ui3;

import android.content.Context;

import com.belleno.app.data.model.StickerPackData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StickerPackContent implements Function2 {
    public final CoroutineScope scope;
    public final boolean isSelected;
    public final StickerPackData pack;
    public final Context context;
    public final S0.c0_2 nameState;
    public final S0.c0_2 descState;
    public final S0.c0_2 gState;
    public final S0.c0_2 hState;
    public final S0.c0_2 iState;
    public final S0.c0_2 jState;

    public StickerPackContent(S0.c0_2 nameState, S0.c0_2 descState, S0.c0_2 gState, S0.c0_2 hState, S0.c0_2 iState, S0.c0_2 jState, CoroutineScope scope, Context context, StickerPackData pack, boolean isSelected) {
        this.scope = scope;
        this.isSelected = isSelected;
        this.pack = pack;
        this.context = context;
        this.nameState = nameState;
        this.descState = descState;
        this.gState = gState;
        this.hState = hState;
        this.iState = iState;
        this.jState = jState;
    }

    @Override
    public final Object invoke(Object o, Object changedArg) {
        S0.o_2 composer = (S0.o_2) o;
        S0.t_2 composerImpl;
        // Skips this group when nothing changed and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (S0.t_2) composer).F()) {
            // Reached only when the low two bits of changedArg equal 2 and the F call on the
            // composer yields true; for example, 6 qualifies and 3 does not.
            composerImpl.W();
        } else {
            S0.t_2 impl = (S0.t_2) composer;
            impl.c0(682802208);
            // The single | on booleans evaluates every operand, so the i and h calls run for
            // scope, isSelected, pack and context on each pass, not just until one is true.
            boolean changed = impl.i(scope) | impl.h(isSelected);
            StickerPackData pack = this.pack;
            boolean changedAll = changed | impl.i(pack) | impl.i(this.context);
            Object value = impl.Q();
            // Recreates the remembered click action only when its inputs change.
            if (changedAll || value == S0.n_2.a) {
                S0.c0_2 jState = this.jState;
                S0.c0_2 nameState = this.nameState;
                S0.c0_2 descState = this.descState;
                S0.c0_2 hState = this.hState;
                CoroutineScope scope = this.scope;
                boolean isSelected = this.isSelected;
                Context context = this.context;
                S0.c0_2 gState = this.gState;
                S0.c0_2 iState = this.iState;
                // The new action is stored with n0 and also assigned to value, so the same object
                // becomes onClick below. The six state holders are captured but not compared.
                impl.n0(value = new LoadPackAction(nameState, descState, gState, hState, iState, jState, scope, context, pack, isSelected));
            }
            // When no input changed and a stored value exists, value is the earlier
            // LoadPackAction, and this cast reuses it.
            Function0 onClick = (Function0) value;
            impl.t();
            O0.E4_2.r(onClick, null, false, null, null, null, null, null, null, ComposableLambdaSet.seventhLambda, impl, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
