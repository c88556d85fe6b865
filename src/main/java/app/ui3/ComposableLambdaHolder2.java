/*
 * Builds one static a1.e_2 from the card support slot when the class initialises.
 */
package app.ui3;

public abstract class ComposableLambdaHolder2 {
    public static final a1.e_2 composable;

    static {
        SupportSlots cardSupportSlot = SupportSlots.cardSupportSlot;
        composable = new a1.e_2(227354769, cardSupportSlot, false);
    }
}
