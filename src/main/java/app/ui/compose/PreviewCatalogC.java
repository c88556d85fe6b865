/*
 * Wraps three slots under fixed keys: the my-orders title, back icon 3 and an OrderButtonContent
 * retry label.
 */
package app.ui.compose;

/** Composable lambda instances built once at class initialisation. */
public abstract class PreviewCatalogC {
    public static final a1.e_2 previewM;
    public static final a1.e_2 previewN;
    public static final a1.e_2 previewO;
    static {
        previewM = new a1.e_2(468145289, PreviewLambda.MY_ORDERS_TITLE, false);
        previewN = new a1.e_2(8686376, PreviewLambda.BACK_ICON_3, false);
        previewO = new a1.e_2(2119671847, OrderButtonContent.secondRetryLabel, false);
    }
}
