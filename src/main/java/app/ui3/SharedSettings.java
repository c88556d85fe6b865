package app.ui3;

import a1.e_2;

/**
 * Holds one shared e_2 constant built from ButtonLambdas.consentAnimated.
 */
public abstract class SharedSettings {
    public static final e_2 DEFAULT_OPTIONS = new e_2(-1808447575, ButtonLambdas.consentAnimated, false);
}
