package oracle.sysman.eml.sec.audit;

import java.net.URI;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sec.audit.AuditCustomAttribute;
import oracle.sysman.emSDK.sec.audit.AuditSessionHandler;
import oracle.sysman.emSDK.sec.auth.EMBaseLoginAdapterImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.encode.EMEncodeUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * This class handles user interface events and performs the required background
 * processing
 */

public class CustomAuditAttrHandler 
{
	
	/**
	 * Name of the request parameter that doSubmit reads as the page to go to after a successful
	 * save. It is used only when isSameHostUrl accepts it.
	 */
	private static final String REDIRECT_URL_PROPERTY = "redirectURL";
	private static final String MODE_KEY = "mode";//this is used to decide whether to show the options message after login  or preferences option
	private static final String LOGIN_MODE = "loginMode";
	private static final String PREF_MODE = "prefMode";
	private static final String SHOW_SUBMIT_KEY = "showSubmit";
	private static final String SHOW_PREF_BUTTONS = "showPrefButtons";
	public static final String TRUE = "true";
	public static final String CUST_AUDIT_CACHE_KEY = "CUST_AUDIT_CACHE_KEY" ;
	public static final String CUST_ATTR_NAME = "custAttrName" ;
	public static final String CUST_ATTR_DISP_NAME = "custAttrDispName" ;
	public static final String CUST_ATTR_REQUIRED = "custAttrReq" ;
	public static final String CUST_ATTR_VALUE = "custAttrValue" ;
	public static final String CUST_ATTR_DESC = "custAttrDesc" ;
	public static final String CUST_ATTRIBUTES = "custAttributes" ;
	public static final String SHOW_APPLY_CONF_MSG = "showApplyConfMsg" ;
	public static final String SHOW_GEN_ERROR = "showGenError" ;
	public static final String SHOW_COMP_ERR_MSG = "showCompErrMsg" ;
	public static final String ERR_COMP_MSG = "errorCompMsg" ;
	public static final String ERR_COMP_DET_MSG = "errorCompDetMsg" ;
	public static final String ERR_COMP_DEST = "errorCompDest" ;
	public static final String COMP_ERR_LIST = "errorCompList";
	public static final String CUST_ATTR_MSG_TYPE = "msgType"; // used in the UI to display the error message with error icon
	public static final String CUST_ATTR_MSG = "msg";// used to identify which message to show with presently it is COMP_ERR_INST_MSG
	public static final String REQ_ATTR_SET = "reqAttrSet" ;// set in the session once the custom attributes have been saved
	
	/**
	 * Values longer than this many characters are rejected by validateAndSaveCustomAttr. The limit
	 * is also put into the COMP_LENGTH_ERROR text, so for example a 4001 character value is
	 * reported against "4000 characters".
	 */
	public static final int MAX_LENGTH = 4000 ; // max length of a custom attribute value
	 
	private static final Category m_log = Category.getInstance(CustomAuditAttrHandler.class);

