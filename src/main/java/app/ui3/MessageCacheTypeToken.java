/*
 * Composable content with two variants picked by $r8$classId. Both remember an AppInfoHelper
 * action built from the captured index, dismiss callback, two counter states, scope and context.
 * Variant 0 passes it to IconSheet.show, with content from a FriendPageLambda over the tab
 * counter. Any other id passes it to O0.E4_2.r with SheetLambdas.defaultContent. The helper is
 * rebuilt only when the scope, index, context or dismiss callback changes, so recompositions reuse
 * one instance.
 */
package app.ui3;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import app.ui.compose.FriendPageLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MessageCacheTypeToken implements Function2 {
    public final int $r8$classId;
    public final CoroutineScope $scope;
    public final int $index;
    public final Context $context;
    public final Function0 $onDismiss;
    public final MutableState $tabCounter$delegate;
    public final MutableState $pageCounter$delegate;

    /**
     * The parameter order differs from the field order: i is the index and i2 the variant id,
     * while mutableState is the tab counter and mutableState2 the page counter.
     */
    public MessageCacheTypeToken(int i, int i2, Function0 function0, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, Context context) {
        this.$r8$classId = i2;
        this.$scope = coroutineScope;
        this.$index = i;
        this.$context = context;
        this.$onDismiss = function0;
        this.$tabCounter$delegate = mutableState;
        this.$pageCounter$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two flag bits equal 2 and the composer is skipping, the group is
                // skipped and the earlier output stays in place.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.startReplaceGroup(1191801179);
                // The four checks are joined with | rather than ||, so every one runs on each pass
                // and the comparison slots are read in the same order each time. The two counter
                // states are not among the keys.
                boolean zChanged = composerImpl2.i(this.$scope) | composerImpl2.changed(this.$index) | composerImpl2.i(this.$context) | composerImpl2.g(this.$onDismiss);
                Object objRememberedValue2 = composerImpl2.rememberedValue();
                // A new helper is built either when a key changed or when the stored value still
                // equals S0.n_2.a, which is the case on the first composition.
                if (zChanged || objRememberedValue2 == S0.n_2.a) {
                    MutableState mutableState2 = this.$pageCounter$delegate;
                    int i = this.$index;
                    Context context = this.$context;
                    CoroutineScope coroutineScope2 = this.$scope;
                    MutableState mutableState = this.$tabCounter$delegate;
                    Function0 function0 = this.$onDismiss;
                    // The second argument 0 matches this branch; the default branch passes 1
                    // instead. The other arguments follow the same order in both.
                    objRememberedValue2 = new AppInfoHelper(i, 0, function0, mutableState, mutableState2, coroutineScope2, context);
                    composerImpl2.updateRememberedValue(objRememberedValue2);
                }
                Function0 function02 = (Function0) objRememberedValue2;
                composerImpl2.q(false);
                MutableState mutableState3 = this.$tabCounter$delegate;
                O5content: {
                }
                // The sheet content receives only the tab counter. The page counter reaches this
                // sheet only through the remembered helper.
                IconSheet.show(function02, a1.RememberComposableLambda.d(619795567, new FriendPageLambda(3, mutableState3), composerImpl2), composerImpl2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                    if (composerImpl3.getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                // This group uses a different key from the first branch, which keeps the two
                // variants' remembered values apart.
                composerImpl4.startReplaceGroup(-630116843);
                boolean zChanged2 = composerImpl4.i(this.$scope) | composerImpl4.changed(this.$index) | composerImpl4.i(this.$context) | composerImpl4.g(this.$onDismiss);
                Object objRememberedValue3 = composerImpl4.rememberedValue();
                if (zChanged2 || objRememberedValue3 == S0.n_2.a) {
                    MutableState mutableState5 = this.$pageCounter$delegate;
                    MutableState mutableState4 = this.$tabCounter$delegate;
                    int i2 = this.$index;
                    Context context2 = this.$context;
                    CoroutineScope coroutineScope4 = this.$scope;
                    Function0 function03 = this.$onDismiss;
                    objRememberedValue3 = new AppInfoHelper(i2, 1, function03, mutableState4, mutableState5, coroutineScope4, context2);
                    composerImpl4.updateRememberedValue(objRememberedValue3);
                }
                Function0 function04 = (Function0) objRememberedValue3;
                composerImpl4.q(false);
                // Follows the same remember rules as branch 0, but the helper goes to O0.E4_2.r
                // together with SheetLambdas.defaultContent instead of to IconSheet.
                O0.E4_2.r(function04, null, false, null, null, null, null, null, null, SheetLambdas.defaultContent, composerImpl4, 805306368, 510);
                return Unit.INSTANCE;
        }
    }
}
