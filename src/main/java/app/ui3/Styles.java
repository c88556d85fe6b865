/*
 * Holds one a1.e_2 around StyleLambdas.defaultTextStyle, built once when the class loads.
 */
package app.ui3;

public abstract class Styles {
    public static final a1.e_2 defaultTextStyle = new a1.e_2(-2124949543, StyleLambdas.defaultTextStyle, false);
}