	/**
	 * This method is called to get the parameters for the opening page
	 * 
	 * @param renderingContext
	 *            RenderingContext associated with the request
	 * @param dataViewID
	 *            Identification information for the data view
	 * @param dataID
	 *            The id to identify the data
	 * @return DataObject for rendering the page
	 */
	public static DataObject getParams(RenderingContext renderingContext,
			String dataViewID, String dataID) 
	{
		
		DictionaryData dataDictionary = new DictionaryData();
		BajaContext context = BajaRenderingContext
				.getBajaContext(renderingContext);
		Page page = BajaRenderingContext.getPage(renderingContext);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String pageName = page.getName();
		// The login page and the preferences page share this handler, and the page name is the
		// only thing that tells them apart. The login page shows a single Submit button, and every
		// other page shows Apply and Revert.
		if ("sec/audit/customAttrMain".equals(pageName)) // decide which is the mode as the same page is used for showing the page after successful login and in preferences option
		{
			dataDictionary.put(MODE_KEY, LOGIN_MODE) ;
			dataDictionary.put(SHOW_SUBMIT_KEY, TRUE) ; // show the submit button if came out of login
			dataDictionary.put(SHOW_PREF_BUTTONS, "false" ) ;
		}
		else
		{
			dataDictionary.put(MODE_KEY, PREF_MODE) ; 
			dataDictionary.put(SHOW_SUBMIT_KEY, "false" ) ; // show the apply and revert button if came from preference options
			dataDictionary.put(SHOW_PREF_BUTTONS, TRUE ) ;
		}
			
		// Only the presence of the request attribute matters, not its value. doApply sets it after
		// a successful save.
		String showApplyConfMessage = (String)request.getAttribute(SHOW_APPLY_CONF_MSG);
		if ( showApplyConfMessage != null )
		{
			dataDictionary.put ( SHOW_APPLY_CONF_MSG, TRUE ) ;
		}
		
		// check if any error has to be shown
		String showGenErrMessage = (String)request.getAttribute(SHOW_GEN_ERROR);
		if ( showGenErrMessage != null )
		{
			dataDictionary.put ( SHOW_GEN_ERROR, TRUE  ) ;
		}
		
		// check if any component specific error has to be shown
		
		ArrayList errorComponentList = ( ArrayList ) request.getAttribute ( COMP_ERR_LIST )  ;
		
		// if any populate the error component message with destination to take the user there
		if( errorComponentList != null && errorComponentList.size() > 0 )
		{
			populateErrorComponentList ( request, dataDictionary, errorComponentList ) ;	
		}
		
		
		boolean firstTime = false ;
		// The session keeps one list of attributes per user. It is loaded once, and it is the same
		// list that validateAndSaveCustomAttr changes, so values the user saved are shown again on
		// the next render.
		ArrayList auditAttrList  = (  ArrayList ) session.getAttribute(CUST_AUDIT_CACHE_KEY ) ;
		
		if ( auditAttrList == null )
		{
			firstTime = true ;
			auditAttrList = AuditSessionHandler.getCustomAttributes() ;
			// If no custom attributes are defined, the page gets only mode and message flags and
			// no CUST_ATTRIBUTES entry. Nothing is cached in that case, so the next render loads
			// the list again.
			if ( auditAttrList == null )
			{
				return dataDictionary ;
			}
		}
		
		// now prepare data for custom attributes
		GenDataObjectList custAttrDataList = new GenDataObjectList(false);
		ResourceBundle bundle = NLSUtil.getBundle( CustomAuditAttrResourceBundle.class.getName() , request ) ;

		for ( int index = 0 ; index < auditAttrList.size() ; index ++ )
		{
			AuditCustomAttribute custAttr = ( AuditCustomAttribute ) auditAttrList.get(index) ;
			if ( custAttr != null )
			{
				DictionaryData custAttrdata = new DictionaryData();
				custAttrdata.put(CUST_ATTR_NAME, custAttr.getCAName() == null? "" : custAttr.getCAName()) ;
				custAttrdata.put(CUST_ATTR_DISP_NAME, custAttr.getCADisplayName() == null? "" : custAttr.getCADisplayName()) ;
				custAttrdata.put(CUST_ATTR_VALUE, custAttr.getCAValue() == null? "" : custAttr.getCAValue()) ;
				// The description is filled from the display name, so both fields show the same
				// text.
				custAttrdata.put(CUST_ATTR_DESC, custAttr.getCADisplayName() == null? "" : custAttr.getCADisplayName()) ;
				
				if (custAttr.isCARequired())
				{
					custAttrdata.put(CUST_ATTR_REQUIRED, "yes") ;
				}
				else
				{
					custAttrdata.put(CUST_ATTR_REQUIRED, "no") ;
				}
				if ( errorComponentList != null )
				{
					// Each attribute is compared by name with every failed attribute. A name match
					// marks that row with an inline error icon and message.
					for ( int index1 = 0 ; index1 < errorComponentList.size() ; index1++ )
					{
						AuditCustomAttribute errCustAttr = ( AuditCustomAttribute ) errorComponentList.get(index1)  ;
						if ( errCustAttr != null )
						{
							// getCAName on the failed entry is called without a null check. The
							// list holds attributes from the cache, which are matched by name.
							if ( errCustAttr.getCAName().equals(custAttr.getCAName()) )
							{
								custAttrdata.put ( CUST_ATTR_MSG_TYPE, "error" ) ; 
								custAttrdata.put ( CUST_ATTR_MSG, bundle.getString(CustomAuditAttrResourceBundleID.COMP_ERR_INST_MSG)) ; 
							}
						}
					}
				}
				custAttrDataList.addItem(custAttrdata) ;
			}
		}
		// The list is cached only after it has been rendered the first time, so a list loaded in
		// this request and a list already in the session are both kept.
		if ( firstTime )
		{
			session.setAttribute(CUST_AUDIT_CACHE_KEY, auditAttrList ) ; // add to the cache to be used for all pages	
		}
		dataDictionary.put( CUST_ATTRIBUTES, custAttrDataList) ;
		return dataDictionary;
	}
	/**
	 * Adds the list of attributes whose values exceeded the maximum length
	 * 
	 * @param request
	 *            the current request
	 * @param dataDictionary
	 *            data for rendering the page
	 * @param errorComponentList
	 *            attributes in error
	 */
	private static void populateErrorComponentList(HttpServletRequest request, DictionaryData dataDictionary, ArrayList errorComponentList) 
	{
		// This builds one summary row per failed attribute. Each row links to "#" plus the
		// attribute name, which is the anchor of that attribute's input field.
		dataDictionary.put ( SHOW_COMP_ERR_MSG, TRUE ) ;
		ResourceBundle bundle = NLSUtil.getBundle( CustomAuditAttrResourceBundle.class.getName() , request ) ;
		GenDataObjectList errCompList = new GenDataObjectList(false);
		for ( int index = 0 ; index < errorComponentList.size() ; index++ )
		{
			AuditCustomAttribute custAttr = ( AuditCustomAttribute ) errorComponentList.get(index)  ;
			DictionaryData compData = new DictionaryData () ;
			compData.put( ERR_COMP_MSG, custAttr.getCADisplayName() ) ;
			// {0} in the bundle text is replaced by MAX_LENGTH, giving "...Maximum length allowed
			// is 4000 characters".
			String detailMessage = MessageFormat.format ( bundle.getString ( CustomAuditAttrResourceBundleID.COMP_LENGTH_ERROR), String.valueOf( MAX_LENGTH ) ) ; // populate the number of character you are max allowed to enter
			compData.put( ERR_COMP_DET_MSG, detailMessage ) ;
			compData.put( ERR_COMP_DEST, "#" + custAttr.getCAName() ) ; // build the destination to the input field with the name of component
			errCompList.addItem( compData ) ;
		}
		dataDictionary.put( COMP_ERR_LIST, errCompList ) ;
	}
	

