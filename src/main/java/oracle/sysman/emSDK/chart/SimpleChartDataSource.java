package oracle.sysman.emSDK.chart;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

/**
 * Chart data source backed by an in-memory table: rows of objects indexed by source column.
 */
public
class SimpleChartDataSource extends ChartDataSource
{
    private static final Category	s_log = Category.getInstance(SimpleChartDataSource.class);

    private Object[][]		m_dataArray;

    /**
     * Create a SimpleChartDataSource from an two dimensional array of values to
     * be charted.
     *
     * @param   data	Data array
     */
    public SimpleChartDataSource(Object[][] data)
    {
m_dataArray = data;
    }

    /**
     * Create a SimpleChartDataSource from an ArrayList of Object arrays or of
     * ArrayLists.
     *
     * @param	data	ArrayList (in length) of Object[]s or ArrayLists (in width).
     */
    public SimpleChartDataSource(ArrayList data) throws Exception
    {
        boolean listOfList;
        if (data == null || data.size() == 0) return;

        Object element = data.get(0);

        if (element instanceof ArrayList)
        {
            listOfList = true;
            ArrayList elVec = (ArrayList)element;
        }
        else if (element instanceof Object[])
        {
            listOfList = false;
        }
        else
        {
            throw new Exception("SimpleChartDataSource.<init>(ArrayList) ArrayList passed does not contain either Object[] or ArrayList of Object");
        }

        if  (listOfList)
        {
            // Each inner list is copied into a fresh Object[] row. Object[] rows are kept as
            // given, not copied.
            Object[] dataArray = new Object[data.size()][];
            int in = 0;
            for (Iterator i = data.iterator(); i.hasNext(); )
            {
                ArrayList row = (ArrayList)i.next();
                dataArray[in] = row.toArray();
                in++;
            }
            m_dataArray = (Object[][])(Object[])dataArray;

        }
        else
        {
            m_dataArray = new Object[data.size()][];
            int in = 0;
            for (Iterator i = data.iterator(); i.hasNext(); )
            {
                Object[] row = (Object[])i.next();
                m_dataArray[in] = row;
                in++;
            }
       }
    }



    /**
     * Create a SimpleChartDataSource from a vector of Object arrays or of
     * Vectors.
     *
     * @param	data	Vector (in length) of Object[]s (in width).
     */
    public SimpleChartDataSource(Vector data) throws Exception
    {
        setData(data);  // use setter for subclasses
    }

    /**
     * Null or empty input returns before the cache is cleared, so earlier data and cached rows
     * stay in place.
     */
    public void
    setData(Vector data) throws Exception
    {
        boolean vecOfVector = false;

        if (data == null || data.size() == 0) return;

        setCachedData( null );  // Initialize cache

        Object element = data.elementAt(0);

        if (element instanceof Vector)
        {
            vecOfVector = true;
            Vector elVec = (Vector)element;
        }
        else if (element instanceof Object[])
        {
            vecOfVector = false;
        }
        else
        {
            throw new Exception("SimpleChartDataSource.<init>(Vector) Vector passed does not contain either Object[] or Vector of Object");
        }

        if  (vecOfVector)
        {
            Vector firstVec = (Vector)data.elementAt(0);

            // The row width is taken from the first vector. A longer later vector overflows the
            // row, and a shorter one leaves trailing nulls.
            m_dataArray = new Object[data.size()][firstVec.size()];

            for (int i = 0; i < data.size(); i++)
            {
                Vector vec = (Vector)data.elementAt(i);

                for (int j = 0; j < vec.size(); j++)
                {
                    m_dataArray[i][j] = vec.elementAt(j);
                }
            }
        }
        else
        {
            Object[] firstAr = (Object[])data.elementAt(0);

            m_dataArray = new Object[data.size()][firstAr.length];

            for (int i = 0; i < data.size(); i++)
            {
                // Array rows replace the preallocated ones, so row widths may differ.
                m_dataArray[i] = (Object[])data.elementAt(i);
            }
        }
    }

    /**
     * Its rows, each row's values (a series, its time or label, its values), as a page writes the source where no
     * chart draws it.
     */
    public String toString()
    {
        return java.util.Arrays.deepToString(m_dataArray);
    }

    /**
     * Loads the data from the source if it hasn't been loaded yet.  Otherwise
     * serves it out of the cache.
     * @param     refresh     Should data be r-obtained for the chart?
     *
     */
    protected synchronized Vector getData( boolean refresh, ServletContext servletContext, HttpServletRequest servletRequest ) throws Exception
    {
       if ( refresh == false && getCachedData() != null ) return getCachedData();

       Vector	dataByKey = new Vector();

       setFirstDate( null );
       setLastDate( null );

       boolean defaultKey = false;
       if (getKey() == null)
       {
           defaultKey = true;
       }

      // The null check comes after the dates are reset, so an empty source also clears the date
      // range.
      if (m_dataArray == null) return null;

       for (int i = 0; i < m_dataArray.length; i++)
       {
           ChartTimeRow timeRow = null;
           ChartDataByKey	dataForKey = null;

           Object[] row = m_dataArray[i];

           if (defaultKey) // use the index as the key
           {
               if (isTimeSeries())
               {
                   dataForKey = getDataForKey("", dataByKey);
               }
               else
               {
                   dataForKey = getDataForKey(Integer.toString(i), dataByKey);
               }
           }
           else // get the key out of the data columns
           {
               // The key object is passed as is, not turned into a string.
               Object keyObj = row[getKey().getSourceColumnIndex()];
               dataForKey = getDataForKey( keyObj, dataByKey );
           }

       if( isTimeSeries() )
       {
               // The time column must hold a java.util.Date, or the cast fails.
               Date timestamp =
            (Date)row[getTimeSeriesColumn().getSourceColumnIndex()];

               if( getFirstDate() == null ||
                timestamp.before( getFirstDate() ) )
                 setFirstDate( timestamp );

               if( getLastDate() == null ||
                timestamp.after( getLastDate() ) )
                 setLastDate( timestamp );


               timeRow = new ChartTimeRow(timestamp); // start a new ChartTimeRow
       }

       Object[] data = new Object[getColumnTable().size()]; // get array for data
       Object[] min = null;
       Object[] max = null;

           for (Enumeration e = getColumnTable().elements(); e.hasMoreElements();)
           {
               ChartColumn col = (ChartColumn) e.nextElement();
               // Values are copied without conversion. Min and max come from their own source
               // columns.
               data[col.getChartColumnIndex()] = row[col.getSourceColumnIndex()]; // one to one mapping of source to chart column so real chart column is really source column

               if (col.showMinMax())
               {
                   if (min == null)
                   {
            min = new Object[getColumnTable().size()];
            max = new Object[getColumnTable().size()];
                   }
                   min[col.getChartColumnIndex()] = row[col.getMinColIndex()];
                   max[col.getChartColumnIndex()] = row[col.getMaxColIndex()];
               }
           }

       if( isTimeSeries() )
       {
            timeRow.setData(data, min, max); // complete the ChartTimeRow
                  dataForKey.addTimeRow(timeRow);
       }
       else
       {
                  dataForKey.setData(data);
       }
       }

        setCachedData( dataByKey );

        return dataByKey;
   }
}
