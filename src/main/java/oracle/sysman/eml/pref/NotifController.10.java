package oracle.sysman.eml.pref;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class NotifController extends PageHandler 
     implements NotifRuleConstants
{

  private static final Category m_log =
      Category.getInstance(NotifController.class);

  
  /**
   * Method to process select key values page
   * 
   * @param pageInfo page info
   */
  private static void doSelectKeyValues(
                        PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("pageInfo="+pageInfo);
    }
      
    HttpServletRequest request = pageInfo.getServletRequest();
        
    // STAGE1 - data passed in from session cache
    HashMap cacheData =  (HashMap) NotifRule.getCachedObject(
                                pageInfo.getServletContext(),
                                request.getSession(),
                               "notifRuleCache");
    
    // If session scoped cache data expired
    if (cacheData==null)
    {
      // An expired cache leaves nothing to pass back, so the page is neither processed nor
      // redirected.
      return;
    }
    
    // process the page
    processSelectKeyValuesPage(pageInfo);
    
    // STAGE2 - DATA PASSED BACK TO ORIGINAL PAGE via IPM
    HashMap keyValuesPageUI = 
              (HashMap) cacheData.get("keyValuesPageUI");

    if (keyValuesPageUI==null)
    {
      // The new map is put in the session cache so later reads in this request see the same
      // object.
      keyValuesPageUI = new HashMap();
      cacheData.put("keyValuesPageUI", keyValuesPageUI);
    }
   
    ArrayList keyValuesWithSelection = 
            (ArrayList) keyValuesPageUI.get("keyValuesWithSelection");

    if (keyValuesWithSelection == null)
    {
      // A missing selection is sent back as an empty list.
      keyValuesWithSelection = new ArrayList();    
    }
 
    String metricNameColumn = 
        (String) keyValuesPageUI.get("metricNameColumn");

    if (metricNameColumn == null)
    {
      // Without the metric column the calling page cannot tell which metric the selection belongs
      // to, so nothing is passed back and the cached UI data is kept.
      return;
    }
    
    String returnUrl = (String) keyValuesPageUI.get("returnUrl");
    
    if (returnUrl == null)
    {
      returnUrl = "";
    }
    
    if (m_log.isDebugEnabled())
    {
      m_log.debug("metricNameColumn="+metricNameColumn);
      m_log.debug("keyValuesWithSelection="+keyValuesWithSelection);
      m_log.debug("returnUrl="+returnUrl);
    }

    HashMap dataPassedBack = new HashMap();
    dataPassedBack.put("metricNameColumn", metricNameColumn);
    dataPassedBack.put("keyValuesWithSelection", keyValuesWithSelection);
    dataPassedBack.put("returnUrl", returnUrl);

    InterPageMessage ipm = new InterPageMessage();
    ipm.setBody(dataPassedBack);
    
    MessageManager mm = MessageManager.getInstance(request);

    // The selection travels back to the calling page as an inter-page message appended to the
    // return URL.
    returnUrl = mm.appendToURL(returnUrl, ipm);
    
    // determine url for calling page
    ServletContext context = pageInfo.getServletContext();

    String consoleServletPath = 
        EMServletUtil.getConsoleServletPath(context) + "/";

    String url = URLUtil.getURL(consoleServletPath + returnUrl, null);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("url="+url);
    }
    
    // The calling page is read back from this request attribute to return to the original page.
    request.setAttribute("CallingPageURL", url);
    
    // clean up data now that it has been passed back
    cacheData.remove("keyValuesPageUI");
  }


  /**
   * Method to cancel select values
   * 
   * @param pageInfo page info
   */
  private static void cancelSelectValues(
                        PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("pageInfo="+pageInfo);
    }
      
    HttpServletRequest request = pageInfo.getServletRequest();
        
    // STAGE1 - data passed in from session cache
    HashMap cacheData =  (HashMap) NotifRule.getCachedObject(
                                pageInfo.getServletContext(),
                                request.getSession(),
                               "notifRuleCache");
    
    // in case cache has expired
    if (cacheData==null)
    {
      return;
    }
    
    // clean up data
    cacheData.remove("keyValuesPageUI");
  }

 
  /**
   * Method to validate key value input
   */
  protected static boolean validateKeyValueInput(HashMap cacheData,
                                                 String targetType,
                                                 String metricNameColumn,
                                                 String keyValuesField)
  {
    // "%" matches all key values, so no part count is checked.
    if ("%".equals(keyValuesField))
    {
      return true;
    }

    HashMap keyColumnMap       = (HashMap) cacheData.get("METRIC_KEY_COLUMN_MAP");
    HashMap renderableKeyColumnMap = 
        (HashMap) cacheData.get("RENDERABLE_KEY_COLUMN_MAP");        
    
    // The lookup key is "targetType|metricNameColumn" and the stored value lists key columns
    // separated by ";".
    String keyColumn = (String) keyColumnMap.get(targetType + "|"+ metricNameColumn);

    String[] keyCols = keyColumn.split(";");
    int numKeyPartColumns = keyCols.length;
    // A single-column key accepts any value, since there are no parts to count.
    if (numKeyPartColumns == 1)
    {
      return true;
    }

    // Some metrics may have key parts that are not rendered. So figure out only the key parts
    // that are rendered
    int hiddenKeyCount = 0;
    int sep = metricNameColumn.indexOf("|");
    // The metric name is everything before the first "|"; metricNameColumn must contain a "|" or
    // substring throws.
    String metricName = metricNameColumn.substring(0, sep);      
    for (int i = 0; i < numKeyPartColumns; i++)
    {
        Integer isRenderable =
          (Integer)renderableKeyColumnMap.get(targetType + "|" + metricName + "|" + keyCols[i]);
      // A key column missing from the renderable map is treated as rendered; only an explicit 0
      // hides it.
      if (isRenderable!= null && isRenderable.intValue() == 0)
      {
        // This key part is not rendered
        hiddenKeyCount++;
      }
    }
    
    // Only rendered key columns are compared; with key "c1;c2;c3" and c2 stored as 0 in the
    // renderable map, a key value must have 2 parts such as "x;z".
    int renderableKeyColCount = numKeyPartColumns - hiddenKeyCount; 
    
    // Each comma-separated entry is one key value; the first entry with the wrong part count fails
    // the whole input, and an empty field passes.
    StringTokenizer tokens = new StringTokenizer(keyValuesField, ",");
    while (tokens != null && tokens.hasMoreTokens())
    {
      String keyValue = tokens.nextToken();
      // The -1 limit keeps trailing empty parts, so "a;b;" counts as 3 parts and an empty last key
      // part still counts toward the match with the rendered columns.
      int numKeyValuePart = keyValue.split(";", -1).length;

      if (renderableKeyColCount != numKeyValuePart)
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("keyColumn="+keyColumn);
          m_log.debug("keyValue="+keyValue);
          m_log.debug("numKeyPartColumns="+numKeyPartColumns);
          m_log.debug("numKeyValuePart="+numKeyValuePart);
          m_log.debug("renderableKeyColCount="+renderableKeyColCount);
        }
        return false;
      }
    }

    return true;
  }
}
