/*
 * Checks a text value before warning about a non-friend. If the text is not empty, a warning for
 * the captured selector is handed to Y5.z.u with the captured scope. If the text is empty, onEmpty
 * runs instead. The variant only decides how the warning is made: through a static call, or
 * through a new NotFriendWarner.
 */
package app.ui3;

import app.shop.ui.AddressSelector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalAction implements Function0 {
    public final int variant;
    public final String text;
    public final CoroutineScope scope;
    public final Function0 onEmpty;
    public final AddressSelector selector;

    public ConditionalAction(String text, CoroutineScope scope, Function0 onEmpty, AddressSelector selector, int variant) {
        this.variant = variant;
        this.text = text;
        this.scope = scope;
        this.onEmpty = onEmpty;
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Only a zero length reaches onEmpty; text made only of spaces counts as non-empty
                // here.
                if (this.text.length() > 0) {
                    Y5.z.u(this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> NotFriendWarningKt.showNotFriendWarning(this.selector, (kotlin.coroutines.Continuation) c), 3);
                    break;
                } else {
                    this.onEmpty.invoke();
                    break;
                }
            // Any variant other than 0 takes this path.
            default:
                if (this.text.length() > 0) {
                    Y5.z.u(this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> new NotFriendWarner(this.selector).warn((kotlin.coroutines.Continuation) c), 3);
                    break;
                } else {
                    this.onEmpty.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
