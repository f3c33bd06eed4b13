package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

/**
 * <p>
 * The <code>ChartDataSource</code> class is the abstract base
 * class for any datasource that provides data to a chart. This
 * class provides the metadata describing the layout of the
 * raw data for consumption by a chart. The actual representation
 * of the raw data is up to the subclass.
 * </p>
 *
 */
public abstract class ChartDataSource
{
  private static final Category s_log = Category.getInstance(ChartDataSource.class);

  /**
   * Resets the cached data, key, time column and column tables.
   */
  protected void init()
  {
    // Tables are replaced rather than cleared, so anyone still holding the old column table keeps
    // the old columns.
    m_cachedData = null;
    m_key = null;
    m_timeColumn = null;
    m_columns = new Hashtable();
    m_indexedColumns = new HashMap();
  }

  /** */
  public void setTarget(ChartTarget target)
  {
    m_target = target;
  }

  /** */
  public ChartTarget getTarget()
  {
    return m_target;
  }

  /**
   * Gets the data for a chart by the data's associated Key object
   * as an array by associated Column position.
   *
   * @param dataByKey List of objects with actual chart data.
   * @return an multidimensial array of Double objects where data[col#][key#] = value
   */
  public Double[][] getDataByObjectsColumn(Vector dataByKey)
  {
    // Assumes each row has at most as many values as there are columns; a longer row throws
    // ArrayIndexOutOfBoundsException.
    Double[][] dataByCol = new Double[getColumnTable().size()][dataByKey.size()];

    for(int i = 0; i < dataByKey.size(); i++)
    {
      ChartDataByKey dbk = (ChartDataByKey)dataByKey.elementAt(i);
      Object[] data = dbk.getData();

      for(int j = 0; j < data.length; j++)
      {
	// Unconvertible values become null, not zero.
	dataByCol[j][i] = this.getDouble(data[j]);
      }
    }
    return dataByCol;
  }

  /**
   * Gets the data for a chart with associated time values as
   * an array by associated Column position.
   *
   * @param timeRows List of objects with actual chart data.
   * @param time Reserved
   * @return an multidimensial array of Double objects where data[col#][key#] = value
   */
  public Double[][] getDataObjectsByColumn(ArrayList timeRows, boolean time)
  {
    // Same row-length assumption as the keyed variant; the time flag is not read.
    Double[][] dataByCol = new Double[getColumnTable().size()][timeRows.size()];

    for(int i = 0; i < timeRows.size(); i++)
    {
      ChartTimeRow dbk = (ChartTimeRow)timeRows.get(i);
      Object[] data = dbk.getData();

      for(int j = 0; j < data.length; j++)
      {
	dataByCol[j][i] = this.getDouble(data[j]);
      }
    }
    return dataByCol;
  }

  /**
   * Gets the data for a chart by the data's associated Key object
   * as an array by associated Column position.
   *
   * @param dataByKey List of objects with actual chart data.
   * @return an multidimensial array of double objects where data[col#][key#] = value
   */
  protected double[][] getDataByColumn(Vector dataByKey)
  {
    double[][] dataByCol = new double[getColumnTable().size()][dataByKey.size()];

    for(int i = 0; i < dataByKey.size(); i++)
    {
      ChartDataByKey dbk = (ChartDataByKey)dataByKey.elementAt(i);
      Object[] data = dbk.getData();

      for(int j = 0; j < data.length; j++)
      {
	// The primitive variant turns null and unconvertible values into 0.
	dataByCol[j][i] = ChartDataSource.toDouble(data[j]);
      }
    }

    return dataByCol;
  }

