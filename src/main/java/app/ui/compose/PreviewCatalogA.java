/*
 * Holds six a1.e_2 values. Each one pairs a distinct int key with either a PreviewLambda singleton
 * or an OrderButtonContent member, plus the flag false. All six are created together in the static
 * block, so every reader shares those same instances.
 */
package app.ui.compose;

/** Composable lambda instances built once at class initialisation. */
public abstract class PreviewCatalogA {
    public static final a1.e_2 previewA;
    public static final a1.e_2 previewB;
    public static final a1.e_2 previewC;
    public static final a1.e_2 previewD;
    public static final a1.e_2 previewE;
    public static final a1.e_2 previewF;
    static {
        previewA = new a1.e_2(1420993235, PreviewLambda.CONFIRM_ORDER_TITLE, false);
        previewB = new a1.e_2(2047057428, PreviewLambda.BACK_ICON, false);
        previewC = new a1.e_2(-347611775, OrderButtonContent.viewOrderLabel, false);
        previewD = new a1.e_2(1169108714, OrderButtonContent.deliveryAddressHeader, false);
        previewE = new a1.e_2(-2068846481, OrderButtonContent.emptyAddressHint, false);
        previewF = new a1.e_2(1594317050, PreviewLambda.TASTE_NOTE_PLACEHOLDER, false);
    }
}
