/*
 * One static e_2 value wrapping TextBlockComposable.shareExperience with a fixed integer and
 * false.
 */
package app.address;

import a1.e_2;

public abstract class ComposableLambdaSet6 {

    public static final e_2 lambda1 = new e_2(97361528, TextBlockComposable.shareExperience, false);
}