  /**
   * Gets the data for a chart by the data's associated Key object
   * as an array by associated Column position.
   *
   * @param dataByKey List of objects with actual chart data.
   * @return an multidimensial array of Double objects where data[col#][key#] = value
   */
  protected Double[][] getDataObjectsByColumn(Vector dataByKey)
  {
    Double[][] dataByCol = new Double[getColumnTable().size()][dataByKey.size()];

    for(int i = 0; i < dataByKey.size(); i++)
    {
      ChartDataByKey dbk = (ChartDataByKey)dataByKey.elementAt(i);
      Object[] data = dbk.getData();

      for(int j = 0; j < data.length; j++)
      {
	dataByCol[j][i] = this.getDouble(data[j]);
      }
    }

    return dataByCol;
  }

  /**
   * Gets the data for a chart with associated time values as
   * an array by associated Column position.
   *
   * @param timeRows List of objects with actual chart data.
   * @param time Reserved
   * @return an multidimensial array of double objects where data[col#][key#] = value
   */
  protected double[][] getDataByColumn(Vector timeRows, boolean time)
  {
    // The time flag is not read; it only tells this overload apart.
    double[][] dataByCol = new double[getColumnTable().size()][timeRows.size()];

    for(int i = 0; i < timeRows.size(); i++)
    {
      ChartTimeRow dbk = (ChartTimeRow)timeRows.elementAt(i);
      Object[] data = dbk.getData();

      for(int j = 0; j < data.length; j++)
      {
	dataByCol[j][i] = ChartDataSource.toDouble(data[j]);
      }
    }

    return dataByCol;
  }

  private Double getDouble(Object data)
  {
    Double dbl = null;

    // Null passes through as a null Double.
    if((data == null) || (data instanceof Double))
    {
      dbl = (Double)data;
    }
    else if(data instanceof Number)
    {
      dbl = new Double(((Number)data).doubleValue());
    }
    else if(data instanceof String)
    {
      try
      {
	dbl = new Double((String)data);
      }
      catch(NumberFormatException e)
      {
	// Bad strings are logged and yield null.
	s_log.error("ChartDataSource.getDouble: unable to convert String to Double: " + e.toString(), e);
      }
    }
    else
    {
      s_log.error("ChartDataSource.getDouble: data is not Number or String!");
    }

    return dbl;
  } // getDouble()

  /**
   * Merges the time rows of all keys into one list of time rows
   * ordered by time, with each key's values placed side by side.
   */
  public ArrayList get2DTimeSeries(Vector dataByKey)
  {
    ArrayList data = null;

    if((dataByKey != null) && (dataByKey.size() != 0))
    {
      data = new ArrayList();

      // Each key gets a block of column-count slots; example: 3 columns and 2 keys give rows of 6,
      // with key 1 in slots 3 to 5.
      int nColumnsPerKey = this.getColumnTable().size();
      int nColumns = nColumnsPerKey * dataByKey.size();

      ChartDataByKey dbk = (ChartDataByKey)dataByKey.elementAt(0);

      if((dbk.getTimeRows() != null) && (dbk.getTimeRows().size() > 0))
      {
	// Sized from the first key only; later keys may add more rows.
	data.ensureCapacity((dbk.getTimeRows().size()));
      }

      // k = key index
      for(int k=0; k<dataByKey.size(); k++)
      {
	dbk = (ChartDataByKey)dataByKey.elementAt(k);

	ArrayList timeRows = dbk.getTimeRows();

	if(timeRows != null)
	{
	  // Each key's rows must be in ascending time; the search resumes from the last match and
	  // never looks back.
	  int pos = 0;
	  int lastPos = 0; 
	  // i = index into set of samples
	  for(int i=0; i<timeRows.size(); i++)
	  {
	    ChartTimeRow row = (ChartTimeRow)timeRows.get(i);

	    // try to find this time in the list of time rows
	    ChartTimeRow dataRow = null;
	    boolean foundPos = false;
	    for(pos=lastPos; pos<data.size(); pos++)
	    {
	      dataRow = (ChartTimeRow)data.get(pos);
	      int comp = dataRow.getTime().compareTo(row.getTime());

	      // A later time in the merged list means this time is missing, so a new row goes in
	      // before it.
	      if(comp > 0)
	      {
		dataRow = null;
		break;
	      }
	      else if(comp == 0)
	      {
		break;
	      }
	      else // comp < 0
	      {
		// Past the last row, pos moves to the end so the new row is appended.
		if(pos == data.size()-1)
		{
		  dataRow = null;
		  pos++;
		  break;
		}
	      }
	    } // for pos (looking for matching time value)
	    lastPos = pos;
	    // if dataRow is null, have to create a new time row
	    // and insert at current position
 	    if(dataRow == null)
	    {
	      dataRow = new ChartTimeRow(row.getTime());
	      dataRow.setData(new Object[nColumns]);
	      data.add(pos, dataRow);
	    }

	    int insertPos = k * nColumnsPerKey;
	    Object[] rowData = row.getData();
	    Object[] dat = dataRow.getData();
	    int d;
	    for(d = 0; d < rowData.length; d++)
	    {
	      // A row longer than the column count spills into the next key's slots or overflows the
	      // array.
	      dat[insertPos] = rowData[d];
	      insertPos++;
	    }
	  } // for i (sample)
	} // if timeRows
      } // for k (key)
    }

    return data;

  } // get2DTimeSeries()

