/*
 * Serves the beacon pages that create, edit, delete and interactively test IP (ping and
 * traceroute) and URL (HTTP) transactions. handleEvent dispatches on the request path to an IP,
 * URL or deletion-status handler, and each of those dispatches again on the "event" query
 * parameter. Page-building handlers fill a TransactionDefinition or TransactionDeletionStatus
 * bean, store it as the "defaultBean" request attribute and return null so the base PageHandler
 * renders the current path. Save and delete handlers parse the form through setTransactionData,
 * push it with a TxnDBEMDPushObj on a connection from ControllerUtil, commit or roll back in a
 * finally block, and forward to the performance page on success. For an interactive test run from
 * a form, the parsed data is kept in the HTTP session under a key passed on as "objId", which the
 * create and edit pages read back when the user returns.
 */
package oracle.sysman.eml.beacon.controller;

import java.io.IOException;
import java.net.URL;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.testMetadata.DefaultThreshold;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.emSDK.testMetadata.TestPropertyReader;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.BeaconIntegration;
import oracle.sysman.eml.beacon.data.TransactionDefinition;
import oracle.sysman.eml.beacon.data.TransactionDeletionStatus;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnDBEMDPushObj;
import oracle.sysman.eml.chronos.data.TxnMetricBaseObject;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationException;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.resources.beacon.BeaconResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * TransactionDefinitionController. Controls the create, edit and delete pages
 * for IP and URL transactions.
 */

public class TransactionDefinitionController extends PageHandler
{
    /**
     * One log4j category shared by every instance; the debug traces below are guarded so their
     * strings are only built when debug logging is on.
     */
    private static final Category m_log = Category.getInstance("console.csm.beacon");
    /**
     * Holds the BeaconResourceBundle class name, not this controller's. It is the bundle passed to
     * ControllerUtil.getString and addError for every message here, except in validateThresholds,
     * which looks its messages up in WebsiteResourceBundle.
     */
    private static final String   className = BeaconResourceBundle.class.getName();
   
    //The default values are initialized here.
    private Number defaultInterval = new Integer(5);
    /**
     * Fallback response-time thresholds for the create IP page. handleGoToCreateIPTransaction
     * overwrites this pair with the PING default thresholds for the avg column when metadata
     * supplies them, and the new value stays in the field for any later call on this object.
     */
    private Number defaultResponseTimeWarningThreshold = new Float(250.0F);
    /**
     * Critical half of the pair above, with the same overwrite rule. Until metadata replaces them,
     * the create IP form shows 250 for warning and 500 for critical.
     */
    private Number defaultResponseTimeCriticalThreshold = new Float(500.0F);
    /**
     * Fallback average-response thresholds for the create URL page, replaced by the HTTP defaults
     * for avg_response_time when those exist. These are form values. setTransactionData multiplies
     * what the user submits by 1000 before storing it, so the 8 shown here is stored as 8000.
     */
    private Number defaultAverageResponseTimeWarningThreshold = new Float(8.0F);
    private Number defaultAverageResponseTimeCriticalThreshold = new Float(15.0F);
    /**
     * Fallback maximum-response thresholds for the create URL page, replaced by the HTTP defaults
     * for max_response_time when those exist. Like the average pair, they are shown as is and
     * multiplied by 1000 only when a submitted form is stored.
     */
    private Number defaultMaximumResponseTimeWarningThreshold = new Float(8.0F);
    private Number defaultMaximumResponseTimeCriticalThreshold = new Float(15.0F);
    /**
     * Packet-loss thresholds are never replaced from metadata in this class, so the create IP page
     * always shows 20 and 50 for them.
     */
    private Number defaultPacketLossWarningThreshold = new Float(20.0F);
    private Number defaultPacketLossCriticalThreshold = new Float(50.0F);
    /**
     * Ping settings for the create IP page. Each is replaced through getDefaultValue by the PING
     * property numpackets, maxttl or maxtime when that property has a numeric default. Otherwise
     * the value here, or one left by an earlier call, is kept.
     */
    private Number defaultNumPackets = new Integer(10);
    private Number defaultMaxTTL = new Integer(30);
    private Number defaultTimeout = new Integer(10);

    /**
     * validateURL compares the whole submitted URL against this prefix and the HTTPS one. A URL
     * that is only the prefix is rejected, while anything longer, such as the prefix plus a host,
     * passes that first check.
     */
    public static final String HTTP_URL_PREFIX = "http://";

    public static final String HTTPS_URL_PREFIX = "https://";

  /**
   * Handle event for the create IP or URL transaction page.
   *
   * @param pageInfo PageInfo
   * @return PageForward appropriate for current action
   * @exception IOException,ServletException
   * @see oracle.sysman.emSDK.svlt.PageHandler#handleEvent(oracle.sysman.emSDK.svlt.PageInfo)
   */
   public PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
   {

      if (m_log.isDebugEnabled()) 
          m_log.debug("TransactionDefinitionController.handleEvent: IN");

      // All work runs inside one try. Any Throwable, including the ServletException raised below
      // for an unknown path, is logged and replaced by a ServletException that carries only the
      // localized INTERNAL_ERR text, so the cause never reaches the caller.
      try 
      {          
        PageForward pageForward = null;
        String currPath = pageInfo.getPath();

        // Log query parameters ...
        ControllerUtil.traceParams(pageInfo);
	    
        // Exact, case-sensitive match on the request path. Each path has one handler, and the
        // "event" query parameter then selects the action inside that handler.
        if (currPath.equals("monitoring/beacon/IPtransaction"))
        {
            pageForward =  handleIPTransactionOperations(pageInfo);
        }
        else if (currPath.equals("monitoring/beacon/URLtransaction"))
        {
            pageForward = handleURLTransactionOperations(pageInfo);
        }
        else if(currPath.equals("monitoring/beacon/transactionDeletionStatus"))
        {
            //Delete confirmation and delete operations.
            pageForward = handleTransactionDeletionOperations(pageInfo);
        }  
        else
        {
            // An unmatched path is logged and thrown. The catch below turns it into the generic
            // internal-error message, so the path text is kept only in the log.
            m_log.error("Invalid URL: No controller for corresponding path \"" + currPath + "\"");
            throw(new ServletException("Invalid URL: No controller for corresponding path " + "\"" + currPath + "\""));
        }    
      
        if (m_log.isDebugEnabled()) 
            m_log.debug("TransactionDefinitionController.handleEvent: OUT");

        // A null forward means the handler has already stored its bean on the request and wants
        // the current path rendered, which the base PageHandler does. The help topic follows the
        // page actually shown: the current path here, and the forward's target otherwise.
        if (pageForward == null)
        {
            WebappHelpTopics.setHelpTopic(pageInfo, currPath);
            return super.handleEvent(pageInfo);
        }
        else    
        {
            WebappHelpTopics.setHelpTopic(pageInfo, pageForward.getPath());
            return pageForward;    
        }    

      } // try
      catch(Throwable e)
      {
         m_log.error("Fatal Error! Caught unexpected exception",e);
         String errMsg = ControllerUtil.getString("INTERNAL_ERR", className, pageInfo);
         throw(new ServletException(errMsg));
      }

   } // handleEvent()


   /**
	 * 
	 * Page validation hook. No validation is done here; always returns null.
	 * 
	 * @param pageInfo
	 * @return PageForward for bad form, null for success
	 * @throws IOException
	 * @throws ServletException 
	 */
   protected PageForward validate(PageInfo pageInfo)throws IOException, ServletException 
   {
       // Returning null reports the form as valid to the base handler. All input checking
       // therefore happens later, in setTransactionData and validateThresholds, when an apply or
       // interactive event is handled.
       return null;  
   }


    /**
     * handleIPTransactionOperations
     *
     * @param pageInfo PageInfo
     * @return PageForward according to the event performed.
     * @throws ServletException,IOException
     */
    private PageForward handleIPTransactionOperations(PageInfo pageInfo) throws ServletException,IOException
    {
        if (m_log.isDebugEnabled()) 
          m_log.debug("TransactionDefinitionController.handleIPTransactionOperations: IN");

        // Stays null unless a branch builds a forward. The page-building branches also return null
        // on success, so handleEvent renders the IP page for them.
        PageForward pageForward = null;
        HttpServletRequest request = pageInfo.getServletRequest();    
        Map properties = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();

        //The event selects create, edit, delete confirmation, apply or interactive ping/traceroute handling.
        String event = (String)queryParams.get("event");
        // mode is read only when event is "back". It tells whether the user is returning to the
        // create or the edit form: event=back with mode=edit reopens the edit page, while
        // mode=create rebuilds the create page.
        String forwardedMode = (String)queryParams.get("mode");

        if(m_log.isDebugEnabled())
        {
            m_log.debug("handleIPTransactionOperations, event = " + event);
            m_log.debug("handleIPTransactionOperations, forwardedMode = "+ forwardedMode);
        }
        // A missing or blank event opens the create page. revertCreateIP and a back to a create
        // flow rebuild it as well; the builder then refills from the session only if an objId is
        // present, and shows defaults otherwise.
        if((event == null) || (event.trim().length() == 0) || (event.equals("revertCreateIP")) ||  (event.equals("back") && forwardedMode.equals("create")))
        {
            //Create IP Transaction Page.
            if (m_log.isDebugEnabled()) 
                m_log.debug("Create/Revert Create IP transaction event");
            pageForward =  handleGoToCreateIPTransaction(pageInfo);
        }
        else if((event.equals("editIP")) || (event.equals("revertEditIP")) || (event.equals("back") && forwardedMode.equals("edit")))
        {
            //Edit IP transaction page.
            if (m_log.isDebugEnabled()) 
                m_log.debug("Edit/Revert Edit IP transaction event");
            // The event and mode are passed through because the edit builder uses them to decide
            // where to find the transaction GUID: the selected table row, or the hidden
            // transactionGuid parameter.
            pageForward =  handleGoToEditIPTransaction(pageInfo, event, forwardedMode);
        }
        else if (event.equals("deleteConfirmation"))
        {
            //Create delete confirmation page.
            if (m_log.isDebugEnabled()) 
                m_log.debug("Delete Confirmation event for IP table");
            // The confirmation has its own path. The forward copies the current query params, so
            // the event stays "deleteConfirmation", and adds deleteFromTable so
            // handleDeleteConfirmation knows which table's selected row and which messages to use.
            pageForward = new PageForward("monitoring/beacon/transactionDeletionStatus");
            pageForward.setForwardProperties(properties);
            pageForward.setForwardQueryParams(queryParams);
            pageForward.setForwardQueryParam("deleteFromTable", "BeaconPingTable");
        }
        else if (event.equals("applyCreateIP"))
        {
            //Create the Transaction in the database.
            if (m_log.isDebugEnabled()) 
                m_log.debug("Apply Create event for IP transaction");
            // Create and edit share handleCreateTransaction. The "ip" and "create" strings select
            // which form fields are read and whether the stored transaction is loaded before the
            // form values are applied.
            pageForward = handleCreateTransaction(pageInfo, "ip", "create");
        }
        else if (event.equals("applyEditIP"))
        {
            //Apply Edit and modify data.
            if (m_log.isDebugEnabled()) 
                m_log.debug("Apply Edit event for IP transaction");
            pageForward = handleCreateTransaction(pageInfo, "ip", "edit");
        }
        else if (event.equals("event_ping") || event.equals("event_traceroute"))
        {
            //Interactive page for ping and traceroute tests.
            if (m_log.isDebugEnabled())
                m_log.debug("Interactive event for IP transaction, mode is: " + (String)request.getParameter("mode"));
            // The Run button on the create or edit form. The form is parsed and saved in the
            // session before the forward, so the user's unsaved values survive the round trip to
            // the interactive page.
            pageForward =  handleInteractiveEvent(pageInfo, event);
        }
        else if((event.equals("event_inter_ping")) || (event.equals("event_inter_traceroute")))
        {
            //Interactive ping/traceroute test from the performance page.
            pageForward = new PageForward("monitoring/beacon/beaconInteractive");
            // Launched from a table row instead of a form, so no session object is created. The
            // event is rewritten to the plain ping or traceroute event the interactive page
            // expects, and the GUID of the selected BeaconPingTable row is passed as txnId.
            pageForward.setForwardProperties(properties);
            if(event.equals("event_inter_ping"))
                pageForward.setForwardQueryParam("event", "event_ping");
            else   
                pageForward.setForwardQueryParam("event", "event_traceroute");
            String ipGUID = ControllerUtil.getSelectedTblVal(queryParams, "BeaconPingTable");
            pageForward.setForwardQueryParam("txnId", ipGUID);
        }
        // Null when no branch matched or when a page builder succeeded. In both cases handleEvent
        // renders the IP transaction page through the base handler.
        return pageForward;            
     }


