package oracle.sysman.emSDK.chart;

import java.util.Date;

/**
 * The points of a timeseries chart: their times and the values of each column at them
 * (dataObjects[column][point], null for no value). A chartable container holds one column's
 * points that have values, as numbers in data[0].
 */
class EmChartTimeDataContainer
{
  Date[] times;
  Double[][] dataObjects;
  double[][] data;

  EmChartTimeDataContainer(Date[] times, Double[][] dataObjects)
  {
    this.times = times;
    this.dataObjects = dataObjects;
  }

  /**
   * The points of a column that have a value; useData[i] tells whether point i was kept.
   */
  EmChartTimeDataContainer getChartable(int column, boolean[] useData)
  {
    Double[] values = dataObjects[column];
    int count = 0;
    for (int i = 0; i < times.length; i++)
    {
      useData[i] = (values[i] != null);
      if (useData[i])
        count++;
    }
    Date[] keptTimes = new Date[count];
    Double[][] keptObjects = new Double[1][count];
    double[][] keptData = new double[1][count];
    int j = 0;
    for (int i = 0; i < times.length; i++)
    {
      if (useData[i])
      {
        keptTimes[j] = times[i];
        keptObjects[0][j] = values[i];
        keptData[0][j] = values[i].doubleValue();
        j++;
      }
    }
    EmChartTimeDataContainer chartable = new EmChartTimeDataContainer(keptTimes, keptObjects);
    chartable.data = keptData;
    return chartable;
  }
}
