/*
 * Serves the health pages of the console for the management repository. prepareData picks a loader
 * on SystemHealthData by the requested file name and sets the help topic, then adds related links,
 * setup tabs and the resource bundle to the request. handleEvent routes the two duplicate-target
 * relocation events. The first builds a confirmation page listing the targets that would move, and
 * that page's yes event performs the relocation and redirects back to the duplicate-target page
 * with a message. Two static pseudo functions supply rendering data for the faint tabs and the
 * related links, and getPageHeader picks a localized header for each page.
 */
package oracle.sysman.eml.health;

import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.msg.MessageUtil;
import oracle.sysman.emSDK.page.msg.PageMsgBoxData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emdrep.target.RelocateTarget;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.health.data.SystemHealthData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Page handler for the health pages; the file name from PageInfo, such as health/healthRepOp,
 * selects both the data loader in prepareData and the header in getPageHeader.
 */
public class SystemHealthController extends PageHandler implements HealthConstants
{
    /**
     * Static because the static helpers getConnection, getManagementData and getRelatedLinks log
     * through it as well.
     */
    private static final Category m_log = Category.getInstance(SystemHealthController.class);
    /**
     * Data helper that every branch of prepareData delegates to; each call gets the request, the
     * PageInfo and the connection opened at the start of prepareData.
     */
    private SystemHealthData m_data = null;


    /**
     * Creates the data helper once per controller instance, so all requests handled by this
     * instance use the same SystemHealthData object.
     */
    public SystemHealthController(){
    	if (m_log.isInfoEnabled()) m_log.info("Entry");
    	if (m_data == null) m_data = new SystemHealthData();
    }