    /**
     * handleURLTransactionOperations
     *
     * @param pageInfo PageInfo
     * @return PageForward appropriate for current action
     * @throws ServletException,IOException
     */
    private PageForward handleURLTransactionOperations(PageInfo pageInfo) throws ServletException,IOException
    {

        if (m_log.isDebugEnabled()) 
          m_log.debug("TransactionDefinitionController.handleURLTransactionOperations: IN");

        // Same two-level dispatch as the IP handler, with URL event names and a single interactive
        // test, http ping.
        PageForward pageForward = null; 
        HttpServletRequest request = pageInfo.getServletRequest();    
        Map properties = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();

        //The event selects create, edit, delete confirmation, apply or interactive http ping handling.
        String event = (String)queryParams.get("event");
        // As in the IP handler, mode matters only for the "back" event and decides between
        // rebuilding the create page and reopening the edit page.
        String forwardedMode = (String)queryParams.get("mode");
        if(m_log.isDebugEnabled())
        {
            m_log.debug("handleURLTransactionOperations, event = " + event);
            m_log.debug("handleURLTransactionOperations, forwardedMode = " + forwardedMode);
        }
        // A blank event, revertCreateURL or a back to a create flow all lead to the create URL
        // page. Session data is used only when the request also carries an objId.
        if((event == null) || (event.trim().length() == 0) || (event.equals("revertCreateURL")) || (event.equals("back") && forwardedMode.equals("create")))
        {
            //Create URL Transaction Page.
            if (m_log.isDebugEnabled()) 
                m_log.debug("Create/Revert Create URL transaction event");
            pageForward =  handleGoToCreateURLTransaction(pageInfo);
        }
        else if((event.equals("editURL")) || (event.equals("revertEditURL")) || (event.equals("back") && forwardedMode.equals("edit")))
        {
            //Edit URL transaction page.
            if (m_log.isDebugEnabled()) 
                m_log.debug("Edit/Revert Edit URL transaction event");
            pageForward =  handleGoToEditURLTransaction(pageInfo, event, forwardedMode);
        }
        else if (event.equals("deleteConfirmation"))
        {
            //Create delete confirmation page.
            if (m_log.isDebugEnabled()) 
                m_log.debug("Delete Confirmation event for URL table");
            // The forward keeps the incoming query params, including event=deleteConfirmation, and
            // names BeaconHTTPTable so the confirmation reads the selected row of the URL table
            // and uses the URL deletion messages.
            pageForward = new PageForward("monitoring/beacon/transactionDeletionStatus");
            pageForward.setForwardProperties(properties);
            pageForward.setForwardQueryParams(queryParams);
            pageForward.setForwardQueryParam("deleteFromTable", "BeaconHTTPTable");
        }
        else if (event.equals("applyCreateURL"))
        {
            //Apply create URL transaction.
            if (m_log.isDebugEnabled()) 
                m_log.debug("Apply Create event for URL transaction");
            // "url" makes setTransactionData read the url and URLThresholdsTable fields and build
            // a single-step HTTP transaction; "create" makes handleCreateTransaction call
            // createAndPush.
            pageForward = handleCreateTransaction(pageInfo,"url","create");
        }
        else if (event.equals("applyEditURL"))
        {
            //Apply Edit URL transaction and modify data.
            if (m_log.isDebugEnabled()) 
                m_log.debug("Apply Edit event for BeaconConstants.URL transaction");
            pageForward = handleCreateTransaction(pageInfo,"url","edit");
        }
        else if (event.equals("event_http_ping"))
        {
            //Interactive event - http ping.
            if (m_log.isDebugEnabled()) 
                m_log.debug("Interactive event for URL transaction, mode is: " +  (String)request.getParameter("mode"));
            // The form is parsed and stored in the session under a key built from the URL, then
            // the request is forwarded to the interactive page.
            pageForward =  handleInteractiveEvent(pageInfo, event);
        } 
        else if (event.equals("event_inter_http_ping"))
        {
            // Row-launched http ping: no form is parsed, the event becomes event_http_ping, and
            // the selected BeaconHTTPTable row's GUID is passed as txnId.
            pageForward = new PageForward("monitoring/beacon/beaconInteractive");
            pageForward.setForwardProperties(properties);
            pageForward.setForwardQueryParam("event", "event_http_ping");
            String httpGUID = ControllerUtil.getSelectedTblVal(queryParams, "BeaconHTTPTable");
            pageForward.setForwardQueryParam("txnId", httpGUID);
        }
        // Null here means the URL page is rendered through the base handler, either because a page
        // builder succeeded or because the event matched nothing.
        return pageForward;

    }


    /**
     * handleTransactionDeletionOperations
     *
     * @param pageInfo PageInfo
     * @return PageForward appropriate for current action
     * @throws ServletException,IOException
     */
    private PageForward handleTransactionDeletionOperations(PageInfo pageInfo) throws ServletException,IOException
    {

        if (m_log.isDebugEnabled()) 
          m_log.debug("TransactionDefinitionController.handleTransactionDeletionOperations: IN");

        Map queryParams = pageInfo.getQueryParams();
         // The deletion-status path has no default event, so event must be present. It comes from
         // the confirmation forward, from the confirmation page's OK event (deleteIP or deleteURL,
         // set in handleDeleteConfirmation), or from an edit handler's error forward, which keeps
         // the incoming event and adds mainText.
         String event = (String)queryParams.get("event");

         // The confirmation forward keeps the original event, so this string is the same one the
         // IP or URL handler matched before forwarding.
         if(event.equals("deleteConfirmation")) 
         {
                //Confirmation page to delete an IP or URL transaction.  
                if (m_log.isDebugEnabled()) 
                    m_log.debug("Delete Confirmation event");
                return handleDeleteConfirmation(pageInfo);
         }
         else if(event.equals("deleteIP") || event.equals("deleteURL"))
         {
                //Delete IP or URL transaction.
                if (m_log.isDebugEnabled()) 
                    m_log.debug("Delete IP/URL event");
                // The OK button of the confirmation sends deleteIP or deleteURL back to this path.
                // handleDeleteTransaction then reads the GUID from the transactionGuid query
                // parameter.
                return handleDeleteTransaction(pageInfo);
         }
         else if(event.equals("applyCreateIP") || event.equals("applyEditIP") || event.equals("applyCreateURL") || event.equals("applyEditURL") || event.equals("editIP") || event.equals("editURL"))
         {
                //All of the above events are handled by handleInternalError().
                if (m_log.isDebugEnabled()) 
                    m_log.debug("Hande Internal error");
                // editIP and editURL arrive here from the edit builders' error forwards when
                // loading the transaction failed. handleInternalError picks a header from the
                // event and shows the mainText they added.
                return handleInternalError(pageInfo);
         }

         // Other events, such as back or revertEditIP carried by an edit builder's error forward,
         // return null, so handleEvent renders the deletion-status page without a bean from this
         // controller.
         return null;

    }


    /**
     * Utility function used in setting default values in create mode.
     * The information is extracted from the TestProperty object and if
     * its type is not a Number, then a default value myDefaultValue is
     * returned instead.
     *
     * @param prop      TestProperty extracted from which default value
     *                  is required.
     * @param myDefaultValue Default value for case when the property has
     *                       no numeric default.
     * @return Number value for the parameter extracted from the TestProperty
     *                object, or myDefaultValue if prop is null.
     */
    private static Number getDefaultValue(TestProperty prop, Number myDefaultValue)
    {
        // A null property keeps the built-in fallback.
        if (prop == null)
            return myDefaultValue;
        // Only a Number default is used. For example, a default of Integer 64 is returned as 64,
        // while a String default, or none at all, returns myDefaultValue, such as the 30 held in
        // defaultMaxTTL.
        Object defaultValue = prop.getDefaultValue();
        if (defaultValue instanceof Number)
        {
            return (Number)defaultValue;
        }
        else
        {
            return myDefaultValue;
        }           
    }


