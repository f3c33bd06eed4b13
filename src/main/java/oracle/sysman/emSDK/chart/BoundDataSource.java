/*
 * Builds chart rows, each an Object array, and collects them in a Vector. getChartData makes 18
 * rows: six labels at each of three timestamps taken from the HTTP session, each row with four
 * numbers. It also decides, through a class-wide counter, whether the chart should call its
 * dynamic update method. getPieChartData makes the same six labels and numbers without the date
 * column. getChartDataSource wraps those pie rows, with column names and colors, in a
 * SimpleChartDataSource stored in a DictionaryData.
 */
package oracle.sysman.emSDK.chart;

import java.awt.Color;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.servlet.http.HttpSession;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;

import org.apache.log4j.Category;

public class BoundDataSource
{
  private static final Category s_log = Category.getInstance(BoundDataSource.class);
 
  /**
   * Shared static counter across all requests and charts, changed while holding the class lock.
   */
  static int icount =0;
  
  /**
   * Finds the session in one of two ways. With a null rendering context, the path, query,
   * properties, params and session are read back from the bean. Otherwise the session comes from
   * the servlet request, and a script update method is registered on the chart. Either way the
   * session must hold the two time-axis Dates the rows use.
   */
  public static Vector getChartData(RenderingContext renderingContext, EmChartBean chart)
  {
    boolean callUpdate;
    // The increment, test and reset run under one class lock, so two concurrent calls never see
    // the same count. The count goes 1, 2, 3, then resets to 0. So calls 1 and 2 give false, call
    // 3 gives true, and call 4 starts again at 1.
    synchronized (BoundDataSource.class)
    {
      icount++;
      callUpdate = (icount == 3);
      if (callUpdate)
        icount = 0;
    }
    if (s_log.isDebugEnabled())  
      s_log.debug("**** in BoundDataSource.getChartData()");
    Vector data = new Vector();
    HttpSession session = null;
    if (s_log.isDebugEnabled())
      s_log.debug("**** renderingContext is " + renderingContext);

    // Note: if dynamic update, then the renderingContext will be null and 
    // certain attributes will be set as part of the EmChartBean; they are
    // read back through the getDynamicUpdateCtx* methods.
    if ( renderingContext == null )
    {
        String pathInfo = chart.getDynamicUpdateCtxPath();
        if (s_log.isDebugEnabled())
          s_log.debug("**** pathInfo is " + pathInfo);
        String queryString = chart.getDynamicUpdateCtxQueryString();
        if (s_log.isDebugEnabled())
           s_log.debug("**** queryString is " + queryString);
         
        HashMap properties = chart.getDynamicUpdateCtxProperties();
        if (s_log.isDebugEnabled())
        {
          // Only the map values are logged, numbered by the toArray order of the HashMap, so the
          // index says nothing about which key a value came from.
          Object [] obj = properties.values().toArray();
          for ( int i=0; i < obj.length; i++)
          {
            s_log.debug("        property[" + i + "] = " + obj[i]);
          }
          s_log.debug("**** pathInfo is " + pathInfo);
        }
        
        HashMap params = chart.getDynamicUpdateCtxQueryParams();
        if (s_log.isDebugEnabled())
        {
          Object [] obj = params.values().toArray();
          for ( int i=0; i < obj.length; i++)
          {
            s_log.debug("        property[" + i + "] = " + obj[i]);
          }
        }
        // This bean-held session is the one the time-axis attributes are read from below.
        session = chart.getDynamicUpdateSession();
        if (s_log.isDebugEnabled())
          s_log.debug("**** session is " + session);
    }
    else
    {
      /*
       * save whatever needs to be persisted for dynamic update in the httpSession 
       * i.e., if you need an object to calculate the new data, save it in the session
       */
      session = EmChartUtils.getServletRequest(renderingContext).getSession();

      // The script text defines a function that shows an alert with its argument. It is passed to
      // the chart with the function name and an interval string.
      String methodBody =
              "function myUpdateMethodTest(param) { alert('in myUpdateMethodTest with param=' + param); };\n";
      chart.setDynamicUpdateMethod(methodBody, "myUpdateMethodTest", "5"); // 5 seconds
    }


    // Read the time axis bounds from the session; the second
    // timestamp lies 5 hours after the first
    
    Date d1 = (Date)session.getAttribute("timeSeries1XAxisMin");
    Date d2 = null;
    if ( d1 != null )
    {
        // 5 * 60 * 60 * 1000 = 18,000,000 ms. When the session has no minimum, d1 and d2 both stay
        // null, and the rows carry null dates.
        d2 = new Date(d1.getTime() + 5 * 60 * 60 * 1000); // diff.of 5 hours
    }

    // d3 is read straight from the session, not derived from d1, so it need not come after d2.
    Date d3 = (Date)session.getAttribute("timeSeries1XAxisMax");
    
    // The flag is written on every call. It is true only on the call that reset the counter, so
    // the next call clears it again.
    if (callUpdate) 
    {
      chart.setCallDynamicUpdateMethod(true);
    }
    else
      chart.setCallDynamicUpdateMethod(false);
  

    // 18 = 3 timestamps × 6 labels. Each row is label, Date, then four Doubles, and the numbers
    // repeat unchanged for each timestamp.
    Object[] row = new Object[18];

    row[0] = new Object[] {"system", d1, new Double(123), new Double(456), new Double(79), new Double(122)};
    row[1] = new Object[] {"temp", d1, new Double(223), new Double(46), new Double(83), new Double(422)};
    row[2] = new Object[] {"oem", d1, new Double(313), new Double(56), new Double(129), new Double(122)};
    row[3] = new Object[] {"app1", d1, new Double(212), new Double(222), new Double(329), new Double(322)};
    row[4] = new Object[] {"app2", d1, new Double(124), new Double(123), new Double(29), new Double(222)};
    row[5] = new Object[] {"app3", d1, new Double(55), new Double(422), new Double(123), new Double(122)};

    row[6] = new Object[] {"system", d2, new Double(123), new Double(456), new Double(79), new Double(122)};
    row[7] = new Object[] {"temp", d2, new Double(223), new Double(46), new Double(83), new Double(422)};
    row[8] = new Object[] {"oem", d2, new Double(313), new Double(56), new Double(129), new Double(122)};
    row[9] = new Object[] {"app1", d2, new Double(212), new Double(222), new Double(329), new Double(322)};
    row[10] = new Object[] {"app2", d2, new Double(124), new Double(123), new Double(29), new Double(222)};
    row[11] = new Object[] {"app3", d2, new Double(55), new Double(422), new Double(123), new Double(122)};

    row[12] = new Object[] {"system", d3, new Double(123), new Double(456), new Double(79), new Double(122)};
    row[13] = new Object[] {"temp", d3, new Double(223), new Double(46), new Double(83), new Double(422)};
    row[14] = new Object[] {"oem", d3, new Double(313), new Double(56), new Double(129), new Double(122)};
    row[15] = new Object[] {"app1", d3, new Double(212), new Double(222), new Double(329), new Double(322)};
    row[16] = new Object[] {"app2", d3, new Double(124), new Double(123), new Double(29), new Double(222)};
    row[17] = new Object[] {"app3", d3, new Double(55), new Double(422), new Double(123), new Double(122)};

    for (int i = 0; i < row.length; i++)
    {
      if (row != null)
        data.addElement(row[i]);
    }
    return data;
  }
  
