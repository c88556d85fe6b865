package auth;

import checks.Equality;

import api.ItemContentFunction;

import java.util.Arrays;

/**
 * Singleton value. Every field it compares or hashes is a null or false constant, so all instances
 * behave alike.
 */
public final class EmptyOptions implements ItemContentFunction {
    public static final EmptyOptions INSTANCE = new EmptyOptions();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EmptyOptions)) {
            return false;
        }
        ((EmptyOptions) other).getClass();
        // Only constants are compared, so the result is the same for every EmptyOptions.
        return Equality.same(null, null) && Equality.same(null, null) && Equality.same(null, null) && Equality.same(null, null) && Equality.same(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
