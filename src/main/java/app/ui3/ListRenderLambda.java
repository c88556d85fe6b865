/*
 * Composable wrapper that calls ListSummaryKt.ListSummary again with its stored items, weight,
 * timestamp and title. Both branches of the mode switch make the same call with the same
 * arguments, so the value of mode does not change what is rendered.
 */
package app.ui3;

import java.util.List;

public final class ListRenderLambda implements O5.d_2 {
    public final double  weight;
    public final int flags,mode;

    /**
     * The list is neither copied nor inspected here, so whatever was passed in, including null,
     * reaches ListSummary as is.
     */
    public final List items;

    public final long timestamp;

    public final String title;

    public ListRenderLambda(List items, double weight, long timestamp, String title, int flags,int mode) {
        this.mode = mode;
        this.items = items;
        this.weight= weight;
        this.timestamp=timestamp;
        this.title= title;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o_2 composer;

        switch (mode){
            case 0 :{
                composer = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                // flags with bit 0 set go through S0.i_2.N and are passed as the last argument, so
                // 0 becomes 1 and 4 becomes 5.
                int i = S0.i_2.N(this.flags | 1);
                List items= this.items;
                double weight=this.weight;
                long y = this.timestamp;
                String v = this.title;
                ListSummaryKt.ListSummary(items,weight,y,v,composer, i);
                return B5.C_2.a;
            }
            default:{
                composer = (S0.o_2) obj;
                ((Integer) obj2).intValue();
                int i = S0.i_2.N(this.flags | 1);
                List items= this.items;
                double weight=this.weight;
                long y = this.timestamp;
                String v = this.title;
                ListSummaryKt.ListSummary(items,weight,y,v,composer, i);
                return B5.C_2.a;
            }
        }
    }

}
