/*
 * Builds a four-row source with one negative and one zero value and turns on zero-slice hiding.
 * The test passes only if getData returns without throwing, since nothing is asserted.
 */
package oracle.sysman.emSDK.chart;

import org.junit.Test;

public class EMPieChartTest
{
    @Test
    public void aPieHidingZeroSlicesDrawsARowWithANegativeValue() throws Exception
    {
        SimpleChartDataSource ds = new SimpleChartDataSource(new Object[][] {
            {"up", "3"}, {"down", "-1"}, {"unknown", "0"}, {"pending", "2"}});
        ds.setKey(0, "status", "string");
        ds.addColumn(1, "targets", "number");
        EMPieChart pie = new EMPieChart(ds);
        pie.setHideZeroSlices("true");
        pie.getData();
    }
}
