/*
 * Builds the data for a confirmation page covering four system-health actions: purging errors,
 * deleting errors, deleting an oms, and deleting a target. getData first scans the page's query
 * parameters, then its properties, for a non-blank "value" that picks the action, and counts the
 * selected error rows along the way. The chosen branch sets a header, a message and OK/Cancel
 * URLs, and these always reach the view as four request attributes. The oms and target branches
 * name the item by reading the selected row from a session-scoped cache entry.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;

import org.apache.log4j.Category;

/**
* Class Name: HealthConfirmBeanInfo
* Description: Extends beninfo to display confrim delete, purge, etc messages
*/
public class HealthConfirmBeanInfo extends SystemHealthBeanBase implements Constants, HealthConstants {
  private static final Category m_log = Category.getInstance(HealthConfirmBeanInfo.class);

/**
* The  constructor for HealthConfirmBeanInfo.
*/
  public HealthConfirmBeanInfo(HttpServletRequest request) {
    super();
    // Stored in the field inherited from SystemHealthBeanBase; getData works from its own request
    // argument instead.
    m_request = request;

    if (m_log.isInfoEnabled()) {
      m_log.info( "Entry ");
    }
  }


/**
* Method Name: getData
* Description: Sets the confirmation message, header and OK/Cancel
* destinations as request attributes.
*
* @param request: HttpServletRequest object used to store data in
*                       request scope and retrieve session information.
* @param context: ServletContext object to get information related
*                    to the servlet environment.
* @param conn: Connection object to connect to the database
* @param pageInfo:  PageInfo containing information about the query string and properties.
*/
  public void getData(HttpServletRequest request, ServletContext context, Connection conn, PageInfo pageInfo) {
    Hashtable cacheData;
    Map queryParams = pageInfo.getQueryParams();
    Map pageProperties = pageInfo.getProperties();
    // Copying into Hashtables gives keys() enumerations and lets the systemError branch remove and
    // put entries without touching pageInfo's maps. The copy is shallow, so String[] values are
    // the same arrays pageInfo holds, and a null key or value makes this constructor throw
    // NullPointerException.
    Hashtable    params =    new Hashtable (queryParams);
    Hashtable    properties = new Hashtable (pageProperties);
    HashMap    event;
    String    parm;
    Object    val;
    String[]    valArray;
    Enumeration    paramKeys;
    Enumeration    propertyKeys;
    // The empty defaults are what reaches the view when no branch below matches.
    String    valueParm = "";
    String    omsIndex;
    MapDataObject row;
    String    okButtonDest = "";
    String    cancelButtonDest = "";
    String    message = "";
    String    confirmHeader = "";
    int    index = 0;

    // Counts non-blank values under keys starting with "errorsTable:selected:". Only the
    // systemError header uses it.
    int errorCount = 0;

    HttpSession session = request.getSession();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String omsName = null;

    if (m_log.isInfoEnabled()) {
     m_log.info("Entry");
    }

    ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);

    paramKeys = params.keys();
    while (paramKeys.hasMoreElements() ) {
      parm = (String )(paramKeys.nextElement());
      valArray =  new String[0];
      val =  params.get(parm);

      // A parameter may hold a single String or a String[]; both are handled as an array so one
      // loop covers them.
      if (val instanceof String) {
        valArray =  new String[]{(String)val};
      }
      else if (val instanceof String[]) {
        valArray = (String [])val;
      }
      else {
        // We don't know anything about this parameter, just continue
        continue;
      }

      if (m_log.isInfoEnabled()) {
        m_log.info("valArray.length=" + valArray.length);
      }

      for (int i=0; i < valArray.length; i++) {
        if (valArray[i] != null) {
          // Trimming writes back into the shared array, so whitespace is also stripped from
          // pageInfo's String[] values.
          valArray[i] = valArray[i].trim();
  if (m_log.isInfoEnabled()) {
          m_log.info("parameter=" + parm + " valArray=" + valArray[i]);
  }
          // A blank "value" is ignored. If several non-blank values arrive, the last one in
          // Hashtable enumeration order wins, and that order is unspecified.
          if (valArray[i].length() > 0 && parm.equals("value")) {
            if (m_log.isInfoEnabled()) {
    m_log.info("setting valueParm to '" + valArray[i] + "'");
            }
            valueParm = valArray[i]; // value indicates whether it's one from the servicess or systemerrssors page
          }
	  
	  else if (valArray[i].length() > 0 && parm.startsWith("errorsTable:selected:")) {
	    // One count per non-blank entry. A key holding {"1","4"} adds 2, and a blank entry adds
	    // nothing.
	    errorCount++;
	  }
        }
      }
    }