  /**
   * Gets pure date values from a collection of timed rows.
   */
  public Date[] getTimes(ArrayList timeRows)
  {
    // Throws NullPointerException on a null list.
    Date[] times = new Date[timeRows.size()];
    for(int i=0; i<times.length; i++)
    {
      ChartTimeRow row = (ChartTimeRow)timeRows.get(i);
      times[i] = row.getTime();
    }
    return times;
  } // getTimes()

  /**
   * Gets the raw data for a datasource.
   *
   * @return the actual data. Each element in the vector is a
   * <code>ChartDataByKey</code>object that contains all of the data points for that key.
   */
  protected abstract Vector getData(boolean cached,
				    ServletContext context,
				    HttpServletRequest req) throws Exception;

  /**
   * Gets the raw data for a datasource.
   *
   * @return the actual data
   */
  public Vector getData() throws Exception
  {
    return getData(false, null, null);
  }

  /**
   * Gets the raw data for a datasource.
   *
   * @return the actual data
   */
  protected Vector getData(ServletContext context,
			   HttpServletRequest req) throws Exception
  {
    return getData(false, context, req);
  }

  /**
   * Gets the cached data for a datasource.
   *
   * @return the cached data
   */
  protected Vector getCachedData()
  {
    return m_cachedData;
  }

  /**
   * Sets the cached data for a datasource.
   *
   * @param data the data to cache
   */
  protected void setCachedData(Vector data)
  {
    m_cachedData = data;
  }

  /**
   * Gets the data entry for a key, creating and adding a new one if
   * none is found. For non-timeseries a new entry is always added.
   *
   * @return the actual data for a key
   */
  protected ChartDataByKey getDataForKey(Object key, Vector dataByKey)
  {
    ChartDataByKey dbk = null;

    // Only timeseries sources reuse an entry; otherwise each call adds a new one, even for a
    // repeated key.
    if(isTimeSeries())
    {
      // linear search through the vector
      for(int i=0; i<dataByKey.size(); i++)
      {
	ChartDataByKey d = (ChartDataByKey)dataByKey.elementAt(i);
	// Keys must be non-null Strings here, or the cast or compare fails.
	if(((String)d.getKey()).compareTo((String)key) == 0)
	{
	  dbk = d;
	  break;
	}
      }
    }

    if(dbk == null)
    {
      // Will have to create it and add it to the vector
      dbk = new ChartDataByKey(key);
      dataByKey.addElement(dbk);
    }

    return dbk;
  } // getDataForKey()

  /**
   * Defines the timeseries column for this data source with a
   * human-readable label on chart.
   */
  public void setTimeSeriesColumn(int sourceColIndex,
				  String name, String type, DateFormat dateFormat)
  {
    // Chart index -1 keeps the time column out of the data column positions.
    setTimeSeriesColumn(new ChartColumn(-1, sourceColIndex, name, type, false), dateFormat);
  }

