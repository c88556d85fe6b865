/*
 * Builds three shared a1.e_2 instances at class initialization, each wrapping one Composables
 * constant together with its own int and false.
 */
package app.ui3;

public abstract class Specs {
  public static final a1.e_2 LIST_STYLE;

  public static final a1.e_2 CARD_STYLE;

  public static final a1.e_2 BANNER_STYLE;

  static {
    Composables listStyleLambda = Composables.LIST;
    LIST_STYLE = new a1.e_2(602205031, listStyleLambda, false);
    Composables cardStyleLambda = Composables.CARD;
    CARD_STYLE = new a1.e_2(-1229835874, cardStyleLambda, false);
    Composables bannerStyleLambda = Composables.BANNER;
    BANNER_STYLE = new a1.e_2(1553292922, bannerStyleLambda, false);
  }
}
