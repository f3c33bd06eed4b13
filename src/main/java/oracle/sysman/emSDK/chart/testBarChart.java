/*
 * Draws a bar chart from the data source named by the DATASOURCE system property and writes it to
 * bar.gif.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;

public class testBarChart
{
    public static void main(String args[])
    {
        try
        {
            ChartDataSource dataSource = null;
            String query = null;

            // The DATASOURCE system property selects the data source to use
            // for the chart.

            EMChart.trace("testBarChart.main: data source = " + System.getProperty("DATASOURCE"));

            // Only SIMPLE fills dataSource; for EMD and SQLPREPARED it stays null when passed to
            // EMBarChart.
            if (System.getProperty("DATASOURCE").compareTo("EMD") == 0)
            {
                System.out.println("SORRY, this sample is not currently working!");
            }
	    else if (System.getProperty("DATASOURCE").compareTo("SQLPREPARED") == 0)
	    {
		// no data source is set up for this case
	    }
            else if (System.getProperty("DATASOURCE").compareTo("SIMPLE") == 0)
            {
                String[][] data =
                {
                	{"Joe","100000"},
                	{"Jim","120000"},
                	{"Bill","130000"}
                };
                // The first column of each row is the employee name key and the second the salary,
                // added as a Number column.
                dataSource = new SimpleChartDataSource(data);
                dataSource.setKey(0,"Employee Name", "String");

		dataSource.addColumn(1,"Salary", "Number", Color.blue );
            }

            EMBarChart chart = new EMBarChart(dataSource);
            chart.setSize(500,400);
            chart.setBackgroundColor(Color.white);
            chart.setOrientation( 0 ); // vertical

            // Turn off title
            chart.setTitle( (String)null );
	    chart.setBarLabel( 3 );

            // Setting the STACKED property switches the chart to stacked bars with orientation 1.
            if (System.getProperty("STACKED") != null)
            {
                chart.setStacked(true);
                chart.setOrientation( 1 ); // horizontal
            }

            // Threshold lines are added for every source but SIMPLE.
            if (System.getProperty("DATASOURCE").compareTo("SIMPLE") != 0)
            {
                chart.addThresholdLine("Warning",5000.0,Color.yellow);
                chart.addThresholdLine("Critical",8000.0,Color.red);
            }


            chart.setFootnote("Footnote: What a great chart footnote");

            ChartRenderer renderer = chart.getRenderer();
            renderer.getChartGIFtoFile("bar.gif");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        System.exit(0);
    }
}
