/*
 * Wraps three slots under fixed keys: back icon 4 and two OrderButtonContent members, badge icon
 * and checkout label.
 */
package app.ui.compose;

/** Composable lambda instances built once at class initialisation. */
public abstract class PreviewCatalogD {
    public static final a1.e_2 previewP;
    public static final a1.e_2 previewQ;
    public static final a1.e_2 previewR;
    static {
        previewP = new a1.e_2(-1170852453, PreviewLambda.BACK_ICON_4, false);
        previewQ = new a1.e_2(491586248, OrderButtonContent.badgeIcon, false);
        previewR = new a1.e_2(1198997086, OrderButtonContent.checkoutLabel, false);
    }
}
