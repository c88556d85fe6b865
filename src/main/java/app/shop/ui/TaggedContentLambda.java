/*
 * Adapts a two-argument composable content to a three-argument Function3 call that also receives a
 * scope. The scope is cast but not passed on, and content is called with the composer and 0 flags
 * when the gate allows; otherwise W is called.
 */
package app.shop.ui;

import kotlin.jvm.functions.Function3;

public final class TaggedContentLambda implements Function3 {
    public final int tag;
    public final O5.d_2 content;

    public TaggedContentLambda(int tag, O5.d_2 content) {
        this.tag = tag;
        this.content = content;
    }

    @Override
    public final Object invoke(Object contentScope, Object composer, Object changedFlags) {
        P0.z0_2 scope = (P0.z0_2) contentScope;
        S0.o_2 comp = (S0.o_2) composer;
        int flags = ((Number) changedFlags).intValue();

        switch (tag) {
            case 0: {
                // With flags 16, the masked value is 16 and bit 0 is 0, so both gate inputs are
                // false; flags 17 makes both true.
                boolean hasChanged = (flags & 17) != 16;
                int updatedFlags = flags & 1;
                S0.t_2 composerImpl = (S0.t_2) comp;

                if (composerImpl.T(updatedFlags, hasChanged)) {
                    content.invoke(composerImpl, 0);
                } else {
                    composerImpl.W();
                }
                return B5.C_2.a;
            }
            default: {
                boolean hasChanged = (flags & 17) != 16;
                int updatedFlags = flags & 1;
                S0.t_2 composerImpl = (S0.t_2) comp;

                if (composerImpl.T(updatedFlags, hasChanged)) {
                    content.invoke(composerImpl, 0);
                } else {
                    composerImpl.W();
                }
                return B5.C_2.a;
            }
        }
    }
}
