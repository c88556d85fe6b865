/*
 * Composable wrapper that renders one indexed row, choosing by mode. Mode 0 draws a StarPathEntry
 * through StarPathComposables.drawEntryRow, and any other value draws a Friend through
 * ContactsScreen.AnimatedFriendItem. item is cast without a check, so it must match the type its
 * mode expects.
 */
package app.ui3;

import com.belleno.app.data.model.Friend;
import com.belleno.app.data.model.StarPathEntry;

public final class StarPathFriendLambda implements O5.d_2 {
    public final int index, flags,mode;

    public final Object item ;

    /**
     * i becomes the row index and i2 the flags. mode 0 requires item to be a StarPathEntry, and
     * any other mode requires a Friend.
     */
    public StarPathFriendLambda(int i, int i2, int mode , Object item) {
        this.mode = mode;
        this.index = i;
        this.flags = i2;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        switch (mode){
            case  0:{
                S0.o_2 n = (S0.o_2) composer;
                ((Integer) changed).getClass();
                // flags with bit 0 set, so 2 becomes 3, go through S0.i_2.N and are passed last.
                int l = S0.i_2.N(this.flags | 1);
                int i =this.index;
                StarPathEntry entry=(StarPathEntry) item;
                StarPathComposables.drawEntryRow(entry, i, n, l);
                return B5.C_2.a;
            }
            default:{

                S0.o_2 n = (S0.o_2) composer;
                ((Integer) changed).intValue();
                int l = S0.i_2.N(this.flags | 1);
                Friend v =(Friend) item;
                int i =this.index;
                ContactsScreen.AnimatedFriendItem(v, i, n, l);
                return B5.C_2.a;
            }
        }
    }
}
