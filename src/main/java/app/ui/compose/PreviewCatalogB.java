/*
 * Same pattern as PreviewCatalogA, for six more slots. The takeaway title, back icon 2, search
 * placeholder and closed badge come from PreviewLambda, and the other two from OrderButtonContent.
 */
package app.ui.compose;

/** Composable lambda instances built once at class initialisation. */
public abstract class PreviewCatalogB {
    public static final a1.e_2 previewG;
    public static final a1.e_2 previewH;
    public static final a1.e_2 previewI;
    public static final a1.e_2 previewJ;
    public static final a1.e_2 previewK;
    public static final a1.e_2 previewL;
    static {
        previewG = new a1.e_2(279498147, PreviewLambda.TAKEAWAY_TITLE, false);
        previewH = new a1.e_2(161146434, PreviewLambda.BACK_ICON_2, false);
        previewI = new a1.e_2(-430784655, OrderButtonContent.myOrdersLabel, false);
        previewJ = new a1.e_2(-59457117, PreviewLambda.SEARCH_PLACEHOLDER, false);
        previewK = new a1.e_2(131756087, OrderButtonContent.retryLabel, false);
        previewL = new a1.e_2(-203456694, PreviewLambda.CLOSED_BADGE, false);
    }
}