    /**
     * Loads data for the requested page over one repository connection and returns the forward
     * chosen by the data helper, which may be null. An unknown file name logs an error and returns
     * the console pageError forward at once, skipping the related-link, setup-tab and bundle
     * setup; the finally block still closes the connection in that case.
     */
    public PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
    {
        String path = pageInfo.getPath();
        PageForward pageFwd = null;
    	if (m_log.isInfoEnabled()) m_log.info("Entry: path = "+path);
    	OracleConnection conn =null;
    	try {
	    	// May be null, because getConnection logs and swallows failures; the null is passed on
	    	// to the data helper, and the close in finally then fails and is ignored.
	    	conn = getConnection(pageInfo);
	        ServletContext context = pageInfo.getServletContext();
	        HttpServletRequest request = pageInfo.getServletRequest();
	
	        String page = pageInfo.getFileName();
	        if (m_log.isInfoEnabled()) m_log.info("page="+page);
	        if (page.equals("health/healthHome")) {
	        	// if parameter ignoreFaintTab is present go to pass through for home page processing
	        	// This is to make sure faint tabs are set property
	        	Map queryParams = pageInfo.getQueryParams();
	            // Copies the query parameters into a Hashtable to enumerate their keys; only the
	            // presence of ignoreFaintTab matters, and its value is only logged.
	            Hashtable params = new Hashtable(queryParams);
	            Enumeration keys = params.keys();
	            boolean gohome = false;
	            
	            // Stops at the first ignoreFaintTab key; every other parameter is only logged.
	            while (keys.hasMoreElements()) {
	                String parm = (String)keys.nextElement();
	                String val = (String)params.get(parm);
	                if (m_log.isInfoEnabled()) m_log.info("parameter ="+parm+" value="+val);
	                if (parm.equals("ignoreFaintTab")) {
	                	gohome = true;
	                	break;
	                }
	            }
	            
	            // Without ignoreFaintTab the Integer session attribute faintTab chooses the page:
	            // 1 opens repository operations, 2 services and 3 system errors. Any other value,
	            // or a missing attribute, falls back to the home page.
	            if (!gohome) {
	
		        	//Check if Page needs to be opened from any other link such as Repository Operations, Services etc.
		        	//Check if there is value set in faintTab in HttpSession, open that page if found otherwise go to Home page
		            HttpSession session = request.getSession();
		            
		            Integer faintTab = null;
		            try {
			            faintTab = (Integer)session.getAttribute("faintTab");
			            if (faintTab != null) {
			            	int faint = faintTab.intValue();
		
			            	if (m_log.isInfoEnabled()) m_log.info("faintTab="+faintTab);
			            	// For 0 the file name is set to the home page and repository operation
			            	// data is loaded. The following chain has no case for 0, so its else
			            	// sets gohome, and the home data load below then replaces pageFwd.
			            	if (faint == 0) {
			            		Help.setHelpTopic(request, "oem_admin_cs_oms_home");
			            		pageInfo.setFileName("health/healthHome");
			            		pageFwd = m_data.getRepOpData(request, pageInfo, conn);
			            	}
			            	if (faint == 1) {
			            		Help.setHelpTopic(request, "oem_admin_cs_oms_repop");
			            		pageInfo.setFileName("health/healthRepOp");
			            		pageFwd = m_data.getRepOpData(request, pageInfo, conn);
			            	}else if (faint == 2) {
			            		Help.setHelpTopic(request, "oem_admin_cs_oms_mservices");
			            		pageInfo.setFileName("health/healthServices");
			                	pageFwd = m_data.getServicesData(request, pageInfo, conn);
			                }else if (faint == 3) {
			                	Help.setHelpTopic(request, "oem_admin_cs_oms_syserrors ");
			                	pageInfo.setFileName("health/healthSystemError");
			                	pageFwd = m_data.getErrorData(request, pageInfo, conn);
			                }else
			                	gohome = true;
			            }else
		            		gohome = true;
		            }catch (ClassCastException e) {
		            	// A faintTab attribute of a type other than Integer is treated like a
		            	// missing one and sends the user home.
		            	m_log.warn("Invalid faint tab attribute");
		            	faintTab = null;
		            	gohome = true;
		            }
	            }
	            // Reached with ignoreFaintTab, with no or an unknown faintTab, or with faint 0;
	            // the help topic set here overwrites any topic set above.
	            if (gohome) {
	            	Help.setHelpTopic(request, "oem_admin_cs_oms_home");
	            	pageFwd = m_data.getHomeData(request, pageInfo, conn);
	            }
	        }else if (page.equals("health/healthRelatedAlerts")) {
	        	// Each branch below pairs one file name with a help topic and one loader of the
	        	// data helper. Several pages share a topic; for example, the OMS detail page uses
	        	// the services topic.
	        	Help.setHelpTopic(request, "oem_admin_cs_rel_alerts");
	            pageFwd = m_data.getRelatedAlertsData(request, pageInfo, conn);
	        }else if (page.equals("health/healthRepOp"))  {
	        	Help.setHelpTopic(request, "oem_admin_cs_oms_repop");
	            pageFwd = m_data.getRepOpData(request, pageInfo, conn);
	        }else if (page.equals("health/healthServices"))  {
	        	Help.setHelpTopic(request, "oem_admin_cs_oms_mservices");
	            pageFwd = m_data.getServicesData(request, pageInfo, conn);
	        }else if (page.equals("health/healthOMSDetail"))  {
	        	Help.setHelpTopic(request, "oem_admin_cs_oms_mservices");
	            pageFwd = m_data.getOMSData(request, pageInfo, conn);
	        }else if (page.equals("health/healthSystemError"))  {
	        	Help.setHelpTopic(request, "oem_admin_cs_oms_syserrors ");
	            pageFwd = m_data.getErrorData(request, pageInfo, conn);
	        }else if (page.equals("health/healthDupTarget"))  {
	        	Help.setHelpTopic(request, "oem_admin_cs_oms_home");
	            pageFwd = m_data.getDupTargetData(request, pageInfo, conn);
	        }else if(page.equals("health/healthDeletedTargets")) {
        		Help.setHelpTopic(request, "oem_admin_cs_oms_home");
                pageFwd = m_data.getDeletedTargetsData(request, pageInfo, conn);
            }else if (page.equals("health/healthMetricError"))  {
	        	Help.setHelpTopic(request, "oem_admin_cs_oms_syserrors ");
	            pageFwd = m_data.getMetricErrorData(request, pageInfo, conn);
	        }else if (page.equals("health/healthWebCache"))  {
	        	Help.setHelpTopic(request, "oem_admin_cs_oms_home");
	            pageFwd = m_data.getWebCacheData(request, pageInfo, conn);
	        }else if (page.equals("health/healthLoaderDetails"))  {
	        	Help.setHelpTopic(request, "oem_admin_cs_oms_home");
	            pageFwd = m_data.getLoaderDetData(request, pageInfo, conn);
	        }else if(page.equals("health/healthConfirm"))
	        {
	            Help.setHelpTopic(request, "oem_admin_cs_oms_home");
	            pageFwd = m_data.getConfirmData(request, pageInfo, conn);
	        }else{
	        	m_log.error("Page "+page+" not found");
	        	// The error forward is built from the console servlet path, so it resolves to
	        	// pageError under the same servlet.
	        	return new PageForward(EMServletUtil.getConsoleServletPath(context)+"/"+"pageError");
	        }
	        
	        Map map = pageInfo.getProperties();
	    	// Sized for the page properties plus the four keys added below.
	    	HashMap prop = new HashMap(4 + map.size());
	    	ContextUtil.setContext(prop, map);
	    	//in case the BaseRepPage.target not set, let's set the target as request attribute and 
	    	// then destination adding logic can use it to insert target parameter
	    	prop.put("target", request.getAttribute("target"));
	    	// Type, time period and page type are fixed, so related links are requested as for the
	    	// repository home page whichever health page is shown.
	    	prop.put("type", "oracle_emrep");
	    	//hardcode, since home page will not have any properties carrying this value
	    	prop.put("timePeriod", "byDay");
	    	prop.put("pageType", "oracle_emrep_homepage");
	
		    // Null when no links come back; then the related-links request attribute is not set
		    // and only a debug line is logged.
		    Link[] relatedLinks = IntegrationManager.getRelatedLinks(context, request, "oracle_emrep_homepage", prop, true, null /* linkFilter */);
		
		    if (relatedLinks != null ) {
		         for (int i=0; i < relatedLinks.length; i++) {
		            if (m_log.isDebugEnabled()) m_log.debug("Link["+i+"]="+relatedLinks[i].getText());
		         }
		     
		         ArrayList linksArrayList = new ArrayList();
		         // Copies the links into a growable ArrayList before storing it on the request,
		         // since Arrays.asList alone gives a fixed-size list.
		         linksArrayList.addAll(Arrays.asList(relatedLinks));
		         request.setAttribute("oracle.sysman.emSDK.svlt.RelatedLinks", linksArrayList);
		         if (m_log.isDebugEnabled()) m_log.debug("Set arraylist in request");
		    }
	        else {
		        if (m_log.isDebugEnabled()) m_log.debug("relatedLinks is null");
		    }
	
		    // Uses entry 1 of RepConstants.SETUP_TABS as the tab key for every health page.
		    Link[] links = AdminData.getSetupTabs(request, RepConstants.SETUP_TABS[1]);
	        request.setAttribute("setupLinks", links); 
	        
	        // Runs after the page data and request attributes are in place; its return value is
	        // not used, and the method returns the forward from the data helper.
	        super.prepareData(pageInfo);
	        
	        // Stored under the bundle's class name so rendering can fetch the bundle resolved for
	        // this request.
	        ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
	        request.setAttribute(HealthResourceBundle.class.getName(), rb); 
    	} finally {
            // Any close failure, including the NullPointerException from a null connection, is
            // swallowed so it cannot replace the result or an exception from the try block.
            try { conn.close(); } catch (Exception e) {}
            conn = null;
    	}
    	
        return pageFwd;
    }


