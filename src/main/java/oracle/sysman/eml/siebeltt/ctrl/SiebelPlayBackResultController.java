/*
 * Handles the Siebel transaction playback pages. A playback event loads the stored transaction
 * details and timeout from the database and publishes them, with a ShowResultData, for the results
 * page. A pbResults event parses the posted status|time string and forwards to the post-results
 * page. handleEvent dispatches on the "event" parameter and uses a request attribute to skip a
 * request that was already forwarded. Errors are reported as a titleText/mainText table stored
 * under the "errors" request attribute.
 */
package oracle.sysman.eml.siebeltt.ctrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnDBEMDPushObj;
import oracle.sysman.eml.gensvc.GenSvcLinkFactory;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.siebeltt.SiebelTestTypeConstants;
import oracle.sysman.eml.siebeltt.data.ShowResultData;
import oracle.sysman.eml.siebeltt.data.SiebelTxnRecorderData;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.eml.siebeltt.SiebelTestResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class SiebelPlayBackResultController extends PageHandler
{

  private static final Category s_log = Category.getInstance(SiebelPlayBackResultController.class);
  /**
   * Bundle class names are kept as strings because NLSUtil and ControllerUtil look messages up by
   * class name.
   */
  private static final String websiteBundleClassName = WebsiteResourceBundle.class.getName();
  private static final String beaconBundleClassName = BeaconResourceBundle.class.getName();
  /**
   * handleResults sets this request attribute just before forwarding; its presence tells
   * handleEvent that the request was already handled.
   */
  private static final String IS_FORWARDED ="isForwarded";  
  
  /**
   * Publishes the page header under txnPlayBackResultsHeader before the base class prepares the
   * page; the header text depends on which of the two registered pages is shown.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("txnPlayBackResultsHeader", getPageHeader(pageInfo));
    return super.prepareData(pageInfo);
  }
  
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    PageForward newPage = null;
    final HttpServletRequest request = pageInfo.getServletRequest();
    final String event = request.getParameter("event");
    if (s_log.isDebugEnabled()) s_log.debug(" event =" + event);
    if (event == null) return newPage;
    String isForwarded = (String)request.getAttribute(IS_FORWARDED);
    
    // The post page shares this handler, and the forwarded request still carries the pbResults
    // event; the attribute stops that event from being handled a second time.
    if(isForwarded != null)
      return newPage;
    
    if(SiebelTestTypeConstants.SIEBEL_PLAYBACK_EVENT.equals(event))
    {
      // handleSiebelPlayRequest passes its details and any errors to the page through request
      // attributes; this branch still ends by returning null.
      handleSiebelPlayRequest(pageInfo);
    }
    else if ("pbResults".equals(event))
    {
        newPage = handleResults(pageInfo);
        return newPage;
    }
    return newPage;
  }
  
  /**
   * Turns pbPostData, posted as status|responseTime, into TxnStatus and totalRespTime request
   * attributes and forwards to the post-results page. For "0|1234" it sets Error and 1234; for
   * "1|850" it sets Success and 850. Data that is empty or has one field sets the
   * TXN_NAME_EMPTY_MSG error and returns null. Any exception sets INTERNAL_ERR and returns null.
   */
  private PageForward handleResults(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context =	pageInfo.getServletContext();
    Hashtable errors = null;
    String id=null;
  	try
  	{
      ResourceBundle b = NLSUtil.getBundle(websiteBundleClassName, request);
      //set resource bundle for webapp messages
      pageInfo.getServletRequest().setAttribute("WebappMsgBundle", 
            new BundleDataObject(NLSUtil.getBundle(WebappMsg.class.getName(), request)));
      String tmpstr = request.getParameter("pbPostData");
      if(tmpstr == null || tmpstr.length() == 0)
      {
        errors = getErrors(pageInfo, b.getString("TXN_NAME_EMPTY_MSG"));
        if(errors != null)
        {
          request.setAttribute("errors", errors);
        }
        return null;
      }
      // The bar is escaped because split takes a regular expression. Trailing empty fields are
      // dropped, so "1|" yields one word and is rejected below.
      String words[] = tmpstr.split("\\|");
      if(words.length < 2)
      {
        errors = getErrors(pageInfo, b.getString("TXN_NAME_EMPTY_MSG"));
        if(errors != null)
        {
          request.setAttribute("errors", errors);
        }
        return null;
      }
      if(s_log.isDebugEnabled())
      {
        s_log.debug("words[0]="+words[0]);
        s_log.debug("words[1]="+words[1]);
        
      }
      String txnId = request.getParameter("txnId");
      // Only a first field of exactly "0" counts as failure; any other value, including
      // non-numeric text, is reported as Success.
      if("0".equals(words[0]))
      {
        request.setAttribute("TxnStatus", "Error");
      }
      else
      {
        request.setAttribute("TxnStatus", "Success");
      }
      request.setAttribute("totalRespTime", words[1]);
      request.setAttribute(IS_FORWARDED, "true");
      request.setAttribute("txnId", txnId);
      PageForward newPage = new PageForward("siebeltt/txn/siebelPostResults");
      return newPage;
    }
  	catch(Exception e)
  	{
      s_log.error("Caught exception!", e);
      String msg =  ControllerUtil.getString("INTERNAL_ERR", beaconBundleClassName, pageInfo);
      errors = getErrors(pageInfo, msg);
      if(errors != null)
      {
        request.setAttribute("errors", errors);
      }
      return null;
    }
  }
  /**
   * Loads the transaction named by txnId and prepares the playback results page. The
   * TransactionData is typed SIEBEL and filled by retrievePlaybackDetails. The method stores the
   * problem under "errors" and returns null when that step gives a non-empty error table, or when
   * the txnDetails or timeoutduration property is then missing. On success it puts the details,
   * the timeout, a ShowResultData and the WebappMsg bundle into the request and returns a forward
   * to the results page.
   */
  private PageForward handleSiebelPlayRequest(PageInfo pageInfo) throws ServletException, IOException
  {
    PageForward pageForward = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context =	pageInfo.getServletContext();
    Hashtable errors = null;
    String id=null;
    
  	try
  	{
            id = request.getParameter("txnId");
            String targetName = request.getParameter("target");
            String targetType = request.getParameter("type");
            String txnName = request.getParameter("txnName");
            String txnType = request.getParameter("txnType");
            SiebelTxnRecorderData txnRecorderData = null;
            HashMap map = new HashMap();
            map.put("event","playback");
            map.put("target",targetName);
            
            String requestURL = request.getRequestURL().toString();
            
            TransactionData txnData = new TransactionData();
            txnData.setType("SIEBEL");
            txnData.setLocaleFromRequest(request);
            errors =  retrievePlaybackDetails(pageInfo,txnData);
            if(errors != null && !errors.isEmpty())
            {
                request.setAttribute("errors", errors);
                return null;
            }
            
            txnRecorderData = new SiebelTxnRecorderData(request);
            // set transaction details
            String enctxnDetails =  (String)txnData.getProperty("txnDetails");
            String txnDetails = enctxnDetails;

            //Get timeoutduration
            String timeout = (String)txnData.getProperty("timeoutduration");
            // The results page needs both values; if either is absent, the retrieval counts as
            // failed and TXN_RETRIEVE_MSG is reported.
            if(timeout == null || txnDetails == null)
            {
              String msg =  ControllerUtil.getString("TXN_RETRIEVE_MSG", websiteBundleClassName, pageInfo);
              errors = getErrors(pageInfo, msg);
              if(errors != null)
              {
                request.setAttribute("errors", errors);
              }
              return null;
            }
            request.setAttribute("txnDetails", txnDetails);
            request.setAttribute("timeoutduration",timeout);
            String header = WebappStr.getMessage(request,"PLAY_BTN_TXT");
            // The header comes from PLAY_BTN_TXT. ShowResultData carries the id, target, type,
            // name and transaction type taken from the request parameters.
            ShowResultData showResults = new ShowResultData(header, id, txnRecorderData, targetName, targetType, txnName,txnType);
        		
            request.setAttribute("showResults",showResults);
            request.setAttribute("WebappMsgBundle",new BundleDataObject(NLSUtil.getBundle(WebappMsg.class.getName(), request)));
            pageForward = new PageForward("siebeltt/txn/txnSiebelResults");

            return pageForward;
  	}
  	catch(Exception e)
  	{
      s_log.error("Caught exception!", e);
      String msg =  ControllerUtil.getString("INTERNAL_ERR", beaconBundleClassName, pageInfo);
      errors = getErrors(pageInfo, msg);
      if(errors != null)
      {
        request.setAttribute("errors", errors);
      }
      return null;
    }
  }
  

  /**
   * Fills txnData from the database for the txnId parameter and returns the error table from
   * TxnDBEMDPushObj.retrieveTxnDetails. The caller treats that table as failure only when it is
   * non-null and non-empty. A null txnData returns null. An exception is logged and becomes a
   * TXN_RETRIEVE_MSG error with the exception message appended.
   */
  private Hashtable retrievePlaybackDetails(PageInfo pageInfo,TransactionData txnData)
  {
  	if(txnData == null)
  	{
      return null;
  	}
  	HttpServletRequest request = pageInfo.getServletRequest();
  	ServletContext context =	pageInfo.getServletContext();
  	OracleConnection conn = null;
  	
  	String id = (String)request.getParameter("txnId");
  	txnData.setId(id);
  	Hashtable errors = null;

  	try
  	{
      //initialize transaction environment
      ControllerUtil.initialize(txnData, pageInfo);
      txnData.setLocaleFromRequest(request);
      conn = ControllerUtil.getConnection(context, request);
      TxnDBEMDPushObj txnDBObj = new TxnDBEMDPushObj(txnData);
      txnDBObj.setLocaleFromRequest(request);
      errors = txnDBObj.retrieveTxnDetails(conn);
  	}
  	catch(Exception e)
  	{
      s_log.error("Caught exception!", e);
      String msg =  ControllerUtil.getString("TXN_RETRIEVE_MSG", websiteBundleClassName, pageInfo);
      errors = getErrors(pageInfo, (msg + ": " + e.getMessage()));
      return errors;
  	}finally{
  		// This also runs when the catch block returns, so the connection is closed whether or not
  		// retrieval succeeds.
  		JDBCUtil.close(conn);
  	}
    
    
    return errors;
  }
    /**
     * Returns a new table with the localized ERROR_TEXT title under titleText and the given
     * message under mainText; the result is never null.
     */
    private Hashtable getErrors(PageInfo pageInfo, String msg)
    {
        Hashtable errors = new Hashtable();
        errors.put("titleText", ControllerUtil.getString("ERROR_TEXT", websiteBundleClassName, pageInfo));
        errors.put("mainText", msg);

        return errors;
    }
    
    private static String getConsoleServletPath(PageInfo pageInfo)
    {
        return EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    }
    
    /**
     * Builds the breadcrumb in order: the target links, then the tests and beacons page link, then
     * a link to this transaction's home page, then an empty Link as the last level. The home page
     * link's text is the SIEBELTEST_TEST_OPTION_HEADER text, a colon and the txnName.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
    	ServletContext context =	pageInfo.getServletContext();
    	HttpServletRequest request = pageInfo.getServletRequest();
    	Link[] path = null;

        // initialize vector    
        Vector vect = new Vector();
        // get main page link
        String linkName = pageInfo.getFileName();
        Link curLink = new Link();
        // set page header
        String m_header = getPageHeader(pageInfo);

        curLink.setName(linkName);
        // fill in default properties (eml.def etc...)
        GenSvcUtil.prepareDefaultProperties(request, curLink);
            
        // add level 1 link: discovery
        WebappLinkFactory.addJSPTargetLinks(context, request, curLink, vect, true,linkName);
        // Add Transaction Folders link
        GenSvcLinkFactory.addTestsBcnsPageLink(request, vect);
        String destination = EMServletUtil.getConsoleServletPath(context) + "/" + getTxnHomePage(pageInfo);
        curLink.setDestination(destination);
        ResourceBundle uirb = NLSUtil.getBundle(SiebelTestResourceBundle.class.getName(), request);
        String txnName = request.getParameter("txnName");
        curLink.setText(uirb.getString("SIEBELTEST_TEST_OPTION_HEADER")
                                + ": " + txnName);
        vect.addElement(curLink);

        // add level 3 link: last link
        vect.addElement(new Link());
        
        // create output
        path = new Link[vect.size()];
        vect.copyInto(path);
        return path;
    }
    
    /**
     * Chooses the header by the current file name. The results page gets SHOW_RESULTS_PAGE_HDR,
     * and any other page, such as the post-results page, gets TRACE_RESULTS. Both messages take
     * txnName as their argument.
     */
    public String getPageHeader(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String txnName = request.getParameter("txnName");
        String args[] ={txnName};
        s_log.debug("****" + WebappStr.getMessage(request, "PLAYBACK_RESULTS_HDR", args));
        s_log.debug("*** File name ="+pageInfo.getFileName());
        s_log.debug("*** Path ="+pageInfo.getPath());
        if("siebeltt/txn/txnSiebelResults".equals(pageInfo.getFileName()))
        {
          return WebappStr.getMessage(request, "SHOW_RESULTS_PAGE_HDR", args);
        }
        return WebappStr.getMessage(request, "TRACE_RESULTS", args);
    }
    
    /**
     * Builds the transaction home page URL from the default properties plus the txnName and txnId
     * request parameters, so the breadcrumb leads back to the same transaction.
     */
    private String getTxnHomePage(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        Map<String, String> props = new HashMap<String, String>();
        // fill in default properties (eml.def etc...)
        GenSvcUtil.prepareDefaultProperties(request, props);
        String txnName = request.getParameter("txnName");
        String id = request.getParameter("txnId");
        props.put("txnName", txnName);
        props.put("txnId", id);
            
        // return txn web home page
        return URLUtil.getURL("monitoring/website/txn/txnHomepage", props);
    }
}
