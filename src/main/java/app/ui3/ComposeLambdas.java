/*
 * Holds four shared ComposableBlock constants, built once when the class initializes, each pairing
 * a fixed integer key with a settings content key and false.
 */
package app.ui3;

import app.compose.ComposableBlock;

public abstract class ComposeLambdas {

    public static final ComposableBlock headerLambda = new ComposableBlock(-1243712580, SettingsTextKey.HEADER, false);

    public static final ComposableBlock footerLambda = new ComposableBlock(839760513, SettingsTextKey.FOOTER, false);

    public static final ComposableBlock contentLambda = new ComposableBlock(-654134491, SettingsTextKey.CONTENT, false);

    public static final ComposableBlock bodyLambda = new ComposableBlock(-716729750, SettingsContentKey.BODY, false);
}
