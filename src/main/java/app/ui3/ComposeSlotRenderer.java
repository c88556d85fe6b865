/*
 * Adapts one of five three-slot composables to a two-argument function. invoke takes the composer
 * as its first argument and picks a target by the stored id. It then forwards the title, leading
 * and content slots along with the stored change flags. The branches differ only in the target
 * they call, so the id chosen at construction fixes which composable is re-entered on every call.
 */
package app.ui3;

public final class ComposeSlotRenderer implements functions.Function2 {
    public final int $$changed;
    public final functions.Function0 topBarLeading;
    public final functions.Function0 $content;
    /**
     * Selects the target in invoke: 0 panel, 1 dialog, 2 full sheet, 3 compact sheet, and any
     * other value the bar.
     */
    public final int $r8$classId;
    public final functions.Function0 topBarTitle;

    /**
     * The fourth argument becomes $$changed and the fifth the target id, so callers must not swap
     * the two ints.
     */
    public ComposeSlotRenderer(functions.Function0 function0, functions.Function0 function02, functions.Function0 function03, int i, int i2) {
        this.$r8$classId = i2;
        this.topBarTitle = function0;
        this.topBarLeading = function02;
        this.$content = function03;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        app.snapshot.Composer composer = (app.snapshot.Composer) obj;
        switch (i) {
            case 0: {
                // Every branch sets bit 0 before updateChangedFlags. The second invoke argument is
                // never read, so these stored flags are the only change information passed on.
                int changed = runtime.Updaters.updateChangedFlags(this.$$changed | 1);
                functions.Function0 leading = this.topBarLeading;
                functions.Function0 content = this.$content;
                common.CallbackPanels.callbackPanel(this.topBarTitle, leading, content, composer, changed);
                return base.Unit.INSTANCE;
            }
            case 1: {
                int changed = runtime.Updaters.updateChangedFlags(this.$$changed | 1);
                functions.Function0 leading = this.topBarLeading;
                functions.Function0 content = this.$content;
                common.CallbackDialogs.callbackDialog(this.topBarTitle, leading, content, composer, changed);
                return base.Unit.INSTANCE;
            }
            case 2: {
                int changed = runtime.Updaters.updateChangedFlags(this.$$changed | 1);
                functions.Function0 leading = this.topBarLeading;
                functions.Function0 content = this.$content;
                common.CallbackSheets.fullSheet(this.topBarTitle, leading, content, composer, changed);
                return base.Unit.INSTANCE;
            }
            case 3: {
                int changed = runtime.Updaters.updateChangedFlags(this.$$changed | 1);
                functions.Function0 leading = this.topBarLeading;
                functions.Function0 content = this.$content;
                common.CallbackSheets.compactSheet(this.topBarTitle, leading, content, composer, changed);
                return base.Unit.INSTANCE;
            }
            default: {
                int changed = runtime.Updaters.updateChangedFlags(this.$$changed | 1);
                functions.Function0 leading = this.topBarLeading;
                functions.Function0 content = this.$content;
                common.CallbackBars.callbackBar(this.topBarTitle, leading, content, composer, changed);
                return base.Unit.INSTANCE;
            }
        }
    }
}
