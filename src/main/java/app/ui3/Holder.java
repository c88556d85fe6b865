/*
 * Builds one shared a1.e_2 from Composables.DEFAULT once, at class initialization.
 */
package app.ui3;

public abstract class Holder {
  public static final a1.e_2 DEFAULT_STYLE;

  static {
    Composables defaultStyleLambda = Composables.DEFAULT;
    DEFAULT_STYLE = new a1.e_2(1006541526, defaultStyleLambda, false);
  }
}
