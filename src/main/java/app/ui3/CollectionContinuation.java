/*
 * Continuation object for SearchUsersKt.collectUsers. On resumption, invokeSuspend stores the
 * incoming value in result, marks label and calls collectUsers again with itself, so that call
 * continues from the fields saved here.
 */
package app.ui3;

import java.util.Collection;
import java.util.Iterator;

import app.ui.SearchUsersKt;

public final class CollectionContinuation extends H5.c_2 {
    public Collection collection;
    public Iterator iterator;
    public SearchUser user;
    public Collection destination;
    public Object result;
    public int label;

    public CollectionContinuation(F5.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return SearchUsersKt.collectUsers(null, this);
    }
}