    /**
     * Create the Create IP Transaction Page.
     *
     * @param pageInfo PageInfo
     * @return Returns null.
     * @throws ServletException, IOException
     */
    private PageForward handleGoToCreateIPTransaction(PageInfo pageInfo)throws ServletException, IOException
    {

        if (m_log.isDebugEnabled()) 
          m_log.debug("TransactionDefinitionController.handleGoToCreateIPTransaction: IN");

        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        Map queryParams = pageInfo.getQueryParams();
        String objectID = null;
        HttpSession session = null;
        TransactionData transactionData = null;
        // A fresh bean for each request, and the only state the create page receives, through the
        // defaultBean attribute set at the end.
        TransactionDefinition ipTransactionDefinition = new TransactionDefinition();

        if(m_log.isDebugEnabled())  
           m_log.debug("Before setRequestProperties");

        // Request-level properties are copied onto the bean first, so the page-specific setters
        // that follow take precedence over anything it sets.
        ControllerUtil.setRequestProperties(ipTransactionDefinition, pageInfo);
        ipTransactionDefinition.setFormDestination(EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/IPtransaction");
        ipTransactionDefinition.setCancelButtonDestination(EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/beaconPerfPage");
        ipTransactionDefinition.setHeaderAndTitle("create", "ip");
        ipTransactionDefinition.setMode("create");
        ipTransactionDefinition.setTransactionType("ip");
        // Every number shown is formatted with the client locale. setTransactionData parses the
        // submitted values with the same locale call, so what the page shows can be submitted back
        // unchanged.
        Locale locale = NLSUtil.getClientLocale(request, 2);

        //Retrieve the object ID from query parameter.
        objectID = (String)queryParams.get("objId"); 

        // A non-blank objId means the user is returning from the interactive page.
        // handleInteractiveEvent saved the parsed form as a TransactionData under this key, so the
        // page is refilled from it instead of from defaults.
        if (objectID != null && objectID.trim().length() != 0) 
        {
            //If the object ID is not null then retrieve the transaction data from the HttpSession 
            //using this objectID as the key and put this object into the transactionDefinition object.
            session = request.getSession(true);
            // The session entry is cast and used directly, so it must still exist. Its name, host,
            // interval and ping properties are read below and formatted for the locale.
            transactionData = (TransactionData)session.getAttribute(objectID);
            ipTransactionDefinition.setTransactionName(transactionData.getName());
            // setTransactionData stores PING_MODE as an Integer: 2 when the hops checkbox was on
            // and 1 otherwise. The hops row below is filled only for 2.
            int pingMode = (((Integer)(transactionData.getProperty(TransactionData.PING_MODE))).intValue());
            ipTransactionDefinition.setIPAddress((String)(transactionData.getProperty(TransactionData.PING_HOST_NAME)));
            ipTransactionDefinition.setInterval(GenSvcUtil.formatNumber(locale, transactionData.getCollectionInterval(), false));
            ipTransactionDefinition.setNumberOfPackets(GenSvcUtil.formatNumber(locale, (Number)(transactionData.getProperty(TransactionData.PING_NUM_PACKETS)), false));
            ipTransactionDefinition.setMaximumTimeToLive(GenSvcUtil.formatNumber(locale, (Number)(transactionData.getProperty(TransactionData.PING_MAX_TTL)), false));
            ipTransactionDefinition.setTimeout(GenSvcUtil.formatNumber(locale, (Number)(transactionData.getProperty(TransactionData.PING_TIMEOUT)), false));
            ArrayList metricArray = transactionData.getMetricArray();
            TxnMetricBaseObject.Metric metric = null;
            String column = "";
            String responseWarningThreshold = "";
            String responseCriticalThreshold = "";
            String packetsWarningThreshold = "";
            String packetsCriticalThreshold = "";
            String hopsWarningThreshold = "";
            String hopsCriticalThreshold = "";

            // Ping metrics are matched on their column: avg fills response time, drop_rate fills
            // packet loss, and number_of_hops fills the hops row and ticks its box only when
            // pingMode is 2. A metric with any other name is logged as an error, and other ping
            // columns such as host_status are ignored.
            for(int i = 0; i < metricArray.size(); i++)
            {
                metric = (TxnMetricBaseObject.Metric)metricArray.get(i);
                if((metric.getName()).equals("ping"))
                {
                    //If the metric is ping, extract the columns. 
                    column = metric.getColumn();
                    if(column.equals("avg"))
                    {
                        //Get response time thresholds.
                        responseWarningThreshold = GenSvcUtil.formatNumber(locale, metric.getWarningThresh(), false);
                        responseCriticalThreshold = GenSvcUtil.formatNumber(locale, metric.getCriticalThresh(), false);
                        ipTransactionDefinition.setResponseTimeWarningThreshold(responseWarningThreshold);
                        ipTransactionDefinition.setResponseTimeCriticalThreshold(responseCriticalThreshold);
                    }
                    else if(column.equals("drop_rate"))
                    {
                        //Get packets threshold.
                        packetsWarningThreshold = GenSvcUtil.formatNumber(locale, metric.getWarningThresh(), false);
                        packetsCriticalThreshold = GenSvcUtil.formatNumber(locale, metric.getCriticalThresh(), false);
                        ipTransactionDefinition.setPacketLossWarningThreshold(packetsWarningThreshold);
                        ipTransactionDefinition.setPacketLossCriticalThreshold(packetsCriticalThreshold);
                    }
                    else if( (column.equals("number_of_hops")) && (pingMode == 2))
                    {
                        // Get number of hops (if ping mode is hops-enabled).
                        hopsWarningThreshold = GenSvcUtil.formatNumber(locale, metric.getWarningThresh(), false);
                        hopsCriticalThreshold = GenSvcUtil.formatNumber(locale, metric.getCriticalThresh(), false);
                        ipTransactionDefinition.setNumberOfHopsWarningThreshold(hopsWarningThreshold);
                        ipTransactionDefinition.setNumberOfHopsCriticalThreshold(hopsCriticalThreshold);
                        //Check the hops box.
                        ipTransactionDefinition.setNumberOfHopsSelection(true);
                    }
                }
                else
                    m_log.error("Invalid metric name!");
            }    

        }
        else
        { 
        // Create mode with no session data. Ping settings come from the PING test metadata with
        // the fields as fallback. A SQL or metadata failure aborts the request with the generic
        // internal error before anything is stored on the request.
        try {
             TestPropertyReader reader = TestMetadataUtil.readProperties("PING", context, request);
             // Each result is written back to its field, so a metadata default also becomes the
             // fallback for any later call on this object.
             defaultTimeout = getDefaultValue(reader.getPropertyByName("maxtime"), defaultTimeout);
             defaultMaxTTL = getDefaultValue(reader.getPropertyByName("maxttl"), defaultMaxTTL);
             defaultNumPackets = getDefaultValue(reader.getPropertyByName("numpackets"), defaultNumPackets);
             // Read and display default thresholds for this transaction type
             DefaultThreshold[] defThresholds = TestMetadataUtil.readDefaultThresholds("PING", context, request); 

             // The null check sits in the loop condition, so a missing threshold array skips the
             // loop. Only the avg entry replaces defaults; drop_rate and hops entries are not
             // read, so packet loss keeps its field values.
             for (int i=0; defThresholds !=null && i < defThresholds.length; i++)
             {
                 DefaultThreshold cur = defThresholds[i];
                 if (cur.getMetricColumn().equals("avg"))
                 {
                     defaultResponseTimeWarningThreshold = cur.getWarning();
                     defaultResponseTimeCriticalThreshold = cur.getCritical();
                 }                    
             }     
        } catch (SQLException sqlException) {
                    m_log.error("Failed executing SQL.", sqlException);
                    String errMsg = ControllerUtil.getString("INTERNAL_ERR", className,pageInfo);
                    throw(new ServletException(errMsg));
        } catch (TestMetadataException metadataException) {
                    m_log.error("Failed getting metadata", metadataException);
                    String errMsg = ControllerUtil.getString("INTERNAL_ERR", className,pageInfo);
                    throw(new ServletException(errMsg));
        }
        // Otherwise, the object ID is empty => open Create mode, so put default values for the interval,
        // ping settings and threshold values in the bean.

        ipTransactionDefinition.setInterval(GenSvcUtil.formatInteger(locale, defaultInterval, false));
        // The interval and the ping counts go through formatInteger and the thresholds through
        // formatNumber, matching the parseInteger and parseNumber calls setTransactionData applies
        // to the same fields.
        ipTransactionDefinition.setResponseTimeWarningThreshold(GenSvcUtil.formatNumber(locale, defaultResponseTimeWarningThreshold, false));
        ipTransactionDefinition.setResponseTimeCriticalThreshold(GenSvcUtil.formatNumber(locale, defaultResponseTimeCriticalThreshold, false));
        ipTransactionDefinition.setPacketLossWarningThreshold(GenSvcUtil.formatNumber(locale, defaultPacketLossWarningThreshold, false));
        ipTransactionDefinition.setPacketLossCriticalThreshold(GenSvcUtil.formatNumber(locale, defaultPacketLossCriticalThreshold, false));
        ipTransactionDefinition.setNumberOfPackets(GenSvcUtil.formatInteger(locale, defaultNumPackets, false));
        ipTransactionDefinition.setMaximumTimeToLive(GenSvcUtil.formatInteger(locale, defaultMaxTTL, false));
        ipTransactionDefinition.setTimeout(GenSvcUtil.formatInteger(locale, defaultTimeout, false));

        }

        //Mechanism to pass parameters between pages.
        request.setAttribute("defaultBean", ipTransactionDefinition);
        //use BeaconResourceBundle
        request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());

        if (m_log.isDebugEnabled()) 
          m_log.debug("TransactionDefinitionController.handleGoToCreateIPTransaction: OUT");

        // Always null, including the session path. handleEvent then renders the create page with
        // the bean stored above.
        return null;

    }

    /**
     * Create the Edit IP Transaction Page.
     *
     * @param pageInfo PageInfo
     * @return Returns null in case of success, else a PageForward object which redirects to an appropriate error page.
     * @throws ServletException
     */
    private PageForward handleGoToEditIPTransaction(PageInfo pageInfo, String event, String forwardedMode) throws ServletException
    {

        if (m_log.isDebugEnabled()) 
          m_log.debug("TransactionDefinitionController.handleGoToEditIPTransaction: IN");

        HttpServletRequest request = pageInfo.getServletRequest();
        Map queryParams = pageInfo.getQueryParams();
        ServletContext context = pageInfo.getServletContext();

        PageForward pageForward = null;
        // Starts empty rather than null. If neither GUID branch below matches, the empty string is
        // what is set on the bean and used for the database lookup.
        String transactionGUID = "";
        boolean editFromTable = false;
        Hashtable errors = null;
        TransactionData transactionData = null;
        TxnDBEMDPushObj pushObject = null;              
        HttpSession session = null;    
        OracleConnection connection = null;

        TransactionDefinition ipTransactionDefinition = new TransactionDefinition();
        ControllerUtil.setRequestProperties(ipTransactionDefinition, pageInfo);

        // The connection is opened even when the data comes from the session. The finally block
        // always closes it, whether the method returns the page, builds an error forward or
        // throws.
        try
        {
            connection = ControllerUtil.getConnection(pageInfo);

            // editIP comes from the performance table, so the GUID is the selected BeaconPingTable
            // row. revertEditIP and back-with-mode-edit come from this form or the interactive
            // page and carry the GUID in the hidden transactionGuid field.
            if (event.equals("editIP"))
            {
                //Event is editIP, retrieve the transaction GUID from the selected IP transaction row.
                transactionGUID = ControllerUtil.getSelectedTblVal(queryParams, "BeaconPingTable");
            }
            else if (event.equals("revertEditIP") || forwardedMode.equals("edit"))
            {
                //When the event is revertEditIP or the page was 'back' from a subsequent page in the flow, retrieve the transaction GUID from query params.
                transactionGUID = (String)queryParams.get("transactionGuid");
            }
            // The GUID is set before the data source is chosen, so the edit form posts it back in
            // both the session case and the database case.
            ipTransactionDefinition.setTransactionGUID(transactionGUID);

            // Retrieve the object ID from query parameters.
            String objectID = (String)queryParams.get("objId");


            // If the object ID is not null, this means we are coming back from the interactive page,
            // so just get the data from the session and redisplay it. 
            if (objectID != null && objectID.trim().length() != 0) 
            { 
                // Returning from the interactive page. The data is the parsed form saved by
                // handleInteractiveEvent, not the stored transaction, so unsaved edits are
                // redisplayed.
                session = request.getSession(true);
                transactionData = (TransactionData)session.getAttribute(objectID);
            }
            else
            {
                if(m_log.isDebugEnabled())
                   m_log.debug("Selected GUID from Ping table: " + transactionGUID);
                // When object ID is null this means we are not coming from the interactive page so the 
                // data needs to be retrieved from the database. 
                editFromTable = true;
                transactionData = new TransactionData();
                transactionData.setId(transactionGUID);
                transactionData.setTargetContext(ipTransactionDefinition.getTargetContext());
                transactionData.setLocaleFromRequest(request);
                pushObject = new TxnDBEMDPushObj(transactionData);
                // retrieveTxnDetails fills transactionData in place and returns an error table. A
                // null or empty table means the load succeeded.
                errors = pushObject.retrieveTxnDetails(connection);
            }

            // Failure means database errors when loading from the table, or a session entry that
            // is gone otherwise. The message is the database's mainText in the first case and the
            // generic INTERNAL_ERR text in the second.
            if ((editFromTable && errors != null && !errors.isEmpty()) || (!editFromTable && (transactionData == null)))
            {
                String errMsg = null;
                if(editFromTable)
                    errMsg = (String)errors.get("mainText");
                else
                    errMsg = ControllerUtil.getString("INTERNAL_ERR", className, pageInfo);
                // Errors are shown on the deletion-status path. The forward replaces the forward
                // properties with an empty map, keeps the query params and event, and adds a
                // non-blank mainText, so an editIP event reaches handleInternalError, which shows
                // that text.
                pageForward = new PageForward("monitoring/beacon/transactionDeletionStatus");
                pageForward.setForwardProperties(new HashMap());
                pageForward.setForwardQueryParams(queryParams);
                pageForward.setForwardQueryParam("event", (String)queryParams.get("event"));
                if ((errMsg != null) && (errMsg.trim().length() > 0))
                  pageForward.setForwardQueryParam("mainText", errMsg);
            }
            else 
            {
                ipTransactionDefinition.setFormDestination(EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/IPtransaction");
                ipTransactionDefinition.setCancelButtonDestination(EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/beaconPerfPage");
                ipTransactionDefinition.setHeaderAndTitle("edit", "ip");
                ipTransactionDefinition.setMode("edit");
                ipTransactionDefinition.setTransactionType("ip");
                ipTransactionDefinition.setTransactionName(transactionData.getName());
                // The checkbox follows the stored mode: 2 ticks it. The hops thresholds themselves
                // are filled below whatever the mode is.
                int pingMode = (((Integer)(transactionData.getProperty(TransactionData.PING_MODE))).intValue());
                if(pingMode == 2)
                    ipTransactionDefinition.setNumberOfHopsSelection(true);
                if(m_log.isDebugEnabled())
                    m_log.debug("PING MODE = " + pingMode);
                Locale locale = NLSUtil.getClientLocale(request, 2);

                ipTransactionDefinition.setIPAddress((String)(transactionData.getProperty(TransactionData.PING_HOST_NAME)));
                ipTransactionDefinition.setInterval(GenSvcUtil.formatNumber(locale, transactionData.getCollectionInterval(), false));
                ipTransactionDefinition.setNumberOfPackets(GenSvcUtil.formatNumber(locale, (Number)(transactionData.getProperty(TransactionData.PING_NUM_PACKETS)), false));
                ipTransactionDefinition.setMaximumTimeToLive(GenSvcUtil.formatNumber(locale, (Number)(transactionData.getProperty(TransactionData.PING_MAX_TTL)), false));
                ipTransactionDefinition.setTimeout(GenSvcUtil.formatNumber(locale, (Number)(transactionData.getProperty(TransactionData.PING_TIMEOUT)), false));

                ArrayList metricArray = transactionData.getMetricArray();
                TxnMetricBaseObject.Metric metric = null;

                String column = "";
                String responseWarningThreshold = "";
                String responseCriticalThreshold = "";
                String packetsWarningThreshold = "";
                String packetsCriticalThreshold = "";
                String hopsWarningThreshold = "";
                String hopsCriticalThreshold = "";  

                // Ping metrics fill the form by column. Any other ping column, including the
                // host_status metric that setTransactionData adds to every IP transaction, reaches
                // the error log below, while metrics not named ping are skipped without a message.
                for(int i = 0; i < metricArray.size(); i++)
                {
                    metric = (TxnMetricBaseObject.Metric)metricArray.get(i);
                    if((metric.getName()).equals("ping"))
                    {
                        column = metric.getColumn();
                        if(m_log.isDebugEnabled())
                            m_log.debug("Column is: " + column);
                        if(column.equals("avg"))
                        {
                            //Get response time threshold.
                            responseWarningThreshold = GenSvcUtil.formatNumber(locale, metric.getWarningThresh(),false);
                            responseCriticalThreshold = GenSvcUtil.formatNumber(locale, metric.getCriticalThresh(), false);
                            ipTransactionDefinition.setResponseTimeWarningThreshold(responseWarningThreshold);
                            ipTransactionDefinition.setResponseTimeCriticalThreshold(responseCriticalThreshold);
                        }
                        else if(column.equals("drop_rate"))
                        {
                            //Get packets thresholds.
                            packetsWarningThreshold = GenSvcUtil.formatNumber(locale, metric.getWarningThresh(), false);
                            packetsCriticalThreshold = GenSvcUtil.formatNumber(locale, metric.getCriticalThresh(), false);
                            ipTransactionDefinition.setPacketLossWarningThreshold(packetsWarningThreshold);
                            ipTransactionDefinition.setPacketLossCriticalThreshold(packetsCriticalThreshold);
                        }
                        else if (column.equals("number_of_hops"))
                        {
                            //get hops thresholds.
                            if(m_log.isDebugEnabled()) 
                                m_log.debug("Adding hops!!!!!");
                            hopsWarningThreshold = GenSvcUtil.formatNumber(locale, metric.getWarningThresh(), false);
                            hopsCriticalThreshold = GenSvcUtil.formatNumber(locale, metric.getCriticalThresh(), false);
                            ipTransactionDefinition.setNumberOfHopsWarningThreshold(hopsWarningThreshold);
                            ipTransactionDefinition.setNumberOfHopsCriticalThreshold(hopsCriticalThreshold);
                        }
                        else
                            m_log.error("Invalid metric name!");
                    }    
                }
                //Mechanism to pass parameters between pages in edit mode.
                request.setAttribute("defaultBean", ipTransactionDefinition);
                //use BeaconResourceBundle
                request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());        
                // Returning from inside the try still runs the finally block, so the connection is
                // closed before the page is rendered.
                return null;
            }

        }
        catch (SQLException sqlException) {
                    m_log.error("Failed executing SQL.", sqlException);
                    String errMsg = ControllerUtil.getString("INTERNAL_ERR", className,pageInfo);
                    throw(new ServletException(errMsg));
        }
        finally
        {
            if(connection != null) 
                JDBCUtil.close(connection);
        }

        if (m_log.isDebugEnabled()) 
          m_log.debug("TransactionDefinitionController.handleGoToEditIPTransaction: OUT");
 
           
        // Reached only on the error path, where pageForward holds the deletion-status forward
        // built above.
        return pageForward;
    }



    /**
     * Create the Create URL Transaction Page.
     *
     * @param pageInfo PageInfo
     * @return Returns null.
     * @throws ServletException
     */
    private PageForward handleGoToCreateURLTransaction(PageInfo pageInfo)throws ServletException
    {

        if (m_log.isDebugEnabled()) 
          m_log.debug("TransactionDefinitionController.handleGoToCreateURLTransaction: IN");

        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        Map queryParams = pageInfo.getQueryParams();
        // As on the IP create page, this bean is the page's only input. Here it receives the URL,
        // the interval and two threshold pairs, with no ping settings.
        TransactionDefinition urlTransactionDefinition = new TransactionDefinition();
        HttpSession session = null;
        TransactionData transactionData = null;
        String objectID = null;
        objectID = (String)queryParams.get("objId");

        ControllerUtil.setRequestProperties(urlTransactionDefinition, pageInfo);
        urlTransactionDefinition.setFormDestination(EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/URLtransaction");
        urlTransactionDefinition.setCancelButtonDestination(EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/beaconPerfPage");
        urlTransactionDefinition.setHeaderAndTitle("create", "url");
        urlTransactionDefinition.setTransactionType("url");
        urlTransactionDefinition.setMode("create");

        Locale locale = NLSUtil.getClientLocale(request, 2);

        // A non-blank objId means the user is back from an http ping run. The session holds the
        // TransactionData that handleInteractiveEvent built from the form.
        if (objectID != null && objectID.trim().length() != 0)
        {
            // Retrieve the transaction data from the session using objectID as the key and put
            // this object into the transactionDefinition.
            session = request.getSession(true);
            transactionData = (TransactionData)session.getAttribute(objectID);
            urlTransactionDefinition.setTransactionName(transactionData.getName());
            urlTransactionDefinition.setInterval(GenSvcUtil.formatNumber(locale, transactionData.getCollectionInterval(), false));
            TransactionData.Step step = null;
            String url = "";
            // The loop keeps only the last step's URL. setTransactionData builds a single step, so
            // for data it produced this is that step's URL; with zero steps the URL stays empty.
            int n = transactionData.getNumberOfSteps();

            for(int i = 0; i < n; i++)
            {
                step = transactionData.getStepAt(i);
                url = step.getURL();
            }  

            urlTransactionDefinition.setURL(url);
            ArrayList metricArray = transactionData.getMetricArray();
            TxnMetricBaseObject.Metric metric = null;
            String column = "";
            String averageResponseWarningThreshold = "";
            String averageResponseCriticalThreshold = "";
            String maximumResponseWarningThreshold = "";
            String maximumResponseCriticalThreshold = "";
            if(m_log.isDebugEnabled())
                m_log.debug("metricArray.size(): " + metricArray.size());
            // Stored response thresholds are turned back into form values with
            // formatNumberDiv1000, the inverse of the multiplication by 1000 in
            // setTransactionData. A stored 8000 is shown as 8.
            for(int i=0; i < metricArray.size(); i++)
            {
                metric = (TxnMetricBaseObject.Metric)metricArray.get(i);
                if(m_log.isDebugEnabled())
                    m_log.debug("metric.getColumn(): " + metric.getColumn());
                if((metric.getName()).equals("http_response"))
                {
                    column = metric.getColumn();
                    if(column.equals("avg_response_time"))
                    {
                        //Get response time thresholds.
                        averageResponseWarningThreshold = formatNumberDiv1000(locale, metric.getWarningThresh()); 
                        averageResponseCriticalThreshold = formatNumberDiv1000(locale, metric.getCriticalThresh());
                        urlTransactionDefinition.setAverageResponseTimeWarningThreshold(averageResponseWarningThreshold);
                        urlTransactionDefinition.setAverageResponseTimeCriticalThreshold(averageResponseCriticalThreshold);
                    }
                    else if(column.equals("max_response_time"))
                    {
                        //Get max response time threshold.
                        maximumResponseWarningThreshold = formatNumberDiv1000(locale, metric.getWarningThresh());
                        maximumResponseCriticalThreshold = formatNumberDiv1000(locale, metric.getCriticalThresh());
                        urlTransactionDefinition.setMaximumResponseTimeWarningThreshold(maximumResponseWarningThreshold);
                        urlTransactionDefinition.setMaximumResponseTimeCriticalThreshold(maximumResponseCriticalThreshold);
                    }
                }
                else
                    m_log.error("Invalid metric name!");
            }    

        }
        else
        {
            //Else no objID => open Create mode, so put default values for the URL, interval and threshold values in the bean.
            urlTransactionDefinition.setURL(ControllerUtil.getString("DEFAULT_URL_FORMAT", className, pageInfo)); 

            // Only default thresholds are read for HTTP; the interval stays at its field value of
            // 5. These defaults are shown through formatNumber without dividing by 1000, unlike
            // thresholds read from a stored transaction.
            try {
                DefaultThreshold[] defThresholds = TestMetadataUtil.readDefaultThresholds("HTTP", context, request);
                for (int i=0; defThresholds !=null && i < defThresholds.length; i++)
                {
                    DefaultThreshold cur = defThresholds[i];
                    if (cur.getMetricColumn().equals("avg_response_time"))
                    {
                        defaultAverageResponseTimeWarningThreshold = cur.getWarning();
                        defaultAverageResponseTimeCriticalThreshold = cur.getCritical();
                    }        

                    // Each entry matches at most one column, so it updates either the average pair
                    // or the maximum pair, and later entries override earlier ones for the same
                    // column.
                    if (cur.getMetricColumn().equals("max_response_time"))
                    {
                       defaultMaximumResponseTimeWarningThreshold = cur.getWarning();
                       defaultMaximumResponseTimeCriticalThreshold = cur.getCritical();
                    }        
                } // for
            } catch (SQLException sqlException) {
                        m_log.error("Failed executing SQL.", sqlException);
                        String errMsg = ControllerUtil.getString("INTERNAL_ERR", className,pageInfo);
                        throw(new ServletException(errMsg));
            } catch (TestMetadataException metadataException) {
                        m_log.error("Failed getting metadata", metadataException);
                        String errMsg = ControllerUtil.getString("INTERNAL_ERR", className,pageInfo);
                        throw(new ServletException(errMsg));
            }       
            // Now set defaults in the page.
            urlTransactionDefinition.setInterval(GenSvcUtil.formatInteger(locale, defaultInterval, false));
            // Each threshold default is formatted for the client locale, so a warning of 8.0 is
            // shown in the user's own number format and can be parsed back by setTransactionData.
            urlTransactionDefinition.setAverageResponseTimeWarningThreshold(GenSvcUtil.formatNumber(locale, defaultAverageResponseTimeWarningThreshold, false));
            urlTransactionDefinition.setAverageResponseTimeCriticalThreshold(GenSvcUtil.formatNumber(locale, defaultAverageResponseTimeCriticalThreshold, false));
            urlTransactionDefinition.setMaximumResponseTimeWarningThreshold(GenSvcUtil.formatNumber(locale, defaultMaximumResponseTimeWarningThreshold, false));
            urlTransactionDefinition.setMaximumResponseTimeCriticalThreshold(GenSvcUtil.formatNumber(locale, defaultMaximumResponseTimeCriticalThreshold, false));

        }

        //Mechanism to pass parameters between pages
        request.setAttribute("defaultBean", urlTransactionDefinition);
        //use BeaconResourceBundle
        request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());

        if (m_log.isDebugEnabled()) 
          m_log.debug("TransactionDefinitionController.handleGoToCreateURLTransaction: OUT");

        // Always null, so handleEvent renders the URL create page with the bean stored above.
        return null;

    }

    /**
     * Create the Edit URL Transaction Page.
     *
     * @param pageInfo PageInfo
     * @return Returns null in case of success, else a PageForward object which redirects to an appropriate error page.
     * @throws ServletException
     */
    private PageForward handleGoToEditURLTransaction(PageInfo pageInfo, String event, String forwardedMode) throws ServletException
    {

      if (m_log.isDebugEnabled()) 
          m_log.debug("TransactionDefinitionController.handleGoToEditURLTransaction: IN");

      HttpServletRequest request = pageInfo.getServletRequest();
      Map queryParams = pageInfo.getQueryParams();
      ServletContext context = pageInfo.getServletContext();

      PageForward pageForward = null;
      String transactionGUID = "";
      boolean editFromTable = false;
      Hashtable errors = null;
      TransactionData transactionData = null;
      TxnDBEMDPushObj pushObject = null;
      HttpSession session = null;
      OracleConnection connection = null;

      // The locale is read once up front because every number on the edit page, interval and
      // thresholds alike, is formatted with it.
      Locale locale = NLSUtil.getClientLocale(request, 2);

      TransactionDefinition urlTransactionDefinition = new TransactionDefinition();
      ControllerUtil.setRequestProperties(urlTransactionDefinition, pageInfo);

      try 
      {

        // Opened before the data source is known and closed in the finally block on every outcome,
        // including the session path, which never uses it.
        connection = ControllerUtil.getConnection(pageInfo);

        // editURL reads the GUID from the selected BeaconHTTPTable row; revert and back flows read
        // the hidden transactionGuid field that the edit form posts.
        if (event.equals("editURL")) 
        {
            //Event is editURL, retrieve the transaction GUID from the selected URL transaction row.
            transactionGUID = ControllerUtil.getSelectedTblVal(queryParams, "BeaconHTTPTable");
        }
        else if (event.equals("revertEditURL") || forwardedMode.equals("edit"))
        {
            // When the event is revert edit URL or the page is back from a subequent page in
            // the flow, retrieve the transaction GUID from query parameters.
            transactionGUID = (String)queryParams.get("transactionGuid");
        }

        //Retrieve the object ID from query parameters.
        String objectID = (String)queryParams.get("objId");

        // If Object ID is not null, then we must be coming back to the page from the subsequent interactive test page.
        // So just retrieve the data from the object in the session and redisplay it in the page. 

        if (objectID != null && objectID.trim().length() != 0) 
        {
            // Returning from the interactive page: the TransactionData saved in the session is
            // redisplayed as it was submitted, not reloaded from the database.
            session = request.getSession(true);
            transactionData = (TransactionData)session.getAttribute(objectID);
        }
        else 
        {
            editFromTable = true;
            if (m_log.isDebugEnabled()) 
               m_log.debug("Selected GUID from HTTP Table : " + transactionGUID);
            // When object ID is null, we are not coming from the interactive test page, so retrieve
            // the data from the database.
            transactionData = new TransactionData();
            transactionData.setId(transactionGUID);
            transactionData.setTargetContext(urlTransactionDefinition.getTargetContext());
            transactionData.setLocaleFromRequest(request);
            pushObject = new TxnDBEMDPushObj(transactionData);
            // The details are loaded into transactionData itself. A non-empty error table selects
            // the error forward below.
            errors = pushObject.retrieveTxnDetails(connection);
        }

        // Same failure test as the IP edit page: database errors when the data came from the
        // table, or a missing session entry when objId was given.
        if ( (editFromTable && errors != null && !errors.isEmpty()) || (!editFromTable && (transactionData == null)))
        {
            String errMsg = null;
            if(editFromTable)
                errMsg = (String)errors.get("mainText");
            else
                errMsg = ControllerUtil.getString("INTERNAL_ERR", className,pageInfo);
            // Same deletion-status error forward as the IP edit page. The event is not set
            // explicitly here, but it travels with the copied query params, so editURL still
            // reaches handleInternalError.
            pageForward = new PageForward("monitoring/beacon/transactionDeletionStatus");
            pageForward.setForwardProperties(new HashMap());
            pageForward.setForwardQueryParams(queryParams);
            if ((errMsg != null) && (errMsg.trim().length() > 0))
                pageForward.setForwardQueryParam("mainText", errMsg);
        }
        else
        {
            urlTransactionDefinition.setFormDestination(EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/URLtransaction");
            urlTransactionDefinition.setCancelButtonDestination(EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/beaconPerfPage");
            urlTransactionDefinition.setHeaderAndTitle("edit", "url");
            urlTransactionDefinition.setMode("edit");
            // On this page the GUID is set only in the success branch, so the error forward
            // carries it only through the original query params.
            urlTransactionDefinition.setTransactionGUID(transactionGUID);
            urlTransactionDefinition.setTransactionName(transactionData.getName());
            urlTransactionDefinition.setTransactionType("url");
            urlTransactionDefinition.setInterval(GenSvcUtil.formatNumber(locale, transactionData.getCollectionInterval(), false)); 

            //Set the URL.
            TransactionData.Step step = null;
            String url = "";
            int n = transactionData.getNumberOfSteps();

            // Keeps the URL of the last step, which for transactions built by setTransactionData
            // is the single step named STEP.
            for(int i = 0; i < n; i++)
            {
                step = transactionData.getStepAt(i);
                url = step.getURL();
            }  

            urlTransactionDefinition.setURL(url);

            // Populate the average response time and maximum response time thresholds.
            ArrayList metricArray = transactionData.getMetricArray();
            TxnMetricBaseObject.Metric metric = null;
            String column = "";
            String averageResponseWarningThreshold = "";
            String averageResponseCriticalThreshold = "";
            String maximumResponseWarningThreshold = "";
            String maximumResponseCriticalThreshold = "";
            if(m_log.isDebugEnabled())
                m_log.debug("metricArray.size(): " + metricArray.size());
            for(int i = 0; i < metricArray.size(); i++)
            {
                metric = (TxnMetricBaseObject.Metric)metricArray.get(i);
                if(m_log.isDebugEnabled())
                    m_log.debug("metric.getColumn(): " + metric.getColumn());
                // Unlike the create URL page, a metric not named http_response is only logged at
                // debug level here. The status metric is named http_response but matches neither
                // column, so it is skipped silently.
                if((metric.getName()).equals("http_response"))
                {
                    column = metric.getColumn();
                    if(column.equals("avg_response_time"))
                    {
                        averageResponseWarningThreshold = formatNumberDiv1000(locale, metric.getWarningThresh());
                        averageResponseCriticalThreshold = formatNumberDiv1000(locale, metric.getCriticalThresh());
                        urlTransactionDefinition.setAverageResponseTimeWarningThreshold(averageResponseWarningThreshold);
                        urlTransactionDefinition.setAverageResponseTimeCriticalThreshold(averageResponseCriticalThreshold);
                    }
                    else if(column.equals("max_response_time"))
                    {
                        maximumResponseWarningThreshold = formatNumberDiv1000(locale, metric.getWarningThresh());
                        maximumResponseCriticalThreshold = formatNumberDiv1000(locale, metric.getCriticalThresh());
                        urlTransactionDefinition.setMaximumResponseTimeWarningThreshold(maximumResponseWarningThreshold);
                        urlTransactionDefinition.setMaximumResponseTimeCriticalThreshold(maximumResponseCriticalThreshold);
                    }
                }
                else if (m_log.isDebugEnabled())
                   m_log.debug("Invalid metric name!");
            }    

            //Mechanism to pass parameters between pages
            request.setAttribute("defaultBean", urlTransactionDefinition);
            //use BeaconResourceBundle
            request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());
            // Returning inside the try still closes the connection in the finally block before the
            // page renders.
            return null;

        }   

        }// try
        catch (SQLException sqlException) {
                    m_log.error("Failed executing SQL.", sqlException);
                    String errMsg = ControllerUtil.getString("INTERNAL_ERR", className,pageInfo);
                    throw(new ServletException(errMsg));
        }    
        finally
        {
            if(connection != null) 
                JDBCUtil.close(connection);
        }    

       // This trace is not wrapped in isDebugEnabled, but log4j still drops it when debug is off.
       // It runs only on the error path, because success returns earlier.
       m_log.debug("TransactionDefinitionController.handleGoToEditURLTransaction: OUT"); 
       // Non-null only here, on the error path, pointing at the deletion-status page.
       return pageForward;

    }


    /**
    * handleCreateTransaction
    *
    * This method performs the create or edit actions when it is invoked. If in create mode,
    * then it populates a TransactionData object with the data entered in the form
    * and writes it to the database. If in edit mode, then the TransactionData object is retrieved 
    * from the database, modified, and written back into the database. 
    *
    * @param pageInfo PageInfo
    * @param transactionType String, either url or ip
    * @param mode String, either create or edit
    *
    * @return Returns a PageForward to the performance page (with forward properties and forward
    *         query params set) in case of success, else null with the error set on the page.
    *
    * @throws ServletException
    *
    */

    private PageForward handleCreateTransaction(PageInfo pageInfo, String transactionType, String mode) throws ServletException
    {
       if (m_log.isDebugEnabled()) 
          m_log.debug("TransactionDefinitionController.handleCreateTransaction: IN");

       HttpServletRequest       request = pageInfo.getServletRequest();
       ServletContext           context = pageInfo.getServletContext();
       Map                      properties = pageInfo.getProperties();
       Map                      queryParams = pageInfo.getQueryParams();

       PageForward pageForward = null;
       // Besides supplying the target context, this bean matters only on failure, when
       // resetTransactionDefinition refills it from the submitted form and stores it for
       // redisplay.
       TransactionDefinition transactionDefinition = new TransactionDefinition();
       // In edit mode this object is loaded from the database before the form values are applied,
       // so fields the form does not set, such as the existing step of a URL transaction, are
       // kept, while its metric list is rebuilt.
       TransactionData transactionData = new TransactionData();
       transactionData.setLocaleFromRequest(request);
       Hashtable errors = null;
       OracleConnection connection = null;
	  
       ControllerUtil.setRequestProperties(transactionDefinition, pageInfo);

       try 
       {

          // Every database step below, from loading to commit or rollback, uses this one
          // connection, and the finally block closes it.
          connection = ControllerUtil.getConnection(pageInfo);
          transactionData.setTargetContext(transactionDefinition.getTargetContext());

          // Create the push object for this transaction data.
          TxnDBEMDPushObj pushObject = new TxnDBEMDPushObj(transactionData);
          // The push object wraps transactionData, so later changes to transactionData, such as
          // those made by setTransactionData, are what createAndPush or modifyTxnData send.
          pushObject.setContext(context);

          if( mode.equals("edit"))
          {
              // If in edit mode, then first retrieve the transaction data from the database.
              // The transaction GUID is passed along using the hidden field.
              String txnGUID = (String)queryParams.get("transactionGuid");
              transactionData.setId(txnGUID);
              // In edit mode the stored transaction is loaded first, using the GUID from the
              // hidden transactionGuid field.
              errors = pushObject.retrieveTxnDetails(connection);

              // A load failure redisplays the form with the error, but processing continues.
              // setTransactionData runs next and its result replaces errors, so the later commit
              // or rollback depends on that newer value.
              if(errors != null && !errors.isEmpty())
              {
                  // There was an error retrieving transaction details from the database.
                  handleUIError(pageInfo, transactionDefinition, errors, transactionType, mode);
              }

          }

          // Parses and validates the submitted form into transactionData. It returns a table with
          // errTitle and errMsg on any input error, and null when the data was written.
          errors = setTransactionData(pageInfo, transactionDefinition, transactionType, mode, transactionData); 

          if(errors != null && !errors.isEmpty())
          {
              // There was an error occured in processing user input data.
              m_log.error("***UI ERROR");
              handleUIError(pageInfo, transactionDefinition, errors, transactionType, mode);
          }
          else
          {
              String errMsg = null;

              // Metadata for the transaction's own type drives ValidationException.validate, which
              // throws on invalid data. The catch below turns that into a form error instead of an
              // internal error.
              TestPropertyReader metadata 
                  = TestMetadataUtil.readProperties(transactionData.getType(), 
                                                    connection);
              // validate the transaction
              ValidationException.validate(transactionData, 
                                           metadata); 

              // If in create mode, then create and push the transaction data.     
              if(mode.equals("create"))
                 errors = pushObject.createAndPush(connection);
              // Else in edit mode, modify and then push the transaction
              else if(mode.equals("edit"))
              {
                 // modifyTxnData updates the transaction loaded above; createAndPush in the create
                 // branch inserts a new one. Both return an error table that is null on success.
                 errors = pushObject.modifyTxnData(connection);
                 if(m_log.isDebugEnabled())
                    m_log.debug("Edit mode, modifyTxnData");
              }  

              // The push message is checked only after a clean create or modify. A non-null
              // message counts as a failure even when no error table came back.
              if(errors == null)
                errMsg = pushObject.getPushMessage(transactionData.getTargetId());

              // If no errors and no push message were returned, the operation was
              // successful. Redirect to the performance page using the same forward
              // properties as this page.  
              if(errors != null && !errors.isEmpty() || errMsg != null)
              {
                 if(m_log.isDebugEnabled()) 
                    m_log.debug("NOT A UI ERROR");

                 // When only the push message is set, it is wrapped in a new table under mainText.
                 // For example, errors null and a message m give a table {mainText: m}, so the
                 // finally block sees a non-empty table, rolls back and shows m on the form.
                 if (errMsg == null)
                    errMsg = (String)errors.get("mainText");
                 else if (errors == null)
                 {
                    errors = new Hashtable();
                    errors.put("mainText", errMsg);
                 }
              }
              else
              {

                 if(m_log.isDebugEnabled()) 
                    m_log.debug("Successful creation");

                 // Success returns to the performance page with this request's forward properties
                 // and query params. The finally block can still discard this forward if the
                 // commit fails.
                 pageForward =  new PageForward("monitoring/beacon/beaconPerfPage");    
                 pageForward.setForwardProperties(properties);    
                 pageForward.setForwardQueryParams(queryParams);
              }   
           } // else
        
        } // try
        catch (SQLException sqlException)
        {
            m_log.error("Failed executing SQL.", sqlException);
            String errMsg = ControllerUtil.getString("INTERNAL_ERR", className,pageInfo);
            throw(new ServletException(errMsg));
        }  
        catch (TestMetadataException metadataException)
        {
            m_log.error("Failed getting metadata", metadataException);
            String errMsg =ControllerUtil.getString("INTERNAL_ERR", className,pageInfo);
            throw(new ServletException(errMsg));
        }
        catch (ValidationException validationException)
        {
            m_log.error("Validation Failed", validationException);
            // The validation message is stored under errMsg, the key resetTransactionDefinition
            // reads first, so it takes precedence over any mainText left by an earlier step.
            String errMsg = validationException.getMessage(request);
            if (errors == null)
               errors = new Hashtable();
            errors.put("errMsg", errMsg);
            handleUIError(pageInfo, transactionDefinition, errors, transactionType, mode);
        }
        finally
        {
            // The single exit decision. A non-empty error table or a missing connection rolls
            // back, refills the form from the request and sets pageForward to null, so the form
            // renders with the error. Only a clean run with a connection commits.
            if(errors != null && !errors.isEmpty() || connection == null)
            {
              JDBCUtil.forceTransactionRollback(connection);               
              resetTransactionDefinition(pageInfo, transactionDefinition, errors, transactionType, mode);
              pageForward = null;
            }
            else
            {
              try
              {
              // Reached only when there are no errors and a connection exists. A failed commit is
              // reported as an internal error instead of the success forward.
              connection.commit(); 
              }
              catch(SQLException commitException)
              {
                  // The connection is closed here before throwing, because the throw skips the
                  // close that follows this block.
                  m_log.error("Failed committing transaction.", commitException);
                  JDBCUtil.close(connection);
                  throw(new ServletException(ControllerUtil.getString("INTERNAL_ERR", className, pageInfo)));
              }
            }  
            if(connection != null) 
                JDBCUtil.close(connection);
        }
        if (m_log.isDebugEnabled()) 
          m_log.debug("TransactionDefinitionController.handleCreateTransaction: OUT");

      // Either the performance-page forward after a successful commit, or null with the form and
      // its error already on the request.
      return pageForward;    

    }


    /**
     * Private method to delete an IP or URL transaction. This is called when the user
     * hits the OK button in the confirm delete dailog.
     *
     * @param pageInfo PageInfo
     * @return PageForward back to perf page (with forward properties and forward query params set) in the case deletion is successful, else null with the error set on the page.
     * @throws ServletException,IOException
     */
    private PageForward handleDeleteTransaction(PageInfo pageInfo) throws ServletException,IOException
    {

         if (m_log.isDebugEnabled()) 
            m_log.debug("TransactionDefinitionController.handleDeleteTransaction: IN");

         HttpServletRequest request = pageInfo.getServletRequest();
         ServletContext             context = pageInfo.getServletContext();
         Map                        properties = pageInfo.getProperties();
         Map                        queryParams = pageInfo.getQueryParams();
         PageForward pageForward = null;
         TransactionDeletionStatus result = null;
         Hashtable errors = null;
         TransactionData transactionData = null;
         OracleConnection connection = null;

          try {

           String errMsg = null;
	    
           // As in create, the delete runs on one connection that the finally block commits or
           // rolls back and then closes.
           connection = ControllerUtil.getConnection(pageInfo);
           //Retrieve transaction GUID from query parameter.
           String txnGUID = null;
           // Posted by the confirmation page, whose bean had the GUID of the selected table row
           // set in handleDeleteConfirmation.
           txnGUID = (String)queryParams.get("transactionGuid");

           if (m_log.isDebugEnabled()) 
               m_log.debug("Transaction GUID from request:" + txnGUID);

           transactionData = new TransactionData();
           // Request properties are copied straight onto the TransactionData here, where the
           // create and edit paths take the target context from a TransactionDefinition instead.
           ControllerUtil.setRequestProperties(transactionData, pageInfo);
           transactionData.setId(txnGUID);
           transactionData.setLocaleFromRequest(request);

           //Create a push object from this transactionData and call processStopDelete()
           TxnDBEMDPushObj txnDBEMDPushObj = new TxnDBEMDPushObj(transactionData);
           txnDBEMDPushObj.setContext(context);
           // processStopDelete returns an error table like the other push calls. Only a null table
           // leads to the push-message check, and a non-null message counts as a failure.
           errors = txnDBEMDPushObj.processStopDelete(2, connection);

           if(errors == null)
             errMsg = txnDBEMDPushObj.getPushMessage(transactionData.getTargetId());

           //If the errors table was empty and errMsg is null, then deletion was successful.
           if(errors != null && !errors.isEmpty() || errMsg != null)
           {
              //On error, create a new TransactionDeletionStatus and set the error information in it.
              result = new TransactionDeletionStatus();
              // On failure an after-operation error page is built from a
              // TransactionDeletionStatus, the same bean class that the confirmation and the
              // internal-error pages use.
              ControllerUtil.setRequestProperties(result, pageInfo);
              // The header depends on which OK event triggered the delete. Any other event leaves
              // the header unset.
              String event = (String)queryParams.get("event");

              if(m_log.isDebugEnabled())
                m_log.debug("in handleDelete, event = " + event);
              //Set the header of the error table depending from where the delete was called from.
              if(event != null && event.equals("deleteIP"))
                result.setHeaderAndTitle(ControllerUtil.getString("FAILED_TO_DELETE_IP_ERROR", className, pageInfo));
              else if (event != null && event.equals("deleteURL"))
                result.setHeaderAndTitle(ControllerUtil.getString("FAILED_TO_DELETE_URL_ERROR", className, pageInfo));

              //Fill out error message.
              if(errMsg == null)
                 errMsg = (String)errors.get("mainText");
              // The message box is added only for a non-blank message, and the message is also
              // logged at error level.
              if ((errMsg != null) && (errMsg.trim().length() > 0))
              {
                result.setInformationMessageBox(ControllerUtil.getString("ERROR", className, pageInfo), errMsg);
                m_log.error("ERROR MESSAGE: " + errMsg);
              }
              result.setFormDestination(EMServletUtil.getConsoleServletPath(context));
              result.setButtonDestination(EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/beaconPerfPage");
              // Message type error and confirmation type afterOperation mark this as a failure
              // report rather than a confirmation. OK event and operation are cleared, leaving
              // only the button back to the performance page.
              result.setMessageType("error");
              result.setConfirmationType("afterOperation");
              result.setOkEvent("");
              result.setOperation("");

              // Error pages publish the message box as errTable, while the confirmation page uses
              // messageTable.
              request.setAttribute("errTable", result.getInformationMessageBoxData());            
              //Mechanism to pass parameters between pages
              request.setAttribute("defaultBean", result);
              //use BeaconResourceBundle
              request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());          
        }
        else
        {
              //If deletion was successful, the controller redirects to perf page.
              pageForward = new PageForward("monitoring/beacon/beaconPerfPage");
              // Deletion succeeded, so the user returns to the performance page with this
              // request's forward properties and query params.
              pageForward.setForwardProperties(properties);
              pageForward.setForwardQueryParams(queryParams);
        }

        } // try
        catch (SQLException sqlException) {
                    m_log.error("Failed executing SQL.", sqlException);
                    String errMsg = ControllerUtil.getString("INTERNAL_ERR", className,pageInfo);
                    throw(new ServletException(errMsg));
        }
        finally
        {
            // Same rule as for create: any error, or a missing connection, forces a rollback;
            // otherwise the deletion is committed and a commit failure is reported as an internal error.
            if(errors != null && !errors.isEmpty() || connection == null)
            {
              // Rollback runs even when connection is null; that case is left to
              // JDBCUtil.forceTransactionRollback.
              JDBCUtil.forceTransactionRollback(connection);               
            }
            else
            {
              try
              {
                connection.commit(); 
              }
              catch(SQLException commitException)
              {
                  m_log.error("Failed committing deletion.", commitException);
                  // Closed before throwing because the throw skips the close below. The user then
                  // sees only the generic internal error.
                  JDBCUtil.close(connection);
                  throw(new ServletException(ControllerUtil.getString("INTERNAL_ERR", className, pageInfo)));
              }
            }  
            if(connection != null)
                JDBCUtil.close(connection);
        }   
		     
        if (m_log.isDebugEnabled()) 
            m_log.debug("TransactionDefinitionController.handleDeleteTransaction: OUT");

        // The performance-page forward after a committed delete, or null with the error page
        // already stored on the request.
        return pageForward;
    }

    
    /**
    * handleDeleteConfirmation
    *
    * Create confirmation page for deleting an IP or URL transaction.
    *
    * @param pageInfo PageInfo
    * @return null, the confirmation page data is set on the request.
    * @throws ServletException,IOException
    *
    */
    private PageForward handleDeleteConfirmation(PageInfo pageInfo) throws ServletException,IOException
    {

         if (m_log.isDebugEnabled()) 
             m_log.debug("TransactionDefinitionController.handleDeleteConfirmation: IN");

         HttpServletRequest request = pageInfo.getServletRequest();
		 
         Map                        queryParams = pageInfo.getQueryParams(); 
         ServletContext             context = pageInfo.getServletContext();
         
         // Built fresh for each confirmation; its header, message, OK event and GUID are all
         // derived from deleteFromTable below.
         TransactionDeletionStatus deletionStatus = new TransactionDeletionStatus(); 

         ControllerUtil.setRequestProperties(deletionStatus, pageInfo);   

         // Set by the deleteConfirmation forward of the IP or URL handler and required here. It
         // picks the messages, the OK event and the table whose selected row is read below.
         String tableName = (String)queryParams.get("deleteFromTable");

         if(m_log.isDebugEnabled())
            m_log.debug("tableName: " + tableName);

         // Any other table name leaves the header, message box and OK event unset, though the GUID
         // lookup below still uses the name.
         if (tableName.equals("BeaconPingTable"))
         {
               deletionStatus.setHeaderAndTitle(ControllerUtil.getString("DELETE_HOST_IP_CONFIRMATION", className, pageInfo)); 
               deletionStatus.setInformationMessageBox(ControllerUtil.getString("CONFIRM_DELETE_TITLE", className, pageInfo), ControllerUtil.getString("CONFIRM_DELETE_HOST_IP_MESSAGE", className, pageInfo));
               // The OK button sends deleteIP back to the deletion-status path, where
               // handleTransactionDeletionOperations routes it to handleDeleteTransaction.
               deletionStatus.setOkEvent("deleteIP");
         }
         else if (tableName.equals("BeaconHTTPTable"))
         {
               deletionStatus.setHeaderAndTitle(ControllerUtil.getString("DELETE_URL_CONFIRMATION", className, pageInfo));
               deletionStatus.setInformationMessageBox(ControllerUtil.getString("CONFIRM_DELETE_TITLE", className, pageInfo), ControllerUtil.getString("CONFIRM_DELETE_URL_MESSAGE", className, pageInfo));
               deletionStatus.setOkEvent("deleteURL");
         }

         // The selected row of the named table gives the GUID of the transaction to delete.
         String txnGUID = ControllerUtil.getSelectedTblVal(queryParams, tableName); 

         if (m_log.isDebugEnabled()) 
             m_log.debug("txnGUID: " + txnGUID);

         deletionStatus.setTransactionGUID(txnGUID);
         deletionStatus.setFormDestination(EMServletUtil.getConsoleServletPath(context));
         deletionStatus.setButtonDestination(EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/beaconPerfPage");
         // beforeOperation with message type info distinguishes this confirmation from the
         // afterOperation error pages that reuse the TransactionDeletionStatus bean.
         deletionStatus.setOperation("deleteTransaction");
         deletionStatus.setConfirmationType("beforeOperation");
         deletionStatus.setMessageType("info");

         // The confirmation message box goes out as messageTable; the error variants of this page
         // use errTable instead.
         request.setAttribute("messageTable", deletionStatus.getInformationMessageBoxData());
         //Mechanism to pass parameters between pages
         request.setAttribute("defaultBean", deletionStatus);
         //use BeaconResourceBundle
         request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());             
         
         if (m_log.isDebugEnabled()) 
             m_log.debug("TransactionDefinitionController.handleDeleteConfirmation: OUT");

        // Null makes handleEvent render the deletion-status path with the bean stored above.
        return null;
    }


       /**
     * handleInternalError
     *
     * This method handles actions performed after the occurrence for an internal error in processing a request.
     *
     * @param pageInfo PageInfo
     * @return null, page and query parameters have been properly set and the forward is made to an error panel.
     * @throws ServletException, IOException
     */
    private PageForward handleInternalError(PageInfo pageInfo) throws ServletException,IOException
    {

        if (m_log.isDebugEnabled()) 
            m_log.debug("TransactionDefinitionController.handleInternalError: IN");

         HttpServletRequest request = pageInfo.getServletRequest();
         Map                        queryParams = pageInfo.getQueryParams(); 
         ServletContext             context = pageInfo.getServletContext();    

         // event must be present. handleTransactionDeletionOperations calls this only for apply
         // and edit events, each of which maps to a header below.
         String event = (String)queryParams.get("event");
         TransactionDeletionStatus result = new TransactionDeletionStatus();
         ControllerUtil.setRequestProperties(result, pageInfo);
 
         // Create events get the add-failure header. Apply-edit and plain edit events share the
         // edit-failure header, since both mean the edit could not go ahead.
         if(event.equals("applyCreateIP"))
            result.setHeaderAndTitle(ControllerUtil.getString("FAILED_TO_ADD_IP_ERROR", className, pageInfo));
         else if(event.equals("applyCreateURL"))
            result.setHeaderAndTitle(ControllerUtil.getString("FAILED_TO_ADD_URL_ERROR", className, pageInfo));
         else if(event.equals("applyEditIP"))
            result.setHeaderAndTitle(ControllerUtil.getString("FAILED_TO_EDIT_IP_ERROR", className, pageInfo));
         else if(event.equals("applyEditURL"))
            result.setHeaderAndTitle(ControllerUtil.getString("FAILED_TO_EDIT_URL_ERROR", className, pageInfo));
         else if(event.equals("editIP"))
            result.setHeaderAndTitle(ControllerUtil.getString("FAILED_TO_EDIT_IP_ERROR", className, pageInfo));
         else if(event.equals("editURL"))
            result.setHeaderAndTitle(ControllerUtil.getString("FAILED_TO_EDIT_URL_ERROR", className, pageInfo));
         else 
            result.setHeaderAndTitle("");

         // mainText was added by the edit builders' error forwards. A blank or missing value
         // leaves the page with a header and no message box.
         String errMsg = (String)queryParams.get("mainText");
         if ((errMsg != null) && (errMsg.trim().length() > 0))
         {
            result.setInformationMessageBox(ControllerUtil.getString("ERROR", className, pageInfo), errMsg);
            m_log.error("ERROR MESSAGE: " + errMsg);
         }
         result.setFormDestination(EMServletUtil.getConsoleServletPath(context));
         result.setButtonDestination(EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/beaconPerfPage");
         result.setMessageType("error");
         result.setConfirmationType("afterOperation");
         result.setOkEvent("");
         result.setOperation("");

         // Published as errTable, like the delete-failure page, together with the bean under
         // defaultBean.
         request.setAttribute("errTable", result.getInformationMessageBoxData());

         //Mechanism to pass parameters between pages.
         request.setAttribute("defaultBean", result);
         //use BeaconResourceBundle
         request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());
         
         if (m_log.isDebugEnabled()) 
             m_log.debug("TransactionDefinitionController.handleInternalError: OUT");
   
         // Null so handleEvent renders the deletion-status path with this error bean.
         return null;
      }            


    /**
     * handleUIError
     *
     * This function deals with errors that are the result of improper input data in the display panels.
     *
     * @param pageInfo PageInfo
     * @param transactionDefinition TransactionDefinition
     * @param errors Hashtable
     * @param transactionType String
     * @param mode String
     */
     private String handleUIError(PageInfo pageInfo, TransactionDefinition transactionDefinition, Hashtable errors, String transactionType, String mode)
     {
        // Every caller ignores the result, which is always null. Only the request attributes set
        // by resetTransactionDefinition matter.
        resetTransactionDefinition(pageInfo, transactionDefinition, errors, transactionType, mode);

        return null;

     }
    
    /**
     * resetTransactionDefinition
     *
     * Refills the transaction definition page (IP or URL) from the request parameters so that an error
     * message due to a problem in input data provided by the user can be displayed.
     *
     * @param pageInfo PageInfo
     * @param transactionDefinition TransactionDefinition
     * @param errors Hashtable
     * @param transactionType String
     * @param mode String
     */
     private void resetTransactionDefinition(PageInfo pageInfo, TransactionDefinition transactionDefinition, Hashtable errors, String transactionType, String mode)
     {
             HttpServletRequest request = pageInfo.getServletRequest();
             ServletContext     context = pageInfo.getServletContext();    
             Map     queryParams = pageInfo.getQueryParams(); 

             // Prefers errMsg, used for form and validation errors, over mainText, used for push
             // and database errors. The errors table must not be null.
             String errMsg = (String)errors.get("errMsg");
             if (errMsg == null)
                 errMsg = (String)errors.get("mainText");
		
             // Cancel on a redisplayed form goes to BeaconIntegration.BEACON_HOMEPAGE, whereas the
             // page builders send it to the beacon performance page.
             transactionDefinition.setCancelButtonDestination(EMServletUtil.getConsoleServletPath(context), BeaconIntegration.BEACON_HOMEPAGE);


             // Marks the bean as showing an error with the chosen message; getErrorTable below is
             // what the page reads for the message.
             transactionDefinition.setError(true, errMsg);
			
             transactionDefinition.setMode(mode);
             transactionDefinition.setTransactionType(transactionType);
             transactionDefinition.setHeaderAndTitle(mode, transactionType);
             // Fields are copied back as the raw submitted strings, not parsed or reformatted, so
             // the user sees exactly what was typed, including the value that failed.
             transactionDefinition.setTransactionGUID((String)queryParams.get("transactionGuid"));
             transactionDefinition.setTransactionName((String)queryParams.get("transactionName"));
             transactionDefinition.setInterval((String)queryParams.get("interval"));
        
             if(transactionType.equals("ip"))
             {
                transactionDefinition.setFormDestination(EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/IPtransaction");
                transactionDefinition.setIPAddress((String)queryParams.get("ipAddress")); 
                // Threshold inputs are table cells named table:field:row. Row 0 holds response
                // time, row 1 packet loss and row 2 hops, the same keys setTransactionData reads.
                transactionDefinition.setResponseTimeWarningThreshold((String)queryParams.get("IPThresholdsTable:responseWarningThreshold:0"));
                transactionDefinition.setResponseTimeCriticalThreshold((String)queryParams.get("IPThresholdsTable:responseCriticalThreshold:0"));
                transactionDefinition.setPacketLossWarningThreshold((String)queryParams.get("IPThresholdsTable:packetsWarningThreshold:1"));
                transactionDefinition.setPacketLossCriticalThreshold((String)queryParams.get("IPThresholdsTable:packetsCriticalThreshold:1"));
	    
                // An HTML checkbox sends "on" only when ticked, so a missing value leaves the hops
                // box unticked.
                String hopsSelected = (String)queryParams.get("IPThresholdsTable:numberOfHops:2");
	    
                if((hopsSelected != null) && (hopsSelected.equals("on")))
                    transactionDefinition.setNumberOfHopsSelection(true);
	    
                transactionDefinition.setNumberOfHopsWarningThreshold((String)queryParams.get("IPThresholdsTable:hopsWarningThreshold:2"));
                transactionDefinition.setNumberOfHopsCriticalThreshold((String)queryParams.get("IPThresholdsTable:hopsCriticalThreshold:2"));
                transactionDefinition.setNumberOfPackets((String)queryParams.get("numberOfPackets"));
                transactionDefinition.setMaximumTimeToLive((String)queryParams.get("maximumTimeToLive"));
                transactionDefinition.setTimeout((String)queryParams.get("timeout"));

              }  
              else if(transactionType.equals("url"))
              {
                 // The form posts back to the URL transaction path, so a corrected resubmit
                 // reaches the same handler.
                 transactionDefinition.setFormDestination(EMServletUtil.getConsoleServletPath(context), "monitoring/beacon/URLtransaction");
                 transactionDefinition.setURL((String)queryParams.get("url"));
                 transactionDefinition.setAverageResponseTimeWarningThreshold((String)queryParams.get("URLThresholdsTable:averageResponseTimeWarningThreshold:0"));
                 transactionDefinition.setAverageResponseTimeCriticalThreshold((String)queryParams.get("URLThresholdsTable:averageResponseTimeCriticalThreshold:0"));
                 transactionDefinition.setMaximumResponseTimeWarningThreshold((String)queryParams.get("URLThresholdsTable:maximumResponseTimeWarningThreshold:1"));
                 transactionDefinition.setMaximumResponseTimeCriticalThreshold((String)queryParams.get("URLThresholdsTable:maximumResponseTimeCriticalThreshold:1"));
              }
          // The error table, bundle and refilled bean are stored together; callers then return
          // null and the form path renders them.
          request.setAttribute("errTable", transactionDefinition.getErrorTable());
          //use BeaconResourceBundle
          request.setAttribute("defaultMsgBundle", BeaconResourceBundle.class.getName());
          request.setAttribute("defaultBean", transactionDefinition);
     }


    /**
    * handleInteractiveEvent
    *
    * This method prepares the interactive test upon the activation of the Run button: the
    * transaction data is stored in the session and the request is forwarded to the interactive page.
    * The method gets called in three different cases: when the Ping, Traceroute or HTTP Ping tests are requested.
    * This method also works when the test is invoked from the edit panel.
    *
    * @param pageInfo PageInfo
    * @param event String
    *
    * @return Returns a PageForward to the interactive page (with forward properties and forward query
    *         params set) in case of success, else null with the error set on the page.
    *
    * @throws ServletException,IOException
    *
    */

    private PageForward handleInteractiveEvent(PageInfo pageInfo, String event) throws ServletException,IOException
    {
        if (m_log.isDebugEnabled()) 
          m_log.debug("TransactionDefinitionController.handleInteractiveEvent: IN");
			
        HttpServletRequest       request = pageInfo.getServletRequest();		
        Map                      properties = pageInfo.getProperties();        
        Map                      queryParams = pageInfo.getQueryParams();
		 
        // Stays null on input errors, so the form is redisplayed with its errors instead of
        // running the test.
        PageForward pageForward = null;
        String transactionType = null;
        TransactionDefinition transactionDefinition = new TransactionDefinition();
        TransactionData transactionData = new TransactionData();

        Hashtable errors = null;
	
        ControllerUtil.setRequestProperties(transactionDefinition, pageInfo);
        // mode is create or edit. It is passed to setTransactionData and, for edit, causes the
        // GUID to be forwarded below.
        String mode = (String)queryParams.get("mode");

        // The event decides which form fields are parsed. Ping and traceroute share the IP form,
        // and http ping uses the URL form.
        if(event.equals("event_ping") || event.equals("event_traceroute"))
        {
            transactionType = "ip";
        }
        else if(event.equals("event_http_ping"))
        {
            transactionType = "url";
        }

        // Set before parsing, so the TransactionData saved in the session carries the target
        // context of this request.
        transactionData.setTargetContext(transactionDefinition.getTargetContext());
        // extract transaction properties from request 
        errors = setTransactionData(pageInfo, transactionDefinition, transactionType, mode, transactionData);

        if(transactionData == null)
        {	
            m_log.error("*******TransactionData is NULL!!!!!");
        }	   

        // Input errors redisplay the form through handleUIError and skip the session write and the
        // forward.
        if(errors != null && !errors.isEmpty())
        {
            if(m_log.isDebugEnabled())
                m_log.debug("UI ERROR");
            handleUIError(pageInfo, transactionDefinition, errors, transactionType, mode);
        }
        else
        {
            // The session is created if needed, because the parsed data must survive the round
            // trip to the interactive page and back.
            HttpSession session = request.getSession(true);
            String transactionDataId = "";

            if(transactionType.equals("ip"))
                transactionDataId = (String)queryParams.get("ipAddress");
            else if(transactionType.equals("url"))
                transactionDataId = (String)queryParams.get("url");

            transactionDataId = transactionDataId + request.getParameter("target");

            if(m_log.isDebugEnabled())
               m_log.debug("transactionDataId: " + transactionDataId);

            session.setAttribute(transactionDataId, transactionData);
            pageForward =  new PageForward("monitoring/beacon/beaconInteractive");
            pageForward.setForwardProperties(properties);
            pageForward.setForwardQueryParams(queryParams); 
            // The create and edit builders read the session entry back under this objId when the
            // user returns from the interactive page.
            pageForward.setForwardQueryParam("objId", transactionDataId);
            // In edit mode the GUID is forwarded so that a later back with mode edit can still
            // find the transaction being edited.
            if(mode.equals("edit"))
            {
                // add the transactionGuid
                pageForward.setForwardQueryParam("transactionGuid", (String)queryParams.get("transactionGuid"));
            }

        }
	 
        if (m_log.isDebugEnabled()) 
           m_log.debug("TransactionDefinitionController.handleInteractiveEvent: OUT");
		
        // The interactive-page forward, or null with the form and its errors already on the
        // request.
        return pageForward;

    }

   /**
    * setTransactionData
    *
    * This method performs the extraction of the properties from the request and
    * sets them in the input parameter transactionData.
    *
    * @param pageInfo PageInfo
    * @param transactionDefinition TransactionDefinition
    * @param transactionType String
    *
    * @return The error table if the input data is invalid, else null.
    *
    */

   private Hashtable setTransactionData(PageInfo pageInfo, TransactionDefinition transactionDefinition, String transactionType, String mode, TransactionData transactionData)
   {

       Hashtable errors = null;

        if (m_log.isDebugEnabled()) 
           m_log.debug("TransactionDefinitionController.setTransactionData: IN");

        HttpServletRequest request = pageInfo.getServletRequest();
        Map queryParams  = pageInfo.getQueryParams(); 
        Locale locale = NLSUtil.getClientLocale(request, 2);
        // Messages are collected here and joined into one errMsg at the end of each type branch,
        // so the user sees every problem at once.
        ArrayList errorMessages = new ArrayList();
        int intervalInt = 0;

        // Get the event from the request.
        String event = (String)queryParams.get("event");
        // Get the transaction name from the request.
        String transactionName = (String)queryParams.get("transactionName");

        // Interactive runs may leave the name empty, while saving requires one. event must be
        // present here.
        if(!(event.equals("event_ping")) && !(event.equals("event_traceroute")) && !(event.equals("event_http_ping")))
        {
                if((transactionName == null) || (transactionName.trim().length() == 0))
                {
                    addError(pageInfo, errorMessages, "NAME_CANNOT_BE_EMPTY_ERROR", className, transactionName); 
                }
        }

        // Get the interval value from the request object and checking for null. 
        String interval = (String)queryParams.get("interval");
        // The interval is required and must parse as an integer in the client locale. The parsed
        // value is used only if the branch reaches its fill step.
        if((interval == null) || (interval.trim().length() == 0))
        {
            addError(pageInfo, errorMessages, "INTERVAL_CANNOT_BE_EMPTY_ERROR", className, interval); 
        }
        else 
        {
          try
          {
              // Get the interval value from the request object.
              intervalInt = GenSvcUtil.parseInteger(locale, interval);
          }
          catch(ParseException e)
          {
            if(m_log.isDebugEnabled())
                m_log.debug(e);

            addError(pageInfo, errorMessages, "INVALID_INTERVAL_VALUE_ERROR", className, interval);

          } // catch
        } // else

        if(m_log.isDebugEnabled())
        { 
           m_log.debug("Transaction GUID from setTransactionData(): " + (String)queryParams.get("transactionGuid"));
           m_log.debug("Transaction Name from setTransactionData(): " + (String)queryParams.get("transactionName"));
           m_log.debug("Interval from setTransactionData():" + interval);
        }

        // A transaction type other than ip or url adds no type-specific checks, and the method
        // returns null.
        if(transactionType.equals("ip"))
        {
            boolean isHopsSelected = false; 
            String ipAddress = (String)queryParams.get("ipAddress");

            // get test properties
            if((ipAddress == null) || (ipAddress.trim().length() == 0))
            {
                addError(pageInfo, errorMessages, "IP_CANNOT_BE_EMPTY_ERROR", className, null);
            }

            String numberOfPackets = (String)queryParams.get("numberOfPackets");
            String maximumTimeToLive = (String)queryParams.get("maximumTimeToLive");
            String timeout = (String)queryParams.get("timeout");

            // Sentinel starting values. Because 0 packets, or -1 for TTL and timeout, fail the
            // positive checks below, an empty field reports both its empty error and its invalid
            // error.
            int numberOfPacketsInt = 0;
            float maximumTimeToLiveFloat = -1.0F;
            float timeoutFloat = -1.0F;

            try
            {
               if((numberOfPackets == null) || (numberOfPackets.trim().length() <= 0))
               {
                   addError(pageInfo, errorMessages, "NUMBER_OF_PACKETS_CANNOT_BE_EMPTY_ERROR", className, numberOfPackets);
               }
               else
               {
                   // Get the data from the request object and pass it as an integer value.
                   numberOfPacketsInt = GenSvcUtil.parseInteger(locale, numberOfPackets);
               }

               // Check for positive values.
               if(numberOfPacketsInt <= 0)
               {
                   addError(pageInfo, errorMessages, "INVALID_NUMBER_OF_PACKETS_VALUE", className, numberOfPackets);  
               }

            }
            catch(ParseException e)
            {   
                if(m_log.isDebugEnabled())
                     m_log.debug(e);

                addError(pageInfo, errorMessages, "INVALID_NUMBER_OF_PACKETS_VALUE", className, numberOfPackets);
            } //catch

            try
            {
               // The TTL is validated with parseNumber, so a decimal value passes this check; it
               // is parsed again with parseInteger when stored below.
               if((maximumTimeToLive == null) || (maximumTimeToLive.trim().length() <= 0))
               {
                   addError(pageInfo, errorMessages, "MAXIMUM_TIME_TO_LIVE_CANNOT_BE_EMPTY_ERROR", className, maximumTimeToLive);
               }
               else
               {
                   // Get the data from the request.
                   maximumTimeToLiveFloat = (GenSvcUtil.parseNumber(locale, maximumTimeToLive)).floatValue();
               }

               // Check for strictly positive values.
               if(maximumTimeToLiveFloat <= 0)
               {
                   addError(pageInfo, errorMessages, "INVALID_MAXIMUM_TIME_TO_LIVE_ERROR", className, maximumTimeToLive);
               }
            }
            catch(ParseException e)
            {   
                if(m_log.isDebugEnabled())
                     m_log.debug(e);

                addError(pageInfo, errorMessages, "INVALID_MAXIMUM_TIME_TO_LIVE_ERROR", className, maximumTimeToLive);
            } //catch

            try
            {
               // Same pattern as TTL: a missing value adds the empty error, and the sentinel -1
               // then adds the invalid error too.
               if((timeout == null) || (timeout.trim().length() <= 0))
               {
                   addError(pageInfo, errorMessages, "TIMEOUT_CANNOT_BE_EMPTY_ERROR", className, timeout);
               }
               else
                 // Get the data from the request.
                 timeoutFloat = (GenSvcUtil.parseNumber(locale, timeout)).floatValue();

               // Checking for strictly positive values for timeout (<=0 is an invalid value).
               if(timeoutFloat <= 0)
               {
                   addError(pageInfo, errorMessages, "INVALID_TIMEOUT_ERROR", className, timeout);
               }
            }
            catch(ParseException e)
            {   
                if(m_log.isDebugEnabled())
                    m_log.debug(e);
                addError(pageInfo, errorMessages, "INVALID_TIMEOUT_ERROR", className, timeout);
            }

            if(m_log.isDebugEnabled())
            { 
                m_log.debug("ipAddress:" + ipAddress);
                m_log.debug("numberOfPackets:" + numberOfPackets);
                m_log.debug("maximumTimeToLive:" + maximumTimeToLive);
                m_log.debug("timeout:" + timeout);
            }

            String hopsSelected = (String)queryParams.get("IPThresholdsTable:numberOfHops:2");

            String responseWarningThreshold = (String)queryParams.get("IPThresholdsTable:responseWarningThreshold:0");
            String responseCriticalThreshold = (String)queryParams.get("IPThresholdsTable:responseCriticalThreshold:0");

            if(m_log.isDebugEnabled())
            { 
               m_log.debug("Response Time warning: " + responseWarningThreshold);
               m_log.debug("Response Time critical: " + responseCriticalThreshold);
            }
		
            String packetsWarningThreshold = (String)queryParams.get("IPThresholdsTable:packetsWarningThreshold:1");
            String packetsCriticalThreshold = (String)queryParams.get("IPThresholdsTable:packetsCriticalThreshold:1");
	    
            if(m_log.isDebugEnabled())
            { 
               m_log.debug("Packets warning: " + packetsWarningThreshold);
               m_log.debug("Packets critical: " + packetsCriticalThreshold);		
            } 	
	    
            String hopsWarningThreshold = (String)queryParams.get("IPThresholdsTable:hopsWarningThreshold:2");
            String hopsCriticalThreshold = (String)queryParams.get("IPThresholdsTable:hopsCriticalThreshold:2");

            if(m_log.isDebugEnabled())
            { 	
                m_log.debug("Number of Hops warning: " + hopsWarningThreshold);
                m_log.debug("Number of Hops critical: " + hopsCriticalThreshold);		
            } 
		
            // Now we check if the hop count was checked. Since we are using an HTML checkbox
            // we know if it was selected or not.
	    
            if(hopsSelected == null)
            {
                // Hops thresholds without the hops checkbox are an error, so typed values are not
                // silently dropped.
                if(m_log.isDebugEnabled())
                    m_log.debug("Number of Hops was not selected");
                if(((hopsWarningThreshold != null) && (hopsWarningThreshold.trim().length() > 0)) ||
                   ((hopsCriticalThreshold != null) && (hopsCriticalThreshold.trim().length() > 0)))
                {	
                    addError(pageInfo, errorMessages, "NUMBER_OF_HOPS_ERROR", className, null);
                }
            }
            else if (hopsSelected.equals("on"))
            {
                //The check box was selected
                if(m_log.isDebugEnabled())
                    m_log.debug("Number of Hops was selected");
                isHopsSelected = true;
            }

            // Response time and packet loss are always checked as pairs, and hops only when the
            // checkbox is on, so hops thresholds are never stored unchecked.
            validateThresholds(pageInfo, responseWarningThreshold, responseCriticalThreshold, errorMessages);
            validateThresholds(pageInfo, packetsWarningThreshold, packetsCriticalThreshold, errorMessages);
            if(isHopsSelected)
                validateThresholds(pageInfo, hopsWarningThreshold, hopsCriticalThreshold, errorMessages);      
                    
            if(errorMessages.size() > 0)
            {
                // Now display the errors          
                StringBuffer errorMessage = new StringBuffer();
                // Each message from addError already ends with a space, and another is appended
                // here, so messages in errMsg are separated by at least two spaces.
                int n = errorMessages.size();
                for(int i = 0; i < n; i++)
                {
                    errorMessage.append(errorMessages.get(i));
                    errorMessage.append(" ");
                }    

                if(errors == null)
                {
                    errors = new Hashtable();
                   }
                errors.put("errTitle", ControllerUtil.getString("ERROR_HEADER", className, pageInfo));
                errors.put("errMsg", errorMessage.toString());
                if(m_log.isDebugEnabled())
                {
                   m_log.debug("UI ERROR from setTransactionData");
                }   
            }
            else
            {
                //Fill the transaction data.
                transactionData.setName(transactionName.trim());
                // Reached only with no collected errors. The interval parsed above is stored as an
                // Integer.
                transactionData.setCollectionInterval(new Integer(intervalInt));
                transactionData.setProperty(TransactionData.PING_HOST_NAME, ipAddress);
                // Stores the checkbox state as 2 for hops and 1 otherwise; the create and edit IP
                // pages read 2 back as ticked.
                if(isHopsSelected)
                    transactionData.setProperty(TransactionData.PING_MODE, new Integer(2));
                else
                    transactionData.setProperty(TransactionData.PING_MODE, new Integer(1));
                // IP transactions use metric type 2 and URL transactions use 1, set in the other
                // branch.
                transactionData.setMetricType(2);
		   
                // Data is checked for null values earlier, so we know it is Ok to set.
                try 
                {
                   // Reached only with no errors, so all three strings are non-empty. TTL and
                   // timeout are stored through parseInteger; a ParseException ends this block at
                   // that point, leaving the remaining properties unset, and is only logged at
                   // debug level.
                   if((numberOfPackets.trim().length() > 0) && (numberOfPackets != null))
                       transactionData.setProperty(TransactionData.PING_NUM_PACKETS, GenSvcUtil.parseInteger(locale, numberOfPackets));
                   if((maximumTimeToLive.trim().length() > 0) && (maximumTimeToLive != null))
                       transactionData.setProperty(TransactionData.PING_MAX_TTL, GenSvcUtil.parseInteger(locale, maximumTimeToLive));
                   if((timeout.trim().length() > 0) && (timeout != null))
                       transactionData.setProperty(TransactionData.PING_TIMEOUT, GenSvcUtil.parseInteger(locale, timeout));
                }   
                catch(ParseException ex)
                {
                   if(m_log.isDebugEnabled())
                   {
                       m_log.debug(ex);
                   }
                }

                // Existing metrics are dropped first, so in edit mode the loaded thresholds are
                // fully replaced by the form's, and a pair left blank removes that metric.
                transactionData.truncateMetricArray();

                // validateThresholds has already ensured a pair is either both filled or both
                // empty, so this test in practice asks whether the user set the pair.
                if(((responseWarningThreshold != null) && (responseWarningThreshold.trim().length() > 0)) && 
                   ((responseCriticalThreshold != null) && (responseCriticalThreshold.trim().length() > 0))) 
                {	
                    TxnMetricBaseObject.Metric responseMetric = transactionData.new Metric();
                    responseMetric.setName("ping");
                    responseMetric.setColumn("avg");
                    try
                    {
                        // IP thresholds are stored as parsed. URL response thresholds, by
                        // contrast, are multiplied by 1000 below.
                        responseMetric.setWarningThresh(GenSvcUtil.parseNumber(locale, responseWarningThreshold));
                        responseMetric.setCriticalThresh(GenSvcUtil.parseNumber(locale, responseCriticalThreshold));
                    }
                    catch(ParseException ex)
                    {
                        if(m_log.isDebugEnabled())
                        {
                             m_log.debug(ex);
                        }
                    }
                    // GT means the metric alerts when the value rises above its thresholds.
                    responseMetric.setOperator("GT");
                    transactionData.addMetric(responseMetric);   
                }

                if(((packetsWarningThreshold != null) && (packetsWarningThreshold.trim().length() > 0)) &&
                   ((packetsCriticalThreshold != null) && (packetsCriticalThreshold.trim().length() > 0))) 
                {
                    TxnMetricBaseObject.Metric packetsMetric = transactionData.new Metric();
                    packetsMetric.setName("ping");
                    packetsMetric.setColumn("drop_rate");
                    try 
                    { 
                         packetsMetric.setWarningThresh(GenSvcUtil.parseNumber(locale, packetsWarningThreshold));
                         packetsMetric.setCriticalThresh(GenSvcUtil.parseNumber(locale, packetsCriticalThreshold));
                    }
                    catch(ParseException ex)
                    {
                        if(m_log.isDebugEnabled())
                        {
                             m_log.debug(ex);
                        }
                    }
                    packetsMetric.setOperator("GT");
                    transactionData.addMetric(packetsMetric);   
                }
		
                if(isHopsSelected)
                {
                    if(m_log.isDebugEnabled())
                        m_log.debug("Creating hops metric");
                    if(((hopsWarningThreshold != null) && (hopsWarningThreshold.trim().length() > 0)) &&
                      ((hopsCriticalThreshold != null) && (hopsCriticalThreshold.trim().length() > 0)))
                    {
                        TxnMetricBaseObject.Metric hopsMetric = transactionData.new Metric();
                        hopsMetric.setName("ping");
                        hopsMetric.setColumn("number_of_hops");
                        try 
                        { 
                            hopsMetric.setWarningThresh(GenSvcUtil.parseNumber(locale, hopsWarningThreshold));
                            hopsMetric.setCriticalThresh(GenSvcUtil.parseNumber(locale, hopsCriticalThreshold));
                        }
                        catch(ParseException ex)
                        {
                            if(m_log.isDebugEnabled())
                            {
                                 m_log.debug(ex);
                            }
                        }
                            hopsMetric.setOperator("GT");
                            transactionData.addMetric(hopsMetric);   
                    }
                }
                else
                {
                  if(m_log.isDebugEnabled())
                        m_log.debug("Not creating hops metric");
                }    

                // Every IP transaction gets a host_status metric with EQ and both thresholds 0,
                // independent of the form.
                TxnMetricBaseObject.Metric statusMetric = transactionData.new Metric();
                statusMetric.setName("ping");
                statusMetric.setColumn("host_status");
                statusMetric.setWarningThresh(new Float(0.0f)); 
                statusMetric.setCriticalThresh(new Float(0.0f));
                statusMetric.setOperator("EQ");
                transactionData.addMetric(statusMetric);   

            } // else

        }
        else if(transactionType.equals("url"))
        {

            String url = (String)queryParams.get("url");

            // get test properties

            if((url == null) || (url.trim().length() == 0))
            {
                addError(pageInfo, errorMessages, "URL_CANNOT_BE_EMPTY_ERROR", className, url);
            }   
            else
            {
               // Only the null check of the result is used. The stored URL is the submitted
               // string, not the copy with the scheme lowercased that validateURL returns.
               String urlValidation = validateURL(url);
               if(urlValidation == null)
               {
                   addError(pageInfo, errorMessages, "INVALID_URL_ERROR", className, url);               
               }
            }    

            String averageResponseWarningThreshold = (String)queryParams.get("URLThresholdsTable:averageResponseTimeWarningThreshold:0");
            String averageResponseCriticalThreshold = (String)queryParams.get("URLThresholdsTable:averageResponseTimeCriticalThreshold:0");

            if(m_log.isDebugEnabled()) 
            { 
                m_log.debug("Average Response Time warning: " + averageResponseWarningThreshold);
                m_log.debug("Average Response Time critical: " + averageResponseCriticalThreshold);
            } 	

            String maximumResponseWarningThreshold = (String)queryParams.get("URLThresholdsTable:maximumResponseTimeWarningThreshold:1");
            String maximumResponseCriticalThreshold = (String)queryParams.get("URLThresholdsTable:maximumResponseTimeCriticalThreshold:1");

            if(m_log.isDebugEnabled())
            { 
                m_log.debug("Maximum Response Time warning: " + maximumResponseWarningThreshold);
                m_log.debug("Maximum Response Time critical: " + maximumResponseCriticalThreshold);	
            } 	

            // No checkbox applies to URL thresholds; both pairs are always validated.
            validateThresholds(pageInfo, averageResponseWarningThreshold, averageResponseCriticalThreshold,errorMessages);
            validateThresholds(pageInfo, maximumResponseWarningThreshold, maximumResponseCriticalThreshold,errorMessages);

            if(errorMessages.size() > 0)
            {
                // Now display the errors          
                StringBuffer errorMessage = new StringBuffer();
                int n = errorMessages.size();
                for(int i = 0; i < n; i++)
                {
                    errorMessage.append(errorMessages.get(i));
                    errorMessage.append(" ");
                }    

                if(errors == null)
                {
                    errors = new Hashtable();
                }
                errors.put("errTitle", ControllerUtil.getString("ERROR_HEADER", className, pageInfo));
                errors.put("errMsg", errorMessage.toString());
                if(m_log.isDebugEnabled())
                    m_log.debug("URL UI ERROR from setTransactionData");
            }
            else
            {

                // The URL branch stores the name as submitted, without the trim the IP branch
                // applies.
                transactionData.setName(transactionName);
                transactionData.setCollectionInterval(new Integer(intervalInt));
                transactionData.setMetricType(1);
                transactionData.setProperty(TransactionData.HTTP_GRANULARITY, TransactionData.TXN_LEVEL_GRANULARITY);	
                TransactionData.Step step = null;

                // Create the single step of the transaction if there is none yet. 	
                if(transactionData.getNumberOfSteps() == 0)
                {
                    // A new transaction gets a single step named STEP. In edit mode the loaded
                    // first step is reused, so any other step properties it holds are kept.
                    step = transactionData.new Step(); 
                    step.setName("STEP");
                    transactionData.addStep(step);
                }
                else
                {
                    step = transactionData.getStepAt(0);
                }
                // The step's URL, method "G" and req_mode 1 are rewritten on every save, whether
                // the step is new or reused.
                step.setProperty(TransactionData.HTTP_URL, url);

                step.setProperty(TransactionData.HTTP_METHOD, "G");

                step.setProperty("req_mode", new Integer(1));

                // As for IP, the old metrics are cleared so the form's thresholds fully replace
                // the loaded ones.
                transactionData.truncateMetricArray();

                if(((averageResponseWarningThreshold != null) && (averageResponseWarningThreshold.trim().length() > 0)) && 
                   ((averageResponseCriticalThreshold != null) && (averageResponseCriticalThreshold.trim().length() > 0))) 
                {	
                    TxnMetricBaseObject.Metric averageMetric = transactionData.new Metric();
                    averageMetric.setName("http_response");
                    averageMetric.setColumn("avg_response_time");
                    try
                    {
                       // Form values are multiplied by 1000 before storing: an entry of 2.5 is
                       // stored as 2500.0. The edit pages reverse this with formatNumberDiv1000.
                       averageMetric.setWarningThresh(new Float((GenSvcUtil.parseNumber(locale, averageResponseWarningThreshold).floatValue())*1000));
                       averageMetric.setCriticalThresh(new Float((GenSvcUtil.parseNumber(locale, averageResponseCriticalThreshold).floatValue())*1000));
                    }
                    catch(ParseException ex)
                    {
                        if(m_log.isDebugEnabled())
                        {
                            m_log.debug(ex);
                        }
                    }
                    averageMetric.setOperator("GT");
                    transactionData.addMetric(averageMetric);   
                }

                if(((maximumResponseWarningThreshold != null) && (maximumResponseWarningThreshold.trim().length() > 0)) && 
                   ((maximumResponseCriticalThreshold != null) && (maximumResponseCriticalThreshold.trim().length() > 0))) 
                {   
                    TxnMetricBaseObject.Metric maximumMetric = transactionData.new Metric();
                    maximumMetric.setName("http_response");
                    maximumMetric.setColumn("max_response_time");
                    try
                    {
                        maximumMetric.setWarningThresh(new Float((GenSvcUtil.parseNumber(locale, maximumResponseWarningThreshold).floatValue())*1000));
                        maximumMetric.setCriticalThresh(new Float((GenSvcUtil.parseNumber(locale, maximumResponseCriticalThreshold).floatValue())*1000));
                    }
                        catch(ParseException ex)
                        {
                             if(m_log.isDebugEnabled())
                             {
                                  m_log.debug(ex);
                             }
                        }
         
                    maximumMetric.setOperator("GT");
                    transactionData.addMetric(maximumMetric);   
                }

                // Every URL transaction gets an http_response status metric with EQ and zero
                // thresholds, whatever the user entered.
                TxnMetricBaseObject.Metric statusMetric = transactionData.new Metric();
                statusMetric.setName("http_response");
                statusMetric.setColumn("status");
                statusMetric.setWarningThresh(new Float(0.0f)); 
                statusMetric.setCriticalThresh(new Float(0.0f));
                statusMetric.setOperator("EQ");
                transactionData.addMetric(statusMetric);   

            } // else

        }

        if (m_log.isDebugEnabled()) 
          m_log.debug("TransactionDefinitionController.setTransactionData: OUT");

        // Null on success, with transactionData filled in; otherwise a table with errTitle and
        // errMsg, and transactionData unchanged by the fill step.
        return errors;

    }


    /**
     * Check if the URL format entered by the user is valid.
     * If the integrity of the URL is ok, but necessary, we reconstruct
     * it (for now used only to lowercase the protocol)
     *
     * @param repUrl This is the url to validate
     * @return The reconstructed URL or null if unrecoverable errors were found
     */
    public static String validateURL(String repUrl)
    {

       if( (repUrl == null ) || (repUrl.equals(HTTP_URL_PREFIX)) || (repUrl.equals(HTTPS_URL_PREFIX)) ) 
       {
           return null;
       }

        // Uses the first colon. Index 0 (a URL starting with a colon) and -1 (no colon) leave the
        // text unchanged.
        int index = repUrl.indexOf(":");
	
        // Lowercase the protocol part.
        if(index > 0)
        {
            String protocol = repUrl.substring(0,index).toLowerCase();
            repUrl = protocol + repUrl.substring(index);
        }
        // Now let's test the URL	
        URL url = null;
        try
        {
            // Any exception from URLUtil.getURL makes the URL invalid and returns null.
            url = URLUtil.getURL(repUrl);
        }
        catch(Exception e)
        {
            if(m_log.isDebugEnabled())
                m_log.debug(e);
            return null;
        }
        // A null result from URLUtil.getURL also counts as invalid.
        if(url != null)
        {
            if(m_log.isDebugEnabled())   
                m_log.debug("Transformed URL " + repUrl);
        }
        else
            repUrl = null;

        // The URL with its scheme lowercased, or null when it could not be parsed.
        return repUrl;

    }

    
    /**
     * Method formatNumberDiv1000.
     *
     * @param locale java.util.Locale
     * @param obj    java.lang.Number
     * @return String with the value divided by 1000, or "" if locale or obj is null
     */
    private static String formatNumberDiv1000(Locale locale, Number obj)
    {
        if (locale != null && obj != null)
        {
           // Reverses the multiplication by 1000 applied when URL thresholds are stored: a stored
           // 15000 becomes 15.0 before locale formatting.
           float threshold = (obj.floatValue())/1000.0f;
           return GenSvcUtil.formatNumber(locale, new Float(threshold), false);
        }
        else
           return "";
    }		

 /**
  * Method addError.
  *
  * @param pageInfo  PageInfo
  * @param errors    java.util.ArrayList
  * @param resId     java.lang.String
  * @param resBundle java.lang.String
  * @param value     java.lang.String
  */
 private static void addError(PageInfo pageInfo, ArrayList errors, String resId, String resBundle, String value)
 {
   // The message is looked up in the given bundle, which is BeaconResourceBundle for most calls
   // and WebsiteResourceBundle for threshold messages.
   String message = ControllerUtil.getString(resId, resBundle, pageInfo);

   // The value is appended when non-empty: message M with value "abc" becomes "M abc. ", and with
   // no value it becomes "M ".
   if (value != null && value.length() > 0)
         message += " " + value + ". ";
   else
         message += " ";

   errors.add(message);
 }

 /**
  *
  * Method validateThresholds.
  *
  * @param pageInfo  PageInfo
  * @param warningThreshold  String
  * @param criticalThreshold  String
  * @param errors  ArrayList
  *
  */
  private static void validateThresholds(PageInfo pageInfo, String warningThreshold, String criticalThreshold, ArrayList errors)
  {
       // -1 marks a value not yet parsed. Empty inputs become 0 below, so two empty fields pass
       // every check.
       float warning = -1.0f, critical = -1.0f;
       boolean hasError = false;

       // Threshold messages come from WebsiteResourceBundle, not from the beacon bundle named in
       // className.
       String resBundle = WebsiteResourceBundle.class.getName();
       Locale locale = NLSUtil.getClientLocale(pageInfo.getServletRequest(), 2);

       // A pair must be both filled or both empty. One-sided input adds
       // INVALID_THRESHOLD_COMBINATIONS and skips the numeric checks.
       if(((warningThreshold == null) || (warningThreshold.trim().length() == 0)) && ((criticalThreshold != null) && (criticalThreshold.trim().length() > 0)))
       {
          addError(pageInfo, errors, "INVALID_THRESHOLD_COMBINATIONS", resBundle, null);
          hasError = true;
       }   

       if(((criticalThreshold == null) || (criticalThreshold.trim().length() == 0)) && ((warningThreshold != null) && (warningThreshold.trim().length() > 0)))
       {
          addError(pageInfo, errors, "INVALID_THRESHOLD_COMBINATIONS", resBundle, null);
          hasError = true;
       }   

       if(hasError)
          return;

       try
       {
            // An empty side counts as 0, which is only reachable when both sides are empty, since
            // one-sided input returned above.
            if((warningThreshold != null) && (warningThreshold.trim().length() > 0))
                  warning = (GenSvcUtil.parseNumber(locale, warningThreshold)).floatValue();
            else
                  warning = 0.0f;
        }
        catch(ParseException e)
        {

            if(m_log.isDebugEnabled())
                  m_log.debug(e);
            addError(pageInfo, errors, "INVALID_WARN_THRESHOLD_VALUE_MSG", resBundle, warningThreshold);
            hasError = true;
        }

        try
        {
            if((criticalThreshold != null) && (criticalThreshold.trim().length() > 0))
                   critical = (GenSvcUtil.parseNumber(locale, criticalThreshold)).floatValue();
            else
                   critical = 0.0f;
         }
         catch(ParseException e)
         {
            if(m_log.isDebugEnabled())
                   m_log.debug(e);
            addError(pageInfo, errors, "INVALID_CRIT_THRESHOLD_VALUE_MSG", resBundle, criticalThreshold);
            hasError = true;
         }

         // Any parse failure stops here, so a bad number is not also reported as negative or out
         // of order.
         if(hasError)
             return;

         // Negative values are rejected for each side separately, so both sides can add a message.
         if(warning < 0)
         {
             addError(pageInfo, errors, "POSITIVE_THRESHOLD_VALUES", resBundle, warningThreshold);
             hasError = true;
         }

         if(critical < 0)
         {
             addError(pageInfo, errors, "POSITIVE_THRESHOLD_VALUES", resBundle, criticalThreshold);
             hasError = true;
         }
			
         if(hasError)
             return;

         // Warning must not exceed critical, and equal values pass. For example, warning 10 with
         // critical 5 adds WARN_LESS_THAN_CRIT_MSG followed by " 5. ".
         if(warning > critical)
         {
             addError(pageInfo, errors, "WARN_LESS_THAN_CRIT_MSG", resBundle, criticalThreshold);
             hasError = true;
         }
	
      }

   } // class TransactionDefinitionController