  /**
   * Defines the timeseries column for this data source with a
   * human-readable label on chart.
   */
  public void setTimeSeriesColumn(String sourceColumnName,
				  String name, String type, DateFormat dateFormat)
  {
    setTimeSeriesColumn(new ChartColumn(-1, sourceColumnName, name, type, false), dateFormat);
  }

  /** */
  public void setTimeSeriesColumn(ChartColumn column, DateFormat dateFormat)
  {
    m_timeColumn = column;
    m_timeColumnFormat = dateFormat;
  }
  /** */
  public ChartColumn getTimeSeriesColumn()
  {
    return m_timeColumn;
  }

  /** */
  public DateFormat getTimeSeriesFormat()
  {
    return m_timeColumnFormat;
  }

  /** */
  public boolean isTimeSeries()
  {
    // Setting a time column is what makes the source a timeseries.
    return ((m_timeColumn == null) ? false : true);
  }

  /** */
  public Date getFirstDate()
  {
    return m_firstDate;
  }

  /** */
  public Date getLastDate()
  {
    return m_lastDate;
  }

  /** */
  public void setFirstDate(Date t)
  {
    m_firstDate=t;
  }

  /** */
  public void setLastDate(Date t)
  {
    m_lastDate=t;
  }


  /**
   * sets the maximum and minimum value of a y axis
   * @param strVal value
   */
  public void setYAxisValue(String strVal)
  {
    // Null is ignored and leaves both bounds unchanged.
    if(strVal == null)
    {
      return;
    }

    try
    {
      Double dbl = new Double(strVal);
      
      if(m_maxYAxisValue == null)
      {
	m_maxYAxisValue = dbl;
      }
      else if(dbl.floatValue() >
	      m_maxYAxisValue.floatValue())
      {
	m_maxYAxisValue = dbl;
      }
      
      if(m_minYAxisValue == null)
      {
	m_minYAxisValue = dbl;
      }
      else if(dbl.floatValue() <
	      m_minYAxisValue.floatValue())
      {
	m_minYAxisValue = dbl;
      }
    }
    catch(NumberFormatException e)
    {
      // non-numeric values are ignored
    }
  }

  /** */
  public Double getMinYAxisValue()
  {
    return m_minYAxisValue;
  }

  /** */
  public Double getMaxYAxisValue()
  {
    return m_maxYAxisValue;
  }

  /**
   * Type converter. Supports Numbers and Strings.
   *
   * @param data Values to convert
   * @return the converted type
   */
  protected static double toDouble(Object data)
  {
    // Null and unconvertible values give 0, so they cannot be told apart from a real zero.
    double dbl = 0;

    if(data instanceof Number)
    {
      dbl = ((Number)data).doubleValue();
    }
    else if(data instanceof String)
    {
      try
      {
	dbl = new Double((String)data);
      }
      catch(NumberFormatException e)
      {
	s_log.error("ChartDataSource.toDouble: unable to convert String to Double: " + e.toString(), e);
      }
    }
    else
    {
      s_log.error("ChartDataSource.toDouble: data is not Number or String!");
    }

    return dbl;
  }

  /**
   * Type converter. Supports only one-dimensional array.
   *
   * @param data Values to convert (may be Nulls or Numbers)
   * @return the converted type
   */
  public static double[] toDouble(Object[] data)
  {
    double[] dbls = null;

    // Null or empty input gives null, not an empty array.
    if((data == null) || (data.length == 0))
    {
      return dbls;
    }

    dbls = new double[data.length];
    for(int i=0; i<data.length; i++)
    {
      dbls[i] = toDouble(data[i]);
    }

    return dbls;
  } // toDouble()

