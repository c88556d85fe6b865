/*
 * O5.a_2 action that sets the loading state to true and then passes a new SaveImageCoroutine to
 * Y5.z.u with the captured scope. The coroutine is built from the captured context, uri, delegate,
 * style, Function1 and both states.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class StartLoadAction implements O5.a_2 {
    public final Y5.x_2 $coroutineScope;
    public final Context $ctx;
    public final S0.l0_2 $input$delegate;
    public final S0.c0_2 $isLoadingState;
    public final Function1 $onResult;
    public final long $style;
    public final S0.c0_2 $text$delegate;
    public final Uri $uri;

    public StartLoadAction(Y5.x_2 coroutineScope, S0.c0_2 mutableState, Context context, Uri uri, S0.l0_2 animatedValue, long style, Function1 onResult, S0.c0_2 mutableState2) {
        this.$coroutineScope = coroutineScope;
        this.$isLoadingState = mutableState;
        this.$ctx = context;
        this.$uri = uri;
        this.$input$delegate = animatedValue;
        this.$style = style;
        this.$onResult = onResult;
        this.$text$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        B5.C_2 unit = B5.C_2.a;
        // The flag is set before the coroutine is created, so it is already true when Y5.z.u is
        // called. The same state object is also handed to SaveImageCoroutine.
        this.$isLoadingState.setValue(Boolean.TRUE);
        // The last argument to Y5.z.u is 3, and the two null arguments before the coroutine are
        // passed as they are.
        Y5.z.u(this.$coroutineScope, null, null, new SaveImageCoroutine(this.$ctx, this.$uri, this.$input$delegate, this.$style, this.$isLoadingState, this.$onResult, this.$text$delegate), 3);
        return unit;
    }
}
