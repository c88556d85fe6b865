/*
 * Runs one back or confirm step chosen by kind, using the single state holder and sometimes the
 * onFallback callback. invoke is the only entry point. It reads or writes state first and then
 * decides whether to call onFallback. Every branch returns B5.C_2.a.
 */
package app.ui3;

import android.webkit.WebView;

public final class BackActionHandler implements O5.a_2 {
    public final int kind;
    public final O5.a_2 onFallback;
    public final S0.c0_2 state;

    public BackActionHandler(O5.a_2 onFallback, S0.c0_2 state, int kind) {
        this.kind = kind;
        this.onFallback = onFallback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // In case 0, state holds a WebView or null. Going back in the view's history
                    // wins when it is possible; onFallback runs only when there is no view or
                    // nothing to go back to.
                    WebView webView = (WebView) state.getValue();
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        onFallback.invoke();
                    }
                    return B5.C_2.a;
                }
            case 1:
                // Cases 1 and 5 call onFallback only while state is false. State must hold a
                // non-null Boolean here, because the cast value is unboxed.
                if (!(Boolean) state.getValue()) {
                    onFallback.invoke();
                }
                return B5.C_2.a;
            case 2:
                {
                    // Case 2 is the only branch that checks onFallback for null. With no callback,
                    // it sets state to TRUE instead of calling anything.
                    O5.a_2 onFallback = this.onFallback;
                    if (onFallback != null) {
                        onFallback.invoke();
                    } else {
                        state.setValue(Boolean.TRUE);
                    }
                    return B5.C_2.a;
                }
            case 3:
                // Cases 3, 4, 7, 8 and any other kind set state to TRUE before calling onFallback,
                // so the callback already sees the new value; case 6 does the same with FALSE.
                state.setValue(Boolean.TRUE);
                onFallback.invoke();
                return B5.C_2.a;
            case 4:
                state.setValue(Boolean.TRUE);
                onFallback.invoke();
                return B5.C_2.a;
            case 5:
                if (!(Boolean) state.getValue()) {
                    onFallback.invoke();
                }
                return B5.C_2.a;
            case 6:
                state.setValue(Boolean.FALSE);
                onFallback.invoke();
                return B5.C_2.a;
            case 7:
                state.setValue(Boolean.TRUE);
                onFallback.invoke();
                return B5.C_2.a;
            case 8:
                state.setValue(Boolean.TRUE);
                onFallback.invoke();
                return B5.C_2.a;
            default:
                state.setValue(Boolean.TRUE);
                onFallback.invoke();
                return B5.C_2.a;
        }
    }
}
