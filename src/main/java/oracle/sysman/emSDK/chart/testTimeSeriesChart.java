/*
 * Exits the JVM at once without building any chart.
 */
package oracle.sysman.emSDK.chart;

public class testTimeSeriesChart
{
    public static void main(String args[])
    {
        System.exit(0);
    }
}