	/**
	 * This method is called when clicks OK
	 * 
	 * @param context
	 *            BajaContext associated with the request
	 * @param page
	 *            The page that is currently displayed.
	 * @param pEvent
	 *            pageEvent object associated with list.
	 * @return EventResult to define what page to show next
	 * @exception Throwable
	 *                exception thrown when error occurs
	 */
	public static EventResult doSubmit(BajaContext context, Page page,
			PageEvent pEvent) 
	throws Throwable 
	{
		HttpServletRequest request = context.getServletRequest();
		HttpSession session  = request.getSession() ;
		HttpServletResponse response = context.getServletResponse();
	    setHelpTopics ( context,  page ) ;
	    // Nothing is redirected unless the save succeeded. On failure the same page is shown again
	    // with the error attributes.
	    boolean result = validateAndSaveCustomAttr ( context  ) ;
	    if ( result )
	    {
			String redirectUrl = request.getParameter(REDIRECT_URL_PROPERTY);
			// A redirect target from the request is accepted only if it is relative or points to
			// this server's own host. Otherwise the code falls back to the session URL and then to
			// the home URL, in that order.
			if (redirectUrl != null && !isSameHostUrl(request, redirectUrl))
			{
				redirectUrl = null;
			}
	
			if (redirectUrl == null) 
			{
				redirectUrl = (String) session.getAttribute("EM_redirectURL");
			}
			
			if (redirectUrl == null) {
				EMBaseLoginAdapterImpl adapterImpl = (EMBaseLoginAdapterImpl) EMBaseLoginAdapterImpl
						.instance();
				redirectUrl = adapterImpl.getHomeUrl(request);
			}
	
			// The redirect is sent and an EventResult is still returned. The response is already
			// committed at that point.
			response.sendRedirect(EMEncodeUtil.encodeRedirectURL(redirectUrl));	    	
	    }
		return new EventResult(page);
	}
	
	/**
	 * Puts back the values the cached attributes held before validateAndSaveCustomAttr
	 */
	private static void restoreCustAttrValues ( ArrayList auditAttrList, String[] oldValues )
	{
		for ( int index = 0 ; index < oldValues.length ; index ++ )
		{
			AuditCustomAttribute custAttr = ( AuditCustomAttribute ) auditAttrList.get(index) ;
			if ( custAttr != null )
			{
				custAttr.setCAValue(oldValues[index]) ;
			}
		}
	}
	
