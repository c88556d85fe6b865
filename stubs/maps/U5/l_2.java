package U5;

import java.util.Iterator;
import remap.Real;

/**
 * Name map: the Sequence that kotlin.sequences' Iterator.asSequence() builds over an iterator
 * (app.ui.view.ViewTreeWalker: a ViewGroup's children as a sequence).
 */
@Real("kotlin.sequences.SequencesKt__SequencesKt$asSequence$$inlined$Sequence$1")
public final class l_2<T> implements kotlin.sequences.Sequence<T> {
    @Real("<init>") public l_2(Iterator<? extends T> iterator) { }
    @Real("iterator") public Iterator<T> iterator() { throw null; }
}