  /**
   * Type converter. Supports only one-dimensional array of Strings.
   *
   * @param data Values to convert (may be Nulls or Strings)
   * @return a String array copy of the input data
   */
  public static String[] toStrings(Object[] data)
  {
    String[] strs = null;

    // Only the first element is type-checked; a later non-String throws ClassCastException.
    if((data != null) && (data.length != 0) && (data[0] instanceof String))
    {
      strs = new String[data.length];
      for(int i=0; i<data.length; i++)
      {
	strs[i] = (String)data[i];
      }
    }
    else
    {
      // Also logs for null or empty input, which returns null.
      s_log.error("ChartDataSource.toStrings: data is NOT instanceof String: " + data);
    }

    return strs;
  }

  /**
   * Static method to get all column data from a x,y array.
   *
   * @param data Values to convert
   * @param colIndex The column to get
   * @return the row data for the column
   */
  public static Object[] getColumnData(Object[][] data, int colIndex)
  {
    Object[] colData = null;

    // Null or empty input gives null; a row shorter than colIndex + 1 throws.
    if((data == null) || (data.length == 0))
    {
      return colData;
    }

    colData = new Object[data.length];
    for(int i=0; i<data.length; i++)
    {
      // data[] is row, data[][] is col
      colData[i] = data[i][colIndex];
    }

    return colData;
  } // getColumnData()

  /**
   * Adds a column to the list of data to be collected from a chart
   * data source. All data columns are considered non-keys.
   *
   * @param sourceColIndex the column in the raw data
   * @param name the human-readable name
   * @param type the data type
   * @see ChartColumn#TYPE_NUMBER
   * @see ChartColumn#TYPE_STRING
   */
  public ChartColumn addColumn(int sourceColIndex, String name, String type)
  {
    // The next chart index is the current column count, so indexes follow insertion order from 0.
    ChartColumn column = new ChartColumn(getColumnTable().size(), sourceColIndex, name, type, false);
    return addColumn(column);
  }

  /**
   * Adds a column to the list of data to be collected from a chart
   * data source. All data columns are considered non-keys.
   *
   * @param sourceColumnName the column in the raw data
   * @param name the human-readable name
   * @param type the data type
   * @see ChartColumn#TYPE_NUMBER
   * @see ChartColumn#TYPE_STRING
   */
  public ChartColumn addColumn(String sourceColumnName, String name, String type)
  {
    ChartColumn column = new ChartColumn(getColumnTable().size(), sourceColumnName, name, type, false);
    return addColumn(column);
  }

  /**
   * Adds a column to the list of data to be collected from a chart
   * data source.
   *
   * @param sourceColIndex the column in the raw data
   * @param name the human-readable name
   * @param type the data type
   * @see ChartColumn#TYPE_NUMBER
   * @see ChartColumn#TYPE_STRING
   */
  public ChartColumn addColumn(int sourceColIndex, String name, String type, Color color)
  {
    ChartColumn column = new ChartColumn(getColumnTable().size(), sourceColIndex, name, type, color);
    return addColumn(column);
  }

  /**
   * Adds a column to the list of data to be collected from a chart
   * data source.
   *
   * @param sourceColumnName the column in the raw data
   * @param name the human-readable name
   * @param type the data type
   * @see ChartColumn#TYPE_NUMBER
   * @see ChartColumn#TYPE_STRING
   */
    public ChartColumn addColumn(String sourceColumnName, String name, String type, Color color)
  {
    ChartColumn column = new ChartColumn(getColumnTable().size(), sourceColumnName, name, type, color);
    return addColumn(column);
  }
  
  public ChartColumn addColumn(String sourceMetricName, String sourceColumnName, String name, String type, Color color)
  {
    ChartColumn column = new ChartColumn(getColumnTable().size(),sourceMetricName, sourceColumnName, name, type, color);
    return addColumn(column);
  }