	/**
	 * Returns true if the url is relative or points to the host of the request
	 */
	private static boolean isSameHostUrl(HttpServletRequest request, String url)
	{
		try
		{
			URI uri = new URI(url.trim());
			String scheme = uri.getScheme();
			if (scheme == null && uri.getRawAuthority() == null)
			{
				return true;
			}
			if (scheme != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme))
			{
				return false;
			}
			String host = uri.getHost();
			// Only the host is compared, case-insensitively, with the server name of the request.
			// The port is not compared.
			return host != null && host.equalsIgnoreCase(request.getServerName());
		}
		catch (URISyntaxException e)
		{
			return false;
		}
	}
	
	/**
	 * This method is called when clicks Revert
	 * 
	 * @param context
	 *            BajaContext associated with the request
	 * @param page
	 *            The page that is currently displayed.
	 * @param pEvent
	 *            pageEvent object associated with list.
	 * @return EventResult to define what page to show next
	 * @exception Throwable
	 *                exception thrown when error occurs
	 */
	public static EventResult doRevert(BajaContext context, Page page,
			PageEvent pEvent) 
	throws Throwable 
	{
		// Revert saves nothing. The page is rendered again from the cached session list, which may
		// still hold values set by earlier calls.
		setHelpTopics ( context,  page ) ;
		return new EventResult(page);
	}
	
	/**
	 * This method is called when clicks Apply
	 * 
	 * @param context
	 *            BajaContext associated with the request
	 * @param page
	 *            The page that is currently displayed.
	 * @param pEvent
	 *            pageEvent object associated with list.
	 * @return EventResult to define what page to show next
	 * @exception Throwable
	 *                exception thrown when error occurs
	 */
	public static EventResult doApply(BajaContext context, Page page,
			PageEvent pEvent) 
	throws Throwable 
	{
		HttpServletRequest request = context.getServletRequest();
		setHelpTopics ( context,  page ) ;
	    boolean result = validateAndSaveCustomAttr ( context  ) ;
	    if ( result )
	    {
	    	request.setAttribute( SHOW_APPLY_CONF_MSG , "true" ) ;
	    }
		return new EventResult(page);
	}
	
	/**
	 * Validates the submitted custom attribute values and saves them in the database
	 * 
	 * @param context
	 *            BajaContext associated with the request
	 * @return true if the values were valid and saved
	 */
	private static boolean validateAndSaveCustomAttr ( BajaContext context )
	{
		boolean result = true ;
		HttpServletRequest request = context.getServletRequest();
		HttpSession session  = request.getSession() ;
		HttpServletResponse response = context.getServletResponse();
		ArrayList auditAttrList  = (  ArrayList ) session.getAttribute(CUST_AUDIT_CACHE_KEY ) ;
		ArrayList errorComponentList = new ArrayList() ;
		String[] oldValues = new String[ auditAttrList == null ? 0 : auditAttrList.size() ] ;
		if ( auditAttrList != null )
		{
			
			for ( int index = 0 ; index < auditAttrList.size() ; index ++ )
			{
				AuditCustomAttribute custAttr = ( AuditCustomAttribute ) auditAttrList.get(index) ;
				if ( custAttr != null )
				{
					oldValues[index] = custAttr.getCAValue() ;
					String value = request.getParameter(custAttr.getCAName()) ;
					if ( value != null && value.length () > MAX_LENGTH )
					{
						errorComponentList.add(custAttr);
					}
					else
					{

						// Values up to MAX_LENGTH inclusive are accepted. A value of exactly 4000
						// characters passes.
						custAttr.setCAValue(value) ;	
					}
				}
			}
		}
		
		// Any too-long value stops the whole save, and nothing is written to the database.
		if (errorComponentList.size() > 0)
		{
			restoreCustAttrValues ( auditAttrList, oldValues ) ;
			request.setAttribute( CustomAuditAttrHandler.COMP_ERR_LIST, errorComponentList ) ;
			return false ;
		}
		
		
		ServletContext ctx = (ServletContext) context.getService( 
	    		  ServletContext.class, null );

		//Now save this attribute in database
		ConnectionService connService = (ConnectionService) ServiceUtil.getService ( ctx, ConnectionService.class.getName() ) ;
	    try 
	    {
	    	OracleConnection conn = (OracleConnection) connService.getConnection(request) ;
	    	result = AuditSessionHandler.saveCustomAttributes( conn, auditAttrList);
	    	if ( ! result )
	        {
	    		restoreCustAttrValues ( auditAttrList, oldValues ) ;
	    		request.setAttribute( CustomAuditAttrHandler.SHOW_GEN_ERROR , TRUE ) ;
	        }
		    else // mark the session once the attributes are saved
		    {
		    	// REQ_ATTR_SET is recorded in the session only after the database save succeeds.
		    	session.setAttribute( CustomAuditAttrHandler.REQ_ATTR_SET, TRUE ) ;
		    }
	    } 
		catch (SQLException sqle)
		{
			m_log.error("Exception saving custom attributes", sqle);
			restoreCustAttrValues ( auditAttrList, oldValues ) ;
			result = false ;
			request.setAttribute( CustomAuditAttrHandler.SHOW_GEN_ERROR , TRUE ) ;
		}
	    
		return result ;
	}
	
	/**
	 * This method is called when no event is given; submits the page
	 * if the enter key was pressed
	 * 
	 * @param context
	 *            BajaContext associated with the request
	 * @param page
	 *            The page that is currently displayed.
	 * @param pEvent
	 *            object associated with list.
	 * @return EventResult to define what page to show next
	 * @exception Throwable
	 *                exception thrown when error occurs
	 */
	public static EventResult doNull(BajaContext context, Page page,
			PageEvent pEvent) 
	throws Throwable 
	{
		HttpServletRequest request = context.getServletRequest();
		HttpSession session  = request.getSession() ;
		setHelpTopics ( context,  page ) ;
		String enterKey = request.getParameter("enterKey");
		if ("true".equals(enterKey)) 
		{
			return doSubmit(context, page, pEvent);
		}
		return new EventResult(page);
	}
	
	
	/**
	 * The help topic depends on the page name. Pages with any other name get no topic set.
	 */
	private static void setHelpTopics ( BajaContext context, Page page )
	{
		String pageName = page.getName();
		if ("sec/audit/customAttrMain".equals(pageName)) 
		{
			Help.setHelpTopic(context, "oem_admin_cs_custom_audit_attr_main");

		}
		else if ("sec/audit/customAttrPref".equals(pageName))
		{
			Help.setHelpTopic(context, "oem_admin_cs_custom_audit_attr_pref");
		}
	}
	
	/**
	 * This always returns the help URL for the login page topic, whichever page is shown.
	 */
	public static DataObject getHelpDestination ( RenderingContext rc, String URI, String dataID )
	{
		BajaRenderingContext brc = (BajaRenderingContext) rc;

		BajaContext bc = BajaRenderingContext.getBajaContext(rc);

		ServletContext sc = brc.getServletContext();

		Configuration config = (Configuration) sc.getAttribute("ORACLE_HELP");

		OracleHelpProvider helpProvider = (OracleHelpProvider) config
				.getProperty(Configuration.HELP_PROVIDER);

		String theUrl = null;

		theUrl = (String)helpProvider.selectHelpTopicsValue(rc,
				"oem_admin_cs_custom_audit_attr_main" );

		DictionaryData dataDictionary = new DictionaryData();
		dataDictionary.put("helpDest", theUrl);
		return dataDictionary;

	}
	
	/** if all of the required attributes are set for custom audit attributes
	 * this will return true else false
	 * @param session
	 * @return
	 */
	public static boolean isAllReqCustAttrSet(HttpSession session) 
	{
		boolean result = true ;
		ArrayList auditAttrList  = (  ArrayList ) session.getAttribute(CUST_AUDIT_CACHE_KEY ) ;
		if ( auditAttrList != null )
		{
			for ( int index = 0 ; index < auditAttrList.size() ; index ++ )
			{
				AuditCustomAttribute custAttr = ( AuditCustomAttribute ) auditAttrList.get(index) ;
				if ( custAttr != null )
				{
					if ( custAttr.isCARequired() )
					{
						if ( custAttr.getCAValue() == null || custAttr.getCAValue().trim().equals("") )
						{
							result = false ;
							break ;
						}
					}
				}
			}
		}
		else
		{
			result = false ;	
		}
		return result ;
	}
}