    public PageForward handleRequest(String path, Map properties, Map queryParams, ServletContext context, HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
    	PageForward pageForward = null;
        if (m_log.isInfoEnabled()) m_log.info("Entry "+path);

        // Logs the path and delegates unchanged to PageHandler.handleRequest.
        return super.handleRequest(path, properties, queryParams, context, request, response);
        
    }
    
    /**
     * Handles the relocateTargets event from the duplicate-target table. It reads the selected
     * row, reduces both agent URLs to host or host:port, and asks RelocateTarget which targets
     * would move with the chosen one. It then forwards to a confirmation page whose yes event is
     * relocateTargetsConfirm. With no selected row it defers to PageHandler.handleEvent.
     */
    protected PageForward handleRelocateTargetReq(PageInfo pageInfo, HttpServletRequest request) throws ServletException, IOException
    {
        PageForward pforward = null;
        PageMsgBoxData msgBox = null;

        ServletContext context = pageInfo.getServletContext();

        ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "dupTargetTable");
        // Negative when no row of dupTargetTable is selected.
        int index = SelectionUtils.getSelectedIndex(dataSet);

        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

        if(index >= 0)
        {
        	ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
            dataSet.getItem(index);
        	// Row fields are posted as dupTargetTable:<column>:<row id>, so the selected row id
        	// from dupTargetTable:selected is appended to each column key.
        	String selRowId = request.getParameter("dupTargetTable:selected");
        	String targetName = request.getParameter("dupTargetTable:targetName:" + selRowId);
        	String targetType = request.getParameter("dupTargetTable:targetType:" + selRowId);
        	String monitoringAgent = request.getParameter("dupTargetTable:monitoringAgent:" + selRowId);
        	String conflictingAgent = request.getParameter("dupTargetTable:conflictingAgent:" + selRowId);
        	// just pick up host:port of each agent URL
        	URL monitorURL = new URL(monitoringAgent);
        	URL conflictURL = new URL(conflictingAgent);
        	monitoringAgent = monitorURL.getHost();
    		// getPort returns -1 when the URL has no explicit port, so the port is appended only
    		// when one was given: a URL with port 3872 gives host:3872, and one without gives the
    		// host alone.
    		String port = new Integer(monitorURL.getPort()).toString();
    		if (port != null && !port.equals("") && !port.equals("-1")) {
    			monitoringAgent+=":"+port;
    		}
    		conflictingAgent = conflictURL.getHost();
    		port = new Integer(conflictURL.getPort()).toString();
    		if (port != null && !port.equals("") && !port.equals("-1")) {
    			conflictingAgent+=":"+port;
    		}
        	if (m_log.isInfoEnabled()) m_log.info("Relocating "+targetName+" of type "+targetType+" from "+monitoringAgent+" to "+conflictingAgent);
        	// These four values go into the return URL as query parameters, which is how
        	// handleRelocateTargetReqConfirm reads them back after the user confirms.
        	Hashtable pageParam = new Hashtable(6,6f);
        	pageParam.put("targetName",targetName);
        	pageParam.put("targetType",targetType);
        	pageParam.put("monitoringAgent",monitoringAgent);
        	pageParam.put("conflictingAgent",conflictingAgent);
        	String returnURL = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context)+"/"+"health/healthDupTarget", pageParam, null);
        	//do computeRelatedDuplicates here
            RelocateTarget rc = new RelocateTarget();
            // The relocation API takes an array of TargetInstance; here it holds only the selected
            // target.
            TargetInstance targetsToRelocate[] = new TargetInstance[1];
            targetsToRelocate[0] = new TargetInstance(targetType,targetName);
            String postRelocationConf = "";
            String postRemovingConf = "";
            Vector relocateRet = null;
            Connection conn = null;

            try {
		    	conn = connSrv.getConnection(request);

	            // Computes the related duplicates without moving anything; the result is used only
	            // to list targets in the confirmation text.
	            relocateRet = rc.computeRelatedDuplicates(targetsToRelocate, monitoringAgent, conflictingAgent, conn);

            } catch (Throwable e) {
	            String relocateError = "";
	            m_log.error("Error trying to relocate targets :"+e.getMessage());
	            // relocateRet is still null when computeRelatedDuplicates threw, so relocateError
	            // stays empty and getRelocateTargetErrMsg falls through to its generic relocate
	            // message.
	            if (relocateRet != null && relocateRet.size() > 0) {
	            	relocateError = ((String[])relocateRet.elementAt(0))[1];
	            }
	        	// The message is stored for the destination page, and the method still goes on to
	        	// build the confirmation page below.
	        	msgBox = MessageUtil.getPageMsgBoxData(request);
	            msgBox.setMessage("error", getRelocateTargetErrMsg(rb, relocateError, monitoringAgent, conflictingAgent, TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType), targetName));
	            MessageUtil.setDestinationPageMsgBoxData(request, msgBox);
            } finally {
            	JDBCUtil.close(conn);
            }

            if (relocateRet != null) {
            	// Element 0 is read as the targets to relocate; their names and localized types
            	// build the relocation paragraph of the confirmation.
            	Vector targetsToBeRelocated = (Vector)relocateRet.elementAt(0);
            	Vector targetsToBeRemoved = (Vector) relocateRet.elementAt(1);


        		//prepare post confirmation msg if there is anything in targetsToBeRelocated
            	if (targetsToBeRelocated != null && targetsToBeRelocated.size() > 0) {
            		StringBuffer allRelocateTargets = new StringBuffer();
            		for (int i=0; i < targetsToBeRelocated.size(); i++) {
            			TargetInstance tgtInst = (TargetInstance)targetsToBeRelocated.elementAt(i);
            			// Each line is indented by three spaces, written as name:type and ended by
            			// a newline; the block fills the third argument of
            			// CONFIRM_RELOCATE_TARGETS_5 after the two agents.
            			allRelocateTargets.append("   "+tgtInst.getName()+":"+TargetMetricUtil.getLocalizedTargetTypeLabel(request, tgtInst.getType())+"\n");
            		}
                    postRelocationConf = MessageFormat.format(rb.getString("CONFIRM_RELOCATE_TARGETS_5"),monitoringAgent,conflictingAgent,allRelocateTargets.toString());
                }
            }else {
            	m_log.error("RelocateTargets.computeRelatedTargets have returned null");
            }

            String questionText = rb.getString("CONFIRM_HEADER_5");
            // The text shown after the question is the relocation list, if any, followed by the
            // CONFIRM_MESSAGE_5 question filled with both agents, the target name and its
            // localized type.
            String postQuestionText = postRelocationConf + postRemovingConf+MessageFormat.format(rb.getString("CONFIRM_MESSAGE_5"),monitoringAgent,conflictingAgent, targetName,TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType));
            // The yes event returns through handleEvent as relocateTargetsConfirm, with the target
            // and agents carried in the return URL; the no event is Refresh.
            String yesEventName = "relocateTargetsConfirm";
            String noEventName = "Refresh";
            String selectedGlobalTabOrButton = "";
            String selectedGlobalHeader = "";
            String helpTopic = "";

            ConfirmationPageData cpData = new ConfirmationPageData();

            cpData.setQuestionText(questionText);
            cpData.setPostQuestionText(postQuestionText);
            cpData.setReturnURL(returnURL);
            cpData.setYesEventName(yesEventName);
            cpData.setNoEventName(noEventName);
            cpData.setSelectedGlobalTabOrButton(selectedGlobalTabOrButton);
            cpData.setSelectedGlobalHeader(selectedGlobalHeader);
            cpData.setHelpTopic(helpTopic);

            // The confirmation data is stored on the request before the forward is computed, so
            // the confirmation page can read it.
            cpData.storeData(request);

            PageForward pf = ConfirmationPageUtils.getPageForward(request, cpData);
            String destPage = pf.getPath();

            // Only the path of the utility's forward is kept, and a new forward is built from it
            // with the flag set to true.
            pf = new PageForward(destPage, true);
            return pf;

        }

        // No row selected: the event is left to the superclass.
        return super.handleEvent(pageInfo);
    }

    // maps an error code returned by the relocation to a localized message
    private String getRelocateTargetErrMsg(ResourceBundle rb, String errCode, String srcAgent, String destAgent, String targetType, String targetName) {
    	// Known codes produce a detail message that becomes the fifth argument of
    	// ERROR_DUP_TARGET_COMMON_MSG; for example, 20003 formats
    	// ERR_DUP_AGENT_VERSION_INCOMPATIBLE with both agents and wraps it. Codes 20002 and 20005
    	// wrap an empty detail, and -4 uses ERR_COMM_ERR alone. Any other code, including an empty
    	// string, gives ERROR_DUP_TARGET_RELOCATE. A null code throws NullPointerException at the
    	// first equals.
    	String retString = "";

    	if (errCode.equals("20001")) {
            retString = MessageFormat.format(rb.getString("ERR_DUP_SOURCE_SAME_AS_TARGET"),srcAgent, destAgent);
            retString = MessageFormat.format(rb.getString("ERROR_DUP_TARGET_COMMON_MSG"), targetName, targetType, srcAgent, destAgent, retString);
    	}else if (errCode.equals("20007")) {
            retString = MessageFormat.format(rb.getString("ERR_DUP_SOURCE_DOES_NOT_MONITOR_TARGET"),srcAgent, targetName);
            retString = MessageFormat.format(rb.getString("ERROR_DUP_TARGET_COMMON_MSG"), targetName, targetType, srcAgent, destAgent, retString);
    	}else if (errCode.equals("20002")) {
            retString = MessageFormat.format(rb.getString("ERROR_DUP_TARGET_COMMON_MSG"), targetName, targetType, srcAgent, destAgent, retString);
    	}else if (errCode.equals("20003")) {
            retString = MessageFormat.format(rb.getString("ERR_DUP_AGENT_VERSION_INCOMPATIBLE"),srcAgent, destAgent);
            retString = MessageFormat.format(rb.getString("ERROR_DUP_TARGET_COMMON_MSG"), targetName, targetType, srcAgent, destAgent, retString);
    	}else if (errCode.equals("20004")) {
    		retString = MessageFormat.format(rb.getString("ERR_DUP_CLUSTER_TARGET"),targetName);
    		retString = MessageFormat.format(rb.getString("ERROR_DUP_TARGET_COMMON_MSG"), targetName, targetType, srcAgent, destAgent, retString);
    	}else if (errCode.equals("20005")) {
			retString = MessageFormat.format(rb.getString("ERROR_DUP_TARGET_COMMON_MSG"), targetName, targetType, srcAgent, destAgent, retString);
        }else if (errCode.equals((new Integer(-1)).toString())) {
        	retString = MessageFormat.format(rb.getString("ERR_DUP_SAVE_TGT_ERR"), destAgent);
			retString = MessageFormat.format(rb.getString("ERROR_DUP_TARGET_COMMON_MSG"), targetName, targetType, srcAgent, destAgent, retString);
       }else if (errCode.equals((new Integer(-2)).toString())) {
            retString = MessageFormat.format(rb.getString("ERR_DUP_MOVE_COLLECTIONS_ERR"), destAgent);
            retString = MessageFormat.format(rb.getString("ERROR_DUP_TARGET_COMMON_MSG"), targetName, targetType, srcAgent, destAgent, retString);
       }else if (errCode.equals((new Integer(-3)).toString())) {
            retString = MessageFormat.format(rb.getString("ERR_DUP_MOVE_BLKOUT_ERR"), destAgent);
            retString = MessageFormat.format(rb.getString("ERROR_DUP_TARGET_COMMON_MSG"), targetName, targetType, srcAgent, destAgent, retString);
       }else if (errCode.equals((new Integer(-4)).toString())) {
    	    retString = MessageFormat.format(rb.getString("ERR_COMM_ERR"), targetName,targetType, srcAgent, destAgent);
    	}else {
    		retString = MessageFormat.format(rb.getString("ERROR_DUP_TARGET_RELOCATE"),srcAgent, destAgent, targetName,targetType);
    	}

    	return retString;
    }

    /**
     * Performs the relocation after the user confirms; the target and agent values come back as
     * request parameters from the return URL built in handleRelocateTargetReq. The outcome is
     * shown as a message box on the destination page, and each path through the try ends in a
     * forward to the duplicate-target page with event Refresh.
     */
    protected PageForward handleRelocateTargetReqConfirm(PageInfo pageInfo, HttpServletRequest request) throws ServletException, IOException
    {
        if (m_log.isInfoEnabled()) m_log.info("Handling "+"relocateTargetsConfirm"+" event");

        PageForward pageFwd    = null;
        ServletContext context = pageInfo.getServletContext();
        ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

        Connection conn = null;
        HashMap pageParams = new HashMap();
        
        String targetName = request.getParameter("targetName");
        String targetType = request.getParameter("targetType");
        String srcAgent = request.getParameter("monitoringAgent");
        String destAgent = request.getParameter("conflictingAgent");
        
        ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
        
        Vector relocateRet = null;
        
        // do the relocation here
        PageMsgBoxData msgBox = null;
        try
        {
            TargetInstance targetsToRelocate[] = new TargetInstance[1];
            // If getConnection fails with anything other than CommException, the Throwable handler
            // shows the generic relocate message, because relocateRet is still null.
            conn = connSrv.getConnection(request);
            targetsToRelocate[0] = new TargetInstance(targetType,targetName);
            String userName = LoginUtil.getUserName(request);

            RelocateTarget rc = new RelocateTarget();
            Locale clientLocale = NLSUtil.getClientLocale(request);
            // A null or empty result means success; otherwise element 0 is a String array whose
            // second entry is the error code passed to getRelocateTargetErrMsg.
            relocateRet = rc.relocateTargetExists(targetsToRelocate, userName, srcAgent, destAgent, conn, clientLocale);

            if (relocateRet != null && relocateRet.size() > 0) {
            	m_log.error("Error relocating target :"+Arrays.toString((String[]) relocateRet.elementAt(0)));
            	msgBox = MessageUtil.getPageMsgBoxData(request);

                msgBox.setMessage("error", getRelocateTargetErrMsg(rb, ((String[]) relocateRet.elementAt(0))[1], srcAgent, destAgent, TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType), targetName));
                MessageUtil.setDestinationPageMsgBoxData(request, msgBox);
            } else {
                if (m_log.isInfoEnabled()) m_log.info("Success relocating target");

            	msgBox = MessageUtil.getPageMsgBoxData(request);
                msgBox.setMessage("info", MessageFormat.format(rb.getString("SUCC_DUP_TARGET_RELOCATE"), destAgent, targetName, TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType)));
                MessageUtil.setDestinationPageMsgBoxData(request, msgBox);

            }
        } catch (CommException ce) {
            	// Communication failures are reported with code -4, which selects the ERR_COMM_ERR
            	// message.
            	msgBox = MessageUtil.getPageMsgBoxData(request);
                msgBox.setMessage("error", getRelocateTargetErrMsg(rb, (new Integer(-4)).toString(), srcAgent, destAgent, TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType), targetName));
                MessageUtil.setDestinationPageMsgBoxData(request, msgBox);
        } catch (Throwable e)
        {
            String relocateError = "";
            m_log.error("Error trying to relocate targets :"+e.getMessage());
            // relocateRet is set only when relocateTargetExists returns, so a failure inside that
            // call leaves the code empty and the generic relocate message is shown.
            if (relocateRet != null && relocateRet.size() > 0) {
            	relocateError = ((String[])relocateRet.elementAt(0))[1];
            }
        	msgBox = MessageUtil.getPageMsgBoxData(request);
            msgBox.setMessage("error", getRelocateTargetErrMsg(rb, relocateError, srcAgent, destAgent, TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType), targetName));
            MessageUtil.setDestinationPageMsgBoxData(request, msgBox);

        }finally
        {
            // Runs on every path, including a failed getConnection that left conn null.
            JDBCUtil.close(conn);
        }

        // need to refresh the page
        HashMap event = new HashMap();
        event.put("event","Refresh");

        // pageParams stays empty, so the redirect carries only event=Refresh and no target or
        // agent values.
        String destPage = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context)+"/"+"health/healthDupTarget", pageParams, event);
        pageFwd = new PageForward(destPage, true);

        return pageFwd;

    }

    /**
     * Takes the event from the request parameter, or from the request attribute when the parameter
     * is missing or empty, and sends the two relocation events to their handlers. Other requests
     * must pass LoginUtil.isUserEmrepView or get the pageError forward. The rest only logs
     * parameters and properties before handing over to PageHandler.handleEvent.
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
    {
        PageForward pageFwd = null;
        if (m_log.isInfoEnabled()) m_log.info("Handling "+"relocateTargets"+" event");

    	HttpServletRequest request = pageInfo.getServletRequest();
    	String eventName = request.getParameter("event");        

        // An empty parameter counts as missing, so the request attribute is consulted in that case
        // too.
        if (eventName == null || eventName.length() == 0)
            eventName = (String) request.getAttribute("event");
        if (eventName != null)
        {
            if(eventName.equals("relocateTargets"))
            {
                return handleRelocateTargetReq(pageInfo, request);
            }
            else
                if(eventName.equals("relocateTargetsConfirm"))
                {
                    return handleRelocateTargetReqConfirm(pageInfo, request);
                }
        }

        
	    ServletContext context = pageInfo.getServletContext();
	    String path = pageInfo.getPath();
	    if (m_log.isInfoEnabled()) m_log.info("path = "+path);
	     //only users with emrepview role or better qualify for using Grid Control pages
	    if (!LoginUtil.isUserEmrepView(request)) {
	        	if (m_log.isInfoEnabled()) m_log.info("Returning error page for invalid user");
	            return new PageForward(EMServletUtil.getConsoleServletPath(context)+"/"+"pageError", true);
	    }
	        
	
		String page = pageInfo.getFileName();
	    if (m_log.isInfoEnabled()) m_log.info("page="+page);
	    
	    String newPage = null;
	    String event = null;
	    String val = null;
	
	    Map queryParams = pageInfo.getQueryParams();
	    Hashtable params = new Hashtable(queryParams);
	    Enumeration keys = params.keys();
	    while (keys.hasMoreElements()) {
	    	String parm = (String)keys.nextElement();
	        // A parameter value that is not a String fails the cast; only its class name is
	        // logged, and the loop goes on.
	        try {
	        	val = (String)params.get(parm);
	        	if (m_log.isInfoEnabled()) m_log.info("parameter ="+parm+" value="+val);
	        	if (parm.equals("event")) {
	        		if (m_log.isInfoEnabled()) m_log.info("Event parameter found: value="+val);
	        	}
	        } catch (Exception e) {
	        	Object value = (Object)params.get(parm);
	        	Class paramClass = value.getClass();
	        	if (m_log.isInfoEnabled()) m_log.info("Got param object of type "+paramClass.getName());
	        }
	    }
	        
	    Map properties = pageInfo.getProperties();
	    Hashtable props = new Hashtable(properties);
	    keys = props.keys();
	    while (keys.hasMoreElements()) {
	       	String prop = (String)keys.nextElement();
	       	// Unlike the parameter loop, a non-String property value is not caught here, and its
	       	// ClassCastException leaves the method.
	       	val = (String)props.get(prop);
	       	if (m_log.isInfoEnabled()) m_log.info("property ="+prop+" value="+val);
	    }
    	
        ControllerUtil.getEventParameters(queryParams);

        return super.handleEvent(pageInfo);
    }


    // Navigator path

    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
    	// Returns a one-element path holding the setup selection link for every health page; the
    	// page name is only logged.
    	if (m_log.isInfoEnabled()) m_log.info("Entry");
	    ServletContext context = pageInfo.getServletContext();
    	HttpServletRequest request = pageInfo.getServletRequest();
	
	
		String page = pageInfo.getFileName();
	    if (m_log.isInfoEnabled()) m_log.info("page="+page);
	    
	    
		Vector linkV = new Vector();
	
	    SelectionLink   setupLink = new SelectionLink("setup");
	    linkV.addElement(setupLink);
	
	    SelectionLink[] links = new SelectionLink[linkV.size()];
	    linkV.copyInto(links);
	    
	    return links;
    }
    
    /**
     * Opens a repository connection through the ConnectionService for this request and casts it to
     * OracleConnection. Any failure, including a failed cast, is logged and null is returned, so
     * callers must allow for null.
     */
    public static OracleConnection getConnection(PageInfo pageInfo) {
    	OracleConnection conn = null;
    	ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
    	ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    	
        try
        {
	    	conn = (OracleConnection) connSrv.getConnection(request);
        }catch (Exception e) {
        	m_log.error("Error "+e.getMessage(),e);
        }
    	return conn;
    }
    // Management Shuttle Pseudo function
    public static DataObject getManagementData(RenderingContext context, String namespaceURI, String name)
    {
    	// Builds the faint-tab data from the page properties type and selected. When both are
    	// present and non-empty, it sets showMgmtFaintTabs, the selected tab and destinations for
    	// the home, repository operations, services and system error pages. Otherwise the returned
    	// DictionaryData is empty.
    	if (m_log.isInfoEnabled()) m_log.info("Entry");
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
	    ServletContext servletContext = (ServletContext) bajaContext.getService(javax.servlet.ServletContext.class, null);
	    HttpServletRequest request = bajaContext.getServletRequest();
	
	    Page page = BajaRenderingContext.getPage(context);
	    
	    
	    ContextUtil.getContext(page);  
	    String pageName = page.getName();

        String tType = null;
		String selected = null;
 		tType = page.getProperty("type");
 		selected = page.getProperty("selected");
 		//both tType and selected should be available in the page property
 		// If not set, this is the data for other tab so set false
 		if (m_log.isInfoEnabled()) m_log.info("TargetType = "+tType+" Selected = "+selected);
        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        
        DictionaryData data = new DictionaryData();
	    if (tType != null && tType.length() > 0 && selected != null && selected.length() > 0) {
 			data.put("showMgmtFaintTabs", "true");
 			data.put("selected", selected);
 			//Now set destinations
 			data.put("homedestination", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "health/healthHome"), null, null));
 			data.put("repOpsdestination" ,PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "health/healthRepOp"), null, null));
 			data.put("servicesdestination" ,PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "health/healthServices"), null, null));
 			data.put("systemErrordestination" ,PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "health/healthSystemError"), null, null));
	    }
	
		return data;
    }

    //Related Links Pseudo function
    public static DataObject getRelatedLinks(RenderingContext context, String namespaceURI, String name)
    {
    	// Builds related links for an agent home page from the page properties target and type and
    	// returns them, three per row, under relatedLinks. If either property is missing or empty,
    	// the result is empty.
    	if (m_log.isInfoEnabled()) m_log.info("Entry");
	    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
	    ServletContext servletContext = (ServletContext) bajaContext.getService(javax.servlet.ServletContext.class, null);
	    HttpServletRequest request = bajaContext.getServletRequest();
	
	    Page page = BajaRenderingContext.getPage(context);
	    
	    
	    ContextUtil.getContext(page);  
	    String pageName = page.getName();

        String targetName = page.getProperty("target");
        String targetType = page.getProperty("type");
        if (m_log.isInfoEnabled()) m_log.info("TargetName = "+targetName+" TargetType="+targetType);
        
        DictionaryData data = new DictionaryData();

        if (targetType != null && targetType.length() > 0 && targetName != null  && targetName.length() > 0) {
            // ctxType and init are set only here; the repository-page properties built in
            // prepareData do not carry them.
            HashMap prop = new HashMap(5);
            prop.put("target", targetName);
            prop.put("type", targetType);
            prop.put("timePeriod", "byDay");
            prop.put("pageType", "oracle_emd_homepage");
            prop.put("ctxType","oracle_emd");
            prop.put("init", "targetFirst");

	        Link[] links =IntegrationManager.getRelatedLinks(servletContext, request, "oracle_emd_homepage", prop);
	        // Links are sorted by IntegrationManager before the rows are built, so row order
	        // follows the sorted array.
	        IntegrationManager.sortRelatedLinks(servletContext, request, links);
            GenDataObjectList list = new GenDataObjectList(false);
            DictionaryData oneRow = null;
	        int count = 0;
	        for (int i = 0; i < links.length; i++) {
	        	// count%3 picks the column: links 0, 1 and 2 share a row as text0 to text2, and
	        	// link 3 starts a new row, so seven links give rows of three, three and one. A new
	        	// row is added to the list before it is filled.
	        	int j = count%3;
	        	if (j == 0) {
	        		oneRow = new DictionaryData();	
	        		list.addItem(oneRow);
	        	}
				if (m_log.isDebugEnabled()) m_log.debug("Adding link "+links[i].getText());
	            oneRow.put("text"+j, links[i].getText());
	            String destination = links[i].getDestination();
	            if (destination != null) {
	            	// Only patch wizard destinations are changed; a link with no destination gets
	            	// its text but no destinationN key.
	            	if (destination.indexOf("ecm/patch/patchWiz_Patch")!=-1) {
	            		//change the destination to add an event so that RESULTS form is painted
	            		destination = destination+"?event="+"doSearch"+"#RESULTS";
	            	}
	            	oneRow.put("destination"+j, destination);
	            }
	            count++;
	        }
	        // relatedLinks is set only when target and type were both present.
	        data.put("relatedLinks", list);
        }

		return data;
    }

    protected String getPageHeader(PageInfo pageInfo) {
        // The superclass header is computed first, but the header returned here is always taken
        // from the health resource bundle.
        super.getPageHeader(pageInfo);
        String page = pageInfo.getFileName();
    	HttpServletRequest request = pageInfo.getServletRequest();
    	ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
    	// OMS_AND_REP is the header for every page not matched below, including the home,
    	// repository operations, services and system error pages.
    	String header = rb.getString("OMS_AND_REP");
    	if (page.equals("health/healthOMSDetail")) {
	       	// On the OMS detail page the type query parameter fills the OMS_DETAILS pattern; if it
	       	// is missing, the pattern gets an empty string.
	       	String type = "";
        	Map queryParams = pageInfo.getQueryParams();
            Hashtable params = new Hashtable(queryParams);
            Enumeration keys = params.keys();
            while (keys.hasMoreElements()) {
                String parm = (String)keys.nextElement();
                String val = (String)params.get(parm);
                if (m_log.isInfoEnabled()) m_log.info("parameter ="+parm+" value="+val);
                if (parm.equals("type")) {
                	type = val;
                	break;
                }
            }
        	header = MessageFormat.format(rb.getString("OMS_DETAILS"),type);
    	}else if (page.equals("health/healthDupTarget")) {
    		header = rb.getString("DUP_TARGET_LABEL");
    	}else if (page.equals("health/healthDeletedTargets")) {
            header = rb.getString("DELETED_TARGETS_LABEL");
    	}else if (page.equals("health/healthMetricError")) {
    		header = rb.getString("RELATED_ERRORS");
    	}else if (page.equals("health/healthRelatedAlerts")) {
    		header = rb.getString("RELATED_ALERTS");
    	}
	    if (m_log.isInfoEnabled()) m_log.info("header ="+header);
    	return header;
    }
}
