package oracle.sysman.eml.health;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

/* * 
 * Comparator for formatted dates in health pages
 */

 public class FormattedTimestampComparator implements Comparator,Serializable
{

  private static final Category m_log = Category.getInstance(FormattedTimestampComparator.class);
  private String m_keyName = "";
  private ServletContext m_context = null;
  private HttpServletRequest m_req = null;

  public FormattedTimestampComparator()
  {
  }

  /**
   * Null key name is stored as "", so the lookup key and the "date" suffix key are never built
   * from null.
   */
  public FormattedTimestampComparator(ServletContext context,
                                      HttpServletRequest req,
                                      String keyName)
  {
    m_keyName = keyName;
    if(m_keyName == null) m_keyName = "";
    m_context = context;
    m_req=req;

  }

  // pass a context to find the ServletContext and the ServletRequest

   public FormattedTimestampComparator(BajaContext bajaContext,
                                      String keyName)
  {
    m_keyName = keyName;
    if(m_keyName == null) m_keyName = "";
    // Both servlet objects are looked up once here and kept for every later compare; the parse
    // uses them.
    m_context = (ServletContext)bajaContext.getService(ServletContext.class, null);
    m_req = bajaContext.getServletRequest();
  }


  /**
   * Rows whose formatted text does not parse sort after rows that parse; two unparsable rows
   * compare equal, and so do non-DataObject arguments.
   */
  public int compare(Object o1, Object o2)
  {
    if ((o1 instanceof DataObject) && (o2 instanceof DataObject))
    {
      DataObject obj1 = (DataObject)o1;
      DataObject obj2 = (DataObject)o2;

      String formattedDate1 = ((String)obj1.selectValue(null,m_keyName));  // this is the formatted date which we parse to compare
      Date date1 = null;

      // the unformatted dates, only logged
      Date date1a = ((Date)obj1.selectValue(null,m_keyName+"date"));
      Date date2a = ((Date)obj2.selectValue(null,m_keyName+"date"));
      m_log.debug("Dana date1a=" + date1a + " date2a=" + date2a);

      try
       {
         // Both parses catch any Exception, so a failure there leaves that date null
         // and compare goes on.
         date1 = NLSUtil.parseDate(m_context,m_req,formattedDate1);
       } catch(Exception e)
       {
        m_log.debug("Dana error " + e.getMessage() + " for " + formattedDate1);
        date1=null;
       }

      String formattedDate2 = ((String)obj2.selectValue(null,m_keyName));  // this is the formatted date which we parse to compare
      Date date2 = null;

      try
      {
        date2 = NLSUtil.parseDate(m_context,m_req,formattedDate2);
      } catch (Exception e)
      {
        m_log.debug("Dana error " + e.getMessage() + " for " + formattedDate2);
        date2 = null;

      }
      if ((date1 != null) && (date2 != null))
      {


       return date1.compareTo(date2);
      }
      else if (date1 == null)
      {
        return (date2 == null) ? 0 : 1;
      }
      else if (date2 == null)
      {
        return -1;
      }
    }
    else {
       String o1name = o1.getClass().getName();
       String o2name = o2.getClass().getName();
      m_log.debug ("Dana - not DataObjects -" + o1name + " " + o2name);
    }
    return 0;
  }
}
