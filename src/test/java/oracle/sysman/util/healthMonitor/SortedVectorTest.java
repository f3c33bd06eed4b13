package oracle.sysman.util.healthMonitor;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;

public class SortedVectorTest
{
    /** Orders by the number before the dot, so "2.a" and "2.b" are equal. */
    private static final Comparator BY_DUE = new Comparator()
    {
        public int compare(Object o1, Object o2)
        {
            return Integer.parseInt(((String) o1).split("\\.")[0]) - Integer.parseInt(((String) o2).split("\\.")[0]);
        }
    };

    @Test
    public void earliestFirstAndEqualOnesInInsertionOrder()
    {
        SortedVector queue = new SortedVector(BY_DUE);
        String[] inserted = { "5.a", "2.a", "9.a", "2.b", "1.a" };
        for (int i = 0; i < inserted.length; i++)
            queue.insertElement(inserted[i]);
        assertEquals(Arrays.asList(new String[] { "1.a", "2.a", "2.b", "5.a", "9.a" }), queue);
        queue.removeElement("1.a");
        assertEquals("2.a", queue.firstElement());
    }
}