    // This loop runs after the parameter scan, so a non-blank "value" property replaces one from
    // the query string. For example, query value=systemError with property value=purgeErrors ends
    // as purgeErrors.
    propertyKeys = properties.keys();
    while (propertyKeys.hasMoreElements() ) {
      parm = (String )(propertyKeys.nextElement());
      valArray =  new String[0];
      val =  properties.get(parm);
      if (val instanceof String) {
        valArray =  new String[]{(String)val};
      }
      else if (val instanceof String[]) {
        valArray = (String [])val;
      }
      else {// We don't know anything about this paramter, just continue
        continue;
      }

      if (m_log.isInfoEnabled()) {
        m_log.info("valArray.length=" + valArray.length);
      }

      for (int i =0; i < valArray.length; i++ ) {
        if (valArray[i] != null) {
          valArray[i] = valArray[i].trim();
          if (m_log.isInfoEnabled()) {
            m_log.info("property=" + parm + " valArray=" + valArray[i]);
          }

          if (parm.equals("value") && valArray[i].length() > 0) {
      valueParm = valArray[i];
      if (m_log.isInfoEnabled()) {
              m_log.info("Found value " + valueParm);
      }
          }
        }
      }
    }

// check the value passed in to wee if we are purging errrors
// If so then set up destinations and messages for OK/Cancel buttons

    if (valueParm.equals("purgeErrors"))  {
        if (m_log.isInfoEnabled()) {
       m_log.info("Purge errors found");
        }
        // Both buttons return to healthSystemError with no properties; only the event differs,
        // confirm for OK and Refresh for Cancel.
        confirmHeader = rb.getString("CONFIRM_HEADER_1");
        message = rb.getString("CONFIRM_MESSAGE_1");

        event = new HashMap();
        event.put("event","confirm");
        pageProperties = new HashMap();
        okButtonDest = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthSystemError", pageProperties, event);

        event = new HashMap();
        event.put("event","Refresh");
        pageProperties = new HashMap();
        cancelButtonDest = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthSystemError", pageProperties, event);
    }

// check the value passed in to wee if we are deleting errrors
// If so then set up destinations and messages for OK/Cancel buttons

