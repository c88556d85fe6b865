/*
 * Bundles a coroutine scope, a limit, a context and four state holders into one Function0 whose
 * action depends on mode, and only the choice of constructor sets mode. In mode 0, invoke hands
 * Y5.z.u a lambda that runs NoticeSubmitterKt.noticeSubmitter with all six values. In mode 1, it
 * reads the input text and appends a cleaned copy to the tag list if that copy is new. It then
 * clears the input and hands Y5.z.u a lambda that saves through SaveFilterRulesCoroutine. Both
 * modes return Unit.
 */
package app.ui3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;
import java.util.List;

public final class ChatSubmitAction implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final int limit;
    public final Context context;
    public final S0.c0_2 input;
    public final S0.c0_2 tags;
    public final S0.c0_2 pending;
    public final S0.c0_2 loading;

    /**
     * Picks mode 0. It differs from the other constructor only in where limit and context sit in
     * the parameter list, so argument order alone decides the behaviour.
     */
    public ChatSubmitAction(CoroutineScope scope, int limit, Context context, S0.c0_2 input, S0.c0_2 tags, S0.c0_2 pending, S0.c0_2 loading) {
        mode = 0;
        this.scope = scope;
        this.limit = limit;
        this.context = context;
        this.input = input;
        this.tags = tags;
        this.pending = pending;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        CoroutineScope scope = this.scope;
        switch (this.mode) {
            case 0:
                {
                    S0.c0_2 loading = this.loading;
                    int limit = this.limit;
                    Context context = this.context;
                    S0.c0_2 input = this.input;
                    S0.c0_2 tags = this.tags;
                    S0.c0_2 pending = this.pending;
                    Y5.z.u(scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> NoticeSubmitterKt.noticeSubmitter(limit, context, input, tags, pending, loading, (kotlin.coroutines.Continuation) c), 3);
                    return result;
                }
            default:
                {
                    S0.c0_2 input = this.input;
                    // Nothing happens, and the input is kept, when V5.q_2.E returns true for the
                    // input text.
                    if (!V5.q_2.E((String) input.getValue())) {
                        S0.c0_2 tags = this.tags;
                        // Duplicate check: if the string form of V5.q_2.c0 of the input is already
                        // in the list, the list, the input and the save are all left untouched.
                        if (!((List) tags.getValue()).contains(V5.q_2.c0((String) input.getValue()).toString())) {
                            String text = V5.q_2.c0((String) input.getValue()).toString();
                            // The new list comes from C5.n_2.P applied to the current list and the
                            // text, and it replaces the old value as a whole.
                            tags.setValue(C5.n_2.P((Collection) (List) tags.getValue(), text));
                            // The input is cleared only after a tag is added. BlockWordsSaveTask
                            // (SaveFilterRulesCoroutine) is then launched with the new tag list.
                            input.setValue("");
                            S0.c0_2 loading = this.loading;
                            int limit = this.limit;
                            Context context = this.context;
                            S0.c0_2 pending = this.pending;
                            // The lambda passes the tags holder itself, not a copy of its list, so
                            // SaveFilterRulesCoroutine reads whatever list the holder has when it
                            // runs.
                            Y5.z.u(scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> new SaveFilterRulesCoroutine(limit, context, pending, tags, loading).save((kotlin.coroutines.Continuation) c), 3);
                        }
                    }
                    return result;
                }
        }
    }

    /**
     * Picks mode 1, the tag-adding path.
     */
    public ChatSubmitAction(CoroutineScope scope, S0.c0_2 input, S0.c0_2 tags, int limit, Context context, S0.c0_2 pending, S0.c0_2 loading) {
        mode = 1;
        this.scope = scope;
        this.input = input;
        this.tags = tags;
        this.limit = limit;
        this.context = context;
        this.pending = pending;
        this.loading = loading;
    }
}
