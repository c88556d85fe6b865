/*
 * Holds the arguments of one of two composable calls and replays them when invoked. The
 * constructor taking strings sets variant 0, which forwards to ProfileUiKt.UserInfoCard. The
 * constructor taking an R1.g_2 sets variant 1, which forwards to y0.s_2.c. Fields are typed
 * loosely (CharSequence, Object, Function) so both argument sets fit the same slots, and each
 * branch casts them back.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatPanelContent implements Function2 {
    public final int variant;
    public final CharSequence $text;
    public final Object $secondValue;
    public final Object $thirdValue;
    public final boolean $flag;
    public final int $firstNumber;
    public final int $secondNumber;
    public final Function $firstAction;
    public final Function $secondAction;
    /**
     * Variant 0 sets bit 0 on $fourthNumber before passing it through S0.i_2.N, so a $fourthNumber
     * of 6 reaches it as 7. Variant 1 does that to $thirdNumber instead and passes $fourthNumber
     * unchanged as the last argument.
     */
    public final int $thirdNumber;
    public final int $fourthNumber;

    public ChatPanelContent(R1.g_2 text, Modifier modifier, TextStyle style, boolean flag, int firstNumber, int secondNumber, Function1 firstAction, Function1 secondAction, int thirdNumber, int fourthNumber) {
        this.variant = 1;
        this.$text = text;
        this.$secondValue = modifier;
        this.$thirdValue = style;
        this.$flag = flag;
        this.$firstNumber = firstNumber;
        this.$secondNumber = secondNumber;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$thirdNumber = thirdNumber;
        this.$fourthNumber = fourthNumber;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.variant) {
            case 0:
                String text = (String) this.$text;
                String secondValue = (String) this.$secondValue;
                String thirdValue = (String) this.$thirdValue;
                boolean z = this.$flag;
                int firstNumber = this.$firstNumber;
                int secondNumber = this.$secondNumber;
                int thirdNumber = this.$thirdNumber;
                // The actions were stored as Function0 but must also be O5.a_2 instances at
                // runtime, or the casts in the call below throw ClassCastException.
                Function0 firstAction = (Function0) this.$firstAction;
                Function0 secondAction = (Function0) this.$secondAction;
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                ProfileUiKt.UserInfoCard(text, secondValue, thirdValue, firstNumber, z, secondNumber, thirdNumber, (O5.a_2) firstAction, (O5.a_2) secondAction, (S0.o_2) composer, S0.i_2.N(this.$fourthNumber | 1));
                return Unit.INSTANCE;
            default:
                R1.g_2 annotatedText = (R1.g_2) this.$text;
                Modifier modifier = (Modifier) this.$secondValue;
                TextStyle textStyle = (TextStyle) this.$thirdValue;
                boolean z2 = this.$flag;
                int i4 = this.$firstNumber;
                int i5 = this.$secondNumber;
                int i6 = this.$thirdNumber;
                Function1 function1 = (Function1) this.$firstAction;
                Function1 function12 = (Function1) this.$secondAction;
                int fourthNumber = this.$fourthNumber;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changed).getClass();
                y0.s_2.c(annotatedText, modifier, textStyle, z2, i4, i5, function1, function12, composer2, S0.i_2.N(i6 | 1), fourthNumber);
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameter order matches the order invoke passes the values to UserInfoCard. In the other
     * constructor, thirdNumber and fourthNumber come after the two Function1 actions instead.
     */
    public ChatPanelContent(String text, String secondValue, String thirdValue, int firstNumber, boolean flag, int secondNumber, int thirdNumber, Function0 firstAction, Function0 secondAction, int fourthNumber) {
        this.variant = 0;
        this.$text = text;
        this.$secondValue = secondValue;
        this.$thirdValue = thirdValue;
        this.$firstNumber = firstNumber;
        this.$flag = flag;
        this.$secondNumber = secondNumber;
        this.$thirdNumber = thirdNumber;
        this.$firstAction = firstAction;
        this.$secondAction = secondAction;
        this.$fourthNumber = fourthNumber;
    }
}
