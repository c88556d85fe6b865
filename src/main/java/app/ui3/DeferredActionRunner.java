/*
 * Runs one of five stored actions on invoke, chosen by $ownerId over two untyped slots, $p1 and
 * $p2. Ids 0 to 3 either write a value into a mutable state or hand it to a callback. The second
 * constructor fixes the id at 4, which repeatedly calls b on the w6.r_2 held in $p1. It then
 * reports how the loop ended to the w6.n_2 in $p2, and passes the reader to q6.b_2.d on every exit
 * path.
 */
package app.ui3;

import com.belleno.app.data.model.ShopAddress;
import com.belleno.app.data.model.ShopUserCoupon;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeferredActionRunner implements O5.a_2 {
    public final int $ownerId;
    public final Object $p1;
    public final Object $p2;

    /**
     * Arguments are (p1, id, p2). The slots are cast only when invoke runs, so a slot of the wrong
     * type fails there with ClassCastException, not here.
     */
    public DeferredActionRunner(Object obj, int i, Object obj2) {
        this.$ownerId = i;
        this.$p1 = obj;
        this.$p2 = obj2;
    }

    @Override
    public final Object invoke() {
        B5.C_2 unit = B5.C_2.a;
        int i = this.$ownerId;
        Object obj = this.$p2;
        Object obj2 = this.$p1;
        switch (i) {
            case 0:
                String id = ((TabEntry) obj2).id;
                List tabs = TabCatalog.tabs;
                ((S0.c0_2) obj).setValue(id);
                return unit;
            case 1:
                Function1 function1 = (Function1) obj2;
                // Case 1 skips a null callback; case 3 casts and calls without that check, so it
                // needs a non-null one.
                if (function1 != null) {
                    function1.invoke((ShopAddress) obj);
                }
                return unit;
            case 2:
                ((S0.c0_2) obj).setValue((ShopAddress) obj2);
                return unit;
            case 3:
                ((Function1) obj2).invoke((ShopUserCoupon) obj);
                return unit;
            default:
                // In the default branch $p2 holds the w6.n_2 and $p1 the w6.r_2, matching the
                // assignments in the second constructor.
                w6.n_2 http2Stream = (w6.n_2) obj;
                w6.r_2 http2Reader = (w6.r_2) obj2;
                try {
                    if (!http2Reader.b(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    // b(false, this) is called again and again until it returns false; each call
                    // receives this runner as its second argument.
                    do {
                    } while (http2Reader.b(false, this));
                } catch (IOException e) {
                    http2Stream.b(2, 2, e);
                    q6.b_2.d(http2Reader);
                    return unit;
                } catch (Throwable e) {
                    http2Stream.b(3, 3, null);
                    q6.b_2.d(http2Reader);
                    throw e;
                }
                // A normal end of the loop is reported as b(1, 9, null).
                http2Stream.b(1, 9, null);
                q6.b_2.d(http2Reader);
                return unit;
        }
    }

    public DeferredActionRunner(w6.n_2 http2Stream, w6.r_2 http2Reader) {
        this.$ownerId = 4;
        this.$p2 = http2Stream;
        this.$p1 = http2Reader;
    }
}
