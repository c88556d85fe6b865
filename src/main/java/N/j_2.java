package N;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Steps that R8 outlined from the app's compiled Compose code and string building. */
public final class j_2 {
    private j_2() { }

    /** value + suffix. */
    public static String g(Object value, Object suffix) {
        return new StringBuilder().append(value).append(suffix).toString();
    }

    /** builder + value + suffix. */
    public static String h(Object value, Object suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    /** first + second + third. */
    public static String j(Object first, Object second, Object third) {
        return new StringBuilder().append(first).append(second).append(third).toString();
    }

    /** A builder that starts with text. */
    public static StringBuilder n(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * The body of Updater.set for a layout node's composite key hash, which the callers run when
     * the composer is inserting or remembers another hash: remember the hash, then apply it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void p(int hash, Composer composer, int appliedHash, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(appliedHash), block);
    }

    /** Ends three groups: a node for true, a replace group for false. */
    public static void s(Composer composer, boolean first, boolean second, boolean third) {
        end(composer, first);
        end(composer, second);
        end(composer, third);
    }

    private static void end(Composer composer, boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }
}