  public ChartColumn addColumn(String sourceMetricName, String sourceColumnName, String sourceTargetType, String name, String type, Color color)
  {
    ChartColumn column = new ChartColumn(getColumnTable().size(),sourceMetricName, sourceColumnName, sourceTargetType, name, type, color);
    return addColumn(column);
  }
  /**
   * Adds a column to the list of data to be collected from a chart
   * data source.
   *
   * @return the resulting ChartColumn as it was defined in the data
   * source
   * @see ChartColumn#TYPE_NUMBER
   * @see ChartColumn#TYPE_STRING
   */
  public ChartColumn addColumn(ChartColumn column)
  {
    // A repeated name replaces the entry by name, but the old entry stays in the index map, so the
    // two tables can disagree in size. A null name throws in Hashtable.
    m_columns.put(column.getName(), column);
    m_indexedColumns.put(new Integer(column.getChartColumnIndex()), column);
    if(s_log.isDebugEnabled())
    {
      s_log.debug("ChartDataSource.addColumn: " + column.toString());
    }
    return column;
  }

  public ChartColumn setKey(int sourceColIndex,
			    String name, String type)
  {
    // Keys get chart index -1 and are kept apart from the data columns.
    return setKey(new ChartColumn(-1, sourceColIndex, name, type, true));
  }

  public ChartColumn setKey(String sourceColumnName,
			    String name, String type)
  {
    return setKey(new ChartColumn(-1, sourceColumnName, name, type, true));
  }

  /** 
   * Sets a key based on multiple source columns. Since this is a key, all
   * source columns in the list should be used for the key.
   *
   * @param sourceColumnList Source column
   * @param name Human-readable name of the key
   * @param type type of value
   * @see ChartColumn#TYPE_NUMBER
   * @see ChartColumn#TYPE_STRING
   */
  public ChartColumn setKey(ArrayList sourceColumnList,
			    String name, String type)
  {
    return setKey(new ChartColumn(sourceColumnList, name, type, true));
  }

  /**
   * Sets the key column of this data source.
   *
   * @return the key column
   * @see ChartColumn#TYPE_NUMBER
   * @see ChartColumn#TYPE_STRING
   */
  public ChartColumn setKey(ChartColumn key)
  {
    if(s_log.isDebugEnabled())
    {
      // A null key throws here before being stored.
      s_log.debug("ChartDataSource.setKey: " + key.toString());
    }

    m_key = key;
    return m_key;
  } // setKey()

  /**
   * Gets the key column, if any.
   */
  public ChartColumn getKey()
  {
    return m_key;
  }

  /** */
  public Hashtable getColumnTable()
  {
    return m_columns;
  }

  /** */
  public ChartColumn getColumn(int index)
  {
    return (ChartColumn)m_indexedColumns.get(new Integer(index));
  }

  /**
   * Gets the column named <i>name</i>.
   */
  public ChartColumn getColumn(String name)
  {
    return (ChartColumn)m_columns.get(name);
  }

  /**
   * Returns number of columns collected. This will only give you a count of columns configured for the chart.
   * @return number of columns collected
   */
  public int getColumnCount()
  {
    // Counted by name, so columns with duplicate names count once.
    return m_columns.size();
  }

  /** */
  private Hashtable m_columns = new Hashtable();

  /** */
  private HashMap m_indexedColumns = new HashMap();

  /** The key column */
  private ChartColumn m_key;

  /** For timeseries charts, this is minimum y axis value */
  private Double m_minYAxisValue = null;

  /** For timeseries charts, this is maximum y axis value */
  private Double m_maxYAxisValue = null;

  /** For timeseries charts, the time column */
  private ChartColumn m_timeColumn;

  /** For timeseries charts, the format of the time column */
  private DateFormat m_timeColumnFormat;

  /** The first date represented by this datasource */
  private Date m_firstDate;

  /** The last date represented by this datasource */
  private Date m_lastDate;

  private boolean m_defaultKey = false;

  /** The chart target */
  private ChartTarget m_target;

  // cached data
  private Vector m_cachedData;
}
