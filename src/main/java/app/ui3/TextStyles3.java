/*
 * Builds nine shared a1.e_2 instances once at class initialization, each from an int, a lambda
 * object and false.
 */
package app.ui3;

public abstract class TextStyles3 {
  public static final a1.e_2 TITLE_STYLE;

  public static final a1.e_2 BODY_STYLE;

  public static final a1.e_2 CAPTION_STYLE;

  public static final a1.e_2 LABEL_STYLE;

  public static final a1.e_2 HINT_STYLE;

  public static final a1.e_2 ERROR_STYLE;

  public static final a1.e_2 BUTTON_STYLE;

  public static final a1.e_2 LINK_STYLE;

  public static final a1.e_2 FOOTER_STYLE;

  static {
    // Five fields wrap StyleLambdas constants. CAPTION, LABEL, BUTTON and LINK instead hold the
    // named ChatActionHandler cases, not StyleLambdas entries.
    StyleLambdas titleHolder = StyleLambdas.TITLE;
    TITLE_STYLE = new a1.e_2(756011584, titleHolder, false);
    StyleLambdas bodyHolder = StyleLambdas.BODY;
    BODY_STYLE = new a1.e_2(-1167238846, bodyHolder, false);
    // Each field is assigned once, in this textual order, during class initialization, and every
    // reader shares the same instance.
    ChatActionHandler realNameRequired = ChatActionHandler.RealNameRequired;
    CAPTION_STYLE = new a1.e_2(1267357511, realNameRequired, false);
    ChatActionHandler transferNeedsRealName = ChatActionHandler.TransferNeedsRealName;
    LABEL_STYLE = new a1.e_2(305732296, transferNeedsRealName, false);
    StyleLambdas hintHolder = StyleLambdas.HINT;
    HINT_STYLE = new a1.e_2(-8561111, hintHolder, false);
    StyleLambdas errorHolder = StyleLambdas.ERROR;
    ERROR_STYLE = new a1.e_2(-1416287061, errorHolder, false);
    ChatActionHandler paymentPasswordUnset = ChatActionHandler.PaymentPasswordUnset;
    BUTTON_STYLE = new a1.e_2(1768602992, paymentPasswordUnset, false);
    ChatActionHandler transferNeedsPassword = ChatActionHandler.TransferNeedsPassword;
    LINK_STYLE = new a1.e_2(1064740017, transferNeedsPassword, false);
    StyleLambdas footerHolder = StyleLambdas.FOOTER;
    FOOTER_STYLE = new a1.e_2(810681515, footerHolder, false);
  }
}
