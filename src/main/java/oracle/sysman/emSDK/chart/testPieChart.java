/*
 * Draws a pie chart and writes it to pie.gif, choosing its data through system properties.
 * DATASOURCE=SIMPLE gives keyed rows, IMPLIEDKEY gives unkeyed values, and DATASOURCE=EMPTY gives
 * a source with no rows. WIDTH and HEIGHT set the size, and LEGEND and LEGENDDISABLE set the
 * labels and legend.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.util.Vector;

public class testPieChart
{

  public static void main(String args[])
  {
      try
     {
          ChartDataSource dataSource = null;

          //To test with Simple Chart Data Source:
          // Run using the -DDATASOURCE=SIMPLE option

          if (System.getProperty("DATASOURCE") != null &&
              System.getProperty("DATASOURCE").compareTo("SIMPLE") == 0)
          {

              // Each row is a slice name, used as the key, followed by its value as a string.
              Object[][] data =
              {
                  {"Up Time", "98"},
                  {"Schd. Downtime", "0"},
                  {"Unschd. Downtime", "2"},
              };

              dataSource = new SimpleChartDataSource(data);
              dataSource.setKey(0, "Name", "String");
              dataSource.addColumn(1, "Salary", "Number");
          }
          // To test pie chart for Key To be Implied and Data Column of size 1
          // Run using the -DIMPLIEDKEY option
          else if (System.getProperty("IMPLIEDKEY") != null)
          {

              Object[][] data =
              {
                      {"1000"},
                      {"2000"},
                      {"1500"},
                      {"6000"}
              };

              // With no key set, SimpleChartDataSource keys each row by its index, so the four
              // values become slices "0" to "3".
              dataSource = new SimpleChartDataSource(data);
              dataSource.addColumn(0, "Salary", "Number");
          }

          // Testing the case where the data source returns zero rows
          // Run usin the -DDATASOURCE=EMPTY option
          else if (System.getProperty("DATASOURCE") != null &&
                   System.getProperty("DATASOURCE").compareTo("EMPTY") == 0)
          {

              Object[][] data =
              {
                  {"Up Time", "98"},
                  {"Schd. Downtime", "0"},
                  {"Unschd. Downtime", "2"},
              };

              // An empty Vector makes setData return at once, so the data array stays null and
              // getData returns null.
              dataSource = new SimpleChartDataSource(new Vector());
              dataSource.setKey(0, "Name", "String");
              ChartColumn salary = dataSource.addColumn(1, "Salary", "Number");
              salary = dataSource.addColumn(2, "junk", "Number");
          }

          EMPieChart chart = new EMPieChart(dataSource);

          // The size defaults to 350 by 250; Integer.parseInt throws on a WIDTH or HEIGHT that is
          // not a number.
          int width, height;

          if (System.getProperty("WIDTH") != null)
          {
              width = Integer.parseInt(System.getProperty("WIDTH"));
          }
          else
          {
              width = 350;
          }
          if (System.getProperty("HEIGHT") != null)
          {
              height = Integer.parseInt(System.getProperty("HEIGHT"));
          }
          else
          {
              height = 250;
          }
          chart.setSize(width, height);

          // Turn off title
          chart.setTitle( (String)null );

          chart.setBackgroundColor(Color.white);

          // LEGEND values 1 to 4 give the four true/false pairs for setExternalLabel; any other
          // value leaves the labels unchanged.
          if (System.getProperty("LEGEND") != null)
          {
              if (System.getProperty("LEGEND").equals("1"))
              {
                  chart.setExternalLabel(true,true);
              }
              else
              if (System.getProperty("LEGEND").equals("2"))
              {
                  chart.setExternalLabel(false,true);
              }
              else
              if (System.getProperty("LEGEND").equals("3"))
                  chart.setExternalLabel(true,false);
              else
              if (System.getProperty("LEGEND").equals("4"))
                  chart.setExternalLabel(false,false);

              // LEGENDDISABLE is checked only when LEGEND is also set.
              if (System.getProperty("LEGENDDISABLE") != null)
                  chart.setDisableLegend();
          }

          // The first three slices are colored green, yellow and red, in that order.
          chart.setSliceColor(0,Color.green);
          chart.setSliceColor(1,Color.yellow);
          chart.setSliceColor(2,Color.red);

          chart.setFootnote("Footnote: What a great chart footnote");

          ChartRenderer renderer = chart.getRenderer();
          renderer.getChartGIFtoFile("pie.gif");
      }
      catch (Exception ex)
      {
          ex.printStackTrace();
      }

      System.exit(0);
  }
}
