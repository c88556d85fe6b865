/*
 * Supplies composable content for one call-type entry, chosen by variant: 0 gives the voice entry
 * with PhoneIcon and its label, and any other value gives the video entry with CameraIcon. Each
 * pass picks a two-color list from whether $helpStep is empty. It then reuses or rebuilds a
 * CallTypeClickAction that carries the same variant index. Label, colors, icon and action then go
 * to CallMessageUtils.ListWithHeader.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.dispatch2.CameraIcon;
import app.dispatch2.PhoneIcon;
import app.ui.theme.AppColors;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CallTypeSelector implements Function2 {
    public final int variant;
    public final String $helpStep;
    public final CoroutineScope $contactName;
    public final Function0<Unit> $onSelect;
    public final O0.P5_2 $state;

    public CallTypeSelector(String str, CoroutineScope coroutineScope, Function0<Unit> function0, O0.P5_2 state, int i) {
        this.variant = i;
        this.$helpStep = str;
        this.$contactName = coroutineScope;
        this.$onSelect = function0;
        this.$state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // voice call entry
                Composer composer = (Composer) obj;
                // The content is skipped, with W called instead, only when the low two bits of the
                // changed mask equal 2 and F returns true; any other mask value composes the
                // entry.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).F()) {
                    t1.f_2 icon = PhoneIcon.getIcon();
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    composer2.c0(-582810670);
                    // An empty $helpStep gives two copies of the theme text color, and any
                    // non-empty value gives two copies of one fixed color from
                    // graphicslayer.C_2.d, so both list entries always match.
                    List colors = this.$helpStep.length() == 0 ? C5.o_2.h(new n1.t_2[]{new n1.t_2(AppColors.getTextColor(composer2)), new n1.t_2(AppColors.getTextColor(composer2))}) : C5.o_2.h(new n1.t_2[]{new n1.t_2(graphicslayer.C_2.d(4291941851L)), new n1.t_2(graphicslayer.C_2.d(4291941851L))});
                    composer2.q(false);
                    composer2.c0(-582805962);
                    // Bitwise | rather than || makes all three g and i calls run on every pass,
                    // even when an earlier one already reports a change.
                    boolean changed = composer2.g(this.$helpStep) | composer2.i(this.$contactName) | composer2.g(this.$onSelect);
                    Object remembered = composer2.Q();
                    // A new action is built only on a reported change or when Q returns S0.n_2.a;
                    // otherwise the object Q returned is passed on unchanged.
                    if (changed || remembered == S0.n_2.a) {
                        remembered = new CallTypeClickAction(this.$helpStep, this.$contactName, this.$onSelect, this.$state, 0);
                        composer2.n0(remembered);
                    }
                    composer2.q(false);
                    CallMessageUtils.ListWithHeader(48, (Function0) remembered, composer2, "语音通话", colors, icon);
                } else {
                    ((ComposerImpl) composer).W();
                }
                return Unit.INSTANCE;
            }
            default: {
                // video call entry
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).F()) {
                    t1.f_2 icon = CameraIcon.getIcon();
                    ComposerImpl composer2 = (ComposerImpl) composer;
                    composer2.c0(-582795950);
                    List colors = this.$helpStep.length() == 0 ? C5.o_2.h(new n1.t_2[]{new n1.t_2(AppColors.getTextColor(composer2)), new n1.t_2(AppColors.getTextColor(composer2))}) : C5.o_2.h(new n1.t_2[]{new n1.t_2(graphicslayer.C_2.d(4291941851L)), new n1.t_2(graphicslayer.C_2.d(4291941851L))});
                    composer2.q(false);
                    composer2.c0(-582791242);
                    boolean changed = composer2.g(this.$helpStep) | composer2.i(this.$contactName) | composer2.g(this.$onSelect);
                    Object remembered = composer2.Q();
                    if (changed || remembered == S0.n_2.a) {
                        // Same flow as the voice branch; only the icon, the label, the group keys
                        // and the index 1 passed to CallTypeClickAction differ.
                        remembered = new CallTypeClickAction(this.$helpStep, this.$contactName, this.$onSelect, this.$state, 1);
                        composer2.n0(remembered);
                    }
                    composer2.q(false);
                    CallMessageUtils.ListWithHeader(48, (Function0) remembered, composer2, "视频通话", colors, icon);
                } else {
                    ((ComposerImpl) composer).W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