     /**
      * Neither argument is read. The rows are label plus four Doubles, matching the key column and
      * the four number columns set up in getChartDataSource.
      */
     public static Vector getPieChartData(RenderingContext renderingContext, 
        EmChartBean chart)
     {
       Vector data = new Vector();
       Object[] row = new Object[6];

       row[0] = new Object[] {"system", new Double(123), new Double(456), new Double(79), new Double(122)};
       row[1] = new Object[] {"temp", new Double(223), new Double(46), new Double(83), new Double(422)};
       row[2] = new Object[] {"oem", new Double(313), new Double(56), new Double(129), new Double(122)};
       row[3] = new Object[] {"app1", new Double(212), new Double(222), new Double(329), new Double(322)};
       row[4] = new Object[] {"app2", new Double(124), new Double(123), new Double(29), new Double(222)};
       row[5] = new Object[] {"app3", new Double(55), new Double(422), new Double(123), new Double(122)};
     
       for (int i = 0; i < row.length; i++)
       {
         if (row != null)
           data.addElement(row[i]);
       }
       return data;
     }
     
     /**
      * rc, namespaceURI and name are not read. Column 0 is the String key and columns 1 to 4 are
      * numbers with their colors. If building the source throws, the dictionary is returned
      * without the "pieChartDataSource" entry.
      */
     public static DataObject getChartDataSource(RenderingContext rc,
          String namespaceURI, String name)
     {
        DictionaryData data = new DictionaryData();
    
        try
        {
            SimpleChartDataSource ds = new SimpleChartDataSource(getPieChartData(null, null));
            ds.setKey(0, "Tablespace", "String");
            ds.addColumn(1, "Reads",  "Number", Color.blue);
            ds.addColumn(2, "Writes", "Number", Color.green);
            ds.addColumn(3, "Waits",  "Number", Color.red);
            ds.addColumn(4, "DooDahs",  "Number", Color.yellow);

            data.put("pieChartDataSource", ds);
        }
        catch (Exception e)
        {
        }

        return data;
    }
    

}
