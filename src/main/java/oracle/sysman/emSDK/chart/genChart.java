/*
 * Builds 500 rows of random numbers stamped one minute apart, charts them as a time series and
 * writes the result to time.gif. getData shapes the rows, and main maps their columns onto a
 * SimpleChartDataSource.
 */
package oracle.sysman.emSDK.chart;

import java.util.Date;
import java.util.Random;

public class genChart
{

    /**
     * Each row has three random doubles in [100,130), [200,230) and [300,330), then a Date and the
     * key "key".
     */
    private static Object[][] getData(String[] args)
    {
	Object[][] inputData = new Object[500][3];
	Random	        ran = new Random();

	for (int i = 0 ; i < inputData.length; i++)
	{
	    inputData[i][0] =  new Double(100 + (ran.nextDouble() * 30));
	    inputData[i][1] =  new Double(200 + (ran.nextDouble() * 30));
	    inputData[i][2] =  new Double(300 + (ran.nextDouble() * 30));
	}

	Object[] row = inputData[0];
	int ncol = row.length;

	// Two extra columns: index ncol, 3, holds the time and index 4 the key.
	Object[][] dataWithTime = new Object[inputData.length][ncol + 2];
	Date t = new Date();
	for (int i = 0; i < inputData.length; i++)
	{
	    for (int j = 0; j < ncol; j++)
	    {
		dataWithTime[i][j] = inputData[i][j];
	    }
	    dataWithTime[i][ncol] = t;
	    dataWithTime[i][ncol+1] = "key";

	    // Each row is 60,000 ms, one minute, after the one before.
	    t = new Date(t.getTime() + (1000 * 60));
	}

	return dataWithTime;
    }


    public static void main(String[] args)
    {
	try
	{
	    Object[][] data = getData(args);
	    SimpleChartDataSource dataSource = new SimpleChartDataSource(data);

	    Object[]	row = data[0];
	    ChartColorTable	colors = ChartColorTable.getDefault();

	    // A column is added for each of the five indexes, the time and key columns included.
	    for (int i = 0; i < row.length; i++)
	    {   // allocate chart columns
		dataSource.addColumn(i, "Column" + i, "Number", colors.get());
	    }

	    // Indexes 3 and 4 become the time and key columns; every row carries the same key, "key".
	    dataSource.setTimeSeriesColumn(row.length - 2, "Date", "String", null); // time value
	    dataSource.setKey(row.length - 1, "Key", "String");

	    EMTimeSeriesChart chart = null;

	    chart = new EMTimeSeriesChart(dataSource, 12);

	    chart.setShowKeyInLegend("false"); // this makes the key labels fall from the x axis

	    chart.setSeriesColorsAutomatic( true );

	    chart.setTitle("My Chart"); // set title
	    chart.setLegendPosition("south");
	    chart.setSize(600, 300); // set size

	    chart.getData(null, null);

	    ChartRenderer renderer = chart.getRenderer();

	    renderer.getChartGIFtoFile("time.gif");
	}
    	catch (Exception ex)
	{
	    ex.printStackTrace();
        }

	System.exit(0);
    }
}
