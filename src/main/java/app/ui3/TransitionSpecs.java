/*
 * Six shared a1.e_2 instances, built once when the class loads, each pairing a fixed int with a
 * button lambda from ButtonLambdas1 or ButtonLambdas2 and false as its third argument.
 */
package app.ui3;

public abstract class TransitionSpecs {
    public static final a1.e_2 primarySpec = new a1.e_2(-1785809696, ButtonLambdas1.primaryButton, false);
    public static final a1.e_2 secondarySpec = new a1.e_2(-1875854374, ButtonLambdas2.reportButton, false);
    public static final a1.e_2 tertiarySpec = new a1.e_2(1741756613, ButtonLambdas2.viewRecruiterButton, false);
    public static final a1.e_2 quaternarySpec = new a1.e_2(1659645432, ButtonLambdas1.quaternaryButton, false);
    public static final a1.e_2 quinarySpec = new a1.e_2(-2045225914, ButtonLambdas1.quinaryButton, false);
    public static final a1.e_2 senarySpec = new a1.e_2(-706429376, ButtonLambdas2.resourceTextButton, false);
}
