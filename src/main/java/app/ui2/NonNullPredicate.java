/*
 * Predicate in coroutine form that reports whether the value it was created with is non-null.
 * invoke builds a fresh instance holding the argument and returns the Boolean from invokeSuspend
 * at once.
 */
package app.ui2;

public final class NonNullPredicate extends H5.j_2 implements O5.d_2 {
    public Object value;

    public NonNullPredicate(int arity, F5.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final F5.d_2 create(Object value, F5.d_2 continuation) {
        // Fixes the arity at 2, whatever arity the constructor of this instance was given.
        NonNullPredicate nonNullPredicate = new NonNullPredicate(2, continuation);
        nonNullPredicate.value = value;
        return nonNullPredicate;
    }

    @Override
    public final Object invoke(Object size, Object continuation) {
        return ((NonNullPredicate) create((m1.c_2) size, (F5.d_2) continuation)).invokeSuspend(B5.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G5.a_2 suspended = G5.a_2.COROUTINE_SUSPENDED;
        a.a_2.d($result);
        // For example, invoke(null, c) yields false, and any non-null m1.c_2 yields true.
        return (m1.c_2) this.value != null;
    }
}
