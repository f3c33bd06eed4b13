package oracle.sysman.emSDK.chart;

import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.log4j.Category;

/**
 * EmChartCacheSessionElements takes care of managing any objects that have been
 * associated with EmChartBeans for a given session.
 * When it is unbound from the session, it goes through all the
 * EmChartWorkElements and calls their cleanUp methods.
 */
class EmChartCacheSessionElements implements HttpSessionBindingListener
{
  protected HashMap _workElements;

  protected EmChartCacheSessionElements()
  {
    _workElements = new HashMap();
  }

  //HttpSessionBindingListener
  public void valueBound(
    HttpSessionBindingEvent event)
  {
    event.getSession();
  }

  //HttpSessionBindingListener
  public void valueUnbound(
    HttpSessionBindingEvent event)
  {
    HttpSession session = event.getSession();

    // remove all of the elements
    synchronized(session)
    {
      try
      {

        Iterator elements = _workElements.values().iterator();

        while(elements.hasNext())
        {
          EmChartWorkElement workElement = (EmChartWorkElement)elements.next();

          try
          {
            workElement.cleanUp();
          }
          catch(Exception e)
          {
            s_log.error("EmChartCacheSessionElements.valueUnbound: EXCEPTION = " + e.toString(), e);
          }
        }

      }
      catch(Exception e)
      {
        // A failing cleanUp is logged per element and the loop continues; the map is still
        // cleared below.
        s_log.error("EmChartCacheSessionElements.valueUnbound: EXCEPTION = " + e.toString(), e);
      }
    }

    _workElements.clear();
  }

  private static final Category s_log = Category.getInstance(EmChartCacheSessionElements.class);
}
