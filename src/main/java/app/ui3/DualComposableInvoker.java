/*
 * Function object that calls one of two composables with its captured arguments: mode 0 calls
 * PublishSheet.showPublishSheet and any other mode calls ToastHelper.render. Both receive the same
 * title, size, click callback, content, composer and derived flags.
 */
package app.ui3;

public final class DualComposableInvoker implements O5.d_2 {
    public final int mode;
    public final O5.a_2 onClick;
    public final int changedFlags;
    public final O5.d_2 content;

    public final int titleRes;
    public final int sizeParam;

    public DualComposableInvoker(int titleRes, int sizeParam, O5.a_2 onClick, O5.d_2 content, int changedFlags, int mode) {
        this.mode = mode;
        this.titleRes = titleRes;
        this.sizeParam = sizeParam;
        this.onClick = onClick;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                S0.o_2 composer = (S0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                // The stored changed flags get their lowest bit set before passing through
                // S0.i_2.N, so a stored 4 becomes 5 before N is applied. The incoming changedArg
                // is only unboxed and does not affect the result.
                int flags = S0.i_2.N(this.changedFlags | 1);
                PublishSheet.showPublishSheet(this.titleRes, this.sizeParam, this.onClick, this.content, composer, flags);
                return B5.C_2.a;
            }
            default: {
                S0.o_2 composer = (S0.o_2) composerArg;
                ((Integer) changedArg).getClass();
                int flags = S0.i_2.N(this.changedFlags | 1);
                O5.a_2 onClick = this.onClick;
                O5.d_2 content = this.content;
                ToastHelper.render(this.titleRes, this.sizeParam, onClick, content, composer, flags);
                return B5.C_2.a;
            }
        }
    }
}
