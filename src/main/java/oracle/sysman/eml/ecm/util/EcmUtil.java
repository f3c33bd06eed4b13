/*
 * Static helpers for the web console pages. They build error, information and confirmation dialogs
 * on the shared "ecm/ecmConfirm" page, supply data to that page when it renders, parse event and
 * multipart upload parameters, turn exceptions into localized text, and look up resource bundles.
 * The confirmation flow spans two requests: confirm stores a dictionary in the HTTP session under
 * a caller key, and getAlertData later reads it back when the page property confirmSessionKey
 * names that key. When no session entry exists, getAlertData rebuilds the same dictionary from the
 * page properties set by displayError or displayInformation. Static state is shared by all
 * callers: m_locale is overwritten by the rendering and event methods and read by the dialog
 * builders, and s_isGenericViewerInstalled is set once when the class loads.
 */
package oracle.sysman.eml.ecm.util;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.NLSException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.EcmEnglishMessages;
import oracle.sysman.eml.ecm.ErrorPageMessage;
import oracle.sysman.eml.ecm.cloneHome.repaccess.CloneHomeSql;
import oracle.sysman.eml.ecm.cloneHome.util.CloneHomeResourceBundle;
import oracle.sysman.eml.ecm.patch.repaccess.ParametersSql;
import oracle.sysman.eml.ecm.patch.repaccess.TargetsSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.ecm.track.HistoryTrackResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class EcmUtil
{
  /**
   * Session attribute key under which getImageResource caches its map of image paths, so the paths
   * are built once per HTTP session instead of on every render.
   */
  public final static String ECM_IMAGE_RESOURCE = "ORACLE.SYSMAN.EML.ECM.ECM_IMAGE_RESOURCE";

  /**
   * Logger whose debug level also decides whether stack traces are appended to the error text
   * shown to the user.
   */
  private static final Category s_log = Category.getInstance(EcmUtil.class.getName());

  /**
   * Set once by the static block below, and read by isGenericViewerInstalled; it stays true only
   * if the probed class loads without any Throwable.
   */
  private static boolean s_isGenericViewerInstalled = true;
  
  /**
   * Name of the page property that holds the session key under which confirm stored its dialog
   * data; getAlertData and getAlertTitle use it to find that data.
   */
  public static final String CONFIRM_SESSION_PARAMETER = "confirmSessionKey";
  
  /**
   * Shared by every caller of this class: it starts as the JVM default and is replaced with the
   * request locale by getImageResource, getAlertData, getAlertTitle, doNull, returnToCaller,
   * returnToFunctions and getLinkInfo. displayError and displayInformation read it to localize the
   * default OK button label.
   */
  private static Locale m_locale;

  // Generic confirmation dialog
  
  public static final String s_alertType				= "ALERT_TYPE";
  /**
   * Values stored under ALERT_TYPE. getAlertData maps each value to an icon and a header, and
   * treats any value it does not recognise like error.
   */
  public static final String s_alertTypeError			= "error";
  public static final String s_alertTypeWarning			= "warning";
  public static final String s_alertTypeConfirmation	= "confirmation";
  public static final String s_alertTypeInfo			= "information";

  /**
   * Image paths are relative to the web application and get the context path prepended by
   * BajaUtil.getContextPath in getAlertData.
   */
  public static final String s_alertIconInfo			= "/ecm/images/info.gif";
  
  /**
   * These keys serve two uses: they are Page property names (set by displayError and
   * displayInformation) and DictionaryData keys (set by confirm and returned by getAlertData).
   */
  public static final String s_alertTitle				= "ALERT_TITLE";
  public static final String s_alertIcon				= "ALERT_ICON";

  /**
   * Icons chosen by getAlertData for the error, warning and confirmation types; error is also the
   * fallback for unknown types.
   */
  public static final String s_alertIconError			= "/ecm/images/error.gif";
  public static final String s_alertIconWarning			= "/ecm/images/warning.gif";
  public static final String s_alertIconConfirmation	= "/ecm/images/confirmation.gif";

  /**
   * ALERT_MESSAGE2 is an optional second message line; it is set only when a caller supplies one.
   */
  public static final String s_alertMessage				= "ALERT_MESSAGE";
  public static final String s_alertMessage2			= "ALERT_MESSAGE2"; 
  
  public static final String s_alertHeader				= "ALERT_HEADER";
  
  /**
   * Button text and destination keys. The error and information dialogs use only the "no" button,
   * as their single dismiss button.
   */
  public static final String s_alertOptionButtonText	= "ALERT_OPTION_BUTTON_TEXT";
  public static final String s_alertYesButtonText		= "ALERT_YES_BUTTON_TEXT";
  public static final String s_alertNoButtonText		= "ALERT_NO_BUTTON_TEXT";
  public static final String s_alertOptionButtonDestination	= "ALERT_OPTION_BUTTON_DEST";
  public static final String s_alertYesButtonDestination	= "ALERT_YES_BUTTON_DEST";
  public static final String s_alertNoButtonDestination		= "ALERT_NO_BUTTON_DEST";
  /**
   * These flags hold the strings "true" or "false" rather than booleans, because they travel as
   * page properties and dictionary values.
   */
  public static final String s_showYesButton			= "SHOW_YES_BUTTON";
  public static final String s_showOptionButton			= "SHOW_OPTION_BUTTON";
  /**
   * When present, this help topic is handed to Help.setHelpTopic so the page's help link points at
   * it.
   */
  public static final String s_helpTopic				= "HELP_TOPIC";
    
  // static initialization
  // check for optional component (ConfigLinksBean class)
  static {
    // Probes whether the optional class can be loaded, at class initialization time. The result is
    // cached so that callers can test isGenericViewerInstalled cheaply instead of repeating the
    // lookup.
    try {
      Class.forName("oracle.sysman.eml.ecm.generic.ConfigLinksBean");
    }
    catch (ClassNotFoundException cnfe) {
      if (s_log.isDebugEnabled()) s_log.debug("ConfigLinksBean class not installed - static"); 
      s_isGenericViewerInstalled = false;
    }
    catch(Throwable t) {
      // Any other failure while loading, such as an error in the class's own initialization or
      // dependencies, also counts as not installed, but it is logged as an error rather than at
      // debug level.
      s_isGenericViewerInstalled = false;
      if (s_log.isEnabledFor(Priority.ERROR))  s_log.error("ConfigLinksBean check failed", t);
    }
    // Default locale, used until a request-aware method replaces it.
    m_locale = Locale.getDefault(); 
  }

  /**
   * Merges the given errors into the request attribute "errors". When the request has no table
   * yet, the caller's own table becomes the attribute, so later calls putAll into that same table.
   * A key that is already present takes the newer value.
   */
  public static void addErrorsToRequest(HttpServletRequest request, Hashtable errors)
  {
    Hashtable currentErrors = (Hashtable)request.getAttribute("errors");
    if (null == currentErrors )
    {
       request.setAttribute("errors", errors);
    }
    else
    {
      currentErrors.putAll(errors);
      request.setAttribute("errors", currentErrors);
    }
  }

  public static void addErrorsToRequest(PageInfo pageInfo, Hashtable errors)
  {
    // Delegates to the request form, using the servlet request held by the PageInfo.
    addErrorsToRequest(pageInfo.getServletRequest(), errors);
  }

  public static void displayException(Throwable t)
  {
    Trace.displayException(t);
  }

  /**
   * Example: new RuntimeException() has a null message, so the result is its toString,
   * "java.lang.RuntimeException".
   */
  public static String getThrowableMsgString(Throwable t)
  {
    String msg = t.getMessage();
    if (msg == null)
    {
      msg = t.toString();
    }
    return msg;
  }

  /**
   * Builds the data for an error node with fixed node and destination names. A
   * NullPointerException uses toString, so the class name still appears when its message is null;
   * other exceptions supply only their message.
   */
  public static DictionaryData createErrorDataObject(Exception e) {
		DictionaryData dataObj = new DictionaryData();
		dataObj.put("node", "errorNode");
		dataObj.put("destination", "backPageURL");
		if(e instanceof NullPointerException){
			dataObj.put("ERROR_MESSAGE", e.toString());
		}
		else{
			dataObj.put("ERROR_MESSAGE", e.getMessage());
		}
		
		return dataObj;
	}
  
    /**
     * Builds the image resource paths.
     * This method uses the session to cache the image resources.
     * @param rc the rendering context
     * @param namespaceURI the namespace uri
     * @param localName the local name 
     * @return the DataObject returned by this function
     */
   public static DataObject getImageResource(RenderingContext rc,
					String namespaceURI, String localName) 
   {
       // The locale is recorded here so that later dialog builders in the same thread of use see
       // the renderer's locale.
       BajaContext context = BajaRenderingContext.getBajaContext(rc);
       BajaRenderingContext.getPage(rc);
       m_locale = context.getLocaleContext().getLocale();
       // getSession(false) avoids creating a session just to cache images. Without a session the
       // map is rebuilt on every call and is never stored.
       HttpSession httpSess = context.getServletRequest().getSession( false 
    		   											);
       DictionaryData data = null;
       if (null != httpSess) {
    	   data = (DictionaryData)httpSess.getAttribute(ECM_IMAGE_RESOURCE);
       }
       if (null == data)
       {
		// Every entry is a web path made absolute with the application's context path; the keys
		// are the names the page templates look up.
		data = new DictionaryData();

		data.put("ERROR_IMAGE",BajaUtil.getContextPath(context,
				"/ecm/images/error.gif"));
		data.put("WARNING_IMAGE",BajaUtil.getContextPath(context,
				"/ecm/images/warning.gif"));
		data.put("CONFIRMATION_IMAGE",BajaUtil.getContextPath(context,
				"/ecm/images/confirmation.gif"));
		data.put("OEM_BANNER_IMAGE",BajaUtil.getContextPath(context,
				"/ecm/images/bannerOemLight.gif"));
		data.put("LOGOUT_IMAGE",BajaUtil.getContextPath(context,
				"/ecm/images/globallogout.gif"));
		data.put("HELP_IMAGE",BajaUtil.getContextPath(context,
				"/ecm/images/globalhelp.gif"));
		data.put("INFO_IMAGE",BajaUtil.getContextPath(context,
				"/ecm/images/info.gif"));
		data.put("DETAIL_IMAGE",BajaUtil.getContextPath(context,
				"/ecm/images/detail.gif"));
		data.put("SERVICE_IMAGE",BajaUtil.getContextPath(context,
				"/ecm/images/service.gif"));
		data.put("EMPLOYEE_IMAGE",BajaUtil.getContextPath(context,
					"/ecm/images/emp.gif"));
		data.put("CATEGORY_IMAGE",BajaUtil.getContextPath(context,
					"/ecm/images/folder.gif"));
		// Cached for the rest of the session; later calls return this same map without recomputing
		// the paths.
		if (null != httpSess) {
			httpSess.setAttribute(ECM_IMAGE_RESOURCE, data);
		}
      }
		
		return data;
	}
  
  /**
   * Picks the message text the same way createErrorDataObject does, then delegates to the String
   * form, which shows the ecm/ecmConfirm page with the error type.
   */
  public static EventResult displayError(String header, String destination, Exception e) {
	  String error = "";
	  if(e instanceof NullPointerException) {
		  error = e.toString();
	  } else {
		  error = e.getMessage();	
	  }
	  return displayError(header, destination, error);
  }
  
  /**
   * Like displayError, but when debug logging is enabled the full stack trace follows the message
   * on a new line.
   */
  public static EventResult displayErrorWithStackTrace(String header, String destination, Exception e) {
	  StringBuffer error = new StringBuffer();
	  if(e instanceof NullPointerException) {
		  error.append(e.toString());
	  } else {
		  error.append(e.getMessage());	
	  }
	  // Stack traces reach the dialog only at debug level; at other levels the user sees just the
	  // message or toString.
	  if(s_log.isDebugEnabled()) {
		  StringWriter sw = new StringWriter();
		  PrintWriter pw = new PrintWriter(sw);
		  e.printStackTrace(pw);
		  error.append( "\n" + sw.toString());
	  }
	  return displayError(header, destination, error.toString());
  }

  public static EventResult displayError(String header, String destination, String error) {
	  return displayError( header, destination, error, (String)null, (String)null);
  }
  
  /**
   * Builds the error dialog as page properties; getAlertData reads them back through its
   * page-property path when it renders. A null btnLabel becomes BTN_OK from PatchResourceBundle in
   * m_locale, which is whatever locale was last stored there.
   */
  public static EventResult displayError(String header, String destination, String error, String error2, String btnLabel) {
	  if(btnLabel == null) {
		  ResourceBundle rb = java.util.ResourceBundle.getBundle(PatchResourceBundle.class.getName(), m_locale); 		  
		  btnLabel = rb.getString("BTN_OK");
	  }
	  
	  Page alertPage= new Page("ecm/ecmConfirm");
  	  alertPage.setProperty(s_alertType, s_alertTypeError);
      alertPage.setProperty(s_alertTitle, header);
      alertPage.setProperty(s_alertNoButtonText, btnLabel);
      alertPage.setProperty(s_alertNoButtonDestination, destination);
      alertPage.setProperty(s_alertMessage, error);
      // When no second message is given the property is left unset, and getAlertData then reads it
      // as an empty string.
      if(error2 != null) {
    	  alertPage.setProperty(s_alertMessage2, error2);
      }
      return new UIEventResult(alertPage);
  }  
    
  public static EventResult displayError(String header, String destination, String error, String error2) {
	  return displayError(header, destination, error, error2, null);
  }  
    
  /**
   * Same dialog layout as displayError with a single dismiss button, but the alert type is chosen
   * from the header text.
   */
  public static EventResult displayInformation(String header, String destination, String info, String btnLabel) {
	  if(btnLabel == null) {
		  ResourceBundle rb = java.util.ResourceBundle.getBundle(PatchResourceBundle.class.getName(), m_locale); 		  
		  btnLabel = rb.getString("BTN_OK");
	  }
      
	  Page alertPage= new Page("ecm/ecmConfirm");
	  // This is an exact, case-sensitive match. Example: the header "CPF Data Refreshed" gives the
	  // information icon and the ECM_INFORMATION header; any other header gives the confirmation
	  // icon and HDR_CONFIRMATION.
	  if("CPF Data Refreshed".equals(header)) {
		  alertPage.setProperty(s_alertType, s_alertTypeInfo);
	  } else {
		  alertPage.setProperty(s_alertType, s_alertTypeConfirmation);
	  }
	  alertPage.setProperty(s_alertTitle, header);
      alertPage.setProperty(s_alertNoButtonText, btnLabel);
      alertPage.setProperty(s_alertNoButtonDestination, destination);
      alertPage.setProperty(s_alertMessage, info);

      return new UIEventResult(alertPage);
  }
  
  public static EventResult displayInformation(String header, String destination, String info) {
	  return displayInformation(header, destination, info, null);
  }
  
  /**
   * Page name that displayError and displayInformation pass to new Page.
   */
  public static final String getConfirmURI() {
	  return("ecm/ecmConfirm");
  }
  
  public static final String getConfirmURIEm2go() {
	  return("ecm/em2go/ecmConfirm");
  }
    /**
     * Builds the warning confirmation data and stores it on the HTTP session.
     *
     * @param httpSess
     * @param uniqueSessionKey
     * @param header
     * @param helpTopic
     * @param optionLabel
     * @param optionDest
     * @param yesLabel
     * @param yesDest
     * @param noLabel
     * @param noDest
     * @param ask
     * @param askInfo
     * @return DictionaryData which is also set on HTTP session.
     */
    public static DictionaryData confirm(HttpSession httpSess, String uniqueSessionKey, String header, String helpTopic, String optionLabel, String optionDest, String yesLabel, String yesDest, String noLabel, String noDest, String ask, String askInfo)
    {
    	// The dialog is always the warning type. Its entries mirror the keys that getAlertData
    	// reads back from the session on the next render.
    	DictionaryData pageParam = new DictionaryData();
    	
		pageParam.put(s_alertType,s_alertTypeWarning);
		pageParam.put(s_alertTitle, header);
		// Null labels are left out so that getAlertData can fill in ECM_YES or ECM_NO, localized
		// for the rendering request.
		if(yesLabel != null)
			pageParam.put(s_alertYesButtonText, yesLabel);
		if(noLabel != null) 
			pageParam.put(s_alertNoButtonText, noLabel);
		// Destinations are stored even when null; getAlertData uses a non-null destination as the
		// signal to supply a default label.
		pageParam.put(s_alertYesButtonDestination, yesDest);
		pageParam.put(s_alertNoButtonDestination, noDest);
		pageParam.put(s_alertMessage, ask);
		if(askInfo != null) 
			pageParam.put(s_alertMessage2, askInfo);
		// The option button is shown only when both its label and its destination are given.
		// Example: optionLabel "Skip" with a null optionDest stores SHOW_OPTION_BUTTON "false" and
		// no option entries.
		if(optionLabel != null && optionDest != null) {
			pageParam.put(s_alertOptionButtonText, optionLabel);
			pageParam.put(s_alertOptionButtonDestination, optionDest);
			pageParam.put(s_showOptionButton, "true");
		} else {
			pageParam.put(s_showOptionButton, "false");
		}
		// The yes button is shown exactly when a yes destination exists.
		pageParam.put(s_showYesButton, (yesDest != null)?"true":"false");
		if(helpTopic != null)
			pageParam.put(s_helpTopic, helpTopic);
		
		// Stored under the caller's key, which the confirm page must carry as its
		// confirmSessionKey property. A second call with the same key replaces the earlier dialog.
		httpSess.setAttribute(uniqueSessionKey, pageParam);

		return pageParam;
    }
    
    /**
     * Produces the dialog data for the confirm page from one of two sources: the session entry
     * named by confirmSessionKey, when there is one, or else the page's own properties.
     */
    public static DataObject getAlertData(RenderingContext rc, String namespaceURI, String localName) {
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		Page page = BajaRenderingContext.getPage(rc);
        m_locale = context.getLocaleContext().getLocale();
		
		ResourceBundle rb  = getEcmResourceBundle( context.getServletRequest() );
        ResourceBundle trackrb = getTrkMsgBundle( context.getServletRequest() );
        ResourceBundle searchrb = getSearchResourceBundle( context.getServletRequest() );
		
		// getPagePropertyString turns a missing property into "", so a page without the key skips
		// the session lookup.
		String uniqueSessionKey = getPagePropertyString(page, CONFIRM_SESSION_PARAMETER);
		DictionaryData data = null;
		if(uniqueSessionKey.length() > 0) {
			HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
			data = (DictionaryData)httpSess.getAttribute(uniqueSessionKey);
		}
		// The session dictionary is updated in place, so the icon, header and any filled-in labels
		// stay in the session for later renders of the same key.
		if(data != null) {
			Object alertType = data.selectValue(rc, s_alertType);
			String iconString = s_alertIconError;
			String headerString = trackrb.getString("ERROR");
			// Example: type "warning" gives warning.gif and OPT_WARNING from the search bundle,
			// "confirmation" gives HDR_CONFIRMATION, "information" gives ECM_INFORMATION, and
			// anything else keeps the error icon and the ERROR header.
			if(alertType.equals(s_alertTypeWarning)) {
			  iconString = s_alertIconWarning;
			  headerString = searchrb.getString("OPT_WARNING");
			}  else if(alertType.equals(s_alertTypeConfirmation)) {
			  iconString = s_alertIconConfirmation;
			  headerString = rb.getString("HDR_CONFIRMATION");
			} else if(alertType.equals(s_alertTypeInfo)) {
			  iconString = s_alertIconInfo;
			  headerString = rb.getString("ECM_INFORMATION");
			}
			
			data.put(s_alertIcon, BajaUtil.getContextPath(context, iconString));
			data.put(s_alertHeader,  headerString);
			
			Object yesLabel = data.selectValue(rc, s_alertYesButtonText);
			Object noLabel = data.selectValue(rc, s_alertNoButtonText);
			Object yesDest = data.selectValue(rc, s_alertYesButtonDestination);
			Object noDest = data.selectValue(rc, s_alertNoButtonDestination);
			if(yesLabel == null && yesDest != null) {	// translate label as context is now known
				yesLabel = rb.getString("ECM_YES");
				data.put(s_alertYesButtonText, yesLabel);
			}
			// A "no" label is supplied only when a "no" destination exists, so a dialog without
			// one keeps a null label.
			if(noLabel == null && noDest != null) { 
				noLabel = rb.getString("ECM_NO");
				data.put(s_alertNoButtonText, noLabel);
			}
			return data;
		}
		
		// different context, so need to build from page
		data = new DictionaryData();
        // Each value is read with getPagePropertyString, so properties that displayError or
        // displayInformation did not set become empty strings in the result.
        data.put(s_alertTitle, getPagePropertyString(page, s_alertTitle));		
        String alertType = getPagePropertyString(page, s_alertType);
        data.put(s_alertType, alertType);
        
        String helpTopic = getPagePropertyString(page, s_helpTopic);
        // The help topic set by the page becomes the dynamic help for this render.
        if (helpTopic != null)  Help.setHelpTopic(context, helpTopic);			// set up dynamic help

		// Uses the same type-to-icon and type-to-header mapping as the session path above.
		String iconString = s_alertIconError;
		String headerString = trackrb.getString("ERROR");
		if(alertType.equals(s_alertTypeWarning)) {
		  iconString = s_alertIconWarning;
		  headerString = searchrb.getString("OPT_WARNING");
		}  else if(alertType.equals(s_alertTypeConfirmation)) {
		  iconString = s_alertIconConfirmation;
		  headerString = rb.getString("HDR_CONFIRMATION");
		} else if(alertType.equals(s_alertTypeInfo)) {
		  iconString = s_alertIconInfo;
		  headerString = rb.getString("ECM_INFORMATION");
		}

        String yesLabel = getPagePropertyString(page, s_alertYesButtonText);
        String noLabel = getPagePropertyString(page, s_alertNoButtonText);
		String yesDest = getPagePropertyString(page, s_alertYesButtonDestination);
		String noDest = getPagePropertyString(page, s_alertNoButtonDestination);
		// A label that is missing or empty gets the localized ECM_YES or ECM_NO text when its
		// destination is present.
		if((yesLabel == null || yesLabel.length() == 0) && yesDest != null) {	// translate label as context is now known
			yesLabel = rb.getString("ECM_YES");
		}
		if((noLabel == null || noLabel.length() == 0) && noDest != null) { 
			noLabel = rb.getString("ECM_NO");
		}
        
		data.put(s_alertIcon, BajaUtil.getContextPath(context, iconString));
		data.put(s_alertHeader,  headerString);
		data.put(s_alertOptionButtonText, getPagePropertyString(page, s_alertOptionButtonText));
		data.put(s_alertYesButtonText, yesLabel);
		data.put(s_alertNoButtonText, noLabel);
		data.put(s_alertOptionButtonDestination, getPagePropertyString(page, s_alertOptionButtonDestination));
		data.put(s_alertYesButtonDestination, yesDest);
		data.put(s_alertNoButtonDestination, noDest);
		data.put(s_alertMessage, getPagePropertyString(page, s_alertMessage));
		data.put(s_alertMessage2, getPagePropertyString(page, s_alertMessage2));
		data.put(s_showYesButton, getPagePropertyString(page, s_showYesButton));
		data.put(s_showOptionButton, getPagePropertyString(page, s_showOptionButton));
        
        return data;
    }

    /**
     * Builds the browser title from the TITLE_WITH_USER pattern. The title comes from the page
     * property, or, when that is empty, from the session dialog that confirm stored.
     */
    public static DataObject getAlertTitle(RenderingContext rc, String namespaceURI, String localName) {
  		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		Page page = BajaRenderingContext.getPage(rc);
        m_locale = context.getLocaleContext().getLocale();
  		
  		DictionaryData data = new DictionaryData();

        ResourceBundle bundle =  
          NLSUtil.getBundle(CommonResourceBundle.class.getName(),
                            context.getServletRequest());

        Object alertTitle = getPagePropertyString(page, s_alertTitle);
        // An empty page title means the dialog came from confirm rather than from displayError or
        // displayInformation, so the title is looked up in the session data instead.
        if (alertTitle.equals("")) {
			String uniqueSessionKey = getPagePropertyString(page, CONFIRM_SESSION_PARAMETER);
			if(uniqueSessionKey.length() > 0) {
				HttpSession httpSess = EcmSessionUtil.getHttpSession(context);
				DictionaryData sessData = (DictionaryData)httpSess.getAttribute(uniqueSessionKey);
				if(sessData != null)
					alertTitle = sessData.selectValue(rc, s_alertTitle);
			}
        }

        // The pattern receives {0} as the logged-in user name and {1} as the alert title, and
        // MessageFormat substitutes both.
        Object[] args = { LoginUtil.getUserName(rc), alertTitle };
        String title = bundle.getString("TITLE_WITH_USER");
        title = MessageFormat.format(title, args);
        
		data.put(s_alertTitle, title);
		return data;
    }

    /**
     * Event handler that installs the page's help topic and then re-renders the same page
     * unchanged.
     */
    public static EventResult doNull(BajaContext context, Page page, PageEvent event) {
		m_locale = context.getLocaleContext().getLocale();
		
        String helpTopic = getPagePropertyString(page, s_helpTopic);

        if (helpTopic != null)
        {
          Help.setHelpTopic(context, helpTopic);
        }
        return new EventResult(page);
    }

  /**
   * Never returns null: a missing property comes back as "", and callers rely on this when they
   * call length() or equals on the result.
   */
  public static String getPagePropertyString(Page page, String propertyName)
  {
    String property = page.getProperty(propertyName);
    if (property == null )
      property = "";

    return property;
  }

  /**
   * Same null-to-empty rule as getPagePropertyString, applied to event parameters.
   */
  public static String getEventParameterString(PageEvent event, String parameterName)
  {
    String parameter = event.getParameter(parameterName);
    if (parameter == null )
    {
      parameter = "";
    }

    return parameter;
  }

  /**
   * A missing or empty parameter becomes "", which Integer.parseInt rejects with
   * NumberFormatException. Example: "42" gives 42, while "4.2" throws.
   */
  public static int getEventParameterAsInt(PageEvent event, String parameterName)
          throws Exception
  {
    getTrkMsgBundle(null);

    String eventParameterValueAsStr = getEventParameterString(event, parameterName);
    int    eventParameterValue      = Integer.parseInt(eventParameterValueAsStr);

    return eventParameterValue;
  }
  /**
   * An absent or empty parameter counts as zero. Example: a missing parameter gives "0" and so 0,
   * while "abc" still throws NumberFormatException.
   */
  public static int getEventParameterAsIntWithZeroAsDefault(PageEvent event, String parameterName)
  throws Exception
{

  String eventParameterValueAsStr = getEventParameterString(event, parameterName);
  if ( eventParameterValueAsStr == null || eventParameterValueAsStr.equals("")){
    eventParameterValueAsStr = "0";
  }
  
  int    eventParameterValue      = Integer.parseInt(eventParameterValueAsStr);

  return eventParameterValue;
}

  /**
   * Reads a multipart request: plain fields go into parameters, and the contents of an uploaded
   * file come back as an in-memory stream. A request that is not multipart returns null and leaves
   * parameters untouched.
   */
  public static InputStream processFileUploadEvent(BajaContext context, Hashtable parameters) throws IOException
  {
final String utf8Format = "UTF-8";
InputStream inputStream = null;

HttpServletRequest httpRequest = context.getServletRequest();
// The encoding has to be set before any parameter or body is read, or the servlet container
// ignores it, so it comes first.
httpRequest.setCharacterEncoding(utf8Format);

  if(!MultipartFormHandler.isMultipartRequest(httpRequest))
  {
      return inputStream;
  }
  MultipartFormHandler mfh = new MultipartFormHandler(httpRequest);
  mfh.setCharacterEncoding(utf8Format);
  MultipartFormItem item;

  while ((item = mfh.getNextPart()) != null)
  {
      String name = item.getName();
      // A part with no filename is an ordinary form field, stored as its name mapped to its value.
      if(item.getFilename() == null )
      {
          parameters.put(name, item.getValue());
         continue;
      }
      // An empty filename means a file input was left blank, so that part is skipped. When several
      // parts carry files, each is read in turn and the stream for the last one is returned. The
      // field name maps to the client's filename.
      if(item.getFilename().length() > 0)
      {
              inputStream = readFileInputStream(item);
              name.toString();
              parameters.put(name, item.getFilename());
      }

  }

return inputStream;
  }
  
  /**
   * Copies the whole file part into a byte array and wraps it in a stream, so memory use grows
   * with the upload size.
   */
  private static InputStream readFileInputStream(MultipartFormItem item) throws IOException 
  {
  ByteArrayOutputStream outStream = new ByteArrayOutputStream();
    item.writeFile(outStream);
    ByteArrayInputStream stream = new ByteArrayInputStream(outStream.toByteArray());
    outStream.close();
    return stream;
  }

  /**
   * Like processFileUploadEvent, but each uploaded file is written to a temporary file instead of
   * memory. For every file part, parameters receive two entries: field name to original filename,
   * and original filename to the temp File.
   */
  public static void parseFileUploadRequest(BajaContext context, Hashtable parameters, String tempFileDirectory) throws IOException, Exception
  {
    InputStream inputStream = null;
    HttpServletRequest httpRequest = context.getServletRequest();
    // The bundle is fetched up front so the directory and temp file errors below can be localized.
    ResourceBundle ecmRB = getEcmResourceBundle(httpRequest);
    httpRequest.setCharacterEncoding("UTF-8");
    if(!MultipartFormHandler.isMultipartRequest(httpRequest))
    {
        return;
    }
    MultipartFormHandler mfh = new MultipartFormHandler(httpRequest);
    mfh.setCharacterEncoding("UTF-8");
    MultipartFormItem item;
    MultipartFormItem fileItem = null;
    String fileItemName = null;

    while ((item = mfh.getNextPart()) != null)
    {
        String name = item.getName();
        if(item.getFilename() == null )
        {
            parameters.put(name, item.getValue());
           continue;
        }
        if(item.getFilename().length() > 0)
        {
          // Store the uploaded file into a tmp file. 
          //
          File tempDir = null;
          // A null or empty directory leaves tempDir null, and File.createTempFile then uses the
          // system default temporary directory. A named directory that does not exist fails with
          // ERRMSG_INVALIDDIR.
          if(tempFileDirectory != null && tempFileDirectory.length() != 0) {
            tempDir = new File(tempFileDirectory);
            if(!tempDir.exists()) {
              throw new Exception(ecmRB.getString("ERRMSG_INVALIDDIR"));
            }
          }

          // The file name is "upload", then a generated part, then "tmp" with no dot added.
          File tempFile = File.createTempFile("upload", "tmp", tempDir);
          if(!tempFile.exists()) {
            throw new Exception(ecmRB.getString("ERRMSG_NOTEMPFILE"));
          }

          FileOutputStream fos = new FileOutputStream(tempFile);
          InputStream is = null;
          try {
          BufferedOutputStream bos = new BufferedOutputStream(fos);
          is = item.getInputStream();
          // Copies in chunks of up to 100000 bytes; read returns -1 at end of stream, which ends
          // the loop.
          byte[] bytes = new byte[100000];
          int bytesRead = is.read(bytes);
          while(bytesRead != -1) {
            bos.write(bytes, 0, bytesRead);
            bytesRead = is.read(bytes);
          }
          bos.flush();
          } finally {
            try {
              if (is != null) {
                is.close();
              }
            } finally {
              fos.close();
            }
          }
          // This method does not delete the temporary file; the File placed in parameters is the
          // caller's handle to it. If two uploads share a filename, the later File replaces the
          // earlier entry.
          parameters.put(name, item.getFilename());
          parameters.put(item.getFilename(), tempFile);
        }
    }
  }
  
  /**
   * Redirects to nextPage when it is non-empty; otherwise it falls back to the functions page that
   * EcmSessionUtil records for this session.
   */
  public static EventResult returnToCaller(BajaContext context, Page page, PageEvent event, String nextPage) {
  	EventResult res = null;
    m_locale = context.getLocaleContext().getLocale();
  	
  	if( nextPage != null && !nextPage.equals("") ) {
   	  Page newPage = RedirectUtils.getRedirectPage(nextPage);
      res = new UIEventResult(newPage);
  	} else {
  	  res = returnToFunctions( context, page);	
  	}
	return res;  
  }

  /**
   * Turns the functions page name into a UIX URL and wraps it in a redirect page.
   */
  public static UIEventResult returnToFunctions(BajaContext context, Page page) {
    m_locale = context.getLocaleContext().getLocale();
    String rettoPage = EcmSessionUtil.getFunctionsPage(context);
    String redirTo = URLUtil.getUixURL(context, rettoPage, null, null);
    Page newPage = RedirectUtils.getRedirectPage(redirTo);
    return new UIEventResult(newPage);
  }

  /**
   * All the bundle getters go through getResourceBundle, where NLSUtil picks the locale from the
   * given request.
   */
  public static ResourceBundle getTrkMsgBundle( HttpServletRequest  request)
  {
    return getResourceBundle(TrackResourceBundle.class.getName(), request);
  }   

  public static ResourceBundle getEcmResourceBundle( HttpServletRequest  request)
  {
    return getResourceBundle(EcmResourceBundle.class.getName(), request );
  }   
  
  public static ResourceBundle getEcmEnglishMsgBundle( HttpServletRequest  request)
  {
    return getResourceBundle(EcmEnglishMessages.class.getName(), request );
  }   
  public static ResourceBundle getPatchResourceBundle( HttpServletRequest  request)
  {
    return getResourceBundle(PatchResourceBundle.class.getName(), request );
  } 

  public static ResourceBundle getCloneResourceBundle( HttpServletRequest  request)
  {
    return getResourceBundle(CloneHomeResourceBundle.class.getName(), request );
  }
  
  public static ResourceBundle getHistoryTrackResourceBundle( HttpServletRequest  request)
  {
    return getResourceBundle(HistoryTrackResourceBundle.class.getName(), request );
  }
  
  public static ResourceBundle getSearchResourceBundle( HttpServletRequest  request)
  {
    return getResourceBundle(SearchResourceBundle.class.getName(), request );
  }
  public static ResourceBundle getResourceBundle( String bundle, HttpServletRequest request)
  {
    return  NLSUtil.getBundle(bundle, request);
  }

  /**
   * Delegates formatting of the message pattern and its arguments to BaseTrackUtilities.
   */
  public static String formatMessage( String message, Object[] args )
  
  {
    return  BaseTrackUtilities.formatMessage(message, args);    
  }
  /**
   * A SQLException and a null result both fall back to defaultValue. Example: a lookup that fails
   * with "60" as the default returns "60".
   */
  public static String getParameterValue(Connection repConn, String parameterName,String defaultValue){
	  String parameterValue = null;
	  try{
	  parameterValue = ParametersSql.getParameterValue(repConn, parameterName);
	  }catch(SQLException e){
	  }
	  if (parameterValue == null){
	    parameterValue = defaultValue;
	  }
	  return parameterValue;
	}

  /**
   * Follows the same pattern as getParameterValue: a SQLException or a null result returns
   * defaultValue.
   */
  public static String[] getMetalinkCredentials(Connection repConn, String[] defaultValue){
	  String[] credentials = null;
	  try{
		  credentials = TargetsSql.getMetalinkCredentials(repConn);
	  }catch(SQLException e){
	  }
	  if (credentials == null){
		  credentials = defaultValue;
	  }
	  return credentials;
	}

  /**
   * Resolves the client's locale from the request and continues through the Locale form, which
   * builds the text with getMessageToBeDisplayed.
   */
  public static EventResult displayError(String header, String destination, Throwable throwable, HttpServletRequest request)
  {
	  Locale aLocale = NLSUtil.getClientLocale(request);
	  return displayError(header, destination, throwable, aLocale);
  }
  public static EventResult displayError(String header, String destination, Throwable throwable, Locale aLocale)
  {
	  String throwableMessage = getMessageToBeDisplayed(throwable, aLocale);
	  return displayError(header, destination, throwableMessage);
  }
  /**
   * Returns getWhy's text; when debug logging is on and the text is non-null, the stack trace is
   * appended after a newline.
   */
  public static String getMessageToBeDisplayed(Throwable throwable, Locale aLocale)
  {
	  String throwableMessage =  getWhy(throwable, aLocale);
	  if(s_log.isDebugEnabled() && throwableMessage!=null){
		  StringBuffer error = new StringBuffer();
		  error.append(throwableMessage);
		  StringWriter sw = new StringWriter();
		  PrintWriter pw = new PrintWriter(sw);
		  throwable.printStackTrace(pw);
		  error.append( "\n" + sw.toString());
		  throwableMessage = error.toString();
	  }
	  return throwableMessage;
  }
  public static String getWhy(Throwable t, HttpServletRequest request) {
	  Locale aLocale = NLSUtil.getClientLocale(request);
	  return getWhy(t, aLocale);
  }
  
  /**
   * Tries increasingly generic sources and returns the first non-empty one: getWhyOrNull, then
   * getLocalizedMessage, then getMessage, and finally toString. A null throwable yields "".
   */
  public static String getWhy(Throwable t, Locale aLocale) {
      if (null == t)
      {
          return "";
      }

      //language specific error message from oracle.sysman.... package
      String msg = getWhyOrNull( t, aLocale);
      // For most throwables getWhyOrNull already returns text here. The later fallbacks are
      // reached only when it returns null or an empty string.
      if (msg != null && msg.length() > 0)
      {
          return msg;
      }

      //defaulting to javaException.getLocalizedMessage()
      msg = t.getLocalizedMessage();
      if (msg != null && msg.length() > 0)
      {
          return msg;
      }

      msg = t.getMessage();
      if (msg != null && msg.length() > 0)
      {
          return msg;
      }
      return t.toString();
  }
  
  public static String getWhyOrNull(final Throwable t, HttpServletRequest request) {
	  Locale aLocale = NLSUtil.getClientLocale(request);
	  return getWhyOrNull(t, aLocale);
  }
  
  /**
   * Translates known exception types into customer-facing text, and the first matching branch
   * wins. NLS and EM exceptions recurse down their cause chain, one level per call, so nested
   * causes are folded into the formatted text.
   */
  public static String getWhyOrNull(final Throwable t, Locale aLocale) {
        if (t instanceof NLSException) {
            final NLSException nlsException = (NLSException) t;
            final String primaryMsg = nlsException.getCustomerString(aLocale);
            String secondaryMsg = null;
            final Throwable cause = nlsException.getCause();
            // Skipping a cause that is the exception itself prevents endless recursion on a
            // self-referencing cause.
            if (cause != null && cause != t)
            {
                secondaryMsg = getWhyOrNull(cause, aLocale);   // recursively pick up info from this level of cause
            }
            // Example outcomes: with both texts null the result is null; with only the primary
            // text, ERROR_MSG_FORMAT1 receives {primary}; otherwise ERROR_MSG_FORMAT receives
            // {primary, secondary}, where primary may be null.
            if (secondaryMsg == null && primaryMsg == null) {
                return null;
            }
            else if (primaryMsg != null && secondaryMsg == null) {
                String[] args = {primaryMsg};
                return EcmUIUtil.getResourceString(aLocale, TrackResourceBundle.class.getName(), "ERROR_MSG_FORMAT1", args);
            }
            else 
            {
                String[] args = {primaryMsg, secondaryMsg};
                return  EcmUIUtil.getResourceString(aLocale, TrackResourceBundle.class.getName(), "ERROR_MSG_FORMAT", args);
            }
        }
        else if (t instanceof EMException) {
            final EMException eme = (EMException) t;
            final String primaryMsg = eme.getCustomerString();
            String secondaryMsg = null;
            final Throwable cause = eme.getCause();
            if (cause != null && cause != t)
            {
                secondaryMsg = getWhyOrNull(cause, aLocale);   // recursively pick up info from this level of cause
            }
            // Unlike the NLSException branch, this always uses the two-argument format, even when
            // one or both texts are null.
            String[] args = {primaryMsg, secondaryMsg};
            return EcmUIUtil.getResourceString(aLocale, TrackResourceBundle.class.getName(), "ERROR_MSG_FORMAT", args);
        }
        else if (t instanceof ExceptionInInitializerError) {
            // If there is no usable cause, control falls through to the final return null.
            final Throwable cause = ((ExceptionInInitializerError) t).getException();   // note usage of older getException() NOT getCause()
            if (cause != null && cause != t)
            {
                return getWhyOrNull(cause, aLocale);
            }
        }
        else if (t instanceof CommException) {
            // Communication and metric exceptions map to fixed localized messages; their own
            // message text is not shown.
            return EcmUIUtil.getResourceString(aLocale, TrackResourceBundle.class.getName(), "COMMEXCEPTION_MSG", null);
        }
        else if (t instanceof MetricGetException) {
            return EcmUIUtil.getResourceString(aLocale, TrackResourceBundle.class.getName(), "METRICGETEXCEPTION_MSG", null);
        }
        else if (t instanceof NoSuchMetricException) {
            return EcmUIUtil.getResourceString(aLocale, TrackResourceBundle.class.getName(), "NOSUCHMETRICEXCEPTION_MSG", null);
        }
        else if (t instanceof NoSuchTargetException) {
            return EcmUIUtil.getResourceString(aLocale, TrackResourceBundle.class.getName(), "NOSUCHTARGETEXCEPTION_MSG", null);
        }
        else if( null != t)
        {
            final String msg = t.getMessage();
            if (null != msg && msg.length() > 0) {
                return msg;
            }
            else {
                return t.toString();
            }
        }
        // Reached only for a null throwable or an ExceptionInInitializerError without a usable
        // cause.
        return null;
    }
  /**
   * Replace characters that can be interpreted as wildcards
   * with their escaped equivalent. Also escape quotes and
   * any escape characters.
   *
   * @param sql
   * @param ifLikeClause
   * @return String
   */
  public static String getStringWithEscapeChars(String sql, boolean ifLikeClause)
  {
    if (sql == null)
      return (String)null;

    StringBuffer buff = new StringBuffer();

    int index = 0;
    int remaining = sql.length();

    try
    {
      // Walks the input one character at a time, building an escaped copy.
      while(remaining-- > 0)
      {
        char character = sql.charAt(index++);
 
        switch(character)
        {
          // Each single quote is doubled so the text can sit inside a quoted SQL literal.
          case '\'' :
            buff.append("''");
            break;
          case '#' :
          case '%' :
          case '_' :
            // Example with ifLikeClause true: "it's 5%_x" becomes "it''s 5#%#_x", and a literal
            // '#' becomes "##". With false, only the quote changes: "it''s 5%_x".
            if (ifLikeClause) // escape these characters
            {
              buff.append("#" + character);
              break;
            } 

            // Fall through.
          default :
            buff.append(character);
        }
      }
    }
    catch (Exception e)
    {
      // If anything goes wrong while escaping, the input is returned unchanged.
      return(sql);
    }  
    return(buff.toString());
  }
  /**
   * Validate the supplied value to determine if it is numeric.
   *
   * @param String value  - value to validate
   * @return boolean 
   */
  public static boolean isNumber(String value)
  {
      // Example: "12" passes parseInt; "1.5", "1e3" and "2147483648" fail parseInt but pass
      // parseFloat; "abc" fails both and gives false.
      boolean isNumber = false;   

      //first try to parse as int and return.
      try{         
          Integer.parseInt(value);
          isNumber = true;
      }
      catch(NumberFormatException nfe )
      {
          try{
              Float.parseFloat(value);
              isNumber = true;
          }
          catch( NumberFormatException nfe2 )
          {
          }
      }
     return isNumber;  
  }

  /**
   * Supplies the page's clone-home link data: isClonableHome, and when that is true, the URL of
   * the clone page preset to search for this home.
   */
  public static DataObject getLinkInfo(RenderingContext rc, String namespaceURI, String localName)  { 
    BajaContext context = BajaRenderingContext.getBajaContext(rc);
    Page page = BajaRenderingContext.getPage(rc);
    m_locale = context.getLocaleContext().getLocale();
    HttpServletRequest request = context.getServletRequest();
    ServletContext servletContext = (ServletContext)context.getService( ServletContext.class, null );

    DictionaryData data = new DictionaryData();

    String homeLocation= null;
    String hostName= null;
    boolean isClonable = false;
    // Any failure, including failure to get a connection, leaves isClonable false, so the link
    // data simply reports a home that cannot be cloned.
    try {
      Connection conn = EcmSessionUtil.getConnection(context);
      homeLocation = page.getProperty("location");
      hostName = page.getProperty("target");
      if(homeLocation != null && hostName != null)
        isClonable = CloneHomeSql.isHomeClonable(conn, homeLocation, hostName);
    }
    catch(Exception e) {
    }
        
    // Stored as the string "true" or "false" for the page templates.
    data.put("isClonableHome", new Boolean(isClonable).toString());

    if(isClonable) {
      // now create the destination for the Clone Home hotlink
  	  	  	  	
      HashMap props = new HashMap();
      // These properties preset the clone page to an exact search on this home location and host.
      final String EXACT_SEARCH = "exact_search";
      props.put("hostName", hostName);
      props.put("searchType", "HOME_LOCATION");
      props.put("searchValue", homeLocation);
      props.put("init", "srcFirst");
      props.put(EXACT_SEARCH, "true");

      // The search event is appended so the clone page runs the search as soon as it opens.
      data.put("cloneHomeDest", IntegrationManager.getPageURL( servletContext, request, "CLONE_HOME", props) + "?event=" + "search");
  	}
    
	return data;
  }
  
  /**
   * Builds a redirect URL to the error page carrying an error message. The message travels through
   * MessageManager, which needs a session, so one is created if necessary.
   */
  public static String getJspErrorPageURL(HttpServletRequest request, String msgTxt, String msgInstTxt, String returnURL)
  {
    MessageManager mm = MessageManager.getInstance(request.getSession(true));
    ErrorPageMessage errorMsg = new ErrorPageMessage();
    errorMsg.setMsgType("error");
    errorMsg.setMsgText(msgTxt);
    errorMsg.setMsgInst(msgInstTxt);
    errorMsg.setRetUrl(returnURL);
    InterPageMessage ipm = new InterPageMessage();
    ipm.setBody(errorMsg);
    String pageName = "/ecm/ecmErrorPage";
    // substring(1) drops the leading slash, passing "ecm/ecmErrorPage" to
    // ServletUtil.getServletContextPath.
    String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(request,pageName.substring(1)),null,null);
    // MessageManager attaches the inter-page message to the URL so the error page can retrieve it.
    return mm.appendToURL(redirectURL, ipm);
  }
  
  /**
   * ConfigLinksBean is part of optional add-on components, and may
   * not always be installed.
   * @return true if the ConfigLinksBean class is installed.
   */
  
  public static boolean isGenericViewerInstalled() {
    // Reports the result of the class-load probe made once in the static initializer.
    return s_isGenericViewerInstalled;
  }

  /**
  * Use reflection to try to access the ConfigLinksBean class and call the createConfigLinks( ) 
  * method to create the configuration links, if this class is installed.
  * <P>
  * @return the UI node containing the configuration links
  */
  
  public static UINode getConfigLinks ( PageInfo pageInfo, String targetName,
                                 String targetType )
  {     
    UINode configNode;
    Class configClass = null;
    try {
      // The class is looked up again at call time; when it is absent, the method returns null with
      // only a debug log entry.
      configClass = Class.forName("oracle.sysman.eml.ecm.generic.ConfigLinksBean");
      configNode = null;
    }
    catch (ClassNotFoundException cnfe) {
      if (s_log.isDebugEnabled()) s_log.debug("ConfigLinksBean class not installed"); 
      return null;
    }
    try {
      // The parameter types come from the runtime classes of the arguments, so for String
      // arguments this asks for a (String, String) constructor. A null targetName or targetType
      // throws here, and that is caught below.
      Class[] constructParamTypes = { targetName.getClass(), targetType.getClass() };
      Constructor constructor = configClass.getConstructor( constructParamTypes );
      String[] constructArgs = { targetName, targetType };   
      Object bean = constructor.newInstance( constructArgs );
      // getMethod matches the parameter type exactly against the runtime class of pageInfo.
      Class[] paramTypes = {pageInfo.getClass()}; 
      Method method = configClass.getMethod("createConfigLinks", paramTypes );
      if (method != null)  {
        Object[] args = {pageInfo};
        configNode = (UINode)method.invoke(bean, args);          
      }
    }
    catch(Exception e) {
      // Any reflective failure is logged with its stack trace, and the method returns null, since
      // configNode was set to null before these calls.
      s_log.error("Error creating configuration links: " + e.toString(), e);
    }
    
    return configNode;
  }

}
