package z1;

import remap.Real;

/**
 * Name map: androidx.compose.ui.input.nestedscroll.NestedScrollConnection. The fling callbacks keep
 * the real argument order; the files' scroll callbacks (B(int, long), i0(int, long, long)) put the
 * source first, unlike the real onPreScroll(long, int) and onPostScroll(long, long, int), so they are
 * not mapped here.
 */
@Real("androidx.compose.ui.input.nestedscroll.NestedScrollConnection")
public interface a_2 {
    @Real("onPreFling-QWom1Mo") default Object R(long available, kotlin.coroutines.Continuation continuation) { throw null; }
    @Real("onPostFling-RZ2iAVY") default Object d(long consumed, long available, kotlin.coroutines.Continuation continuation) { throw null; }
}
