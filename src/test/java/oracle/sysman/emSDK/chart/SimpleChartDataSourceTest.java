/*
 * Checks that a SimpleChartDataSource built from a list of row lists keeps each row's values in
 * order, as its string form shows.
 */
package oracle.sysman.emSDK.chart;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class SimpleChartDataSourceTest
{
    @Test
    public void aSourceBuiltFromRowListsHoldsTheirValues() throws Exception
    {
        ArrayList rows = new ArrayList();
        rows.add(new ArrayList(Arrays.asList("cpu", 1.5)));
        rows.add(new ArrayList(Arrays.asList("memory", 2.5)));
        // The expected text is the usual nested list form of the rows: each inner list in
        // brackets, inside an outer pair.
        assertEquals("[[cpu, 1.5], [memory, 2.5]]", new SimpleChartDataSource(rows).toString());
    }
}
