package app.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.google.common.collect.ImmutableList;
import org.junit.Test;

/** The read-only list iterator: its start may be the end, next then previous gives one element, bounds refused. */
public class IndexedListIteratorTest {
    @Test
    public void walksBothWaysAndRefusesOutOfRangeAndChanges() {
        IndexedListIterator it = new IndexedListIterator(ImmutableList.of("a", "b", "c"), 3);
        assertFalse(it.hasNext());
        assertEquals("c", it.previous());
        assertEquals("c", it.next());
        assertEquals(2, it.previousIndex());
        try {
            new IndexedListIterator(ImmutableList.of("a"), 2);
            fail();
        } catch (IndexOutOfBoundsException e) {
            assertEquals("index (2) must not be greater than size (1)", e.getMessage());
        }
        try {
            it.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