    else if (valueParm.equals("systemError"))  {
        if (m_log.isInfoEnabled()) {
       m_log.info("Delete errrors found");
        }
        // Removing "value" keeps the Delete URL from re-entering this confirmation. The
        // errorsTable:selected keys stay, so the target page gets the rows to delete, and putting
        // "event" replaces any incoming event parameter.
        params.remove("value");

        params.put("event","Delete");
        okButtonDest = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthSystemError", properties, params);
        event = new HashMap();
        event.put("event","Refresh");
        cancelButtonDest = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthSystemError", properties, event);
	// errorCount becomes the header's {0}. For example, three selected rows yield "3".
	confirmHeader = MessageFormat.format(rb.getString("CONFIRM_HEADER_2"),  (new Integer(errorCount)).toString());
	message = rb.getString("CONFIRM_MESSAGE_2");
      }


// check the value passed in to wee if we are deleting omses
// If so then set up destinations and messages for OK/Cancel buttons
    else if (valueParm.equals("omsDetails"))  {
        if (m_log.isInfoEnabled()) {
   m_log.info("Delete oms found");
        }
        index = 0;
        omsIndex = "";
        omsName = "";

        // Expects the session cache to already hold a Hashtable under "services" with a
        // "tableData" list. This lookup and the next line run outside the try block below.
        cacheData = (Hashtable)cacheMgr.getCachedObject(session, "services");

        ListDataObjectList tableDataObjectList  = (ListDataObjectList)cacheData.get("tableData");
        paramKeys = params.keys();
        event = new HashMap();
        while (paramKeys.hasMoreElements() ) {
          parm = (String )(paramKeys.nextElement());
          val = params.get(parm);
          // The selected row index comes from the value of the matching key, cast to String. If
          // several keys match, the last one enumerated wins.
          if (parm.startsWith("omsTable:selected")) {
            omsIndex = (String) val;
          }
          // Every query parameter, including value=omsDetails, is carried into the OK URL's event
          // map.
          event.put(parm, val);
        }

        try {
          // The index string selects the table row; for example, "2" reads item 2. With no
          // selection omsIndex stays "", parsing throws NumberFormatException, and the catch below
          // supplies the UNKNOWN_OMS text.
          index =  (new Integer(omsIndex)).intValue();
          row = (MapDataObject)tableDataObjectList.getItem(index);
          omsName = (String)row.get("servicename");
        }
        catch (Exception e) {
            m_log.error("Error "  + e.getMessage() + " retrieving oms from cache");
            // errorMessage is inherited and keeps the failure text; the page still gets a usable
            // header.
            errorMessage  = e.getMessage();
            omsName = rb.getString( "UNKNOWN_OMS");
        }

        event.put("event","Delete");
        // pageProperties still holds the original PageInfo properties here, because only the
        // purgeErrors branch reassigns it.
        okButtonDest = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthServices", pageProperties, event);
        event = new HashMap();
        event.put("event","Refresh");
        cancelButtonDest = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthServices", pageProperties, event);
        confirmHeader = MessageFormat.format(rb.getString("CONFIRM_HEADER_3"),  omsName);
        message = rb.getString("CONFIRM_MESSAGE_3");

      }

// check the value passed in to wee if we are deleting remaining targets
// If so then set up destinations and messages for OK/Cancel buttons
    else if (valueParm.equals("deletedTargets"))  {
        if (m_log.isInfoEnabled()) {
   m_log.info("Delete target found");
        }
        index = 0;
        omsIndex = "";
        omsName = "";
	String targetType = "";

        // Same flow as the oms branch, but it reads the "deletedTargets" cache entry and the
        // deletedTargetTable selection.
        cacheData = (Hashtable)cacheMgr.getCachedObject(session, "deletedTargets");

        ListDataObjectList tableDataObjectList  = (ListDataObjectList)cacheData.get("tableData");
        paramKeys = params.keys();
        event = new HashMap();
        while (paramKeys.hasMoreElements() ) {
          parm = (String )(paramKeys.nextElement());
          val = params.get(parm);
          if (parm.startsWith("deletedTargetTable:selected")) {
            omsIndex = (String) val;
          }
          event.put(parm, val);
        }

        try {
          index =  (new Integer(omsIndex)).intValue();
          row = (MapDataObject)tableDataObjectList.getItem(index);
          omsName = (String)row.get("targetName");
          // If the lookup fails before this line, targetType stays "", so the header shows the
          // UNKNOWN_OMS text with an empty type.
          targetType = (String)row.get("targetType");
        }
        catch (Exception e) {
            m_log.error("Error "  + e.getMessage() + " retrieving oms from cache");
            errorMessage  = e.getMessage();
            omsName = rb.getString( "UNKNOWN_OMS");
        }

        event.put("event","Delete");
        okButtonDest = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthDeletedTargets", pageProperties, event);
        event = new HashMap();
        event.put("event","Refresh");
        cancelButtonDest = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthDeletedTargets", pageProperties, event);
        // The name fills {0} and the target type fills {1}.
        confirmHeader = MessageFormat.format(rb.getString("CONFIRM_HEADER_4"),  omsName, targetType);
        message = rb.getString("CONFIRM_MESSAGE_4");

      }

    // unknown value: nothing to confirm
    else {
      // No action matched, so every attribute below is set to an empty string.
      if (m_log.isInfoEnabled()) {
        m_log.info("Invalid event found");
      }
    }

    // These four attributes are set on every path, so the view can read them without null checks.
    request.setAttribute("confirmMsg", message);
    request.setAttribute( "confirmHeader",  confirmHeader);
    request.setAttribute( "okDest", okButtonDest);
    request.setAttribute( "cancelDest", cancelButtonDest);

    if (m_log.isInfoEnabled()) {
      m_log.info("message=" + message + "confirmHeader=" + confirmHeader + "okButtonDest=" + okButtonDest + "cancelButtonDest=" + cancelButtonDest);
    }
  }

}
