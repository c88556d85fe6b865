/*
 * Wraps one call to SettingsScreens.SecurityCenterContent as a two-argument function. Thirteen
 * no-argument callbacks and two int flags are captured at construction. Each invoke passes them
 * through unchanged, in the same positional order, together with the composer it receives. The
 * second invoke argument is ignored, so the flags passed on are always the captured ones.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import app.ui.SettingsScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final Function0<Unit> $firstState;
    public final Function0<Unit> $secondState;
    public final Function0<Unit> $thirdState;
    public final Function0<Unit> $fourthState;
    public final Function0<Unit> $fifthState;
    public final Function0<Unit> $sixthState;
    public final Function0<Unit> $seventhState;
    public final Function0<Unit> $eighthState;
    public final Function0<Unit> $ninthState;
    public final Function0<Unit> $tenthState;
    public final Function0<Unit> $eleventhState;
    public final Function0<Unit> $twelfthState;
    public final Function0<Unit> $thirteenthState;
    public final int $$changed;
    public final int $$default;

    /**
     * Arguments map one to one onto the fields in order: function0 to $firstState through
     * function013 to $thirteenthState, then i to $$changed and i2 to $$default. Swapping two
     * callbacks here swaps which callback SecurityCenterContent receives in that slot.
     */
    public ContentComposable(Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, Function0<Unit> function04, Function0<Unit> function05, Function0<Unit> function06, Function0<Unit> function07, Function0<Unit> function08, Function0<Unit> function09, Function0<Unit> function010, Function0<Unit> function011, Function0<Unit> function012, Function0<Unit> function013, int i, int i2) {
        this.$firstState = function0;
        this.$secondState = function02;
        this.$thirdState = function03;
        this.$fourthState = function04;
        this.$fifthState = function05;
        this.$sixthState = function06;
        this.$seventhState = function07;
        this.$eighthState = function08;
        this.$ninthState = function09;
        this.$tenthState = function010;
        this.$eleventhState = function011;
        this.$twelfthState = function012;
        this.$thirteenthState = function013;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Function0<Unit> firstState = this.$firstState;
        Function0<Unit> secondState = this.$secondState;
        Function0<Unit> thirdState = this.$thirdState;
        Function0<Unit> fourthState = this.$fourthState;
        Function0<Unit> fifthState = this.$fifthState;
        Function0<Unit> sixthState = this.$sixthState;
        Function0<Unit> seventhState = this.$seventhState;
        Function0<Unit> eighthState = this.$eighthState;
        Function0<Unit> ninthState = this.$ninthState;
        Function0<Unit> tenthState = this.$tenthState;
        Function0<Unit> eleventhState = this.$eleventhState;
        Function0<Unit> twelfthState = this.$twelfthState;
        Function0<Unit> thirteenthState = this.$thirteenthState;
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        // Bit 0 of $$changed is forced on with | 1 before S0.i_2.N converts it, while $$default is
        // converted as stored.
        SettingsScreens.SecurityCenterContent(firstState, secondState, thirdState, fourthState, fifthState, sixthState, seventhState, eighthState, ninthState, tenthState, eleventhState, twelfthState, thirteenthState, composer, S0.i_2.N(this.$$changed | 1), S0.i_2.N(this.$$default));
        return Unit.INSTANCE;
    }
}
