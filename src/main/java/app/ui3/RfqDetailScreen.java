package app.ui3;

import com.belleno.app.data.model.ShopRFQQuoteData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The quote row that RfqDetailRenderer calls in compiled form: RfqScreenKt's QuoteCard (the same four arguments).
 */
public final class RfqDetailScreen {
    private RfqDetailScreen() {
    }

    public static void QuoteItem(ShopRFQQuoteData quote, boolean canAccept, boolean accepting, Function0<Unit> onAccept, S0.o_2 composer, int changed) {
        RfqScreenKt.QuoteCard(quote, canAccept, accepting, onAccept, composer, changed);
    }
}
