/*
 * Zero-argument action that removes one key: whatever variant holds, both branches call remove
 * with the stored key on the captured e1.r_2 and return Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapEntryRemover implements Function0 {
    public final int variant;
    public final e1.r_2 $viewModel;
    public final String $key;

    /**
     * The value of i only chooses the branch; it does not change what invoke does.
     */
    public MapEntryRemover(e1.r_2 entries, String key, int i) {
        this.variant = i;
        this.$viewModel = entries;
        this.$key = key;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                this.$viewModel.remove(this.$key);
                break;
            default:
                this.$viewModel.remove(this.$key);
                break;
        }
        return unit;
    }
}
